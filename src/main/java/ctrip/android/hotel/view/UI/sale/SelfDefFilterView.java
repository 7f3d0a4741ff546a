package ctrip.android.hotel.view.UI.sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * The tip line under the top filter row (id hotel_sale_list_filter_tip_text): the user's own
 * filter setting, or the top filters picked so far. Tapping the picked-filters tip closes it and
 * tells the callback.
 */
class SelfDefFilterView {

    interface TopFilterCallback {
        void onFilterTipClosed();
    }

    private TopFilterCallback callback;
    private TextView tipView;

    void setCallback(TopFilterCallback callback) {
        this.callback = callback;
    }

    /** The setting's special value as the tip; a tap goes to listener. */
    void bindSpecialValue(String specialValue, View header, LayoutInflater inflater, View.OnClickListener listener) {
        showTip(header, inflater, specialValue).setOnClickListener(listener);
    }

    /** No tip without a picked node. */
    void bindSelectedNodes(List<FilterNode> selectedNodes, View header, LayoutInflater inflater) {
        if (selectedNodes.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (FilterNode node : selectedNodes) {
            if (text.length() > 0) {
                text.append("、");
            }
            text.append(node.getDisplayName());
        }
        showTip(header, inflater, text.toString()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                if (callback != null) {
                    callback.onFilterTipClosed();
                }
            }
        });
    }

    /** Removes the tip from its header. */
    void clear() {
        if (tipView != null && tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView = null;
    }

    private TextView showTip(View header, LayoutInflater inflater, String text) {
        clear();
        ViewGroup headerGroup = (ViewGroup) header;
        View old = headerGroup.findViewById(R.id.hotel_sale_list_filter_tip_text);
        if (old != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        tipView = new TextView(inflater.getContext());
        tipView.setId(R.id.hotel_sale_list_filter_tip_text);
        tipView.setText(text);
        headerGroup.addView(tipView);
        return tipView;
    }
}
