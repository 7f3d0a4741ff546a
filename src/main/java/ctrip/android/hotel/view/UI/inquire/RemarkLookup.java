/*
 * Reads a remark string from the hotel database by numeric id and falls back to a fixed value when
 * nothing is stored.
 */
package ctrip.android.hotel.view.UI.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

public class RemarkLookup {

    public static String getRemarkOrDefault(int remarkId) {
        if(ASMUtils.getInterface("4baa97129524d2d2b421334cd95a8269",2)!=null){return (String) ASMUtils.getInterface("4baa97129524d2d2b421334cd95a8269",2).accessFunc(2, new Object[]{new Integer(remarkId)}, null);}
        String remark = HotelDBUtils.getRemarkSpecialOfferByID(remarkId, true);
        // A null or empty lookup result yields "F".
        return StringUtil.emptyOrNull(remark) ? "F" : remark;
    }
}
