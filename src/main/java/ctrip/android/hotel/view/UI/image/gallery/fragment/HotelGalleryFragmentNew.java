/*
 * Drives a hotel photo gallery page: newInstance packs the request into arguments and two static
 * fields, onAttach reads them back and picks one AlbumCategory, and onViewCreated builds either a
 * row of filter tabs or an empty message. Each tab carries its PictureCategory as its tag and is
 * backed by a child fragment kept in categoryFragments by category name. Selecting a tab swaps
 * that child into the gallery container and rebinds the GalleryScrollListener. Exposure and click
 * traces are written along the way, some only once per stored shared-preference flag. Most methods
 * first offer the call to ASMUtils.getInterface and run their own body only when it returns null.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelGalleryPageRequest;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.model.HotelFavorOperateRequest;
import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.image.gallery.GalleryScrollListener;
import ctrip.android.hotel.view.UI.image.gallery.GalleryUtils;
import ctrip.android.hotel.view.UI.list.BaseFragment;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.business.CtripBusinessBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HotelGalleryFragmentNew
  extends BaseFragment
{
  /**
   * Static, so every instance shares it and each newInstance call replaces it. logFilterShow,
   * recordClickLog, hasLoadingLayout and createCategoryFragment read it, and sendFavoriteService
   * takes cityId from it when it is set.
   */
  private static HotelGalleryPageRequest galleryPageRequest;
  /**
   * When true, populateTabs preselects the tab whose categoryID is 16 instead of the first tab.
   */
  private boolean anchorParentingFilter;
  /**
   * Child fragments keyed by PictureCategory.categoryName and rebuilt empty on each populateTabs.
   * Two categories with the same name share one slot, and the later one wins.
   */
  private HashMap<String, ImageCategoryBaseFragmentNew> categoryFragments;
  private boolean canUpload;
  /**
   * The child fragment last committed by selectTab. It stays null until a tab is selected, which
   * never happens when every category has a count of 0.
   */
  private ImageCategoryBaseFragmentNew currentCategoryFragment;
  private String encourageTip;
  /**
   * Created in the constructor, so it posts to the looper of the thread that built the fragment;
   * sendFavoriteService uses it to apply the favorite result.
   */
  private Handler handler;
  /**
   * Gate for recordFilterExposedLog and recordVideoExposedLog. Both return at once while it is
   * false, and only setHasRecordExposedLog changes it.
   */
  private boolean hasRecordExposedLog;
  private HotelFilterLayout tabLayout;
  private View tabContainer;
  /**
   * Created in onViewCreated only on the tab path. populateTabs and the tab click listener
   * dereference it, so neither may run on the empty path.
   */
  protected GalleryScrollListener mTabAnimatorHandler;
  private boolean isLoaded;
  /**
   * Static like galleryPageRequest; onAttach reads it in user model and URL-scheme modes.
   */
  private static ArrayList<AlbumCategory> albumCategories;
  private int masterHotelId;
  /**
   * The album whose pictureCategoryList becomes the tab row. It stays null when onAttach finds no
   * match, which sends onViewCreated to the empty message.
   */
  private AlbumCategory albumCategory;
  private int imageCategoryId;
  private boolean isUserModel;
  private int imageCount;
  private boolean isFromUrlScheme;
  private HotelImageUploadSwitchInfomation uploadSwitchInfo;
  private int hotelStarLevel;
  private int hotelId;
  /**
   * Public favorite flag, seeded from the is_collected argument, flipped by sendFavoriteService on
   * success and handed back by lookUpRoom.
   */
  public boolean isCollectedHotel;
  
  /**
   * These defaults are what remain when onAttach finds no arguments bundle.
   */
  public HotelGalleryFragmentNew()
  {
    this.currentCategoryFragment = null;
    this.isLoaded = false;
    this.hotelId = 0;
    this.isCollectedHotel = false;
    this.imageCategoryId = 0;
    this.handler = new Handler();
    this.canUpload = false;
    this.anchorParentingFilter = false;
  }
  
  /**
   * Beyond the dispatch check this has no body, so a refresh does nothing here unless ASMUtils
   * supplies an object for index 11.
   */
  protected void onRefresh()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 11) != null) {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 11).accessFunc(11, new Object[0], this);
    }
  }
  
  /**
   * Returns null unless ASMUtils supplies an object for index 8.
   */
  protected CtripBusinessBean onRequestService()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 8) != null) {
      return (CtripBusinessBean)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 8).accessFunc(8, new Object[0], this);
    }
    return null;
  }
  
  /**
   * Builds the fragment for one album category id. Most request fields go into the arguments
   * bundle, while the request itself and the category list are kept in static fields that onAttach
   * and later methods read.
   */
  public static HotelGalleryFragmentNew newInstance(Integer categoryId, HotelGalleryPageRequest request, ArrayList<AlbumCategory> categories)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 1) != null) {
      return (HotelGalleryFragmentNew)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 1).accessFunc(1, new Object[]{categoryId, request, categories}, null);
    }
    HotelGalleryFragmentNew fragment = new HotelGalleryFragmentNew();
    albumCategories = categories;
    Bundle bundle = new Bundle();
    galleryPageRequest = request;
    // categoryId and request must be non-null: the Integer is unboxed for putInt, and request
    // fields are read directly.
    bundle.putInt("image_category_id", categoryId);
    bundle.putString("encourageTip", request.encourageTip);
    bundle.putBoolean("hasFoodSection", request.isHasFood);
    bundle.putSerializable("image_upload_infomode", request.hotelImageUploadSwitchInfoModel);
    bundle.putInt("hotel_id", request.hotelId);
    bundle.putInt("master_hotel_id", request.masterHotelId);
    // Both source and is_from_url_schame carry isFromUrl; onAttach reads only the latter, into
    // isFromUrlScheme.
    bundle.putBoolean("source", request.isFromUrl);
    bundle.putBoolean("is_oversea", request.isOversea);
    bundle.putInt("hotelStarLevel", request.hotelStarLevel);
    bundle.putBoolean("is_collected", request.isCollected);
    bundle.putBoolean("has_enshrine", request.hasEnshrine);
    bundle.putString("check_in", request.checkIn);
    bundle.putString("check_out", request.checkOut);
    bundle.putInt("city_id", request.cityId);
    bundle.putBoolean("is_canupload", request.isCanupload);
    bundle.putInt("imageCount", request.imageCount);
    bundle.putBoolean("is_user_model", request.mIsOnlyUserAlbumModel);
    bundle.putBoolean("is_from_url_schame", request.isFromUrl);
    bundle.putBoolean("extra_anchor_parenting_filter", request.extraAnchorParentingFilter);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  /**
   * Restores the fields from the arguments and chooses albumCategory from one of three sources.
   * With no arguments, every field keeps its constructor default and albumCategory stays null.
   */
  public void onAttach(Context context)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 2) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 2).accessFunc(2, new Object[]{context}, this);
      return;
    }
    super.onAttach(context);
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      this.imageCategoryId = arguments.getInt("image_category_id");
      this.encourageTip = arguments.getString("encourageTip");
      this.uploadSwitchInfo = (HotelImageUploadSwitchInfomation)arguments.getSerializable("image_upload_infomode");
      this.hotelId = arguments.getInt("hotel_id");
      this.masterHotelId = arguments.getInt("master_hotel_id");
      this.hotelStarLevel = arguments.getInt("hotelStarLevel");
      this.isCollectedHotel = arguments.getBoolean("is_collected");
      // canUpload and imageCount fall back to false and 0 when their keys are absent. canUpload
      // later drives the camera button in refreshAfterService and the second line of
      // makeEmptyText.
      this.canUpload = arguments.getBoolean("is_canupload", false);
      this.imageCount = arguments.getInt("imageCount", 0);
      this.anchorParentingFilter = arguments.getBoolean("extra_anchor_parenting_filter", false);
      this.isUserModel = arguments.getBoolean("is_user_model");
      this.isFromUrlScheme = arguments.getBoolean("is_from_url_schame");
      // User model takes the first album of the static list regardless of imageCategoryId. The
      // URL-scheme path matches by id in the same static list. Otherwise the list comes from the
      // Session attribute image_bundle_data.
      if (this.isUserModel)
      {
        ArrayList categories = albumCategories;
        if (!CollectionUtils.isListEmpty(categories)) {
          this.albumCategory = ((AlbumCategory)categories.get(0));
        }
      }
      else if (this.isFromUrlScheme)
      {
        pickAlbumCategory(albumCategories);
      }
      else
      {
        // The session value is cast without a check; an empty list leaves albumCategory null.
        ArrayList categories = (ArrayList)Session.getSessionInstance().getAttribute("image_bundle_data");
        pickAlbumCategory(categories);
      }
    }
  }
  
  /**
   * Scans the whole list without breaking, so when several albums share imageCategoryId the last
   * one wins, and no match leaves albumCategory as it was. For example, with ids 1, 2, 2 and
   * imageCategoryId 2, the third album is chosen.
   */
  private void pickAlbumCategory(ArrayList<AlbumCategory> categories)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 3) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 3).accessFunc(3, new Object[]{categories}, this);
      return;
    }
    if (!CollectionUtils.isListEmpty(categories)) {
      for (AlbumCategory category : categories) {
        if ((category != null) && (category.categoryID == this.imageCategoryId)) {
          this.albumCategory = category;
        }
      }
    }
  }
  
  /**
   * Points the window's callback back at the activity itself before the base detach runs.
   */
  public void onDetach()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 4) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 4).accessFunc(4, new Object[0], this);
      return;
    }
    getActivity().getWindow().setCallback(getActivity());
    super.onDetach();
  }
  
  public void onDestroy()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 5) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 5).accessFunc(5, new Object[0], this);
      return;
    }
    super.onDestroy();
  }
  
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 6) != null) {
      return (View)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 6).accessFunc(6, new Object[]{inflater, container, savedInstanceState}, this);
    }
    // Inflates without attaching to the container. The view must hold hotel_gallery_container,
    // because selectTab places child fragments there through the child fragment manager.
    return inflater.inflate(R.layout.hotel_fragment_gallery_layout_new, container, false);
  }
  
  /**
   * Shows the tab row only when albumCategory has a non-empty pictureCategoryList; otherwise it
   * shows the empty message with a placeholder image.
   */
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 7) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 7).accessFunc(7, new Object[]{view, savedInstanceState}, this);
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    this.tabContainer = view.findViewById(R.id.hotel_gallery_tab_container);
    this.tabLayout = ((HotelFilterLayout)view.findViewById(R.id.hotel_gallery_tab_layout));
    this.tabLayout.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View v, MotionEvent event)
      {
        if (ASMUtils.getInterface("7b083cf9fca5c3ea46fa3351dead34b1", 1) != null) {
          return ((Boolean)ASMUtils.getInterface("7b083cf9fca5c3ea46fa3351dead34b1", 1).accessFunc(1, new Object[]{v, event}, this)).booleanValue();
        }
        // the tab layout consumes all touches itself
        return true;
      }
    });
    final TextView emptyView = (TextView)view.findViewById(R.id.hotel_album_empty_view);
    // mTabAnimatorHandler must exist before populateTabs, which hands it the container and the
    // first child fragment.
    if ((this.albumCategory != null) && (!CollectionUtils.isListEmpty(this.albumCategory.pictureCategoryList)))
    {
      this.mTabAnimatorHandler = new GalleryScrollListener();
      populateTabs(this.tabContainer);
    }
    else
    {
      // The placeholder is fetched asynchronously, while the empty text and the hidden tab row
      // below are set at once. The drawable is attached later, in onLoadingComplete.
      String emptyImageUrl = "https://pages.example/wireless-app/imgs/hotel_detail_no_image.png";
      CtripImageLoader.getInstance().loadBitmap(emptyImageUrl, new ImageLoadListener()
      {
        public void onLoadingStarted(String url, ImageView imageView)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 1) != null) {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 1).accessFunc(1, new Object[]{url, imageView}, this);
          }
        }
        
        public void onLoadingFailed(String url, ImageView imageView, Throwable reason)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 2) != null) {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 2).accessFunc(2, new Object[]{url, imageView, reason}, this);
          }
        }
        
        public void onLoadingComplete(String url, ImageView imageView, Bitmap bitmap)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 3) != null)
          {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 3).accessFunc(3, new Object[]{url, imageView, bitmap}, this);
            return;
          }
          // The load can finish after the page is gone, so the drawable is set only while the
          // activity is alive and not finishing, the context is attached and a bitmap arrived.
          if ((HotelGalleryFragmentNew.this.getActivity() != null) && (!HotelGalleryFragmentNew.this.getActivity().isFinishing()) && (HotelGalleryFragmentNew.this.getContext() != null) && (bitmap != null))
          {
            BitmapDrawable drawable = new BitmapDrawable(HotelGalleryFragmentNew.this.getResources(), bitmap);
            // setCompoundDrawables uses the drawable's own bounds, and a new BitmapDrawable has
            // empty bounds, so without this line the image would not show. Width and height come
            // straight from the bitmap.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            emptyView.setCompoundDrawables(null, drawable, null, null);
          }
        }
      });
      // The message shows and the tab bar leaves the layout.
      emptyView.setVisibility(View.VISIBLE);
      emptyView.setText(makeEmptyText());
      this.tabContainer.setVisibility(View.GONE);
    }
  }
  
  public void setHasRecordExposedLog(boolean hasRecordExposedLog)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 9) != null)
    {
      // The boolean travels to the ASMUtils object as a Byte, 1 for true and 0 for false.
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 9).accessFunc(9, new Object[]{Byte.valueOf(hasRecordExposedLog ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    // Setting this to true is what lets the two exposure-log methods run.
    this.hasRecordExposedLog = hasRecordExposedLog;
  }
  
  public boolean getHasRecordExposedLog()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 10) != null) {
      return ((Boolean)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 10).accessFunc(10, new Object[0], this)).booleanValue();
    }
    return this.hasRecordExposedLog;
  }
  
  public void onResume()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 12) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 12).accessFunc(12, new Object[0], this);
      return;
    }
    super.onResume();
  }
  
  /**
   * Rebuilds the tab row from albumCategory.pictureCategoryList. Categories that are null or have
   * a count of 0 are skipped, and every kept one gets a tab view and an eagerly built child
   * fragment. Finally one tab is selected without counting as a user tap.
   */
  private void populateTabs(View container)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 13) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 13).accessFunc(13, new Object[]{container}, this);
      return;
    }
    // The map is replaced before the early returns, so selectTab and the click listener always
    // find a map after this call.
    this.categoryFragments = new HashMap();
    container.setVisibility(View.VISIBLE);
    // Clearing first keeps a second call from stacking duplicate tabs.
    this.tabLayout.removeAllViews();
    if (this.albumCategory == null) {
      return;
    }
    if (CollectionUtils.isListEmpty(this.albumCategory.pictureCategoryList)) {
      return;
    }
    View parentingTab = null;
    for (PictureCategory category : this.albumCategory.pictureCategoryList)
    {
      if ((category == null) || (category.categoryCount == 0)) {
        continue;
      }
      View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_common_comment_filter_basic_item, this.tabLayout, false);
      
      // Pressed and selected share the blue rounded fill, and the empty state array is the
      // fallback. That fallback must be added last, since StateListDrawable picks the first entry
      // that matches.
      StateListDrawable tabBackground = new StateListDrawable();
      
      tabBackground.addState(new int[] { android.R.attr.state_pressed }, HotelDrawableUtils.build_rectangle_solid_radius("#0086F6", 14.0F));
      tabBackground.addState(new int[] { android.R.attr.state_selected }, HotelDrawableUtils.build_rectangle_solid_radius("#0086F6", 14.0F));
      tabBackground.addState(new int[0], HotelDrawableUtils.build_rectangle_solid_radius("#f4f4f6", 14.0F));
      tabView.setBackgroundDrawable(tabBackground);
      TextView tabText = (TextView)tabView.findViewById(R.id.hotel_detail_filter_basic_text);
      tabText.setTextColor(getResources().getColorStateList(R.color.hotel_gallery_filter_text_color));
      // Counted for every category but used only in the branch for the name 视频.
      int count = countOfficialVideos(category);
      String tabTitle;
      // Title rules: categoryID -1 shows its bare name; the category named 视频 shows its
      // official-video count, falling back to categoryCount when that count is 0; any other
      // category shows categoryCount. For example, 视频 with categoryCount 8 and 3 official videos
      // reads 视频(3), and with none it reads 视频(8).
      if (category.categoryID == -1)
      {
        tabTitle = String.format("%s", category.categoryName);
      }
      else if (category.categoryName.equals("视频"))
      {
        Object[] formatArgs = new Object[2];
        formatArgs[0] = category.categoryName;
        count = count > 0 ? count : category.categoryCount;
        formatArgs[1] = String.valueOf(count);
        tabTitle = String.format("%s(%s)", formatArgs);
      }
      else
      {
        tabTitle = String.format("%s(%s)", category.categoryName, String.valueOf(category.categoryCount));
      }
      tabText.setText(tabTitle);
      
      // The tag is how the click listener and the preselection below get back to the category.
      tabView.setTag(category);
      tabView.setOnClickListener(this.tabClickListener);
      this.tabLayout.addView(tabView);
      
      // Fragments are built for every tab up front. selectTab finds them again by name and builds
      // a new one only for a category whose empty name kept it out of the map.
      createCategoryFragment(category);
      // remember the parenting tab so it can be preselected
      if ((this.anchorParentingFilter) && (category.categoryID == 16)) {
        parentingTab = tabView;
      }
    }
    this.mTabAnimatorHandler.setAnchorView(container);
    View tabToSelect = parentingTab;
    // With no tab of categoryID 16 chosen, the first child is used. When every category was
    // skipped there is no child, and nothing is selected.
    if (tabToSelect == null) {
      tabToSelect = this.tabLayout.getChildAt(0);
    }
    if (tabToSelect != null)
    {
      tabToSelect.setSelected(true);
      selectTab((PictureCategory)tabToSelect.getTag(), false);
    }
    // Runs after selection so it receives the fragment selectTab just committed; with no tab at
    // all it receives null.
    this.mTabAnimatorHandler.bindFragment(this.currentCategoryFragment);
  }
  
  /**
   * Shows the category's child fragment, reusing the cached one by name or building it, and
   * records it as currentCategoryFragment before refreshAfterService reads it. Only user taps log
   * the tab trace; the initial selection fires the two exposure logs instead.
   */
  private void selectTab(PictureCategory category, boolean byUser)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 14) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 14).accessFunc(14, new Object[]{category, Byte.valueOf(byUser ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    if (category == null) {
      return;
    }
    ImageCategoryBaseFragmentNew fragment = this.categoryFragments.get(category.categoryName);
    if (fragment == null) {
      fragment = createCategoryFragment(category);
    }
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.hotel_gallery_container, fragment);
    // commitAllowingStateLoss does not throw when the host state was already saved, at the cost
    // that this swap may be lost on restore.
    transaction.commitAllowingStateLoss();
    this.currentCategoryFragment = fragment;
    refreshAfterService();
    if (byUser) {
      // Example: categoryID 0 logs c_picturetype_tab_100, and categoryID 5 logs
      // c_picturetype_tab_5.
      UBTLogUtil.logDevTrace(new StringBuilder().append("c_picturetype_tab_").append(category.categoryID == 0 ? 100 : category.categoryID).toString(), null);
    }
    if (!byUser)
    {
      recordVideoExposedLog();
      recordFilterExposedLog();
    }
  }
  
  /**
   * Logs the exposure of the categoryID -2 filter once per stored flag: album id 1 uses
   * record_office_filter_tag, and album id 2 uses record_user_filter_tag. The flag is saved before
   * logging and the loop does not break, so every -2 entry met in that one pass is logged.
   */
  public void recordFilterExposedLog()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 15) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 15).accessFunc(15, new Object[0], this);
      return;
    }
    if (!this.hasRecordExposedLog) {
      return;
    }
    if (this.albumCategory == null) {
      return;
    }
    if ((this.albumCategory.categoryID == 1) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_office_filter_tag"))) {
      for (PictureCategory category : this.albumCategory.pictureCategoryList) {
        if ((category != null) && (category.categoryID == -2))
        {
          HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_office_filter_tag", true);
          logFilterShow(category);
        }
      }
    }
    if ((this.albumCategory.categoryID == 2) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_user_filter_tag"))) {
      for (PictureCategory category : this.albumCategory.pictureCategoryList) {
        if ((category != null) && (category.categoryID == -2))
        {
          HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_user_filter_tag", true);
          logFilterShow(category);
        }
      }
    }
  }
  
  /**
   * Builds the trace payload. subchannel is oversea or inland from the static request, inland when
   * that request is null. One showlist entry pairs the album name as tab with the category name as
   * btnname.
   */
  private void logFilterShow(PictureCategory category)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 16) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 16).accessFunc(16, new Object[]{category}, this);
      return;
    }
    HashMap traceData = new HashMap();
    boolean isOversea = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
    traceData.put("subchannel", isOversea ? "oversea" : "inland");
    ArrayList showList = new ArrayList();
    Map tabInfo = new HashMap();
    tabInfo.put("tab", this.albumCategory != null ? this.albumCategory.categoryName : "");
    tabInfo.put("btnname", category.categoryName);
    showList.add(tabInfo);
    traceData.put("showlist", showList);
    HotelActionLogUtil.logTrace("htl_picdtl_filter_show", traceData);
  }
  
  /**
   * Same once-per-flag pattern as the filter log, keyed on the current child's album: id 1 uses
   * record_office_video_tag and id 2 uses record_user_video_tag. Only the first matching branch
   * runs.
   */
  public void recordVideoExposedLog()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 17) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 17).accessFunc(17, new Object[0], this);
      return;
    }
    if (!this.hasRecordExposedLog) {
      return;
    }
    if ((this.currentCategoryFragment != null) && (this.currentCategoryFragment.mCurrentAlbumCategory != null) && (this.currentCategoryFragment.mCurrentAlbumCategory.categoryID == 1) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_office_video_tag")))
    {
      HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_office_video_tag", true);
      hasLoadingLayout();
    }
    else
    {
      if ((this.currentCategoryFragment != null) && (this.currentCategoryFragment.mCurrentAlbumCategory != null) && (this.currentCategoryFragment.mCurrentAlbumCategory.categoryID == 2) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_user_video_tag")))
      {
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_user_video_tag", true);
        hasLoadingLayout();
      }
    }
  }
  
  /**
   * Logs a video exposure for every picture with businessType 0 in the category named 全部 and in
   * each of that category's subcategories. The oversea value comes from the static request.
   */
  private void hasLoadingLayout()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 18) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 18).accessFunc(18, new Object[0], this);
      return;
    }
    if ((this.currentCategoryFragment != null) && (this.currentCategoryFragment.mCurrentAlbumCategory != null)) {
      for (PictureCategory category : this.currentCategoryFragment.mCurrentAlbumCategory.pictureCategoryList) {
        if ((category != null) && ("全部".equals(category.categoryName)))
        {
          Iterator iterator = category.albumPictureList.iterator();
          while (iterator.hasNext())
          {
            AlbumPicture picture = (AlbumPicture)iterator.next();
            if ((picture != null) && (picture.businessType == 0))
            {
              boolean isOversea = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
              GalleryUtils.logVideoShow(picture, isOversea);
            }
          }
          iterator = category.subPictureCategoryList.iterator();
          while (iterator.hasNext())
          {
            PictureCategory subCategory = (PictureCategory)iterator.next();
            if (subCategory != null) {
              Iterator subIterator = subCategory.albumPictureList.iterator();
              while (subIterator.hasNext())
              {
                AlbumPicture subPicture = (AlbumPicture)subIterator.next();
                if ((subPicture != null) && (subPicture.businessType == 0)) {
                  GalleryUtils.logVideoShow(subPicture, (galleryPageRequest != null) && (galleryPageRequest.isOversea));
                }
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Picks the room-group fragment when the category is null or has no pictures, otherwise the
   * plain image fragment. It hands the child the hotel and album settings, calls refreshData, and
   * caches it by category name unless that name is empty.
   */
  private ImageCategoryBaseFragmentNew createCategoryFragment(PictureCategory category)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 19) != null) {
      return (ImageCategoryBaseFragmentNew)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 19).accessFunc(19, new Object[]{category}, this);
    }
    ImageCategoryBaseFragmentNew fragment;
    if ((category == null) || (CollectionUtils.isListEmpty(category.albumPictureList))) {
      fragment = ImageCategoryFragmentForRoomGroupNew.newInstance();
    } else {
      fragment = ImageCategoryFragmentNew.newInstance();
    }
    fragment.setCurrentAlbumCategory(this.albumCategory);
    fragment.setImageCategory(category);
    fragment.setHotelId(this.hotelId);
    fragment.setMasterHotelId(this.masterHotelId);
    
    fragment.enableAnchorTop(true);
    fragment.setHotelStartLevel(this.hotelStarLevel);
    fragment.setIsUserModel(this.isUserModel);
    fragment.setEmptyContainer(this.tabContainer);
    fragment.setExtrasData(galleryPageRequest);
    fragment.setImageCount(this.imageCount);
    fragment.refreshData();
    if ((category != null) && (!StringUtil.emptyOrNull(category.categoryName))) {
      this.categoryFragments.put(category.categoryName, fragment);
    }
    return fragment;
  }
  
  /**
   * Lets the deselected tab's child fragment drop its scroll listener; categories never cached by
   * name are ignored.
   */
  private void removeCategoryScrollListener(PictureCategory category)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 20) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 20).accessFunc(20, new Object[]{category}, this);
      return;
    }
    if (category != null)
    {
      ImageCategoryBaseFragmentNew fragment = this.categoryFragments.get(category.categoryName);
      if (fragment != null) {
        fragment.removeScrollListener();
      }
    }
  }
  
  /**
   * Builds the empty-page text: the first line always, and the upload hint on a second line only
   * when canUpload is true, each line with its own text appearance.
   */
  protected CharSequence makeEmptyText()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 21) != null) {
      return (CharSequence)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 21).accessFunc(21, new Object[0], this);
    }
    SpannableStringBuilder text = new SpannableStringBuilder();
    SpannableString line = new SpannableString("当前分类暂无图片");
    int lineLength = line.length();
    // The style covers the whole line, from 0 to its length.
    line.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line1_text_style), 0, lineLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    text.append(line);
    if (this.canUpload)
    {
      text.append("\n");
      line = new SpannableString("点击右上角图标，即刻上传");
      lineLength = line.length();
      line.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line2_text_style), 0, lineLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      text.append(line);
    }
    return text;
  }
  
  /**
   * Click trace for a tab tap. It is built like logFilterShow, but under clicklist, with an empty
   * btnname for a null category and with masterhotelid added.
   */
  protected void recordClickLog(PictureCategory category)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 22) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 22).accessFunc(22, new Object[]{category}, this);
      return;
    }
    HashMap traceData = new HashMap();
    boolean isOversea = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
    traceData.put("subchannel", isOversea ? "oversea" : "inland");
    ArrayList clickList = new ArrayList();
    Map tabInfo = new HashMap();
    tabInfo.put("tab", this.albumCategory != null ? this.albumCategory.categoryName : "");
    tabInfo.put("btnname", category != null ? category.categoryName : "");
    clickList.add(tabInfo);
    traceData.put("clicklist", clickList);
    traceData.put("masterhotelid", Integer.valueOf(this.masterHotelId));
    HotelActionLogUtil.logTrace("htl_picdtl_filter_click", traceData);
  }
  
  /**
   * Runs after every tab selection. Only when a child is current, the view exists and the host is
   * HotelGalleryActivityNew does it set the camera button from canUpload.
   */
  private void refreshAfterService()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 23) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 23).accessFunc(23, new Object[0], this);
      return;
    }
    // HotelGalleryActivityNew adds this fragment straight to itself, so its camera button is the
    // one shown or hidden.
    if ((this.currentCategoryFragment != null) && (getView() != null) && (getActivity() != null) && ((getActivity() instanceof HotelGalleryActivityNew))) {
      ((HotelGalleryActivityNew)getActivity()).setCameraButtonVisible(this.canUpload);
    }
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 24) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 24).accessFunc(24, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this);
      return;
    }
    // Forwards the result only to child fragments that are both visible and have a true
    // user-visible hint; the rest never see it.
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    if (fragments == null) {
      return;
    }
    for (Fragment fragment : fragments) {
      if ((fragment.isVisible()) && (fragment.getUserVisibleHint())) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
  
  /**
   * Adds the hotel to the favorites, or removes it when it is already there; on success the new
   * state is stored and kept in isCollectedHotel, which the activity returns to its caller.
   */
  public void sendFavoriteService()
  {
    // The target state and hotel id are captured now, so the callback applies the values computed
    // at request time even if the fields change meanwhile.
    final boolean toCollect = !this.isCollectedHotel;
    final int favorHotelId = this.hotelId;
    HotelFavorOperateRequest request = new HotelFavorOperateRequest();
    request.hotelID = favorHotelId;
    request.operateType = toCollect ? OperateTypeEnum.Add : OperateTypeEnum.Delete;
    if (galleryPageRequest != null) {
      request.cityId = galleryPageRequest.cityId;
    }
    // Only a HotelFavorOperateResponse whose result is true changes anything. sycnFail is empty,
    // so a failure leaves isCollectedHotel and the stored status untouched.
    HotelClientCommunicationUtils.requestCommonRequest(request, new SyncCallBackT<Object>()
    {
      public void sycnSuccess(Object result)
      {
        if ((result instanceof HotelFavorOperateResponse) && ((HotelFavorOperateResponse)result).result)
        {
          // The stored status and the field are written through handler, on its looper rather than
          // on the callback's thread.
          HotelGalleryFragmentNew.this.handler.post(new Runnable()
          {
            public void run()
            {
              HotelUtils.saveFavoriteStatus(favorHotelId, toCollect);
              HotelGalleryFragmentNew.this.isCollectedHotel = toCollect;
            }
          });
        }
      }

      public void sycnFail(Object result)
      {
      }
    });
  }

  /**
   * Back to the rooms of the detail page: the gallery closes, handing over the favorite state.
   */
  public void lookUpRoom()
  {
    // Without an attached activity there is nothing to finish, so the call is dropped.
    if (getActivity() == null) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("click", "lookUpRoom");
    // The favorite flag goes back as it stands at this moment.
    intent.putExtra("favoriteState", this.isCollectedHotel);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  /**
   * Delegates to the current child fragment's tracePicure; before any tab is selected it does
   * nothing.
   */
  public void tracePicture()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 26) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 26).accessFunc(26, new Object[0], this);
      return;
    }
    if (this.currentCategoryFragment != null) {
      this.currentCategoryFragment.tracePicure();
    }
  }
  
  /**
   * Counts pictures that have a non-empty jumpUrl and a videoName equal to 官方视频. For example,
   * three pictures, two of them with a jumpUrl and only one of those named 官方视频, give 1.
   */
  private int countOfficialVideos(PictureCategory category)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 27) != null) {
      return ((Integer)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 27).accessFunc(27, new Object[]{category}, this)).intValue();
    }
    int count = 0;
    for (AlbumPicture picture : category.albumPictureList) {
      if ((!StringUtil.emptyOrNull(picture.jumpUrl)) && (picture.videoName.equals("官方视频"))) {
        count++;
      }
    }
    return count;
  }
  
  /**
   * Taps on the already selected tab do nothing. Otherwise one pass over the tab row selects the
   * tapped tab and commits its fragment, and clears any other selected tab while removing its
   * child's scroll listener. Then the click trace runs and the scroll listener is rebound to the
   * new current fragment.
   */
  private View.OnClickListener tabClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      if (ASMUtils.getInterface("2d9ed61d32893c365c46116cbd55cd6a", 1) != null)
      {
        ASMUtils.getInterface("2d9ed61d32893c365c46116cbd55cd6a", 1).accessFunc(1, new Object[]{v}, this);
        return;
      }
      PictureCategory category = (PictureCategory)v.getTag();
      if (!v.isSelected())
      {
        UBTLogUtil.logDevTrace("o_hotel_tab", null);
        int i = HotelGalleryFragmentNew.this.tabLayout.getChildCount();
        for (int j = 0; j < i; j++)
        {
          View tab = HotelGalleryFragmentNew.this.tabLayout.getChildAt(j);
          if (v == tab)
          {
            tab.setSelected(true);
            // selectTab runs with byUser true, so it logs the tab trace but not the exposure logs.
            HotelGalleryFragmentNew.this.selectTab(category, true);
          }
          else if (tab.isSelected())
          {
            tab.setSelected(false);
            HotelGalleryFragmentNew.this.removeCategoryScrollListener((PictureCategory)tab.getTag());
          }
        }
        HotelGalleryFragmentNew.this.recordClickLog(category);
        HotelGalleryFragmentNew.this.mTabAnimatorHandler.bindFragment(HotelGalleryFragmentNew.this.currentCategoryFragment);
      }
    }
  };
}
