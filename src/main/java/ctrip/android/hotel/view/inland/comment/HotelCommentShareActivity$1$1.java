package ctrip.android.hotel.view.inland.comment;

import android.view.View;

/**
 * Tap handler for the injected button. It shares a fixed URL, which also finishes the activity.
 */
class HotelCommentShareActivity$1$1 implements View.OnClickListener {
   final HotelCommentShareActivity$1 runnable;

   HotelCommentShareActivity$1$1(HotelCommentShareActivity$1 runnable) {
      this.runnable = runnable;
   }

   @Override
   public void onClick(View view) {
      this.runnable.activity.shareLink("http://www.baidu.com");
   }
}
