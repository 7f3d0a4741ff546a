/*
 * Shows a tip screen with a sample guide image whose height scales with the screen width, and
 * closes itself when tapped anywhere. The layout is inflated first, then onViewCreated sizes the
 * image, makes the root view take clicks and starts the image load. onClick then calls
 * dismissSelf.
 */
package ctrip.android.hotel.view.UI.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ctrip.android.hotel.contract.R

import ctrip.android.hotel.view.UI.inquire.HotelInquireBaseFragment
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil

class HotelNewCustomerCollectionTipFragmentKt : HotelInquireBaseFragment(), View.OnClickListener {

    private var sampleImageView: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.hotel_new_customer_collection_tip_layout, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sampleImageView = view.findViewById<View>(R.id.collection_tip_icon) as ImageView
        val params = sampleImageView!!.layoutParams
        // Keeps a 375:230 width-to-height ratio at the current screen width. For example, at 3 px
        // per dip on a 1080 px screen: 690 * 1080 / 1125 ≈ 662 px.
        params.height =
            DeviceInfoUtil.getPixelFromDip(230.0f) * DeviceUtil.getScreenWidth() / DeviceInfoUtil.getPixelFromDip(
                375.0f)
        // The root view is made clickable so taps anywhere land in onClick rather than passing
        // through to views underneath.
        view.setOnClickListener(this)
        view.isFocusable = true
        view.isClickable = true
        //加载引导图
        CtripImageLoader.getInstance()
            .displayImage("https://webresource.example/ResH5HotelOnline/R1/hotel_sample_c.png",
                sampleImageView)
    }

    override fun onClick(v: View?) {
        dismissSelf()
    }
}
