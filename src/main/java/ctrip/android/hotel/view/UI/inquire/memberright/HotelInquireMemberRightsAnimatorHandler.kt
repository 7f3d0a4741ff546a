/*
 * Animates a member-rights panel between a folded and an expanded look. It swaps a collapsed view
 * and an expanded view, animates a RecyclerView's top margin, and keeps a container layout at a
 * fixed offset above that margin. Callers inject the views and listener through setters, then call
 * measureViews so posted runnables read both view heights and run applyMargins. After that,
 * adjustScroll expands the panel, and collapse folds it; collapse also runs when a finger lifts on
 * the header once setupTouchListener has run. Each method and callback first asks
 * ASMUtils.getInterface for a handler under its key and index, and if one exists forwards the call
 * to its accessFunc and skips the local body.
 */
package ctrip.android.hotel.view.UI.inquire.memberright

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.foundation.util.DeviceUtil

/**
 * All view references are nullable and are touched through safe calls, so a view that was never
 * set simply skips its step.
 */
class HotelInquireMemberRightsAnimatorHandler {
    /**
     * SCROLLING is set when an animation starts; FOLD and EXPAND are set only when an animation
     * ends or by collapse, so isExpandedState and isFoldedState both return false while an
     * animation runs.
     */
    enum class ScrollState {
        FOLD, SCROLLING, EXPAND
    }

    private var headerView: View? = null // 头部View
    private var collapsedView: View? = null // 收起状态View
    private var expandedView: View? = null // 展开状态View
    private var recyclerView: RecyclerView? = null //权益RecyclerView
    private var listener: HotelInquireMemberRightsListener? = null
    /**
     * Filled from collapsedView's measured height in measureViews (0 if the view is gone by then)
     * or by setFoldMargin; it sets the container's folded offset and the margin adjustScroll
     * starts its animation from.
     */
    private var foldMargin = 0 // 收起状态View的高度
    /**
     * Filled from expandedView's measured height; applyMargins copies it into expandedTopMargin
     * and uses it as the header's top margin.
     */
    private var expandMargin = 0 // 展开状态View的高度
    /**
     * Stays 0 until applyMargins runs, so calling adjustScroll before the measuring runnables have
     * run compares against 0.
     */
    private var expandedTopMargin = 0 //会员权益展开后的marginTop
    private var foldedTopMargin = 0 // 收起状态的marginTop
    /**
     * Set true at the end of an expand animation or in adjustScroll's already-expanded branch, and
     * false in collapse; applyMargins picks the container offset from it.
     */
    private var expanded = false // 是否处于展开状态
    private var scrollState = ScrollState.FOLD // 滚动状态
    private var touchStartY = 0f // ACTION_DOWN时touch事件y的起始值
    private var touchY = 0f // 手势当前Y坐标
    /**
     * Its layout params must be FrameLayout.LayoutParams; otherwise the cast gives null and its
     * margin updates are skipped.
     */
    private var containerLayout: LinearLayout? = null // 跟随RecyclerView移动的容器
    private var alpha = 0f // alpha值
    private var initialized = false // 是否已应用过margin

