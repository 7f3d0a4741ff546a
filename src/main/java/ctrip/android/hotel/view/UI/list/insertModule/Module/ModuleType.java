/*
 * Declares the int codes that tell the kinds of insertable hotel-list module apart; all eleven
 * values differ, so a type can be matched with == or a switch, and the numbers have gaps, so they
 * are identifiers, not positions or counts.
 */
package ctrip.android.hotel.view.UI.list.insertModule.Module;

public interface ModuleType {
    /**
     * 猜你想搜
     */
    int ModuleType_Guesses_You_Search = 1;
    /**
     * 探底引导信息
     */
    int ModuleType_Encourage_Info = 4;

    /**
     * 用户登录引导
     */
    int ModuleType_USER_LOGIN_GUIDE = 19;

    /**
     * 优惠卷栏目模块
     */
    int ModuleType_Coupon_List = 21;
    /**
     * 一号筛选模块
     */
    int ModuleType_Filter = 22;

    /**
     * 一号筛栏目插旗模块
     */
    int ModuleType_Flag_Ship = 0x90000 + 4;

    /**
     * 高星酒店中插入系统模块
     */
    int ModuleType_Prime_Hotel_Item = 35;

    /**
     * 内外部联合权益模块，经验版
     */
    int ModuleType_Experience_Hotel_Vip = 38;

    /**
     * 经验版的酒店满房回弹权益
     */
    int ModuleType_Full_Room_Repay_Rights = 39;

    /**
     * 可升级会员等级
     */
    int ModuleType_Member_Level_Upgrade = 40;

    /**
     * 权益联合
     */
    int ModuleType_Member_Rights_Union = 41;
}
