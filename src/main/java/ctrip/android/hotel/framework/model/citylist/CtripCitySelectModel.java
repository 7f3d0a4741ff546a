/*
 * Callers fill a CitySelectExchangeModelBuilder through its chained setters or public fields, then
 * call creat() to get a model whose getters read straight from that same builder object. The model
 * holds the builder itself, so builder edits made after creat() show through every getter. Calls
 * to setBussinessSendExchangeModel on the model also write into the builder. The lists handed out
 * are the builder's own ArrayList instances, so editing a returned list edits the model.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.util.ArrayList;

public class CtripCitySelectModel {
    /**
     * This is the only state and it is never reassigned, so every getter depends on it being
     * non-null.
     */
    private CitySelectExchangeModelBuilder builder;

    /**
     * The constructor is private, so creat() is the only way to build a model; a null builder
     * raises a RuntimeException after the field is assigned.
     */
    private CtripCitySelectModel(CitySelectExchangeModelBuilder builder) {
        this.builder = builder;
        if (builder == null) {
            throw new RuntimeException("CitySelectExchangeModelBuilder can\'t be null");
        }
    }

    public int getCityType() {
        return this.builder.cityType;
    }


    public HotelModelForCityList getSelectCitymodel() {
        return this.builder.selectCitymodel;
    }

    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        return this.builder.bussinessSendExchangeModel;
    }

    /**
     * Reads the builder's isDepart flag, which setisLeft writes; it defaults to true.
     */
    public boolean isLeft() {
        return this.builder.isDepart;
    }

    /**
     * The four need*Area flags and needAbord all default to true in the builder, so a section is
     * turned off only when its setter is passed false.
     */
    public boolean needLoactionArea() {
        return this.builder.needLoactionArea;
    }

    public boolean needHistoryArea() {
        return this.builder.needHistoryArea;
    }

    public boolean needHotArea() {
        return this.builder.needHotArea;
    }

    public boolean needSearchArea() {
        return this.builder.needSearchArea;
    }

    public String getSelectTitle() {
        return this.builder.selectTitle;
    }

    public boolean getNeedAbord() {
        return this.builder.needAbord;
    }

    public Object getAdditionalData() {
        return this.builder.additionalData;
    }

    public String getSourceTag() {
        return this.builder.sourceTag;
    }

    public boolean isShowLocalBusinessDistric() {
        return this.builder.isShowLocalBusinessDistric;
    }

    /**
     * True returns overseaPopularDesList and false returns domesticPopularDesList; both start as
     * empty lists, not null.
     */
    public ArrayList<HotelModelForCityList> getHotCityList(boolean isOverseas) {
        return isOverseas ? this.builder.overseaPopularDesList : this.builder.domesticPopularDesList;
    }

    public ArrayList<HotelModelForCityList> getSameCountryPopDesList() {
        return this.builder.sameCountryPopDesList;
    }

    public String getSameCountryName() {
        return this.builder.sameCountryName;
    }

    public boolean getIsLocationFail() {
        return this.builder.isLocationFail;
    }

    public ArrayList<HotelModelForCityList> getOrderDestList() {
        return this.builder.orderDesList;
    }

    /**
     * Writes through to the shared builder, so every model created from the same builder sees the
     * new value.
     */
    public void setBussinessSendExchangeModel(CtripBussinessExchangeModel model) {
        this.builder.setBussinessSendExchangeModel(model);
    }

    public ArrayList<RecommendDestinationGroup> getDestinationList() {
        return builder.destinationList;
    }

    public ArrayList<RecommendDestinationGroup> getOverseaDestinationList() {
        return builder.overseaDestinationList;
    }

    public HotelDateViewModel getDateViewModel() {
        return builder.dateModel;
    }

    public boolean isSinglePage() {
        return this.builder.isSinglePage;
    }

    /**
     * Mutable holder of every option. The enclosing model reads its public fields directly, and
     * each setter returns this so calls can be chained before creat().
     */
    public static class CitySelectExchangeModelBuilder {
        public int cityType = 0;
        public HotelModelForCityList selectCitymodel = null;
        public boolean isDepart = true;
        public boolean needLoactionArea = true;
        public boolean needHistoryArea = true;
        public boolean needHotArea = true;
        public boolean needSearchArea = true;
        public boolean needAbord = true;
        public String selectTitle = "";
        /**
         * additionalData, sourceTag, bussinessSendExchangeModel and dateModel start as null, so
         * their getters can return null.
         */
        public Object additionalData;
        public String sourceTag;
        public boolean isSinglePage = false;

        //热门城市列表
        public ArrayList<HotelModelForCityList> domesticPopularDesList = new ArrayList<>();
        /**
         * The popular and recommended destination lists, dateModel, sameCountryName,
         * sameCountryPopDesList, orderDesList and isLocationFail have no setter here and can only
         * be set by assigning the public field.
         */
        public ArrayList<HotelModelForCityList> overseaPopularDesList = new ArrayList<>();
        public CtripBussinessExchangeModel bussinessSendExchangeModel;
        public ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<>();
        public ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<>();
        public HotelDateViewModel dateModel;
        public String sameCountryName = "";
        public ArrayList<HotelModelForCityList> sameCountryPopDesList = new ArrayList<>();
        public ArrayList<HotelModelForCityList> orderDesList = new ArrayList<>();
        public boolean isLocationFail = false;
        public boolean isShowLocalBusinessDistric = true;  //是否显示商圈

        /**
         * Stores the object as given; the model returns it untyped from getAdditionalData, so
         * readers must cast it.
         */
        public CitySelectExchangeModelBuilder setAddtionData(Object additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public CitySelectExchangeModelBuilder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public CitySelectExchangeModelBuilder isShowLocalLocalBusinessDistric(boolean isShowLocalBusinessDistric) {
            this.isShowLocalBusinessDistric = isShowLocalBusinessDistric;
            return this;
        }

        public CitySelectExchangeModelBuilder setCityType(int cityType) {
            this.cityType = cityType;
            return this;
        }

        public CitySelectExchangeModelBuilder setSelectCitymodel(HotelModelForCityList selectCitymodel) {
            this.selectCitymodel = selectCitymodel;
            return this;
        }

        /**
         * Stores the value in isDepart, which the model exposes as isLeft().
         */
        public CitySelectExchangeModelBuilder setisLeft(boolean isLeft) {
            this.isDepart = isLeft;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedLoactionArea(boolean needLoactionArea) {
            this.needLoactionArea = needLoactionArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedHistoryArea(boolean needHistoryArea) {
            this.needHistoryArea = needHistoryArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedHotArea(boolean needHotArea) {
            this.needHotArea = needHotArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedSearchArea(boolean needSearchArea) {
            this.needSearchArea = needSearchArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedAbord(boolean needAbord) {
            this.needAbord = needAbord;
            return this;
        }

        public CitySelectExchangeModelBuilder setSelectTitle(String selectTitle) {
            this.selectTitle = selectTitle;
            return this;
        }

        public CitySelectExchangeModelBuilder setSingePage(boolean isSinglePage) {
            this.isSinglePage = isSinglePage;
            return this;
        }

        public CitySelectExchangeModelBuilder setBussinessSendExchangeModel(CtripBussinessExchangeModel bussinessSendExchangeModel) {
            this.bussinessSendExchangeModel = bussinessSendExchangeModel;
            return this;
        }

        /**
         * Returns a new model on each call, but all of them share this builder, so later edits to
         * the builder show in every model.
         */
        public CtripCitySelectModel creat() {
            return new CtripCitySelectModel(this);
        }
    }
}
