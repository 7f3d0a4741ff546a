/*
 * Base for hotel fragments that can lay a dimmed, tap-to-close overlay over their root view, log
 * page views, report when the page is fully built or torn down, and cancel superseded requests.
 * Subclasses set mFragmentLoadView, the overlay flag and mPageCode before the view is created.
 * onCreateView then adds the overlay, and onViewCreated wires its click (or makes the root consume
 * touches) and tells the state callback true. onDestroyView removes the overlay and tells the
 * callback false, while onCreateAnimation calls the abstract onViewCreateCompleted once the
 * entering view is ready. Each method first asks ASMUtils for a handler under its own index and,
 * when one exists, forwards the call to it and skips its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

/**
 * Fragment基类
 */

public abstract class HotelBaseFragment extends Fragment {

    protected boolean mIsTopStyle;
    /**
     * Root view that the overlay is added to and removed from; the overlay code only acts when it
     * is a ViewGroup.
     */
    protected View mFragmentLoadView;
    protected boolean mIsShowFloatingBackGroundView;
    /**
     * The overlay currently attached to mFragmentLoadView, or null when none is; a non-null value
     * also stops addFloatingBackground from adding a second one.
     */
    protected View mFloatingBackGroundView;
    /**
     * Page code passed to every page-view log in onResume and onHiddenChanged; it stays empty
     * unless a subclass sets it.
     */
    protected String mPageCode = "";
    /**
     * Latest session ID per method name, read and replaced by cancelOtherSession; each name holds
     * one entry at a time.
     */
    private HashMap<String, String> sessionMap = new HashMap<>();

    /**
     * Told true at the end of onViewCreated and false in onDestroyView before the base teardown;
     * when null, no one is told.
     */
    private HotelBaseFragmentStateChangeCB stateChangeCallback;

