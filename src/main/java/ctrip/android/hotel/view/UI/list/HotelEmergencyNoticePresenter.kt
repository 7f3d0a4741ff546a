/*
 * Shows an emergency notice banner fed by a view model scoped to the activity. Construction hides
 * the banner and subscribes to the model's title, subtitle, link and icon values, and
 * sendEmergencyNoticeRequest asks the model for data. Each update rewrites one part of the banner,
 * and only a non-empty main title makes it visible. Closing clears the main title, which runs back
 * through the same observer and hides the banner. Layout is adjusted differently on detail and
 * list screens.
 */
package ctrip.android.hotel.view.UI.list

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownRelativeLayout
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.inquire.HotelEmergencyNoticeViewModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * mContentId names the banner root inside mView; on detail screens, the view named by
 * mBelowContainerId is pushed below the banner once it shows.
 */
class HotelEmergencyNoticePresenter(
    private val mActivity: FragmentActivity?,
    private val mView: View?,
    private val mContentId: Int,
    private val mBelowContainerId: Int,
    private val mIsDetail: Boolean
) {
    /**
     * Null when no activity is given; every call through it is then skipped.
     */
    private var viewModel: HotelEmergencyNoticeViewModel? = null
    /**
     * Null when mView lacks mContentId, and then no observers are bound.
     */
    private var holder: NoticeViewHolder? = null

    init {
        viewModel = mActivity?.let {
            // Scoped to the activity, so anything else asking this activity for the same class
            // gets this instance and its data.
            ViewModelProvider(it, ViewModelProvider.NewInstanceFactory())
                .get(HotelEmergencyNoticeViewModel::class.java)
        }
        val content = mView?.findViewById<View>(mContentId)
        // Starts hidden until a non-empty main title arrives.
        content?.visibility = View.GONE
        content?.let {
            holder = NoticeViewHolder(it)
            bindObservers()
        }

    }

    fun sendEmergencyNoticeRequest(
        isOversea: Boolean = false,
        cityId: Int = 0,
        provinceId: Int = 0,
        districtId: Int = 0,
        countryId: Int = 0
    ) {
        // The last argument is 3 on detail screens and 2 otherwise.
        viewModel?.sendEmergencyNoticeRequest(
            isOversea,
            cityId,
            provinceId,
            districtId,
            countryId,
            if (mIsDetail) 3 else 2
        )
    }

    /**
     * Observers follow the activity's lifecycle, so updates stop once it is destroyed. Runs only
     * from init, after holder is set.
     */
    private fun bindObservers() {
        mActivity?.let { act ->
            viewModel?.mMainTitle?.observe(act, object : Observer<String?> {
                fun showMainTitle(s: String?) {
                    if (!StringUtil.emptyOrNull(s)) {
                        holder?.mainTitleView?.text = s

                        // On detail screens the container under the banner gets a BELOW rule on
                        // the banner and a 4dp top margin, so it moves down rather than
                        // overlapping. This only takes effect if its params are RelativeLayout
                        // ones.
                        if (mIsDetail) {
                            val container = mView?.findViewById<View>(mBelowContainerId)
                            val belowParams = container?.layoutParams as? RelativeLayout.LayoutParams
                            belowParams?.addRule(RelativeLayout.BELOW, mContentId)
                            belowParams?.topMargin = if (mIsDetail) DeviceUtil.getPixelFromDip(4f) else 0
                            container?.setLayoutParams(belowParams)
                        } else {
                            // On list screens the margins of both the press layout and
                            // notice_background are zeroed, and each gets a solid colour fill.
                            val pressLp =  holder?.pressLayout?.layoutParams as? FrameLayout.LayoutParams
                            pressLp?.setMargins(0, 0, 0, 0)
                            holder?.pressLayout?.layoutParams = pressLp
                            holder?.pressLayout?.background = ColorDrawable(HotelColorCompat.parseColor("#FEF3F2"))
                            val backgroundView = mView?.findViewById<View>(R.id.notice_background)
                            val lp = backgroundView?.layoutParams as? FrameLayout.LayoutParams
                            lp?.setMargins(0, 0, 0, 0)
                            backgroundView?.layoutParams = lp
                            backgroundView?.background = ColorDrawable(HotelColorCompat.parseColor("#FFFFFF"))
                        }

                        // This runs on every non-empty title. An empty or null title, including
                        // the one set by the close button, hides the banner.
                        holder?.itemView?.visibility = View.VISIBLE
                    } else {
                        holder?.itemView?.visibility = View.GONE
                    }
                }

                override fun onChanged(o: String?) {
                    showMainTitle(o)
                }
            })

            viewModel?.mSubTitle?.observe(act, object : Observer<String?> {
                fun showSubTitle(s: String?) {
                    // The text is set even when null or empty, which clears it.
                    holder?.subTitleView?.text = s
                }

                override fun onChanged(o: String?) {
                    showSubTitle(o)
                }
            })

            viewModel?.mUrl?.observe(act, object : Observer<String?> {
                fun showDetailLink(b: String?) {
                    // With a link, tapping anywhere on the press layout logs the click and opens
                    // the link as an H5 page. The content's right margin shrinks to 8dp beside the
                    // detail label.
                    if (!StringUtil.emptyOrNull(b)) {
                        holder?.detailView?.visibility = View.VISIBLE
                        holder?.pressLayout?.setOnClickListener {
                            HotelActionLogUtil.logCode("emergencyNotice_detail_click")
                            HotelUtils.goHotelH5Page(mActivity, b)
                        }

                        val lp = holder?.contentLayout?.layoutParams as? RelativeLayout.LayoutParams
                        lp?.rightMargin = DeviceUtil.getPixelFromDip(8f)
                        holder?.contentLayout?.layoutParams = lp
                    } else {
                        // Without a link, the press listener is removed and the content gets a
                        // 28dp right margin.
                        holder?.detailView?.visibility = View.GONE
                        holder?.pressLayout?.setOnClickListener(null)

                        val lp = holder?.contentLayout?.layoutParams as? RelativeLayout.LayoutParams
                        lp?.rightMargin = DeviceUtil.getPixelFromDip(28f)
                        holder?.contentLayout?.layoutParams = lp
                        // Setting a listener makes itemView clickable, so taps are consumed rather
                        // than passing to views beneath it.
                        holder?.itemView?.setOnClickListener(NoOpClickListener.instance)
                    }
                }

                override fun onChanged(o: String?) {
                    showDetailLink(o)
                }
            })

            viewModel?.mIcon?.observe(act, object : Observer<String?> {
                fun showIcon(s: String?) {
                    // An empty or null icon leaves any image already shown in place.
                    if (!StringUtil.emptyOrNull(s)) {
                        if (holder?.iconView != null) {
                            CtripImageLoader.getInstance().displayImage(s, holder?.iconView)
                        }
                    }
                }

                override fun onChanged(o: String?) {
                    showIcon(o)
                }
            })
        }

        holder?.closeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                HotelActionLogUtil.logCode("emergencyNotice_close")
                // Setting an empty title fires the main-title observer, which hides the banner.
                viewModel?.mMainTitle?.value = ""
            }
        })
    }

    /**
     * Looks up the banner's child views once. Any id missing from the layout leaves its field
     * null, and every use is null-safe.
     */
    private inner class NoticeViewHolder(val itemView: View?) {
        val iconView: ImageView? = itemView?.findViewById(R.id.notice_icon)
        val pressLayout: HotelPressDownRelativeLayout? = itemView?.findViewById(R.id.emergency_notice)
        val contentLayout: LinearLayout? = itemView?.findViewById(R.id.notice_content)
        val mainTitleView: TextView? = itemView?.findViewById(R.id.notice_main_title)
        val subTitleView: TextView? = itemView?.findViewById(R.id.notice_sub_title)
        val detailView: TextView? = itemView?.findViewById(R.id.notice_detail)
        val closeView: View? = itemView?.findViewById(R.id.notice_close)
    }
}
