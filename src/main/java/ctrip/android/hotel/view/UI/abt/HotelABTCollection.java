/*
 * Declares experiment key strings as interface constants, mostly in pairs whose field names share
 * a stem and differ in the HOD/HOI part, with some HTL fields. Nothing here reads them; a class
 * uses them as HotelABTCollection.ABT_… or by implementing the interface. Almost every value is
 * repeated, wrapped in a HotelABT object, in HotelABTMaping under a field of the same name. The
 * two files hold separate literals, so a key edited in one file keeps its old spelling in the
 * other.
 */
package ctrip.android.hotel.view.UI.abt;

/**
 * Each field is implicitly public static final, and with a literal value it is a compile-time
 * constant. Java copies such constants into the classes that read them, so a changed value reaches
 * those classes only when they are recompiled.
 */
public interface HotelABTCollection {

    /**
     * The two keys of a pair need not share their field-name stem: HOD maps to the key ending
     * "fjdt" and HOI to the one ending "wfjdt", so look a key up by its value, not by guessing
     * from the name.
     */
    String ABT_HOD_WFJDT = "191030_HTL_fjdt";
    String ABT_HOI_WFJDT = "191030_HTL_wfjdt";

    //12306增加12306标识符
    String ABT_HOD_ZDQH = "191022_HTL_zdqh";
    String ABT_HOI_ZDQH1 = "191022_HTL_zdqh1";

    // 全品类和单品类搜索统一接口
    String ABT_HOD_MAPAN = "191030_HTL_mapa";
    String ABT_HOI_MAPAN = "191030_HTL_mapan";

    //酒店列表页星级显示调整（单间房数减 1 ，国内B
    String ABT_HOD_SXBZS = "191017_HTL_Izbsz";
    String ABT_HOI_SXBZS = "191017_HTL_Ozbsz";

    //双促销调整 国内
    String ABT_HOD_SXXTJ = "180724_hod_sxxtj";

    //（品牌）动态化banner调整（国内B
    String ABT_HOI_CXYDT = "191030_HTL_cxydt";
    String ABT_HOD_CXYDT = "191030_HTL_cxdt";

    //双促销调整 国内
    String ABT_HOD_XQYDT = "191030_HTL_xqydt";
    String ABT_HOI_XQYDT = "191030_HTL_xqdt";

    //国内无返钱标黄调整，优化
    String ABT_HOD_SWCJ = "190705_hod_swgz";

    // 优化筛选框H5化、增加求职招聘（国内B）
    String ABT_HTL_QHLL = "191021_HTL_qhll";
    String ABT_HTL_QHLL1 = "191021_HTL_qhll1";
    String ABT_HOI_ZDHQ = "181129_hoi_zdhq";
    String ABT_HOD_ZDHQ = "181129_hod_zdhq";

    //境外入住调整(国内B
    String ABT_HOD_JGSM = "181203_hod_jgsm";
    String ABT_HOI_JGSM = "181203_hoi_jgsm";

    //国内首次连续使用
    String ABT_HOD_BCZDJ = "190118_hod_bczdj";

    //轮播图无标签改为展示标签与品牌标示符 hot、
    String ABT_HOD_LLBZ = "190822_hod_llbz";
    String ABT_HOI_LLBZ = "190822_hoi_llbz";

    //三十个忠实用户 国内B
    String ABT_HOI_SMF = "190110_hoi_smf";

    //历史数据查询长度为7日，谓宫
    String ABT_HOD_LSSJ = "190218_hod_lssj";
    String ABT_HOI_LSSJ = "190218_hoi_lssj";

    //特定品质展示调整
    String ABT_HOD_TDPZT = "180829_hod_tdpzt";
    String ABT_HOI_TDPZT = "180829_hoi_tdpzt";


    //分享调整 国内
    String ABT_HOD_SCKG = "191030_HTL_scllg";
    String ABT_HOI_SCKG = "191030_HTL_sckg";
    String ABT_HOD_KSCLQ = "191030_HTL_kscq";
    String ABT_HOI_KSCLQ = "191030_HTL_ksclq";
    String ABT_HOD_JLQHB = "191030_HTL_jqhb";
    String ABT_HOI_JLQHB = "191030_HTL_jlqhb";

    //列表页头图调整 国内
    String ABT_HOD_XQYSP = "191018_HTL_xqysp";
    String ABT_HOI_XQYSP = "191021_HTL_xqysp";

    //酒店展示星级标准实验
    String ABT_HOD_AZXDT = "191023_HTL_azxdt";
    String ABT_HOI_HAXDT = "191023_HTL_haxdt";

