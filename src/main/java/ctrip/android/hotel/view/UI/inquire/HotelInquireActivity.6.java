package ctrip.android.hotel.view.UI.inquire;
import android.os.Message;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.ActivityStack;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.messagepush.HotelClearPushMessageHelper;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.blur.BlurView;
import ctrip.android.hotel.view.UI.inquire.advertisement.InquireAdImageConfig;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.falls.FallsAdapter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.flow.FlowAdapter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.GuestModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireAdvertisementModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.PlaceholderModule;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.citylist.CityModel;
import ctrip.business.page.CtripPageManager;
import ctrip.foundation.util.UBTLogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Host activity for the hotel inquire page. Each method first asks ASMUtils for a registered
 * handler under this class key and its own index (70 to 93). When one exists, the call and its
 * result go to that handler and the body is skipped, so these indices must stay unique per method.
 * Pop-up fragments are added over android.R.id.content, with the tag and back stack name both set
 * to the fragment's simple class name.
 */
public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {

private boolean isCouponShown = false;
private boolean needRefresh = false;
private boolean isPageLeft = false;
private boolean hasTracked = false;

private boolean isFirstResume = true;
private boolean isFirstLoad = true;

BlurView blurView;

private HotelInquireMainCacheBean cacheBean;
private HotelInquireTabManager tabManager = new HotelInquireTabManager();
private HotelInquireTitleFragment titleFragment;
private HotelInquireFragment inquireFragment;

private ImageView iconView;
private TextView footerText;

private ModuleManager businessHolder;
private ModuleContext businessPresenter;

private float scrollOffset = 0;

public RecyclerView recyclerView;


private boolean showNewClientCouponDialog() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 70) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 70).accessFunc(70, new Object[]{}, this);
    }
    // No coupon pop-up while the page is finishing, has no coupon model, or hasBackStackEntries()
    // reports an entry. This keeps it from stacking on another overlay.
    if (cacheBean == null || cacheBean.hotelCouponModel == null || isFinishing() || hasBackStackEntries()) {
        return false;
    }
    // The completion message below is obtained from messageHandler, so without a handler there is
    // nothing to hand the fragment.
    if (messageHandler == null) {
        return false;
    }
    HotelCouponModel model = cacheBean.hotelCouponModel;
    if (!HotelNewClientCouponHelper.INSTANCE.isShowNewClientCouponDialog(model)) {
        return false;
    }

    ArrayList<HotelCouponEntity> couponList = model.hotelCouponList;
    CouponConfigModel configModel = model.couponConfig;
    // obtainMessage sets messageHandler as the target with what 1000. The fragment receives it
    // through setAllPickMessage, so 1000 has to stay handled by that handler.
    Message message = messageHandler.obtainMessage(1000);
    HotelNewClientCouponFragment newClientCouponFragment = HotelNewClientCouponFragment.instance("form_inquire");
    newClientCouponFragment.setCouponData(couponList);
    newClientCouponFragment.setRewardReceival(model.rewardReceival);
    newClientCouponFragment.setRefreshPageHandler(new HotelNewClientCouponFragment.CouponFragmentListener() {
        @Override
        public void onCouponSuccess(String toastMsg) {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 2) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 2).accessFunc(2, new Object[]{toastMsg}, this);
                return;
            }
            Toast toast = Toast.makeText(HotelInquireActivity.this, toastMsg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            HotelInquireMainCacheBean tempCacheBean = cacheBean;
        }

        @Override
        public void onPickupCoupon(HotelCouponEntity coupon) {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 3) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 3).accessFunc(3, new Object[]{coupon}, this);
                return;
            }
            logCouponPopupClick(coupon);
        }

        @Override
        public void onFragmentClose() {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 1) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 1).accessFunc(1, new Object[]{}, this);

            }
        }
    });
    newClientCouponFragment.setCouponInfoHolder(new HotelNewClientCouponFragment.CouponInfoHolder() {
        @Override
        public void setCouponCategory(int couponCategory) {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 1) != null) {
                ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 1).accessFunc(1, new Object[]{couponCategory}, this);
                return;
            }
            // Category and strategy id live on cacheBean rather than in the fragment, so they
            // outlive the pop-up. The getters read cacheBean when called, not when the holder was
            // built.
            cacheBean.couponCategory = couponCategory;
        }

        @Override
        public int getCouponCategory() {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 2) != null) {
                return (int) ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 2).accessFunc(2, new Object[]{}, this);
            }
            return cacheBean.couponCategory;
        }

        @Override
        public void setCouponStrategyId(int couponStrategyId) {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 3) != null) {
                ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 3).accessFunc(3, new Object[]{couponStrategyId}, this);
                return;
            }
            cacheBean.currentStrategyId = couponStrategyId;
        }

        @Override
        public int getCouponStrategyId() {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 4) != null) {
                return (int) ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 4).accessFunc(4, new Object[]{}, this);
            }
            return cacheBean.currentStrategyId;
        }
    });
    newClientCouponFragment.setAllPickMessage(message);
    newClientCouponFragment.setConfigModel(configModel);

    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return false;
    }
    String fragmentName = HotelNewClientCouponFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(fragmentName) != null) {
        return true;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The back stack name equals the tag, which lets onKeyDown find the top fragment with
    // findFragmentByTag.
    transaction.add(android.R.id.content, newClientCouponFragment, fragmentName);
    transaction.addToBackStack(fragmentName);
    // Allows committing after the state was saved; such a transaction can be lost if the activity
    // is later restored from that state.
    transaction.commitAllowingStateLoss();
    // Logged only after an actual add, so duplicate calls do not inflate the show count.
    logCouponPopupShow(couponList);
    return true;
}

