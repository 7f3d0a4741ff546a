package ctrip.android.hotel.view.UI.list;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.dispatch.url.HotelStaticUrlManager;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.inquire.HotelTravelParentingScenesTipFragment;
import ctrip.android.hotel.view.UI.inquire.NewCustomerHotelTipFragment;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.map.helper.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchPriceUtils;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.android.hotel.view.common.widget.HotelInquireCustomToast;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import java.util.List;
import org.json.JSONObject;

public class HotelListFragment extends BaseFragment
        implements
        AdvancedFilterTargetFragmentCallback {


    private static int MODE_BUSINESS_ZONE = 11; // 商圈选择模式

    private PinnedHeaderListView listView; // 列表界面
    private HotelListAdapter2 listAdapter; // 列表适配器

    private HotelListHelper floatHeaderHolder;
    private HotelListStateHolder businessZoneView;

    private HotelListDataSource headerHolder;
    private View emptyView2;

    private LinearLayout contentLayout;

    private HotelFilterBarParentHolder filterBarHolder;

    private LinearLayout bottomLayout;

    private HotelFilterHelper filterController;
    private BatchProgressHelper batchProgressHelper;

    private CommercialFilterHelper commercialFilterHelper;

    private ListCallback bussinessZoneHolder;

    private Uri uri;

    /**
     * The request type decides which toasts and load-more states apply, and refreshListView may
     * reset it.
     */
    private int requestType = 268435456; // 请求类型

    private HotelListCacheBean listCacheBean = new HotelListCacheBean();

    /**
     * -1 until a mode is chosen. It is compared with MODE_BUSINESS_ZONE when the list refreshes.
     */
    private int commercialFilterState = -1; // 商圈选中状态


    private boolean initialLoad = true;
    private boolean hasPendingFilter = false;
    private boolean filterToastShown = false;
    private boolean hasPendingFilterChange = false;
    private boolean hasInitialized = false;

    /**
     * 提示；筛选后有N家酒店可预订。
     */
    private void showHotelCountToast() {
        // If ASMUtils returns an interface for this key and index, the call is handed to it with
        // the arguments and this instance, and the rest of the method is skipped. Every method and
        // callback below opens with the same check under its own index.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 87) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 87).accessFunc(87, new Object[0], this);
            return;
        }
        // While more price batches are pending, no count is shown, so the toast reflects only the
        // final total.
        if (BatchPriceUtils.hasNextBatch(listCacheBean)) {
            return;
        }
        if ((requestType == 268435456
                || requestType == 268435468
                || requestType == 268435467
                || requestType == 268435470
                || requestType == 268435472
        ) && getActivity() != null) {
            // A total of zero or less shows nothing.
            if (listCacheBean.hotelTotal <= 0) {
                return;
            }
            // 仅当本页位于回退栈顶部且为当前Activity时展示
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            int backCount = fragmentManager.getBackStackEntryCount();
            if (backCount > 0) {
                FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                if (tagFragment != this) {
                    return;
                }
            }
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (activity != getActivity()) {
                return;
            }
            View view = View.inflate(getActivity(),
                    906166595, null);
            TextView textView = (TextView) view.findViewById(906560626);
            String foramt = getActivity().getResources().getString(906625472);
            // The total is put directly before the resource text. For example, 25 hotels gives
            // "25" followed by that string.
            String hint = listCacheBean.hotelTotal + foramt;
            textView.setText(hint);

            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, HotelUtils.dip2px(getContext(), 15));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    private void showSimilarHotelToast() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 88) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 88).accessFunc(88, new Object[0], this);
            return;
        }
        if (listCacheBean == null || !listCacheBean.needShowSimilarToast) {
            return;
        }
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            int backCount = fragmentManager.getBackStackEntryCount();
            if (backCount > 0) {
                FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                if (tagFragment != this) {
                    return;
                }
            }
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (activity != getActivity()) {
                return;
            }
            View view = View.inflate(getActivity(),
                    906166596, null);

            HotelCustomToast toast = new HotelCustomToast(getActivity(), view);
            toast.setDuration(3000);
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,
                    DeviceUtil.getPixelFromDip(130));
            toast.setBackGroudColor(Color.TRANSPARENT);
            toast.show();
        }

    }

    /**
     * 列表滚动到配置的位置后展示一次提示
     */
    private void showFilterToast() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 89) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 89).accessFunc(89, new Object[0], this);
            return;
        }
        if (filterToastShown) {
            return;
        }
        try {
            // The threshold is a list position read from config. Overseas hotels in test group B
            // or C read a different config entry.
            String hotItemLocationIdString = HotelDBUtils.getRemarkSpecialOfferByID(151968);
            if ((listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitB()) ||
                    (listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitC())) {
                hotItemLocationIdString = HotelDBUtils.getRemarkSpecialOfferByID(152184);
            }
            // A missing or non-numeric value throws here, lands in the catch and returns without
            // setting filterToastShown, so the next call tries again.
            int showhotItemLocation = Integer.parseInt(hotItemLocationIdString);
            LogUtil.f("", "onScroll::hotellistfirstVisibleItem:" + listView.getFirstVisiblePosition());
            // With a threshold of 10, the toast appears once the first visible row is at position
            // 10 or beyond.
            if (listView.getFirstVisiblePosition() < showhotItemLocation) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        int backCount = fragmentManager.getBackStackEntryCount();
        if (backCount > 0) {
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
            Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
            if (tagFragment != this) {
                return;
            }
        }
        Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (activity != getActivity()) {
            return;
        }
        View view = View.inflate(getActivity(),
                906166594, null);
        view.findViewById(906560233).setBackgroundResource(906101219);
        TextView textView = (TextView) view.findViewById(906560626);

        String format = "";

        if (listCacheBean.hotelCommonFilterRoot.isSelected()) {
            format = getActivity().getResources().getString(906625908);
        } else {
            format = getActivity().getResources().getString(906625909);
            if (listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitC()) {
                format = getActivity().getResources().getString(906625910);
            }
        }
        // If the chosen text is empty, no toast is shown and the flag stays false, so a later
        // scroll can still show it.
        if (StringUtil.emptyOrNull(format)) {
            return;
        }
        textView.setText(format);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, HotelUtils.dip2px(getContext(), 15));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        // The flag is set only after a toast is really shown, so it shows at most once for this
        // fragment.
        filterToastShown = true;

    }

    /**
     * 亲子/出游引导
     *
     * @param entry 引导配置ID
     */
    private void showTravelParentingTip(int entry) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 90) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 90).accessFunc(90, new Object[]{entry}, this);
            return;
        }
        // hasInitialized is set only inside the delayed runnable once the tip is shown. A runnable
        // that bails out leaves later calls free to post again. An entry of 0 means no guide is
        // configured.
        if (hasInitialized || entry == 0)
            return;
        final String autoTitle;
        int autoTime = 0;
        try {
            // The config is JSON with "title" and "time" in seconds. Missing or malformed config
            // ends in the catch, and nothing is posted.
            String jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(entry);
            JSONObject object = new JSONObject(jsonStr);
            autoTitle = object.optString("title");
            autoTime = object.optInt("time");
            // A negative delay is clamped to 0, and a missing "time" also gives 0, so the tip is
            // posted with no wait. A time of 3 becomes a delay of 3000 ms.
            if (autoTime < 0) {
                autoTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f1e98f1076a46da72d6660c877577cca", 1) != null) {
                    ASMUtils.getInterface("f1e98f1076a46da72d6660c877577cca", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int backCount = fragmentManager.getBackStackEntryCount();
                if (backCount > 0) {
                    FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                    Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                    if (tagFragment != HotelListFragment.this) {
                        return;
                    }
                }
                Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
                if (activity != getActivity()) {
                    return;
                }

                View view = View.inflate(getActivity(), 906166709, null);
                ImageView ivImage = (ImageView) view.findViewById(906560935);
                String imageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_travel_parenting_scenes_img");
                CtripImageLoader.getInstance().displayImage(imageUrl, ivImage);
                TextView textView = (TextView) view.findViewById(906560936);
                // An empty or missing title keeps the text from the inflated layout.
                if (!StringUtil.emptyOrNull(autoTitle)) {
                    textView.setText(autoTitle);
                }

                HotelInquireCustomToast toast = new HotelInquireCustomToast(getContext(), view);
                toast.setIsTravelParentingPage(true);
                toast.setBackGroundDrawable(906101270);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        HotelUtils.dip2px(getContext(), 68));
                toast.setDuration(5000);
                toast.show();
                hasInitialized = true;
                HotelUtils.saveHotelListTravelParentToastTime();
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("72ee9eb9bd596f49604bf17aaf4d3c0b", 1) != null) {
                            ASMUtils.getInterface("72ee9eb9bd596f49604bf17aaf4d3c0b", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        showTravelParentingFragment();
                        HotelUtils.writeHotelTravelParentingToastClickedFlag((CtripBaseActivity) getActivity());
                    }
                });
            }
        }, autoTime * 1000);
    }


    /**
     * 新客引导
     */
    private void showNewCustomerTip() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 91) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 91).accessFunc(91, new Object[0], this);
            return;
        }
        // hasPendingFilterChange is set once the new-customer tip has been shown, and it keeps the
        // tip from showing again.
        if (hasPendingFilterChange) {
            return;
        }
        final String autoTitle;
        int autoTime = 0;
        try {
            String jsonStr;
            // The config ID choice must match the one in showNewCustomerTipFragment, which parses
            // the same JSON into the entries it displays.
            if (listCacheBean.isOverseasHotel()) {
                jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152342);
            } else {
                jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152042);
            }
            JSONObject object = new JSONObject(jsonStr);
            autoTitle = object.optString("title");
            autoTime = object.optInt("time");
            if (autoTime < 0) {
                autoTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("94e51d3828e714b826fdfc8b2d331c99", 1) != null) {
                    ASMUtils.getInterface("94e51d3828e714b826fdfc8b2d331c99", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The gate is checked when the runnable runs, not when it is posted. Overseas
                // lists never show this tip. Domestic lists show it only when the global
                // new-customer cookie is set.
                boolean isGateE = true;
                if (listCacheBean.isOverseasHotel()) {
                    isGateE = false;
                } else {
                    isGateE = HotelCookieBusiness.isGlobalNewCustomerCookie();
                }
                if (!isGateE) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int backCount = fragmentManager.getBackStackEntryCount();
                if (backCount > 0) {
                    FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                    Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                    if (tagFragment != HotelListFragment.this) {
                        return;
                    }
                }
                Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
                if (activity != getActivity()) {
                    return;
                }
                View view = View.inflate(getActivity(), 906166628, null);
                ImageView ivImage = (ImageView) view.findViewById(906560716);
                String imageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_tip_image");
                CtripImageLoader.getInstance().displayImage(imageUrl, ivImage);
                TextView textView = (TextView) view.findViewById(906560717);
                if (!StringUtil.emptyOrNull(autoTitle)) {
                    textView.setText(autoTitle);
                }

                HotelCustomToast toast = new HotelCustomToast(getContext(), view);
                toast.setBackGroundDrawable(906101270);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        HotelUtils.dip2px(getContext(), 68));
                toast.setDuration(5000);
                toast.show();
                hasPendingFilterChange = true;
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("450bf415d7e475012ea9e32c0e3b0d73", 1) != null) {
                            ASMUtils.getInterface("450bf415d7e475012ea9e32c0e3b0d73", 1).accessFunc(1, new Object[]{v}, this);
                            // The new-customer tip fragment is added with its class name as both
                            // tag and back stack name. While it is open, the top back stack entry
                            // resolves to it, not to this fragment, so the list's own toasts stay
                            // hidden.
                            return;
                        }
                        showNewCustomerTipFragment();
                    }
                });
            }
        }, autoTime * 1000);
    }


    private void showNewCustomerTipFragment() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 92) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 92).accessFunc(92, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing())
            return;

        String jsonStr;
        if (listCacheBean.isOverseasHotel()) {
            jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152342);
        } else {
            jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152042);
        }
        List<NewCustomerHotelTipFragment.HotelTipEntry> list = NewCustomerHotelTipFragment
                .HotelTipEntry.parseList(jsonStr);
        if (list == null || list.isEmpty()) {
            return;
        }
        NewCustomerHotelTipFragment tipFragment = NewCustomerHotelTipFragment.newInstance(list);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) return;
        final String tag = NewCustomerHotelTipFragment.class.getSimpleName();
        // If a tip fragment with this tag is already present, nothing is added. This prevents
        // repeated taps from stacking copies.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(android.R.id.content, tipFragment, tag);
        ft.addToBackStack(tag);
        // Unlike commit, this does not throw after the activity state is saved, but the addition
        // may then be lost on restore.
        ft.commitAllowingStateLoss();

    }

    private void showTravelParentingFragment() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 93) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 93).accessFunc(93, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing())
            return;
        int offerId = 0;
        // The travel purpose is checked first, so it wins if both purposes hold. If neither holds,
        // ID 0 is looked up and an empty or null list returns early.
        if (HotelUtils.isTravelPurpose()) {
            offerId = 154030;
        } else if (HotelUtils.isParentingPurpose()) {
            offerId = 154031;
        }
        String jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(offerId);
        List<HotelTravelParentingScenesTipFragment.HotelTipEntry> list = HotelTravelParentingScenesTipFragment
                .HotelTipEntry.parseList(jsonStr);
        if (list == null || list.isEmpty()) {
            return;
        }
        HotelTravelParentingScenesTipFragment tipFragment = HotelTravelParentingScenesTipFragment.newInstance(list);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) return;
        final String tag = HotelTravelParentingScenesTipFragment.class.getSimpleName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(android.R.id.content, tipFragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();

    }

    private void saveMarketingLog() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 94) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 94).accessFunc(94, new Object[0], this);
            return;
        }
        // Logging runs on a pool thread, not on the UI thread. listCacheBean is read when the task
        // runs, so changes made before then are what gets logged.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("975285062be47970fcbd057d4a91e171", 1) != null) {
                    ASMUtils.getInterface("975285062be47970fcbd057d4a91e171", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelLogUtil.saveLogMarketing(listCacheBean);
            }
        });

    }

    /**
     * 解析城市信息
     */
    private HotelCity resolveCity(HotelCity current, int cityId) {

        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 95) != null) {
            return (HotelCity) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 95).accessFunc(95, new Object[]{current, cityId}, this);
        }
        HotelCity result = current;
        // The current city is kept only when its ID is positive and equals cityId. A cityId of 0
        // or less returns current unchanged, even if it is null or differs.
        if (result == null || result.cityID <= 0 || result.cityID != cityId) {
            if (cityId > 0) {
                result = HotelDBUtils.getCityModelByCityId(cityId);
                // A database hit whose city, district and province IDs sum to 0 or less counts as
                // unusable.
                if (result == null || result.cityID + result.districtID + result.provinceId <= 0) {
                    result = listCacheBean.getCompensateCityModel();
                    if (result == null) {
                        // As a last resort, a city is built that carries only cityId.
                        result = new HotelCity();
                        result.cityID = cityId;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 刷新列表显示
     */
    private void refreshListView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 96) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 96).accessFunc(96, new Object[0], this);
            return;
        }
        if (listCacheBean == null) {
            return;
        }

        if (listCacheBean != null
                && listCacheBean.topSmallMapFlag
                && commercialFilterHelper == null) {
            // The commercial filter helper is created once, the first time the small top map is
            // flagged, and it is reused after that.
            commercialFilterHelper =
                    new CommercialFilterHelper((BaseActivity) getActivity(),
                            listCacheBean, 906560064);
        }

        restoreFromEditStatus();

        if (filterBarHolder != null) {
            filterBarHolder.bindData();
        }
        // This is a one-shot request. The flag is cleared before the adapter is set again, so
        // later refreshes only update the existing adapter.
        if (listCacheBean.isNeedRefreshList) {
            listCacheBean.isNeedRefreshList = false;
            listView.setAdapter(listAdapter);
        }

        updateAdapters();
        refreshTopFilterBar();
        updateFastFilterVisibility();

        syncFilterTileFragment();

        if (commercialFilterState == MODE_BUSINESS_ZONE) {
            setOverseaCommercialFilterVisibility(true);
        }

        // The five lists are assumed non-null. When all of them are empty, dividers are hidden.
        if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                + listCacheBean.hotelListOfGHI.size()
                + listCacheBean.nearbyHotelsList.size()
                + listCacheBean.hotelListMoreRecommend.size() == 0) {
            listView.setDividerHeight(0);
        } else {
            if (HotelUtils.isHit_TPDG_B(listCacheBean.isOverseasHotel())) {
                listView.setDivider(new ColorDrawable(Color.parseColor("#F4F4F6")));
                listView.setDividerHeight(DeviceUtil.getPixelFromDip(4));
            } else {
                listView.setDividerHeight(DeviceUtil.getPixelFromDip(0.5f));
            }
        }

        // Load-more completion is always signalled first. All-loaded is signalled only for request
        // types outside the two listed, and only when the cache reports no more hotels.
        listView.onLoadMoreComplete();

        if ((requestType != 268435456
                && requestType != 268435459
                && !listCacheBean.hasMoreHotel))
        {
            listView.onAllLoaded();
        }

        updateFooterView();
        if (commercialFilterHelper != null) {
            commercialFilterHelper.refresh();
        }

        // This request type is reset to the field's initial value, so the type checks above see it
        // only for this one refresh.
        if (requestType == 268435463) {
            requestType = 268435456;
        }
    }


}
