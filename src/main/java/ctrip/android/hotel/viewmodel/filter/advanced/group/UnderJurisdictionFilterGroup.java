/*
 * Defines the single-choice filter for the cities and counties that belong to the current city,
 * read from the local database. Unlike the other groups it does not open in its constructor. On
 * open it adds the unlimited node and then calls readDataFromDB.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;

/**
 * 下辖市县
 */
public class UnderJurisdictionFilterGroup extends HotelAdvancedFilterGroup {
	public UnderJurisdictionFilterGroup(HotelAdvancedFilterRoot parent) {
		super(parent);
		setDisplayName("下辖市县");
		setSingleChoice();
		this.mType = "under_jurisdiction";
	}

	@Override
	protected boolean performOpen(final FilterGroupOpenListener listener) {
		HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
		return readDataFromDB();
	}

	@Override
	protected boolean readDataFromDB() {
		boolean hasData = true;
		// Child cities are loaded only when a city is set and no district is chosen; otherwise the
		// group holds just the unlimited node.
		if (mCityModel.cityID > 0 && mCityModel.districtID <= 0) {
			setupFilterGroup(HotelDBUtils.getChildCitiesByParent(mCityModel.cityID));
		}
		// This is always true, so opening counts as successful even when no child cities were
		// added.
		return hasData;
	}
}
