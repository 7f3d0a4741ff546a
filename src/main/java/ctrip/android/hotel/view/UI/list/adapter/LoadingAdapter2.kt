/*
 * Supplies a fixed count of ten placeholder rows, each inflated from the loading animation item
 * layout. Rows carry no data, so getItem returns null and each id is just the position.
 */
package ctrip.android.hotel.view.UI.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ctrip.android.hotel.contract.R

class LoadingAdapter2 : BaseAdapter() {
    private var itemCount = 10
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // A recycled row is returned as is, so the layout is inflated only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent?.context).inflate(
                R.layout.hotel_list_loading_anim_item_layout,
                parent, false
            )
        }
        return convertView
    }

    override fun getCount(): Int {
        return itemCount
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
