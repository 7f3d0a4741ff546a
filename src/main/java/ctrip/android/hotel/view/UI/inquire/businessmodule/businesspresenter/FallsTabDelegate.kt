/*
 * Shows the hotel inquiry page's waterfall-feed tab strip as a single sticky row in the page's
 * virtual layout. For the inn tab type the row holds a centered recommendation header instead of
 * tabs. isShow reads the tab list from the shared context data and decides whether the row binds.
 * onBindViewHolder then rebuilds the row from scratch on every bind, choosing text tabs or image
 * tabs by the flag read at construction. Tapping a different tab resets paging and session fields
 * in the shared data and asks the inquire fragment to reload the feed, while the sticky listener
 * collapses or restores the host activity's title bar as the row pins and unpins.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelMainPageTabItem
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity
import ctrip.android.hotel.view.UI.inquire.HotelInquireFragment
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.StickyLayoutHelper
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class FallsTabDelegate(context: ModuleContext?, viewFactory: ModuleViewFactory<out ModuleLifecycle<*>>?) :
    BaseModule(context, viewFactory) {

    /**
     * Adapted screen width minus a 12dp margin on each side, matching the 12dp padding that
     * onCreateViewHolder adds around the inner row.
     */
    private val contentWidth = HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(12f) * 2
    /**
     * Read once when the module is built, so the choice between text tabs and image tabs stays
     * fixed for the module's lifetime.
     */
    private var isJgwgbHit = HotelUtils.isHitJGWGB()
    /**
     * Subtracts four 8dp gaps, splits the rest into 16 units and gives the selected tab 4 units;
     * with four narrow tabs at 3 units each, 4 + 3*4 = 16 fills the row. Example: 1000px content
     * at 3x density gives 1000 - 96 = 904, 904 / 16 = 56, so wide is 224px and narrow is 168px;
     * integer division first can leave up to 15px unused.
     */
    private val wideTabWidth = (contentWidth - DeviceUtil.getPixelFromDip(8f) * 4) / 16 * 4
    private val narrowTabWidth = (contentWidth - DeviceUtil.getPixelFromDip(8f) * 4) / 16 * 3
    /**
     * Serves as this module's layout helper, and its isStickyNow state is passed along when a tab
     * change reloads the feed.
     */
    private val stickyHelper = StickyLayoutHelper()
    /**
     * Null until the first isShow call, which replaces it with the context data's current tab
     * list.
     */
    private var tabItemList: ArrayList<HotelMainPageTabItem>? = null
    /**
     * Holds the latest offset total passed to onBindViewHolderWithOffset.
     */
    private var scrollOffset = 0

    /**
     * The adapter is assigned before the sticky listener, and the listener casts the module
     * context's Android context to HotelInquireActivity on every callback.
     */
    init {
        adapter = TabDelegateAdapter()
        stickyHelper.setStickyListener(object : StickyLayoutHelper.StickyListener {
            // Acts only while the activity reports it is at the new flow item: it collapses the
            // title when there is no content view, otherwise it dismisses the big elevator, and
            // then it hides the title bar shadow.
            override fun onSticky(pos: Int, view: View?) {
                val activity: HotelInquireActivity = context!!.context as HotelInquireActivity
                if (activity.isAtNewFlowItem) {
                    if (activity.contentView == null) {
                        activity.setTitleCollapsed(true)
                    } else {
                        activity.dismissBigElevator(true, true)
                    }
                    activity.titleFragment!!.refreshTitleBarShadowViewVisible(false)
                }
            }

            // Unlike onSticky, this runs without the isAtNewFlowItem check, so unpinning always
            // expands the title and shows the shadow again.
            override fun onUnSticky(pos: Int, view: View?) {
                val activity: HotelInquireActivity = context!!.context as HotelInquireActivity
                activity.setTitleCollapsed(false)
                (context!!.context as HotelInquireActivity).titleFragment!!.refreshTitleBarShadowViewVisible(true)
            }

        })
    }


    fun getContentWidth() = contentWidth
    fun getWideTabWidth() = wideTabWidth
    fun getNarrowTabWidth() = narrowTabWidth
    fun getStickyHelper() = stickyHelper
    fun getTabItemList() = tabItemList
    fun setScrollOffset(scrollOffset: Int) {
        this.scrollOffset = scrollOffset
    }

    fun isJgwgbHit() = isJgwgbHit

    /**
     * Hides the row when the hour-room cookie is set and hour rooms jump to the native page.
     * Otherwise it caches the tab list as a side effect and shows the row only when that list is
     * non-empty and non-null.
     */
    override fun isShow(): Boolean {
        needsUpdate
        if (HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom()) {
            return false
        }
        tabItemList = context?.data?.fallsInformationTabList
        return !CollectionUtils.isListEmpty(tabItemList)
    }

    /**
     * Clears all falls-information state in the shared data; the page index goes back to 1, the
     * same value onTabSelected uses when switching tabs.
     */
    override fun reset() {
        context!!.data.apply {
            this.fallsInformationBuriedFlag = false
            this.fallsInformationCurrentTabPosition = 0
            this.fallsInformationSessionId = ""
            this.fallsInformationTabList.clear()
            this.fallsInformationContentList.clear()
            this.fallsInformationCurrentPageIndex = 1
        }
    }

    /**
     * Supplies exactly one row, laid out by the sticky helper so the whole tab strip pins as a
     * unit.
     */
    inner class TabDelegateAdapter : ModuleAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateLayoutHelper(): LayoutHelper {
            return getStickyHelper()
        }

        /**
         * Builds a full-width wrapper around an inner horizontal row whose width is contentWidth
         * plus both paddings. The bind step always reaches that inner row as child 0 of the
         * wrapper.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = LinearLayout(context!!.context)
            val margin = DeviceUtil.getPixelFromDip(12f)
            layout.setPadding(margin, margin, margin, margin)
            layout.orientation = LinearLayout.HORIZONTAL
            val params = ViewGroup.LayoutParams(getContentWidth() + margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.layoutParams = params
            layout.setBackgroundResource(R.drawable.hotel_inquire_falls_tab_gradient_background)

            val tabWrapLayout = LinearLayout(context!!.context)
            val tabWrapParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tabWrapLayout.layoutParams = tabWrapParams
            tabWrapLayout.addView(layout)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A very high elevation on API 21 and up lets the pinned row draw above the feed
                // items scrolling underneath it.
                tabWrapLayout.elevation = 999f
            }
            return TabViewHolder(tabWrapLayout)
        }

        override fun onBindViewHolderWithOffset(
            holder: RecyclerView.ViewHolder?,
            position: Int,
            offsetTotal: Int
        ) {
            super.onBindViewHolderWithOffset(holder, position, offsetTotal)
            setScrollOffset(offsetTotal)
        }

        /**
         * updateVisibility runs before isShow, and isShow also refreshes tabItemList, so the loop
         * below uses the current list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            updateVisibility(holder)
            if (!isShow()) {
                return
            }

            val context = context!!

            // Sets the sticky offset from the title bar height on non-flex devices. Example: a
            // 150px title bar gives -450 for the inn tab type, which pins above the visible top,
            // and +150 otherwise, which pins just below the title bar.
            if (!HotelUtils.isFlexDeviceEnable()) {
                val isInnTabType = TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(context.data))

                if (isInnTabType) {
                    getStickyHelper().setOffset(-(context.context as HotelInquireActivity).titleFragment!!.titleBarHeight * 3)
                } else {
                    getStickyHelper().setOffset((context.context as HotelInquireActivity).titleFragment!!.titleBarHeight)
                }
            }
            val tabWrapLayout = holder.itemView as LinearLayout
            val layout = tabWrapLayout.getChildAt(0) as LinearLayout

            // Only image tabs get the transparent 8dp divider between them, matching the four gaps
            // subtracted in the width math; text tabs size themselves by dividing the full width.
            if (!isJgwgbHit()) {
                val divider = GradientDrawable()
                divider.setSize(DeviceUtil.getPixelFromDip(8f), DeviceUtil.getPixelFromDip(8f))
                divider.setColor(HotelColorCompat.parseColor("#00000000"))
                layout.dividerDrawable = divider
                layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                layout.gravity = Gravity.START
            }

            // 注意，先清空
            layout.removeAllViews()

            // 判断是否显示推荐View，而不是Tab
            val isInnTabType = TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(context.data))
            // The inn tab type swaps the tabs for a 22dp-high recommendation header and returns
            // before any tab is bound.
            if (isInnTabType) {
                val context = layout.context ?: return

                val tabHeaderView = createRecommendHeader(context)
                val linearLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    DeviceUtil.getPixelFromDip(22f)
                )
                layout.removeAllViews()
                layout.addView(tabHeaderView, linearLayoutParams)
                return
            }

            // Child index in the row equals the list index only because the row was emptied above;
            // bindImageTab relies on that.
            tabItemList?.forEachIndexed { index, item ->
                if (isJgwgbHit()) {
                    bindTextTab(item, index, layout)
                } else {
                    bindImageTab(item, index, layout)
                }
            }
        }

        /**
         * Inflates one text tab, fills its label and sub-label, styles it as selected or
         * unselected by comparing its position with the shared current position, and appends it to
         * the row.
         */
        private fun bindTextTab(item: HotelMainPageTabItem, position: Int, layout: LinearLayout) {
            val itemView = LayoutInflater.from(context!!.context)
                .inflate(R.layout.hotel_inquire_falls_tab_item_b, layout, false)
            val parentLayout = itemView as RelativeLayout
            val tabTextView = parentLayout.findViewById<View>(R.id.inquire_falls_tab_item_text_view) as TextView
            val tabTextBgView = parentLayout.findViewById<View>(R.id.inquire_falls_tab_item_sub_text_view) as TextView
            val tabLineView = parentLayout.findViewById<View>(R.id.inquire_falls_tab_item_seg_line) as View
            tabTextView.text = item.labelName
            parentLayout.setOnClickListener {
                onTabSelected(item, position)
            }
            val tabHeight = DeviceUtil.getPixelFromDip(43f)
            // With no sub-tab name, the label is copied into the sub-label and hidden as INVISIBLE
            // rather than GONE, so every tab keeps the same 43dp height.
            if (StringUtil.isEmpty(item.subTabName)) {
                tabTextBgView.text = item.labelName
                tabTextBgView.visibility = View.INVISIBLE
            } else {
                tabTextBgView.text = item.subTabName
            }
            // Splits the full content width evenly, falling back to 5 tabs if the list is null.
            // Example: 1000px over 4 tabs gives 250px each.
            parentLayout.layoutParams =
                ViewGroup.LayoutParams(getContentWidth() / (getTabItemList()?.size ?: 5), tabHeight)
            val curTabPos = context!!.data.fallsInformationCurrentTabPosition
            // The selected tab gets orange bold text and a white sub-label on an orange 10-radius
            // background; other tabs clear that background, so the previous styling does not carry
            // over.
            if (curTabPos == position) {
                //点中item时
                tabTextView.setTextColor(Color.parseColor("#FF7700"))
                tabTextBgView.setTextColor(Color.parseColor("#FFFFFF"))
                tabTextView.typeface = Typeface.DEFAULT_BOLD
                tabTextBgView.background =
                    HotelDrawableUtils.build_solid_radius(
                        "#FF7700",
                        "#FF7700",
                        10f
                    )
            } else {
                //非选中item时
                tabTextView.setTextColor(Color.parseColor("#333333"))
                tabTextView.typeface = Typeface.DEFAULT
                tabTextBgView.setTextColor(Color.parseColor("#999999"))
                tabTextBgView.background = null
            }
            // The last tab hides its separator line so nothing trails past the final tab.
            if (position == (getTabItemList()?.size ?: 5) - 1) {
                //最后一条item时
                tabLineView.visibility = View.INVISIBLE
            }
            layout.addView(parentLayout)
        }

        /**
         * Builds an image tab with a gradient background from the item's two picture colors and
         * loads its picture. It is appended before updateTabItemState runs, because that method
         * finds the view by child index.
         */
        private fun bindImageTab(item: HotelMainPageTabItem, position: Int, layout: LinearLayout) {
            val itemView =
                LayoutInflater.from(context!!.context).inflate(R.layout.hotel_inquire_falls_tab_item, layout, false)
            val tabBgView = itemView.findViewById<View>(R.id.inquire_falls_tab_item_image_view) as ImageView
            val tabTextView = itemView.findViewById<View>(R.id.inquire_falls_tab_item_text_view) as TextView
            itemView.background =
                HotelDrawableUtils.build_solid_radius(item.picStartColor, item.picEndColor, 50f)
            tabTextView.text = item.labelName
            itemView.setOnClickListener {
                onTabSelected(item, position)
            }
            tabBgView.let {
                CtripImageLoader.getInstance().displayImage(
                    item.picUrl, it, DisplayImageOptions.Builder().build()
                )
            }
            layout.addView(itemView)
            updateTabItemState(layout, position, context!!.data.fallsInformationCurrentTabPosition == position)
        }

        /**
         * Does nothing when the tapped tab is already current or the fragment is not a
         * HotelInquireFragment. Otherwise it logs the tab label, resets the page index and session
         * ID, then asks the fragment to fetch the feed with the current sticky state before
         * clearing the buried records.
         */
        private fun onTabSelected(
            item: HotelMainPageTabItem,
            fallsInformationCurrentTabPosition: Int
        ) {

            val context = context!!
            if (context.data.fallsInformationCurrentTabPosition != fallsInformationCurrentTabPosition &&
                context.fragment is HotelInquireFragment
            ) {
                val map: HashMap<String, Any> = hashMapOf()
                map["type"] = item.labelName
                HotelActionLogUtil.logCode("c_htl_feature_tab", map)
                val inquireFragment = context.fragment as HotelInquireFragment
                context.data.fallsInformationCurrentPageIndex = 1 //页码重置为 1
                context.data.fallsInformationCurrentTabPosition = fallsInformationCurrentTabPosition
                context.data.fallsInformationSessionId = ""
                inquireFragment.sendFallsInformationService(false, getStickyHelper().isStickyNow)
                //清空埋点
                context.data.fallsBuriedRecordList.clear()
            }
        }

        /**
         * Gives the selected tab the wide width and every other tab the narrow one. The picture
         * shows only on the selected tab, only at index 0 and only when the first item has a
         * non-empty picture URL; the text gets an 18dp left padding just when the picture is
         * visible.
         */
        private fun updateTabItemState(layout: LinearLayout, index: Int, itemSelected: Boolean) {
            val itemView = layout.getChildAt(index)
            val imageView = itemView.findViewById<View>(R.id.inquire_falls_tab_item_image_view)
            val text = itemView.findViewById<View>(R.id.inquire_falls_tab_item_text_view)
            val layoutParams = itemView.layoutParams
            layoutParams.width = if (itemSelected) getWideTabWidth() else getNarrowTabWidth()
            itemView.layoutParams = layoutParams
            imageView.visibility = if (itemSelected) {
                if (index == 0 && getTabItemList()!![0].picUrl.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            text.setPadding(if (imageView.visibility == View.VISIBLE) DeviceUtil.getPixelFromDip(18f) else 0, 0, 0, 0)
        }

        override fun getItemCount(): Int {
            return 1
        }

        private fun createRecommendHeader(context: Context): View {
            val recommendHeaderView = LinearLayout(context)
            recommendHeaderView.gravity = Gravity.CENTER
            recommendHeaderView.orientation = LinearLayout.HORIZONTAL
            recommendHeaderView.removeAllViews()

            val leftLineFlagView = View(context)
            leftLineFlagView.setBackgroundColor(HotelColorCompat.parseColor("#D8D8D8"))
            val leftLineParams = ViewGroup.MarginLayoutParams(DeviceUtil.getPixelFromDip(50f), 1)
            leftLineParams.marginEnd = DeviceUtil.getPixelFromDip(20f)
            recommendHeaderView.addView(leftLineFlagView, leftLineParams)

            val recommendText = TextView(context)
            recommendText.text = "为您推荐"
            recommendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            recommendText.setTextColor(HotelColorCompat.parseColor("#333333"))
            recommendText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            recommendText.gravity = Gravity.CENTER
            val textParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            recommendHeaderView.addView(recommendText, textParams)

            val rightLineFlagView = View(context)
            rightLineFlagView.setBackgroundColor(HotelColorCompat.parseColor("#D8D8D8"))
            val rightLineParams = ViewGroup.MarginLayoutParams(DeviceUtil.getPixelFromDip(50f), 1)
            rightLineParams.marginStart = DeviceUtil.getPixelFromDip(20f)
            recommendHeaderView.addView(rightLineFlagView, rightLineParams)

            return recommendHeaderView
        }
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
