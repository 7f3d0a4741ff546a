/*
 * Maps integer medal types to a drawable and a display label, both filled once in the static
 * initializer when the class loads. Lookups use SparseIntArray.get, which returns 0 for an unknown
 * type, and SparseArray.get, which returns null. Types 19 and 29 have an icon but no label, so
 * their label lookup yields null.
 */
package ctrip.android.hotel.common;

import android.util.SparseArray;
import android.util.SparseIntArray;

import ctrip.android.hotel.contract.R;

/**
 * 酒店奖牌常量类
 */

public class HotelMedalTypeConstant {
    /**
     * Keys are 1–5, 11–14 and 19, 21–24 and 29. Both maps are public and mutable, so any caller
     * can add or overwrite entries.
     */
    public static SparseIntArray sMedalTypeResIds = new SparseIntArray();
    public static SparseArray<String> sMedalTypeDesc = new SparseArray<>();

    static {
        sMedalTypeResIds.put(1, R.drawable.hotel_detail_super_drill);
        sMedalTypeResIds.put(2, R.drawable.hotel_detail_platinum_drill);
        sMedalTypeResIds.put(3, R.drawable.hotel_detail_discount_icon);
        sMedalTypeResIds.put(4, R.drawable.hotel_qunar_icon);
        sMedalTypeResIds.put(5, R.drawable.hotel_detail_qunar_icon);

        sMedalTypeResIds.put(11, R.drawable.hotel_icon_blue_proxy);
        sMedalTypeResIds.put(12, R.drawable.hotel_icon_silver_proxy);
        sMedalTypeResIds.put(13, R.drawable.hotel_icon_copper_proxy);
        sMedalTypeResIds.put(14, R.drawable.hotel_icon_special_proxy);
        // Sold-out variant of the 11–14 group; no label is registered for it below.
        sMedalTypeResIds.put(19, R.drawable.hotel_icon_special_proxy_soldout);

        sMedalTypeResIds.put(21, R.drawable.hotel_icon_blue);
        sMedalTypeResIds.put(22, R.drawable.hotel_icon_silver);
        sMedalTypeResIds.put(23, R.drawable.hotel_icon_copper);
        sMedalTypeResIds.put(24, R.drawable.hotel_icon_special);
        // Sold-out variant of the 21–24 group, likewise without a label.
        sMedalTypeResIds.put(29, R.drawable.hotel_icon_soldout);

        // Labels for 1 and 2 read gold diamond and platinum diamond hotel.
        sMedalTypeDesc.put(1, "金钻酒店");
        sMedalTypeDesc.put(2, "铂钻酒店");
        sMedalTypeDesc.put(3, "优享会酒店");
        sMedalTypeDesc.put(4, "Q加酒店");
        sMedalTypeDesc.put(5, "Q加·舒适");

        sMedalTypeDesc.put(11, "蓝牌酒店");
        sMedalTypeDesc.put(12, "银牌酒店");
        sMedalTypeDesc.put(13, "金牌酒店");
        sMedalTypeDesc.put(14, "特牌酒店");

        sMedalTypeDesc.put(21, "蓝牌酒店");
        sMedalTypeDesc.put(22, "银牌酒店");
        sMedalTypeDesc.put(23, "金牌酒店");
        sMedalTypeDesc.put(24, "特牌酒店");

    }

}
