/*
 * Shows toasts one after another for each name, with every callback run on the main looper. Each
 * name maps to a ToastManagerListModel holding the time the current toast ends and a first-in,
 * first-out queue of pending tasks. registerShowToast either posts a toast at once or queues it
 * and asks postRunable for a delayed drain. Each drain posts the head task, moves the end time
 * forward by that task's duration and schedules the next drain. A drain that finds an empty queue
 * drops the model from the map.
 */
package ctrip.android.hotel.view.common.widget.toasty;

import android.os.Handler;
import android.os.Looper;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 创建一个管理所有toast的类(单例模式)
 * 回调在主线程执行
 */
public class ToastManager {
    public static final String TOAST_DETAIL_BOTTOM = "toast_detail_bottom";
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    public static ToastManager toastManager = null;
    /**
     * Entries leave this map either through unRegisterShowToast or when a drain finds its model's
     * queue empty.
     */
    private HashMap<String, ToastManagerListModel> models = new HashMap<>();

    /**
     * 主线程Looper
     */
    Looper looper = CtripBaseApplication.getInstance().getMainLooper();
    /**
     * Toast runnables and drain runnables alike go through this handler, so all of them run on the
     * main thread in posting order.
     */
    final Handler handler = new Handler(looper);

    private ToastManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public synchronized static ToastManager getInstance() {
        // 存在热修复补丁时交由补丁处理
        if (ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 1) != null) {
            return (ToastManager) ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 1).accessFunc(1, new Object[0], null);
        }
        if (toastManager == null) {
            toastManager = new ToastManager();
        }
        return toastManager;
    }

    public ToastManagerListModel getToastManagerListModel(String name) {
        // When the lookup is non-null, the call and its boxed arguments are handed over and the
        // code below is skipped.
        if (ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 2) != null) {
            return (ToastManagerListModel) ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 2).accessFunc(2, new Object[]{name}, this);
        }
        // An existing model is returned unchanged; an unregistered name is removed, so it starts fresh.
        ToastManagerListModel model = models.get(name);
        // An unknown name gets a new model marked running, whose key lets a later drain find and
        // remove it.
        if (model == null) {
            model = new ToastManagerListModel();
            model.key = name;
            model.isRunning = true;
            models.put(name, model);
        }
        return model;
    }

    /**
     * 注册显示回调
     */
    public void registerShowToast(ToastManagerListModel model, String paramName, int duration, Runnable runnable) {
        if (ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 3) != null) {
            ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 3).accessFunc(3, new Object[]{model, paramName, new Integer(duration), runnable}, this);
            return;
        }
        // If completeTime is 5000 and the toast comes at 6000 with an empty queue, it is posted
        // now and completeTime becomes 8000 for a 2000 duration. At 4000 it would be queued, with
        // a drain delayed 1000.
        long current = System.currentTimeMillis();
        // Past completeTime with nothing queued to run, the previous toast has ended, so this toast needs no wait.
        if (current >= model.completeTime && (model.tasks.isEmpty() || !model.isRunning)) {
            //没有消息队列,立即显示
            handler.post(runnable);
            //更新时间影藏时间
            model.completeTime = current + duration;
        } else {
            //添加信息到队列
            ToastManagerListModel.ToastTask toastEntity = new ToastManagerListModel.ToastTask(duration, runnable);
            // Appending at the end keeps tasks in arrival order.
            model.tasks.add(toastEntity);
            //若不再运行,则直接跳过
            if (!model.isRunning) return;
            //投通知,让队列跑起来
            postRunable(model, current);
        }
    }


    /**
     * 跳出管理队列
     */
    public void unRegisterShowToast(String name) {
        if (ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 4) != null) {
            ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 4).accessFunc(4, new Object[]{name}, this);
            return;
        }
        ToastManagerListModel model = models.get(name);
        if (model == null) return;
        // A drain already posted still shows one more queued task, then stops rescheduling.
        model.isRunning = false;
        // A later lookup of this name builds a new model, while callers holding the old one can
        // still use it.
        models.remove(name);
    }

    /**
     * 创建任务
     */
    public void postRunable(final ToastManagerListModel model, long current) {
        if (ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 5) != null) {
            ASMUtils.getInterface("3739c7bf3a17a2f658bb3f8b1c1777f8", 5).accessFunc(5, new Object[]{model, new Long(current)}, this);
            return;
        }
        // A drain already pending for this model reaches this task in turn, so only one chain runs.
        if (model.drainPending) return;
        model.drainPending = true;

        // If completeTime is 8000 and current is 7000, the drain waits 1000; a past completeTime
        // is clamped to 0 so the drain runs at once.
        long delayTime = model.completeTime - current;
        delayTime = delayTime >= 0 ? delayTime : 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("9663c46a1415868d7012689e586b17f9", 1) != null) {
                    ASMUtils.getInterface("9663c46a1415868d7012689e586b17f9", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Cleared first so the postRunable call below can schedule the next drain.
                model.drainPending = false;
                //如果没有队列了,释放此对象
                if (model.tasks.size() == 0) {
                    // The identity check keeps a newer model registered under the same key from
                    // being removed.
                    if (models.get(model.key) == model)
                        models.remove(model.key);
                    return;
                }
                long current = System.currentTimeMillis();
                Iterator<ToastManagerListModel.ToastTask> iterator = model.tasks.iterator();
                // The queue is known to be non-empty here, so next() returns the oldest task.
                ToastManagerListModel.ToastTask toastTask = iterator.next();
                handler.post(toastTask.runnable);
                //删除任务
                iterator.remove();
                //更新时间
                model.completeTime = current + toastTask.duration;
                //若不再运行,则直接跳过
                if (!model.isRunning) return;
                // completeTime minus current equals this task's duration, so the next drain waits
                // exactly that long.
                postRunable(model, current);
            }
        }, delayTime);
    }
}
