/*
 * Turns numeric image-category keys into display titles. HotelModuleConfigGetter reads the group
 * list from HotelModuleConfigCache on first use. It takes the first group whose groupType matches
 * "full", ignoring case, and caches that group's itemKey-to-itemName pairs in its own
 * SparseArrayCompat. retriveImageCategory triggers that load and then looks the key up, so config
 * changes after the first call are not seen by that getter instance.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.support.v4.util.SparseArrayCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.framework.storage.cache.HotelModuleConfigCache;
import ctrip.android.hotel.framework.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class HotelCommentUtil {

    // imageTagGroupType
    public static String ImageTagGroupType_Full = "full";
    public static String ImageTagGroupType_Default = "default";
    public static String ImageTagGroupType_Hotel = "hotel";
    public static String ImageTagGroupType_Inn = "inn";

    public static class HotelModuleConfigGetter {
        /**
         * Null until the first loadItemNames call; after that it is non-null and never rebuilt,
         * even if the loaded group had no items.
         */
        private SparseArrayCompat<String> itemNames = null;

        /**
         * 读取缓存中的配置信息
         *
         * 从缓存中读取全集图片分组，建立 itemKey 到 itemName 的映射
         */
        private void loadItemNames() {
            // When ASMUtils.getInterface returns an object for this key and index, the call is
            // handed to its accessFunc and the local body is skipped; retriveImageCategory does
            // the same with index 2.
            if (ASMUtils.getInterface("575e8fa4bde46711e6e6f9718293161b", 1) != null) {
                ASMUtils.getInterface("575e8fa4bde46711e6e6f9718293161b", 1).accessFunc(1, new Object[0],
                        this);
                return;
            }
            if (itemNames == null) {
                itemNames = new SparseArrayCompat<>();

                //存储相关数据 key:itemKey value:itemName
                List<HotelModuleConfigSimpleGroupInformationModel> fullList = HotelModuleConfigCache.getGroupInfoList();
                for (HotelModuleConfigSimpleGroupInformationModel model : fullList) {

                    //只读取第一个全集图片配置，将配置的信息存入itemNames
                    if (model.groupType.equalsIgnoreCase(ImageTagGroupType_Full)) {
                        for (HotelBasicItemSetting setting : model.groupItemsList) {
                            if (!StringUtil.emptyOrNull(setting.itemKey)) {
                                // Keys are parsed to int; if two items parse to the same int, the
                                // later put replaces the earlier name.
                                itemNames.put(StringUtil.toInt(setting.itemKey, 0), setting.itemName);
                            }
                        }

                        // Only the first matching group is read; any later "full" group is
                        // ignored.
                        break;
                    }
                }
            }
        }

        /**
         * 参见loadItemNames获取itemNames，itemNames 为 itemKey 与 itemName 的对应关系
         * 根据itemKey取对应的标题
         *
         * @param itemKey
         * @return 标题，没有对应数据时返回空字符串
         */
        public String retriveImageCategory(int itemKey) {
            if (ASMUtils.getInterface("575e8fa4bde46711e6e6f9718293161b", 2) != null) {
                return (String) ASMUtils.getInterface("575e8fa4bde46711e6e6f9718293161b", 2).accessFunc(2,
                        new Object[]{new Integer(itemKey)}, this);
            }
            String category;

            loadItemNames();

            category = itemNames.get(itemKey);
            // Example: with one item whose itemKey is "3", key 3 returns that item's name, while
            // key 7 finds nothing and yields an empty string, so callers never get null.
            if (category == null) {
                //如果没有读取到itemKey的数据，则返回空
                category = "";
            }

            return category;
        }
    }
}
