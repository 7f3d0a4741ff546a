/*
 * Plays the hand-off from the top small map to the full list map. playTransition shows the start
 * view with a gradient and the activity's loading state, then slides the activity's animation view
 * down. It calls goMapView 400 ms after the slide starts and clears the loading state 200 ms after
 * it ends. The instance registers itself for activity lifecycle callbacks. On destroy or resume it
 * cancels the running animation, and the destroyed flag stops the delayed map switch after
 * teardown.
 */
package ctrip.android.hotel.view.UI.list.filter.animator

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView
import ctrip.foundation.util.DeviceUtil

class MapLoadingAnimator(

private val activity: BaseActivity?,

private val handler: Handler?,

private val transitionViewId: Int,

private val topSplitShadowView: View?) : BaseActvityLifeCycleListener {

 

/**
 * Only cancelled in the lifecycle callbacks; playTransition never assigns it.
 */
private var scaleAnimation: ScaleAnimation? = null

 

/**
 * Rebuilt on each playTransition call and kept so the lifecycle callbacks can cancel it.
 */
private var translateAnimation: TranslateAnimation? = null

 

private val animationDuration = 600L

 

private val interpolator = AccelerateDecelerateInterpolator()

 

private val noOpRunnable: Runnable = NoOpRunnable

 

private var transitionView: View? = null

 

private var listView: PinnedHeaderListView? = null

 

private var animationView: View? = null

/**
 * Set only in onBaseActvityDestroyed; the delayed goMapView runnable checks it, so the activity
 * does not navigate after it is torn down.
 */
private var destroyed = false

 

 

private object NoOpRunnable : Runnable {

override fun run() {

// No operation

}

}

 

/**
 * List and animation views are taken only from a HotelListActivity; for any other activity
 * animationView stays null and playTransition does no slide.
 */
init {

this.transitionView = activity?.window?.decorView?.findViewById<View>(transitionViewId)

if (activity is HotelListActivity) {

this.listView = activity.listView

this.animationView = activity.animationView

}

activity?.bindLifeCycleListener(this)

}

 

/**

 * 播放Transition过渡动画

 *

 * @param startView 起始View

 */

fun playTransition(startView: View?) {

val startTop = transitionView?.measuredHeight

val windowHeight = DeviceUtil.getWindowHeight()



startView?.visibility = View.VISIBLE



val drawableBg = HotelDrawableUtils.`build_solid_77ffffff_to_ffffffff_270`()

startView?.background = drawableBg



if (activity is HotelListActivity) {

activity.showLookListMapLoading()

}

 

val listHeadItemView = listView?.getChildAt(0)

val listHeadViewTop = listHeadItemView?.top

 

if (animationView != null) {

// Slides the animation view straight down by 380 dp (converted to pixels) while x stays fixed.
translateAnimation = TranslateAnimation(0f, 0f, 0f,

DeviceUtil.getPixelFromDip(380f).toFloat())

translateAnimation!!.interpolator = interpolator

translateAnimation!!.duration = animationDuration

// fillBefore applies the start transform before the first frame, so the view does not flash at its
// end position.
translateAnimation!!.fillBefore = true

translateAnimation!!.setAnimationListener(object : Animation.AnimationListener {

override fun onAnimationStart(animation: Animation?) {

topSplitShadowView?.visibility = View.GONE

// The map switch is posted on the animation view, so it runs 400 ms into the 600 ms slide and the
// map loads behind the moving view.
getAnimationView2()?.postDelayed(object : Runnable {

override fun run() {

if (activity is HotelListActivity && !destroyed) {

(activity as HotelListActivity).goMapView()

}

}

}, 400L) //延时加载地图

}

 

override fun onAnimationEnd(animation: Animation?) {

// Waits 200 ms after the slide ends before hiding the start view and the loading state, and
// restores the shadow hidden in onAnimationStart.
getAnimationView2()?.postDelayed(object : Runnable {

override fun run() {

startView?.visibility = View.GONE

if (activity is HotelListActivity) {

(activity as HotelListActivity).hideLookListMapLoading()

topSplitShadowView?.visibility = View.VISIBLE

}

}

}, 200)

}

 

override fun onAnimationRepeat(animation: Animation?) {}

})

 

animationView?.startAnimation(translateAnimation)

 

}

 

}

 

 

 

/**
 * Cancelling the slide on destroy stops further listener callbacks from that animation; the
 * delayed goMapView is stopped by the destroyed flag.
 */
override fun onBaseActvityDestroyed() {

destroyed = true

scaleAnimation?.cancel()

translateAnimation?.cancel()

}

 

/**
 * Coming back to the list cancels any slide still running, so the list is not left mid-animation
 * after returning from the map.
 */
override fun onBaseActvityResumed(activity: Activity) {

scaleAnimation?.cancel()

translateAnimation?.cancel()

}

 

override fun onBaseActvityCreated() {

}

 

override fun onBaseActvityPaused(activity: Activity) {

}

 

 

 

/**

 * 获取Activity

 */

fun getActivity(): BaseActivity? {

return activity

}

 

/**

 * 获取顶部分割线View

 */

fun getTopSplitShadowView(): View? {

return topSplitShadowView

}

 

/**

 * 获取动画View

 */

fun getAnimationView2(): View? {

return animationView

}

 

}
