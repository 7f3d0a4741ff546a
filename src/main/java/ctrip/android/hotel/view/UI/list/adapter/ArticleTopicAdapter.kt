/*
 * Feeds a RecyclerView with scenario items copied from a HotelScenarioViewModel, creating one
 * article-topic row per item and handing its drawing to ArticleTopicViewHolder. setViewModel
 * replaces the whole list and refreshes. Each bind attaches the shared click listener and tags the
 * row with its position and item.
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

class ArticleTopicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ScenarioViewModel>()
    private var viewModel: HotelScenarioViewModel? = null
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    fun setViewModel(viewModel: HotelScenarioViewModel?) {
        this.viewModel = viewModel
        items.clear()
        // The references are copied into this adapter's own list, so later changes to the view
        // model's list show only after another setViewModel call. A null view model or a null list
        // makes the !! throw.
        items.addAll(viewModel?.scenarioViewModels!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getArticleCount().let { count -> if (count > 0) count else 0 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_list_article_topic_item, null, false)
        return ArticleTopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleTopicViewHolder) {
            bindArticleItem(position, holder)
        }
    }

    fun bindArticleItem(index: Int, holder: ArticleTopicViewHolder?) {
        // Positions outside the copied list are skipped rather than bound. Every row gets the same
        // listener instance, so these two tags are what tell the listener which row was clicked.
        if (index < items.size && index >= 0) {
            val item = items[index]
            holder?.itemView?.setOnClickListener(clickListener)
            holder?.itemView?.setTag(R.id.hotel_list_article_topic_position, index)
            holder?.itemView?.setTag(R.id.hotel_list_article_topic_tag, item)

            holder?.bind(item)
        }
    }

    fun getArticleCount(): Int {
        return if (!CollectionUtils.isListEmpty(items)) items.size else 0
    }
}
