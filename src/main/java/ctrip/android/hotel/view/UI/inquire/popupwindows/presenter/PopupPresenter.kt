/*
 * Shows a promotional float view over an activity, driven by the extendParameters of a PopUpInfo,
 * and optionally claims a coupon for it. initPopup is the entry point. In auto-receive mode it
 * sends the coupon request first, and only a successful claim leads to loadImage. Otherwise it
 * loads the image at once, and the loaded bitmap is stored before addFloatView attaches
 * HotelInquirePrimeFloatView to the window's decor view, passing this presenter as its
 * FloatViewCallback. The source string ("list" or "inquire") picks what handleSourceShow,
 * onRootClick and the claim-success path do. Each method, listener callbacks included, first asks
 * ASMUtils for a handler for its own slot; if one exists, it forwards the call there and skips its
 * local body.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.PopUpInfo
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper
import ctrip.android.hotel.view.UI.inquire.popupwindows.view.FloatViewCallback
import ctrip.android.hotel.view.UI.inquire.popupwindows.view.HotelInquirePrimeFloatView
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.insertModule.scenario.InsertViewHolder
import ctrip.android.hotel.view.UI.list.insertModule.scenario.PrimeHolder
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.StringUtil

/**
 * The constructor arguments are kept unchanged in read-only fields. Any source other than "list"
 * or "inquire" skips every source-specific branch below.
 */
class PopupPresenter(baseActivity: Activity?, popupInfo: PopUpInfo?, source: String): FloatViewCallback {
    //activity
    private val activity: Activity? = baseActivity
    private val popupInfo: PopUpInfo? = popupInfo
    private val source: String = source

    /**
     * Memory and disk caching apply to every loadImage call, including the reloads triggered after
     * a successful claim.
     */
    private val imageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()
    //浮窗
    private var floatView: HotelInquirePrimeFloatView? = null;
    //浮窗活动层
    private var bitmap: ViewGroup?= null
    //浮窗内图片
    private var bitmap2: Bitmap? = null
    //自动领取
    private var autoReceive: Boolean = false
    //列表页插坑视图
    private var insertModule: InsertViewHolder? = null;

