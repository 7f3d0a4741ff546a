/*
 * Reports one HotelDownloadableTrace record to the server. The record is wrapped in a
 * HotelIncrementDataTraceTask and passed to the segment-load sender, and the result is built into
 * a business exchange model that shows no progress dialog and no cover. A listener only logs the
 * outcome, and the request is dispatched only while the application has a current activity.
 */
package ctrip.android.hotel.view.UI.increment;

import android.util.Log;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.increment.HotelIncrementDataTraceTask;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;

/**
 * description:The Service of Increment Data for Trace
 */

public class HotelIncrementDataTraceService {

    private final String logTag = HotelIncrementDataTraceService.class.getSimpleName();
    /**
     * The default instance is replaced by the constructor argument, so a null argument leaves this
     * field null.
     */
    private HotelDownloadableTrace trace = new HotelDownloadableTrace();

    public HotelIncrementDataTraceService(HotelDownloadableTrace downloadableTrace) {
        this.trace = downloadableTrace;
    }

    /**
     * Builds and dispatches the trace request; the detect flow calls it indirectly through
     * HotelIncrementFileUtils.senIncrementDataTraceService after each unzip, parse or download
     * outcome.
     */
    public void sendIncrementDataTraceService() {
        HotelIncrementDataTraceTask commitTraceTask = new HotelIncrementDataTraceTask(trace);
        SenderResultModel srm = HotelSegmentLoadSender.getInstance().sendSingleTask(commitTraceTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bb = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
        CtripBussinessExchangeModel bussinessExchangeModel = bb.setJumpFirst(false)//设置是否跳转到缓存界面试用
                .setbIsCancleable(true)//设置第一次是否显示缓存数据时可以取消发送
                .setbShowProcess(false)//设置是否要显示加载进度框
                .setbShowCover(false)//设置是否要显示不可操作遮罩
                .create();
        // Both outcomes are only logged at error level; a failed trace is not retried or queued.
        bussinessExchangeModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String stag, ResponseModel responseModel, boolean needCache) {
                super.bussinessSuccess(stag, responseModel, needCache);
                Log.e(logTag, "Success:" + responseModel.getErrorInfo());
            }

            @Override
            public void bussinessFail(String stag, ResponseModel responseModel, boolean needCache) {
                super.bussinessFail(stag, responseModel, needCache);
                Log.e(logTag, responseModel.getErrorInfo());

            }
        });


        // Without a current activity getTargetNow is not called, so the trace is not dispatched.
        if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
            CtripServerManager.getTargetNow(
                    bussinessExchangeModel,
                    null,
                    CtripBaseApplication.getInstance().getCurrentActivity());
        }

    }
}
