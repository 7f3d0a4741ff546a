// Stand-in for the app's ctrip.base.component.CtripBaseFragment (not available here): the base of the app's
// fragments. It keeps the fragment's running requests by session name, so that a new request of
// a session gives up the one before it, and the page code the fragment logs under.
package ctrip.base.component;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripBaseFragment extends Fragment {

    private final Map<String, String> sessions = new HashMap<>();
    private String pageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pageCode == null) {
            pageCode = generatePageCode();
        }
    }

    /** the page code this fragment logs under; a fragment overrides it to name its own */
    protected String generatePageCode() {
        return "";
    }

    public String getPageCode() {
        return pageCode;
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
}
