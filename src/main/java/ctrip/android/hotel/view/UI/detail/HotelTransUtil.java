/*
 * Filters hotel notifications into a list of message strings that apply to one hotel. The class is
 * a lazily created singleton, but the filter is static and needs no instance.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.model.model.HotelNotifyV2Model;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelTransUtil {
    private static HotelTransUtil mHotelDetailRoomListHelper;
 	 
	private HotelTransUtil(){
		
	}
	
	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized HotelTransUtil getInstance() {
	    if (mHotelDetailRoomListHelper == null) {
	        mHotelDetailRoomListHelper = new HotelTransUtil();
	    }
	    return mHotelDetailRoomListHelper;
	}


	/**
	 * The input list must be non-null, while null entries and entries with empty messages are
	 * skipped.
	 */
	public static ArrayList<String> getWarningList(ArrayList<HotelNotifyV2Model> hotelNotifyV2List,int hotelId) {
        ArrayList<String> warningListStr = new ArrayList<String>();
        for (HotelNotifyV2Model notifyV2Model : hotelNotifyV2List) {
			if (notifyV2Model!=null&&!StringUtil.emptyOrNull(notifyV2Model.message)){
				// A hotel ID of 0 marks a notice that applies to every hotel. For example, with
				// hotelId 42, notices for 0 and 42 are kept and a notice for 7 is dropped.
				if(notifyV2Model.hotelID==0||notifyV2Model.hotelID==hotelId){
					warningListStr.add(notifyV2Model.message);
				}
			}
        }
		return  warningListStr;
	}
}
