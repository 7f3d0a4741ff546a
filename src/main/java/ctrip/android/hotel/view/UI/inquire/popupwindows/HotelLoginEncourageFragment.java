/*
 * Shows a login-encourage popup whose buttons, labels and actions depend on a popup type that
 * setData copies from a PopUpInfo. setData has to run before the view is created, because
 * onViewCreated reads the stored type and dismisses at once while it is still 0. Three click
 * listeners share the stored fields. Each one ignores fast repeat taps, logs a trace event, does
 * its action (login, opening the coupon page, or nothing) and then dismisses through tryDismiss.
 * tryDismiss skips dismissal when the activity is gone or finishing.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

public class HotelLoginEncourageFragment extends CtripServiceFragment {

    private String loginSource = "#HOTEL_USER_LOGIN_ENC";
    private String jumpUrl = "";
    private String displayPicUrl = "";
    /**
     * 0 means no data has been set. Types 2 and 3 select button setups in onViewCreated, and any
     * other non-zero value leaves the two buttons unwired.
     */
    private int popupType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // When ASMUtils returns a handler for this class key and method index, the call is handed
        // to it and the body below is skipped; every method here starts the same way.
        if (ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 1) != null) {
            return (View) ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 1).accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View v = inflater.inflate(R.layout.hotel_login_encourage_layout, null, false);
        // Passing a null listener still makes the root clickable, so taps on the popup's empty
        // area are consumed rather than reaching views behind it.
        v.setOnClickListener(null);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 2) != null) {
            ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 2).accessFunc(2, new Object[]{view, savedInstanceState}, this);
            return;
        }
        if (view == null) {
            tryDismiss();
            return;
        }

        // Type 0 is the default, so reaching here without setData, or with a PopUpInfo carrying 0,
        // closes the popup immediately.
        if (popupType == 0) {
            tryDismiss();
            return;
        }

        // The close icon shares dismissClickListener, so for types 2 and 3 it logs the same trace
        // as the dismiss button.
        view.findViewById(R.id.login_encourage_close).setOnClickListener(dismissClickListener);

        TextView leftBtn = view.findViewById(R.id.login_encourage_left_btn);
        TextView rightBtn = view.findViewById(R.id.login_encourage_right_btn);
        // Type 2: the left button dismisses and the right one starts login. Type 3: the left
        // button opens the coupon page and the right one dismisses. For other types the buttons
        // keep the layout's text and get no listener.
        if (popupType == 2) {
            leftBtn.setText("以后再说");
            leftBtn.setOnClickListener(dismissClickListener);
            rightBtn.setText("立即登录");
            rightBtn.setOnClickListener(loginClickListener);
        } else if (popupType == 3) {
            leftBtn.setText("去领券");
            leftBtn.setOnClickListener(couponClickListener);
            rightBtn.setText("立即订酒店");
            rightBtn.setOnClickListener(dismissClickListener);
        }

        ImageView bgImage = view.findViewById(R.id.login_encourage_bg);
        // Loaded for every non-zero type, even when displayPicUrl is still empty.
        CtripImageLoader.getInstance().displayImage(displayPicUrl, bgImage);
    }

    public void setData(PopUpInfo popUpInfo) {
        if (ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 3) != null) {
            ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 3).accessFunc(3, new Object[]{popUpInfo}, this);
            return;
        }
        // A null argument leaves earlier values untouched, while a non-null one copies its fields
        // as they are, nulls included.
        if (popUpInfo == null) {
            return;
        }
        jumpUrl = popUpInfo.jumpUrl;
        popupType = popUpInfo.popupType;
        displayPicUrl = popUpInfo.displayPicUrl;
    }

    private void tryDismiss() {
        if (ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 4) != null) {
            ASMUtils.getInterface("9d6780774bf8478c8613ac3e8e1ea23c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // dismissSelf is only reached while the host activity exists and is not finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissSelf();
    }

    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("e8cd808e3a7927df13d6165d5c9aeb44", 1) != null) {
                ASMUtils.getInterface("e8cd808e3a7927df13d6165d5c9aeb44", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // Drops a tap that CheckDoubleClick reports as a fast repeat, so a double tap does not
            // run the action twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // Which trace is logged follows the popup type, not which button was tapped; other
            // types log nothing.
            if (popupType == 2) {
                UBTLogUtil.logDevTrace("c_htl_c_app_inquire_later_click", null);
            } else if (popupType == 3) {
                UBTLogUtil.logDevTrace("c_htl_c_app_inquire_booking_click", null);
            }

            tryDismiss();
        }
    };

    private final View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("a127f82fb3a1ffe69e7c4dbe04718704", 1) != null) {
                ASMUtils.getInterface("a127f82fb3a1ffe69e7c4dbe04718704", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            UBTLogUtil.logDevTrace("c_htl_c_app_inquire_coupon_click", null);

            // The page opens only with a live activity and a non-empty jumpUrl, but the popup is
            // dismissed either way.
            if (getActivity() != null && !StringUtil.isEmpty(jumpUrl)) {
                HotelUtils.goHotelH5Page(getActivity(), jumpUrl);
            }
            tryDismiss();
        }
    };

    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("9383ddaa01cd1614ee8021c4e237c687", 1) != null) {
                ASMUtils.getInterface("9383ddaa01cd1614ee8021c4e237c687", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            UBTLogUtil.logDevTrace("c_htl_c_app_inquire_login_click", null);

            // Login is started with the host activity and loginSource, and the popup closes right
            // after without waiting for a login result.
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(
                            1, loginSource).creat(),
                    getActivity());
            tryDismiss();
        }
    };
}
