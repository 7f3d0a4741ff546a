/*
 * String codes that name hotel filter and search scenarios. They are held as constants on an
 * interface, so any class that implements it can use them without a prefix. Each value is a
 * distinct numeric string, and the code here only defines them.
 */
package ctrip.android.hotel.framework.filter;

public interface IHotelScenarioMaping {
    /**
     * 活动筛选
     */
    public static final String LIST_FILTER="2";
    /**
     * 地标筛选
     */
    public static final String LOCATION_FILTER="3";
    /**
     * 价格星级筛选
     */
    public static final String PRICE_STAR_FILTER="4";
    /**
     * 尖货排序
     */
    public static final String SORT_FILTER="5";
    /**
     * 关键字搜索
     */
    public static final String KEY_WORD_FILTER="7";
    /**
     * 出境列表页关键字联想搜索
     */
    public static final String OUT_KEY_WORD_THINK_FILTER_INN="10";
    /**
     * 本地列表页热卖目的地搜索
     */
    public static final String LOCAL_HOT_DEST_FILTER="11";
    /**
     * 顶牌筛选
     */
    public static final String SUPER_DIAMOND_FILTER="13";
    /**
     * 快速筛选
     */
    public static final String LIST_FAST_FILTER="18";
}
