/*
 * Provides the shared base for list insert modules: it binds a scenario view model into a view
 * taken from a small per-instance pool of recycled views, or a new one from the subclass. Pooling
 * keys each view by the string from getTypeKey, so only views whose holder reports that same key
 * are taken back or reused. attach must run before bindView, because subclasses build their views
 * with the activity and inflater it stores. Static sets shared by all instances track closed ids,
 * which are persisted to shared preferences as one '|'-joined string, and dismissed ids, which
 * live only in memory.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 复用缓存池接口
 */
public abstract class InsertViewHolder {

    /**
     * Static, so every module sees the same closed ids; it fills lazily from preferences on the
     * first getCloseHistoryIds call that finds it empty.
     */
    private static final Set<String> closeHistoryIds = new HashSet();
    /**
     * Kept in memory only and never persisted, so dismissals last only as long as this class stays
     * loaded.
     */
    private static final Set<String> dismissedIds = new HashSet();
    /**
     * cacheView refuses a view only when the pool already holds more than this, so the pool can
     * grow to maxPoolSize + 1 views (6 with the default).
     */
    protected int maxPoolSize = 5;
    /**
     * Used first-in, first-out: cacheView appends and pollCachedView removes index 0.
     */
    protected final ArrayList<View> recycledViews = new ArrayList();
    protected Activity activity;
    protected LayoutInflater layoutInflater;
    protected HotelListCacheBean cacheBean;
    private boolean logEnabled;
    protected HotelListFragment.FilterResultCallback fragmentCallback;
    protected InsertModuleManager insertModule;

    public void setInsertModule(InsertModuleManager module) {
        insertModule = module;
    }

    public abstract boolean isAvailable(HotelScenarioViewModel hotelScenarioViewModel);

