/*
 * Holds one selectable filter or search item: its ids, display texts and brand or landmark
 * context. Equality and hashing use only the inherited dataID, dataName and dataValue. Whether two
 * items count as the same selection is decided by a separate compareValue key, which
 * getCompareToSelect builds lazily through setCompareField from dataType and related ids.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Objects;

/*
 * 筛选数据存储类
 */
public class FilterSimpleDataModel extends PrototypeSimpleDataModel {
    public int cityId = 0;// 城市id
    public int districtId = 0;
    public int provinceId = 0;
    public int landmarkId = 0;
    public int keywordId = 0;
    public int keywordPrimaryKey = 0;
    public int groupBrandType = 0;
    public String hotLandmarkId = "";
    /**
     * Empty until set; getCompareToSelect rebuilds it whenever it is empty or "不限".
     */
    private String compareValue = "";// 用于该类相比较的key
    public String baiduUID;
    public boolean keywordFromService = false;// 是否有服务端返回的关键词
    public String realCity;// 城市的真实名称

    public String displayText = ""; // 显示名称
    public String rangeText = "";

    public AutoCompleteHotelInformation hotelInfoModel;
    public MatchCityInformation matchCityInfo;
    public HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
    public boolean isSimpleStyle = false;


    public ArrayList<String> suggestionTags = new ArrayList<>();// 用于表示不同的title
    public String directSearchKeywordType = "";
    public boolean isDirectSearch = false;// 是否可以进行搜索


    public String keywordTypeText = ""; //搜索关键字tab
    public int medalType = 0;
    public String source = "";
    public ArrayList<String> displayTexts = new ArrayList<>();
    public int flag = 0;// 排序用的顺序
    public String landmarkName = "";// 所属地标（地铁线）名称
    public String hotLandmarkName = "";
    public String extension = "";
    public String specialBrandType = "";// 品牌所属的tab
    public String normalBrandIDs = "";// 选中的普通品牌id，逗号分隔
    public String groupBrandIDs = "";// 选中的集团品牌id，逗号分隔

    /*
     * 计算HashCode的方法 返回值：记录的HashCode
     */
    @Override
    public int hashCode() {
        // Sums the three string hashes; int overflow just wraps, and items that are equal always
        // give equal sums, which keeps this in line with equals.
        return dataID.hashCode() + dataName.hashCode() + dataValue.hashCode();
    }

    /*
     * 判断一个对象与本对象是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        FilterSimpleDataModel other = (FilterSimpleDataModel) o;
        // Objects.equals lets two null fields count as equal.
        if (Objects.equals(dataID, other.dataID) && Objects.equals(dataName, other.dataName)
                && Objects.equals(dataValue, other.dataValue))
            return true;
        return false;
    }

    /**
     * The key format depends on dataType. For example, type "7" with landmarkId 12 and dataID
     * "345" gives "7|12|345", and type "2" with groupBrandType 0 and dataValue "88" gives
     * "2|0|88". A "不限" name or an empty type is compared by name alone, and any type not listed
     * falls back to type|dataValue.
     */
    public void setCompareField() {
        compareValue = dataName;
        // 不限情况单独处理
        if (!StringUtil.emptyOrNull(dataName) && dataName.equals("不限")) {
            compareValue = dataName;
        } else if (StringUtil.emptyOrNull(dataType)) {
            compareValue = dataName;
        } else if (dataType.equals("2")) {
            compareValue = dataType + "|" + groupBrandType + "|" + dataValue;
        } else if (dataType.equals("7")) {
            compareValue = dataType + "|" + landmarkId + "|" + dataID;
        } else if (dataType.equals("-15")) {
            compareValue = dataType + "|" + hotLandmarkId + "|" + dataID;
        } else if (dataType.equals("8") || dataType.equals("5")) {
            compareValue = dataType + "|" + dataID;
        } else if (dataType.equals("-21")) {
            compareValue = dataType + "|" + dataID + "|" + districtId;
        }
        else if ("-1".equals(dataType)) {
            compareValue = dataType + "|" + dataName;
        }
        // 其他情况的处理
        else {
            compareValue = dataType + "|" + dataValue;
        }
    }

    /**
     * Sets the key directly, but an empty or "不限" value is rebuilt on the next getCompareToSelect
     * call.
     */
    public void setCompareToSelect(String value) {
        compareValue = value;
    }

    public String getCompareToSelect() {
        // Because "不限" also triggers a rebuild, an item keyed that way runs setCompareField on
        // every call.
        if (StringUtil.emptyOrNull(compareValue) || "不限".equals(compareValue)) {
            setCompareField();
        }
        return compareValue;
    }

    @Override
    public String toString() {
        return dataName;
    }
}
