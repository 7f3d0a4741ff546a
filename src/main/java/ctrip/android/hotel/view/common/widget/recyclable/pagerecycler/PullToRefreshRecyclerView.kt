/*
 * Wraps a horizontally scrolling RecyclerView in the pull-to-refresh base so that dragging past
 * either end of the list can trigger a release callback. The base asks isReadyForPullStart and
 * isReadyForPullEnd. These check whether the first or last adapter item is fully shown at the
 * view's edge. Both checks rely on mRefreshableView, which createRefreshableView fills in.
 * Snapping is chosen by snapMode, set from XML or code, which builds a matching SnapHelper and
 * attaches it once the RecyclerView exists.
 */
package ctrip.android.hotel.view.common.widget.recyclable.pagerecycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import ctrip.android.hotel.R
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase

class PullToRefreshRecyclerView : PullToRefreshBase<RecyclerView> {

    //可动态更改adapter
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Assigned in createRefreshableView; the edge checks and private position getters dereference
     * it with !!, so they assume it is set.
     */
    var mRefreshableView: RecyclerView? = null
    var snapMode: Int = SNAP_MODE_NONE
        set(value) {
            field = value
            // A helper is attached only if the view exists and has no fling listener yet, because
            // attachToRecyclerView throws IllegalStateException when another OnFlingListener is
            // already set; setting SNAP_MODE_NONE detaches nothing.
            if (value != SNAP_MODE_NONE && mRefreshableView != null && (mRefreshableView!!.onFlingListener == null)) {
                try {
                    mSnapHelper?.attachToRecyclerView(mRefreshableView)
                    HotelLogUtil.d("cjf", "mSnapHelper $mSnapHelper / ${mSnapHelper is PagerSnapHelper} / ${mSnapHelper is LinearSnapHelper}")
                } catch (e: Exception) {
                    HotelLogUtil.e("cjf", "SnapHelper : An instance of OnFlingListener already set.")
                }
            }
        }
    /**
     * Each read builds a new helper for the current mode: SNAP_MODE_PAGE gives a PagerSnapHelper,
     * SNAP_MODE_LINEAR a LinearSnapHelper and SNAP_MODE_NONE null.
     */
    private val mSnapHelper: SnapHelper?
        get() {
            HotelLogUtil.d("cjf", "scroll --mode $snapMode")
            return when (snapMode) {
                SNAP_MODE_PAGE -> PagerSnapHelper()
                SNAP_MODE_LINEAR -> LinearSnapHelper()
                else -> null
            }
        }

    companion object {
        const val SNAP_MODE_NONE = 0
        const val SNAP_MODE_PAGE = 1
        const val SNAP_MODE_LINEAR = 2
    }

