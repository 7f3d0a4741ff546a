/*
 * Hosts the order-result screen by installing HotelOrderResultFragment and handles the dialogs
 * shown there through their flag strings. Back always sends the user home with goHome(1) and
 * consumes the key, so the default back handling never runs. A download_weixin dialog opens a
 * fixed web page in an external viewer on confirm. A send_message_byweixin dialog sends
 * information through ShareUtil. Neither negative button does any work.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.HotelOrderResultFragment;
import ctrip.base.logical.util.ShareUtil;

public class HotelOrderResultActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    private HotelOrderResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_result);
        resultFragment = HotelOrderResultFragment.newInstance(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), resultFragment, resultFragment.getTagName());

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean consumed = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            // Unlike the comment-success screen, the key is consumed here, so the superclass never
            // sees this back press.
            goHome(1);

            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @Override
    public void onPositiveBtnClick(String flag) {
        // Flags are compared ignoring case, and unknown flags do nothing.
        if (flag.equalsIgnoreCase("download_weixin")) {
            openWeixinDownload();
        } else if (flag.equalsIgnoreCase("send_message_byweixin")) {
            sendWeixinMessage();
        }
    }

    @Override
    public void onNegtiveBtnClick(String flag) {
        if (flag.equalsIgnoreCase("download_weixin")) {
            onDownloadCancel();
        } else if (flag.equalsIgnoreCase("send_message_byweixin")) {

        }
    }


    private void openWeixinDownload() {
        Uri uri = null;
        // Any exception from parsing the URI or starting the viewer, such as when no app can
        // handle the intent, is caught and dropped, so the result screen stays open.
        try {
            uri = Uri.parse("http://weixin.qq.com/m");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {

        }
    }

    private void onDownloadCancel() {

    }

    private void sendWeixinMessage() {
        // The share helper is bound to this activity as its context.
        ShareUtil.getInstance(this).sendInfo2OfficalAccount();
    }

}
