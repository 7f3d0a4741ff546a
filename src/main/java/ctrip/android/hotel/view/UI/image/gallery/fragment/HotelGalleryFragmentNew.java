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
   * Static, so every instance shares it and the latest newInstance call overwrites it. It lives
   * outside the arguments bundle, so only newInstance in the current process sets it.
   */
  private static HotelGalleryPageRequest galleryPageRequest;
  private boolean anchorParentingFilter;
  private HashMap<String, ImageCategoryBaseFragmentNew> categoryFragments;
  private boolean canUpload;
  private ImageCategoryBaseFragmentNew currentCategoryFragment;
  private String encourageTip;
  private Handler handler;
  private boolean hasRecordExposedLog;
  private HotelFilterLayout tabLayout;
  private View tabContainer;
  protected GalleryScrollListener mTabAnimatorHandler;
  private boolean isLoaded;
  /**
   * Shared the same way: onAttach reads whatever list the most recent newInstance stored here.
   */
  private static ArrayList<AlbumCategory> albumCategories;
  private int masterHotelId;
  private AlbumCategory albumCategory;
  private int imageCategoryId;
  private boolean isUserModel;
  private int imageCount;
  private boolean isFromUrlScheme;
  private HotelImageUploadSwitchInfomation uploadSwitchInfo;
  private int hotelStarLevel;
  private int hotelId;
  public boolean isCollectedHotel;
  
  public HotelGalleryFragmentNew()
  {
    this.currentCategoryFragment = null;
    this.isLoaded = false;
    this.hotelId = 0;
    this.isCollectedHotel = false;
    this.imageCategoryId = 0;
    // new Handler() binds to the constructing thread's Looper, so the fragment must be created on
    // a thread that has one.
    this.handler = new Handler();
    this.canUpload = false;
    this.anchorParentingFilter = false;
  }
  
  protected void onRefresh()
  {
    // Without a registered replacement this refresh hook does nothing.
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 11) != null) {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 11).accessFunc(11, new Object[0], this);
    }
  }
  
  protected CtripBusinessBean onRequestService()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 8) != null) {
      // Without a registered replacement no request is built and null is returned.
      return (CtripBusinessBean)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 8).accessFunc(8, new Object[0], this);
    }
    return null;
  }
  
  /**
   * The Integer is unboxed and the request is dereferenced, so both must be non-null. The list and
   * the request go into static fields; everything else goes into the arguments bundle.
   */
  public static HotelGalleryFragmentNew newInstance(Integer paramInteger, HotelGalleryPageRequest paramHotelGalleryPageRequest, ArrayList<AlbumCategory> paramArrayList)
  {
    // Every method opens with this check. When a replacement is registered for the method's index,
    // it runs with the same arguments and the body below is skipped. Static methods pass null as
    // the receiver.
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 1) != null) {
      return (HotelGalleryFragmentNew)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 1).accessFunc(1, new Object[]{paramInteger, paramHotelGalleryPageRequest, paramArrayList}, null);
    }
    HotelGalleryFragmentNew hotelgalleryfragmentnew = new HotelGalleryFragmentNew();
    albumCategories = paramArrayList;
    Bundle bundle = new Bundle();
    galleryPageRequest = paramHotelGalleryPageRequest;
    bundle.putInt("image_category_id", paramInteger);
    bundle.putString("encourageTip", paramHotelGalleryPageRequest.encourageTip);
    bundle.putBoolean("hasFoodSection", paramHotelGalleryPageRequest.isHasFood);
    bundle.putSerializable("image_upload_infomode", paramHotelGalleryPageRequest.hotelImageUploadSwitchInfoModel);
    bundle.putInt("hotel_id", paramHotelGalleryPageRequest.hotelId);
    bundle.putInt("master_hotel_id", paramHotelGalleryPageRequest.masterHotelId);
    bundle.putBoolean("source", paramHotelGalleryPageRequest.isFromUrl);
    bundle.putBoolean("is_oversea", paramHotelGalleryPageRequest.isOversea);
    bundle.putInt("hotelStarLevel", paramHotelGalleryPageRequest.hotelStarLevel);
    bundle.putBoolean("is_collected", paramHotelGalleryPageRequest.isCollected);
    bundle.putBoolean("has_enshrine", paramHotelGalleryPageRequest.hasEnshrine);
    bundle.putString("check_in", paramHotelGalleryPageRequest.checkIn);
    bundle.putString("check_out", paramHotelGalleryPageRequest.checkOut);
    bundle.putInt("city_id", paramHotelGalleryPageRequest.cityId);
    bundle.putBoolean("is_canupload", paramHotelGalleryPageRequest.isCanupload);
    bundle.putInt("imageCount", paramHotelGalleryPageRequest.imageCount);
    bundle.putBoolean("is_user_model", paramHotelGalleryPageRequest.mIsOnlyUserAlbumModel);
    // "source" and "is_from_url_schame" both carry isFromUrl; onAttach reads only the latter.
    bundle.putBoolean("is_from_url_schame", paramHotelGalleryPageRequest.isFromUrl);
    bundle.putBoolean("extra_anchor_parenting_filter", paramHotelGalleryPageRequest.extraAnchorParentingFilter);
    hotelgalleryfragmentnew.setArguments(bundle);
    return hotelgalleryfragmentnew;
  }
  
  public void onAttach(Context paramContext)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 2) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 2).accessFunc(2, new Object[]{paramContext}, this);
      return;
    }
    super.onAttach(paramContext);
    // Arguments are read here, before onCreateView, so onViewCreated can rely on albumCategory.
    // With no arguments every field keeps its default and the empty view is shown.
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      this.imageCategoryId = localBundle.getInt("image_category_id");
      this.encourageTip = localBundle.getString("encourageTip");
      this.uploadSwitchInfo = (HotelImageUploadSwitchInfomation)localBundle.getSerializable("image_upload_infomode");
      this.hotelId = localBundle.getInt("hotel_id");
      this.masterHotelId = localBundle.getInt("master_hotel_id");
      this.hotelStarLevel = localBundle.getInt("hotelStarLevel");
      this.isCollectedHotel = localBundle.getBoolean("is_collected");
      this.canUpload = localBundle.getBoolean("is_canupload", false);
      this.imageCount = localBundle.getInt("imageCount", 0);
      this.anchorParentingFilter = localBundle.getBoolean("extra_anchor_parenting_filter", false);
      this.isUserModel = localBundle.getBoolean("is_user_model");
      this.isFromUrlScheme = localBundle.getBoolean("is_from_url_schame");
      // The album's source depends on the mode. User-only mode takes the first entry of the static
      // list. URL-scheme entry searches the static list by id. Otherwise the list stored in the
      // Session under "image_bundle_data" is searched.
      if (this.isUserModel)
      {
        ArrayList localArrayList = albumCategories;
        if (!CollectionUtils.isListEmpty(localArrayList)) {
          this.albumCategory = ((AlbumCategory)localArrayList.get(0));
        }
      }
      else if (this.isFromUrlScheme)
      {
        pickAlbumCategory(albumCategories);
      }
      else
      {
        ArrayList localArrayList = (ArrayList)Session.getSessionInstance().getAttribute("image_bundle_data");
        pickAlbumCategory(localArrayList);
      }
    }
  }
  
  private void pickAlbumCategory(ArrayList<AlbumCategory> paramArrayList)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 3) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 3).accessFunc(3, new Object[]{paramArrayList}, this);
      return;
    }
    // A null or empty list, or no matching id, leaves albumCategory untouched, and null entries
    // are skipped. There is no break, so when several entries share the id the last one wins.
    if (!CollectionUtils.isListEmpty(paramArrayList)) {
      for (AlbumCategory localAlbumCategory : paramArrayList) {
        if ((localAlbumCategory != null) && (localAlbumCategory.categoryID == this.imageCategoryId)) {
          this.albumCategory = localAlbumCategory;
        }
      }
    }
  }
  
  public void onDetach()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 4) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 4).accessFunc(4, new Object[0], this);
      return;
    }
    // This runs before super.onDetach(), while getActivity() still returns the host, and hands
    // window events back to the activity itself.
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
  
  public View onCreateView(LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 6) != null) {
      return (View)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 6).accessFunc(6, new Object[]{paramLayoutInflater, paramViewGroup, paramBundle}, this);
    }
    return paramLayoutInflater.inflate(R.layout.hotel_fragment_gallery_layout_new, paramViewGroup, false);
  }
  
  public void onViewCreated(View paramView, @Nullable Bundle paramBundle)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 7) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 7).accessFunc(7, new Object[]{paramView, paramBundle}, this);
      return;
    }
    super.onViewCreated(paramView, paramBundle);
    this.tabContainer = paramView.findViewById(R.id.hotel_gallery_tab_container);
    this.tabLayout = ((HotelFilterLayout)paramView.findViewById(R.id.hotel_gallery_tab_layout));
    this.tabLayout.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
      {
        if (ASMUtils.getInterface("7b083cf9fca5c3ea46fa3351dead34b1", 1) != null) {
          return ((Boolean)ASMUtils.getInterface("7b083cf9fca5c3ea46fa3351dead34b1", 1).accessFunc(1, new Object[]{paramAnonymousView, paramAnonymousMotionEvent}, this)).booleanValue();
        }
        // the tab layout consumes all touches itself
        return true;
      }
    });
    final TextView localTextView = (TextView)paramView.findViewById(R.id.hotel_album_empty_view);
    // Tabs are built only when the chosen album has at least one picture category.
    // mTabAnimatorHandler is created only on this path, and populateTabs and the tab click
    // listener both use it.
    if ((this.albumCategory != null) && (!CollectionUtils.isListEmpty(this.albumCategory.pictureCategoryList)))
    {
      this.mTabAnimatorHandler = new GalleryScrollListener();
      populateTabs(this.tabContainer);
    }
    else
    {
      String str = "https://pages.example/wireless-app/imgs/hotel_detail_no_image.png";
      CtripImageLoader.getInstance().loadBitmap(str, new ImageLoadListener()
      {
        public void onLoadingStarted(String paramAnonymousString, ImageView paramAnonymousImageView)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 1) != null) {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 1).accessFunc(1, new Object[]{paramAnonymousString, paramAnonymousImageView}, this);
          }
        }
        
        public void onLoadingFailed(String paramAnonymousString, ImageView paramAnonymousImageView, Throwable paramAnonymousThrowable)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 2) != null) {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 2).accessFunc(2, new Object[]{paramAnonymousString, paramAnonymousImageView, paramAnonymousThrowable}, this);
          }
        }
        
        public void onLoadingComplete(String paramAnonymousString, ImageView paramAnonymousImageView, Bitmap paramAnonymousBitmap)
        {
          if (ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 3) != null)
          {
            ASMUtils.getInterface("a0c722ee24c9adf977826d814a758c5b", 3).accessFunc(3, new Object[]{paramAnonymousString, paramAnonymousImageView, paramAnonymousBitmap}, this);
            return;
          }
          // The load can complete after the fragment has left its activity or while the activity
          // is finishing. The image is applied only while both are alive and a bitmap arrived.
          if ((HotelGalleryFragmentNew.this.getActivity() != null) && (!HotelGalleryFragmentNew.this.getActivity().isFinishing()) && (HotelGalleryFragmentNew.this.getContext() != null) && (paramAnonymousBitmap != null))
          {
            BitmapDrawable localBitmapDrawable = new BitmapDrawable(HotelGalleryFragmentNew.this.getResources(), paramAnonymousBitmap);
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
            // they are set to the bitmap's pixel size or nothing would show.
            localBitmapDrawable.setBounds(0, 0, paramAnonymousBitmap.getWidth(), paramAnonymousBitmap.getHeight());
            localTextView.setCompoundDrawables(null, localBitmapDrawable, null, null);
          }
        }
      });
      // 0 is View.VISIBLE and 8 is View.GONE: the message shows and the tab bar leaves the layout.
      localTextView.setVisibility(0);
      localTextView.setText(makeEmptyText());
      this.tabContainer.setVisibility(8);
    }
  }
  
  public void setHasRecordExposedLog(boolean paramBoolean)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 9) != null)
    {
      // The boolean reaches the replacement as a Byte: 1 for true and 0 for false.
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 9).accessFunc(9, new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    this.hasRecordExposedLog = paramBoolean;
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
  
  private void populateTabs(View paramView)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 13) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 13).accessFunc(13, new Object[]{paramView}, this);
      return;
    }
    // The map and the tab views are reset on every call, even when the early returns below leave
    // no tabs.
    this.categoryFragments = new HashMap();
    paramView.setVisibility(0);
    this.tabLayout.removeAllViews();
    if (this.albumCategory == null) {
      return;
    }
    if (CollectionUtils.isListEmpty(this.albumCategory.pictureCategoryList)) {
      return;
    }
    View localView = null;
    for (PictureCategory localPictureCategory : this.albumCategory.pictureCategoryList)
    {
      // A null category or one with a zero count gets neither a tab nor a fragment.
      if ((localPictureCategory == null) || (localPictureCategory.categoryCount == 0)) {
        continue;
      }
      View localTabView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_common_comment_filter_basic_item, this.tabLayout, false);
      
      StateListDrawable localStateListDrawable = new StateListDrawable();
      
      // Pressed and selected share the blue background. The empty state set matches any state and
      // is checked last, so it must stay below the other two or it would shadow them.
      localStateListDrawable.addState(new int[] { 16842919 }, HotelDrawableUtils.build_rectangle_solid_radius("#0086F6", 14.0F));
      localStateListDrawable.addState(new int[] { 16842913 }, HotelDrawableUtils.build_rectangle_solid_radius("#0086F6", 14.0F));
      localStateListDrawable.addState(new int[0], HotelDrawableUtils.build_rectangle_solid_radius("#f4f4f6", 14.0F));
      localTabView.setBackgroundDrawable(localStateListDrawable);
      TextView localTextView = (TextView)localTabView.findViewById(R.id.hotel_detail_filter_basic_text);
      localTextView.setTextColor(getResources().getColorStateList(R.color.hotel_gallery_filter_text_color));
      // This is computed for every tab. albumPictureList must be non-null, and each picture with a
      // non-empty jumpUrl needs a non-null videoName.
      int i1 = countOfficialVideos(localPictureCategory);
      String str;
      // Id -1 shows the bare name. The "视频" tab prefers the official video count and falls back to
      // categoryCount when that is 0. For example, 3 official videos and categoryCount 10 give
      // "视频(3)", and none give "视频(10)". categoryName must be non-null for any id other than -1.
      if (localPictureCategory.categoryID == -1)
      {
        str = String.format("%s", localPictureCategory.categoryName);
      }
      else if (localPictureCategory.categoryName.equals("视频"))
      {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = localPictureCategory.categoryName;
        i1 = i1 > 0 ? i1 : localPictureCategory.categoryCount;
        arrayOfObject[1] = String.valueOf(i1);
        str = String.format("%s(%s)", arrayOfObject);
      }
      else
      {
        str = String.format("%s(%s)", localPictureCategory.categoryName, String.valueOf(localPictureCategory.categoryCount));
      }
      localTextView.setText(str);
      
      // The tag carries the category to the click listener and to the initial selectTab below.
      localTabView.setTag(localPictureCategory);
      localTabView.setOnClickListener(this.tabClickListener);
      this.tabLayout.addView(localTabView);
      
      // Every shown tab gets its fragment built now, before any selection happens.
      createCategoryFragment(localPictureCategory);
      // remember the parenting tab so it can be preselected
      if ((this.anchorParentingFilter) && (localPictureCategory.categoryID == 16)) {
        localView = localTabView;
      }
    }
    this.mTabAnimatorHandler.setAnchorView(paramView);
    View localObject = localView;
    // With no parenting tab the first tab is chosen. With no tabs at all nothing is selected, and
    // bindFragment below gets currentCategoryFragment as it stands, possibly null.
    if (localObject == null) {
      localObject = this.tabLayout.getChildAt(0);
    }
    if (localObject != null)
    {
      localObject.setSelected(true);
      selectTab((PictureCategory)localObject.getTag(), false);
    }
    // This must follow selectTab so the handler is bound to the fragment just shown.
    this.mTabAnimatorHandler.bindFragment(this.currentCategoryFragment);
  }
  
  private void selectTab(PictureCategory paramPictureCategory, boolean paramBoolean)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 14) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 14).accessFunc(14, new Object[]{paramPictureCategory, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    // A null category, such as from a tab without a tag, does nothing.
    if (paramPictureCategory == null) {
      return;
    }
    // Fragments are cached by category name; on a miss a new one is built and configured.
    ImageCategoryBaseFragmentNew localImageCategoryBaseFragmentNew = (ImageCategoryBaseFragmentNew)this.categoryFragments.get(paramPictureCategory.categoryName);
    if (localImageCategoryBaseFragmentNew == null) {
      localImageCategoryBaseFragmentNew = createCategoryFragment(paramPictureCategory);
    }
    FragmentTransaction localFragmentTransaction = getChildFragmentManager().beginTransaction();
    localFragmentTransaction.replace(R.id.hotel_gallery_container, localImageCategoryBaseFragmentNew);
    // commitAllowingStateLoss does not throw once state has been saved, but such a transaction can
    // be lost when the fragment is restored.
    localFragmentTransaction.commitAllowingStateLoss();
    this.currentCategoryFragment = localImageCategoryBaseFragmentNew;
    // This must follow the assignment above, because refreshAfterService checks
    // currentCategoryFragment.
    refreshAfterService();
    // True means a user tap, and id 0 is reported as 100. So id 0 logs "c_picturetype_tab_100" and
    // id 7 logs "c_picturetype_tab_7". False means the initial selection from populateTabs, which
    // sends the exposure logs instead.
    if (paramBoolean) {
      UBTLogUtil.logDevTrace(new StringBuilder().append("c_picturetype_tab_").append(paramPictureCategory.categoryID == 0 ? 100 : paramPictureCategory.categoryID).toString(), null);
    }
    if (!paramBoolean)
    {
      recordVideoExposedLog();
      recordFilterExposedLog();
    }
  }
  
  public void recordFilterExposedLog()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 15) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 15).accessFunc(15, new Object[0], this);
      return;
    }
    // Exposure logs are sent only after setHasRecordExposedLog(true).
    if (!this.hasRecordExposedLog) {
      return;
    }
    if (this.albumCategory == null) {
      return;
    }
    // Album ids 1 and 2 each log at most once per stored preference flag. The flag is checked only
    // before the loop, so every -2 entry in this pass is logged. pictureCategoryList must be
    // non-null for these ids.
    if ((this.albumCategory.categoryID == 1) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_office_filter_tag"))) {
      for (PictureCategory localPictureCategory : this.albumCategory.pictureCategoryList) {
        if ((localPictureCategory != null) && (localPictureCategory.categoryID == -2))
        {
          HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_office_filter_tag", true);
          logFilterShow(localPictureCategory);
        }
      }
    }
    if ((this.albumCategory.categoryID == 2) && (!HotelSharedPreferenceUtils.getInstance().getBooleanValue("record_user_filter_tag"))) {
      for (PictureCategory localPictureCategory : this.albumCategory.pictureCategoryList) {
        if ((localPictureCategory != null) && (localPictureCategory.categoryID == -2))
        {
          HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_user_filter_tag", true);
          logFilterShow(localPictureCategory);
        }
      }
    }
  }
  
  private void logFilterShow(PictureCategory paramPictureCategory)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 16) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 16).accessFunc(16, new Object[]{paramPictureCategory}, this);
      return;
    }
    HashMap localHashMap = new HashMap();
    // The payload has the same shape as in recordClickLog. subchannel is "oversea" only when the
    // static request exists and isOversea is set, and "tab" falls back to an empty string.
    boolean bool = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
    localHashMap.put("subchannel", bool ? "oversea" : "inland");
    ArrayList localArrayList = new ArrayList();
    Map localMap = new HashMap();
    localMap.put("tab", this.albumCategory != null ? this.albumCategory.categoryName : "");
    localMap.put("btnname", paramPictureCategory.categoryName);
    localArrayList.add(localMap);
    localHashMap.put("showlist", localArrayList);
    HotelActionLogUtil.logTrace("htl_picdtl_filter_show", localHashMap);
  }
  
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
    // Because of the else-if, at most one album id logs per call. It is keyed on the current
    // fragment's album id, 1 or 2, and each id logs once per preference flag.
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
  
  private void hasLoadingLayout()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 18) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 18).accessFunc(18, new Object[0], this);
      return;
    }
    // Logs a video show for every picture with businessType 0 in the "全部" category, both directly
    // and in its sub-categories. albumPictureList and subPictureCategoryList must be non-null
    // there.
    if ((this.currentCategoryFragment != null) && (this.currentCategoryFragment.mCurrentAlbumCategory != null)) {
      for (PictureCategory localPictureCategory1 : this.currentCategoryFragment.mCurrentAlbumCategory.pictureCategoryList) {
        if ((localPictureCategory1 != null) && ("全部".equals(localPictureCategory1.categoryName)))
        {
          Iterator localIterator2 = localPictureCategory1.albumPictureList.iterator();
          while (localIterator2.hasNext())
          {
            AlbumPicture localAlbumPicture = (AlbumPicture)localIterator2.next();
            if ((localAlbumPicture != null) && (localAlbumPicture.businessType == 0))
            {
              boolean bool = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
              GalleryUtils.logVideoShow(localAlbumPicture, bool);
            }
          }
          localIterator2 = localPictureCategory1.subPictureCategoryList.iterator();
          while (localIterator2.hasNext())
          {
            PictureCategory localPictureCategory2 = (PictureCategory)localIterator2.next();
            if (localPictureCategory2 != null) {
              Iterator localIterator3 = localPictureCategory2.albumPictureList.iterator();
              while (localIterator3.hasNext())
              {
                AlbumPicture localAlbumPicture2 = (AlbumPicture)localIterator3.next();
                if ((localAlbumPicture2 != null) && (localAlbumPicture2.businessType == 0)) {
                  GalleryUtils.logVideoShow(localAlbumPicture2, (galleryPageRequest != null) && (galleryPageRequest.isOversea));
                }
              }
            }
          }
        }
      }
    }
  }
  
  private ImageCategoryBaseFragmentNew createCategoryFragment(PictureCategory paramPictureCategory)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 19) != null) {
      return (ImageCategoryBaseFragmentNew)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 19).accessFunc(19, new Object[]{paramPictureCategory}, this);
    }
    ImageCategoryBaseFragmentNew localImageCategoryBaseFragmentNew;
    // A null category or one without pictures gets the room-group fragment; any other gets the
    // regular image fragment.
    if ((paramPictureCategory == null) || (CollectionUtils.isListEmpty(paramPictureCategory.albumPictureList))) {
      localImageCategoryBaseFragmentNew = ImageCategoryFragmentForRoomGroupNew.newInstance();
    } else {
      localImageCategoryBaseFragmentNew = ImageCategoryFragmentNew.newInstance();
    }
    localImageCategoryBaseFragmentNew.setCurrentAlbumCategory(this.albumCategory);
    localImageCategoryBaseFragmentNew.setImageCategory(paramPictureCategory);
    localImageCategoryBaseFragmentNew.setHotelId(this.hotelId);
    localImageCategoryBaseFragmentNew.setMasterHotelId(this.masterHotelId);
    
    localImageCategoryBaseFragmentNew.enableAnchorTop(true);
    localImageCategoryBaseFragmentNew.setHotelStartLevel(this.hotelStarLevel);
    localImageCategoryBaseFragmentNew.setIsUserModel(this.isUserModel);
    localImageCategoryBaseFragmentNew.setEmptyContainer(this.tabContainer);
    localImageCategoryBaseFragmentNew.setExtrasData(galleryPageRequest);
    localImageCategoryBaseFragmentNew.setImageCount(this.imageCount);
    // refreshData runs after every setter, so the fragment loads with its full configuration.
    localImageCategoryBaseFragmentNew.refreshData();
    if ((paramPictureCategory != null) && (!StringUtil.emptyOrNull(paramPictureCategory.categoryName))) {
      this.categoryFragments.put(paramPictureCategory.categoryName, localImageCategoryBaseFragmentNew);
    }
    return localImageCategoryBaseFragmentNew;
  }
  
  private void removeCategoryScrollListener(PictureCategory paramPictureCategory)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 20) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 20).accessFunc(20, new Object[]{paramPictureCategory}, this);
      return;
    }
    // With a null category or no cached fragment there is nothing to remove.
    if (paramPictureCategory != null)
    {
      ImageCategoryBaseFragmentNew localImageCategoryBaseFragmentNew = (ImageCategoryBaseFragmentNew)this.categoryFragments.get(paramPictureCategory.categoryName);
      if (localImageCategoryBaseFragmentNew != null) {
        localImageCategoryBaseFragmentNew.removeScrollListener();
      }
    }
  }
  
  protected CharSequence makeEmptyText()
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 21) != null) {
      return (CharSequence)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 21).accessFunc(21, new Object[0], this);
    }
    SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
    SpannableString localSpannableString = new SpannableString("当前分类暂无图片");
    int i = localSpannableString.length();
    // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The style covers the whole line, from 0 to its
    // length.
    localSpannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line1_text_style), 0, i, 17);
    localSpannableStringBuilder.append(localSpannableString);
    // The second line, which invites an upload, appears only when uploads are allowed.
    if (this.canUpload)
    {
      localSpannableStringBuilder.append("\n");
      localSpannableString = new SpannableString("点击右上角图标，即刻上传");
      i = localSpannableString.length();
      localSpannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line2_text_style), 0, i, 17);
      localSpannableStringBuilder.append(localSpannableString);
    }
    return localSpannableStringBuilder;
  }
  
  protected void recordClickLog(PictureCategory paramPictureCategory)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 22) != null)
    {
      ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 22).accessFunc(22, new Object[]{paramPictureCategory}, this);
      return;
    }
    HashMap localHashMap = new HashMap();
    boolean bool = (galleryPageRequest != null) && (galleryPageRequest.isOversea);
    localHashMap.put("subchannel", bool ? "oversea" : "inland");
    ArrayList localArrayList = new ArrayList();
    Map localMap = new HashMap();
    localMap.put("tab", this.albumCategory != null ? this.albumCategory.categoryName : "");
    localMap.put("btnname", paramPictureCategory != null ? paramPictureCategory.categoryName : "");
    localArrayList.add(localMap);
    localHashMap.put("clicklist", localArrayList);
    localHashMap.put("masterhotelid", Integer.valueOf(this.masterHotelId));
    HotelActionLogUtil.logTrace("htl_picdtl_filter_click", localHashMap);
  }
  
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
    List<Fragment> localList = getChildFragmentManager().getFragments();
    if (localList == null) {
      return;
    }
    // Only child fragments that are visible and have the user-visible hint set receive the result.
    for (Fragment localFragment : localList) {
      if ((localFragment.isVisible()) && (localFragment.getUserVisibleHint())) {
        localFragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
  
  /**
   * Adds the hotel to the favorites, or removes it when it is already there; on success the new
   * state is stored and kept in isCollectedHotel, which the activity returns to its caller.
   */
  public void sendFavoriteService()
  {
    final boolean toCollect = !this.isCollectedHotel;
    final int favorHotelId = this.hotelId;
    HotelFavorOperateRequest request = new HotelFavorOperateRequest();
    request.hotelID = favorHotelId;
    request.operateType = toCollect ? OperateTypeEnum.Add : OperateTypeEnum.Delete;
    if (galleryPageRequest != null) {
      request.cityId = galleryPageRequest.cityId;
    }
    HotelClientCommunicationUtils.requestCommonRequest(request, new SyncCallBackT<Object>()
    {
      public void sycnSuccess(Object result)
      {
        if ((result instanceof HotelFavorOperateResponse) && ((HotelFavorOperateResponse)result).result)
        {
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
    if (getActivity() == null) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("click", "lookUpRoom");
    intent.putExtra("favoriteState", this.isCollectedHotel);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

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
  
  private int countOfficialVideos(PictureCategory paramPictureCategory)
  {
    if (ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 27) != null) {
      return ((Integer)ASMUtils.getInterface("3f85daa16b3e680be08db2be844b5650", 27).accessFunc(27, new Object[]{paramPictureCategory}, this)).intValue();
    }
    // Counts pictures that have a non-empty jumpUrl and the videoName "官方视频".
    int i = 0;
    for (AlbumPicture localAlbumPicture : paramPictureCategory.albumPictureList) {
      if ((!StringUtil.emptyOrNull(localAlbumPicture.jumpUrl)) && (localAlbumPicture.videoName.equals("官方视频"))) {
        i++;
      }
    }
    return i;
  }
  
  /**
   * As a field initializer, this listener exists before populateTabs attaches it to the tabs.
   */
  private View.OnClickListener tabClickListener = new View.OnClickListener()
  {
    public void onClick(View paramAnonymousView)
    {
      if (ASMUtils.getInterface("2d9ed61d32893c365c46116cbd55cd6a", 1) != null)
      {
        ASMUtils.getInterface("2d9ed61d32893c365c46116cbd55cd6a", 1).accessFunc(1, new Object[]{paramAnonymousView}, this);
        return;
      }
      PictureCategory localPictureCategory = (PictureCategory)paramAnonymousView.getTag();
      // Tapping the tab that is already selected does nothing, not even logging.
      if (!paramAnonymousView.isSelected())
      {
        UBTLogUtil.logDevTrace("o_hotel_tab", null);
        int i = HotelGalleryFragmentNew.this.tabLayout.getChildCount();
        for (int j = 0; j < i; j++)
        {
          View localView = HotelGalleryFragmentNew.this.tabLayout.getChildAt(j);
          if (paramAnonymousView == localView)
          {
            localView.setSelected(true);
            HotelGalleryFragmentNew.this.selectTab(localPictureCategory, true);
          }
          else if (localView.isSelected())
          {
            localView.setSelected(false);
            HotelGalleryFragmentNew.this.removeCategoryScrollListener((PictureCategory)localView.getTag());
          }
        }
        HotelGalleryFragmentNew.this.recordClickLog(localPictureCategory);
        // This runs after the loop, so currentCategoryFragment already points at the tapped tab's
        // fragment.
        HotelGalleryFragmentNew.this.mTabAnimatorHandler.bindFragment(HotelGalleryFragmentNew.this.currentCategoryFragment);
      }
    }
  };
}
