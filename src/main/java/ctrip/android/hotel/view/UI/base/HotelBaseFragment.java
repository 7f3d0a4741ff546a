/*
 * Base fragment that reports page views, can dim its content with a tap-to-close mask, tells
 * subclasses when the enter animation has finished, and cancels superseded background sessions.
 * The mask is added in onCreateView, wired for taps in onViewCreated and removed in onDestroyView,
 * and it needs mFragmentLoadView to be a ViewGroup before onCreateView reaches this class. An
 * optional state callback receives true when the view is created and false when it is destroyed.
 * Page logs are sent on resume and whenever the fragment becomes visible again, both tagged with
 * mPageCode.
 */
package ctrip.android.hotel.view.UI.base;

import ctrip.android.hotel.view.common.view.HotelBaseFragmentStateChangeCB;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class HotelBaseFragment extends Fragment {
    private HotelBaseFragmentStateChangeCB stateChangeCallback;
    /**
     * Maps a session name to its latest session key, so cancelOtherSession can cancel the key it
     * replaces.
     */
    private HashMap<String,String> sessionMap=new HashMap<>();
    /**
     * Root that the mask is attached to; it is checked when the mask is added, so a subclass has
     * to set it before onCreateView reaches this class.
     */
    protected View mFragmentLoadView;
    protected View mFloatingBackGroundView;

    /**
     * FragmentPage's state change callback
     */
    public void setHotelBaseFragmentStateChangeCB(HotelBaseFragmentStateChangeCB callback){
        this.stateChangeCallback=callback;
    }

    protected boolean mIsTopStyle;
    /**
     * Sent with every page log; it stays empty unless a subclass sets it.
     */
    protected String mPageCode = "";
    protected boolean mIsShowFloatingBackGroundView;

    /**
     * Only takes effect if called before onCreateView, because the mask is added there and the tap
     * wiring checks this flag in onViewCreated.
     */
    public void setIsShowFloatingBackGroundView(boolean isShowFloatingBackGroundView) {
        mIsShowFloatingBackGroundView = isShowFloatingBackGroundView;
    }

    /**
     * Adds the mask once per view, only when enabled, and only when mFragmentLoadView is a ViewGroup.
     * It is a half-transparent black view added as the last child, so it draws over the content.
     */
    private void addFloatingBackGroundView() {
        if (!(mFragmentLoadView instanceof  ViewGroup)
                || !mIsShowFloatingBackGroundView
                || mFloatingBackGroundView != null) {
            return;
        }

        ViewGroup rootViewGroup = (ViewGroup) mFragmentLoadView;
        mFloatingBackGroundView = new View(mFragmentLoadView.getContext());
        mFloatingBackGroundView.setBackgroundColor(Color.parseColor("#80000000"));
        rootViewGroup.addView(mFloatingBackGroundView);
    }

    /**
     * Removes the mask under the same conditions it was added. The field is cleared, so a later
     * add call adds a new mask.
     */
    private void removeFloatingBackGroundView() {
        if (!(mFragmentLoadView instanceof  ViewGroup)
                || mFloatingBackGroundView == null
                || !mIsShowFloatingBackGroundView) {
            return;
        }
        ViewGroup rootViewGroup = (ViewGroup) mFragmentLoadView;
        rootViewGroup.removeView(mFloatingBackGroundView);
        mFloatingBackGroundView = null;
    }

    /**
     * Sub Fragment view-building and animation complete callback
     */
    public abstract void onViewCreateCompleted();

    /**
     * Calls onViewCreateCompleted when the enter animation ends, so subclasses start their work
     * only after the slide-in.
     */
    private Animation.AnimationListener animationListener=new Animation.AnimationListener(){

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onViewCreateCompleted();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Loads nextAnim. For an entering fragment, the completion hook runs at the end of the
     * animation, or at once when no animation loads or loading throws (nextAnim 0 is not a valid
     * resource, for example). An exiting fragment never calls the hook.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;

        try {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if(enter) {
                if (animation != null) {
                    animation.setAnimationListener(animationListener);
                } else {
                    onViewCreateCompleted();
                }
            }
        } catch(Exception e) {
            if (enter) {
                onViewCreateCompleted();
            }
            // Returning null lets the fragment appear without an animation.
            animation = null;
        }

        return animation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addFloatingBackGroundView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the mask is shown, a tap on it first runs the subclass's onBackPressed if the
        // subclass is backable, and then removes this fragment.
        if (mIsShowFloatingBackGroundView
                && mFloatingBackGroundView != null) {
            mFloatingBackGroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HotelBaseFragment.this instanceof HotelFragmentBackable) {
                        HotelFragmentBackable backable = (HotelFragmentBackable) HotelBaseFragment.this;

                        backable.onBackPressed();
                    }
                    dismissSelf();
                }
            });
        } else {
            // Without a mask the root is made clickable, so taps stop here instead of reaching
            // views beneath the fragment.
            view.setClickable(true);
        }
        if(stateChangeCallback!=null) {
            // True here pairs with the false sent from onDestroyView.
            stateChangeCallback.onHiddenChanged(true,this);
        }
    }

    /**
     * when fragment resume and it did not hide, send re-track page
     */
    @Override
    public void onResume() {
        // A hidden fragment skips the log here; onHiddenChanged logs it when it is shown.
        if (!isHidden()) {
            Map<String, Object> logMap = new HashMap<>();
            CtripActionLogUtil.logPage(mPageCode, logMap);
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // send re-track page when hidden changed from true to false
        if (!hidden) {
            Map<String, Object> logMap = new HashMap<>();
            CtripActionLogUtil.logPage(mPageCode, logMap);
        }
    }

    @Override
    public void onDestroyView() {
        removeFloatingBackGroundView();
        if(stateChangeCallback!=null){
            stateChangeCallback.onHiddenChanged(false,this);
        }
        super.onDestroyView();
    }

    /**
     * Example: calling with ("list", "k1") and then ("list", "k2") sets k1's thread state to
     * cancel and keeps k2. An empty or null previous key is not cancelled.
     */
    public void cancelOtherSession(String sessionName, String sessionKey){
        String oldSession = sessionMap.get(sessionName);
        if(!StringUtil.emptyOrNull(oldSession))
            ThreadStateManager.setThreadState(oldSession, ThreadStateEnum.cancel);
        sessionMap.put(sessionName, sessionKey);
    }

    //remove self
    public void dismissSelf(){
        // Removal goes through the fragment manager this fragment is attached to.
        CtripFragmentExchangeController.removeFragment(getFragmentManager(),this);
    }
}
