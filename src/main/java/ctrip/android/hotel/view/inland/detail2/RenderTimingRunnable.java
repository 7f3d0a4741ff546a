package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.tracker.ActionTracker;

/**
 * Marks the ui_render point on the list-to-detail timing trace.
 */
class RenderTimingRunnable implements Runnable {
    final DetailRequestCallback listener;

    RenderTimingRunnable(DetailRequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ActionTracker.start("o_hotel_list_to_detail")
                .mark("ui_render");
    }
}
