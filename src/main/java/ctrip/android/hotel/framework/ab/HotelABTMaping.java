/*
 * Defines the experiment keys that the hotel module uses, as shared constants. Each public static
 * final field wraps one key string in a HotelABT, built once when the class loads. Only the string
 * passed to the constructor goes into the HotelABT, not the field name, so search by key text
 * rather than by field name. Most keys have the form leading digits, underscore, a segment such as
 * hod, hoi or HTL, underscore, short code. Fields named HOD and HOI often come in pairs that share
 * the leading digits. The class has no methods and no mutable state.
 */
package ctrip.android.hotel.framework.ab;

/**
 * ABT专用常量
 *
 */
public class HotelABTMaping {


    /**
     * 主页搜索页改版待上线 -- 行走中的国内老板
     */
    public static final HotelABT ABT_HOD_XSZZS = new HotelABT("171026_hod_xszzs");


    /**
     * 主页搜索页改版待上线 -- 会玩休闲周边
     */
    public static final HotelABT ABT_HOI_HWXZZ = new HotelABT("171026_hoi_hwxzz");


    /**
     * 主页保险简称修改 国内
     */
    public static final HotelABT ABT_HOD_BXJC = new HotelABT("180517_hod_bxjc");

    /**
     * 主页保险简称修改 海外
     */
    public static final HotelABT ABT_HOI_BXJC = new HotelABT("180517_hoi_bxjc");


    public static final HotelABT ABT_HOI_SXBZS = new HotelABT("191017_HTL_Ozbsz");


    public static final HotelABT ABT_HOD_SXBZS = new HotelABT("191017_HTL_Izbsz");

    /**
     * 搜索页 国内 - 玩乐搜索：主信息统一为二级标题；核心景点入口展现推优 AB测试
     */
    public static final HotelABT ABT_HOD_WYJH = new HotelABT("180522_hod_wyjh");

    /**
     * 搜索页 海外 - 玩乐搜索：主信息统一为二级标题；核心景点入口展现推优 AB测试
     */
    public static final HotelABT ABT_HOI_WYJH = new HotelABT("180522_hoi_wyjh");


    /**
     *主页优惠券计划(双十二营销) 国内
     */
    public static final HotelABT ABT_HOD_YBJN = new HotelABT("180507_hod_ybjn");

    /**
     *主页优惠券计划(双十二营销) 海外
     */
    public static final HotelABT ABT_HOI_YBJN = new HotelABT("180507_hoi_ybjn");

    /**
     *入口大B置前ab 国内
     */
    public static final HotelABT ABT_HOD_GGMB4 = new HotelABT("181224_hod_dpsh");

    /**
     * 酒店+ 新排序 导流榜单修改后等待上线_国内
     */
    public static final HotelABT ABT_HOD_TDPZT = new HotelABT("180829_hod_tdpzt");

    /**
     * 酒店+ 新排序 导流榜单修改后等待上线_海外
     */
    public static final HotelABT ABT_HOI_TDPZT = new HotelABT("180829_hoi_tdpzt");

    /**
     * 酒店+ 全局弹窗频控 等待上线_国内
     */
    public static final HotelABT ABT_HOD_FWPP = new HotelABT("181009_hod_fwpp");

    /**
     * 酒店+ 全局弹窗频控 等待上线_海外
     */
    public static final HotelABT ABT_HOI_FWPP = new HotelABT("181009_hoi_fwpp");


    /**
     * 精挑细选入口上线 海外
     */
    public static final HotelABT ABT_HOI_XJGRL = new HotelABT("191223_HTL_jgrli");

    /**
     * 酒店筛选Tab化改版，等待上线 国内
     */
    public static final HotelABT ABT_HOD_SYCS = new HotelABT("191017_HTL_IGATS");

    /**
     * 酒店筛选Tab化改版，等待上线 海外
     */
    public static final HotelABT ABT_HOI_HWTX = new HotelABT("191017_HTL_OGATS");


    /**
     * 搜索条**责任区工单 国内
     */
    public static final HotelABT ABT_HOD_BCZDJ = new HotelABT("190118_hod_bczdj");


    /**
     * Uses the lowercase layout of digits, hoi and a code equal to the field suffix, like the
     * documented fields above. No HOD field with this suffix exists in the class.
     */
    public static final HotelABT ABT_HOI_SMF = new HotelABT("190110_hoi_smf");

