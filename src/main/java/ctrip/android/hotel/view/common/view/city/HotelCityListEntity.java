/*
 * Serializable settings for the city-switch page: which header layout to show, the title, the
 * search hint, the two labels used when the toggle buttons appear, and which tab starts selected.
 * Every setter except setmBusinessType returns this, so calls can be chained while building one
 * instance.
 */
package ctrip.android.hotel.view.common.view.city;

import java.io.Serializable;

/**
 * 关于国际城市切换页面实体类
 */
public class HotelCityListEntity implements Serializable {

    /**
     * 关于头部布局的Type
     */
    public static final int TOP_LAYOUT_SEARCH = 0x1001;     //展示搜索框
    /**
     * Layout codes sit in the 0x1000 range and the tab codes below in 0x2000, so no layout code
     * equals a tab code.
     */
    public static final int TOP_LAYOUT_SWITCH = 0x1002;     //展示真假按钮
    public static final int TOP_LAYOUT_ALL = 0x1003;
    public static final int TOP_LAYOUT_INN = 0x1004;

    /**
     * 关于真假按钮的选中TYPE
     */
    public static final int TAB_SELECT_LEFT = 0x2001;
    public static final int TAB_SELECT_RIGHT = 0x2002;
    public static final int TAB_SELECT_NONE = 0x2003;   //默认的tab状态
    public static final int TAB_SELECT_LOCAL = 0x2004;
    /**
     * 决定头部布局的Type
     */
    private int topLayoutType = TOP_LAYOUT_ALL;

    /**
     * 标题文字
     */
    private String title = "";

    /**
     * Like title and the toggle labels, this starts as an empty string rather than null.
     */
    private String searchHint = "";

    /**
     * 当展示真假UI按钮时，展示的左右文字
     */
    private String leftText = "", rightText = "";

    /**
     * 在上部TAB的状态
     */
    private int tabType = TAB_SELECT_NONE;

    /**
     * Read through ismHasService, but nothing in this class assigns it, so it stays false.
     */
    private boolean hasService;
    private int businessType;

    public int getmTopLayoutType() {
        return topLayoutType;
    }

    public HotelCityListEntity setmTopLayoutType(int type) {
        this.topLayoutType = type;
        return this;
    }

    public String getmTitle() {
        return title;
    }

    public HotelCityListEntity setmTitle(String title) {
        this.title = title;
        return this;
    }

    public String getmSearchHint() {
        return searchHint;
    }

    public HotelCityListEntity setmSearchHint(String hint) {
        this.searchHint = hint;
        return this;
    }

    public String getmLeftText() {
        return leftText;
    }

    public HotelCityListEntity setmLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public String getmRightText() {
        return rightText;
    }

    public HotelCityListEntity setmRightText(String text) {
        this.rightText = text;
        return this;
    }

    public int getmTabType() {
        return tabType;
    }

    public HotelCityListEntity setmTabType(int type) {
        this.tabType = type;
        return this;
    }

    /**
     * A fixed value keeps serialized instances readable after the class is rebuilt, as long as
     * this number is unchanged.
     */
    private static final long serialVersionUID = 5952439741595150915L;

    public boolean ismHasService() {
        return hasService;
    }

    /**
     * Unlike the other setters it returns void, so it can only end a chain.
     */
    public void setmBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getmBusinessType() {
        return businessType;
    }
}
