/*
 * Keeps at most one translationY ObjectAnimator per helper and replaces it on each build. A
 * running animator is cancelled and its listeners are dropped before the new one is made. The show
 * animation makes the view visible when it starts, and the hide animation sets it GONE when it
 * ends. Both last 250 ms and run from the current translationY to the given target.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.annotation.Px

import com.miderel.patchdispatcher.ASMUtils

class HotelDetailFloatingButtonAnimatorHelper {
    /**
     * Null until the first build; holds the latest animator even after it finishes.
     */
    private var translationAnimator: ValueAnimator? = null

    fun buildAnimation(view: View, @Px value: Float) {
        // A registered hotfix patch takes over the method when present.
        if (ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 1) != null) {
            ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 1)
                .accessFunc(1, arrayOf<Any?>(view, value), this)
            return
        }
        // cancel fires the old listeners' cancel and end callbacks before removeAllListeners. A
        // hide interrupted by a show therefore sets GONE first, then the new start listener makes
        // the view visible again.
        if (translationAnimator?.isRunning == true) {
            translationAnimator?.cancel()
            translationAnimator?.removeAllListeners()
        }

        // With one value the animation runs from the current translationY. A slide stopped at -9
        // px restarts from -9, not from 0.
        translationAnimator = ObjectAnimator.ofFloat(
            view, "translationY",
            value
        )

        translationAnimator?.duration = 250
        translationAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                if (ASMUtils.getInterface("21f5a598a4bddb28330ee06d3d7d7d5f", 1) != null) {
                    ASMUtils.getInterface("21f5a598a4bddb28330ee06d3d7d7d5f", 1)
                        .accessFunc(1, arrayOf<Any?>(animation), this)
                    return
                }
                view.visibility = View.VISIBLE
            }
        })
        translationAnimator?.start()
    }

    fun buildHideAnimation(view: View, @Px value: Float, adapter: AnimatorListenerAdapter?) {
        if (ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 2) != null) {
            ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 2)
                .accessFunc(2, arrayOf<Any?>(view, value, adapter), this)
            return
        }
        if (translationAnimator?.isRunning == true) {
            translationAnimator?.cancel()
            translationAnimator?.removeAllListeners()
        }
        translationAnimator = ObjectAnimator.ofFloat(
            view, "translationY",
            value
        )

        translationAnimator?.duration = 250
        // The caller's adapter is added before the GONE listener, so its onAnimationEnd runs while
        // the view is still visible.
        if (adapter != null) {
            translationAnimator?.addListener(adapter)
        }
        translationAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (ASMUtils.getInterface("58e25d200c1372b3885acf19c0111387", 1) != null) {
                    ASMUtils.getInterface("58e25d200c1372b3885acf19c0111387", 1)
                        .accessFunc(1, arrayOf<Any?>(animation), this)
                    return
                }
                view.visibility = View.GONE
            }
        })
        translationAnimator?.start()
    }

    fun cancel() {
        if (ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 3) != null) {
            ASMUtils.getInterface("98c759fa6db6d847dda6b55a84b02f9c", 3)
                .accessFunc(3, arrayOf<Any?>(), this)
            return
        }
        // Listeners stay attached, so a cancelled hide still reaches onAnimationEnd and hides the
        // view. It does nothing if no animator was ever built.
        translationAnimator?.cancel()
    }
}
