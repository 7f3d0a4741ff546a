package ctrip.android.hotel.common;

import androidx.annotation.NonNull;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterExtraData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.filter.room.CommonRoomFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class FilterUtils {

    private static Executor executor;
    public static String HOTEL_LOOK_TOTAL_PRICE = "23|36";

	//创建房间数的虚拟filterNode
    public static FilterNode getRoomQuantityFilterNode(int quantity) {
        // Each method first asks ASMUtils for an interface under this class key and its own index
        // (124 here, 125 to 146 below). When one is present, its accessFunc result is returned and
        // the body below never runs. The Object[] passed must list the parameters in declaration
        // order, with ints boxed.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 124) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 124).accessFunc(124, new Object[]{new Integer(quantity)}, null);
        }
        // One room or fewer gets no node, so callers must handle null. For example, quantity 3
        // gives display name "3间".
        if (quantity <= 1) {
            return null;
        }
        FilterNode filterNode = new FilterNode();
        filterNode.setCharacterCode("RoomQuantityFilterId");
        filterNode.setDisplayName(quantity + "间");
        return filterNode;
    }

    //恢复价格以外的其他已选节点
    public static void restorePriceRootExceptPrice(HotelPriceStarRoot priceStarRoot, List<FilterNode> nodeList) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 125) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 125).accessFunc(125, new Object[]{priceStarRoot, nodeList}, null);
            return;
        }
        if (priceStarRoot == null){
            return;
        }
        if (nodeList == null){
            return;
        }
        if (nodeList.isEmpty()){
            return;
        }
        for (FilterNode filterNode : nodeList){
            // Every node except those of type "15" is re-added to priceStarRoot, in list order.
            // This is the one type the method leaves out.
            if (!filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("15")){
                priceStarRoot.addSelectNode(filterNode);
            }
        }
    }

	//判断是否有选择成人数筛选项
	public static boolean isHasAdultNodeSelected(List<FilterNode> nodeList) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 126) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 126).accessFunc(126, new Object[]{nodeList}, null);
		}
		if (nodeList == null || nodeList.isEmpty()) {
			return false;
		}
		for (FilterNode filterNode : nodeList) {
			// Unlike the filter-id lookups elsewhere in this class, this compares the character
			// code exactly and case-sensitively. Null entries are skipped.
			if (filterNode != null && "29|1".equals(filterNode.getCharacterCode())) {
				return true;
			}
		}
		return false;
	}

	//创建新的默认成人数筛选项
	public static FilterNode createDefaultAdultNode() {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 127) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 127).accessFunc(127, new Object[]{}, null);
		}
		FilterNode filterNode = new FilterNode();
		HotelCommonFilterItem defaultAdultNodeResponse = createRoomFilterItem("29|1", "成人数", "1|1", 0, "29", "2");
		FilterViewModelData filterViewModelData = new FilterViewModelData();
		filterViewModelData.realData = defaultAdultNodeResponse;
		filterNode.setData(filterViewModelData);
		filterNode.setDisplayName("成人数");
		// "29|1" is the same code isHasAdultNodeSelected looks for, so a node made here is
		// detected there.
		filterNode.setCharacterCode("29|1");
		filterNode.setIsNeedAdditionSave(true);
		return filterNode;
	}

	/**
	 * 构建房间筛选项
	 */
	private static HotelCommonFilterItem createRoomFilterItem(String filterID, String title, String value, int nodeType, String type, String subType) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 128) != null) {
			return (HotelCommonFilterItem) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 128).accessFunc(128, new Object[]{filterID, title, value, new Integer(nodeType), type, subType}, null);
		}
		HotelCommonFilterItem hotelCommonFilterItem = new HotelCommonFilterItem();
		// Values are written into the item's existing data, extra and operation objects. No new
		// ones are assigned.
		hotelCommonFilterItem.data.filterID = filterID;
		hotelCommonFilterItem.data.title = title;
		hotelCommonFilterItem.data.value = value + "";
		hotelCommonFilterItem.extra.nodeType = nodeType;
		//room的mode类型为1
		hotelCommonFilterItem.operation.mode = 1;
		hotelCommonFilterItem.data.type = type;
		//房间筛选
		hotelCommonFilterItem.operation.isRoomFilter = true;
		//是否是本地筛选
		hotelCommonFilterItem.operation.isLocalFilter = false;
		return hotelCommonFilterItem;
	}

	/**
	 * Summury : 创建每间总价筛选项
	 *
	 */
	public static FilterNode createTotalPriceNode(FilterGroup filter) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 129) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 129).accessFunc(129, new Object[]{filter}, null);
		}
		HotelCommonFilterItem item = new HotelCommonFilterItem();
		item.data = new HotelCommonFilterData();
		// The id "23|36" joins the type and value set below. If HOTEL_LOOK_TOTAL_PRICE changes,
		// type and value must change with it.
		item.data.filterID = HOTEL_LOOK_TOTAL_PRICE;
		item.data.type = "23";
		item.data.title = "每间总价";
		item.data.value = "36";
		item.data.subType = "2";
		FilterNode totalPriceNode = FilterUtils.justMakeFilterNode(item);
		return totalPriceNode;
	}

	/**
	 * Summury : 创建会员筛选项
	 */
	public static FilterNode createPrimeUserNode(String title) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 130) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 130).accessFunc(130, new Object[]{title}, null);
		}
		HotelCommonFilterItem item = new HotelCommonFilterItem();
		item.data.title = title;
		item.data.type = "30";
		// The id is "30|" followed by the title, so each title gives a distinct id. A null title
		// gives "30|null".
		item.data.filterID = "30|" + title;
		item.data.value = title;
		FilterNode filterNode = FilterUtils.justMakeFilterNode(item);
		return filterNode;
	}

	/**
	 * Summury : 获取实际附带的值
	 */
	public static String getFilterNodeValue(FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 131) != null) {
			return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 131).accessFunc(131, new Object[]{node}, null);
		}
		// This returns "" rather than null when the node has no view-model data or an empty value.
		if (node != null && (node.getData() instanceof FilterViewModelData)) {
			FilterViewModelData data = (FilterViewModelData) node.getData();
			if (data != null && data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
				return data.realData.data.value;
			}
		}
		return "";
	}


	/**
	 * Summury : 获取实际附带的标题
	 */
	public static String getFilterNodeTitle(FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 132) != null) {
			return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 132).accessFunc(132, new Object[]{node}, null);
		}
		// This returns "" rather than null when the node has no view-model data or an empty title.
		if (node != null && (node.getData() instanceof FilterViewModelData)) {
			FilterViewModelData data = (FilterViewModelData) node.getData();
			if (data != null && data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.title)) {
				return data.realData.data.title;
			}
		}
		return "";
	}

	/**
	 * Summury : 取消已经选中的某一项
	 */
	public static void cancelFilterSelected(FilterGroup filterRoot, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 133) != null) {
			ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 133).accessFunc(133, new Object[]{filterRoot, node}, null);
			return;
		}
		if (filterRoot == null) return;
		if (node == null) return;
		List<FilterNode> filterNodeList = filterRoot.getSelectedLeafNodes();
		if (isContainSelectedNode(filterNodeList, node)) {
			// Every selected leaf whose filter id matches, ignoring case, is deselected, not just
			// the first one.
			for (FilterNode filterNode : filterNodeList) {
				if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())) {
					filterNode.requestSelect(false);
				}
			}
		}
	}

	/**
	 * Summury : 判断选中的叶子节点中是否包含该节点
	 */
	public static boolean isContainSelectedNode(FilterGroup filterRoot, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 134) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 134).accessFunc(134, new Object[]{filterRoot, node}, null);
		}
		if (filterRoot == null) return false;
		if (node == null) return false;
		for (FilterNode filterNode : filterRoot.getSelectedLeafNodes()) {
            if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())){
                return true;
            }
        }
        return false;
    }

	/**
	 * Summury : 判断节点列表中是否包含该节点
	 */
	public static boolean isContainSelectedNode(List<FilterNode> nodeList, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 135) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 135).accessFunc(135, new Object[]{nodeList, node}, null);
		}
		if (nodeList == null) return false;
		if (nodeList.isEmpty()) return false;
		if (node == null) return false;
		for (FilterNode filterNode : nodeList) {
			if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())) {
				return true;
			}
		}
		return false;
	}

    /**
     * Summury : 根据城市重建房型筛选中的价格分组，并恢复已选价格
     */
    public static void saveRoomVirtualFilterRootPrice(HotelCity city, CommonRoomFilterGroup mainFilter, HotelRoomFilterRoot mRoomFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 136) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 136).accessFunc(136, new Object[]{city, mainFilter, mRoomFilterRoot}, null);
            return;
        }
        if (city != null) {
            // isOverSea is true only for CountryEnum.Global. A null city leaves both filters
            // unchanged.
            boolean isOverSea = (city.countryEnum == CityModel.CountryEnum.Global);
            FilterGroup hotelFilterPriceStarRootNode = find("15", mainFilter);
            // Order matters here. The selected price nodes are read from mRoomFilterRoot before
            // the "15" group in mainFilter is replaced. Only the first of them is restored
            // afterwards.
            List<FilterNode> newHotelPriceFilterNodeList = findSelectNodes("15", mRoomFilterRoot);

            if (hotelFilterPriceStarRootNode != null) {
                FilterGroup newHotelFilterPriceStarRootNode = createPriceGroupByCity(isOverSea, city, mRoomFilterRoot.getCheckInDate(), mRoomFilterRoot.getCheckOutDate());
                // If no group can be built for the city, the old "15" group stays in mainFilter
                // untouched.
                if (newHotelFilterPriceStarRootNode == null) {
                    return;
                }
                // The group is removed and then re-added at getPricePosition(), so the price group
                // keeps its slot among the other groups.
                mainFilter.removeNode("15");
                mainFilter.addNode(newHotelFilterPriceStarRootNode, mainFilter.getPricePosition());
                if (newHotelPriceFilterNodeList == null || newHotelPriceFilterNodeList.size() <= 0) {
                    return;
                }
                updatePriceGroup(mainFilter, newHotelPriceFilterNodeList.get(0), newHotelFilterPriceStarRootNode);
            }
        }
    }

    /**
     * Summury : 简单拷贝一个节点
     */
    public static FilterNode copyFilterNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 137) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 137).accessFunc(137, new Object[]{filterNode}, null);
        }
        // The copy shares tag and parent with the source. Only filterID, type, value and title are
        // copied into new real data. It is always marked as a local room filter, whatever the
        // source was. filterNode and its real data must not be null.
        FilterNode node = new FilterNode();
        node.setTag(filterNode.getTag());
        node.setParent(filterNode.getParent());
        node.setCharacterCode(filterNode.getCharacterCode());
        node.setIsShow(filterNode.getIsShow());
        FilterViewModelData chexkViewModelData = new FilterViewModelData();
        HotelCommonFilterItem data = new HotelCommonFilterItem();
        data.data.filterID = filterNode.getFilterId();
        data.data.type = filterNode.getCommonFilterDataFilterType();
        data.data.value = filterNode.getFilterViewModelRealData().data.value;
        data.data.title = filterNode.getFilterViewModelRealData().data.title;
        data.operation.isLocalFilter = true;
        data.operation.isRoomFilter = true;
        chexkViewModelData.realData = data;
        node.setData(chexkViewModelData);
        node.setDisplayName(filterNode.getDisplayName());
        return node;
    }

    /**
     * 移除某一类节点
     */
    public static List<FilterNode> removeNodeByType(List<FilterNode> nodeList, String typeName) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 138) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 138).accessFunc(138, new Object[]{nodeList, typeName}, null);
        }
        if (nodeList == null) {
            return null;
        }
        // Entries are removed in place through the iterator, so nodeList must support removal. The
        // returned list is the same object. Type matching ignores case, and entries without typed
        // data are kept.
        Iterator<FilterNode> iterator = nodeList.iterator();
        while (iterator.hasNext()) {
            FilterNode next = iterator.next();
            if (next != null) {
                if ((next.getData() instanceof FilterViewModelData)) {
                    FilterViewModelData mFilterViewModelData = (FilterViewModelData) next.getData();
                    if (mFilterViewModelData != null && mFilterViewModelData.realData != null && mFilterViewModelData.realData.data != null) {
                        if (mFilterViewModelData.realData.data.type != null && mFilterViewModelData.realData.data.type.equalsIgnoreCase(typeName)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return nodeList;
    }

    public static void clearTotalPriceFilter(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 139) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 139).accessFunc(139, new Object[]{filterRoot}, null);
            return;
        }
        // filterRoot must not be null, and its "filter_root_price_star" root must be a
        // HotelPriceStarRoot, or the cast fails.
        HotelPriceStarRoot hotelFilterPriceStarRootNode = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (hotelFilterPriceStarRootNode == null) {
            return;
        }
        FilterGroup priceNode = find("15", hotelFilterPriceStarRootNode);
        if (priceNode == null) {
            return;
        }
        clearGroup(priceNode, "15");
    }

    /**
     * This recurses depth-first through nested groups. On a match it returns the argument itself,
     * not the node found in the tree, so callers learn only whether an id is present. A null
     * filterNode yields null.
     */
    public FilterNode isContainFilterNode(FilterNode filterNode, FilterGroup FilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 140) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 140).accessFunc(140, new Object[]{filterNode, FilterGroup}, this);
        }
        if (filterNode == null) {
            return filterNode;
        }
        if (FilterGroup == null) {
            return null;
        }
        List<FilterNode> filterNodesList = FilterGroup.getChildren(false);
        for (FilterNode node : filterNodesList) {
            if (node instanceof FilterGroup) {
                FilterNode found = isContainFilterNode(filterNode, (FilterGroup) node);
                if (found != null) {
                    return found;
                }
            } else {
                if (node.getFilterId().equalsIgnoreCase(filterNode.getFilterId())) {
                    return filterNode;
                }
            }
        }
        return null;
    }

    /**
     * When the node carries a related list, that same list is returned, so changes to it change
     * the node. Otherwise a new empty list is returned, never null.
     */
    public static List<HotelCommonFilterData> getRelatedFilterDataList(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 141) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 141).accessFunc(141, new Object[]{node}, null);
        }
        List<HotelCommonFilterData> relatedDataList = new ArrayList<>();
        if (node == null) {
            return relatedDataList;
        }
        HotelCommonFilterItem data = node.getFilterViewModelRealData();
        if (data == null) {
            return relatedDataList;
        } else if (data.operation == null) {
            return relatedDataList;
        } else if (data.operation.relatedFilterDataList == null) {
            return relatedDataList;
        }
        return data.operation.relatedFilterDataList;
    }

    /**
     * Only extra is a new object. operation and data are shared with item, and list fields such as
     * scenarios and pOITagList are copied by reference. item and item.extra must not be null.
     */
    public static HotelCommonFilterItem copyrExtraData(HotelCommonFilterItem item) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 142) != null) {
            return (HotelCommonFilterItem) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 142).accessFunc(142, new Object[]{item}, null);
        }
        HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
        filterItem.operation = item.operation;
        filterItem.data = item.data;
        filterItem.extra = new HotelCommonFilterExtraData();
        filterItem.extra.brandLogo = item.extra.brandLogo;
        filterItem.extra.extraInfo = item.extra.extraInfo;
        filterItem.extra.nodeType = item.extra.nodeType;
        filterItem.extra.extraTitle = item.extra.extraTitle;
        filterItem.extra.firstLetter = item.extra.firstLetter;
        filterItem.extra.hasChild = item.extra.hasChild;
        filterItem.extra.headIcon = item.extra.headIcon;
        filterItem.extra.headIconChoosed = item.extra.headIconChoosed;
        filterItem.extra.iconUrl = item.extra.iconUrl;
        filterItem.extra.isRetractStyle = item.extra.isRetractStyle;
        filterItem.extra.style = item.extra.style;
        filterItem.extra.poiLogo = item.extra.poiLogo;
        filterItem.extra.pOITagList = item.extra.pOITagList;
        filterItem.extra.pOIFeatureTagList = item.extra.pOIFeatureTagList;
        filterItem.extra.subTitle = item.extra.subTitle;
        filterItem.extra.popularityInfo = item.extra.popularityInfo;
        filterItem.extra.recommendTagUrl = item.extra.recommendTagUrl;
        filterItem.extra.scenarios = item.extra.scenarios;
        filterItem.extra.star = item.extra.star;
        return filterItem;
    }

    @NonNull
    public static FilterNode createAccommodationTypeFilterNode(@NonNull HotelCommonFilterData data) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 143) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 143).accessFunc(143, new Object[]{data}, null);
        }
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data =data;
        // Scenario "2" is FilterScenesTypeEnum.listPageListFilter. data is shared with the caller
        // rather than copied, and extra.scenarios is expected to exist already.
        item.extra.scenarios.add("2");
        return FilterUtils.justMakeFilterNode(item);
    }

    /**
     * 查找节点在分组直接子节点中的位置
     * @return 从1开始的位置，未找到返回-1
     */
    public static int getFilterPosition(FilterGroup hotelFilterRootNode, FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 144) != null) {
            return (int) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 144).accessFunc(144, new Object[]{hotelFilterRootNode, filterNode}, null);
        }
        if (hotelFilterRootNode == null) {
            return -1;
        }
        if (filterNode == null) {
            return -1;
        }
        // Positions are 1-based: the first child gives 1. Null children are skipped but still
        // count toward the position. A null argument, no children or no match all give -1.
        int size = hotelFilterRootNode.getChildren(false).size();
        if (size == 0) {
            return -1;
        }
        List<FilterNode> children = hotelFilterRootNode.getChildren(false);
        for (int i = 0; i < size; i++) {
            FilterNode node = children.get(i);
            if (node == null) {
                continue;
            }
            if (node.getFilterId().equalsIgnoreCase(filterNode.getFilterId())) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * 判断筛选树中，是否有该类型的筛选项被选中
     */
    public static boolean hasSelectedNode(FilterGroup filterGroup, String filterType) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 145) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 145).accessFunc(145, new Object[]{filterGroup, filterType}, null);
        }
        if (filterGroup == null) {
            return false;
        }
        for (FilterNode node : filterGroup.getSelectedLeafNodes()) {
            HotelCommonFilterItem hotelCommonFilterItem = node.getFilterViewModelRealData();
            // filterType must not be null. A leaf whose data.type is null never matches, and the
            // comparison ignores case.
            if (hotelCommonFilterItem != null && hotelCommonFilterItem.data != null && filterType.equalsIgnoreCase(hotelCommonFilterItem.data.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建只含一个场景的场景列表
     */
    public static ArrayList<String> createScenario(String scenario) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 146) != null) {
            return (ArrayList) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 146).accessFunc(146, new Object[]{scenario}, null);
        }
        // A null scenario is stored as a single null element.
        ArrayList<String> scenarios = new ArrayList<>(1);
        scenarios.add(scenario);
        return scenarios;
    }

    /**
     * Scene types are compared as strings and are not all numeric, for example "2_brand".
     */
    public interface FilterScenesTypeEnum {

		/**
		 * 一键筛选
		 */
		String listPageFastFilter = "1";

		/**
		 * 筛选列表
		 */
		String listPageListFilter = "2";

		/**
		 * 位置筛选
		 */
		String listPageLocationFilter = "3";

		/**
		 * 价格星级
		 */
		String listPagePriceStar = "4";

		/**
		 * 排序
		 */
		String listPageSort = "5";

		/**
		 * 品牌
		 */
		String listPageBrandFilter = "2_brand";

		/**
		 * 房间通用筛选
		 */
		String RoomCommonFilter = "6";

		/**
		 * 关键字筛选
		 */
		String KeywordFilter = "7";

		/**
		 * 表示非法数值
		 */
		String invalid = "-1";
	}
}
