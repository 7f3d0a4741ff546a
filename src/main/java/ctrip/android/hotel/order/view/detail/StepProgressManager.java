package ctrip.android.hotel.order.view.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.model.model.ProgressInfoModel;
import ctrip.android.hotel.model.model.ProgressItemModel;
import ctrip.foundation.util.StringUtil;

/**
 * The progress of the order's payments on the order detail page (cash back, guarantee release,
 * refund...): one block per payment with its title and its steps. A tap on a block's title goes
 * to the detail listener (with the block's view, tagged with the payment), a tap on a step to the
 * click listener.
 */
public class StepProgressManager {

    private final Fragment fragment;
    private View.OnClickListener detailListener;
    private View.OnClickListener clickListener;
    private LinearLayout container;

    public StepProgressManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void bindDetailListener(View.OnClickListener listener) {
        detailListener = listener;
    }

    public void bindClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void initView(LinearLayout container) {
        this.container = container;
    }

    /** shows the payments; none hides the container */
    public void refreshView(List<ProgressInfoModel> payments) {
        if (container == null || fragment.getActivity() == null) {
            return;
        }
        container.removeAllViews();
        if (payments == null || payments.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for (ProgressInfoModel payment : payments) {
            TextView title = new TextView(fragment.getActivity());
            title.setText(payment.itemTitle);
            title.setTag(payment);
            title.setOnClickListener(detailListener);
            container.addView(title);
            if (payment.progressItemList == null) {
                continue;
            }
            for (ProgressItemModel step : payment.progressItemList) {
                TextView stepView = new TextView(fragment.getActivity());
                stepView.setText(stepText(step));
                stepView.setTag(step);
                stepView.setOnClickListener(clickListener);
                container.addView(stepView);
            }
        }
    }

    private static String stepText(ProgressItemModel step) {
        if (step == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(step.label);
        if (!StringUtil.emptyOrNull(step.displayAmount)) {
            text.append("  ").append(step.displayAmount);
        }
        if (!StringUtil.emptyOrNull(step.description)) {
            text.append("\n").append(step.description);
        }
        return text.toString();
    }
}
