package ctrip.android.hotel.view.UI.inquire;
import android.Manifest;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.FestivalConfigImageModel;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.ab.HotelSpecialABTManager;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.hotel.CitySearchWidgetWrapper;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquireLabelRequestWrapper;
import ctrip.android.hotel.storage.jsoncache.FestivalConfigurationDataProvider;
import ctrip.android.hotel.view.UI.inquire.advertisement.InquireAdImageConfig;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BusinessHolder;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BusinessPresenter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.EmergencyNoticeModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.popupwindows.InquirePopupHelper;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.base.HotelLiveDataManager;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.viewmodels.HotelRedPacketViewModel;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询主页面
 */
public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {

  
  private CountDownTimer countDownTimer;
  private HotelInquireTitleFragment titleFragment;
  private HotelInquireFragment inquireFragment;
  private ImageView extraEntranceIcon;
  private ImageView bottomEntranceIcon;
  private ValueAnimator animator;
  private BusinessPresenter businessPresenter;
  private BusinessHolder businessHolder;

  private HotelInquireMainCacheBean cacheBean;

  private boolean isCouponShown = false;
  private HotelInquireTabManager tabManager = new HotelInquireTabManager();

  public boolean cityChanging = false;
  public boolean hasInitialized = false;
  public boolean festivalTipShown = false;
  private boolean isFirstResume = true;
  private boolean enableSave = true;

  public void requestLabelInfo() {

    // No label request is made while isFirstResume is true.
    if (isFirstResume) {
      return ;
    }
    long current = System.currentTimeMillis();
    final HotelInquireLabelRequestWrapper labelRequest = new HotelInquireLabelRequestWrapper(cacheBean.cityModel, 19);
    if (cacheBean.hotelCommonFilterRoot != null) {
      labelRequest.setHotelAdultChildFilterRoot(cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot());
    }
    labelRequest.setIsFromLocation(cacheBean.isFromLocation);
    labelRequest.setRequestFromPage(1);
    if (cacheBean.hotelCommonFilterRoot != null) {
      labelRequest.setSearchKeyFilterNode(cacheBean.hotelCommonFilterRoot.getKeyWordSelectNode());
    }
    addToken(HotelClientCommunicationUtils.requestSOTPRequest(labelRequest
        .buildRequest(), new HotelServiceUICallBack() {

      @Override
      public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
      }

      @Override
      public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {

        UBTLogUtil.logDevTrace("c_hotel_label_success", null);
        // The response can arrive after the activity has begun finishing; nothing is applied then,
        // or when the response entity is missing.
        if (isFinishing() || hotelSOTPResult.responseEntity == null) {
          return;
        }
        labelRequest.handle(hotelSOTPResult.responseEntity.getResponseBean());
        // The core fragment is fetched once here and null-checked at each later use; the
        // bottom-container refresh below fetches it again instead.
        HotelInquireCoreFragment HotelInquireCoreFragment = getCoreFragment();
        HotelLiveDataManager.getInstance().updateLiveDate(HotelInquireActivity.this, HotelRedPacketViewModel.class,
            hotelSOTPResult.responseBean);
        String title = labelRequest.getCouponTips();
        titleFragment.showCouponTips(title);

        cacheBean.hotActivityList = filterHotActivities(labelRequest.getHotActivityList());
        // commentForCouponModel is reset to an empty object rather than null. It then takes the
        // first raw activity with typeID 1. That item is read from the unfiltered list because
        // filterHotActivities drops typeID 1.
        cacheBean.commentForCouponModel = new BountyShareInfo();
        for (BountyShareInfo item : labelRequest.getHotActivityList()) {
          if (item.typeID == 1) {
            cacheBean.commentForCouponModel = item;
            break;
          }
        }

        cacheBean.hotelCouponModel = labelRequest.getHotelCouponModel();
        cacheBean.flightGuaranteeInfos = labelRequest.getFlightGuaranteeInfos();
        cacheBean.popularRank = labelRequest.getPopularRankModel();
        cacheBean.bountyShareInfo = labelRequest.getShareBountyInfo();
        cacheBean.popularRankList = labelRequest.getPopularRankList();
        cacheBean.hotelChainPortalEntranceList = labelRequest.getHotelChainPortalEntranceList();

        cacheBean.keywordHints = labelRequest.getkeywordHints();
        cacheBean.hits4KeywordPage = labelRequest.gethits4KeywordPage();

        //更新我的入口数据
        cacheBean.myEntranceInfoList = labelRequest.getHotelInquireEntranceInfoList();
        //更新弹窗信息
        cacheBean.mPopupInfo = labelRequest.getPopupInfo();
        cacheBean.mHotelPortalIncentiveTip = labelRequest.getHotelPortalIncentiveTip();
        //刷新底部布局信息
        if (getCoreFragment() != null) {
          getCoreFragment().refreshBottomContainerViews();
        }
        //更新气泡
        updateEntranceBubbles();

        // cityId falls back to 0 when no city model is set.
        int cityId = cacheBean.cityModel != null ? cacheBean.cityModel.cityID : 0;
        updateCityStrategy(cityId, labelRequest.getCityStrategyInfo());

        if (businessHolder != null) {
          businessHolder.startAll();
        }
        InquireAdImageConfig inquireAdImageConfig = getAdvertisement();
        if (inquireAdImageConfig != null) {
          inquireAdImageConfig.initConfigImageView();
        }

        if (HotelInquireCoreFragment != null) {
          HotelInquireCoreFragment.showCityFestivalEncourageTip();
        }

        if (HotelInquireCoreFragment != null) {
          HotelInquireCoreFragment.refreshKeywordBar();
        }

        if (titleFragment != null) {
          titleFragment.refreshFestivalConfig();
        }
        // enableSave is cleared after the first successful response, so popups and the new-client
        // coupon dialog are tried at most once per activity instance, even when the label request
        // is repeated. hasInitialized stays true only when one of them was actually shown;
        // otherwise message 1001 is posted.
        if (enableSave) {
          boolean hadPopupShowing = InquirePopupHelper.showInquirePopups(getSupportFragmentManager(), labelRequest, getCoreFragment(), titleFragment, cacheBean.isOverseasHotel());
          boolean hasShownH5Ad = showNewClientCouponDialog();
          if (hadPopupShowing || hasShownH5Ad) {
            hasInitialized = true;
          } else {
            hasInitialized = false;
            sendHandlerMessage(1001);
          }
          enableSave = false;
        }

        HotelLableInformation information = labelRequest.getToastTipInformation();
        showToastTip(information);
        HotelSpecialABTManager instance = HotelSpecialABTManager.getsInstance();

        // Outside production, AB results are stored and announced by toast only when the tool bus
        // call returns exactly Boolean false. Any other value, including null or a non-Boolean,
        // ends the callback without storing them. In production they are always stored.
        if (!Env.isProductEnv()) {
          Object result = Bus.callData(getBaseContext(), "hotel_tool/hotel_close_server_abt", new Object[0]);
          if (!(result instanceof Boolean) || ((Boolean) result))
            return;
          instance.put(labelRequest.getABHookResult());
          showAbtSwitchToast(labelRequest.getABHookResult());
        } else {
          instance.put(labelRequest.getABHookResult());
        }
      }

      @Override
      public void bussinessFail(HotelSOTPResult errorInfo) {
        if (titleFragment != null) {
          titleFragment.refreshFestivalConfig();
        }
        UBTLogUtil.logDevTrace("c_hotel_label_fail", null);
      }
    }, this).token);

    // Logs the time from the start of this method until the request call returns.
    HotelLogUtil.e("apm-test.labelservice", (System.currentTimeMillis() - current) + "ms labelservice");
  }

  private void showToastTip(HotelLableInformation information) {
    if (information != null) {
      // split takes a regex, so the pipe must be escaped. Part 0 is the full text; an optional
      // part 1 is highlighted where it first occurs in part 0. For example, "Save 20 today|20"
      // colours "20" at indexes 5 to 7.
      String[] content = information.content.split("\\|");
      CtripImageLoader.getInstance().loadBitmap(information.imageUrl, new ImageLoadListener() {
        @Override
        public void onLoadingStarted(String uri, ImageView view) {
        }

        @Override
        public void onLoadingFailed(String uri, ImageView view, Throwable failReason) {
        }

        @Override
        public void onLoadingComplete(String uri, ImageView view, Bitmap loadedImage) {
          BitmapDrawable drawable = new BitmapDrawable(getResources(), loadedImage);
          // setCompoundDrawables draws nothing without bounds, so the icon is sized here at 13.4
          // by 14.9 dp, converted to pixels.
          drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(13.4f), DeviceUtil.getPixelFromDip(14.9f));
          ((TextView) findViewById(R.id.inquire_timer_down_toast)).setCompoundDrawables(drawable, null, null, null);
        }
      });
      final TextView toastView = (TextView) findViewById(R.id.inquire_timer_down_toast);
      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      spannableString.append(HotelSpannedCompat.getSpannable(content[0], 14, "#333333", false));
      if (content.length > 1) {
        if (content[0].contains(content[1])) {
          spannableString.setSpan(new TextAppearanceSpan(this, R.style.hotel_text_14_ff9a00),
              content[0].indexOf(content[1]),
              content[0].indexOf(content[1]) + content[1].length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      toastView.setText(spannableString);
      toastView.setVisibility(View.VISIBLE);
      // The tip is hidden again 4000 ms after it is shown.
      toastView.postDelayed(new Runnable() {
        @Override
        public void run() {
          toastView.setVisibility(View.GONE);
        }
      }, 4000);
      HashMap<String, Object> tm = new HashMap<>();
      HotelActionLogUtil.logTrace("133393", tm);
    }
  }

  private void preloadFestivalImages(@Nullable FestivalConfigModel festivalConfigModel) {
    if (festivalConfigModel != null) {
      CtripImageLoader imageLoader = CtripImageLoader.getInstance();
      // Images are only fetched into the disk cache with no listener, so later festival views can
      // load them without waiting on the network. Null items and empty URLs are skipped.
      DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
      if (CollectionUtils.isNotEmpty(festivalConfigModel.filterArrowImageList)) {
          for (FestivalConfigImageModel item : festivalConfigModel.filterArrowImageList) {
            if (item != null && StringUtil.isNotEmpty(item.url)) {
              imageLoader.loadBitmap(item.url, options, null);
            }
          }
      }
    }
  }

  public void requestOrderDestination() {
    // isCouponShown is set before the request and never cleared here, so order destinations are
    // requested once per activity instance. The old list is cleared before the new response fills
    // it.
    if (isCouponShown) return;
    isCouponShown = true;
    cacheBean.orderDesList.clear();
    final CitySearchWidgetWrapper citySearchWrapper = new CitySearchWidgetWrapper();
    HotelClientCommunicationUtils.requestSOTPRequest(citySearchWrapper.sendGetOrderDestination(cacheBean),
        new HotelServiceUICallBack() {
          @Override
          public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
          }

          @Override
          public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
            if (isFinishing()) {
              return;
            }
            citySearchWrapper.handleGetOrderDestination(hotelSOTPResult, cacheBean);
            if (businessHolder != null) {
              businessHolder.startAll();
            }
          }

          @Override
          public void bussinessFail(HotelSOTPResult errorInfo) {
          }
        }, this);
  }

  private void showAbtSwitchToast(String tag) {
    if (!TextUtils.isEmpty(tag)) {
      CommonUtil.showToast("酒店客户端实验全部切换：" + tag);
    }
  }

  /**
   * Never returns null. Drops null entries and typeID 1 and 2. For example, types [1, 3, 2, null,
   * 5] give [3, 5].
   */
  public static List<BountyShareInfo> filterHotActivities(List<BountyShareInfo> rawActivities) {
    List<BountyShareInfo> result = new ArrayList<>();
    if (CollectionUtils.isListEmpty(rawActivities)) {
      return result;
    }
    for (BountyShareInfo item : rawActivities) {
      if (item == null || item.typeID == 1 || item.typeID == 2) {
        continue;
      }
      result.add(item);
    }
    return result;
  }

  @Override
  public void onFragmentInteraction(String s) {
    final HotelInquireCoreFragment fragment = getCoreFragment();
    if ("city_change".equals(s)) {
      handleCityChange();
    } else if ("calendar_selected".equals(s)) {
      handleCalendarSelected();
    } else if ("show_city".equals(s)) {
      if (fragment != null) {
        // From API 23 location needs a runtime grant. With fine location granted the destination
        // opens; without it nothing happens here. Older versions only check whether the location
        // feature is enabled, and otherwise open settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            fragment.gotoDest();
          }
        } else {
          if (CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
            fragment.gotoDest();
          } else {
            fragment.gotoSetting();
          }
        }
      }
    } else if ("arrive_time_change".equals(s)) {
      notifyArriveTimeChange();
    } else if ("REFRESH_FRONT_PAGE_LABEL".equals(s)) {
      requestLabelInfo();
    }
  }

  private void notifyArriveTimeChange() {
    // Only fragments attached to this activity's support fragment manager are notified; nested
    // child fragments are not reached by this loop.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onArriveTimeChange();
      }
    }
  }

  private void handleCityChange() {
    cityChanging = false;
    hasInitialized = false;
    festivalTipShown = false;

    // If the per-city lookup throws, an empty FestivalConfigModel is kept so the cache bean and
    // session never get null from this path.
    FestivalConfigModel festivalConfigModel = new FestivalConfigModel();
    try {
      festivalConfigModel = FestivalConfigurationDataProvider.INSTANCE.getValueByCity(cacheBean.cityModel.cityID);
    } catch (Exception ex) {
      HotelLogUtil.e("festival", "Parsing city strategy info error !");
    }
    // The new festival config is stored in the cache bean and session before fragments are told of
    // the city change, so their onCityChanged sees the new city's config.
    cacheBean.festivalConfigViewModel = festivalConfigModel;
    Session.getSessionInstance().putAttribute(FestivalConfigModel.class.getName(), festivalConfigModel);
    hideMaskImage();
    setCurrentPageData();
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onCityChanged();
      }
    }
    InquireCoreModule inquireFilterModule = getInquireFilterModule();
    if (inquireFilterModule != null) {
      inquireFilterModule.updateLayoutHelperMargin();
    }
    //切换城市以后将公告信息置空
    if (getInquireFragment() != null && getInquireFragment().getBusinessManager() != null) {
      // The emergency notice module is released after a city change, so a notice for the previous
      // city is not kept.
      getInquireFragment().getBusinessManager().releaseModule(EmergencyNoticeModule.class.getSimpleName());
    }
  }

  private void handleCalendarSelected() {
    // Same broadcast pattern as the arrive-time change: each attached HotelInquireBaseFragment
    // gets onCalendarSelected.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onCalendarSelected();
      }
    }
  }

}
