package ctrip.android.hotel.view.inland.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * Base for hotel fragments. It logs a page view each time the fragment becomes visible, and calls
 * onFragmentExit when the enter animation ends or cannot be loaded.
 */
public abstract class HotelBaseFragment extends Fragment {

    private HashMap<String, String> pendingRequests = new HashMap(); //use hmap so that only one pending request is kept per type

    protected String pageName = "";

    /**
     * calls onFragmentExit when the animation ends
     * */
    private Animation.AnimationListener animationListener = new EnterAnimationEndListener(this);


    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // loadAnimation throws when nextAnim names no animation resource, such as 0. The catch
        // then calls onFragmentExit for an enter, and returns null so that no animation runs.
        try {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (enter) {
                if (animation != null) {
                    animation.setAnimationListener(animationListener);
                } else {
                    // An enter with no animation calls back at once, so subclasses still get
                    // onFragmentExit.
                    onFragmentExit();
                }
            }
        } catch (Exception e) {
            if (enter) {
                onFragmentExit();
            }
            animation = null;
        }
        return animation;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so they do not reach a fragment underneath.
        view.setClickable(true);
    }

    @Override
    public void onResume() {

        // Hidden fragments also get onResume. Logging is skipped then, and onHiddenChanged logs
        // when the fragment is shown.
        if (!isHidden()) {
            HashMap<String, Object> map = new HashMap<>();
            CtripActionLogUtil.logPage(pageName, map);
        }

        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        if (!hidden) {
            HashMap<String, Object> map = new HashMap<>();
            CtripActionLogUtil.logPage(pageName, map);
        }
    }


    /**
     * replace request for single type
     *
     * @param type
     * @param token
     */
    public void replaceRequest(String type, String token) {
        // Only one token is kept per type. A non-empty previous token is cancelled in both the
        // pool and the state manager before it is replaced, and a null or empty one is just
        // overwritten.
        String previousToken = pendingRequests.get(type);
        if (!StringUtil.emptyOrNull(previousToken)) {
            //cancel former request
            ThreadPool.getInstance().cancleResponseModel(previousToken);
            ThreadStateManager.setThreadState(previousToken, ThreadStateEnum.cancel);
        }
        //add new
        pendingRequests.put(type, token);
    }

    /**
     * called when the fragment animation ends or cannot be loaded
     */
    public abstract void onFragmentExit();

    /**
     * dismiss current fragment
     */
    public void dismissFragment() {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

}