private void logCouponPopupClick(HotelCouponEntity coupon) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 71) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 71).accessFunc(71, new Object[]{coupon}, this);
        return;
    }
    HashMap<String, Object> logMap = new HashMap<>(1);
    // The click event carries one strategy id as an object through UBTLogUtil. The show event
    // carries a joined string through HotelActionLogUtil.
    logMap.put("value", coupon.couponStrategyId);
    UBTLogUtil.logDevTrace("htl_pub_coupon_popup_click", logMap);
}

private void logCouponPopupShow(List<HotelCouponEntity> list) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 72) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 72).accessFunc(72, new Object[]{list}, this);
        return;
    }

    // comma-separated strategy ids of the shown coupons
    StringBuilder couponStrategyIdsBuilder = new StringBuilder();
    for (HotelCouponEntity coupon : list) {
        couponStrategyIdsBuilder.append(coupon.couponStrategyId).append(",");
    }

    // Drops the trailing comma, e.g. ids 12 and 34 give "12,34". An empty list skips this and logs
    // "".
    if (couponStrategyIdsBuilder.length() > 0) {
        couponStrategyIdsBuilder.deleteCharAt(couponStrategyIdsBuilder.length() - 1);
    }

    HashMap<String, String> logMap = new HashMap<>(1);
    logMap.put("value", couponStrategyIdsBuilder.toString());
    HotelActionLogUtil.logTrace("htl_pub_coupon_popup_show", logMap);
}


private void showCommentForCouponDialog(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 73) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 73).accessFunc(73, new Object[]{}, this);
        return;
    }
    // Shows only while this activity is the application's current activity, so a page in the
    // background never adds the overlay.
    if (CtripBaseApplication.getInstance().getCurrentActivity() != this) {
        return;
    }
    HotelInquireMainCacheBean tempCacheBean = cacheBean;
    if (tempCacheBean == null) {
        return;
    }
    BountyShareInfo data = tempCacheBean.commentForCouponModel;
    if (data == null) {
        return;
    }
    HotelInquireCommentForCouponFragment hotelInquireCommentForCouponFragment = HotelInquireCommentForCouponFragment.Companion.newInstance(data);
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return;
    }
    String tag = HotelInquireCommentForCouponFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(tag) != null) {
        return;
    }
    //已经有Fragment添加到回退栈中时，不要再添加
    if (fragmentManager.getBackStackEntryCount() > 0){
        return;
    }
    hotelInquireCommentForCouponFragment.setFragmentDismissListener(new HotelInquireCommentForCouponFragment.DismissListener() {
        @Override
        public void onDismiss() {
            if (ASMUtils.getInterface("1073e9ae3693d675ab2a8b22bf27bec5", 1) != null) {
                ASMUtils.getInterface("1073e9ae3693d675ab2a8b22bf27bec5", 1).accessFunc(1, new Object[]{}, this);
            }
        }
    });
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(android.R.id.content, hotelInquireCommentForCouponFragment, tag);
    transaction.addToBackStack(tag);
    transaction.commitAllowingStateLoss();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 74) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 74).accessFunc(74, new Object[]{keyCode, event}, this);
    }
    // The top back stack entry's name is used as a tag, which holds because every overlay here is
    // added with the same string for both. A backable fragment is told first, and the event still
    // goes to super afterwards, so the default back handling runs as well.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        setH5Callback();
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            String fragName = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            Fragment fragment = fragmentManager.findFragmentByTag(fragName);
            if (fragment instanceof HotelFragmentBackable) {
                ((HotelFragmentBackable) fragment).onBackPressed();
            }
        }

        // Logged on every back key press, whether or not a fragment was on the back stack.
        UBTLogUtil.logDevTrace("c_hotel_inquireallback", null);
    }
    return super.onKeyDown(keyCode, event);
}

