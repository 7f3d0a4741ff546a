/*
 * Feeds a ViewPager of bottom cards shown on the map. setData copies the hotel list in, and
 * refresh hands that list to a MapLayoutHelper and notifies both the pager and the helper.
 * instantiateItem builds each page with the helper's getView and reuses views that destroyItem put
 * on a recycle list. Every page carries its position as a tag, so the one shared click listener
 * can open the detail page of the matching hotel and log the click. Each method first forwards to
 * an ASMUtils handler when one exists for its index.
 */
package ctrip.android.hotel.view.UI.list.map.bottomcard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.business.util.CheckDoubleClick

/**
 * 跟随地图活动的PagerAdapter
 */
class CardPagerAdapter(private val activity: BaseActivity?,
                       private val hotelListCacheBean: HotelListCacheBean?) : PagerAdapter() {

    /**
     * The hotels shown, owned by this adapter. setData clears and refills this list in place
     * rather than swapping the reference, and getCount reads its size.
     */
    private val hotelModels = mutableListOf<WiseHotelInfoViewModel>()

    /**
     * Builds and binds every card view. init configures it once: source tag 3, the cache bean, and
     * both the full-book UI and the feature display turned off.
     */
    private val hotelListAdapter = MapLayoutHelper(activity)
    /**
     * Views taken off the pager by destroyItem, handed back to getView as the convertView. The
     * oldest one is reused first.
     */
    private val recycledViews = ArrayList<View>()
    /**
     * Set by setPrimaryItem, and only when the current page is a ViewGroup.
     */
    private var primaryView: View? = null

    init {
        hotelListAdapter.setSourceTag(3)
        hotelListAdapter.setHotelListCacheBean(hotelListCacheBean)
        hotelListAdapter.setIsShowFullBookNewUI(false)
        hotelListAdapter.setIsShowFeature(false)
        // Pushes the still empty list to the helper, so the helper starts in step with this
        // adapter.
        refresh()
    }

    /**
     * Takes the oldest recycled view. When the list is empty it returns null, so getView has
     * nothing to reuse.
     */
    private fun obtainRecycledView(): View? {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 1) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 1).accessFunc(1, arrayOf(), this) as View?
        return if (recycledViews.size > 0) recycledViews.removeAt(0) else null
    }

    fun refresh() {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 2) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 2).accessFunc(2, arrayOf(), this)
            return
        }
        // The helper gets the list before the notify, so pages that the pager rebuilds bind
        // against the current data.
        hotelListAdapter.setData(hotelModels)
        notifyDataSetChanged()
    }

    fun setData(hotelModels: List<WiseHotelInfoViewModel>?) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 3) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 3).accessFunc(3, arrayOf(hotelModels), this)
            return
        }
        // A null argument keeps the current cards and skips refresh. An empty list clears the
        // cards and refreshes.
        hotelModels?.run {
            this@CardPagerAdapter.hotelModels.clear()
            this@CardPagerAdapter.hotelModels.addAll(hotelModels)
            refresh()
        }
    }

    /**
     * Returns the internal mutable list itself, not a copy, so a later setData changes what
     * callers already hold.
     */
    fun getData(): List<WiseHotelInfoViewModel>? {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 4) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 4).accessFunc(4, arrayOf(), this) as List<WiseHotelInfoViewModel>?
        return hotelModels
    }

    override fun notifyDataSetChanged() {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 5) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 5).accessFunc(5, arrayOf(), this)
            return
        }
        // Besides the pager's own observers, the helper adapter is notified too, so anything
        // observing the helper also hears of the change.
        super.notifyDataSetChanged()
        hotelListAdapter.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 6) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 6).accessFunc(6, arrayOf(), this) as Int
        return hotelModels.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 7) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 7).accessFunc(7, arrayOf(view, o), this) as Boolean
        // Each page key is the page view itself, because instantiateItem returns the same view it
        // adds to the container.
        return view === o
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 8) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 8).accessFunc(8, arrayOf(view, position), this) as Any
        // getView gets a recycled view or null, with the pager as parent. The result is added to
        // the pager and also returned as the page key.
        val convertView = hotelListAdapter.getView(position, obtainRecycledView(), view)
        // The click listener reads this tag back. A recycled view has its old position overwritten
        // here.
        convertView.setTag(R.id.hotel_list_map_bottomcard_pos_tag, position)
        convertView.setOnClickListener(itemClickListener)
        view.addView(convertView)
        return convertView
    }

    private val itemClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (ASMUtils.getInterface("4273c43d48513ca28fc1bf184192d351", 1) != null) {
                ASMUtils.getInterface("4273c43d48513ca28fc1bf184192d351", 1).accessFunc(1, arrayOf(view), this)
                return
            }
            // Clicks that CheckDoubleClick reports as too quick after the previous one are
            // dropped.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return
            }
            // A missing tag, or one that is not an Int, falls back to 0, so that click opens the
            // first hotel.
            var position: Int? = 0
            if (view.getTag(R.id.hotel_list_map_bottomcard_pos_tag) != null) {
                position = view.getTag(R.id.hotel_list_map_bottomcard_pos_tag) as? Int
            }
            onItemClick(position ?: 0)
        }
    }

    private fun onItemClick(position: Int) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 9) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 9).accessFunc(9, arrayOf(position), this)
            return
        }
        // Ignores a tag that points past the end after the list shrank. For example, tag 4 with 3
        // hotels does nothing.
        if (position < hotelModels.size) {
            val model = hotelModels[position]
            HotelMapUtils2.startHotelDetailPage(activity as Activity?, hotelListCacheBean, model, true)
            // A hotel without basic info is logged with id 0.
            MapBubbleHelper.logHotelDetailClick(model.hotelBasicInfo?.hotelID
                    ?: 0)
        }
    }

    override fun getItemPosition(itemPosition: Any): Int {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 10) != null)
            return ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 10).accessFunc(10, arrayOf(itemPosition), this) as Int
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged. The pager then destroys and re-instantiates them, which sends the
        // old views through recycleView.
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, itemView: Any) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 11) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 11).accessFunc(11, arrayOf(container, position, itemView), this)
            return
        }
        // The view is queued for reuse before it leaves the container. Page objects that are not
        // Views are neither recycled nor removed.
        recycleView(itemView)
        if (itemView is View) {
            container.removeView(itemView)
        }
    }

    private fun recycleView(itemView: Any?) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 12) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 12).accessFunc(12, arrayOf(itemView), this)
            return
        }
        // Only View objects are kept for reuse. Null and any other key are dropped.
        itemView?.run {
            if (itemView is View) {
                recycledViews.add(itemView)
            }
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 15) != null) {
            ASMUtils.getInterface("f8a4aaf451047844af40634dcbbc4c30", 15).accessFunc(15, arrayOf(container, position, obj), this)
            return
        }
        super.setPrimaryItem(container, position, obj)
        // Other page types leave primaryView unchanged.
        if (obj is ViewGroup) {
            primaryView = obj
        }
    }
}
