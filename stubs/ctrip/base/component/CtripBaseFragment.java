// Stand-in for the app's ctrip.base.component.CtripBaseFragment (not available here): the base of the app's
// fragments. It keeps the fragment's running requests by session name, so that a new request of
// a session gives up the one before it, and the page code the fragment logs under.
package ctrip.base.component;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.os.Parcelable;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;

public class CtripBaseFragment extends Fragment {

    private final Map<String, String> sessions = new HashMap<>();
    private String pageCode;

    /** the page code an older fragment sets itself; it wins over generatePageCode() */
    public String PageCode = "";
    /**
     * the page data the fragment works on: the one handed to it (in its arguments, else in its
     * screen's intent) under CtripServerManager.PAGE_EXCHANGE_KEY, unless set before onCreate
     */
    protected CacheBean mViewData;
    /** the arguments the fragment was created with */
    protected Bundle mExtraData;
    /** the page exchange model the fragment was handed its page data in, or null */
    protected CtripPageExchangeModel mBaseExchangeModel;
    /** the fragment's screen, when it is a CtripBaseActivity */
    protected CtripBaseActivity mCtripBaseActivity;
    /** the fragment's screen, when it is a CtripBaseActivityV2 */
    protected CtripBaseActivityV2 mCtripBaseActivityV2;
    /** a request the fragment set up before it starts; it is sent once, when the fragment starts */
    protected CtripBussinessExchangeModel mCtripBussinessExchangeModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CtripBaseActivity) {
            mCtripBaseActivity = (CtripBaseActivity) activity;
        }
        if (activity instanceof CtripBaseActivityV2) {
            mCtripBaseActivityV2 = (CtripBaseActivityV2) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mExtraData = getArguments();
        Parcelable exchange = mExtraData == null ? null : mExtraData.getParcelable(CtripServerManager.PAGE_EXCHANGE_KEY);
        if (exchange == null && getActivity() != null && getActivity().getIntent() != null) {
            exchange = getActivity().getIntent().getParcelableExtra(CtripServerManager.PAGE_EXCHANGE_KEY);
        }
        if (exchange instanceof CtripPageExchangeModel) {
            mBaseExchangeModel = (CtripPageExchangeModel) exchange;
            if (mViewData == null) {
                mViewData = mBaseExchangeModel.getViewData();
            }
        }
        super.onCreate(savedInstanceState);
        if (pageCode == null) {
            pageCode = generatePageCode();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mCtripBussinessExchangeModel != null) {
            CtripBussinessExchangeModel model = mCtripBussinessExchangeModel;
            mCtripBussinessExchangeModel = null;
            CtripServerManager.getPageTargetNow(model, this, getActivity());
        }
        // a page opened before the answer of the request that opened it hears that answer
        String openedFirst = mExtraData == null ? null : mExtraData.getString(CtripServerManager.OPENED_FIRST_TOKEN_KEY);
        if (openedFirst == null && getActivity() != null && getActivity().getIntent() != null) {
            openedFirst = getActivity().getIntent().getStringExtra(CtripServerManager.OPENED_FIRST_TOKEN_KEY);
        }
        if (openedFirst != null) {
            CtripServerManager.followOpenedFirst(openedFirst, this);
        }
    }

    /** the page code this fragment logs under; a fragment overrides it to name its own */
    protected String generatePageCode() {
        return "";
    }

    public String getPageCode() {
        return PageCode != null && PageCode.length() > 0 ? PageCode : pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    /** the tag the fragment is added under */
    public String getTagName() {
        return getClass().getName();
    }

    /**
     * Gives up the request running under the session name, if it is not the given token, and
     * records the token (null records none) as the session's request.
     */
    public void cancelOtherSession(String sessionName, String token) {
        CtripServerManager.cancelOtherSession(sessions, sessionName, token);
    }

    /** shows the dialog over this fragment's screen; its buttons call this fragment back */
    public CtripBaseDialogFragmentV2 showDialogFragment(CtripDialogExchangeModel model) {
        if (getFragmentManager() == null) {
            return null;
        }
        return CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, getActivity());
    }

    /** takes this fragment off its screen */
    public void dismissSelf() {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
        }
    }

    /** leaves for the app's home screen, on the given tab */
    public void goHome(int tabIndex) {
        if (getActivity() == null) {
            return;
        }
        Intent home = CtripServerManager.homeIntent(getActivity(), tabIndex);
        if (home != null) {
            startActivity(home);
        }
        getActivity().finish();
    }

    /** logs a user action under the code; the data goes along when it is a map */
    protected void logTrace(String code, Object data) {
        ctrip.foundation.util.UBTLogUtil.logTrace(code, data instanceof Map ? (Map<String, ?>) data : null);
    }
}
