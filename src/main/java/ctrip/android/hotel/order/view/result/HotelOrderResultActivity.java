/*
 * Shows the hotel order result screen. onCreate sets the layout, builds the result fragment from
 * the saved state and installs it under the fragment's own tag. The back key goes to goHome(1)
 * instead of the default handling. As dialog callback, the activity acts on the dialog tag by
 * opening a web page or sharing through ShareUtil.
 */
package ctrip.android.hotel.order.view.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.base.logical.util.ShareUtil;

/**
 * @Description: 酒店订单结果activity
 */
public class HotelOrderResultActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    private HotelOrderResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_result);
        resultFragment = HotelOrderResultFragment.newInstance(savedInstanceState);
        // The fragment is installed only when a support fragment manager is available.
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), resultFragment, resultFragment.getTagName());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns true, so the press counts as handled and the default back action
        // never runs.
        boolean result = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goHome(1);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * @Description: 对话框确定点击回调
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        // Tags are compared ignoring case, and any other tag does nothing. A null tag throws
        // NullPointerException.
        if (tag.equalsIgnoreCase("download_weixin")) {
            openWeixinPage();
        } else if (tag.equalsIgnoreCase("send_message_byweixin")) {
            shareToOfficialAccount();
        }
    }

    /**
     * @Description: 对话框取消点击回调
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("download_weixin")) {
            cancelWeixinDownload();
        } else if (tag.equalsIgnoreCase("send_message_byweixin")) {
        }
    }


    private void openWeixinPage() {
        // Any exception from parsing or from startActivity, such as no app able to view the
        // address, is caught and ignored.
        try {
            Uri weixinUri = Uri.parse("http://weixin.qq.com/m");
            Intent intent = new Intent(Intent.ACTION_VIEW, weixinUri);
            startActivity(intent);
        } catch (Exception e) {

        }

    }

    private void cancelWeixinDownload() {
    }

    private void shareToOfficialAccount() {
        ShareUtil.getInstance(this).sendInfo2OfficalAccount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its window
     * rectangle. A null or non-EditText focus gives false. Bounds are strict: with left 10, top
     * 100, width 200 and height 50, a touch at x 210 counts as outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean isOutside = false;
        if (view != null && view instanceof EditText) {
            //如果焦点在编辑框上
            int[] xy = {0, 0};
            view.getLocationInWindow(xy);
            int left = xy[0];
            int top = xy[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom) {
                isOutside = false;
            } else {
                isOutside = true;
            }
        }
        return isOutside;
    }
}
