/*
 * Shows one article topic as a title plus an icon that is loaded asynchronously by URL and drawn
 * with 4dp rounded corners under a gradient layer. bind first makes the row visible, then starts
 * the icon load and sets the title. The holder remembers the URL it last requested. Both load
 * callbacks drop results for any other URL, so a load started for an earlier item cannot overwrite
 * or hide a recycled holder.
 */
package ctrip.android.hotel.view.UI.list.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.ScenarioViewModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.StringUtil

class ArticleTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rootView: View? = itemView
    private val context: Context? = rootView?.context
    private val imageView = itemView.findViewById<View>(R.id.hotel_list_banner_article_topic_iv) as ImageView
    private val titleView = itemView.findViewById<View>(R.id.hotel_list_banner_article_topic_tv) as TextView
    private val imageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build()
    /**
     * URL of the load this holder is waiting for; null when the current item started no load.
     */
    private var currentIconUrl: String? = null

    fun getItemView(): View? {
        return rootView
    }

    fun getImageView(): ImageView {
        return imageView
    }

    fun bind(item: ScenarioViewModel?) {
        // Visibility is restored first because a failed icon load for a previous item may have
        // hidden this recycled row.
        HotelUtils.setViewVisiblity(getItemView(), true)
        loadIcon(item)
        bindTitle(item)
    }

    private fun loadIcon(item: ScenarioViewModel?) {
        // With a null item or an empty icon URL, nothing is loaded and the view is left without
        // a background.
        getImageView().background = null
        // Cleared before the null check so that a late callback from an earlier bind is ignored
        // even when the new item has no icon.
        currentIconUrl = null
        item ?: return
        if (!StringUtil.emptyOrNull(item.icon)) {
            val imageUrl = item.icon
            currentIconUrl = imageUrl
            CtripImageLoader.getInstance().loadBitmap(imageUrl, imageOptions, imageListener)
        }
    }

    private val imageListener : ImageLoadListener = object : ImageLoadListener {
        override fun onLoadingStarted(s: String, imageView: ImageView?) {
            // loading
        }

        override fun onLoadingFailed(s: String, imageView: ImageView?, throwable: Throwable?) {
            // loading error, hide the whole item
            if (s != currentIconUrl) return
            // A failed icon hides the entire row, not just the image; the next bind shows it
            // again.
            HotelUtils.setViewVisiblity(getItemView(), false)
        }

        override fun onLoadingComplete(s: String,  v: ImageView?,  bitmap: Bitmap?) {
            // loading complete
            if (s != currentIconUrl) return
            // The 4dp radius is converted to pixels on each result, for example 12px on a
            // density-3 screen. The same radius is applied to both layers so their corners match.
            val corner = DeviceInfoUtil.getPixelFromDip(4f).toFloat()
            val blackMask = GradientDrawable()
            blackMask.cornerRadius = corner
            blackMask.orientation = GradientDrawable.Orientation.TL_BR
            val image = RoundedBitmapDrawableFactory.create(getImageView().resources, bitmap)
            image.cornerRadius = corner
            // The bitmap is the first layer and the gradient is drawn over it. The result is set
            // as the view's background, not its image source.
            val drawables = arrayOf<Drawable>(image, blackMask)
            val layerDrawable = LayerDrawable(drawables)
            getImageView().background = layerDrawable
        }
    }

    private fun bindTitle(item: ScenarioViewModel?) {
        // A null or empty title sets the text view to GONE, so it takes no space in the row.
        if (StringUtil.emptyOrNull(item?.title)) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = item?.title
        }
    }
}
