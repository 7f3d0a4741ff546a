/*
 * Holds the one keyword chosen for hotel search and turns it into query-setting entries on the
 * list request. addSelectNode either reuses a matching child or appends the node, and then selects
 * it. requestSelect, forceSelect, resetFilterGroup and discardHistory each prune the children that
 * are not selected, so the group holds little beyond the current pick. mCurrentPositionEntityModel
 * is supplied through setCurrentPositionEntityModel and swapped for an empty model on a real
 * selection, on reset and on deselect; isSelectDirectSearchPOIKeyword reads it.
 * bindFilterToRequest first tries the coordinate route through getLocationCoordinate, and
 * otherwise maps the selected node's dataType to an item type.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import android.text.TextUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.CurrentPosotionEntityModel;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 关键字查询：
 * 已选时，产生关键字信息（类型和关键字），和经纬度。
 */
public class KeywordFilterGroup extends HotelAdvancedFilterGroup {

    /**
     * Static and shared by every instance: the keywordType values from the cached position model
     * that make isSelectDirectSearchPOIKeyword return true.
     */
    private static Set<Integer> sDirectSearchPOIKeywordTypes = new HashSet<>();
    static {
        sDirectSearchPOIKeywordTypes.add(1);
        sDirectSearchPOIKeywordTypes.add(5);
        sDirectSearchPOIKeywordTypes.add(7);
        sDirectSearchPOIKeywordTypes.add(8);
        sDirectSearchPOIKeywordTypes.add(9);
    }

    /**
     * Starts as a fresh model so isSelectDirectSearchPOIKeyword can read keywordType before any
     * position has been supplied.
     */
    private CurrentPosotionEntityModel mCurrentPositionEntityModel = new CurrentPosotionEntityModel();

