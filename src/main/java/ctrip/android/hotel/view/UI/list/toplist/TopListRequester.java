/*
 * Sends three kinds of SOTP requests for hotel list data and reports each outcome to the caller's
 * Handler as a message. requestList and requestMoreList differ only in how the request is built.
 * On success both let HotelListMainSender merge the response into the bean, split its hotels with
 * TopListSplitter, and send what 33 with arg1 2. On failure they record the failure and send what
 * 33 with arg1 left at 0. requestAdditionalService fills the bean through
 * HotelAddtionalServiceWrapper and sends what 34, only on success. The bean passed in is changed
 * in place, so the handler reads its results from that same bean.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.sender.service.business.list.HotelAddtionalServiceWrapper;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * Holds no fields; each call gets everything it needs from its arguments and the closures of its
 * callback.
 */
public class TopListRequester {


    /**
     * Returns silently on any null argument, so the caller's handler gets no message in that case.
     */
    public void requestList(final Handler handler, final Context activityContext, final HotelListCacheBean listCacheBean1) {
        if (ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 1) != null) {
            ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 1).accessFunc(1, new Object[]{handler, activityContext, listCacheBean1}, this);
            return;
        }
        if (handler == null) return;
        if (activityContext == null) return;
        if (listCacheBean1 == null) return;

        // Builds the first-page search request from the bean. The last argument passes the context
        // as a BaseActivity when it is one, and null otherwise.
        HotelClientCommunicationUtils.requestSOTPRequest(HotelInquireMainSender.getInstance().sendSearchHotelList(listCacheBean1, false, false, 0), new HotelServiceUICallBack() {

            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 1) != null) {
                    ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 2) != null) {
                    ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }

                // The context must be a CtripBaseActivity because of this cast. Once the activity
                // is finishing, the response is dropped and no message is sent.
                if (activityContext == null || ((CtripBaseActivity) activityContext).isFinishing()) return;

                // Order matters: the response must be merged into the bean before TopListSplitter
                // divides its hotels, and both must finish before the handler is told.
                HotelListMainSender.getInstance().handleListResponse(listCacheBean1, result, HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, false);

                TopListSplitter.splitHotels(listCacheBean1);

                // arg1 2 marks success; the fail path below reuses what 33 but leaves arg1 at 0,
                // and that is how the handler tells the two apart.
                Message msg = handler.obtainMessage();
                msg.what = 33;
                msg.arg1 = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 3) != null) {
                    ASMUtils.getInterface("4c1e5b6a14d9585ba1182fc8c2e1c1f4", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }
                if (activityContext == null || ((CtripBaseActivity) activityContext).isFinishing()) return;

                // The failure is recorded on the bean before the handler is notified, so the
                // handler sees the bean's post-failure state.
                HotelListMainSender.getInstance().handleListFail(listCacheBean1, result, false);

                Message msg = handler.obtainMessage();
                msg.what = 33;
                handler.sendMessage(msg);
            }
        }, ((activityContext instanceof BaseActivity) ? (BaseActivity) activityContext : null));

    }


    /**
     * Same flow as requestList, except the request comes from HotelListSender's more-list builder.
     * Its messages match requestList's exactly, so the handler cannot tell a first page from a
     * further page by the message alone.
     */
    public void requestMoreList(final Handler handler, final Context activityContext, final HotelListCacheBean listCacheBean1) {
        if (ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 2) != null) {
            ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 2).accessFunc(2, new Object[]{handler, activityContext, listCacheBean1}, this);
            return;
        }
        if (handler == null) return;
        if (activityContext == null) return;
        if (listCacheBean1 == null) return;

        HotelClientCommunicationUtils.requestSOTPRequest(HotelListSender.getInstance().sendSearchMoreHotelList(listCacheBean1), new HotelServiceUICallBack() {

            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 1) != null) {
                    ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 2) != null) {
                    ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }

                // Same finishing-activity guard and CtripBaseActivity cast as in requestList.
                if (activityContext == null || ((CtripBaseActivity) activityContext).isFinishing()) return;

                HotelListMainSender.getInstance().handleListResponse(listCacheBean1, result, HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, false);

                // The split reruns over the whole bean after the extra page is merged in.
                TopListSplitter.splitHotels(listCacheBean1);

                Message msg = handler.obtainMessage();
                msg.what = 33;
                msg.arg1 = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 3) != null) {
                    ASMUtils.getInterface("809e437776aaa86d07d6180e563353a0", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }
                if (activityContext == null || ((CtripBaseActivity) activityContext).isFinishing()) return;

                HotelListMainSender.getInstance().handleListFail(listCacheBean1, result, false);

                Message msg = handler.obtainMessage();
                msg.what = 33;
                handler.sendMessage(msg);
            }
        }, ((activityContext instanceof BaseActivity) ? (BaseActivity) activityContext : null));
    }


    /**
     * Unlike the other two methods, handler is not null-checked here, yet it is used when a
     * success arrives, so callers must pass a non-null handler.
     */
    public void requestAdditionalService(final Handler handler, final Context activityContext, final HotelListCacheBean listCacheBean1) {
        if (ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 3) != null) {
            ASMUtils.getInterface("04b32a5fc24bb95ddd42a33b8769d507", 3).accessFunc(3, new Object[]{handler, activityContext, listCacheBean1}, this);
            return;
        }
        if (activityContext == null) return;
        if (listCacheBean1 == null) return;

        // One wrapper instance both builds the request and parses the response, so it is captured
        // for use in the callback.
        final HotelAddtionalServiceWrapper wrapper = new HotelAddtionalServiceWrapper(listCacheBean1);
        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {

            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 1) != null) {
                    ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 2) != null) {
                    ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }

                if (activityContext == null || ((CtripBaseActivity) activityContext).isFinishing()) return;

                // With no response entity, nothing is handled and no message is sent.
                if (result.responseEntity != null) {
                    wrapper.handle(result.responseEntity.getResponseBean());

                    Message msg = handler.obtainMessage();
                    msg.what = 34;
                    handler.sendMessage(msg);
                }
            }

            // Failures are ignored, and no message reaches the handler.
            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 3) != null) {
                    ASMUtils.getInterface("4a21c67fc6eb9b12c67f7ede6321f2ad", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }

            }
        }, ((activityContext instanceof BaseActivity) ? (BaseActivity) activityContext : null));
    }


}
