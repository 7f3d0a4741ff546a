/*
 * Shows a hotel's photo gallery as a row of category tabs, each backed by a child fragment that is
 * built once, cached by category id and swapped into one container when its tab is picked.
 * onAttach reads the settings that newInstance packed into the arguments and takes the image
 * bundle from the session under one of two keys. onViewCreated then shows either an empty-state
 * message or the tabs, and sets up the top bar. While attached, a window callback sends the back
 * key to the current child first. The top bar holds room and food buttons that finish the activity
 * with a result, a chat entrance with an unread badge, and a favorite button: its request reply
 * reaches favorHandler, which flips the stored state and shows a popup.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.business.CtripBusinessBean;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.bus.HotelChatBusProxy;
import ctrip.android.hotel.common.ChatConstants;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.common.hoteldetail.UploadImagePageRequest;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.HotelFavorOperateRequest;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomation;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.android.hotel.view.UI.detail.CallbackAgent;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityV2;
import ctrip.android.hotel.view.UI.image.gallery.TabAnimatorHandler;
import ctrip.android.hotel.view.UI.list.BaseFragment;
import ctrip.android.hotel.view.common.hotelplugin.HotelForFlightPlusPlugin;
import ctrip.android.hotel.view.common.tools.HotelTrace;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.view.HotelFavorContainerView;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.viewmodel.ChatEntranceURLParamsViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.android.hotel.viewmodel.utils.HotelImageUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelGalleryFragmentV2 extends BaseFragment {
    /**
     * Both lists come from the arguments and are handed to every child fragment; the size of
     * hotelVideos also sets the video count shown on the first tab.
     */
    private ArrayList<HotelImageSellerShow> hotelVideos;
    private ArrayList<HotelImageSellerShow> userVideos;
    /**
     * Copied from the URL model only when chat is enabled in setupTopBar, and passed as the only
     * argument of the unread-count bus call; it is null before that.
     */
    private String groupId;
    private String encourageText;
    /**
     * Filled in onAttach from the session; removeEmptyCategories prunes the list it returns before
     * tabs are built.
     */
    private ImageBundle imageBundle;
    /**
     * Set only by showCategory. It stays null in the empty state, which makes back-key dispatch,
     * upload clicks and updateTabVisibility take their fallback paths.
     */
    private ImageCategoryBaseFragment currentFragment = null;
    /**
     * Maps a category mId to its child fragment; created anew by populateTabs, so two categories
     * with the same mId leave only the later fragment cached.
     */
    private SparseArray<ImageCategoryBaseFragment> fragmentsByCategory;
    /**
     * Created only when the bundle has images, just before populateTabs binds it to the tab
     * container.
     */
    protected TabAnimatorHandler mTabAnimatorHandler;
    /**
     * When non-null with a jumpUrl, it lowers the first tab's image count by one and adds the
     * video count in its place.
     */
    private HotelImageSellerShow sellerShow;
    /**
     * Replaced in onAttach by the value from the arguments whenever arguments exist.
     */
    private ArrayList<HotelBasicImage> vrInfoList = new ArrayList<>();
    private HotelImageUploadSwitchInfomation uploadSwitchInfo;
    private View topBarView;
    private View roomTabView;
    private View foodTabView;
    private View chatEntranceView;
    private View favorAnchorView;
    private LottieAnimationView favorAnimView;
    private TextView favorText;
    private ImageView favorIcon;
    private TextView favorCountBadge;
    private ImageView ebkTagIcon;
    private TextView tagTextFirst;
    private TextView tagTextThird;
    private TextView tagTextSecond;
    private ImageView rightIconSecond;
    private ImageView rightIconThird;
    private LinearLayout tagRowFirst;
    private LinearLayout tagRowSecond;
    private LinearLayout tagRowThird;
    private LinearLayout encourageLayout;
    /**
     * Set in setupTopBar from whether the URL model has a bu value; it gates chatClickListener and
     * picks the encourage width in setEncourageViewPosition.
     */
    private boolean isChatEnabled = false;
    private boolean hasEncourage = false;
    private boolean hasFood = false;
    private int hotelId = 0;
    /**
     * Filled from the SOURCE key, which newInstance writes from params.fromUrl; when true,
     * shouldShowTabs returns false and the top bar is hidden.
     */
    private boolean isFromDetail;
    private boolean isOverseas;
    private int starLevel;
    private boolean isUserAlbum = false;
    /**
     * Computed by updateHasSellerShow before any child fragment is created, because
     * createCategoryFragment reads it for the mId -1 category.
     */
    private boolean hasSellerShow = false;
    private HotelFilterLayout tabFilterLayout;
    private View emptyContainer;
    private View encourageContainer;
    /**
     * Holds the last popup from showFavorPopup so onDestroy can dismiss it if it is still showing.
     */
    private PopupWindow favorPopup;

    /**
     * These keys are shared by newInstance, which writes them, and onAttach, which reads them
     * back.
     */
    public static final String IS_COLLECTED = "is_collected";
    /**
     * Flipped by toggleFavorite after each favorite request and returned to the caller as
     * "favoriteState" by LookUpRoomType.
     */
    public boolean isCollectedHotel = false;
    /**
     * When true outside the plugin module, setupTopBar shows the favorite button in place of the
     * encourage text.
     */
    private boolean hasEnshrine = false;
    public static final String HAS_ENSHRINE = "has_enshrine";
    public static final String CHECK_IN = "check_in";
    public static final String CHECK_OUT = "check_out";
    public static final String CITY_ID = "city_id";
    public static final String IS_OVERSEA = "is_oversea";
    public static final String SOURCE = "source";
    public static final String HOTEL_STAR_LEVEL = "hotel_star_level";
    public static final String IMAGE_UPLOAD_INFOMODE = "image_upload_infomode";

    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * The -1 default holds only until onAttach; Bundle.getInt yields 0 there when the key is
     * absent.
     */
    private int cityId = -1;
    public static final String EXTRA_ANCHOR_PARENTING_FILTER = "extra_anchor_parenting_filter";
    /**
     * When true, populateTabs selects the tab of the category with mId 16 first, in place of the
     * first tab.
     */
    private boolean anchorParentingFilter = false;

    /**
     * Packs every gallery parameter into the arguments; each key must match what onAttach reads,
     * some as literals and some through the constants above.
     */
    public static HotelGalleryFragmentV2 newInstance(boolean isUserAlbum, HotelGalleryActivityV2.GalleryParams params) {
        HotelGalleryFragmentV2 fragment = new HotelGalleryFragmentV2();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_user_album", isUserAlbum);
        bundle.putSerializable("hotel_video", params.hotelVideo);
        bundle.putSerializable("hotel_videos", params.hotelVideos);
        bundle.putSerializable("user_videos", params.userVideos);
        bundle.putString("hotel_encourage", params.encourageTip);
        bundle.putSerializable("hotel_vr_info", params.vrInfoList);
        bundle.putBoolean("has_food", params.hasFoodSection);
        bundle.putSerializable(IMAGE_UPLOAD_INFOMODE, params.hotelImageUploadSwitchInfo);
        bundle.putInt("hotel_id", params.hotelId);
        bundle.putBoolean(SOURCE, params.fromUrl);
        bundle.putBoolean(IS_OVERSEA, params.isOversea);
        bundle.putInt(HOTEL_STAR_LEVEL, params.hotelStarLevel);
        bundle.putBoolean(IS_COLLECTED, params.isCollected);
        bundle.putBoolean(HAS_ENSHRINE, params.hasEnshrined);
        bundle.putString(CHECK_IN, params.checkInDate);
        bundle.putString(CHECK_OUT, params.checkOutDate);
        bundle.putInt(CITY_ID, params.cityId);
        bundle.putBoolean(EXTRA_ANCHOR_PARENTING_FILTER, params.anchorParentingFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Installed before the arguments are read; it needs the host activity, which is set once
        // super.onAttach has run.
        installBackKeyCallback();

        // With no arguments, every field keeps its field initializer value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserAlbum = bundle.getBoolean("is_user_album", false);
            sellerShow = (HotelImageSellerShow) bundle.getSerializable("hotel_video");
            hotelVideos = (ArrayList<HotelImageSellerShow>) bundle.getSerializable("hotel_videos");
            userVideos = (ArrayList<HotelImageSellerShow>) bundle.getSerializable("user_videos");
            encourageText = bundle.getString("hotel_encourage");
            hasFood = bundle.getBoolean("has_food");
            vrInfoList = (ArrayList<HotelBasicImage>) bundle.getSerializable("hotel_vr_info");
            uploadSwitchInfo = (HotelImageUploadSwitchInfomation) bundle.getSerializable(IMAGE_UPLOAD_INFOMODE);
            hotelId = bundle.getInt("hotel_id");
            isFromDetail = bundle.getBoolean(SOURCE);
            isOverseas = bundle.getBoolean(IS_OVERSEA);
            starLevel = bundle.getInt(HOTEL_STAR_LEVEL);
            isCollectedHotel = bundle.getBoolean(IS_COLLECTED);
            hasEnshrine = bundle.getBoolean(HAS_ENSHRINE);
            // getString yields null when the key is absent, replacing the "" defaults that
            // buildFavorRequest later copies.
            checkInDate = bundle.getString(CHECK_IN);
            checkOutDate = bundle.getString(CHECK_OUT);
            cityId = bundle.getInt(CITY_ID);
            anchorParentingFilter = bundle.getBoolean(EXTRA_ANCHOR_PARENTING_FILTER, false);
        }

        // The session key depends on the album kind; a missing attribute leaves imageBundle null,
        // which onViewCreated treats as the empty state.
        if (isUserAlbum) {
            imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("user_image_bundle");
        } else {
            imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("hotel_image_bundle");
        }
    }

    @Override
    public void onDetach() {
        // Puts the activity itself back as the window callback, undoing installBackKeyCallback;
        // this runs before super.onDetach while getActivity still returns the host.
        getActivity().getWindow().setCallback(getActivity());
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing when the fragment is destroyed is dismissed here so it does not
        // outlive the screen.
        if (favorPopup != null && favorPopup.isShowing()) {
            favorPopup.dismiss();
        }
        // Only for the hotel album: for each category with mId 9, the categories in the first
        // section's image list get isSpreaded reset; a category with no sections is skipped.
        if (!isUserAlbum && imageBundle != null) {
            List<ImageCategory> images = imageBundle.getImages();
            int count = images.size();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    ImageCategory imageCategory = images.get(i);
                    if (imageCategory.mId == 9) {
                        List<ImageSection> sections = imageCategory.getImageSections();
                        if (sections.size() > 0) {
                            resetSpreadState(sections.get(0).getImageList());
                        }
                    }
                }
            }
        }
    }

    // 重置房型展开标识
    private void resetSpreadState(List<ImageCategory> list) {
        // Marks every given category as not spread; an empty list changes nothing.
        for (ImageCategory category : list) {
            category.isSpreaded = false;
        }
    }

    /**
     * Wraps the activity in a CallbackAgent set as the window callback, so key events pass through
     * this fragment before reaching the activity.
     */
    private void installBackKeyCallback() {
        // 添加callback透传back事件
        Window window = getActivity().getWindow();
        CallbackAgent callbackAgent = new CallbackAgent(getActivity()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // With no child shown yet, the event goes to the activity unchanged.
                if (currentFragment == null) {
                    return HotelGalleryFragmentV2.this.getActivity().dispatchKeyEvent(event);
                }
                ImageCategoryBaseFragment imageFragment = currentFragment;
                // The back key is consumed only when the child asks to intercept it. Both the down
                // and the up event return true, but onBackPressed runs only on the down event, so
                // one press acts once.
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && imageFragment.interceptBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        imageFragment.onBackPressed();
                    }
                    return true;
                } else {
                    return HotelGalleryFragmentV2.this.getActivity().dispatchKeyEvent(event);
                }
            }
        };
        window.setCallback(callbackAgent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout inflated here holds the views that onViewCreated and setupTopBar look up by
        // id.
        return inflater.inflate(906166403, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // support状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        emptyContainer = view.findViewById(906559963);
        tabFilterLayout = (HotelFilterLayout) view.findViewById(906559964);
        // Touches that no tab takes are consumed here and do not fall through to views beneath the
        // tab row.
        tabFilterLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        TextView emptyTextView = (TextView) view.findViewById(906559965);

        // Must run before populateTabs, since createCategoryFragment reads hasSellerShow when
        // building each child.
        updateHasSellerShow();
        // The empty state applies to a null bundle, an empty category list or a total count of
        // zero or less; no child fragment is made, so currentFragment stays null.
        if (imageBundle == null || HotelUtils.isListEmpty(imageBundle.getImages()) || imageBundle.getImageCount() <= 0) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(makeEmptyText());
            emptyContainer.setVisibility(View.GONE);
        } else {
            List<ImageCategory> images = imageBundle.getImages();
            // 移除空分类
            removeEmptyCategories();
            mTabAnimatorHandler = new TabAnimatorHandler();
            populateTabs(emptyContainer, images);
        }

        // setupTopBar must come before updateTabVisibility, which shows or hides the topBarView it
        // assigns.
        setupTopBar(view);
        updateTabVisibility();
        // Asks for the unread chat count with the groupId that setupTopBar may have just set.
        refreshUnreadChat();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again on each resume so the badge reflects messages read elsewhere.
        refreshUnreadChat();
    }

    /**
     * Builds one tab for each non-null category, creates that category's child fragment at once,
     * then selects the anchored or first tab and shows it.
     */
    private void populateTabs(View tabEntriesParent, List<ImageCategory> images) {
        int index = 0;
        fragmentsByCategory = new SparseArray<>();
        tabEntriesParent.setVisibility(View.VISIBLE);
        // Clears tabs from any earlier call before adding new ones.
        tabFilterLayout.removeAllViews();

        View currentTab = null;
        for (ImageCategory imageCategory : images) {
            if (imageCategory != null) {
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View tab = layoutInflater.inflate(906166311, tabFilterLayout, false);
                TextView viewTab = (TextView) tab.findViewById(906559668);
                int categoryImgCount;
                // The room category (mId 9) of the hotel album counts by room type; every other
                // category counts images without upload files.
                if (imageCategory.mId == 9 && !isUserAlbum) {
                    categoryImgCount = imageCategory.getImageCountOfRoomType();
                } else {
                    categoryImgCount = imageCategory.getImageCountWithoutUploadFile();
                }
                // 第一个是转码视频
                if (sellerShow != null && !StringUtil.emptyOrNull(sellerShow.jumpUrl) && index == 0 && !isUserAlbum) {
                    categoryImgCount--;
                }
                // 第一个是vr分类
                if (index == 0 && !isUserAlbum && !HotelUtils.isListEmpty(vrInfoList)) {
                    categoryImgCount--;
                }
                // 第一个是上传中的视频
                if (index == 0 && !isUserAlbum && HotelImageUtil.isEbookingUploadingVideo(imageCategory)) {
                    categoryImgCount--;
                }
                // Videos count as 1 for a seller show with a jumpUrl, or as the size of
                // hotelVideos when that list is non-empty. Example: 18 images and 3 hotel videos
                // label the tab "name(21)".
                int videoImgCount = 0;
                if (sellerShow != null && !StringUtil.emptyOrNull(sellerShow.jumpUrl) && index == 0 && !isUserAlbum) {
                    videoImgCount = sellerShow != null && !StringUtil.isEmpty(sellerShow.jumpUrl) ? 1 : 0;
                    if (hotelVideos != null && hotelVideos.size() > 0) {
                        videoImgCount = hotelVideos.size();
                    }
                }
                viewTab.setText(String.format("%s(%s)", imageCategory.imageGroupName, String.valueOf(categoryImgCount + videoImgCount)));
                // The tag carries the category so tabClickListener and showCategory can recover it
                // from the view.
                tab.setTag(imageCategory);
                tab.setOnClickListener(tabClickListener);
                tabFilterLayout.addView(tab);

                createCategoryFragment(imageCategory);

                // index grows only for non-null categories, so the first-tab rules apply to the
                // first non-null category.
                index++;
                // If several categories have mId 16, the last one wins.
                if (anchorParentingFilter && imageCategory.mId == 16) {
                    currentTab = tab;
                }
            }
        }
        mTabAnimatorHandler.bindContainer(tabEntriesParent);
        if (currentTab == null) {
            currentTab = tabFilterLayout.getChildAt(0);
        }
        currentTab.setSelected(true);
        // Passing false keeps the initial selection out of the tab-click log.
        showCategory((ImageCategory) currentTab.getTag(), false);
        // Called after showCategory so the animator receives the fragment that was just set as
        // current.
        mTabAnimatorHandler.onFragmentChanged(currentFragment);
    }

    /**
     * Removes in place the non-null categories with mId 0 or no images. After a removal, i and
     * count both step back so the entry shifted into slot i is checked. Example: [A(0 images), B(0
     * images), C] removes A at i=0, removes B at i=0 again, then keeps C.
     */
    private void removeEmptyCategories() {
        List<ImageCategory> images = imageBundle.getImages();
        int count = images.size();
        for (int i = 0; i < count; i++) {
            ImageCategory category = images.get(i);
            // remove categories whose id is 0 or that have no images
            if (category != null && (category.mId == 0 || category.getImageCount() == 0)) {
                images.remove(category);
                count--;
                i--;
            }
        }
    }

    /**
     * A click on the tab already selected does nothing. Otherwise the previously selected tab is
     * deselected and its scroll listener detached, and the clicked tab is selected and shown.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageCategory category = (ImageCategory) v.getTag();
            if (category != null) {
                boolean isCurrentSelected = v.isSelected();
                if (!isCurrentSelected) {
                    HotelActionLogUtil.logCode("c_tab");
                    int count = tabFilterLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = tabFilterLayout.getChildAt(i);
                        if (v != child) {
                            if (child.isSelected()) {
                                child.setSelected(false);
                                detachCategory((ImageCategory) child.getTag());
                            }
                        } else {
                            v.setSelected(true);
                            showCategory(category, true);
                        }
                    }
                    // Told once per change, after the loop has updated currentFragment.
                    mTabAnimatorHandler.onFragmentChanged(currentFragment);
                }
            }
        }
    };

    /**
     * Fast double clicks are dropped. Only a view whose tag is a non-empty String acts;
     * setupTopBar tags the room and food views "ROOM" and "FOOD", and that tag becomes the click
     * source in LookUpRoomType.
     */
    private View.OnClickListener roomFoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                Object object = v.getTag();
                if (object != null && object instanceof String) {
                    String clickSource = (String) v.getTag();
                    if (!StringUtil.emptyOrNull(clickSource)) {
                        LookUpRoomType(clickSource);
                    }
                }
            }
        }
    };

    /**
     * Reuses the cached child for the category or creates one. It then replaces the container's
     * content with it, using the group name as the fragment tag.
     */
    private void showCategory(ImageCategory category, boolean fromUserClick) {
        if (category != null) {
            ImageCategoryBaseFragment fragment = fragmentsByCategory.get(category.mId);
            if (fragment == null) {
                fragment = createCategoryFragment(category);
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(906559961, fragment, category.imageGroupName);
            // Allowing state loss keeps a tab switch after the state has been saved from throwing,
            // at the cost of that switch not being restored.
            transaction.commitAllowingStateLoss();

            currentFragment = fragment;
            notifyActivityControlBit();

            if (fromUserClick) {
                // mId -1 is logged as 100. Example: mId 9 logs "c_picturetype_tab_9", and mId -1
                // logs "c_picturetype_tab_100".
                HotelActionLogUtil.logCode("c_picturetype_tab_" + (category.mId == -1 ? 100 : category.mId));
            }
        }
    }

    /**
     * Picks one of three child kinds. mId -1 in the hotel album with hasSellerShow gets the
     * bundle's seller show; mId 9 gets the room-group fragment; every other category gets a plain
     * category fragment. All of them then receive the same shared data.
     */
    private ImageCategoryBaseFragment createCategoryFragment(ImageCategory category) {
        ImageCategoryBaseFragment fragment;
        if (category != null && category.mId == -1 && !isUserAlbum && hasSellerShow) {
            fragment = ImageCategoryFragment.newInstance(imageBundle.mSellerShow, false);
        } else if (category != null && category.mId == 9) {
            fragment = ImageCategoryFragmentForRoomGroup.newInstance(isUserAlbum);
        } else {
            fragment = ImageCategoryFragment.newInstance(null, isUserAlbum);
        }
        fragment.setImageCategory(category);
        fragment.setVideo(sellerShow);
        fragment.setVideos(hotelVideos);
        fragment.setUserVideos(userVideos);
        fragment.setVRInfoList(vrInfoList);
        fragment.setHotelId(hotelId);
        fragment.enableAnchorTop(true);
        fragment.setHotelStartLevel(starLevel);
        fragment.setEmptyContainer(emptyContainer);
        // A null category still gets a fragment, but it is never cached.
        if (category != null) {
            fragmentsByCategory.put(category.mId, fragment);
        }
        return fragment;
    }

    // 切换tab时移除分类页的滚动监听
    private void detachCategory(ImageCategory category) {
        if (category != null) {
            ImageCategoryBaseFragment fragment = fragmentsByCategory.get(category.mId);
            if (fragment != null) {
                fragment.removeScrollListener();
            }
        }
    }


    /**
     * Needs both an activity and its intent, though the intent's contents are not read; without
     * them hasSellerShow keeps its earlier value, false by default.
     */
    private void updateHasSellerShow() {
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                List<ImageCategory> categories = imageBundle != null ? imageBundle.getImages() : null;
                hasSellerShow = hasVisibleCategory(categories);
            }
        }
    }

    /**
     * True when any category has an mId other than 5, 12 and -1. Example: ids [-1, 5] give false,
     * and [-1, 3] give true; an empty or null list gives false.
     */
    private boolean hasVisibleCategory(List<ImageCategory> categories) {
        if (categories == null || categories.size() == 0) {
            return false;
        }
        for (ImageCategory category : categories) {
            if (category.mId != 5 && category.mId != 12 && category.mId != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first line is always present; the second is added only when controlBitMap is 1 and the
     * screen is not running in the plugin module. Each part gets its own text appearance over its
     * full length.
     */
    protected CharSequence makeEmptyText() {
        SpannableStringBuilder prefer = new SpannableStringBuilder();

        SpannableString first = new SpannableString("当前分类暂无图片");
        first.setSpan(new TextAppearanceSpan(getActivity(), 906690620), 0,
                first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        prefer.append(first);

        final boolean showImageUploadInvitation = uploadSwitchInfo != null && uploadSwitchInfo.controlBitMap == 1;
        boolean isWX = HotelForFlightPlusPlugin.getInstance().isPluginModule();
        if (showImageUploadInvitation && !isWX) {
            prefer.append("\n");

            SpannableString second = new SpannableString("点击右上角图标，即刻上传");
            second.setSpan(new TextAppearanceSpan(getActivity(), 906690621), 0,
                    second.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            prefer.append(second);
        }

        return prefer;
    }

    /**
     * Everything here is skipped when the fragment has no activity, which leaves the top-bar
     * fields null.
     */
    private void setupTopBar(View rootView) {
        if (getActivity() != null) {
            topBarView = rootView.findViewById(906559962);
            roomTabView = topBarView.findViewById(906559841);
            foodTabView = topBarView.findViewById(906559837);
            encourageContainer = topBarView.findViewById(906559828);
            TextView encourageView = (TextView) topBarView.findViewById(906559829);
            Drawable drawable = rootView.getContext().getResources().getDrawable(906101023);
            // setCompoundDrawables uses the drawable's own bounds, so the icon is sized to 12dp
            // square first.
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));
            encourageView.setCompoundDrawables(drawable, null, null, null);

            roomTabView.setTag("ROOM");
            roomTabView.setOnClickListener(roomFoodClickListener);
            foodTabView.setTag("FOOD");
            foodTabView.setOnClickListener(roomFoodClickListener);

            chatEntranceView = topBarView.findViewById(906559830);
            tagRowFirst = (LinearLayout) rootView.findViewById(906559831);
            tagRowSecond = (LinearLayout) rootView.findViewById(906559842);
            tagRowThird = (LinearLayout) rootView.findViewById(906559838);
            tagTextFirst = (TextView) rootView.findViewById(906559833);
            favorCountBadge = (TextView) rootView.findViewById(2131624892);
            tagTextSecond = (TextView) rootView.findViewById(906559844);
            tagTextThird = (TextView) rootView.findViewById(906559840);

            // Chat is enabled only when the URL model has a non-empty bu; one of three exposure
            // codes is logged, depending on the model's kind.
            if (!StringUtil.emptyOrNull(HotelRoomInfoWrapper.urlModel.bu)) {
                if (HotelRoomInfoWrapper.urlModel.isTuJia()) {
                    HotelActionLogUtil.logCode("c_inhtldepic_tujiatocim");
                } else if (HotelRoomInfoWrapper.urlModel.isEBK()) {
                    HotelActionLogUtil.logCode("c_inhtldepic_ebktocim");
                } else {
                    HotelActionLogUtil.logCode("c_hotelDetail_showOpRed");
                }
                tagRowFirst.setVisibility(View.VISIBLE);
                chatEntranceView.setVisibility(View.VISIBLE);
                isChatEnabled = true;
                // groupId must be set before refreshUnreadChat, since it is the only argument of
                // the bus call.
                groupId = HotelRoomInfoWrapper.urlModel.groupId;
                refreshUnreadChat();
                chatEntranceView.setOnClickListener(chatClickListener);
                //IM入口曝光
                HotelTrace.traceShowIMEntrace(HotelRoomInfoWrapper.urlModel.hotelId, "hotel_inland_detailpicture");

            } else {
                chatEntranceView.setVisibility(View.GONE);
                tagRowFirst.setVisibility(View.GONE);
                isChatEnabled = false;
            }
            // Forces the bar to a 50dp height, whatever the layout declares.
            topBarView.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(rootView.getResources().getDisplayMetrics(), 50);

            hasEncourage = !StringUtil.emptyOrNull(encourageText);
            favorAnchorView = rootView.findViewById(906559834);
            encourageLayout = (LinearLayout) rootView.findViewById(906559835);
            favorText = (TextView) rootView.findViewById(906559739);
            favorIcon = (ImageView) rootView.findViewById(906559738);
            favorAnimView = (LottieAnimationView) rootView.findViewById(906559836);
            ebkTagIcon = (ImageView) rootView.findViewById(906559832);
            rightIconSecond = (ImageView) rootView.findViewById(906559839);
            rightIconThird = (ImageView) rootView.findViewById(906559843);
            boolean isWX = HotelForFlightPlusPlugin.getInstance().isPluginModule();
            // Exactly one of three layouts is chosen: the favorite button (not plugin and
            // hasEnshrine), then the encourage text if it is non-empty, else the compact rows.
            // isChatEnabled is already set above, which setEncourageViewPosition relies on.
            if (!isWX && hasEnshrine) {
                encourageContainer.setVisibility(View.GONE);
                favorAnchorView.setVisibility(View.VISIBLE);
                setupFavorLayout();
            } else if (hasEncourage) {
                encourageContainer.setVisibility(View.VISIBLE);
                setEncourageViewPosition();
                encourageView.setText(" " + encourageText);
            } else {
                setSpecialViewPositionForNoEncourage();
            }

            String bu = HotelRoomInfoWrapper.urlModel.bu;
            // This runs after setupFavorLayout, so for these bu values with the config flag on,
            // the icon and first label set here win.
            if ("EBK".equals(bu) || "SUPTUJ".equals(bu)) {
                if (HotelUtils.getIsEBKNewUIByConfig()) {
                    ebkTagIcon.setImageResource(906100773);
                    tagTextFirst.setText("问问店家");
                }
            }
            // The food button shows only when the gallery has a food section; the room button
            // always shows.
            foodTabView.setVisibility(hasFood ? View.VISIBLE : View.GONE);
            roomTabView.setVisibility(View.VISIBLE);
            topBarView.setOnClickListener(roomFoodClickListener);
        }
    }

    /**
     * The encourage width is the screen width minus 230dp with both food and chat, minus 70dp with
     * neither, and minus 150dp with one. Example: 1080px at density 3 with both gives 1080 - 690 =
     * 390px.
     */
    public void setEncourageViewPosition() {
        int screenWidth = (int) DeviceInfoUtil.getScreenSize(FoundationContextHolder.getApplication().getResources()
                .getDisplayMetrics())[0];
        if (hasEncourage) {
            if (hasFood & isChatEnabled) {
                encourageContainer.getLayoutParams().width = screenWidth - DeviceInfoUtil.getPixelFromDip(230);
            } else if (!hasFood && !isChatEnabled) {
                encourageContainer.getLayoutParams().width = screenWidth - DeviceInfoUtil.getPixelFromDip(70);
            } else {
                encourageContainer.getLayoutParams().width = screenWidth - DeviceInfoUtil.getPixelFromDip(150);
            }
        }
    }

    public void setSpecialViewPositionForNoEncourage() {
        // Unless both food and chat are shown, each tag row lays out horizontally with 7 raw
        // pixels of left padding on its text.
        if (!(hasFood & isChatEnabled)) {
            tagRowFirst.setOrientation(LinearLayout.HORIZONTAL);
            tagRowSecond.setOrientation(LinearLayout.HORIZONTAL);
            tagRowThird.setOrientation(LinearLayout.HORIZONTAL);
            tagTextFirst.setPadding(7, 0, 0, 0);
            tagTextSecond.setPadding(7, 0, 0, 0);
            tagTextThird.setPadding(7, 0, 0, 0);
        }
    }

    /**
     * Fixes the chat and favorite anchors at 76dp with weight 0 so they take no leftover space. It
     * then restyles the rows and hides the right icons. refereshFavStatus makes the initial icon
     * and label match isCollectedHotel.
     */
    private void setupFavorLayout() {
        ((LinearLayout.LayoutParams) chatEntranceView.getLayoutParams()).weight = 0;
        chatEntranceView.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(76);

        Context context = tagTextFirst.getContext();
        tagTextFirst.setTextAppearance(context, 906690921);
        ebkTagIcon.setImageResource(906100982);
        tagRowFirst.setOrientation(LinearLayout.VERTICAL);

        ((LinearLayout.LayoutParams) favorAnchorView.getLayoutParams()).weight = 0;
        favorAnchorView.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(76);
        favorText.setTextAppearance(context, 906690921);
        refereshFavStatus();

        roomTabView.setBackgroundColor(Color.parseColor("#ff6913"));
        foodTabView.setBackgroundColor(Color.parseColor("#ffaf00"));
        tagRowSecond.setOrientation(LinearLayout.HORIZONTAL);
        tagRowThird.setOrientation(LinearLayout.HORIZONTAL);
        tagTextSecond.setPadding(7, 0, 0, 0);
        tagTextThird.setPadding(7, 0, 0, 0);
        tagTextSecond.setTextAppearance(context, 906690718);
        tagTextThird.setTextAppearance(context, 906690718);
        rightIconThird.setVisibility(View.GONE);
        rightIconSecond.setVisibility(View.GONE);

        favorAnchorView.setOnClickListener(favorClickListener);
    }


    /**
     * Acts only when chat is enabled. It writes hcfp into the shared static URL model before
     * building the presale URL, maps that URL through getChatUrlByMap, and opens the result as an
     * H5 page.
     */
    private View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isChatEnabled) {
                HotelActionLogUtil.logCode("chat_jump_by_url");
                ChatEntranceURLParamsViewModel urlParams = HotelRoomInfoWrapper.urlModel;
                urlParams.hcfp = ChatConstants.getFromPage(urlParams, "page_phone");
                String url = HotelChatBusProxy.getPresaleEntranceUrl(FoundationContextHolder.context, urlParams);
                url = HotelChatBusProxy.getChatUrlByMap(url);
                //IM入口点击
                HotelTrace.traceClickIMEntrace(HotelRoomInfoWrapper.urlModel.hotelId, "hotel_inland_detailpicture");
                HotelUtils.goHotelH5Page(getContext(), url);
            }
        }
    };

    /**
     * Fast double clicks are dropped; a single click logs and goes on to the login check in
     * onFavorClicked.
     */
    private View.OnClickListener favorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                HotelActionLogUtil.logCode("c_favorite");
                onFavorClicked();
            }
        }
    };

    /**
     * An empty source makes the result's click value "lookUpRoom".
     */
    public void LookUpRoomType() {
        LookUpRoomType("");
    }

    /**
     * Returns RESULT_OK with the click source and the current favorite state, so the caller can
     * sync both, then finishes the activity. Example: "FOOD" gives click=FOOD, and "" gives
     * click=lookUpRoom.
     */
    public void LookUpRoomType(String from) {
        Intent intent = new Intent();
        intent.putExtra("click", StringUtil.isEmpty(from) ? "lookUpRoom" : from);
        intent.putExtra("favoriteState", isCollectedHotel);
        HotelActionLogUtil.logCode("c_hotel_show_click");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected CtripBusinessBean onRequestService() {
        return null;
    }

    /**
     * Does nothing in the empty state (no bundle or no current child); otherwise it shows the bar
     * unless shouldShowTabs is false.
     */
    private void updateTabVisibility() {
        if (imageBundle == null || currentFragment == null) {
            return;
        }
        if (shouldShowTabs()) {
            topBarView.setVisibility(View.VISIBLE);
        } else {
            topBarView.setVisibility(View.GONE);
        }
    }

    /**
     * False whenever the SOURCE argument was true or the activity or its intent is missing.
     */
    private boolean shouldShowTabs() {
        return getActivity() != null
                && getActivity().getIntent() != null
                && !isFromDetail;
    }

    /**
     * Runs on every category switch; the upload button shows only when controlBitMap is 1, and
     * only a HotelGalleryActivityV2 host is told.
     */
    private void notifyActivityControlBit() {
        if (currentFragment == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        boolean visibility = uploadSwitchInfo != null && uploadSwitchInfo.controlBitMap == 1;
        if (getActivity() != null && getActivity() instanceof HotelGalleryActivityV2) {
            ((HotelGalleryActivityV2) getActivity()).setUploadButtonVisible(visibility);
        }
    }

    /**
     * With a current child, the debounced click is delegated to it and logged. With none, the
     * fragment's own path runs, which logs and opens without the double-click check.
     */
    public void onPhotoinviteClick() {
        if (currentFragment != null) {
            final ImageCategoryBaseFragment imageFragment = currentFragment;
            if (!CheckDoubleClick.isFastDoubleClick()) {
                imageFragment.openUploadPictureInvitationViewClick();
                HotelActionLogUtil.logCode("c_camera");
            }
        } else {
            openUploadPictureInvitationViewClick();
        }
    }

    public void openUploadPictureInvitationViewClick() {
        HotelActionLogUtil.logCode("c_camera");
        openUploadPictureInvitationView();
    }

    /**
     * Casts the host to HotelGalleryActivityV2. Location and ids come first from the session's
     * cached upload request, then from the gallery params, else false and 0. Category id and title
     * come only from the params.
     */
    public void openUploadPictureInvitationView() {
        String entrancePage;
        boolean isOversea;
        int cityId;
        int hotelId;
        String hotelName = "";
        int masterHotelId;
        int categoryId = 0;
        String categoryName = "";
        HotelGalleryActivityV2.GalleryParams mParams = ((HotelGalleryActivityV2) getActivity()).getGalleryParams();
        UploadImagePageRequest request = (UploadImagePageRequest) Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        if (request != null) {
            isOversea = request.isOveasea;
        } else if (mParams != null) {
            isOversea = mParams.isOversea;
        } else {
            isOversea = false;
        }

        if (request != null) {
            cityId = request.cityId;
            hotelId = request.hotelId;
            masterHotelId = request.masterHotelID;
            hotelName = request.hotelName;
        } else if (mParams != null) {
            cityId = mParams.cityId;
            hotelId = mParams.hotelId;
            masterHotelId = mParams.masterHotelId;
            hotelName = mParams.hotelName;
        } else {
            masterHotelId = hotelId = cityId = 0;
        }

        if (mParams != null) {
            categoryId = mParams.categoryId;
            categoryName = mParams.imageTitle;
        }
        // The entrance page string follows the oversea flag resolved above.
        entrancePage = isOversea ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
        // All three image-bundle session keys are cleared before a new gallery activity is started
        // with these extras.
        Session.getSessionInstance().removeAttribute("image_bundle");
        Session.getSessionInstance().removeAttribute("user_image_bundle");
        Session.getSessionInstance().removeAttribute("hotel_image_bundle");
        Intent intent = new Intent(getActivity(), HotelGalleryActivityV2.class);
        intent.putExtra("is_oversea", isOversea);
        intent.putExtra("hotel_id", hotelId);
        intent.putExtra("master_hotel_id", masterHotelId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("entrancePage", entrancePage);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("image_title", categoryName);
        intent.putExtra("hotel_name", hotelName);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to child fragments that are both visible and flagged
        // user-visible, so hidden cached tabs do not receive it.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * The what of the message that sendEnshrineActionService hands to the request; FavorHandler
     * acts on this value only and ignores every other.
     */
    public static final int MESSAGE_OPERATE = 100;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    private FavorHandler favorHandler = new FavorHandler();

    private class FavorHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_OPERATE:
                    // A reply arriving after the activity is gone or finishing leaves the favorite
                    // state untouched.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        toggleFavorite();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks the chat module asynchronously for the group's unread count. A missing or unparsable
     * "count" stays 0 and hides the badge. 1 to 99 shows the number, and more than 99 shows "99";
     * for example, 150 shows "99".
     */
    private void refreshUnreadChat() {
        Bus.asyncCallData(getContext(), "chat/asyncGetUnReadCntForConversation", new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String strCode, Object... var) {
                if (var != null && var[0] != null && var[0] instanceof JSONObject) {
                    JSONObject resultObj = (JSONObject) var[0];
                    int uicount = 0;
                    try {
                        uicount = resultObj.getInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    favorHandler.sendEmptyMessage(1);
                    if (uicount > 0 && uicount < 100) {
                        favorCountBadge.setVisibility(View.VISIBLE);
                        favorCountBadge.setText(uicount + "");
                    } else if (uicount > 99) {
                        favorCountBadge.setVisibility(View.VISIBLE);
                        favorCountBadge.setText("99");
                    } else {
                        favorCountBadge.setVisibility(View.GONE);
                    }
                }
            }
        }, new Object[]{groupId});
    }

    /**
     * Logged-in members send the request at once; others are sent to login tagged
     * "login_before_enshrine", and no request is sent on that path.
     */
    private void onFavorClicked() {
        if (isMemberLogin()) {
            sendFavoriteService();
        } else {
            goLoginForEnshrine("login_before_enshrine");
        }
    }

    /**
     * 跳转至登录界面
     *
     */
    private void goLoginForEnshrine(String from) {
        // Relies on the host activity being a CtripBaseActivity.
        CtripLoginModel.LoginModelBuilder builder = new CtripLoginModel.LoginModelBuilder(1, from);
        CtripLoginManager.goLogin(builder.creat(), (CtripBaseActivity) getActivity());
    }

    private boolean isMemberLogin() {
        return CtripLoginManager.isMemberLogin();
    }

    /**
     * Adds when not collected and deletes when collected; nothing is sent if the application's
     * resources are null.
     */
    public void sendFavoriteService() {
        if (CtripBaseApplication.getInstance().getResources() != null) {
            //收藏行为
            if (!isCollectedHotel) {
                sendEnshrineActionService(OperateTypeEnum.Add);
            } else {//取消收藏行为
                sendEnshrineActionService(OperateTypeEnum.Delete);
            }
        }
    }

    /**
     * A Check type sends nothing. Add and Delete log a trace whose code depends on the operation
     * and on isOverseas. The reply message goes to favorHandler.
     */
    public void sendEnshrineActionService(OperateTypeEnum type) {
        if (type != OperateTypeEnum.Check) {
            HotelFavorOperateRequest request = buildFavorRequest(type);
            if (type == OperateTypeEnum.Add || type == OperateTypeEnum.Delete) {
                Map<String, Object> traceInfo = new HashMap<>();
                traceInfo.put("hotelid", request.hotelID);
                traceInfo.put("price", request.minPriceTraceInfo);
                String code = "";
                if (type == OperateTypeEnum.Add) {
                    code = isOverseas ? "o_hotel_oversea_detail_favorite_click" : "o_hotel_inland_detail_favorite_click";
                } else {
                    code = isOverseas ? "o_hotel_oversea_detail_favorite_cancel_click" : "o_hotel_inland_detail_favorite_cancel_click";
                }
                HotelActionLogUtil.logTrace(code, traceInfo);
            }
            SharedUtils.requestCommonRequest(request, favorHandler.obtainMessage(MESSAGE_OPERATE), "requestCommonRequest");
        }
    }

    /**
     * Copies the city, hotel and stay dates taken from the arguments into a fresh request.
     */
    private HotelFavorOperateRequest buildFavorRequest(OperateTypeEnum operateType) {
        HotelFavorOperateRequest request = new HotelFavorOperateRequest();
        request.cityId = cityId;
        request.hotelID = hotelId;
        request.operateType = operateType;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        return request;
    }

    /**
     * The animation and popup follow the state before the flip. Example: not collected shows the
     * favorite animation, saves true and flips isCollectedHotel to true. The session flag then
     * marks the favorite as changed.
     */
    private void toggleFavorite() {
        boolean collected = isCollectedHotel;
        if (!collected) {
            showOnEnshrine();
        } else if (collected) {
            showOnUnEnshrine();
        }
        favorIcon.setActivated(true);
        HotelUtils.saveFavoriteStatus(hotelId, !collected);
        isCollectedHotel = !isCollectedHotel;
        refereshFavStatus();
        Session.getSessionInstance().putAttribute("favorate_hotel_changed",true);
    }

    /**
     * The icon's selected state mirrors isCollectedHotel, and the label switches between its two
     * strings with it.
     */
    public void refereshFavStatus() {
        favorIcon.setSelected(isCollectedHotel);
        favorText.setText(isCollectedHotel ? "已收藏" : "收藏");
    }

    public void showOnUnEnshrine() {
        showFavorPopup(false);
    }

    /**
     * The Lottie view is shown only while it plays, and hidden again when the animation ends; the
     * popup shows whether or not that view exists.
     */
    public void showOnEnshrine() {
        if (favorAnimView != null) {
            favorAnimView.setVisibility(View.VISIBLE);
            favorAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    favorAnimView.setVisibility(View.GONE);
                }
            });
            favorAnimView.playAnimation();
        }
        showFavorPopup(true);
    }

    /**
     * The inflated root must be a HotelFavorContainerView. Only one of the two message views is
     * shown, by mode, and the link opens the favorites list for this hotel and stay.
     */
    private void showFavorPopup(boolean isOnEnshrine) {
        View contentView = LayoutInflater.from(getActivity()).inflate(906166328, null);
        ((TextView)contentView.findViewById(906559735)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_view_favorites");
                HotelUtils.gotoMyFavorites(getActivity(), hotelId, checkInDate, checkOutDate);
            }
        });
        if (isOnEnshrine) {
            contentView.findViewById(906559737).setVisibility(View.VISIBLE);
            contentView.findViewById(906559736).setVisibility(View.GONE);
        } else {
            contentView.findViewById(906559737).setVisibility(View.GONE);
            contentView.findViewById(906559736).setVisibility(View.VISIBLE);
        }
        HotelFavorContainerView container = (HotelFavorContainerView)contentView;
        container.setArrowHeight(DeviceInfoUtil.getPixelFromDip(8));
        container.setArrowWidth(DeviceInfoUtil.getPixelFromDip(16));
        // The arrow sits at 0 when the chat entrance is visible, otherwise 60dp to the left, and
        // 8dp up.
        int offsetX = chatEntranceView.getVisibility() == View.VISIBLE ? 0 : -DeviceInfoUtil.getPixelFromDip(60);
        container.setArrowOffsetX(offsetX);
        container.setArrowOffsetY(-DeviceInfoUtil.getPixelFromDip(8));
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width comes from a dimension resource; the height uses one of two dimensions, chosen
        // by mode.
        if (contentView.getResources() != null) {
            width = contentView.getResources().getDimensionPixelOffset(906494324);
            int heightId = isOnEnshrine ? 906494294 : 906494224;
            height = contentView.getResources().getDimensionPixelOffset(heightId);
        }
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, false){};
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set, which PopupWindow needs on older platform versions for
        // outside touches to dismiss it.
        BitmapDrawable background = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(background);
        // The popup shifts 52dp left when the chat entrance is visible, otherwise 8dp right.
        if (chatEntranceView.getVisibility() == View.VISIBLE) {
            offsetX = -DeviceInfoUtil.getPixelFromDip(52);
        } else {
            offsetX = DeviceInfoUtil.getPixelFromDip(8);
        }
        int offsetY = DeviceInfoUtil.getPixelFromDip(4);
        // From API 24 the 4dp vertical offset is applied upward in place of downward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offsetY = -offsetY;
        }
        popupWindow.showAsDropDown(favorAnchorView, offsetX, offsetY);
        favorPopup = popupWindow;
    }
}
