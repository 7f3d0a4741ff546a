package ctrip.android.hotel.framework.filter;

import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选树的分组节点：持有子节点，并决定子节点的选中（单选分组选中一个时取消其他）。
 */
public class FilterGroup extends FilterNode implements FilterParent {

    /**
     * 分组展开（按需加载子节点）的回调
     */
    public interface FilterGroupOpenListener {
        void onOpenStart(FilterGroup group);

        void onOpenSuccess(FilterGroup group);

        void onOpenFail(FilterGroup group, String errorMsg);
    }

    /**
     * 代替分组自身的 performOpen 加载子节点
     */
    public interface FilterGroupOpenPerformer {
        boolean performOpen(FilterGroup group);
    }

    protected final List<FilterNode> children = new ArrayList<>();
    /**
     * children 的另一个名字（子类沿用 mChildren）
     */
    protected final List<FilterNode> mChildren = children;
    protected String mType = "";
    protected boolean mHasOpened;
    private boolean singleChoice;
    private transient FilterGroupOpenPerformer filterGroupOpenPerformer;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * 添加子节点到队尾
     */
    public synchronized void addNode(FilterNode node) {
        if (node == null) {
            return;
        }
        children.add(node);
        node.setParent(this);
    }

    /**
     * 添加子节点到指定位置
     */
    public synchronized void addNode(FilterNode node, int index) {
        if (node == null) {
            return;
        }
        children.add(index, node);
        node.setParent(this);
    }

    @Override
    public synchronized void remove(FilterNode node) {
        if (children.remove(node) && node.getParent() == this) {
            node.setParent(null);
        }
    }

    /**
     * @param includeInvisible 是否包含不可见节点（InvisibleFilterNode 及 FilterViewModelData.isVisibile 为 false 的节点）
     */
    public synchronized List<FilterNode> getChildren(boolean includeInvisible) {
        List<FilterNode> result = new ArrayList<>(children.size());
        for (FilterNode child : children) {
            if (includeInvisible || !isInvisible(child)) {
                result.add(child);
            }
        }
        return result;
    }

    public synchronized List<FilterNode> getAllChildren() {
        return new ArrayList<>(children);
    }

    private static boolean isInvisible(FilterNode node) {
        if (node instanceof InvisibleFilterNode) {
            return true;
        }
        Object data = node.getData();
        return data instanceof FilterViewModelData && !((FilterViewModelData) data).isVisibile;
    }

    public boolean isEmpty(boolean includeInvisible) {
        return getChildren(includeInvisible).isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    /**
     * 任意一个子节点选中即为选中
     */
    @Override
    public boolean isSelected() {
        for (FilterNode child : getAllChildren()) {
            if (child.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 子节点请求选中：单选分组先取消其他子节点
     */
    @Override
    public synchronized void requestSelect(FilterNode node, boolean isSelected) {
        if (isSelected && singleChoice) {
            for (FilterNode child : children) {
                if (child != node && child.isSelected()) {
                    child.forceSelect(false);
                }
            }
        }
        node.forceSelect(isSelected);
    }

    /**
     * 整个分组（含下级）设置为选中/不选中
     */
    @Override
    public synchronized boolean forceSelect(boolean isSelected) {
        for (FilterNode child : children) {
            child.forceSelect(isSelected);
        }
        return isSelected();
    }

    /**
     * 重置分组：下级分组各自重置，“不限”节点选中，其他节点取消
     */
    protected synchronized void resetFilterGroup() {
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).resetFilterGroup();
            } else {
                child.forceSelect(child instanceof UnlimitedFilterNode);
            }
        }
    }

    @Override
    public synchronized void save() {
        for (FilterNode child : children) {
            child.save();
        }
    }

    @Override
    public synchronized void restore() {
        for (FilterNode child : children) {
            child.restore();
        }
    }

    @Override
    public synchronized void discardHistory() {
        for (FilterNode child : children) {
            child.discardHistory();
        }
    }

    @Override
    public synchronized boolean hasFilterChanged() {
        for (FilterNode child : children) {
            if (child.hasFilterChanged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选中的叶子节点（含下级分组中的）
     */
    public List<FilterNode> getSelectedLeafNodes() {
        List<FilterNode> result = new ArrayList<>();
        for (FilterNode child : getAllChildren()) {
            if (child instanceof FilterGroup) {
                result.addAll(((FilterGroup) child).getSelectedLeafNodes());
            } else if (child.isSelected()) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * 删除本分组及下级分组中未选中的不可见节点
     */
    public synchronized void removeUnselectedInvisibleNode() {
        for (int i = children.size() - 1; i >= 0; i--) {
            FilterNode child = children.get(i);
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).removeUnselectedInvisibleNode();
            } else if (child instanceof InvisibleFilterNode && !child.isSelected()) {
                children.remove(i);
                if (child.getParent() == this) {
                    child.setParent(null);
                }
            }
        }
    }

    public void setFilterGroupOpenPerformer(FilterGroupOpenPerformer performer) {
        this.filterGroupOpenPerformer = performer;
    }

    public boolean hasOpened() {
        return mHasOpened;
    }

    /**
     * 展开分组：已展开过的直接成功；否则由 performer（设置了的话）或 performOpen 加载子节点，成功后记为已展开
     */
    public boolean open(FilterGroupOpenListener listener) {
        if (mHasOpened) {
            return true;
        }
        if (listener != null) {
            listener.onOpenStart(this);
        }
        boolean success = filterGroupOpenPerformer != null
                ? filterGroupOpenPerformer.performOpen(this)
                : performOpen(listener);
        mHasOpened = success;
        if (listener != null) {
            if (success) {
                listener.onOpenSuccess(this);
            } else {
                listener.onOpenFail(this, null);
            }
        }
        return success;
    }

    /**
     * 加载子节点，子类按需覆盖；默认没有要加载的
     */
    protected boolean performOpen(FilterGroupOpenListener listener) {
        return true;
    }

    /**
     * 分组能否展开（按需加载子节点），默认不能
     */
    public boolean canOpen() {
        return false;
    }
}
