/*
 * Builds an insert card for a hotel list that shows a title, a subtitle, a row of tappable filter
 * chips and a background image, all taken from a HotelScenarioViewModel. The module checks
 * availability, inflates the layout and wraps it in an AcrossRecommendHolder, whose bindData fills
 * the titles, rebuilds the chips and starts the image load, in that order. Chip views are recycled
 * through a ViewRecycleBin between binds, and chip taps toggle nodes in the shared filter tree
 * held by cacheBean. Every method first asks ASMUtils for a handler under its class key and index;
 * if one exists, the call is forwarded to it and the body is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.view.common.drawable.ShapeStyleDrawable
import ctrip.android.hotel.view.common.tools.ViewRecycleBin
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class AcrossRecommendModule: InsertViewHolder() {

    /**
     * The card is offered only when the scenario has at least one filter sub-item; a null model,
     * scenario, filter or list, or an empty list, all give false.
     */
    override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
        if (ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 1) != null) return ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 1).accessFunc(1, arrayOf(model), this) as Boolean

        model?.scenarioModel?.let {
            return it.filters?.subItems != null && it.filters?.subItems?.isNotEmpty() == true
        }
        return false
    }

    /**
     * Returns null when no layoutInflater is present; otherwise the inflated view is bound to its
     * child views before the holder is handed out.
     */
    override fun createViewHolder(): InsertViewHolder.InsertItemHolder? {
        if (ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 2) != null) return ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 2).accessFunc(2, arrayOf(), this) as InsertViewHolder.InsertItemHolder?

        layoutInflater?.let {
            // Inflated with no parent, so the root's layout params are not resolved against a
            // parent at this point.
            val rootView = it.inflate(R.layout.hotel_list_service_across_recommend_layout, null)
            return AcrossRecommendHolder().apply {
                bindView(rootView)
            }
        }
        return null
    }

    /**
     * Returns the same string as AcrossRecommendHolder.getKey, so the module's type key and the
     * holder's key always match.
     */
    override fun getTypeKey(): String {
        if (ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 3) != null) return ASMUtils.getInterface("465f233539d7ee0c663041506f968e1f", 3).accessFunc(3, arrayOf(), this) as String

        return AcrossRecommendHolder::class.java.name
    }

    /**
     * Holds references to the inflated views between binds; it is an inner class so it can reach
     * the outer module's activity, cacheBean and fragmentCallback.
     */
    inner class AcrossRecommendHolder : InsertViewHolder.InsertItemHolder {
        private var rootView: View? = null
        private var container: View? = null
        private var titleView: TextView? = null
        private var subTitleView: TextView? = null
        private var filterContainer: LinearLayout? = null
        /**
         * Keeps chip views removed from filterContainer so renderFilters can reuse them instead of
         * creating a new TextView for each chip.
         */
        private val recycleBin = ViewRecycleBin()
        /**
         * URL of the most recent loadIcon call, used to drop bitmaps that arrive for an earlier
         * bind.
         */
        private var iconUrl: String? = null

        /**
         * Used by the image callback to get the Resources needed for the BitmapDrawable.
         */
        fun getRootView(): View? {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 1) != null) return ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 1).accessFunc(1, arrayOf(), this) as View?
            
            return rootView
        }

        fun getContainer(): View? {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 3) != null) return ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 3).accessFunc(3, arrayOf(), this) as View?
            
            return container
        }

        override fun getItemView(): View? {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 13) != null) return ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 13).accessFunc(13, arrayOf(), this) as View?
            return rootView
        }

        override fun getKey(): String {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 12) != null) return ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 12).accessFunc(12, arrayOf(), this) as String
            return AcrossRecommendHolder::class.java.name
        }

        /**
         * A null rootView leaves every field unset, and the later binds then do nothing because
         * they use safe calls.
         */
        fun bindView(rootView: View?) {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 14) != null) {
                ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 14).accessFunc(14, arrayOf(rootView), this)
                return
            }
            rootView?.let {
                this.rootView = it
                container = it.findViewById(R.id.container)
                titleView = it.findViewById<View>(R.id.title) as TextView
                subTitleView = it.findViewById<View>(R.id.sub_title) as TextView
                filterContainer = it.findViewById<View>(R.id.filter_container) as LinearLayout
                // Any children the layout already has in filterContainer are moved into the
                // recycle bin and detached, so the first renderFilters starts from an empty row.
                recycleBin.storeViews(filterContainer)
                filterContainer?.removeAllViews()
            }
        }

        /**
         * Each step reads its own part of the scenario and tolerates nulls at every level; the
         * icon goes last so its URL is recorded only after the chips are built.
         */
        override fun bindData(model: HotelScenarioViewModel?) {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 15) != null) {
                ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 15).accessFunc(15, arrayOf(model), this)
                return
            }
            //标题
            val title = model?.scenarioModel?.viewModel?.title
            val subTitle = model?.scenarioModel?.viewModel?.subTitle
            setTitles(title, subTitle)

            //过滤
            val subItems = model?.scenarioModel?.filters?.subItems
            renderFilters(subItems)

            //背景
            val bgUrl = model?.scenarioModel?.viewModel?.icon
            loadIcon(bgUrl)
        }

        fun setTitles(title: String?, subTitle: String?) {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 16) != null) {
                ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 16).accessFunc(16, arrayOf(title, subTitle), this)
                return
            }
            titleView?.text = title
            subTitleView?.text = subTitle
            // A null or empty title hides its TextView entirely (GONE), so it takes up no space in
            // the card.
            titleView?.visibility = if (!StringUtil.emptyOrNull(title)) View.VISIBLE else View.GONE
            subTitleView?.visibility = if (!StringUtil.emptyOrNull(subTitle)) View.VISIBLE else View.GONE
        }

        /**
         * Rebuilds the chip row from scratch on every bind; for example, three items give three
         * 28dp-high pills with 7dp gaps before the second and third.
         */
        fun renderFilters(filters: List<HotelCommonFilterItem>?) {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 17) != null) {
                ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 17).accessFunc(17, arrayOf(filters), this)
                return
            }
            // Detaching the current chips before adding new ones stops duplicates from piling up
            // when the holder is rebound.
            recycleBin.storeViews(filterContainer)
            filterContainer?.removeAllViews()

            // A null list hides the row, while an empty list leaves it visible with a white
            // background and no chips.
            filters?.let {
                filterContainer?.visibility = View.VISIBLE
                filterContainer?.setBackground(ShapeStyleDrawable("{shape:rect;fill:#ffffff;corner:4 4 4 4}"))
                it.forEachIndexed { index, item ->
                    val filterView = (recycleBin.getScrapView() ?: TextView(activity)) as TextView
                    filterView.text = item.data.title
                    filterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    val paddingHorizontal = DeviceUtil.getPixelFromDip(8.5f)
                    filterView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                    filterView.gravity = Gravity.CENTER
                    val selectedDrawable = GradientDrawable().apply {
                        // Half of the 28dp chip height, so a 14dp radius gives fully rounded ends.
                        cornerRadius = DeviceUtil.getPixelFromDip(28 / 2f).toFloat()
                        setStroke(1, Color.parseColor("#89b4fa"))
                    }
                    val normalDrawable = GradientDrawable().apply {
                        cornerRadius = DeviceUtil.getPixelFromDip(28 / 2f).toFloat()
                        setStroke(1, Color.parseColor("#e1e1e1"))
                    }
                    val stateListDrawable = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                        addState(intArrayOf(), normalDrawable)
                    }
                    filterView.background = stateListDrawable
                    // The blue colour needs both selected and enabled; any other state falls
                    // through to the empty state set and shows dark grey.
                    filterView.setTextColor(ColorStateList(arrayOf(
                            intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), intArrayOf()),
                            intArrayOf(Color.parseColor("#0086F6"), Color.parseColor("#333333"))))
                    //selected状态兼容
                    val justNode = FilterUtils.justMakeFilterNode(item)
                    // Cleared first because a recycled view may still be selected from its
                    // previous item; it becomes selected only when the matching node in the filter
                    // tree is selected.
                    filterView.isSelected = false
                    cacheBean?.hotelCommonFilterRoot?.findNode(justNode, false)?.let {
                        if (it.isSelected) {
                            filterView.isSelected = true
                        }
                    }
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtil.getPixelFromDip(28f))
                    if (index != 0) {
                        params.leftMargin = DeviceUtil.getPixelFromDip(7f)
                    }
                    filterContainer?.addView(filterView, params)
                    // The click handler reads the item back from the tag, so it always acts on the
                    // item bound last, even on a recycled view.
                    filterView.tag = item
                    filterView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (ASMUtils.getInterface("b9086670d4df1d9e0a615e5ede2849cc", 1) != null) {
                                ASMUtils.getInterface("b9086670d4df1d9e0a615e5ede2849cc", 1).accessFunc(1, arrayOf(v), this)
                                return
                            }
                            // A second tap within the double-click window is ignored, so one quick
                            // double tap does not toggle the filter twice.
                            if (CheckDoubleClick.isFastDoubleClick()) {
                                return
                            }
                            val filterItem = v.tag as HotelCommonFilterItem
                            // The node is found with makeSingleFilterNode, while the display state
                            // above is found with justMakeFilterNode.
                            val singleNode = FilterUtils.makeSingleFilterNode(filterItem)
                            val node = cacheBean.hotelCommonFilterRoot.findNode(singleNode, false)
                            // If no matching node exists, nothing is toggled, but onFilterApplied
                            // is still called.
                            node?.requestSelect(!node.isSelected)
                            fragmentCallback.onFilterApplied(null, null, null)
                        }

                    })
                }
            } ?: kotlin.run {
                filterContainer?.visibility = View.GONE
            }
        }

        /**
         * A null URL performs no load and leaves any earlier background in place, but iconUrl is
         * still cleared to null.
         */
        fun loadIcon(url: String?) {
            if (ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 18) != null) {
                ASMUtils.getInterface("222212726eeac1e3276db7b7ea20f152", 18).accessFunc(18, arrayOf(url), this)
                return
            }
            // Recorded before loading starts so that the completion check below compares against
            // the newest request.
            iconUrl = url
            url?.let {
                val options = DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build()
                CtripImageLoader.getInstance().loadBitmap(it, options, object : ImageLoadListener {
                    override fun onLoadingStarted(imageUri: String?, imageView: ImageView?) {
                        if (ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 2) != null) {
                            ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 2).accessFunc(2, arrayOf(imageUri, imageView), this)
                        }
                    }

                    override fun onLoadingComplete(imageUri: String?, imageView: ImageView?, bitmap: Bitmap?) {
                        if (ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 1) != null) {
                            ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 1).accessFunc(1, arrayOf(imageUri, imageView, bitmap), this)
                            return
                        }
                        // If the holder was rebound with another URL while this load was running,
                        // url no longer equals iconUrl and the stale bitmap is dropped.
                        if (url == iconUrl) bitmap?.let {
                            getContainer()?.background = BitmapDrawable(getRootView()?.context?.resources, bitmap)
                        }
                    }

                    // A failed load changes nothing; the container keeps whatever background it
                    // had.
                    override fun onLoadingFailed(imageUri: String?, imageView: ImageView?, throwable: Throwable?) {
                        if (ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 3) != null) {
                            ASMUtils.getInterface("474f12cd158587f8e7dca759897d36d7", 3).accessFunc(3, arrayOf(imageUri, imageView, throwable), this)
                            return
                        }
                    }
                })
                // Giving the root a click listener makes it clickable, so taps on the card body
                // are consumed there instead of reaching the views behind it.
                rootView?.setOnClickListener(EmptyClickListener)
            }
        }

    }


}
