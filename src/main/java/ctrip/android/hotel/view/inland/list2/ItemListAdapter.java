package ctrip.android.hotel.view.inland.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list of items of one type: the rows are made and filled by the binder registered
 * for that type in DisplaySettings (HotelListAdapterFactory pairs them).
 */
public class ItemListAdapter<T> extends BaseAdapter {

    /** makes and fills the row of an item */
    public interface ItemBinder<T> {
        View getView(T item, int position, View convertView, ViewGroup parent);
    }

    private List<T> items;
    private final ItemBinder<T> binder;

    public ItemListAdapter(List<T> items, ItemBinder<T> binder) {
        this.items = items != null ? items : new ArrayList<T>();
        this.binder = binder;
    }

    /** replaces the items shown; a null list shows none */
    public void setData(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no binder registered for the type, the row is an empty view.
        if (binder == null) {
            return new View(parent.getContext());
        }
        return binder.getView(getItem(position), position, convertView, parent);
    }
}
