/*
 * Runs DbTask queries one at a time in the background and delivers each result to a ResultCallback
 * on the main thread. dispatch adds a task to the instance queue, drains the queue and submits
 * each task to a static single-thread executor, so queries run in submission order. On that
 * thread, getResultType picks one of three notify methods; each calls the matching getter and
 * posts the value through a main-looper Handler.
 */
package ctrip.android.hotel.framework.db;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DbTaskDispatcher {

    /**
     * Codes compared with getResultType: 0 string, 1 list, 2 boolean; SqlQueryTask returns 1.
     */
    private int TYPE_STRING = 0;
    private int TYPE_LIST = 1;
    private int TYPE_BOOLEAN = 2;
    private Queue<DbTask> taskQueue;
    private static DbTaskDispatcher instance;
    private Handler mainHandler;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(); // 创建单线程的线程池


    private DbTaskDispatcher() {
        this.taskQueue = new LinkedList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DbTaskDispatcher getInstance() {
        if (instance == null) {
            instance = new DbTaskDispatcher();
        }
        return instance;
    }

    /**
     * 添加任务并执行队列中的任务
     */
    public void dispatch(DbTask task, ResultCallback callback) {
        // 将任务加入队列
        if (task != null) {
            enqueue(task);
        }
        // 依次取出任务并执行
        int size = taskQueue.size();
        // The size is read before polling, so only tasks present at this call are drained. Every
        // drained task reports to this call's callback, including tasks added earlier through
        // enqueue alone.
        for (int i = 0; i < size; i++) {
            DbTask queued = taskQueue.poll();
            if (queued != null) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // 执行任务并将结果返回给主线程
                        int typeRet = queued.getResultType();
                        // A type other than 0, 1 or 2 matches no branch, so that task runs no
                        // query and its callback is never called.
                        if (typeRet == TYPE_LIST) {
                            notifyListResult(queued, callback);
                        } else if (typeRet == TYPE_BOOLEAN) {
                            notifyBooleanResult(queued, callback);
                        } else if (typeRet == TYPE_STRING) {
                            notifyStringResult(queued, callback);
                        }
                    }
                });
            }

        }
    }

    /**
     * Runs on the executor thread. The query happens here and only the finished value is handed to
     * the main thread.
     */
    private void notifyListResult(DbTask queued, ResultCallback callback) {
        List queried = null;
        try {
            queried = queued.getList();
        } catch (Exception e) {
            // A failed query is reported as a null list so the caller is still called back.
        }
        final List list = queried;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(list);
            }
        });
    }

    /**
     * Same pattern as the list case, with false as the value reported on failure.
     */
    private void notifyBooleanResult(DbTask queued, ResultCallback callback) {
        boolean queried = false;
        try {
            queried = queued.getBoolean();
        } catch (Exception e) {
            // A failed query is reported as false so the caller is still called back.
        }
        final boolean result = queried;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * Same pattern as the list case, with null as the value reported on failure.
     */
    private void notifyStringResult(DbTask queued, ResultCallback callback) {
        String queried = null;
        try {
            queried = queued.getString();
        } catch (Exception e) {
            // A failed query is reported as null so the caller is still called back.
        }
        final String result = queried;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * 添加任务进入队列
     */
    public void enqueue(DbTask task) {
        taskQueue.add(task);
    }
}
