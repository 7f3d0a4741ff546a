/*
 * Shows one reward-claim card inside a given container and sends the claim request when its button
 * is tapped. The constructor clears the container and inflates the card without attaching it.
 * bindReward fills the card from a RewardReceival and attaches it only when
 * HotelNewClientCouponHelper accepts the reward items. renderReceiveButton stores the reward item
 * in the button's tag and requestReceive reads it back from there, so bindReward must run before a
 * tap can send a real id. A successful claim shows the server message and disables the button
 * through markReceived.
 */
package ctrip.android.hotel.view.UI.list.coupon.pointreward

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.RewardReceival
import ctrip.android.hotel.contract.model.RewardReceivalItem
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.CtripBusinessBean
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Keeps the activity for finishing checks in the request callbacks, plus the views found in the
 * inflated card. Every view field stays null if inflation does not yield a ViewGroup.
 */
class PointRewardHolder(context: Activity, pointRewardContentContainer: LinearLayout?) {
    /**
     * Returns the constructor's activity unless a dispatcher for index 16 supplies one.
     */
    val activity: Activity = context
        get() {
            if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 16) != null) {
                return ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 16)
                    .accessFunc(16, arrayOf<Any?>(), this) as Activity
            }
            return field
        }
    private val contentContainer: LinearLayout? = pointRewardContentContainer
    private var itemView: ViewGroup? = null
    private var rewardDetailContainer: LinearLayout? = null
    private var receiveButton: TextView? = null
    private var remarkText: TextView? = null

    /**
     * Clearing the container here means it shows nothing until bindReward adds the card.
     * attachToRoot is false, so the inflated card has no parent yet and can be added later.
     */
    init {
        contentContainer?.removeAllViews()
        itemView = LayoutInflater.from(context)
            .inflate(R.layout.hotel_new_client_point_reward_item_layout, contentContainer,
                false) as? ViewGroup
        rewardDetailContainer =
            itemView?.findViewById<View?>(R.id.reward_point_item_content_view) as LinearLayout?
        receiveButton = itemView?.findViewById<View?>(R.id.reward_point_receive_tv) as TextView?
        remarkText = itemView?.findViewById<View?>(R.id.reward_point_remark_tv) as TextView?
        bindClickListener()
    }

    /**
     * Builds a claim request for the reward item stored in the button's tag and sends it; with no
     * tagged item the type id falls back to -1. Results arrive on the callbacks below, which act
     * only while the activity is not finishing.
     */
    private fun requestReceive() {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 9) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 9)
                .accessFunc(9, arrayOf<Any?>(), this)
            return
        }
        val rewardItem = receiveButton?.tag as? RewardReceivalItem
        val rewardTypeId = rewardItem?.rewardTypeId ?: -1
        val request = HotelGeneralCouponReceiveRequestWrapper(rewardTypeId)
        request.setReceiveType(1)

        HotelClientCommunicationUtils.requestSOTPRequest(request.buildRequest(),
            object : HotelServiceUICallBack {
                override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
                    if (ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 1) != null) {
                        ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 1)
                            .accessFunc(1, arrayOf<Any?>(sotpResult), this)
                    }
                }

                // handle parses the response bean into the request, which then reports success and
                // its message. A null isReceivedSucess counts as failure because of the == true
                // check, so the button stays active.
                override fun bussinessSuccess(result: HotelSOTPResult<*>?) {
                    if (ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 2) != null) {
                        ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 2)
                            .accessFunc(2, arrayOf<Any?>(result), this)
                        return
                    }
                    if (!activity.isFinishing()) {
                        val responseEntity = result?.responseEntity
                        val responseBean: CtripBusinessBean? = responseEntity?.getResponseBean()
                        request.handle(responseBean)

                        if (request.isReceivedSucess() == true) {
                            // The toast is skipped for a null or empty message, but markReceived
                            // still runs.
                            if (!StringUtil.emptyOrNull(request.fetchResultMessage())) {
                                HotelUtils.showToast(
                                    request.fetchResultMessage(), 0,
                                    Gravity.CENTER
                                )
                            }
                            markReceived()
                        }
                    }
                }

                // handleFail parses the error bean. Elvis binds tighter than >, so a null message
                // reads as length 0 and no toast is shown. The button stays enabled, so the user
                // can tap again.
                override fun bussinessFail(result: HotelSOTPResult<*>?) {
                    if (ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 3) != null) {
                        ASMUtils.getInterface("b08e367727a4e5117bb0a460a482705c", 3)
                            .accessFunc(3, arrayOf<Any?>(result), this)
                        return
                    }
                    if (!activity.isFinishing()) {
                        val responseEntity = result?.responseEntity
                        val responseBean: CtripBusinessBean? = responseEntity?.getResponseBean()
                        request.handleFail(responseBean)
                        if (request.fetchResultMessage()?.length ?: 0 > 0) {
                            HotelUtils.showToast(
                                request.fetchResultMessage(), 0,
                                Gravity.CENTER
                            )
                        }
                    }
                }
            }, activity)
    }

    private fun bindClickListener() {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 10) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 10)
                .accessFunc(10, arrayOf<Any?>(), this)
            return
        }
        // Taps by a user who is not logged in are ignored with no feedback. Logged-in taps send a
        // new request each time, until markReceived disables the button.
        receiveButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ASMUtils.getInterface("b857720d9d578e2037587d1dceb43c50", 1) != null) {
                    ASMUtils.getInterface("b857720d9d578e2037587d1dceb43c50", 1)
                        .accessFunc(1, arrayOf<Any?>(v), this)
                    return
                }
                if (HotelUtils.isLogin()) {
                    requestReceive()
                }
            }
        })
    }

    /**
     * 数据绑定
     */
    fun bindReward(rewardReceival: RewardReceival) {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 11) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 11)
                .accessFunc(11, arrayOf<Any?>(rewardReceival), this)
            return
        }
        // When the helper rejects the items, nothing is rendered and the container stays as it
        // was, which is empty after construction. Otherwise the details, button and remark are
        // filled before the card is attached.
        val rewardItems = rewardReceival.rewardItems
        if (HotelNewClientCouponHelper.isNeedShowNewUserCouponPage(rewardItems)) {
            renderRewardDetails(rewardReceival)
            renderReceiveButton(rewardReceival)
            renderRemark(rewardReceival)
            // Removing all views first detaches the card if an earlier bindReward already added
            // it. Without this, adding the same itemView again would fail because it already has a
            // parent.
            contentContainer?.removeAllViews()
            contentContainer?.addView(itemView)
        }
    }

    private fun renderRewardDetails(receival: RewardReceival) {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 12) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 12)
                .accessFunc(12, arrayOf<Any?>(receival), this)
            return
        }
        // When the helper finds no reward item, the old detail views are left in place.
        val rewardItem = HotelNewClientCouponHelper.getRewardItem(receival)
        if (rewardItem != null) {
            rewardDetailContainer?.removeAllViews()
            val size = rewardItem.rewardDetails.size
            var index = 0
            for (para in rewardItem.rewardDetails) {
                val title = para.title
                val subTitle = para.subTitle
                val content = para.content
                val childView = HotelNewClientCouponHelper.getRewardDetailChildView(
                    rewardDetailContainer?.context, title, subTitle,
                    content
                )
                // A width of 0 with weight 1 gives every detail view an equal share of the row.
                val layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.weight = 1.0f
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                rewardDetailContainer?.addView(childView, layoutParams)
                val divider = HotelNewClientCouponHelper.getDivierline(rewardDetailContainer?.context)
                // The divider is 1 pixel wide and 22 dp tall, with 6 dp of margin on each side.
                val dividerParams = LinearLayout.LayoutParams(
                    1, DeviceUtil
                        .getPixelFromDip(22.0f)
                )
                dividerParams.gravity = Gravity.CENTER_VERTICAL
                dividerParams.leftMargin = DeviceUtil.getPixelFromDip(6.0f)
                dividerParams.rightMargin = DeviceUtil.getPixelFromDip(6.0f)
                // Dividers go only between items. With 3 details, indexes 0 and 1 each get a
                // divider and index 2 does not, so the row holds 5 views.
                if (index < size - 1) {
                    rewardDetailContainer?.addView(divider, dividerParams)
                }
                ++index
            }
        }
    }

    private fun renderRemark(receival: RewardReceival) {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 13) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 13)
                .accessFunc(13, arrayOf<Any?>(receival), this)
            return
        }
        // The remark is assigned as is; a null remark clears the text.
        remarkText?.text = receival.remark
    }

    private fun renderReceiveButton(receival: RewardReceival) {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 14) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 14)
                .accessFunc(14, arrayOf<Any?>(receival), this)
            return
        }
        val rewardItem = HotelNewClientCouponHelper.getRewardItem(receival)
        val receiveBtnText = rewardItem?.receiveBtnText
        // requestReceive reads this tag. A null item clears it, so a later tap requests type id
        // -1.
        receiveButton?.tag = rewardItem
        receiveButton?.text = receiveBtnText
    }

    private fun markReceived() {
        if (ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 15) != null) {
            ASMUtils.getInterface("60cb666e69d8a63da9f647f6feed96a5", 15)
                .accessFunc(15, arrayOf<Any?>(), this)
            return
        }
        // Disabling the button stops further clicks from reaching its listener, so the claim
        // cannot be sent twice from this card.
        receiveButton?.text = "已领取"
        receiveButton?.isEnabled = false
    }
}
