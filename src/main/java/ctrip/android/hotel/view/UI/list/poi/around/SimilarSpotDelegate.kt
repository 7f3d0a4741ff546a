/*
 * Shows a vertical list of similar-spot recommendations on the POI page, one row for each entry in
 * the context's poiInfo.similarSpotRecommendList. The delegate installs its adapter when it is
 * built. The adapter inflates a row layout, the view holder looks up the row's views once, and
 * each bind fills in the names, feature tags, popularity text and a rounded icon. Clicking a row
 * opens HotelPoiDetailActvity for that row's poiId. Both getItemCount and onBindViewHolder read
 * the same list through getContext(), so a position is valid only while that list stays unchanged
 * between the two calls.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.CityRaiderSimilarSpotRecommend
import ctrip.android.hotel.contract.model.HotelTagInformation
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.poi.HotelPoiDetailActvity
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.android.hotel.view.common.widget.label.HotelLabelView
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.LinearLayoutHelper
import ctrip.business.handle.PriceType
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.util.DeviceUtil

internal class SimilarSpotDelegate(context: PoiBaseContext) : PoiItem(context) {
    init {
        setAdapter(SimilarSpotAdapter())
    }

    inner class SimilarSpotAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One set of options is shared by every bound row: images are cached in memory and on
         * disk, and the first RoundParams argument rounds the corners by 4dp converted to pixels.
         * The loading drawable shows while the image loads, and a separate drawable covers an
         * empty URI or a failed load.
         */
        private val imageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.common_icon_dialog_loading_center)
            .showImageForEmptyUri(R.drawable.common_pic_loading_s)
            .showImageOnFail(R.drawable.common_pic_loading_s)
            .setRoundParams(
                RoundParams(
                    DeviceUtil.getPixelFromDip(4f).toFloat(),
                    0f,
                    Color.parseColor("#00000000")
                )
            ).build()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The view is inflated against the parent with attachToRoot false, because
            // RecyclerView attaches the row itself while the parent's layout params still apply.
            val view =
                LayoutInflater.from(getContext()?.context).inflate(
                    R.layout.hotel_poi_recommend_item,
                    parent,
                    false
                )
            return SimilarSpotViewHolder(view)
        }

        override fun onBindViewHolder(
            poiBaseInfoViewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // If the context or poiInfo is null, nothing is rebound and a recycled row keeps its
            // old content; position indexes the same list that getItemCount sized.
            getContext()?.poiInfo?.run {
                // The as? cast gives null for any other holder type, and every viewHolder?. access
                // in bindRecommend is then skipped.
                val poiViewHolder = poiBaseInfoViewHolder as? SimilarSpotViewHolder
                val recommend = this.similarSpotRecommendList[position]
                bindRecommend(recommend, poiViewHolder)
            }
        }

        fun bindRecommend(
            recommend: CityRaiderSimilarSpotRecommend,
            viewHolder: SimilarSpotViewHolder?
        ) {
            viewHolder?.nameEn?.text = recommend.poiEnName
            viewHolder?.name?.text = recommend.poiName
            // The listener is replaced on every bind, so a recycled row opens the POI it currently
            // shows; each click also logs the action code.
            viewHolder?.itemView?.setOnClickListener {
                // The context is read when the click happens, not when the row is bound.
                val intent = Intent(getContext()?.context, HotelPoiDetailActvity::class.java)
                intent.putExtra("poiId", recommend.poiId)
                getContext()?.context?.startActivity(intent)
                HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_goandsee_click")
            }
            // Null entries and tags with no market-tag match are dropped, so this list can be
            // shorter than pOIFeatureTagList.
            val tags: List<HotelTagViewModel> =
                convertTags(recommend.pOIFeatureTagList)
            val hasLeftTags = !tags.isEmpty()
            if (hasLeftTags) {
                viewHolder?.tag?.visibility = View.VISIBLE
                // The label list lives on HotelSaleTagHolder and is shared, so each bind clears it
                // and refills it from this row's tags before handing it to the label view; for
                // example, two converted tags give two drawables.
                HotelSaleTagHolder.clearLabelDrawable()
                val labels = HotelSaleTagHolder.LABEL_DRAWABLE_LIST
                labels.clear()
                for (font in tags) {
                    labels.add(
                        HotelSaleTagHolder.createLabelDrawable(
                            null,
                            font
                        )
                    )
                }
                viewHolder?.tag?.refreshLeftLabelDrawables(labels)
            } else {
                // GONE removes the tag view from layout, so a row without tags takes no space for
                // them.
                viewHolder?.tag?.visibility = View.GONE
            }
            val hotStr = recommend.popularity
            // The text is cleared first so that a recycled row does not keep the previous row's
            // popularity when the new text is empty or lacks the separator.
            viewHolder?.hot?.text = ""
            if (hotStr.isNotEmpty()) {
                // popularity holds a highlighted part and a grey part separated by "|"
                if (hotStr.contains("|")) {
                    // "a|b|c" splits into three parts; only the first two are shown, each at size
                    // 12, the first in #0086f6 and the second in #999999. Text without "|" leaves
                    // the view's text empty.
                    val hotStrList = hotStr.split("|")
                    if (!CollectionUtils.isListEmpty(hotStrList) && hotStrList.size >= 2) {
                        // For example, "4.8|score" is shown as "4.8score": the two parts are
                        // joined directly, with nothing added between them.
                        val redStr = HotelSpannedCompat.getSpannable(hotStrList[0], 12, "#0086f6", false)
                        val greyStr = HotelSpannedCompat.getSpannable(hotStrList[1], 12, "#999999", false)
                        val textStr = SpannableStringBuilder("")
                        textStr.append(redStr).append(greyStr)
                        viewHolder?.hot?.text = textStr
                    }
                }
            }
            // This runs on every bind, even when viewHolder is null.
            CtripImageLoader.getInstance()
                .displayImage(recommend.poiIcon, viewHolder?.icon, imageOptions)
        }

        /**
         * For each non-null raw tag, it looks up a market tag in HotelCacheableDB with an empty
         * string and a new PriceType, then copies the raw tag's tagDesc onto the result's style,
         * keeping the input order; for example, [A, null, B] where B has no match gives [A'].
         */
        private fun convertTags(rawTags: List<HotelTagInformation?>): List<HotelTagViewModel> {
            val tagList = mutableListOf<HotelTagViewModel>()
            for (value in rawTags) {
                if (value != null) {
                    val hotelTagViewModel =
                        HotelCacheableDB.instance().getMarketTag(value, "", PriceType())
                    if (hotelTagViewModel != null) {
                        hotelTagViewModel.styleViewModel.tagDescription = value.tagDesc
                        tagList.add(hotelTagViewModel)
                    }
                }
            }
            return tagList
        }

        /**
         * A plain linear layout places one row per recommendation.
         */
        override fun onCreateLayoutHelper(): LayoutHelper {
            return LinearLayoutHelper()
        }

        override fun getItemCount(): Int {
            // This is 0 when the context, poiInfo or list is null, so the section then shows no
            // rows.
            return getContext()?.poiInfo?.similarSpotRecommendList?.size ?: 0
        }
    }

    /**
     * The views are looked up once per holder; each one is null if its id is missing or the view
     * is of a different type.
     */
    inner class SimilarSpotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<View>(R.id.recommend_poi_icon_im) as? ImageView
        val name = itemView.findViewById<View>(R.id.recommend_poi_name_tv) as? TextView
        val nameEn = itemView.findViewById<View>(R.id.recommend_poi_name_en_tv) as? TextView
        val tag = itemView.findViewById<View>(R.id.recommend_poi_name_tag_tv) as? HotelLabelView
        private val jump = itemView.findViewById<View>(R.id.recommend_poi_jump_tv) as? TextView
        val hot = itemView.findViewById<View>(R.id.poi_hot_tv) as? TextView
    }
}