    public KeywordFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("关键字联想");
        setSingleChoice();
        mType = "keyword";
        // The group needs no data loading, because performOpen below only returns true; children
        // arrive through addSelectNode instead.
        opened = true;

        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        //打开不用作任何操作
        return true;
    }

    @Override
    public void addSelectNode(FilterNode node) {
        //已存在则选中已有节点，否则先添加
        FilterNode realNode = findNode(node, false);
        if (realNode != null) {
            node = realNode;
        } else {
            addNode(node);
        }
        node.requestSelect(true);
    }

    @Override
    public synchronized void requestSelect(FilterNode filterNode, boolean isShowLog) {
        //不限节点不处理
        if (!(filterNode instanceof UnlimitedFilterNode)) {
            refreshSelectState(filterNode, isShowLog);
            // Pruning runs after refreshSelectState, so it drops exactly the children that the
            // refresh left unselected. The position is then replaced so that a position set for an
            // earlier pick is not reused.
            removeUnselectedNode();
            mCurrentPositionEntityModel = new CurrentPosotionEntityModel();
        }
    }

    @Override
    public synchronized boolean forceSelect(boolean shouldSelect) {
        // The base state change runs first, so pruning sees the final selection. The cached
        // position is cleared only when deselecting.
        boolean newState = super.forceSelect(shouldSelect);
        //删除其他未选节点
        removeUnselectedNode();
        if (!shouldSelect) {
            mCurrentPositionEntityModel = new CurrentPosotionEntityModel();
        }
        return newState;
    }

    @Override
    public synchronized void resetFilterGroup() {
        super.resetFilterGroup();
        // Pruning runs after the base reset, so it acts on the selection state the reset leaves
        // behind.
        removeUnselectedNode();
        mCurrentPositionEntityModel = new CurrentPosotionEntityModel();
    }

    /**
     * 删除所有未选的节点
     */
    private void removeUnselectedNode() {
        // Walks backwards so that removing by index does not shift the entries still to be
        // visited. For example, with three children, removing index 1 leaves index 0 where it was.
        // Detached nodes also get their parent cleared.
        for (int index = mChildren.size() -1; index >= 0; index--) {
            FilterNode node = mChildren.get(index);
            if (!node.isSelected()) {
                node.setParent(null);
                mChildren.remove(index);
            }
        }
    }

    @Override
    public void discardHistory() {
        super.discardHistory();
        // Children that are unselected once history is discarded are removed as well.
        removeUnselectedNode();
    }

    /**
     * 缓存当前位置信息
     */
    public void setCurrentPositionEntityModel(CurrentPosotionEntityModel model) {
        mCurrentPositionEntityModel = model;
    }

    /**
     * 选中的节点是否为位置类关键字
     */
    public boolean isLocationNodeSelected() {
        FilterSimpleDataModel selectModel = HotelAdvancedFilterUtils.getSelectLeafNodeDataModel(this);
        if (selectModel != null) {
            String type = selectModel.dataType;
            // Counts as a location keyword when its type carries coordinates, or when it is type
            // "3", "4" or "6". For example, "4" returns true even though it has no coordinates.
            return isContainCoordinate(selectModel) || "3".equals(type) || "4".equals(type)
                    || "6".equals(type);
        } else {
            return false;
        }
    }

    private boolean isContainCoordinate(FilterSimpleDataModel selectModel) {
        String type = selectModel.dataType;
        // Only these six dataType codes are treated as carrying a coordinate. Other types make
        // getLocationCoordinate return null.
        return "-2".equals(type) || "1".equals(type) || "5".equals(type) || "7".equals(type) || "8".equals(type)
                || "-15".equals(type) ;
    }

    /**
     * 选中的关键字带坐标时返回其坐标
     * @param isCheckHistory 获取历史列表中的坐标还是显示的
     */
    @Override
    public String[] getLocationCoordinate(boolean isCheckHistory) {
        List<FilterSimpleDataModel> selectLeafNodeList;
        // true reads the saved history selection, and false reads the live selection.
        if (isCheckHistory) {
            selectLeafNodeList = HotelAdvancedFilterUtils.fetchDataModelList(mHistorySelectList);
        } else {
            selectLeafNodeList = HotelAdvancedFilterUtils.getSelectLeafNodeDataModelList(this);
        }
        if (!selectLeafNodeList.isEmpty()) {
            // Only the first selected leaf is examined. An empty list, or a first leaf without a
            // coordinate type, yields null.
            FilterSimpleDataModel selectModel = selectLeafNodeList.get(0);
            if (isContainCoordinate(selectModel)) {
                return HotelAdvancedFilterUtils.getLocationCoordinate(selectModel);
            }
        }
        return null;
    }

    /**
     * 判读是否是直接搜索的关键字
     */
    public boolean isSelectDirectSearchKeyword() {
        FilterSimpleDataModel selectModel = HotelAdvancedFilterUtils.getSelectLeafNodeDataModel(this);
        // true only when a leaf is selected and its dataType is "-1". Reused by
        // isSelectDirectSearchPOIKeyword.
        return selectModel != null && "-1".equals(selectModel.dataType);
    }

    /**
     * 当前选中的关键字属于直接POI搜索的查询词
     */
    public boolean isSelectDirectSearchPOIKeyword() {
        int keywordType = mCurrentPositionEntityModel.keywordType;
        // Both conditions must hold. For example, a "-1" keyword with cached keywordType 5 gives
        // true, while keywordType 3 gives false.
        return isSelectDirectSearchKeyword() && sDirectSearchPOIKeywordTypes.contains(keywordType);
    }

    @Override
    public void bindFilterToRequest(HotelListSearchV2Request request) {
        FilterSimpleDataModel selectModel = HotelAdvancedFilterUtils.getSelectLeafNodeDataModel(this);
        // With no selected leaf, nothing is added to the request.
        if (selectModel == null) {
            return;
        }

        // The coordinate route takes precedence: whenever coordinates come back, the type mapping
        // in the else branch is skipped, even if itemValue turns out empty.
        String[] locationCoordinate = getLocationCoordinate();
        if (locationCoordinate != null) {
            // Index 0 is longitude and index 1 is latitude.
            String lng = locationCoordinate[0];
            String lat = locationCoordinate[1];
            // Non-empty only for types 7, 8, 1 and 5, so coordinate keywords of type -2 or -15 are
            // sent without the type suffix.
            String keywordTypeId = getAssociateKeywordInfo(selectModel);

            // The radius comes from the selected value of the sibling "distance" group. It falls
            // back to "50" when nothing is selected there or the value is empty.
            FilterSimpleDataModel distanceModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(mRoot, "distance");
            String distanceValue = "50";
            if (distanceModel != null && !TextUtils.isEmpty(distanceModel.dataValue)) {
                distanceValue = distanceModel.dataValue;
            }

            String itemValue = "";
            // Example: lng "121.4", lat "31.2", distance "50", and type "1" with keywordId "k" and
            // keywordPrimaryKey "p" give "121.4|31.2|50|1|k|p". If the coordinates count as empty,
            // itemValue stays "" and nothing is sent.
            if (!HotelAdvancedFilterUtils.checkLongitudeLatitudeEmpty(lng, lat)) {
                if (!TextUtils.isEmpty(keywordTypeId)) {
                    itemValue = lng + "|" + lat + "|" + distanceValue + "|" + keywordTypeId;
                } else {
                    itemValue = lng + "|" + lat + "|" + distanceValue;
                }
            }

            if (!TextUtils.isEmpty(itemValue)) {
                addKeywordQuerySettingList(request, 9, itemValue);
            }
        } else {
            // Without coordinates the dataType picks the item type: "2"→3 or 10, "4"→4, "3"→5,
            // "6"→6, "1"→7 (sending dataID), "-1"→8 (sending dataName), "-20"→16. Any other type
            // adds nothing.
            String selectModelType = selectModel.dataType;

            //品牌
            if ("2".equals(selectModelType)) {
                String normalbrandIds = selectModel.normalBrandIDs;
                String groupbrandIds = selectModel.groupBrandIDs;
                if (TextUtils.isEmpty(normalbrandIds) && TextUtils.isEmpty(groupbrandIds)) {
                    // This path is used when neither ID list is filled. Item type 3 is used if
                    // dataValue parses below zero or groupBrandType is 0, otherwise 10. For
                    // example, dataValue "-5" gives 3, and dataValue "12" with groupBrandType 1
                    // gives 10.
                    int keywordType = StringUtil.toInt(selectModel.dataValue) < 0 || selectModel.groupBrandType == 0 ? 3 : 10;
                    addKeywordQuerySettingList(request, keywordType, selectModel);
                } else {
                    //分别添加 normalBrand 和 groupBrand
                    if (!TextUtils.isEmpty(normalbrandIds)) {
                        addKeywordQuerySettingList(request, 3, normalbrandIds);
                    }
                    if (!TextUtils.isEmpty(groupbrandIds)) {
                        addKeywordQuerySettingList(request, 10, groupbrandIds);
                    }
                }
            }
            else if ("4".equals(selectModelType)) {
                addKeywordQuerySettingList(request, 4, selectModel);
            }
            else if ("3".equals(selectModelType)) {
                addKeywordQuerySettingList(request, 5, selectModel);
            }
            // 地铁线
            else if ("6".equals(selectModelType)) {
                addKeywordQuerySettingList(request, 6, selectModel);
            }
            else if ("1".equals(selectModel.dataType)) {
                addKeywordQuerySettingList(request, 7, String.valueOf(selectModel.dataID));
            } else if ("-1".equals(selectModel.dataType)) {
                addKeywordQuerySettingList(request, 8, selectModel.dataName);
            } else if ("-20".equals(selectModelType)) {
                addKeywordQuerySettingList(request, 16, selectModel);
            }
        }
    }

    private static String getAssociateKeywordInfo(FilterSimpleDataModel selectModel) {
        // Builds "dataType|keywordId|keywordPrimaryKey" for types 7, 8, 1 and 5, and "" otherwise
        // (including when selectModel is null).
        return selectModel != null && ("7".equals(selectModel.dataType) || "8".equals(selectModel.dataType)
                || "1".equals(selectModel.dataType) || "5".equals(selectModel.dataType))
            ? selectModel.dataType + "|" + selectModel.keywordId + "|" + selectModel.keywordPrimaryKey
            : "";
    }

    private static void addKeywordQuerySettingList(HotelListSearchV2Request originModel, int itemType, FilterSimpleDataModel dataModel) {
        // Sends the model's dataValue as the item value.
        addKeywordQuerySettingList(originModel, itemType, dataModel.dataValue);
    }

    private static void addKeywordQuerySettingList(HotelListSearchV2Request originModel, int itemType, String value) {
        // Appends to the request's existing list, keeping entries added by other groups. Every
        // entry from this class gets queryType 1.
        ArrayList<HotelQuerySettingModel> modelList = originModel.hotelQuerySettingList;
        HotelQuerySettingModel model = new HotelQuerySettingModel();
        model.itemType = itemType;
        model.itemValue = value;
        model.queryType = 1;
        modelList.add(model);
    }
}
