/*
 * Builds, once per process, a list of image-tag group models from a JSON configuration stored
 * under remark id 151560, and keeps it in a static field for all later calls. The JSON's
 * GroupInfoList holds groups of two kinds. A type 1 group defines items as key and name and
 * becomes one Full group. A type 2 group lists subgroups whose pipe-separated key lists are
 * resolved against names gathered from earlier type 1 groups. Parse errors are logged, and the
 * groups built before the error are returned.
 */
package ctrip.android.hotel.framework.storage.cache;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.framework.utils.HotelCommentUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelModuleConfigCache {
    private static int moduleType = 1;
    private static String moduleIdKey = "moduleid";
    private static int moduleConfigId = 151560;
    private static List<HotelModuleConfigSimpleGroupInformationModel> groupInfoList;
    private static List<HashMap> groupInfoMaps;

    /**
     * Never returns null: input without GroupInfoList gives an empty list, and an exception
     * partway through keeps the groups added so far.
     */
    private static List<HotelModuleConfigSimpleGroupInformationModel> parseGroupInfoList(String response) {
        List<HotelModuleConfigSimpleGroupInformationModel> infoList = new ArrayList();

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("GroupInfoList")) {
                JSONArray groupInfoArray = jsonObject.getJSONArray("GroupInfoList");
                // One map is shared across the whole array, so a type 2 group can only resolve
                // keys defined by type 1 groups that come before it. A repeated key keeps the last
                // name seen.
                HashMap<String, String> itemsMap = new HashMap();

                int groupType;
                for(int i = 0; i < groupInfoArray.length(); ++i) {
                    // Reset for each group. A group without GroupType stays 0 and matches no case,
                    // so it adds nothing; groups without GroupItems are skipped as well.
                    groupType = 0;
                    JSONObject infoObject = groupInfoArray.getJSONObject(i);
                    if (infoObject.has("GroupItems")) {
                        if (infoObject.has("GroupType")) {
                            groupType = StringUtil.toInt(infoObject.getString("GroupType"));
                        }

                        JSONArray itemsArray = infoObject.getJSONArray("GroupItems");
                        HotelModuleConfigSimpleGroupInformationModel groupInfoModel;
                        int j;
                        JSONObject itemObject;
                        HotelBasicItemSetting model;
                        switch(groupType) {
                            case 1:
                                groupInfoModel = new HotelModuleConfigSimpleGroupInformationModel();
                                groupInfoModel.groupType = HotelCommentUtils.ImageTagGroupType_Full;

                                for(j = 0; j < itemsArray.length(); ++j) {
                                    itemObject = itemsArray.getJSONObject(j);
                                    model = new HotelBasicItemSetting();
                                    // getString throws when ItemKey or ItemName is missing, which
                                    // ends the whole parse in the catch below and drops this group
                                    // and every later one.
                                    model.itemKey = itemObject.getString("ItemKey");
                                    model.itemName = itemObject.getString("ItemName");
                                    groupInfoModel.groupItemsList.add(model);
                                    itemsMap.put(model.itemKey, model.itemName);
                                }

                                infoList.add(groupInfoModel);
                                break;
                            case 2:
                                // If no type 1 group has been seen yet, this group is skipped
                                // entirely.
                                if (itemsMap.size() > 0) {
                                    for(j = 0; j < itemsArray.length(); ++j) {
                                        itemObject = itemsArray.getJSONObject(j);
                                        if (itemObject.has("ItemKey")) {
                                            // groupType is reused here for the subgroup kind (0
                                            // Default, 1 Hotel, 2 Inn). The outer switch has
                                            // already chosen its case, and the value is reset for
                                            // the next group.
                                            groupType = StringUtil.toInt(itemObject.getString("ItemKey"), 0);
                                            // The pipe is escaped because split takes a regex.
                                            // Example: an ItemValue of "a|b|c", with only a and c
                                            // named by type 1 groups, gives a subgroup holding a
                                            // and c; b is dropped.
                                            String[] itemArray = itemObject.getString("ItemValue").split("\\|");
                                            groupInfoModel = new HotelModuleConfigSimpleGroupInformationModel();
                                            String[] itemKeys = itemArray;
                                            int itemCount = itemArray.length;

                                            for(int k = 0; k < itemCount; ++k) {
                                                String item = itemKeys[k];
                                                String itemName = itemsMap.get(item);
                                                if (!StringUtil.emptyOrNull(itemName)) {
                                                    model = new HotelBasicItemSetting();
                                                    model.itemKey = item;
                                                    model.itemName = itemName;
                                                    groupInfoModel.groupItemsList.add(model);
                                                }
                                            }

                                            // A kind other than 0, 1 or 2 sets no groupType and
                                            // leaves the model's default, yet the subgroup is
                                            // still added.
                                            switch(groupType) {
                                                case 0:
                                                    groupInfoModel.groupType = HotelCommentUtils.ImageTagGroupType_Default;
                                                    break;
                                                case 1:
                                                    groupInfoModel.groupType = HotelCommentUtils.ImageTagGroupType_Hotel;
                                                    break;
                                                case 2:
                                                    groupInfoModel.groupType = HotelCommentUtils.ImageTagGroupType_Inn;
                                            }

                                            // Added even when no key resolved, so an empty
                                            // subgroup can appear in the result.
                                            infoList.add(groupInfoModel);
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            LogUtil.d("Exception", exception);
        }

        return infoList;
    }

    /**
     * The lookup always reads remark moduleConfigId, whatever moduleId is. A failed read is logged
     * and the initial value is returned.
     */
    private static String fetchModuleConfig(int moduleId) {
        HashMap<String, String> map = new HashMap();
        map.put(moduleIdKey, String.valueOf(moduleId));
        String moduleConfig = "";

        try {
            moduleConfig = HotelDBUtils.getRemarkSpecialOfferByID(moduleConfigId, true);
        } catch (Exception exception) {
            LogUtil.d("Exception", exception);
        }

        return moduleConfig;
    }

    /**
     * Not synchronized, so concurrent first calls may each parse and assign. The result is cached
     * even when empty, so a failed or empty configuration is not retried for the life of the
     * process.
     */
    public static List<HotelModuleConfigSimpleGroupInformationModel> getGroupInfoList() {
        if (groupInfoList == null) {
            groupInfoList = parseGroupInfoList(fetchModuleConfig(moduleType));
        }

        return groupInfoList;
    }
}
