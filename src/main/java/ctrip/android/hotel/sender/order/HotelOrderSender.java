/*
 * Builds and sends hotel order service requests: creating a domestic order, checking a room before
 * booking, filling an order cache bean from a link URI, fetching payment info and cancelling an
 * order. Each sender method follows the same sequence. A CheckValueInterface validates inputs and
 * appends failure text to a StringBuilder, and checkValueAndGetSenderResul turns that into a
 * SenderResultModel. Only when isCanSender() is true is a request built, wrapped in a
 * BusinessRequestEntity and passed to senderService with a SenderCallBack. Success callbacks read
 * the response at subTaskIndex and write results back into the cache bean the caller passed in, so
 * callers read outcomes from that bean and from the returned model.
 */
package ctrip.android.hotel.sender.order;

import android.net.Uri;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelRequest;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonDownloader;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderSender extends BaseHotelOrderSender {

    /**
     * Single shared sender, created lazily by getInstance; the private constructor leaves
     * getInstance as the only way to obtain one.
     */
    private static HotelOrderSender instance;

    private HotelOrderSender() {
    }

    public static HotelOrderSender getInstance() {
        // Only the first call creates the object; every later call returns that same instance.
        if (instance == null) {
            instance = new HotelOrderSender();
        }
        return instance;
    }

    /**
     * 下境内单
     *
     * @param cacheBean
     * @return
     */
    public SenderResultModel sendMakeHotelOrder(final HotelOrderCacheBean cacheBean) {
        // 承接实体
        final HotelOrderCacheBean bean;
        // Held in a final local so the anonymous validator and callback below can capture it.
        bean = cacheBean;
        // 验证参数
        Sender.CheckValueInterface cvi = new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String TAG, StringBuilder strCantSenderTips) {
                //验证 前置条件
                boolean b = false;
                // The first four checks are chained, so only the first missing piece among
                // selectRoomModel, roomBasicInfo, roomPriceList and the two dates is reported, and
                // b stays false. Once all of those exist, the else branch runs three independent
                // checks, so several messages can pile up. For example, roomQuantity 0 together
                // with an empty contactPhone appends two messages and returns false.
                if (bean.selectRoomModel == null)
                    strCantSenderTips.append("cacheBean.selectRoomModel can't be null!");
                else if (bean.selectRoomModel.roomBasicInfo == null)
                    strCantSenderTips.append("cacheBean.selectRoomModel.roomBasicInfo can't be null!");
                else if (bean.roomPriceList == null || bean.roomPriceList.size() <= 0)
                    strCantSenderTips.append("cacheBean.roomPriceList can't be null!");
                else if (bean.checkInDate == null || bean.checkOutDate == null)
                    strCantSenderTips.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
                else {
                    if (bean.roomQuantity <= 0) {
                        strCantSenderTips.append("cacheBean.roomQuantity can't be 0!");
                    }
                    if (bean.passengesNameList == null || bean.passengesNameList.size() <= 0) {
                        strCantSenderTips.append("cacheBean.passengesNameList can't be Empty!");
                    }
                    // Only contactPhone is tested here, though the message text also names
                    // contactName.
                    if (StringUtil.emptyOrNull(bean.contactPhone)) {
                        strCantSenderTips.append("contactName or contactPhone can't be Empty!");
                    }
                    // Whether the request may be sent is decided by whether any of the three
                    // checks above appended text.
                    if (strCantSenderTips.length() > 0) {
                        return false;
                    }
                    return true;
                }
                // Reached only when one of the chained checks failed, so this is always false.
                return b;
            }
        };
        String subtag = "sendMakeHotelOrder";
        SenderResultModel senderResultModel = null;
        //验证参数 获取 resultModel
        senderResultModel = this.checkValueAndGetSenderResul(cvi, subtag);
        //发送服务
        if (senderResultModel.isCanSender()) {
            // The room info model is built from the bean first, then passed to
            // setLastArriveTimeAndHourSpan together with the selected guarantee information, and
            // only after that used to build the create request.
            OutlandRoomInfoModel roomInfoModel = HotelOrderSenderProtcol.buildOutlandRoomInfoModel(bean);
            HotelOrderBusinessSender.setLastArriveTimeAndHourSpan(roomInfoModel, bean.listOfExpensesModel.selectGuranteeInformation);
            HotelOrderCreateRequest request = HotelOrderSenderProtcol.buildHotelOrderCreateRequest(bean, roomInfoModel, false);
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int subTaskIndex) {
                    // Reads the response belonging to this sub-task; the cast assumes the create
                    // request was the one sent at subTaskIndex.
                    HotelOrderCreateResponse loadedResponse = (HotelOrderCreateResponse) senderTask.getResponseEntityArr()[subTaskIndex].getResponseBean();
                    // The contact list fetch is started before the order response is handled.
                    getPersonData(senderTask, subTaskIndex);
                    HotelOrderSenderProtcol.refreshVendorMenberInfo(loadedResponse);
                    // The callback reports success or failure according to what
                    // handleHotelOrderResponse decides from the response and the bean.
                    return HotelOrderSenderProtcol.handleHotelOrderResponse(loadedResponse, bean);
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int subTaskIndex) {
                    // A failed call returns false and leaves the bean untouched.
                    return false;
                }
            };
            this.senderService(senderResultModel, callBack, entity);
        }
        return senderResultModel;
    }

    /**
     * 会员登录且本地没有联系人时拉取联系人
     *
     * @param senderTask
     * @param subTaskIndex
     */
    final void getPersonData(final SenderTask senderTask, final int subTaskIndex) {
        // Fetches contacts only when the user is a logged-in member and the session's cached
        // person list is empty; in every other case this does nothing.
        ArrayList list = SessionCache.getInstance().getPersonList();
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            if (list.isEmpty()) {
                // Reuses the same task and sub-task index as the order call, with fixed arguments
                // false and 0L.
                PersonDownloader.getInstance().sendGetPersinDataByOrderPage(
                        senderTask, subTaskIndex, false, 0L);
            }
        }
    }

    /**
     * 预定前校验
     *
     * @param cacheBean
     * @param roomModel
     * @param roomQuantity
     * @return
     */
    public SenderResultModel sendRoomBookingCheck(final HotelOrderCacheBean cacheBean, final HotelRoomInfoViewModel roomModel, final int roomQuantity) {
        // 承接实体
        final HotelOrderCacheBean bean = cacheBean;
        // 参数验证
        Sender.CheckValueInterface cvi = new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String TAG, StringBuilder strCantSenderTips) {
                //验证 前置条件
                boolean b = false;
                // All checks are chained, so only the first failure is reported, and b becomes
                // true only when every check passes. The quantity comes from the roomQuantity
                // parameter, not from the bean.
                if (roomModel == null)
                    strCantSenderTips.append("roomModel can't be null!");
                else if (roomModel.roomBasicInfo == null)
                    strCantSenderTips.append("roomModel.roomBasicInfo can't be null!");
                else if (roomQuantity <= 0)
                    strCantSenderTips.append("roomQuantity can't be <= 0!");
                else if (bean.checkInDate == null || bean.checkOutDate == null)
                    strCantSenderTips.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
                else {
                    b = true;
                }
                return b;
            }
        };
        String subTag = "sendRoomBookingCheck";
        SenderResultModel senderResultModel = null;
        //验证参数 获取 resultModel
        senderResultModel = this.checkValueAndGetSenderResul(cvi, subTag);
        //发送服务
        if (senderResultModel.isCanSender()) {
            HotelBookCheckRequest request = HotelOrderSenderProtcol.buildHotelBookCheckRequest(bean, roomModel, roomQuantity);
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int subTaskIndex) {
                    HotelBookCheckResponse loadedResponse = (HotelBookCheckResponse) senderTask.getResponseEntityArr()[subTaskIndex].getResponseBean();
                    // Copies the check result into the bean; success returns true whatever the
                    // response contains.
                    HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(bean, loadedResponse);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int subTaskIndex) {
                    return false;
                }
            };

            this.senderService(senderResultModel, callBack, entity);
        }
        return senderResultModel;
    }

    /**
     * 从uri中获取参数
     *
     * @param orderUri
     * @return
     */
    public SenderResultModel sendGetHotelOrderFromUrl(final BaseHotelOrderCacheBean baseCacheBean, final Uri orderUri, final boolean isOverseaHotel) {
        // 承接实体
        final HotelOrderCacheBean bean = (HotelOrderCacheBean) baseCacheBean;
        //uri拆解
        HashMap<String, String> paraMap = CtripURLUtil.getValueMap(orderUri);
        // 酒店ID
        int hotelId = StringUtil.toInt(paraMap.get("c1"));
        // Negative values from StringUtil.toInt are clamped to 0; for example, c1 = "-5" gives
        // hotelID 0. The same clamp is applied to the city and room IDs.
        bean.hotelID = hotelId < 0 ? 0 : hotelId;
        // 酒店名称
        bean.hotelName = paraMap.get("c2");
        // 城市ID
        int cityId = StringUtil.toInt(paraMap.get("c3"));
        bean.cityID = cityId < 0 ? 0 : cityId;
        // 城市名称
        bean.cityName = paraMap.get("c4");
        // 房型ID
        int toomId = StringUtil.toInt(paraMap.get("c5"));
        // Writes into bean.selectRoomModel.roomBasicInfo without a null check, so the bean must
        // already hold both objects.
        bean.selectRoomModel.roomBasicInfo.roomID = toomId < 0 ? 0 : toomId;
        // 房型名称
        bean.selectRoomModel.roomBasicInfo.roomNameForShow = paraMap.get("c6");
        // 入住时间
        bean.checkInDate = paraMap.get("c7");
        // 离店时间
        bean.checkOutDate = paraMap.get("c8");
        // 房间数量
        int roomQuantity = StringUtil.toInt(paraMap.get("c9"));
        // The quantity is forced to at least 1, so 0 or a negative value becomes 1. This clamped
        // value is also the one passed to the booking check.
        roomQuantity = roomQuantity < 1 ? 1 : roomQuantity;
        bean.roomQuantity = roomQuantity;
        // 付费方式
        int payTypeNo = StringUtil.toInt(paraMap.get("c10"));
        HotelPayTypeEnum payType = HotelPayTypeEnum.NULL;
        // Any code outside 0..1 is reset to 0 and so maps to PP; the branch below then sets PP
        // again. For example, c10 = 5 gives PP, 0 gives PP and 1 gives FG.
        if (payTypeNo < 0 || payTypeNo > 1) {
            payTypeNo = 0;
            payType = HotelPayTypeEnum.PP;
        }
        if (0 == payTypeNo) {
            payType = HotelPayTypeEnum.PP;
        } else if (1 == payTypeNo) {
            payType = HotelPayTypeEnum.FG;
        }
        bean.payEType = payType;
        // 付款子类型
        if (1 == payTypeNo) bean.subPayType = 0;
        else {
            // For FG (code 1) the sub type is forced to 0. Otherwise c11 outside 1..3 falls back
            // to 1; for example, 7 becomes 1 and 2 stays 2.
            int subPayType = StringUtil.toInt(paraMap.get("c11"));
            bean.subPayType = (subPayType < 1 || subPayType > 3) ? 1 : subPayType;
        }
        // Mirrors the pay type and sub type into the room basic info so the room model sent to the
        // booking check carries the same values as the bean.
        bean.selectRoomModel.roomBasicInfo.payEType = bean.payEType;
        bean.selectRoomModel.roomBasicInfo.subPayType = bean.subPayType;
        // Shadow ID
        bean.selectRoomModel.roomBasicInfo.shadowID = StringUtil.toInt(paraMap.get("c13"));
        // 供应商上下文
        bean.selectRoomModel.roomBasicInfo.supplierCtx = paraMap.get("c14");
        // 外跳携带的页头part1标题
        bean.compareMainTitle = paraMap.get("c15");
        // 外跳携带的页头part2标题
        bean.compareSubTitle = paraMap.get("c16");
        // H5是否需要进入价格日历选择
        boolean isH5priceCalendar = 1 == StringUtil.toInt(paraMap.get("c17"));

        // A value of 1 in c17 turns on the H5 price calendar flag; any other value leaves it off.
        // The parsed bean and its selected room are then handed to the booking check.
        return sendRoomBookingCheckForUrl(isOverseaHotel, bean, bean.selectRoomModel, roomQuantity, isH5priceCalendar);
    }

    /**
     * @param isOverseaHotel
     * @param cacheBean
     * @param roomModel
     * @param roomQuantity
     * @return
     */
    public SenderResultModel sendRoomBookingCheckForUrl(boolean isOverseaHotel, HotelOrderCacheBean cacheBean, HotelRoomInfoViewModel roomModel, int roomQuantity, boolean isH5priceCalendar) {
        SenderResultModel senderResultModel = null;
        HotelDetailSender hotelDetailSender = HotelDetailSender.getInstance();
        // In the overseas branch the bean is cast to OverseasHotelOrderCacheBean, so callers
        // passing isOverseaHotel true must pass that subtype or the cast throws
        // ClassCastException. Both branches pass true as the final argument.
        if (isOverseaHotel) {
            senderResultModel = hotelDetailSender.sendRoomBookingCheckForOverseas(
                    (OverseasHotelOrderCacheBean) cacheBean, HotelDataType.OverseasHotel, ((OverseasHotelOrderCacheBean) cacheBean).hotelID,
                    roomModel, cacheBean.checkInDate, cacheBean.checkOutDate, isH5priceCalendar, roomQuantity, true);
        } else {
            senderResultModel = hotelDetailSender.sendRoomBookingCheck(
                    cacheBean, HotelDataType.NormalHotel, cacheBean.hotelID,
                    roomModel, cacheBean.checkInDate, cacheBean.checkOutDate, isH5priceCalendar, roomQuantity, true);
        }

        return senderResultModel;
    }

    /**
     * 获取付款信息
     *
     * @param cacheBean
     * @return
     */
    public SenderResultModel sendGetHotelPaymentInfo(final HotelOrderCacheBean cacheBean) {

        // 承接实体
        final HotelOrderCacheBean bean = cacheBean;
        // 验证参数
        Sender.CheckValueInterface cvi = new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String TAG, StringBuilder strCantSenderTips) {

                // No preconditions are checked, so the request is always built and sent.
                return true;
            }
        };

        String subtag = "sendGetHotelPaymentInfo";
        SenderResultModel senderResultModel = null;

        senderResultModel = this.checkValueAndGetSenderResul(cvi, subtag);
        if (senderResultModel.isCanSender()) {
            HotelPaymentInfoSearchRequest request = new HotelPaymentInfoSearchRequest();
            // Reads bean.orderResultViewModel directly, so it must already be set on the bean
            // before this call.
            request.orderId = bean.orderResultViewModel.orderID;
            // Pay type and sub type are sent as 0 and pay mode as 1 regardless of the bean's own
            // payment fields.
            request.payType = 0;
            request.subPayType = 0;
            request.payMode = 1;
            request.hotelUserInfo = SharedUtils.getHotelUserInfoModel();

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int subTaskIndex) {
                    HotelPaymentInfoSearchResponse loadedResponse = (HotelPaymentInfoSearchResponse) senderTask.getResponseEntityArr()[subTaskIndex].getResponseBean();
                    boolean b = false;
                    // Only result code 200 counts as success and fills payInfoModel. Any other
                    // code stores the server's resultMessage in warningMsg and returns false,
                    // leaving payInfoModel as it was.
                    if (loadedResponse.result == 200) {
                        bean.payInfoModel = HotelOrderBusinessSender.toPayOrderInfoModel(loadedResponse, bean.hotelDataType, bean.hotelName);
                        b = true;
                    } else {
                        bean.warningMsg = loadedResponse.resultMessage;
                        b = false;
                    }
                    return b;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int subTaskIndex) {
                    return false;
                }
            };

            this.senderService(senderResultModel, callBack, entity);
        }

        return senderResultModel;
    }

    /**
     * 取消订单
     *
     * @param orderID
     * @return
     */
    public SenderResultModel sendOrderCancelService(final long orderID) {
        // 验证参数
        Sender.CheckValueInterface cvi = new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String TAG, StringBuilder strCantSenderTips) {
                boolean b = true;
                // Zero and negative IDs are rejected, so only positive order IDs reach the
                // service.
                if (orderID <= 0) {
                    b = false;
                    strCantSenderTips.append("orderID can't be orderId <= 0");
                }

                return b;
            }
        };


        String subtag = "sendOrderCancelService";
        SenderResultModel senderResultModel = null;
        //验证参数
        senderResultModel = this.checkValueAndGetSenderResul(cvi, subtag);
        if (senderResultModel.isCanSender()) {
            HotelOrderCancelRequest request = new HotelOrderCancelRequest();
            // Service version 1 and refund item 100 are fixed for every cancellation.
            request.serviceVersion = 1;
            request.orderId = orderID;
            request.refundItemID = 100;

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int subTaskIndex) {
                    // Success does not inspect the cancel response; the bean-free callback just
                    // returns true.
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int subTaskIndex) {
                    return false;
                }
            };

            senderService(senderResultModel, callBack, entity);
        }

        return senderResultModel;
    }
}
