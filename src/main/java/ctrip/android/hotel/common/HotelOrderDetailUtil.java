package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static helpers that read values out of hotel order-detail response data.
 */
public class HotelOrderDetailUtil {

    /**
     * Returns the message of the first non-null entry whose moduleType is 1 and whose key equals
     * i. Returns "" when the list is null or empty or nothing matches, so callers never receive
     * null.
     */
    public static String getRemark(ArrayList<BasicMessageInformation> arrayList, int i) {
        // A hotfix patch, when installed, replaces this method's logic
        if (ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 2) != null) {
            return (String) ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 2).accessFunc(2, new Object[]{arrayList, new Integer(i)}, null);
        }
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator<BasicMessageInformation> it = arrayList.iterator();
            while (it.hasNext()) {
                BasicMessageInformation next = it.next();
                // An entry with a matching key but an empty message is skipped, so a later entry
                // with the same key can still be returned.
                if (next != null && next.moduleType == 1 && next.key == i && !StringUtil.emptyOrNull(next.message)) {
                    return next.message;
                }
            }
        }
        return "";
    }

    /**
     * Maps hotelStatus 3 to 4, 1 to 1 and 2 to 2. Every other status falls back to 1. The response
     * must not be null, because its field is read without a check.
     */
    public static int getHotelDataType(HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse) {
        // A hotfix patch, when installed, replaces this method's logic
        if (ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 1) != null) {
            return ((Integer) ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 1).accessFunc(1, new Object[]{hotelOrderDetailSearchResponse}, null)).intValue();
        }
        if (hotelOrderDetailSearchResponse.hotelStatus == 3) {
            return 4;
        }
        if (hotelOrderDetailSearchResponse.hotelStatus == 1) {
            return 1;
        }
        if (hotelOrderDetailSearchResponse.hotelStatus == 2) {
            return 2;
        }
        return 1;
    }
}
