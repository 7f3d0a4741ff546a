/*
 * Shows a row of recommended entry points on the hotel inquiry screen and handles taps on them. On
 * resume, or when the city, calendar or arrival time changes, handlePortalService either
 * re-renders the entries cached in mInquireCacheBean.bottomBarModel or requests fresh ones through
 * HotelInquirePortalWrapper. A successful response is converted, stored in the cache bean with an
 * expiry time and the check-in date it was fetched for, and then rendered. A tap fills the entry's
 * jump URL with city, date and location values and logs traces. It then switches the screen into
 * hour-room or long/short-rent mode, or opens the URL in a web page.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquirePortalWrapper;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelInquireBottomEntryUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInquireBottomBarModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class HotelInquireRecommendEntranceFragment extends HotelInquireBaseFragment {
  /**
   * Root view of the inflated layout, assigned in onViewCreated; renderBottomBar clears and
   * refills it, so it must be set before any render runs.
   */
  private LinearLayout entranceLayout;
  /**
   * Created in onCreate; decides whether the cached entries have expired and converts server
   * portal items into the HotelServiceRequest list that the bottom bar renders.
   */
  private HotelPortalInfoConverter portalInfoHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // When getInterface returns an object for this key and index, the call and its arguments are
    // handed to accessFunc and the body below is skipped; every method here starts with the same
    // check.
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 1) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 1).accessFunc(1,
        new Object[] { savedInstanceState }, this);
      return;
    }
    super.onCreate(savedInstanceState);
    portalInfoHelper = new HotelPortalInfoConverter();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 2) != null) {
      return (View) ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 2)
        .accessFunc(2, new Object[] { inflater, container, savedInstanceState },
          this);
    }
    // The view is not attached here, and onViewCreated casts it to LinearLayout, so the layout's
    // root element must be a LinearLayout.
    return inflater.inflate(R.layout.hotel_inquire_recommend_entrance_fragment,
      container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 3) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 3).accessFunc(3,
        new Object[] { view, savedInstanceState }, this);
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    entranceLayout = (LinearLayout) view;
  }

  @Override
  public void onResume() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 4) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 4).accessFunc(4,
        new Object[0], this);
      return;
    }
    super.onResume();
    // With all three flags false, a non-empty cached entry list is re-rendered without a network
    // call unless shouldRefresh reports it stale.
    handlePortalService(false, false, false);
  }

  @Override
  protected void onArriveTimeChange() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 5) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 5).accessFunc(5,
        new Object[0], this);
      return;
    }
    // Passing true for the arrival-time flag skips the cache check and always starts a new
    // request.
    handlePortalService(false, false, true);
  }

  public void handlePortalService(boolean isCityChanged, boolean isCalendarChanged, boolean isArriveTimeChanged) {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 6) != null) {
      // The three booleans are boxed as Byte values 1 or 0 before being handed to accessFunc.
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 6).accessFunc(6,
        new Object[]{new Byte(isCityChanged ? (byte) 1 : (byte) 0), new Byte(isCalendarChanged ? (byte) 1 : (byte) 0),
          new Byte(isArriveTimeChanged ? (byte) 1 : (byte) 0)}
          , this);
      return;
    }
    // A detached or finishing fragment renders nothing and sends no request.
    if (getActivity() == null) {
      return;
    }
    if (getActivity().isFinishing()) {
      return;
    }
    // Without a selected city nothing happens, and the bar keeps whatever it last showed.
    if (mInquireCacheBean.cityModel != null) {
      List<HotelServiceRequest> hotelPortalInfoList = mInquireCacheBean.bottomBarModel.hotelPortalInfoList;
      // The cache is used only when it holds at least one entry and no change flag is set; for
      // example, onCityChanged passes isCityChanged = true and so always reaches the request
      // branch.
      if (hotelPortalInfoList != null && hotelPortalInfoList.size() != 0 &&
          !isCityChanged && !isCalendarChanged && !isArriveTimeChanged) {
        // Staleness is judged from the stored expiry time together with the current and
        // last-fetched check-in dates, which showPortalEntries records.
        if (portalInfoHelper.shouldRefresh(
            mInquireCacheBean.validityTime,
            mInquireCacheBean.checkInDate,
            mInquireCacheBean.lastCheckInDate)) {
          initFromActivity();
        } else {
          renderBottomBar(mInquireCacheBean.bottomBarModel);
        }
      } else {
        initFromActivity();
      }
    }
  }

  private void initFromActivity() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 7) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 7).accessFunc(7,
        new Object[0], this);
      return;
    }
    // The wrapper receives city type 2 for an overseas city and 1 otherwise, along with the city
    // id and the stay dates.
    int cityType = HotelInquireUtils.isOverseasCity(mInquireCacheBean) ? 2 : 1;
    final HotelInquirePortalWrapper wrapper = new HotelInquirePortalWrapper(cityType,
        mInquireCacheBean.cityModel.cityID,
        mInquireCacheBean.checkInDate,
        mInquireCacheBean.checkOutDate);
    // The wrapper is final so that the success callback can parse the response into it and then
    // read the parsed entries back; the start and fail callbacks do nothing beyond the dispatch
    // check.
    HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(),
        new HotelServiceUICallBack() {
          @Override
          public void bussinessStar(HotelSOTPResult response) {
            if (ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 1) != null) {
              ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 1)
                .accessFunc(1, new Object[] { response }, this);
            }
          }

          @Override
          public void bussinessSuccess(HotelSOTPResult response) {
            if (ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 2) != null) {
              ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 2)
                .accessFunc(2, new Object[] { response }, this);
              return;
            }
            // A response that arrives after the fragment has left its activity is dropped.
            if (getActivity() == null) {
              return;
            }
            // With no response entity nothing is parsed and the bar keeps its current content.
            if (response.responseEntity != null) {
              wrapper.handle(response.responseEntity.getResponseBean());
              List<HotelPortalInfo> hotelPortalInfos = wrapper.getHotelPortalInfos();
              showPortalEntries(hotelPortalInfos, wrapper.getValidityTime(), wrapper.getBottomBarBackgroundImage(), wrapper.getBottomBarTextColor());
            }
          }

          @Override
          public void bussinessFail(HotelSOTPResult response) {
            if (ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 3) != null) {
              ASMUtils.getInterface("10cdbe5dce464e5489efb660b51722d2", 3)
                .accessFunc(3, new Object[] { response }, this);
            }
          }
        }, getActivity());
  }

  private void showPortalEntries(List<HotelPortalInfo> hotelPortalInfos, int validityMinutes, String backgroundImage, String textColor) {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 8) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 8).accessFunc(8,
        new Object[] { hotelPortalInfos, validityMinutes, backgroundImage, textColor },
          this);
      return;
    }
    // A null list leaves the cache and the bar untouched, so the next resume checks the same old
    // expiry time.
    if (hotelPortalInfos != null) {
      mInquireCacheBean.bottomBarModel.hotelPortalInfoList = portalInfoHelper.convertPortalInfos(hotelPortalInfos);
      mInquireCacheBean.bottomBarModel.bottomBarBackgroundImage = backgroundImage;
      mInquireCacheBean.bottomBarModel.bottomBarTextColor = textColor;
      // Records the check-in date these entries were fetched for, so that a later date change can
      // mark them stale.
      mInquireCacheBean.lastCheckInDate = mInquireCacheBean.checkInDate;
      // Expiry is now plus the validity in milliseconds; for example, 30 minutes gives now + 30 ×
      // 1000 × 60 = now + 1,800,000 ms.
      mInquireCacheBean.validityTime = DateUtil.getCurrentCalendar().getTimeInMillis() + validityMinutes * 1000 * 60;
      renderBottomBar(mInquireCacheBean.bottomBarModel);
    }
  }

  @Override
  public void onDestroyView() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 9) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 9).accessFunc(9,
        new Object[0], this);
      return;
    }
    super.onDestroyView();
  }

  @Override
  protected void onCityChanged() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 10) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 10).accessFunc(
        10, new Object[0], this);
      return;
    }
    super.onCityChanged();
    // The base-class handling runs first, and then a fresh request is forced for the new city.
    handlePortalService(true, false, false);
  }

  @Override
  protected void onCalendarSelected() {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 11) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 11).accessFunc(
        11, new Object[0], this);
      return;
    }
    super.onCalendarSelected();
    // The base-class handling runs first, and then a fresh request is forced for the new dates.
    handlePortalService(false, true, false);
  }

  private View.OnClickListener entryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (ASMUtils.getInterface("0899324f49fe8e2c359d5d128eda25c5", 1) != null) {
        ASMUtils.getInterface("0899324f49fe8e2c359d5d128eda25c5", 1)
          .accessFunc(1, new Object[] { view }, this);
        return;
      }
      // Each entry view carries its HotelServiceRequest as its tag; a view without one ignores the
      // tap.
      HotelServiceRequest request = (HotelServiceRequest) view.getTag();
      if (request == null) {
        return;
      }
      // The request's version field serves as the entry type throughout this listener.
      String itemType = request.version;
      if ("c_hotel_theme".equals(itemType)
          || "c_hotel_oversea_theme".equals(itemType)) {
        // Only the two theme types record the time they were clicked.
        HotelInquireBottomEntryUtils.saveCurrentClickTime(itemType);
      }
      // Food entries get location handling only when the search came from the user's location and
      // a valid cached coordinate exists.
      if (!StringUtil.emptyOrNull(request.sourceCode) && "c_hotel_food".equals(itemType)
          && mInquireCacheBean.isFromLocation && CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
        // This runs before the general fill below, so {1} in a food URL becomes empty rather than
        // the city id.
        request.sourceCode = request.sourceCode.replace("{0}", mInquireCacheBean.cityModel.cityName);
        request.sourceCode = request.sourceCode.replace("{1}", "");
        // Longitude and latitude are appended only when the URL carries neither parameter, so a
        // URL with either one is left as it is.
        if (!request.sourceCode.contains("&lng=") && !request.sourceCode.contains("&lat="))
          request.sourceCode = String.format("%s&lng=%s&lat=%s", request.sourceCode,String.valueOf(CTLocationUtil.getCachedLongitude()),
              String.valueOf(CTLocationUtil.getCachedLatitude()));
      }

      // Fill the jump url placeholders with the current city and stay dates
      if (!StringUtil.emptyOrNull(request.sourceCode)) {
        request.sourceCode = request.sourceCode.replace("{0}", mInquireCacheBean.cityModel.cityName);
        request.sourceCode = request.sourceCode.replace("{1}", String.valueOf(mInquireCacheBean.cityModel.cityID));
        request.sourceCode = request.sourceCode.replace("{checkindate}", mInquireCacheBean.checkInDate);
        request.sourceCode = request.sourceCode.replace("{checkoutdate}", mInquireCacheBean.checkOutDate);
        request.sourceCode = HotelUtils.handleJumpUrl(request.sourceCode, mInquireCacheBean);
      }
      // Inn URLs use extra placeholders: {2} to {4} take the cached address, latitude and
      // longitude when the search is location-based and are blanked otherwise, while {5} and {6}
      // take the stay dates.
      if(!StringUtil.emptyOrNull(request.sourceCode) && ("c_hotel_inland_inn".equals(itemType) ||
                                                         "c_hotel_oversea_inn".equals(itemType))){
        if (mInquireCacheBean.isFromLocation) {
          request.sourceCode = request.sourceCode.replace("{2}", CTLocationUtil.getCachedFormattedAddress());
          request.sourceCode = request.sourceCode.replace("{3}", String.valueOf(CTLocationUtil.getCachedLatitude()));
          request.sourceCode = request.sourceCode.replace("{4}", String.valueOf(CTLocationUtil.getCachedLongitude()));
        } else {
          request.sourceCode = request.sourceCode.replace("{2}", "");
          request.sourceCode = request.sourceCode.replace("{3}", "");
          request.sourceCode = request.sourceCode.replace("{4}", "");
        }
        request.sourceCode = request.sourceCode.replace("{5}", mInquireCacheBean.checkInDate);
        request.sourceCode = request.sourceCode.replace("{6}", mInquireCacheBean.checkOutDate);
      }
      if (!StringUtil.emptyOrNull(request.version)) {
        // Every entry with a non-empty type logs a dev trace under that type; only the
        // around-hotel entry also sends the inquiry trace map through the activity.
        UBTLogUtil.logDevTrace(request.version, null);
        if (request.version.equalsIgnoreCase("c_around_hotel")) {
          Map<String, Object> map = HotelLogUtil.traceHotelInquireAroundHotel(mInquireCacheBean);
          HotelInquireActivity baseActivity = (HotelInquireActivity) getActivity();
          if (baseActivity != null) {
            baseActivity.logTrace("o_hotel_inquire_trace", map);
          }
        }
      }
      // An action trace is logged only when both token and extra are non-empty and extra converts
      // to a non-null map.
      if (!(TextUtils.isEmpty(request.token) || TextUtils.isEmpty(request.extra))) {
        Map map = HotelUtils.transfer2Map(request.extra);
        if (map != null) {
          HotelActionLogUtil.logTrace(request.token, map);
        }
      }

      // An hour-room tap stays in the native screen only when isJumpToNativeHourRoom allows it;
      // otherwise it falls through to the long/short-rent check and then to opening the URL.
      if ("c_hour_room".equalsIgnoreCase(request.version) && HotelInquireUtils.isJumpToNativeHourRoom()) {
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
          // Sets the hour-room cookie to the fixed value and marks the hour_room filter to be
          // reopened before the screen refreshes.
          HotelCookieBusiness.setHourRoomCookie("131072");
          HotelAdvancedFilterDataSource.getInstance().addReOpenKeys("hour_room");

          int dayCount = HotelUtil.getDayCount(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn);
          // A stay longer than one night is cut to one: the check-out becomes check-in plus one
          // day, and the global date cache is updated to match.
          if (dayCount > 1) {
            Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(mInquireCacheBean.checkInDate);
            Calendar calendar = DateUtil.calculateCalendar(calendarByDateStr, Calendar.DAY_OF_MONTH, 1);
            String calendarStrBySimpleDateFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            mInquireCacheBean.checkOutDate = calendarStrBySimpleDateFormat;
            HotelGlobalDateCache.getInstance().update(mInquireCacheBean, "hotel inquire hour room url schema date ");
          }
          // The source tag and sub-channel are switched, and the service cache keys are cleared so
          // that the refreshed modules do not reuse responses cached before the switch.
          mInquireCacheBean.sourceTag = "hotel_app_hourroom_entry";
          mInquireCacheBean.setSubChannel("hotel_app_hourroom_entry");
          if (mInquireCacheBean.serviceCacheKeys != null) {
            mInquireCacheBean.serviceCacheKeys.clear();
          }
          ((HotelInquireActivity) getActivity()).refreshFragmentModule();
        }
      } else if ("c_hotel_long_short_rent".equalsIgnoreCase(request.version)) {
        // Requires an inquire context whose context is set, and casts that context to
        // HotelInquireActivity to refresh it; the flag is stored both on the shared data and in
        // the session.
        if (mInquireContext != null && mInquireContext.context != null) {
          mInquireContext.data.isLongShortRent = true;
          mInquireContext.data.sourceTag = "hotel_long_short_rent";
          Session.getSessionInstance().putAttribute("hotel_long_short_rent", true);
          ((HotelInquireActivity)mInquireContext.context).refreshFragmentModule();
        }
      } else {
        // Every other entry opens its filled sourceCode as a web page.
        CtripH5Manager.openUrl(getActivity(), request.sourceCode, "");
      }
    }
  };

  private void renderBottomBar(HotelInquireBottomBarModel itemModelList) {
    if (ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 12) != null) {
      ASMUtils.getInterface("1e761c16cb08555cf2da070a0c85e673", 12).accessFunc(
        12, new Object[] { itemModelList }, this);
      return;
    }
    // Old entry views are removed first so that repeated renders do not stack up duplicate rows.
    entranceLayout.removeAllViews();
    HotelInquireBottomEntryUtils inquireEntryUtils = new HotelInquireBottomEntryUtils(getActivity(),
        itemModelList, entranceLayout);
    inquireEntryUtils.setOnItemClick(entryClickListener);
    // The click listener must be set before the views are added so that each created entry
    // receives it.
    inquireEntryUtils.addEntryView();
    int childCount = entranceLayout.getChildCount();
    // With no entries, the row is hidden entirely instead of leaving an empty strip.
    entranceLayout.setVisibility(childCount <= 0 ? View.GONE : View.VISIBLE);
    // A background image leads to a 40dp bottom margin on the recycler view.
    if(mInquireContext != null && StringUtil.isNotEmpty(itemModelList.bottomBarBackgroundImage)) {
      if(mInquireContext.recyclerView != null) {
        // The margin change is posted, so it runs on a later pass of the main thread's message
        // queue rather than in the middle of this render.
        mInquireContext.recyclerView.post(new Runnable() {
          @Override
          public void run() {
            if (ASMUtils.getInterface("141d351a65c02bd4f7c73c010551a743", 1) != null) {
              ASMUtils.getInterface("141d351a65c02bd4f7c73c010551a743", 1).accessFunc(1, new Object[0], this);
              return;
            }
            // The cast assumes the recycler view's parent supplies MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mInquireContext.recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DeviceUtil.getPixelFromDip(40.0F));
            mInquireContext.recyclerView.setLayoutParams(layoutParams);
          }
        });
      }
    }
  }
}
