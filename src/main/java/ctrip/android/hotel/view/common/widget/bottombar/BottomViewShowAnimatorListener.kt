/*
 * Chains a second ObjectAnimator to the animation this listener is attached to.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

/**
 * @Description: 底部view展示的动画监听器
 */
internal class BottomViewShowAnimatorListener(
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationEnd(animation)
        // The delay is set on each start, so the chained animator begins 200 ms after the observed
        // animation starts, not after it ends.
        animator.startDelay = 200
        animator.start()

    }
}
