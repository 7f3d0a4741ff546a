/*
 * Shows a login prompt item in the hotel list while the user is not logged in. isAvailable records
 * in guideActive whether the prompt applies. createViewHolder builds one of two layouts, binds it
 * through GuideHolder and saves the login state at that moment. The click listener starts login
 * tagged with loginTag. handleIntent matches results carrying that tag to update visibility and
 * notify fragmentCallback, while onShow hides and rebinds the item once a login is detected after
 * the holder was built.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelTwoModeUserLoginGuideView;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Login guide
 */
public class LoginGuideScenario extends InsertViewHolder {

    /**
     * Passed to the login call as its tag and compared in handleIntent against the "login fragment
     * tag" extra; the two uses must stay identical or login results are ignored.
     */
    private String loginTag;
    private String guideText;
    /**
     * Set on every path of isAvailable; while false, onShow does nothing.
     */
    private boolean guideActive;
    /**
     * Login state captured when the holder was built; onShow compares it with the current state to
     * detect a login that happened since.
     */
    private boolean loggedIn;
    private GuideHolder holder;

    public LoginGuideScenario() {
        loginTag = "#HOTEL_USER_LOGIN_GUIDE";
        guideText = HotelDBUtils.getRemarkSpecialOfferByID(177012);
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        // When ASMUtils returns a handler for this method's key, the call and its result are
        // delegated to it and the local body is skipped; every method in this file follows the
        // same pattern.
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 1) != null) {
            return (boolean) ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 1).accessFunc(1, new Object[]{viewModel}, this);
        }
        // Available only when viewModel, its scenarioModel and that model's viewModel are all
        // non-null and the user is not logged in; any null link or a logged-in user yields false.
        if (viewModel != null) {
            if (viewModel.scenarioModel != null) {
                if (viewModel.scenarioModel.viewModel != null) {
                    // Check login
                    if (HotelUtils.isLogin()) {
                        guideActive = false;
                        return false;
                    }
                    guideActive = true;
                    return true;
                }
            }
        }
        guideActive = false;
        return false;
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 2).accessFunc(2, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        View view;

        // The field is replaced on each call, so onShow and handleIntent only act on the most
        // recently created holder.
        holder = new GuideHolder();
        // With pollCachedView true, a 62dp white RelativeLayout wraps a guide view in mode 0 with
        // 12dp side and 4dp bottom margins; otherwise the XML layout is inflated at 44dp.
        if (pollCachedView()) {
            HotelTwoModeUserLoginGuideView guideView = new HotelTwoModeUserLoginGuideView(activity);
            guideView.setShowMode(0);
            RelativeLayout item = new RelativeLayout(activity);
            view = item;
            int height = DeviceInfoUtil.getPixelFromDip(62);
            item.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            item.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor("#ffffff"));
            RelativeLayout.LayoutParams guideLP = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideLP.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);
            guideLP.leftMargin = DeviceInfoUtil.getPixelFromDip(12);
            guideLP.rightMargin = DeviceInfoUtil.getPixelFromDip(12);
            guideView.setLayoutParams(guideLP);
            item.addView(guideView);
        } else {
            view = layoutInflater.inflate(R.layout.hotel_user_login_guide_layout, null, false);
            int height = DeviceInfoUtil.getPixelFromDip(44);
            // Inflating with a null parent can leave no layout params, so new MATCH_PARENT-wide
            // params are created in that case.
            if (view instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    lp.height = DeviceInfoUtil.getPixelFromDip(height);
                }
                view.setLayoutParams(lp);
            }
        }
        // Must run after the view exists: it tags the root, wires the click listener and, for the
        // inflated layout, the login button.
        holder.bindRoot(view);
        loggedIn = HotelUtils.isLogin();
        return holder;
    }

    private boolean pollCachedView() {
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 3) != null) {
            return (boolean) ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 3).accessFunc(3, new Object[0], this);
        }
        if (cacheBean == null) {
            return false;
        }
        // True only with a cache bean, the new-guide flag for the hotel's overseas setting, and
        // non-empty guideText; createViewHolder and bindRoot both consult it to pick the same
        // layout branch.
        return HotelUtils.isShowNewLoginGuide(cacheBean.isOverseasHotel()) && !TextUtils.isEmpty(guideText);
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 4) != null) {
            return (String) ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 4).accessFunc(4, new Object[0], this);
        }
        return GuideHolder.class.getName();
    }

    @Override
    public void onShow() {
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 5) != null) {
            ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (!guideActive) {
            return;
        }
        // A logged-in user never sees the prompt, whatever the snapshot says.
        if (holder != null && HotelUtils.isLogin()) {
            holder.getItemView().setVisibility(View.GONE);
        }
        // Rebinds only when the user is now logged in and the snapshot differs; updating loggedIn
        // first makes this run once per change, and bindData then leaves the root GONE.
        if (holder != null && HotelUtils.isLogin() && loggedIn != HotelUtils.isLogin()) {
            loggedIn = HotelUtils.isLogin();
            if (holder.scenario != null && holder.rootView != null) {
                holder.bindRoot(holder.rootView);
                holder.bindData(holder.scenario);
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if (ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 6) != null) {
            ASMUtils.getInterface("04dbaeb491adff396860139e1e8ef7a1", 6).accessFunc(6, new Object[]{intent}, this);
            return;
        }
        // Returns silently for a null intent, a missing cache bean or missing extras.
        if (intent == null) {
            return;
        }
        if (cacheBean == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String loginFragmentTag = bundle.getString("login fragment tag");
        // A missing callback tag reads as -1, which matches none of the accepted values.
        int callbackTag = bundle.getInt("login callback tag", -1);
        // Handles only results of a login started by this scenario; for callback tags 1, 2 or 3
        // the item follows the current login state and onFilterApplied is invoked with null, null
        // and an empty string.
        if (loginTag.equals(loginFragmentTag)) {
            if (callbackTag == 1 ||
                    callbackTag == 2 ||
                    callbackTag == 3) {
                if (holder != null) {
                    holder.getItemView().setVisibility(HotelUtils.isLogin() ? View.GONE : View.VISIBLE);
                }
                fragmentCallback.onFilterApplied(null, null, "");
            }
        }
    }

    /**
     * Holds the bound root view and the last model passed to bindData; the root is tagged with the
     * holder.
     */
    private class GuideHolder implements InsertItemHolder {

        private View rootView;
        public HotelScenarioViewModel scenario;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 1) != null) {
                return (String) ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 1).accessFunc(1, new Object[0], this);
            }
            // Returns the simple class name, while getTypeKey uses the fully qualified name.
            return GuideHolder.class.getSimpleName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 2) != null) {
                return (View) ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 2).accessFunc(2, new Object[0], this);
            }
            return rootView;
        }

        public void bindRoot(View root) {
            if (ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 3) != null) {
                ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 3).accessFunc(3, new Object[]{root}, this);
                return;
            }
            // A null root is ignored and any earlier root is kept.
            if (root == null) {
                return;
            }
            rootView = root;
            rootView.setTag(this);
            rootView.setOnClickListener(loginClickListener);
            // login_btn is looked up only in the inflated-layout branch; in the other branch the
            // whole root acts as the button.
            if (!pollCachedView()) {
                TextView loginButton = (TextView) root.findViewById(R.id.login_btn);
                loginButton.setBackground(HotelDrawableUtils.build_r50_stroke_97bdfb_1px());
                loginButton.setOnClickListener(loginClickListener);
            }
        }

        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 4) != null) {
                ASMUtils.getInterface("15ec1009a2c21fd7c2f95ed09ce45af1", 4).accessFunc(4, new Object[]{viewModel}, this);
                return;
            }
            // Stored before the null checks so onShow can later rebind with the same model.
            scenario = viewModel;
            if (rootView == null) {
                return;
            }
            // Hidden first so every early return leaves the item GONE; it becomes visible only
            // when logged out and the title is non-empty.
            rootView.setVisibility(View.GONE);
            if (viewModel == null) {
                return;
            }
            if (viewModel.scenarioModel == null) {
                return;
            }
            if (viewModel.scenarioModel.viewModel == null) {
                return;
            }
            if (HotelUtils.isLogin()) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(TextUtils.isEmpty(viewModel.scenarioModel.viewModel.title) ? View.GONE : View.VISIBLE);
            }
        }
    }

    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("eb41300b42e71fd6fa201b63e0948dde", 1) != null) {
                ASMUtils.getInterface("eb41300b42e71fd6fa201b63e0948dde", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // Does nothing without an activity or on a fast repeated click.
            if (activity == null) {
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // loginTag travels with the request so handleIntent can recognise the result.
            CtripLoginManager.goLogin(
                    new CtripLoginModel.LoginModelBuilder(1, loginTag).creat(),
                    activity
            );
        }
    };
}
