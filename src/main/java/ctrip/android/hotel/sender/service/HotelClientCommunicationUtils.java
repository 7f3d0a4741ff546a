/*
 * Static entry points that send hotel network requests and route the replies back to callers. Each
 * SOTP path wraps the request bean in a BusinessRequestEntity and lets HotelServiceConfigManager
 * modify it. It records the service code through saveServiceInfo, then passes the entity to
 * HotelSOTPTransferLayer (createSOTPResult, then sendService) or straight to SOTPClient. Replies
 * arrive as an Android Message, a HotelServiceUICallBack or a SyncCallBackT, depending on the
 * overload. Two static members are shared: serviceIdSet, filled with Message ids on the main
 * thread between startServiceIdStatistic and stopServiceIdStatistic, and sSendServiceInfos, which
 * maps service codes to request class names.
 */
package ctrip.android.hotel.sender.service;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.interf.SyncCallBackT;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.serviceConfiguration.HotelServiceConfigManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.utils.MessageUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.CacheConfig;
import ctrip.business.comm.SOTPClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * HotelFlight特有的网络请求工具Utils
 */
public class HotelClientCommunicationUtils {

    /**
     * The set passed to startServiceIdStatistic is stored as is, so ids are added to the caller's
     * own set; null means recording is off.
     */
    private static Set<Integer> serviceIdSet;
    /**
     * Maps each sent service code to the simple class name of its request bean, with a repeated
     * code keeping the latest name. It is public and static, shared by every request path here.
     */
    public static Map<String, String> sSendServiceInfos = new HashMap<String, String>(64);

