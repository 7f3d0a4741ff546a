/*
 * Handles the insurance switch on the order page. Turning it on marks insurance in the expense
 * model and sends a price check through the sender that matches the fragment's hotel type. When
 * the answer arrives, InsuranceSenderCallback refreshes the page or undoes the choice. Turning it
 * off clears the flag and refreshes at once. Either way the click is recorded when the cache bean
 * is a HotelOrderCacheBean, and an action code is logged.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.sender.overseas.OverseasHotelOrderSender;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.SenderResultModel;

class InsuranceSwitchListener implements OnCheckedChangeListener {
    final HotelOrderFragmentV2 fragment;

    InsuranceSwitchListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only the HotelOrderCacheBean subtype carries isClickedInsurance, so other cache beans
        // skip this mark.
        if(fragment.orderCacheBean instanceof HotelOrderCacheBean)
            ((HotelOrderCacheBean)fragment.orderCacheBean).isClickedInsurance = true;
        if(isChecked)
        {
            CtripActionLogUtil.logCode("c_insurance_open");
            // Set before the request, so the cache bean handed to the sender already has insurance
            // on. InsuranceSenderCallback resets it if the check fails.
            fragment.orderCacheBean.listOfExpensesModel.hasInsurances = true;
            SenderResultModel senderResultModel;
            // INLAND and MODIFY each have their own sender; every other hotel type uses the
            // overseas sender.
            if(fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND)
                senderResultModel = HotelOrderSender.getInstance().sendInsurancePriceCheck(fragment.orderCacheBean);
            else{
	            if (fragment.hotelType == HotelOrderFragmentV2.HotelType.MODIFY) {
	                senderResultModel = HotelOrderModifySender.getInstance()
	                        .sendInsurancePriceCheck(fragment.orderCacheBean);
	            } else {
	                senderResultModel = OverseasHotelOrderSender.getInstance()
	                        .sendInsurancePriceCheck(fragment.orderCacheBean);
	            }}
            // The request can be cancelled by the user. It shows a covered progress view whose
            // text comes from a string resource, and it shows server errors itself.
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText(fragment.getString(2131296678)).setbShowCover(true).create();
            exchangeModel.addServerInterface(new InsuranceSenderCallback(this));
            // No refresh here: the page is refreshed from InsuranceSenderCallback once the answer
            // comes back.
            CtripServerManager.getTargetNow(exchangeModel, fragment, (CtripBaseActivityV2)fragment.getActivity());
            return;
        }
        CtripActionLogUtil.logCode("c_insurance_close");
        fragment.orderCacheBean.listOfExpensesModel.hasInsurances = false;
        fragment.refreshAfterOptionChange();
    }
}
