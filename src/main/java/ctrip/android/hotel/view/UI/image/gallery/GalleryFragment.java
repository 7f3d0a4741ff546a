/*
 * Shows hotel images in a ViewPager, with one ImageCategoryFragment page per category from the
 * ImageBundle stored in the session under "image_bundle". A row of category tabs is kept in step
 * with the pager: selecting a tab moves the pager, and a page change selects the tab and sets the
 * title to the category name and image count. While attached, the fragment replaces the activity's
 * window callback so the visible category page can consume back presses first, and onDetach puts
 * the activity back. Activity results are forwarded to visible child pages. If the session holds
 * no bundle, the pager and tabs stay empty.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.R;
import android.support.v7.view.WindowCallbackWrapper;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.AutoExpandContainer;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryFragment extends Fragment {
    private CtripTitleView titleView;
    private AutoExpandContainer categoryContainer;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private ImageBundle imageBundle;
    /**
     * Set in onCreateView and used as the page code for the onResume log.
     */
    private String pageCode = "";
    private String description = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Installed in onAttach, where getActivity() is already non-null.
        installKeyInterceptor();
        imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("image_bundle");
    }


    @Override
    public void onDetach() {
        // Makes the activity itself the window callback again, undoing the wrapper installed in
        // onAttach.
        getActivity().getWindow().setCallback(getActivity());
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the page log.
        if (!isHidden()) {
            HashMap map = new HashMap<>();
            map.put("Description", description);
            CtripActionLogUtil.logPage(pageCode, map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        pageCode = "hotel_inland_detailpicture";
        View view = inflater.inflate(R.layout.hotel_fragment_gallery_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (CtripTitleView) view.findViewById(R.id.mTitleView);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        categoryContainer = (AutoExpandContainer) view.findViewById(R.id.mAutoExpandContainer);
        // Without a bundle the pager gets no adapter and no tabs are built. setupPager must run
        // before buildCategoryTabs, because the tabs use pagerAdapter.
        if (imageBundle != null) {
            setupPager();
            buildCategoryTabs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to children that are visible and have the user-visible hint set,
        // which in the pager is the current page; the base implementation is not called.
        List<Fragment> allFragments = getChildFragmentManager().getFragments();
        if (allFragments != null) {
            for (Fragment fragment : allFragments) {
                if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void setupPager() {
        pagerAdapter = new ImagePagerAdapter(getChildFragmentManager());
        pagerAdapter.setImages(imageBundle.getImages());
        viewPager.setAdapter(pagerAdapter);
        // Only page selection is handled; the scroll callbacks are empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                categoryContainer.setSelection(position);
                updateForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateForPage(int position) {
        // Calling instantiateItem between startUpdate and finishUpdate returns the existing
        // fragment for this position, or creates one through getItem, outside the pager's own
        // layout pass.
        pagerAdapter.startUpdate(viewPager);
        ImageCategoryFragment fragment = (ImageCategoryFragment) pagerAdapter.instantiateItem
                (viewPager, position);
        pagerAdapter.finishUpdate(viewPager);

        ImageCategory category = fragment.getImageCategory();
        // When the page has no category yet, the bundle's category at the same position is used.
        if (category == null) {
            category = imageBundle.getImages().get(position);
        }
        if (category != null) {
            updateTitle(position, category);
        }
    }

    private void updateTitle(int position, ImageCategory category) {
        String group = category.imageGroupName;
        // Position 0 shows a fixed title instead of its group name; for example, a first category
        // with 12 images is titled that text followed by "(12)".
        if (position == 0) {
            group = "酒店相册";
        }
        titleView.setTitleText(group + "(" + category.getImageCount() + ")");
    }

    private ImageCategoryFragment findVisibleCategoryFragment() {
        ImageCategoryFragment fragment = null;
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments != null) {
            Fragment targetFragment = null;
            for (Fragment fm : fragments) {
                // Returns the first child that is visible with the user-visible hint set, or null
                // if none matches. The cast below requires that child to be an
                // ImageCategoryFragment.
                if (fm.isVisible() && fm.getUserVisibleHint()) {
                    targetFragment = fm;
                    break;
                }
            }

            if (targetFragment != null) {
                fragment = (ImageCategoryFragment) targetFragment;
            }
        }
        return fragment;
    }

    private void installKeyInterceptor() {
        // The wrapper sees every key event before the activity does.
        getActivity().getWindow().setCallback(new WindowCallbackWrapper(getActivity()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                ImageCategoryFragment fragment = findVisibleCategoryFragment();
                if (fragment == null) {
                    // With no visible page, the event goes straight to the activity.
                    return GalleryFragment.this.getActivity().dispatchKeyEvent(event);
                }
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    // When the page intercepts back, both the down and the up events are consumed,
                    // but onBackPressed runs only on ACTION_DOWN, so one press triggers it once.
                    boolean intercept = fragment.interceptBack();
                    if (intercept) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            fragment.onBackPressed();
                        }
                        return true;
                    }
                }
                // Other keys, and back presses the page declines, go through the activity's normal
                // dispatch.
                return GalleryFragment.this.getActivity().dispatchKeyEvent(event);
            }
        });
    }

    private void buildCategoryTabs() {
        // Old tabs are cleared first so a rebuild does not duplicate them. Tabs are added in
        // bundle order so that each tab index equals its page index.
        categoryContainer.removeAllViews();
        for (ImageCategory category : imageBundle.getImages()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_groupon_recommend_button,
                    null);
            // The groupon label is shown only for categories that have a groupon product.
            view.findViewById(R.id.groupon_label).setVisibility(category.hasGrouponProduct ? View.VISIBLE : View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getActivity().getResources().getColorStateList(R.color.hotel_image_category_name_color));
            textView.setText(category.imageGroupName);
            textView.setSingleLine(true);
            categoryContainer.addView(view);
        }
        categoryContainer.setOnSelectChangeListener(new AutoExpandContainer.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(View view, int index) {
                // When the index differs from the current page, this fires onPageSelected, which
                // updates the title.
                viewPager.setCurrentItem(index, true);
            }

            @Override
            public void onTabClicked(View view, int index) {
                CtripActionLogUtil.logCode("c_tab");
                // A tab click reloads the existing page's category from the bundle and updates the
                // title; if that page has not been created yet, nothing happens.
                ImageCategoryFragment fragment = (ImageCategoryFragment) pagerAdapter.findFragmentByPosition(index);
                if (fragment != null) {
                    ImageCategory category = imageBundle.getImages().get(index);
                    fragment.setImageCategory(category);
                    updateTitle(index, category);
                }
            }
        });
        categoryContainer.setSelection(0);
        // updateForPage runs only with at least one page, because instantiateItem(0) on an empty
        // list would call getItem with an invalid index.
        if (pagerAdapter.getCount() > 0) {
            updateForPage(0);
        }
    }


    private class ImagePagerAdapter extends FragmentPagerAdapter {
        /**
         * A private copy; setImages replaces its contents instead of keeping the caller's list.
         */
        private List<ImageCategory> images = new ArrayList<>(0);
        /**
         * Kept so findFragmentByPosition can scan the same manager that the pager adds its pages
         * to.
         */
        private FragmentManager fragmentManager;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        public void setImages(List<ImageCategory> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            ImageCategoryFragment fragment = new ImageCategoryFragment();
            fragment.setImageCategory(images.get(position));
            return fragment;
        }

        // the pager tags its fragments with the position after the last ':'
        public Fragment findFragmentByPosition(int position) {
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fm : fragments) {
                String tag = fm.getTag();
                // For a tag ending in ":3", the text after the last colon is "3", which parses to
                // 3 and matches position 3.
                int pos = Integer.valueOf(tag.substring(tag.lastIndexOf(":") + 1));
                if (pos == position) {
                    return fm;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
