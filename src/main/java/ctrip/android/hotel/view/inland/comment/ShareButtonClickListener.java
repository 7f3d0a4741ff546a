/*
 * Sends a tap on the share button to the activity of the AddShareButtonTask it was made with,
 * sharing one fixed address.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
   final AddShareButtonTask addButtonTask;

   ShareButtonClickListener(AddShareButtonTask addButtonTask) {
      this.addButtonTask = addButtonTask;
   }

   @Override
   public void onClick(View view) {
      this.addButtonTask.activity.shareLink("http://www.baidu.com");
   }
}
