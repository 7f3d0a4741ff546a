/*
 * Backs a RecyclerView of recommended-article cards taken from a HotelScenarioViewModel.
 * setViewModel copies its scenario list and refreshes. Each bind forces the card width, attaches
 * the shared click listener, tags the card with its position and item, and hands drawing to
 * RecommendArticleHolder.
 */
package ctrip.android.hotel.view.UI.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.ScenarioViewModel
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.foundation.util.DeviceUtil

class RecommendGoodArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ScenarioViewModel>()
    private var clickListener: View.OnClickListener? = null
    private var viewModel: HotelScenarioViewModel? = null
    /**
     * Computed once when the adapter is built as 90% of the screen width minus 12dp. For example,
     * a 1080px, density-3 screen gives (1080 - 36) * 0.9 = 939.6px, which becomes 939 when it is
     * applied.
     */
    private val itemWidth = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(12.0f)) * 0.9f

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setViewModel(viewModel: HotelScenarioViewModel?) {
        this.viewModel = viewModel
        items.clear()
        // Requires a view model with a non-null scenario list; the !! throws otherwise.
        items.addAll(viewModel?.getScenarioViewModels()!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val count = getArticleCount()
        return if (count > 0) count else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_list_recommend_good_article_version_b_item, parent, false)
        return RecommendArticleHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The width is reset on every bind, before the type check, overriding whatever width the
        // inflated layout declared.
        holder.itemView?.layoutParams?.width = itemWidth.toInt()
        if (holder is RecommendArticleHolder) {
            bindItem(position, holder)
        }
    }

    fun bindItem(index: Int, holder: RecommendArticleHolder?) {
        if (index >= items.size || index < 0) return
        val item = items[index]
        holder?.itemView?.setOnClickListener(clickListener)
        holder?.itemView?.setTag(R.id.hotel_list_recommend_good_article_version_b_position, index)
        holder?.itemView?.setTag(R.id.hotel_list_recommend_good_article_version_b_tag, item)

        holder?.bind(item)
    }

    fun getArticleCount(): Int {
        return if (!CollectionUtils.isListEmpty(items)) items.size else 0
    }

}
