/*
 * Holds the inputs for a hotel list page request. isInvalid decides whether the required fields
 * are present, and the rule it uses depends on serviceFlag.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotListPageRequestModel extends ViewModel {

    public String imageUrl;
    public String mainTitle;
    public String subTitle;
    public String checkInDate = "";
    public String checkOutDate = "";
    public String hotelIds;
    public List<FilterNode> selectNodes = new ArrayList<>();
    
    public int serviceFlag;
    public int hotelCityId;
    public boolean isOverseas;
    
    public boolean isFromFavouriteList = false;

    public boolean isInvalid(){
        if( ASMUtils.getInterface("31b452b19e2450fe84a652499d0961c4", 1) != null) {
            return (boolean) ASMUtils.getInterface("31b452b19e2450fe84a652499d0961c4", 1).accessFunc(1, new Object[0], this);
        }

        // With a positive serviceFlag, only the two dates are required and hotelIds may be empty.
        if(serviceFlag > 0){
            return StringUtil.emptyOrNull(checkInDate) || StringUtil.emptyOrNull(checkOutDate);
        }
        
        // Otherwise hotelIds is required too. For example, serviceFlag 0 with empty hotelIds is
        // invalid even when both dates are set.
        return StringUtil.emptyOrNull(hotelIds) || StringUtil.emptyOrNull(checkInDate) || StringUtil.emptyOrNull(checkOutDate);
    }
}