    /**
     * 开始协议统计
     */
    public static void startServiceIdStatistic(Set<Integer> idSet) {
        // When ASMUtils.getInterface returns a handler for this key and index, the call is
        // forwarded to its accessFunc and the body is skipped. Every method here except
        // requestSOTPRequestWithTag opens with the same check under its own index, and so does
        // every callback below.
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 1) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 1).accessFunc(1, new Object[]{idSet}, null);
            return;
        }
        // Ids are recorded from now until stopServiceIdStatistic, and a second call replaces the
        // previous set.
        serviceIdSet = idSet;
    }

    /**
     * 结束协议统计
     */
    public static void stopServiceIdStatistic() {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 2) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 2).accessFunc(2, new Object[0], null);
            return;
        }
        // After this, doServiceIdStatistic returns early; the caller's set keeps the ids already
        // collected.
        if (serviceIdSet != null) {
            serviceIdSet = null;
        }
    }

    /**
     * 在主线程记录协议id
     */
    public static void doServiceIdStatistic(Message message) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 3) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 3).accessFunc(3, new Object[]{message}, null);
            return;
        }
        if (message == null) {
            return;
        }
        if (serviceIdSet == null) {
            return;
        }
        // Calls from other threads are not recorded, so the set is only written from the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        //存储Id
        serviceIdSet.add(message.what);
    }

    /**
     * SOTP请求 接受可以在同步代码块使用
     *
     * @param requestBean 请求
     * @param message     接受
     * @param tag         规定的tag
     */
    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean requestBean, final Message message,
                                                     final String tag) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 4) != null) {
            return (HotelSOTPResult) ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 4).accessFunc(4, new Object[]{requestBean, message, tag}, null);
        }
        // Delegates with no cache configuration.
        return requestSOTPRequest(requestBean, null, message, tag);
    }

    /**
     * SOTP请求 可带缓存配置
     *
     * @param requestBean 请求Bean
     * @param cacheConfig 缓存的配置
     * @param message     接收结果的Message
     * @param tag         唯一tag
     */
    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean requestBean, CacheConfig cacheConfig,
                                                     final Message message, final String tag) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 5) != null) {
            return (HotelSOTPResult) ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 5).accessFunc(5, new Object[]{requestBean, cacheConfig, message, tag}, null);
        }
        //创建SOTP请求协议
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestBean);
        requestEntity.setCacheConfig(cacheConfig);

        //修改SOTP头
        HotelServiceConfigManager.getInstance()
                .modifyRequest(requestEntity);

        saveServiceInfo(requestBean);
        //创建SOTP请求结果
        final HotelSOTPResult sotpResult = new HotelSOTPResult();
        sotpResult.requestTag = tag;

        //SOTP请求回调，将结果通过message发送
        HotelServiceCallBack serviceCallBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(final CtripBusinessBean request, final CtripBusinessBean response) {
                if (ASMUtils.getInterface("43d80491b5f991f2a33b34a6c3926e0e", 1) != null) {
                    return (boolean) ASMUtils.getInterface("43d80491b5f991f2a33b34a6c3926e0e", 1).accessFunc(1, new Object[]{request, response}, this);
                }
                // The response bean goes into message.obj and both tokens into the message's
                // Bundle. The tokens are read from sotpResult when the callback runs, not when the
                // request is built. Without a message, success returns false.
                if (message != null) {
                    message.obj = response;
                    // An existing Bundle is reused, so extras the caller put on the message stay
                    // next to the two token keys.
                    Bundle data = null;
                    if (message.getData() != null) {
                        data = message.getData();
                    } else {
                        data = new Bundle();
                    }

                    data.putString("ServiceSessionTokenKey", sotpResult.serviceToken);
                    data.putString("HotelRequestTokenKey", sotpResult.token);
                    message.setData(data);
                    // Sent only when the Message has a target and MessageUtil.isMessageInUsed
                    // reports it free. Success returns true either way.
                    if (message.getTarget() != null && !MessageUtil.INSTANCE.isMessageInUsed(message)) {
                        message.sendToTarget();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean senderFail(final CtripBusinessBean request, final CtripBusinessBean response, final SOTPClient.SOTPError errorType) {
                if (ASMUtils.getInterface("43d80491b5f991f2a33b34a6c3926e0e", 2) != null) {
                    return (boolean) ASMUtils.getInterface("43d80491b5f991f2a33b34a6c3926e0e", 2).accessFunc(2, new Object[]{request, response, errorType}, this);
                }
                // Without a message, the failure shows only in the false return. Otherwise the
                // handler can tell failure by sign: a message sent with what 7 arrives with what
                // -7.
                if (message == null) {
                    return false;
                }
                // 失败时what取负值
                message.what = message.what * -1;
                message.obj = response;
                Bundle data = null;
                if (message.getData() != null) {
                    data = message.getData();
                } else {
                    data = new Bundle();
                }

                data.putString("ServiceSessionTokenKey", sotpResult.serviceToken);
                data.putString("HotelRequestTokenKey", sotpResult.token);
                message.setData(data);
                if (message.getTarget() != null && !MessageUtil.INSTANCE.isMessageInUsed(message)) {
                    message.sendToTarget();
                }
                // Returns false even after the message has been delivered.
                return false;
            }
        };
        // The object returned by createSOTPResult is the one sent and returned, while the
        // callbacks above read tokens from sotpResult itself.
        HotelSOTPResult result = HotelSOTPTransferLayer.getInstance()
                .createSOTPResult(sotpResult, requestEntity, serviceCallBack);
        //发送请求
        HotelSOTPTransferLayer.getInstance()
                .sendService(result);
        // 统计
        doServiceIdStatistic(message);
        return result;
    }

    /**
     * 公共的Request，传进来的CtripBaseBean对其做包装
     * 再返回Response字段的ResponseBean
     *
     * @param paramBean 请求参数BaseBean
     */
    public static void requestCommonRequest(final CtripBusinessBean paramBean, final SyncCallBackT syncCallBackT) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 6) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 6).accessFunc(6, new Object[]{paramBean, syncCallBackT}, null);
            return;
        }
        // The tag defaults to the bean's simple class name, so a bean of class RoomListRequest is
        // tagged "RoomListRequest".
        requestCommonRequest(paramBean, syncCallBackT, paramBean.getClass().getSimpleName());
    }

    /**
     * Adapts the UI callback style to SyncCallBackT: success and failure hand the raw response
     * bean to sycnSuccess or sycnFail, and bussinessStar does nothing.
     */
    public static void requestCommonRequest(final CtripBusinessBean paramBean, final SyncCallBackT syncCallBackT,
                                            final String requestTag) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 7) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 7).accessFunc(7, new Object[]{paramBean, syncCallBackT, requestTag}, null);
            return;
        }
        //SOTP请求协议
        requestSOTPRequestWithTag(paramBean, new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult uiResult) {
                if (ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 1) != null) {
                    ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 1).accessFunc(1, new Object[]{uiResult}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult uiResult) {
                if (ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 2) != null) {
                    ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 2).accessFunc(2, new Object[]{uiResult}, this);
                    return;
                }
                //总线的Response
                if (uiResult.responseEntity != null) {
                    // When responseEntity is null, sycnSuccess is not called and the caller gets
                    // no reply for this request.
                    BusinessResponseEntity responseBean = uiResult.responseEntity;
                    syncCallBackT.sycnSuccess(responseBean.getResponseBean());
                }

            }

            @Override
            public void bussinessFail(HotelSOTPResult uiResult) {
                if (ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 3) != null) {
                    ASMUtils.getInterface("3fe0d7d1e9dcaafe0bb9fb4a3f677b59", 3).accessFunc(3, new Object[]{uiResult}, this);
                    return;
                }
                //总线的Response
                if (uiResult.responseEntity != null) {
                    // Likewise, a null responseEntity means sycnFail is never called.
                    BusinessResponseEntity responseBean = uiResult.responseEntity;
                    syncCallBackT.sycnFail(responseBean.getResponseBean());
                }

            }
        }, requestTag);
    }

    /**
     * SOTP请求 UI接受
     *
     * @param paramBean 请求Bean
     * @param uiPack    界面的UI包
     */
    public static HotelSOTPResult requestSOTPRequest(final CtripBusinessBean paramBean,
                                                     HotelServiceUICallBack uiPack) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 8) != null) {
            return (HotelSOTPResult) ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 8).accessFunc(8, new Object[]{paramBean, uiPack}, null);
        }
        // A null tag leaves the request without a name for cancelSotpRequest, which ignores empty
        // tags.
        return requestSOTPRequestWithTag(paramBean, uiPack, null);
    }

    /**
     * Shared body of the tagged and untagged UI overloads. Its service callback only returns true
     * on success and false on failure; results reach the caller through uiPack, which sendService
     * receives.
     */
    private static HotelSOTPResult requestSOTPRequestWithTag(final CtripBusinessBean paramBean,
                                                             HotelServiceUICallBack uiPack, String requestTag) {
        //创建SOTP请求结果
        HotelSOTPResult sotpResult = new HotelSOTPResult();
        sotpResult.requestTag = requestTag;
        //创建SOTP请求协议
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(paramBean);

        //修改SOTP头
        HotelServiceConfigManager.getInstance()
                .modifyRequest(requestEntity);
        saveServiceInfo(paramBean);

        //SOTP请求回调
        HotelServiceCallBack serviceCallBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
                if (ASMUtils.getInterface("b8b2a98b7810a3381393034f6174a429", 1) != null) {
                    return (boolean) ASMUtils.getInterface("b8b2a98b7810a3381393034f6174a429", 1).accessFunc(1, new Object[]{request, response}, this);
                }

                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean request, CtripBusinessBean response,
                                      SOTPClient.SOTPError errorType) {
                if (ASMUtils.getInterface("b8b2a98b7810a3381393034f6174a429", 2) != null) {
                    return (boolean) ASMUtils.getInterface("b8b2a98b7810a3381393034f6174a429", 2).accessFunc(2, new Object[]{request, response, errorType}, this);
                }

                return false;
            }
        };
        // sotpResult is replaced by what createSOTPResult returns, and that object is both sent
        // and returned.
        sotpResult = HotelSOTPTransferLayer.getInstance()
                .createSOTPResult(sotpResult, requestEntity, serviceCallBack);
        //发送请求
        WeakReference<HotelServiceUICallBack> wr = new WeakReference<HotelServiceUICallBack>(uiPack);
        HotelSOTPTransferLayer.getInstance()
                .sendService(sotpResult, wr.get());

        return sotpResult;
    }

    /**
     * Variant for an entity the caller has already built: it keeps whatever bean and cache config
     * the caller set and gets no tag. Apart from that, it follows the same steps as
     * requestSOTPRequestWithTag.
     */
    public static HotelSOTPResult requestSOTPRequest(BusinessRequestEntity requestEntity,
                                                     HotelServiceUICallBack uiPack) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 9) != null) {
            return (HotelSOTPResult) ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 9).accessFunc(9, new Object[]{requestEntity, uiPack}, null);
        }
        //创建SOTP请求结果
        HotelSOTPResult sotpResult = new HotelSOTPResult();

        //修改SOTP头
        HotelServiceConfigManager.getInstance()
                .modifyRequest(requestEntity);
        saveServiceInfo(requestEntity.getRequestBean());

        //SOTP请求回调
        HotelServiceCallBack serviceCallBack = new HotelServiceCallBack() {
            @Override
            public boolean senderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
                if (ASMUtils.getInterface("38a7e2164f3f61838e6d79a2f60370ad", 1) != null) {
                    return (boolean) ASMUtils.getInterface("38a7e2164f3f61838e6d79a2f60370ad", 1).accessFunc(1, new Object[]{request, response}, this);
                }

                return true;
            }

            @Override
            public boolean senderFail(CtripBusinessBean request, CtripBusinessBean response,
                                      SOTPClient.SOTPError errorType) {
                if (ASMUtils.getInterface("38a7e2164f3f61838e6d79a2f60370ad", 2) != null) {
                    return (boolean) ASMUtils.getInterface("38a7e2164f3f61838e6d79a2f60370ad", 2).accessFunc(2, new Object[]{request, response, errorType}, this);
                }

                return false;
            }
        };
        sotpResult = HotelSOTPTransferLayer.getInstance()
                .createSOTPResult(sotpResult, requestEntity, serviceCallBack);
        //发送请求
        WeakReference<HotelServiceUICallBack> wr = new WeakReference<HotelServiceUICallBack>(uiPack);
        HotelSOTPTransferLayer.getInstance()
                .sendService(sotpResult, wr.get());
        return sotpResult;
    }

    /**
     * Http请求
     *
     * @param requestBean Http请求
     * @param callBack    Http请求的回调
     */
    public static <M> void requestHttpRequest(CTHTTPRequest<M> requestBean, CTHTTPCallback<M> callBack) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 10) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 10).accessFunc(10, new Object[]{requestBean, callBack}, null);
            return;
        }
        // A null request is logged under the requestHttpRequest tag and is still passed on to
        // send.
        if (requestBean == null) {
            HotelLogUtil.e("requestHttpRequest", "request is null,please check your http request value.");
        }
        //发送请求
        HotelHttpTransferLayer.getInstance()
                .send(requestBean, callBack);
    }

    /**
     * 取消SOTP请求
     *
     * @param requestTag 请求的tag
     */
    public static void cancelSotpRequest(String requestTag) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 11) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 11).accessFunc(11, new Object[]{requestTag}, null);
            return;
        }
        // Null or empty tags are ignored, so requests sent without a tag cannot be cancelled here.
        if (!TextUtils.isEmpty(requestTag)) {
            HotelSOTPTransferLayer.getInstance().cancelRequest(requestTag);
        }
    }

    /**
     * Sends straight through SOTPClient, bypassing HotelSOTPTransferLayer and its result object,
     * and returns whatever string SOTPClient.sendSOTPRequest returns.
     */
    public static String sendSOTPRequest(BusinessRequestEntity requestEntity, SOTPClient.SOTPCallback callback) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 12) != null) {
            return (String) ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 12).accessFunc(12, new Object[]{requestEntity, callback}, null);
        }
        // Here the service info is saved before modifyRequest runs, the reverse of the other
        // paths.
        saveServiceInfo(requestEntity.getRequestBean());
        //修改SOTP头
        HotelServiceConfigManager.getInstance()
                .modifyRequest(requestEntity);
        return SOTPClient.getInstance().sendSOTPRequest(requestEntity, callback);
    }

    /**
     * 获取原始的response到handler
     *
     * @param bean      请求Bean
     * @param msg       接收结果的Message
     * @param requestId 请求id
     */
    public static void requestRawResponse(CtripBusinessBean bean, final Message msg, final String requestId) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 13) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 13).accessFunc(13, new Object[]{bean, msg, requestId}, null);
            return;
        }
        // The entity is modified and its service info saved here, and sendSOTPRequest then does
        // both again on the same entity before sending.
        final BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(bean);

        //修改SOTP头
        HotelServiceConfigManager.getInstance()
                .modifyRequest(requestEntity);
        saveServiceInfo(bean);

        HotelClientCommunicationUtils.sendSOTPRequest(requestEntity, new SOTPClient.SOTPCallback() {

            @Override
            public void onResponse(BusinessResponseEntity responseEntity, SOTPClient.SOTPError errorCode) {
                if (ASMUtils.getInterface("a8103318165438834572a48ec067f869", 1) != null) {
                    ASMUtils.getInterface("a8103318165438834572a48ec067f869", 1).accessFunc(1, new Object[]{responseEntity, errorCode}, this);
                    return;
                }
                // Unlike the Message path of requestSOTPRequest, the reply is sent whatever the
                // error and what keeps its sign. Only the session token key is set, taken from
                // requestEntity.getToken(), and sendToTarget is called without checking for a
                // target.
                msg.obj = responseEntity.getResponseBean();
                Bundle data = null;
                if (msg.getData() != null) {
                    data = msg.getData();
                } else {
                    data = new Bundle();
                }
                data.putString("ServiceSessionTokenKey", requestEntity.getToken());
                msg.setData(data);
                msg.sendToTarget();
            }
        });
    }

    /**
     * 保存当前发送协议的信息，统一异常处理
     *
     * @param bean 请求Bean
     */
    private static void saveServiceInfo(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 14) != null) {
            ASMUtils.getInterface("295e84a709293ea629ec419088bb2350", 14).accessFunc(14, new Object[]{bean}, null);
            return;
        }
        // Nothing is recorded in a product build, for a null bean, or when the bean has no real
        // service code.
        if (HotelUtils.isProductAPK() || bean == null || TextUtils.isEmpty(bean.getRealServiceCode())) {
            return;
        }

        // For example, a bean with real service code 12345 and class HotelDetailRequest stores
        // 12345 -> HotelDetailRequest, and a later bean with the same code overwrites that entry.
        sSendServiceInfos.put(bean.getRealServiceCode(), bean.getClass()
                .getSimpleName());
    }

}
