package ctrip.android.hotel.view.UI.inquire;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.increment.HotelMemoryCache;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.blur.BlurView;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.common.constant.MenuItemEnum;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 酒店搜索页面
 */
public class HotelInquireActivity extends BaseActivity
        implements IOnTimeZoneChange, OnFragmentInteractionListener {

    private HotelInquireFragment inquireFragment;
    private boolean hasChanged = false;
    private boolean isForeground = false;
    private ImageView hotelIcon;
    private TextView hotelLabel;
    private boolean enableSave = true;
    private HotelInquireMainCacheBean cacheBean;
    private HotelInquireTabManager tabManager = new HotelInquireTabManager();
    private float scrollOffset = 0.0F;
    private boolean isFirstShow = false;
    private boolean isDataReady = false;
    private long lastRefreshTime = 0L;
    long startTime = 0L;

    public View contentView;
    BlurView blurView;

    public String getPageId() {
        // Each method first asks ASMUtils for a replacement registered in its slot. If one exists,
        // it runs instead and the body below is skipped. Each method uses its own slot number.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 41) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 41).accessFunc(41, new Object[0], this);
        }
        // The inn tab takes priority over the overseas/inland split when choosing the page id.
        return TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean)) ? "10650035772"
                : (HotelInquireUtils.isOverseasCity(cacheBean) ? "hotel_oversea_inquire" : "hotel_inland_inquire");
    }

    @Override
    public Map<String, Object> createPageInfo() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 42) != null) {
            return (Map) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 42).accessFunc(42, new Object[0], this);
        }
        Map<String, Object> params = new HashMap<>();
        // With no cacheBean, the page info is an empty map.
        if (cacheBean != null) {
            params.put("subchannel", cacheBean.getSubChannel());
            params.put("hcityid", cacheBean.getCityId());
        }
        return params;
    }

    public void logTrace(String key, Object value) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 43) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 43).accessFunc(43, new Object[]{key, value}, this);
            return;
        }
        HotelActionLogUtil.logTrace(key, value);
    }

    boolean isChanged() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 44) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 44).accessFunc(44, new Object[0], this);
        }
        return hasChanged;
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 45) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 45).accessFunc(45, new Object[0], this);
            return;
        }
        super.onPause();
        // This runs on every pause, and the async save means pause does not wait on the write.
        // Exposure logging runs after the save is started.
        saveInquireRecordAsync();
        logExposureBuried();

    }

    /**
     * 瀑布流曝光埋点：逐个 tab 记录曝光批次
     */
    private void logExposureBuried() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 46) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 46).accessFunc(46, new Object[0], this);
            return;
        }
        // Exposure is logged only when the flag is set and the batch array and tab list are both
        // non-empty and the same length, because entry i of the array is paired with tab i. A
        // length mismatch skips all logging instead of logging part of it.
        if (!cacheBean.fallsInformationBuriedFlag
                || cacheBean.fallsInformationBuriedTabArray == null
                || cacheBean.fallsInformationBuriedTabArray.length == 0
                || CollectionUtils.isListEmpty(cacheBean.fallsInformationTabList)
                || cacheBean.fallsInformationBuriedTabArray.length != cacheBean.fallsInformationTabList.size()) {
            return;
        }

        // Sends one trace per tab. For example, a batch array of length 3 with 3 tabs sends three
        // "o_hotel_screen_expo_basic" events. Each carries that tab's batch number plus the shared
        // session id and city id.
        for (int i = 0; i < cacheBean.fallsInformationBuriedTabArray.length; i++) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("batch", String.valueOf(cacheBean.fallsInformationBuriedTabArray[i]));
            logMap.put("sessionid", cacheBean.fallsInformationSessionId);
            logMap.put("tabid", cacheBean.fallsInformationTabList.get(i).tabId);
            logMap.put("cityid", String.valueOf(cacheBean.getCityId()));
            HotelActionLogUtil.logTrace("o_hotel_screen_expo_basic", logMap);
        }
    }

    @Override
    protected void onStop() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 47) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 47).accessFunc(47, new Object[0], this);
            return;
        }
        super.onStop();
    }

    @Override
    public void saveUserRecord() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 48) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 48).accessFunc(48, new Object[0], this);
            return;
        }
        super.saveUserRecord();

        saveInquireRecordAsync();
    }

    public void saveInquireRecordAsync() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 49) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 49).accessFunc(49, new Object[0], this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // The first argument is the inverse of hasChanged, so an unchanged search is saved with
        // that flag set. In both save variants the uniform data is written after the record.
        HotelInquireUtils.saveAsyncHotelInquireRecordData(!hasChanged, this.cacheBean);
        HotelInquireUtils.saveHotelUniformData(this.cacheBean);
    }

    /**
     * Blocking counterpart of saveInquireRecordAsync. A null cacheBean makes it a no-op.
     */
    public void saveInquireRecordSync() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 50) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 50).accessFunc(50, new Object[0], this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        HotelInquireUtils.saveHotelInquireRecordData(!hasChanged, this.cacheBean);
        HotelInquireUtils.saveHotelUniformData(this.cacheBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 51) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 51).accessFunc(51, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        HotelInquireCoreFragment fragment = getCoreFragment();
        // Results are handled only for RESULT_OK with a non-null Intent. A cancelled or empty
        // return from request 4097 still clears the fragment's city selection below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 16385:
                    handleLoginResult(data);
                    break;
                case 20481:
                    applyFilterResult(data);
                    break;
                case 4113:
                    inquireFragment.updateRoomQuantityFromIntent(data);
                    inquireFragment.updateAdultChildDataFromIntent(data);
                    break;
                case 4097:
                    String offset = data.getStringExtra("time_zone_source");
                    // The class loader is set before the serializable extra is read, so
                    // HotelModelForCityList can be resolved when the extras are unparceled.
                    data.setExtrasClassLoader(HotelModelForCityList.class.getClassLoader());
                    HotelModelForCityList cityData = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                    if (cityData != null && fragment != null) {
                        // The tab type is recomputed before the fragment sees the new city. It
                        // keeps the current inn-tab choice and switches between inland and
                        // overseas by the chosen city.
                        TabTypeUtils.saveOrUpdateTabType(cacheBean,TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean)),HotelUtils.isOverseasCity(cityData.cityModel));
                        // Order matters here. The time zone source is set before the city is
                        // applied, and only then do the list request, search intention and record
                        // save read the updated cacheBean.
                        fragment.setTimeZoneSource(offset);
                        fragment.onCitySelected(cityData);
                        fragment.onCityResult(cityData);
                        HotelInquireUtils.sendHotelList(this, cacheBean, 3);
                        SearchIntentionHelper.saveSearchIntention(cacheBean);
                        saveInquireRecord();

                        HotelInquireUtils.flushPartialDataToUserInfoDB(cacheBean,HotelUtils.isOverseasCity(cityData.cityModel));
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 4097
                && fragment != null) {
            fragment.onCitySelected(null);
        }

    }

    private void applyFilterResult(Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 52) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 52).accessFunc(52, new Object[]{data}, this);
            return;
        }
        // Every link down to the "filter_child_age" virtual filter root must exist. If any piece
        // is missing, the current guests and rooms stay unchanged.
        if (data == null
                || data.getExtras() == null
                || cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") == null) {
            return;
        }
        Object output = data.getExtras().get("Output_Parameter_Key");
        // instanceof also rejects a null output, so a result without the model is ignored.
        if (!(output instanceof RoomNumAndGuestsNumEditModel)) {
            return;
        }
        // This cast relies on the "filter_child_age" root being a HotelAdultChildFilterRoot.
        HotelAdultChildFilterRoot rootData = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        RoomNumAndGuestsNumEditModel result = (RoomNumAndGuestsNumEditModel) output;
        rootData.setAdultFilterNodeValue(result.getAdultQuatity());
        rootData.updateChildAge(result.getChildAgeList());
        cacheBean.setRoomQuantity(result.getRoomQuatity());
        // The models are refreshed and the hotel list preloaded only after adults, child ages and
        // room count are all written, so both see the new occupancy.
        inquireFragment.refreshFallsInformationModels();

        HotelInquireUtils.preLoadHotelListService(cacheBean);
    }

    private void handleLoginResult(Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 53) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 53).accessFunc(53, new Object[]{data}, this);
            return;
        }
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // The code defaults to -1 when the extra is missing, and -1 matches none of the branches
        // below.
        int code = bundle.getInt("login callback tag", -1);
        String tag = bundle.getString("login fragment tag");
        // Menu item tags are routed only for code 2. Other codes for the same tag fall through to
        // the entrance and coupon checks.
        if (MenuItemEnum.isMenuItem(tag) && code == 2) {
            HotelUtils.gotoPageFromMenuItem(this, tag);
            return;
        }
        // A tag consumed by an entrance click stops here and never reaches coupon handling.
        if (clickEntranceByTag(tag)) {
            return;
        }

        if (!"tag_login_before_receivecoupon".equalsIgnoreCase(tag)) {
            return;
        }
        // Codes 1 and 2 both pick up the pending coupon. Any other code does nothing.
        switch (code) {
            case 1:
            case 2:
                pickupPendingCoupon();
                break;
        }
    }

    private void pickupPendingCoupon() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 54) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 54).accessFunc(54, new Object[0], this);
            return;
        }
        // Nothing is done while the activity is finishing.
        if (this.isFinishing() || this.getSupportFragmentManager() == null) {
            return;
        }

        String tag = HotelNewClientCouponFragment.class.getSimpleName();
        FragmentManager fm = this.getSupportFragmentManager();
        // The coupon fragment is looked up with its simple class name as the tag. If none is
        // attached, or the tag maps to another type, nothing is picked up.
        if (!(fm.findFragmentByTag(tag) instanceof HotelNewClientCouponFragment)) {
            return;
        }
        HotelNewClientCouponFragment fragment = (HotelNewClientCouponFragment) fm.findFragmentByTag(tag);
        fragment.pickupCoupon();
    }

    private boolean hasBackStackEntries() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 55) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 55).accessFunc(55, new Object[0], this);
        }
        FragmentManager fd = getSupportFragmentManager();
        // A missing fragment manager is treated as having back stack entries.
        return fd == null || fd.getBackStackEntryCount() > 0;
    }


    private void flushIncrement() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 56) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 56).accessFunc(56, new Object[0], this);
            return;
        }
        HotelMemoryCache.getInstance().clear();
    }

    private void fetchIncrementData() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 57) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 57).accessFunc(57, new Object[0], this);
            return;
        }
        HotelInquireUtils.fetchHotelIncrementDataService();
    }

    private void preloadSpecialOfferImage() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 58) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 58).accessFunc(58, new Object[0], this);
            return;
        }
        int offerId = 151944;
        // The URL comes from the local database by offer id. Every listener callback does nothing
        // beyond the slot check, so this only fills the memory and disk caches.
        String url = HotelDBUtils.getRemarkSpecialOfferByID(offerId);
        DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
        imageOptionsBuilder.cacheInMemory(true).cacheOnDisk(true);
        DisplayImageOptions imageOptions = imageOptionsBuilder.build();
        CtripImageLoader.getInstance().loadBitmap(url, imageOptions, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 1) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 1).accessFunc(1, new Object[]{s, imageView}, this);
                }
            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 2) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                }
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap
                    bitmap) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 3) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                }
            }
        });
    }

    /**
     * 预加载静态配置图片
     */
    private void preloadImages() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 59) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 59).accessFunc(59, new Object[0], this);
            return;
        }
        List<String> utilities = new ArrayList<>();
        List<String> images = new ArrayList<>();
        utilities.add("user_encourage");
        utilities.add("user_encourage_detail");
        utilities.add("user_encourage_load");
        utilities.add("slogan_oversea_olduser");
        utilities.add("slogan_oversea_newuser");
        utilities.add("slogan_oversea_detail");
        utilities.add("x_product_default_img");
        utilities.add("ebooling_upload_video_bg_url");
        utilities.add("wow_icon_before_hotel_name");
        utilities.add("wow_icon_before_hotel_name_inland");
        utilities.add("hotel_detail_family_before_room_name");
        utilities.add("hotel_detail_search_room_lost_network");
        utilities.add("hotel_detail_room_no_pic_180_180");
        utilities.add("hotel_detail_room_no_pic_180_320");
        utilities.add("hotel_detail_room_no_pic_720_180");
        utilities.add("hotel_detail_room_no_pic_343_180");
        utilities.add("hotel_detail_room_no_pic_320_180");

        // Keys whose URL is null or empty are dropped, so only usable URLs are queued.
        for (int i = 0; i < utilities.size(); i++) {
            String url = HotelStaticUrlManager.getInstance().getUrl(utilities.get(i));
            if (!StringUtil.emptyOrNull(url)) {
                images.add(url);
            }
        }

        // City guide, Minju list and icon images are appended without filtering. The empty check
        // in the next loop covers them.
        images.addAll(HotelUtils.getCityGuideImageList());
        images.addAll(HotelUtils.getListMinjuImageList());

        images.addAll(HotelUtils.getIconList());

        for (int i = 0; i < images.size(); i++) {
            String adrImage = images.get(i);
            if (!StringUtil.emptyOrNull(adrImage)) {
                // Each image gets its own options with memory and disk caching. The callbacks do
                // nothing, so the loads only warm the caches.
                DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
                imageOptionsBuilder.cacheInMemory(true).cacheOnDisk(true);
                DisplayImageOptions imageOptions = imageOptionsBuilder.build();
                CtripImageLoader.getInstance().loadBitmap(adrImage, imageOptions, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 1) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 1).accessFunc(1, new Object[]{s, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 2) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap
                            bitmap) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 3) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                        }
                    }
                });
            }
        }
    }

}
