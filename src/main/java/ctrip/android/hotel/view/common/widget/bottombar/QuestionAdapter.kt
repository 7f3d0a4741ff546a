/*
 * Feeds HotelBasicItemSetting items into a ViewFlipper2, inflating one text row per item and
 * reporting taps through an optional lambda. setDateList replaces the whole list and then notifies
 * the flipper, and binding reads items by index, so the list and the flipper's count stay in step
 * only through that notify.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelBasicItemSetting

class QuestionAdapter(context: Context) :
    ViewFlipper2.Adapter<QuestionAdapter.QuestionViewHolder>() {

    private var itemClickListener: ((position: View, index: Int, data: Any) -> Unit)? = null
    private val items = mutableListOf<HotelBasicItemSetting>()

    /**
     * Returns this so setup can be chained with setDateList; a later call replaces the earlier
     * handler.
     */
    public fun setOnItemClick(onItemClick: (position: View, index: Int, data: Any) -> Unit): QuestionAdapter {
        itemClickListener = onItemClick
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hotel_bottom_bar_question_item, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, index: Int) {
        // The listener is reset on every bind so a reused holder reports its current index and
        // item; with no handler set, taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(it, index, items[index])
        }
        holder.tvText.text = items[index].itemName
    }

    override fun getItemCount(): Int = items.size

    public fun setDateList(questionList: List<HotelBasicItemSetting>?): QuestionAdapter {
        // Null or empty input only clears the list, leaving the flipper with zero items after the
        // notify.
        if (questionList.isNullOrEmpty()) {
            items.clear()
        } else {
            items.clear()
            items.addAll(questionList)
        }
        notifyDataSetChanged()
        return this
    }


    inner class QuestionViewHolder(theView: View) : ViewFlipper2.ViewHolder(theView) {
        val tvText: TextView = theView.findViewById(R.id.tv_text)
    }

}