    /**
     * Lowercase hod layout with the key code equal to the field suffix. Unlike most HOD fields
     * here, it has no HOI partner.
     */
    public static final HotelABT ABT_HOD_DPZX = new HotelABT("190717_hod_dpzx");

    /**
     * 免费取消两日内工单排期(_国内)
     */
    public static final HotelABT ABT_HOD_LSSJ = new HotelABT("190218_hod_lssj");

    /**
     * 免费取消两日内工单排期(_海外)
     */
    public static final HotelABT ABT_HOI_LSSJ = new HotelABT("190218_hoi_lssj");

    /**
     * 酒店搜素词自动轮播（_国内）
     */
    public static final HotelABT ABT_HOD_SXXTJ = new HotelABT("180724_hod_sxxtj");

    /**
     * 降价推送ABTEST（国内）
     */
    public static final HotelABT ABT_HOD_NXHQ = new HotelABT("190411_hod_nxhq");

    /**
     * 降价推送ABTEST（海外）
     */
    public static final HotelABT ABT_HOI_NXHQ = new HotelABT("190411_hoi_nxhq");


    /**
     * 拍照上传-国内
     */
    public static final HotelABT ABT_HOD_MAPAN = new HotelABT("191030_HTL_mapa");

    /**
     * 拍照上传-海外
     */
    public static final HotelABT ABT_HOI_MAPAN = new HotelABT("191030_HTL_mapan");


    /**
     * 附近东西推荐弹窗（国内）
     */
    public static final HotelABT ABT_HOD_WFJDT = new HotelABT("191030_HTL_fjdt");


    /**
     * 附近东西推荐弹窗（海外）
     */
    public static final HotelABT ABT_HOI_WFJDT = new HotelABT("191030_HTL_wfjdt");

    /**
     * 晚点到达快捷选项（国内）
     */
    public static final HotelABT ABT_HOD_WDLY_I = new HotelABT("200701_HTL_wdlyd");

    /**
     * 晚点到达快捷选项（海外）
     */
    public static final HotelABT ABT_HOI_WDLY_O = new HotelABT("200701_HTL_wdly2");

    /**
     * 筛选工作日拆分，周四拆分（国内）
     */
    public static final HotelABT ABT_HOD_SWCJ = new HotelABT("190705_hod_swgz");

    /**
     * 推先入住增加日期敏感机制（国内）
     */
    public static final HotelABT ABT_HOD_TXRN = new HotelABT("190620_hod_txrn");

    /**
     * 推先入住增加日期敏感机制（海外）
     */
    public static final HotelABT ABT_HOI_TXRN = new HotelABT("190620_hoi_txrn");

    /**
     * The key code xqydt matches the field suffix. Its partner on the next line drops the y, so
     * the two keys are not a simple swap of one letter.
     */
    public static final HotelABT ABT_HOD_XQYDT = new HotelABT("191030_HTL_xqydt");

    /**
     * Shares the leading digits with ABT_HOD_XQYDT, but its code is xqdt, one letter shorter than
     * the field suffix.
     */
    public static final HotelABT ABT_HOI_XQYDT = new HotelABT("191030_HTL_xqdt");

    /**
     * 移动端 列表页 轻而易举实验 国内
     */
    public static final HotelABT ABT_HOD_LLBZ = new HotelABT("190822_hod_llbz");

    /**
     * 移动端 列表页 轻而易举实验 海外
     */
    public static final HotelABT ABT_HOI_LLBZ = new HotelABT("190822_hoi_llbz");

    /**
     * This key and the next use the code DTZF, which does not appear in the field name CXYDT. They
     * differ only in the letter before it: G here and H on the next line.
     */
    public static final HotelABT ABT_HOD_CXYDT = new HotelABT("200521_HTL_GDTZF");

    /**
     * Same field suffix as the line above. Only the HOI part of the name and the H before DTZF in
     * the key tell the two apart.
     */
    public static final HotelABT ABT_HOI_CXYDT = new HotelABT("200521_HTL_HDTZF");

    /**
     * The lowercase code ddtyl matches the field suffix. The next field shares the leading digits
     * but uses other letters in both its name and its key.
     */
    public static final HotelABT ABT_HOD_DDTYL = new HotelABT("200521_HTL_ddtyl");

