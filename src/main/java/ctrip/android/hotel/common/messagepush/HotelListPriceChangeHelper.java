/*
 * Refreshes list prices for hotels in response to a push message. findPriceChangeHotels matches
 * the pipe-separated hotel ids in the message against the loaded list and builds one
 * HotelIdSearchSetting per match, holding the current price as the original price.
 * sendListPriceChangeService and sendBatchPriceService send that list as a price request built by
 * HotelListPriceSender from the cache bean. Replies go back through HotelListPriceSender and are
 * then signalled to the caller's Handler with PRICE_CHANGE_MESSAGE or PRICE_BATCH_MESSAGE. Each
 * method first asks ASMUtils for a handler under its key and index, and when one is returned the
 * call is delegated to it and the method body is skipped.
 */
package ctrip.android.hotel.common.messagepush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.hotel.HotelListPriceSender;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表价格变化推送
 */
public class HotelListPriceChangeHelper {
    /**
     * Only findPriceChangeHotels reads this; with the no-arg constructor it stays null, and that
     * method then returns an empty list.
     */
    private HotelServerPushMessage pushMessage;
    /**
     * Message.what values sent to the caller's Handler, so its handleMessage must check for these
     * exact numbers.
     */
    public static final int PRICE_CHANGE_MESSAGE = 84;
    public static final int PRICE_BATCH_MESSAGE = 6229;

    public HotelListPriceChangeHelper(HotelServerPushMessage message) {
        pushMessage = message;
    }

    /**
     * For callers that only send price requests and never call findPriceChangeHotels.
     */
    public HotelListPriceChangeHelper() {
    }

