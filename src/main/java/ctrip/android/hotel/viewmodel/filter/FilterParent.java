/*
 * Serializable contract for selecting, deselecting or removing a given FilterNode.
 */
package ctrip.android.hotel.viewmodel.filter;

import ctrip.android.hotel.framework.filter.FilterNode;

import java.io.Serializable;

public interface FilterParent extends Serializable{

	void requestSelect(final FilterNode node, final boolean isSelect);

	void remove(final FilterNode node);

}
