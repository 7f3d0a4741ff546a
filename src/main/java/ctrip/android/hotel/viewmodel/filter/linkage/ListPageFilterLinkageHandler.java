/*
 * Finds the node in an advanced filter tree that matches a recommended filter item and selects it,
 * working on a pool thread. requestLinkageFilterData stores the listener and submits a
 * LinkageTask. That task reports start, then linkageFilterData maps item.id through sLinkageMap to
 * a group type, opens that group, and walks down one level per item.child[0]. The final result
 * goes back through tellResult. The listener lives in a shared field read at run time, so a newer
 * request replaces the listener that an earlier, still-running task will call. getFilterRootType
 * is a separate static lookup of which virtual root holds the mapped group.
 */
package ctrip.android.hotel.viewmodel.filter.linkage;

import android.support.v4.util.ArrayMap;

import ctrip.android.hotel.model.model.HotelRecommendFilterItem;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.group.AirportStationFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.BrandFilterGroup;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.model.PrototypeSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ListPageFilterLinkageHandler {
    /**
     * Keys are ids of top-level recommend items and values are child type names looked up in the
     * root; ids missing from this map can never be linked.
     */
    static final ArrayMap<String, String> sLinkageMap;
    /**
     * Order matters, because getFilterRootType returns the first root type in this list whose
     * virtual root contains the mapped group.
     */
    static final ArrayList<String> sRootFilterType;
    private ListPageLinkageListener mLinkageListener;

    static {
        sLinkageMap = new ArrayMap();
        sLinkageMap.put("1", "feature");
        sLinkageMap.put("2", "brand");
        sLinkageMap.put("3", "distance");
        sLinkageMap.put("4", "facility_server");
        sLinkageMap.put("5", "room_type");
        sLinkageMap.put("6", "comment");
        sLinkageMap.put("7", "payment");
        sLinkageMap.put("101", "commercial");
        sLinkageMap.put("102", "airport_station");
        sLinkageMap.put("103", "canton");
        sLinkageMap.put("104", "metro");
        sLinkageMap.put("105", "hot_landmark");
        sLinkageMap.put("201", "price");
        sLinkageMap.put("202", "star");
        sRootFilterType = new ArrayList<String>();
        sRootFilterType.add("filter_root_list");
        sRootFilterType.add("filter_root_location");
        sRootFilterType.add("filter_root_price_star");
    }

    public ListPageFilterLinkageHandler() {
        super();
    }

    /**
     * The callbacks run on the pool thread, not the caller's thread.
     */
    public void requestLinkageFilterData(HotelAdvancedFilterRoot root, HotelRecommendFilterItem itemModel, ListPageLinkageListener listener) {
        mLinkageListener = listener;
        LinkageTask request = new LinkageTask(root, itemModel);
        ThreadPool.getInstance().execute(request);
    }

    /**
     * Returns "" when an argument is null, when the id has no mapping, or when no listed virtual
     * root contains the group. For example, id "2" maps to "brand", and if "filter_root_list" has
     * a "brand" child, that root type is returned without checking the later ones.
     */
    public static String getFilterRootType(HotelAdvancedFilterRoot root, HotelRecommendFilterItem itemModel) {
        String filterRootType;
        if(itemModel != null && root != null && sRootFilterType != null && !sRootFilterType.isEmpty() && sLinkageMap != null && !sLinkageMap.isEmpty()) {
            filterRootType = "";
            String linkagePage = sLinkageMap.get(itemModel.id);
            if(!StringUtil.emptyOrNull(linkagePage)) {
                Iterator i = sRootFilterType.iterator();

                while(i.hasNext()) {
                    String temp = (String)i.next();
                    if(isFromSpecifiedFilter(root, temp, linkagePage)) {
                        filterRootType = temp;
                        break;
                    }
                }
            }

            return filterRootType;
        } else {
            return "";
        }
    }

    /**
     * True only when the virtual root exists and has a direct child of that type; a null virtual
     * root gives false.
     */
    private static boolean isFromSpecifiedFilter(HotelAdvancedFilterRoot root, String rootType, String type) {
        FilterRoot virtualFilterRoot = root.getVirtualFilterRoot(rootType);
        return virtualFilterRoot == null?false:(virtualFilterRoot.getChild(type) == null?false:true);
    }

    /**
     * Only the top-level item goes through the map; its children drive the descent. The group is
     * opened synchronously with a null listener when needed, and the found node is selected
     * through requestSelect(true).
     */
    private boolean linkageFilterData(HotelAdvancedFilterRoot root, HotelRecommendFilterItem item) {
        boolean result = false;
        if(root != null && item != null) {
            String linkagePage = sLinkageMap.get(item.id);
            if(linkagePage == null) {
                result = false;
            } else {
                FilterGroup filterGroup = (FilterGroup)root.getChild(linkagePage);
                // getChild returns null for an unknown type, the cast lets null through, and
                // instanceof then rejects it.
                if(!(filterGroup instanceof FilterGroup)) {
                    result = false;
                } else if(!filterGroup.hasOpened() && !filterGroup.open((FilterGroup.FilterGroupOpenListener)null)) {
                    result = false;
                } else {
                    FilterNode childNode = this.internalLinkageFilterData(filterGroup, item);
                    if(childNode == null) {
                        result = false;
                    } else {
                        childNode.requestSelect(true);
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Groups descend further, while any other node must itself be the matching leaf.
     */
    private FilterNode internalLinkageFilterData(FilterNode FilterNode, HotelRecommendFilterItem item) {
        FilterNode result = null;
        if(FilterNode != null && item != null) {
            if(FilterNode instanceof FilterGroup) {
                result = this.handleFilterGroup((FilterGroup)FilterNode, item);
            } else {
                result = this.handleFilterNode(FilterNode, item);
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * At each level only the first child of the item is used. The first group child that matches
     * it is recursed into with that child item, and if none match the result is null.
     */
    private FilterNode handleFilterGroup(FilterGroup filterGroup, HotelRecommendFilterItem item) {
        FilterNode result = null;
        if(filterGroup != null && !this.isLinkageModelChildNull(item)) {
            if(!filterGroup.hasOpened() && !filterGroup.open((FilterGroup.FilterGroupOpenListener)null)) {
                result = null;
            } else {
                HotelRecommendFilterItem filterNode = item.child.get(0);
                Iterator i = filterGroup.getChildren(false).iterator();

                while(i.hasNext()) {
                    FilterNode temp = (FilterNode)i.next();
                    if(this.isNodeMatch(temp, filterNode)) {
                        result = this.internalLinkageFilterData(temp, filterNode);
                        break;
                    }
                }
            }
        }

        return result;
    }

    private FilterNode handleFilterNode(FilterNode filterNode, HotelRecommendFilterItem item) {
        // A plain node qualifies only if it is a leaf, the item has no further children and the
        // data matches; an item chain deeper than the tree therefore fails.
        return !filterNode.isLeaf() || !this.isLinkageModelChildNull(item) || !this.isNodeMatch(filterNode, item)?null:filterNode;
    }

    private boolean isNodeMatch(FilterNode node, HotelRecommendFilterItem item) {
        boolean result = false;
        // Nodes whose data is not a PrototypeSimpleDataModel never match.
        if(node != null && item != null && node.getData() instanceof PrototypeSimpleDataModel) {
            PrototypeSimpleDataModel data = (PrototypeSimpleDataModel)node.getData();
            if(this.isNodeMatchBySpecialCase(node)) {
                result = this.isNodeMatchForSpecialCase(node, item);
            } else {
                result = data.dataID.equals(item.id);
            }
        }

        return result;
    }

    private boolean isNodeMatchBySpecialCase(FilterNode filterNode) {
        // There are two special cases: direct children of an AirportStationFilterGroup, and
        // grandchildren of a BrandFilterGroup.
        return filterNode != null && filterNode.getParent() instanceof AirportStationFilterGroup?true:this.isBrandGroupLeafNode(filterNode);
    }

    private boolean isNodeMatchForSpecialCase(FilterNode node, HotelRecommendFilterItem item) {
        boolean result = false;
        if(node == null || item == null) {
            return false;
        } else if(node.getParent() instanceof AirportStationFilterGroup) {
            result = this.isNodeMatchForSpecialCaseOfAirPort(node, item);
        } else if(this.isBrandGroupLeafNode(node)) {
            result = this.isNodeMatchForSpecialCaseOfBrand(node, item);
        }

        return result;
    }

    private boolean isBrandGroupLeafNode(FilterNode node) {
        return node != null && node.getParent() instanceof FilterNode && ((FilterNode)node.getParent()).getParent() instanceof BrandFilterGroup;
    }

    private boolean isNodeMatchForSpecialCaseOfBrand(FilterNode node, HotelRecommendFilterItem item) {
        boolean isSame = false;
        if(node != null && node.getData() instanceof FilterSimpleDataModel) {
            FilterSimpleDataModel model = (FilterSimpleDataModel)node.getData();
            // Only groupBrandType 0 can match; any other value, or data that is not a
            // FilterSimpleDataModel, gives false.
            if(model.groupBrandType == 0) {
                if(model.dataID.equals(item.id)) {
                    isSame = true;
                } else {
                    isSame = false;
                }
            }
        }

        return isSame;
    }

    private boolean isNodeMatchForSpecialCaseOfAirPort(FilterNode node, HotelRecommendFilterItem item) {
        boolean result = false;
        if(node != null && item != null) {
            // Airport and station nodes compare the coordinates in dataValue instead of dataID.
            PrototypeSimpleDataModel data = (PrototypeSimpleDataModel)node.getData();
            if(data == null || data.dataValue == null) {
                return false;
            }

            // 经纬度以 "|" 分隔
            String[] linkageIds = data.dataValue.split("\\|");
            // Both the node value and item.id must split into exactly two parts. For example,
            // "31.25|121.47" against item "31.2|121.4" matches, because each item part is a prefix
            // of the node part.
            if(linkageIds != null && linkageIds.length == 2) {
                String[] itemIDs = item.id.split("\\|");
                if(itemIDs != null && itemIDs.length == 2) {
                    boolean isSameLat = this.isSameLatitudeAndLongitudeStr(linkageIds[0], itemIDs[0]);
                    boolean isSameLon = this.isSameLatitudeAndLongitudeStr(linkageIds[1], itemIDs[1]);
                    result = isSameLat && isSameLon;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    // 较短的字符串为较长字符串的前缀时视为相同
    private boolean isSameLatitudeAndLongitudeStr(String latitudeStr1, String latitudeStr2) {
        boolean result = true;
        if(latitudeStr1 != null && latitudeStr2 != null) {
            if(latitudeStr1.length() > latitudeStr2.length()) {
                if(latitudeStr1.indexOf(latitudeStr2) != 0) {
                    result = false;
                }
            } else if(latitudeStr2.indexOf(latitudeStr1) != 0) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean isLinkageModelChildNull(HotelRecommendFilterItem item) {
        // True when child is null or empty, which is what marks the end of the item chain.
        return item.child != null && !item.child.isEmpty()?false:true;
    }

    /**
     * With no listener registered the outcome is dropped.
     */
    private void tellResult(boolean result) {
        if(mLinkageListener != null) {
            if(result) {
                mLinkageListener.onLinkageSuccess();
            } else {
                mLinkageListener.onLinkageFail();
            }
        }

    }

    /**
     * Root and item are captured at request time, but the listener is read from the outer field
     * when the task runs.
     */
    private class LinkageTask implements Runnable {
        private HotelRecommendFilterItem item;
        private HotelAdvancedFilterRoot root;

        public LinkageTask(HotelAdvancedFilterRoot root, HotelRecommendFilterItem item) {
            this.root = root;
            this.item = item;
        }

        @Override
        public void run() {
            if(mLinkageListener != null) {
                mLinkageListener.onLinkageStart();
            }

            boolean result = linkageFilterData(root, item);
            tellResult(result);
        }
    }

    public interface ListPageLinkageListener {
        void onLinkageStart();

        void onLinkageSuccess();

        void onLinkageFail();
    }
}
