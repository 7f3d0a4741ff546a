package ctrip.android.hotel.view.UI.inquire;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireBannerModule;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelSaveInstanceModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.MD5;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity behind the hotel inquire screen; its state lives in cacheBean. Nearly every method
 * first asks ASMUtils for a handler under this class key and the method's own index; when one is
 * returned, that handler runs in place of the body and the rest is skipped.
 */
public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {
    public RecyclerView recyclerView;
    public View contentView;
    private ValueAnimator animator;
    private ViewGroup elevatorEntranceContainer;
    private HotelInquireTabManager tabManager=new HotelInquireTabManager();
    private View elevatorContainerView;
    private ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext businessPresenter;
    private ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager businessHolder;
    private HotelInquireMainCacheBean cacheBean;
     long createTime = 0L;
    private boolean hasChanged =false;
    private boolean isDestroyed=false;
    private ImageView anchorTopImage;
    private ViewGroup bottomContainer;
    public  boolean hasInitialized=false;
    private boolean isAtTop = false;
    private CountDownTimer countDownTimer;
    private ViewGroup contentContainer;
    private HotelInquireFragment hotelInquireFragment;

    public void checkClockAndRefresh() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 111) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 111).accessFunc(111, new Object[0], this);
            return;
        }
        // While isClock is set the title keeps its current state; otherwise it collapses or
        // expands to match isAtTop.
        if(cacheBean.isClock){
            return;
        }
        setTitleCollapsed(isAtTop);

    }
    public void hideMaskImage() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 112) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 112).accessFunc(112, new Object[0], this);
            return;
        }
        if (anchorTopImage != null) {
            anchorTopImage.setVisibility(View.GONE);
        }
    }
    public void showListContainer(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 113) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 113).accessFunc(113, new Object[0], this);
            return;
        }
        if(contentContainer!=null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if(elevatorEntranceContainer!=null) {
            elevatorEntranceContainer.setVisibility(View.GONE);
        }
    }
    
    private boolean shouldShowCommentCoupon(HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 114) != null) {
            return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 114).accessFunc(114, new Object[]{cacheBean}, this);
        }
        // With no bean or no coupon model there is nothing to show.
        if (cacheBean == null || cacheBean.commentForCouponModel == null) {
            return false;
        }
        // The shown flag is stored per user, under the MD5 hex of "CommentForCoupon" plus the user
        // id. The coupon shows only while that flag is unset and typeID is 1.
        String couponKey = "CommentForCoupon" + CtripLoginManager.getUserID();
        couponKey = MD5.hex(couponKey);
        boolean couponShowed = HotelSharedPreferenceUtils.getInstance().getBooleanValue(couponKey);
        return !couponShowed && (cacheBean.commentForCouponModel.typeID == 1);
    }

    private void sendHandlerMessage(int identifier) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 115) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 115).accessFunc(115, new Object[]{identifier}, this);
            return;
        }
        // With no handler the message is dropped, not queued.
        if (messageHandler == null) {
            return;
        }
        messageHandler.obtainMessage(identifier).sendToTarget();
    }
    /**
     * Scrolls the list so the named module starts at the given offset and returns that module's
     * key. Returns "" when there is no module holder, the key is empty, no module has that key, or
     * the module's adapter is not in the delegate adapter.
     */
    public String scrollToModule(String moduleKey,final int offset) throws Exception {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 116) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 116).accessFunc(116, new Object[]{moduleKey, offset}, this);
        }
        if(businessHolder==null){
            return "";
        }
        if(StringUtil.emptyOrNull(moduleKey)){
            return "";
        }

        ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule module = businessHolder.findModule(moduleKey);

        if (module == null) {
            return "";
        }else {

            ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle moduleLifecycle = module.getPresenter();
              final  VirtualLayoutManager layoutManager=(VirtualLayoutManager) recyclerView.getLayoutManager();
               DelegateAdapter.Adapter subDelegateAdapter = moduleLifecycle.getSubDelegateAdapter();

                DelegateAdapter delegateAdapter = businessPresenter.delegateAdapter;
                int itemCount = delegateAdapter.getItemCount();
                // Positions are scanned from 0, so the first hit is the module's first row. For
                // example, if the module's adapter covers positions 5 to 8, the match is at i=5
                // and the start position is 5.
                for (int i = 0; i < itemCount; i++) {
                    Pair<DelegateAdapter.AdapterDataObserver, DelegateAdapter.Adapter> pair = delegateAdapter.findAdapterByPosition(i);
                    if(pair!=null) {
                        DelegateAdapter.Adapter second = pair.second;

                        if (second == subDelegateAdapter) {
                            String moduleKey1 = module.getModuleKey();
                            int position = pair.first.getStartPosition();
                            final  int  finalPosition=position;
                            // The scroll is posted to the UI thread, so the key is returned before
                            // the scroll takes place.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("4d92f80de78815241b46e24888516b7d", 1) != null) {
                                        ASMUtils.getInterface("4d92f80de78815241b46e24888516b7d", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    layoutManager.scrollToPositionWithOffset(finalPosition,offset);
                                }
                            });

                            return moduleKey1;
                        }
                    }

            }
        }
        return "";
    }

    private void initTabGroupModule(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 117) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 117).accessFunc(117, new Object[0], this);
            return;
        }
        if(cacheBean==null) return;
        // The tab group is told whether the bean has changed, inverted.
        tabManager.initTabGroupModule(this, cacheBean, !hasChanged);
    }

    private void refreshCityTabs(CityModel model){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 118) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 118).accessFunc(118, new Object[]{model}, this);
            return;
        }
        if(cacheBean==null) return;
        if(model==null) return;
        // After the tabs are rebuilt, both adapters are notified so the list picks up the new
        // rows.
        tabManager.refreshTabGroupModule(this, model);
        if (businessPresenter != null) {
            businessPresenter.delegateAdapter.notifyDataSetChanged();
            if (businessPresenter.subDelegateAdapter != null)
                businessPresenter.subDelegateAdapter.notifyDataSetChanged();
        }
    }

    private void saveInquireRecord(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 119) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 119).accessFunc(119, new Object[0], this);
            return;
        }
        if(cacheBean==null) return;
        tabManager.saveInquireRecordData(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 120) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 120).accessFunc(120, new Object[]{outState}, this);
            return;
        }
        // Only check-in date, check-out date, city and source tag are saved, as one serializable
        // model under "saveInstance".
        if (cacheBean == null) return;
        String chechInDate, chechOutDate;
        try {
            chechInDate = cacheBean.checkInDate;
            chechOutDate = cacheBean.checkOutDate;
            HotelCity hCity = cacheBean.cityModel;
            String sourceFromTag  = cacheBean.sourceTag;
            HotelSaveInstanceModel saveIns = new HotelSaveInstanceModel.HotelSaveInstanceBuilder().
                    buildCheckInDate(chechInDate).
                    buildCheckOutDate(chechOutDate).
                    buildCity(hCity).
                    buildsourceFromTag(sourceFromTag).
                    build();
            // The class loader is set so the model's class can be resolved when the bundle is read
            // back.
            outState.setClassLoader(HotelSaveInstanceModel.class.getClassLoader());
            outState.putSerializable("saveInstance", saveIns);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 121) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 121).accessFunc(121, new Object[]{savedInstanceState}, this);
            return;
        }
        try {
            // Saved data is applied to cacheBean before the framework restores view state.
            if (savedInstanceState != null && savedInstanceState.containsKey("saveInstance")) {
                restoreSavedModel(savedInstanceState);
            }
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }

    }

    private void restoreSavedModel(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 122) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 122).accessFunc(122, new Object[]{savedInstanceState}, this);
            return;
        }
        try {
            if (savedInstanceState != null && savedInstanceState.getSerializable("saveInstance") != null) {
                // Same class loader as on save, set before the model is read.
                savedInstanceState.setClassLoader(HotelSaveInstanceModel.class.getClassLoader());
                Serializable savedInstance = savedInstanceState.getSerializable("saveInstance");
                if (savedInstance instanceof HotelSaveInstanceModel) {
                    HotelSaveInstanceModel model = (HotelSaveInstanceModel) savedInstance;
                    // Restore can run before cacheBean exists, so an empty bean is created to
                    // receive the values.
                    if (cacheBean == null) {
                        cacheBean = new HotelInquireMainCacheBean();
                    }
                    cacheBean.checkInDate = model.checkInDate;
                    cacheBean.checkOutDate = model.checkOutDate;
                    cacheBean.cityModel = model.city;
                    cacheBean.sourceTag = model.sourceFromTag;
                    cacheBean.cityModelForCityList = new HotelModelForCityList();
                    cacheBean.cityModelForCityList.cityModel = cacheBean.cityModel;
                    // The city list opens on tab 0 for domestic cities and on tab 1 for cities
                    // whose country is Global.
                    cacheBean.cityModelForCityList.selectTab = 0;
                    if (CityModel.CountryEnum.Global == cacheBean.cityModel.countryEnum) {
                        cacheBean.cityModelForCityList.selectTab = 1;
                    }
                    // Derived again from the restored date and city, since it was not saved.
                    cacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(cacheBean.checkInDate, cacheBean.cityModel.cityID);
                }
            }

        } catch (Exception e) {
        }

    }
    @Override
    public void setCurrentPageData(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 123) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 123).accessFunc(123, new Object[0], this);
            return;
        }
        if(cacheBean!=null){
            // The page cache refers to this same bean, not a copy, so later changes to cacheBean
            // show there too.
            mPageCacheBean=cacheBean;
            mPageCacheBean.setCityId(cacheBean.cityModel.cityID);
        }

    }

    @Override
    public void sendServiceWhenGlobalDateChange() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 124) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 124).accessFunc(124, new Object[0], this);
            return;
        }
        // Check dates are recomputed for the current city after a global date change. The banner
        // module is then released so it is rebuilt for the new dates.
        if (cacheBean != null)
            updateCheckDate(cacheBean.cityModel.cityID, cacheBean.isOverseasHotel());
        if (businessHolder != null) {
            businessHolder.releaseModule(InquireBannerModule.class.getSimpleName());
        }
    }

    @Override
    public void addToken(String s) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 125) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 125).accessFunc(125, new Object[]{s}, this);
            return;
        }
        super.addToken(s);
    }

    @Override
    public void cancelToken(String s) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 126) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 126).accessFunc(126, new Object[]{s}, this);
            return;
        }
        super.cancelToken(s);
    }
    public void refreshFragmentModule(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 127) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 127).accessFunc(127, new Object[0], this);
            return;
        }
        // Does nothing when the core module is not present.
        ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule cfg = getInquireFilterModule();
        if (cfg == null) return;
        cfg.updateLayoutHelperMargin();
    }

    public void notifyAdaptersChanged() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 128) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 128).accessFunc(128, new Object[0], this);
            return;
        }
        // The fragment's adapter is notified only when the fragment and its adapter exist.
        if (hotelInquireFragment != null && hotelInquireFragment.delegateAdapter != null) {
            hotelInquireFragment.delegateAdapter.notifyDataSetChanged();
        }
        if (businessPresenter.subDelegateAdapter != null)
            businessPresenter.subDelegateAdapter.notifyDataSetChanged();
    }

    public void clearCookie() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 129) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 129).accessFunc(129, new Object[0], this);
            return;
        }
        HotelCookieBusiness.clearHourRoomCookie();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 130) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 130).accessFunc(130, new Object[]{newConfig}, this);
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected String getCookiePageID(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 131) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 131).accessFunc(131, new Object[0], this);
        }
        return  "inquery";
    }

    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 132) != null) {
            return (Map<String, String>) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 132).accessFunc(132, new Object[0], this);
        }
        Map<String, String> extUserInfo = new HashMap<>();
        // Without a city the map is returned empty. "isoversea" is "1" for overseas hotels and "0"
        // otherwise.
        if (cacheBean != null && cacheBean.cityModel != null) {
            extUserInfo.put("cityid", "" + cacheBean.cityModel.cityID);
            extUserInfo.put("isoversea", cacheBean.isOverseasHotel() ? "1" : "0");
        }
        return extUserInfo;
    }
    /**
     * Stores the cleared bean under its slot key so a later getCachedBean can find it. Inn tab
     * wins over overseas; for example, an overseas inn search goes to "#KEY_INN#", not
     * "#KEY_GLOBAL#".
     */
    private void clearAndCacheBean(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 133) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 133).accessFunc(133, new Object[0], this);
            return;
        }
        if (cacheBean == null) return;
        String key = "#KEY_INLNAD#";
        int tabType=TabTypeUtils.getTabType(cacheBean);
        if(TabTypeUtils.isInnTabType(tabType)){
            key="#KEY_INN#";
        }else if(cacheBean.isOverseasHotel()) {
            key = "#KEY_GLOBAL#";
        }
        cacheBean.clear();
        HotelInqireMemCache.getsInstance().cache(key,cacheBean);
    }
    /**
     * Returns the bean kept in memory for the current tab slot, or null when none is cached. The
     * slot key is chosen the same way as in clearAndCacheBean: inn tab first, then overseas, then
     * domestic. Here the tab type comes from CTStorage, not from a bean.
     */
    private HotelInquireMainCacheBean getCachedBean(boolean isInter){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 134) != null) {
            return (HotelInquireMainCacheBean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 134).accessFunc(134, new Object[]{new Byte(isInter ? (byte) 1 : (byte) 0)}, this);
        }
        HotelInquireMainCacheBean bean;
        String key = "#KEY_INLNAD#";
        int tabType=TabTypeUtils.getTabType(CTStorage.getInstance());
        if(TabTypeUtils.isInnTabType(tabType)){
            key="#KEY_INN#";
        }else if(isInter) {
            key = "#KEY_GLOBAL#";
        }

        bean = HotelInqireMemCache.getsInstance().get(key);

        // Only beans whose city came from positioning are refreshed. City and coordinates are
        // updated only when the cached coordinate is valid; otherwise the old values stay.
        if (bean!=null&& bean.isFromLocation) {
            CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
            if (CTLocationUtil.isValidLocation(coordinate)) {
                HotelInquireUtils.setCityOfCurrentPosition(bean);
                bean.latitude = String.valueOf(coordinate.latitude);
                bean.longitude = String.valueOf(coordinate.longitude);
            }
            if (bean.cityModelForCityList != null) {
                // For an overseas city with a positive id, the time zone gap is requested again.
                // The converted model only gates the request; the request itself uses the cached
                // city.
                if (bean.cityModelForCityList.cityModel.cityID > 0 && bean.cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                    HotelCityModel cityModelToHotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) bean.cityModelForCityList.cityModel);
                    if (cityModelToHotelCityModel != null) {
                        HotelInquireMainSender.getInstance().sendGetTimeZoneGap((HotelCity) bean.cityModelForCityList.cityModel, "", "");
                    }
                }
            }
            // Recomputed because the cached check-in date may now fall on a different side of dawn
            // in the city's time.
            bean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(bean.checkInDate, bean.cityModel.cityID);
        }
        return bean;
    }

    private void scrollListToTop(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 135) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 135).accessFunc(135, new Object[0], this);
            return;
        }
        ((ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FilterPresenter) ((ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule) businessHolder.findModule(ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule.class.getSimpleName())).getPresenter()).isFlexAdapter();
        // The jump to the first row is posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("7f18864f4ea1ce9223330c795b9e9964", 1) != null) {
                    ASMUtils.getInterface("7f18864f4ea1ce9223330c795b9e9964", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
