/*
 * Shows an order's status panel: loadStatus makes the root view visible, clears old content, shows
 * a spinner and sends a status request for the order id, handing over the two model lists that
 * serverCallback later reads. On success the top bar of status items is rebuilt and faded in item
 * by item (overseas orders skip the bar), and the list adapter receives the information entries
 * and animates them. The oversea flag is packed into the arguments by newInstance but is only read
 * in onAnimationFinished, so it stays false until that runs. The close button asks the hosting
 * order detail activity to close the panel.
 */
package ctrip.android.hotel.view.inland.order.detail.status;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.view.inland.fragment.HotelBaseFragment;
import ctrip.android.hotel.order.view.detail.status.HotelOrderStatusAdapter;
import ctrip.android.hotel.order.view.detail.status.HotelOrderStatusListView;
import ctrip.android.hotel.view.inland.order.detail.HotelOrderDetailActivityV2;
import com.nineoldandroids.view.ViewHelper;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：订单状态展示面板的Fragment
 */
public class HotelOrderStatusFragment extends HotelBaseFragment implements ValueAnimator.AnimatorUpdateListener, View.OnClickListener {

    /**
     * Key under which the pending request token is stored in loadStatus and cleared in onDestroy.
     */
    private static final String TAG = HotelOrderStatusFragment.class.getSimpleName();
    private View rootView;
    LinearLayout statusBarLayout;
    HotelOrderStatusListView statusListView;
    HotelOrderStatusAdapter adapter;
    View loadingView;
    private View closeButton;
    boolean isOversea;

