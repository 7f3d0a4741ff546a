/*
 * Builds tag groups from a JSON string read through HotelDBUtils and keeps the parsed list in a
 * static field. getCommentsTagInfoModel loads the string with loadRemarkSpecialOffer, parses it
 * with parseGroupInfo and caches only a successful result, so a failed load or parse is tried
 * again on the next call. Parsing happens in a single walk over GroupInfoList: a type 1 group
 * supplies key-to-name pairs and also becomes a group of its own. Each later type 2 entry turns a
 * pipe-separated key list into another group by looking those names up.
 */
package ctrip.android.hotel.sender.database.cache;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.viewmodel.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hotel module configuration manager
 */
public class HotelModuleConfigManager
{
    //默认moduleid
    private static int moduleId = 1;
    private static String moduleIdKey = "moduleid";
    private static int specialOfferId = 151560;
    private static  List<HashMap> groupInfoCache = null;
    private static List<HotelModuleConfigSimpleGroupInformationModel> tagInfoModels = null;

    /**
     * 酒店点评标签信息解析
     *
     * @param groupInfo 加载的原始json信息
     */
    private static List<HotelModuleConfigSimpleGroupInformationModel> parseGroupInfo(String groupInfo){
        List<HotelModuleConfigSimpleGroupInformationModel> groupInfoList = new ArrayList<>();
        // Any exception in this block, such as a missing required key or a non-numeric GroupType,
        // discards the partial list and makes the method return null.
        try {
            JSONObject gDic = new JSONObject(groupInfo);

            if (gDic.has("GroupInfoList"))
            {
                JSONArray groupinfoArr = gDic.getJSONArray("GroupInfoList");
                // One map serves the whole array walk, so a type 2 group can only resolve keys
                // from type 1 groups earlier in the array; when an ItemKey repeats, the later name
                // wins.
                Map fullDesMap = new HashMap();//存放本次,key-ItemKey,value-ItemName

                for (int i = 0; i < groupinfoArr.length(); i++) {
                    JSONObject dd = groupinfoArr.getJSONObject(i);

                    if (dd.has("GroupItems")){

                        // A group without GroupType keeps 0 and falls to the default branch,
                        // adding nothing.
                        int groupType = 0;

                        if(dd.has("GroupType")){
                            // getString returns a JSON number as text, so both 1 and "1" parse
                            // here; a non-numeric value throws NumberFormatException and voids the
                            // whole result.
                            groupType = Integer.valueOf(dd.getString("GroupType"));
                        }

                        JSONArray groupItems = dd.getJSONArray("GroupItems");

                        switch (groupType) {

                            case 1:

                                HotelModuleConfigSimpleGroupInformationModel groupTag0 = new HotelModuleConfigSimpleGroupInformationModel();
                                groupTag0.groupType = HotelCommentUtil.ImageTagGroupType_Full;//全部类型标签
                                for (int j = 0; j < groupItems.length(); j++) {
                                    JSONObject tempData = groupItems.getJSONObject(j);

                                    HotelBasicItemSetting basicItemModel = new HotelBasicItemSetting();
                                    // ItemKey and ItemName are both required here; a missing one
                                    // throws JSONException and the method returns null.
                                    basicItemModel.itemKey = tempData.getString("ItemKey");
                                    basicItemModel.itemName = tempData.getString("ItemName");
                                    groupTag0.groupItemsList.add(basicItemModel);

                                    fullDesMap.put(basicItemModel.itemKey,basicItemModel.itemName);
                                }

                                groupInfoList.add(groupTag0);

                                break;

                            case 2:

                                // If no type 1 group with items has come before, this type 2 group
                                // is skipped entirely.
                                if (fullDesMap.size()>0){
                                //把前面得到的点评标签的ItemKey和ItemName与ItemValue做匹配
                                    for (int z = 0; z < groupItems.length(); z++) {
                                        JSONObject tempData = groupItems.getJSONObject(z);

                                        if (tempData.has("ItemKey")){
                                            //酒店类型
                                            int hotelType = Integer.valueOf(tempData.getString("ItemKey"));
                                            String itemValue = tempData.getString("ItemValue");
                                            // The argument is a regex, so the pipe is escaped;
                                            // ItemValue "a|b|c" with only a and c known from type
                                            // 1 gives a group holding a and c with their names,
                                            // and b is dropped.
                                            String[] itemArr = itemValue.split("\\|");//字符串分隔

                                            HotelModuleConfigSimpleGroupInformationModel groupTag = new HotelModuleConfigSimpleGroupInformationModel();


                                            for (String item : itemArr) {

                                                String name = (String) fullDesMap.get(item);

                                                if (!StringUtil.emptyOrNull(name)){

                                                    HotelBasicItemSetting basicItemModel = new HotelBasicItemSetting();
                                                    basicItemModel.itemKey = item;
                                                    basicItemModel.itemName = name;
                                                    groupTag.groupItemsList.add(basicItemModel);
                                                }

                                                //若没有对应类型，不做初始化
                                                switch (hotelType) {
                                                    case 0:
                                                        groupTag.groupType = HotelCommentUtil.ImageTagGroupType_Default;
                                                        break;
                                                    case 1:
                                                        groupTag.groupType = HotelCommentUtil.ImageTagGroupType_Hotel;
                                                        break;
                                                    case 2:
                                                        groupTag.groupType = HotelCommentUtil.ImageTagGroupType_Inn;
                                                        break;

                                                    default:
                                                        break;
                                                }
                                            }

                                            // The group is added even when no key resolved,
                                            // leaving it with an empty item list.
                                            groupInfoList.add(groupTag);
                                        }

                                    }
                                }

                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception",e);
            groupInfoList = null;
        }

        return groupInfoList;
    }

    /**
     * 按ID加载特色标签信息
     */
    private static String loadRemarkSpecialOffer(int moduleId) {

        HashMap headDic = new HashMap();
        headDic.put(moduleIdKey,String.valueOf(moduleId));

        String tempString = "";

        try
        {
            // Reads the stored string for specialOfferId with flag true; if the call throws, the
            // empty string is returned, which JSONObject rejects, so parseGroupInfo yields null
            // and the caller gets an empty list.
            tempString = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferId,true);
        } catch (Exception e) {
            LogUtil.d("Exception",e);
        }

        return  tempString;
    }

    public static List<HotelModuleConfigSimpleGroupInformationModel> getCommentsTagInfoModel(){
        if (tagInfoModels == null)
        {
            String json = loadRemarkSpecialOffer(moduleId);
            List<HotelModuleConfigSimpleGroupInformationModel> models = parseGroupInfo(json);
            // A failed parse returns a fresh empty list without caching it, so the next call loads
            // and parses again.
            if (models == null) {
                return new ArrayList<>();
            }
            tagInfoModels = models;
        }
        // After the first success, every caller receives this same list instance.
        return tagInfoModels;
    }
}
