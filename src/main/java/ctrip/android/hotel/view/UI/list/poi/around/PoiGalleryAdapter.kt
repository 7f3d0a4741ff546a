/*
 * Shows a list of POI image URLs as rounded thumbnails and opens a full-screen gallery at the
 * tapped image. The constructor copies the URLs and builds one ImageItem per URL that carries the
 * shared poiDes and poiName. galleryImages and imageItems stay in the same order, so a thumbnail's
 * adapter position also indexes its ImageItem. Each view holder builds its own loading options.
 * Binding loads the URL and attaches a click listener that passes the whole imageItems list to
 * Gallery.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.base.ui.gallery.Gallery
import ctrip.base.ui.gallery.ImageItem
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.util.DeviceUtil
import java.util.ArrayList

class PoiGalleryAdapter(private val context: Context, poiGalleryImages: List<String>?, private val poiDes: String, private val poiName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * galleryImages and imageItems are filled only in init, so index i in one list always matches
     * index i in the other.
     */
    private val galleryImages: MutableList<String> = ArrayList()
    private val imageItems: MutableList<ImageItem> = ArrayList()
    
    init {
        galleryImages.clear()
        // A null or empty input leaves both lists empty, so getItemCount returns 0 and nothing is
        // shown.
        if (!CollectionUtils.isListEmpty(poiGalleryImages)) galleryImages.addAll(poiGalleryImages!!)
        imageItems.clear()
        for (url in galleryImages) {
            val imageItem = ImageItem()
            imageItem.largeUrl = url
            imageItem.description = poiDes
            imageItem.name = poiName
            imageItems.add(imageItem)
        }
    }
    
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(viewGroup, viewType)
    }
    
    fun getImageItems(): MutableList<ImageItem> {
        return imageItems
    }
    
    fun getContext(): Context {
        return context
    }
    
    override fun getItemCount(): Int {
        return galleryImages.size
    }
    
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not a GalleryViewHolder is skipped without binding.
        val holder = viewHolder as? GalleryViewHolder
        holder?.loadImage(galleryImages[position])
    }
    
    fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): GalleryViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.hotel_poi_detail_gallery_item, viewGroup, false)
        return GalleryViewHolder(view)
    }
    
    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView? = itemView.findViewById<ImageView>(R.id.poi_image_item)
        private val imageOptions: DisplayImageOptions
        
        fun loadImage(url: String) {
            CtripImageLoader.getInstance().displayImage(url, imageView, imageOptions)
            if (itemView != null) {
                // Setting the listener on each bind replaces the one left on a recycled view from
                // its previous binding.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // position is read when the click happens, so tapping the third thumbnail
                        // opens the gallery at index 2 of imageItems.
                        Gallery.showLargeImages(context, imageItems as ArrayList<ImageItem>, position)
                        HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_image_click")
                    }
                })
            }
        }
        
        init {
            // The options cache in memory and on disk and show a loading icon while fetching. A
            // small placeholder covers an empty URL or a failed load. The round parameters start
            // from 4dp converted to pixels for the device, with a transparent color.
            imageOptions = DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.common_icon_dialog_loading_center)
                    .showImageForEmptyUri(R.drawable.common_pic_loading_s)
                    .showImageOnFail(R.drawable.common_pic_loading_s)
                    .setRoundParams(RoundParams(DeviceUtil.getPixelFromDip(4f).toFloat(), 0f, Color.parseColor("#00000000")))
                    .build()
        }
    }
}
