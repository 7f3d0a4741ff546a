// Stand-in for the app's ctrip.android.basebusiness.activity.CtripBaseActivity (not available
// here): the base of the app's screens. It keeps the screen's running requests by
// session name, so that a new request of a session gives up the one before it, and the page code
// that the screen logs under.
package ctrip.android.basebusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import android.os.Parcelable;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.util.UBTLogUtil;

public class CtripBaseActivity extends FragmentActivity {

    private final Map<String, String> sessions = new HashMap<>();
    private String pageCode;
    /** what the screen logs with its page view (a screen sets it before onResume, from createPageInfo) */
    protected Map<String, Object> pageInfo;
    /** the page code an older screen sets itself; it wins over generatePageCode() */
    public String PageCode = "";
    /** the page data handed to this screen in its intent under CtripServerManager.PAGE_EXCHANGE_KEY */
    protected CacheBean mViewData;
    /** the extras of the intent that opened this screen */
    protected Bundle mExtraData;
    /** whether the screen may be closed by swiping from its edge; a screen turns it off in onCreate */
    protected boolean isSlideSwitch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mExtraData = getIntent().getExtras();
            Parcelable exchange = getIntent().getParcelableExtra(CtripServerManager.PAGE_EXCHANGE_KEY);
            if (exchange instanceof CtripPageExchangeModel) {
                mViewData = ((CtripPageExchangeModel) exchange).getViewData();
            }
        }
        super.onCreate(savedInstanceState);
        if (pageCode == null) {
            pageCode = generatePageCode();
        }
        ActivityStack.addActivity(this);
    }

    /** logs the page view under the page code, with pageInfo */
    @Override
    protected void onResume() {
        super.onResume();
        String code = getPageCode();
        if (code != null && code.length() > 0) {
            UBTLogUtil.logPageView(code, pageInfo);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /** the app's screens go back on the Back key's down, which their back buttons send: a fragment on the back stack goes, else the screen closes */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** the page code this screen logs under; a screen overrides it to name its own */
    public String generatePageCode() {
        return "";
    }

    /** the extra information the page view is logged with; none by default */
    protected Map<String, Object> createPageInfo() {
        return null;
    }

    /** the sub channel the screen was opened from, for logging; none by default */
    public String getSubChannel() {
        return "";
    }

    public String getPageCode() {
        return PageCode != null && PageCode.length() > 0 ? PageCode : pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    /**
     * Gives up the request running under the session name, if it is not the given token, and
     * records the token (null records none) as the session's request.
     */
    public void cancelOtherSession(String sessionName, String token) {
        CtripServerManager.cancelOtherSession(sessions, sessionName, token);
    }

    /** closes this screen, after its fragments stored what the user entered */
    public void finishCurrentActivity() {
        saveUserRecord();
        finish();
    }

    /** stores what the user entered on this screen: each request fragment is asked to */
    public void saveUserRecord() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CtripServiceFragment) {
                ((CtripServiceFragment) fragment).onSaveUserRecord();
            }
        }
    }

    /** leaves for the app's home screen, on the given tab */
    public void goHome(int tabIndex) {
        Intent home = CtripServerManager.homeIntent(this, tabIndex);
        if (home != null) {
            startActivity(home);
        }
        finish();
    }
}
