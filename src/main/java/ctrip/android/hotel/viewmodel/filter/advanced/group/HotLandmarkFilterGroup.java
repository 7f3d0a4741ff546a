/*
 * Builds a two-level landmark filter whose shape depends on mHotelType. For type 1 it fetches a
 * list of tabs, adds one single-choice subgroup per tab, and gives each subgroup a performer that
 * fetches that tab's landmarks only when it is opened. For type 2 the group itself acts as the
 * only tab and is filled at once. Fetched landmarks become leaf nodes whose value is a coordinate
 * pair, and getLocationCoordinate reads that pair back from the first selected leaf.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelHotLandmarkResponse;
import ctrip.android.hotel.model.model.EventLandMarkModel;
import ctrip.android.hotel.model.model.HotelEventCategoryModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenPerformer;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门地标分组
 */
public class HotLandmarkFilterGroup extends HotelAdvancedFilterGroup {
    /**
     * This performer is shared by all tab subgroups and by this group. It reads the tab id from
     * the group's data, so setData must be called before it runs. A null response returns false
     * and adds no landmark nodes.
     */
    private FilterGroupOpenPerformer mFilterGroupOnOpenListener = new FilterGroupOpenPerformer() {
        @Override
        public boolean performOpen(final FilterGroup group) {
            FilterSimpleDataModel model = ((FilterSimpleDataModel) group.getData());
            HotelHotLandmarkResponse response = HotelAdvancedFilterDataSource.getInstance()
                    .fetchHotLandmarkItems(mCityModel, model.dataID);
            if (response == null) return false;
            parseHotLandmarkResponse(group, response);
            return true;
        }
    };

