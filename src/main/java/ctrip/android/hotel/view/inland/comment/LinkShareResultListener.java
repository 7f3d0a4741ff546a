package ctrip.android.hotel.view.inland.comment;

import ctrip.business.share.CTShare;

/**
 * Listener that shareLink passes to doOneShare. It holds the activity but ignores every share
 * result, type and error message.
 */
class LinkShareResultListener implements CTShare.CTShareResultListener {
   final HotelCommentShareActivity activity;

   LinkShareResultListener(HotelCommentShareActivity activity) {
      this.activity = activity;
   }

   public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType type, String errMsg) {
   }
}