    fun getCurrentPosition(): Int {
        if (mRefreshableView != null && mRefreshableView?.layoutManager != null) {
            // The child at the centre of the scrolling axis counts as the current item; a negative
            // result falls back to the first visible item of a LinearLayoutManager, or 0 for other
            // managers.
            var realPosition = if (mRefreshableView?.layoutManager?.canScrollHorizontally() == true) ViewUtils.getCenterXChildPosition(mRefreshableView)
            else ViewUtils.getCenterYChildPosition(mRefreshableView)
            if (realPosition < 0) {
                realPosition = (mRefreshableView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            }
            return realPosition
        }
        return 0
    }

    private fun isAtStart(): Boolean {
        val recyclerView = getRefreshableView()
        val adapter = recyclerView.adapter
        // A missing or empty adapter counts as being at the start, so a pull can begin at once.
        if (adapter == null || adapter.itemCount == 0) {
            return true
        }

        // Ready only when the first child is adapter position 0 (or -1) and its left edge has not
        // moved past the view's left edge.
        if (firstVisiblePosition <= 0) {
            val firstVisibleChild = mRefreshableView!!.getChildAt(0)
            if (firstVisibleChild != null) {
                return firstVisibleChild.left >= mRefreshableView?.left ?: 0
            }
        }
        return false
    }

    private fun isAtEnd(): Boolean {
        val recyclerView = getRefreshableView()
        val adapter = recyclerView.adapter
        if (adapter == null || adapter.itemCount == 0) {
            return true
        }

        val lastItemPosition = adapter.itemCount - 1
        val lastVisiblePosition = this.lastVisiblePosition
        if (lastVisiblePosition >= lastItemPosition) {
            // Children are indexed from the first visible one, so with first 8 and last 10 the
            // last child is getChildAt(2).
            val childIndex = lastVisiblePosition - firstVisiblePosition
            val lastVisibleChild = mRefreshableView!!.getChildAt(childIndex)
            if (lastVisibleChild != null) {
                return lastVisibleChild.right <= mRefreshableView!!.right
            }
        }

        return false
    }

    private val firstVisiblePosition: Int
        get() {
            val firstVisibleChild = mRefreshableView!!.getChildAt(0)
            // Stays -1 when no child is laid out.
            var refreshableViewPosition = -1

            if (firstVisibleChild != null) {
                refreshableViewPosition = mRefreshableView!!.getChildAdapterPosition(firstVisibleChild)
            }
            return refreshableViewPosition

        }

    private val lastVisiblePosition: Int
        get() {
            val layoutManager = mRefreshableView!!.layoutManager
            return if (layoutManager is LinearLayoutManager) {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } else {
                // Any other layout manager yields 0, which isAtEnd accepts only when the adapter
                // holds a single item.
                0
            }
        }

    val firstVisibleItem: Int
        get() {
            // Same lookup as firstVisiblePosition, but any exception, such as a null
            // mRefreshableView, gives 0.
            return try {
                val firstVisibleChild = mRefreshableView!!.getChildAt(0)
                var refreshableViewPosition = -1

                if (firstVisibleChild != null) {
                    refreshableViewPosition = mRefreshableView!!.getChildAdapterPosition(firstVisibleChild)
                }
                refreshableViewPosition
            } catch (ex: Exception) {
                0
            }

        }

    val lastVisibleItem: Int
        get() {
            try {
                val layoutManager = mRefreshableView!!.layoutManager
                return if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                } else {
                    0
                }
            } catch (ex: Exception) {
                return 0
            }

        }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, mode: Mode) : super(context, mode) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, mode: Mode, animStyle: AnimationStyle) : super(context, mode, animStyle) {
        initAttributes(context, null)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Only the XML constructor passes attributes, so the other constructors keep
        // SNAP_MODE_NONE.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PullToRefreshRecyclerView)
        // Going through the setter attaches the snap helper if the RecyclerView already exists.
        snapMode = typedArray.getInt(3, 0)
        typedArray.recycle()
    }

    override fun getPullToRefreshScrollDirection(): Orientation {
        // Matches the horizontal LinearLayoutManager set up in createRefreshableView.
        return Orientation.HORIZONTAL
    }

    override fun createRefreshableView(context: Context, attributeSet: AttributeSet?): RecyclerView {
        // 滑动时禁止父布局拦截触摸事件，抬起或取消时恢复
        this.setOnTouchListener(object : View.OnTouchListener {

            // During a move the parent is told not to intercept, so an enclosing scroll container
            // cannot take horizontal swipes. Up or cancel hands interception back. Returning false
            // leaves every event to normal handling.
            override fun onTouch(v: View, ev: MotionEvent): Boolean {
                when (ev.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        return false
                    }
                }
                return false
            }
        })
        val recyclerView = RecyclerView(context, attributeSet)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the RecyclerView does not pass its scrolls to a
        // nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        mRefreshableView = recyclerView
        return recyclerView
    }

    override fun isReadyForPullStart(): Boolean {
        return isAtStart()
    }

    override fun isReadyForPullEnd(): Boolean {
        return isAtEnd()
    }

    fun setPullToRefreshListener(onReleaseListener: (() -> Unit)) {
            // The lambda is wrapped in ReleaseListenerAdapter so the loading layout can call it
            // when a pull is released.
            setHotelLoadingHorizontalLayoutOnReleaseListener(ReleaseListenerAdapter(onReleaseListener))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        // If the RecyclerView does not exist yet, the adapter is only stored here.
        mRefreshableView?.setAdapter(this.adapter)
    }
}
