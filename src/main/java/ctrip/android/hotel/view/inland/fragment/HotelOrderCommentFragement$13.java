/*
 * Handles the result of submitting a comment. Success takes one of two exits: if the fragment
 * already has a master comment, it shows a long toast, returns that comment's id as an OK result
 * and finishes. Otherwise it opens the result page, notifies HTML5 pages, closes the upload dialog
 * and finishes. Failure shows a server error dialog with a default network message. Failure and
 * cancel both call setLoading(true).
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderCommentFragement$13 implements BaseServerInterface {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$13(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
        FragmentActivity activity = this.fragment.getActivity();
        // Nothing runs unless the fragment is still attached to a CtripBaseActivityV2; exceptions
        // from either exit are printed and swallowed.
        if (activity != null && (activity instanceof CtripBaseActivityV2)) {
            try {
                if (this.fragment.hasMasterComment()) {
                    TextView textView = new TextView(this.fragment.getActivity());
                    textView.setText(HotelCommonUtil.getResourceString(R.string.hotel_add_comment_success));
                    // 17 is Gravity.CENTER and duration 1 is Toast.LENGTH_LONG.
                    textView.setGravity(17);
                    Toast toast = new Toast(this.fragment.getActivity());
                    toast.setDuration(1);
                    toast.setView(textView);
                    toast.show();
                    Intent intent = new Intent();
                    intent.putExtra("key_commentId", this.fragment.submitCacheBean.masterCommentViewModel.commentId);
                    // -1 is Activity.RESULT_OK; the caller receives the master comment id in the
                    // key_commentId extra.
                    this.fragment.getActivity().setResult(-1, intent);
                    this.fragment.getActivity().finish();
                    return;
                }
                // Reached only when there is no master comment, because the first exit returns.
                this.fragment.goToResultPage();
                CtripH5Manager.notifyHTML5(this.fragment.getActivity());
                this.fragment.dismissUploadDialog();
                this.fragment.getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
        this.fragment.setLoading(true);
        // setLoading(true) is called before this check, so it happens even when the fragment is
        // detached.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Gives the response a default error text from the network-error string, then shows it in
        // a server error dialog tagged comment_error.
        HotelCommonUtil.setDefaultErrorInfo(responseModel, this.fragment.getString(R.string.hotel_net_unconnect_error_tip), null);
        HotelCommonUtil.showServerErrorDialog(this.fragment.getActivity().getSupportFragmentManager(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity(), responseModel, true, "comment_error");
        this.fragment.dismissUploadDialog();
    }

    public void bussinessCancel(String str, ResponseModel responseModel) {
        this.fragment.setLoading(true);
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
    }
}
