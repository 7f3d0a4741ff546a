/*
 * Single-choice keyword group that keeps only selected children: after each selection, reset or
 * history discard, every non-null child that is not selected is detached and dropped. The three
 * overrides call the superclass first, so its selection state is settled before pruning, and each
 * method can be replaced through ASMUtils.getInterface.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

import java.util.Iterator;

public class HotelKeyWordGroup extends FilterGroup {
    public HotelKeyWordGroup() {
        setSingleChoice();
    }

    @Override
    public synchronized void addSelectNode(FilterNode node) {
        if (ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 1) != null) {
            ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 1).accessFunc(1, new Object[]{node}, this);
            return;
        }
        super.addSelectNode(node);
        // Pruning runs after super, so the node just selected is kept and every child that super
        // left unselected is removed.
        removeUnselectedNodes();
    }

    @Override
    public synchronized void resetFilterGroup() {
        if (ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 2) != null) {
            ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 2).accessFunc(2, new Object[0], this);
        } else {
            super.resetFilterGroup();
            removeUnselectedNodes();
        }
    }

    @Override
    public synchronized void discardHistory() {
        if (ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 3) != null) {
            ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 3).accessFunc(3, new Object[0], this);
        } else {
            super.discardHistory();
            removeUnselectedNodes();
        }
    }

    private void removeUnselectedNodes() {
        if (ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 4) != null) {
            ASMUtils.getInterface("27a26be957adb14083c6430b6e43e847", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // With null or empty children there is nothing to prune.
        if (childNodes == null || childNodes.size() == 0) {
            return;
        }
        // Locks the list and removes through the iterator, which avoids a
        // ConcurrentModificationException; each removed node has its parent cleared first, and
        // null entries are kept.
        synchronized (childNodes) {
            Iterator<FilterNode> iter = childNodes.iterator();
            while (iter.hasNext()) {
                FilterNode node = iter.next();
                if (node != null && !node.isSelected()) {
                    node.setParent(null);
                    iter.remove();
                }
            }
        }
    }
}
