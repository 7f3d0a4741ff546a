/*
 * Presents a hotel inquiry module that shows bounty share entries in a ViewPager, with a row of
 * small indicator views beneath it. HotActivityProvider supplies the list and remembers the
 * selected page. ShareRewardAdapter creates a ShareRewardViewHolder, and each bind pushes the list
 * into the single shared SaleAreaPagerAdapter, rebuilds the indicators from the pool in scrapViews
 * and marks the stored index. Paging updates the stored index and the indicators together. Each
 * method first asks ASMUtils.getInterface for a handler under its key and index; when one is
 * returned, the call goes to accessFunc and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BountyShareInfo
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.adapter.SaleAreaPagerAdapter
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.HotActivityProvider
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.foundation.util.DeviceUtil

class ShareRewardPresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) :
    BaseModule(context, moduleView) {
    /**
     * Pool of indicator views filled by recycleAnchors and handed out, oldest first, by
     * isFlexAdapter. Views left over after a bind stay here for the next one.
     */
    private val scrapViews: ArrayList<View> = ArrayList<View>()
    /**
     * Holds the bounty list and the selected page index, both looked up per ModuleContext; isShow,
     * clear and each bind read them from it afresh.
     */
    private val dataManager: HotActivityProvider = HotActivityProvider()
    /**
     * One pager adapter for the whole module: each ShareRewardViewHolder attaches it in its init,
     * and onBindViewHolder refreshes its data through setShareInfoList.
     */
    private val pagerAdapter: SaleAreaPagerAdapter

    init {
        adapter = ShareRewardAdapter()
        // Starts with whatever list the provider holds at construction; later binds replace it.
        pagerAdapter = SaleAreaPagerAdapter(context.context, dataManager.getHotActivityList(context), true)
    }

    // Takes a recycled anchor view, if one is available.
    private val isFlexAdapter: View?
        get() {
            if (ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 1) != null) {
                return ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as View?
            }
            // A pool hit returns the oldest scrapped view; an empty pool returns null, which
            // bindAnchorViews answers by inflating a new view.
            val scrapView: View?
            if (scrapViews.size > 0) {
                scrapView = scrapViews.removeAt(0)
            } else {
                scrapView = null
            }
            return scrapView
        }

    override fun clear() {
        if (ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 2) != null) {
            ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 2).accessFunc(2, arrayOf<Any>(), this)
            return
        }
        // Drops the provider's list for this context before asking the shared pager adapter to
        // refresh its pages.
        if (dataManager != null) {
            dataManager.clearHotActivityList(context)
        }
        pagerAdapter.notifyDataSetChanged()
    }

    private fun bindAnchorViews(holder: ShareRewardViewHolder, list: List<BountyShareInfo>?) {
        if (ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 3) != null) {
            ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 3)
                .accessFunc(3, arrayOf<Any?>(holder, list), this)
            return
        }
        var anchorView = holder.anchorView
        // Indicators are rebuilt only for two or more items; with zero or one item, or no anchor
        // row, the existing children are left as they are.
        if (anchorView != null && list != null && list.size > 1) {
            // Children go to the pool before removeAllViews so the loop can reuse them: a row of 3
            // rebound with 4 items reuses 3 and inflates 1, while 2 items reuse 2 and leave 1 in
            // scrapViews.
            recycleAnchors(anchorView)
            anchorView.removeAllViews()
            for (item in list) {
                var view = this.isFlexAdapter
                if (view == null) {
                    // Inflated with the row as parent but not attached, so the view gets layout
                    // params that the next lines can change.
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_bounty_anchor_view_layout, anchorView, false)
                }
                val layoutParams = view.layoutParams
                view.setBackgroundResource(R.drawable.hotel_bounty_anchor_selector)
                // Every indicator starts 4dp tall and unselected; updateSelection decides which
                // one is marked.
                layoutParams.height = DeviceUtil.getPixelFromDip(4f)
                view.setSelected(false)
                anchorView.addView(view)
            }
        }
    }

    private fun updateSelection(index: Int, anchorView: LinearLayout?) {
        if (ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 4) != null) {
            ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 4)
                .accessFunc(4, arrayOf<Any?>(index, anchorView), this)
            return
        }
        if (anchorView != null) {
            val childCount = anchorView.childCount
            // First pass resets every child to unselected at 12dp wide.
            for (i in 0..<childCount) {
                val childAt = anchorView.getChildAt(i)
                if (childAt != null) {
                    childAt.setSelected(false)
                }
                if (childAt != null) {
                    val layoutParams = childAt.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = DeviceUtil.getPixelFromDip(12f)
                    }
                }
            }
            // Clamps the index to the last child, so with 3 children and index 5, child 2 is
            // picked. A negative index, or an empty row giving -1, makes getChildAt return null,
            // and then nothing is marked.
            val childAt2 = anchorView.getChildAt(Math.min(childCount - 1, index))
            val layoutParams2 = if (childAt2 != null) childAt2.layoutParams else null
            if (layoutParams2 != null) {
                layoutParams2.width = DeviceUtil.getPixelFromDip(12f)
            }
            if (childAt2 != null) {
                // setLayoutParams is called so the width change is applied to the chosen child.
                childAt2.setLayoutParams(layoutParams2)
            }
            if (childAt2 != null) {
                childAt2.setSelected(true)
            }
        }
    }

    // Keeps the current anchor views so they can be reused on the next bind.
    private fun recycleAnchors(anchorView: LinearLayout?) {
        val patch = ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 5)
        if (patch != null) {
            ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 5)
                .accessFunc(5, arrayOf<Any?>(anchorView), this)
            return
        }
        // A null row or one without children leaves scrapViews unchanged.
        if (anchorView != null) {
            val anchorSize = anchorView.childCount
            if (anchorSize <= 0) {
                return
            }
            for (i in 0..<anchorSize) {
                val view = anchorView.getChildAt(i)
                // Views stay attached to the row here; bindAnchorViews detaches them with
                // removeAllViews right after.
                scrapViews.add(view)
            }
        }
    }

    override fun isShow(): Boolean {
            if (ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 6) != null) {
                return ASMUtils.getInterface("a832a6651530541c83a788885125aad1", 6)
                    .accessFunc(6, arrayOf<Any>(), this) as Boolean
            }
            val list = dataManager.getHotActivityList(context)
            // A null list counts as zero, so the module shows only with at least one item.
            val bounty = if (list != null) list.size else 0
            return bounty > 0
        }

    inner class ShareRewardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Returns the backing field set in init unless a handler answers first; anchorView below
         * works the same way.
         */
        val pager: ViewPager
            get() {
                if (ASMUtils.getInterface("f5a8d895a8b7a5969236b365d5d909fc", 1) != null) {
                    return ASMUtils.getInterface("f5a8d895a8b7a5969236b365d5d909fc", 1)
                        .accessFunc(1, arrayOf<Any>(), this) as ViewPager
                }
                return field
            }
        val anchorView: LinearLayout?
            get() {
                if (ASMUtils.getInterface("f5a8d895a8b7a5969236b365d5d909fc", 3) != null) {
                    return ASMUtils.getInterface("f5a8d895a8b7a5969236b365d5d909fc", 3)
                        .accessFunc(3, arrayOf<Any>(), this) as LinearLayout?
                }
                return field
            }

        init {
            // Both ids must exist in the inflated layout: findViewById's null cannot be cast to
            // the non-null type, so the cast throws.
            this.pager = itemView.findViewById<View>(R.id.share_reward_view_pager) as ViewPager
            this.anchorView = itemView.findViewById<View>(R.id.anchorView) as LinearLayout
            // Every holder shares the presenter's single pagerAdapter.
            pager.adapter = this@ShareRewardPresenter.pagerAdapter
        }
    }

    inner class ShareRewardAdapter : BaseModule.ModuleAdapter<ShareRewardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareRewardViewHolder {
            if (ASMUtils.getInterface("cf09711f5daaea2ce61adc584772159d", 1) != null) {
                return ASMUtils.getInterface("cf09711f5daaea2ce61adc584772159d", 1)
                    .accessFunc(1, arrayOf<Any?>(parent, viewType), this) as ShareRewardViewHolder
            }
            val inflater = LayoutInflater.from(context.context)
            // Uses the module's RecyclerView as parent only for layout params; the view is not
            // attached here.
            val view = inflater.inflate(R.layout.hotel_share_reward_module_layout, context.recyclerView, false)
            return ShareRewardViewHolder(view)
        }

        override fun onBindViewHolder(holder: ShareRewardViewHolder, position: Int) {
            if (ASMUtils.getInterface("cf09711f5daaea2ce61adc584772159d", 2) != null) {
                ASMUtils.getInterface("cf09711f5daaea2ce61adc584772159d", 2)
                    .accessFunc(2, arrayOf<Any?>(holder, position), this)
                return
            }
            // updateVisibility runs before the isShow check, so it is applied even when the bind
            // stops early.
            updateVisibility(holder)
            if (!this@ShareRewardPresenter.isShow()) {
                return
            }
            // Bottom margin is 0dp only when both the hour-room cookie check and the native
            // hour-room jump check are true; otherwise it is 12dp.
            val marginBottom =
                if ((HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom())) 0f else 12f
            val itemView = holder.itemView
            val layoutParams = if (itemView != null) itemView.layoutParams else null
            // The as? cast yields null when params are missing or not MarginLayoutParams, and then
            // the margin is left alone.
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                marginParams.bottomMargin = DeviceUtil.getPixelFromDip(marginBottom)
            }

            val list = dataManager.getHotActivityList(context)
            if (list != null) {
                // Order matters: the pager gets the list, the indicators are rebuilt, and only
                // then is the stored index marked, since updateSelection works on the current
                // children.
                pagerAdapter.setShareInfoList(list)
                bindAnchorViews(holder, list)
                val index = dataManager.getSelectedIndex(context)
                if (list.size > 1) {
                    updateSelection(index, holder.anchorView)
                }
                holder.pager.setPageMargin(0)
                // Replaces any listener from an earlier bind; the new one captures this bind's
                // list and holder.
                holder.pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        if (ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 1) != null) {
                            ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 1)
                                .accessFunc(1, arrayOf<Any?>(position, positionOffset, positionOffsetPixels), this)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 2) != null) {
                            ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 2)
                                .accessFunc(2, arrayOf<Any?>(position), this)
                            return
                        }
                        // With a single page there are no rebuilt indicators, so neither the
                        // stored index nor the row is touched.
                        if (list.size > 1) {
                            dataManager.setSelectedIndex(context, position)
                            updateSelection(position, holder.anchorView)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        if (ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 3) != null) {
                            ASMUtils.getInterface("4ff64b01804f98ae928ffecde0369c08", 3)
                                .accessFunc(3, arrayOf<Any?>(state), this)
                        }
                    }
                })
                // Cleared only when a list was present; a null list leaves needsUpdate as it was.
                this@ShareRewardPresenter.needsUpdate = false
            }
        }
    }
}