@Override
public void onTimeZoneArrvied() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 75) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 75).accessFunc(75, new Object[]{}, this);
        return;
    }
    // cacheBean must be non-null here. Both time zone callbacks trace the same
    // "hotel_inquire_init" event; only the arrival is forwarded to the core fragment, which may be
    // null.
    SharedUtils.traceHotelTimeZone(cacheBean.cityModel, "hotel_inquire_init", cacheBean.checkInDate, cacheBean.checkOutDate);
    HotelInquireCoreFragment fragment = getCoreFragment();
    if (fragment != null) {
        fragment.onTimeZoneArrvied();
    }
}

@Override
public void onTimeZoneCancel() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 76) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 76).accessFunc(76, new Object[]{}, this);
        return;
    }
    SharedUtils.traceHotelTimeZone(cacheBean.cityModel, "hotel_inquire_init", cacheBean.checkInDate, cacheBean.checkOutDate);
}


public ModuleManager getBusinessHolder() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 77) != null) {
        return (ModuleManager) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 77).accessFunc(77, new Object[]{}, this);
    }
    return businessHolder;
}

public ModuleContext getBusinessPresenter() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 78) != null) {
        return (ModuleContext) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 78).accessFunc(78, new Object[]{}, this);
    }
    return businessPresenter;
}


private void sendClearBrowseRecord() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 79) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 79).accessFunc(79, new Object[]{}, this);
        return;
    }
    // Only clearType 1 sends a clear request, and it passes an empty id list.
    if (cacheBean.clearType == 1) {
        HotelClearPushMessageHelper hotelClearPushMessageHelper = new HotelClearPushMessageHelper(cacheBean.clearType, new ArrayList<String>());
        hotelClearPushMessageHelper.sendClearBrowseRecordService();
    }
}

private void registerMainPage() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 80) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 80).accessFunc(80, new Object[]{}, this);
        return;
    }
    ActivityStack.setActivityID(this, "CTHotelMainPage");
    // Removes any callback already held under the page name before registering, so repeated
    // registration does not leave an earlier one attached.
    CtripPageManager.instance().removePageCallback("CTHotelMainPage");
    CtripPageManager.instance().addNativePage("CTHotelMainPage");
}

private void unregisterMainPage() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 81) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 81).accessFunc(81, new Object[]{}, this);
        return;
    }
    ActivityStack.removeActivity(this);
    CtripPageManager.instance().removePageCallback("CTHotelMainPage");
}

public void showNewCustomerTip(boolean coupon, int cookieRank) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 82) != null) {
        // The boolean is passed to the handler as a Byte, 1 for true and 0 for false.
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 82).accessFunc(82, new Object[]{new Byte(coupon ? (byte) 1 : (byte) 0), cookieRank}, this);
        return;
    }
    
    if (CtripBaseApplication.getInstance().getCurrentActivity() != this) {
        return;
    }
    boolean isNewCustomer = false;
    // Only domestic cities with the inland new-customer cookie get the tip; any other country, or
    // a null city, returns here.
    if (cacheBean.cityModel != null && cacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
        isNewCustomer = HotelCookieBusiness.isInlandNewCustomerCookie();
    }
    if (!isNewCustomer) {
        return;
    }
    // cookieRank is the id used to look up the special offer remark. A null or empty parsed list
    // shows nothing.
    List<NewCustomerHotelTipFragment.HotelTipEntry> list = NewCustomerHotelTipFragment.HotelTipEntry.parseList(HotelCacheableDB.instance().getRemarkSpecialOfferByID(cookieRank));
    if (list == null || list.isEmpty()) {
        return;
    }
    NewCustomerHotelTipFragment newCustomerHotelTipFragment = NewCustomerHotelTipFragment.newInstance(list, coupon);
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return;
    }
    String tag = NewCustomerHotelTipFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(tag) != null) {
        return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(android.R.id.content, newCustomerHotelTipFragment, tag);
    transaction.addToBackStack(tag);
    transaction.commitAllowingStateLoss();
}


