/*
 * Holds the room-list filter tree and applies its selections to rooms, requests and screens. The
 * constructor adds the common, adult/child, fast, invisible, self-defined, bed, breakfast and
 * payment groups; a separate virtual root reuses the bed, breakfast and payment groups. Rooms are
 * matched locally by isMatch or isNewMatch, and selections reach a HotelRoomListRequest through
 * bindFilterToRequest. Selections made elsewhere are carried in through
 * saveListFiltersToRoomFilter and addSelectNode, which put unknown nodes into the invisible group.
 * hotelType decides which adult/child group exists, and disableFilterIdSet records which character
 * codes show as disabled.
 */
package ctrip.android.hotel.viewmodel.filter.room;

import android.content.Intent;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.android.hotel.contract.model.FilterUnionSet;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;
import ctrip.android.hotel.viewmodel.filter.VirtualFilterRoot;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRootVersionB;
import ctrip.android.hotel.model.model.RoomSelfDefFilterInfoModel;
import ctrip.android.hotel.viewmodel.filter.room.group.BedTypeFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.group.BreakfastFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.group.HotelRoomSelfDefineFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.group.OverseasCheckinNumRoomFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.group.PaymentFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelOverseasCheckinNumFilterUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HotelRoomFilterRoot extends FilterRoot {
    public static final int HOTEL_TYPE_IDLE = -1;
    public static final int HOTEL_TYPE_INLAND = 1;
    public static final int HOTEL_TYPE_OVERSEAS = 2;
    /**
     * Static, so a single value is shared by every instance of this class.
     */
    public static int selectNights = 1;
    /**
     * Starts at HOTEL_TYPE_IDLE, so isOverseasHotel() is false while the constructor runs. The
     * adult/child group built there is therefore non-overseas until setHotelType picks a different
     * type.
     */
    private int hotelType = HOTEL_TYPE_IDLE;
    private HotelCity cityModel;
    private String checkInDate;
    private String checkOutDate;
    private boolean modifyOrder;
    private FilterNode lastSelectNode;
    private HotelAdultChildFilterRoot adultChildFilterGroup;
    private CommonRoomFilterGroup commonRoomFilterGroup;
    private RoomFastFilterGroup roomFastFilterGroup;
    private FilterGroup invisibleGroup;
    private HotelRoomSelfDefineFilterGroup selfDefineFilterGroup;
    private FilterRoot virtualFilterRoot;
    /**
     * Final and never replaced; setDisableFilterIdSet and clearDisableFilterIdSet only empty and
     * refill it.
     */
    private final Set<String> disableFilterIdSet = new HashSet<>();

    public boolean mNeedForAddAdultChildFilterB = false;

    /**
     * Order matters: initRoomFilterGroups must run after the other groups exist, and it builds the
     * virtual root last, once the bed, breakfast and payment groups have been added.
     */
    public HotelRoomFilterRoot() {
        super();
        initCommonRoomFilterGroup();
        updateAdultChildFilter();
        initRoomFastFilterGroup();
        initInvisibleGroup();
        initRoomFilterGroups();
    }

    private void initRoomFilterGroups() {
        // The self-defined group is kept in a field as well as added to the tree, so
        // openSelfDefineFilterList can fill it later from server data.
        selfDefineFilterGroup = new HotelRoomSelfDefineFilterGroup(this, "filter_top");
        addNode(selfDefineFilterGroup);
        addNode(new BedTypeFilterGroup(this));
        addNode(new BreakfastFilterGroup(this));
        addNode(new PaymentFilterGroup(this));
        initVirtualFilterRoot();
    }

    /**
     * 房型筛选页展示的虚拟根节点：床型、早餐、支付方式分组
     */
    private void initVirtualFilterRoot() {
        // The virtual root holds the same group objects as this tree rather than copies of them. A
        // selection made through it is therefore a selection in this root too.
        virtualFilterRoot = new VirtualFilterRoot();
        for (String type : new String[] {"bed", "breakfast", "payment"}) {
            virtualFilterRoot.addNode(getChild(type));
        }
    }

    public FilterRoot getVirtualFilterRoot() {
        return virtualFilterRoot;
    }

    /**
     * 用房型列表返回的可配置筛选项打开"filter_top"分组
     */
    public void openSelfDefineFilterList(List<RoomSelfDefFilterInfoModel> list) {
        selfDefineFilterGroup.openFilterGroup(list);
    }

    private void initCommonRoomFilterGroup() {
        commonRoomFilterGroup = new CommonRoomFilterGroup(this);
        addNode(commonRoomFilterGroup);
    }

    public RoomFastFilterGroup getRoomFastFilterGroup() {
        return this.roomFastFilterGroup;
    }

    /**
     * createAdultChildFilter does nothing while a group exists, so calling this repeatedly never
     * adds a second adult/child group.
     */
    private void updateAdultChildFilter() {
        createAdultChildFilter();
    }

    private void createAdultChildFilter() {
        if (adultChildFilterGroup != null) {
            return;
        }
        // The overseas flag is read only when the group is created; a later type change has no
        // effect unless the old group is removed first.
        this.adultChildFilterGroup = new HotelAdultChildFilterRootVersionB(isOverseasHotel());
        addNode(adultChildFilterGroup);
    }

    /**
     * Sets the flag, but a new group is created only if the old one has been removed; otherwise
     * the update call is a no-op.
     */
    public void forceAddAdultChildFilterChild(){
        mNeedForAddAdultChildFilterB = true;
        updateAdultChildFilter();
    }

    private void removeAdultChildFilter() {
        if (adultChildFilterGroup == null) {
            return;
        }
        this.remove(adultChildFilterGroup);
        this.adultChildFilterGroup = null;
    }

    private void initRoomFastFilterGroup() {
        roomFastFilterGroup = new RoomFastFilterGroup();
        addNode(roomFastFilterGroup);
    }

    private void initInvisibleGroup(){
        invisibleGroup = FilterUtils.createInvisibleGroup();
        addNode(invisibleGroup);
    }

    public void setHotelType(int hotelType) {
        // A change of type drops the old adult/child group and its selections, and the update
        // below rebuilds it for the new type. For example, going from -1 to 2 removes the group
        // and recreates it with overseas true. Setting the same type again keeps the existing
        // group untouched.
        if (hotelType != this.hotelType) {
            removeAdultChildFilter();
        }
        this.hotelType = hotelType;
        updateAdultChildFilter();
    }

    public int getHotelType() {
        return hotelType;
    }

    public void setLastSelectNode(FilterNode node) {
        lastSelectNode = node;
    }

    public FilterNode getLastSelectNode() {
        return lastSelectNode;
    }

    public void setCityModel(HotelCity cityModel) {
        this.cityModel = cityModel;
    }

    public HotelCity getCityModel() {
        return cityModel;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public boolean isInlanHotel() {
        return hotelType == HOTEL_TYPE_INLAND;
    }

    public boolean isOverseasHotel() {
        return hotelType == HOTEL_TYPE_OVERSEAS;
    }

    public void setIsModifyOrder(boolean modify) {
        this.modifyOrder = modify;
    }

    public boolean isModifyOrder() {
        return modifyOrder;
    }

    public CommonRoomFilterGroup getCommonRoomFilterGroup() {
        return commonRoomFilterGroup;
    }

    public HotelAdultChildFilterRoot getAdultChildFilterGroup() {
        return this.adultChildFilterGroup;
    }

    /**
     * Builds a bare node that carries only the character code and lets the group match it to its
     * own child. Nothing happens when groupId is missing or does not name a FilterGroup.
     */
    public void addSelectNode(String groupId, String characterCode) {
        FilterNode parent = getChild(groupId);
        if (parent instanceof FilterGroup) {
            FilterGroup group = (FilterGroup) parent;
            FilterNode addNode = new FilterNode();
            addNode.setCharacterCode(characterCode);
            group.addSelectNode(addNode);
        }
    }

    /**
     * Selects the node of the value in the group, by the character code RoomFilterUtils gives such
     * nodes ("<group type>|<value>").
     */
    public void addSelectNode(String groupId, int value) {
        addSelectNode(groupId, groupId + "|" + value);
    }

    /**
     * Only the common group and the adult/child group can trigger a new server request. Selections
     * in the other groups are not consulted here.
     */
    public boolean shouldResendRequestToService() {
        if (commonRoomFilterGroup != null && commonRoomFilterGroup.shouldResendRequestToService()) {
            return true;
        }
        if (adultChildFilterGroup != null && adultChildFilterGroup.hasFilterChanged()) {
            return true;
        }
        return false;
    }

    /**
     * 判断房型是否匹配客户端本地的筛选
     *
     * @param roomWrapper
     * @param isLowest    传给makeFilterPriceValue计算价格
     * @return true 匹配；false，不匹配
     */
    public boolean isMatch(HotelRoomInfoWrapper roomWrapper, boolean isLowest) {
        // Every selected leaf marked isLocalFilter must match, combined with AND; the first
        // mismatch returns false. Non-local nodes and nodes without FilterViewModelData are
        // skipped, and an empty selection matches every room.
        List<FilterNode> nodes = getSelectedLeafNodes();
        if (nodes != null && !nodes.isEmpty()) {
            for (FilterNode node : nodes) {
                if (node == null || !(node.getData() instanceof FilterViewModelData)) {
                    continue;
                }
                FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
                if (viewModelData.realData != null
                        && viewModelData.realData.operation != null
                        && viewModelData.realData.operation.isLocalFilter) {
                    if (FilterUtils.isPriceFilterNode(node)) {
                        if (!isPriceNodeMatch(roomWrapper, node, isLowest)) {
                            return false;
                        }
                    } else {//这里用characterCode匹配
                        if (!roomWrapper.matchFilter(node.getCharacterCode())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 房型列表（旧版房型数据）是否匹配：每个房型筛选分组都匹配时才匹配
     */
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        // Only direct children that are RoomBaseFilterGroup take part. Any other child, such as
        // the invisible group, never rejects a room.
        for (FilterNode child : children) {
            if (child instanceof RoomBaseFilterGroup && !((RoomBaseFilterGroup) child).isMatch(roomViewModel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Price nodes must all match first; the remaining local selections are then checked as union
     * sets from buildFilterUnionSets.
     */
    public boolean isNewMatch(HotelRoomInfoWrapper roomWrapper, boolean isLowest, List<FilterUnionSet> filterUnionSets){
        List<FilterNode> nodes = getSelectedLeafNodes();
        List<FilterUnionSet> newFilterUnionSets = buildFilterUnionSets(nodes,filterUnionSets);
        if(null == newFilterUnionSets){
            return true;
        }
        for(FilterNode node : nodes){
            if(FilterUtils.isPriceFilterNode(node)){
                if (!isPriceNodeMatch(roomWrapper, node, isLowest)) {
                    return false;
                }
            }
        }
        // IDs within one set are alternatives, combined with OR, and the sets themselves are
        // combined with AND. A room must carry at least one ID from every set. With sets
        // [[A,B],[C]] and room filters {B,C}, set 0 finds B and breaks, then the last set finds C
        // and returns true. Room {A} fails on [C] because C is absent at its last index. An empty
        // list of sets skips the loop and returns true.
        for(int i=0;i<newFilterUnionSets.size();i++){
            FilterUnionSet set = newFilterUnionSets.get(i);
            for(int j=0;j<set.filterIdList.size();j++){
                if(roomWrapper.getRoomFilters().contains(set.filterIdList.get(j))){
                    if(i == newFilterUnionSets.size()-1){
                        return true;
                    }
                    break;
                }else{
                    if(j==set.filterIdList.size()-1){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
    *builder 本地的筛选条件和服务端筛选条件的交集
    * */
    private List<FilterUnionSet> buildFilterUnionSets(List<FilterNode> nodes,List<FilterUnionSet> filterUnionSets){

        // Unlike isMatch, this does no instanceof or null checks. Every selected leaf must carry
        // FilterViewModelData whose realData and operation are non-null.
        List<String> selectFilterIds = new ArrayList<>();

        for(FilterNode node : nodes) {
            FilterViewModelData viewModelData = (FilterViewModelData)node.getData();
            if(viewModelData.realData.operation.isLocalFilter&&!FilterUtils.isPriceFilterNode(node)){
                selectFilterIds.add(node.getFilterId());
            }
        }

        List<FilterUnionSet> newFilterUnionSet = new ArrayList<>();
        List<String> unionFilterIds = new ArrayList<>();
        // With nothing selected, the result is empty and isNewMatch checks price alone.
        // filterUnionSets is only read when at least one ID is selected.
        if(selectFilterIds.size()>0){
            // Each server set is cut down to the selected IDs it contains, and sets left empty are
            // dropped. For example, server sets [[A,B],[C,D]] with selection {A,B,E} keep [A,B]
            // and drop [C,D].
            for(FilterUnionSet set : filterUnionSets){
                unionFilterIds.addAll(set.filterIdList);
                FilterUnionSet newSet = new FilterUnionSet();
                ArrayList<String> unionFilterId = new ArrayList<>();
                for(String filterId : selectFilterIds){
                    if(set.filterIdList.contains(filterId)){
                        unionFilterId.add(filterId);
                    }
                }

                if(unionFilterId.size()>0){
                    newSet.filterIdList = unionFilterId;
                    newFilterUnionSet.add(newSet);
                }
            }

            // Selected IDs that appear in no server set each become a set of their own, so each is
            // required. In the example above, E becomes [E], giving [[A,B],[E]].
            for(String filterId : selectFilterIds){
                if(!unionFilterIds.contains(filterId)){
                    FilterUnionSet newSet = new FilterUnionSet();
                    ArrayList<String> unionFilterId = new ArrayList<>();
                    unionFilterId.add(filterId);

                    if(unionFilterId.size()>0){
                        newSet.filterIdList = unionFilterId;
                        newFilterUnionSet.add(newSet);
                    }
                }
            }
        }
        return newFilterUnionSet;
    }

    /**
     * 对于价格区间的特殊处理
     *
     * @param roomWrapper
     * @param node
     * @param isLowest
     * @return
     */
    private boolean isPriceNodeMatch(HotelRoomInfoWrapper roomWrapper, FilterNode node, boolean isLowest) {
        if (roomWrapper == null
                || roomWrapper.getRoomInfo() == null
                || node == null
                || !(node.getData() instanceof FilterViewModelData)) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data.realData == null
                || data.realData.data == null) {
            return false;
        }
        // The value has the form begin|end, for example 100|300. Java's split drops trailing empty
        // strings, so a value like 100| yields one part and never matches, while |300 yields two
        // parts with an empty begin.
        String priceStr = data.realData.data.value;
        String[] priceItem = priceStr.split("\\|");
        if (priceItem == null || priceItem.length != 2) {
            return false;
        }
        // Both bounds are multiplied by 100 before being compared with this price. For example,
        // 100|300 accepts prices from 10000 to 30000 inclusive, and an empty begin counts as 0.
        long price = roomWrapper.makeFilterPriceValue(isLowest);
        long begin;
        if (StringUtil.emptyOrNull(priceItem[0])) {
            begin = 0;
        } else {
            begin = StringUtil.toLong(priceItem[0]) * 100;
        }
        // When FilterUtils treats the upper part as the max marker, only the lower bound is
        // checked.
        if (FilterUtils.isPriceValueIsMaxString(priceItem[1])) {
            return price >= begin;
        } else {
            long end = StringUtil.toLong(priceItem[1]) * 100;
            return price >= begin && price <= end;
        }
    }

    /**
     * 更新房间 快筛
     */
    public void updateRoomFastFilterGroup(HotelCommonFilterItem filterItem) {
        // A null item or null subItems leaves the fast group as it is. An empty list is still
        // passed on, unlike the normal group below, which also requires a non-empty list.
        if (filterItem == null || filterItem.subItems == null) {
            return;
        }
        if (roomFastFilterGroup != null) {
            roomFastFilterGroup.refreshOpen(filterItem);
        }
    }

    /**
     * 更新房间 筛选的数据及房间筛选已选项
     *
     * @param roomFilterItem
     */
    public void updateRoomNormalFilterGroup(HotelCommonFilterItem roomFilterItem) {
        if (roomFilterItem == null) {
            return;
        }
        if (roomFilterItem.subItems == null) {
            return;
        }
        if (roomFilterItem.subItems.isEmpty()) {
            return;
        }
        if (commonRoomFilterGroup == null) {
            return;
        }
        commonRoomFilterGroup.refreshOpen(roomFilterItem);
    }

    /**
     * 更新房间筛选已选项
     *
     * @param roomFilterItem
     */
    public void updateSelectNodes(HotelCommonFilterItem roomFilterItem) {
        if (roomFilterItem == null) {
            return;
        }
        if (roomFilterItem.subItems == null) {
            return;
        }
        if (roomFilterItem.subItems.isEmpty()) {
            return;
        }
        // Each sub-item goes through the overriding addSelectNode, so items not found in the tree
        // end up as invisible nodes instead of being dropped.
        for (HotelCommonFilterItem filterItem : roomFilterItem.subItems) {
            FilterNode node = FilterUtils.justMakeFilterNode(filterItem);
            if (node != null) {
                addSelectNode(node);
            }
        }
    }

    private void logFilterInfo() {
        // Logging failures are swallowed so that they cannot stop the filters from being bound to
        // the request.
        try {
            String filterInfo = HotelLogUtil.createFilterLogInfo(this);
            HotelActionLogUtil.logTrace("bindFilterToRequest",
                    StringUtil.emptyOrNull(filterInfo) ? "" : filterInfo);
        } catch (Exception e) {
        }
    }

    /**
     * （只针对HotelRoomListRequest）
     * 绑定房型过滤条件到HotelRoomListRequest中
     *
     * @param request
     */
    public void bindFilterToRequest(HotelRoomListRequest request) {
        if (request == null) {
            return;
        }
        // The log is taken before binding, so it records the tree state that is about to be
        // written into request.roomFilters.
        logFilterInfo();
        FilterUtils.bindFilterToRequest(request.roomFilters, this);
        //记录请求中的房间数量和入住人数
        HotelLogUtil.logRoomNumAndAdultChildInfoAboutRoomPriceList(request);
    }

    public boolean isSelectedExcludeAdultChildFilter() {
        return !getSelectedFilterNodeExcludeAdultChildFilter().isEmpty();
    }

    /**
     * 得到选中了所有的筛选条件（不包含成人、儿童的）
     *
     * @return
     */
    public List<FilterNode> getSelectedFilterNodeExcludeAdultChildFilter() {
        // Removes adult/child nodes and "0|max" price nodes from the selected leaves.
        // isSelectedExcludeAdultChildFilter reports whether anything else remains.
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        Iterator<FilterNode> iterator = selectedLeafNodes.iterator();
        while (iterator.hasNext()) {
            FilterNode filterNode = iterator.next();
            if (filterNode == null) {
                continue;
            }
            if (isAdultChildFilterNode(filterNode)) {
                iterator.remove();
            }
            /*
              0|max 无限大价格区间不计入
             */
            if (isMaxPriceNode(filterNode)) {
                iterator.remove();
                continue;
            }
        }
        return selectedLeafNodes;
    }

    /**
     * 是否是无限大价格区间
     *
     * @param node
     * @return
     */
    private boolean isMaxPriceNode(FilterNode node) {
        if (node == null) {
            return false;
        }
        String value = node.getCommonFilterDataFilterValue();
        // The comparison ignores case, so "0|MAX" counts as the unbounded range too.
        if ("0|max".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是成人儿童filter
     *
     * @param node
     * @return
     */
    private boolean isAdultChildFilterNode(FilterNode node) {
        if (node == null) {
            return false;
        }
        if (adultChildFilterGroup == null) {
            return false;
        }
        return adultChildFilterGroup.contain(node, false);
    }

    /**
     * 将传入的房型筛选项在当前筛选树中选中,并同步value和title
     *
     * @param nodes
     */
    public synchronized void saveListFiltersToRoomFilter(List<FilterNode> nodes) {
        // Synchronized on the same monitor as addSelectNode(FilterNode), so a save and a single
        // add cannot interleave. The existing selection is cleared first, so after the call only
        // the given room filters are selected.
        if (nodes == null) {
            return;
        }

        // 先清空已选中的筛选项
        forceSelect(false);

        // 用于工具类,clone value和title数据
        Cloner cloner = new Cloner();
        for (FilterNode node : nodes) {
            if (node == null || !(node.getData() instanceof FilterViewModelData)) {
                continue;
            }
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            // Only nodes whose operation is marked isRoomFilter are saved. realData and operation
            // must be non-null, because they are not checked here.
            if (!viewModelData.realData.operation.isRoomFilter) {
                continue;
            }
            // A list price range with code 68|Range is rebuilt as a 15|Range room node. The data
            // and display name are kept, and only the code and default display name change, so
            // findNode can locate the room tree's price node.
            if ("68|Range".equals(node.getCharacterCode())) {
                // 价格区间转换为房型筛选的价格区间节点
                HashMap<String, Object> map = new HashMap<>();
                map.put("nodeValue", FilterUtils.getFilterNodeValue(node));
                map.put("nodeDisplayName",StringUtil.emptyOrNull(node.getDisplayName()) ? "" : node.getDisplayName());
                map.put("nodeTitle", FilterUtils.getFilterNodeTitle(node));
                HotelActionLogUtil.logTrace("BudgetPriceFilterSaveToDetail", map);
                FilterNode newNode = new FilterNode();
                FilterUtils.setRangePriceNodeDisplayName(newNode, isOverseasHotel());
                newNode.setCharacterCode("15|Range");
                newNode.setData(node.getData());
                newNode.setDisplayName(node.getDisplayName());
                node = newNode;
            }
            // Nodes with no match in the tree go through addSelectNode, which stores them in the
            // invisible group.
            FilterNode treeNode = findNode(node, false);
            if (treeNode == null) {
                addSelectNode(node);
            } else {
                treeNode.requestSelect(true);
                if (!(treeNode.getData() instanceof FilterViewModelData)
                        || !(node.getData() instanceof FilterViewModelData)) {
                    // This node stays selected without copying value and title, and the remaining
                    // nodes in the list are still saved.
                    continue;
                }

                FilterViewModelData treeData = (FilterViewModelData) treeNode.getData();

                // Value and title are taken from the incoming node, so a matched tree node, such
                // as the price range, shows the range chosen in the list rather than its own
                // default.
                treeData.realData.data.value = (String) cloner.clone(viewModelData.realData.data.value);

                treeData.realData.data.title = (String) cloner.clone(viewModelData.realData.data.title);

                treeNode.setDisplayName(node.getDisplayName());
            }
        }
    }

    @Override
    public synchronized void addSelectNode(FilterNode newNode) {
        if(newNode == null){
            return;
        }
        // A node already in the tree is simply selected. Otherwise a cloned InvisibleFilterNode is
        // added and selected, and the group is then asked to drop its unselected invisible nodes.
        // Nothing is stored when the invisible group is null or the clone fails.
        FilterNode treeNode = findNode(newNode,false);
        if (treeNode != null) {
            treeNode.requestSelect(true);
            return;
        }else if(invisibleGroup==null){
            return;
        }
        InvisibleFilterNode invisibleFilter = FilterUtils.cloneInvisibleFilterNodeByGivenFilterNode(newNode);
        if(invisibleFilter == null){
            return;
        }

        invisibleGroup.addNode(invisibleFilter);
        invisibleFilter.requestSelect(true);
        invisibleGroup.removeUnselectedInvisibleNode();
    }


    /**
     * 带入海外入住人数（儿童年龄、成人数）的选择，入住人数分组不在时先加上
     */
    public void addOverseasCheckinNumNode(List<FilterSimpleDataModel> dataModelList) {
        // The presence of a child_age child shows that the overseas check-in group already exists;
        // this check keeps it from being added twice.
        if (getChild("child_age") == null) {
            addNode(new OverseasCheckinNumRoomFilterGroup(this));
        }
        HotelOverseasCheckinNumFilterUtil.restoreOverseasCheckinNumFilter(dataModelList, this);
    }

    /**
     * 将成人儿童筛选的信息进行传递
     *
     * @param intent
     */
    public void setAdultChildSelectedDataToIntent(Intent intent) {
        HotelAdultChildFilterRoot filterRoot = getAdultChildFilterGroup();
        // The extra is left unset when nothing is selected, or when there is no adult/child group
        // or no intent.
        if (filterRoot == null || filterRoot.getSelectedLeafNodes() == null || filterRoot.getSelectedLeafNodes().isEmpty()
                || intent == null) {
            return;
        }
        List<FilterNode> lastNodeList = filterRoot.getSelectedLeafNodes();
        ArrayList<Object> list = new ArrayList<>();
        for (FilterNode node : lastNodeList) {
            if (node == null || !(node.getData() instanceof FilterViewModelData)) {
                continue;
            }
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            if (viewModelData.realData == null) {
                continue;
            }
            // The raw data objects of the selected nodes are passed on, not the nodes themselves;
            // nodes with null realData are skipped.
            list.add(viewModelData.realData.data);
        }
        // The receiving screen must read this exact key to restore the adult/child choice.
        intent.putExtra("Adult_Child_Filter_Selected_Data_Key", list);

    }


    /**
     * 是否选中了必须大床
     *
     * @return
     */
    public boolean isSelectMustKingSizeBed() {
        if (commonRoomFilterGroup == null) {
            return false;
        }
        return commonRoomFilterGroup.isSelectMustKingSizeBed();
    }

    /**
     * 是否选中了必须双床
     *
     * @return
     */
    public boolean isSelectMustDoubleBed() {
        if (commonRoomFilterGroup == null) {
            return false;
        }
        return commonRoomFilterGroup.isSelectMustDoubleBed();
    }

    /**
     * 判断该节点Id是否被置灰
     *
     * @param nodeFilterId 筛选项characterCode
     * @return true-被置灰；否则false
     */
    public boolean isDisableNode(String nodeFilterId){
        // An empty set or an empty ID both answer false without a lookup.
        if(disableFilterIdSet.isEmpty() || StringUtil.emptyOrNull(nodeFilterId)){
            return false;
        }
        return disableFilterIdSet.contains(nodeFilterId);
    }

    /**
     * 设置房间筛选置灰的FilterId
     * @param ids 筛选项characterCode
     */
    public void setDisableFilterIdSet(ArrayList<String> ids){
        // Cleared first, so passing null leaves no ID disabled, the same result as
        // clearDisableFilterIdSet.
        disableFilterIdSet.clear();
        if(null == ids){
            return;
        }
        disableFilterIdSet.addAll(ids);
    }

    /**
     * 清除房间筛选置灰的FilterId
     */
    public void clearDisableFilterIdSet(){
        disableFilterIdSet.clear();
    }
}
