/*
 * Chooses between View APIs by platform level. On Jelly Bean (API 16) and later it forwards to the
 * nested Api16ViewCompat, which calls setBackground and postOnAnimation. Below that it falls back
 * to setBackgroundDrawable and a 16 ms postDelayed. Each method first asks ASMUtils for a handler
 * and, if one is returned, passes it the arguments with a null target, since the methods are
 * static, and then skips its own body.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class ViewCompat2 {

	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(View view, Drawable background) {
		if (ASMUtils.getInterface("1cd18501d87a0f7e465153259cc7cc89", 2) != null) {
			ASMUtils.getInterface("1cd18501d87a0f7e465153259cc7cc89", 2)
					.accessFunc(2, new Object[]{view, background}, null);
			return;
		}
		// setBackground exists only from API 16, so older levels use the deprecated
		// setBackgroundDrawable, which the annotation above keeps from warning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Api16ViewCompat.setBackground(view, background);
		} else {
			view.setBackgroundDrawable(background);
		}
	}

	public static void postOnAnimationOrDelayed(View view, Runnable runnable) {
		if (ASMUtils.getInterface("1cd18501d87a0f7e465153259cc7cc89", 1) != null) {
			ASMUtils.getInterface("1cd18501d87a0f7e465153259cc7cc89", 1)
					.accessFunc(1, new Object[]{view, runnable}, null);
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Api16ViewCompat.postOnAnimation(view, runnable);
		} else {
			// postOnAnimation is missing below API 16, so the runnable is posted after a fixed 16
			// ms delay instead.
			view.postDelayed(runnable, 16);
		}
	}

	/**
	 * The annotation lets the API 16 calls compile without lint errors. In the code shown, this
	 * class is reached only after an SDK check.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	static class Api16ViewCompat {

		public static void setBackground(View view, Drawable background) {
			if (ASMUtils.getInterface("40645594a36ec49b170e02c4a6958562", 2) != null) {
				ASMUtils.getInterface("40645594a36ec49b170e02c4a6958562", 2)
						.accessFunc(2, new Object[]{view, background}, null);
				return;
			}
			view.setBackground(background);
		}

		public static void postOnAnimation(View view, Runnable runnable) {
			if (ASMUtils.getInterface("40645594a36ec49b170e02c4a6958562", 1) != null) {
				ASMUtils.getInterface("40645594a36ec49b170e02c4a6958562", 1)
						.accessFunc(1, new Object[]{view, runnable}, null);
				return;
			}
			view.postOnAnimation(runnable);
		}

	}
}
