package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;

/**
 * The quick member registration panel of the order detail page: it is shown only to a paid
 * non-member, opened from the order pages, whose user id is not yet registered.
 */
public class HotelQuickRegisterController {

    private Fragment fragment;
    private View registerView;

    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** the panel's view; hidden until bindData has checked whether registration applies */
    public void initView(View view) {
        registerView = view;
        if (registerView != null) {
            registerView.setVisibility(View.GONE);
        }
    }

    public void bindData(HotelOrderDetailCacheBean cacheBean) {
        if (registerView == null || cacheBean == null || fragment == null || fragment.getActivity() == null) {
            return;
        }
        boolean isNeedRegister = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin
                && !SessionCache.getInstance().getIsUseridRegisted();
        registerView.setVisibility(cacheBean.isAlreadyPay && cacheBean.isFromOrderInfo && isNeedRegister ? View.VISIBLE : View.GONE);
    }
}
