package ctrip.android.hotel.view.inland.comment;

import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Posted from onCreate and run on the main thread 3000 ms later. It adds a 600 by 300 pixel button
 * directly to the window's decor view.
 */
class HotelCommentShareActivity$1 implements Runnable {
   final HotelCommentShareActivity activity;

   HotelCommentShareActivity$1(HotelCommentShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      Button button = new Button(this.activity);
      FrameLayout decorView = (FrameLayout)this.activity.getWindow().getDecorView();
      decorView.addView(button, new FrameLayout.LayoutParams(600, 300));
      button.setText("click");
      button.setBackgroundColor(-65536);
      button.setOnClickListener(new HotelCommentShareActivity$1$1(this));
   }
}
