/*
 * Validates an overseas hotel order cache bean, builds a create-order request from it, and sends
 * that request through the shared sender service. The caller always gets back the
 * SenderResultModel from the validation step. When validation fails, no request goes out and the
 * model reports that it cannot send. On a successful reply, the callback may first start a
 * download of the member's saved persons, then passes the response and cache bean to
 * HotelOrderSenderProtcol.handleHotelOrderResponse, whose boolean becomes the callback result.
 * Callers reach the class through one lazily created instance.
 */
package ctrip.android.hotel.sender.overseas;

import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.sender.order.BaseHotelOrderSender;
import ctrip.android.hotel.sender.order.HotelOrderSenderProtcol;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonDownloader;

import java.util.ArrayList;

public class OverseasHotelOrderSender extends BaseHotelOrderSender {
    /**
     * Set only by getInstance; the private constructor leaves that method as the single way to
     * obtain the object.
     */
    private static OverseasHotelOrderSender instance;

    private OverseasHotelOrderSender() {

    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static OverseasHotelOrderSender getInstance() {

        if (instance == null) {
            instance = new OverseasHotelOrderSender();
        }
        return instance;
    }


    /**
     * 发送创建订单Sender
     */
    public SenderResultModel sendMakeOverseasHotelOrder(
            final OverseasHotelOrderCacheBean cacheBean) {
        // checkValueAndGetSenderResul runs the check below with the given tag. The checks report
        // problems by appending text to sbError, and any appended text makes checkValue return
        // false.
        SenderResultModel checkResultModel = checkValueAndGetSenderResul(
                new Sender.CheckValueInterface() {

                    @Override
                    public boolean checkValue(String errorCode,
                                              StringBuilder sbError) {
                        // Room and price list are checked first and exclusively. If either is
                        // missing, the date, quantity, passenger and contact checks are skipped,
                        // so only that one message is reported.
                        if (cacheBean.selectRoomModel == null) {
                            sbError.append("cacheBean.selectRoomModel can't be null!");
                        } else if (cacheBean.roomPriceList == null
                                || cacheBean.roomPriceList.size() <= 0) {
                            sbError.append("cacheBean.roomPriceList can't be Empty!");
                        } else {
                            // Within this branch every failing check appends its own message, so
                            // several messages can run together in sbError, for example both the
                            // dates message and the roomQuantity message.
                            if (cacheBean.checkInDate == null
                                    || cacheBean.checkOutDate == null) {
                                sbError.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
                            }
                            // Zero and negative quantities both fail here.
                            if (cacheBean.roomQuantity <= 0) {
                                sbError.append("cacheBean.roomQuantity can't be 0!");
                            }
                            if (cacheBean.passengesNameList == null
                                    || cacheBean.passengesNameList.size() <= 0) {
                                sbError.append("cacheBean.passengerList can't be Empty!");
                            }
                            // Only phone and email are tested; a null or empty value in either one
                            // fails.
                            if (StringUtil
                                    .emptyOrNull(cacheBean.contactPhone)
                                    || StringUtil
                                    .emptyOrNull(cacheBean.contactEmail))
                                sbError.append("contactName or contactPhone or contactEmail can't be Empty!");
                        }
                        // Valid only when no check appended any text.
                        return sbError.length() > 0 ? false : true;
                    }
                }, "sendMakeOverseasHotelOrder");
        SenderResultModel resultModle = checkResultModel;
        // isCanSender carries the validation outcome. When it is false the model is returned as
        // is, with no request sent.
        if (resultModle.isCanSender()) {
            // The overseas room info model is built from the same cache bean and passed in
            // together with it.
            HotelOrderCreateRequest orderCreateRequest = HotelOrderSenderProtcol
                    .buildHotelOrderCreateRequest(cacheBean, HotelOrderSenderProtcol.buildOutlandRoomInfoModel(cacheBean), false);
            BusinessRequestEntity requestEntity = BusinessRequestEntity
                    .getInstance();

            requestEntity.setRequestBean(orderCreateRequest);

            senderService(resultModle, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sender,
                                             int senderIndex) {
                    // senderIndex selects this request's entry in the task's response array; the
                    // bean there is cast to the order-create response type.
                    HotelOrderCreateResponse orderCreateResponse = (HotelOrderCreateResponse) sender
                            .getResponseEntityArr()[senderIndex]
                            .getResponseBean();

                    // Runs before the response is handled, so a person download can be queued
                    // whatever handleHotelOrderResponse later returns.
                    getPersonData(sender, senderIndex);

                    return HotelOrderSenderProtcol
                            .handleHotelOrderResponse(orderCreateResponse, cacheBean);
                }

                @Override
                public boolean senderFail(SenderTask sender, int senderIndex) {
                    // A failed send always reports false and leaves the cache bean unchanged.
                    return false;
                }
            }, requestEntity);
        }
        return resultModle;
    }

    /**
     * Starts a person download only when the user is logged in as a member and the session person
     * list is empty. Guests, non-members, and members whose list already has entries skip it.
     */
    final void getPersonData(SenderTask sender, int senderIndex) {
        ArrayList personlist = SessionCache.getInstance().getPersonList();
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && personlist.isEmpty()) {
            PersonDownloader personDownloader = PersonDownloader.getInstance();
            // The download is tied to the same sender task and index as the order request.
            personDownloader.sendGetPersinDataByOrderPage(sender, senderIndex, false, 0L);
        }
    }
}
