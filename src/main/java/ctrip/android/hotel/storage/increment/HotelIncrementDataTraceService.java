/*
 * Sends one trace record of an incremental hotel data download over SOTP. The constructor stores
 * the HotelDownloadableTrace. sendIncrementDataTraceService wraps it in a
 * HotelIncrementDataTraceRequestWrapper, builds the request and passes it to
 * HotelClientCommunicationUtils with a callback. Every method here first asks ASMUtils for an
 * interface under a fixed key and index; if one is returned, the call goes to it with its
 * arguments and this, and the local body is skipped.
 */
package ctrip.android.hotel.storage.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.sender.service.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.android.hotel.sender.service.business.increment.HotelIncrementDataTraceRequestWrapper;

/*
 * HotelIncrementDataTraceService
 * 酒店增量下载发送 SOTP 进行记录
 */
public class HotelIncrementDataTraceService{
    //类名
    private final String simpleName = HotelIncrementDataTraceService.class.getSimpleName();
    //跟踪请求对象
    private HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();

    /**
     * The passed trace replaces the instance from the field initializer, and the request is built
     * from whatever is stored here at send time.
     */
    public HotelIncrementDataTraceService(HotelDownloadableTrace downloadableTrace){
        this.downloadableTrace = downloadableTrace;
    }
    public void sendIncrementDataTraceService(){
        // Index 1 with an empty argument array hands the whole send to the returned interface, so
        // no request is built or sent.
        if (ASMUtils.getInterface("200ae737e567eb3cf83360f703db9a13", 1) != null) {
            ASMUtils.getInterface("200ae737e567eb3cf83360f703db9a13", 1).accessFunc(1, new Object[0], this);
            return;
        }
        HotelIncrementDataTraceRequestWrapper wrapper = new HotelIncrementDataTraceRequestWrapper(downloadableTrace);
        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult sotpResult) {
                // The three callbacks share one key and use indexes 1, 2 and 3 for start, success
                // and fail, with the SOTP result as the sole argument.
                if (ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 1) != null) {
                    ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 1).accessFunc(1, new Object[]{sotpResult}, this);
                    return;
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 2) != null) {
                    ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 2).accessFunc(2, new Object[]{sotpResult}, this);
                    return;
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 3) != null) {
                    ASMUtils.getInterface("a10ad07c7b96237ecdea4b855b94a78b", 3).accessFunc(3, new Object[]{sotpResult}, this);
                    return;
                }
            }
        });
    }
}
