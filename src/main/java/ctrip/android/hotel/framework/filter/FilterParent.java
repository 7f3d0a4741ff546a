package ctrip.android.hotel.framework.filter;

import java.io.Serializable;

/**
 * Extends Serializable so that implementing parent nodes can be serialized with the tree.
 */
public interface FilterParent extends Serializable {

    /**
     * @param node 请求选中
     */
    void requestSelect(FilterNode node, boolean exclusive);

    /**
     * @param node 从上个父节点移除
     */
    void remove(FilterNode node);
}
