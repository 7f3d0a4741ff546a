/*
 * Shows a list of HotelBasicItemSettingModel choices in a GridView drop-down and reports the one
 * picked. Grid positions index straight into items, which the popup keeps so it can look up the
 * clicked entry. The highlight compares itemKey with the selectItem given at construction, so it
 * stays fixed while the popup lives. setAnchorView must be called before show.
 */
package ctrip.android.hotel.view.inland.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;

import java.util.List;

/**
 * A popup grid of filter choices (room types, travel types) in the given number of columns, the
 * current choice highlighted. Picking one closes the popup and tells the listener.
 */
class RoomFilterPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    interface FilterItemSelectListener {
        void onItemSelect(HotelBasicItemSettingModel selectItem);
    }

    /**
     * The same list the grid's adapter is built on, so a clicked position maps to the entry shown
     * at it.
     */
    private final List<HotelBasicItemSettingModel> items;
    private View anchorView;
    private FilterItemSelectListener listener;

    RoomFilterPopup(Context context, List<HotelBasicItemSettingModel> items, final HotelBasicItemSettingModel selectItem, int numColumns) {
        super(context);
        this.items = items;
        GridView grid = new GridView(context);
        // The caller chooses the column count. For example, 2 lays out five choices as three rows.
        grid.setNumColumns(numColumns);
        grid.setAdapter(new ArrayAdapter<HotelBasicItemSettingModel>(context, android.R.layout.simple_list_item_1, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                HotelBasicItemSettingModel item = getItem(position);
                // Sets itemName explicitly, because the base adapter would show the item's
                // toString().
                view.setText(item.itemName);
                // Matches by itemKey, not by reference, so a different object with the same key is
                // still highlighted. A null selectItem or a null key highlights nothing.
                boolean selected = selectItem != null && item.itemKey != null && item.itemKey.equals(selectItem.itemKey);
                view.setTextColor(selected ? Color.parseColor("#099fde") : Color.WHITE);
                return view;
            }
        });
        grid.setOnItemClickListener(this);
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    void setOnItemSelectListener(FilterItemSelectListener listener) {
        this.listener = listener;
    }

    void show() {
        showAsDropDown(anchorView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // With no listener set, a click only closes the popup.
        if (listener != null) {
            listener.onItemSelect(items.get(position));
        }
    }
}
