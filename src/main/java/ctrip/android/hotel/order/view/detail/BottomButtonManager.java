package ctrip.android.hotel.order.view.detail;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;

/**
 * Runs the order detail buttons whose action needs a signed-in user. A click on such a button is
 * remembered (handleClick); checkLogin then hands it to the ButtonClickListener when a member is
 * signed in, and opens the login page otherwise. The buttons of the other set act without it.
 */
public class BottomButtonManager {

    /** buttons whose action needs a signed-in user */
    public final Set<Integer> needLoginViewIds = new HashSet<>(Arrays.asList(
            R.id.hotel_order_detail_modify_btn, R.id.hotel_order_detail_cancel_btn,
            R.id.btn_delay_arrive, R.id.btn_extend_order, R.id.btn_image_upload,
            R.id.prepay_button, R.id.comment_button, R.id.sign_button,
            R.id.hotel_order_detail_delete_btn, R.id.mButtonView, R.id.mRefundAccountEntrance));

    /** buttons that act without a signed-in user */
    public final Set<Integer> noLoginViewIds = new HashSet<>(Arrays.asList(
            R.id.btn_share, R.id.re_book_button, R.id.feeDetailButton,
            R.id.hotel_order_detail_information_correction_btn));

    private View rootView;
    private HotelOrderDetailCacheBean cacheBean;
    private Fragment fragment;
    private View clickedView;
    private ButtonClickListener buttonClickListener;
    private OnConfirmListener onConfirmListener;
    private boolean loginChecked;
    private boolean needLogin;

    public interface ButtonClickListener {
        void onButtonClick(View view);
    }

    public interface OnConfirmListener {
        /** result: whether a member is signed in after the login */
        void onConfirm(boolean result);
    }

    /**
     * Binds the buttons of the need-login set found under rootView: a click on one of them is
     * remembered and checked for login.
     */
    public void init(View rootView, HotelOrderDetailCacheBean cacheBean, Fragment fragment) {
        this.rootView = rootView;
        this.cacheBean = cacheBean;
        this.fragment = fragment;
        if (rootView == null) {
            return;
        }
        for (Integer id : needLoginViewIds) {
            View button = rootView.findViewById(id);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(v);
                        checkLogin();
                    }
                });
            }
        }
    }

    /** the view the manager was bound to by init, or null */
    public View getRootView() {
        return rootView;
    }

    public void setCacheBean(HotelOrderDetailCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Sets the listener of a login that has just returned, and tells it at once whether a member
     * is now signed in.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        if (listener != null) {
            listener.onConfirm(cacheBean != null && CtripLoginManager.isMemberLogin());
        }
    }

    /** remembers the clicked view, for checkLogin */
    public void handleClick(View view) {
        this.clickedView = view;
    }

    /**
     * Hands the remembered click to the ButtonClickListener when a member is signed in; opens the
     * login page otherwise.
     */
    public void checkLogin() {
        if (clickedView == null) {
            return;
        }
        if (CtripLoginManager.isMemberLogin()) {
            loginChecked = true;
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(clickedView);
            }
        } else {
            needLogin = true;
            goLogin("hotel_order_detail_login");
        }
    }

    public void setLoginChecked(boolean loginChecked) {
        this.loginChecked = loginChecked;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /** opens the login page; the login result comes back to the screen under the tag */
    public void goLogin(String tag) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, tag).creat(), fragment.getActivity());
    }
}
