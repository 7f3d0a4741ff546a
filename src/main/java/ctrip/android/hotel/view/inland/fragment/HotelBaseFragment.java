/*
 * Base class for the hotel fragments, covering their animations, page-view logging and background
 * request tokens. onCreateAnimation loads the animation the framework asks for. When an enter
 * animation ends, it calls the subclass's onAnimationFinished, or calls it at once if there is no
 * animation. Each time the fragment is resumed while visible, or is un-hidden, pageName is logged
 * as a page view. Background request tokens are kept one per module, and the previous token is
 * cancelled when a new one replaces it.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public abstract class HotelBaseFragment extends Fragment {

	/**
	 * Holds at most one live token per module name, since a new put replaces the old entry.
	 */
	private HashMap<String, String> requestTokens = new HashMap<String, String>(); //<modulename, requesttokens>
	protected String pageName = "";

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation animation = null;
		try {
			animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
			// onAnimationFinished runs here only on enter. Exit animations get no listener. If
			// loading fails, the catch calls it on enter too.
			if(enter) {
				if (animation != null) {
					animation.setAnimationListener(animationListener);
				} else {
					onAnimationFinished();
				}
			}
		} catch(Exception e) {
			if (enter) {
				onAnimationFinished();
			}
			animation = null;
		}
		return animation;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A clickable root view consumes touches on its empty areas, so taps do not fall through
		// to views behind this fragment.
		view.setClickable(true);
	}

	@Override
	public void onResume() {
		// Hidden fragments are skipped here, and onHiddenChanged logs them when they are shown, so
		// each visible appearance is logged once.
		if(!isHidden()){
			HashMap<String, String> commonHashMap= new HashMap<String, String>();
			CtripActionLogUtil.logPage(pageName, commonHashMap);
		}
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			HashMap<String, String> commonHashMap= new HashMap<String, String>();
			CtripActionLogUtil.logPage(pageName, commonHashMap);
		}
	}

	public abstract void onAnimationFinished();
	
	/**
	 * reset bg http request
	 */
	public void putRequestToken(String moduleName, String reqToken) {
		String oldToken = requestTokens.get(moduleName);
		// For example, putRequestToken("list", "a") followed by ("list", "b") cancels "a" in the
		// thread pool and marks its thread state as cancel before storing "b". A null or empty
		// previous token is not cancelled.
		if (!StringUtil.emptyOrNull(oldToken)) {
			ThreadPool.getInstance().cancleResponseModel(oldToken);
			ThreadStateManager.setThreadState(oldToken, ThreadStateEnum.cancel);
		}
		requestTokens.put(moduleName, reqToken);
	}
	
	/**
	 * One listener instance is shared by every enter animation. Its only action is to report the
	 * end of the animation.
	 */
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			onAnimationFinished();
		}
	};
}
