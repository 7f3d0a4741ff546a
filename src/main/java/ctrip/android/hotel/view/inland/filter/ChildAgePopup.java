/*
 * Picks one child's age from a list popup. The constructor copies the age nodes once. show()
 * builds a fresh list of their display names in a focusable popup at the bottom of the anchor's
 * window; a tap selects the node, closes the popup and reports the child's position and the node.
 * show() reads anchorView, so setAnchorView comes first.
 */
package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * The ages one child can have ("不携带", "<1岁", "1岁" ...), taken from the position-th group under
 * the root's "child_age" group. A pick selects that age in the group and tells the listener.
 */
public class ChildAgePopup {

    private final Activity activity;
    private final int position;
    private final ChildNodeListener listener;
    /**
     * Filled only in the constructor. It stays empty when the root has no "child_age" group, the
     * position is out of range or that entry is not a group; show() then lists no rows.
     */
    private final List<FilterNode> ageNodes = new ArrayList<>();
    private View anchorView;
    private PopupWindow popupWindow;

    public ChildAgePopup(Activity activity, int position, FilterRoot filterRoot, ChildNodeListener listener) {
        this.activity = activity;
        this.position = position;
        this.listener = listener;
        FilterNode childAge = filterRoot.getChild("child_age");
        if (childAge instanceof FilterGroup) {
            List<FilterNode> groups = ((FilterGroup) childAge).getChildren(true);
            if (position >= 0 && position < groups.size() && groups.get(position) instanceof FilterGroup) {
                ageNodes.addAll(((FilterGroup) groups.get(position)).getChildren(true));
            }
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void show() {
        List<String> names = new ArrayList<>();
        for (FilterNode node : ageNodes) {
            names.add(node.getDisplayName());
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        // Row index equals the index into ageNodes, because names was built from ageNodes in the
        // same order; onItemClick relies on this.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // popupWindow is created just below, before the list can receive any tap.
                FilterNode node = ageNodes.get(index);
                node.requestSelect(true);
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onChildNodeChanged(position, node);
                }
            }
        });
        // The last argument makes the popup focusable. Together with the transparent background
        // and outside touch, this lets a tap outside or Back dismiss it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
