package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

/**
 * Told of a click that a CashReturnController let through (see CashReturnController.performAction).
 */
public interface SingleClickListener {
    void onSingleClick(View v);
}
