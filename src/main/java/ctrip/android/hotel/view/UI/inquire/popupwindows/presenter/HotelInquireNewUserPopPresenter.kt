/*
 * Shows a reward popup for new users over an activity, with an optional coupon claim before it
 * appears. startShowNewUserPopView reads the popup's extension parameters to choose a path. On the
 * auto-receive path, the coupon request runs first, and only a successful response loads the
 * background bitmap and attaches the float view. On every other path, the bitmap loads and the
 * view attaches right away, and the public pick and close handlers later claim the coupon or just
 * log. The isAutoReceive and isManualReceive flags are set at start and read by those handlers and
 * by the request callback, so start must run first.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.contract.model.Extention
import ctrip.android.hotel.contract.model.PopUpInfo
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper
import ctrip.android.hotel.view.UI.inquire.popupwindows.view.HotelInquireNewUserFloatView
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.StringUtil

class HotelInquireNewUserPopPresenter(baseActivity: Activity?, popupInfo: PopUpInfo?) {

    /**
     * Holds the window's decor view cast to ViewGroup. If the window is missing or the cast fails,
     * it stays null and addView is silently skipped.
     */
    var contentView: ViewGroup? = null
    var inquireNewUserFloatView: HotelInquireNewUserFloatView? = null
    /**
     * With caching in memory and on disk, a later load of the same displayPicUrl can be served
     * from a cache.
     */
    val options = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()
    /**
     * Set only by a completed image load, just before the float view is attached, and may be null
     * if the loader passes no bitmap.
     */
    var backgroundImageBt: Bitmap? = null
    val baseActivity: Activity?
    val popupInfo: PopUpInfo?
    var isAutoReceive: Boolean = false //自动领取
    var isManualReceive: Boolean = false // 手动领取

    init {
        this.baseActivity = baseActivity
        this.popupInfo = popupInfo
    }

    /**
     * The flags are computed before receiveCoupon because its success callback reads
     * isAutoReceive. They cannot both be true, since one needs exactly two parameters and the
     * other exactly one.
     */
    fun startShowNewUserPopView() {
        isAutoReceive = hasAutomaticReceive()
        isManualReceive = hasRewardTypeOnly()
        if (isAutoReceive) {
            receiveCoupon(getRewardTypeId())
        } else {
            loadBackgroundImage()
        }
    }

    // 加载背景图
    private fun loadBackgroundImage() {
        // Nothing happens when loading fails, so on that path the popup never appears.
        CtripImageLoader.getInstance().loadBitmap(popupInfo?.displayPicUrl, options, object :
            ImageLoadListener {
            override fun onLoadingStarted(url: String?, imageView: ImageView?) {
            }

            override fun onLoadingFailed(url: String?, imageView: ImageView?, throwable: Throwable?) {
            }

            override fun onLoadingComplete(url: String?, imageView: ImageView?, bitmap: Bitmap?) {
                backgroundImageBt = bitmap
                attachFloatView()
            }

        })
    }

    /**
     * 展示浮层
     */
    private fun attachFloatView() {
        val activity = baseActivity
        if (activity != null) {
            // Adding to the decor view with MATCH_PARENT makes the float view cover the whole
            // window. Each call adds a new view instance.
            val rootView = activity.window?.decorView as? ViewGroup
            contentView = rootView
            val floatParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            inquireNewUserFloatView = HotelInquireNewUserFloatView(activity, this)
            contentView?.addView(inquireNewUserFloatView, floatParams)
            // refreshLayout runs after addView, so the view is already in the hierarchy when it
            // lays out its content.
            inquireNewUserFloatView?.refreshLayout(this)
        }
    }

    fun onCloseClick() {
        // Reward types 5, 6 and 7 each have their own close trace. Any other id, including 0 when
        // the parameter is missing, logs nothing here.
        if (getRewardTypeId() == 5) {
            HotelActionLogUtil.logTrace("close_newcustomer_gold", "新客关闭")
        } else if (getRewardTypeId() == 6) {
            HotelActionLogUtil.logTrace("close_secondnewcustomer_gold", "次新客关闭")
        } else if (getRewardTypeId() == 7) {
            HotelActionLogUtil.logTrace("close_flightnewcustomer_diamond", "机酒交叉新客关闭")
        }
        // Auto-receive already claimed the coupon before the popup appeared, so closing confirms
        // success.
        if (isAutoReceive) {
            CommonUtil.showToast("领取成功")
        }
        // When neither flag is set, a toast is still shown on close. With only rewardTypeId
        // present (manual mode), closing claims nothing, so no toast appears.
        if (!isAutoReceive && !isManualReceive) {
            CommonUtil.showToast("领取成功")
        }
        //log 体验卡浮层内容露出点击关闭
        logOldCustomerExperience()
        inquireNewUserFloatView?.makeViewGone()
    }

    /**
     * userRights values 1 to 6 map to experience-card log codes. Any other value, including 0 when
     * the key is absent, yields an empty string and no log.
     */
    private fun logOldCustomerExperience() {
        val string: String
        when (getUserRights()) {
            1 -> {
                // 金卡
                string = "old_customer_experience_gold"
            }
            2 -> {
                // 白金
                string = "old_customer_experience_platinum"
            }
            3 -> {
                // 钻石
                string = "old_customer_experience_diamond"
            }
            4 -> {
                //PKG 金卡
                string = "PKG_old_customer_experience_gold"
            }
            5 -> {
                //PKG 白金
                string = "PKG_old_customer_experience_platinum"
            }
            6 -> {
                //PKG 钻石
                string = "PKG_old_customer_experience_diamond"
            }
            else -> {
                string = ""
            }
        }
        if (!StringUtil.emptyOrNull(string)) {
            HotelActionLogUtil.logCode(string)
        }
    }

    /**
     * Scans extendParameters and returns the first entry whose key is userRights. It returns 0
     * when the popup, the list or the key is missing.
     */
    private fun getUserRights(): Int {
        popupInfo?.let {
            it.extendParameters?.forEach {
                if ("userRights" == it.key) {
                    return StringUtil.toInt(it.value)
                }
            }
        }
        return 0
    }

    /**
     * The view is hidden right away without waiting for the response. Because isAutoReceive is
     * false here, the server message is shown as a toast on success.
     */
    fun onPickClick() {
        //领取新客次新客
        receiveCoupon(getRewardTypeId())
        inquireNewUserFloatView?.makeViewGone()
    }

    /**
     * 获取奖励类型 id
     */
    private fun getRewardTypeId(): Int {
        // Returns 0 when the parameter is absent, and receiveCoupon treats 0 as a failure.
        popupInfo?.let {
            it.extendParameters?.forEach {
                if (it.key == "rewardTypeId") {
                    return StringUtil.toInt(it.value)
                }
            }
        }
        return 0
    }

    /**
     * True only for exactly two parameters that contain rewardTypeId and automaticallyReceive
     * equal to "T". For example, [rewardTypeId=6, automaticallyReceive=T] gives true. Adding any
     * third parameter, or the value "t", gives false.
     */
    private fun hasAutomaticReceive(): Boolean {
        popupInfo?.let {
            if (it.extendParameters?.size == 2) {
                return it.extendParameters.firstOrNull<Extention> {
                    it.key == "rewardTypeId"
                } != null && it.extendParameters.firstOrNull<Extention> {
                    it.key == "automaticallyReceive" && it.value == "T"
                } != null
            }
        }
        return false
    }

    /**
     * True only when the single parameter is rewardTypeId. That is manual mode, where the user
     * must tap pick to claim.
     */
    private fun hasRewardTypeOnly(): Boolean {
        popupInfo?.let {
            if (it.extendParameters?.size == 1) {
                return it.extendParameters.firstOrNull<Extention> {
                    it.key == "rewardTypeId"
                } != null
            }
        }
        return false
    }

    /**
     * 领取 新客 次新客 机酒交叉新客
     */
    private fun receiveCoupon(rewardTypeId: Int) {
        // A missing or non-positive id shows a failure toast and sends no request. On the auto
        // path, that means the popup is never shown.
        if (rewardTypeId <= 0) {
            CommonUtil.showToast("领取失败")
            return
        }
        val couponWrapper = HotelGeneralCouponReceiveRequestWrapper(rewardTypeId)
        couponWrapper.setReceiveType(1)
        HotelClientCommunicationUtils.requestSOTPRequest(couponWrapper.buildRequest(),
            object : HotelServiceUICallBack {
                override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
                }

                override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                    // Both callbacks stop if the activity is null or finishing, so no toast or
                    // view is attached to a dead window.
                    val currentActivity: Activity = baseActivity ?: return
                    if (!currentActivity.isFinishing) {
                        couponWrapper.handle(sotpResult?.responseEntity?.getResponseBean())
                        if (couponWrapper.isReceivedSucess()) {
                            // Manual claims show the server's result message. Auto claims instead
                            // load the image, which then attaches the popup.
                            if (!isAutoReceive) {
                                if (!StringUtil.emptyOrNull(couponWrapper.fetchResultMessage())) { //非自动领取，领取成功需提示
                                    HotelUtils.showToast(
                                        couponWrapper.fetchResultMessage(),
                                        Toast.LENGTH_SHORT,
                                        Gravity.CENTER
                                    )
                                }
                            } else {
                                //自动领取，加载背景图后露出浮层
                                loadBackgroundImage()
                            }

                            // The success trace for types 5, 6 and 7 is logged only when
                            // isReceivedSucess reports true.
                            if (getRewardTypeId() == 5) {
                                HotelActionLogUtil.logTrace("open_newcustomer_gold", "新客领取")
                            } else if (getRewardTypeId() == 6) {
                                HotelActionLogUtil.logTrace(
                                    "open_secondnewcustomer_gold",
                                    "次新客领取"
                                )
                            } else if (getRewardTypeId() == 7) {
                                HotelActionLogUtil.logTrace(
                                    "open_flightnewcustomer_diamond",
                                    "机酒交叉新客领取"
                                )
                            }
                        }
                    }
                }

                override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                    val currentActivity: Activity = baseActivity ?: return
                    if (currentActivity.isFinishing) {
                        return
                    }
                    // handleFail parses the error response, and a non-empty message is shown
                    // centred. On the auto path, a failure means the popup never appears.
                    couponWrapper.handleFail(sotpResult?.responseEntity?.getResponseBean())
                    if (couponWrapper.fetchResultMessage() != null && couponWrapper.fetchResultMessage().length > 0
                    ) {
                        HotelUtils.showToast(
                            couponWrapper.fetchResultMessage(),
                            Toast.LENGTH_SHORT,
                            Gravity.CENTER
                        )
                    }
                }
            }, baseActivity)
    }

}
