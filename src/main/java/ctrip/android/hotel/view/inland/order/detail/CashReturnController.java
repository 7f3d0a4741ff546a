package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;

/**
 * Runs the order detail views whose action needs a signed-in user, such as applying for the cash
 * return. A click on one is remembered (onViewClick); performAction then hands it to the
 * SingleClickListener when a member is signed in, and opens the login page otherwise (its result
 * comes back to the screen under "hotel_order_detail_tag"). The views of jumpViewIds act without
 * it.
 */
public class CashReturnController {

    /** views whose action needs a signed-in user */
    public final Set<Integer> actionViewIds = new HashSet<>(Arrays.asList(R.id.applyCashReturnButton));

    /** views that open a page or dialog without a signed-in user */
    public final Set<Integer> jumpViewIds = new HashSet<>(Arrays.asList(
            R.id.feeDetailButton, R.id.qa_container, R.id.local_container, R.id.oversea_taxi_image));

    private Fragment fragment;
    private HotelOrderDetailCacheBean cacheBean;
    private View rootView;
    private View clickedView;
    private SingleClickListener singleClickListener;
    private DetailPageRefreshCallBack refreshCallBack;
    private JoinActivity joinActivityListener;

    /** told when the order detail page is to be loaded again */
    public interface DetailPageRefreshCallBack {
        void refresh();
    }

    /** told the page of an activity the user is to join */
    public interface JoinActivity {
        void joinActivity(String url);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setCacheBean(HotelOrderDetailCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    /** the view the controller works in */
    public void initView(View rootView) {
        this.rootView = rootView;
    }

    public void setSingleClickListener(SingleClickListener listener) {
        this.singleClickListener = listener;
    }

    public void setRefreshCallBack(DetailPageRefreshCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public void setJoinActivityListener(JoinActivity listener) {
        this.joinActivityListener = listener;
    }

    /** remembers the clicked view, for performAction */
    public void onViewClick(View view) {
        this.clickedView = view;
    }

    /**
     * Hands the remembered click to the SingleClickListener when a member is signed in; opens the
     * login page otherwise.
     */
    public void performAction() {
        if (clickedView == null) {
            return;
        }
        if (CtripLoginManager.isMemberLogin()) {
            if (singleClickListener != null) {
                singleClickListener.onSingleClick(clickedView);
            }
        } else if (fragment != null && fragment.getActivity() != null) {
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, "hotel_order_detail_tag").creat(),
                    fragment.getActivity());
        }
    }
}
