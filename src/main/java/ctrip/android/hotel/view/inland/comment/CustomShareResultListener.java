package ctrip.android.hotel.view.inland.comment;

import ctrip.business.share.CTShare;

/**
 * Listener that shareCustom passes to doCustomShare. It ignores the result, share type and error
 * message.
 */
final class CustomShareResultListener implements CTShare.CTShareResultListener {

   public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType type, String errMsg) {
   }
}
