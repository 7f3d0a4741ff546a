/*
 * Prepares the node lists for a hotel keyword filter screen and publishes them through three
 * LiveData holders. applyState must run before loadKeywordNodes: it copies the incoming
 * parameters, picks a filter root from the session, the argument or the default, and wraps that
 * root in a fresh HotelKeyWordRoot. loadKeywordNodes reads the root's children, either at once or
 * on the filter single-thread worker. buildNodeList puts a history group built from the
 * search-history database in front of those children. postNodes then sends groups of type "33" to
 * historyGroup, groups of type "30" to keywordGroup, and all other groups to nodes. Every public
 * method first asks ASMUtils for a handler under this class key and its own index; when one
 * exists, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelKeyWordViewModel extends ViewModel {
    /**
     * The three holders are filled only by postNodes. It uses postValue, so it may run on the
     * worker thread, and observers are guaranteed to get only the latest value.
     */
    private MutableLiveData<FilterGroup> historyGroup = new MutableLiveData<>();
    private MutableLiveData<FilterGroup> keywordGroup = new MutableLiveData<>();
    private MutableLiveData<List<FilterNode>> nodes = new MutableLiveData<>();

    /**
     * Starts as an empty parameter object; applyState overwrites its fields but keeps the same
     * instance.
     */
    HotelKeyWordParams state = new HotelKeyWordParams();

    public void applyState(HotelKeyWordParams state) {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 1)
                != null) {
            ASMUtils.getInterface(
                    "c90c91c8aa5183cd1531029419e55ea4", 1)
                    .accessFunc(1, new Object[] {state}, this);
            return;
        }
        if (this.state == null) {
            this.state = new HotelKeyWordParams();
        }
        // A null argument keeps the values already held. The keyword root is never copied; it is
        // rebuilt below from whichever filter root wins.
        if (state != null) {
            this.state.setAdvancedFilterRoot(state.getAdvancedFilterRoot());
            this.state.setCount(state.getCount());
            this.state.setCity(state.getCity());
            this.state.setDateModel(state.getDateModel());
            this.state.setLatitude(state.getLatitude());
            this.state.setLongitude(state.getLongitude());
            this.state.setEnabledFlag(state.getEnabledFlag());
        }
        // A "filterRoot" session attribute overrides the root just copied from the argument.
        if (Session.getSessionInstance().hasAttribute("filterRoot")) {
            HotelCommonAdvancedFilterRoot
                    hotelCommonAdvancedFilterRoot = (HotelCommonAdvancedFilterRoot)
                    Session.getSessionInstance().getAttribute("filterRoot");
            this.state.setAdvancedFilterRoot(hotelCommonAdvancedFilterRoot);
        }
        if (this.state.getAdvancedFilterRoot() == null) {
            this.state.setAdvancedFilterRoot(HotelCommonAdvancedFilterRoot.getDefaultFilterRoot());
        }
        // A new HotelKeyWordRoot is built on every call. The date model must be set by now,
        // because isInn is read without a null check.
        HotelKeyWordRoot hotelKeyWordRoot = new HotelKeyWordRoot(this.state.getAdvancedFilterRoot(), true);
        hotelKeyWordRoot.setIsInn(this.state.getDateModel().isInn);
        this.state.setKeyWordRoot(hotelKeyWordRoot);
    }

    public HotelKeyWordParams getState() {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 2)
                != null) {
            return (HotelKeyWordParams) ASMUtils.getInterface(
                    "c90c91c8aa5183cd1531029419e55ea4", 2)
                    .accessFunc(2, new Object[] {}, this);
        }
        return state;
    }

    public void loadKeywordNodes() {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 3)
                != null) {
            ASMUtils.getInterface(
                    "c90c91c8aa5183cd1531029419e55ea4", 3)
                    .accessFunc(3, new Object[] {}, this);
            return;
        }
        // Before applyState has run there is no keyword root, so nothing is loaded or posted.
        if (this.state.getKeyWordRoot() == null) {
            return;
        }
        // isInn is refreshed because the date model may have changed since applyState.
        this.state.getKeyWordRoot().setIsInn(this.state.getDateModel().isInn);
        // If the root is already open, its children are read and posted on the calling thread.
        // Otherwise open(null) runs on the filter worker thread.
        if (this.state.getKeyWordRoot().canOpen() && this.state.getKeyWordRoot() != null &&
                this.state.getKeyWordRoot().hasOpened()) {
            List<FilterNode> newNodes = this.state.getKeyWordRoot().getChildren(false);
            List<FilterNode> finalNodes = buildNodeList(newNodes);
            postNodes(finalNodes);
        } else {
            FilterUtils.getFilterSingleThreadWorker().execute(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface(
                            "24c2e59cf2f5649fe4287c4d2769e354", 1)
                            != null) {
                        ASMUtils.getInterface(
                                "24c2e59cf2f5649fe4287c4d2769e354", 1)
                                .accessFunc(1, new Object[] {}, this);
                        return;
                    }
                    // When open(null) returns false, nothing is posted and observers keep their
                    // previous values.
                    if (state.getKeyWordRoot() != null && state.getKeyWordRoot().open(null)) {
                        List<FilterNode> newNodes = state.getKeyWordRoot().getChildren(false);
                        List<FilterNode> finalNodes = buildNodeList(newNodes);
                        postNodes(finalNodes);
                    }
                }
            });
        }
    }

    public MutableLiveData<FilterGroup> getHistoryGroup() {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 4)
                != null) {
            return (MutableLiveData<FilterGroup>) ASMUtils
                    .getInterface("c90c91c8aa5183cd1531029419e55ea4", 4)
                    .accessFunc(4, new Object[] {}, this);
        }
        return historyGroup == null? null : historyGroup;
    }

    public MutableLiveData<FilterGroup> getKeywordGroup() {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 5)
                != null) {
            return (MutableLiveData<FilterGroup>) ASMUtils
                    .getInterface("c90c91c8aa5183cd1531029419e55ea4", 5)
                    .accessFunc(5, new Object[] {}, this);
        }
        return keywordGroup == null? null : keywordGroup;
    }

    public MutableLiveData<List<FilterNode>> getNodes() {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 6)
                != null) {
            return (MutableLiveData<List<FilterNode>>) ASMUtils
                    .getInterface("c90c91c8aa5183cd1531029419e55ea4", 6)
                    .accessFunc(6, new Object[] {}, this);
        }
        return nodes == null ? null : nodes;
    }

    public void postNodes(List<FilterNode> nodes) {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 7)
                != null) {
            ASMUtils.getInterface(
                    "c90c91c8aa5183cd1531029419e55ea4", 7)
                    .accessFunc(7, new Object[] {nodes}, this);
            return;
        }
        // A null list posts nothing. A non-null list always posts nodes, even when it ends up
        // empty.
        if (nodes == null) {
            return;
        }
        List<FilterNode> finalNodes = new ArrayList<>();
        for (FilterNode node : nodes) {
            if (node != null) {
                // Each non-null element is cast to FilterGroup and its data to
                // FilterViewModelData, and data.type must be non-null. An element that breaks this
                // makes the call throw.
                FilterGroup filterGroup = (FilterGroup) node;
                FilterViewModelData filterViewModelData = (FilterViewModelData) filterGroup
                        .getData();
                Arrays.toString(filterViewModelData.realData.data.type.getBytes());
                Arrays.toString("30".getBytes());
                // Example: for [history "33", group A "30", group B with another type],
                // historyGroup gets the history group, keywordGroup gets A, and nodes gets [B].
                if (filterViewModelData.realData.data.type.equals("33")) {
                    historyGroup.postValue(filterGroup);
                } else if (filterViewModelData.realData.data.type.equals("30")) {
                    keywordGroup.postValue(filterGroup);
                } else {
                    finalNodes.add(node);
                }
            }
        }
        this.nodes.postValue(finalNodes);
    }

    public List<FilterNode> buildNodeList(List<FilterNode> keywordNodes) {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 8)
                != null) {
            return (List<FilterNode>) ASMUtils
                    .getInterface("c90c91c8aa5183cd1531029419e55ea4", 8)
                    .accessFunc(8, new Object[] {keywordNodes}, this);
        }
        // The history group, when there is one, is always first, so postNodes sees it before the
        // keyword groups.
        List<FilterNode> nodesList = new ArrayList<>();
        // 添加历史记录
        FilterGroup historyGroup = buildHistoryGroup(state.getKeyWordRoot());
        if (historyGroup != null) {
            nodesList.add(historyGroup);
        }

        if (keywordNodes != null && !keywordNodes.isEmpty()) {
            for (FilterNode node : keywordNodes) {
                // Nodes that are not FilterGroup instances, and groups with no children, are
                // dropped.
                if (node instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) node;
                    List<FilterNode> child = filterGroup.getChildren(false);
                    if (child != null && child.size() > 0) {
                        // A null extra flag counts as off, so every non-empty group is kept.
                        if (!Boolean.TRUE.equals(state.getExtraFlag())) {
                            nodesList.add(filterGroup);
                        } else {
                            // 开启时跳过 id 为 "2" 的分组
                            String keyWordId = "2";
                            if (!keyWordId.equals(filterGroup.getFilterId())) {
                                nodesList.add(filterGroup);
                            }
                        }
                    }
                }
            }
        }
        return nodesList;
    }

    public FilterGroup buildHistoryGroup(FilterGroup root) {
        if (ASMUtils.getInterface(
                "c90c91c8aa5183cd1531029419e55ea4", 9)
                != null) {
            return (FilterGroup) ASMUtils
                    .getInterface("c90c91c8aa5183cd1531029419e55ea4", 9)
                    .accessFunc(9, new Object[] {root}, this);
        }
        // Reads up to state.getCount() history entries. The returned list must be non-null; an
        // empty list leaves group null, so null is returned.
        FilterGroup group = null;
        List<FilterSimpleDataModel> historyItems = HotelDBUtils
                .getSearchQueryHistoryOfHotel(
                        state.getCount());
        if (!historyItems.isEmpty()) {

            group = new FilterGroup();
            group.setParent(root);
            // The group is marked with type "33", which postNodes uses to route it to
            // historyGroup, and it is made single-choice with operation mode 1.
            FilterViewModelData realData = new FilterViewModelData();
            realData.realData = new HotelCommonFilterItem();
            realData.realData.data.type = "33";
            realData.realData.data.title = "\u5386\u53f2\u8bb0\u5f55";
            realData.realData.operation.mode = 1;

            group.setDisplayName("\u5386\u53f2\u8bb0\u5f55");
            group.setSingleChoice();
            group.setData(realData);

            int count = 0;
            for (FilterSimpleDataModel model : historyItems) {
                HotelCommonFilterItem historyItem = model.filterItem;
                // Entries without an item or title are skipped and do not count toward the cap.
                if (historyItem == null || StringUtil.emptyOrNull(historyItem.data.title)) {
                    continue;
                }

                // getCity() must be non-null here and in the region check below.
                boolean isOverseasCity = HotelUtils.isOverseasCity(state.getCity());
                // 国内：跳过无直搜类型且不属于当前城市的历史记录
                if (((!isOverseasCity && StringUtils.isEmpty(model.directSearchKeywordType)) || (!isOverseasCity
                        && StringUtils.isEmpty(model.directSearchKeywordType) && model.isDirectSearch))
                        && (model.cityId != 0 || model.districtId != 0 || model.provinceId != 0)
                        && (model.cityId != state.getCity().cityID ||
                            model.districtId != state.getCity().districtID ||
                            model.provinceId != state.getCity().provinceId)) {
                    continue;
                }

                // count rises only for added entries, so the group holds at most 8 children even
                // when getCount() is larger.
                FilterNode child = FilterUtils.justMakeFilterNode(historyItem);
                group.addNode(child);
                count++;
                // 最多显示8条
                if (count == 8) {
                    break;
                }
            }
            // If every entry was filtered out, null is returned so buildNodeList adds no empty
            // history group.
            if (count > 0) {
                return group;
            } else {
                return null;
            }
        }
        return group;
    }

}