@Override
public String getSubChannel() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 84) != null) {
        return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 84).accessFunc(84, new Object[]{}, this);
    }
    // Returns cacheBean's sourceTag even when that is null; super is consulted only when cacheBean
    // itself is null.
    if (cacheBean != null) {
        return cacheBean.sourceTag;
    }
    return super.getSubChannel();
}


public void updateCityStrategy(int cityId, CityStrategyInfo model) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 85) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 85).accessFunc(85, new Object[]{cityId, model}, this);
        return;
    }

    // The city id is keyed as its decimal string, e.g. 2 becomes "2".
    CityStrategyCache.getInstance().cacheStrategyInfo(cityId + "", model);
}

public void resetCityStrategy() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 86) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 86).accessFunc(86, new Object[]{}, this);
        return;
    }

    // Clears the strategies of every city, not one.
    CityStrategyCache.getInstance().clearCache();
}

private void removeBusinessModule() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 87) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 87).accessFunc(87, new Object[]{}, this);
        return;
    }

    // Modules are addressed by simple class name. The placeholder starts only once inquireFragment
    // has a business manager.
    if (inquireFragment != null && inquireFragment.getBusinessManager() != null) {
        businessHolder.startModule(PlaceholderModule.class.getSimpleName());
    }
}

public boolean isAtNewFlowItem() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 88) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 88).accessFunc(88, new Object[]{}, this);
    }
    // Assumes recyclerView uses a VirtualLayoutManager and a DelegateAdapter; any other type fails
    // the cast. The result is true when the last visible item belongs to FallsAdapter on the old
    // layout, or to FlowAdapter when the new flow plugin is hit.
    VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
    int position = virtualLayoutManager.findLastVisibleItemPosition();
    DelegateAdapter delegateAdapter = (DelegateAdapter) recyclerView.getAdapter();
    Pair adapterPair = delegateAdapter.findAdapterByPosition(position);
    if (!HotelUtils.isHitNewFlowPlugin()){
        if (adapterPair == null || !(adapterPair.second instanceof FallsAdapter)) {
            return false;
        }
    }else {
        if (adapterPair == null || !(adapterPair.second instanceof FlowAdapter)) {
            return false;
        }
    }

    return true;
}

public void applyTitleBarHeight() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 90) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 90).accessFunc(90, new Object[]{}, this);
        return;
    }
    // The old layout scrolls the guest module to one pixel below the title bar height. The new
    // flow scrolls the filter module to exactly that height. Any exception is dropped, and the
    // scroll position is then left as it was.
    if (!HotelUtils.isHitNewFlowPlugin()) {
        String moduleName = GuestModule.class.getSimpleName();
        try {
            scrollToModule(moduleName, getTitleFragment().getTitleBarHeight() + 1);
        } catch (Exception e) {
            // ignored
        }
    }else {
        String moduleName = FilterModule.class.getSimpleName();
        try {
            scrollToModule(moduleName, getTitleFragment().getTitleBarHeight());
        } catch (Exception e) {
            // ignored
        }
    }
}

public InquireAdImageConfig getAdvertisement(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 91) != null) {
        return (InquireAdImageConfig) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 91).accessFunc(91, new Object[]{}, this);

    }
    // Returns null when no module is registered under that name or it is of another type.
    InquireBaseModule inquireBaseModule = businessHolder.findModule(InquireAdvertisementModule.class.getSimpleName());
    InquireAdImageConfig adImageConfig = null;
    if (inquireBaseModule instanceof InquireAdvertisementModule){
        adImageConfig = ((InquireAdvertisementModule) inquireBaseModule).getAdvertisement();
    }
    return adImageConfig;
}

public HotelInquireCoreFragment getCoreFragment(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 92) != null) {
        return (HotelInquireCoreFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 92).accessFunc(92, new Object[]{}, this);

    }
    // Null when there is no core module, so callers such as onTimeZoneArrvied must check.
    InquireCoreModule inquireCoreModule = getInquireFilterModule();
    if (inquireCoreModule != null){
        return inquireCoreModule.getCoreFragment();
    }
    return null;
}

public HotelInquireFragment getInquireFragment(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 93) != null) {
        return (HotelInquireFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 93).accessFunc(93, new Object[]{}, this);

    }
    if (inquireFragment != null){
       return inquireFragment;
    }
    return null;
}

}