    public void setHotelBaseFragmentStateChangeCB(HotelBaseFragmentStateChangeCB callback) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 1) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 1).accessFunc(1, new Object[]{callback}, this);
            return;
        }
        this.stateChangeCallback = callback;
    }

    public void setIsShowFloatingBackGroundView(boolean can) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 2) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 2)
                    .accessFunc(2, new Object[]{new Byte(can ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Must be set before onCreateView, since the overlay is only added there; the same flag
        // also gates the click wiring in onViewCreated and the removal in onDestroyView.
        this.mIsShowFloatingBackGroundView = can;
    }

    /**
     * Adds the overlay once per view. It needs a ViewGroup root in mFragmentLoadView and the flag set
     * to true, both before onCreateView runs.
     */
    private void addFloatingBackground() {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 3) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (mFragmentLoadView instanceof ViewGroup && mIsShowFloatingBackGroundView && mFloatingBackGroundView == null) {
            ViewGroup view = (ViewGroup) mFragmentLoadView;
            mFloatingBackGroundView = new View(mFragmentLoadView.getContext());
            // ARGB colour: alpha 0xB3 (179 of 255, about 70% opaque) over black, so the content
            // behind shows through dimmed.
            mFloatingBackGroundView.setBackgroundColor(Color.parseColor("#B3000000"));
            // Added as the last child of the root, after the views already in it.
            view.addView(mFloatingBackGroundView);
        }
    }

    private void removeFloatingBackground() {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 4) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The field is cleared after removal, so a later addFloatingBackground on this
        // instance adds a new overlay.
        if (mFragmentLoadView instanceof ViewGroup && mFloatingBackGroundView != null && mIsShowFloatingBackGroundView) {
            ViewGroup view = (ViewGroup) mFragmentLoadView;
            view.removeView(mFloatingBackGroundView);
            mFloatingBackGroundView = null;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 5) != null) {
            return (Animation) ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 5)
                    .accessFunc(5, new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)},
                            this);
        }
        // onViewCreateCompleted must run once the entering view is ready. It runs after the enter
        // animation ends, right away when there is no animation, or when loading fails (for
        // example nextAnim 0 has no resource and throws). Exit transitions never report it.
        Animation animation;
        try {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (enter) {
                if (animation != null) {
                    // The listener's onAnimationEnd calls onViewCreateCompleted, so completion
                    // waits until the animation has finished.
                    animation.setAnimationListener(animationListener);
                } else {
                    onViewCreateCompleted();
                }
            }
        } catch (Exception e) {
            animation = null;
            if (enter) {
                onViewCreateCompleted();
            }
        }
        return animation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 6) != null) {
            return (View) ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 6)
                    .accessFunc(6, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Runs before super so the overlay is already on mFragmentLoadView when onViewCreated
        // looks for it.
        addFloatingBackground();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 7) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 7).accessFunc(7, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (mIsShowFloatingBackGroundView && mFloatingBackGroundView != null) {
            // 点击悬浮层时，执行返回键操作，并关闭自己
            mFloatingBackGroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("7c707cb16fc3b355c422b723009a6b97", 1) != null) {
                        ASMUtils.getInterface("7c707cb16fc3b355c422b723009a6b97", 1)
                                .accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // Subclasses that do not implement HotelFragmentBackable skip straight to
                    // removal.
                    if (HotelBaseFragment.this instanceof HotelFragmentBackable) {
                        ((HotelFragmentBackable) HotelBaseFragment.this).onBackPressed();
                    }
                    dismissSelf();
                }
            });
        } else {
            // Without an overlay, the root is made clickable so taps on empty parts of this page
            // are consumed here instead of reaching views beneath it.
            view.setClickable(true);
        }
        if (stateChangeCallback != null) {
            // Reported only after the overlay listener or clickable root is in place; the same
            // callback gets false from onDestroyView.
            stateChangeCallback.onHiddenChanged(true, HotelBaseFragment.this);
        }
    }

    /**
     * Only onAnimationEnd does work; start and repeat just consult ASMUtils and otherwise do
     * nothing.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 1) != null) {
                ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 1)
                        .accessFunc(1, new Object[]{animation}, this);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 2) != null) {
                ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 2)
                        .accessFunc(2, new Object[]{animation}, this);
                return;
            }
            onViewCreateCompleted();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 3) != null) {
                ASMUtils.getInterface("bfcfc09bb1c3d347e8687113ff34c804", 3)
                        .accessFunc(3, new Object[]{animation}, this);
            }
        }
    };

    /**
     * Called when the entering view is ready: from the animation listener after the enter
     * animation, or directly from onCreateAnimation when there is none.
     */
    public abstract void onViewCreateCompleted();

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 8) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // A resume while hidden logs nothing; onHiddenChanged logs instead once the fragment is
        // shown, so a page view is logged when the page comes into sight by either path.
        if (!isHidden()) {
            // The extra data map sent with the page view is always empty.
            HashMap pageViewData = new HashMap<>();
            UBTLogUtil.logPageView(mPageCode, pageViewData);
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 9) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 9)
                    .accessFunc(9, new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            HashMap pageViewData = new HashMap<>();
            UBTLogUtil.logPageView(mPageCode, pageViewData);
        }
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 10) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // The overlay is removed while mFragmentLoadView still holds it, before the callback and
        // the base teardown run.
        removeFloatingBackground();
        if (stateChangeCallback != null) {
            stateChangeCallback.onHiddenChanged(false, HotelBaseFragment.this);
        }
        super.onDestroyView();
    }

    // 取消旧请求
    public void cancelOtherSession(String methodName, String sessionID) {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 11) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 11).accessFunc(11, new Object[]{methodName, sessionID}, this);
            return;
        }
        // Example: with "search" mapped to "s1", calling with ("search", "s2") marks s1 as cancel
        // in ThreadStateManager and stores s2; a first call for a name, or a stored null or empty
        // ID, cancels nothing.
        String oldSessionID = sessionMap.get(methodName);
        if (!StringUtil.emptyOrNull(oldSessionID)) {
            ThreadStateManager.setThreadState(oldSessionID, ThreadStateEnum.cancel);
        }
        // The new ID is stored even when it is null or empty, so the next call for that name will
        // cancel nothing.
        sessionMap.put(methodName, sessionID);
    }

    /**
     * 移除自己
     */
    public void dismissSelf() {
        if (ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 12) != null) {
            ASMUtils.getInterface("9eb71d8b74012a1264dedfb054d5d3e8", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Removal goes through CtripFragmentExchangeController, using the fragment manager this
        // fragment is attached to.
        CtripFragmentExchangeController.removeFragment(this.getFragmentManager(), this);
    }

}
