package ctrip.android.hotel.framework.model;

/**
 * 用户激励文案配置（加载过程中显示的文案）
 */
public class HotelUserEncourageModel {

    public String pageRule = "";//页面规则，"|"分隔，-1表示全部
    public String loadingRule = "";//加载状态规则
    public String countryRule = "";//国内国际规则
    public String cityRule = "";//城市ID规则
    public String startDate = "";//开始日期 yyyyMMdd
    public String endDate = "";//结束日期 yyyyMMdd
    public String text = "";//文案
    public int priority = 0;//优先级，越大越靠前
}
