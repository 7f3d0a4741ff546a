/*
 * Shows a paged image gallery with one page per image category and a row of category tabs kept in
 * step with a ViewPager. onAttach picks the user or hotel image bundle from the session using the
 * argument flag, and replaces the window callback so back-key presses reach the visible category
 * page; onDetach puts the activity back as the callback. onViewCreated either shows a two-line
 * empty message, or drops empty categories and builds the pager adapter and the tabs. After that,
 * page swipes and tab taps keep currentPosition, the tab indicator, the activity's upload flag and
 * the previously shown page in step.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryBaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.detail.CallbackAgent;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.AutoExpandContainer;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only a HotelGalleryActivityV2 host gets a working gallery: with any other activity,
 * onViewCreated sets up no views, adapter or listeners.
 */
public class HotelGalleryFragment extends Fragment {

    /**
     * Read from the session in onAttach. It is null when the session holds nothing under the
     * chosen key, and that leads to the empty view.
     */
    private ImageBundle imageBundle;
    private AutoExpandContainer categoryContainer;

    private ViewPager viewPager;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * Index of the selected page. The page listener, the tab listener and the upload and booking
     * handlers all use it to look up the current category fragment through the adapter.
     */
    private int currentPosition;

    /**
     * Set from the arguments in onAttach. In a user album it also keeps categories with id -1 from
     * getting the seller-show page in getItem.
     */
    private boolean isUserAlbum = false;

    private HotelGalleryActivityV2 galleryActivity;
    /**
     * Read from the host intent at the end of onViewCreated and 0 when absent; only the
     * tab-selection log uses it.
     */
    private int hotelId;
    private ImageView bookingImage;

