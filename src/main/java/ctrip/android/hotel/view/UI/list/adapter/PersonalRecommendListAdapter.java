/*
 * Hotel list adapter for personal recommendations that adds one footer row after the hotels.
 * setData replaces the contents and records whether any hotel arrived. getCount reports zero
 * without data, and otherwise the hotel count plus one when showFooter is set. The footer sits at
 * the position equal to the superclass count: getView inflates a footer there that names areaName,
 * and getItem returns null for it. Each overridden method first defers to a replacement from
 * ASMUtils.getInterface when one exists.
 */
package ctrip.android.hotel.view.UI.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.List;

public class PersonalRecommendListAdapter extends HotelListAdapter {

    /**
     * True only after setData has received a non-empty list; it gates both getCount and getView.
     */
    private boolean hasData = false;
    /**
     * Shown in the footer; an empty value selects the generic wording.
     */
    private String areaName = "";
    private Activity activity;
    private boolean showFooter = true;

    public PersonalRecommendListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setAreaName(String areaName) {
    	if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 1) != null) {
    		 ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 1).accessFunc(1, new Object[]{areaName}, this);
    		 return;
    	} else {
    		this.areaName = areaName;
    	}
    }

    public void setShowFooter(boolean showFooter) {
    	if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 2) != null) {
    		 ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 2).accessFunc(2, new Object[]{new Byte(showFooter ? (byte)1 : (byte)0)}, this);
    		 return;
    	} else {
    		this.showFooter = showFooter;
    	}
    }

    /**
     * Routed through getHotelInfo so the footer position returns null instead of reaching the
     * superclass.
     */
    @Override
    public WiseHotelInfoViewModel getItem(int position) {
        return getHotelInfo(position);
    }

	@Override
	public void setData(List<WiseHotelInfoViewModel> data) {
		if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 4) != null) {
			 ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 4).accessFunc(4, new Object[]{data}, this);
			 return;
		} else {
			// Clearing first means a null or empty list leaves the adapter empty with hasData
			// false.
			clear();
	        hasData = false;
	        if (data != null && !data.isEmpty()) {
	            hasData = true;
	            addAll(data);
			}
		}
	}

	public WiseHotelInfoViewModel getHotelInfo(int position) {
		if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 5) != null) {
			return (WiseHotelInfoViewModel)ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 5).accessFunc(5, new Object[]{new Integer(position)}, this);
		} else {
			// the position right after the hotels is the footer row
			if (position == super.getCount()) {
				return null;
			}
			return super.getItem(position);
		}
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 3) != null) {
			return (View)ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 3).accessFunc(3, new Object[]{new Integer(position), convertView, parent}, this);
		} else {
			if (hasData) {
	            // With 5 hotels, position 5 is the footer. It is inflated fresh each time, and
	            // convertView is not reused for it.
	            if (super.getCount() == position) {
	                if (activity != null) {
	                    LinearLayout view = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.hotel_list_personal_recommend_footer, parent, false);
	                    TextView areaTxt = (TextView) view.findViewById(R.id.hotel_list_personal_info);
	                    // Falls back to a generic nearby-hotels line when no area name is set;
	                    // otherwise it puts the area name before the same wording.
	                    if (areaName.isEmpty()) {
	                        areaTxt.setText("您周边其他酒店");
	                    } else {
	                        areaTxt.setText(areaName + "周边其他酒店");
	                    }
	                    return view;
	                }
	            }
	            return super.getView(position, convertView, parent);
	        }
	        // getCount is 0 without data, so lists do not request views in this state.
	        return null;
		}
    }

	@Override
	public int getCount() {
		if(ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 6) != null) {
			return (int)ASMUtils.getInterface("37c1f7a08f0bc2d183c87a76c526ba33", 6).accessFunc(6, new Object[0], this);
		} else {
			if (hasData) {
	            // For example, 5 hotels give 6 rows with showFooter set and 5 without it, so the
	            // footer branch in getView is reached only when the footer is counted.
	            return super.getCount() + (showFooter ? 1 : 0);
	        }
	        return 0;
		}
	}
	
	
}
