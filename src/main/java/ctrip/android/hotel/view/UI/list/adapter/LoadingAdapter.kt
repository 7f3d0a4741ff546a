/*
 * Shows a fixed list of ten identical loading placeholders in a RecyclerView. Every row is
 * inflated from one layout and is never bound to data.
 */
package ctrip.android.hotel.view.UI.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R

class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.LoadingViewHolder>() {

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        bindLoadingViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        return createLoadingViewHolder(parent, viewType)
    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun createLoadingViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        // 创建加载中的 ViewHolder
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hotel_list_loading_recycler_view_item_layout, parent, false)
        return LoadingViewHolder(itemView)
    }

    fun bindLoadingViewHolder(holder: LoadingViewHolder, position: Int) {
        // 占位项无需绑定数据
    }

    override fun getItemCount(): Int {
        // 固定展示 10 个占位项
        return 10
    }
}
