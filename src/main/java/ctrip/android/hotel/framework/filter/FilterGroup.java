/*
 * Holds the children of a filter tree node and decides how selecting one of them affects the rest.
 * A child's requestSelect comes here, and each single-choice group on the way up clears its other
 * selected branches before the node is set. A group can load its children lazily through open.
 * Open keeps the nodes selected before loading and moves their selection onto the matching loaded
 * nodes, then may pull in same-type invisible placeholders from elsewhere in the tree. save,
 * restore and hasFilterChanged recurse through the children, and restore also re-selects saved
 * leaves in rebuilt children. Many methods lock the group, and several lookups iterate a copy of
 * the list instead.
 */
package ctrip.android.hotel.framework.filter;

import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;

import android.text.TextUtils;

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
        /**
         * open calls this before loading; a group already opened returns at once without any
         * listener call.
         */
        void onOpenStart(FilterGroup group);

        void onOpenSuccess(FilterGroup group);

        /**
         * open passes null as errorMsg.
         */
        void onOpenFail(FilterGroup group, String errorMsg);
    }

    /**
     * 代替分组自身的 performOpen 加载子节点
     */
    public interface FilterGroupOpenPerformer {
        /**
         * Used instead of performOpen when set; its result becomes the opened flag, and it
         * receives only the group, not the listener.
         */
        boolean performOpen(FilterGroup group);
    }

    /**
     * mChildren and childNodes below point to this same list object, so a change made through any
     * of the three names is seen by every method here.
     */
    protected final List<FilterNode> children = new ArrayList<>();
    /**
     * children 的另外两个名字（子类沿用 mChildren、childNodes）
     */
    protected final List<FilterNode> mChildren = children;
    protected final List<FilterNode> childNodes = children;
    /**
     * Compared with other groups' types by getChild and findFilterGroupByType, and with node
     * filter types by the same-type sync after open; that sync is skipped while the type is empty.
     */
    protected String mType = "";
    /**
     * 是否已展开（子节点已加载）
     */
    protected boolean opened;
    /**
     * 作为虚拟根节点注册时用的 key
     */
    protected String filterKey = "";
    protected String rootKey = "";
    /**
     * 重建子节点前记下的选中叶子节点
     */
    protected List<FilterNode> savedSelectedNodes = new ArrayList<>();
    /**
     * save() 时选中的叶子节点
     */
    protected List<FilterNode> mHistorySelectList = new ArrayList<>();
    /**
     * When set, selecting any node below this group through requestSelect clears this group's
     * other selected children whose subtree does not hold that node.
     */
    private boolean singleChoice;
    /**
     * 展开后是否把树中等待同类型同步的不可见节点选到本分组
     */
    private boolean isNeedSycWhenOpend;
    /**
     * Transient, so it is left out when the group is serialized, and a deserialized group opens
     * through performOpen until a performer is set again.
     */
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

    public void setSingleChoice() {
        setSingleChoice(true);
    }

    public void setIsNeedSycWhenOpend(boolean isNeedSycWhenOpend) {
        this.isNeedSycWhenOpend = isNeedSycWhenOpend;
    }

    /**
     * 添加子节点到队尾
     */
    public synchronized void addNode(FilterNode node) {
        // A null node is ignored; duplicates are not checked, so the same node can be listed
        // twice.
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
        // The index goes straight to ArrayList.add, so a value below 0 or above size throws
        // IndexOutOfBoundsException before the parent is set.
        children.add(index, node);
        node.setParent(this);
    }

    @Override
    public synchronized void remove(FilterNode node) {
        // Only the first occurrence is removed, and the parent is cleared only if it still points
        // here, so a node already moved to another group keeps its new parent.
        if (children.remove(node) && node.getParent() == this) {
            node.setParent(null);
        }
    }

    /**
     * @param includeInvisible 是否包含不可见节点（InvisibleFilterNode）
     */
    public synchronized List<FilterNode> getChildren(boolean includeInvisible) {
        // Returns a new list, so callers may iterate or change it without holding this group's
        // lock.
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
        return node instanceof InvisibleFilterNode;
    }

    /**
     * Checks a fresh copy; with includeInvisible false, a group holding only invisible
     * placeholders counts as empty.
     */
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
        // Walks a copy; an empty group, or one whose children are all unselected, counts as
        // unselected.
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
        refreshSelectState(node, isSelected);
    }

    /**
     * 设置子节点的选中状态：选中一个时，本分组及上级中的单选分组先取消其下的其他选中节点
     */
    protected synchronized void refreshSelectState(FilterNode node, boolean isSelected) {
        // Runs only when selecting, and climbs through every FilterGroup ancestor, stopping at the
        // first parent that is not one. Example: single-choice group G holds A (selected) and B.
        // B.requestSelect(true) reaches here; A does not contain B and is selected, so
        // A.forceSelect(false) runs, then B is selected. In a single-choice ancestor, the branch
        // that contains the node is left alone, because contain checks the whole subtree.
        for (FilterParent group = this; isSelected && group instanceof FilterGroup; group = ((FilterGroup) group).getParent()) {
            if (((FilterGroup) group).singleChoice) {
                for (FilterNode child : ((FilterGroup) group).getAllChildren()) {
                    if (!child.contain(node) && child.isSelected()) {
                        child.forceSelect(false);
                    }
                }
            }
        }
        // Set last, so listeners on the cleared nodes fire before the one on the selected node;
        // deselecting touches only this node.
        node.forceSelect(isSelected);
    }

    /**
     * 整个分组（含下级）设置为选中/不选中
     */
    @Override
    public synchronized boolean forceSelect(boolean isSelected) {
        // Bypasses single-choice rules: forceSelect(true) selects every leaf below, the unlimited
        // node included.
        for (FilterNode child : children) {
            child.forceSelect(isSelected);
        }
        // Returns whether any child ended up selected, so an empty group returns false even when
        // asked to select.
        return isSelected();
    }

    /**
     * 重置分组：下级分组各自重置，再按本分组的 resetSelectedNode 重置选中（“不限”节点选中，其他节点取消，
     * 子类可保留其默认项，如成人儿童的“1成人,0儿童”）
     */
    public synchronized void resetFilterGroup() {
        // Child groups reset through resetFilterGroup first so that their own overrides run;
        // resetSelectedNode then walks them again.
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).resetFilterGroup();
            }
        }
        resetSelectedNode();
    }

    @Override
    public synchronized void save() {
        // Each child records its own state first; the list then snapshots the selected leaves, so
        // restore can still find them after the children are rebuilt.
        for (FilterNode child : children) {
            child.save();
        }
        mHistorySelectList = getSelectedLeafNodes();
    }

    /**
     * 恢复 save() 时的选中；子节点重建过时，save() 时选中的节点由重建后的同一筛选项代替
     */
    @Override
    public synchronized void restore() {
        for (FilterNode child : children) {
            child.restore();
        }
        // Saved leaves still in the tree were already restored above. For a saved leaf no longer
        // present, because the children were rebuilt, the equal node found by isEquals (invisible
        // ones included) is selected directly, skipping single-choice rules. For example, a saved
        // leaf with filterId "7" re-selects the new leaf with filterId "7".
        for (FilterNode saved : mHistorySelectList) {
            FilterNode rebuilt = contain(saved, true) ? null : findNode(saved, true);
            if (rebuilt != null) {
                rebuilt.forceSelect(true);
            }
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
     * 选中的叶子节点（含下级分组中的），“不限”节点不算：它选中表示分组没有筛选
     */
    public List<FilterNode> getSelectedLeafNodes() {
        List<FilterNode> result = new ArrayList<>();
        for (FilterNode child : getAllChildren()) {
            if (child instanceof FilterGroup) {
                result.addAll(((FilterGroup) child).getSelectedLeafNodes());
            } else if (child.isSelected() && !(child instanceof UnlimitedFilterNode)) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * 删除本分组及下级分组中未选中的不可见节点
     */
    public synchronized void removeUnselectedInvisibleNode() {
        // Walks backwards so that removing index i does not shift the elements still to be
        // visited.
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
        return opened;
    }

    /**
     * 展开分组：已展开过的直接成功；否则由 performer（设置了的话）或 performOpen 加载子节点，成功后记为已展开
     */
    public boolean open(FilterGroupOpenListener listener) {
        if (hasOpened()) {
            return true;
        }
        if (listener != null) {
            listener.onOpenStart(this);
        }
        // Captured before loading: these are leaves placed directly on the group, e.g. by
        // addSelectNode before the group was opened.
        List<FilterNode> selectedBeforeOpen = getSelectedDirectLeaves();
        boolean success = filterGroupOpenPerformer != null
                ? filterGroupOpenPerformer.performOpen(this)
                : performOpen(listener);
        // A failed load leaves opened false, so the next open tries again.
        opened = success;
        if (success) {
            // Selection moves before the same-type sync, and both happen before onOpenSuccess, so
            // the listener sees the final selection.
            dispatchSelectedNodes(selectedBeforeOpen);
        }
        if (success && isNeedSycWhenOpend) {
            sycSameTypeNodes();
        }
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
        // Returning true makes a plain group open at once with nothing loaded.
        return true;
    }

    private synchronized List<FilterNode> getSelectedDirectLeaves() {
        List<FilterNode> result = new ArrayList<>();
        for (FilterNode child : children) {
            // Only direct leaves count; unlimited nodes and child groups are left out.
            if (!(child instanceof FilterGroup) && !(child instanceof UnlimitedFilterNode) && child.isSelected()) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * 展开前选中的节点（展开前由 addSelectNode 加入）：展开后加载的子节点中有相同项的改为选中该项，否则交给 dispatchUnknownNode
     */
    private void dispatchSelectedNodes(List<FilterNode> selectedNodes) {
        for (FilterNode node : selectedNodes) {
            // Skips a node that has left the group in the meantime, for example one the loader
            // removed.
            if (node.getParent() != this) {
                continue;
            }
            // Removed before the search, because findNode would otherwise return the node itself,
            // since isEquals holds for the same object. Example: X with filterId "5" was added
            // before open, and loading adds Y with filterId "5". X is removed and Y is selected
            // through requestSelect, so single-choice rules apply.
            remove(node);
            FilterNode treeNode = findNode(node, false);
            if (treeNode != null) {
                treeNode.requestSelect(true);
            } else {
                // With the default dispatchUnknownNode, the node goes back at the end of the list,
                // because remove has cleared its parent.
                dispatchUnknownNode(node);
            }
        }
    }

    /**
     * 把本分组直接持有的选中节点重新分配到加载出的子节点中
     */
    protected void dispatchUnknownNodeToChildren() {
        // For subclasses that load children outside open; the same matching and removal as after
        // open apply.
        dispatchSelectedNodes(getSelectedDirectLeaves());
    }

    /**
     * 在子节点中找不到对应项的选中节点，默认仍作为本分组的子节点
     */
    protected void dispatchUnknownNode(FilterNode node) {
        if (node.getParent() != this) {
            addNode(node);
        }
    }

    /**
     * 把树中选中的、等待同类型同步且类型与本分组相同的不可见节点选到本分组
     */
    private void sycSameTypeNodes() {
        FilterNode top = getTopNode();
        // Needs a non-empty type and a FilterGroup at the top of the tree, since the search for
        // placeholders starts there.
        if (TextUtils.isEmpty(mType) || !(top instanceof FilterGroup)) {
            return;
        }
        List<InvisibleFilterNode> waiting = new ArrayList<>();
        ((FilterGroup) top).collectSycSameTypeNodes(mType, waiting);
        for (InvisibleFilterNode node : waiting) {
            // Placeholders already in this group are left as they are.
            if (node.getParent() == this) {
                continue;
            }
            FilterNode treeNode = findNode(node, false);
            if (treeNode != null) {
                treeNode.requestSelect(true);
                // The placeholder is deselected before pruning so that
                // removeUnselectedInvisibleNode drops it from its group; if no equal node was
                // loaded, it stays selected where it is.
                node.forceSelect(false);
                if (node.getParent() instanceof FilterGroup) {
                    ((FilterGroup) node.getParent()).removeUnselectedInvisibleNode();
                }
            }
        }
    }

    /**
     * Depth-first over the whole subtree, collecting selected invisible placeholders waiting for
     * sync whose filter type equals type. type must not be null, since equals is called on it.
     */
    private synchronized void collectSycSameTypeNodes(String type, List<InvisibleFilterNode> result) {
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).collectSycSameTypeNodes(type, result);
            } else if (child instanceof InvisibleFilterNode && child.isSelected()
                    && ((InvisibleFilterNode) child).isSycSameType()
                    && type.equals(child.getCommonFilterDataFilterType())) {
                result.add((InvisibleFilterNode) child);
            }
        }
    }

    /**
     * 直接子节点中类型为 type 的分组
     */
    public FilterNode getChild(String type) {
        for (FilterNode child : getAllChildren()) {
            // Searches only direct children, and only groups; TextUtils.equals lets a null type
            // match a group whose type is null.
            if (child instanceof FilterGroup && TextUtils.equals(((FilterGroup) child).getType(), type)) {
                return child;
            }
        }
        return null;
    }

    /**
     * 本分组及下级分组中类型为 type 的第一个分组
     */
    public FilterGroup findFilterGroupByType(String type) {
        // An empty or null type never matches, not even a group whose own type is empty.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        // This group is checked before its children, and the first match in depth-first order
        // wins.
        if (type.equals(mType)) {
            return this;
        }
        for (FilterNode child : getAllChildren()) {
            if (child instanceof FilterGroup) {
                FilterGroup found = ((FilterGroup) child).findFilterGroupByType(type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 本分组下级（含下级分组中）与 node 相同（isEquals）的节点
     *
     * @param includeInvisible 是否也在不可见节点中找
     */
    public FilterNode findNode(FilterNode node, boolean includeInvisible) {
        if (node == null) {
            return null;
        }
        // Pre-order search: a child group that itself equals node is returned before its
        // descendants are searched, and with includeInvisible false, invisible children are
        // skipped.
        for (FilterNode child : getChildren(includeInvisible)) {
            if (child.isEquals(node)) {
                return child;
            }
            if (child instanceof FilterGroup) {
                FilterNode found = ((FilterGroup) child).findNode(node, includeInvisible);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 直接子节点中的“不限”节点
     */
    public FilterNode findUnlimitedNode() {
        // Direct children only, so an unlimited node inside a nested group is not found.
        for (FilterNode child : getAllChildren()) {
            if (child instanceof UnlimitedFilterNode) {
                return child;
            }
        }
        return null;
    }

    /**
     * 选中的直接子节点
     */
    public synchronized List<FilterNode> getSelectedChildren() {
        List<FilterNode> result = new ArrayList<>();
        for (FilterNode child : children) {
            if (child.isSelected()) {
                result.add(child);
            }
        }
        return result;
    }

    public int getSelectedChildrenCount() {
        return getSelectedChildren().size();
    }

    /**
     * 选中与 node 相同的节点；本分组中没有时把 node 加为本分组的子节点并选中
     */
    public void addSelectNode(FilterNode node) {
        // Adds node itself, not an invisible copy, when no equal node exists.
        addSelectNode(node, false);
    }

    /**
     * 选中与 node 相同的节点；本分组中没有时把 node 复制为不可见节点加入本分组并选中
     *
     * @param isSycSameType 复制出的不可见节点是否等待同类型分组展开后同步
     */
    public synchronized void addSelectNode(FilterNode node, boolean isSycSameType) {
        if (node == null) {
            return;
        }
        // Invisible nodes are searched too, so a placeholder added earlier is selected again
        // instead of a second one being added.
        FilterNode treeNode = findNode(node, true);
        if (treeNode != null) {
            // requestSelect goes through the parent, so single-choice groups clear their other
            // selections.
            treeNode.requestSelect(true);
            return;
        }
        if (isSycSameType) {
            // The copy, not node, is added, so node's own parent is left as it was.
            InvisibleFilterNode invisibleNode = new InvisibleFilterNode(node);
            invisibleNode.setIsSycSameType(true);
            addNode(invisibleNode);
            invisibleNode.requestSelect(true);
        } else {
            addNode(node);
            node.requestSelect(true);
        }
    }

    @Override
    public synchronized boolean contain(FilterNode node, boolean includeInvisible) {
        // Identity only: a different node with the same filterId is not contained.
        if (node == this) {
            return true;
        }
        for (FilterNode child : getChildren(includeInvisible)) {
            if (child.contain(node, includeInvisible)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除所有子节点
     */
    public synchronized void removeAllChild() {
        for (FilterNode child : children) {
            // A child already moved elsewhere keeps its new parent.
            if (child.getParent() == this) {
                child.setParent(null);
            }
        }
        children.clear();
    }

    /**
     * 收起分组：删除所有子节点，下次 open 时重新加载
     */
    public synchronized void closeFilterGroup() {
        removeAllChild();
        // Clearing the flag makes the next open load again; selections held by the removed
        // children go with them.
        opened = false;
    }

    /**
     * 重置选中：下级分组各自重置选中，“不限”节点选中，其他节点取消。不经 resetFilterGroup，
     * 因为子类的 resetFilterGroup 会调用本方法
     */
    public void resetSelectedNode() {
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).resetSelectedNode();
            } else {
                // Uses forceSelect, so single-choice rules are not applied: each unlimited leaf
                // ends selected and every other leaf unselected.
                child.forceSelect(child instanceof UnlimitedFilterNode);
            }
        }
    }

    /**
     * 分组能否展开（按需加载子节点），默认不能
     */
    public boolean canOpen() {
        return false;
    }
}
