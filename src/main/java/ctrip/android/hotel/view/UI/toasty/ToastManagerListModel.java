package ctrip.android.hotel.view.UI.toasty;

import java.util.ArrayList;
import java.util.List;

public class ToastManagerListModel {

    public long startTime = 0;

    /**
     * Epoch milliseconds before which a new toast must queue. At 0, the first toast shows
     * immediately.
     */
    public long completeTime = 0;

    String key= "";

    List<ToastEntry> pendingToasts = new ArrayList<>();

    /**
     * True while a drain is posted for this model and has not run yet.
     */
    boolean drainPending;

    /**
     * False until getToastManagerListModel sets it; unRegisterShowToast clears it again.
     */
    public boolean isRunning;

    static class ToastEntry {
        int delay;
        Runnable action;

        public ToastEntry(int delay, Runnable action) {
            this.delay = delay;
            this.action = action;
        }

    }
}
