/*
 * Provides a secondary filter page that shows a chosen subset of the groups owned by a shared
 * HotelAdvancedFilterRoot. Subclasses pass a list of type keys to setupChildren, which looks up
 * each group in the main root, registers this page as its selection listener and adds it as a
 * child. getChildren can drop groups that have no content, while the default keeps them.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.root;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterNode.OnSelectChangeListener;
import ctrip.android.hotel.viewmodel.filter.VirtualFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟二级页根节点
 */
public class AdvancedVirtualFilterRoot extends VirtualFilterRoot implements OnSelectChangeListener {
	protected HotelAdvancedFilterRoot mRoot;

	public AdvancedVirtualFilterRoot(HotelAdvancedFilterRoot root) {
		mRoot = root;
	}

	/**
	 * Children are added in list order, so the order of the type keys sets the order of groups on
	 * the page.
	 */
	protected void setupChildren(List<String> filterTypes) {
		for (String type : filterTypes) {
			FilterNode node = mRoot.getChild(type);
			node.setOnSelectChangeListener(this);
			addNode(node);
		}
	}

	/**
	 * Does nothing here; subclasses such as LocationFilterRoot add the cross-group behaviour.
	 */
	@Override
	public void onSelectChange(FilterNode simpleFilterItem, boolean selected) {
	}

	@Override
	public List<FilterNode> getChildren(boolean onlyAvailable) {
		return getChildren(onlyAvailable, true);
	}

	/**
	 * @param keepEmptyGroups  保留空的filtergroup
	 */
	protected List<FilterNode> getChildren(boolean onlyAvailable, boolean keepEmptyGroups) {
		// Filtering works on a copy, so removals never change the list kept by the parent class.
		List<FilterNode> children = new ArrayList<FilterNode>(super.getChildren(onlyAvailable));

		// Walking backwards keeps the indices of entries not yet checked valid after a removal.
		for (int i = children.size() - 1; i >= 0; i--) {
			FilterNode node = children.get(i);
			if (node instanceof FilterGroup) {
				FilterGroup filterGroup = (FilterGroup) node;
				if (!keepEmptyGroups && filterGroup.isEmpty(false)) {
					children.remove(i);
				}
			}
		}
		return children;
	}
}
