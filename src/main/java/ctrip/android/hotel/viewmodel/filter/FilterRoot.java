/*
 * Root of the filter tree: its methods hand whole-tree work to inherited FilterGroup calls. Reset
 * and submit both lock the root, so neither can run while the other is running.
 */
package ctrip.android.hotel.viewmodel.filter;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * 筛选树的根节点
 */
public class FilterRoot extends FilterGroup {

    /**
     * 重置筛选树：isRestored 为 true 时各分组重置（“不限”选中），为 false 时全部取消选中
     */
    public synchronized void resetFilterTree(boolean isRestored) {
        if (isRestored) {
            resetFilterGroup();
        } else {
            forceSelect(false);
        }
    }

    /**
     * 点击确定时提交：删除未选中的不可见节点
     */
    public synchronized void submit() {
        removeUnselectedInvisibleNode();
    }

    /**
     * 选中与 node 相同的节点；树中还没有时先作为不可见节点记下，等同类型分组展开后同步过去
     */
    public void addSelectedSycSameTypeNode(FilterNode node) {
        addSelectNode(node, true);
    }
}
