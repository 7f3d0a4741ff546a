/*
 * Runnable that puts a red button labelled "click" over the activity's window by adding it to the
 * decor view. Clicks on the button go to a ShareButtonClickListener built with this task.
 */
package ctrip.android.hotel.view.inland.comment;

import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;

class AddShareButtonTask implements Runnable {
   final HotelCommentShareActivity activity;

   AddShareButtonTask(HotelCommentShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      Button button = new Button(this.activity);
      // The cast requires the window's decor view to be a FrameLayout.
      FrameLayout decorView = (FrameLayout)this.activity.getWindow().getDecorView();
      // FrameLayout.LayoutParams takes pixels, so the button is 600 by 300 pixels on any screen
      // density.
      decorView.addView(button, new FrameLayout.LayoutParams(600, 300));
      button.setText("click");
      button.setBackgroundColor(Color.RED);
      button.setOnClickListener(new ShareButtonClickListener(this));
   }
}
