/*
 * Plays an animation on a bitmap copy of a view in an overlay above the activity's content,
 * leaving the view itself untouched. One helper per activity lives in a static map keyed by the
 * activity's hashCode and holds the activity and overlay only weakly. startAnimation snapshots the
 * view, places an ImageView copy at the view's screen position in an overlay FrameLayout, and
 * gives the animation a ViewRemover that detaches the copy once it ends.
 */
package ctrip.android.hotel.view.common.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ctrip.foundation.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Helper for animations that are supposed to be shipped to upper layer.
 * </p>
 * 
 */
public class GlobalAnimationHelper {

	private static final String TAG = GlobalAnimationHelper.class.getSimpleName();

	/**
	 * Singleton map keeping the helper instances by hashcode of related
	 * Activity.
	 */
	
	@SuppressLint("UseSparseArrays")
	private static Map<Integer, GlobalAnimationHelper> instancesByActivity = new HashMap<Integer, GlobalAnimationHelper>();

	private WeakReference<Activity> activityRef;
	private WeakReference<FrameLayout> layoutRef;

	/**
	 * Location buffer.
	 */
	private final int screenLocation[] = new int[2];

	private GlobalAnimationHelper(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	/**
	 * Returns null for a null activity; repeated calls with the same activity return the same
	 * helper.
	 */
	public static GlobalAnimationHelper getInstance(Activity activity) {
		if (activity == null) {
			return null;
		}

		int activityId = activity.hashCode();

		if (instancesByActivity.containsKey(activityId) == false) {
			instancesByActivity.put(activityId, new GlobalAnimationHelper(activity));
		}

		return instancesByActivity.get(activityId);
	}

	public void startAnimation(View view, Animation animation) {
		Activity activity = activityRef.get();

		if (activity == null) {
			return;
		}

		Bitmap bitmap = GlobalAnimationHelper.getViewBitmap(view);

		view.getLocationOnScreen(screenLocation);
		int left = screenLocation[0];
		int top = screenLocation[1];

		// The overlay is created once and reused while still reachable; it fills the decor view,
		// which must be a FrameLayout for the cast to succeed.
		FrameLayout layout = layoutRef == null ? null : layoutRef.get();

		if (layout == null) {
			FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
			
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			layout = new FrameLayout(activity);
			rootView.addView(layout, layoutParams);
			layoutRef = new WeakReference<FrameLayout>(layout);
		}

		// Screen coordinates become margins inside the overlay, and the copy keeps the view's
		// current width and height.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;

		ImageView imageView = new ImageView(activity);
		imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
		layout.addView(imageView, layoutParams);

		// This replaces any listener already set on the animation object.
		animation.setAnimationListener(new ViewRemover(imageView));

		imageView.startAnimation(animation);
	}

	/**
	 * Get bitmap of view.
	 * 
	 * @param view
	 * @return the bitmap of the view
	 */
	public static Bitmap getViewBitmap(View view) {
		// Clears focus and pressed state so the snapshot shows the resting look, forces a fresh
		// drawing cache with a transparent background, copies it, then restores the caching flag
		// and background color; returns null and logs when no cache can be built.
		view.clearFocus();
		view.setPressed(false);

		// store whether the view is willing to cache drawing
		boolean willNotCacheDrawing = view.willNotCacheDrawing();
		view.setWillNotCacheDrawing(false);

		// Clear any drawing cache background set
		int color = view.getDrawingCacheBackgroundColor();
		view.setDrawingCacheBackgroundColor(0);

		if (color != 0) {
			view.destroyDrawingCache();
		}

		view.buildDrawingCache();

		Bitmap source = view.getDrawingCache();

		Bitmap cache = null;

		if (source == null) {
			LogUtil.e(TAG, "failed getViewBitmap(" + view + ")", new RuntimeException());
		} else {
			// The copy stays valid after the drawing cache is destroyed on the next line.
			cache= Bitmap.createBitmap(source);

				view.destroyDrawingCache();
		}
		view.setWillNotCacheDrawing(willNotCacheDrawing);
		view.setDrawingCacheBackgroundColor(color);

		return cache;
	}

	/**
	 * Helper class to remove the given view after completion.
	 */
	private class ViewRemover implements Animation.AnimationListener, Runnable {

		private View view;

		public ViewRemover(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			view.setVisibility(View.GONE);
			// The copy is hidden at once, but its removal is posted, so the parent is not changed
			// inside the animation callback; run removes it only while it still has a ViewGroup
			// parent.
			view.post(this);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void run() {
			ViewParent parent = view.getParent();

			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}
		}
	}
}
