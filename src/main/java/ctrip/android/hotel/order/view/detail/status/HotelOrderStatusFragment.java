/*
 * Loads and shows one order's status history. instance() stores the order id and an oversea flag
 * as arguments, and onViewCreated reads them back, wires the list adapter and sends the status
 * request at once. The request is handed the two member lists, and the success callback later
 * reads those same list objects to build the status bar and the list rows. The loading view is
 * shown while the request runs and hidden on success, failure or cancel. A click on the root view
 * dismisses the fragment.
 */
package ctrip.android.hotel.order.view.detail.status;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.view.UI.base.HotelBaseFragment;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderStatusFragment extends HotelBaseFragment
        implements ValueAnimator.AnimatorUpdateListener, View.OnClickListener{

    /**
     * Session tag used both when sending the request and when cancelling sessions in onDestroy.
     */
    private static final String TAG = HotelOrderStatusFragment.class.getSimpleName();

    private HotelOrderStatusAdapter adapter;

    private View loadingView;
    private ValueAnimator animator;
    private LinearLayout statusBarLayout;
    private HotelOrderStatusListView statusListView;

    private boolean isOversea;
    /**
     * Passed by reference to the sender and read again in serverCallback, so these lists must
     * never be reassigned or the callback would read different objects.
     */
    private List<HotelOrderStatusInformation> informationModels = new ArrayList<>();
    private List<OperateStatusBar> statusBarModels = new ArrayList<>();

    /**
     * The argument keys written here must match the ones read in onViewCreated.
     */
    public static HotelOrderStatusFragment instance(long orderId, boolean isOversea) {
        HotelOrderStatusFragment hotelOrderStatusFragment = new HotelOrderStatusFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("order_id", orderId);
        arguments.putBoolean("param_key_is_oversea", isOversea);

        hotelOrderStatusFragment.setArguments(arguments);
        return hotelOrderStatusFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_order_status_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must have been set, as instance() does, or the getLong call below throws on
        // null.
        final Bundle arguments = getArguments();
        final long orderId = arguments.getLong("order_id");
        isOversea = arguments.getBoolean("param_key_is_oversea");

        statusBarLayout = (LinearLayout) view.findViewById(R.id.order_status_bar_layout);

        statusListView = (HotelOrderStatusListView) view.findViewById(R.id.order_status_list);
        statusListView.setDividerHeight(0);

        adapter = new HotelOrderStatusAdapter(getActivity());
        statusListView.setAdapter(adapter);

        loadingView = view.findViewById(R.id.layout_hotel_loading_view);
        // Taps on the root layout reach onClick and close the fragment.
        view.setOnClickListener(this);

        // Rows are display-only: the list takes no taps.
        statusListView.setEnabled(false);
        statusListView.setClickable(false);
        requestOrderStatus(orderId);
    }

    @Override
    public void onViewCreateCompleted() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes a null token here, whereas requestOrderStatus passes the new request's token.
        cancelOtherSession(TAG, null);

        // Stops any running fade so onAnimationUpdate does not touch views after destroy.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        dismissSelf();
    }

    private void requestOrderStatus(long orderId) {
        loadingView.setVisibility(View.VISIBLE);

        SenderResultModel request = CashbackSender.getInstance().sendOrderStatus(orderId, informationModels, statusBarModels);
        cancelOtherSession(TAG, request.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder model
                = new CtripBussinessExchangeModel.BussinessSendModelBuilder(request);
        model.addServerInterface(serverCallback);
        // The host activity must be a CtripBaseActivityV2, or this cast throws ClassCastException.
        CtripServerManager.getTargetNow(model.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Builds one text item per status-bar model, greying disabled ones and giving them a gray
     * arrow, and hides the bar when there are none; items are appended to whatever the layout
     * already holds.
     */
    private void addStatusBarItems() {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final int count = statusBarModels.size();
        if (count == 0) {
            statusBarLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < count; i++) {
                final OperateStatusBar statusBarModel = statusBarModels.get(i);

                CtripTextView itemView = (CtripTextView) inflater.inflate(R.layout.order_status_bar_item_layout, statusBarLayout, false);
                itemView.setText(statusBarModel.statusCode);
                if (!statusBarModel.enable) {
                    itemView.setTextColor(0xFF808080);
                    itemView.setCompoundDrawable(getResources().getDrawable(R.drawable.arrow_gray),
                            2, DeviceInfoUtil.getPixelFromDip(4.0f), DeviceInfoUtil.getPixelFromDip(8.0f));
                }
                // The last item has every compound drawable cleared, even a gray arrow set just
                // above, so no arrow trails the final step.
                if (i == (count - 1)) {
                    itemView.setCompoundDrawables(null, null, null, null);
                    itemView.setCompoundDrawablePadding(0);
                }
                statusBarLayout.addView(itemView);
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        final int count = statusBarLayout.getChildCount();
        // Each child fades in over a window two slots wide, starting one slot after the previous
        // child; with 3 children a slot is 0.25, so child 0 fades over fractions 0 to 0.5 and
        // child 2 over 0.5 to 1.0.
        float duration = 1.0f / (count + 1);
        for (int i = 0; i < count; i++) {
            View child = statusBarLayout.getChildAt(i);
            // Clamping keeps alpha at 0 before a child's window and at 1 after it.
            float alpha = Math.max(0.0f, Math.min(1.0f, (fraction - duration * i) / (2.0f * duration)));
            child.setAlpha(alpha);
        }
    }

    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        public void bussinessCancel(String exchangeTag, ResponseModel responseModel) {
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void bussinessFail(String exchangeTag, ResponseModel responseModel, boolean isFailFast) {
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void bussinessSuccess(String exchangeTag, ResponseModel responseModel, boolean isSignal) {
            // The response can arrive after the fragment has detached; without an activity,
            // inflating items and reading resources would fail.
            if (getActivity() == null) {
                return;
            }
            // Oversea orders never show the status bar, whatever the response contains.
            if (!isOversea) {
                addStatusBarItems();
            } else {
                statusBarLayout.setVisibility(View.GONE);
            }
            // An empty result leaves the adapter as it was.
            if (!informationModels.isEmpty()) {
                adapter.setData(informationModels);
            }
            loadingView.setVisibility(View.GONE);
        }

    };

}