    /**
     * Must run before bindView; subclasses read activity and layoutInflater when creating holders,
     * and getImageWidth reads cacheBean.
     */
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback fragmentCallback) {
        this.activity = activity;
        this.cacheBean = cacheBean;
        layoutInflater = this.activity.getLayoutInflater();
        this.fragmentCallback = fragmentCallback;
    }

    /**
     * Returns null when neither the pool nor createViewHolder yields a holder, so callers must
     * handle a missing view.
     */
    public View bindView(HotelScenarioViewModel scenarioViewModels) {

        InsertItemHolder holder = obtainHolder();
        if (holder == null) {
            return null;
        }
        holder.bindData(scenarioViewModels);
        return holder.getItemView();
    }

    public void onDataChanged(HotelScenarioViewModel scenarioViewModels) {

    }

    /**
     * A pooled view's tag is the holder that was bound to it, so reuse needs no new inflation;
     * otherwise the subclass builds one, which may be null.
     */
    protected InsertItemHolder obtainHolder() {
        View recycledView = pollCachedView();
        if (recycledView != null) {
            log("getRecycleView success " + getTypeKey());
            return (InsertItemHolder) recycledView.getTag();
        }

        log("start createNewViewHolder " + getTypeKey());
        return createViewHolder();
    }

    protected abstract InsertItemHolder createViewHolder();

    /**
     * Accepts only views whose tag is an InsertItemHolder with a non-empty key equal to this
     * module's type key, so views from other module types never enter this pool.
     */
    public boolean recycleView(View view) {
        if (view != null && (view.getTag() instanceof InsertItemHolder)) {
            InsertItemHolder holder = (InsertItemHolder) view.getTag();
            if (StringUtil.emptyOrNull(holder.getKey())) {
                log("recycleView fail 002");
                return false;
            }
            if(!holder.getKey().equals(getTypeKey())){
                log("recycleView fail 003");
                return false;
            }


            return cacheView(view);
        }
        log("recycleView fail 001");
        return false;
    }

    private boolean cacheView(View view) {
        if (view == null || recycledViews.size() > maxPoolSize) {
            log("recycleView fail 004");
            return false;
        }
        recycledViews.add(view);
        log("innerRecycleView " + getTypeKey() + " size: " + recycledViews.size());
        return true;
    }

    /**
     * Removes the head view even when it fails the tag or key check, so a mismatched view is
     * dropped and obtainHolder falls back to creating a new holder.
     */
    private View pollCachedView() {
        if (recycledViews.isEmpty()) return null;

        View view = recycledViews.remove(0);
        if (view != null && (view.getTag() instanceof InsertItemHolder)) {
            InsertItemHolder holder = (InsertItemHolder) view.getTag();
            if (!holder.getKey().equals(getTypeKey())) {
                return null;
            }
        } else {
            return null;
        }

        return view;
    }



    public void handleIntent(Intent intent) {

    }


    public void onShow() {

    }

    public void onHide() {

    }


    /**
     * Empty ids are ignored and nothing is written.
     */
    public void saveCloseHistoryId(String id) {
        if (StringUtil.emptyOrNull(id)) return;
        // Loads the stored ids into the set first, so the write below keeps earlier ids: stored
        // "a|b" plus "c" saves all three, in HashSet iteration order.
        getCloseHistoryIds();
        closeHistoryIds.add(id);
        //存储
        StringBuilder builder = new StringBuilder();
        for (String closeHistoryId : closeHistoryIds) {
            if (StringUtil.emptyOrNull(closeHistoryId)) continue;
            if (builder.length() != 0) {
                builder.append("|");
            }
            builder.append(closeHistoryId);
        }
        HotelSharedPreferenceUtils.getInstance().saveStringValue("Save_Close_HistorysSaveCloseHistoryIdsKey", builder.toString());
    }

    /**
     * Reads preferences only while the set is empty; after that it returns the in-memory set,
     * which callers can modify directly.
     */
    public static Set<String> getCloseHistoryIds() {
        if (!closeHistoryIds.isEmpty()) return closeHistoryIds;
        String string = HotelSharedPreferenceUtils.getInstance().getStringValue("Save_Close_HistorysSaveCloseHistoryIdsKey");
        if (StringUtil.emptyOrNull(string)) {
            return closeHistoryIds;
        }
        String[] split = string.split("\\|");
        if (split == null) {
            return closeHistoryIds;
        }
        for (int i = 0; i < split.length; i++) {
            if (!StringUtil.emptyOrNull(split[i]))
                closeHistoryIds.add(split[i]);
        }
        return closeHistoryIds;
    }

    public static void addDismissedId(String id) {
        if (StringUtil.emptyOrNull(id)) return;
        InsertViewHolder.dismissedIds.add(id);
    }

    /**
     * Empty or null ids always count as not dismissed.
     */
    public static boolean isDismissed(String id) {
        if (StringUtil.emptyOrNull(id)) {
            return false;
        }
        return dismissedIds.contains(id);
    }

    /**
     * Writes only when logEnabled is true; empty messages are dropped.
     */
    protected void log(String msg) {
        if (StringUtil.emptyOrNull(msg)) return;
        if (logEnabled) {
            Log.d(InsertViewHolder.class.getSimpleName(), msg);
        }
    }

    /**
     * Must equal the key reported by this module's InsertItemHolder, or recycleView and
     * pollCachedView reject its views.
     */
    protected abstract String getTypeKey();

    /**
     * getKey is compared to getTypeKey when pooling; getItemView is the view handed back by
     * bindView.
     */
    protected interface InsertItemHolder {
        void bindData(HotelScenarioViewModel scenarioViewModel);

        String getKey();

        View getItemView();
    }

    /**
     * 99dp converted to pixels for the current screen.
     */
    protected int getDefaultHeight() {
        int miniHeight = DeviceUtil.getPixelFromDip(99);
        return miniHeight;
    }

    /**
     * The width of a module's image, the same as the hotel image of a list row
     * (HotelListAdapter.getHotelImageWidth): 110dp with the large-image experiment, else 99dp.
     */
    protected int getImageWidth() {
        boolean isOversea = cacheBean != null && cacheBean.isOverseasHotel();
        return DeviceUtil.getPixelFromDip(HotelUtils.isHit_TPDG_B(isOversea) ? 110 : 99);
    }
}
