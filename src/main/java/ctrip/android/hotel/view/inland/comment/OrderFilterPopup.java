/*
 * Builds a drop-down of sort orders whose row positions map one to one onto ORDER_TYPES, so row 0
 * is Hot and row 1 is Time. On every bind the adapter reads filterViewModel.commentOrderType to
 * pick the highlighted row, so the highlight follows that field and not the last click. A click
 * dismisses the popup and passes ORDER_TYPES[position] to the listener. setAnchorView must come
 * before show, because show drops down from that anchor.
 */
package ctrip.android.hotel.view.inland.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel.CommentOrderType;

/**
 * A popup list of the comment sort orders (Hot, Time, named by hotel_comment_order_type), the
 * current one highlighted. Picking one closes the popup and tells the listener.
 */
class OrderFilterPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    interface FilterItemSelectListener {
        void onItemSelect(CommentOrderType orderType);
    }

    /**
     * The order must match the names in the hotel_comment_order_type string array, because both
     * are indexed by the same list position.
     */
    private static final CommentOrderType[] ORDER_TYPES = {CommentOrderType.Hot, CommentOrderType.Time};

    private View anchorView;
    private FilterItemSelectListener listener;

    OrderFilterPopup(Context context, final HotelCommentFilterViewModel filterViewModel) {
        super(context);
        String[] names = context.getResources().getStringArray(R.array.hotel_comment_order_type);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, android.R.id.text1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Because of the bound check, any names in the array beyond the two types are
                // shown but never highlighted, and they are never reported on click either.
                boolean selected = position < ORDER_TYPES.length && ORDER_TYPES[position] == filterViewModel.commentOrderType;
                view.setTextColor(selected ? Color.parseColor("#099fde") : Color.WHITE);
                return view;
            }
        });
        list.setOnItemClickListener(this);
        setContentView(list);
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
        // The popup closes on every click, including one on a row with no matching type or with no
        // listener set.
        dismiss();
        if (listener != null && position < ORDER_TYPES.length) {
            listener.onItemSelect(ORDER_TYPES[position]);
        }
    }
}
