/*
 * Shows a scenario image banner as an insert in the hotel list. createViewHolder inflates the
 * layout and wraps it in an inner ImageHolder. ImageHolder.bindModel loads the icon bitmap and
 * sizes it to the screen width. It also wires the banner tap to either a member-point reward popup
 * or an H5 page, and the close button to hide the item. The outer loading flag is shared by every
 * ImageHolder this PrimeHolder creates.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.PopupPresenter
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.StringUtil

/**
 * List insert module that shows the scenario icon as an image banner.
 */
class PrimeHolder : InsertViewHolder() {
    /**
     * Set the first time a holder binds; it gates the exposure trace so the trace fires once per
     * PrimeHolder until setLoading(false) is called.
     */
    private var loading = false

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /**
     * Reports the loading flag, which bindModel reads to decide whether to log the trace.
     */
    fun pollCachedView(): Boolean {
        return loading
    }

    /**
     * The module is offered only when the icon is non-null and non-empty.
     */
    override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
        return !model?.scenarioModel?.viewModel?.icon.isNullOrEmpty()
    }

    /**
     * The inner holder's getKey returns the same class name, so the type key and the item key
     * match.
     */
    override fun getTypeKey(): String {
        return ImageHolder::class.java.name
    }

    override fun createViewHolder(): InsertItemHolder? {
        // If inflation yields null, bindView returns early and getItemView stays null.
        val view : View? = layoutInflater?.inflate(R.layout.hotel_list_prime_holder_view,null)
        val holder = ImageHolder()
        holder.bindView(view)
        return holder
    }

    /**
     * Forwards to the fragment callback's onFilterCleared; the reward popup path hands this holder
     * to the presenter via setInsertModule.
     */
    fun notifyClose() {
        fragmentCallback?.onFilterCleared()
    }


    private inner class ImageHolder() : InsertItemHolder {
        private var rootView: View? = null
        var imageView: ImageView? = null
            private set
        private var closeButton: ImageView? = null
        override fun getItemView(): View? {
            return rootView
        }

        override fun getKey(): String {
            return this.javaClass.name
        }

        fun bindView(view: View?) {
            if (view == null) {
                return
            }
            rootView = view
            imageView = view.findViewById<View>(R.id.hotel_list_prime_holder_im) as? ImageView
            closeButton = view.findViewById<View>(R.id.close_btn) as? ImageView
        }

        override fun bindData(model: HotelScenarioViewModel?) {
            bindModel(model)
        }

        fun bindModel(model: HotelScenarioViewModel?) {
            val uri = model?.scenarioModel?.viewModel?.icon
            // Only an empty icon stops binding; a missing one still binds the listeners
            if (uri != null && uri.isEmpty()) {
                return
            }
            val action = model?.scenarioModel?.viewModel?.action
            // Memory and disk caching let rebinding the same URI reuse the bitmap.
            val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()
            if (!pollCachedView()) {
                HotelActionLogUtil.logTrace("131237", hashMapOf("url" to uri))
                setLoading(true)
            }
            CtripImageLoader.getInstance().loadBitmap(uri, options, object : ImageLoadListener {
                override fun onLoadingStarted(s: String?, imageView: ImageView?) {

                }

                override fun onLoadingFailed(s: String?, imageView: ImageView?, throwable: Throwable?) {

                }

                override fun onLoadingComplete(s: String?, imageView1: ImageView?, bitmap: Bitmap?) {
                    // Zero dimensions are skipped because the width is used as a divisor below.
                    if (null != bitmap && 0 != bitmap.height && 0 != bitmap.width) {
                        val screenSize = HotelUtils.getScreenSize(imageView!!.context)
                        if (screenSize != null) {
                            // Flexible devices use the adapted width instead of the raw screen
                            // width.
                            val screenWidth = if (HotelUtils.isFlexDeviceEnable()) HotelUtils.getAdaptScreenWidth() else screenSize.screenWidth
                            val lp = imageView?.layoutParams
                            if (lp != null) {
                                // The height keeps the bitmap's aspect ratio at full screen width
                                // with integer division, e.g. 200 × 1080 / 750 = 288 for a 750×200
                                // image on a 1080-wide screen.
                                lp.height = bitmap.height * screenWidth / bitmap.width
                            }
                            imageView?.setImageBitmap(bitmap)
                        }
                    }
                }
            })
            rootView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The reward action converts rewardTypeId with StringUtil.toInt before
                    // requesting the coupon.
                    if ("pickMemberPointReward" == action) {
                        val rewardTypeId = model?.scenarioModel?.viewModel?.rewardTypeId
                        val presenter = PopupPresenter(activity, model?.scenarioModel?.viewModel?.memberPointRewardPopUp, "list")
                        presenter.setInsertModule(this@PrimeHolder)
                        presenter.receiveCoupon(StringUtil.toInt(rewardTypeId))
                    } else {
                        //跳转到酒店 H5 的页面
                        HotelUtils.goHotelH5Page(activity as Context?, model?.scenarioModel?.viewModel?.url)
                    }
                }
            })
            closeButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Without a scenario id the close tap does nothing; otherwise the item is
                    // hidden and its id is recorded as dismissed.
                    if (!model?.scenarioId.isNullOrEmpty()) {
                        HotelUtils.setViewVisiblity(getItemView(), false)
                        addDismissedId(model?.scenarioId)
                    }
                }
            })
        }
    }
}
