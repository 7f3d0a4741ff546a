/*
 * Builds a distance-filter panel for a hotel filter screen: a title line saying what the distance
 * is measured from, and a row of up to four equal-width option chips taken from the filter group
 * of type "14". Callers store the filter group, city and keyword infos, usually through
 * setFilterGroup, which then calls refresh. Each refresh rebuilds the title text and every chip
 * from that stored state. A chip click is passed on, with the node and its index, to the
 * HotelFilterBaseFragment held as item listener. The view hides itself when
 * HotelUtils.isHitDistanceB returns false or no type "14" group exists.
 */
package ctrip.android.hotel.view.UI.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.KeywordTypeInfo
import ctrip.android.hotel.framework.filter.FilterGroup
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownButton
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownLinearLayout
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.location.CTLocationUtil
import ctrip.business.pic.album.utils.DensityUtils
import ctrip.foundation.util.StringUtil

class FilterDistanceView : FrameLayout {

    /**
     * Both views are non-null vals assigned in the constructor, so the layout inflate must run
     * before the two findViewById calls.
     */
    private val titleView: TextView
    private val distanceLayout: LinearLayout

    private var filterGroup: FilterGroup? = null
    private var cityModel: HotelCity? = null
    /**
     * When true, the city-centre branch of the title is skipped, and the title falls through to
     * the current-location text.
     */
    private var fromLocation: Boolean = false
    /**
     * Used only in refresh, where the last entry whose regionType is 1, 2 or 3 supplies the
     * address shown in the title.
     */
    private var keywordTypeInfos: ArrayList<KeywordTypeInfo>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        View.inflate(context, R.layout.hotel_view_filter_distance, this)
        titleView = findViewById(R.id.tv_distance_title)
        distanceLayout = findViewById(R.id.layout_distance)
    }

    // 回调
    private var onItemClickListener: HotelFilterBaseFragment? = null

    fun getMFilterGroup(): FilterGroup? {
        return this.filterGroup
    }

    fun setMFilterGroup(filterGroup: FilterGroup?) {
        this.filterGroup = filterGroup
    }

    fun getMCityModel(): HotelCity? {
        return this.cityModel
    }

    fun setMCityModel(cityModel: HotelCity?) {
        this.cityModel = cityModel
    }

    fun isFromLocation(): Boolean {
        return this.fromLocation
    }

    fun setFromLocation(fromLocation: Boolean) {
        this.fromLocation = fromLocation
    }

    fun getKeywordTypeInfos(): ArrayList<KeywordTypeInfo>? {
        return this.keywordTypeInfos
    }

    fun setKeywordTypeInfos(infos: ArrayList<KeywordTypeInfo>?) {
        this.keywordTypeInfos = infos
    }

    fun getOnItemClickListener(): HotelFilterBaseFragment? {
        return this.onItemClickListener
    }

    fun setOnItemClickListener(listener: HotelFilterBaseFragment?) {
        this.onItemClickListener = listener
    }

    /**
     * Sets all three inputs at once and redraws; the individual setters store a value without
     * calling refresh.
     */
    fun setFilterGroup(filterGroup: FilterGroup, cityModel: HotelCity, keywordTypeInfos: ArrayList<KeywordTypeInfo>?) {
        this.filterGroup = filterGroup
        this.cityModel = cityModel
        this.keywordTypeInfos = keywordTypeInfos
        refresh()
    }

    fun refresh() {
        // 距离筛选组
        val dGroup = filterGroup?.findFilterGroupByType("14")
        // This check runs before the null check on dGroup, so a failing check hides the view even
        // when a distance group exists.
        if (!HotelUtils.isHitDistanceB(HotelUtils.isOverseasCity(cityModel))) {
            this.visibility = View.GONE
            return
        }

        if (dGroup == null) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE

        var address = ""

        // Every matching entry overwrites address, so the last one wins; entries of type 1 named
        // "A" and then type 3 named "B" give "B".
        this.keywordTypeInfos?.forEach { keywordTypeInfo ->
            if (listOf(1, 2, 3).contains(keywordTypeInfo.regionType)) {
                address = keywordTypeInfo.name
            }
        }

        // 是否有特定POI
        val poiNodes: List<FilterNode>? = filterGroup?.selectedLeafNodes?.filter {
            // Searches the selected leaf nodes of the whole filter group, not only the distance
            // group, for nodes that count as a specific place.
            it.filterViewModelRealData.data.sceneBitMap == 1L || it.commonFilterDataFilterType == "9" || it.filterId?.startsWith("50") == true
        }

        var textAppearance = R.style.hotel_text_14_333333

        // The title turns blue and bold as soon as any distance option is selected.
        if (dGroup.selectedLeafNodes.size > 0) {
            textAppearance = R.style.hotel_text_14_0086f6_bold
        }

        titleView.setTextAppearance(textAppearance)
        val sb = SpannableStringBuilder()
        // Branches are tried in order: exactly one place node wins, so two or more place nodes
        // fall through to the address, and then to the city check.
        when {
            poiNodes != null && poiNodes.size == 1 -> {
                val firstPoiNode = poiNodes.first()
                sb.append("距" + firstPoiNode.commonFilterDataFilterTitle + "直线距离")
            }
            StringUtil.isNotEmpty(address) -> {
                sb.append("距" + address + "直线距离")
            }
            // 非定位且所选城市不是当前定位城市
            !fromLocation && cityModel?.cityID != StringUtil.toInt(CTLocationUtil.getCachedCtripCity()?.CityEntities?.firstOrNull()?.CityID) -> {
                // The elvis binds before the comparison, so a null city gives 0, which is not
                // above 0, and the title is the bare "距离".
                if (cityModel?.cityID ?: 0 > 0) {
                    sb.append("距市中心直线距离")
                } else {
                    sb.append("距离")
                }
            }
            else -> {
                // The typeface is reset to normal here, so any bolding in this branch comes only
                // from the StyleSpan applied to the prefix.
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                sb.append("距当前位置直线距离")
                val myLocationAddress = HotelLocationUtils.getMyLocationAddress()
                val poiInfo = HotelLocationUtils.getMyLocationPoiInfo(false)
                // Place info from the location is preferred, and the location address is the
                // fallback when it is empty.
                var show = poiInfo
                if (TextUtils.isEmpty(poiInfo)) show = myLocationAddress
                if (!TextUtils.isEmpty(show)) {
                    sb.append(" ")
                    // len marks where the bracketed part starts: the 9-character prefix plus the
                    // space gives 10, so the grey 12sp span covers 10 to the end and the style
                    // span covers 0 to 10.
                    val len = sb.length
                    sb.append("(").append(show).append(")")
                    val span = TextAppearanceSpan(titleView.context, R.style.hotel_text_12_999999)
                    sb.setSpan(span, len, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val span2 = StyleSpan(when {
                        dGroup.selectedLeafNodes.size > 0 -> {
                            Typeface.BOLD
                        }
                        else -> {
                            Typeface.NORMAL
                        }
                    })
                    sb.setSpan(span2, 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        titleView.text = sb
        // Old chips are cleared first, so calling refresh again does not stack a second set of
        // chips.
        distanceLayout.removeAllViews()
        val allChildren = dGroup.allChildren
        // Only the first four children become chips, and i is the position among those four,
        // passed on to the listener.
        allChildren.take(4).forEachIndexed { i, filterNode ->
            val root = LayoutInflater.from(context).inflate(R.layout.hotel_list_top_filter_item_peacock, null)
            val container = root.findViewById<HotelPressDownLinearLayout>(R.id.hotel_filter_container)
            val param = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(container.context, 30))
            param.marginStart = DensityUtils.dp2px(container.context, 4)
            param.marginEnd = DensityUtils.dp2px(container.context, 4)
            container.layoutParams = param
            // Selected chips get a light-blue rounded fill and blue text, and all others get grey
            // fill and dark text; both are driven by isSelected.
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_selected), HotelDrawableUtils.build_solid_radius("#e6f3fe", 4f))
            drawable.addState(intArrayOf(), HotelDrawableUtils.build_solid_radius("#F4F4F4", 4f))
            container.background = drawable
            container.isSelected = filterNode.isSelected
            val itemTitle = root.findViewById<HotelPressDownButton>(R.id.fast_filter_item)
            val colors = intArrayOf(Color.parseColor("#0086F6"), Color.parseColor("#333333"))
            val statesList = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colorStateList = ColorStateList(statesList, colors)
            itemTitle.isSelected = filterNode.isSelected
            itemTitle.setTextColor(colorStateList)
            itemTitle.text = filterNode.displayName
            val checkView = root.findViewById<ImageView>(R.id.fast_filter_selected_icon)
            // The check icon follows the node's selection, while the header flag icon is always
            // hidden in this panel.
            checkView.visibility = if (filterNode.isSelected) View.VISIBLE else View.GONE
            val flagView = root.findViewById<ImageView>(R.id.hotel_head_filter_icon)
            flagView.visibility = View.GONE
            root.setOnClickListener(ItemClickListener(this, filterNode, i))
            // Zero width with weight 1 splits the row evenly, for example three chips each take a
            // third.
            val param2 = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            param2.weight = 1f
            distanceLayout.addView(root, param2)
        }
        requestLayout()
    }

    /**
     * Holds the node and index fixed when the chip is built, but reads the listener only when
     * clicked, so a listener set after refresh still gets the call.
     */
    private class ItemClickListener(
        private val filterDistanceView: FilterDistanceView,
        private val node: FilterNode,
        private val index: Int
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The first argument is always null, and the current group from getMFilterGroup is
            // passed with the node and its chip index.
            filterDistanceView.getOnItemClickListener()?.onLeafItemClick(null, filterDistanceView, filterDistanceView.getMFilterGroup(), node, index)
        }

    }
}
