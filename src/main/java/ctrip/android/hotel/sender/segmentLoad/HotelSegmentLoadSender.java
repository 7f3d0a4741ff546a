/*
 * Batches several HotelSenderTask objects into one senderService call and routes each response
 * back to the task whose request produced it. sendLoadSegments walks the group in order and builds
 * or reuses one request per task. It maps each request's hashCode to its task and passes the
 * request array, with a TaskCallBack over that map, to HotelBaseSender.senderService. The callback
 * finds the task by the same hashCode and calls its success or fail hook. sendSingleTask wraps one
 * task in a group so that both paths share this logic.
 */
package ctrip.android.hotel.sender.segmentLoad;

import android.util.SparseArray;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类说明：</b><br>
 * 分步请求Sender
 *
 */

public class HotelSegmentLoadSender extends HotelBaseSender {
    private HotelSegmentLoadSender() {

    }

    /**
     * Lazily creates the shared instance on the first call; the constructor is private, so this is
     * the way to obtain one.
     */
    public static HotelSegmentLoadSender getInstance() {
        if (ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 1) != null) {
            return (HotelSegmentLoadSender) ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            instance = new HotelSegmentLoadSender();
        }
        return instance;
    }

    /**
     * 发送单个SenderTask
     */
    public SenderResultModel sendSingleTask(HotelSenderTask task) {
        if (ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 2) != null) {
            return (SenderResultModel) ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 2).accessFunc(2, new Object[]{task}, this);
        }
        HotelSenderTaskGroup group = new HotelSenderTaskGroup();
        group.addSenderTask(task);
        return sendLoadSegments(group);
    }

    /**
     * 发送多个SenderTask
     */
    public SenderResultModel sendLoadSegments(HotelSenderTaskGroup group) {
        if (ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 3) != null) {
            return (SenderResultModel) ASMUtils.getInterface("7d6cd0515f14f54a67669dba8d055fb7", 3).accessFunc(3, new Object[]{group}, this);
        }
        // The result tag includes the group's hashCode, or is empty for a null group; a null group
        // then gets the bare result model back without any send.
        SenderResultModel resultModel = createSenderResult("sendLoadSegments:" + (group != null ? group.hashCode() : ""));
        if (group == null) {
            return resultModel;
        }
        int size = group.size();
        // 根据请求的hashCode映射到对应的SenderTask
        SparseArray<HotelSenderTask> senderTaskMap = new SparseArray<>();
        List<BusinessRequestEntity> entities = new ArrayList<>();
        StringBuilder serverCodeAppend = new StringBuilder("");
        HotelSenderTask senderTask;
        // 拼接实际发送的serviceCode
        for (int i = 0; i < size; i++) {
            senderTask = group.getSenderTask(i);
            // A null task, or one that declines to send, is skipped; if that task still has more
            // data, the loop stops so later tasks are not sent ahead of it. For example, with
            // tasks A, B and C where B declines but hasMore is true, only A's request is sent.
            if (senderTask == null || !senderTask.shouldSendRequestToService()) {
                if (senderTask != null && senderTask.hasMore()) {
                    // 该任务无需发送但仍有后续数据，停止处理后面的任务
                    break;
                }
                continue;
            }
            if (!senderTask.hasMore()) {
                // 无需再发送请求
                continue;
            }
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            CtripBusinessBean requestBean = senderTask.getLastRequest();
            // After a failure the task's last request is sent again; otherwise, or when there is
            // no last request, a fresh one is built.
            if (!senderTask.isError() || requestBean == null) {
                requestBean = senderTask.buildRequest();
            }
            if (requestBean == null) {
                continue;
            }
            requestEntity.setRequestBean(requestBean);
            entities.add(requestEntity);
            // The request bean's hashCode is the key TaskCallBack uses to find this task again
            // when that bean's response arrives.
            senderTaskMap.put(requestBean.hashCode(), senderTask);
            // Service codes are joined with underscores, so codes X and Y give X_Y.
            if (serverCodeAppend.length() > 0) {
                serverCodeAppend.append("_");
            }
            if (requestBean != null) {
                serverCodeAppend.append(requestBean.getRealServiceCode());
            }
        }
        // With nothing to send, no call is made and setUnSync(false) is set before returning;
        // otherwise the list is copied into an array for the varargs call.
        if (entities.isEmpty()) {
            resultModel.setUnSync(false);
        } else {
            int length = entities.size();
            BusinessRequestEntity[] requestArr = new BusinessRequestEntity[length];
            for (int i = 0; i < length; i++) {
                requestArr[i] = entities.get(i);
            }
            senderService(resultModel, new TaskCallBack(senderTaskMap), requestArr);
        }
        return resultModel;
    }

    /**
     * Maps each response back to its HotelSenderTask by the request bean's hashCode, so requests
     * missing from the map are passed over.
     */
    private static class TaskCallBack extends SenderCallBack {
        private SparseArray<HotelSenderTask> taskMap;

        public TaskCallBack(SparseArray<HotelSenderTask> taskMap) {
            this.taskMap = taskMap;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int arrIndex) {
            if (ASMUtils.getInterface("a2859a6aa26b1e8dfb8e53d3ba1f92ee", 1) != null) {
                return (boolean) ASMUtils.getInterface("a2859a6aa26b1e8dfb8e53d3ba1f92ee", 1).accessFunc(1, new Object[]{senderTask, arrIndex}, this);
            }
            // arrIndex selects the same slot in the request and response arrays, so the two beans
            // belong to one exchange.
            CtripBusinessBean requestBean = senderTask.getRequestEntityArr()[arrIndex].getRequestBean();
            CtripBusinessBean responseBean = senderTask.getResponseEntityArr()[arrIndex].getResponseBean();
            HotelSenderTask task = taskMap.get(requestBean.hashCode());
            if (task != null) {
                task.setRealServiceCode(requestBean.getRealServiceCode());
                task.onSenderSuccess(requestBean, responseBean);
                // Returns true once the task has no more segments and also for unmapped requests;
                // a task that still has more returns false.
                return !task.hasMore();
            }
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int arrIndex) {
            if (ASMUtils.getInterface("a2859a6aa26b1e8dfb8e53d3ba1f92ee", 2) != null) {
                return (boolean) ASMUtils.getInterface("a2859a6aa26b1e8dfb8e53d3ba1f92ee", 2).accessFunc(2, new Object[]{senderTask, arrIndex}, this);
            }
            CtripBusinessBean requestBean = senderTask.getRequestEntityArr()[arrIndex].getRequestBean();
            CtripBusinessBean responseBean = senderTask.getResponseEntityArr()[arrIndex].getResponseBean();
            HotelSenderTask task = taskMap.get(requestBean.hashCode());
            if (task != null) {
                task.setRealServiceCode(requestBean.getRealServiceCode());
                task.onSenderFail(requestBean, responseBean);
            }
            // Failure returns false in every case, after notifying the mapped task if there is
            // one.
            return false;
        }
    }

    private static HotelSegmentLoadSender instance = null;
}
