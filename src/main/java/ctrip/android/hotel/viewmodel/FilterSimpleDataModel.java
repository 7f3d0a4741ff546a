/*
 * Holds one filter option and derives a string key for matching it against current selections.
 * hashCode and equals look only at the inherited dataID, dataName and dataValue, so two options
 * that differ only in dataType or in the extra id fields still count as equal. setCompareField
 * builds the key from dataType plus a few id fields, and getCompareToSelect returns the stored
 * key, rebuilding it first when it is empty or "不限". setCompareToSelect overwrites the key
 * directly. Set the id fields before the key is first read, because any other stored key is never
 * rebuilt.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * model of filter option
 */

public class FilterSimpleDataModel extends PrototypeSimpleDataModel {

    public int cityId = 0;
    /**
     * districtId, landmarkId and groupBrandType become parts of the compare key for dataType
     * "-21", "7" and "2". None of this class's methods read cityId, provinceId, keywordId or
     * keywordPrimaryKey.
     */
    public int districtId = 0;
    public int provinceId = 0;
    public int landmarkId = 0;
    public int keywordId = 0;
    public int keywordPrimaryKey = 0;
    public int groupBrandType = 0;
    public String baiduUID;
    public String hotLandmarkId = ""; // 热点城市id
    /**
     * Cached selection key, written by setCompareField or setCompareToSelect and read through
     * getCompareToSelect. The initial "" forces a build on the first read.
     */
    private String compareValue = "";
    public boolean keywordFromService = false; //标识dataType为1/2的筛选项的数据来源是服务，并没有点击操作
    public String displayText = "";// filter card展开模式下，图钉上的显示文字
    public String rangeText = "";// filter card展开模式下，图钉下的区间钱数

    public HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
    public AutoCompleteHotelInformation hotelInfoModel;

    public MatchCityInformation matchCityInfo;
    public boolean isSimpleStyle = false;
    public ArrayList<String> suggestionTags = new ArrayList<>();// 快搜条件点亮tag
    public String directSearchKeywordType = "";// 直达词type（用于加入筛选项）
    public boolean isDirectSearch = false;// 是否是直达词（用于加入筛选项）
    public String keywordTypeText = "";//当前关键词type 的文本
    public String realCity;
    //签约奖章
    public int medalType = 0;
    public String source = ""; //直达筛选项中的source
    public ArrayList<String> displayTexts = new ArrayList<>();

    /**
     * Sums the hash codes of the same three fields that equals compares, so equal objects hash
     * alike. All three must be non-null here, because hashCode is called on each one directly.
     */
    @Override
    public int hashCode() {
        // When ASMUtils supplies a handler for this method's key and index, its accessFunc gives
        // the result and the body below is skipped. The same guard starts every method in this
        // class.
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 1) != null) {
            return ((int) ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 1).accessFunc(1, new Object[0], this));
        }
        return dataID.hashCode() + dataName.hashCode() + dataValue.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 2) != null) {
            return (boolean) ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 2).accessFunc(2, new Object[]{obj}, this);
        }
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain FilterSimpleDataModel.
        if (getClass() != obj.getClass())
            return false;
        FilterSimpleDataModel other = (FilterSimpleDataModel) obj;
        // An object matches when dataID, dataName and dataValue are all equal.
        return Objects.equals(this.dataID, other.dataID) && Objects.equals(this.dataName, other.dataName) && Objects.equals(this.dataValue, other.dataValue);
    }

    /**
     * Builds the key as dataType followed by "|"-joined parts chosen per type. getCompareToSelect
     * calls it whenever the stored key is empty or "不限".
     */
    public void setCompareField() {
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 3) != null) {
            ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The display name is the default key. It stays the key when dataName is exactly "不限".
        this.compareValue = dataName;
        // This is also true for a null or empty name, so those still get a type-based key when
        // dataType is set.
        if (StringUtil.emptyOrNull(dataName) || !dataName.equals("不限")) {

            if (!StringUtil.emptyOrNull(dataType)) {

                if (dataType.equals("2"))//品牌
                {
                    // Brand example: groupBrandType 3 and dataValue "110" give "2|3|110".
                    this.compareValue = dataType + "|" + groupBrandType + "|" + dataValue;
                } else if (dataType.equals("7"))//机场、车站
                {
                    // Example: landmarkId 12 and dataID "34" give "7|12|34".
                    this.compareValue = dataType + "|" + landmarkId + "|" + dataID;
                } else if (dataType.equals("-15"))//城市统一热点
                {
                    this.compareValue = dataType + "|" + hotLandmarkId + "|" + dataID;
                } else if (dataType.equals("8") || dataType.equals("5"))//景点、地标
                {
                    // Types "8" and "5" share one key shape, type plus dataID, e.g. "5|34".
                    this.compareValue = dataType + "|" + dataID;
                } else if (dataType.equals("-21")) {//商圈
                    // Here districtId comes after the id: dataID "5" and districtId 2 give
                    // "-21|5|2".
                    this.compareValue = dataType + "|" + dataID + "|" + districtId;
                } else if ("-1".equals(dataType))//关键词
                {
                    // Keywords match by name rather than by value.
                    this.compareValue = dataType + "|" + dataName;
                } else {
                    // Every other type keys on dataValue, e.g. "3|abc".
                    this.compareValue = dataType + "|" + dataValue;
                }
            } else {
                // With no dataType the key falls back to the name.
                this.compareValue = dataName;
            }
        }
    }

    /**
     * Stores the caller's key as is. An empty value or "不限" is replaced by a rebuilt key on the
     * next getCompareToSelect.
     */
    public void setCompareToSelect(String compareValue) {
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 4) != null) {
            ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 4).accessFunc(4, new Object[]{compareValue}, this);
            return;
        }
        this.compareValue = compareValue;
    }

    public String getCompareToSelect() {
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 5) != null) {
            return (String) ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 5).accessFunc(5, new Object[0], this);
        }
        // Lazy rebuild: only an empty or "不限" key is recomputed. Any other value, including one
        // set by setCompareToSelect, is returned unchanged.
        if (StringUtil.emptyOrNull(this.compareValue) || "不限".equals(this.compareValue)) {
            setCompareField();
        }
        return compareValue;
    }

    @Override
    public String toString() {
        if (ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 6) != null) {
            return (String) ASMUtils.getInterface("d7c4dff2b470c580650acbc2430a15d3", 6).accessFunc(6, new Object[0], this);
        }
        // String conversion shows only the option's name.
        return dataName;
    }

}
