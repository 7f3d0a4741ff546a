/*
 * Sends hotel service requests and hands each response back to the caller as an Android Message, a
 * UI callback, an IRequest callback, an Rx Observable or a raw SOTP callback. The SOTP paths share
 * one sequence: put the bean in a BusinessRequestEntity, let HotelServiceConfigManager modify it,
 * record the bean in sSendServiceInfos, wrap delivery in a HotelServiceCallBack, then have
 * HotelSOTPTransferLayer create and send a HotelSOTPResult. The HTTP and raw paths hand their
 * request to HotelHttpTransferLayer or SOTPClient instead. Between startServiceIdStatistic and
 * stopServiceIdStatistic, the Message and IRequest paths also add their service ids to the
 * caller's set when they are called on the main thread.
 */
package ctrip.android.hotel.framework.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.HotelHttpTransferLayer;
import ctrip.android.hotel.framework.config.HotelServiceConfigManager;
import ctrip.android.hotel.framework.service.HotelServiceCallBack;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.sotp.HotelSOTPTransferLayer;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.hotel.framework.sotp.request.IRequest;
import ctrip.android.hotel.framework.sotp.response.INetworkResultCallback;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.CacheConfig;
import ctrip.business.comm.SOTPClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HotelClientCommunicationUtils {

    /**
     * Null whenever statistics are off; otherwise it is the caller's own set, so every id added
     * here shows up in that set.
     */
    private static Set<Integer> serviceIdSet;
    /**
     * Maps a bean's real service code to its class's simple name, filled by saveServiceInfo on
     * every send path.
     */
    public static Map<String,String> sSendServiceInfos = new HashMap<>(64);

    /**
     * Only the reference is kept, so the caller keeps ownership and sees ids added later.
     */
    public static void startServiceIdStatistic(Set<Integer> serviceIdList) {
        serviceIdSet = serviceIdList;
    }

    public static void stopServiceIdStatistic() {
        if (serviceIdSet == null){
            return;
        }
        serviceIdSet = null;
    }

    /**
     * Ids are added only on the main looper, so calls from worker threads leave the set unchanged.
     */
    public static void doServiceIdStatistic(Message message) {
        if (message == null || serviceIdSet == null ){
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            serviceIdSet.add(message.what);
        }
    }

    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean requestBean,
                                                     final Message callbackMessage, String requestTag) {
        // Sends with no cache config and no activity to trace.
        return requestSOTPRequest(requestBean,null,callbackMessage,requestTag,null);
    }

    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean requestBean,
                                                     final Message callbackMessage, String requestTag, final Activity activity) {
        // Same as the four-argument form, but with no cache config.
        return requestSOTPRequest(requestBean,null,callbackMessage,requestTag,activity);
    }

    /**
     * The caller's Message receives the response bean in obj and the two tokens in its data
     * Bundle. Steps run in a fixed order: build and modify the entity, record the bean, build the
     * callback, create and send the result, then record the statistic. The returned result carries
     * requestTag, which cancelSotpRequest can later pass to the transfer layer.
     */
    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean requestBean,
                                                     CacheConfig cacheConfig, final Message callbackMessage,
                                                     String requestTag, final Activity activity) {
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(requestBean);
        businessRequestEntity.setCacheConfig(cacheConfig);
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        saveServiceInfo(requestBean);
        // The callbacks capture this object and read serviceToken, token and the trace fields only
        // when the response arrives, so they get whatever values it holds at that time.
        final HotelSOTPResult<CtripBusinessBean> sotpResult = new HotelSOTPResult<>();
        sotpResult.requestTag = requestTag;
        HotelServiceCallBack callBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean rqBean, CtripBusinessBean rsBean) {
                // With no Message there is nowhere to deliver the response, so false is returned.
                if (callbackMessage == null) {
                    return false;
                }
                callbackMessage.obj = rsBean;
                Bundle data;
                // Reusing the existing Bundle keeps any extras the caller put there; the tokens
                // are added next to them.
                if (callbackMessage.getData() != null) {
                    data = callbackMessage.getData();
                } else {
                    data = new Bundle();
                }
                data.putString("ServiceSessionTokenKey", sotpResult.serviceToken);
                data.putString("HotelRequestTokenKey", sotpResult.token);
                callbackMessage.setData(data);
                // The Message is sent only if it has a target handler and MessageUtil reports it
                // is not in use; otherwise the data is filled in but nothing is dispatched.
                if (callbackMessage.getTarget() != null && !MessageUtil.INSTANCE.isMessageInUsed(callbackMessage)) {
                    callbackMessage.sendToTarget();
                }
                // Services are traced only for BaseActivity hosts; any other activity is ignored.
                if(activity != null && activity instanceof BaseActivity){
                    ((BaseActivity) activity).traceService(sotpResult.serviceTraceId,sotpResult.serviceCode);
                }
                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean rqBean, CtripBusinessBean rsBean, SOTPClient.SOTPError sotpError) {
                if (callbackMessage == null) {
                    return false;
                }
                // Failure is signalled by flipping the sign of what: a message created with what
                // 1001 arrives as -1001, so one handler can tell success from failure by sign
                // alone.
                callbackMessage.what = callbackMessage.what * -1;
                callbackMessage.obj = rsBean;
                Bundle data;
                if (callbackMessage.getData() != null) {
                    data = callbackMessage.getData();
                } else {
                    data = new Bundle();
                }
                data.putString("ServiceSessionTokenKey", sotpResult.serviceToken);
                data.putString("HotelRequestTokenKey", sotpResult.token);
                callbackMessage.setData(data);
                if (callbackMessage.getTarget() != null && !MessageUtil.INSTANCE.isMessageInUsed(callbackMessage)) {
                    callbackMessage.sendToTarget();
                }
                // Returns false on failure even when the Message was dispatched.
                return false;
            }
        };
        HotelSOTPResult result = HotelSOTPTransferLayer.getInstance().createSOTPResult(sotpResult, businessRequestEntity, callBack);
        HotelSOTPTransferLayer.getInstance().sendService(result);
        // Records what as set by the caller. This runs after sendService, so the sign is positive
        // unless the failure callback already ran.
        doServiceIdStatistic(callbackMessage);
        return result;
    }

    public static void requestCommonRequest(final CtripBusinessBean respond,
                                            final SyncCallBackT syncCallBack) {
        // The tag defaults to the bean's simple class name, e.g. a bean of class FooRequest is
        // tagged "FooRequest".
        requestCommonRequest(respond,syncCallBack,respond.getClass().getSimpleName());
    }

    /**
     * Adapts the UI-callback path to SyncCallBackT. A response with a null responseEntity reaches
     * neither sycnSuccess nor sycnFail, and the start event is ignored.
     */
    public static void requestCommonRequest(final CtripBusinessBean respond,
                                            final SyncCallBackT syncCallBack, String requestTag) {
        HotelSOTPResult tagged = requestSOTPRequest(respond, new HotelServiceUICallBack() {

            @Override
            public void bussinessStar(HotelSOTPResult result) {
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (result.responseEntity != null) {
                    syncCallBack.sycnSuccess(result.responseEntity.getResponseBean());
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (result.responseEntity != null) {
                    syncCallBack.sycnFail(result.responseEntity.getResponseBean());
                }
            }
        });
        // The tag is set on the result only after requestSOTPRequest has already called
        // sendService.
        if (tagged != null) {
            tagged.requestTag = requestTag;
        }
    }



    public static <T extends CtripBusinessBean> HotelSOTPResult<T> requestSOTPRequest(
            final T requestBean, HotelServiceUICallBack businessUICallback) {
        // Same as the three-argument form with no activity, so no service tracing happens.
        return requestSOTPRequest(requestBean, businessUICallback, null);
    }

    /**
     * Delivery to the caller is left to the transfer layer through businessUICallback. The
     * internal callback only traces the service on a BaseActivity. No cache config or request tag
     * is set.
     */
    public static <T extends CtripBusinessBean> HotelSOTPResult<T> requestSOTPRequest(
            final T requestBean, HotelServiceUICallBack businessUICallback, final Activity activity) {
        final HotelSOTPResult<CtripBusinessBean> sotpResult = new HotelSOTPResult<>();
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(requestBean);
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        saveServiceInfo(requestBean);
        HotelServiceCallBack callBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean rqBean, CtripBusinessBean rsBean) {
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).traceService(sotpResult.serviceTraceId,sotpResult.serviceCode);
                }
                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean rqBean, CtripBusinessBean rsBean, SOTPClient.SOTPError sotpError) {
                return false;
            }
        };

        HotelSOTPResult<T> result = (HotelSOTPResult<T>) HotelSOTPTransferLayer.getInstance().createSOTPResult(sotpResult, businessRequestEntity, callBack);
        WeakReference weakReference = new WeakReference(businessUICallback);
        HotelSOTPTransferLayer.getInstance().sendService(result, (HotelServiceUICallBack) weakReference.get());
        return result;
    }

    /**
     * Delivers through the IRequest's own callback: onSuccess or onFail, each followed by
     * onComplete. The callback is looked up again when the response arrives, so it must be set on
     * the request before the response comes back.
     */
    public static HotelSOTPResult requestSOTPRequest(final IRequest requestModel, CacheConfig cacheConfig, String requestTag) {
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(requestModel.getRequestModel());
        businessRequestEntity.setCacheConfig(cacheConfig);
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        saveServiceInfo(requestModel.getRequestModel());
        HotelSOTPResult<CtripBusinessBean> sotpResult = new HotelSOTPResult<>();
        sotpResult.requestTag = requestTag;
        HotelServiceCallBack callBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean rqBean, CtripBusinessBean rsBean) {
                if (requestModel.getCallBack() == null) {
                    return false;
                }
                requestModel.getCallBack().onSuccess(requestModel, rsBean);
                requestModel.getCallBack().onComplete();
                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean rqBean, CtripBusinessBean rsBean, SOTPClient.SOTPError sotpError) {
                if (requestModel.getCallBack() == null) {
                    return false;
                }
                // onComplete follows onFail here as it follows onSuccess. An Rx emitter ignores it
                // once onError has already ended the stream.
                requestModel.getCallBack().onFail(requestModel, rsBean, sotpError);
                requestModel.getCallBack().onComplete();
                return false;
            }
        };
        HotelSOTPResult result = HotelSOTPTransferLayer.getInstance().createSOTPResult(sotpResult, businessRequestEntity, callBack);
        HotelSOTPTransferLayer.getInstance().sendService(result);
        // The catch also absorbs a non-numeric service code and the NullPointerException thrown
        // when statistics are off and serviceIdSet is null. Either way the request has already
        // been sent.
        try {
            int serviceCode = Integer.parseInt(requestModel.getServiceCode());
            // Codes of zero or below are not recorded, and neither are calls from threads other
            // than main.
            if (serviceCode > 0 && Looper.myLooper() == Looper.getMainLooper()) {
                serviceIdSet.add(serviceCode);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     * The request is sent anew each time the Observable is subscribed, not when it is created. The
     * network callback is replaced on every subscription, so only the latest subscriber's emitter
     * receives results.
     */
    public static <T extends CtripBusinessBean> Observable<T> sendRequestObservable(final IRequest<T> request) {
        final IRequest businessRequest = request;
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                // The tag joins the service code and the current time in milliseconds, e.g.
                // "12345_1000", so two subscriptions to one code usually get different tags.
                String requestTag = businessRequest.getServiceCode() + "_" + System.currentTimeMillis();
                businessRequest.setNetworkResultCallback(new INetworkResultCallback<T>() {
                    @Override
                    public void onSuccess(IRequest request, T response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onFail(IRequest request, T result, SOTPClient.SOTPError sotpError) {
                        // The SOTPError's text is wrapped in a plain Throwable; subscribers
                        // receive only that message.
                        emitter.onError(new Throwable(sotpError.toString()));
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
                HotelClientCommunicationUtils.requestSOTPRequest(businessRequest, null, requestTag);
            }
        });
    }

    /**
     * Uses the caller's entity as given, so its cache config and other settings are kept before
     * the config manager modifies it. No tracing, tag or statistic.
     */
    public static <T extends CtripBusinessBean> HotelSOTPResult<T> requestSOTPRequest(BusinessRequestEntity businessRequestEntity, HotelServiceUICallBack businessUICallback) {
        final HotelSOTPResult<CtripBusinessBean> sotpResult = new HotelSOTPResult<>();
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        saveServiceInfo(businessRequestEntity.getRequestBean());
        HotelServiceCallBack callBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean rqBean, CtripBusinessBean rsBean) {
                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean rqBean, CtripBusinessBean rsBean, SOTPClient.SOTPError sotpError) {
                return false;
            }
        };
        HotelSOTPResult<T> result = (HotelSOTPResult<T>) HotelSOTPTransferLayer.getInstance().createSOTPResult(sotpResult, businessRequestEntity, callBack);
        WeakReference weakReference = new WeakReference(businessUICallback);
        HotelSOTPTransferLayer.getInstance().sendService(result, (HotelServiceUICallBack) weakReference.get());
        return result;
    }


    //    region http communication
    public static <M> void requestHttpRequest(CTHTTPRequest<M> request, CTHTTPCallback<M> httpCallback) {
        // A null request is only logged; it is still handed to the transfer layer.
        if (request == null) {
            HotelLogUtil.INSTANCE.e("requestHttpRequest", "request is null,please check your http request value.");
        }
        HotelHttpTransferLayer.getInstance().send(request, httpCallback);
    }
//    endregion

    public static void cancelSotpRequest(String requestTag) {
        // A null or empty tag cancels nothing.
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }
        HotelSOTPTransferLayer.getInstance().cancelRequest(requestTag);
    }

    /**
     * Skips HotelSOTPTransferLayer and hands the entity straight to SOTPClient, returning its
     * String result unchanged.
     */
    public static String sendSOTPRequest(BusinessRequestEntity businessRequestEntity, SOTPClient.SOTPCallback callback) {
        saveServiceInfo(businessRequestEntity.getRequestBean());
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        return SOTPClient.getInstance().sendSOTPRequest(businessRequestEntity, callback);
    }

    /**
     * The Message always gets the response bean and the session token. The error argument is never
     * looked at and what is not negated, so the receiver cannot tell failure from success by sign
     * as it can on the other Message path.
     */
    public static void requestRawResponse(final CtripBusinessBean requestBean, final Message message, String requestTag) {
        final BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(requestBean);
        HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
        saveServiceInfo(requestBean);
        HotelClientCommunicationUtils.sendSOTPRequest(businessRequestEntity, new SOTPClient.SOTPCallback() {
            @Override
            public void onResponse(BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                message.obj = responseEntity.getResponseBean();
                Bundle data;
                if (message.getData() != null) {
                    data = message.getData();
                } else {
                    data = new Bundle();
                }
                data.putString("ServiceSessionTokenKey", businessRequestEntity.getToken());
                message.setData(data);
                message.sendToTarget();
            }
        });
    }



    /**
     * Nothing is recorded in MCD release packages, for a null bean, or for an empty real service
     * code. A code seen again is overwritten with the latest class name.
     */
    private static void saveServiceInfo(CtripBusinessBean bean){
        if(ctrip.android.basebusiness.env.Package.isMCDReleasePackage()){
            return;
        }

        if(bean == null){
            return;
        }
        if(TextUtils.isEmpty(bean.getRealServiceCode())){
            return;
        }
        sSendServiceInfos.put(bean.getRealServiceCode(),bean.getClass().getSimpleName());
    }
}
