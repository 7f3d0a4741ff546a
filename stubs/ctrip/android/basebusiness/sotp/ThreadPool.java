// Stand-in for the app's ctrip.android.basebusiness.sotp.ThreadPool (not available here): the worker
// threads of the module's background work and of the Sender tasks, and the record of the tasks and
// DataReadThreads running under each token.
package ctrip.android.basebusiness.sotp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.util.DataReadThread;
import ctrip.business.util.SenderTask;

public class ThreadPool {
    /** sent tasks nobody has asked for yet are kept up to this number, the oldest dropped first */
    private static final int MAX_KEPT_TASKS = 64;
    private static final ThreadPool instance = new ThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ThreadPool-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<String, SenderTask> senderTasks = new LinkedHashMap<String, SenderTask>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, SenderTask> eldest) {
            return size() > MAX_KEPT_TASKS;
        }
    };
    private final Map<String, DataReadThread> dataThreads = new HashMap<>();

    public static ThreadPool getInstance() {
        return instance;
    }

    /** runs the work on a worker thread */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs the sender's task on a worker thread and keeps it under the token, so that a
     * DataReadThread can wait for its outcome. The last argument (true or false at the module's
     * calls) is not used here: every task runs at once.
     */
    public void executeSenderTask(String token, SenderTask task, boolean unused) {
        synchronized (senderTasks) {
            senderTasks.put(token, task);
        }
        executor.execute(task);
    }

    /** the DataReadThread waiting on the token; null when there is none */
    public DataReadThread findDataThread(String token) {
        synchronized (dataThreads) {
            return dataThreads.get(token);
        }
    }

    /** gives up the answer of the token: its task stops calling back and nothing is reported */
    public void cancleResponseModel(String token) {
        ThreadStateManager.setThreadState(token, ThreadStateEnum.cancel);
        DataReadThread thread = findDataThread(token);
        if (thread != null) {
            thread.setHandler(null);
        }
    }

    /** takes the task sent under the token out of the record; null when none is kept */
    public SenderTask takeSenderTask(String token) {
        synchronized (senderTasks) {
            return senderTasks.remove(token);
        }
    }

    public void putDataThread(String token, DataReadThread thread) {
        synchronized (dataThreads) {
            dataThreads.put(token, thread);
        }
    }

    public void removeDataThread(String token, DataReadThread thread) {
        synchronized (dataThreads) {
            if (dataThreads.get(token) == thread) {
                dataThreads.remove(token);
            }
        }
    }
}
