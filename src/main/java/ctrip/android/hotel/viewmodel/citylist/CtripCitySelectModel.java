/*
 * Carries the options for a city selection screen. A caller fills a CitySelectExchangeModelBuilder
 * through chained setters or direct writes to its public fields, then calls creat() to get a
 * CtripCitySelectModel whose getters read those values back. The model holds the builder itself,
 * not a copy, so each getter returns the builder's current value, and later writes show through
 * every model made from that builder. Each method first asks ASMUtils.getInterface for a handler
 * under the class key and its own index; if one is returned, the call goes to that handler's
 * accessFunc and its result replaces the local body.
 */
package ctrip.android.hotel.viewmodel.citylist;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelDateViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.util.ArrayList;

public class CtripCitySelectModel {
    /**
     * The model's only state. It is set once in the constructor and never replaced, so the builder
     * stays in use after creat() as shared backing storage.
     */
    private CitySelectExchangeModelBuilder citySelectBuilder;

    /**
     * Private, so instances come only from the builder's creat(), which passes itself. A null
     * builder fails at once with a RuntimeException instead of leaving every getter to dereference
     * null later.
     */
    private CtripCitySelectModel(CitySelectExchangeModelBuilder citySelectExchangeModelBuilder) {
        this.citySelectBuilder = citySelectExchangeModelBuilder;
        if (this.citySelectBuilder == null) {
            throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
        }
    }

