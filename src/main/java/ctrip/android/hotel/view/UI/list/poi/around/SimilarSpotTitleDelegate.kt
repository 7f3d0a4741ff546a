/*
 * Adds a single header row above the similar-spot list, and only when the context's poiInfo has at
 * least one similar spot. The row is a fixed inflated layout that gets no per-position binding.
 */
package ctrip.android.hotel.view.UI.list.poi.around

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiItem
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.LinearLayoutHelper

internal class SimilarSpotTitleDelegate(context: PoiBaseContext) :
    PoiItem(context) {
    init {
        setAdapter(TitleAdapter())
    }

    inner class TitleAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(getContext()?.context)
                .inflate(R.layout.hotel_poi_recommend_title_layout, parent, false)
            return TitleViewHolder(view)
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return LinearLayoutHelper()
        }

        // the title is shown only when there are similar spots to list
        override fun getItemCount(): Int {
            // For example, a list of five spots gives 1, while an empty list, a null list or a
            // missing context gives 0.
            val size = getContext()?.poiInfo?.similarSpotRecommendList?.size ?: 0
            return if (size > 0) {
                1
            } else {
                0
            }
        }

        /**
         * Nothing is bound, because the title layout carries no data.
         */
        override fun onBindViewHolder(
            poiBaseInfoViewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
        }
    }

    /**
     * The holder keeps only the root view, since no child view is ever updated.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
