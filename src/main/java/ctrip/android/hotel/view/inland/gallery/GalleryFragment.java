/*
 * Shows the image categories of a session-stored ImageBundle as ViewPager pages, with a row of
 * category tabs kept in step with the pager in both directions. onAttach fetches the bundle and
 * swaps the activity window's callback for one that forwards to the activity. That callback
 * intercepts Back while the visible page shows a loading view, and onDetach puts the activity back
 * as the callback. Page changes and tab clicks both end in updateTitle, which shows the category
 * name and its image count. Activity results are passed on to the visible child page.
 */
package ctrip.android.hotel.view.inland.gallery;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.os.Build;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.AutoExpandContainer;
import ctrip.android.hotel.view.common.widget.AutoExpandContainer.OnSelectChangeListener;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.framework.session.Session;

import java.util.HashMap;
import java.util.List;

public class GalleryFragment extends Fragment {
	/**
	 * Read from the session key "image_bundle" in onAttach; when it is null, onViewCreated sets up
	 * neither the pager nor the tabs.
	 */
	ImageBundle imageBundle;
	ViewPager viewPager;
	ImagePagerAdapter adapter;
	private CtripTitleView titleView;
	AutoExpandContainer categoryContainer;
	/**
	 * Set in onCreateView and logged by onResume together with description, which stays empty.
	 */
	private String pageName = "";
	private String description="";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		installWindowCallback();
		imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("image_bundle");
	}

	@Override
	public void onDetach() {
		// Puts the activity back as its own window callback, undoing installWindowCallback;
		// otherwise the window would keep calling through this detached fragment.
		getActivity().getWindow().setCallback(getActivity());
		super.onDetach();
	}

	@Override
	public void onResume() {//埋点
		super.onResume();
		// Logs the page view only while this fragment is not hidden.
		if (!isHidden()) {
			HashMap<String, Object> mapSource = new HashMap<String, Object>();
			mapSource.put("Description", description);
			CtripActionLogUtil.logPage(pageName, mapSource);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		pageName = "hotel_inland_detailpicture";
		return inflater.inflate(R.layout.hotel_fragment_gallery_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleView = (CtripTitleView) view.findViewById(R.id.mTitleView);
		viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
		categoryContainer = (AutoExpandContainer) view.findViewById(R.id.mAutoExpandContainer);
		if(imageBundle != null){
			setupPager();
			setupCategoryTabs();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only children that are both visible and marked user-visible receive the result, which in
		// practice is the pager's current page.
		final List<Fragment> fragments = getChildFragmentManager().getFragments();
		if(fragments != null){
			for(Fragment fragment : fragments){
				if(fragment.isVisible() && fragment.getUserVisibleHint()){
					fragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	private void setupPager() {
		// Uses the child fragment manager so the pages become children of this fragment, which is
		// where getVisibleFragment and onActivityResult look for them.
		adapter = new ImagePagerAdapter(this,getChildFragmentManager());
		adapter.setImages(imageBundle.getImages());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				categoryContainer.setSelection(position);
				selectPage(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}

		});
	}

	final void selectPage(int position) {
		// Wrapping instantiateItem in startUpdate and finishUpdate follows the PagerAdapter
		// contract. That call returns the page fragment already added for this position, or
		// creates and commits one.
		adapter.startUpdate(viewPager);
		ImageCategoryFragment fragment = (ImageCategoryFragment) adapter.instantiateItem(viewPager, position);
		adapter.finishUpdate(viewPager);
		// Prefers the category the page reports; when that is null it falls back to the bundle
		// entry at the same index.
		ImageCategory category = fragment.createServerInterfaces();
		if(category == null){
			category = imageBundle.getImages().get(position);
		}
		if(category != null){
			updateTitle(position,category);
		}
	}

	final void updateTitle(int position, ImageCategory category) {
		String grouName = category.imageGroupName;
		// Position 0 always shows a fixed album title instead of the group name. With 12 images it
		// shows that title followed by "(12)"; any other position shows its group name and count.
		if(position == 0) {
			grouName = "酒店相册";
		}
		titleView.setTitleText(grouName + "(" + category.getImageCount() + ")");
	}

	/**
	 * Returns the first child that is both visible and user-visible, cast to
	 * ImageCategoryFragment, or null when there is none.
	 */
	final ImageCategoryFragment getVisibleFragment() {
		final List<Fragment> fragments = getChildFragmentManager().getFragments();
		if(fragments != null){
			for(Fragment fragment:fragments){
				if(fragment.isVisible() && fragment.getUserVisibleHint()){
					return (ImageCategoryFragment) fragment;
				}
			}
		}
		return null;
	}

	private void installWindowCallback() {
		// Apart from the exceptions below, every method forwards to the activity.
		// onSearchRequested(SearchEvent) returns false, the typed onWindowStartingActionMode
		// returns null, and dispatchKeyEvent may consume Back.
		getActivity().getWindow().setCallback(new Window.Callback() {
			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				getActivity().onWindowFocusChanged(hasFocus);
			}

			@Override
			public boolean onSearchRequested(SearchEvent event) {
				return false;
			}

			@Override
			public boolean onSearchRequested() {
				return getActivity().onSearchRequested();
			}

			@Override
			public boolean onPreparePanel(int featureId, View view, Menu menu) {
				return getActivity().onPreparePanel(featureId, view, menu);
			}

			@Override
			public void onPanelClosed(int featureId, Menu menu) {
				getActivity().onPanelClosed(featureId, menu);
			}

			@Override
			public boolean onMenuOpened(int featureId, Menu menu) {
				return getActivity().onMenuOpened(featureId, menu);
			}

			@Override
			public boolean onMenuItemSelected(int featureId, MenuItem item) {
				return getActivity().onMenuItemSelected(featureId, item);
			}

			@Override
			public void onContentChanged() {
				getActivity().onContentChanged();
			}

			@Override
			public View onCreatePanelView(int featureId) {
				return getActivity().onCreatePanelView(featureId);
			}

			@Override
			public boolean onCreatePanelMenu(int featureId, Menu menu) {
				return getActivity().onCreatePanelMenu(featureId, menu);
			}

			@Override
			public void onDetachedFromWindow() {
				getActivity().onDetachedFromWindow();
			}

			@Override
			public void onAttachedToWindow() {
				getActivity().onAttachedToWindow();
			}

			@Override
			public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
				return null;
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
				// The API-level checks avoid calling activity methods that older platforms lack;
				// there the call returns null or false, or does nothing.
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? getActivity().onWindowStartingActionMode(callback) : null;
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onActionModeStarted(ActionMode mode) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					getActivity().onActionModeStarted(mode);
				}
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onActionModeFinished(ActionMode mode) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					getActivity().onActionModeFinished(mode);
				}
			}

			@Override
			public boolean dispatchTrackballEvent(MotionEvent event) {
				return getActivity().dispatchTrackballEvent(event);
			}

			@Override
			public boolean dispatchTouchEvent(MotionEvent event) {
				return getActivity().dispatchTouchEvent(event);
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
			@Override
			public boolean dispatchGenericMotionEvent(MotionEvent event) {
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? getActivity().dispatchGenericMotionEvent(event) : false;
			}

			@Override
			public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
				return getActivity().dispatchPopulateAccessibilityEvent(event);
			}

			@Override
			public boolean dispatchKeyShortcutEvent(KeyEvent event) {
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? getActivity().dispatchKeyShortcutEvent(event) : false;
			}

			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				// With no visible page, key events go straight to the activity.
				ImageCategoryFragment fragment = getVisibleFragment();
				if(fragment == null){
					return getActivity().dispatchKeyEvent(event);
				}
				// While the page shows its loading view, Back is consumed on both down and up, but
				// only the down event ends the service call. One press therefore cancels the load
				// once and does not close the screen.
				if(KeyEvent.KEYCODE_BACK == event.getKeyCode() && fragment.hasLoadingView()){
					if(event.getAction() == KeyEvent.ACTION_DOWN) {
						fragment.finishServiceCall();
					}
					return true;
				}
				return getActivity().dispatchKeyEvent(event);
			}

			@Override
			public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
				getActivity().onWindowAttributesChanged(attrs);
			}
		});
	}

	private void setupCategoryTabs() {
		// Clearing first gives exactly one tab per category in bundle order, so tab index equals
		// pager position.
		categoryContainer.removeAllViews();
		for(ImageCategory category:imageBundle.getImages()) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View tabView = inflater.inflate(R.layout.hotel_groupon_recommend_button, null);
			View groupon = tabView.findViewById(R.id.groupon_label);
			// The groupon label shows only for categories flagged with hasGrouponProduct.
			groupon.setVisibility(category.hasGrouponProduct ? View.VISIBLE : View.GONE);
			TextView textView = (TextView) tabView.findViewById(R.id.alert_toast_text);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(getActivity().getResources().getColorStateList(R.color.hotel_image_category_name_color));
			textView.setText(category.imageGroupName);
			textView.setSingleLine(true);
			categoryContainer.addView(tabView);
		}
		categoryContainer.setOnSelectChangeListener(new OnSelectChangeListener() {
			@Override
			public void onSelectChanged(View view, int index) {
				// Selecting a tab moves the pager, and the page change then runs selectPage.
				viewPager.setCurrentItem(index, true);
			}

			@Override
			public void onTabClicked(View view, int index) {
				//酒店相册标签点击埋点
				CtripActionLogUtil.logCode("c_tab");
				// The page fragment may be null when the adapter has not created it yet; then
				// neither the category nor the title is touched.
				ImageCategoryFragment fragment = (ImageCategoryFragment) adapter.getFragment(index);
				if(fragment != null){
					ImageCategory category = imageBundle.getImages().get(index);
					fragment.setCategory(category);
					updateTitle(index, category);
				}
			}
		});

		// ViewPager does not call onPageSelected for its initial page, so the first tab and title
		// are set here by hand.
		categoryContainer.setSelection(0);
		selectPage(0);
	}

}
