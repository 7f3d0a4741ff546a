/*
 * Carries the extra keyword and display data attached to a hotel city: the keyword name, type, id
 * and value, the highlight and time zone settings, and suggested filter items. It also defines
 * numeric keyword-type codes. The static getFilterDataModel overloads turn a city list row or a
 * HotelCity into a FilterSimpleDataModel built from the city's attached instance of this model,
 * and return null for keyword types other than 1, 3, 4, 5, 7 and 8.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.TopSearchKeyword;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市附加信息
 */
public class HotelAdditionInfoModel extends ViewModel implements Cloneable{
    public String displayName = "", displayNameEn = ""; // 格式化之后用于显示的名称
    public int keywordType = 0;// 关键词的类型
    public String keywordName = "";// 关键词的字面值
    public String keywordNameEn = "";// 关键词的字面值(英文)
    public String keywordValue = "";// 关键词的字面值对应的ID
    public String keywordId = "";// 关键词的字面值对应的主键ID
    public int keywordCategory = 0;	// 关键词的大类
    /**
     * HotelCityDataModel.applyHighlight sets this for non-hot cities whose discountWeightFlag is
     * 1111.
     */
    public boolean needHighlight = false;// 是否需要高亮
    public boolean hasDistrictExpo = false;// 是否有对应区域的博览会
    public boolean searchByNear = false;// 是否做为就近搜索标记
    public boolean hasKeywordInfo = false;// 是否已经设置了关键词信息
    public boolean neverChoosed = false;// 是列表中的的搜索项是否是用户第一次选择设置
    public String keywordTypeForDisplay = "";// 关键字类型的标签字面值

    /**
     * -1 means no time zone; HotelCityDataModel.applyTimeZone copies the city's zone here.
     */
    public int timeZone = -1;
    public HotelCommonFilterItem item;
    public String hotelCountText = ""; //区域的酒店个数文字描述
    public String[] matchedWords = new String[]{};// 命中的关键词列表
    public List<TopSearchKeyword> topSearchKeywords = new ArrayList<TopSearchKeyword>();
    public ArrayList<HotelCommonFilterItem> priceStarItemList = new ArrayList<HotelCommonFilterItem>(); //建议的价格星级档
    public boolean isLocalHotData = false;
    public AutoCompleteHotelInformation hotelInfoModel;

    public boolean isSimpleStyle = false;
    public String overseaHotelDesp = "";
    public boolean needExtraIndent = false;

    public int medalType;
    // 关键类型
    public static final int TYPE_KEYWORD_SCENIC = 990;// 景点
    public static final int TYPE_KEYWORD_COMMERCIAL_ZONE = 3;// 商圈
    public static final int TYPE_KEYWORD_CANTOM_ZONE = 4;// 行政区
    public static final int TYPE_KEYWORD_LANDMARK = 5;// 地标
    public static final int TYPE_KEYWORD_AIRPORT = 8;// 机场
    public static final int TypeKeyword_MetroStation = 7;// 地铁站
    public static final int TYPE_KEYWORD_COUNTRY = 4096; // 国家
    public static final int TYPE_KEYWORD_PROMOTION = 65;// promotion
    public static final int TYPE_KEYWORD_HOTEL = 1;// 酒店
    public static final int TYPE_KEYWORD_CITY = 991; // 城市
    public static final int TypeKeyword_Province = 992; // 省

    /**
     * A null row gives null; otherwise the row's cityModel is cast and converted by the HotelCity
     * overload.
     */
    public static FilterSimpleDataModel getFilterDataModel(HotelModelForCityList hotelCityDataModels) {
        if (hotelCityDataModels != null) {
            return getFilterDataModel((HotelCity)(hotelCityDataModels.cityModel));
        }
        return null;
    }

    public static FilterSimpleDataModel getFilterDataModel(HotelCity input) {
        FilterSimpleDataModel returnValue = null;
        HotelCity dataModel = input;
        if (dataModel != null) {
            // A HotelCityModel input is reused as is, so additionInfo is the city's own instance;
            // a plain HotelCity gets a fresh default addition info with keywordType 0, which
            // matches no branch below and yields null.
            HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel(dataModel);
            if (hotelCityModel != null) {
                HotelAdditionInfoModel additionInfo = hotelCityModel.hotelAdditionInfoModel;
                FilterSimpleDataModel filterDataModel = new FilterSimpleDataModel();
                filterDataModel.dataName = additionInfo.keywordName;
                filterDataModel.dataType = "" + additionInfo.keywordType;
                filterDataModel.dataID = "" + additionInfo.keywordId;
                // The key cached here is built before dataValue is assigned; the setCompareField
                // call at the end recomputes it from the finished fields.
                filterDataModel.getCompareToSelect();
                // Zone types store the keyword id as the value, while metro, landmark and airport
                // types store keywordValue and also keep the id as an int in keywordId.
                if (filterDataModel.dataType.equals("3") || filterDataModel.dataType.equals("4")) {
                    filterDataModel.dataValue = additionInfo.keywordId;
                    returnValue = filterDataModel;
                }
                else if (filterDataModel.dataType.equals("7") || filterDataModel.dataType.equals("5")
                        || filterDataModel.dataType.equals("8")) {
                    filterDataModel.dataValue = additionInfo.keywordValue;
                    filterDataModel.keywordId = StringUtil.cityIDToInt(additionInfo.keywordId);
                    returnValue =  filterDataModel;
                }
                else if (filterDataModel.dataType.equals("1")) {
                    filterDataModel.dataID = "" + additionInfo.keywordId;
                    returnValue = filterDataModel;
                }
            }
        }
        // Only the keyword types handled above reach this point with a model whose key can be
        // rebuilt.
        if (returnValue != null) {
            returnValue.setCompareField();
        }
        return returnValue;
    }

}
