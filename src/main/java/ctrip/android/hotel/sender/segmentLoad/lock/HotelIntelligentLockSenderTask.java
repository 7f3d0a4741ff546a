/*
 * Requests smart-lock key information for one hotel order and hands the result to a
 * caller-supplied listener. A single shared instance is used. Callers set the IntelligentLockModel
 * first; sendIntelligenLockInfo then submits the task through HotelSegmentLoadSender and registers
 * IntelligenLockInfoListener for the server callbacks. onSenderSuccess stores the key list and
 * disabled-key message on the instance, and the listener reads those fields when success is
 * reported. Because the fields live on the shared instance, each new success overwrites the
 * previous result.
 */
package ctrip.android.hotel.sender.segmentLoad.lock;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.model.IntelligentLockKeyRequest;
import ctrip.android.hotel.model.IntelligentLockKeyResponse;
import ctrip.android.hotel.model.businessmodel.IntelligentLockModel;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

public class HotelIntelligentLockSenderTask extends HotelSenderTask {

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, which JVM
     * class initialisation does only once.
     */
    private static class InstanceHolder {
        private static final HotelIntelligentLockSenderTask INSTANCE = new HotelIntelligentLockSenderTask();
    }
    private IntelligentLockModel mIntelligentLockModel;
    /**
     * Package-private so the callback in IntelligenLockInfoListener can read the results
     * directly.
     */
    ArrayList<LockKeyInfoModel> mLockKeyInfoModels;
    String mDisableKeyMessage;

    HotelIntelligentLockSenderTask() {
    }

    public static HotelIntelligentLockSenderTask getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Must be called before buildRequest, which dereferences this model for every request field.
     */
    public void setIntelligentLockModel(IntelligentLockModel intelligentLockModel) {
        mIntelligentLockModel = intelligentLockModel;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        IntelligentLockKeyRequest request = new IntelligentLockKeyRequest();
        request.orderId = mIntelligentLockModel.orderId;
        request.hotelId = mIntelligentLockModel.hotelId;
        request.quantity = mIntelligentLockModel.roomQuantity;
        request.roomName = mIntelligentLockModel.roomName;
        request.roomId = mIntelligentLockModel.roomId;
        request.checkInDate = mIntelligentLockModel.checkInDate;
        request.checkOutDate = mIntelligentLockModel.checkOutDate;
        return request;
    }

    /**
     * Returns null, so this task exposes no request it built.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void reset() {
    }

    /**
     * Stores the response fields as given. onSenderFail does not touch them, so after a failure
     * they still hold the last successful result.
     */
    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        IntelligentLockKeyResponse data = (IntelligentLockKeyResponse) response;
        mLockKeyInfoModels = data.lockKeyList;
        mDisableKeyMessage = data.disableKeyMsg;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderFail(request, response);
    }

    public ArrayList<LockKeyInfoModel> getLockKeyInfoModels() {
        return mLockKeyInfoModels;
    }

    public String getDisableKeyMessage() {
        return mDisableKeyMessage;
    }

    /**
     * Sends the singleton returned by getInstance and uses the returned token to build a
     * cancelable server request that runs against the given activity.
     */
    public void sendIntelligenLockInfo(CtripBaseActivityV2 activity, HotelIntelligentLockSenderTask.RequestListener listener) {
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(getInstance());
        // Passes this class's simple name and the new token to the activity's cancelOtherSession,
        // so the session is tied to that name.
        activity.cancelOtherSession(HotelIntelligentLockSenderTask.class.getSimpleName(), resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true);
        // This callback object receives the server outcome; the listener it wraps may be null.
        builder.addServerInterface(new IntelligenLockInfoListener(this, listener));
        CtripServerManager.getTargetNow(builder.create(), null, activity);
    }

    public interface RequestListener {
        void onSuccess(String disableKeyMessage, ArrayList<LockKeyInfoModel> lockKeyInfoModels);

        void onFail();
    }

    /**
     * On success it reads mDisableKeyMessage and mLockKeyInfoModels from the task as they stand
     * when the callback runs. On failure it calls the base bussinessFail before onFail.
     */
    static class IntelligenLockInfoListener extends CtripServerInterfaceNormal {
        final HotelIntelligentLockSenderTask task;
        final RequestListener listener;

        IntelligenLockInfoListener(HotelIntelligentLockSenderTask task, RequestListener listener) {
            super();
            this.task = task;
            this.listener = listener;
        }

        @Override
        public void bussinessSuccess(String token, ResponseModel responseModel, boolean fromCache) {
            if (this.listener != null) {
                this.listener.onSuccess(task.mDisableKeyMessage, task.mLockKeyInfoModels);
            }
        }

        @Override
        public void bussinessFail(String token, ResponseModel responseModel, boolean fromCache) {
            super.bussinessFail(token, responseModel, fromCache);
            if (this.listener != null) {
                this.listener.onFail();
            }
        }
    }
}
