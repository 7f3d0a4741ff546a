/*
 * Shows a credit agreement page in a WebView, with agree and disagree buttons, over an order
 * fragment that is set as its target. Agree sends one agreement task through the segment load
 * sender, and CreditAgreementServerCallback handles the reply. Disagree hides the target's fill
 * panel and dismisses this fragment at once. The buttons get their listeners and the page is
 * loaded in onFragmentExit, not onCreateView, so those steps depend on that method being called
 * after the view exists.
 */
package ctrip.android.hotel.view.inland.order.fill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.order.fill.HotelOrderCreditAgreementSenderTask;
import ctrip.android.hotel.view.inland.base.HotelBaseFragment;
import ctrip.android.hotel.view.inland.base.HotelViewCallback;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;

public class HotelCreditAgreementFragment extends HotelBaseFragment implements View.OnClickListener, HotelViewCallback {
    private View agreeButton;
    private View disagreeButton;
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates the layout. attachToRoot is false because the fragment framework adds
        // the returned view itself.
        return inflater.inflate(R.layout.hotel_order_credit_agreement_fragment, container, false);
    }

    @Override
    public void onFragmentExit() {
        // getView() must already return the inflated layout here, or the findViewById calls below
        // throw NullPointerException.
        View view = getView();
        agreeButton = view.findViewById(R.id.btn_agree);
        disagreeButton = view.findViewById(R.id.btn_disagree);
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
        webView = (WebView) view.findViewById(R.id.web);
        // URL of the agreement page, looked up by its key
        String url = HotelDBUtils.getRemarkSpecialOfferValueByID(151110);
        webView.loadUrl(url);
    }

    @Override
    public void returnToOrderFragment() {
        // Only a HotelOrderFragmentV2 target is acted on. A null target or any other type leaves
        // the fill panel as it is.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof HotelOrderFragmentV2) {
            HotelOrderFragmentV2 hotelOrderFragmentV2 = (HotelOrderFragmentV2) targetFragment;
            hotelOrderFragmentV2.hideFillPanel();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, and a click from any other view does nothing.
        int id = v.getId();
        if (id == R.id.btn_agree) {
            submitAgreement();
        } else if (id == R.id.btn_disagree) {
            declineAgreement();
        }
    }

    /**
     * Sends the agreement task behind a covering progress dialog that cannot be cancelled, with
     * server errors shown. The result goes to CreditAgreementServerCallback.
     */
    private void submitAgreement() {

        HotelOrderCreditAgreementSenderTask senderTask = new HotelOrderCreditAgreementSenderTask();
        // The task is run through the shared segment load sender, and its result model is what the
        // builder below wraps into the request.
        SenderResultModel bussinessSendResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(senderTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(bussinessSendResultModel);
        // Because the dialog can't be cancelled, the user stays on this screen until the callback
        // runs.
        builder.setbIsShowErrorInfo(true)
                .setJumpFirst(false)
                .setbShowProcess(true)
                .setbShowCover(true)
                .setbIsCancleable(false)
                .setProcessText(getString(2131296680));
        // The callback keeps a reference to this fragment so it can reach the target fragment and
        // dismiss this one when the reply arrives.
        builder.addServerInterface(new CreditAgreementServerCallback(this));

        // The activity cast requires the host to be a CtripBaseActivityV2; otherwise it throws
        // ClassCastException before the request is sent.
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private void declineAgreement() {
        // The target's fill panel is hidden before this fragment is dismissed. The success path in
        // the callback shows the panel instead.
        returnToOrderFragment();
        dismissFragment();
    }

}
