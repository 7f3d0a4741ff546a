/*
 * Declares what a transition view offers: placing its image, setting the bitmap, animating the
 * image and toggling a holder view. HotelTransitionAnimationView implements it, and numeric
 * parameters default to zero.
 */
package ctrip.android.hotel.view.common.widget.transition.animation

import android.graphics.Bitmap

interface IHotelTransitionAnimationView {
    fun updateTransitionImageViewPosition(left : Int = 0, top : Int = 0, width : Int = 0, height : Int = 0)
    fun setTransitionImageBitmap(bitMap: Bitmap?)
    fun startTransitionImageAnimation(scaleWidth : Float = 0f, scaleHeight : Float = 0f, transitionX : Float = 0f, transitionY : Float = 0f, hotelTransitionAnimationListener: HotelTransitionAnimationView.IHotelTransitionAnimationListener)
    fun updateTransitionLowStarHolderViewVisibility(visibility : Int)
}
