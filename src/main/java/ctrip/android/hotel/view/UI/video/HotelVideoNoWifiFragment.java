package ctrip.android.hotel.view.UI.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The panel over the video when it cannot start by itself: off Wi-Fi ("wifi_not_available"), with
 * no network ("net_not_available") or after a player error ("media_player_error"). Its button
 * closes the panel and hands the status back to the page.
 */
public class HotelVideoNoWifiFragment extends Fragment {

    private static final String KEY_ERROR_STATUS = "error_status";
    private static final String KEY_SELLER_TEXT = "seller_text";

    /**
     * Told which status the panel was closed for.
     */
    public interface StartPlayVideoCallBack {
        void onStartPlayVideo(String param);
    }

    private StartPlayVideoCallBack startPlayVideoCallBack;

    /**
     * @param errorStatus the reason the video did not start
     * @param sellerText  the video's size and title, "size|title"; the size is shown off Wi-Fi
     */
    public static HotelVideoNoWifiFragment newInstance(String errorStatus, String sellerText) {
        HotelVideoNoWifiFragment fragment = new HotelVideoNoWifiFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ERROR_STATUS, errorStatus);
        args.putString(KEY_SELLER_TEXT, sellerText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStartPlayVideoCallBack(StartPlayVideoCallBack callBack) {
        this.startPlayVideoCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        final String errorStatus = args != null ? args.getString(KEY_ERROR_STATUS, "") : "";
        String sellerText = args != null ? args.getString(KEY_SELLER_TEXT, "") : "";

        String tip;
        String buttonText;
        if ("wifi_not_available".equals(errorStatus)) {
            String size = StringUtil.emptyOrNull(sellerText) ? "" : sellerText.split("\\|")[0];
            tip = "当前非WiFi网络，播放将消耗流量" + (StringUtil.emptyOrNull(size) ? "" : " " + size);
            buttonText = "继续播放";
        } else if ("net_not_available".equals(errorStatus)) {
            tip = "网络不可用，请检查网络设置";
            buttonText = "刷新";
        } else {
            tip = "视频播放失败";
            buttonText = "关闭";
        }

        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.parseColor("#99000000"));
        layout.setClickable(true);

        TextView tipView = new TextView(inflater.getContext());
        tipView.setText(tip);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(14);
        tipView.setGravity(Gravity.CENTER);
        layout.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView button = new TextView(inflater.getContext());
        button.setText(buttonText);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        int padH = DeviceInfoUtil.getPixelFromDip(20);
        int padV = DeviceInfoUtil.getPixelFromDip(6);
        button.setPadding(padH, padV, padH, padV);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = DeviceInfoUtil.getPixelFromDip(15);
        layout.addView(button, buttonParams);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel goes first, so a page that shows it again finds none left.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStackImmediate();
                }
                if (startPlayVideoCallBack != null) {
                    startPlayVideoCallBack.onStartPlayVideo(errorStatus);
                }
            }
        });
        return layout;
    }
}