    fun getHeaderView(): View? {
        // When getInterface returns an object for this key and index, the value comes from its
        // accessFunc instead of the field; every accessor below repeats this forward-then-return
        // pattern with its own index.
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 1) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 1)
                .accessFunc(1, arrayOf<Any?>(), this) as View?
        }
        return headerView
    }

    fun setHeaderView(headerView: View?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 2) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 2)
                .accessFunc(2, arrayOf<Any?>(headerView), this)
            return
        }
        this.headerView = headerView
    }

    fun getCollapsedView(): View? {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 3) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 3)
                .accessFunc(3, arrayOf<Any?>(), this) as View?
        }
        return collapsedView
    }

    fun setCollapsedView(collapsedView: View?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 4) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 4)
                .accessFunc(4, arrayOf<Any?>(collapsedView), this)
            return
        }
        this.collapsedView = collapsedView
    }

    fun getExpandedView(): View? {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 5) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 5)
                .accessFunc(5, arrayOf<Any?>(), this) as View?
        }
        return expandedView
    }

    fun setExpandedView(expandedView: View?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 6) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 6)
                .accessFunc(6, arrayOf<Any?>(expandedView), this)
            return
        }
        this.expandedView = expandedView
    }

    fun getRecyclerView(): RecyclerView? {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 7) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 7)
                .accessFunc(7, arrayOf<Any?>(), this) as RecyclerView?
        }
        return recyclerView
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 8) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 8)
                .accessFunc(8, arrayOf<Any?>(recyclerView), this)
            return
        }
        this.recyclerView = recyclerView
    }

    fun setFoldMargin(foldMargin: Int) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 12) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 12)
                .accessFunc(12, arrayOf<Any?>(foldMargin), this)
            return
        }
        this.foldMargin = foldMargin
    }

    fun setExpandMargin(expandMargin: Int) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 14) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 14)
                .accessFunc(14, arrayOf<Any?>(expandMargin), this)
            return
        }
        this.expandMargin = expandMargin
    }

    fun setExpanded(expanded: Boolean) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 24) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 24)
                .accessFunc(24, arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this)
            return
        }
        this.expanded = expanded
    }

    fun getScrollState(): ScrollState {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 25) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 25)
                .accessFunc(25, arrayOf<Any?>(), this) as ScrollState
        }
        return scrollState
    }

    fun setScrollState(scrollState: ScrollState) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 26) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 26)
                .accessFunc(26, arrayOf<Any?>(scrollState), this)
            return
        }
        this.scrollState = scrollState
    }

    fun getTouchStartY(): Float {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 29) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 29)
                .accessFunc(29, arrayOf<Any?>(), this) as Float
        }
        return touchStartY
    }

    fun setTouchStartY(touchStartY: Float) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 30) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 30)
                .accessFunc(30, arrayOf<Any?>(touchStartY), this)
            return
        }
        this.touchStartY = touchStartY
    }

    fun getTouchY(): Float {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 31) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 31)
                .accessFunc(31, arrayOf<Any?>(), this) as Float
        }
        return touchY
    }

    fun setTouchY(touchY: Float) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 32) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 32)
                .accessFunc(32, arrayOf<Any?>(touchY), this)
            return
        }
        this.touchY = touchY
    }

    fun getContainerLayout(): LinearLayout? {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 33) != null) {
            return ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 33)
                .accessFunc(33, arrayOf<Any?>(), this) as LinearLayout?
        }
        return containerLayout
    }

    fun setContainerLayout(containerLayout: LinearLayout?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 34) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 34)
                .accessFunc(34, arrayOf<Any?>(containerLayout), this)
            return
        }
        this.containerLayout = containerLayout
    }

    fun setListener(listener: HotelInquireMemberRightsListener?) {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 36) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 36)
                .accessFunc(36, arrayOf<Any?>(listener), this)
            return
        }
        this.listener = listener
    }

    // 判断当前是否展开状态
    fun isExpandedState(): Boolean {
        // True only for EXPAND, so a running animation (SCROLLING) reports neither expanded nor
        // folded.
        return if (ASMUtils.getInterface(
                "fedf442ddca5b85f78c0bbd4c07704d1",
                38
            ) != null
        ) ASMUtils.getInterface(
            "fedf442ddca5b85f78c0bbd4c07704d1",
            38
        ).accessFunc(38, arrayOf(), this) as Boolean else scrollState === ScrollState.EXPAND
    }

    // 判断当前是否收起状态
    fun isFoldedState(): Boolean {
        return if (ASMUtils.getInterface(
                "fedf442ddca5b85f78c0bbd4c07704d1",
                39
            ) != null
        ) ASMUtils.getInterface(
            "fedf442ddca5b85f78c0bbd4c07704d1",
            39
        ).accessFunc(39, arrayOf(), this) as Boolean else scrollState === ScrollState.FOLD
    }

    /**
     * Only one animator is kept; animateTopMargin and collapse both cancel it and clear it before
     * starting over or resetting.
     */
    private var animator: ValueAnimator? = null // 动画实例

    /**
     * 主要动画方法，控制视图的滚动和展开/收缩
     */
    fun animateTopMargin(start: Int, end: Int, expand: Boolean) {
        // start and end are RecyclerView topMargin values in pixels, and expand selects the
        // visibility handling and the final state. For example, adjustScroll calls it with
        // (foldMargin, expandedTopMargin, true), such as 120 to 400 over 500 ms.
        if (ASMUtils.getInterface(
                "fedf442ddca5b85f78c0bbd4c07704d1",
                41
            ) != null
        ) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 41)
                .accessFunc(41, arrayOf<Any?>(start, end, (if (expand) 1 else 0).toByte()), this)
            return
        }
        // 清理之前的动画
        if (animator != null) {
            // The old animator still has its listeners when it is cancelled. If it was running,
            // cancel makes ValueAnimator call onAnimationCancel and then onAnimationEnd, so the
            // old run settles its scrollState and visibility before the new one starts.
            animator!!.cancel()
            animator!!.removeAllListeners()
            animator!!.removeAllUpdateListeners()
            animator = null
        }
        animator = ValueAnimator.ofInt(start, end)
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (ASMUtils.getInterface(
                        "29d71d9778f7761d626ebcc40be1abf1",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface("29d71d9778f7761d626ebcc40be1abf1", 1)
                        .accessFunc(1, arrayOf<Any>(animation), this)
                    return
                }
                // The value is an Int because the animator was built with ofInt.
                val value = animation.animatedValue as Int
                val layoutParams = recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams
                // A RecyclerView parent whose params don't support margins gives null here and the
                // margin is not set. The params are reassigned afterwards because setting
                // layoutParams is what requests a new layout; changing the field alone does not.
                layoutParams?.topMargin = value

                // 更新recyclerView布局
                recyclerView?.layoutParams = layoutParams

                // 同时更新containerLayout的位置，保持与recyclerView的偏移关系
                // 考虑containerLayout有12dp上边距的间距
                val containerParams = containerLayout?.layoutParams as? FrameLayout.LayoutParams
                // The container trails the RecyclerView by the pixel value DeviceUtil returns for
                // 12f. With an animated value of 400 and an offset of 36, its topMargin becomes
                // 364.
                containerParams?.topMargin = value - DeviceUtil.getPixelFromDip(12f)
                containerLayout?.layoutParams = containerParams
                Log.e(
                    "Fwx-",
                    "expandViewAlpha: " + expandedView?.alpha + "  expandViewState:" + (expandedView?.visibility == View.VISIBLE)
                )
            }
        })

        // 动画监听器，处理可见性和状态
        animator?.addListener(object : Animator.AnimatorListener {
            // In both directions the expanded view is shown and the collapsed view hidden, so the
            // expanded view is what moves during the animation; only the expand direction also
            // reveals the header.
            override fun onAnimationStart(animation: Animator) {
                if (ASMUtils.getInterface(
                        "64090fd57689d8d18cfcf3d20b34ef6e",
                        2
                    ) != null
                ) {
                    ASMUtils.getInterface("64090fd57689d8d18cfcf3d20b34ef6e", 2)
                        .accessFunc(2, arrayOf<Any>(animation), this)
                    return
                }
                scrollState = ScrollState.SCROLLING
                if (expand) {
                    // 展开：显示expandedView和headerView，隐藏collapsedView
                    expandedView?.visibility = View.VISIBLE
                    collapsedView?.visibility = View.GONE
                    headerView?.visibility = View.VISIBLE
                } else {
                    // 收起：显示expandedView，隐藏collapsedView
                    expandedView?.visibility = View.VISIBLE
                    collapsedView?.visibility = View.GONE
                }
            }

            // This callback also runs after a cancel that leaves listeners attached, so an
            // interrupted animation still ends in EXPAND or FOLD according to its own expand flag.
            override fun onAnimationEnd(animation: Animator) {
                if (ASMUtils.getInterface(
                        "64090fd57689d8d18cfcf3d20b34ef6e",
                        3
                    ) != null
                ) {
                    ASMUtils.getInterface("64090fd57689d8d18cfcf3d20b34ef6e", 3)
                        .accessFunc(3, arrayOf<Any>(animation), this)
                    return
                }
                scrollState = if (expand) ScrollState.EXPAND else ScrollState.FOLD
                if (expand) {
                    // 展开动画结束：隐藏collapsedView，防止遮挡expandedView
                    collapsedView?.visibility = View.GONE
                    expandedView?.visibility = View.VISIBLE
                    // expanded is set true only on this path. The fold path below leaves it as it
                    // was.
                    expanded = true
                } else {
                    // 收缩动画结束：隐藏expandedView，显示collapsedView，防止遮挡
                    expandedView?.visibility = View.INVISIBLE
                    collapsedView?.visibility = View.VISIBLE
                    // 重置RecyclerView的topMargin为0
                    val layoutParams =
                        recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams
                    // The fold path resets the margin to 0 whatever end value was animated to.
                    layoutParams?.topMargin = 0
                    recyclerView?.layoutParams = layoutParams
                }
            }

            // Nothing is handled locally here; state is settled in onAnimationEnd, which
            // ValueAnimator calls after a cancel.
            override fun onAnimationCancel(animation: Animator) {
                if (ASMUtils.getInterface(
                        "64090fd57689d8d18cfcf3d20b34ef6e",
                        4
                    ) != null
                ) {
                    ASMUtils.getInterface("64090fd57689d8d18cfcf3d20b34ef6e", 4)
                        .accessFunc(4, arrayOf<Any>(animation), this)
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
                if (ASMUtils.getInterface(
                        "64090fd57689d8d18cfcf3d20b34ef6e",
                        1
                    ) != null
                ) ASMUtils.getInterface("64090fd57689d8d18cfcf3d20b34ef6e", 1)
                    .accessFunc(1, arrayOf<Any>(animation), this)
            }
        })
        // animationDuration is declared below this method, but it is read at call time, after
        // construction has already set it to 500.
        animator?.setDuration(animationDuration)
        animator?.start()
    }

    private val animationDuration = 500L // 动画时长为500ms

    /**
     * 初始化时测量视图
     */
    fun measureViews() {
        // Both reads are posted to the views' message queues so that the heights are read after a
        // layout pass; a view that has not been laid out yet still reports 0. Each runnable calls
        // applyMargins, so it runs twice, and the second run sees both heights whichever runnable
        // comes first.
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 42) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 42)
                .accessFunc(42, arrayOf<Any>(), this)
            return
        }
        collapsedView?.post(object : Runnable {
            override fun run() {
                if (ASMUtils.getInterface(
                        "dd2a3dd13b544e35d5cf419c62c57801",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface("dd2a3dd13b544e35d5cf419c62c57801", 1)
                        .accessFunc(1, arrayOf<kotlin.Any?>(), this)
                    return
                }
                // collapsedView can be null here only if it was cleared after posting, because a
                // null view never posts the runnable.
                foldMargin = (collapsedView?.height ?: 0)

                // 只更新之前获取的collapsedView的显示状态
                if (scrollState === ScrollState.FOLD) {
                    collapsedView?.visibility = View.VISIBLE
                } else {
                    collapsedView?.visibility = View.GONE
                }
                applyMargins()
            }
        })
        expandedView?.post(object : Runnable {
            override fun run() {
                if (ASMUtils.getInterface(
                        "e69207a485dd0358a0d601d5e8509184",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface("e69207a485dd0358a0d601d5e8509184", 1)
                        .accessFunc(1, arrayOf<kotlin.Any?>(), this)
                    return
                }
                // Same pattern as the collapsed runnable, reading expandedView's height into
                // expandMargin before applyMargins.
                expandMargin = (expandedView?.height ?: 0)

                // 两种状态下expandedView都保持可见
                if (scrollState === ScrollState.EXPAND) {
                    expandedView?.visibility = View.VISIBLE
                } else {
                    expandedView?.visibility = View.VISIBLE
                }
                applyMargins()
            }
        })
    }

    /**
     * Copies the measured heights into the animation targets and places the header and the
     * container. With foldMargin 120, an offset of 36 and expanded false, the container topMargin
     * becomes 84.
     */
    fun applyMargins() {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 43) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 43)
                .accessFunc(43, arrayOf<Any>(), this)
            return
        }
        foldedTopMargin = foldMargin
        expandedTopMargin = expandMargin
        initialized = true

        // 应用topMargin到headerView
        val headerParams = headerView?.layoutParams as? RelativeLayout.LayoutParams
        // The header sits below the full expanded height; this needs RelativeLayout.LayoutParams,
        // or the cast gives null and the margin is skipped.
        headerParams?.topMargin = expandMargin
        headerView?.layoutParams = headerParams

        // 应用topMargin到containerLayout (考虑12dp的上边距)
        val containerParams = containerLayout?.layoutParams as? FrameLayout.LayoutParams
        // The container offset depends on the expanded flag, not on scrollState.
        if (expanded) {
            containerParams?.topMargin = expandMargin - DeviceUtil.getPixelFromDip(12f)
        } else {
            containerParams?.topMargin = foldMargin - DeviceUtil.getPixelFromDip(12f)
        }
        containerLayout?.layoutParams = containerParams
    }

    /**
     * 设置headerView的触摸监听，手指抬起时收起
     */
    fun setupTouchListener() {
        // Replaces any touch listener already on headerView. Because ACTION_DOWN returns false,
        // MOVE and UP reach this listener only if the header's own onTouchEvent consumes the DOWN,
        // for example when the header is clickable.
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 51) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 51)
                .accessFunc(51, arrayOf<Any>(), this)
            return
        }
        headerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (ASMUtils.getInterface(
                        "66ede7c5b57d4e687419cbe8b4a34107",
                        1
                    ) != null
                ) {
                    return ASMUtils.getInterface("66ede7c5b57d4e687419cbe8b4a34107", 1)
                        .accessFunc(1, arrayOf<Any?>(v, event), this) as Boolean
                }
                // A null event gives a null action; no branch matches and the touch is not
                // consumed.
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartY = event!!.y
                    touchY = event.y
                } else if (action == MotionEvent.ACTION_MOVE) {
                    touchY = event!!.y
                } else if (action == MotionEvent.ACTION_UP) {
                    touchY = event!!.y
                    val deltaY: Float = getTouchY() - getTouchStartY()
                    // Any ACTION_UP collapses the panel, whatever distance the finger moved.
                    collapse()
                    return true
                }
                return false
            }
        })
    }

    /**
     * 展开动画方法
     */
    fun adjustScroll() {
        // Expands the panel: it first forces the collapsed view gone and the expanded view
        // visible, then branches on the RecyclerView's current topMargin.
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 46) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 46)
                .accessFunc(46, arrayOf<Any>(), this)
            return
        }
        // 初始化视图状态
        if (collapsedView == null || collapsedView?.visibility != View.GONE) {
            collapsedView?.visibility = View.GONE
        }
        if (expandedView == null || expandedView?.visibility != View.VISIBLE) {
            expandedView?.visibility = View.VISIBLE
        }

        val layoutParams = recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams
        val currentTopMargin = layoutParams?.topMargin
        if (currentTopMargin != null) {
            // If the margin is already at or beyond the expanded target (400 >= 400, for example),
            // the state is applied at once with no animation. While expandedTopMargin is still 0,
            // any margin of 0 or more takes this branch.
            if (currentTopMargin >= expandedTopMargin) {
                alpha = 1.0f
                collapsedView?.alpha = 0f
                expandedView?.alpha = alpha
                collapsedView?.visibility = View.INVISIBLE
                expandedView?.visibility = View.VISIBLE
                expanded = true
            } else {
                // The margin jumps to foldMargin first so the animation starts from the collapsed
                // height; for example it goes from 0 to 120, then animates from 120 to 400.
                layoutParams!!.topMargin = foldMargin
                recyclerView?.layoutParams = layoutParams
                alpha = 1.0f
                expandedView?.alpha = alpha
                animateTopMargin(layoutParams.topMargin, expandedTopMargin, true)
            }
        }
    }

    /**
     * Listeners are removed before cancel so the old animation's onAnimationEnd cannot run and
     * overwrite the folded state that is set immediately below, with no animation.
     */
    fun collapse() {
        if (ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 50) != null) {
            ASMUtils.getInterface("fedf442ddca5b85f78c0bbd4c07704d1", 50)
                .accessFunc(50, arrayOf<Any>(), this)
            return
        }
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        // 立即设置视图状态
        if (collapsedView == null || collapsedView?.visibility != View.VISIBLE) {
            collapsedView?.visibility = View.VISIBLE
            listener?.onCollapsed()
        }
        if (expandedView == null || expandedView?.visibility != View.INVISIBLE) {
            expandedView?.visibility = View.INVISIBLE
        }

        // 重置RecyclerView的topMargin为0
        val layoutParams = recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.topMargin = 0
        recyclerView?.layoutParams = layoutParams

        // Unlike the animated fold, this sets both scrollState and expanded directly, so
        // isFoldedState is true as soon as collapse returns.
        scrollState = ScrollState.FOLD
        expanded = false
        // The header stays hidden until the next expand animation shows it in onAnimationStart.
        headerView?.visibility = View.GONE

        // 重置containerLayout的topMargin为收起状态的位置
        val containerParams = containerLayout?.layoutParams as? FrameLayout.LayoutParams
        // This matches the folded offset from applyMargins: with foldMargin 120 and an offset of
        // 36, the container topMargin is 84.
        containerParams?.topMargin = foldMargin - DeviceUtil.getPixelFromDip(12f)
        containerLayout?.layoutParams = containerParams
    }
}