    /**
     * Arguments reach accessFunc boxed in an Object array with this as the receiver, and the
     * result is cast back to the declared type, here unboxed from Integer. Indices run 1 to 22 in
     * declaration order. Without a handler the builder's cityType is returned, which is 0 unless
     * setCityType changed it.
     */
    public int getCityType() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 1) != null) {
            return ((Integer) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return this.citySelectBuilder.cityType;
    }

    public HotelModelForCityList getSelectCitymodel() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 2) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 2).accessFunc(2, new Object[0], this);
        }
        return this.citySelectBuilder.selectCitymodel;
    }

    /**
     * Null until setBussinessSendExchangeModel is called on the builder or on this model.
     */
    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 3) != null) {
            return (CtripBussinessExchangeModel) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 3).accessFunc(3, new Object[0], this);
        }
        return this.citySelectBuilder.bussinessSendExchangeModel;
    }

    /**
     * Reports the builder's isDepart flag, which setisLeft writes and which starts true.
     */
    public boolean isLeft() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 4) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 4).accessFunc(4, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.isDepart;
    }

    /**
     * Each of the four need*Area flags starts true in the builder, so each getter returns false
     * only after its setter was called with false or the field was written directly.
     */
    public boolean needLoactionArea() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 5).accessFunc(5, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.needLoactionArea;
    }

    public boolean needHistoryArea() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 6).accessFunc(6, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.needHistoryArea;
    }

    public boolean needHotArea() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.needHotArea;
    }

    public boolean needSearchArea() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 8) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 8).accessFunc(8, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.needSearchArea;
    }

    /**
     * Starts as the empty string, not null, unless setSelectTitle stores null.
     */
    public String getSelectTitle() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 9) != null) {
            return (String) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 9).accessFunc(9, new Object[0], this);
        }
        return this.citySelectBuilder.selectTitle;
    }

    /**
     * Backed by needAbord, which is true by default and changed through setneedAbord.
     */
    public boolean getNeedAbord() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 10) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 10).accessFunc(10, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.needAbord;
    }

    /**
     * Returns whatever object setAddtionData stored, untyped, so the caller must cast it. It is
     * null if never set.
     */
    public Object getAdditionalData() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 11) != null) {
            return ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 11).accessFunc(11, new Object[0], this);
        }
        return this.citySelectBuilder.additionalData;
    }

    /**
     * Null if setSourceTag was never called, since the field has no default.
     */
    public String getSourceTag() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 12) != null) {
            return (String) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 12).accessFunc(12, new Object[0], this);
        }
        return this.citySelectBuilder.sourceTag;
    }

    /**
     * Default true; the builder's setter for this flag is named isShowLocalLocalBusinessDistric.
     */
    public boolean isShowLocalBusinessDistric() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 13) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 13).accessFunc(13, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.isShowLocalBusinessDistric;
    }

    /**
     * A handler receives the flag as a Byte, 1 for true and 0 for false, as with every boolean
     * argument in this file. Locally, getHotCityList(true) returns overseaPopularDesList and
     * getHotCityList(false) returns domesticPopularDesList. Both start empty, have no builder
     * setter and are returned as the live objects, so adding to the result changes the builder.
     */
    public ArrayList<HotelModelForCityList> getHotCityList(boolean oversea) {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 14) != null) {
            return (ArrayList) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 14).accessFunc(14, new Object[]{new Byte(oversea ? (byte) 1 : 0)}, this);
        }
        if (oversea) {
            return this.citySelectBuilder.overseaPopularDesList;
        }
        return this.citySelectBuilder.domesticPopularDesList;
    }

    /**
     * sameCountryName, isLocationFail, orderDesList, destinationList, overseaDestinationList and
     * dateModel have no builder setters, so they change only by direct field writes. The strings
     * and lists start empty, isLocationFail starts false and dateModel starts null.
     */
    public String getSameCountryName() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 15) != null) {
            return (String) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 15).accessFunc(15, new Object[0], this);
        }
        return this.citySelectBuilder.sameCountryName;
    }

    public boolean getIsLocationFail() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 16) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 16).accessFunc(16, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.isLocationFail;
    }

    public ArrayList<HotelModelForCityList> getOrderDestList() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 17) != null) {
            return (ArrayList) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 17).accessFunc(17, new Object[0], this);
        }
        return this.citySelectBuilder.orderDesList;
    }

    /**
     * Writes through to the shared builder via its own setter and discards the builder it returns.
     * The new value is then seen by getBussinessSendExchangeModel here and in any other model
     * created from the same builder.
     */
    public void setBussinessSendExchangeModel(CtripBussinessExchangeModel ctripBussinessExchangeModel) {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 18) != null) {
            ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 18).accessFunc(18, new Object[]{ctripBussinessExchangeModel}, this);
        } else {
            this.citySelectBuilder.setBussinessSendExchangeModel(ctripBussinessExchangeModel);
        }
    }

    public ArrayList<RecommendDestinationGroup> getDestinationList() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 19) != null) {
            return (ArrayList) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 19).accessFunc(19, new Object[0], this);
        }
        return this.citySelectBuilder.destinationList;
    }

    /**
     * Overseas counterpart of getDestinationList, backed by a separate list in the builder.
     */
    public ArrayList<RecommendDestinationGroup> getOverseaDestinationList() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 20) != null) {
            return (ArrayList) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 20).accessFunc(20, new Object[0], this);
        }
        return this.citySelectBuilder.overseaDestinationList;
    }

    public HotelDateViewModel getDateViewModel() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 21) != null) {
            return (HotelDateViewModel) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 21).accessFunc(21, new Object[0], this);
        }
        return this.citySelectBuilder.dateModel;
    }

    /**
     * False unless setSingePage(true) was called.
     */
    public boolean isSinglePage() {
        if (ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 22) != null) {
            return ((Boolean) ASMUtils.getInterface("ddaf5ac63643af4d7fc4cfc385961778", 22).accessFunc(22, new Object[0], this)).booleanValue();
        }
        return this.citySelectBuilder.isSinglePage;
    }

    /**
     * Holds every option as a public field with a default. Each setter assigns one field and
     * returns this so calls can be chained, and creat() wraps the builder in a new model. Fields
     * without a setter can only be assigned directly.
     */
    public static class CitySelectExchangeModelBuilder {
        public Object additionalData;
        public CtripBussinessExchangeModel bussinessSendExchangeModel;
        public HotelDateViewModel dateModel;
        public String sourceTag;
        public int cityType = 0;
        public HotelModelForCityList selectCitymodel = null;
        /**
         * These defaults decide what an unconfigured model reports: all area flags, needAbord and
         * isShowLocalBusinessDistric are on, while isSinglePage and isLocationFail are off.
         */
        public boolean isDepart = true;
        public boolean needLoactionArea = true;
        public boolean needHistoryArea = true;
        public boolean needHotArea = true;
        public boolean needSearchArea = true;
        public boolean needAbord = true;
        public String selectTitle = "";
        public boolean isSinglePage = false;
        public ArrayList<HotelModelForCityList> domesticPopularDesList = new ArrayList<>();
        public ArrayList<HotelModelForCityList> overseaPopularDesList = new ArrayList<>();
        public ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<>();
        public ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<>();
        public String sameCountryName = "";
        public ArrayList<HotelModelForCityList> orderDesList = new ArrayList<>();
        public boolean isLocationFail = false;
        public boolean isShowLocalBusinessDistric = true;

        /**
         * Every setter below has one shape. A handler under the builder's own key and the setter's
         * index gets the argument and returns the builder it chooses; otherwise the field is
         * assigned and this is returned.
         */
        public CitySelectExchangeModelBuilder setAddtionData(Object additionalData) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 1) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 1).accessFunc(1, new Object[]{additionalData}, this);
            }
            this.additionalData = additionalData;
            return this;
        }

        public CitySelectExchangeModelBuilder setSourceTag(String sourceTag) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 2) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 2).accessFunc(2, new Object[]{sourceTag}, this);
            }
            this.sourceTag = sourceTag;
            return this;
        }

        /**
         * Despite its name this is a setter: it stores the flag that the model's
         * isShowLocalBusinessDistric reads, then returns the builder.
         */
        public CitySelectExchangeModelBuilder isShowLocalLocalBusinessDistric(boolean isShowLocalBusinessDistric) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 3) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 3).accessFunc(3, new Object[]{new Byte(isShowLocalBusinessDistric ? (byte) 1 : 0)}, this);
            }
            this.isShowLocalBusinessDistric = isShowLocalBusinessDistric;
            return this;
        }

        public CitySelectExchangeModelBuilder setCityType(int cityType) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 4) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 4).accessFunc(4, new Object[]{new Integer(cityType)}, this);
            }
            this.cityType = cityType;
            return this;
        }

        public CitySelectExchangeModelBuilder setSelectCitymodel(HotelModelForCityList hotelModelForCityList) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 5) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 5).accessFunc(5, new Object[]{hotelModelForCityList}, this);
            }
            this.selectCitymodel = hotelModelForCityList;
            return this;
        }

        /**
         * Stores into isDepart, the field that the model's isLeft reads.
         */
        public CitySelectExchangeModelBuilder setisLeft(boolean isDepart) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 6) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 6).accessFunc(6, new Object[]{new Byte(isDepart ? (byte) 1 : 0)}, this);
            }
            this.isDepart = isDepart;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedLoactionArea(boolean needLoactionArea) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 7) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 7).accessFunc(7, new Object[]{new Byte(needLoactionArea ? (byte) 1 : 0)}, this);
            }
            this.needLoactionArea = needLoactionArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedHistoryArea(boolean needHistoryArea) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 8) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 8).accessFunc(8, new Object[]{new Byte(needHistoryArea ? (byte) 1 : 0)}, this);
            }
            this.needHistoryArea = needHistoryArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedHotArea(boolean needHotArea) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 9) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 9).accessFunc(9, new Object[]{new Byte(needHotArea ? (byte) 1 : 0)}, this);
            }
            this.needHotArea = needHotArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedSearchArea(boolean needSearchArea) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 10) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 10).accessFunc(10, new Object[]{new Byte(needSearchArea ? (byte) 1 : 0)}, this);
            }
            this.needSearchArea = needSearchArea;
            return this;
        }

        public CitySelectExchangeModelBuilder setneedAbord(boolean needAbord) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 11) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 11).accessFunc(11, new Object[]{new Byte(needAbord ? (byte) 1 : 0)}, this);
            }
            this.needAbord = needAbord;
            return this;
        }

        public CitySelectExchangeModelBuilder setSelectTitle(String selectTitle) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 12) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 12).accessFunc(12, new Object[]{selectTitle}, this);
            }
            this.selectTitle = selectTitle;
            return this;
        }

        /**
         * Sets isSinglePage, read back by the model's isSinglePage().
         */
        public CitySelectExchangeModelBuilder setSingePage(boolean isSinglePage) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 13) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 13).accessFunc(13, new Object[]{new Byte(isSinglePage ? (byte) 1 : 0)}, this);
            }
            this.isSinglePage = isSinglePage;
            return this;
        }

        public CitySelectExchangeModelBuilder setBussinessSendExchangeModel(CtripBussinessExchangeModel ctripBussinessExchangeModel) {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 14) != null) {
                return (CitySelectExchangeModelBuilder) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 14).accessFunc(14, new Object[]{ctripBussinessExchangeModel}, this);
            }
            this.bussinessSendExchangeModel = ctripBussinessExchangeModel;
            return this;
        }

        /**
         * Each call returns a new model sharing this builder, so a later setter call on the
         * builder changes what every such model reports.
         */
        public CtripCitySelectModel creat() {
            if (ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 15) != null) {
                return (CtripCitySelectModel) ASMUtils.getInterface("46fc127ce1725a85628fc8814b60abd5", 15).accessFunc(15, new Object[0], this);
            }
            return new CtripCitySelectModel(this);
        }
    }
}
