/*
 * Runs database operations one after another on a single background thread and reports each result
 * on the main thread. Operations wait in an in-memory queue. doDBOperation may add one, then
 * drains all queued operations into the single-thread executor, where each is dispatched by its
 * action type to doQuery, doExcuteTx or doOperation. The result goes through a main-looper Handler
 * to the listener given to that doDBOperation call, including for operations queued earlier
 * through enQueueOperation.
 */
package ctrip.android.hotel.sender.database.dbserial;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HotelDBSerialOptionManager implements IHotelDBSerial{

    /**
     * With one worker thread, submitted operations run strictly in submission order and never
     * overlap.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static HotelDBSerialOptionManager instance;

    private HotelDBSerialOptionManager(){}

    private int oneTxAction = 0;//执行一次操作
    private int queryAction = 1;//执行查询操作
    private int executeAction = 2;//执行事务操作

    private Queue<IHotelDBOperation> operationQueue = new LinkedList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HotelDBSerialOptionManager getsInstance(){
        if (instance == null){
            instance = new HotelDBSerialOptionManager();
        }
        return instance;
    }

    /**
     * 执行数据库操作，可传入新操作，也可不传入。
     * 传入的新操作会先进入队列，然后依次提交队列中的所有操作，在单线程中串行执行。
     * 操作结果通过OperationListener在主线程回调。
     * @param operation 新操作，可为null
     * @param listener 结果监听器
     */
    public void doDBOperation(final IHotelDBOperation operation, final OperationListener listener){
        if (operation != null){
            enQueueOperation(operation);
        }
        // The size is taken once before polling, so exactly the operations queued at this moment
        // are drained; each leaves the queue before its work starts, and removeOperation no longer
        // finds it after that.
        int queueSize = operationQueue.size();
        for (int i = 0; i < queueSize;i++){
            final IHotelDBOperation next = operationQueue.poll();
            if (next != null){
                // An exception thrown by an operation is held in the Future that submit returns,
                // which is not kept, so no callback follows a failed operation.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The values 0, 1 and 2 match the HOTEL_DB_* constants of
                        // IHotelDBOperation; an operation reporting any other type is drained but
                        // never run, and its listener is not called.
                        int actionType = next.getActionType();
                        if (actionType == queryAction) {
                            //查询操作
                            runQuery(next,listener);
                        } else if (actionType == executeAction) {
                            //执行事务操作
                            runExecuteTx(next,listener);
                        } else if (actionType == oneTxAction){
                            runOperation(next,listener);
                        }
                    }
                });
            }
        }
    }

    private void runQuery(final IHotelDBOperation operation,final OperationListener listener){
        final List result = operation.doQuery();
        // The post moves the listener call onto the main thread; the result arrives as Object, so
        // the listener has to tell a List, Boolean or String apart itself.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OperationResult(result);
            }
        });
    }

    private void runExecuteTx(final IHotelDBOperation operation,final OperationListener listener){
        final boolean result = operation.doExcuteTx();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OperationResult(result);
            }
        });
    }

    private void runOperation(final IHotelDBOperation operation,final OperationListener listener){
        final String result = operation.doOperation();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OperationResult(result);
            }
        });
    }

    @Override
    public void enQueueOperation(IHotelDBOperation operation) {
        operationQueue.add(operation);
    }

    @Override
    public boolean removeOperation(IHotelDBOperation operation) {
        return operationQueue.remove(operation);
    }

}
