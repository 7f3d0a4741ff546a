/*
 * Acts as the top of a filter tree: a FilterGroup that also indexes its FilterGroup children by
 * type string, so callers can fetch or drop a group by type. Save, restore and discardHistory fan
 * out to each direct child group, while selection and change checks return true as soon as any
 * direct child does. Submit prunes unselected invisible nodes, first from this root, then from a
 * Root_Invisible_Group among the parent's children. The history and reset methods are synchronized
 * on the root, but addNode and removeNode are not.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 筛选树的根节点
 */
public class HotelCommFilterRoot extends FilterGroup {

    /**
     * Maps each non-empty group type to the child group with that type. A second group with the
     * same type replaces the first here, though both stay in the tree. Entries are added by both
     * addNode overloads and removed only by removeNode(String).
     */
    private final Map<String, FilterNode> typeNodeMap = new HashMap<>();

    @Override
    public void addNode(FilterNode child) {
        // Every method in this class starts the same way: if ASMUtils.getInterface returns an
        // object for this class key and the method's index, its accessFunc gets the boxed
        // arguments (booleans as byte 1 or 0) and this instance, and the local body is skipped.
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 1) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 1).accessFunc(1, new Object[]{child}, this);
        } else {
            // The child is attached first and only FilterGroup children are indexed; a group with
            // a null or empty type sits in the tree but cannot be found by getChild.
            super.addNode(child);
            if (child instanceof FilterGroup) {
                String nodeType = ((FilterGroup) child).getType();
                if (!TextUtils.isEmpty(nodeType)) {
                    typeNodeMap.put(nodeType, child);
                }
            }
        }
    }

    @Override
    public void addNode(FilterNode child, int index) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 2) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 2).accessFunc(2, new Object[]{child, new Integer(index)}, this);
        } else {
            // Indexing works as in addNode(FilterNode); the map keeps no position, so index only
            // matters to the superclass insert.
            super.addNode(child, index);
            if (child instanceof FilterGroup) {
                String nodeType = ((FilterGroup) child).getType();
                if (!TextUtils.isEmpty(nodeType)) {
                    typeNodeMap.put(nodeType, child);
                }
            }
        }
    }

    /**
     * 通过type移除该FilterGroup
     *
     * @param type 分组类型
     */
    public void removeNode(String type) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 3) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 3).accessFunc(3, new Object[]{type}, this);
        } else {
            // An unknown type does nothing; otherwise the map entry goes first and the group is
            // then detached through the inherited remove.
            FilterNode child = typeNodeMap.get(type);
            if (child != null) {
                typeNodeMap.remove(type);
                super.remove(child);
            }
        }
    }

    /**
     * 获得某个子节点
     *
     * @param type 分组类型
     */
    public FilterNode getChild(String type) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 4) != null) {
            return (FilterNode) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 4).accessFunc(4, new Object[]{type}, this);
        } else {
            // Returns null for an unknown type; only groups indexed by addNode can be found.
            return typeNodeMap.get(type);
        }
    }

    protected String getRootType() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 5) != null) {
            return (String) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 5).accessFunc(5, new Object[]{}, this);
        } else {
            // Returns an empty string by default; because it is protected, a subclass can return
            // its own root type.
            return "";
        }
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 6).accessFunc(6, new Object[]{}, this)).booleanValue();
        } else {
            return true;
        }
    }

    /**
     * 筛选树重置函数，当false时，将树全部架空;当true时，重置各筛选分组
     *
     * @param isRestored 是否重置分组
     */
    public synchronized void resetFilterTree(boolean isRestored) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 7) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 7).accessFunc(7, new Object[]{new Byte(isRestored ? (byte) 1 : (byte) 0)}, this);
        } else {
            // true resets the groups through the inherited resetFilterGroup; false calls
            // forceSelect(false) on the whole root instead.
            if (isRestored) {
                resetFilterGroup();
            } else {//全部架空
                forceSelect(false);
            }
        }
    }

    @Override
    public synchronized void save() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 8) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 8).accessFunc(8, new Object[]{}, this);
        } else {
            // Only direct children that are FilterGroups are saved; plain nodes directly under the
            // root are skipped, and deeper levels are left to each group's own save.
            Iterator<FilterNode> iterator = this.childNodes.iterator();

            while (iterator.hasNext()) {
                FilterNode node = iterator.next();
                if (node instanceof FilterGroup) {
                    ((FilterGroup) node).save();
                }
            }
        }
    }

    @Override
    public synchronized void restore() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 9) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 9).accessFunc(9, new Object[]{}, this);
        } else {
            // Visits the same kind of children as save, direct FilterGroups only.
            Iterator<FilterNode> iterator = this.childNodes.iterator();

            while (iterator.hasNext()) {
                FilterNode node = iterator.next();
                if (node instanceof FilterGroup) {
                    ((FilterGroup) node).restore();
                }
            }
        }
    }

    @Override
    public synchronized void discardHistory() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 10) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 10).accessFunc(10, new Object[]{}, this);
        } else {
            Iterator<FilterNode> iterator = this.childNodes.iterator();
            while (iterator.hasNext()) {
                FilterNode node = iterator.next();
                if (node instanceof FilterGroup) {
                    ((FilterGroup) node).discardHistory();
                }
            }
        }
    }

    /**
     * 在点击确定时，提交变更，需要删除无效的多余的记忆节点树。请将删除有效节点的代码放在其中，不要在save中移除子节点
     */
    public synchronized void submit() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 11) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 11).accessFunc(11, new Object[]{}, this);
        } else {
            // Order matters: unselected invisible nodes under this root go first, then those in
            // the Root_Invisible_Group among the parent's children.
            removeUnselectedInvisibleNode();
            removeInvisibleGroupNodes();
        }
    }

    private void removeInvisibleGroupNodes() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 12) != null) {
            ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 12).accessFunc(12, new Object[]{}, this);
        } else {
            // Works on the parent's children, not this root's; when the parent is not a
            // FilterGroup, nothing is pruned.
            if (!(getParentNode() instanceof FilterGroup)) {
                return;
            }
            FilterGroup group = (FilterGroup) getParentNode();
            if (group.getChildren(true) == null) {
                return;
            }
            // Stops at the first child typed Root_Invisible_Group, which may be this root itself,
            // so a later group with that type is left alone.
            for (FilterNode child : group.getChildren(true)) {
                if (child instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) child;
                    if ("Root_Invisible_Group".equals(filterGroup.getType())) {
                        filterGroup.removeUnselectedInvisibleNode();
                        return;
                    }
                }
            }
        }

    }

    /**
     * 校验筛选项是否发生变化;若用于有分组节点的筛选树，需重写本方法
     */
    @Override
    public synchronized boolean hasFilterChanged() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 13) != null) {
            return ((Boolean) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 13).accessFunc(13, new Object[]{}, this)).booleanValue();
        } else {
            // Each child, group or plain node, reports its own change. Any changed child gives
            // true; an empty tree gives false.
            Iterator<FilterNode> iterator = this.childNodes.iterator();
            // The loop stops at the first changed child, so the children after it are not asked.
            FilterNode node;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                node = iterator.next();
            } while (!node.hasFilterChanged());
        }
        return true;
    }

    @Override
    public boolean isSelected() {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 14).accessFunc(14, new Object[]{}, this)).booleanValue();
        } else {
            // Uses the same early-exit scan as hasFilterChanged: with children [A, B, C] where
            // only B is selected, A and B are checked and true is returned; with no children the
            // result is false.
            Iterator<FilterNode> iterator = this.childNodes.iterator();
            FilterNode node;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                node = iterator.next();
            } while (!node.isSelected());
        }
        return true;
    }

    @Override
    public synchronized List<FilterNode> getChildren(boolean includeInvisibleNode) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 15) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 15).accessFunc(15, new Object[]{new Byte(includeInvisibleNode ? (byte) 1 : (byte) 0)}, this);
        } else {
            // Passes needEmpty as true, so empty groups stay in the result; only
            // getVisibleChildren with false drops them.
            List<FilterNode> children = getVisibleChildren(includeInvisibleNode, true);
            return children;
        }
    }

    /**
     * 获得该节点子节点。
     *
     * @param getInvisibleNode 是否返回不可见子节点
     * @param needEmpty        是否保留空分组
     */
    protected List<FilterNode> getVisibleChildren(boolean getInvisibleNode, boolean needEmpty) {
        if (ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 16) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("f374ccadfc1c2be5fb16369e11f8c41a", 16).accessFunc(16, new Object[]{new Byte(getInvisibleNode ? (byte) 1 : (byte) 0), new Byte(needEmpty ? (byte) 1 : (byte) 0)}, this);
        } else {
            // Copied into a new list so the removals below touch only the copy.
            List<FilterNode> children = new ArrayList<>(super.getChildren(getInvisibleNode));
            // Walks backwards so remove(i) never shifts an index still to be visited; [A,
            // emptyGroup, B] with needEmpty false becomes [A, B].
            for (int i = children.size() - 1; i >= 0; i--) {
                FilterNode child = children.get(i);
                if (child instanceof FilterGroup) {
                    FilterGroup group = (FilterGroup) child;
                    // Only groups are dropped; plain nodes stay whatever needEmpty is.
                    if (!needEmpty && group.isEmpty(false)) {
                        children.remove(i);
                    }
                }
            }
            return children;
        }
    }
}
