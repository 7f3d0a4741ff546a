/*
 * Builds the bottom card strip of the hotel list map. It is a FrameLayout that inflates its own
 * layout, looks up a mask container, a map toolbar and a horizontal pull-to-refresh pager, and
 * reports pager events to a BottomCardCallback. Construction runs inflate, bind and listener setup
 * in that order, and the show, hide and pull-mode methods act only on the pager found during
 * binding. Each member first asks ASMUtils.getInterface for a handler under this class's key and
 * its own index. If one exists, its accessFunc runs in place of the body.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout
import ctrip.android.hotel.view.common.widget.PullToRefreshDecoratorViewPager
import ctrip.android.map.CtripMapToolBarView
import ctrip.foundation.util.DeviceUtil

class HotelMapBottomCardView(baseActvity: BaseActivity, ihotelMapBottomCardView: BottomCardCallback) : FrameLayout(baseActvity) {

    /**
     * Set in bindViews; each stays null if its id is missing or the view has another type, because
     * of the as? casts.
     */
    private var maskContainer: ViewGroup? = null
    private var toolBarView: CtripMapToolBarView? = null
    private var cardPager: PullToRefreshDecoratorViewPager? = null
    /**
     * Goes true when a user drag starts and is cleared on the next page selection or idle state;
     * it is passed to the callback with each selection.
     */
    private var userDragging = false

    private val baseActivity: BaseActivity
    private val cardListener: BottomCardCallback

    /**
     * Read-only access to the constructor arguments; handlers at indices 15 and 16 can replace
     * what is returned.
     */
    val baseActvity: BaseActivity
        get() {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 15) != null) {
                return ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 15)
                    .accessFunc(15, arrayOf<Any>(), this) as BaseActivity
            }
            return baseActivity
        }

    /**
     * initListener reads the callback through this getter, so a handler at index 16 also redirects
     * page and refresh events.
     */
    val ihotelMapBottomCardView: BottomCardCallback
        get() {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 16) != null) {
                return ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 16)
                    .accessFunc(16, arrayOf<Any>(), this) as BottomCardCallback
            }
            return cardListener
        }

    /**
     * The setter only replaces the field; it neither adds nor removes anything from the layout.
     */
    var bottomMaskContainter: ViewGroup?
        get() {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 1) != null) {
                return ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as ViewGroup?
            }
            return maskContainer
        }
        set(value) {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 2) != null) {
                ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 2)
                    .accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            maskContainer = value
        }

    var mapToolBarView: CtripMapToolBarView?
        get() {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 3) != null) {
                return ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as CtripMapToolBarView?
            }
            return toolBarView
        }
        set(value) {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 4) != null) {
                ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 4)
                    .accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            toolBarView = value
        }

    /**
     * Replacing the pager here does not re-run initListener, so a new pager gets no page-change or
     * release listener, while the show, hide and mode methods act on it.
     */
    var bottomCardPager: PullToRefreshDecoratorViewPager?
        get() {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 5) != null) {
                return ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 5)
                    .accessFunc(5, arrayOf<Any>(), this) as PullToRefreshDecoratorViewPager?
            }
            return cardPager
        }
        set(value) {
            if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 6) != null) {
                ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 6)
                    .accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            cardPager = value
        }

    init {
        // These assignments must come before inflateLayout, which inflates through baseActivity;
        // inside init, the names on the right are the constructor parameters, which shadow the
        // same-named public properties.
        this.baseActivity = baseActvity
        cardListener = ihotelMapBottomCardView
        // Order matters: bindViews finds children only after inflation attaches them, and
        // initListener reads cardPager, skipping all listener setup if binding left it null.
        inflateLayout()
        bindViews()
        initListener()
    }

    private fun inflateLayout() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 7) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 7)
                .accessFunc(7, arrayOf<Any>(), this)
        } else {
            // attachToRoot is true, so the layout's views become children of this FrameLayout and
            // findViewById can reach them.
            LayoutInflater.from(baseActivity).inflate(R.layout.hotel_list_map_bottom_card_layout, this, true)
        }
    }

    private fun bindViews() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 8) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 8)
                .accessFunc(8, arrayOf<Any>(), this)
        } else {
            maskContainer = findViewById<View>(R.id.mask_card_view) as? ViewGroup
            toolBarView = findViewById<View>(R.id.mapToolBarView) as? CtripMapToolBarView
            cardPager = findViewById<View>(R.id.pull_to_refresh_decorator_view_pager) as? PullToRefreshDecoratorViewPager
            // Spaces cards 8dp apart, converted to device pixels; the inner ViewPager comes from
            // geteFreshableView.
            cardPager?.geteFreshableView()?.pageMargin = DeviceUtil.getPixelFromDip(8f)
            if (cardPager != null) {
                cardPager?.setHotelLoadingHorizontalPullLabel("浏览下一批")
                cardPager?.setHotelLoadingHorizontalReleaseLabel("释放浏览")
            }
        }
    }

    fun makeBottomCardVisible() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 9) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 9)
                .accessFunc(9, arrayOf<Any>(), this)
        } else {
            // Both visibility methods skip the assignment when the pager is already in the target
            // state, and do nothing when no pager was bound.
            if (cardPager?.visibility != VISIBLE) {
                cardPager?.visibility = VISIBLE
            }
        }
    }

    fun makeBottomCardGone() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 10) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 10)
                .accessFunc(10, arrayOf<Any>(), this)
        } else {
            if (cardPager?.visibility != GONE) {
                cardPager?.visibility = GONE
            }
        }
    }

    fun isBottomCardVisible(): Boolean {
        return if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 11) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 11).accessFunc(11, arrayOf<Any>(), this) as Boolean
        } else {
            // Returns false when no pager was bound, since a null visibility never equals VISIBLE;
            // INVISIBLE also counts as not visible.
            cardPager?.visibility == VISIBLE
        }
    }

    fun addBottomCardPullToRefreshView() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 12) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 12)
                .accessFunc(12, arrayOf<Any>(), this)
        } else {
            // PULL_FROM_END lets the user pull beyond the last card, and releasing that pull
            // reaches onBottomCardRefresh through the listener set in initListener.
            cardPager?.mode = PullToRefreshBase.Mode.PULL_FROM_END
        }
    }

    fun removeBottomCardPullToRefreshView() {
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 13) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 13)
                .accessFunc(13, arrayOf<Any>(), this)
        } else {
            // DISABLED turns pulling off, so a pull can no longer reach onBottomCardRefresh.
            cardPager?.mode = PullToRefreshBase.Mode.DISABLED
        }
    }

    // listener
    fun initListener() {
        // Called once from init; it binds only to whichever pager cardPager held at that moment.
        if (ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 14) != null) {
            ASMUtils.getInterface("a50dea405baa26d5cf97d71724743fde", 14)
                .accessFunc(14, arrayOf<Any>(), this)
        } else {
            val pager = cardPager
            if (pager != null) {
                pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // The anonymous listeners use their own keys and pass the listener object,
                        // not this view, as the target; onPageScrolled has no other body.
                        if (ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 2) != null) {
                            ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 2)
                                .accessFunc(2, arrayOf<Any>(position, positionOffset, positionOffsetPixels), this)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 1) != null) {
                            ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 1)
                                .accessFunc(1, arrayOf<Any>(position), this)
                            return
                        }
                        // Example: a user swipe reports DRAGGING first, so this call passes true;
                        // a programmatic smooth setCurrentItem goes through SETTLING only and
                        // passes false. The flag is cleared right after so it cannot carry over to
                        // a later selection.
                        ihotelMapBottomCardView?.onBottomCardPageSelected(position, userDragging)
                        userDragging = false
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        if (ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 3) != null) {
                            ASMUtils.getInterface("aa1cd52c7b0c557da9a8f82abb778d5b", 3)
                                .accessFunc(3, arrayOf<Any>(state), this)
                            return
                        }
                        // Only a user drag sets the flag.
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                            userDragging = true
                        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                            // Clearing on idle covers drags that settle back on the same page,
                            // where onPageSelected never runs.
                            userDragging = false
                        }
                    }
                })
                pager.setPullToRefreshListener(object : HotelLoadinghorizontalLayout.OnReleaseListener {
                    override fun onRelease() {
                        if (ASMUtils.getInterface("376139eabed82993d4a15472ce95b028", 1) != null) {
                            ASMUtils.getInterface("376139eabed82993d4a15472ce95b028", 1)
                                .accessFunc(1, arrayOf<Any>(), this)
                            return
                        }
                        // Forwards each released pull straight to the callback; this listener
                        // keeps no state of its own.
                        ihotelMapBottomCardView?.onBottomCardRefresh()
                    }
                })
            }
        }
    }

}
