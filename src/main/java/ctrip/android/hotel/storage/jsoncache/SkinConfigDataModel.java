/*
 * Data holder for festival skin settings. It has an optional time window plus image URLs and color
 * strings for the banners, coupon, navigation bar, query button, tabs and page list, and a nested
 * block for the query page bottom. Every string and nested field is nullable, while the two image
 * lists start out empty.
 */
package ctrip.android.hotel.storage.jsoncache;

import androidx.annotation.Nullable;

import ctrip.android.hotel.contract.model.FestivalConfigImageModel;
import ctrip.android.hotel.contract.model.QueryPageBottomIcon;

import java.util.ArrayList;

public class SkinConfigDataModel {
    @Nullable
    public String startTime;
    @Nullable
    public String endTime;
    @Nullable
    public String bannerLeftImageUrl;
    @Nullable
    public String bannerRightImageUrl;
    @Nullable
    public String couponImage;
    /**
     * Both image lists start out as empty lists, so reading them needs no null check unless null
     * is assigned later.
     */
    public ArrayList<FestivalConfigImageModel> backBtnImageList = new ArrayList<>();
    public ArrayList<FestivalConfigImageModel> filterArrowImageList = new ArrayList<>();
    @Nullable
    public String navBarBackgroundImage;
    @Nullable
    public String navBarBackgroundColor;
    @Nullable
    public String navBarTitleColor;
    @Nullable
    public String queryBtnImageUrl;
    @Nullable
    public QueryPageBottomFestivalCityConfig queryPageBottomFestivalCityConfig;
    @Nullable
    public String tabActiveColor;
    @Nullable
    public String pageListNavBarBackgroundImage;

    /**
     * Settings for the query page bottom: the bar value, an icon list, start and end colors, and
     * several text colors. Every field here is nullable.
     */
    public static class QueryPageBottomFestivalCityConfig {
        @Nullable
        public String bottomBar;
        @Nullable
        public ArrayList<QueryPageBottomIcon> queryPageBottomIconList;
        @Nullable
        public String startColor;
        @Nullable
        public String endColor;
        @Nullable
        public String textColor;
        @Nullable
        public String ixBottomColor;
        @Nullable
        public String homeTextColor;
    }
}
