/*
 * Turns a hotel-list scenario that carries coupons into three surfaces: a coupon fragment for
 * category 1 coupons, a popup window for category 2 coupons in state 1, and an inline row whose
 * adapter lets the user claim coupons by strategy id and category. onDataChanged filters the
 * scenario's coupon list and passes it to showCouponFragment and showCouponPopup. These share
 * state with the rest of the class through cacheBean: the title, the description, the filtered
 * list, and the strategy id and category that the fragment writes back. handleIntent depends on
 * those last two being nonzero and on the fragment tagged "NewClientCoupon" still being attached.
 * Every method first asks ASMUtils.getInterface for its key and index; when that returns an
 * object, the call goes to accessFunc and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper;
import ctrip.android.hotel.view.UI.list.adapter.HotelScenarioAdapter;
import ctrip.android.hotel.view.UI.list.coupon.CouponPopupWindow;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScenarioAdapterListener so that the row adapter built in CouponCenterHolder.bindData
 * can call receiveCoupon on this module when a coupon in the row is claimed.
 */
public class CouponCenterModule extends InsertViewHolder implements HotelScenarioAdapter.ScenarioAdapterListener {
    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 1) != null) {
            return (boolean) ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 1).accessFunc(1, new Object[]{model}, this);
        }

        // A null model means there is nothing to show, so the row is reported unavailable instead
        // of failing.
        if (model == null) {
            return false;
        }

        return model.isShow;
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 2) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 2).accessFunc(2, new Object[]{model}, this);
            return;
        }

        // isShow is cleared before any check, so on every path through this method isAvailable
        // then returns false for this model unless something else sets the flag again.
        model.isShow = false;
        HotelScenarioModel dataModel = model.scenarioModel;
        // showCouponFragment reads viewModel.title and desc and writes into cacheBean, so both
        // must exist; an empty coupon list leaves nothing for either surface to show.
        if (dataModel == null
                || dataModel.hotelCouponList == null
                || dataModel.hotelCouponList.isEmpty()
                || cacheBean == null
                || dataModel.viewModel == null) {
            return;
        }

        // Both calls filter the same list by category. For example, with [category 1, category 2
        // state 1, category 2 state 0, null], the fragment gets the first coupon, the popup gets
        // the second, and the rest are dropped.
        showCouponFragment(model);
        showCouponPopup(dataModel);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 3) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 3).accessFunc(3, new Object[]{intent}, this);
            return;
        }

        // A zero strategy id or category means CouponInfoHolder has not recorded a coupon choice
        // yet, so there is nothing to pick up.
        if (cacheBean == null || cacheBean.currentStrategyId == 0 || cacheBean.couponCategory == 0) {
            return;
        }

        // Looks up the fragment by the same tag that showCouponFragment uses when it adds the
        // fragment; if the fragment was popped or never added, the intent is ignored.
        Fragment fragment = ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag("NewClientCoupon");
        if (!(fragment instanceof HotelNewClientCouponFragment)) {
            return;
        }
        ((HotelNewClientCouponFragment) fragment).pickupCoupon();
    }

    /**
     * Builds a receive request for one coupon strategy and category, then sends it over SOTP.
     * Success and failure both end the same way: the list callback is run, and the wrapper's
     * result message is toasted if it is non-empty.
     */
    public void sendReceiveRequest(int strategyId, int category) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 4) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 4).accessFunc(4, new Object[]{strategyId,category}, this);
            return;
        }

        // Declared final so that the anonymous callback below can reach the same wrapper to parse
        // the response and read its message.
        final HotelGeneralCouponReceiveRequestWrapper receiveRequest =
                new HotelGeneralCouponReceiveRequestWrapper(strategyId);
        receiveRequest.setCouponCategory(category);
        HotelServiceUICallBack receiveCallBack = new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 1) != null) {
                    ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 2) != null) {
                    ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                    return;
                }

                // The response bean has to be passed to the wrapper before fetchResultMessage is
                // read below, because the message is read from the wrapper.
                if (hotelSOTPResult != null && hotelSOTPResult.responseEntity != null) {
                    receiveRequest.handle(hotelSOTPResult.responseEntity.getResponseBean());
                }
                // The list callback runs whether or not a response entity came back, so the page
                // is notified even when parsing was skipped.
                if (fragmentCallback != null) {
                    fragmentCallback.onFilterApplied(null, null, "");
                }
                if (receiveRequest != null && !StringUtil.emptyOrNull(receiveRequest.fetchResultMessage())) {
                    HotelUtils.showToast(receiveRequest.fetchResultMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 3) != null) {
                    ASMUtils.getInterface("f39c77f205dcfdfd1a58f9179d6fe442", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                    return;
                }

                // The failure path mirrors the success path but parses the response with
                // handleFail, so the toast shows the failure message the wrapper extracts.
                if (hotelSOTPResult != null && hotelSOTPResult.responseEntity != null) {
                    receiveRequest.handleFail(hotelSOTPResult.responseEntity.getResponseBean());
                }
                if (fragmentCallback != null) {
                    fragmentCallback.onFilterApplied(null, null, "");
                }
                if (receiveRequest != null && !StringUtil.emptyOrNull(receiveRequest.fetchResultMessage())) {
                    HotelUtils.showToast(receiveRequest.fetchResultMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        };

        // The request is sent with the hosting activity alongside the callback.
        HotelClientCommunicationUtils.requestSOTPRequest(receiveRequest.buildRequest(), receiveCallBack, activity);

    }

    /**
     * Called by HotelScenarioAdapter through the listener set in bindData; all the work happens in
     * sendReceiveRequest.
     */
    @Override
    public void receiveCoupon(int strategyId, int category) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 5) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 5).accessFunc(5, new Object[]{strategyId,category}, this);
            return;
        }

        sendReceiveRequest(strategyId, category);
    }

    @Override
    protected InsertViewHolder.InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 6) != null) {
            return (InsertViewHolder.InsertItemHolder) ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 6).accessFunc(6, new Object[0], this);
        }

        // The layout is inflated with no parent and not attached, so the row root is not added to
        // any view group here.
        View view = layoutInflater.inflate(R.layout.hotel_receive_coupon_center_layout, null, false);
        CouponCenterHolder couponCenterHolder = new CouponCenterHolder();
        couponCenterHolder.bindView(view);
        return couponCenterHolder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 7) != null) {
            return (String) ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 7).accessFunc(7, new Object[0], this);
        }

        // Returns the same string as CouponCenterHolder.getKey, so the module's type key and its
        // holder's key always match.
        return CouponCenterHolder.class.getName();
    }

    /**
     * Builds one styled line: the title plus a trailing space in the 14 style, followed by the
     * details in the 10 style. For example, title "New" and details "Save" give "New Save", with
     * spans over 0–4 and 4–8.
     */
    private void setCouponHeader(TextView textView, String title, String details) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 8) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 8).accessFunc(8, new Object[]{textView,title,details}, this);
            return;
        }

        if (textView == null || textView.getContext() == null) {
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int length = 0;
        if (!StringUtil.emptyOrNull(title)) {
            stringBuilder.append(title);
            stringBuilder.append(" ");
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the title style,
            // while the details appended at its end do not.
            stringBuilder.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.hotel_text_14_ffffff), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            length = stringBuilder.length();
        }
        if (!StringUtil.emptyOrNull(details)) {
            stringBuilder.append(details);
            // When the title is empty, length stays 0, so the details span starts at the beginning
            // of the text.
            stringBuilder.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.hotel_text_10_bcffffff), length, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // With both parts empty the builder is empty and the header is hidden rather than left as
        // a blank line.
        textView.setVisibility(stringBuilder.length() == 0 ? View.GONE : View.VISIBLE);
        textView.setText(stringBuilder);
    }

    /**
     * Copies the header text and the category 1 coupons into cacheBean, then adds the coupon
     * fragment unless one tagged "NewClientCoupon" already exists. The fragment reports the chosen
     * strategy id and category back into cacheBean.
     */
    private void showCouponFragment(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 9) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 9).accessFunc(9, new Object[]{model}, this);
            return;
        }

        cacheBean.couponTitle = model.scenarioModel.viewModel.title;
        cacheBean.couponDescription = model.scenarioModel.viewModel.desc;
        // Clearing first means repeated data changes replace the list instead of adding to it.
        cacheBean.hotelCouponList.clear();
        for (HotelCouponEntity coupon: model.scenarioModel.hotelCouponList) {
            if (coupon == null || coupon.couponCategory != 1) {
                continue;
            }
            cacheBean.hotelCouponList.add(coupon);
        }

        // With no category 1 coupons, no fragment is shown, but the title and description above
        // have already been overwritten and will be used by bindData.
        if (cacheBean.hotelCouponList.isEmpty()) {
            return;
        }

        FragmentManager manager = ((FragmentActivity)activity).getSupportFragmentManager();
        // Prevents a second coupon fragment from being stacked when data changes again while one
        // is open.
        if (manager.findFragmentByTag("NewClientCoupon") != null) {
            return;
        }

        HotelNewClientCouponFragment newClientFragment = HotelNewClientCouponFragment.instance("form_list");
        newClientFragment.setCouponData(cacheBean.hotelCouponList);
        newClientFragment.setRefreshPageHandler(new HotelNewClientCouponFragment.CouponFragmentListener() {
            @Override
            public void onFragmentClose() {
                if (ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 1) != null) {
                    ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                // Closing the fragment makes the same onFilterApplied(null, null, "") call used
                // after a coupon request finishes.
                fragmentCallback.onFilterApplied(null, null, "");
            }

            @Override
            public void onCouponSuccess(String couponTag) {
                if (ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 2) != null) {
                    ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 2).accessFunc(2, new Object[]{couponTag}, this);
                    return;
                }

                HotelUtils.showToast(couponTag, Toast.LENGTH_SHORT, Gravity.CENTER);

            }

            @Override
            public void onPickupCoupon(HotelCouponEntity couponEntity) {
                if (ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 3) != null) {
                    ASMUtils.getInterface("ab22658834307229b9b5ada0a3f165b2", 3).accessFunc(3, new Object[]{couponEntity}, this);
                    return;
                }

            }
        });
        // Routes the fragment's category and strategy id into cacheBean, which is where
        // handleIntent reads them to decide whether to call pickupCoupon.
        newClientFragment.setCouponInfoHolder(new HotelNewClientCouponFragment.CouponInfoHolder() {
            @Override
            public void setCouponCategory(int category) {
                if (ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 1) != null) {
                    ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 1).accessFunc(1, new Object[]{category}, this);
                    return;
                }

                cacheBean.couponCategory = category;
            }

            @Override
            public int getCouponCategory() {
                if (ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 2) != null) {
                    return (int) ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 2).accessFunc(2, new Object[0], this);
                }

                return cacheBean.couponCategory;
            }

            @Override
            public void setCouponStrategyId(int strategyId) {
                if (ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 3) != null) {
                    ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 3).accessFunc(3, new Object[]{strategyId}, this);
                    return;
                }

                cacheBean.currentStrategyId = strategyId;
            }

            @Override
            public int getCouponStrategyId() {
                if (ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 4) != null) {
                    return (int) ASMUtils.getInterface("8761f7d10c6d93ecb43ee300db1b6250", 4).accessFunc(4, new Object[0], this);
                }

                return cacheBean.currentStrategyId;
            }
        });
        // The fragment is added over android.R.id.content and put on the back stack, so Back
        // removes it. commitAllowingStateLoss does not throw if the activity state is already
        // saved, but a commit made then can be lost when that state is restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(android.R.id.content, newClientFragment, "NewClientCoupon");
        transaction.addToBackStack("NewClientCoupon");
        transaction.commitAllowingStateLoss();
    }

    private void showCouponPopup(HotelScenarioModel dataModel) {
        if (ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 10) != null) {
            ASMUtils.getInterface("1429f36b19454f75808235ed1f4845e9", 10).accessFunc(10, new Object[]{dataModel}, this);
            return;
        }

        // Only category 2 coupons whose state is 1 go into the popup; this is a fresh local list,
        // separate from cacheBean.
        List<HotelCouponEntity> hotelPopupCouponList = new ArrayList<>();
        for (HotelCouponEntity coupon: dataModel.hotelCouponList) {
            if (coupon == null || coupon.couponCategory != 2 || coupon.state != 1) {
                continue;
            }
            hotelPopupCouponList.add(coupon);
        }

        // A finishing activity or a missing window gives the popup nothing to attach to, and with
        // an empty list there is nothing to show.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null || hotelPopupCouponList.size() == 0) {
            return;
        }

        CouponPopupWindow couponPopupWindow = new CouponPopupWindow(activity, hotelPopupCouponList);
        couponPopupWindow.show(activity.getWindow().getDecorView());
        // The listener is set after show; picking up in the popup makes the same list callback as
        // a finished receive request.
        couponPopupWindow.setPickupListener(new CouponPopupWindow.PickupListener() {
            @Override
            public void onPickup() {
                if (ASMUtils.getInterface("ad7fb372ff12f3daa5f44ff4959361f8", 1) != null) {
                    ASMUtils.getInterface("ad7fb372ff12f3daa5f44ff4959361f8", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                if (fragmentCallback != null) {
                    fragmentCallback.onFilterApplied(null, null, "");
                }
            }
        });
    }

    /**
     * The inline row: a header line and a layout filled by HotelScenarioAdapter. It reads the
     * header text from cacheBean, which is filled by showCouponFragment.
     */
    private class CouponCenterHolder implements InsertViewHolder.InsertItemHolder {
        private View rootView;
        private TextView infoText;
        private LinearLayout couponListLayout;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 1) != null) {
                return (String) ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 1).accessFunc(1, new Object[0], this);
            }

            return CouponCenterHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 2) != null) {
                return (View) ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 2).accessFunc(2, new Object[0], this);
            }

            return rootView;
        }

        public void bindView(View parenView) {
            if (ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 3) != null) {
                ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 3).accessFunc(3, new Object[]{parenView}, this);
                return;
            }

            // The holder is stored as the root view's tag so it can be retrieved from the view
            // later.
            rootView = parenView;
            infoText = rootView.findViewById(R.id.coupon_center_info);
            couponListLayout = rootView.findViewById(R.id.coupon_list);
            rootView.setTag(this);
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 4) != null) {
                ASMUtils.getInterface("5043fea4440413a31d170473e000c74f", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }

            // The header comes from cacheBean rather than the model, so it shows whatever the last
            // showCouponFragment call stored there.
            setCouponHeader(infoText, cacheBean.couponTitle, cacheBean.couponDescription);
            // A new adapter is built on every bind and bound into couponListLayout, with this
            // module as its listener so claims reach receiveCoupon.
            HotelScenarioAdapter adapter = new HotelScenarioAdapter(activity, model.hotelListCouponItemViewModels, cacheBean);
            adapter.setListener(CouponCenterModule.this);
            adapter.bindToLayout(couponListLayout);
        }
    }
}
