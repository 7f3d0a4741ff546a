/*
 * Carries the settings a city selection page is opened with. Config2 is filled through its public
 * fields and chained setters, build() wraps it in a builder, and the builder's getters read
 * straight from that same Config2. Because the builder holds the Config2 it was built from, later
 * changes to that Config2 are seen through the getters. The constructor rejects a null Config2,
 * and since it is private the only caller is Config2.build(), which passes itself.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.util.ArrayList;

/**
 * 城市选择页面与酒店搜索页面交换model
 */
public class CitySelectExchangeModelBuilder {

    private Config2 config;

    /**
     * Private, so an instance can only come from Config2.build().
     */
    private CitySelectExchangeModelBuilder(Config2 config) {
        this.config = config;

        // The check runs after the assignment, so no builder is returned when the config is null.
        if (config == null) {
            throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
        }
    }

	public int getType() {
		return config.type;
	}

    public HotelModelForCityList getDefaultCity() {
        return config.defaultCity;
    }


    public CtripBussinessExchangeModel getExchangeModel() {
        return config.exchangeModel;
    }

    public boolean isEnableSearch() {
        return config.enableSearch;
    }

    public String getSourceName() {
        return config.sourceName;
    }

    /**
     * 是否显示日期
     */
    public boolean isShowDate() {
        return config.showDate;
    }


    /**
     * 常用城市或全部城市
     */
    public ArrayList<HotelModelForCityList> getCityList(boolean isUserCity) {
        // True gives favoriteCities and false gives the full cities list; both start as empty
        // lists in Config2, not null.
        return isUserCity ? config.favoriteCities : config.cities;
    }

    public String getTitle() {
        return config.title;
    }

    public boolean isShowTips() {
        return config.showTips;
    }
    public ArrayList<HotelModelForCityList> getOrderCities() {
        return config.orderCities;
    }

    /**
     * Clears the exchange model on the shared Config2, so getExchangeModel() returns null
     * afterwards.
     */
    public void resetExchangeModel(CtripBussinessExchangeModel exchangeModel){
        this.config.setExchangeModel(null);
    }
    public ArrayList<RecommendDestinationGroup> getRecommendGroups(){
        return config.recommendGroups;
    }
    public ArrayList<RecommendDestinationGroup> getNearbyGroups(){
        return config.nearbyGroups;
    }
    public HotelDateViewModel getDateModel() {
        return config.dateModel;
    }
    
    public boolean isLocationEnabled() {
        return config.isLocationEnabled;
    }

    /**
     * Holds the page options with their defaults: search and date shown, tips hidden, location
     * disabled, type 0, empty title and empty city and group lists.
     */
    public static class Config2 {
		public int type = 0;
		public String sourceName;
        public HotelModelForCityList defaultCity = null;
        public CtripBussinessExchangeModel exchangeModel;
        public boolean enableSearch = true;
		public boolean showHistory = true;
		public boolean showHot = true;
		public boolean showRecommend = true;
		public boolean showRelated = true;
		public boolean showNormal = true;
		public String  hint = "";
		public boolean isLocationEnabled = false;
		
		/**
		 * The list that getCityList(false) returns; filled by the caller before build().
		 */
		public ArrayList<HotelModelForCityList> cities = new ArrayList<HotelModelForCityList>();

        public ArrayList<HotelModelForCityList> favoriteCities = new ArrayList<HotelModelForCityList>();
        public ArrayList<RecommendDestinationGroup> recommendGroups = new ArrayList<RecommendDestinationGroup>();
        public ArrayList<RecommendDestinationGroup> nearbyGroups = new ArrayList<RecommendDestinationGroup>();
        
        public String title = "";
        public ArrayList<HotelModelForCityList> orderCities = new ArrayList<HotelModelForCityList>();
        public boolean showTips = false;
        public boolean showDate = true;
        
        /**
         * Has no default, so getDateModel() returns null until a caller sets it.
         */
        public HotelDateViewModel dateModel;

        /**
         * Each setter returns this, so calls can be chained and finished with build().
         */
        public Config2 setType(int type) {
            this.type = type;
            return this;
        }

        public Config2 setDefaultCity(HotelModelForCityList defaultCity) {
            this.defaultCity = defaultCity;
            return this;
        }

        public Config2 setExchangeModel(CtripBussinessExchangeModel exchangeModel){
            this.exchangeModel = exchangeModel;
            return this;
        }

        public CitySelectExchangeModelBuilder build() {
            return new CitySelectExchangeModelBuilder(this);
        }
    }

}
