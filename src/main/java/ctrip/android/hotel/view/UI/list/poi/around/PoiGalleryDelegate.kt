/*
 * Shows the POI's images as a horizontal gallery inside a single DelegateAdapter list item. A
 * PoiGalleryAdapter is built once in init from the context's image list, description and name.
 * Every GalleryViewHolder attaches that same adapter to its horizontal RecyclerView. On bind, the
 * gallery is hidden when the image list is empty; otherwise it is shown and the shared photo
 * adapter is told to refresh.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper

/**
 * POI图片画廊节点 Delegate
 * 使用 DelegateAdapter 实现
 */
class PoiGalleryDelegate(poiBaseContext: PoiBaseContext) : PoiItem(poiBaseContext) {
    /**
     * There is one photo adapter per delegate, built from values read at construction and shared
     * by every view holder this delegate inflates.
     */
    val photoAdapter: PoiGalleryAdapter

    init {
        // The !! throws a NullPointerException if the context holds no Android context, so
        // construction requires one.
        val context = poiBaseContext.context!!
        // imgurl is null when poiInfo is null. headName and imgJumpInfo fall back to an empty
        // string.
        val imgurl = poiBaseContext.poiInfo?.poiBigImageList
        val headName = poiBaseContext.poiInfo?.poiDesc?:""
        val imgJumpInfo = poiBaseContext.poiInfo?.poiName?:""
        photoAdapter = PoiGalleryAdapter(context, imgurl, headName, imgJumpInfo)


        // photoAdapter must be assigned before this, because GalleryViewHolder reads it when it is
        // created.
        setAdapter(GalleryAdapter())
    }

    inner class GalleryAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_detail_gallery_layout, parent, false)
            return GalleryViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val poiBaseInfo = getContext()?.poiInfo
            if (poiBaseInfo != null) {
                // Visibility is set on both branches because RecyclerView can reuse a holder that
                // an earlier bind hid or showed.
                if (poiBaseInfo.poiBigImageList.isEmpty()) {
                    (viewHolder as? GalleryViewHolder)?.galleryView?.visibility = View.GONE
                } else {
                    (viewHolder as? GalleryViewHolder)?.galleryView?.visibility = View.VISIBLE
                    // The inner gallery rebinds all its items against whatever data photoAdapter
                    // currently holds.
                    photoAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper().apply { this.itemCount=1 }
        }

        override fun getItemCount(): Int = 1
    }

    /**
     * 图片画廊 ViewHolder
     */
    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryView: RecyclerView?

        init {
            galleryView = itemView.findViewById<View>(R.id.poi_detail_gallery) as? RecyclerView
            val llm = LinearLayoutManager(itemView.context)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            galleryView?.layoutManager = llm
            // Every holder gets the same photoAdapter instance rather than a new one.
            galleryView?.adapter = photoAdapter
        }
    }
}
