package ctrip.android.hotel.view.common.widget.toasty;

import java.util.ArrayList;
import java.util.List;

public class ToastManagerListModel {
    /**
     * 开始时间
     */
    public long startTime = 0;
    /**
     * 结束时间
     */
    public long completeTime = 0;
    /**
     * 是否正在运行,在跳出管理队列后,该参数被设置成false
     */
    public boolean isRunning;
    String key = "";
    /**
     * Waiting toasts in arrival order; the head is shown and removed first, and the showing toast
     * is never in the list.
     */
    List<ToastTask> tasks = new ArrayList<>();

    /**
     * True while a drain is posted for this model and has not run yet.
     */
    boolean drainPending;

    static class ToastTask {
        int duration;
        Runnable runnable;

        public ToastTask(int duration, Runnable runnable) {
            this.duration = duration;
            this.runnable = runnable;
        }
    }
}
