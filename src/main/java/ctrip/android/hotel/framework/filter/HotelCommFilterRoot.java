/*
 * Serves as the top of the filter tree, extending FilterGroup and also indexing child groups with
 * a non-empty type so they can be fetched or removed by that type. Save, restore, history discard
 * and change detection fan out over the direct children while holding the root's monitor.
 * Submitting prunes unselected invisible nodes, first from the root and then from the group typed
 * Root_Invisible_Group under the top node. Children are returned as a copy of the parent's list,
 * with empty groups kept.
 */
package ctrip.android.hotel.framework.filter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 总的根节点
public class HotelCommFilterRoot extends FilterGroup {
    /**
     * Maps a group's type to that group; adding a second group with the same type replaces the
     * earlier map entry.
     */
    private final Map<String, FilterNode> typedGroups = new HashMap<>();

    /**
     * 添加子节点到队尾，有type的分组按type记录
     */
    @Override
    public void addNode(FilterNode node) {
        super.addNode(node);
        // Only groups carry a type, so plain nodes are added to the children without being
        // indexed.
        if (!(node instanceof FilterGroup)) {
            return;
        }
        String type = ((FilterGroup) node).getType();
        if (!TextUtils.isEmpty(type)) {
            this.typedGroups.put(type, node);
        }
    }


    /**
     * 添加子节点到指定位置
     */
    @Override
    public void addNode(FilterNode node, int index) {
        super.addNode(node, index);
        if (!(node instanceof FilterGroup)) {
            return;
        }
        String type = ((FilterGroup) node).getType();
        if (!TextUtils.isEmpty(type)) {
            this.typedGroups.put(type, node);
        }

    }

    /**
     * 根据type来删除
     */
    public void removeNode(String type) {
        // An unknown type is ignored; a known one is dropped from both the index and the children
        // list.
        FilterNode node = typedGroups.get(type);
        if (node == null) {
            return;
        }
        typedGroups.remove(type);
        super.remove(node);
    }

    /**
     * 根据type获取子节点
     */
    public FilterNode getChild(String type) {
        return typedGroups.get(type);
    }

    public synchronized void resetFilterTree(boolean justShowSelectionMode) {
        // True resets the groups through resetFilterGroup; false calls forceSelect(false) on the
        // root instead.
        if (justShowSelectionMode) {
            resetFilterGroup();
        } else {
            forceSelect(false);
        }
    }


    @Override
    public void save() {
        // This is the same monitor held by the synchronized methods, so these passes do not
        // interleave with submit, resetFilterTree or getChildren.
        synchronized (this) {
            // Only child groups are saved; plain direct children are skipped. restore and
            // discardHistory follow the same rule.
            for (FilterNode child : children) {
                if (child instanceof FilterGroup) {
                    ((FilterGroup) child).save();
                }
            }
        }
    }

    @Override
    public void restore() {
        synchronized (this) {
            for (FilterNode child : children) {
                if (child instanceof FilterGroup) {
                    ((FilterGroup) child).restore();
                }
            }
        }
    }

    @Override
    public void discardHistory() {
        synchronized (this) {
            for (FilterNode child : children) {
                if (child instanceof FilterGroup) {
                    ((FilterGroup) child).discardHistory();
                }
            }
        }
    }

    //提交后需要清除当前的不可见节点
    public synchronized void submit() {
        // The root's own unselected invisible nodes are removed before those inside the invisible
        // group.
        removeUnselectedInvisibleNode();
        cleanInvisibleGroup();
    }


    //清除不可见分组中未选中的节点
    private void cleanInvisibleGroup() {
        // A top node that is not a group, including null, leaves nothing to clean.
        if (!(getTopNode() instanceof FilterGroup)) {
            return;
        }
        FilterGroup group = (FilterGroup) getTopNode();
        if (group.getChildren(true) == null) {
            return;
        }
        for (FilterNode filterNode : group.getChildren(true)) {
            if (!(filterNode instanceof FilterGroup)) {
                continue;
            }
            FilterGroup filterGroup = (FilterGroup) filterNode;
            // Only the first child with this type is cleaned, because the loop stops there.
            if ("Root_Invisible_Group".equals(filterGroup.getType())) {
              filterGroup.removeUnselectedInvisibleNode();
              break;
            }

        }

    }

    @Override
    public boolean hasFilterChanged() {
        boolean changed = false;
        synchronized (this) {
            for (FilterNode child : children) {
                // Each child, group or plain node, reports its own change.
                if (child.hasFilterChanged()) {
                    // Stops at the first change: with three children where the second changed, the
                    // third is never asked.
                    changed = true;
                    break;
                }
            }
        }
        return changed;
    }

    /**
     * 任意一个子节点选中了，那么就算选中了
     */
    @Override
    public boolean isSelected() {
        // Unlike the other traversals, this loop runs without the root's lock.
        for (FilterNode filterNode : children) {
            if (filterNode.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized List<FilterNode> getChildren(boolean needSort) {
        return this.filterChildren(needSort, true);
    }

    /**
     * keepEmptyGroup 为false时移除空的分组
     */
    protected List<FilterNode> filterChildren(boolean needSort, boolean keepEmptyGroup) {
        // Copying keeps the removals below from touching the parent's list, and walking backwards
        // keeps the indices valid after remove(i).
        List<FilterNode> children = new ArrayList<>(super.getChildren(needSort));
        for (int i = children.size() - 1; i >= 0; i--) {
            FilterNode child = children.get(i);
            if (!(child instanceof FilterGroup)) {
                continue;
            }
            FilterGroup group = (FilterGroup) child;
            // A group that isEmpty(false) reports as empty is dropped only when keepEmptyGroup is
            // false; getChildren passes true, so it keeps such groups.
            if (!keepEmptyGroup && group.isEmpty(false)) {
                children.remove(i);
            }
        }
        return children;
    }

    @Override
    public boolean canOpen() {
        // The root can always be opened.
        return true;
    }


    public String fetchScenario() {
        return "";
    }

}
