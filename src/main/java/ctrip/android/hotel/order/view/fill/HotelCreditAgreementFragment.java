/*
 * Shows the full credit-stay service terms in a WebView and records the user's answer. Once the
 * view exists, the page address is read from the cached remark table under a fixed id. Agree sends
 * one request. On success the target HotelOrderFragmentV2 shows its fill panel and this page
 * closes, and on failure a long toast asks the user to agree again and check the network. Disagree
 * and the back key both ask that target to hide its fill panel.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.segmentLoad.order.fill.HotelOrderCreditAgreementSenderTask;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.view.UI.base.HotelBaseFragment;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * 信用住完整协议显示页面
 *
 */
public class HotelCreditAgreementFragment extends HotelBaseFragment implements View.OnClickListener, HotelFragmentBackable {

    private View agreeButton;

    private View disagreeButton;

    private WebView webView;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPageCode = "hotel_credit_agree";
        return inflater.inflate(R.layout.hotel_order_credit_agreement_fragment, container, false);
    }

    @Override
    public void onViewCreateCompleted() {
        View root = getView();
        agreeButton = root.findViewById(R.id.btn_agree);
        disagreeButton = root.findViewById(R.id.btn_disagree);
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
        webView = (WebView) root.findViewById(R.id.web);
        // The cached remark value is loaded unchanged as the page URL. The fixed id only selects
        // which remark holds it.
        String rightID = HotelCacheableDB.instance().getRemarkSpecialOfferByID(151110);
        webView.loadUrl(rightID);
    }

    @Override
    public void onBackPressed() {
        // Only a target of type HotelOrderFragmentV2 is told to hide its fill panel. With any
        // other target, or none, back does nothing here. HotelOrderActivity calls this when this
        // page is the backable fragment on top of the back stack.
        Fragment fragment = getTargetFragment();
        if(fragment instanceof HotelOrderFragmentV2){
            ((HotelOrderFragmentV2)fragment).hideFillPanel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_agree) {
            onAgreeClick();
        } else if (id == R.id.btn_disagree) {
            onDisagreeClick();
        }
    }

    private void onAgreeClick() {
        HotelOrderCreditAgreementSenderTask passportSender = new HotelOrderCreditAgreementSenderTask();
        SenderResultModel srm = HotelSegmentLoadSender.getInstance().sendSingleTask(passportSender);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
        // The request shows server errors and a progress text with a cover, and it is built not
        // cancelable, so the user waits for the answer on this page.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false).setProcessText(getString(2131296682));
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String businessTag, ResponseModel responseModel, boolean isFromCache) {
                // Success reopens the fill panel on the order page before this page closes itself.
                Fragment fragment = getTargetFragment();
                if(fragment instanceof HotelOrderFragmentV2){
                    ((HotelOrderFragmentV2)fragment).showFillPanel();
                }
                dismissSelf();
            }

            @Override
            public void bussinessFail(String businessTag, ResponseModel responseModel, boolean isFromCache) {
                // After the default failure handling, a long toast asks the user to tap agree to
                // accept the terms and to check the network settings. The page stays open for
                // another try.
                super.bussinessFail(businessTag, responseModel, isFromCache);
                HotelUtils.showToast("请点击\"同意\"接受信用住服务条款，如当前网络连接不畅，请检查您的网络设置",Toast.LENGTH_LONG);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private void onDisagreeClick() {
        // Disagree reuses the back handling, which hides the fill panel, and then closes this
        // page. Agree shows the panel instead.
        onBackPressed();
        dismissSelf();
    }

}
