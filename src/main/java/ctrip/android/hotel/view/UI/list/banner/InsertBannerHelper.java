package ctrip.android.hotel.view.UI.list.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.business.imageloader.CtripImageLoader;

/**
 * The city banner shown in place of the loading animation while a list loads: the view with the
 * given id in the activity, showing the picture of the city strategy cached for the city.
 */
public class InsertBannerHelper {
    private final View bannerView;

    public InsertBannerHelper(BaseActivity activity, int viewId) {
        bannerView = activity != null ? activity.findViewById(viewId) : null;
    }

    /**
     * Shows the banner; its picture is set only when a strategy picture is cached for the city.
     */
    public void update(int cityId) {
        if (bannerView == null) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        CityStrategyInfo info = CityStrategyCache.getInstance().getStrategyInfo(String.valueOf(cityId));
        if (bannerView instanceof ImageView && info != null && !TextUtils.isEmpty(info.picture)) {
            CtripImageLoader.getInstance().displayImage(info.picture, (ImageView) bannerView);
        }
    }

    public void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
}
