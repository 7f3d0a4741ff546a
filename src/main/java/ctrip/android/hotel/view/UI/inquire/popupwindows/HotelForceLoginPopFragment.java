/*
 * Shows a full-screen login prompt over the host activity, using an image URL handed in through
 * setData before the view is built. Tapping the image logs a click trace, opens login for the host
 * activity and then dismisses. The close button posts a CtripLoginEvent built from false, 0 and an
 * empty string, then dismisses. Both taps are dropped when CheckDoubleClick reports a fast repeat.
 * When the fragment is destroyed inside a HotelInquireActivity it calls onPopupDismissed, so the
 * page learns the popup is gone. Every method first asks ASMUtils for a dispatcher and, if one
 * exists, passes the call to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.insertModule.Module;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.util.CheckDoubleClick;

public class HotelForceLoginPopFragment extends CtripServiceFragment {

    //弹窗图片链接
    private String popupPicUrl = "";

    //关闭按钮点击
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("fd20a7f3d5398421934e81feccb1fdeb", 1) != null) {
                ASMUtils.getInterface("fd20a7f3d5398421934e81feccb1fdeb", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // Subscribers waiting on login events get an event even though the user closed the
            // prompt instead of logging in.
            CtripEventBus.post(new CtripLoginManager.CtripLoginEvent(false, 0, ""));
            dismissSafely();
        }
    };

    //点击展开登录
    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("420fc793751ff63c4641b5bf12e69789", 1) != null) {
                ASMUtils.getInterface("420fc793751ff63c4641b5bf12e69789", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            HotelActionLogUtil.logTrace("htl_c_app_popup_login_click", null);
            // Dismissal follows right after login is opened, so this fragment neither waits for
            // nor observes the login result.
            CtripLoginManager.goLogin(
                    new CtripLoginModel.LoginModelBuilder(1, Module.Constants.LOGIN_SOURCE).creat(),
                    HotelForceLoginPopFragment.this.getActivity()
            );
            dismissSafely();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 1) != null) {
            return (View) ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 1)
                    .accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View view = inflater.inflate(R.layout.hotel_force_login_layout, null, false);
        // On Android, setting even a null click listener marks the root clickable, so taps on
        // blank areas are consumed here and do not reach the page underneath.
        view.setOnClickListener(null);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        if (ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 2) != null) {
            ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 2).accessFunc(2, new Object[]{view, savedInstanceState}, this);
            return;
        }
        // With no view there is nothing to bind the listeners or the image to, so the popup closes
        // itself instead of staying up empty.
        if (null == view) {
            dismissSafely();
            return;
        }
        view.findViewById(R.id.login_encourage_close).setOnClickListener(closeClickListener);
        ImageView contentIv = view.findViewById(R.id.login_encourage_bg);
        CtripImageLoader.getInstance().displayImage(popupPicUrl, contentIv);
        contentIv.setOnClickListener(loginClickListener);

    }

    @Override
    public void onDestroy() {

        if (ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 3) != null) {
            ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Only a HotelInquireActivity host is notified; any other host, or a detached fragment
        // with no activity, falls straight through to super.onDestroy.
        FragmentActivity activity = getActivity();
        if (null != activity && activity instanceof HotelInquireActivity) {
            ((HotelInquireActivity) activity).onPopupDismissed();
        }
        super.onDestroy();
    }

    public void setData(PopUpInfo info) {

        if (ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 4) != null) {
            ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 4).accessFunc(4, new Object[]{info}, this);
            return;
        }
        // A null info leaves the previously stored URL in place rather than clearing it.
        if (null == info) {
            return;
        }
        this.popupPicUrl = info.displayPicUrl;
    }

    private void dismissSafely() {

        if (ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 5) != null) {
            ASMUtils.getInterface("0bac333adc9d48be48244d5ad9554d20", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // dismissSelf runs only while an activity is attached and not finishing; otherwise the
        // call does nothing, which covers taps that arrive while the page is closing.
        if (null != getActivity() && !getActivity().isFinishing()) {
            dismissSelf();
        }
    }

}
