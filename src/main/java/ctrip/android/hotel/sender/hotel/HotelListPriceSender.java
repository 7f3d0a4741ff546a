/*
 * Refreshes the prices of hotels already shown in a cached hotel list and merges the results back
 * into that list. sendHotelListPriceService clones the cache bean's last successful search
 * request, sets a domestic or overseas service code and limits it to the given hotel ids, then
 * returns it without sending it. handleListPriceSuccess drops responses to an older batch, rotates
 * the batch refresh policy, copies each returned hotel's prices and related fields onto the cached
 * view models with the same hotel id, and logs a metric when any price differs.
 * handleListPriceFail clears the batch refresh policy after a failed batch request. Each method
 * first checks ASMUtils for a handler and, when one exists, delegates the call to it.
 */
package ctrip.android.hotel.sender.hotel;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.CloneUtil;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeHelper;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.PriceInfoEntity;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotelListPriceSender {

    /**
     * Created lazily by getInstance on first use and returned to every later caller.
     */
    private static HotelListPriceSender instance;


    private HotelListPriceSender() {
    }

    public static HotelListPriceSender getInstance() {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 1) != null) {
            return (HotelListPriceSender) ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelListPriceSender();
        }
        return instance;
    }

    public static HotelListSearchV2Request sendHotelListPriceService(HotelListCacheBean hotelListCacheBean, ArrayList<HotelIdSearchSetting> searchHotelIdList) {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 2) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 2).accessFunc(2, new Object[]{hotelListCacheBean, searchHotelIdList}, null);
        }
        // The request is rebuilt from the bean's last successful search, so the price refresh
        // keeps that search's conditions and changes only the service code and the hotel id list.
        HotelListSearchV2Request request = CloneUtil.cloneHotelListSearchV2Request(hotelListCacheBean.lastSuccessRequest);
        // When the clone comes back null, null is returned and no service code or hotel ids are
        // set.
        if (request == null) {
            return request;
        }
        // The domestic code is set first and is replaced by the overseas code only when the cache
        // bean reports an overseas list.
        request.setRealServiceCode("17100103");
        if (hotelListCacheBean.isOverseasHotel()) {
            request.setRealServiceCode("15100103");
        }
        // Replacing the id list narrows the query to the hotels the caller passed in.
        request.hotelListSearchSetting.searchHotelIdList = searchHotelIdList;
        return request;
    }


    public void handleListPriceSuccess(HotelListCacheBean hotelListCacheBean, HotelSOTPResult hotelSOTPResult) {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 3) != null) {
            ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 3).accessFunc(3, new Object[]{hotelListCacheBean, hotelSOTPResult}, this);
            return;
        }
        // Responses with no bean, or with a bean of another type, are ignored and leave the cache
        // bean untouched.
        if (hotelSOTPResult == null || hotelSOTPResult.responseEntity == null
                || hotelSOTPResult.responseEntity.getResponseBean() == null
                || !(hotelSOTPResult.responseEntity.getResponseBean() instanceof HotelListSearchV2Response)) return;

        String currentSessionId = hotelListCacheBean.getSessionId();
        HotelListSearchV2Response response = (HotelListSearchV2Response) hotelSOTPResult.responseEntity.getResponseBean();
        HotelListSearchV2Request request = (HotelListSearchV2Request) hotelSOTPResult.requestEntity.getRequestBean();

        if (response == null) return;

        // A batch request carries the session id it was sent under as its batch id; single
        // refreshes send none and are not checked.
        if (!StringUtil.isEmpty(request.batchRefreshRequest.batchID)
                && !StringUtil.equalsIgnoreCase(request.batchRefreshRequest.batchID, currentSessionId)) {
            //这个是过期数据直接过滤掉
            return;
        }

        // The trace id of the latest accepted response is stored on the cache bean, overwriting
        // the previous one.
        hotelListCacheBean.setServiceTraceLogId(response.head.traceId);

        ArrayList<HotelInformation> hotelInformationList = response.hotelInfoList;

        // Only batch requests, those with a sequence number above zero, rotate the policy: the old
        // next policy becomes the previous one and the response's policy becomes the new next. For
        // example, if batch 1 returns policy A and batch 2 returns policy B, the bean ends with
        // pre = A and next = B.
        if (request.batchRefreshRequest.batchSeqNo > 0) {
            hotelListCacheBean.preHotelBatchRefreshPolicy = hotelListCacheBean.nextHotelBatchRefreshPolicy;
            hotelListCacheBean.nextHotelBatchRefreshPolicy = response.batchRefreshPolicy;
            HotelLogUtil.e("bxy", "batchServiceSeqNo is " +hotelListCacheBean.batchServiceSeqNo + ", allBatchTime = " +
                    response.batchRefreshPolicy.allBatchTime  + " nextBatchTime = " + response.batchRefreshPolicy.nextBatchTime);
        }

        // 价格有没有变化，用于metric的计数
        boolean hasPriceChanged = false;

        // 遍历返回的价格信息
        for (HotelInformation hotelInformation : hotelInformationList) {
            // Each returned hotel is checked against every cached view model. Once hasPriceChanged
            // becomes true it stays true, and the comparison is skipped for all remaining pairs.
            for (WiseHotelInfoViewModel hotelInfoViewModel : hotelListCacheBean.hotelList) {
                if (!hasPriceChanged) {
                    hasPriceChanged = hasPriceChanged(hotelInformation, hotelInfoViewModel);
                }
                // Prices are copied only when the hotel ids match. If the list holds several view
                // models with the same id, each of them is updated.
                if (hotelInfoViewModel.hotelBasicInfo.hotelID == hotelInformation.hotelBasicInfo.hotelID) {
                    // 匹配酒店id完成价格赋值
                    applyPriceInfo(hotelInformation, hotelInfoViewModel);
                }
            }
        }

        if (hasPriceChanged) {
            // The metric is logged at most once per response. Its name falls back to "default"
            // when the bean's logMetricName is null or empty.
            new HotelListPriceChangeHelper().logMetric(2, 1,
                    !TextUtils.isEmpty(hotelListCacheBean.logMetricName) ? hotelListCacheBean.logMetricName : "default");
        }

        // Unless the response asks to show the no-result recommendation module, the cached
        // multi-night recommendation response and its hotel id are reset.
        if (!response.showRecomNoResultModel) {
            hotelListCacheBean.mulitNightrecommendRoomListResponse = null;
            hotelListCacheBean.recomNoResultHotelID = 0;
        }
    }

    public void handleListPriceFail(HotelListCacheBean hotelListCacheBean, HotelSOTPResult hotelSOTPResult) {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 4) != null) {
            ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 4).accessFunc(4, new Object[]{hotelListCacheBean, hotelSOTPResult}, this);
            return;
        }
        // Results without a request bean of the expected type are ignored.
        if (hotelSOTPResult == null || hotelSOTPResult.requestEntity == null || hotelSOTPResult.requestEntity.getRequestBean() == null ||
                !(hotelSOTPResult.requestEntity.getRequestBean() instanceof HotelListSearchV2Request)) return;

        HotelListSearchV2Request request = (HotelListSearchV2Request) hotelSOTPResult.requestEntity.getRequestBean();

        // Only a failed batch request clears the bean's batch refresh policy; a failed single
        // refresh leaves the bean unchanged.
        if (hotelListCacheBean != null && request.batchRefreshRequest.batchSeqNo > 0) {
            hotelListCacheBean.clearBatchRefreshPolicy();

        }
        // The sequence number is logged for every failure and is 0 for a non-batch request.
        HotelLogUtil.e("bxy", "失败啦 " + request.batchRefreshRequest.batchSeqNo);
    }

    /**
     * 判断酒店的价格有没有变化
     */
    private static boolean hasPriceChanged(HotelInformation information, WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 5) != null) {
            return (Boolean) ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 5).accessFunc(5, new Object[]{information, hotelInfoViewModel}, null);
        }
        // Only the average price (type 4) and the starting price (type 6) are compared, each
        // against the matching stored price on the view model. The first difference returns true;
        // for example, a stored average of 300 and a returned 280 gives true. Entries that are
        // null or lack basic info, types for which the view model holds no price, and all other
        // types are skipped, so a null or empty list gives false.
        if (information.priceInfoList != null && information.priceInfoList.size() > 0) {
            for (PriceInfoEntity priceInfo : information.priceInfoList) {
                if (priceInfo != null) {
                    switch (priceInfo.priceType) {
                        case 4:
                            HotelTinyPrice avgPrice = hotelInfoViewModel.avgPrice;
                            if (priceInfo.priceBasicInfo != null && avgPrice != null) {
                                if (avgPrice.price.priceValue != priceInfo.priceBasicInfo.price.priceValue) {
                                    return true;
                                }
                            }
                            break;
                        case 6:
                            HotelTinyPrice severalPrice = hotelInfoViewModel.severalPrice;
                            if (priceInfo.priceBasicInfo != null && severalPrice != null) {
                                if (severalPrice.price.priceValue != priceInfo.priceBasicInfo.price.priceValue) {
                                    return true;
                                }
                            }
                            break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 批量刷价服务返回的酒店信息赋值到列表的酒店Viewmodel
     */
    private static void applyPriceInfo(HotelInformation hotelInformation, WiseHotelInfoViewModel hotelInfoViewModel) {
        // When the hotel has no price list, only isHotelNoPriceList is set to true, and every
        // other field keeps its earlier value. Otherwise prices, the status bit, trace data and
        // other details are copied, and tags and prepay data are copied too when
        // isReplaceTagEnabled allows it.
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 6) != null) {
            ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 6).accessFunc(6, new Object[]{hotelInformation, hotelInfoViewModel}, null);
            return;
        }
        // 酒店价格列表
        if (hotelInformation.priceInfoList != null && hotelInformation.priceInfoList.size() > 0) {
            // 该酒店有价格数据
            hotelInfoViewModel.isHotelNoPriceList = false;

            // 该从priceInfoList中筛选提取的价格
            for (PriceInfoEntity price : hotelInformation.priceInfoList) {

                // Null entries are skipped. If the list holds two entries of the same type, the
                // later one overwrites the earlier, and types other than 2, 3, 4 and 6 are
                // ignored.
                if (price == null)
                    continue;

                switch (price.priceType) {
                    case 4:
                        // 平均价格
                        hotelInfoViewModel.avgPrice = price.priceBasicInfo;
                        // The display string becomes "0" when the value is zero or negative,
                        // instead of the formatted price. A null priceBasicInfo leaves the earlier
                        // display string in place.
                        if (hotelInfoViewModel.avgPrice != null) {
                            hotelInfoViewModel.avgPriceValueForDisplay =
                                    hotelInfoViewModel.avgPrice.price.priceValue > 0 ? hotelInfoViewModel.avgPrice.price.getPriceValueForDisplay() : "0";
                        }
                        break;
                    case 6:
                        // 起价
                        hotelInfoViewModel.severalPrice = price.priceBasicInfo;
                        if (hotelInfoViewModel.severalPrice != null) {
                            hotelInfoViewModel.severalPriceValueForDisplay =
                                    hotelInfoViewModel.severalPrice.price.priceValue > 0 ? hotelInfoViewModel.severalPrice.price.getPriceValueForDisplay() : "0";
                        }
                        break;
                    case 2:
                        // 原价
                        hotelInfoViewModel.orignalPrice = price.priceBasicInfo;
                        break;
                    case 3:
                        // 成本价
                        hotelInfoViewModel.costPrice = price.priceBasicInfo;
                        if (hotelInfoViewModel.costPrice != null) {
                            // Unlike the average and starting prices, the cost price display
                            // string is formatted without a positive-value check.
                            hotelInfoViewModel.costPriceValueForDisplay = hotelInfoViewModel.costPrice.price.getPriceValueForDisplay();
                        }
                        break;
                    default:
                        break;
                }

            }

            // 同步状态位第5位
            if ((hotelInformation.hotelStatusBitMap & (1 << 5)) == (1 << 5)) {
                // Only bit 5 of the view model's status bitmap follows the response, and the other
                // bits stay as they are. For example, a view model value of 0b000001 and a
                // response value of 0b100000 give 0b100001, while a response value of 0 gives
                // 0b000001.
                hotelInfoViewModel.hotelStatusBitMap = hotelInfoViewModel.hotelStatusBitMap | (1 << 5);
            } else {
                hotelInfoViewModel.hotelStatusBitMap = hotelInfoViewModel.hotelStatusBitMap & (~(1 << 5));
            }

            //底层算法的traceinfo
            hotelInfoViewModel.minPriceRoomTraceInfo2 = hotelInformation.minPriceTraceInfo2;
            hotelInfoViewModel.HotelPreLoadAlgorithmName = hotelInformation.algorithmName;
            hotelInfoViewModel.priceSummary = hotelInformation.priceSummary;

            hotelInfoViewModel.minPriceRoomTraceInfo = hotelInformation.minPriceRoomTraceInfo;

            // The current time is recorded as the moment the normal prices were last applied to
            // this view model.
            hotelInfoViewModel.lastNormalPriceUpdateTime = System.currentTimeMillis();
            hotelInfoViewModel.hotelActiveInfoModel.roomID = hotelInformation.hotelActiveInfo.roomID;
            hotelInfoViewModel.cashBackAmount = hotelInformation.cashBackAmount;
            hotelInfoViewModel.hotelStartingPriceDescription = hotelInformation.hotelStartingPriceDescription;
            hotelInfoViewModel.baseRoomName = hotelInformation.baseRoomName;

            // Tags, prepay amount and tag trace info are refreshed only when the stored switch is
            // on. Otherwise the view model keeps its earlier values for all three.
            if (isReplaceTagEnabled()) {
                hotelInfoViewModel.setHotelTagList(hotelInformation.hotelTagList, hotelInformation.cashBackAmount, true);
                // A missing or non-positive prepay amount leaves the reduce-price view model as it
                // was. A positive one is stored with the currency fixed to "RMB".
                if (hotelInformation.prePayAmount != null && hotelInformation.prePayAmount.priceValue > 0) {
                    hotelInfoViewModel.reducePriceViewModel.price = hotelInformation.prePayAmount;
                    hotelInfoViewModel.reducePriceViewModel.currency = "RMB";
                }


                // 小tag透传
                hotelInfoViewModel.listTagTraceInfo = hotelInformation.listTagTraceInfo;
            }

            // The coupon detail is copied whenever the hotel has prices, whatever the tag switch
            // says.
            hotelInfoViewModel.couponDetail = hotelInformation.couponDetail;

        } else {
            // 该酒店无价格数据
            hotelInfoViewModel.isHotelNoPriceList = true;
        }
    }

    /**
     * 是否可以用SOTP HotelList结果的业务Tag刷新
     */
    private static boolean isReplaceTagEnabled() {
        if (ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 7) != null) {
            return (Boolean) ASMUtils.getInterface("6935fb20931610a66a9322b9b954091b", 7).accessFunc(7, new Object[0], null);
        }
        // The switch is read from a stored remark with id 160701, which is parsed as JSON. It is
        // on only when its replaceTag value equals "T", ignoring case; a missing key defaults to
        // "F".
        try {
            String remarkStr = HotelDBUtils.getRemarkSpecialOfferByID(160701);
            JSONObject jsonObject = new JSONObject(remarkStr);
            return "T".equalsIgnoreCase(jsonObject.optString("replaceTag", "F"));
        } catch (Exception e) {

        }
        // Any failure while reading or parsing the remark, such as text that is not valid JSON, is
        // swallowed and treated as off.
        return false;
    }

}
