/*
 * Receives the reply to the credit agreement request that HotelCreditAgreementFragment sends. On
 * success it asks the fragment's target to show its fill panel, if that target is a
 * HotelOrderFragmentV2, and then dismisses the agreement fragment. On failure it keeps the base
 * failure handling and adds a toast.
 */
package ctrip.android.hotel.view.inland.order.fill;

import androidx.fragment.app.Fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.ResponseModel;

class CreditAgreementServerCallback extends CtripServerInterfaceNormal
{
    /**
     * This is the fragment that sent the request. Its target fragment is read when the reply
     * arrives, not when the callback is built.
     */
    final HotelCreditAgreementFragment fragment;

    CreditAgreementServerCallback(HotelCreditAgreementFragment creditAgreementFragment)
    {
        fragment = creditAgreementFragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
        Fragment targetFragment = fragment.getTargetFragment();
        if (targetFragment instanceof HotelOrderFragmentV2)
        {
            HotelOrderFragmentV2 hotelOrderFragmentV2 = (HotelOrderFragmentV2) targetFragment;
            hotelOrderFragmentV2.showFillPanel();
        }
        // Dismissal runs even when the target is null or of another type, so the agreement
        // fragment closes on every success.
        fragment.dismissFragment();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache)
    {
        // Base failure handling runs before the toast. Nothing here dismisses the fragment, so the
        // agree and disagree buttons remain available after a failure.
        super.bussinessFail(tag, responseModel, isCache);
        HotelUtils.showToast("\u8BF7\u70B9\u51FB\"\u540C\u610F\"\u63A5\u53D7\u4FE1\u7528\u4F4F\u670D\u52A1\u6761\u6B3E\uFF0C\u5982\u5F53\u524D\u7F51\u7EDC\u8FDE\u63A5\u4E0D\u7545\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8BBE\u7F6E", 1);
    }
}
