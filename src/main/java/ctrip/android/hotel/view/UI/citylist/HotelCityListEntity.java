/*
 * Holds the top-bar layout type, title, search hint, left and right texts, selected tab, a service
 * flag and a business type as a Serializable bean. Every setter except setmBusinessType returns
 * this, so calls can be chained. setmBusinessType returns void and ends a chain. Each accessor
 * first asks ASMUtils for a handler under this class's key and its own index, 1 to 15. When one is
 * registered, accessFunc's result is returned and the field is neither read nor written.
 */
package ctrip.android.hotel.view.UI.citylist;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class HotelCityListEntity implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes reading them
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5952439741595150915L;
    /**
     * 只有搜索框
     */
    public static final int TOP_LAYOUT_SEARCH = 0x1001;
    /**
     * 只有切换框
     */
    public static final int TOP_LAYOUT_SWITCH = 0x1002;
    /**
     * 有搜索框，有切换框
     */
    public static final int TOP_LAYOUT_ALL = 0x1003;

    public static final int TOP_LAYOUT_INN = 0x1004;

    /**
     * Defaults: full top layout and empty strings rather than null, so the getters return "" until
     * a setter runs; the setters do accept null.
     */
    private int topLayoutType = TOP_LAYOUT_ALL;
    private String title = "";
    private String searchHint = "";
    private String leftText = "";
    private String rightText = "";
    /**
     * TAB_SELECT_NONE is declared further down, but static constants are set before any instance
     * initializer runs, so this is already 0x2003.
     */
    private int tabType = TAB_SELECT_NONE;
    /**
     * Starts false, and this class offers only a getter for it.
     */
    private boolean hasService;
    /**
     * Stays 0 until setmBusinessType is called.
     */
    private int businessType;

    /**
     * 选择左边
     */
    public static final int TAB_SELECT_LEFT = 0x2001;
    /**
     * 选择右边
     */
    public static final int TAB_SELECT_RIGHT = 0x2002;
    /**
     * 不选择
     */
    public static final int TAB_SELECT_NONE = 0x2003;
    /**
     * 本地酒店列表
     */
    public static final int TAB_SELECT_LOCAL = 0x2004;

    /**
     * The handler's Object result is cast to Integer and unboxed, so a handler must return a
     * non-null Integer here.
     */
    public int getmTopLayoutType() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 1) != null) {
            return (Integer) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 1).accessFunc(1, new Object[0], this);
        }
        return topLayoutType;
    }

    /**
     * The int is boxed into the argument array for the handler; on that path the returned object
     * is whatever the handler gives, not necessarily this.
     */
    public HotelCityListEntity setmTopLayoutType(int topLayoutType) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 2) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 2).accessFunc(2,
                    new Object[]{new Integer(topLayoutType)}, this);
        }
        this.topLayoutType = topLayoutType;
        return this;
    }

    public String getmTitle() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 3) != null) {
            return (String) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 3).accessFunc(3, new Object[0], this);
        }
        return title;
    }

    /**
     * Passing null stores null, and getmTitle then returns null instead of the "" default.
     */
    public HotelCityListEntity setmTitle(String title) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 4) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 4).accessFunc(4, new Object[]{title}, this);
        }
        this.title = title;
        return this;
    }

    public String getmSearchHint() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 5) != null) {
            return (String) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 5).accessFunc(5, new Object[0], this);
        }
        return searchHint;
    }

    public HotelCityListEntity setmSearchHint(String searchHint) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 6) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 6).accessFunc(6, new Object[]{searchHint}, this);
        }
        this.searchHint = searchHint;
        return this;
    }

    public String getmLeftText() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 7) != null) {
            return (String) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 7).accessFunc(7, new Object[0], this);
        }
        return leftText;
    }

    public HotelCityListEntity setmLeftText(String leftText) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 8) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 8).accessFunc(8, new Object[]{leftText}, this);
        }
        this.leftText = leftText;
        return this;
    }

    public String getmRightText() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 9) != null) {
            return (String) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 9).accessFunc(9, new Object[0], this);
        }
        return rightText;
    }

    public HotelCityListEntity setmRightText(String rightText) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 10) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 10).accessFunc(10, new Object[]{rightText}, this);
        }
        this.rightText = rightText;
        return this;
    }

    public int getmTabType() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 11) != null) {
            return (Integer) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 11).accessFunc(11, new Object[0], this);
        }
        return tabType;
    }

    public HotelCityListEntity setmTabType(int tabType) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 12) != null) {
            return (HotelCityListEntity) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 12).accessFunc(12,
                    new Object[]{new Integer(tabType)}, this);
        }
        this.tabType = tabType;
        return this;
    }

    /**
     * The handler's result is unboxed from Boolean, so it must not be null.
     */
    public boolean ismHasService() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 13) != null) {
            return (Boolean) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 13).accessFunc(13, new Object[0], this);
        }
        return hasService;
    }


    /**
     * On the handled path the method returns right after accessFunc, so the field keeps its old
     * value.
     */
    public void setmBusinessType(int businessType) {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 14) != null) {
            ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 14).accessFunc(14, new Object[]{new Integer(businessType)}, this);
            return;
        }
        this.businessType = businessType;
    }

    public int getmBusinessType() {
        if (ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 15) != null) {
            return (Integer) ASMUtils.getInterface("6d3542b2f66e7e75ac88a323435ce36a", 15).accessFunc(15, new Object[0], this);
        }
        return businessType;
    }
}