    /**
     * 根据推送消息中的酒店id 找出列表中价格变化的酒店
     *
     * @return 返回price 服务的搜索条件
     */
    public ArrayList<HotelIdSearchSetting> findPriceChangeHotels(ArrayList<WiseHotelInfoViewModel> hotels) {
        // When a handler is returned for this key and index, its result is returned and the
        // matching below does not run.
        if (ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 1) != null) {
            return (ArrayList<HotelIdSearchSetting>) ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 1).accessFunc(1, new Object[]{hotels}, this);
        }

        ArrayList<HotelIdSearchSetting> priceChangeHotels = new ArrayList<>();
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.messageData)) {
            // The bar must be escaped because split takes a regex, where a bare | is an empty
            // alternation that would split between every character.
            String[] hotelIds = pushMessage.messageData.split("\\|");
            if (hotelIds != null && hotelIds.length > 0) {
                // Message ids form the outer loop, so the result follows message order: for
                // "12|34" against a list holding 34 then 12, the result is the setting for 12
                // followed by the one for 34. A repeated id gives one setting per repetition, and
                // hotels must be non-null when the message carries data.
                for (String id : hotelIds) {
                    for (WiseHotelInfoViewModel model : hotels) {
                        // The id text is turned into an int before comparing it with hotelID; an
                        // id that matches no loaded hotel adds nothing.
                        if (StringUtil.toInt(id) == model.hotelBasicInfo.hotelID) {
                            HotelIdSearchSetting idSearchSetting = new HotelIdSearchSetting();
                            idSearchSetting.hotelId = model.hotelBasicInfo.hotelID;
                            idSearchSetting.cityID = model.hotelBasicInfo.cityID;
                            // A hotel with no avgPrice leaves originalPrice at its default, and
                            // with no priceSummary leaves originalPriceSummary unset.
                            if (model.avgPrice != null) {
                                idSearchSetting.originalPrice = model.avgPrice.price;
                            }
                            idSearchSetting.hotelDataType = model.hotelBasicInfo.hotelDataType;
                            if (model.priceSummary != null) {
                                idSearchSetting.originalPriceSummary = model.priceSummary;
                            }
                            priceChangeHotels.add(idSearchSetting);
                        }
                    }
                }
            }
        }
        return priceChangeHotels;
    }

    /**
     * 列表价格变化 发起价格服务
     */
    public void sendListPriceChangeService(Context activity, final HotelListCacheBean cacheBean, ArrayList<HotelIdSearchSetting> priceChangeHotels, final Handler handler) {
        if (ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 2) != null) {
            ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 2).accessFunc(2, new Object[]{activity, cacheBean, priceChangeHotels, handler}, this);
            return;
        }

        // The request needs a CtripBaseActivity both for the finishing checks in the callbacks and
        // as the last argument of requestSOTPRequest; any other Context returns without sending.
        if (activity == null) {
            return;
        }
        CtripBaseActivity ctripActivity = null;
        if (activity instanceof CtripBaseActivity) {
            ctripActivity = (CtripBaseActivity) activity;
        }
        if (ctripActivity == null) {
            return;
        }

        HotelLogUtil.e("bxy", "send price service beign 0");
        // An empty or null list means nothing is sent. A request is also sent only after a
        // previous list search has succeeded, that is, when cacheBean.lastSuccessRequest is set.
        if (priceChangeHotels != null && priceChangeHotels.size() > 0) {
            HotelLogUtil.e("bxy", "send price service beign 1");
            // 准备发起价格服务
            if (null != cacheBean.lastSuccessRequest) {
                HotelListSearchV2Request priceServiceRequest = HotelListPriceSender.sendHotelListPriceService(cacheBean, priceChangeHotels);
                HotelLogUtil.e("bxy", "send price service beign 2");
                // A final copy of the activity, so the anonymous callback can capture it.
                final CtripBaseActivity finalCtripActivity = ctripActivity;
                HotelClientCommunicationUtils.requestSOTPRequest(priceServiceRequest, new HotelServiceUICallBack() {
                    @Override
                    public void bussinessStar(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 1) != null) {
                            ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 1).accessFunc(1, new Object[]{ctsotpResult}, this);
                            return;
                        }

                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 2) != null) {
                            ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 2).accessFunc(2, new Object[]{ctsotpResult}, this);
                            return;
                        }


                        // Replies that come back after the activity has started finishing are
                        // dropped, so neither the cache bean nor the handler is updated.
                        if (null == finalCtripActivity || finalCtripActivity.isFinishing()) {
                            return;
                        }
                        HotelListPriceSender.getInstance().
                                handleListPriceSuccess(cacheBean, ctsotpResult);
                        // The price data has already been written through HotelListPriceSender, so
                        // the message carries only its what code and the receiver reads prices
                        // from the cache bean.
                        Message msg = Message.obtain();
                        msg.what = PRICE_CHANGE_MESSAGE;
                        handler.sendMessage(msg);
                        HotelLogUtil.e("bxy", "send price service message sendListPriceChangeService successful.");

                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 3) != null) {
                            ASMUtils.getInterface("2a6759b56fb034d1f1dc8845c945e7a9", 3).accessFunc(3, new Object[]{ctsotpResult}, this);
                            return;
                        }


                        // A failure is passed to HotelListPriceSender only while the activity is
                        // alive, and unlike the batch variant no message is sent to the handler.
                        if (null != finalCtripActivity && !finalCtripActivity.isFinishing()) {
                            HotelListPriceSender.getInstance().
                                    handleListPriceFail(cacheBean, ctsotpResult);
                        }

                    }

                }, ctripActivity);

            }
        }
    }


    /**
     * 批量刷新价格服务，返回请求的token
     */
    public String sendBatchPriceService(Context activity, final HotelListCacheBean cacheBean, ArrayList<HotelIdSearchSetting> priceChangeHotels, final Handler handler) {
        if (ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 3) != null) {
            return (String) ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 3).accessFunc(3, new Object[]{activity, cacheBean, priceChangeHotels, handler}, this);
        }

        // Every path that sends nothing returns an empty string, so a caller can tell a sent
        // request by a non-empty token.
        if (activity == null) {
            return "";
        }
        CtripBaseActivity ctripActivity = null;
        if (activity instanceof CtripBaseActivity) {
            ctripActivity = (CtripBaseActivity) activity;
        }
        if (ctripActivity == null) {
            return "";
        }

        if (priceChangeHotels != null && priceChangeHotels.size() > 0) {
            // 准备发起价格服务
            if (null != cacheBean.lastSuccessRequest) {
                HotelLogUtil.e("bxy", "send price service beign");
                HotelListSearchV2Request priceServiceRequest = HotelListPriceSender.sendHotelListPriceService(cacheBean, priceChangeHotels);
                HotelLogUtil.e("bxy", "send price service end");
                final CtripBaseActivity finalCtripActivity = ctripActivity;
                // The token comes from the handle that requestSOTPRequest returns as soon as the
                // request is sent, not from the reply.
                return HotelClientCommunicationUtils.requestSOTPRequest(priceServiceRequest, new HotelServiceUICallBack() {
                    @Override
                    public void bussinessStar(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 1) != null) {
                            ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 1).accessFunc(1, new Object[]{ctsotpResult}, this);
                            return;
                        }

                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 2) != null) {
                            ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 2).accessFunc(2, new Object[]{ctsotpResult}, this);
                            return;
                        }


                        // On success the cache is updated and PRICE_BATCH_MESSAGE is sent only
                        // while the activity is not finishing.
                        if (null == finalCtripActivity || finalCtripActivity.isFinishing()) {
                            return;
                        }
                        HotelListPriceSender.getInstance().
                                handleListPriceSuccess(cacheBean, ctsotpResult);

                        // The handler receives this code for both success and failure, so it
                        // cannot tell the outcome from the message alone.
                        handler.sendEmptyMessage(PRICE_BATCH_MESSAGE);
                        HotelLogUtil.e("bxy", "success send price change message " + PRICE_BATCH_MESSAGE);
                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult ctsotpResult) {
                        if (ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 3) != null) {
                            ASMUtils.getInterface("d9bc166c582b9754dfd3258be4733964", 3).accessFunc(3, new Object[]{ctsotpResult}, this);
                            return;
                        }

                        // Unlike success, this path runs whether or not the activity is finishing.
                        // It records the failure, resets the batch refresh policy on the cache
                        // bean and then notifies the handler.
                        HotelListPriceSender.getInstance().
                                handleListPriceFail(cacheBean, ctsotpResult);
                        //清空批量刷新策略
                        cacheBean.clearBatchRefreshPolicy();
                        // finalCtripActivity was taken after the null check above, so this test
                        // always passes and every failure sends PRICE_BATCH_MESSAGE.
                        if (null != finalCtripActivity) {
                            handler.sendEmptyMessage(PRICE_BATCH_MESSAGE);
                            HotelLogUtil.e("bxy", "fail send price change message " + PRICE_BATCH_MESSAGE);
                        }
                    }
                }, ctripActivity).token;
            }

        }
        // Reached when the hotel list is empty or no earlier search succeeded.
        return "";
    }


    public void logMetric(int result, int observers, final String method) {
        if (ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 4) != null) {
            ASMUtils.getInterface("aee535249cc74fa10dceda051a4127ff", 4).accessFunc(4, new Object[]{result, observers, method}, this);
            return;
        }

        Map<String, String> tags = new HashMap<>(1);
        tags.put("result", String.valueOf(result));
        tags.put("observers", String.valueOf(observers));
        tags.put("method", method);
        Double.valueOf(StringUtil.toDouble(String.valueOf(observers)));
    }
}