    /**
     * Shared with the sender in loadStatus and read back by serverCallback; whether both are empty
     * also decides if loadStatus sends a new request.
     */
    List<HotelOrderStatusInformation> informationModels = new ArrayList<>();
    private List<OperateStatusBar> statusBarModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_status_fragment, container, false);
        statusBarLayout = (LinearLayout) rootView.findViewById(R.id.order_status_bar_layout);
        loadingView = rootView.findViewById(R.id.loading_pb);
        closeButton = rootView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

        statusListView = (HotelOrderStatusListView) rootView.findViewById(R.id.order_status_list);
        statusListView.setDividerHeight(0);
        adapter = new HotelOrderStatusAdapter(getActivity());
        statusListView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onAnimationFinished() {
        Bundle args = getArguments();
        if(args != null) {
            isOversea = args.getBoolean("param_key_is_oversea");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replaces the token stored under TAG with null when the fragment is destroyed.
        putRequestToken(TAG, null);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity instanceof HotelOrderDetailActivityV2) {
            ((HotelOrderDetailActivityV2) activity).closeStatusPanel();
        }
    }

    public static HotelOrderStatusFragment newInstance(boolean isOversea) {
        HotelOrderStatusFragment fragment = new HotelOrderStatusFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_key_is_oversea", isOversea);
        fragment.setArguments(args);
        return fragment;
    }

    public void hide() {
        // Uses INVISIBLE, so the next loadStatus sees a non-visible root and requests again even
        // if data is already held.
        rootView.setVisibility(View.INVISIBLE);
    }

    public void loadStatus(long orderId) {
        // Requests only when the panel is hidden or nothing has been loaded yet; a call while
        // visible with data keeps the current content and sends nothing.
        if (rootView.getVisibility() != View.VISIBLE || (informationModels.isEmpty() && statusBarModels.isEmpty())) {

            rootView.setVisibility(View.VISIBLE);
            // Old bar items and list data are cleared first so content from an earlier load is not
            // shown under the spinner.
            statusBarLayout.removeAllViews();
            statusListView.setVisibility(View.INVISIBLE);
            adapter.setData(null);

            loadingView.setVisibility(View.VISIBLE);
            SenderResultModel resultModel = HotelOrderDetailSender.getInstance().sendGetOrderStatusDetail(orderId, informationModels, statusBarModels);
            // The token is stored under TAG before the call goes out, tying this request to the
            // fragment.
            putRequestToken(TAG, resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.addServerInterface(serverCallback);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    final void refreshStatusBar() {
        statusBarLayout.removeAllViews();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        int itemNum = statusBarModels.size();
        // With no bar models the bar is taken out of layout and no animation runs.
        if (itemNum == 0) {
            statusBarLayout.setVisibility(View.GONE);
        } else {
            statusBarLayout.setVisibility(View.VISIBLE);
            OperateStatusBar itemModel;
            CtripTextView itemView;
            for (int i = 0; i < itemNum; i++) {
                itemModel = statusBarModels.get(i);
                itemView = (CtripTextView) inflater.inflate(R.layout.order_status_bar_item_layout, statusBarLayout, false);
                itemView.setText(itemModel.statusCode);
                if (!itemModel.enable) {
                    ViewHelper.setAlpha(itemView, 0.3f);
                    // The tag carries the target alpha for a disabled item; onAnimationUpdate
                    // reads it back as a boxed Float and fades the item to 0.3 instead of 1.
                    itemView.setTag(0.3f);
                }
                // Only the first item loses its compound drawable and its padding; every later
                // item keeps them.
                if (i == 0) {
                    itemView.setCompoundDrawable(null);
                    itemView.setCompoundDrawablePadding(0);
                }
                statusBarLayout.addView(itemView);
            }

            startStatusAnimation();
        }

    }

    private void startStatusAnimation() {
        // Every item starts fully transparent so the fade begins from zero instead of flashing the
        // inflated alpha or the 0.3 set above.
        resetStatusItemAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.addUpdateListener(this);
        animator.start();
    }

    private void resetStatusItemAlpha() {
        int itemNum = statusBarLayout.getChildCount();
        for (int i = 0; i <= itemNum - 1; i++) {
            View itemView = statusBarLayout.getChildAt(i);
            itemView.setAlpha(0.0f);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        int itemNum = statusBarLayout.getChildCount();
        // 各状态项依次淡入，每项的淡入过程占两个间隔
        float alphaInterval = 1.0f / (itemNum + 1);
        float durationFraction = alphaInterval * 2;
        float totalAlpha;
        float alpha;
        float startFraction;
        for (int i = 0; i < itemNum; i++) {
            View itemView = statusBarLayout.getChildAt(i);
            Object tag = itemView.getTag();
            if (tag == null) {
                totalAlpha = 1f;
            } else {
                totalAlpha = (float) tag;
            }
            startFraction = i * alphaInterval;
            // Each item fades linearly from its start fraction over two intervals and is clamped
            // to 0..target; with 3 items the interval is 0.25, so item 0 fades over progress 0 to
            // 0.5 and item 2 over 0.5 to 1.0, ending exactly when the animation does. A disabled
            // item reaches 0.3 on the same schedule.
            alpha = (progress - startFraction) * totalAlpha / durationFraction;
            itemView.setAlpha(Math.max(0, Math.min(totalAlpha, alpha)));
        }
    }

    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String url, ResponseModel responseModel, boolean isCache) {
            // Overseas orders hide the bar entirely instead of building it.
            if (!isOversea) {
                refreshStatusBar();
            } else {
                statusBarLayout.setVisibility(View.GONE);
            }
            statusListView.setVisibility(View.VISIBLE);
            // With no information entries the list keeps the null data set in loadStatus and no
            // item animation runs.
            if (!informationModels.isEmpty()) {
                adapter.setData(informationModels);
                statusListView.startItemAnimation();
            }
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void bussinessFail(String url, ResponseModel responseModel, boolean isCache) {
            // Only the spinner is hidden, so the bar and list stay as loadStatus left them:
            // cleared, with the list invisible.
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void bussinessCancel(String url, ResponseModel responseModel) {
            loadingView.setVisibility(View.GONE);
        }

    };
}