    /**
     * Unlike its neighbour, this key code is upper case, HDDTY, and equals the field suffix.
     */
    public static final HotelABT ABT_HOI_HDDTY = new HotelABT("200521_HTL_HDDTY");

    /**
     * The field suffix SCKG does not match the key code scllg. The HOI field on the next line has
     * the same suffix, and its key code sckg does match.
     */
    public static final HotelABT ABT_HOD_SCKG = new HotelABT("191030_HTL_scllg");

    /**
     * Shares the leading digits and field suffix with ABT_HOD_SCKG above, but the key code here is
     * sckg rather than scllg.
     */
    public static final HotelABT ABT_HOI_SCKG = new HotelABT("191030_HTL_sckg");

    /**
     * Field suffix KSCLQ but key code kscq, one letter shorter. The code ksclq belongs to the HOI
     * field on the next line.
     */
    public static final HotelABT ABT_HOD_KSCLQ = new HotelABT("191030_HTL_kscq");

    /**
     * The key code ksclq equals the field suffix, while its HOD partner above holds kscq.
     */
    public static final HotelABT ABT_HOI_KSCLQ = new HotelABT("191030_HTL_ksclq");

    /**
     * 国内访问填单页案例库入口
     */
    public static final HotelABT ABT_HOD_AZXDT = new HotelABT("191023_HTL_azxdt");

    /**
     * 海外访问填单页：增加案例库入口
     */
    public static final HotelABT ABT_HOI_HAXDT = new HotelABT("191023_HTL_haxdt");

    /**
     * 增加热门旅游地关键词推荐
     */
    public static final HotelABT ABT_HTL_QHLL = new HotelABT("191021_HTL_qhll");
    /**
     * 透出列表页虚吸底效果 （侧链：A组 支持虚吸底，B组不支持虚吸底）hl
     */
    public static final HotelABT ABT_HTL_QHLL1 = new HotelABT("191021_HTL_qhll1");

    /**
     * 国内大促榜单新TAB栏上线
     */
    public static final HotelABT ABT_HTL_IRN = new HotelABT("191024_HTL_IRN");
    /**
     * 国内大促榜单新TAB栏上线
     */
    public static final HotelABT ABT_HTL_ORN = new HotelABT("191024_HTL_ORN");


    /**
     * 渠道质量验证
     */
    public static final HotelABT ABT_HTL_ZLQY = new HotelABT("191104_HTL_zlqy");

    /**
     * 酒店加载优化
     */
    public static final HotelABT ABT_HTL_IME = new HotelABT("191107_HTL_ime");

    /**
     * 酒店加载优化（海外）
     */
    public static final HotelABT ABT_HTL_IMEI = new HotelABT("191107_HTL_imei");

    /**
     * 酒店筛选Tab化改版，等待上线 国内
     */
    public static final HotelABT ABT_HTL_CXYCX = new HotelABT("191114_HTL_cxycx");

    /**
     *推广召回自愈——渠道质量验证（国内）
     */
    public static final HotelABT ABT_HTL_ZXSSC = new HotelABT("191118_HTL_zxssc");
    /**
     *推广召回自愈——渠道质量验证（海外）
     */
    public static final HotelABT ABT_HTL_IZXSS = new HotelABT("191118_HTL_izxss");
    /**
     * 智能补贴（国内）
     */
    public static final HotelABT ABT_HTL_DTBQ = new HotelABT("191114_HTL_dtbq");

    /**
     * 智能补贴（海外）
     */
    public static final HotelABT ABT_HTL_DTDBQ = new HotelABT("191114_HTL_dtdbq");
    /**
     * 填单页侧链B方案上线
     */
    public static final HotelABT ABT_HTL_DTCX = new HotelABT("191203_HTL_dtcx");
    /**
     * 填单页侧链B方案上线(海外）
     */
    public static final HotelABT ABT_HTL_DTCXO = new HotelABT("191203_HTL_dtcxo");

    /**
     * 专属顺势推侧链 (国内）
     */
    public static final HotelABT ABT_HTL_MRHSJ = new HotelABT("200629_HTL_mdsf");
    /**
     * 专属顺势推侧链 (国内)含间夜价格
     */
    public static final HotelABT ABT_HTL_MRHSJ_NEW = new HotelABT("200701_HTL_gnsf");

