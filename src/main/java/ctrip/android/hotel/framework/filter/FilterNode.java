/*
 * A leaf of the filter tree: it holds a selection flag, with a saved copy for undo, and identifies
 * its filter through the server filter data it may carry. Selection changes take two paths:
 * requestSelect lets the parent group apply its rules, while forceSelect sets the flag directly
 * and notifies the listener only on a real change. save, restore, discardHistory and
 * hasFilterChanged compare the flag with the saved copy. The filter getters read the data only
 * when it is a FilterViewModelData, and otherwise return empty text or null.
 */
package ctrip.android.hotel.framework.filter;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 筛选树的节点（叶子）。分组见 FilterGroup。
 */
public class FilterNode implements Serializable {

    public interface OnSelectChangeListener {
        void onSelectChange(FilterNode node, boolean isSelect);
    }

    /**
     * Set by the owning group's addNode and cleared on removal; requestSelect depends on it.
     */
    private FilterParent parent;
    /**
     * When set, it must be serializable, as must tag, for the node to be serialized, since both
     * are plain Object fields.
     */
    private Object data;
    private String displayName = "";
    private String characterCode = "";
    private Object tag;
    private boolean isShow = true;
    private boolean selected;
    /**
     * save() 时记下的选中状态；未 save 过时为未选中
     */
    private boolean savedSelected;
    /**
     * Transient, so a deserialized node has no listener until one is set again.
     */
    private transient OnSelectChangeListener onSelectChangeListener;
    /**
     * 是否需要额外保存（如价格滑块节点）
     */
    private boolean isNeedAdditionSave;

    public FilterParent getParent() {
        return parent;
    }

    public FilterParent getParentNode() {
        return getParent();
    }

    public void setIsNeedAdditionSave(boolean isNeedAdditionSave) {
        this.isNeedAdditionSave = isNeedAdditionSave;
    }

    public boolean isNeedAdditionSave() {
        return isNeedAdditionSave;
    }

    /**
     * 是否与 node 为同一筛选项：两者都有 filterId 时比较 filterId，否则比较 characterCode
     */
    public boolean isEquals(FilterNode node) {
        // Example: nodes with filterIds "12" and "12" match whatever their codes. If either id is
        // empty, codes "A" and "A" match, but empty codes never match, so two nodes without an id
        // or a code are equal only when they are the same object.
        if (node == null) {
            return false;
        }
        if (node == this) {
            return true;
        }
        String filterId = getFilterId();
        if (!TextUtils.isEmpty(filterId) && !TextUtils.isEmpty(node.getFilterId())) {
            return filterId.equals(node.getFilterId());
        }
        return !TextUtils.isEmpty(characterCode) && characterCode.equals(node.getCharacterCode());
    }

    /**
     * node 是否为本节点或在本节点之下
     */
    public boolean contain(FilterNode node) {
        // Also checks invisible nodes; for a leaf this is identity, while groups search their
        // subtree.
        return contain(node, true);
    }

    public boolean contain(FilterNode node, boolean includeInvisible) {
        return node == this;
    }

    public void setParent(FilterParent parent) {
        this.parent = parent;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCharacterCode() {
        return characterCode;
    }

    public void setCharacterCode(String characterCode) {
        this.characterCode = characterCode;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLeaf() {
        return true;
    }

    /**
     * 请求选中/取消选中：有父节点时由父节点决定（单选分组会取消其他节点），否则直接设置
     */
    public void requestSelect(boolean isSelected) {
        // With a parent, the selection goes through the group, which may clear other nodes before
        // setting this one.
        if (parent != null) {
            parent.requestSelect(this, isSelected);
        } else {
            forceSelect(isSelected);
        }
    }

    /**
     * 直接设置选中状态，状态变化时通知监听
     *
     * @return 设置后的状态
     */
    public boolean forceSelect(boolean isSelected) {
        // The listener fires only on a real change, so setting the same value again is silent.
        boolean changed = this.selected != isSelected;
        this.selected = isSelected;
        if (changed && onSelectChangeListener != null) {
            onSelectChangeListener.onSelectChange(this, isSelected);
        }
        return this.selected;
    }

    /**
     * 记下当前选中状态，restore 时恢复
     */
    public void save() {
        // savedSelected starts false, so a node selected before any save reports hasFilterChanged
        // as true.
        savedSelected = isSelected();
    }

    public void restore() {
        forceSelect(savedSelected);
    }

    /**
     * 以当前状态为准，丢弃 save 的记录
     */
    public void discardHistory() {
        // For a leaf this has the same effect as save.
        savedSelected = isSelected();
    }

    public boolean hasFilterChanged() {
        return savedSelected != isSelected();
    }

    /**
     * 沿父节点向上找到的树顶节点，无父节点时为自身
     */
    public FilterNode getTopNode() {
        FilterNode top = this;
        // Stops at the first parent that is not a FilterNode, so the top may be a group whose own
        // parent is some other FilterParent.
        while (top.getParent() instanceof FilterNode) {
            top = (FilterNode) top.getParent();
        }
        return top;
    }

    public HotelCommonFilterItem getFilterViewModelRealData() {
        // Only data of type FilterViewModelData carries filter data; any other data, or null,
        // yields null here and empty text in the getters below.
        if (data instanceof FilterViewModelData) {
            return ((FilterViewModelData) data).realData;
        }
        return null;
    }

    public HotelCommonFilterData getHotelCommonFilterData() {
        HotelCommonFilterItem item = getFilterViewModelRealData();
        return item == null ? null : item.data;
    }

    public String getFilterId() {
        HotelCommonFilterData filterData = getHotelCommonFilterData();
        return filterData == null ? "" : filterData.filterID;
    }

    public String getExtraTitle() {
        HotelCommonFilterItem item = getFilterViewModelRealData();
        return item == null || item.extra == null ? "" : item.extra.extraTitle;
    }

    public String getCommonFilterDataFilterType() {
        HotelCommonFilterData filterData = getHotelCommonFilterData();
        return filterData == null ? "" : filterData.type;
    }

    public String getCommonFilterDataFilterTitle() {
        HotelCommonFilterData filterData = getHotelCommonFilterData();
        return filterData == null ? "" : filterData.title;
    }

    public String getCommonFilterDataFilterValue() {
        HotelCommonFilterData filterData = getHotelCommonFilterData();
        return filterData == null ? "" : filterData.value;
    }

    public String getFilterItemIcon() {
        HotelCommonFilterData filterData = getHotelCommonFilterData();
        return filterData == null ? "" : filterData.filterItemIcon;
    }

    public String getSubTitle() {
        HotelCommonFilterItem item = getFilterViewModelRealData();
        return item == null || item.extra == null ? "" : item.extra.subTitle;
    }

    public String getRecommendTagUrl() {
        HotelCommonFilterItem item = getFilterViewModelRealData();
        return item == null || item.extra == null ? "" : item.extra.recommendTagUrl;
    }

    /** marks the filter of the given code as one this filter excludes */
    public void addMutexCode(String code) {
        HotelCommonFilterItem item = getFilterViewModelRealData();
        // Adds the code only once; nothing happens when the node has no filter item or the item
        // has no operation.
        if (item != null && item.operation != null && !item.operation.selfMutexIds.contains(code)) {
            item.operation.selfMutexIds.add(code);
        }
    }
}
