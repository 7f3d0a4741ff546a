// Stand-in for the app's ctrip.business.util.EnumUtil (not available here): bit-flag enums.
package ctrip.business.util;

import ctrip.business.enumclass.IEnum;

public class EnumUtil {
    /** whether all the bits of the flag's value are set in the bit map */
    public static boolean isContainEnum(int bitMap, IEnum flag) {
        return flag != null && (bitMap & flag.getValue()) == flag.getValue();
    }
}
