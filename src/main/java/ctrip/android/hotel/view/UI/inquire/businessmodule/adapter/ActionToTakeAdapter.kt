/*
 * Binds a list of OrderCardOption entries to list rows, each showing the option name and an icon
 * loaded from a URL. Rows are recycled through a ViewHolder kept in the row's tag. Each bind
 * stamps the icon view's tag with its URL, which BitmapLoadListener checks before applying a
 * result. Row clicks are passed by position to whatever listener is set at click time.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.OrderCardOption
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader

class ActionToTakeAdapter : BaseAdapter() {
    fun getListener(): OnItemClickListener? {
        return listener
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The list reference is replaced without notifying observers, so the caller must refresh the
     * adapter afterwards.
     */
    fun setItems(items: List<OrderCardOption>) {
        this.items = items
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(view: View?) {
        var text: TextView? = null
            private set
        var icon: ImageView? = null
            private set

        init {
            text = view?.findViewById(R.id.hotel_inquire_order_status_action_to_take_item_text)
            icon = view?.findViewById(R.id.hotel_inquire_order_status_action_to_take_item_icon)
        }
    }

    private var listener: OnItemClickListener? = null
    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private var items: List<OrderCardOption> = mutableListOf()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView: View? = view
        val viewHolder: ViewHolder
        if (convertView == null) {
            // Passing false for attachToRoot lets the parent list attach the row itself.
            convertView = LayoutInflater.from(parent?.context).inflate(R.layout.hotel_inquire_order_status_action_to_take_item, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView?.tag = viewHolder
        } else {
            // A recycled row always carries the ViewHolder stored at inflation, since only this
            // method sets the tag.
            viewHolder = convertView.tag as ViewHolder
        }
        val item = items[position]
        viewHolder.text?.text = item.optionName
        var iconUrl = item.icon
        loadIcon(viewHolder.icon, iconUrl)
        // The click handler is replaced on every bind, so a recycled row reports its current
        // position rather than the one it first showed.
        convertView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                if (getListener() != null) {
                    getListener()?.onItemClick(position)
                }
            }
        })
        return convertView as View
    }

    private fun loadIcon(view: ImageView?, url: String) {
        // Clearing first stops a recycled row from showing the previous item's icon while the new
        // one loads.
        view?.setImageDrawable(null)
        // The tag is set even for an empty URL, so a pending load for the row's old URL no longer
        // matches and is ignored.
        view?.tag = url
        if (!TextUtils.isEmpty(url) && view != null) {
            val displayImageOptions = HotelUtils.getImageLoaderOptions()


            CtripImageLoader.getInstance().
            loadBitmap(url, displayImageOptions, BitmapLoadListener(view))
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Item ids are just positions and are not stable across list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }
}
