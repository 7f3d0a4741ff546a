/*
 * Builds a filter section whose items come from a list of SelfDefFilterInfoModel supplied at run
 * time, with the section name doubling as its type. openFilterGroup fills the list and opens the
 * group, and performOpen turns each model into a leaf node. closeFilterGroup empties both the list
 * and the child nodes so the group can be opened again with new data. Selected items are ORed into
 * the request's queryBitMap and saved to the room filter under the "outer" and "filter_top" keys.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import android.text.TextUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.SelfDefFilterInfoModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标签筛选
 */
public class SelfDefFilterGroup extends HotelAdvancedFilterGroup {
	/**
	 * Holds the models that the next performOpen turns into nodes; it is filled only by
	 * openFilterGroup and emptied only by closeFilterGroup.
	 */
	private List<SelfDefFilterInfoModel> mSelfDefFilterList = new ArrayList<SelfDefFilterInfoModel>();

	public SelfDefFilterGroup(HotelAdvancedFilterRoot parent, String name) {
		super(parent);
		setDisplayName(name);
		this.mType = name;
	}

	public void openFilterGroup(List<SelfDefFilterInfoModel> childFilterGroupInfo) {
		// An already open group ignores new data, so callers must call closeFilterGroup first to
		// replace the items.
		if (opened) {
			return;
		}
		if (childFilterGroupInfo == null) {
			return;
		}
		// The list is filled before the call to open, so the nodes are built from the new models.
		this.mSelfDefFilterList.addAll(childFilterGroupInfo);
		open(null);
	}

	public synchronized void closeFilterGroup() {
		mSelfDefFilterList.clear();
		opened = false;

		// 倒序删除所有子节点
		for (int i = mChildren.size() - 1; i >= 0; i--) {
			remove(mChildren.get(i));
		}
		mChildren.clear();
	}

	@Override
	protected boolean performOpen(final FilterGroupOpenListener listener) {
		for (SelfDefFilterInfoModel selfDefFilterInfoModel : mSelfDefFilterList) {
			FilterSimpleDataModel filterModel = new FilterSimpleDataModel();
			filterModel.dataName = selfDefFilterInfoModel.name;
			filterModel.dataValue = String.valueOf(selfDefFilterInfoModel.queryBit);
			filterModel.dataType = mType;
			filterModel.dataID = selfDefFilterInfoModel.signCode;
			// When no signCode is given, the id falls back to "Selfdef|" plus the queryBit, for
			// example "Selfdef|16".
			if (TextUtils.isEmpty(filterModel.dataID)) {
				filterModel.dataID = "Selfdef|" + filterModel.dataValue;
			}
			HotelAdvancedFilterUtils.makeAndAddNode(this, filterModel);
		}
		return true;
	}

	@Override
	protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> filters) {
		for (FilterSimpleDataModel filterSimpleDataModel : filters) {
			// Each selection's value is ORed in, so several selections add up to a combined mask;
			// for example, values that convert to 4 and 16 add 20.
			request.queryBitMap |= StringUtil.cityIDToInt(filterSimpleDataModel.dataValue);
		}
	}

	@Override
	protected void onSaveToRoomFilter(HotelRoomFilterRoot roomFilterRoot, List<FilterSimpleDataModel> filters) {
		for (FilterSimpleDataModel filterSimpleDataModel : filters) {
			// A value that does not parse becomes -1 and is skipped.
			int id = StringUtil.toInt(filterSimpleDataModel.dataValue, -1);
			if (id > 0) {
				// The saved id is always built from dataValue in the "Selfdef|" form, even when
				// the node's dataID came from a signCode.
				String dataID = "Selfdef|" + filterSimpleDataModel.dataValue;
				roomFilterRoot.addSelectNode("outer", dataID);
				roomFilterRoot.addSelectNode("filter_top", dataID);
			}
		}
	}
}
