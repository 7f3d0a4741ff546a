/*
 * Shows a list in rows of two tiles: each row view comes from the ViewFactory, is bound with the
 * items at position*2 and position*2+1, and gets new click listeners on both tiles. A click is
 * dropped when CheckDoubleClick reports a fast double click; otherwise the item, its list index
 * and the tile view go to the OnTileClickListener. setData and setViewFactory have to run before
 * the list asks for views, since getView and getItemViewType call straight into the factory.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.CheckDoubleClick;

import java.util.ArrayList;
import java.util.List;

public class TileAdapter<T> extends BaseAdapter {
    private ViewFactory<T> viewFactory;
    private List<T> items = new ArrayList<T>();
    /**
     * Items per row; getCount's rounding and getView's indexing both rely on this value.
     */
    private int columns = 2;
    private OnTileClickListener<T> tileClickListener;

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 1) != null) {
            return (int) ASMUtils.getInterface("279e631edd8353e5457c954027111543", 1).accessFunc(1, new Object[0], this);
        }

        // Rounds the row count up for two columns: 5 items give 3 rows, 4 give 2, 0 give 0.
        return (items.size() + 1) / columns;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 3) != null) {
            return (long) ASMUtils.getInterface("279e631edd8353e5457c954027111543", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
        }

        return 0;
    }

    @Override
    public T getItem(int position) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 2) != null) {
            return (T) ASMUtils.getInterface("279e631edd8353e5457c954027111543", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
        }

        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 4) != null) {
            return (int) ASMUtils.getInterface("279e631edd8353e5457c954027111543", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
        }

        return viewFactory.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 5) != null) {
            return (View) ASMUtils.getInterface("279e631edd8353e5457c954027111543", 5).accessFunc(5, new Object[]{new Integer(position), convertView, parent}, this);
        }

        View view = viewFactory.getView(position, convertView, parent);
        final int index = position * columns;
        final T t0 = items.get(index);
        // On an odd-sized list the last row has no second item: with 5 items, row 2 uses index 4,
        // t1 is null, and a click on its second tile reports a null item at index 5.
        final T t1 = (index + 1) < items.size() ? items.get(index + 1) : null;

        viewFactory.bindView(view, t0, t1);
        // The factory must have set a ViewFactoryManager.TileViewHolder as the view's tag, or this
        // cast fails.
        final ViewFactoryManager.TileViewHolder holder = (ViewFactoryManager.TileViewHolder) view.getTag();
        // Listeners are replaced on every bind so a recycled row reports the items and index of
        // its current position.
        holder.mTile0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("bc1967d40f9c8e204b10c8e963c7e62b", 1) != null) {
                    ASMUtils.getInterface("bc1967d40f9c8e204b10c8e963c7e62b", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                if(tileClickListener != null) {
                    tileClickListener.onTileClicked(t0, index, holder.mTile0);
                }
            }
        });
        holder.mTile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("0c130c6e5502c64cb886b8c5cdfa8477", 1) != null) {
                    ASMUtils.getInterface("0c130c6e5502c64cb886b8c5cdfa8477", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                if(tileClickListener != null) {
                    tileClickListener.onTileClicked(t1, index + 1, holder.mTile1);
                }
            }
        });

        return view;
    }

    public void setData(List<T> data) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 6) != null) {
            ASMUtils.getInterface("279e631edd8353e5457c954027111543", 6).accessFunc(6, new Object[]{data}, this);
            return;
        }

        // A null list is ignored and the previous items stay; a non-null list is kept by
        // reference, so later changes to it show after notifyDataSetChanged.
        if(data == null) {
            return;
        }
        items = data;
    }

    public void setViewFactory(ViewFactory<T> viewFactory) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 7) != null) {
            ASMUtils.getInterface("279e631edd8353e5457c954027111543", 7).accessFunc(7, new Object[]{viewFactory}, this);
            return;
        }

        this.viewFactory = viewFactory;
    }

    public void setOnTileClickListener(OnTileClickListener<T> l) {
        if (ASMUtils.getInterface("279e631edd8353e5457c954027111543", 8) != null) {
            ASMUtils.getInterface("279e631edd8353e5457c954027111543", 8).accessFunc(8, new Object[]{l}, this);
            return;
        }

        this.tileClickListener = l;
    }

    public interface OnTileClickListener<T> {

        public void onTileClicked(T t, int position, View tileBgView);

    }
}
