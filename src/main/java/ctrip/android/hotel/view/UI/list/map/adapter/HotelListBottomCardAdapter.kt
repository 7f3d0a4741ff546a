/*
 * Feeds the bottom card strip of the hotel list map as a PagerAdapter whose pages are built by an
 * inner HotelListMapAdapter from the same hotel list. initData replaces that list and rebinds it,
 * and notifyDataSetChanged refreshes both adapters together. Pages the pager removes go into a
 * pool and are handed back to the inner adapter as convert views when new pages are made. Each
 * page carries its position in a view tag, which the shared click listener reads to open the hotel
 * detail page. The page last made primary is kept as the current view.
 */
package ctrip.android.hotel.view.UI.list.map.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.map.util.HotelListMapUtil
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils
import ctrip.android.hotel.view.common.widget.PullToRefreshDecoratorViewPager
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.business.util.CheckDoubleClick

class HotelListBottomCardAdapter(baseActvity: CtripBaseActivity, hotelListCacheBean: HotelListCacheBean?) : PagerAdapter() {
    private val activity: CtripBaseActivity
    private var currentView: View? = null
    /**
     * This is the backing list for every page. getCount, click handling and the inner adapter all
     * read this same list, and initData clears and refills it in place.
     */
    private val hotelModels: MutableList<WiseHotelInfoViewModel> = ArrayList()
    /**
     * Holds the pages that destroyItem removed; takeRecycledView reuses them first-in, first-out.
     */
    private val recycledViews: ArrayList<View> = ArrayList()
    private val cacheBean: HotelListCacheBean?
    private val itemClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (ASMUtils.getInterface("4273c43d48513ca28fc1bf184192d351", 1) != null) {
                ASMUtils.getInterface("4273c43d48513ca28fc1bf184192d351", 1).accessFunc(1, arrayOf<Any>(view), this)
                return
            }
            // Drops rapid repeat taps so that one card does not open the detail page twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            // Reads the position that instantiateItem stored; a view without an integer tag falls
            // back to 0, the first hotel.
            val position = view.getTag(R.id.hotel_list_map_bottomcard_pos_tag) as? Int ?: 0
            openHotelDetail(position)
        }
    }
    private val innerAdapter: HotelListMapAdapter
    fun getBaseActvity(): CtripBaseActivity {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 17) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 17)
                .accessFunc(17, arrayOf<Any>(), this) as CtripBaseActivity
        }
        return activity
    }

    fun getHotelListCacheBean(): HotelListCacheBean? {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 18) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 18)
                .accessFunc(18, arrayOf<Any>(), this) as HotelListCacheBean?
        }
        return cacheBean
    }

    /**
     * Returns the live backing list itself, so a later initData call changes what a caller already
     * holds.
     */
    val data: List<WiseHotelInfoViewModel>?
        get() {
            if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 4) != null) {
                return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 4)
                    .accessFunc(4, arrayOf<Any>(), this) as List<WiseHotelInfoViewModel>?
            }
            return hotelModels
        }

    fun getMCurrentView(): View? {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 13) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 13)
                .accessFunc(13, arrayOf<Any>(), this) as View?
        }
        return currentView
    }

    fun setMCurrentView(currentView: View?) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 14) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 14)
                .accessFunc(14, arrayOf<Any?>(currentView), this)
            return
        }
        this.currentView = currentView
    }

    private fun takeRecycledView(): View? {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 1) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 1)
                .accessFunc(1, arrayOf<Any>(), this) as View?
        }
        // Takes the oldest pooled view, or returns null when the pool is empty so the inner
        // adapter gets no view to reuse.
        return if (recycledViews != null && recycledViews!!.size > 0) recycledViews!!.removeAt(0) else null
    }

    /**
     * Gives the backing list to the inner adapter and then refreshes both adapters; init runs this
     * once while the list is still empty.
     */
    fun bindInnerAdapter() {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 2) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 2)
                .accessFunc(2, arrayOf<Any>(), this)
            return
        }
        innerAdapter.setData(hotelModels)
        notifyDataSetChanged()
    }

    fun initData(dataList: List<WiseHotelInfoViewModel>?) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 3) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 3)
                .accessFunc(3, arrayOf<Any?>(dataList), this)
            return
        }
        // A null list leaves the current cards untouched, while an empty list clears them all.
        if (dataList != null) {
            hotelModels.clear()
            hotelModels.addAll(dataList)
            bindInnerAdapter()
        }
    }

    /**
     * Keeps the pager and the inner adapter in step, because the pages are the inner adapter's
     * views.
     */
    override fun notifyDataSetChanged() {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 5) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 5)
                .accessFunc(5, arrayOf<Any>(), this)
            return
        }
        super.notifyDataSetChanged()
        innerAdapter.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 6) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 6)
                .accessFunc(6, arrayOf<Any>(), this) as Int
        }
        return hotelModels.size
    }

    /**
     * instantiateItem returns the page view itself as the key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 7) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 7)
                .accessFunc(7, arrayOf<Any>(view, o), this) as Boolean
        }
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 8) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 8)
                .accessFunc(8, arrayOf<Any>(container, position), this) as Any
        }
        // Views are reused, so the position tag and the click listener are set on every bind. For
        // example, a page destroyed at position 0 and reused for position 3 is retagged 3, so a
        // tap opens hotelModels[3] and not the hotel the page showed before.
        val convertView = takeRecycledView()
        val itemView = innerAdapter.getView(position, convertView, container)
        itemView.setTag(R.id.hotel_list_map_bottomcard_pos_tag, position)
        itemView.setOnClickListener(itemClickListener)
        container.addView(itemView)
        return itemView
    }

    private fun openHotelDetail(position: Int) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 9) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 9)
                .accessFunc(9, arrayOf<Any>(position), this)
            return
        }
        // Ignores a tag that points past the end of a list that has shrunk since the page was
        // bound.
        if (hotelModels == null || position >= hotelModels!!.size) {
            return
        }
        val viewModel = hotelModels!![position]
        // Stores the chosen hotel on the cache bean before the detail request is sent.
        if (cacheBean != null) {
            cacheBean!!.selectHotelViewModel = viewModel
        }
        // The dates come from the cache bean and are null when there is none; in that case the
        // before-dawn argument is false.
        HotelBusinessUtils.sendHotelDetailService(
            activity,
            cacheBean,
            false,
            viewModel.hotelBasicInfo.hotelID,
            if (cacheBean != null) cacheBean!!.checkInDate else null,
            if (cacheBean != null) cacheBean!!.checkOutDate else null,
            0,
            cacheBean != null && cacheBean!!.isTodayBeforeDawn,
            true,
            false,
            viewModel.hotelActiveInfoModel.roomID,
            viewModel.isHotelNoPrice,
            HotelListUtils.getStartPriceRoomInfo(viewModel),
            viewModel.minPriceRoomTraceInfo,
            viewModel.minPriceRoomTraceInfo2,
            viewModel.hotelAddInfo,
            viewModel.nearbyPoiHotelCopyData,
            null,
            true,
            false,
            false
        )
        HotelListMapUtil.traceListMapCardClick(if (viewModel.hotelBasicInfo != null) viewModel.hotelBasicInfo.hotelID else 0)
    }

    override fun getItemPosition(itemPosition: Any): Int {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 10) != null) {
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 10)
                .accessFunc(10, arrayOf<Any>(itemPosition), this) as Int
        }
        // Returning POSITION_NONE makes the ViewPager treat every existing page as gone on each
        // data change. All pages are then destroyed and rebuilt from the current list, so no page
        // keeps old content.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, itemView: Any) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 11) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 11)
                .accessFunc(11, arrayOf<Any>(container, position, itemView), this)
            return
        }
        // Pools the view before detaching it so that a later instantiateItem can reuse it.
        recycleView(itemView)
        if (itemView is View) {
            container.removeView(itemView)
        }
    }

    private fun recycleView(o: Any) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 12) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 12)
                .accessFunc(12, arrayOf<Any>(o), this)
            return
        }
        if (o is View) {
            recycledViews!!.add(o)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, itemView: Any) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 15) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 15)
                .accessFunc(15, arrayOf<Any>(container, position, itemView), this)
            return
        }
        super.setPrimaryItem(container, position, itemView)
        // Only a ViewGroup page replaces the current view; any other object leaves the previous
        // one in place.
        if (itemView is ViewGroup) {
            currentView = itemView
        }
    }

    fun setHostViewPager(bottomCardPager: PullToRefreshDecoratorViewPager?) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 16) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 16)
                .accessFunc(16, arrayOf<Any?>(bottomCardPager), this)
            return
        }
        innerAdapter.setHostViewPager(bottomCardPager)
    }

    /**
     * This block runs after the property initializers above, so the list, the pool and the click
     * listener already exist. The inner adapter gets source tag 3 and has setIsShowFullBookNewUI
     * and setIsShowFeature set to false before the first bind.
     */
    init {
        activity = baseActvity
        cacheBean = hotelListCacheBean
        innerAdapter = HotelListMapAdapter(activity)
        innerAdapter.setSourceTag(3)
        innerAdapter.setHotelListCacheBean(cacheBean)
        innerAdapter.setIsShowFullBookNewUI(false)
        innerAdapter.setIsShowFeature(false)
        bindInnerAdapter()
    }
}
