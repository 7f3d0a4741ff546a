/*
 * Builds one row of the city list's first-letter index: a container holding one text cell per city
 * in a CityListSection, split into equal-width columns. createView inflates the row once and
 * stores it as the item view. onGroupClick fills it with cells, each tagged with its
 * HotelModelForCityList and wired to this holder. onClick reads that tag back and passes the city
 * name to the callback's onQueryChanged. Each method first asks ASMUtils for a patch object and,
 * when one is returned, hands the call to its accessFunc with the method's index and skips its own
 * body.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.widget.viewgroup.AverageLinearLayout
import ctrip.base.component.CtripBaseApplication
import ctrip.business.util.DeviceInfoUtil

/**
 * 首字母索引
 */
class CityGroupHolder2(parent: ViewGroup?, callBack: CityListBase?, isMultiSelect: Boolean) :
    CityListHolder(parent, callBack, isMultiSelect) {
    override fun createView(): View? {
        val patch = ASMUtils.getInterface(
            "12af2ed9abc1b6b70ee0b4b05631bb6b",
            1
        )
        if (null != patch) {
            return patch.accessFunc(
                1,
                arrayOf<Any>(),
                this
            ) as View?
        }
        // Inflated without a parent, so the root's XML layout attributes are not applied here; the
        // view is kept through setItemView.
        val view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
            R.layout.hotel_city_group_index,
            null
        )
        setItemView(view)
        return getItemView()
    }

    public override fun onGroupClick(city: CityListSection) {
        val patch = ASMUtils.getInterface(
            "12af2ed9abc1b6b70ee0b4b05631bb6b",
            2
        )
        if (null != patch) {
            patch.accessFunc(
                2,
                arrayOf<Any>(city),
                this
            )
            return
        }
        getItemView()?.visibility = View.VISIBLE
        // The cast is non-null, so a layout without city_index_group throws here instead of
        // skipping the bind.
        val group = getItemView()?.findViewById<View>(R.id.city_index_group) as AverageLinearLayout
        val dividingWidth =
            getItemView()?.context?.resources?.getDrawable(R.drawable.city_dividing_width_8dp_drawable)
        group.setDividingWidthDrawable(dividingWidth)
        // The section decides how many columns the cells are split into.
        group.initAttr(city.columns, 0)
        val views: MutableList<View> = ArrayList()
        for (model in city.items) {
            val inflater = LayoutInflater.from(getItemView()?.context)
            val view = inflater.inflate(
                R.layout.hotel_common_textview,
                null
            )
            val tv = view as? TextView
            tv?.text = model.cityModel.cityName
            // This tag is what onClick later reads back to find the city.
            view.setTag(model)
            view.setOnClickListener(this)
            views.add(view)
        }
        bindItems(group, views)
    }

    override fun createItemParams(): LinearLayout.LayoutParams {
        val patch = ASMUtils.getInterface(
            "12af2ed9abc1b6b70ee0b4b05631bb6b",
            4
        )
        if (null != patch) {
            return patch.accessFunc(
                4,
                arrayOf<Any>(),
                this
            ) as LinearLayout.LayoutParams
        }
        // Zero width with weight 1 gives every cell in a row an equal share of the width, at a
        // fixed 35dp height converted to pixels.
        val params = LinearLayout.LayoutParams(0, DeviceInfoUtil.getPixelFromDip(35f))
        params.weight = 1f
        return params
    }

    override fun onClick(v: View?) {
        val patch = ASMUtils.getInterface(
            "12af2ed9abc1b6b70ee0b4b05631bb6b",
            3
        )
        if (null != patch) {
            patch.accessFunc(
                3,
                arrayOf<Any?>(v),
                this
            )
            return
        }
        // A view without a HotelModelForCityList tag yields null, and onQueryChanged is still
        // called, with a null name.
        val model = v?.tag as? HotelModelForCityList
        getCallback()?.onQueryChanged(model?.cityModel?.cityName)
    }
}
