/*
 * Keeps one shared, process-wide list of filter nodes to echo back on a later filter screen, plus
 * the price-range value seen when that list was seeded. addFrontDataFromInquire seeds the list
 * from scene "4" selections. addSingleFrontData appends nodes that are not in the fast-filter
 * root. refreshData prunes or replaces entries against the current root, and getFrontEchoNodes
 * hands the list out. Each of these first checks an A/B experiment chosen by the overseas flag
 * and, when it is not hit, leaves the state alone; createTipsWithCircle builds tip text from the
 * root alone and uses the experiment only to pick its output style.
 */
package ctrip.android.hotel.view.UI.filter

import android.text.SpannableStringBuilder
import android.text.Spanned

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.framework.ab.HotelABTMapping
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.view.common.view.VerticalImageSpan
import ctrip.android.hotel.view.common.widget.label.HotelCircleNumDrawable
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot
import ctrip.foundation.util.StringUtil

object FilterEchoHelper {

    //价格筛选项的值
    private var rangePriceValue: String = ""
    //前筛选器回显数据
    private var frontFilterNodes: ArrayList<FilterNode> = ArrayList()

    /**
     * 是否过ab实验
     */
    private fun isAbTestHit(isOverSea: Boolean): Boolean {
        return if (isOverSea) {
            // The `!!` throws if the experiment key is absent from the mapping, so every public
            // method here needs that mapping populated first.
            HotelABTMapping.map["210204_HTL_okshx"]!!.isHitB
        } else {
            HotelABTMapping.map["210204_HTL_ikshx"]!!.isHitB
        }

    }

    /**
     * 更新前回显数据；
     * 包括当前选中的筛选项，价格筛选项
     */
    @JvmStatic
    fun addFrontDataFromInquire(isOverSea: Boolean, root: HotelCommonAdvancedFilterRoot) {
        if (!isAbTestHit(isOverSea)) {
            return
        }
        // Clearing first makes repeated calls replace the echo list instead of accumulating on it.
        frontFilterNodes.clear()
        //当前选中的筛选项
        val selectNodes: MutableList<FilterNode> =
                FilterUtils.getRootSelectedNodeByScenes(root, "4")

        //价格筛选项
        val rangePriceNode: FilterNode? = selectNodes.firstOrNull {
            // Only the first price node counts; with none, rangePriceValue resets to "", and the
            // price node itself also stays in the list.
            it.filterId.equals("15|Range")
        }
        rangePriceValue = rangePriceNode?.commonFilterDataFilterValue ?: ""
        frontFilterNodes.addAll(selectNodes)
    }

    /**
     * 添加单个节点的回显数据
     */
    @JvmStatic
    fun addSingleFrontData(isOverSea: Boolean, node: FilterNode, root: HotelCommonAdvancedFilterRoot) {
        if (!isAbTestHit(isOverSea)) {
            return
        }
        // The unchecked cast throws if the virtual root is missing or of another type.
        val fastFilterRoot = root.getVirtualFilterRoot("filter_root_fast") as HotelFastFilterRoot
        //如果不在快筛项内，那么添加
        if (!fastFilterRoot.contain(node, false)) {
            frontFilterNodes.add(node)
        }
    }

    /**
     * 生成tips
     */
    @JvmStatic
    fun createTipsWithCircle(
        isOverSea: Boolean,
        root: HotelCommonAdvancedFilterRoot,
        delimiter: String,
        scenes: String,
        defaultTip: String,
        circleColor: Int = 0
    ): CharSequence {
        val tip = FilterUtils.createSelectDescriptionByScenes(root, delimiter, scenes)
        val selectedNodes: List<FilterNode> = FilterUtils.getRootSelectedNodeByScenes(root, scenes)
        val tipsText: CharSequence
        // With an empty description or no selected node, the caller's defaultTip is returned
        // unchanged, whatever the experiment says.
        if (!StringUtil.isNotEmpty(tip) || selectedNodes.isEmpty()) {
            tipsText = defaultTip
        } else if (isAbTestHit(isOverSea)) {
            val spannableString = SpannableStringBuilder(defaultTip)
            // The span covers only the last of the two spaces, so one plain space separates text
            // and badge; e.g. "筛选" becomes length 4 and the badge spans index 3 to 4.
            spannableString.append("  ")
            val styleModel = HotelCircleNumDrawable.StyleModel()
            styleModel.backgroundColor = circleColor
            val circleNumDrawable = HotelCircleNumDrawable()
            circleNumDrawable.styleModel = styleModel
            // The badge shows the count of selected nodes, not the number of description parts.
            circleNumDrawable.number = selectedNodes.size
            circleNumDrawable.measure(0, 0)
            // Bounds come from the drawable's own measured size, so measure must run before
            // setBounds.
            circleNumDrawable.setBounds(0, 0, circleNumDrawable.measuredWidth, circleNumDrawable.measuredHeight)
            val styleSpan = VerticalImageSpan(circleNumDrawable)
            spannableString.setSpan(styleSpan, spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tipsText = spannableString
        } else {
            // Without the experiment the plain description joined by delimiter is shown instead of
            // defaultTip.
            tipsText = tip
        }
        return tipsText
    }

    /**
     * 获取回显数据
     */
    @JvmStatic
    fun getFrontEchoNodes(isOverSea: Boolean): MutableList<FilterNode> {
        return if (!isAbTestHit(isOverSea)) {
            ArrayList()
        } else {
            // This is the live list, so callers that modify it change the stored echo state; a
            // miss yields a fresh empty list each call.
            frontFilterNodes
        }
    }

    /**
     * 筛选器中的数据发生变化，刷新回显数据
     */
    @JvmStatic
    fun refreshData(isOverSea: Boolean, root: HotelCommonAdvancedFilterRoot) {
        if (!isAbTestHit(isOverSea)) {
            return
        }
        //如果价格发生变化，或者已经选中的项发生变化，需要更新回显
        val iterator = frontFilterNodes.listIterator()
        while (iterator.hasNext()) {
            val tempNode = iterator.next()
            val tempNode2 = root.findNode(tempNode, false)
            //价格节点，需要额外判断是不是发生了变化
            if (tempNode2 != null && tempNode2.filterId.equals("15|Range") && tempNode2.commonFilterDataFilterValue != rangePriceValue) {
                //价格改变
                iterator.remove()
            } else if (tempNode2 != null && tempNode2.isSelected) {
                // Comparison is by equals; an unequal instance from the root replaces the stored
                // one in the same position.
                if (tempNode != tempNode2) {
                    iterator.remove()
                    iterator.add(tempNode2)
                }
            } else {
                // Nodes not found in the root, or found but unselected, are dropped.
                iterator.remove()
            }
        }
    }
}
