/*
 * Renders a single-row section of a point-of-interest page: a summary text, then a collapsed bar
 * that expands into one block per nearby category. The delegate installs its adapter at
 * construction, and the adapter reads the shared context's poiInfo on each bind. Binding clears
 * both containers, builds the bar's label from the category titles and wires two click listeners.
 * Either listener hides the bar and appends the detail blocks. After that, taps do nothing until
 * the next bind shows the bar again.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.CityRaiderPoiInfo
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper
import ctrip.foundation.util.StringUtil

class AroundDelegate(poiBaseContext: PoiBaseContext) : PoiItem(poiBaseContext) {

    init {
        setAdapter(AroundAdapter())
    }

    /**
     * Looks up the three child views once per inflated row; each safe cast leaves the field null
     * if the id is missing or the view is of another type.
     */
    inner class AroundViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var summaryView: TextView? = null
        private var poiLayout: LinearLayout? = null
        private var foldLayout: LinearLayout? = null

        init {
            summaryView = itemView.findViewById<View>(R.id.around_summary_tv) as? TextView
            poiLayout = itemView.findViewById<View>(R.id.around_poi_ll) as? LinearLayout
            foldLayout = itemView.findViewById<View>(R.id.around_poi_ll_fold_ll) as? LinearLayout
        }

        fun getSummaryView(): TextView? {
            return summaryView
        }

        fun getPoiLayout(): LinearLayout? {
            return poiLayout
        }

        fun getFoldLayout(): LinearLayout? {
            return foldLayout
        }
    }

    inner class AroundAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates with the parent but without attaching, so the parent's layout params apply
            // while RecyclerView does the attaching.
            val view = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_detail_around_layout, parent, false)
            return AroundViewHolder(view)
        }

        override fun onBindViewHolder(poiBaseInfoViewHolder: RecyclerView.ViewHolder, position: Int) {
            // With no context or no poiInfo, binding stops here and the row keeps whatever its
            // views held before.
            val cityRaiderPoiInfo = getContext()?.poiInfo ?: return

            val holder = poiBaseInfoViewHolder as? AroundViewHolder
            holder?.getSummaryView()?.text = cityRaiderPoiInfo.poiDesc

            bindNearbyList(holder?.getFoldLayout(), holder, cityRaiderPoiInfo)
        }

        private fun bindNearbyList(foldLayout: LinearLayout?, holder: AroundViewHolder?, poiInfo: CityRaiderPoiInfo) {
            // Clearing both containers and re-showing the bar lets a rebind start from the
            // collapsed state instead of stacking views from the previous bind.
            foldLayout?.removeAllViews()
            foldLayout?.visibility = View.VISIBLE
            holder?.getPoiLayout()?.removeAllViews()

            var trans = ""
            var shop = ""
            var sight = ""

            // Each keyword sets a fixed fragment, so duplicates add nothing and list order is
            // ignored. A title matching several keywords takes only the first branch. Entries with
            // an empty title or empty descList are skipped.
            poiInfo.nearbyInfoList.forEach {
                if (!StringUtil.emptyOrNull(it.title) && !CollectionUtils.isListEmpty(it.descList)) {
                    when {
                        it.title.contains("交通") -> {
                            trans = "交通"
                        }
                        it.title.contains("购物") -> {
                            shop = "·购物美食"
                        }
                        it.title.contains("景点") -> {
                            sight = "·景点玩乐"
                        }
                    }
                }
            }

            // Fragments join in fixed order trans, shop, sight. A list with a sight entry then a
            // transport entry gives "查看交通·景点玩乐". With no matches the label is just "查看".
            val foldTvString = "查看${trans}${shop}${sight}"

            // The fold layout is passed only to resolve params; the explicit lp below replace them
            // so the label sits centered.
            val container = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_detail_around_fold_layout, foldLayout, false) as? ViewGroup
            container?.apply {
                val foldNameTextView = this.findViewById<TextView>(R.id.fold_name_tv)
                foldNameTextView?.text = foldTvString
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            foldLayout?.addView(container, lp)
            // Tapping the fold bar hides it and lists every nearby category in full
            foldLayout?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_seemore_click")
                    // Once the bar is gone the handler returns early, so repeated taps cannot
                    // append the detail blocks a second time.
                    if (foldLayout != null && foldLayout.visibility == View.GONE) {
                        return
                    }

                    foldLayout?.visibility = View.GONE

                    // This filter is stricter than the label's, since it also requires a non-empty
                    // first description. A category named on the bar can therefore produce no
                    // block.
                    for (nearbyInfo in poiInfo.nearbyInfoList) {
                        if (!StringUtil.emptyOrNull(nearbyInfo.title)
                                && !CollectionUtils.isListEmpty(nearbyInfo.descList)
                                && !StringUtil.emptyOrNull(nearbyInfo.descList[0])) {
                            addDetailItem(nearbyInfo.title, nearbyInfo.descList, holder?.getPoiLayout())
                        }
                    }
                }
            })

            // The summary text triggers the same expansion as the bar and shares its GONE guard,
            // so tapping both still expands only once.
            holder?.getSummaryView()?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_seemore_click")
                    if (foldLayout != null && foldLayout.visibility == View.GONE) {
                        return
                    }

                    foldLayout?.visibility = View.GONE

                    for (nearbyInfo in poiInfo.nearbyInfoList) {
                        if (!StringUtil.emptyOrNull(nearbyInfo.title)
                                && !CollectionUtils.isListEmpty(nearbyInfo.descList)
                                && !StringUtil.emptyOrNull(nearbyInfo.descList[0])) {
                            addDetailItem(nearbyInfo.title, nearbyInfo.descList, holder?.getPoiLayout())
                        }
                    }
                }
            })
        }

        /**
         * Builds one category block: inflates the item layout, drops its children, adds a title
         * TextView spanned with 14 and true, then one TextView per description spanned with 12 and
         * false. It then appends the block to poiLayout in call order.
         */
        private fun addDetailItem(title: String, descList: List<String>, poiLayout: LinearLayout?) {
            val view = LayoutInflater.from(getContext()?.context).inflate(R.layout.hotel_poi_detail_around_item, poiLayout, false)
            val poiDetailLayout = view as? LinearLayout
            poiDetailLayout?.removeAllViews()

            // Both callers already reject empty titles, so this check only matters for other
            // callers.
            if (title.isNotEmpty()) {
                val titleTextView = TextView(poiDetailLayout?.context)
                titleTextView.text = HotelSpannedCompat.getSpannable(title, 14, "#333333", true)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                poiDetailLayout?.addView(titleTextView, lp)
            }

            // Blank strings inside descList still get their own TextView; only the first entry is
            // checked by the callers.
            if (descList.isNotEmpty()) {
                descList.forEach {
                    val descTextView = TextView(poiDetailLayout?.context)
                    descTextView.text = HotelSpannedCompat.getSpannable(it, 12, "#333333", false)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    poiDetailLayout?.addView(descTextView, lp)
                }
            }

            poiLayout?.addView(poiDetailLayout)
        }

        /**
         * A single-item layout helper matches getItemCount returning 1, so the section always
         * occupies exactly one row.
         */
        override fun onCreateLayoutHelper(): LayoutHelper {
            val singleLayoutHelper = SingleLayoutHelper()
            singleLayoutHelper.setItemCount(1)

            return singleLayoutHelper
        }

        override fun getItemCount(): Int {
            return 1
        }
    }

}
