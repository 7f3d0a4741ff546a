/*
 * Base holder for a city-list block. The constructor calls the subclass's createView, then empties
 * the given container and adds that view as its only child. createTextItem and createCityItem
 * build cells whose text size, colours and background follow the model's selection state.
 * bindItems lays those cells into an AverageLinearLayout with equal-width params. Cell clicks come
 * back to onClick, which sends the tagged model to the CityListBase callback, asks it to refresh,
 * or expands a tagged section through onGroupClick. Each method first forwards its arguments to an
 * ASMUtils interface when one is returned for its key, and then skips its own body.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.view.CenterAlignImageSpan
import ctrip.android.hotel.view.common.widget.viewgroup.AverageLinearLayout
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

abstract class CityListHolder : View.OnClickListener {
    private var container: ViewGroup? = null
    private val callback: CityListBase?
    private var grouped = false
    /**
     * Root view of this holder. createTextItem reads its context and resources, so it must be set
     * before any cell is made.
     */
    private var itemView: View? = null
    abstract fun onGroupClick(groupCity: CityListSection)
    abstract fun createView(): View?
    constructor(
        container: ViewGroup?,
        callback: CityListBase?,
        groupped: Boolean
    ) {
        this.grouped = groupped
        this.container = container
        this.callback = callback
        // createView runs during base construction, before any subclass initialisers. Its return
        // value overwrites whatever setItemView stored.
        itemView = createView()
        // Removing first leaves itemView as the container's only child. A null container skips
        // both steps, and the view is kept only in this holder.
        container?.removeAllViews()
        container?.addView(itemView)
    }

    fun getItemView(): View? {
        return if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                3
            ) != null
        ) ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            3
        ).accessFunc(3, arrayOf<Any?>(), this) as View? else itemView
    }

    fun setItemView(itemView: View?) {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                4
            ) != null
        ) {
            ASMUtils.getInterface("91095394cd636c6dda1e6d1ddf2f848b", 4).accessFunc(
                4,
                arrayOf<Any?>(itemView),
                this
            )
            return
        }
        this.itemView = itemView
    }

    /**
     * Returns the stored callback unless an ASMUtils interface for this key supplies one; onClick
     * reads the field directly.
     */
    fun getCallback(): CityListBase? {
        return if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                5
            ) != null
        ) ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            5
        ).accessFunc(5, arrayOf<Any?>(), this) as CityListBase? else callback
    }

    override fun onClick(v: View?) {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                8
            ) != null
        ) {
            ASMUtils.getInterface("91095394cd636c6dda1e6d1ddf2f848b", 8).accessFunc(
                8,
                arrayOf<Any?>(v),
                this
            )
            return
        }
        val id = v?.id
        // Either local_hot id triggers a refresh whatever the tag is. Other views are dispatched
        // on the tag's type, and a view whose tag is neither type does nothing.
        if (id != R.id.local_hot && id != R.id.local_hot2) {
            if (v != null && v.tag is HotelModelForCityList) {
                val model = v.tag as HotelModelForCityList
                // A city with ID -9 makes the callback refresh instead of receiving the model.
                if (model.cityModel.cityID == -9) {
                    callback?.refresh()
                } else {
                    callback?.bindModel(v.tag as HotelModelForCityList)
                }
            } else if (v != null && v.tag is CityListSection) {
                //热门海外城市更多
                val section = v.tag as CityListSection
                HotelActionLogUtil.logCode("c_hotel_overseamore")
                // The position is reset to 0 and the callback marked selected before the subclass
                // rebuilds the grid for this section.
                section.position = 0
                callback?.setSelected(true)
                onGroupClick(section)
            }
        } else {
            callback?.refresh()
        }
    }

    //不绑定item点击事件
    fun createTextItem(
        showText: CharSequence, cityListModel: HotelModelForCityList,
        multiLine: Boolean, bindTag: Boolean
    ): RelativeLayout? {
        // The item is inflated with no parent. The result is null if the layout's root is not a
        // RelativeLayout.
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                9
            ) != null
        ) return ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            9
        )
            .accessFunc(
                9,
                arrayOf<Any?>(
                    showText,
                    cityListModel,
                    (if (multiLine) 1 else 0).toByte(),
                    (if (bindTag) 1 else 0).toByte()
                ),
                this
            ) as RelativeLayout?
        val item =
            LayoutInflater.from(itemView?.context)
                .inflate(R.layout.hotel_city_item_text, null)
        val view = item.findViewById<TextView>(R.id.common_textview)
        val tag = item.findViewById<TextView>(R.id.common_tag)
        if (multiLine) {
            if (Regex("[\\u4e00-\\u9fa5]+").matches(showText)) {
                view.setText(wrapText(showText.toString()))
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (showText.length < 6) 14f else 12f
                )
            } else {
                view.setText(showText)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        } else {
            view.setText(showText)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        if (bindTag) {
            bindFeatureTag(tag, cityListModel)
        }
        // Selection state sets the selected flags, the text colour (hotel_color_0086f6 or
        // hotel_color_333333) and the rounded background drawable.
        item.isSelected = cityListModel.isSelect
        // itemView!! throws if no view has been created yet.
        val res = itemView!!.resources
        view.setTextColor(
            res.getColor(if (cityListModel.isSelect) R.color.hotel_color_0086f6 else R.color.hotel_color_333333)
        )
        view.background = res.getDrawable(if (cityListModel.isSelect) R.drawable.hotel_round_shape_e6f3fe else R.drawable.hotel_round_shape_f8f8f8)
        view.isSelected = cityListModel.isSelect
        return item as? RelativeLayout
    }

    //不绑定item点击事件
    fun createCityItem(cityListModel: HotelModelForCityList, multiLine: Boolean): RelativeLayout? {
        // Same as createTextItem, using the city's plain name and always binding the feature tag.
        return if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                10
            ) != null
        ) ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            10
        ).accessFunc(
            10,
            arrayOf<Any?>(cityListModel, (if (multiLine) 1 else 0).toByte()),
            this
        ) as RelativeLayout? else createTextItem(
            cityListModel.cityModel.cityName, cityListModel, multiLine, true
        )
    }

    open fun createItemParams(): LinearLayout.LayoutParams {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                13
            ) != null
        ) return ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            13
        ).accessFunc(13, arrayOf<Any?>(), this) as LinearLayout.LayoutParams
        // Zero width with weight 1 gives every child an equal share of the row; the height is 42dp
        // converted to pixels.
        val params = LinearLayout.LayoutParams(
            0, DeviceInfoUtil.getPixelFromDip(42f)
        )
        params.weight = 1f
        return params
    }

    fun bindItems(layout: AverageLinearLayout?, list: List<View>) {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                11
            ) != null
        ) {
            ASMUtils.getInterface("91095394cd636c6dda1e6d1ddf2f848b", 11).accessFunc(
                11,
                arrayOf<Any?>(layout, list),
                this
            )
            return
        }
        // Params are set before the list is bound, so the new children are laid out with them.
        layout?.setChildLayoutParams(createItemParams())
        layout?.bindViewList(list)
    }

    fun bindFeatureTag(tagText: TextView, cityModel: HotelModelForCityList) {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                12
            ) != null
        ) {
            ASMUtils.getInterface("91095394cd636c6dda1e6d1ddf2f848b", 12).accessFunc(
                12,
                arrayOf<Any?>(tagText, cityModel),
                this
            )
            return
        }
        // An empty cityTag hides the tag view, so no old text stays visible. A non-empty one is
        // shown over a gradient from bkgColorFrom to bkgColorTo, and the previous background is
        // kept if no drawable is returned.
        if (!StringUtil.emptyOrNull(cityModel.featureTagMode.cityTag)) {
            tagText.visibility = View.VISIBLE
            tagText.text = cityModel.featureTagMode.cityTag
            val drawable = DrawableFactory2.createGradient(
                cityModel.featureTagMode.bkgColorFrom,
                cityModel.featureTagMode.bkgColorTo
            )
            if (drawable != null) {
                tagText.background = drawable
            }
        } else {
            tagText.visibility = View.GONE
        }
    }

    fun wrapText(allText: String): String {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                14
            ) != null
        ) return ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            14
        ).accessFunc(14, arrayOf<Any?>(allText), this) as String
        // Text of up to 6 characters is unchanged. From 7 to 12 characters the break falls after
        // 3, 4, 5 or 6 characters: 7 gives 3+4, 9 gives 4+5, 11 gives 5+6 and 12 gives 6+6. Longer
        // text keeps characters 0 to 5, a newline, characters 6 to 10 and "...". So a 15-character
        // name shows 6 characters on the first line, then 5 plus the ellipsis on the second.
        return if (allText.length <= 6) {
            allText
        } else if (allText.length > 12) {
            val prefix = allText.substring(0, 6)
            val suffix = allText.substring(6, 11) + "..."
            prefix + "\n" + suffix
        } else {
            var offset = 3
            if (allText.length == 8 || allText.length == 9) {
                offset = 4
            }
            if (allText.length == 10 || allText.length == 11) {
                offset = 5
            }
            if (allText.length == 12) {
                offset = 6
            }
            val prefix = allText.substring(0, offset)
            val suffix = allText.substring(offset, allText.length)
            prefix + "\n" + suffix
        }
    }

    fun createIconText(text: String, iconRes: Int): CharSequence {
        if (ASMUtils.getInterface(
                "91095394cd636c6dda1e6d1ddf2f848b",
                15
            ) != null
        ) return ASMUtils.getInterface(
            "91095394cd636c6dda1e6d1ddf2f848b",
            15
        ).accessFunc(15, arrayOf<Any?>(text, iconRes), this) as CharSequence
        val icon = HotelUtils.getDrawable(iconRes)
        if (icon != null) {
            // Bounds are fixed to a 12dp square. A null icon skips this step and is still passed
            // to the span.
            icon.setBounds(
                0,
                0,
                DeviceUtil.getPixelFromDip(12f),
                DeviceUtil.getPixelFromDip(12f)
            )
        }
        val span = CenterAlignImageSpan(icon)
        // Four placeholder characters are appended, and the image span covers exactly them, from
        // text.length to text.length + 4. So "Hot" gets the icon over positions 3 to 6, right
        // after the text.
        val spanText = SpannableString(text + "icon")
        spanText.setSpan(span, text.length, text.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    /**
     * bindFeatureTag calls this through the companion's name.
     */
    companion object DrawableFactory2 {
        fun createGradient(fromColor: String, toColor: String): GradientDrawable? {
            if (ASMUtils.getInterface(
                    "6b2c2b6170ffaa252f6b783d90f085f5",
                    1
                ) != null
            ) return ASMUtils.getInterface(
                "6b2c2b6170ffaa252f6b783d90f085f5",
                1
            ).accessFunc(1, arrayOf<Any?>(fromColor, toColor), this) as GradientDrawable?
            val colors = intArrayOf(
                HotelColorCompat.parseColor(fromColor),
                HotelColorCompat.parseColor(toColor)
            )
            // Both strings go through HotelColorCompat.parseColor. The first colour is drawn at
            // the left edge and the second at the right.
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            drawable.shape = GradientDrawable.RECTANGLE
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. So three corners are rounded by 50px and the bottom-left stays square.
            drawable.cornerRadii = floatArrayOf(50f, 50f, 50f, 50f, 50f, 50f, 0f, 0f)
            return drawable
        }
    }
}
