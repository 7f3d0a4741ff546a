/*
 * Shows a travel-type prompt in the hotel list with two choices and a close button, all wired to
 * one click listener built in createViewHolder. Picking mChoice0 stores travel type 1 and mChoice1
 * type 2 through HotelCookieBusiness, logs the matching dev trace and asks fragmentCallback to
 * reapply filters. Before that, the current city's cached strategy picture is blanked when the
 * city has no carousel pictures. The close button hides the card and records the scenario id that
 * bindData put in its tag, so isAvailable rejects that scenario afterwards.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.foundation.util.UBTLogUtil;

/**
 * <p>
 * 酒店出游类型选择
 * </p>
 *
 */
public class TravelTypeModule extends InsertViewHolder {

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        // As in every method here, an interface from ASMUtils for this key and index takes over
        // the call and the body is skipped.
        if (ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 1) != null) {
            return (boolean) ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 1).accessFunc(1, new Object[]{model}, this);
        }
        // Available for any scenario whose id has not been recorded by the close button.
        return !isDismissed(model.getScenarioId());
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 2).accessFunc(2, new Object[0], this);
        }
        // The listener reads the holder field at click time, so close hides whichever holder this
        // module created last.
        View.OnClickListener clickEvent = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("9dd15a97d58685e45b0bd432525180be", 1) != null) {
                    ASMUtils.getInterface("9dd15a97d58685e45b0bd432525180be", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (v.getId() == R.id.mClose) {
                    holder.hide();
                    // The tag is the scenario id written by TravelTypeHolder.bindData.
                    addDismissedId((String) v.getTag());
                } else {
                    // Any click other than close is treated as a choice, and the strategy cache is
                    // adjusted before the cookie and filters change.
                    pollCachedView();
                    String trace = "";
                    String traveltype = "";
                    // traveltype 1 pairs with the business trace and 2 with the tour trace.
                    if (R.id.mChoice0 == v.getId()) {
                        traveltype = "1";
                        trace = "c_ctrip_list_business";
                    } else if (R.id.mChoice1 == v.getId()) {
                        traveltype = "2";
                        trace = "c_ctrip_list_tour";
                    }

                    UBTLogUtil.logDevTrace(trace, null);
                    HotelCookieBusiness.updateTraveltypeCookie(traveltype);
                    // Runs after the cookie is written, so the callback runs with the new travel
                    // type already stored.
                    fragmentCallback.onFilterApplied(null, null, "");
                }
            }
        };
        holder = new TravelTypeHolder(activity, clickEvent, cacheBean.isOverseasHotel());
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 3) != null) {
            return (String) ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 3).accessFunc(3, new Object[0], this);
        }
        // Uses the module's class name, while the holder's getKey returns TravelTypeHolder's class
        // name.
        return TravelTypeModule.class.getName();
    }

    /**
     * Replaced on each createViewHolder call and read by the click listener.
     */
    private TravelTypeHolder holder;

    private void pollCachedView() {
        if (ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 4) != null) {
            ASMUtils.getInterface("aaec2ef6acd75ac225d6dbf206817b8c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Looks up the current city's CityStrategyInfo by its city id as a string and blanks
        // picture only when lunBoPictures is empty; a missing cacheBean, city or cache entry
        // leaves everything untouched.
        if (cacheBean == null || cacheBean.cityModel == null) {
            return;
        }
        CityStrategyCache strategyCache = CityStrategyCache.getInstance();
        CityStrategyInfo strategyInfo = strategyCache.getStrategyInfo(String.valueOf(cacheBean.cityModel.cityID));
        if (strategyInfo == null) {
            return;
        }
        if (!CollectionUtils.isListEmpty(strategyInfo.lunBoPictures)) {
            return;
        }
        strategyInfo.picture = "";
    }

    /**
     * Static, so it works only with the activity and listener passed to it, not with the module's
     * fields.
     */
    private static class TravelTypeHolder implements InsertItemHolder {

        private Activity activity;
        private View root;
        private TextView subTitle;
        private View.OnClickListener clickListener;

        private View closeBtn;


        private void hide() {
            if (ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 1) != null) {
                ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 1).accessFunc(1, new Object[0], this);
                return;
            }
            root.setVisibility(View.GONE);
        }

        /**
         * Inflates the layout from the activity and attaches the one shared listener to both
         * choices and to close, so the listener tells them apart by view id.
         */
        TravelTypeHolder(Activity activity, View.OnClickListener clickListener, boolean abroad) {
            this.clickListener = clickListener;
            this.activity = activity;
            this.root = LayoutInflater.from(this.activity).inflate(R.layout.hotel_list_view_travel_type, null, false);
            this.subTitle = (TextView) root.findViewById(R.id.mSubTitle);
            root.findViewById(R.id.mChoice0).setOnClickListener(this.clickListener);
            root.findViewById(R.id.mChoice1).setOnClickListener(this.clickListener);
            this.closeBtn = root.findViewById(R.id.mClose);
            this.closeBtn.setOnClickListener(this.clickListener);
        }

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 2) != null) {
                return (String) ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 2).accessFunc(2, new Object[0], this);
            }
            return getClass().getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 3) != null) {
                return (View) ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 3).accessFunc(3, new Object[0], this);
            }
            return root;
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 5) != null) {
                ASMUtils.getInterface("dc3d46565547743edf25bdc6dae97fcd", 5).accessFunc(5, new Object[]{model}, this);
                return;
            }
            String title = "选择出游类型，快速锁定酒店";
            subTitle.setText(title);
            closeBtn.setTag(model.getScenarioId());
        }
    }
}