    /**
     * 专属顺势推侧链 (海外）
     */
    public static final HotelABT ABT_HTL_IMRHS = new HotelABT("200629_HTL_mdsfo");

    /**
     * 今日风行榜B测单
     */
    public static final HotelABT ABT_HTL_FXBC = new HotelABT("200116_HTL_fxbc");

    /**
     * 今日风行榜B测单 (海外）
     */
    public static final HotelABT ABT_HTL_OFXBC = new HotelABT("200119_HTL_fxbc");

    /**
     * 新用户引导A测单
     */
    public static final HotelABT ABT_HTL_SXHX = new HotelABT("200224_HTL_sxhx");

    /**
     * 新用户引导A测单 (海外）
     */
    public static final HotelABT ABT_HTL_OSXHX = new HotelABT("200224_HTL_osxhx");

    /**
     * 入住当天, 国内, 自定义浮层
     */
    public static final HotelABT ABT_HOD_DDWTJ = new HotelABT("200427_HTL_dwtj");

    /**
     * Its key is the key of ABT_HOD_DDWTJ with a trailing h added, though the field suffix FCXYO
     * differs. The doc comment above describes ABT_HOD_DDWTJ only.
     */
    public static final HotelABT ABT_HOI_FCXYO = new HotelABT("200427_HTL_dwtjh");
    /**
     * T0l列表页取消荟聚榜入口
     */
    public static final HotelABT ABT_HTL_QCYHB = new HotelABT("200330_HTL_qcyhb");

    /**
     * The code iqcyh is the ABT_HTL_QCYHB code with its final b dropped and an i put in front.
     * Both keys share the same leading digits.
     */
    public static final HotelABT ABT_HTL_IQCYH = new HotelABT("200330_HTL_iqcyh");

    /**
     * 搜索拉长取消输入状态X
     */
    public static final HotelABT ABT_HTL_CQCJ1 = new HotelABT("200401_HTL_cqcj1");

    /**
     * 到店h5金币壁纸绑定
     */
    public static final HotelABT ABT_HTL_JBZBJ = new HotelABT("200423_HTL_jbzbj");

    /**
     * The code ojbzb is the ABT_HTL_JBZBJ code with its final j dropped and an o put in front. The
     * two keys share the same leading digits.
     */
    public static final HotelABT ABT_HTL_OJBZB = new HotelABT("200423_HTL_ojbzb");
    /**
     * 下单滴专用标签
     */
    public static final HotelABT ABT_HTL_XDD = new HotelABT("200417_HTL_xdd");
    /**
     * 展位分窗
     */
    public static final HotelABT ABT_HTL_PZFW = new HotelABT("200420_HTL_pzfw");
    /**
     * 对胥搜索命中率最终版
     */
    public static final HotelABT ABT_HTL_DXSP = new HotelABT("200508_HTL_dxsp");
    /**
     * 海外对胥搜索命中率最终版
     */
    public static final HotelABT ABT_HTL_IXSP = new HotelABT("200508_HTL_ixsp");

    /**
     * 投放额外检验
     */

    public static final HotelABT ABT_HTL_FXGB = new HotelABT("200604_HTL_fxgb");
    /**
     * The key code is that of ABT_HTL_FXGB plus a trailing o. The doc comment above attaches to
     * ABT_HTL_FXGB alone.
     */
    public static final HotelABT ABT_HTL_FXGBO = new HotelABT("200604_HTL_fxgbo");

    /**
     * This key and the next share the leading digits and the stem wlqw, ending in h here and o on
     * the next line.
     */
    public static final HotelABT ABT_HTL_WLQWH = new HotelABT("200604_HTL_wlqwh");
    public static final HotelABT ABT_HTL_WLQWO = new HotelABT("200604_HTL_wlqwo");

    /**
     * This key and the five after it share the same leading digits, and each uses an upper-case
     * code equal to its field suffix.
     */
    public static final HotelABT ABT_HTL_KPJL = new HotelABT("200618_HTL_KPJL");
    /**
     * Grouped with ABT_HTL_KPJL by shared leading digits. The two codes have only the tail PJL in
     * common.
     */
    public static final HotelABT ABT_HTL_HLPJL = new HotelABT("200618_HTL_HLPJL");

