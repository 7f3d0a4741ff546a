/*
 * Builds a one-row block on a POI page that shows a main logo and two extra logo items taken from
 * the POI's guardSpeechList. PoiLogoAdapter is a PoiItem that registers its inner LogoAdapter
 * through setAdapter. That adapter reads poiInfo from the shared context at bind time, not at
 * construction. The block is shown only when the list has at least three entries. Entry 0 fills
 * the fixed text and image views, and entries 1 and 2 are inflated into the container on every
 * bind. One cached DisplayImageOptions instance serves all of these images.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.CityRaiderPoiInfo
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.DeviceUtil

class PoiLogoAdapter(poiBaseContext: PoiBaseContext) : PoiItem(poiBaseContext) {
    /**
     * Only memory and disk caching are set here, so no loading or failure placeholders are shown.
     */
    private val imageOptions: DisplayImageOptions
    
    init {
        imageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true).build()
        // imageOptions is assigned before the adapter is created, and LogoAdapter reads it only
        // while binding.
        setAdapter(LogoAdapter())
    }
    
    fun getImageOptions(): DisplayImageOptions {
        return imageOptions
    }
    
    inner class LogoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses a safe cast, so a missing or differently typed view gives null instead
         * of throwing.
         */
        private val logoRoot: LinearLayout? = itemView.findViewById<View>(R.id.logoRootView) as? LinearLayout
        private val logoContainer: LinearLayout? = itemView.findViewById<View>(R.id.poi_logo_ll) as? LinearLayout
        private val ctripLogoText: TextView? = itemView.findViewById<View>(R.id.poi_ctrip_logo_tv) as? TextView
        private val ctripLogoImage: ImageView? = itemView.findViewById<View>(R.id.poi_ctrip_logo_im) as? ImageView
        
        fun getLogoRoot(): LinearLayout? {
            return logoRoot
        }
        
        fun getLogoContainer(): LinearLayout? {
            return logoContainer
        }
        
        fun getCtripLogoText(): TextView? {
            return ctripLogoText
        }
        
        fun getCtripLogoImage(): ImageView? {
            return ctripLogoImage
        }
    }
    
    inner class LogoAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflation uses the Android context reached through the PoiBaseContext returned by
            // getContext().
            val view: View = LayoutInflater.from(getContext()?.context)
                .inflate(R.layout.hotel_poi_logo_layout, parent, false)
            return LogoViewHolder(view)
        }
        
        override fun onBindViewHolder(poiBaseInfoViewHolder: RecyclerView.ViewHolder, position: Int) {
            val resultDataModel: CityRaiderPoiInfo? = getContext()?.poiInfo
            // When poiInfo is null, the view is left as it was inflated or last bound.
            if (resultDataModel != null) {
                val viewHolder = poiBaseInfoViewHolder as? LogoViewHolder
                // The first entry is shown as the main logo, the next two as extra logo items
                if (resultDataModel.guardSpeechList.size < 3) {
                    viewHolder?.getLogoRoot()?.visibility = View.GONE
                } else {
                    viewHolder?.getLogoRoot()?.visibility = View.VISIBLE
                    val ctripSpeakInfo = resultDataModel.guardSpeechList[0]
                    viewHolder?.getCtripLogoText()?.text = ctripSpeakInfo.desc
                    CtripImageLoader.getInstance()
                        .displayImage(ctripSpeakInfo.icon, viewHolder?.getCtripLogoImage(), imageOptions)
                    // Clearing the container first stops a recycled holder from stacking extra
                    // logo items on each rebind.
                    viewHolder?.getLogoContainer()?.removeAllViews()
                    // The first extra item gets a 10dp right margin to separate it from the
                    // second, which gets none.
                    addLogoItem(resultDataModel.guardSpeechList[1].desc, resultDataModel.guardSpeechList[1].icon, viewHolder?.getLogoContainer(), DeviceUtil.getPixelFromDip(10f))
                    addLogoItem(resultDataModel.guardSpeechList[2].desc, resultDataModel.guardSpeechList[2].icon, viewHolder?.getLogoContainer(), 0)
                }
            }
        }
        
        private fun addLogoItem(logoName: String, imageUrl: String, parent: LinearLayout?, rightMargin: Int) {
            val logoView: View? = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_logo_item, parent, false)
            val logoImage: ImageView? = logoView?.findViewById<ImageView>(R.id.poi_logo_name_im)
            val logoText: TextView? = logoView?.findViewById<TextView>(R.id.poi_logo_name_tv)
            logoText?.text = logoName
            // The icon stays hidden unless imageUrl is non-empty, so a text-only item takes no
            // icon space.
            logoImage?.visibility = View.GONE
            if (imageUrl.isNotEmpty()) {
                logoImage?.visibility = View.VISIBLE
                CtripImageLoader.getInstance().displayImage(imageUrl, logoImage, imageOptions)
            }
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = rightMargin
            // When parent is null, the inflated view is never attached.
            parent?.addView(logoView, layoutParams)
        }
        
        override fun onCreateLayoutHelper(): LayoutHelper {
            // An item count of 1 matches getItemCount, so this block always takes exactly one row
            // in the delegate layout.
            val helper = SingleLayoutHelper()
            helper.setItemCount(1)
            return helper
        }
        
        override fun getItemCount(): Int {
            return 1
        }
    }
}
