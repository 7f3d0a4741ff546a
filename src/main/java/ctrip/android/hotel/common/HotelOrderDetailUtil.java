/*
 * Reads order-detail data: it picks the message text for a key and maps a response's hotel status
 * to a data-type code. Each static method first looks up a replacement under the same hash and its
 * own index. When one is found, the method hands its arguments over and returns that result
 * instead of running the local logic.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelOrderDetailUtil {

    /**
     * Returns the first entry that has module type 1, a matching key and non-empty text, skipping
     * null entries. For key 7 with entries (1, 7, "") then (1, 7, "A"), the result is "A". A null
     * list, an empty list or no match yields "", never null.
     */
    public static String getRemark(ArrayList<BasicMessageInformation> messages, int key) {
        // A hotfix patch, when installed, replaces this method's logic
        if (ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 2) != null) {
            return (String) ASMUtils.getInterface("0c2729e753fe039c8e368fe6939bac99", 2).accessFunc(2, new Object[]{messages, new Integer(key)}, null);
        }
        if (messages != null && !messages.isEmpty()) {
            Iterator<BasicMessageInformation> it = messages.iterator();
            while (it.hasNext()) {
                BasicMessageInformation message = it.next();
                if (message != null && message.moduleType == 1 && message.key == key && !StringUtil.emptyOrNull(message.message)) {
                    return message.message;
                }
            }
        }
        return "";
    }

    /**
     * Maps hotelStatus 3 to 4, 1 to 1 and 2 to 2, and any other value falls back to 1. The
     * response must not be null, because its field is read without a check.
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
