/*
 * Shows a horizontal strip of accommodation-type recommendation cards on the inquire page, and
 * turns a tapped card into a filter before asking the hosting activity to refresh. The presenter,
 * a BaseModule, installs an outer adapter whose header holder wraps a title and a nested
 * horizontal RecyclerView. Binding that header copies hotelCategoryRecommendList from the shared
 * module context data into the inner adapter. Each card bind first checks the cache bean so an
 * exposure trace is sent at most once per inland or overseas mode, then fills name, count and
 * image and wires the click.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCategoryRecommendEntity
import ctrip.android.hotel.contract.model.HotelCommonFilterData
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import androidx.recyclerview.widget.DividerItemDecoration
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.util.DeviceUtil

class AccommodationTypePresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) : BaseModule(context, moduleView) {
    // 埋点
    private var inlandLoaded: Boolean = false
    /**
     * Together with inlandLoaded, this keeps the exposure trace to one send per presenter for each
     * mode, however many cards bind or rebind.
     */
    private var overseasLoaded: Boolean = false

    init {
        adapter = AccommodationTypeDelegateAdapter()
    }
    /**
     * Hidden when there is no page data, on the inn tab, or with fewer than three recommendations:
     * two entries on a hotel tab hide the module, three show it.
     */
    override fun isShow(): Boolean {
        val pageData = this.context?.data ?: return false
        val tabType = TabTypeUtils.getTabType(pageData)
        val isInn = TabTypeUtils.isInnTabType(tabType)
        return !isInn && (this.context?.data?.hotelCategoryRecommendList?.size ?: 0) >= 3
    }

    inner class AccommodationTypeDelegateAdapter : ModuleAdapter<HeaderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            return createHeaderViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
            bindHeaderViewHolder(holder, position)
        }

        /**
         * Set anew by each createHeaderViewHolder call, so it holds the latest inner adapter;
         * binding reaches the adapter through the holder's RecyclerView instead.
         */
        lateinit var accommodationTypeAdapter: AccommodationTypeAdapter
        fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val context = parent.context
            val containerView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, DeviceUtil.getPixelFromDip(16f), 0, DeviceUtil.getPixelFromDip(16f))
                setBackgroundColor(HotelColorCompat.parseColor("#fcfcfc"))
            }
            val titleView = TextView(context).apply {
                text = "探索更多住宿类型"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTypeface(null, Typeface.BOLD)
                setTextColor(HotelColorCompat.parseColor("#333333"))
                setPadding(DeviceUtil.getPixelFromDip(12f), 0,  DeviceUtil.getPixelFromDip(12f), 0)
            }
            containerView.addView(titleView)
            // Each header holder gets its own inner adapter, which also becomes the RecyclerView's
            // adapter below.
            accommodationTypeAdapter = AccommodationTypeAdapter()
            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // With clipToPadding off, cards scroll through the 12dp left and 4dp right padding
                // set below, while the divider drawable supplies the gap between cards.
                clipToPadding = false
                addItemDecoration(DividerItemDecoration(context, LinearLayout.HORIZONTAL).apply {
                    setDrawable(context.getResources().getDrawable(R.drawable.hotel_gap_accommodation_type))
                })
                adapter = accommodationTypeAdapter
                setPadding(DeviceUtil.getPixelFromDip(12f), 0, DeviceUtil.getPixelFromDip(4f), 0)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            containerView.addView(recyclerView)
            return HeaderViewHolder(containerView, titleView, recyclerView)
        }

        fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
            // Visibility is updated before the isShow check, so a hidden module returns early
            // without touching the list.
            updateVisibility(holder)
            if (!isShow()) {
                return
            }
            val lp = holder.recyclerView.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // The 12dp gap under the title is set at bind time, on the layout params created
                // in createHeaderViewHolder.
                lp.setMargins(0, DeviceUtil.getPixelFromDip(12f), 0, 0)
            }
            (holder.recyclerView.adapter as? AccommodationTypeAdapter)?.setItems(context?.data?.hotelCategoryRecommendList)
            // Marks the module as current after its data has been pushed into the list.
            this@AccommodationTypePresenter.needsUpdate = false
        }
    }

    inner class HeaderViewHolder(theView: View, private val title: TextView, val recyclerView: RecyclerView) : RecyclerView.ViewHolder(theView)

    inner class AccommodationTypeAdapter() : RecyclerView.Adapter<AccommodationTypeViewHolder>() {

        private var imageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setRoundParams(RoundParams(DeviceUtil.getPixelFromDip(4f).toFloat(), 0f, 0))
            .showImageOnFail(R.drawable.hotel_gallery_default_no_image)
            .showImageForEmptyUri(R.drawable.hotel_gallery_default_no_image)
            .showImageOnLoading(R.drawable.hotel_gallery_default_no_image)
            .build()

        /**
         * Entries may be null; binding then shows empty text and passes a null URL to the image
         * loader.
         */
        private val items = mutableListOf<HotelCategoryRecommendEntity?>()

        /**
         * The old contents are always cleared first, so a null or empty argument leaves zero items
         * before the full redraw.
         */
        fun setItems(items: List<HotelCategoryRecommendEntity?>?) {
            this.items.clear()
            if (items?.isNotEmpty() == true) {
                this.items.addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccommodationTypeViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: AccommodationTypeViewHolder, position: Int) {
            bindItemViewHolder(holder, position)
        }
        fun createItemViewHolder(parent: ViewGroup, viewType: Int): AccommodationTypeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_inquire_accommodation_type, parent, false)
            // Only when exactly three items are present at creation time are the cards stretched
            // to fill the screen. For example, a 1080px screen at density 3 gives 40dp = 120px, so
            // each card is (1080 - 120) / 3 = 320px wide. Otherwise the layout file's width is
            // used.
            if (itemCount == 3) {
                itemView.layoutParams.width = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(40f)) / 3
            }
            return AccommodationTypeViewHolder(itemView)
        }
        fun bindItemViewHolder(holder: AccommodationTypeViewHolder, position: Int) {
            // Runs on every card bind, but onCacheBeanReady consumes isCallBackNet, so only the
            // first bind after a network callback can send a trace.
            onCacheBeanReady(this@AccommodationTypePresenter.context?.data)
            val item = items[position]
            holder.nameView.text = item?.tagName
            holder.numberView.text = item?.hotelSize
            CtripImageLoader.getInstance()
                .displayImage(item?.picUrl, holder.imageView, imageOptions)
            // The click logs first and then applies the filter; a null queryFilter makes both
            // return early, so nothing happens.
            holder.itemView.setOnClickListener {
                logRecommendClick(item?.queryFilter)
                applyAccommodationFilter(item?.queryFilter)
            }
        }
    }

    inner class AccommodationTypeViewHolder(theView: View) : RecyclerView.ViewHolder(theView) {
        val nameView: TextView = theView.findViewById(R.id.tv_name)
        val numberView: TextView = theView.findViewById(R.id.tv_number)
        val imageView: ImageView = theView.findViewById(R.id.iv_inset)
    }

    /**
     * The order matters: the filter node is added and the cached keys are cleared before
     * refreshFragmentModule, so the refresh sees the new selection. Without a module context or
     * its Android context, nothing changes.
     */
    fun applyAccommodationFilter(data: HotelCommonFilterData?){
        if (data == null) {
            return
        }
        if (context == null || context?.context == null) return
        // 更新组件筛选数据
        val filterNode = FilterUtils.createAccommodationTypeFilterNode(data)
        // If the filter root or the invisible group is missing, the node is silently not added,
        // but the cache clear and refresh below still run.
        this.context?.data?.hotelCommonFilterRoot?.getVirtualFilterRoot<ctrip.android.hotel.framework.filter.FilterGroup>("filter_invisible_group")?.addSelectNode(filterNode)
        // 清除服务端缓存
        (this.context.data as HotelInquireMainCacheBean).serviceCacheKeys.clear()
        // 刷新列表
        (this.context?.context as HotelInquireActivity).refreshFragmentModule()
    }

    /**
     * The tag id joins the filter's value and title with '#', so value 15 and title Villa give
     * "15#Villa".
     */
    fun logRecommendClick(data: HotelCommonFilterData?) {
        if (data == null) {
            return
        }
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["tagid"] = data.value + "#" +data.title
        HotelActionLogUtil.logCode(
            "HTL_c_zs_recommend_click",
            params
        )
    }
    /**
     * Acts only after a network callback. The flag is reset whenever it was set, even when that
     * mode was already traced, so later binds skip until the next callback.
     */
    fun onCacheBeanReady(cacheBean: HotelInquireMainCacheBean?) {
        if (cacheBean == null || !cacheBean.isCallBackNet) {
            return
        }
        if (!overseasLoaded && cacheBean.isOverseasHotel) {
            logRecommendTrace(cacheBean.hotelCategoryRecommendList)
            overseasLoaded = true
        } else if (!inlandLoaded && !cacheBean.isOverseasHotel) {
            logRecommendTrace(cacheBean.hotelCategoryRecommendList)
            inlandLoaded = true
        }
        cacheBean.isCallBackNet = false
    }
    fun logRecommendTrace(list: List<HotelCategoryRecommendEntity?>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        val map: MutableMap<String, Any?> = LinkedHashMap()
        val tagList: MutableList<MutableMap<String, Any?>> = ArrayList()
        for (item in list) {
            // One map per entry with the same value#title id format as the click log; a null entry
            // or filter yields the text "null#null".
            val tag: MutableMap<String, Any?> = mutableMapOf("tagid" to ((item?.queryFilter?.value + "#" + item?.queryFilter?.title) ?: -1))
            tagList.add(tag)
        }
        // The channel is read from the module's current data, not from the list passed in, and is
        // labelled "oversea" or "inland".
        map["subchannel"] = if ((context.data as HotelInquireMainCacheBean).isOverseasHotel) "oversea" else "inland"
        map["taglist"] = tagList
        HotelActionLogUtil.logTrace("HTL_c_zs_recommend_trace", map)
    }
}
