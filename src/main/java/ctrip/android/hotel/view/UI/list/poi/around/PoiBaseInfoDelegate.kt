/*
 * Renders the POI header as a single item in a DelegateAdapter list, showing the name, the English
 * name, a popularity count and title, and feature tags drawn as labels. The delegate installs its
 * inner adapter when it is constructed. On every bind, the adapter reads poiInfo fresh from the
 * shared PoiBaseContext and writes it into the child views that the view holder looked up once at
 * inflation. Before HotelLabelView draws the tags, convertTags resolves each one through
 * HotelCacheableDB.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelTagInformation
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.android.hotel.view.common.widget.label.HotelLabelView
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper
import ctrip.business.handle.PriceType

/**
 * POI基本信息节点 Delegate
 * 使用 DelegateAdapter 实现
 */
class PoiBaseInfoDelegate(poiBaseContext: PoiBaseContext) : PoiItem(poiBaseContext) {

    /**
     * setAdapter runs in init, so every instance carries its BaseInfoAdapter from construction
     * onward.
     */
    init {
        setAdapter(BaseInfoAdapter())
    }

    inner class BaseInfoAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_detail_baseinfo_layout, parent, false)
            return BaseInfoViewHolder(view)
        }

        override fun onBindViewHolder(poiBaseInfoViewHolder: RecyclerView.ViewHolder, position: Int) {
            // If poiInfo is null, nothing is bound, and the views keep whatever the layout or an
            // earlier bind left in them.
            val poiBaseInfo = getContext()?.poiInfo
            if (poiBaseInfo != null) {
                (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.nameView?.text = poiBaseInfo.poiName
                (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.enNameView?.text = poiBaseInfo.poiEnName
                // popularity is split as "count|title": for example, "1234|visits" puts "1234" in
                // the count view and "visits" in the title view. Without a "|", both views stay
                // unchanged.
                if(poiBaseInfo.popularity.isNotEmpty() && poiBaseInfo.popularity.contains("|")){
                    // split breaks on every "|", so "a|b|c" uses only "a" and "b".
                    val popularity = poiBaseInfo.popularity.split("|")
                    // After the contains check above, split returns at least two parts, so "5|"
                    // yields ["5", ""] and the title becomes blank.
                    if (!CollectionUtils.isListEmpty(popularity) && popularity.size >= 2) {
                        (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.hotCountView?.text = popularity[0]
                        (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.hotTitleView?.text = popularity[1]
                    }
                }
                val taginfo = poiBaseInfo.pOIFeatureTagList

                val tagModels = convertTags(taginfo)
                // When no tag resolves, the tag view's visibility is not touched and stays as
                // inflated or as an earlier bind set it.
                if(tagModels.isNotEmpty()){
                    (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.tagView?.visibility = View.VISIBLE
                    // LABEL_DRAWABLE_LIST is one list reached through the HotelSaleTagHolder class
                    // rather than per holder. It is cleared and refilled here before being passed
                    // to the label view.
                    HotelSaleTagHolder.clearLabelDrawable()
                    val labelDrawables = HotelSaleTagHolder.LABEL_DRAWABLE_LIST
                    labelDrawables.clear()
                    for (tagViewModel in tagModels) {
                        val labelDrawable = HotelSaleTagHolder.createLabelDrawable(null, tagViewModel)
                        labelDrawables.add(labelDrawable)
                    }
                    (poiBaseInfoViewHolder as? BaseInfoViewHolder)?.tagView?.refreshLeftLabelDrawables(labelDrawables)
                }
            }
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper().apply { this.itemCount=1 }
        }

        /**
         * Always one item, matching the itemCount given to the SingleLayoutHelper.
         */
        override fun getItemCount(): Int = 1

        /**
         * 将标签转换为TagViewModel
         */
        private fun convertTags(taginfo: List<HotelTagInformation?>): List<HotelTagViewModel> {
            // Input order is kept. A null entry, or a lookup that returns null, is skipped, so the
            // result can be shorter than the input, for example three tags yielding two models.
            val tagModels = ArrayList<HotelTagViewModel>()
            for (tagInformation in taginfo) {
                if (tagInformation != null) {
                    val tagViewModel = HotelCacheableDB.instance().getMarketTag(tagInformation, "", PriceType())
                    if (tagViewModel != null) {
                        // The looked-up model's description is overwritten with this POI's own
                        // tagDesc.
                        tagViewModel.styleViewModel.tagDescription = tagInformation.tagDesc
                        tagModels.add(tagViewModel)
                    }
                }
            }
            return tagModels
        }
    }

    /**
     * 基本信息 ViewHolder
     */
    inner class BaseInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The fields are nullable because a safe cast leaves a field null when the id is missing
         * or the view has another type. The bind's ?. chains then skip that view.
         */
        val nameView: TextView?
        val enNameView: TextView?
        val tagView: HotelLabelView?
        val hotCountView: TextView?
        val hotTitleView: TextView?

        init {
            nameView = itemView.findViewById<View>(R.id.poi_name) as? TextView
            enNameView = itemView.findViewById<View>(R.id.poi_en_name) as? TextView
            tagView = itemView.findViewById<View>(R.id.poi_tag) as? HotelLabelView
            hotCountView = itemView.findViewById<View>(R.id.poi_hot_count) as? TextView
            hotTitleView = itemView.findViewById<View>(R.id.poi_hot_title) as? TextView
        }
    }

}
