/*
 * Sends two kinds of coupon-claim requests through
 * HotelClientCommunicationUtils.requestSOTPRequest and routes the replies back to callers.
 * receiveCouponCenter pairs a HotelReceiveCouponCenterRequestWrapper with CouponCenterCallBack,
 * which posts the parsed coupon list to a Handler. receiveGeneralCoupon pairs a
 * HotelGeneralCouponReceiveRequestWrapper with GeneralCouponCallBack, which reports to a
 * CouponReceiveCallback. In both flows the same wrapper object builds the request and later parses
 * the response, so callbacks read results from the wrapper rather than from the raw reply. Every
 * method first checks ASMUtils.getInterface for its key and index; when that returns an object, it
 * hands its arguments to accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data

import android.os.Handler
import android.os.Message

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.model.HotelCouponEntity
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper
import ctrip.android.hotel.sender.service.business.list.HotelReceiveCouponCenterRequestWrapper
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.HotelHourRoomCouponPresenter.CouponReceiveCallback

class CouponReceiver {
    /**
     * Returns right after queuing the request. Results arrive later in CouponCenterCallBack, which
     * is given the same reqBody so the reply can be parsed into it.
     */
    fun receiveCouponCenter(handler: Handler?, activity: BaseActivity) {
        if (ASMUtils.getInterface("4ce2526759718adb31f06a9c4aebc6f3", 1) != null) {
            ASMUtils.getInterface("4ce2526759718adb31f06a9c4aebc6f3", 1).accessFunc(1, arrayOf(handler, activity), this);
            return
        }
        val reqBody = HotelReceiveCouponCenterRequestWrapper(true)
        reqBody.setFlag(8)
        val request = reqBody.buildRequest()
        HotelClientCommunicationUtils.requestSOTPRequest(request, CouponCenterCallBack(reqBody, handler), activity)
    }

    /**
     * Holds the request wrapper so the response can be parsed into it, plus an optional handler
     * that receives the result. The start and failure methods do nothing beyond the dispatch
     * check, so a failed request posts no message.
     */
    class CouponCenterCallBack(private val wrapper: HotelReceiveCouponCenterRequestWrapper, private val handler: Handler?) : HotelServiceUICallBack {
        override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
            if (ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 1) != null) {
                ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 1).accessFunc(1, arrayOf(sotpResult), this);
                return
            }
        }

        override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
            if (ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 2) != null) {
                ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 2).accessFunc(2, arrayOf(sotpResult), this);
                return
            }
            // A reply with no responseEntity is dropped silently: no message is posted, so the
            // handler's owner gets no signal either way.
            if (sotpResult.responseEntity == null) {
                return
            }
            val responseEntity = sotpResult.responseEntity
            wrapper.handle(responseEntity.responseBean)
            // the received coupon list is delivered to the caller through the handler
            val msg = Message.obtain()
            // Message.obtain leaves what at 0, so the receiver can tell this message apart only by
            // its obj. If handler is null, the message is obtained but never sent.
            msg.obj = wrapper.hotelCouponList
            handler?.sendMessage(msg)
        }

        override fun bussinessFail(sotpResult: HotelSOTPResult<*>) {
            if (ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 3) != null) {
                ASMUtils.getInterface("dcec4b0ac139d823677b8cea7008222b", 3).accessFunc(3, arrayOf(sotpResult), this);
                return
            }
        }

    }

    /**
     * Unlike CouponCenterCallBack, this reports through a listener. It decides between success and
     * failure from the wrapper's isReceivedSucess after parsing, not from which callback method
     * fired.
     */
    class GeneralCouponCallBack(private val wrapper: HotelGeneralCouponReceiveRequestWrapper, private val listener: CouponReceiveCallback) : HotelServiceUICallBack {
        override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            if (ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 1) != null) {
                ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 1).accessFunc(1, arrayOf(sotpResult), this);
                return
            }
        }

        override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
            if (ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 2) != null) {
                ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 2).accessFunc(2, arrayOf(sotpResult), this);
                return
            }
            if (sotpResult.responseEntity == null) {
                return
            }
            val responseEntity = sotpResult.responseEntity
            wrapper.handle(responseEntity.responseBean)
            // Even a bussinessSuccess call ends in onReceiveFailure when the parsed wrapper says
            // the claim did not go through.
            if (wrapper.isReceivedSucess) listener.onReceiveSuccess(wrapper) else listener.onReceiveFailure(wrapper)
        }

        override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
            if (ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 3) != null) {
                ASMUtils.getInterface("a8ffef6306655f5e4eb1f379bbd917e4", 3).accessFunc(3, arrayOf(sotpResult), this);
                return
            }
            // A null result or a missing responseEntity returns before the listener is called, so
            // the caller hears nothing for those failures.
            if (sotpResult == null) {
                return
            }
            if (sotpResult.responseEntity == null) {
                return
            }
            val responseEntity = sotpResult.responseEntity
            // handleFail runs before the listener, so whatever it records on the wrapper is in
            // place when onReceiveFailure receives that wrapper.
            wrapper.handleFail(responseEntity?.responseBean)
            listener.onReceiveFailure(wrapper)
        }
    }

    /**
     * Builds the request from the coupon's strategy id and category. Unlike receiveCouponCenter,
     * it passes no activity to requestSOTPRequest.
     */
    fun receiveGeneralCoupon(entity: HotelCouponEntity, listener: CouponReceiveCallback, activity: BaseActivity) {
        if (ASMUtils.getInterface("4ce2526759718adb31f06a9c4aebc6f3", 2) != null) {
            ASMUtils.getInterface("4ce2526759718adb31f06a9c4aebc6f3", 2).accessFunc(2, arrayOf(entity, listener, activity), this);
            return
        }
        val reqBody = HotelGeneralCouponReceiveRequestWrapper(entity.couponStrategyId)
        reqBody.setCouponCategory(entity.couponCategory)
        val request = reqBody.buildRequest()
        HotelClientCommunicationUtils.requestSOTPRequest(request, GeneralCouponCallBack(reqBody, listener))
    }
}
