/*
 * Shows and hides the filter bar inside a top layout found by id, and resizes that layout to
 * match. Views are looked up once in init, so the layout must already be in the activity's window.
 * show and hide can be called directly, or reached by sending the handler a Message whose what is
 * 1 or 2. Each does nothing if the bar already has the target visibility. Otherwise it records a
 * state number and, only for a HotelListActivity, sets the layout height.
 */
package ctrip.android.hotel.view.UI.list.filter.animator

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.filter.map.HotelListOrientationHelper

/**
 * 控制匹配筛选栏显隐的presenter
 */
class OuterFilterAnimatorPresenter(private val activity: BaseActivity
                                   , private val topSmallMapPresenter: TopSmallMapPresenter, private val layoutId: Int) {
    private val tag = "HotelListOuterFilterAnimatorPresenter"
    //匹配筛选栏
    private var filterBar: View? = null
    //筛选栏切换高度的布局
    private var topLayout: LinearLayout? = null
    private var mapPresenter: HotelListOrientationHelper

    //初始状态
    private val initialState = 3
    //上次的状态
    private var savedState = 0
    //当前状态
    private var currentState: Int = initialState
    //隐藏的状态
    private val goneState = 8
    //显示消息
    private val showWhat = 1
    //隐藏消息
    private val hideWhat = 2
    //显示动画的时长ms
    private val showDuration = 400L
    //隐藏动画的时长ms
    private val hideDuration = 200L
    /**
     * Handler() with no Looper binds to the looper of the thread that builds this presenter, so it
     * must be built on a thread that has one.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (ASMUtils.getInterface("30ec125f17132f4df7edbb9dcb1e3daf", 1) != null) {
                ASMUtils.getInterface("30ec125f17132f4df7edbb9dcb1e3daf", 1).accessFunc(1, arrayOf(msg), this);
                return
            }

            // Any what other than 1 or 2 falls through both branches and is ignored.
            val what = msg?.what ?: -1
            if (what == showWhat) {
                show()
            } else if (what == hideWhat) {
                hide()
            }
        }
    }

    init {
        // If the layout or the bar is missing from the window, topLayout or filterBar stays null,
        // and show and hide become no-ops.
        findViews()
        mapPresenter = HotelListOrientationHelper(activity)
    }

    private fun findViews() {
        // Each method first asks ASMUtils for a handler under its key and index; a non-null result
        // takes the call and the body is skipped.
        if (ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 3) != null) {
            ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 3).accessFunc(3, emptyArray<Any>(), this);
            return
        }

        // The search starts at the decor view, so the id may sit anywhere in the window, while
        // filterBar is searched only inside topLayout.
        topLayout = activity.window?.decorView?.findViewById(layoutId)
        filterBar = topLayout?.findViewById(R.id.top_common_filter_bar_layout)
    }

    fun show() {
        if (ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 9) != null) {
            ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 9).accessFunc(9, emptyArray<Any>(), this);
            return
        }

        filterBar?.let {
            // INVISIBLE also counts as not VISIBLE, so show from INVISIBLE still sets the height.
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
                // currentState takes savedState, which no code in this class assigns after its
                // starting 0.
                currentState = savedState
                // The cast gives null when topLayout's params are not RelativeLayout params, and
                // then no height is set.
                val params = topLayout?.layoutParams as? RelativeLayout.LayoutParams
                if (activity is HotelListActivity) {
                    // For example, a 100px top bar and a small-map value of 300 give a height of
                    // 400. For other activities the layout keeps its old height.
                    val height = activity.getTopCommonBarHeight() + topSmallMapPresenter.getSmallMapIndex()
                    params?.height = height
                }
            }
        }
    }

    fun hide() {
        if (ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 10) != null) {
            ASMUtils.getInterface("19d35696f0f2ef9c683ee99cb40fbb01", 10).accessFunc(10, emptyArray<Any>(), this);
            return
        }

        filterBar?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
                // INVISIBLE also counts as not GONE here, so hide from INVISIBLE still shrinks the
                // layout.
                currentState = goneState
                val params = topLayout?.layoutParams as? RelativeLayout.LayoutParams
                if (activity is HotelListActivity) {
                    // Only the small-map value is kept, so with the numbers above the height goes
                    // from 400 to 300.
                    val height = topSmallMapPresenter.getSmallMapIndex()
                    params?.height = height
                }
            }
        }
    }
}