    /**
     * The coupon callbacks read state through these accessors (getActivity, getSource,
     * isAutoReceive) rather than the raw fields, so a handler registered for an accessor's slot
     * also changes what those callbacks see.
     */
    fun getActivity(): Activity? {
        // The string key selects this class's handler table and 24 is this method's slot; a
        // non-null handler replaces the body entirely.
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 24) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 24)
                .accessFunc(24, arrayOf(), this) as Activity?
        } else {
            return activity
        }
    }

    fun getPopupInfo(): PopUpInfo? {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 25) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 25)
                .accessFunc(25, arrayOf(), this) as PopUpInfo?
        } else {
            return popupInfo
        }
    }

    fun getSource(): String {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 26) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 26)
                .accessFunc(26, arrayOf(), this) as String
        } else {
            return source
        }
    }

    /**
     * Returns bitmap2, the image stored from onLoadingComplete, not the field named bitmap, which
     * holds the decor ViewGroup.
     */
    fun getBitmap(): Bitmap? {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 6) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 6)
                .accessFunc(6, arrayOf(), this) as Bitmap?
        } else {
            return bitmap2
        }
    }

    /**
     * Called from onLoadingComplete just before addFloatView, so the image is already in place
     * when the float view is created and refreshed with this presenter; a null bitmap from the
     * loader is stored as given.
     */
    fun setBitmap(newBitmap: Bitmap?) {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 7) != null) {
            ASMUtils.getInterface(
                "2a910ebcc7a891ada0f06145f1303e0a",
                7
            ).accessFunc(7, arrayOf(newBitmap), this)
            return
        } else {
            bitmap2 = newBitmap
        }
    }

    /**
     * Holds the value computed by the latest initPopup; before initPopup has run it is false.
     */
    fun isAutoReceive(): Boolean {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 8) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 8).accessFunc(
                8,
                arrayOf(),
                this
            ) as Boolean
        } else {
            return this.autoReceive
        }
    }


    /**
     * autoReceive is recomputed on every call. In auto mode the popup appears only after the claim
     * succeeds (receiveCoupon, then loadImage, then addFloatView); a failed claim shows a toast
     * and no float view. In manual mode the image is loaded immediately.
     */
    fun initPopup() {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 10) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 10).accessFunc(
                10,
                arrayOf(),
                this,
            )
            return
        } else {
            //是否开启自动领取
            this.autoReceive = hasAutoReceive()
            //自动领取模式优选领取接口
            if (this.autoReceive) {
                // If extendParameters has no "rewardTypeId" key, this receives 0. receiveCoupon
                // then shows a failure toast without sending a request, so auto mode shows no
                // popup at all.
                receiveCoupon(getRewardTypeId())
            } else {
                //下载图片
                loadImage()
            }
        }
    }

    private fun addFloatView() {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 11) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 11).accessFunc(
                11,
                arrayOf(),
                this,
            )
            return
        } else {
            // With a null activity this does nothing and no float view is created.
            activity?.let { activity ->
                //根 ViewGroup
                bitmap = activity.window?.decorView as? ViewGroup
                //设置布局参数
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                //创建浮窗
                floatView = HotelInquirePrimeFloatView(activity, this, autoReceive)
                // MATCH_PARENT in both directions makes the float view cover the whole window. If
                // decorView is not a ViewGroup, the as? cast yields null and the view is created
                // but not attached; refreshLayout still runs on it.
                bitmap?.addView(floatView, params)
                //刷新界面
                floatView?.refreshLayout(this)
            }
        }
    }

    /*
     * 下载浮窗图片，完成后添加浮窗
     * */
    fun loadImage() {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 12) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 12).accessFunc(
                12,
                arrayOf(),
                this,
            )
            return
        } else {
            // Loading is asynchronous, and the float view is added only from onLoadingComplete, so
            // a load that never completes leaves nothing on screen. A null popupInfo passes a null
            // URL to the loader.
            CtripImageLoader.getInstance().loadBitmap(
                popupInfo?.displayPicUrl,
                imageOptions,
                object : ImageLoadListener {
                    // The failure and start callbacks have no local body; they only forward to a
                    // handler when ASMUtils supplies one under the listener's own key.
                    override fun onLoadingFailed(s: String?, imageView: ImageView?, throwable: Throwable?) {
                        if (ASMUtils.getInterface("c712f8efcc5dcd9c375468c4f179fa31", 2) != null) {
                            ASMUtils.getInterface(
                                "c712f8efcc5dcd9c375468c4f179fa31",
                                2
                            ).accessFunc(2, arrayOf(s, imageView, throwable), this)
                        }
                    }

                    override fun onLoadingStarted(s: String?, imageView: ImageView?) {
                        if (ASMUtils.getInterface("c712f8efcc5dcd9c375468c4f179fa31", 1) != null) {
                            ASMUtils.getInterface(
                                "c712f8efcc5dcd9c375468c4f179fa31",
                                1
                            ).accessFunc(1, arrayOf(s, imageView), this)
                        }
                    }

                    override fun onLoadingComplete(
                        s: String?,
                        imageView: ImageView?,
                        bitmap: Bitmap?
                    ) {
                        if (ASMUtils.getInterface("c712f8efcc5dcd9c375468c4f179fa31", 3) != null) {
                            ASMUtils.getInterface(
                                "c712f8efcc5dcd9c375468c4f179fa31",
                                3
                            ).accessFunc(
                                3,
                                arrayOf(s, imageView, bitmap),
                                this
                            )
                            return
                        }
                        else {
                            // Inside this callback, the bitmap parameter shadows the presenter's
                            // bitmap field, so setBitmap receives the downloaded image. Storing it
                            // before addFloatView is the order the float view creation relies on.
                            setBitmap(bitmap)
                            addFloatView()
                        }
                    }
                }
            )
        }
    }

    /**
     * 根布局点击：自动领取时提示领取成功，并关闭当前浮窗
     */
    override fun onRootClick() {
        // Besides being the float view's click callback, this is also called by receiveCoupon
        // after a successful manual claim from "inquire" to close the popup. In that case
        // autoReceive is false, so only the server message toast appears, not the one here.
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 13) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 13).accessFunc(
                13,
                arrayOf(),
                this
            )
            return
        }
        else {
            if (autoReceive) {
                CommonUtil.showToast("领取成功")
            }
            // If floatView is null because the image never loaded, nothing is hidden, but the
            // "list" notification below still runs.
            floatView?.makeViewGone();
            // For "list", insertModule must already have been set through setInsertModule and must
            // be a PrimeHolder; otherwise the close notice is skipped without error.
            when(source){
                "list" -> {
                    //通知列表页插坑视图关闭
                    (insertModule as? PrimeHolder)?.notifyClose()
                }
            }
        }
    }

    /*
     * 按配置的奖励类型领取
     * */
    fun refreshRewardType() {
        // Sends the same claim as the auto-receive path in initPopup; handleSourceShow uses it for
        // the "inquire" source.
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 14) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 14).accessFunc(
                14,
                arrayOf(),
                this,
            )
            return
        }
        else {
            receiveCoupon(getRewardTypeId())
        }
    }

    /*
     * 设置列表页插坑视图
     * */
    fun setInsertModule(item: InsertViewHolder?) {
        // Must be called before a list-source close for onRootClick to reach the list's insert
        // view.
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 17) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 17).accessFunc(
                17,
                arrayOf(item),
                this
            )
            return
        }
        else {
            insertModule = item
        }
    }

    fun handleSourceShow(): Unit {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 18) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 18).accessFunc(
                18,
                arrayOf(),
                this
            )
            return
        }
        else {
            // "list" applies the configured filter to the hotel list and hides the float view.
            // "inquire" claims the configured reward, and success then either reloads or closes
            // the popup. Other sources do nothing.
            when(source){
                "list" -> {
                    //列表页插坑 更新页面筛选条件
                    refreshListFilter()
                    //移除浮层
                    floatView?.makeViewGone()
                }

                "inquire" -> {
                    //领取奖励
                    refreshRewardType()
                }

                else -> {}
            }
        }
    }

    private fun refreshListFilter() {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 19) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 19).accessFunc(
                19,
                arrayOf(),
                this
            )
            return
        }
        else {
            // Runs only when the activity is a HotelListActivity with a non-null
            // hotelListCacheBean; otherwise it returns without changing anything.
            val listActivity: HotelListActivity = activity as? HotelListActivity ?: return
            //刷新列表页筛选条件
            val listCacheBean = listActivity.hotelListCacheBean
            if (listCacheBean == null) {
                return
            }
            listCacheBean.hotelCommonFilterRoot?.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_root_list")
            // A single filter node is built from the filterId in extendParameters and added to the
            // selected nodes. onFilterApplied then reruns the list search with the new selection.
            val filterItem = HotelCommonFilterItem()
            filterItem.data.filterID = getFilterId()
            val node = FilterUtils.makeSingleFilterNode(filterItem)
            listCacheBean.hotelCommonFilterRoot?.addSelectNode(node)
            //触发搜索
            listActivity.refreshPageHandler?.onFilterApplied(null, null, "")
        }
    }

    private fun getRewardTypeId(): Int {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 20) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 20)
                .accessFunc(20, arrayOf(), this) as Int
        } else {
            // The first entry whose key is "rewardTypeId" wins; the return inside forEach exits
            // the whole method. For example, a value of "123" gives 123. With no matching key, or
            // a null popupInfo or parameter list, the result is 0.
            popupInfo?.extendParameters?.forEach { extention ->
                if (extention.key == "rewardTypeId") {
                    return StringUtil.toInt(extention.value)
                }
            }
            return 0
        }
    }

    private fun hasAutoReceive(): Boolean {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 21) != null) {
            return ASMUtils.getInterface(
                "2a910ebcc7a891ada0f06145f1303e0a",
                21
            ).accessFunc(21, arrayOf(), this) as Boolean
        } else {
            // Only the exact value "T" enables auto claim, so "t" or "true" give false. A missing
            // key or a null popupInfo also gives false.
            popupInfo?.extendParameters?.forEach { extention ->
                if (extention.key == "automaticallyReceive" && extention.value == "T") {
                    return true
                }
            }
            return false
        }
    }

    private fun getFilterId(): String {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 22) != null) {
            return ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 22)
                .accessFunc(22, arrayOf(), this) as String
        } else {
            // Same first-match lookup as getRewardTypeId, for the "filterId" key.
            popupInfo?.extendParameters?.forEach { extention ->
                if (extention.key == "filterId") {
                    return extention.value
                }
            }
            return ""
        }
    }

    fun receiveCoupon(rewardId: Int) {
        if (ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 23) != null) {
            ASMUtils.getInterface("2a910ebcc7a891ada0f06145f1303e0a", 23).accessFunc(
                23,
                arrayOf(rewardId),
                this
            )
            return
        } else {
            // Zero or negative IDs, including the 0 that getRewardTypeId returns by default, are
            // rejected locally with a failure toast before any network request.
            if (rewardId <= 0) {
                CommonUtil.showToast("领取失败")
                return
            }
            val wrapper = HotelGeneralCouponReceiveRequestWrapper(rewardId)
            wrapper.setReceiveType(1)
            // The request goes out with activity as the last argument, and results arrive in the
            // callbacks below. Both success and failure re-read the activity through getActivity
            // and stop if it is null or finishing, so no toast or view work is aimed at a closing
            // screen.
            HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(),
                object : HotelServiceUICallBack {
                    override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                        if (ASMUtils.getInterface("d3bb75e56e0f774f92ea387d8626d725", 2) != null) {
                            ASMUtils.getInterface(
                                "d3bb75e56e0f774f92ea387d8626d725",
                                2
                            ).accessFunc(2, arrayOf(sotpResult), this)
                            return
                        } else {
                            val currentActivity = getActivity() ?: return
                            if (currentActivity.isFinishing) {
                                return
                            }
                            // The wrapper receives the response bean; isReceivedSucess and
                            // fetchResultMessage are read from it afterwards. If the claim did not
                            // succeed, nothing further happens on this path.
                            wrapper.handle(sotpResult?.responseEntity?.responseBean)
                            if (wrapper.isReceivedSucess) {
                                // There are four success outcomes. "inquire" with auto mode loads
                                // the image, which is the popup's first display in that mode.
                                // "inquire" with manual mode shows the server message, then closes
                                // through onRootClick. "list" reloads the image in auto mode and
                                // reruns initPopup in manual mode.
                                when (getSource()) {
                                    "inquire" -> {
                                        if (isAutoReceive()) {
                                            // 自动领取成功 - 更新优惠券展示
                                            loadImage()
                                        } else {
                                            if (!StringUtil.emptyOrNull(wrapper.fetchResultMessage())) {
                                                HotelUtils.showToast(wrapper.fetchResultMessage(), 0, Gravity.CENTER)
                                            }
                                            //主动领取成功 - 自动关闭浮层
                                            onRootClick()
                                        }
                                    }

                                    "list" -> {
                                        // 列表页插坑领取成功 - 更新浮层
                                        if (isAutoReceive()) {
                                            loadImage()
                                        } else {
                                            // initPopup reads the same extendParameters again, so
                                            // autoReceive stays false and the call goes on to
                                            // loadImage, which adds a new float view.
                                            initPopup()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                        if (ASMUtils.getInterface("d3bb75e56e0f774f92ea387d8626d725", 3) != null) {
                            ASMUtils.getInterface(
                                "d3bb75e56e0f774f92ea387d8626d725",
                                3
                            ).accessFunc(3, arrayOf(sotpResult), this)
                            return
                        } else {
                            val currentActivity = getActivity() ?: return
                            if (currentActivity.isFinishing) {
                                return
                            }
                            // On failure, the server message is shown centered when it is
                            // non-empty; the popup is left as it is.
                            wrapper.handleFail(sotpResult?.responseEntity?.responseBean)
                            wrapper?.let {
                                val msg = it.fetchResultMessage()
                                if (msg != null && msg.isNotEmpty()) {
                                    HotelUtils.showToast(wrapper.fetchResultMessage(), 0, Gravity.CENTER)
                                }
                            }
                        }
                    }

                    // The start callback has no local body; it only forwards when ASMUtils
                    // supplies a handler.
                    override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
                        if (ASMUtils.getInterface("d3bb75e56e0f774f92ea387d8626d725", 1) != null) {
                            ASMUtils.getInterface(
                                "d3bb75e56e0f774f92ea387d8626d725",
                                1
                            ).accessFunc(1, arrayOf(sotpResult), this)
                            return
                        }
                    }
                }, activity
            )
        }
    }
}
