/*
 * Server callback that forwards a HotelIntelligentLockSenderTask's stored results to a listener.
 * On success it passes the task's disabled-key message and lock key list, read at callback time.
 * On failure it runs the base failure handling and then calls onFail. A null listener is skipped
 * in both cases.
 */
package ctrip.android.hotel.sender.segmentLoad.lock;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class HotelIntelligentLockSenderTask$1 extends CtripServerInterfaceNormal {
    final HotelIntelligentLockSenderTask task;
    final HotelIntelligentLockSenderTask$RequestListener listener;

    HotelIntelligentLockSenderTask$1(HotelIntelligentLockSenderTask task, HotelIntelligentLockSenderTask$RequestListener listener) {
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
