package ctrip.android.hotel.view.UI.toasty;

import android.os.Handler;
import android.os.Looper;

import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Spaces toasts out per key. A toast shown under a key holds off the next one for its delay, and
 * later requests wait in that key's queue.
 */
public class ToastManager {

    public static ToastManager toastManager;

    private HashMap<String,ToastManagerListModel> toastModels = new HashMap<>();

    Looper mainLooper= CtripBaseApplication.getInstance().getMainLooper();

    final Handler handler = new Handler(mainLooper);

    private ToastManager() {

    }

    public static final String TOAST_DETAIL_BOTTOM = "toast_detail_bottom";

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ToastManager getInstance() {
        if (toastManager == null) {
            toastManager = new ToastManager();
        }
        return toastManager;
    }

    /**
     * The first use of a key creates a running model. That model is reused until unRegisterShowToast
     * or a drain that finds its queue empty removes it.
     */
    public ToastManagerListModel getToastManagerListModel(String key) {
        ToastManagerListModel model = toastModels.get(key);
        if(model == null){
            model = new ToastManagerListModel();
            model.key = key;
            model.isRunning = true ;
            toastModels.put(key,model);
        }
        return model;
    }

    public void registerShowToast(final ToastManagerListModel model, String key, int delayMs, final Runnable runnable) {
        long currentTime = System.currentTimeMillis();
        // Once the last toast's window has passed and no queued toast waits, this one is posted at
        // once and reserves the next delayMs. Otherwise it is queued.
        if (currentTime >= model.completeTime && (model.pendingToasts.isEmpty() || !model.isRunning)) {
            handler.post(runnable);
            model.completeTime = currentTime + delayMs;
        } else {
            ToastManagerListModel.ToastEntry toastEntry = new ToastManagerListModel.ToastEntry(delayMs, runnable);
            model.pendingToasts.add(toastEntry);
            // After unRegisterShowToast the entry is still queued, but no drain is scheduled.
            if(model.isRunning)
                postRunable(model,currentTime);
        }
    }

    public void unRegisterShowToast(String key) {
        ToastManagerListModel model = toastModels.get(key);
        if(model != null) {
            model.isRunning = false ;
            toastModels.remove(key);
        }
    }

    public void postRunable(final ToastManagerListModel model, final long currentTime) {
        // A drain is scheduled only when none is already pending for this model. Otherwise this
        // returns without posting, and the pending drain picks up the new entry.
        if (model.drainPending) {
            return;
        }
        model.drainPending = true;
        long delayMS = model.completeTime - currentTime;
        // Clamped to zero, e.g. completeTime 1000 at now 1200 gives 0 rather than -200.
        if (delayMS < 0) {
            delayMS = 0;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                model.drainPending = false;
                if (model.pendingToasts.size() == 0) {
                    // Removing the drained model means the next getToastManagerListModel for this
                    // key starts fresh.
                    if (toastModels.get(model.key) == model)
                        toastModels.remove(model.key);
                    return;
                }

                long now = System.currentTimeMillis();
                Iterator<ToastManagerListModel.ToastEntry> ti = model.pendingToasts.iterator();
                ToastManagerListModel.ToastEntry next = ti.next();
                handler.post(next.action);
                ti.remove();
                // The next window is measured from when this toast actually ran, not from when it
                // was queued.
                model.completeTime = now + next.delay;
                if (model.isRunning)
                    postRunable(model, now);
            }
        }, delayMS);
    }

}
