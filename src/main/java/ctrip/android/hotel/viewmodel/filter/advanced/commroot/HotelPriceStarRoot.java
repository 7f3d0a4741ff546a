/*
 * Builds the price and star branch of the hotel advanced filter tree, attached to a
 * HotelCommonAdvancedFilterRoot that supplies the hotel type and the tree-building routine. On
 * open it loads a HotelCommonFilterItem for an increment id. It tries the HotelPriceStarPreLoader
 * cache first, then JSON stored in the database, and on any exception a built-in JSON chosen by
 * hotel type. The result is trimmed and passed to buildFilterDataTree, and then the price slider
 * node gets its display name. The getters read the selected leaf nodes and split them by filter
 * type prefix, 15 for price and 16 for star. Each method except the constructor first asks
 * ASMUtils for a handler under its own index and, if one exists, runs that handler in place of its
 * own body.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelPriceStarRoot extends HotelCommFilterRoot {

    /**
     * Owner of this root. It supplies getHotelType() for every hotel-type decision below and
     * builds the child nodes from the loaded sub-items.
     */
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;
    /**
     * Set by setOriginGroup and returned by getOriginGroup; no other code here reads or writes it,
     * and it is public, so outside code can also change it directly.
     */
    public FilterGroup mFilterGroup;
    private String defaultTypeCode;

    public HotelPriceStarRoot(HotelCommonAdvancedFilterRoot advancedFilterRoot) {
        this.advancedFilterRoot = advancedFilterRoot;
        this.filterKey = "filter_root_price_star";
        this.defaultTypeCode = "4";
        setIsNeedSycWhenOpend(true);
        // Opens as soon as the root is constructed, with a null listener; performOpen here never
        // reads its listener argument.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener group) {
        // A handler registered under index 2 takes over the whole method and its Boolean result is
        // returned unchanged; the same check with other indices heads every method below.
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 2) != null) {
            return (Boolean) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 2).accessFunc(2, new Object[]{group}, this);
        }
        HotelCommonFilterItem priceStarFilterItem;
        try {
            // The boolean hotelType == 2 is the only input to the id lookup, so both the cache key
            // and the database entry follow the hotel type.
            int incrementId = HotelIncrementUtils.getPriceStarIncrementId(advancedFilterRoot.getHotelType() == 2);
            priceStarFilterItem = HotelPriceStarPreLoader.getInstance().get(incrementId);
            // On a cache miss the stored JSON is parsed, trimmed and cached. A null parse result
            // makes trimSubItems throw NullPointerException, which falls into the catch below and
            // switches to the built-in data.
            if (priceStarFilterItem == null) {
                priceStarFilterItem = JSON.parseObject(HotelDBUtils.getRemarkSpecialOfferByID(incrementId, true), HotelCommonFilterItem.class);
                trimSubItems(priceStarFilterItem);
                HotelPriceStarPreLoader.getInstance().cache(incrementId, priceStarFilterItem);
            } else {
                trimSubItems(priceStarFilterItem);
            }
        } catch (Exception e) {
            // 读取失败时使用内置的默认数据
            if (advancedFilterRoot.getHotelType() == 2) {
                // The built-in data for hotel type 2 has price bands from below 400 up to 1800 and
                // above, diamond levels 2 to 5 under type 16, and a third group of type 46. It is
                // not put in the preloader cache, so the next open tries the cache and database
                // again.
                priceStarFilterItem = JSON.parseObject(
                        "{\"Data\":{\"Title\":\"价格/钻级\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"SelfMutexIds\":[\"Price\"],\"OtherMutexIds\":[\"CustomBudget\",\"Price\"]},\"SubItems\":[{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"￥400以下\",\"Value\":\"0|400\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"￥400-700\",\"Value\":\"400|700\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"￥700-1000\",\"Value\":\"700|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"￥1000-1300\",\"Value\":\"1000|1300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"￥1300-1800\",\"Value\":\"1300|1800\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"￥1800以上\",\"Value\":\"1800|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"16\",\"Type\":\"16\",\"Title\":\"钻级\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2},\"SubItems\":[{\"Data\":{\"FilterID\":\"16|2\",\"Type\":\"16\",\"Title\":\"二钻及以下\",\"Value\":\"2\"},\"Extra\":{\"SubTitle\":\"经济\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|3\",\"Type\":\"16\",\"Title\":\"三钻\",\"Value\":\"3\"},\"Extra\":{\"SubTitle\":\"舒适\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|4\",\"Type\":\"16\",\"Title\":\"四钻\",\"Value\":\"4\"},\"Extra\":{\"SubTitle\":\"高档\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|5\",\"Type\":\"16\",\"Title\":\"五钻\",\"Value\":\"5\"},\"Extra\":{\"SubTitle\":\"豪华\"},\"Operation\":{\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"46\",\"Type\":\"46\",\"Title\":\"奢华榜酒店\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2},\"SubItems\":[{\"Data\":{\"FilterID\":\"46|1\",\"Type\":\"46\",\"Title\":\"金钻酒店\",\"Value\":\"1\"},\"Extra\":{\"SubTitle\":\"六钻超高品质\",\"FirstLetter\":\"金钻\",\"ExtraInfo\":\"本站精选顶级品质酒店。\\n高端用户的选择，超高服务质量。\",\"iconUrl\":\"https://static.example/ResH5HotelOnline/R1/golden_star_icon.png\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"46|2\",\"Type\":\"46\",\"Title\":\"铂钻酒店\",\"Value\":\"2\"},\"Extra\":{\"SubTitle\":\"七钻极致奢华\",\"FirstLetter\":\"铂钻\",\"ExtraInfo\":\"本站精选极致奢华酒店。\\n顶级用户的选择，奢华高品质服务。\",\"iconUrl\":\"https://static.example/ResH5HotelOnline/R1/super_star_icon.png\"},\"Operation\":{\"Mode\":1}}]}]}",
                        HotelCommonFilterItem.class);
                trimSubItems(priceStarFilterItem);
            } else {
                // Other hotel types get price bands from below 150 up to 1000 and above and star
                // levels 2 to 5, again followed by a type 46 group that the trim removes.
                priceStarFilterItem = JSON.parseObject(
                        "{\"Data\":{\"Title\":\"价格/星级\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"SelfMutexIds\":[\"Price\"],\"OtherMutexIds\":[\"CustomBudget\",\"Price\"]},\"SubItems\":[{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"￥150以下\",\"Value\":\"0|150\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"￥150-300\",\"Value\":\"150|300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"￥300-450\",\"Value\":\"300|450\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"￥450-600\",\"Value\":\"450|600\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"￥600-1000\",\"Value\":\"600|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"￥1000以上\",\"Value\":\"1000|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"16\",\"Type\":\"16\",\"Title\":\"星级\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2},\"SubItems\":[{\"Data\":{\"FilterID\":\"16|2\",\"Type\":\"16\",\"Title\":\"二星(钻)及以下\",\"Value\":\"2\"},\"Extra\":{\"SubTitle\":\"经济\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|3\",\"Type\":\"16\",\"Title\":\"三星(钻)\",\"Value\":\"3\"},\"Extra\":{\"SubTitle\":\"舒适\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|4\",\"Type\":\"16\",\"Title\":\"四星(钻)\",\"Value\":\"4\"},\"Extra\":{\"SubTitle\":\"高档\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"16|5\",\"Type\":\"16\",\"Title\":\"五星(钻)\",\"Value\":\"5\"},\"Extra\":{\"SubTitle\":\"豪华\"},\"Operation\":{\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"46\",\"Type\":\"46\",\"Title\":\"奢华榜酒店\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2},\"SubItems\":[{\"Data\":{\"FilterID\":\"46|1\",\"Type\":\"46\",\"Title\":\"金钻酒店\",\"Value\":\"1\"},\"Extra\":{\"SubTitle\":\"六钻超高品质\",\"FirstLetter\":\"金钻\",\"ExtraInfo\":\"本站精选顶级品质酒店。\\n高端用户的选择，超高服务质量。\",\"iconUrl\":\"https://static.example/ResH5HotelOnline/R1/golden_star_icon.png\"},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"46|2\",\"Type\":\"46\",\"Title\":\"铂钻酒店\",\"Value\":\"2\"},\"Extra\":{\"SubTitle\":\"七钻极致奢华\",\"FirstLetter\":\"铂钻\",\"ExtraInfo\":\"本站精选极致奢华酒店。\\n顶级用户的选择，奢华高品质服务。\",\"iconUrl\":\"https://static.example/ResH5HotelOnline/R1/super_star_icon.png\"},\"Operation\":{\"Mode\":1}}]}]}",
                        HotelCommonFilterItem.class);
                trimSubItems(priceStarFilterItem);
            }
        }

        // A null item or an empty sub-item list builds no nodes and returns false, but
        // cleanInvisibleGroup still runs.
        if (priceStarFilterItem != null && priceStarFilterItem.subItems != null && priceStarFilterItem.subItems.size() > 0) {
            ArrayList<HotelCommonFilterItem> priceStarSubItems = priceStarFilterItem.subItems;
            // The nodes must exist before cleanInvisibleGroup runs, because that method searches
            // this tree for the slider node.
            advancedFilterRoot.buildFilterDataTree(this, priceStarSubItems);
            cleanInvisibleGroup();
            return true;
        }
        cleanInvisibleGroup();
        return false;
    }

    /**
     * Removes only the element at index 2. For the three groups of the built-in data (15, 16, 46)
     * this drops the type 46 group and leaves price and star. A list of two or fewer groups is
     * left as it is, and a null argument throws NullPointerException.
     */
    private void trimSubItems(HotelCommonFilterItem priceStarFilterItem) {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 3) != null) {
            ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 3).accessFunc(3, new Object[]{priceStarFilterItem}, this);
            return;
        }
        if (priceStarFilterItem.subItems != null && priceStarFilterItem.subItems.size() > 2) {
            // 只保留前两个分组
            priceStarFilterItem.subItems.remove(2);
        }
    }

    /**
     * Looks up the price slider node by character code 15|Range, calling findNode with false. It
     * then sets the node's display name according to whether the hotel type is 2 and flags the
     * node for additional saving. If the tree has no such node, for example after an empty load,
     * nothing changes.
     */
    private void cleanInvisibleGroup() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 5) != null) {
            ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 5).accessFunc(5, new Object[0], this);
            return;
        }
        FilterNode node = new FilterNode();
        node.setCharacterCode("15|Range");
        FilterNode rangePriceFilterItem = findNode(node, false);
        if (rangePriceFilterItem != null) {
            FilterUtils.setRangePriceNodeDisplayName(rangePriceFilterItem, advancedFilterRoot.getHotelType() == 2);
            rangePriceFilterItem.setIsNeedAdditionSave(true);
        }
    }

    /**
     * Returns the first selected leaf whose common filter type starts with 15, in the order
     * getSelectedLeafNodes gives, or null when none match. Because it is a prefix check, any type
     * beginning with 15 counts as price.
     */
    public FilterNode getPriceSelectedNode() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 6) != null) {
            return (FilterNode) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 6).accessFunc(6, new Object[0], this);
        }
        List<FilterNode> selectedNodeList = this.getSelectedLeafNodes();
        if (selectedNodeList != null && !selectedNodeList.isEmpty()) {
            for (FilterNode node : selectedNodeList) {
                if (node != null
                        && node.getCommonFilterDataFilterType() != null
                        && node.getCommonFilterDataFilterType().startsWith("15")) {
                    return node;
                }
            }
        }
        return null;
    }


    /**
     * Depends on the order of getSelectedLeafNodes, since it takes entry 0 of the star list. The
     * null and empty checks also cover a handler under index 8 that returns null.
     */
    public FilterNode getStarFirstSelectedNode() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 7) != null) {
            return (FilterNode) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 7).accessFunc(7, new Object[0], this);
        }
        List<FilterNode> starNodeList = getStarSelectedNodeList();
        if (starNodeList == null || starNodeList.isEmpty()) {
            return null;
        }
        return starNodeList.get(0);
    }

    /**
     * Collects every selected leaf whose filter type starts with 16, so type 15 price leaves and
     * any type 46 leaves are left out. Unlike the price getter, the local path returns an empty
     * list rather than null when nothing matches.
     */
    public List<FilterNode> getStarSelectedNodeList() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 8) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 8).accessFunc(8, new Object[0], this);
        }
        List<FilterNode> result = new ArrayList<>();
        List<FilterNode> selectedNodeList = this.getSelectedLeafNodes();
        if (selectedNodeList != null && !selectedNodeList.isEmpty()) {
            for (FilterNode node : selectedNodeList) {
                if (node != null
                        && node.getCommonFilterDataFilterType() != null
                        && node.getCommonFilterDataFilterType().startsWith("16")) {
                    result.add(node);
                }
            }
        }
        return result;
    }


    public void setOriginGroup(FilterGroup group) {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 9) != null) {
            ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 9).accessFunc(9, new Object[]{group}, this);
            return;
        }
        mFilterGroup = group;
    }

    public FilterGroup getOriginGroup() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 10) != null) {
            return (FilterGroup) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 10).accessFunc(10, new Object[0], this);
        }
        return mFilterGroup;
    }

    /**
     * Without a handler the root can always be opened.
     */
    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 1) != null) {
            return (Boolean) ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 1).accessFunc(1, new Object[0], this);
        }
        return true;
    }

    /**
     * Without a handler under index 4 this method does nothing. isReset reaches the handler as a
     * Byte, 1 for true and 0 for false.
     */
    public void onSelectChange(FilterNode node, boolean isReset) {
        if (ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 4) != null) {
            ASMUtils.getInterface("aea918263de3589148d820adce04ec3b", 4).accessFunc(4, new Object[]{node, new Byte(isReset ? (byte) 1 : (byte) 0)}, this);
            return;
        }
    }
}
