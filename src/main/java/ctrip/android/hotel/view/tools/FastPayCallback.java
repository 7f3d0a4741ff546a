package ctrip.android.hotel.view.tools;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.pay.bus.initpay.IOnPayCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The result of a fast pay started by HotelPayUtil, told to its OrderActionCallback. The request
 * code is the one given to initFastPay: 11001 the first pay, 11002 the pay again after the bind
 * card dialog. A failed first pay shows the bind card dialog (its positive button pays again with
 * 11002, its negative one is a fast pay cancel).
 */
class FastPayCallback implements IOnPayCallBack {

    private final HotelPayUtil payUtil;
    private final int requestCode;

    FastPayCallback(HotelPayUtil payUtil, int requestCode) {
        this.payUtil = payUtil;
        this.requestCode = requestCode;
    }

    @Override
    public boolean onResult(Activity activity, String result) {
        try {
            // {"resultcode": "..."}: 0 paid, 1 failed, 2 pending, -1 not paid
            JSONObject jsonObject = new JSONObject(result);
            int resultCode = Integer.parseInt(jsonObject.getString("resultcode"));
            if (resultCode == 1 && requestCode == 11001) {
                String dialogContent = "使用钱包支付功能需要绑定银行卡，\n请问是否现在绑定？";
                if (payUtil.cacheBean instanceof HotelOrderCacheBean && ((HotelOrderCacheBean) payUtil.cacheBean).isCreditSwitcherOpened) {
                    dialogContent = "使用信用住功能需绑定信用卡，请问是否现在绑定？";
                }
                payUtil.showExecuteDialog(CtripDialogType.EXCUTE, "Bind_Card", "点错了", "去绑定", dialogContent, "", false, false);
                return true;
            }
            if (resultCode == 1 && jsonObject.has("errormessage") && !StringUtil.emptyOrNull(jsonObject.getString("errormessage"))) {
                CommonUtil.showToast(jsonObject.getString("errormessage"));
            }
            OrderActionCallback listener = payUtil.payListener;
            if (listener == null) {
                return true;
            }
            if (resultCode == 0) {
                listener.onSuccess();
            } else if (resultCode == 1) {
                listener.onFail();
            } else if (resultCode == 2) {
                // the pay result is not known yet
                listener.onTimeout();
            } else {
                listener.onCancel();
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            if (payUtil.payListener != null) {
                payUtil.payListener.onError();
            }
        }
        return true;
    }
}
