/*
 * Shows one image card on the inquire page when SpecialOfferRemarkProvider returns a non-empty
 * remark, and uses that remark as the image URL. On bind, the adapter loads the bitmap
 * asynchronously and sizes it to the full window width, keeping the aspect ratio. The inherited
 * needsUpdate flag gates the work, so while it is false a rebind does not reload the image. Taps
 * on the image are logged with a fixed action code.
 */
package ctrip.android.hotel.sellingpoint

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.SpecialOfferRemarkProvider
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil

/**
 * 查询页卖点图片卡片模块
 */
class HotelInquireAdvancedPresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) : BaseModule(context, moduleView) {

    private val sellingPointStore: SpecialOfferRemarkProvider

    init {
        sellingPointStore = SpecialOfferRemarkProvider()
        // adapter is an inherited property; the module's single adapter is assigned here.
        adapter = SellingPointAdapter()
    }

    override fun isShow(): Boolean {
        // Queries the provider on every call, and onBindViewHolder calls it again on each bind.
        return !TextUtils.isEmpty(sellingPointStore.getSpecialOfferRemark(context))
    }

    internal inner class SellingPointAdapter : ModuleAdapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context.context).inflate(R.layout.hotel_selling_point_cotent_layout, context.recyclerView, false)
            return SellingPointViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Placed before the early returns, so it runs on every bind, including hidden or
            // unchanged ones.
            updateVisibility(holder)
            if (!isShow()) {
                return
            }
            // needsUpdate is cleared at the end of this method, so later binds skip the image load
            // and listener setup while it stays false.
            if (!needsUpdate) {
                return
            }
            val viewHolder = holder as SellingPointViewHolder
            val imageUrl = sellingPointStore.getSpecialOfferRemark(context)
            val options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.common_pic_no_image_s2)
                .showImageOnFail(R.drawable.common_pic_no_image_s2).build()

            // Read once and captured by the asynchronous callback below.
            val pad = HotelUtils.isPad()
            CtripImageLoader.getInstance().loadBitmap(imageUrl, options, object : ImageLoadListener {
                override fun onLoadingStarted(url: String?, image: ImageView?) {

                }

                override fun onLoadingFailed(url: String?, image: ImageView?, throwable: Throwable?) {

                }

                override fun onLoadingComplete(url: String?, image: ImageView?, bitmap: Bitmap?) {
                    // A null or recycled bitmap leaves the view unchanged.
                    bitmap?.let {
                        if (!it.isRecycled) {
                            val windowWidth = DeviceUtil.getWindowWidth()
                            // Integer math multiplies before dividing, e.g. window width 1080 and
                            // a 750×300 bitmap give 1080*300/750 = 432 pixels.
                            val imageHeight = windowWidth * it.height / it.width
                            val layoutParams = LinearLayout.LayoutParams(windowWidth, imageHeight)
                            viewHolder.imageView!!.layoutParams = layoutParams
                            viewHolder.imageView!!.setImageBitmap(bitmap)

                            val marginBottom = DeviceInfoUtil.getPixelFromDip(100f)

                            holder.itemView.setBackgroundColor(Color.WHITE)
                            if (pad) {
                                // On pads the whole item is fixed at three times the 100dp pixel
                                // value, regardless of the computed image height.
                                HotelUtils.setViewHeight(holder.itemView, marginBottom * 3)
                            }

                        }
                    }
                }
            })

            // Set at once on the bind, before the bitmap arrives.
            viewHolder.imageView!!.setOnClickListener(ScoreClickListener)
            // Cleared as soon as the load starts, not when it finishes, so a failed load does not
            // repeat on the next bind.
            needsUpdate = false
        }

    }

    internal inner class SellingPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws if the layout's view with this id is not an ImageView.
         */
        var imageView: ImageView? = itemView.findViewById<View>(R.id.hotel_selling_point_content) as ImageView
            private set
    }

    /**
     * A single stateless listener object shared by every holder.
     */
    private object ScoreClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            HotelActionLogUtil.logCode("c_hotel_inquire_score")
        }
    }
}