    public HotLandmarkFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        // Only the display name depends on mHotelType here. Any value other than 1 or 2 sets no
        // name in this constructor.
        if (mHotelType==1) {
            setDisplayName("热门地标");
        } else if (mHotelType==2) {
            setDisplayName("景点");
        }
        this.setSingleChoice();
        mType = "hot_landmark";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        return readDataFromService();
    }

    @Override
    protected boolean readDataFromService() {
        // For type 1, a null tab list returns false. Each tab becomes a subgroup with its own
        // unlimited node and the lazy performer, so no landmarks are fetched until that tab is
        // opened.
        if (mHotelType==1) {
            HotelEventCategoryModel categoryModel = HotelAdvancedFilterDataSource.getInstance().fetchHotLandmarkTabs(mCityModel);
            if (categoryModel==null) return false;
            List<FilterSimpleDataModel> list = HotelSeniorFilterUtil.transEventModelToSimpleModel(categoryModel.eventList,2,mCityModel.cityID);

            FilterGroup group;
            for(FilterSimpleDataModel model : list) {
                group = HotelAdvancedFilterUtils.makeAndAddGroup(this, model);
                group.setSingleChoice();
                HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(group, "不限");
                group.setFilterGroupOpenPerformer(mFilterGroupOnOpenListener);
            }
            // This is called only after all subgroups exist, so each kept selection can find the
            // subgroup of its tab.
            dispatchUnknownNodeToChildren();
        } else if (mHotelType==2) {
            FilterSimpleDataModel model = new FilterSimpleDataModel();
            model.dataName = "景点";
            model.dataID = "lyjd";
            setData(model);
            // For type 2 the group carries the tab data itself and is filled directly by the
            // performer, so the result is that fetch's outcome.
            return mFilterGroupOnOpenListener.performOpen(this);
        }

        // Any other mHotelType adds nothing beyond the unlimited node and still returns true.
        return true;
    }

    @Override
    protected void dispatchUnknownNodeToChildren() {
        if (mHotelType==1) {
            FilterSimpleDataModel dataModel;
            //丢失节点，重新放入
            List<FilterNode> selected = getSelectedLeafNodes();
            //选择项重新放入Group中
            FilterGroup fg;
            resetFilterGroup();
            boolean added;
            removeUnselectedInvisibleNode();
            // Each saved leaf goes into the first child subgroup whose dataID equals the leaf's
            // hotLandmarkId. If no subgroup matches, for example when its tab is absent from the
            // current tab list, the leaf is added to this group directly.
            for (FilterNode lostNode : selected) {
                dataModel = (FilterSimpleDataModel) lostNode.getData();
                String hotId = dataModel.hotLandmarkId;
                added = false;
                for (FilterNode node : mChildren) {
                    if (node instanceof FilterGroup //必须是filterGroup
                            && hotId.equals(((FilterSimpleDataModel) node.getData()).dataID)) {//group的dataId与热门Id
                        fg = (FilterGroup) node;
                        fg.addSelectNode(lostNode);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    addSelectNode(lostNode);
                }
            }
        } else {
            super.dispatchUnknownNodeToChildren();
        }
    }

    final void parseHotLandmarkResponse(FilterGroup group,HotelHotLandmarkResponse response) {
        // Locking on the group and checking for existing children means a group that already has
        // children is left as it is, so repeated or concurrent opens do not add the landmarks
        // twice.
        synchronized (group) {
            if (group.getChildren(false).isEmpty()) {
                FilterSimpleDataModel model = (FilterSimpleDataModel) group.getData();
                String hotId = model.dataID;
                String hotName = model.dataName;

                List<FilterSimpleDataModel> simpleList = new ArrayList<>();
                if (response.landMarksList!=null && response.landMarksList.size()>0) {
                    for(EventLandMarkModel landMark : response.landMarksList) {
                        // Landmarks without coordinates are skipped. For each landmark, the break
                        // keeps only the first coordinate of the required type: GG when mHotelType
                        // is 2, otherwise GD. So each landmark adds at most one node.
                        if (landMark.coordinateItemList==null || landMark.coordinateItemList.size()==0) continue;
                        for(BasicCoordinateModel coordinate :landMark.coordinateItemList) {
                            if (coordinate==null) continue;
                            boolean isMatchType = coordinate.coordinateEType.getValue() == (mHotelType==2 ?
                                    BasicCoordinateTypeEnum.GG.getValue() : BasicCoordinateTypeEnum.GD.getValue());
                            if (isMatchType) {
                                FilterSimpleDataModel dataModel = new FilterSimpleDataModel();
                                dataModel.dataName = landMark.landMarkName;
                                // The value is "latitude|longitude", so 31.2 and 121.5 give
                                // "31.2|121.5", and it doubles as dataID. hotLandmarkId links the
                                // node back to its tab, which dispatchUnknownNodeToChildren relies
                                // on.
                                dataModel.dataValue = coordinate.latitude+"|"+coordinate.longitude;
                                dataModel.dataType = "-15";
                                dataModel.dataID = dataModel.dataValue;
                                dataModel.cityId = mCityModel.cityID;
                                dataModel.districtId = mCityModel.districtID;
                                dataModel.hotLandmarkId = hotId;
                                dataModel.hotLandmarkName = hotName;
                                dataModel.setCompareField();
                                simpleList.add(dataModel);
                                break;
                            }
                        }
                    }
                }
                // The nodes are added only after the whole response has been scanned, still inside
                // the lock.
                for(FilterSimpleDataModel dataModel: simpleList) {
                    HotelAdvancedFilterUtils.makeAndAddNode(group, dataModel);
                }
            }
        }
    }

    @Override
    public String[] getLocationCoordinate(boolean fromHistory) {
        // Only the first selected model, or the first history model, is used. When there is none,
        // the result is null.
        List<FilterSimpleDataModel> dataModelList = fromHistory ?
                HotelAdvancedFilterUtils.fetchDataModelList(mHistorySelectList) :
                HotelAdvancedFilterUtils.getSelectLeafNodeDataModelList(this);
        return dataModelList.isEmpty() ? null : HotelAdvancedFilterUtils.getLocationCoordinate(dataModelList.get(0));
    }
}
