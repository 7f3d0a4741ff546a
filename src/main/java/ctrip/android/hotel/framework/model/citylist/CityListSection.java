/*
 * Holds one section of a city list, with its items and layout settings that default to offset 0,
 * at most 18 visible items and 3 columns.
 */
package ctrip.android.hotel.framework.model.citylist;

import java.util.ArrayList;
import java.util.List;

public class CityListSection {
	public String header;
	public boolean expanded;
	public String subtitle;
	public List<HotelModelForCityList> items;
	public int offset;
	public int maxVisible;
	public int type;
	public int columns;
	public int position;

	public CityListSection(int type) {
		this.items = new ArrayList<>();
		this.offset = 0;
		this.maxVisible = 18;
		this.type = 0;
		this.columns = 3;
		this.position = 0;
		this.type = type;
	}

	public int getItemCount() {
		// Only type 6 counts each item as its own row; every other type reports a single row for
		// the whole section.
		return this.type == 6 ? this.items.size() : 1;
	}
}
