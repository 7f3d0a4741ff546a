/*
 * Builds a header view model from an OverseaHotelListHeadResponse. It copies the title list, jump
 * URL and title picture URL directly, and splits the semicolon-separated background picture string
 * into a list.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.OverseaHotelListHeadResponse;
import ctrip.android.hotel.contract.model.CityRecommendTitleItem;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelListPageHeaderForCityStrategyViewModel extends ViewModel {
    public List<String> backgroundPicUrlList = new ArrayList<>();
    public String titlePicUrl;
    public List<CityRecommendTitleItem> cityRecommendTitleList = new ArrayList<>();
    public String jumpUrl;

    /**
     * headResponse and its cityRecommendTitleList must be non-null, because addAll on a null list
     * throws a NullPointerException.
     */
    public static HotelListPageHeaderForCityStrategyViewModel convert2ViewModel(OverseaHotelListHeadResponse headResponse) {
        if( ASMUtils.getInterface("56ca04d307c2a454bb76d95b273b444e", 1) != null) {
            return (HotelListPageHeaderForCityStrategyViewModel) ASMUtils.getInterface("56ca04d307c2a454bb76d95b273b444e", 1).accessFunc(1, new Object[]{headResponse}, null);
        }
        HotelListPageHeaderForCityStrategyViewModel viewmodel = new HotelListPageHeaderForCityStrategyViewModel();
        viewmodel.cityRecommendTitleList.clear();
        viewmodel.cityRecommendTitleList.addAll(headResponse.cityRecommendTitleList);

        if (StringUtil.isNotEmpty(headResponse.backGroundPicUrl)) {
            // String.split keeps inner empty parts and drops trailing ones. For example, "a;;b;"
            // gives ["a", "", "b"].
            String[] strings = headResponse.backGroundPicUrl.split(";");
            viewmodel.backgroundPicUrlList.clear();
            viewmodel.backgroundPicUrlList.addAll(Arrays.asList(strings));
        }

        viewmodel.jumpUrl = headResponse.jumpUrl;
        viewmodel.titlePicUrl = headResponse.titlePicUrl;
        return viewmodel;
    }
}