    /**
     * The flag goes into the arguments rather than a field, so it survives fragment recreation and
     * is read back in onAttach.
     */
    public static HotelGalleryFragment newInstance(boolean isUserAlbum) {
        HotelGalleryFragment fragment = new HotelGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_user_album", isUserAlbum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs at attach time before any child page exists, so findVisibleCategoryFragment returns
        // null at first and every key goes straight to the activity.
        installKeyInterceptor();
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserAlbum = bundle.getBoolean("is_user_album", false);
        }
        // The two albums live under different session keys; a missing or differently typed
        // attribute gives null or a ClassCastException here.
        if (isUserAlbum) {
            imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("user_image_bundle");
        } else {
            imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("hotel_image_bundle");
        }
    }

    @Override
    public void onDetach() {
        // Puts the activity back as the window callback, undoing installKeyInterceptor; without it
        // the window would keep routing keys through a callback that refers to this detached
        // fragment.
        Window window = getActivity().getWindow();
        window.setCallback(getActivity());
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_fragment_gallery_layout_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity instanceof HotelGalleryActivityV2) {
            galleryActivity = (HotelGalleryActivityV2) activity;
            bookingImage = (ImageView) view.findViewById(R.id.gallery_photo_booking_im);
            viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
            categoryContainer = (AutoExpandContainer) view.findViewById(R.id.mAutoExpandContainer);

            View horizontalView = view.findViewById(R.id.hotel_album_horizontal_view);
            TextView emptyView = (TextView) view.findViewById(R.id.hotel_album_empty_view);

            // Any one of these is enough for the empty state: no bundle, an empty category list,
            // or a bundle whose total image count is zero or less.
            if (imageBundle == null || HotelUtils.isListEmpty(imageBundle.getImages()) || imageBundle.getImageCount() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(makeEmptyText());
                categoryContainer.setVisibility(View.GONE);
                horizontalView.setVisibility(View.GONE);

            } else {
                categoryContainer.setVisibility(View.VISIBLE);
                // Changes the bundle's own list in place, so the adapter, the tabs and
                // applyCategoryAtPosition all index the same trimmed list.
                int nonAllCategorySize = removeEmptyCategories();
                // Six is the same threshold buildCategoryTabs uses to give tabs a fixed width.
                if (nonAllCategorySize >= 6) {
                    categoryContainer.setNewAlbum(true);
                } else {
                    categoryContainer.setNewAlbum(false);
                }
                // The adapter must exist before the tabs are built, because the tab listener and
                // updateBookingImageVisibility read pagerAdapter.
                initPagerAdapter();
                buildCategoryTabs();
                emptyView.setVisibility(View.GONE);
                horizontalView.setVisibility(View.VISIBLE);
            }
            // In the empty branch pagerAdapter is still null, so this call does nothing and the
            // booking image keeps its layout visibility.
            updateBookingImageVisibility();

            bookingImage.setOnClickListener(bookingClickListener);
            readHotelIdFromIntent();
        }
    }

    /**
     * Builds two lines joined by a newline, each styled over its whole length with its own text
     * appearance style.
     */
    protected CharSequence makeEmptyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tabName = "当前分类暂无图片";
        SpannableString spannableStr = new SpannableString(tabName);
        spannableStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line1_text_style), 0,
                spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableStr);

        String n = "\n";
        builder.append(n);
        SpannableString spannableStr2 = new SpannableString("点击右上角图标，即刻上传");
        spannableStr2.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line2_text_style), 0,
                spannableStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableStr2);

        return builder;
    }

    /**
     * @return Category count.
     */
    private int removeEmptyCategories() {
        List<ImageCategory> categories = imageBundle.getImages();
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            ImageCategory category = categories.get(i);
            if (category.getImageCount() == 0) {
                // Lowering both size and i keeps the loop on the element that moved down into slot
                // i; without that, the second of two adjacent empty categories would be skipped.
                categories.remove(category);
                size--;
                i--;
            }
        }
        return categories.size();
    }

    /**
     * Does nothing until the current page's fragment has been created and this fragment's view
     * exists; after that it mirrors the page's upload permission onto the activity.
     */
    private void updateUploadButton() {
        if (pagerAdapter != null) {
            ImageCategoryBaseFragment categoryFragment = (ImageCategoryBaseFragment) pagerAdapter.findFragmentByPosition(currentPosition);
            if (categoryFragment == null || getView() == null) {
                return;
            }
            boolean canUploadPicture = categoryFragment.isCanUploadPictures();
            galleryActivity.setUploadEnabled(canUploadPicture);
        }
    }

    /**
     * With an adapter, the current page handles the upload invitation, guarded against fast double
     * clicks. Without one (the empty state), this fragment opens the invitation itself and logs
     * the same code.
     */
    public void onPhotoinviteClick() {
       if (pagerAdapter != null) {
            final ImageCategoryBaseFragment categoryFragment = (ImageCategoryBaseFragment) pagerAdapter
                    .findFragmentByPosition(currentPosition);
            if (categoryFragment == null)
                return;
            if (!CheckDoubleClick.isFastDoubleClick()) {
                categoryFragment.openUploadPictureInvitationViewClick();
                CtripActionLogUtil.logCode("c_camera");
            }
        } else {
            openUploadPictureInvitationViewClick();
        }
    }

    public void openUploadPictureInvitationViewClick() {
        CtripActionLogUtil.logCode("c_camera");
        openUploadPictureInvitationView();
    }

    /**
     * Takes hotel data from the active detail bean in the session first and falls back to the
     * activity's gallery args. Category id and title come only from the args. Values stay false, 0
     * or empty when neither source is present.
     */
    public void openUploadPictureInvitationView() {
        HotelGalleryActivity.HotelGalleryArgs galleryArgs = ((HotelGalleryActivityV2) getActivity()).getGalleryArgs();
        HotelDetailCacheBean bean = (HotelDetailCacheBean) Session
                .getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        boolean isOverseas = false;
        int cityId = 0;
        int hotelID = 0;
        int masterHotelId = 0;
        String hotelName = "";
        int categoryId = 0;
        String imageTitle = "";

        // The overseas flag comes from the bean's data type even when the bean has no basic info,
        // so it can come from a different source than the ids below.
        if (bean != null) {
            isOverseas = bean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        } else if (galleryArgs != null) {
            isOverseas = galleryArgs.isOverseas;
        }

        if (bean != null && bean.hotelBasicInfoModel != null) {
            cityId = bean.hotelBasicInfoModel.cityID;
            hotelID = bean.hotelBasicInfoModel.hotelID;
            masterHotelId = bean.hotelBasicInfoModel.masterHotelID;
            hotelName = bean.hotelBasicInfoModel.hotelName;
        } else if (galleryArgs != null) {
            cityId = galleryArgs.cityId;
            hotelID = galleryArgs.hotelId;
            masterHotelId = galleryArgs.masterHotelId;
            hotelName = galleryArgs.hotelName;
        }

        if (galleryArgs != null) {
            categoryId = galleryArgs.categoryId;
            imageTitle = galleryArgs.imageTitle;
        }

        String entrancePage = isOverseas ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
        Session.getSessionInstance().removeAttribute("image_bundle");

        // An implicit intent that matches on its MIME type, limited to this app's package so only
        // its own activities can resolve it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("ctrip/hotel_image_dir");
        intent.putExtra("is_oversea", isOverseas);
        intent.putExtra("hotel_id", hotelID);
        intent.putExtra("master_hotel_id", masterHotelId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("entrancePage", entrancePage);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("image_title", imageTitle);
        intent.putExtra("hotel_name", hotelName);
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to child pages that are both visible and user-visible, which in
        // practice is the page currently shown.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


    /**
     * The adapter copies the bundle's list, so later changes to that list do not change the page
     * count until setCategories is called again.
     */
    private void initPagerAdapter() {
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        pagerAdapter.setCategories(imageBundle.getImages());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old index is saved before it is overwritten so that applyCategoryAtPosition
                // can reset the page just left.
                int oldPosition = currentPosition;
                currentPosition = position;
                selectCategoryTab(position);
                updateUploadButton();
                updateBookingImageVisibility();
                applyCategoryAtPosition(oldPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns early when there is no bundle or adapter. If the page at oldPosition still reports
     * interceptBack, it gets its category again from the bundle; pages whose fragment was not
     * created are skipped.
     */
    private void applyCategoryAtPosition(int oldPosition) {
        if (imageBundle == null || pagerAdapter == null)
            return;

        ImageCategoryBaseFragment oldFragment = (ImageCategoryBaseFragment) pagerAdapter
                .findFragmentByPosition(oldPosition);
        if (oldFragment != null && oldFragment.interceptBack()) {
            oldFragment.setImageCategory(imageBundle.getImages().get(oldPosition));
        }
    }

    /**
     * FragmentPagerAdapter adds each page to the child manager with a tag that ends in ":" and the
     * page position; findFragmentByPosition relies on that suffix.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter {

        private List<ImageCategory> categories = new ArrayList<>(0);
        private boolean loaded = false;
        private FragmentManager fragmentManager;

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        public void setCategories(List<ImageCategory> categories) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int i) {
            // Category id 0 gets the single-image page. Id -1 gets a list page with the bundle's
            // seller-show data, but only outside user albums. Every other id, including -1 in a
            // user album, gets a list page with null.
            ImageCategory category = categories.get(i);
            ImageCategoryBaseFragment fragment;
            if (category != null && category.mId == 0) {
                fragment = new ImageCategorySingleFragment();
            } else if (category != null && category.mId == -1 && !isUserAlbum) {
                fragment = ImageCategoryFragment.newInstance(true, imageBundle.mSellerShow);
            } else {
                fragment = ImageCategoryFragment.newInstance(true, null);
            }
            fragment.setImageCategory(category);
            return fragment;
        }

        /**
         * Parses the position from each fragment tag, e.g. "android:switcher:7:3" gives 3, and
         * returns the first fragment that matches. It returns null when no pages exist yet or none
         * matches.
         */
        public Fragment findFragmentByPosition(int position) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments == null || fragments.isEmpty()) {
                return null;
            }
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    String tag = fragment.getTag();
                    tag = tag.substring(tag.lastIndexOf(":") + 1);
                    int position2 = Integer.valueOf(tag);
                    if (position2 == position) {
                        return fragment;
                    }
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return categories.size();
        }
    }


    /**
     * Replaces the window callback with a CallbackAgent in which only dispatchKeyEvent is
     * overridden here.
     */
    private void installKeyInterceptor() {
        Window window = getActivity().getWindow();
        window.setCallback(new CallbackAgent(getActivity()) {

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                ImageCategoryBaseFragment currentFragment = findVisibleCategoryFragment();
                if (currentFragment == null) {
                    return HotelGalleryFragment.this.getActivity().dispatchKeyEvent(event);
                }
                // Non-back keys, or back while the page does not intercept, go to the activity. An
                // intercepted back calls onBackPressed only on ACTION_DOWN, but both down and up
                // are consumed, so the activity never sees that press.
                if (KeyEvent.KEYCODE_BACK != event.getKeyCode() || !currentFragment.interceptBack()) {
                    return HotelGalleryFragment.this.getActivity().dispatchKeyEvent(event);
                } else {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        currentFragment.onBackPressed();
                    }
                    return true;
                }
            }
        });
    }

    /**
     * Returns the first child page that is both visible and user-visible, or null. It assumes
     * every child fragment is an ImageCategoryBaseFragment.
     */
    private ImageCategoryBaseFragment findVisibleCategoryFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                    return (ImageCategoryBaseFragment) fragment;
                }
            }
        }
        return null;
    }

    private void selectCategoryTab(int position) {
        categoryContainer.setSelection(position);
        updateTabIndicators(position);
    }

    /**
     * Shows the groupon_line_img indicator only in the child whose index equals position; with
     * four tabs and position 2, child 2 shows it and children 0, 1 and 3 hide it.
     */
    private void updateTabIndicators(int position) {
        if (categoryContainer != null) {
            for (int i = -1; i < categoryContainer.getChildCount(); i++) {
                View childAt = categoryContainer.getChildAt(i);
                if (childAt != null) {
                    View viewById = childAt.findViewById(R.id.groupon_line_img);
                    if (viewById != null) {
                        int visibility = (position != i ? View.GONE : View.VISIBLE);
                        viewById.setVisibility(visibility);
                    }
                }
            }
        }
    }

    /**
     * Inflates one tab per category in list order, so tab index matches pager position, and then
     * selects the first tab.
     */
    private void buildCategoryTabs() {
        categoryContainer.removeAllViews();
        int width = 0;
        final List<ImageCategory> images = imageBundle.getImages();

        // With six or more categories each tab is a fixed fraction of the screen width, e.g. 1080
        // px / 5.5 gives 196 px, so five full tabs and half of a sixth fit. Below six tabs the
        // layout width is kept.
        if (images.size() >= 6) {
            width = (int) (CtripBaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels * 1.0 / 5.5);
        }

        for (ImageCategory category : images) {
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_groupon_recommend_button, categoryContainer, false);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (width > 0) {
                params.width = width;
            }
            TextView name = (TextView) child.findViewById(R.id.groupon_product_name);
            name.setTextColor(this.getActivity().getResources().getColorStateList(R.color.hotel_image_category_name_color));
            name.setText(category.imageGroupName);
            TextView num = (TextView) child.findViewById(R.id.groupon_product_count);
            num.setTextColor(this.getActivity().getResources().getColorStateList(R.color.hotel_image_category_name_color));

            // Category id 9 shows its room-type image count; every other category shows its count
            // without uploaded files.
            String imageNum = category.mId == 9 ? String.valueOf(category.getImageCountOfRoomType()) : String.valueOf(category.getImageCountWithoutUploadFile());
            num.setText(String.valueOf(imageNum));

            // The group name in the tag is what the selection log reports as the picture type.
            child.setTag(category.imageGroupName);
            categoryContainer.addView(child);
        }

        categoryContainer.setOnSelectChangeListener(new AutoExpandContainer.OnSelectionChangeListener() {
            @Override
            public void onSelectionChange(View view, int index) {
                // Scrolls the pager with animation; the resulting onPageSelected then updates
                // currentPosition, the indicator, the upload flag and the booking image.
                viewPager.setCurrentItem(index, true);
                HashMap categoryMap = new HashMap();
                categoryMap.put("picturetype", view.getTag());
                categoryMap.put("hotelid", hotelId);
                CtripActionLogUtil.logCode("c_picturetype_tab", categoryMap);
            }
            // 对点击的tab进行日志上报
            @Override
            public void onUserHint(View view, int position) {
                // Unlike onPageSelected, this updates currentPosition directly and only when the
                // touched page's fragment already exists. It gives that page its category again,
                // then resets the page left if it intercepts back.
                CtripActionLogUtil.logCode("c_tab");
                ImageCategoryBaseFragment categoryFragment = (ImageCategoryBaseFragment) pagerAdapter
                        .findFragmentByPosition(position);
                if (categoryFragment != null) {
                    int oldPosition = currentPosition;
                    currentPosition = position;
                    categoryFragment.setImageCategory(images.get(currentPosition));
                    applyCategoryAtPosition(oldPosition);
                }
            }
        });

        // default selection
        currentPosition = 0;
        // The pager also starts on page 0, so tab and page agree without a scroll.
        selectCategoryTab(0);
    }

    /**
     * Only acts once an adapter exists, so the empty state keeps the layout default. The booking
     * image is shown whenever the host still has an intent.
     */
    private void updateBookingImageVisibility() {
        if (imageBundle != null && pagerAdapter != null) {
            if (hasActivityIntent()) {
                bookingImage.setVisibility(View.VISIBLE);
            } else {
                bookingImage.setVisibility(View.GONE);
            }
        }
    }

    private boolean hasActivityIntent() {
        return getActivity() != null && getActivity().getIntent() != null;
    }

    /**
     * Needs a created page at currentPosition and ignores fast double clicks. It then logs, sets
     * RESULT_OK for the activity that started the gallery, and finishes the host.
     */
    private View.OnClickListener bookingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageCategoryBaseFragment categoryFragment = (ImageCategoryBaseFragment) pagerAdapter
                    .findFragmentByPosition(currentPosition);
            if (categoryFragment == null || CheckDoubleClick.isFastDoubleClick())
                return;
                CtripActionLogUtil.logCode("c_goto_check");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
        }
    };

    /**
     * Leaves hotelId at its previous value when the host or its intent is missing; a missing extra
     * gives 0.
     */
    private void readHotelIdFromIntent() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            hotelId = getActivity().getIntent().getIntExtra("hotel_id", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