    // 首次连续使用文案与接口优化（国内B
    String ABT_HOD_SYCL = "190409_hod_sycl";

    //首次连续使用接口优化
    String ABT_HOI_NXHQ = "190411_hoi_nxhq";
    String ABT_HOD_NXHQ = "190411_hod_nxhq";

    //房费排序详情页优化
    String ABT_HOD_FWPP = "181009_hod_fwpp";
    String ABT_HOI_FWPP = "181009_hoi_fwpp";

    //无忧 国内优化
    String ABT_HOD_WYJH = "180522_hod_wyjh";
    String ABT_HOI_WYJH = "180522_hoi_wyjh";

    //一般交流 国内优化
    String ABT_HOD_YBJN = "180507_hod_ybjn";
    String ABT_HOI_YBJN = "180507_hoi_ybjn";

    // 国内im租赁生产白名单下线
    String ABT_HOD_GGMB4 = "181224_hod_dpsh";

    //房间分享优化
    String ABT_HOD_TXRN = "190620_hod_txrn";
    String ABT_HOI_TXRN = "190620_hoi_txrn";

    //新国特调整
    String ABT_HOI_XJGRL = "191223_HTL_jgrli";
    String ABT_HOD_XJGRL = "191223_HTL_jgrld";

    //国内满意度问卷改版分流
    String ABT_HOD_SYCS = "191017_HTL_IGATS";
    /**
     * This pair has unlike field names, SYCS and HWTX; what joins them is the shared comment and
     * keys that differ only in "IGATS" versus "OGATS".
     */
    String ABT_HOI_HWTX = "191017_HTL_OGATS";

    // 赚和美团的酒店关闭入口
     String ABT_HOD_BXJC = "180517_hod_bxjc";
     String ABT_HOI_BXJC = "180517_hoi_bxjc";

    // 选房引导页推荐房间筛选悬浮位置调整
    String ABT_HOD_DPZX = "190717_hod_dpzx";

    // 赚和美团的酒店关闭入口
     String ABT_HOD_XSZZS = "171026_hod_xszzs";
     String ABT_HOI_HWXZZ = "171026_hoi_hwxzz";

    //酒店落地页的添加订单及商户码跳转 公众号落地页 国内B
    String ABT_HOD_SCBD = "180829_hod_scbd";
    /**
     * The SCBD pair has no HotelABT counterpart in HotelABTMaping, so it exists only as these
     * plain strings.
     */
    String ABT_HOI_SCBD = "180829_hoi_scbd";

    String ABT_HOI_XQYEP = "190520_hoi_xqyep"; // B
    String ABT_HOD_XQYEP = "190520_hod_xqyep"; // B

    String ABT_HOD_LXKCS = "181213_hod_lxkcs";
    String ABT_HOI_LXKCS = "181213_hoi_lxkcs";

    // dtcx
    String ABT_HTL_DTCX = "191203_HTL_dtcx";
    String ABT_HTL_DTCXO = "191203_HTL_dtcxo";

    // ime
    String ABT_HTL_IME = "191107_HTL_ime";
    String ABT_HTL_IMEI = "191107_HTL_imei";


    // 中台车型 banner
    String ABT_HTL_IRN = "191024_HTL_IRN";
    // 海外中台车型banner
    String ABT_HTL_ORN = "191024_HTL_ORN";
    // 置灰楼盘
    String ABT_HTL_ZLQY = "191104_HTL_zlqy";

    // 品牌动态化参数ABT
    String ABT_HTL_CXYCX = "191114_HTL_cxycx";
    String ABT_HTL_DTBQ = "191114_HTL_dtbq";
    String ABT_HTL_DTDBQ = "191114_HTL_dtdbq";

    // 列表页双促销
    String ABT_HTL_XQEP = "191112_HTL_xqep";
    /**
     * ABT_HTL_XQYEP carries a different key from ABT_HOD_XQYEP and ABT_HOI_XQYEP above; the
     * similar names do not share a value.
     */
    String ABT_HTL_XQYEP = "191112_HTL_xqyep";

    //中心商圈执行补贴
    String ABT_HTL_ZXSSC = "191118_HTL_zxssc";
    String ABT_HTL_IZXSS = "191118_HTL_izxss";

    // 满意度入住率
    String ABT_HTL_MRHSJ = "191203_HTL_mrhsj";
    String ABT_HTL_IMRHS = "191203_HTL_imrhs";

    //新增半屏特牛房行为统计调整（oversea、daily、explore）
    String ABT_HTL_PHXS = "191217_HTL_phxs";
    String ABT_HTL_PHXSB = "191217_HTL_phxsb";
}
