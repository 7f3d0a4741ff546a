/*
 * Extra keyword data carried with a hotel city model, plus static helpers that turn a city into a
 * filter option. getFilterDataModel reads keywordType, keywordName, keywordId and keywordValue
 * from the city's addition model. It maps them onto a FilterSimpleDataModel for types 1, 3, 4, 5,
 * 7 and 8 and returns null for any other type. The list-entry overload unwraps its city and
 * delegates. The conversion goes through HotelCityModel.cityModelToHotelCityModel, so a city that
 * is not already a HotelCityModel arrives with a fresh addition model.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import com.miderel.patchdispatcher.ASMUtils;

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
 * the hotel data model extension.
 */

public class HotelAdditionInfoModel extends ViewModel implements
        Cloneable
{

    /**
     * Of these codes, getFilterDataModel accepts only 1, 3, 4, 5, 7 and 8. Promotion, province,
     * scenic, city and country types yield no filter option.
     */
    public static final int TypeKeyword_MetroStation = 7;
    public static final int TYPE_KEYWORD_PROMOTION = 65;       // 推荐词

    public final static int TYPE_KEYWORD_HOTEL = 1; // 关键字的类型，关键字必须与数据库type的类型一致(酒店）
    public final static int TYPE_KEYWORD_COMMERCIAL_ZONE = 3; // 商圈
    public final static int TYPE_KEYWORD_AIRPORT = 8; // 机场
    public final static int TYPE_KEYWORD_CANTOM_ZONE = 4; // 市内热点区域	 热门商圈
    public final static int TYPE_KEYWORD_COUNTRY = 4096; // 国家
    public final static int TypeKeyword_Province = 992;//省
    public final static int TYPE_KEYWORD_SCENIC = 990; // 景点
    public final static int TYPE_KEYWORD_CITY = 991; // 城市
    public final static int TYPE_KEYWORD_LANDMARK = 5; // 地标 landmark
    public String displayName = "";                     // 显示名称
    public String displayNameEn = "";
    /**
     * The default 0 matches no accepted type, so an untouched model converts to null in
     * getFilterDataModel.
     */
    public int keywordType = 0;                      // 关键类型，见上
    public String keywordName = "";                     // 名称
    public String keywordNameEn = "";
    public String keywordValue = "";
    /**
     * getFilterDataModel copies this into dataID. For types 3 and 4 it also becomes dataValue, and
     * for types 5, 7 and 8 it is parsed with StringUtil.cityIDToInt.
     */
    public String keywordId = "";
    public int keywordCategory = 0;
    public boolean needHighlight = false;            // 存在闪促标签
    public boolean hasDistrictExpo = false;          // 存在专题活动标签
    public boolean searchByNear = false;             // 是否通过”附近酒店“搜索所来
    public boolean hasKeywordInfo = false;           // 是否是有效的关键字,是的话才会展示指南内容板块
    public boolean neverChoosed = false;
    public String keywordTypeForDisplay = "";//Keyword type using for display
    /**
     * HotelCityDataModel.syncTimeZone writes its own timeZone here.
     */
    public int timeZone = -1;//Time zone 酒店时间和当前时间差值---》使用差距达到给用户显示不同日期
    public String hotelCountText = "";
    public String[] matchedWords = new String[]{};//接口返回的Match信息
    public List<TopSearchKeyword> topSearchKeywords = new ArrayList<>();//接口返回的SubTags信息
    public ArrayList<HotelCommonFilterItem> priceStarItemList = new ArrayList<>();
    public boolean isLocalHotData = false;
    public boolean isSimpleStyle = false;
    public HotelCommonFilterItem item;// hotel filter data model
    public AutoCompleteHotelInformation hotelInfoModel;//自动补全信息model,记录全部信息保存在这
    //奖章
    public int medalType = 0;
    public String overseaHotelDesp = "";
    public boolean needExtraIndent = false;


    // Filter cityList data model.
    public static FilterSimpleDataModel getFilterDataModel(HotelModelForCityList modelForCityList)
    {
        // A handler from ASMUtils for this key and index replaces the body. The same guard starts
        // both methods here.
        if (ASMUtils.getInterface("5d0b67515f20ff45cc76ef8fff4d217d", 1) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("5d0b67515f20ff45cc76ef8fff4d217d", 1).accessFunc(1, new Object[]{modelForCityList}, null);
        }
        // A null entry gives null. Otherwise its cityModel is cast to HotelCity and passed to the
        // overload below.
        if (modelForCityList != null) {
            HotelCity cityModel = (HotelCity) modelForCityList.cityModel;
            return getFilterDataModel(cityModel);
        }
        return null;
    }

    public static FilterSimpleDataModel getFilterDataModel(HotelCity cityModel)
    {
        if (ASMUtils.getInterface("5d0b67515f20ff45cc76ef8fff4d217d", 2) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("5d0b67515f20ff45cc76ef8fff4d217d", 2).accessFunc(2, new Object[]{cityModel}, null);
        }
        HotelCityModel hcm = null;
        FilterSimpleDataModel l_filterDataModel = null;
        if (cityModel != null) {
            // Returns the same object when it is already a HotelCityModel. Otherwise it returns a
            // copy with a new default addition model, whose keywordType 0 leads to null further
            // down.
            hcm = HotelCityModel.cityModelToHotelCityModel(cityModel);
            if (hcm != null) {
                HotelAdditionInfoModel aim = hcm.hotelAdditionInfoModel;
                l_filterDataModel = new FilterSimpleDataModel();
                l_filterDataModel.dataName = aim.keywordName;
                // The int type becomes its decimal string, e.g. 7 becomes "7", which is what the
                // branches compare against.
                l_filterDataModel.dataType = aim.keywordType + "";
                l_filterDataModel.dataID = aim.keywordId + "";
                l_filterDataModel.getCompareToSelect();
                // Zone types 3 and 4 use the id itself as the value.
                if (l_filterDataModel.dataType.equals("3")
                        || l_filterDataModel.dataType.equals("4")) {
                    l_filterDataModel.dataValue = aim.keywordId;
                } else if (l_filterDataModel.dataType.equals("7")
                        || l_filterDataModel.dataType.equals("5")
                        || l_filterDataModel.dataType.equals("8")) {
                    // Landmark, metro and airport types (5, 7, 8) take keywordValue and also store
                    // the parsed id in the int keywordId field.
                    l_filterDataModel.dataValue = aim.keywordValue;
                    l_filterDataModel.keywordId = StringUtil.cityIDToInt(aim.keywordId);
                } else if (l_filterDataModel.dataType.equals("1")) {
                    // Hotel type 1 keeps only the id that was already set.
                    l_filterDataModel.dataID = aim.keywordId + "";
                } else {
                    // Any other type, such as 0 from a fresh addition model or 991 for a city,
                    // drops the option, so the caller gets null.
                    l_filterDataModel = null;
                }
            }
        }
        if (l_filterDataModel != null) {
            // Called only after the type branches have filled dataValue and keywordId.
            l_filterDataModel.setCompareField();
        }
        return l_filterDataModel;
    }
}
