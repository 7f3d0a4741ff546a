/*
 * Runs after the description TextView has been laid out, because it is posted to the view's queue,
 * so the line count is known by then. If the text needs more than two lines, it is cut to two
 * lines, a prompt icon is placed on the right, and the view is enabled.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import ctrip.android.hotel.R;

// 描述超过两行时截为两行并显示提示图标
class DescriptionTruncateTask implements Runnable {

    final HotelOrderDetailAdditionalService service;
    final TextView textView;
    /**
     * Set on the first run, so running the task again does nothing and the cut is applied at most
     * once.
     */
    boolean checked;

    DescriptionTruncateTask(HotelOrderDetailAdditionalService service, TextView textView) {
        this.service = service;
        this.textView = textView;
        checked = false;
    }

    @Override
    public void run() {
        if (!checked) {
            checked = true;
            // Exactly two lines is not over the limit, so a two-line description keeps its full
            // text and gets no icon.
            if (textView.getLineCount() > 2) {
                Drawable drawable = service.getResources().getDrawable(R.drawable.prompt_sign);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setEnabled(true);
                textView.setLines(2);
            }
        }
    }
}