    /**
     * DTHLB here and HDTHL on the next line share the stem DTHL. This one adds a trailing B and
     * the next a leading H.
     */
    public static final HotelABT ABT_HTL_DTHLB = new HotelABT("200618_HTL_DTHLB");
    public static final HotelABT ABT_HTL_HDTHL = new HotelABT("200618_HTL_HDTHL");

    /**
     * The next key is this one with an H put before the code, the same leading-H form as
     * ABT_HTL_HDTHL.
     */
    public static final HotelABT ABT_HTL_JHSD = new HotelABT("200618_HTL_JHSD");
    public static final HotelABT ABT_HTL_HJHSD = new HotelABT("200618_HTL_HJHSD");


    /**
     * 列表页顺价推实验
     */
    public static final HotelABT ABT_HTL_MSTAB = new HotelABT("200611_HTL_mstab");


    /**
     * 闪幕检索词ab测试-国内
     */
    public static final HotelABT ABT_HTL_WLSXG = new HotelABT("200703_HTL_wlsxg");

    /**
     * 闪幕检索词ab测试-海外
     */
    public static final HotelABT ABT_HTL_WLSXH = new HotelABT("200703_HTL_wlsxh");

    /**
     * 轮廓光-国内ab
     */
    public static final HotelABT ABT_HTL_LLG_I = new HotelABT("200702_HTL_llg1");

    /**
     * 轮廓光-海外ab
     */
    public static final HotelABT ABT_HTL_LLG_O = new HotelABT("200702_HTL_llg2");

    /**
     * 搜索工具检索顺搜词实验--国内
     */
    public static final HotelABT ABT_HTL_SSGJZ = new HotelABT("200628_HTL_ssgjz");

    /**
     * 搜索工具检索顺搜词实验--海外
     */
    public static final HotelABT ABT_HTL_OSGJZ = new HotelABT("200628_HTL_osgjz");

    /**
     * 闪屏虚吸底
     */
    public static final HotelABT ABT_HTL_FXSW = new HotelABT("200701_HTL_fxsw");

    /**
     * 国际线闪屏虚吸底
     */
    public static final HotelABT ABT_HTL_FXSWO = new HotelABT("200701_HTL_fxswo");

    /**
     * 筛选页入住日期
     */
    public static final HotelABT ABT_HTL_SPSZD = new HotelABT("200708_HTL_spszd");

    /**
     * 国际筛选页入住日期
     */
    public static final HotelABT ABT_HTL_SPSZI = new HotelABT("200708_HTL_spszi");

    /**
     * 必订
     */
    public static final HotelABT ABT_HTL_XXBD = new HotelABT("200706_HTL_xxbd");

    /**
     * 必订
     */
    public static final HotelABT ABT_HTL_XXBI = new HotelABT("200706_HTL_xxbi");
    /**
     * 首屏房存房逻辑
     */
    public static final HotelABT ABT_HTL_DPSOI = new HotelABT("200717_HTL_dpsoi");
    /**
     * 首屏房存房逻辑
     */
    public static final HotelABT ABT_HTL_DPSOO = new HotelABT("200717_HTL_dpsoo");

    /**
     * 锂矿大蓝 国内
     */
    public static final HotelABT ABT_HTL_LCDD = new HotelABT("200717_HTL_lcdd");

    /**
     * 锂矿大蓝 海外
     */
    public static final HotelABT ABT_HTL_LCDDO = new HotelABT("200717_HTL_lcddo");
    /**
     * 导航实践
     */
    public static final HotelABT ABT_HTL_DMSJ = new HotelABT("200721_HTL_dmsj");
    /**
     * 检验筛选页
     */
    public static final HotelABT ABT_HTL_JGWGB = new HotelABT("200714_HTL_jgwgb");
    /**
     * Shares the leading digits of ABT_HTL_JGWGB, but not its doc comment, which attaches only to
     * that field. The code lbyjd matches the field suffix.
     */
    public static final HotelABT ABT_HTL_LBYJD = new HotelABT("200714_HTL_lbyjd");
    /**
     * h5 lby
     */
    public static final HotelABT ABT_HTL_HWLBY = new HotelABT("200715_HTL_hwlby");

    /**
     * 适老化专项 搜索顶部tab组件&老年模式弹窗
     */
    public static final HotelABT ABT_HTL_XXLZJ = new HotelABT("200710_HTL_xxlzj");
}
