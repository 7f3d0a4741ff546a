package ctrip.android.hotel.common;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterUtils {
    private static Executor executor=null;
    private static boolean hasScenario(FilterNode filterNode,String scenario) {
        // When the dispatcher returns a handler for index 37, the call goes to it with the
        // arguments packed in order and the body below never runs. Every method in this class
        // starts the same way, each with its own index.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",37)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",37).accessFunc(37,new Object[]{filterNode, scenario},null);}
        if (filterNode != null && filterNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
            if (viewModelData.realData != null && viewModelData.realData.extra != null &&
                    viewModelData.realData.extra.scenarios != null && viewModelData.realData.extra.scenarios.contains(scenario)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the overseas adult/child selection from the JSON written by
     * saveOverseasAdultChildFilter and returns the same root instance.
     */
    public static HotelCommonAdvancedFilterRoot restoreOverseasAdultChildFilter(String adultChildFilterJson,HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",38)!=null) {return (HotelCommonAdvancedFilterRoot)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",38).accessFunc(38,new Object[]{adultChildFilterJson, root},null);}
        
        try {
            List<HotelCommonFilterItem> data = (List<HotelCommonFilterItem>) JSON.parseArray(adultChildFilterJson,HotelCommonFilterItem.class);
            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
            List<FilterNode> guestSets = adultChildFilterRoot!=null?adultChildFilterRoot.getChildren(false):null;
            // The adult/child group is expected at child index 3 of the "filter_child_age" root.
            // With fewer than four children, no adult value is copied, but each parsed item is
            // still added as a selected node.
            FilterGroup adultAndChildGroup = (guestSets != null && guestSets.size() > 3) ? (FilterGroup) guestSets.get(3) : null;
            for(HotelCommonFilterItem realData : data) {
                FilterNode node = justMakeFilterNode(realData);
                if(adultAndChildGroup !=null) {
                    List<FilterNode> adultAndChildGroupSets = adultAndChildGroup.getChildren(false);
                    if(adultAndChildGroupSets !=null && adultAndChildGroupSets.size() > 0) {
                        FilterNode filterNode = adultAndChildGroupSets.get(0);
                        //如果是海外的成人数量Node
                        if ("29|1".equalsIgnoreCase(realData.data.filterID)) {
                            final FilterViewModelData data1 = (FilterViewModelData) filterNode.getData();
                            if (data1 != null) {
                                data1.realData.data.value = realData.data.value;
                            }
                        }
                    }
                }
                if(adultChildFilterRoot !=null) adultChildFilterRoot.addSelectNode(node);
            }
            return root;
        } catch (Exception e) {
           // Any parse, cast or null failure returns null rather than the partly restored root, so
           // callers must handle null.
           return null;
        }
    }

    public static String saveOverseasAdultChildFilter(HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",39)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",39).accessFunc(39,new Object[]{root},null);}
        if(root != null) {
            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
            // Null means there is no "filter_child_age" root. This is distinct from the JSON
            // produced when that root exists.
            return adultChildFilterRoot==null ? null : JSON.toJSONString(FilterUtils.getSelectedDatas(adultChildFilterRoot));
        }
        return null;
    }

    /**
     * 构造国内成人儿童记录Json文档串
     */
    public static String buildAdultChildRecordJson(HotelCommonAdvancedFilterRoot advancedFilterRoot){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",40)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",40).accessFunc(40,new Object[]{advancedFilterRoot},null);}
        StringBuilder stringBuilder = new StringBuilder("");
        // Returns an empty string, never null. If building the JSON throws, nothing has been
        // appended yet, so the result is also "".
        if(advancedFilterRoot == null ||advancedFilterRoot.getAdultChildFilterRoot()==null) return stringBuilder.toString();
        try{
            JSONObject jsonObject = new JSONObject();
            HotelAdultChildFilterRoot root = advancedFilterRoot.getAdultChildFilterRoot();
            jsonObject.put("AdultNumJsonKey",root.adultSelectCount());
            JSONArray childAgeArray = new JSONArray();
            for(int age:root.getChildAgeList())
            {
                // Invalid ages are dropped here, and parseChildAgeList drops them again on
                // restore. Example: 2 adults with child ages 3 and 8 gives
                // {"AdultNumJsonKey":2,"ChildAgeListJsonKey":[3,8]}, though key order may vary.
                if(RoomNumAndGuestsNumEditModel.isAgeInvalid(age))
                    continue;
                childAgeArray.put(age);
            }
            // The age key is left out when no valid age remains. On restore, getJSONArray then
            // throws and parseChildAgeList returns an empty list.
            if(childAgeArray.length()>0){
                jsonObject.put("ChildAgeListJsonKey",childAgeArray);
            }
            stringBuilder.append(jsonObject.toString());
        }catch (Exception e){

        }
        return stringBuilder.toString();
    }

    /**
     * 从缓存的成人儿童记录恢复到 advancedFilterRoot成人儿童Node上
     */
    public static void restoreAdultChildDataFromRecord(String json,HotelCommonAdvancedFilterRoot advancedFilterRoot,boolean isOberseas){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",41)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",41).accessFunc(41,new Object[]{json, advancedFilterRoot, new Byte(isOberseas ? (byte) 1 : (byte) 0)},null);return;}
        // The json argument only gates the restore. The values themselves are read from
        // HotelInqireDBMemoryCache below.
        if(StringUtil.emptyOrNull(json) || advancedFilterRoot == null || advancedFilterRoot.getAdultChildFilterRoot() == null) return;

        int adultCount = 1;
        ArrayList<Integer> ageList = new ArrayList<>();
        try{
                JSONObject jsonObject = null;
                if(isOberseas) {
                     jsonObject = HotelInqireDBMemoryCache.getInstance().getAdultChildJsonInn();
                }
                else  {
                    // getHotelType() == 2 selects which domestic cached record is read.
                    jsonObject = HotelInqireDBMemoryCache.getInstance().getAdultChildJson(advancedFilterRoot.getHotelType() == 2);
                }
                // A missing adult count defaults to 1.
                adultCount = jsonObject.optInt("AdultNumJsonKey", 1);
                ageList.addAll(parseChildAgeList(jsonObject));
        }catch(Exception e){
            // If the cache returned null or reading failed, fall back to 1 adult and no children.
            ageList.clear();
            adultCount = 1;
        }finally {
            // Runs on success and failure alike, so the node is always overwritten and a failed
            // read resets it rather than keeping the old selection.
            HotelAdultChildFilterRoot root = advancedFilterRoot.getAdultChildFilterRoot();
            root.setAdultFilterNodeValue(adultCount);
            root.updateChildAge(ageList);
        }
    }

    /**
     * Returns an empty list, never null: for a null object, a missing key, or a value that is not
     * an array.
     */
    private static ArrayList<Integer> parseChildAgeList(JSONObject jsonObject){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",42)!=null) {return (ArrayList<Integer>)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",42).accessFunc(42,new Object[]{jsonObject},null);}
        ArrayList<Integer> childAgeList = new ArrayList<>();
        if(jsonObject ==null) return childAgeList;
        try{
            JSONArray jsonArray = jsonObject.getJSONArray("ChildAgeListJsonKey");
            if(jsonArray!=null&&jsonArray.length()>0){
                for(int index=0;index<jsonArray.length();index++){
                    // A non-numeric entry becomes -1 and then goes through the same isAgeInvalid
                    // check.
                    int age = jsonArray.optInt(index,-1);
                    if(RoomNumAndGuestsNumEditModel.isAgeInvalid(age))
                        continue;
                    childAgeList.add(new Integer(age));
                }

            }
        }catch(Exception e){
            childAgeList.clear();
        }
        return childAgeList;
    }

    /**
     * 返回是否选中了距离的节点
     */
    public static boolean isDistanceFilterNodeSelected(HotelCommonAdvancedFilterRoot root){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",43)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",43).accessFunc(43,new Object[]{root},null);}
        if(root == null) return false;
        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        if(selectedNodes == null) return false;
        for(FilterNode node : selectedNodes){
            if(node == null) continue;
            // Filter type "14" marks a distance node. clearDistanceSelectedFilterNode uses the
            // same test.
            if("14".equals(node.getCommonFilterDataFilterType())) return true;
        }
        return false;
    }
    /**
     * Unlike the rest of this class, this is an instance method. It returns true only when exactly
     * one location leaf is selected; two or more selected leaves give false.
     */
    public boolean isSetLocation(HotelCommonAdvancedFilterRoot mAdvancedFilterRoot) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",44)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",44).accessFunc(44,new Object[]{mAdvancedFilterRoot},this);}
        if (mAdvancedFilterRoot == null)
            return false;
        HotelLocationRoot locationRoot = (HotelLocationRoot) mAdvancedFilterRoot
                .getVirtualFilterRoot("filter_root_location");
        if(locationRoot != null) {
            List<FilterNode> selectedLeafNodes = locationRoot
                    .getSelectedLeafNodes();
            if (selectedLeafNodes != null && !selectedLeafNodes.isEmpty()) {
                if (selectedLeafNodes.size() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 获取选中的条件名称
     */
    public static String getSelectFilterDisPlayInfo(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",45)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",45).accessFunc(45,new Object[]{hotelCommonAdvancedFilterRoot},null);}
        List<FilterNode> selectedNodes = hotelCommonAdvancedFilterRoot.getSelectedLeafNodes();
        StringBuffer stringBuffer = new StringBuffer();
        for (FilterNode filterNode : selectedNodes) {
            // Types "17" and "29" are left out of the display summary.
            if (filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("17") ||
                    filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("29")) {
                continue;
            }
            stringBuffer.append(getSelectedNodeDisplayName(filterNode)).append("、");
        }
        if (stringBuffer != null && stringBuffer.length() > 0) {
            // Removes the trailing "、", e.g. "A、B、" becomes "A、B". The result is empty when
            // nothing else is selected.
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    public static void buildFilterDataTree(FilterGroup parentNode, ArrayList<HotelCommonFilterItem> arrayList) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",46)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",46).accessFunc(46,new Object[]{parentNode, arrayList},null);return;}
        for (HotelCommonFilterItem filterItem : arrayList) {
            FilterViewModelData viewModelData = new FilterViewModelData();
            viewModelData.realData = new HotelCommonFilterItem();
            viewModelData.realData = filterItem;
            // A group is made for any item that has children or sub-items. It is built depth-first
            // before being attached to its parent, so the whole subtree is present when the group
            // is added.
            if (filterItem.extra.hasChild || !filterItem.subItems.isEmpty()) {
                FilterGroup filterGroup = makeFilterGroup(parentNode, filterItem);
                buildFilterDataTree(filterGroup, filterItem.subItems);
                // This group's children are already built, so the performer always reports success
                // and the group is opened at once.
                filterGroup.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
                    @Override
                    public boolean performOpen(FilterGroup filterGroup) {
                        if(ASMUtils.getInterface("1a16b6afd5bd7975231f398367595930",1)!=null) {return (Boolean)ASMUtils.getInterface("1a16b6afd5bd7975231f398367595930",1).accessFunc(1,new Object[]{filterGroup},this);}
                        return true;
                    }
                });
                filterGroup.open(null);
                parentNode.addNode(filterGroup);
            } else {
                // nodeType 1 makes an unlimited node and 2 makes an "all" node. Any other value
                // makes a plain node.
                FilterNode filterItemNode = filterItem.extra.nodeType == 1 ? makeUnLimitedFilterNode(parentNode, filterItem) :
                        filterItem.extra.nodeType == 2 ? makeAllFilterNode(parentNode, filterItem) : makeFilterNode(parentNode, filterItem);
                parentNode.addNode(filterItemNode);
            }
        }
    }

    /**
     * 把节点数据绑定到 高级筛选接口上
     */
    public static void bindFilterToRequest(ArrayList<HotelCommonFilterData> list, FilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",47)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",47).accessFunc(47,new Object[]{list, root},null);return;}
        if (list == null || root == null) {
            return;
        }
        // The list is cleared first so it holds exactly the current selection. Whatever the caller
        // put in it before is discarded.
        list.clear();
        List<FilterNode> leafNodes = root.getSelectedLeafNodes();
        for (FilterNode filterNode : leafNodes) {
            if (filterNode == null) {
                continue;
            }
            if (filterNode.getData() instanceof FilterViewModelData) {
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                if (viewModelData.realData != null && viewModelData.realData.data != null) {
                    list.add(viewModelData.realData.data);
                }
            }
        }
    }

    /**
     * Collects the same data as bindFilterToRequest, but into a new list. A null group gives an
     * empty list.
     */
    public static ArrayList<HotelCommonFilterData> createRequestCommonFilters(FilterGroup filterGroup) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",48)!=null) {return (ArrayList<HotelCommonFilterData>)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",48).accessFunc(48,new Object[]{filterGroup},null);}
        ArrayList<HotelCommonFilterData> commonFilterList = new ArrayList<>();
        if (filterGroup == null) {
            return commonFilterList;
        }
        List<FilterNode> leafNodes = filterGroup.getSelectedLeafNodes();
        for (FilterNode filterNode : leafNodes) {
            if (filterNode == null) {
                continue;
            }
            if (filterNode.getData() instanceof FilterViewModelData) {
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                if (viewModelData.realData != null && viewModelData.realData.data != null) {
                    commonFilterList.add(viewModelData.realData.data);
                }
            }
        }
        return commonFilterList;

    }

    /**
     * This only installs the open performer. No request is made until the group is opened.
     */
    public static void setFilterGroupAsynchronous(final FilterGroup targetGroup, final HotelCommonSearch commonSearch,final HotelCity city) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",49)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",49).accessFunc(49,new Object[]{targetGroup, commonSearch, city},null);return;}
        final HotelCommonFilterItem filterItem = ((FilterViewModelData) targetGroup.getData()).realData;
        if (filterItem == null) {
            return;
        }
        targetGroup.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
            @Override
            public boolean performOpen(FilterGroup filterGroup) {
                 if(ASMUtils.getInterface("a7d5903a5c196c8790d33f533f0434dc",1)!=null) {return (Boolean)ASMUtils.getInterface("a7d5903a5c196c8790d33f533f0434dc",1).accessFunc(1,new Object[]{filterGroup},this);}
                HotelCommonSearch hotelCommonSearch = commonSearch;
                ArrayList<HotelCommonFilterData> hotelCommonFilterData = new ArrayList<>(1);
                // The key list is sent empty. Only this group's own filter data goes into the
                // request.
                ArrayList<String> hotelCommonFilterKeys = new ArrayList<>();
                hotelCommonFilterData.add(filterItem.data);
                final HotelCommonFilterResponse filterResponse = HotelAdvancedFilterDataSource.getInstance()
                        .fetcthFilterResponse(city, hotelCommonFilterKeys,
                                hotelCommonFilterData, hotelCommonSearch);
                // Returns false when there is no response or no filters, and no children are added
                // in that case.
                if (filterResponse == null) {
                    return false;
                } else if (filterResponse.filters != null && filterResponse.filters.size() > 0) {
                    // mode 1: single choice
                    if (filterResponse.filters.get(0).operation.mode == 1) {
                        filterGroup.setSingleChoice();
                    }
                    ArrayList<HotelCommonFilterItem> allSubItems = filterResponse.filters.get(0).subItems;
                    // Children are added to targetGroup, the group captured by this performer.
                    FilterUtils.buildFilterDataTree(targetGroup, allSubItems);
                    return true;
                }
                return false;
            }
        });
    }

    public static boolean isContainFilter(String filterId, HotelCommonAdvancedFilterRoot mAdvancedFilterRoot) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",50)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",50).accessFunc(50,new Object[]{filterId, mAdvancedFilterRoot},null);}
        if (StringUtil.emptyOrNull(filterId)) {
            return false;
        }
        if (mAdvancedFilterRoot == null) {
            return false;
        }
        List<FilterNode> selectedLeafNodes = mAdvancedFilterRoot.getSelectedLeafNodes();
        if (selectedLeafNodes != null && selectedLeafNodes.size() > 0) {
            for (FilterNode advancedFilterNode : selectedLeafNodes) {
                FilterViewModelData data = (FilterViewModelData)advancedFilterNode.getData();
                // Every selected leaf is assumed to carry FilterViewModelData with realData and
                // data set. The ID comparison ignores case.
                if (filterId.equalsIgnoreCase(data.realData.data.filterID))
                    return true;
            }
        }
        return false;
    }

    public static void clearKeywordFilterGroup(HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",51)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",51).accessFunc(51,new Object[]{root},null);return;}
        if (root == null) {
            return;
        }
        FilterGroup keywordFilterGroup = root.getVirtualFilterRoot("filter_key_word_group");
        if(keywordFilterGroup!=null)
        {
            // The selected leaves are taken before the group is deselected, so each one that was
            // selected still receives requestSelect(false).
            List<FilterNode> nodes = keywordFilterGroup.getSelectedLeafNodes();
            keywordFilterGroup.forceSelect(false);
            for(FilterNode node:nodes)
                node.requestSelect(false);

        }
    }

    /**
     * 清除root上存在的距离节点
     */
    public static void clearDistanceSelectedFilterNode(HotelCommonAdvancedFilterRoot root){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",52)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",52).accessFunc(52,new Object[]{root},null);return;}
        if(root == null) {
            return;
        }
        List<FilterNode> nodes = root.getSelectedLeafNodes();
        for(FilterNode filterNode : nodes){
            // Selected leaves of any other type keep their selection.
            if("14".equals(filterNode.getCommonFilterDataFilterType())){
                filterNode.requestSelect(false);
            }
        }
    }
}
