/*
 * Shows leaderboard award cards in two horizontally scrolling pull-to-refresh lists stacked inside
 * a FrameLayout. setTotalList splits the incoming RecommendAward entries by leaderboardTypeId,
 * sending TYPE_OFFICIAL entries to the upper list and all others to the lower one, and gives each
 * list its own InnerAdapter. Each adapter picks one of four item layouts from its item count and
 * the entry's type. bindCommonItem then sizes the cell, breaks long names and loads the logo,
 * mask, blurred background and award images. Releasing a pull at the end of either list, and
 * tapping a cell, are reported through listeners the host sets later. Most methods first ask
 * ASMUtils.getInterface for their key and index and, when that returns an object, hand the call to
 * its accessFunc and skip their own body.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.model.RecommendAward
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.business.imageloader.listener.DrawableLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

class LeaderBoardGridView : FrameLayout {
    /**
     * Applied to the Int type parameter of OnItemClickListener.onItemClick to mark it as one of
     * the TYPE_ values; the annotation itself declares no allowed values.
     */
    @Retention(value = RetentionPolicy.RUNTIME)
    annotation class LeaderBoardType

    /**
     * Only 100, 101, 200 and 201 are returned by getItemViewType. 99, 300 and 400 are only passed
     * to changeLineByStringLength to pick a line-break threshold. The TYPE_ values are compared
     * with RecommendAward.leaderboardTypeId, and of these only TYPE_OFFICIAL is tested here.
     */
    companion object {
        const val LAYOUT_ITEM_OFFICIAL_SINGLE = 100
        const val LAYOUT_ITEM_UNOFFICIAL_SINGLE = 101
        const val LAYOUT_ITEM_OFFICIAL_GREATER_THAN = 200
        const val LAYOUT_ITEM_UNOFFICIAL_GREATER_THAN = 201
        const val LAYOUT_ITEM_SINGLE = 99
        const val LAYOUT_ITEM_2X2 = 300
        const val LAYOUT_ITEM_3X3 = 400
        const val TYPE_OFFICIAL = 1
        const val TYPE_POPULARITY = 2
        const val TYPE_HOT_SPOT = 3
    }

    /**
     * This is the gap in pixels. The row width in bindCommonItem subtracts half of it from the
     * 24dip inset.
     */
    private val gridSpacing: Int = DeviceUtil.getPixelFromDip(6f)
    /**
     * These views and adapters are lateinit and are assigned only by initView, so touching them
     * before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var containerView: View
    private lateinit var aboveRecyclerView: PullToRefreshRecyclerView
    private lateinit var belowRecyclerView: PullToRefreshRecyclerView
    private lateinit var aboveAdapter: InnerAdapter
    private lateinit var belowAdapter: InnerAdapter
    /**
     * Both listeners stay null until the host sets them. They are read only when a release or a
     * click happens, so they can be set at any time after construction.
     */
    private var pullToRefreshListener: OnPullToRefreshListener? = null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Rebuilt by each non-empty setTotalList call. bindCommonItem also reads the sizes of both
     * lists to pick the three-column layout, so each adapter's cells depend on how the last list
     * was split.
     */
    private var aboveList: MutableList<RecommendAward> = mutableListOf()
    private var belowList: MutableList<RecommendAward> = mutableListOf()

    /**
     * Every constructor runs init, so the two lists and adapters exist before the view is used.
     */
    constructor(context: Context?) : super(context) {
        this.init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(context)
    }

    fun init(context: Context?) {
        // When ASMUtils.getInterface returns an object for this class key and index 1, the call
        // goes to its accessFunc with the arguments and this, and initView is not reached. The
        // same guard, under its own index, opens most methods below; getters return accessFunc's
        // result cast to their own type.
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 1) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 1).accessFunc(1, arrayOf<Any?>(context), this)
            return
        }
        this.initView(context)
    }

    fun initView(context: Context?) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 2) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 2).accessFunc(2, arrayOf<Any?>(context), this)
            return
        }
        // Because this view is passed as root, the layout is attached to this FrameLayout and
        // View.inflate returns the root, so containerView is this view itself.
        this.containerView = View.inflate(context, 906166768, this)
        this.aboveRecyclerView = this.containerView.findViewById<View>(906561112) as PullToRefreshRecyclerView
        // Each list gets its own adapter instance. Being inner classes, both adapters share the
        // outer lists and listeners.
        this.aboveAdapter = this.InnerAdapter(context)
        this.aboveRecyclerView.setAdapter(this.aboveAdapter)
        // Releasing a pull at the end of the upper list and of the lower list both go to the same
        // pullToRefreshListener, so the host cannot tell which list was pulled.
        this.aboveRecyclerView.setPullToRefreshListener(object : HotelLoadinghorizontalLayout.OnReleaseListener {
            override fun onRelease() {
                if (ASMUtils.getInterface("dd9e47561f412cefe36eb596c9be356c", 1) != null) {
                    ASMUtils.getInterface("dd9e47561f412cefe36eb596c9be356c", 1).accessFunc(1, arrayOf<Any>(), this)
                    return
                }
                // The listener is looked up when the release happens, so one set after initView
                // still receives it. With none set, the release does nothing.
                pullToRefreshListener?.onPullToRefresh()
            }
        })
        this.belowRecyclerView = this.containerView.findViewById<View>(906561113) as PullToRefreshRecyclerView
        this.belowAdapter = this.InnerAdapter(context)
        this.belowRecyclerView.setAdapter(this.belowAdapter)
        this.belowRecyclerView.setPullToRefreshListener(object : HotelLoadinghorizontalLayout.OnReleaseListener {
            override fun onRelease() {
                if (ASMUtils.getInterface("7a5116beb93b02129f839f92cf67239e", 1) != null) {
                    ASMUtils.getInterface("7a5116beb93b02129f839f92cf67239e", 1).accessFunc(1, arrayOf<Any>(), this)
                    return
                }
                pullToRefreshListener?.onPullToRefresh()
            }
        })
    }

    /**
     * 根据不同的展示类型和字符串长度加入换行符
     */
    fun changeLineByStringLength(string: String, layout: Int): String {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 3) != null) {
            return ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 3).accessFunc(3, arrayOf<Any>(string, layout), this) as String
        }
        // The StringBuilder is only used when a break is inserted; short names come back as the
        // original string.
        val builder = StringBuilder(string)
        return when (layout) {
            // For LAYOUT_ITEM_SINGLE and LAYOUT_ITEM_3X3, names longer than 5 chars are split at
            // length / 2. For example, "ABCDEFG" (7 chars) gets a break at index 3, giving
            // "ABC\nDEFG". A name of exactly 5 chars stays on one line.
            LAYOUT_ITEM_SINGLE, LAYOUT_ITEM_3X3 -> {
                if (string.length > 5) {
                    builder.insert(string.length / 2, "\n").toString()
                } else {
                    string
                }
            }
            // LAYOUT_ITEM_2X2 allows up to 8 chars. A 9-char name breaks at index 4, leaving 4
            // chars on the first line and 5 on the second.
            LAYOUT_ITEM_2X2 -> {
                if (string.length > 8) {
                    builder.insert(string.length / 2, "\n").toString()
                } else {
                    string
                }
            }
            else -> {
                // Any other layout value, including the view-type constants such as 100 or 200,
                // leaves the name unchanged.
                string
            }
        }
    }

    fun setTotalList(totalList: List<RecommendAward>) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 4) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 4).accessFunc(4, arrayOf<Any>(totalList), this)
            return
        }
        // An empty list changes nothing: both lists, both adapters, the pull modes and the
        // visibility all keep their previous state. Otherwise both lists are cleared first, so
        // each call replaces the data rather than appending to it.
        if (!totalList.isNullOrEmpty()) {
            this.aboveList.clear()
            this.belowList.clear()
            totalList.forEach {
                // Every entry whose type id is not TYPE_OFFICIAL, whatever its value, goes to the
                // lower list.
                if (it.leaderboardTypeId == TYPE_OFFICIAL) {
                    this.aboveList.add(it)
                } else {
                    this.belowList.add(it)
                }
            }

            if (!this.aboveList.isNullOrEmpty()) {
                // Only the first entry's viewMoreUrl decides whether the list can be pulled from
                // its end. A list whose first entry has no URL stays DISABLED even if later
                // entries have one.
                if (StringUtil.isNotEmpty(this.aboveList[0].viewMoreUrl)) {
                    this.aboveRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
                } else {
                    this.aboveRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED)
                }
                // setDataList copies the entries into the adapter's own list, so later clearing
                // aboveList does not empty the adapter.
                this.aboveAdapter.setDataList(this.aboveList)
                this.aboveRecyclerView.visibility = View.VISIBLE
            } else {
                // A side with no entries is hidden, but its adapter keeps its old items, because
                // setDataList ignores empty input.
                this.aboveRecyclerView.visibility = View.GONE
            }

            if (!this.belowList.isNullOrEmpty()) {
                if (StringUtil.isNotEmpty(this.belowList[0].viewMoreUrl)) {
                    this.belowRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
                } else {
                    this.belowRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED)
                }
                this.belowAdapter.setDataList(this.belowList)
                this.belowRecyclerView.visibility = View.VISIBLE
            } else {
                this.belowRecyclerView.visibility = View.GONE
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 5) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 5).accessFunc(5, arrayOf<Any>(listener), this)
            return
        }
        // Each cell's click handler reads this field when it is clicked, so a listener set after
        // binding still takes effect.
        this@LeaderBoardGridView.onItemClickListener = listener
    }

    fun setOnPullToRefreshListener(listener: OnPullToRefreshListener) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 6) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 6).accessFunc(6, arrayOf<Any>(listener), this)
            return
        }
        pullToRefreshListener = listener
    }

    /**
     * Adapter for one of the two lists. Besides its own mDataList, it reads the outer aboveList,
     * belowList and onItemClickListener, so both instances react to the same shared state.
     */
    inner class InnerAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The LayoutInflater is created on first access, which happens in onCreateViewHolder, from
         * the context passed to the constructor.
         */
        private val inflaterDelegate: Lazy<LayoutInflater> = lazy { LayoutInflater.from(context) }

        val inflater: LayoutInflater
            get() {
                if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 3) != null) {
                    return ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 3).accessFunc(3, arrayOf<Any>(), this) as LayoutInflater
                }
                return inflaterDelegate.value
            }

        /**
         * Starts empty, and setDataList refills it in place. getItemCount, getItemViewType and
         * binding all read it.
         */
        var mDataList: MutableList<RecommendAward> = mutableListOf()
            get() {
                if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 1) != null) {
                    return ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 1).accessFunc(1, arrayOf<Any>(), this) as MutableList<RecommendAward>
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 2) != null) {
                    ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 2).accessFunc(2, arrayOf<Any>(value), this)
                    return
                }
                field = value
            }

        fun setDataList(dataList: List<RecommendAward>) {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 4) != null) {
                ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 4).accessFunc(4, arrayOf<Any>(dataList), this)
                return
            }
            // Empty input is ignored without a notify, so the list keeps showing its previous
            // items.
            if (!dataList.isNullOrEmpty()) {
                mDataList.clear()
                mDataList.addAll(dataList)
                // A full refresh is needed because every cell's size and layout type depend on the
                // item count, not only on its own entry.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 5) != null) {
                return ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 5).accessFunc(5, arrayOf<Any>(), this) as Int
            }
            return mDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 6) != null) {
                return ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 6).accessFunc(6, arrayOf<Any>(position), this) as Int
            }
            // The type depends on the list size as well as on the entry. For example, a list with
            // one official entry yields 100, and a list of three non-official entries yields 201
            // for each of them. When setTotalList fills the adapters, each one holds only one kind
            // of entry, but the choice is still made per entry.
            return if (itemCount == 1 && mDataList[position].leaderboardTypeId == TYPE_OFFICIAL) {
                LAYOUT_ITEM_OFFICIAL_SINGLE
            } else if (itemCount == 1 && mDataList[position].leaderboardTypeId != TYPE_OFFICIAL) {
                LAYOUT_ITEM_UNOFFICIAL_SINGLE
            } else if (itemCount > 1 && mDataList[position].leaderboardTypeId == TYPE_OFFICIAL) {
                LAYOUT_ITEM_OFFICIAL_GREATER_THAN
            } else {
                LAYOUT_ITEM_UNOFFICIAL_GREATER_THAN
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 7) != null) {
                return ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 7).accessFunc(7, arrayOf<Any?>(parent, viewType), this) as RecyclerView.ViewHolder
            }
            // Each of the four known types inflates its own item layout with parent but without
            // attaching. InnerViewHolder then looks up the same six view ids in whichever layout
            // was inflated.
            return when (viewType) {
                LAYOUT_ITEM_OFFICIAL_SINGLE -> {
                    InnerViewHolder(inflater.inflate(906166466, parent, false))
                }
                LAYOUT_ITEM_UNOFFICIAL_SINGLE -> {
                    InnerViewHolder(inflater.inflate(906166468, parent, false))
                }
                LAYOUT_ITEM_OFFICIAL_GREATER_THAN -> {
                    InnerViewHolder(inflater.inflate(906166465, parent, false))
                }
                LAYOUT_ITEM_UNOFFICIAL_GREATER_THAN -> {
                    InnerViewHolder(inflater.inflate(906166467, parent, false))
                }
                else -> {
                    InnerViewHolder(FrameLayout(this@LeaderBoardGridView.context))
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 8) != null) {
                ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 8).accessFunc(8, arrayOf<Any?>(holder, position), this)
                return
            }
            val data = mDataList[position]
            val itemViewType = holder?.itemViewType
            // Only the four known view types are bound. A holder of any other type is left exactly
            // as created.
            if (itemViewType == LAYOUT_ITEM_OFFICIAL_SINGLE
                    || itemViewType == LAYOUT_ITEM_UNOFFICIAL_SINGLE
                    || itemViewType == LAYOUT_ITEM_OFFICIAL_GREATER_THAN
                    || itemViewType == LAYOUT_ITEM_UNOFFICIAL_GREATER_THAN) {
                bindCommonItem(holder as InnerViewHolder?, position, data)
            }
        }

        fun bindOfficial(holder: InnerViewHolder?, position: Int, data: RecommendAward) {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 9) != null) {
                ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 9).accessFunc(9, arrayOf<Any?>(holder, position, data), this)
                return
            }
        }

        fun bindUnofficial(holder: InnerViewHolder?, position: Int, data: RecommendAward) {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 10) != null) {
                ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 10).accessFunc(10, arrayOf<Any?>(holder, position, data), this)
                return
            }
        }

        private fun bindCommonItem(holder: InnerViewHolder?, position: Int, data: RecommendAward) {
            if (ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 11) != null) {
                ASMUtils.getInterface("c05a1c98f198d0fdec3aa2ad7ca37371", 11).accessFunc(11, arrayOf<Any?>(holder, position, data), this)
                return
            }
            // Each cell's width is the screen width minus the inset I =
            // getPixelFromDip(24) - gridSpacing / 2. One board uses all of it, two
            // boards use half and three or more use a third, truncated by integer
            // division. For example, W = 1080 and I = 72 - 9 = 63 gives 1017, 508 or 339.
            val rowWidth = HotelUtils.getAdaptScreenWidth() - (DeviceUtil.getPixelFromDip(24f) - gridSpacing / 2)
            // The item's layout params are changed in place and then set back further down.
            // Setting them through setLayoutParams makes the view request a new layout with the
            // new size.
            var layoutParams = holder?.itemView?.layoutParams
            // Starts as the raw name; the branches below may swap in a copy with a line break.
            var showAwardName: String = data.leaderBoardName
            // The award background's params are used to halve its height for non-official cells in
            // the multi-cell layouts.
            var layoutBlurParams = holder?.getIvAwardBackground()?.layoutParams
            // Branches are tried in order, so the case where both lists have three or more entries
            // wins over the plain itemCount >= 3 case. As a result, official cells are square only
            // when the other list has fewer than three entries.
            when {
                itemCount == 1 -> {
                    // 1个榜单
                    if (null != layoutParams) {
                        layoutParams.width = rowWidth
                    }
                    if (null != layoutParams) {
                        layoutParams.height = DeviceUtil.getPixelFromDip(95f)
                    }
                    showAwardName = changeLineByStringLength(data.leaderBoardName, LAYOUT_ITEM_SINGLE)
                }
                itemCount == 2 -> {
                    // 2个榜单
                    if (null != layoutParams) {
                        // Two cells each take half the row, for example 508 of 1017. Official
                        // names break past 8 chars, while non-official names are never broken
                        // here.
                        layoutParams.width = rowWidth / 2
                    }
                    if (null != layoutParams) {
                        layoutParams.height = DeviceUtil.getPixelFromDip(95f)
                    }
                    showAwardName = if (data.leaderboardTypeId == TYPE_OFFICIAL) {
                        changeLineByStringLength(data.leaderBoardName, LAYOUT_ITEM_2X2)
                    } else {
                        data.leaderBoardName
                    }
                    when (data.leaderboardTypeId) {
                        TYPE_OFFICIAL -> {
                        }
                        else -> {
                            // Non-official cells shrink the award background to half the cell
                            // height. For example, 95 dip at 3 px per dip is 285 px, so the
                            // background becomes 142 px.
                            layoutBlurParams?.height = layoutParams?.height!! / 2
                        }
                    }
                }
                // This reads the outer lists, so the size of the other list changes how this
                // list's cells are shaped.
                aboveList.size >= 3 && belowList.size >= 3 -> {
                    if (null != layoutParams) {
                        layoutParams.width = rowWidth / 3
                    }
                    when (data.leaderboardTypeId) {
                        TYPE_OFFICIAL -> {
                            if (null != layoutParams) {
                                // Official cells in this case are a fixed 152 dip tall while
                                // keeping the one-third width.
                                layoutParams.height = DeviceUtil.getPixelFromDip(152f)
                            }
                        }
                        else -> {
                            if (null != layoutParams) {
                                // Non-official cells are square and their award background is half
                                // as tall. For example, a width of 339 gives 339 by 339 with a
                                // background 169 px tall.
                                layoutParams.height = layoutParams.width
                            }
                            layoutBlurParams?.height = layoutParams?.height!! / 2
                        }
                    }
                    showAwardName = changeLineByStringLength(data.leaderBoardName, LAYOUT_ITEM_3X3)
                }
                itemCount >= 3 -> {
                    if (null != layoutParams) {
                        layoutParams.width = rowWidth / 3
                    }
                    if (null != layoutParams) {
                        // Here official cells are square too; only non-official cells halve their
                        // award background.
                        layoutParams.height = layoutParams.width
                    }
                    when (data.leaderboardTypeId) {
                        TYPE_OFFICIAL -> {

                        }
                        else -> {
                            layoutBlurParams?.height = layoutParams?.height!! / 2
                        }
                    }
                    showAwardName = changeLineByStringLength(data.leaderBoardName, LAYOUT_ITEM_3X3)

                }
            }

            // The changed params are written back only when both the params and the holder exist.
            if (null != layoutBlurParams && null != holder) {
                holder.getIvAwardBackground().layoutParams = layoutBlurParams
            }
            if (null != layoutParams && null != holder) {
                holder.itemView?.layoutParams = layoutParams
            }
            // In the single layout, names over 5 chars, which are the ones
            // changeLineByStringLength breaks, get an 11 dip top margin instead of 16 on the view
            // with this id; that view is not one of the holder's fields.
            if (itemCount == 1) {
                if (data.leaderBoardName.length > 5) {
                    holder?.itemView?.findViewById<View>(906560184)?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(11f))
                    }
                } else {
                    holder?.itemView?.findViewById<View>(906560184)?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(16f))
                    }
                }
            } else if (itemCount == 2 && data.leaderboardTypeId == TYPE_OFFICIAL) {
                if (data.leaderBoardName.length > 5) {
                    holder?.itemView?.findViewById<View>(906560184)?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(10f))
                    }
                } else {
                    holder?.itemView?.findViewById<View>(906560184)?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(12f))
                    }
                }
            } else if (itemCount >= 3 && data.leaderboardTypeId != TYPE_OFFICIAL) {
                if (data.leaderBoardName.length > 5) {
                    holder?.getTvAwardName()?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(6f))
                    }
                } else {
                    holder?.getTvAwardName()?.apply {
                        setTopMargin(this, DeviceUtil.getPixelFromDip(12f))
                    }
                }
            }
            // Caches in memory and on disk and rounds corners by 4 dip. The same builder is built
            // again for the logo, mask and award images; the blur image uses separate options.
            val builder: DisplayImageOptions.Builder = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).setRoundParams(RoundParams(DeviceUtil.getPixelFromDip(4.0f).toFloat(), 0.0f, 0))
            // Official entries show their source logo; all others show their type logo.
            var logoUrl: String? = if (data.leaderboardTypeId == TYPE_OFFICIAL) {
                data.leaderboardSourceLogo
            } else {
                data.leaderboardTypeLogo
            }
            // 处理cell logo相关
            CtripImageLoader.getInstance().displayImage(logoUrl, holder?.getIvLogo(), builder.build(), object : DrawableLoadListener {
                override fun onLoadingStarted(imageUrl: String?, imageView: ImageView?) {}

                override fun onLoadingFailed(imageUrl: String?, imageView: ImageView?, reason: Throwable?) {}

                override fun onLoadingComplete(imageUrl: String?, imageView: ImageView?, drawable: Drawable?) {
                    imageView?.setImageDrawable(drawable)
                }
            })
            // By default no mask and no blurred background are loaded, and the background would
            // scale with FIT_XY, unless one of the branches below changes these values. Each
            // branch also makes the name visible and sets its text.
            var maskUrl = ""
            var bluredBg = ""
            var blurScale: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
            // An official single cell gets the black one-cell background, aligned to the top-left
            // by FIT_START, and the grain mask. The mask's width is set to half the item width
            // chosen above, for example 508 for a 1017-wide cell.
            if (data.leaderboardTypeId == TYPE_OFFICIAL && holder != null && holder.itemViewType == LAYOUT_ITEM_OFFICIAL_SINGLE) {
                holder.getTvAwardName().apply {
                    visibility = View.VISIBLE
                    text = showAwardName
                }
                bluredBg = HotelStaticUrlManager.getInstance().getUrl("hotel_board_official1p_black")
                blurScale = ImageView.ScaleType.FIT_START

                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_grain@3x")
                val marginLp = holder.getIvMask().layoutParams
                marginLp.width = holder.itemView.layoutParams.width / 2
                holder.getIvMask().layoutParams = marginLp
            } else if (data.leaderboardTypeId == TYPE_OFFICIAL && holder != null && holder.itemViewType == LAYOUT_ITEM_OFFICIAL_GREATER_THAN) {
                holder.getTvAwardName().apply {
                    visibility = View.VISIBLE
                    text = showAwardName
                }
                // Official cells alternate by position parity: even positions get the black key
                // and odd positions the blue key, so position 3 is blue. Two cells use the
                // two-cell images; three or more use the three-cell images with FIT_START.
                val diff = position % 2
                when {
                    itemCount == 2 -> {
                        bluredBg = when (diff) {
                            0 -> {
                                HotelStaticUrlManager.getInstance().getUrl("hotel_board_official2p_black")
                            }
                            1 -> {
                                HotelStaticUrlManager.getInstance().getUrl("hotel_board_official2p_blue")
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    itemCount >= 3 -> {
                        blurScale = ImageView.ScaleType.FIT_START
                        bluredBg = when (diff) {
                            0 -> {
                                HotelStaticUrlManager.getInstance().getUrl("hotel_board_official3p_black")
                            }
                            1 -> {
                                HotelStaticUrlManager.getInstance().getUrl("hotel_board_official3p_blue")
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    else -> {
                        bluredBg = ""
                    }
                }

                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_grain@3x")
            } else if (data.leaderboardTypeId != TYPE_OFFICIAL && holder != null && holder.itemViewType == LAYOUT_ITEM_UNOFFICIAL_SINGLE) {
                holder.getTvAwardName().apply {
                    visibility = View.VISIBLE
                    text = showAwardName
                }
                // A non-official single cell gets the pink one-cell background and the logo mask.
                bluredBg = HotelStaticUrlManager.getInstance().getUrl("hotel_board_unofficial1p_pink")
                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_logo@3x")
            } else if (data.leaderboardTypeId != TYPE_OFFICIAL && holder != null && holder.itemViewType == LAYOUT_ITEM_UNOFFICIAL_GREATER_THAN) {
                holder.getTvAwardName().apply {
                    visibility = View.VISIBLE
                    text = showAwardName
                }
                when {
                    // Non-official multi-cell items carry their colour in the mask alone, and the
                    // blurred background stays empty. Two cells take the red then the blue key.
                    // Three or more cycle red, blue, green and blue-green by position % 4, so
                    // position 6 gives 2, which is green.
                    itemCount == 2 -> {
                        when (position) {
                            0 -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bgred@2p")
                                bluredBg = ""
                            }
                            1 -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bgblue@2p")
                                bluredBg = ""
                            }
                            else -> {
                                maskUrl = ""
                                bluredBg = ""
                            }
                        }
                    }
                    itemCount >= 3 -> {
                        val diff = position % 4
                        when (diff) {
                            0 -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bgred")
                                bluredBg = ""
                            }
                            1 -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bgblue")
                                bluredBg = ""
                            }
                            2 -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bggreen")
                                bluredBg = ""
                            }
                            else -> {
                                maskUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_board_bgbluegreen")
                                bluredBg = ""
                            }
                        }
                    }
                    else -> {
                        bluredBg = ""
                    }
                }
            }
            // The mask and the blurred background are requested only when a branch above chose a
            // non-empty URL.
            if (StringUtil.isNotEmpty(maskUrl)) {
                // 处理cell掩膜相关
                CtripImageLoader.getInstance().displayImage(maskUrl, holder?.getIvMask(), builder.build(), object : DrawableLoadListener {
                    override fun onLoadingStarted(imageUrl: String?, imageView: ImageView?) {}

                    override fun onLoadingFailed(imageUrl: String?, imageView: ImageView?, reason: Throwable?) {}

                    override fun onLoadingComplete(imageUrl: String?, imageView: ImageView?, drawable: Drawable?) {
                        imageView?.setImageDrawable(drawable)
                    }
                })
            }
            // The blurred background uses the scale type chosen above and, unlike the other
            // images, has no rounded corners.
            val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).setScaleType(blurScale).build()
            if (StringUtil.isNotEmpty(bluredBg)) {
                // 处理Blur背景相关
                CtripImageLoader.getInstance().displayImage(bluredBg, holder?.getIvBlur(), options, object : DrawableLoadListener {
                    override fun onLoadingStarted(imageUrl: String?, imageView: ImageView?) {}

                    override fun onLoadingFailed(imageUrl: String?, imageView: ImageView?, reason: Throwable?) {}

                    override fun onLoadingComplete(imageUrl: String?, imageView: ImageView?, drawable: Drawable?) {
                        imageView?.setImageDrawable(drawable)
                    }
                })
            }

            // 处理获奖背景图
            CtripImageLoader.getInstance().displayImage(data.awardPicUrl, holder?.getIvAwardBackground(), builder.build(), object : DrawableLoadListener {
                override fun onLoadingStarted(imageUrl: String?, imageView: ImageView?) {}

                override fun onLoadingFailed(imageUrl: String?, imageView: ImageView?, reason: Throwable?) {}

                override fun onLoadingComplete(imageUrl: String?, imageView: ImageView?, drawable: Drawable?) {
                    // When the award image arrives, its bounds are set from the holder's width and
                    // height fields, not from the view's measured size, and it is then placed into
                    // the award background view.
                    if (drawable != null && holder != null) {
                        drawable.setBounds(0, 0, holder.width, holder.height)
                        holder.getIvAwardBackground().setImageDrawable(drawable)
                    }
                }
            })
            // The click listener is replaced on every bind, capturing this bind's entry and
            // position.
            holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (ASMUtils.getInterface("4dd95ab788e5963de98964f0fd512115", 1) != null) {
                        ASMUtils.getInterface("4dd95ab788e5963de98964f0fd512115", 1).accessFunc(1, arrayOf<Any?>(view), this)
                        return
                    }
                    // Reports the entry's type id, the position captured at bind time and the
                    // entry itself. Nothing happens if no listener is set.
                    onItemClickListener?.onItemClick(view!!, data.leaderboardTypeId, position, data)
                }
            })
        }
    }

    fun getLeftMargin(view: View): Int {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 7) != null) {
            return ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 7).accessFunc(7, arrayOf<Any>(view), this) as Int
        }
        // Each margin helper casts the view's current layout params to MarginLayoutParams, so the
        // view must use params of that kind, or a ClassCastException is thrown.
        return (view.layoutParams as MarginLayoutParams).leftMargin
    }

    fun setLeftMargin(view: View, value: Int) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 8) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 8).accessFunc(8, arrayOf<Any>(view, value), this)
            return
        }
        (view.layoutParams as MarginLayoutParams).leftMargin = value
    }

    fun getRightMargin(view: View): Int {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 9) != null) {
            return ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 9).accessFunc(9, arrayOf<Any>(view), this) as Int
        }
        return (view.layoutParams as MarginLayoutParams).rightMargin
    }

    fun setRightMargin(view: View, value: Int) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 10) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 10).accessFunc(10, arrayOf<Any>(view, value), this)
            return
        }
        (view.layoutParams as MarginLayoutParams).rightMargin = value
    }

    fun getTopMargin(view: View): Int {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 11) != null) {
            return ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 11).accessFunc(11, arrayOf<Any>(view), this) as Int
        }
        return (view.layoutParams as MarginLayoutParams).topMargin
    }

    /**
     * Writes the margin on the existing params object in place and does not itself call
     * setLayoutParams or requestLayout.
     */
    fun setTopMargin(view: View, value: Int) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 12) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 12).accessFunc(12, arrayOf<Any>(view, value), this)
            return
        }
        (view.layoutParams as MarginLayoutParams).topMargin = value
    }

    fun getBottomMargin(view: View): Int {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 13) != null) {
            return ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 13).accessFunc(13, arrayOf<Any>(view), this) as Int
        }
        return (view.layoutParams as MarginLayoutParams).bottomMargin
    }

    fun setBottomMargin(view: View, value: Int) {
        if (ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 14) != null) {
            ASMUtils.getInterface("fe2e5b4d042b3fd4f02535d0e4acd947", 14).accessFunc(14, arrayOf<Any>(view, value), this)
            return
        }
        (view.layoutParams as MarginLayoutParams).bottomMargin = value
    }

    /**
     * Looks up its six child views once, when the holder is built. Each cast to a non-null view
     * type throws if an id is missing from the inflated item layout.
     */
    inner class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPlaceHolder: ImageView = itemView.findViewById<View>(906560181) as ImageView
        private val ivAwardBackground: ImageView = itemView.findViewById<View>(906560182) as ImageView
        private val ivMask: ImageView = itemView.findViewById<View>(906560187) as ImageView
        private var ivBlur: ImageView = itemView.findViewById<View>(906560183) as ImageView
        private val ivLogo: ImageView = itemView.findViewById<View>(906560185) as ImageView
        private val tvAwardName: TextView = itemView.findViewById<View>(906560186) as TextView
        /**
         * Both width and height start at 0. The award image listener in bindCommonItem reads them
         * to set the drawable's bounds.
         */
        var width: Int = 0
            get() {
                if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 8) != null) {
                    return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 8).accessFunc(8, arrayOf<Any>(), this) as Int
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 9) != null) {
                    ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 9).accessFunc(9, arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var height: Int = 0
            get() {
                if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 10) != null) {
                    return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 10).accessFunc(10, arrayOf<Any>(), this) as Int
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 11) != null) {
                    ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 11).accessFunc(11, arrayOf<Any>(value), this)
                    return
                }
                field = value
            }

        fun getIvPlaceHolder(): ImageView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 1) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 1).accessFunc(1, arrayOf<Any>(), this) as ImageView
            }
            return ivPlaceHolder
        }

        fun getIvAwardBackground(): ImageView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 2) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 2).accessFunc(2, arrayOf<Any>(), this) as ImageView
            }
            return ivAwardBackground
        }

        fun getIvMask(): ImageView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 3) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 3).accessFunc(3, arrayOf<Any>(), this) as ImageView
            }
            return ivMask
        }

        fun getIvBlur(): ImageView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 4) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 4).accessFunc(4, arrayOf<Any>(), this) as ImageView
            }
            return ivBlur
        }

        /**
         * Replaces the view that getIvBlur returns, so later blurred-background loads for this
         * holder go to the new view.
         */
        fun setIvBlur(ivBlur: ImageView) {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 5) != null) {
                ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 5).accessFunc(5, arrayOf<Any>(ivBlur), this)
                return
            }
            this@InnerViewHolder.ivBlur = ivBlur
        }

        fun getIvLogo(): ImageView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 6) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 6).accessFunc(6, arrayOf<Any>(), this) as ImageView
            }
            return ivLogo
        }

        fun getTvAwardName(): TextView {
            if (ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 7) != null) {
                return ASMUtils.getInterface("1df7f3e72e93774753c4623c4135e8d9", 7).accessFunc(7, arrayOf<Any>(), this) as TextView
            }
            return tvAwardName
        }
    }

    /**
     * Called when either list's end pull is released; nothing in the call tells which list fired
     * it.
     */
    interface OnPullToRefreshListener {
        fun onPullToRefresh()
    }

    /**
     * type is the entry's leaderboardTypeId, and position is the adapter position captured when
     * the cell was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, @LeaderBoardType type: Int, position: Int, data: RecommendAward)
    }
}
