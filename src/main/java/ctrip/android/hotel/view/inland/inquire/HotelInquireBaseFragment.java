/*
 * Base for the inquiry page's fragments. Once its view exists, it copies the shared cache bean and
 * homePageType from HotelInquireActivity and answers inland or oversea mode from that bean.
 * Subclasses override refreshData to reload after a city change.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

public class HotelInquireBaseFragment extends CtripServiceFragment {

    protected HotelInquireMainCacheBean cacheBean;
    protected boolean homePageType = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFromActivity();
    }

    private void initFromActivity() {
        FragmentActivity activity = getActivity();
        // Under any other activity, cacheBean stays null and homePageType stays false.
        if (activity instanceof HotelInquireActivity) {
            HotelInquireActivity inquireActivity = (HotelInquireActivity) activity;
            cacheBean = inquireActivity.getCacheBean();
            homePageType = inquireActivity.isHomePageType();
        }
    }

    /**
     * Does nothing by default; HotelInquireActivity calls it on every inquiry fragment after a
     * city change.
     */
    protected void refreshData() {
    }

    protected boolean isInlandMode() {
        return HotelInquireCacheUtil.isInland(cacheBean);
    }

    protected boolean isOverseaMode() {
        return HotelInquireCacheUtil.isOversea(cacheBean);
    }
}
