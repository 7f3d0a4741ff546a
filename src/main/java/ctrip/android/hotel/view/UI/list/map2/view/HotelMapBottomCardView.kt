/*
 * Hosts the bottom card area of a map screen inside a FrameLayout. The constructor inflates the
 * layout into this view and then caches the mask container, map tool bar and card pager found by
 * id. After that it registers pager listeners that forward page selection and pull-release to the
 * IHotelMapBottomCardView given at construction. Callers then toggle the pager's visibility and
 * switch its pull mode on or off. Each method and accessor first passes the call to an ASMUtils
 * handler registered under this class's key and index, skipping its own body when one exists.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.view.UI.list.BaseActivity
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout
import ctrip.android.hotel.view.common.widget.PullToRefreshDecoratorViewPager
import ctrip.android.map.CtripMapToolBarView

class HotelMapBottomCardView : FrameLayout {
    /**
     * Null when the layout has no view with this id, or when that view is not a ViewGroup.
     */
    private var maskContainer: ViewGroup? = null
    private var toolBarView: CtripMapToolBarView? = null
    /**
     * Every pager operation below uses safe calls, so a missing pager turns each of them into a
     * no-op.
     */
    private var cardPager: PullToRefreshDecoratorViewPager? = null
    /**
     * Used as the context for inflation and exposed through baseActvity.
     */
    private val activity: BaseActivity
    /**
     * Receives the page-selected and release callbacks wired in initListener.
     */
    private val listener: IHotelMapBottomCardView

    /**
     * Order matters here. bindViews needs the children that inflateLayout adds, and initListener
     * needs the cardPager set by bindViews; with a different order, the lookups find nothing or no
     * listener is registered.
     */
    constructor(activity: BaseActivity, listener: IHotelMapBottomCardView) : super(activity) {
        this.activity = activity
        this.listener = listener
        inflateLayout()
        bindViews()
        initListener()
    }

    /**
     * Returns the constructor's activity unless a registered handler returns another one.
     */
    val baseActvity: BaseActivity
        get() = if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 14) != null) ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 14).accessFunc(14, arrayOf(), this) as BaseActivity else activity

    val ihotelMapBottomCardView: IHotelMapBottomCardView
        get() = if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 15) != null) ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 15).accessFunc(15, arrayOf(), this) as IHotelMapBottomCardView else listener

    /**
     * The setters only replace the cached reference; they neither add nor remove views in the
     * hierarchy.
     */
    var bottomMaskContainter: ViewGroup?
        get() = if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 1) != null) ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 1).accessFunc(1, arrayOf(), this) as ViewGroup? else maskContainer
        set(value) {
            if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 2) != null) {
                ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 2).accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            maskContainer = value
        }

    var mapToolBarView: CtripMapToolBarView?
        get() = if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 3) != null) ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 3).accessFunc(3, arrayOf(), this) as CtripMapToolBarView? else toolBarView
        set(value) {
            if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 4) != null) {
                ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            toolBarView = value
        }

    var bottomCardPager: PullToRefreshDecoratorViewPager?
        get() = if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 5) != null) ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 5).accessFunc(5, arrayOf(), this) as PullToRefreshDecoratorViewPager? else cardPager
        set(value) {
            if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 6) != null) {
                ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 6).accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            cardPager = value
        }

    private fun inflateLayout() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 7) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 7).accessFunc(7, arrayOf(), this)
            return
        }
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(activity).inflate(ctrip.android.hotel.R.layout.layout_common_hotel_map_bottom_card_view, this, true)
    }

    private fun bindViews() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 8) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 8).accessFunc(8, arrayOf(), this)
            return
        }
        // Each as? cast turns a missing view or one of the wrong type into null instead of
        // throwing.
        maskContainer = findViewById<View>(ctrip.android.hotel.R.id.layout_common_hotel_map_bottom_mask) as? ViewGroup
        // map tool bar view id from the host app resources
        toolBarView = findViewById<View>(2131624334) as? CtripMapToolBarView
        cardPager = findViewById<View>(ctrip.android.hotel.R.id.vp_common_hotel_map_bottom) as? PullToRefreshDecoratorViewPager
        // Sets the text the horizontal loading view shows while the user pulls and once releasing
        // would trigger.
        cardPager?.setHotelLoadingHorizontalPullLabel("浏览下一批")
        cardPager?.setHotelLoadingHorizontalReleaseLabel("释放浏览")
    }

    fun makeBottomCardVisible() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 9) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 9).accessFunc(9, arrayOf(), this)
            return
        }
        // Checks the current visibility before setting it, so no redundant change is made. With a
        // null pager, the comparison is true but the safe-call assignment does nothing.
        if (cardPager?.visibility != View.VISIBLE) {
            cardPager?.visibility = View.VISIBLE
        }
    }

    /**
     * GONE rather than INVISIBLE, so the pager takes no layout space while hidden.
     */
    fun makeBottomCardGone() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 10) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 10).accessFunc(10, arrayOf(), this)
            return
        }
        if (cardPager?.visibility != View.GONE) {
            cardPager?.visibility = View.GONE
        }
    }

    fun addBottomCardPullToRefreshView() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 11) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 11).accessFunc(11, arrayOf(), this)
            return
        }
        // Allows pulling only from the end of the pager, which is where the release listener below
        // is triggered.
        cardPager?.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
    }

    fun removeBottomCardPullToRefreshView() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 12) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 12).accessFunc(12, arrayOf(), this)
            return
        }
        // Turns pulling off entirely until addBottomCardPullToRefreshView sets a mode again.
        cardPager?.setMode(PullToRefreshBase.Mode.DISABLED)
    }

    /**
     * Public, but run once by the constructor; calling it again replaces the pager's page change
     * listener.
     */
    fun initListener() {
        if (ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 13) != null) {
            ASMUtils.getInterface("255b5f345dafb990f8c6075000bb993c", 13).accessFunc(13, arrayOf(), this)
            return
        }
        cardPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Scroll offsets and scroll state changes are not acted on; only selection is
            // forwarded.
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                if (ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 2) != null) {
                    ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 2).accessFunc(2, arrayOf<Any?>(position, offset, offsetPixels), this)
                    return
                }
            }

            // The anonymous listener objects check handlers under keys of their own, separate from
            // the view's key.
            override fun onPageSelected(position: Int) {
                if (ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 1) != null) {
                    ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 1).accessFunc(1, arrayOf<Any?>(position), this)
                    return
                }
                // The getter returns a non-null listener, so the safe call always goes through.
                // Reading it through the getter lets a registered handler supply a different
                // listener.
                ihotelMapBottomCardView?.onBottomCardSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 3) != null) {
                    ASMUtils.getInterface("950f1a1dfc19cf1bfcee3ca6d3872ab9", 3).accessFunc(3, arrayOf<Any?>(state), this)
                    return
                }
            }
        })
        cardPager?.setPullToRefreshListener(object : HotelLoadinghorizontalLayout.OnReleaseListener {
            override fun onRelease() {
                if (ASMUtils.getInterface("364bd1f2544b085e939f086b16d92d38", 1) != null) {
                    ASMUtils.getInterface("364bd1f2544b085e939f086b16d92d38", 1).accessFunc(1, arrayOf(), this)
                    return
                }
                // Forwards the end of a pull gesture to the listener; the view does no loading
                // itself.
                ihotelMapBottomCardView?.onBottomCardRelease()
            }
        })
    }

}
