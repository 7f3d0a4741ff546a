/*
 * Maps string keys to Android color, style and drawable resource ids for hotel list rows and
 * filters, and applies drawables to views as backgrounds. The static block fills all lookup tables
 * once: colors and text styles, each with a separate full-room table, and a filter table that
 * mixes styles, drawables and one color. getColor and getStyle choose the full-room table when
 * isFullRoom is true, and each falls back differently on a miss. Every public method first asks
 * ASMUtils.getInterface with this class's fixed key and a method index; when that returns
 * non-null, the call and its arguments (booleans as Byte 1 or 0) go to accessFunc and the local
 * body is skipped.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

import java.util.HashMap;
import java.util.Map;

public class HotelPeacockPlugin {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static HotelPeacockPlugin instance;
    /**
     * Keys for filterResIdByKey, read through getFilterResId; the value type differs by key:
     * HOTEL_FILTER_TILE_TEXT_SELECT_COLOR yields a color id, the style keys yield style ids and
     * the rest yield drawable ids.
     */
    public static final String HOTEL_FILTER_TILE_FLAG = "$drawable_hotel_tile_flag";
    public static final String HOTEL_FILTER_TILE_TEXT_SELECT_COLOR = "$color_hotel_tile_text";
    public static final String HOTEL_FILTER_TILE_TEXT_BACKGROUND = "$drawable_hotel_filter_tile_selector";
    public static final String HOTEL_FILTER_ROOT_TEXT_STYLE = "$style_filter_root_text";
    public static final String HOTEL_FILTER_SUB_TEXT_STYLE = "$style_filter_sub_text";
    public static final String HOTEL_FILTER_MAIN_TEXT_STYLE = "$style_filter_main_text";
    public static final String HOTEL_FILTER_ICON_STYLE = "$style_filter_icon";
    public static final String HOTEL_FILTER_RADIO_BUTTON_STYLE_SELECTOR = "$drawable_hotel_filter_single";
    public static final String HOTEL_FILTER_MULTI_SELECT_ICON_STYLE_SELECTOR = "$drawable_hotel_filter_double";

    public static final String STYLE_FILTER_ZONE_NANE = "$style_bussiness_zone_top_filter_zone_name";


    /**
     * Full-room fallback key: getColor uses its entry whenever a full-room lookup misses.
     */
    public static final String HOTEL_BASIC_COLOR = "$hotel_full_room_basic";
    public static final String HOTEL_PRICE_START_COLOR = "$hotelListPriceStartTag";

    /**
     * Keys for the color maps, read through getColor; HOTEL_PRICE_START_COLOR and HOTEL_DESC
     * appear in both the normal and the full-room map with different colors.
     */
    public static final String HOTEL_NAME = "$hotelName";
    public static final String HOTEL_SUB_NAME = "$hotelSubName";
    public static final String HOTEL_PRICE = "$hotelPrice";
    public static final String HOTEL_COMMENT = "$comment";
    public static final String HOTEL_DESC = "$hotelDesc";
    public static final String HOTEL_COLOR_24BE64 = "$addition";
    /**
     * Keys for the style maps, read through getStyle; each of these keys has an entry in both
     * styleByKey and fullRoomStyleByKey.
     */
    public static final String HOTEL_STYLE_NAME = "$style_hotel_name";
    public static final String HOTEL_STYLE_COMMENT_POINT = "$style_hotel_comment_point";

    public static final String HOTEL_STYLE_COMMENT_POINT_GRAPHIC = "$hotel_comment_point_graphic_style";

    public static final String HOTEL_STYLE_COMMENT_GRAPHIC_CONTENT = "$style_hotel_comment_graphic_content";

    public static final String HOTEL_STYLE_COMMENT_POINT_UNIT = "$style_hotel_comment_point_unit";
    public static final String HOTEL_STYLE_COMMENT_CONTENT = "$style_hotel_comment_content";
    public static final String HOTEL_STYLE_COMMENT_COUNT = "$style_hotel_comment_count";
    public static final String HOTEL_STYLE_DISTANCE = "$style_hotel_distance";
    public static final String HOTEL_STYLE_DISTANCE_HIGH_LINE = "$style_hotel_distance_high_line";
    public static final String HOTEL_STYLE_UNDER_PM25 = "$style_hotel_pm25";
    public static final String HOTEL_STYLE_ADDITION_LEFT = "$style_addition_left";
    public static final String HOTEL_STYLE_ADDITION_RIGHT = "$style_addition_right";
    public static final String HOTEL_STYLE_STAR = "$style_hotel_star";
    public static final String HOTEL_STYLE_STAR_LOW = "$style_star_low";
    public static final String HOTEL_STYLE_STAR_HIGH = "$style_star_high";
    public static final String HOTEL_STYLE_NO_SCORE = "$style_no_score";
    /**
     * Colors for rows that are not full; a miss makes getColor use hotel_color_000000.
     */
    private static Map<String, Integer> colorByKey = new HashMap<>();
    /**
     * Styles for rows that are not full; a miss makes getStyle return 0.
     */
    private static Map<String, Integer> styleByKey = new HashMap<>();
    /**
     * Filter resources with no full-room variant and no fallback; getFilterResId reads this map
     * directly.
     */
    private static Map<String, Integer> filterResIdByKey = new HashMap<>();
    /**
     * Full-room colors; only HOTEL_BASIC_COLOR, HOTEL_PRICE_START_COLOR and HOTEL_DESC have
     * entries, so every other key gets the HOTEL_BASIC_COLOR color.
     */
    private static Map<String, Integer> fullRoomColorByKey = new HashMap<>();
    /**
     * Full-room styles, mostly grey variants of the styleByKey entries;
     * HOTEL_STYLE_COMMENT_GRAPHIC_CONTENT maps to the same style in both maps.
     */
    private static Map<String, Integer> fullRoomStyleByKey = new HashMap<>();

    static {
        // The maps are filled once when the class loads, and this class never writes to them
        // again, so every lookup sees the same fixed table.
        colorByKey.put(HOTEL_NAME, R.color.hotel_color_333333);
        colorByKey.put(HOTEL_SUB_NAME, R.color.hotel_color_384050);
        colorByKey.put(HOTEL_PRICE, R.color.hotel_color_ff6600);
        colorByKey.put(HOTEL_COMMENT, R.color.hotel_color_0086f6);
        colorByKey.put(HOTEL_DESC, R.color.hotel_color_ff6600);
        colorByKey.put(HOTEL_COLOR_24BE64, R.color.hotel_color_24be64);
        colorByKey.put(HOTEL_PRICE_START_COLOR, R.color.hotel_color_9499a6);
        // HOTEL_BASIC_COLOR must stay in this map because getColor falls back to it on every
        // full-room miss.
        fullRoomColorByKey.put(HOTEL_BASIC_COLOR, R.color.hotel_color_999999);
        fullRoomColorByKey.put(HOTEL_PRICE_START_COLOR, R.color.hotel_color_999999);
        fullRoomColorByKey.put(HOTEL_DESC, R.color.hotel_color_b7b7b7);
        styleByKey.put(HOTEL_STYLE_NAME, R.style.hotel_text_16_333333_b);
        styleByKey.put(HOTEL_STYLE_COMMENT_POINT, R.style.hotel_text_18_0086f6_bold);
        styleByKey.put(HOTEL_STYLE_COMMENT_POINT_GRAPHIC, R.style.hotel_text_14_0086f6_bold);
        styleByKey.put(HOTEL_STYLE_COMMENT_POINT_UNIT, R.style.hotel_text_12_0086f6);
        styleByKey.put(HOTEL_STYLE_COMMENT_CONTENT, R.style.hotel_text_12_0086f6);
        styleByKey.put(HOTEL_STYLE_COMMENT_GRAPHIC_CONTENT, R.style.hotel_text_15_0086f6_bold);
        styleByKey.put(HOTEL_STYLE_COMMENT_COUNT, R.style.hotel_text_12_333333);
        styleByKey.put(HOTEL_STYLE_DISTANCE, R.style.hotel_text_12_333333);
        styleByKey.put(HOTEL_STYLE_DISTANCE_HIGH_LINE, R.style.hotel_text_12_666666);
        styleByKey.put(HOTEL_STYLE_UNDER_PM25, R.style.hotel_text_12_0086f6);
        styleByKey.put(HOTEL_STYLE_ADDITION_LEFT, R.style.hotel_text_12_ff8413);
        styleByKey.put(HOTEL_STYLE_ADDITION_RIGHT, R.style.hotel_text_12_333333);
        styleByKey.put(HOTEL_STYLE_STAR, R.style.hotel_text_12_333333);
        styleByKey.put(HOTEL_STYLE_STAR_LOW, R.style.hotel_text_12_333333);
        styleByKey.put(HOTEL_STYLE_STAR_HIGH, R.style.hotel_text_12_f5190a);
        styleByKey.put(HOTEL_STYLE_NO_SCORE, R.style.hotel_text_12_333333);
        fullRoomStyleByKey.put(HOTEL_STYLE_NAME, R.style.hotel_text_16_b7b7b7_b);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_POINT, R.style.hotel_text_18_999999_bold);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_POINT_GRAPHIC, R.style.hotel_text_14_999999_bold);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_GRAPHIC_CONTENT, R.style.hotel_text_15_0086f6_bold);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_POINT_UNIT, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_CONTENT, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_COMMENT_COUNT, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_DISTANCE, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_DISTANCE_HIGH_LINE, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_UNDER_PM25, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_ADDITION_LEFT, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_ADDITION_RIGHT, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_STAR, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_STAR_LOW, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_STAR_HIGH, R.style.hotel_text_12_999999);
        fullRoomStyleByKey.put(HOTEL_STYLE_NO_SCORE, R.style.hotel_text_12_999999);
        filterResIdByKey.put(HOTEL_FILTER_ICON_STYLE, R.drawable.hotel_filter_peacock_selected_icon);
        filterResIdByKey.put(HOTEL_FILTER_MAIN_TEXT_STYLE, R.style.hotel_text_14_0086f6_selector);
        filterResIdByKey.put(HOTEL_FILTER_SUB_TEXT_STYLE, R.style.hotel_text_12_0086f6_selector);
        filterResIdByKey.put(HOTEL_FILTER_ROOT_TEXT_STYLE, R.style.hotel_text_14_383450_selector);
        filterResIdByKey.put(HOTEL_FILTER_TILE_TEXT_BACKGROUND, R.drawable.hotel_tile_filter_peacock_selector);
        filterResIdByKey.put(HOTEL_FILTER_TILE_FLAG, R.drawable.hotel_peacock_filter_select_flag);
        filterResIdByKey.put(HOTEL_FILTER_TILE_TEXT_SELECT_COLOR, R.color.hotel_tile_filter_text_select_color);
        filterResIdByKey.put(HOTEL_FILTER_RADIO_BUTTON_STYLE_SELECTOR, R.drawable.hotel_filter_peack_radiobutton);
        filterResIdByKey.put(HOTEL_FILTER_MULTI_SELECT_ICON_STYLE_SELECTOR, R.drawable.hotel_peacock_checkbox_selector);
        filterResIdByKey.put(STYLE_FILTER_ZONE_NANE, R.style.hotel_text_12_0086f6_bold);
    }

    /**
     * Set by setCityGuideFilterAbVersion and returned unchanged by getCityGuideFilterAbVersion;
     * null until it is set.
     */
    private String cityGuideFilterAbVersion;

    /**
     * Private so that callers obtain the object through getInstance.
     */
    private HotelPeacockPlugin() {
    }

    /**
     * Returns the dispatcher's object when one is registered. Otherwise it creates the instance on
     * the first call and returns that same object on later calls.
     */
    public static HotelPeacockPlugin getInstance() {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 1) != null) {
            return (HotelPeacockPlugin) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) instance = new HotelPeacockPlugin();
        return instance;
    }

    /**
     * Looks up the drawable resource id through the context's resources and sets the result as the
     * view's background.
     */
    public void setViewSelectorBackGround(Context context, View view, int drawable) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 2) != null) {
            ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 2).accessFunc(2, new Object[]{context, view, new Integer(drawable)}, this);
            return;
        }
        // A null context or a null view makes the call do nothing instead of failing.
        if (context == null) return;
        if (view == null) return;
        view.setBackgroundDrawable(context.getResources().getDrawable(drawable));
    }

    /**
     * Sets an already built StateListDrawable as the background; a null view is ignored, while a
     * null drawable is passed on unchanged.
     */
    public void setViewStateListDrawable(View view, StateListDrawable drawable) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 3) != null) {
            ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 3).accessFunc(3, new Object[]{view, drawable}, this);
            return;
        }
        if (view != null) view.setBackgroundDrawable(drawable);
    }

    /**
     * Turns a key into a color int through the context's resources, so context must be non-null on
     * the local path.
     */
    public int getColor(Context context, boolean isFullRoom, String key) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 5) != null) {
            return (Integer) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 5).accessFunc(5, new Object[]{context, new Byte(isFullRoom ? (byte) 1 : (byte) 0), key}, this);
        }
        if (isFullRoom) {
            // Example: a full-room lookup of HOTEL_NAME misses and yields hotel_color_999999
            // through HOTEL_BASIC_COLOR, while HOTEL_DESC yields hotel_color_b7b7b7.
            int basicColor = fullRoomColorByKey.containsKey(key) ? fullRoomColorByKey.get(key) : fullRoomColorByKey.get(HOTEL_BASIC_COLOR);
            return context.getResources().getColor(basicColor);
        } else {
            // Rows that are not full get hotel_color_000000 for any unknown key, including
            // HOTEL_BASIC_COLOR, which only the full-room map holds.
            int basicColor = colorByKey.containsKey(key) ? colorByKey.get(key) : R.color.hotel_color_000000;
            return context.getResources().getColor(basicColor);
        }
    }

    /**
     * Returns a style resource id, or 0 when the key is missing from the chosen map; callers
     * should read 0 as no style.
     */
    public int getStyle(boolean isFullRoom, String key) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 6) != null) {
            return (Integer) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 6).accessFunc(6, new Object[]{new Byte(isFullRoom ? (byte) 1 : (byte) 0), key}, this);
        }
        int style = 0;
        if (isFullRoom) {
            style = fullRoomStyleByKey.containsKey(key) ? fullRoomStyleByKey.get(key) : style;
        } else {
            style = styleByKey.containsKey(key) ? styleByKey.get(key) : style;
        }
        return style;
    }

    /**
     * Returns the resource id stored for a filter key, whatever its resource type.
     */
    public int getFilterResId(String key) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 7) != null) {
            return (Integer) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 7).accessFunc(7, new Object[]{key}, this);
        }
        // A key not in the map gives null, and unboxing that to int throws NullPointerException,
        // so callers must pass one of the filter keys.
        return filterResIdByKey.get(key);
    }

    public void setCityGuideFilterAbVersion(String cityGuideFilterAbVersion) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 8) != null) {
            ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 8).accessFunc(8, new Object[]{cityGuideFilterAbVersion}, this);
            return;
        }
        this.cityGuideFilterAbVersion = cityGuideFilterAbVersion;
    }

    public String getCityGuideFilterAbVersion() {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 9) != null) {
            return (String) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 9).accessFunc(9, new Object[0], this);
        }
        return cityGuideFilterAbVersion;
    }

    /**
     * The argument has no effect on the local path, which always reports peacock mode as on; only
     * the dispatcher can return false.
     */
    public boolean isPeacockMode(boolean isFullRoom) {
        if (ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 4) != null) {
            return (Boolean) ASMUtils.getInterface("990b5a04621d87a7593fe5854144118b", 4).accessFunc(4, new Object[]{new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, this);
        }
        return true;
    }
}
