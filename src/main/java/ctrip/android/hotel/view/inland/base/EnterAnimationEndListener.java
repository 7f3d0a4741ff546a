/*
 * Animation listener that calls onFragmentExit on the fragment it was built with once an animation
 * ends. Start and repeat events do nothing.
 */
package ctrip.android.hotel.view.inland.base;

import android.view.animation.Animation;

class EnterAnimationEndListener implements Animation.AnimationListener {
   /**
    * This is the fragment notified when the animation ends.
    */
   final HotelBaseFragment fragment;

   EnterAnimationEndListener(HotelBaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.fragment.onFragmentExit();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
