/*
 * Wraps each experiment key string in a HotelABT object and publishes it as a public static final
 * field, so callers pass around a shared object instead of a raw string. The class has no methods
 * and no mutable state of its own; every object is built in one pass during class initialization.
 * Keys with a numeric prefix repeat the literals of the same-named constants in
 * HotelABTCollection. The last block holds keys with no prefix, spelled from the field names, that
 * have no counterpart there.
 */
package ctrip.android.hotel.view.UI.abt;

/**
 * No field here is a compile-time constant, because each is built by a constructor call. Reading
 * any one of them first runs class initialization, which constructs all the HotelABT objects in
 * declaration order. No initializer reads another field, so reordering the declarations changes
 * nothing but that order.
 */
public class HotelABTMaping {

    //国内首次连续使用
    public static final HotelABT ABT_HOD_XSZZS = new HotelABT("171026_hod_xszzs");

    //国内赚钱数投屏 - china
    public static final HotelABT ABT_HOI_HWXZZ = new HotelABT("171026_hoi_hwxzz");

    // 赚和美团的酒店关闭入口
    public static final HotelABT ABT_HOD_BXJC = new HotelABT("180517_hod_bxjc");
    /**
     * Each string here matches the value of the same-named constant in HotelABTCollection. Because
     * the two files hold separate literals, changing a key in one file leaves the other untouched.
     */
    public static final HotelABT ABT_HOI_BXJC = new HotelABT("180517_hoi_bxjc");

    // 优化国内入住率显示
    public static final HotelABT ABT_HOI_SXBZS = new HotelABT("191017_HTL_Ozbsz");
    /**
     * Keys are passed to HotelABT exactly as written, case included: this pair ends in "Ozbsz" and
     * "Izbsz" with capital letters, while most keys are lower case.
     */
    public static final HotelABT ABT_HOD_SXBZS = new HotelABT("191017_HTL_Izbsz");

    // 无忧 国内优化
    public static final HotelABT ABT_HOD_WYJH = new HotelABT("180522_hod_wyjh");
    public static final HotelABT ABT_HOI_WYJH = new HotelABT("180522_hoi_wyjh");

    // 一般交流 国内优化
    public static final HotelABT ABT_HOD_YBJN = new HotelABT("180507_hod_ybjn");
    public static final HotelABT ABT_HOI_YBJN = new HotelABT("180507_hoi_ybjn");

    // 国内im租赁生产白名单下线
    public static final HotelABT ABT_HOD_GGMB4 = new HotelABT("181224_hod_dpsh");

    // 特定品质展示调整
    public static final HotelABT ABT_HOD_TDPZT = new HotelABT("180829_hod_tdpzt");
    public static final HotelABT ABT_HOI_TDPZT = new HotelABT("180829_hoi_tdpzt");

    // 房费排序详情页优化
    public static final HotelABT ABT_HOD_FWPP = new HotelABT("181009_hod_fwpp");
    public static final HotelABT ABT_HOI_FWPP = new HotelABT("181009_hoi_fwpp");


    // 新国际特调
    public static final HotelABT ABT_HOI_XJGRL = new HotelABT("191223_HTL_jgrli");
    /**
     * This pair declares HOI before HOD, the reverse of most pairs; since initializers are
     * independent, only construction order differs.
     */
    public static final HotelABT ABT_HOD_XJGRL = new HotelABT("191223_HTL_jgrld");


    // 国内满意度问卷改版分流
    public static final HotelABT ABT_HOD_SYCS = new HotelABT("191017_HTL_IGATS");
    /**
     * The two fields of this pair carry different stems, SYCS and HWTX, so searching for one name
     * will not find its partner.
     */
    public static final HotelABT ABT_HOI_HWTX = new HotelABT("191017_HTL_OGATS");


    //国内无返钱标黄调整
    public static final HotelABT ABT_HOD_ZDHQ = new HotelABT("181129_hod_zdhq");
    public static final HotelABT ABT_HOI_ZDHQ = new HotelABT("181129_hoi_zdhq");

    //境外入住调整(国内B)
    public static final HotelABT ABT_HOD_JGSM = new HotelABT("181203_hod_jgsm");
    public static final HotelABT ABT_HOI_JGSM = new HotelABT("181203_hoi_jgsm");

    // 历史记录扩容
    public static final HotelABT ABT_HOD_LXKCS = new HotelABT("181213_hod_lxkcs");
    public static final HotelABT ABT_HOI_LXKCS = new HotelABT("181213_hoi_lxkcs");

    //国内首次连续使用
    public static final HotelABT ABT_HOD_BCZDJ = new HotelABT("190118_hod_bczdj");

    // 三十单忠实用户
    public static final HotelABT ABT_HOI_SMF = new HotelABT("190110_hoi_smf");

    //历史数据查询长度为7日，谓宫(HE)
    public static final HotelABT ABT_HOD_LSSJ = new HotelABT("190218_hod_lssj");
    public static final HotelABT ABT_HOI_LSSJ = new HotelABT("190218_hoi_lssj");

    // 双促销调整
    public static final HotelABT ABT_HOD_SXXTJ = new HotelABT("180724_hod_sxxtj");

    // 首次连续使用文案与接口优化（国内B
    public static final HotelABT ABT_HOD_SYCL = new HotelABT("190409_hod_sycl");

    // 首次连续使用接口优化
    public static final HotelABT ABT_HOD_NXHQ = new HotelABT("190411_hod_nxhq");
    public static final HotelABT ABT_HOI_NXHQ = new HotelABT("190411_hoi_nxhq");

    // 地图按钮调整
    public static final HotelABT ABT_HOD_MAPAN = new HotelABT("191030_HTL_mapa");
    public static final HotelABT ABT_HOI_MAPAN = new HotelABT("191030_HTL_mapan");

    //国内和海外列表页双促销调整（其中一个上班就可以全量开颜）
    public static final HotelABT ABT_HOI_XQYEP = new HotelABT("190520_hoi_xqyep");
    /**
     * These XQYEP fields hold the "_hod_xqyep" and "_hoi_xqyep" keys, while ABT_HTL_XQYEP further
     * down holds "_HTL_xqyep" under another numeric prefix. The names look alike but carry
     * different keys.
     */
    public static final HotelABT ABT_HOD_XQYEP = new HotelABT("190520_hod_xqyep");

    //无房房间调整-列表中突出展示“无房”，优化样式
    public static final HotelABT ABT_HOD_WFJDT = new HotelABT("191030_HTL_fjdt");
    public static final HotelABT ABT_HOI_WFJDT = new HotelABT("191030_HTL_wfjdt");

    //12306增加12306标识符
    public static final HotelABT ABT_HOD_ZDQH = new HotelABT("191022_HTL_zdqh");
    public static final HotelABT ABT_HOI_ZDQH1 = new HotelABT("191022_HTL_zdqh1");

    // 国内部分用户点击更多会提示未来10天均无房
    public static final HotelABT ABT_HOD_SWCJ = new HotelABT("190705_hod_swgz");

    // 客人回访找房引导（国内No定位，返回定位文案引导）
    public static final HotelABT ABT_HOD_TXRN = new HotelABT("190620_hod_txrn");
    public static final HotelABT ABT_HOI_TXRN = new HotelABT("190620_hoi_txrn");

    // 选房引导页推荐房间筛选悬浮位置调整
    public static final HotelABT ABT_HOD_DPZX = new HotelABT("190717_hod_dpzx");

    //getUlt酒店品牌动态化
    public static final HotelABT ABT_HOD_XQYDT = new HotelABT("191030_HTL_xqydt");
    /**
     * In this pair the HOD key is the longer spelling ("xqydt" against "xqdt"), while in the CXYDT
     * pair below the HOI key is the longer one ("cxydt" against "cxdt"). The field name does not
     * tell which spelling a key uses.
     */
    public static final HotelABT ABT_HOI_XQYDT = new HotelABT("191030_HTL_xqdt");

    // 轮播图无标签改为展示标签与品牌标示符 hot、
    public static final HotelABT ABT_HOD_LLBZ = new HotelABT("190822_hod_llbz");
    public static final HotelABT ABT_HOI_LLBZ = new HotelABT("190822_hoi_llbz");

    //（品牌）动态化banner调整
    public static final HotelABT ABT_HOD_CXYDT = new HotelABT("191030_HTL_cxdt");
    public static final HotelABT ABT_HOI_CXYDT = new HotelABT("191030_HTL_cxydt");


    // 国内B分享调整
    public static final HotelABT ABT_HOD_SCKG = new HotelABT("191030_HTL_scllg");
    /**
     * ABT_HOD_SCKG carries a key ending in "scllg", not one spelled after its name. Likewise
     * ABT_HOD_KSCLQ ends in "kscq" and ABT_HOD_JLQHB in "jqhb", while their HOI partners follow
     * their names.
     */
    public static final HotelABT ABT_HOI_SCKG = new HotelABT("191030_HTL_sckg");
    public static final HotelABT ABT_HOD_KSCLQ = new HotelABT("191030_HTL_kscq");
    public static final HotelABT ABT_HOI_KSCLQ = new HotelABT("191030_HTL_ksclq");
    public static final HotelABT ABT_HOD_JLQHB = new HotelABT("191030_HTL_jqhb");
    public static final HotelABT ABT_HOI_JLQHB = new HotelABT("191030_HTL_jlqhb");

    //国内A 列表页头图调整
    public static final HotelABT ABT_HOD_XQYSP = new HotelABT("191018_HTL_xqysp");
    /**
     * The two XQYSP keys share the "_HTL_xqysp" ending and differ only in their six leading
     * digits.
     */
    public static final HotelABT ABT_HOI_XQYSP = new HotelABT("191021_HTL_xqysp");

    //酒店展示星级标准实验
    public static final HotelABT ABT_HOD_AZXDT = new HotelABT("191023_HTL_azxdt");
    public static final HotelABT ABT_HOI_HAXDT = new HotelABT("191023_HTL_haxdt");

    // 优化筛选框H5化
    public static final HotelABT ABT_HTL_QHLL = new HotelABT("191021_HTL_qhll");
    public static final HotelABT ABT_HTL_QHLL1 = new HotelABT("191021_HTL_qhll1");

    // 选房 (重构后)
     public static final HotelABT ABT_HTL_IRN = new HotelABT("191024_HTL_IRN");
     /**
      * IRN and ORN keep their upper-case suffixes in the key strings, matching the constants in
      * HotelABTCollection.
      */
     public static final HotelABT ABT_HTL_ORN = new HotelABT("191024_HTL_ORN");

    // 置灰逻辑
     public static final HotelABT ABT_HTL_ZLQY = new HotelABT("191104_HTL_zlqy");

    // 接口选择
     public static final HotelABT ABT_HTL_IME = new HotelABT("191107_HTL_ime");
     public static final HotelABT ABT_HTL_IMEI = new HotelABT("191107_HTL_imei");

    // 品牌动态化参数
     public static final HotelABT ABT_HTL_CXYCX = new HotelABT("191114_HTL_cxycx");
     public static final HotelABT ABT_HTL_DTBQ = new HotelABT("191114_HTL_dtbq");
     public static final HotelABT ABT_HTL_DTDBQ = new HotelABT("191114_HTL_dtdbq");

     // 双促销入口
     public static final HotelABT ABT_HTL_XQEP = new HotelABT("191112_HTL_xqep");
     public static final HotelABT ABT_HTL_XQYEP = new HotelABT("191112_HTL_xqyep");

    // 中心商圈执行补贴
     public static final HotelABT ABT_HTL_ZXSSC = new HotelABT("191118_HTL_zxssc");
     public static final HotelABT ABT_HTL_IZXSS = new HotelABT("191118_HTL_izxss");

    // 满意度接口获取入住率
     public static final HotelABT ABT_HTL_MRHSJ = new HotelABT("191203_HTL_mrhsj");
     public static final HotelABT ABT_HTL_IMRHS = new HotelABT("191203_HTL_imrhs");

     public static final HotelABT ABT_HTL_DTCX = new HotelABT("191203_HTL_dtcx");
     /**
      * The DTCX pair has no comment of its own; its keys match ABT_HTL_DTCX and ABT_HTL_DTCXO in
      * HotelABTCollection.
      */
     public static final HotelABT ABT_HTL_DTCXO = new HotelABT("191203_HTL_dtcxo");

    // 半屏特牛房行为统计
     public static final HotelABT ABT_HTL_PHXS = new HotelABT("191217_HTL_phxs");
     public static final HotelABT ABT_HTL_PHXSB = new HotelABT("191217_HTL_phxsb");

    // The experiments below are read by the module's code, but their keys are not set up here.
    // The keys are made from the field names; an experiment that is not set up answers "A".
    public static final HotelABT ABT_HOD_BQYS = new HotelABT("hod_bqys");
    /**
     * In this block each key is the field name with "ABT_" removed and the rest lower-cased; for
     * example, ABT_HOD_CXRK gives "hod_cxrk". None of these keys has a numeric prefix and none
     * appears in HotelABTCollection. Nothing derives the key automatically, so renaming a field
     * needs its literal edited by hand to keep the pattern.
     */
    public static final HotelABT ABT_HOI_BQYS = new HotelABT("hoi_bqys");
    public static final HotelABT ABT_HOD_CJGL = new HotelABT("hod_cjgl");
    public static final HotelABT ABT_HOI_CJGL = new HotelABT("hoi_cjgl");
    public static final HotelABT ABT_HOD_CJZY = new HotelABT("hod_cjzy");
    public static final HotelABT ABT_HOI_CJZY = new HotelABT("hoi_cjzy");
    public static final HotelABT ABT_HOD_CRETS = new HotelABT("hod_crets");
    public static final HotelABT ABT_HOI_CRETS = new HotelABT("hoi_crets");
    public static final HotelABT ABT_HOD_CXRK = new HotelABT("hod_cxrk");
    public static final HotelABT ABT_HOI_CXRK = new HotelABT("hoi_cxrk");
    public static final HotelABT ABT_HOD_DKCQ = new HotelABT("hod_dkcq");
    public static final HotelABT ABT_HOI_DKCQ = new HotelABT("hoi_dkcq");
    public static final HotelABT ABT_HOD_DLYD = new HotelABT("hod_dlyd");
    public static final HotelABT ABT_HOI_DLYD = new HotelABT("hoi_dlyd");
    public static final HotelABT ABT_HOD_EBKIM = new HotelABT("hod_ebkim");
    /**
     * FCJGN and FCJGW are separate fields that differ in their last letter as well as in HOD/HOI,
     * giving the keys "hod_fcjgn" and "hoi_fcjgw".
     */
    public static final HotelABT ABT_HOD_FCJGN = new HotelABT("hod_fcjgn");
    public static final HotelABT ABT_HOI_FCJGW = new HotelABT("hoi_fcjgw");
    public static final HotelABT ABT_HOD_FXFC = new HotelABT("hod_fxfc");
    public static final HotelABT ABT_HOI_FXFC = new HotelABT("hoi_fxfc");
    public static final HotelABT ABT_HOD_ILBDT = new HotelABT("hod_ilbdt");
    public static final HotelABT ABT_HOD_MFBC = new HotelABT("hod_mfbc");
    public static final HotelABT ABT_HOI_MFBC = new HotelABT("hoi_mfbc");
    public static final HotelABT ABT_HOI_OXQDT = new HotelABT("hoi_oxqdt");
    public static final HotelABT ABT_HOD_POIFW = new HotelABT("hod_poifw");
    public static final HotelABT ABT_HOD_QCJG = new HotelABT("hod_qcjg");
    public static final HotelABT ABT_HOI_QCJG = new HotelABT("hoi_qcjg");
    public static final HotelABT ABT_HOD_RMCS = new HotelABT("hod_rmcs");
    public static final HotelABT ABT_HOD_RSXZ = new HotelABT("hod_rsxz");
    public static final HotelABT ABT_HOI_RSXZ = new HotelABT("hoi_rsxz");
    public static final HotelABT ABT_HOD_RZRS = new HotelABT("hod_rzrs");
    public static final HotelABT ABT_HOI_RZRS = new HotelABT("hoi_rzrs");
    public static final HotelABT ABT_HOD_SWSX = new HotelABT("hod_swsx");
    public static final HotelABT ABT_HOI_SWSX = new HotelABT("hoi_swsx");
    public static final HotelABT ABT_HOD_XBJG = new HotelABT("hod_xbjg");
    public static final HotelABT ABT_HOI_XBJG = new HotelABT("hoi_xbjg");
    public static final HotelABT ABT_HOD_XXSX = new HotelABT("hod_xxsx");
    public static final HotelABT ABT_HOI_XXSX = new HotelABT("hoi_xxsx");
    public static final HotelABT ABT_HOD_DSTNP = new HotelABT("hod_dstnp");
    /**
     * ABT_HOD_RMCSB and ABT_HOI_HWCSB have different stems, and ABT_HOD_RMCSB carries a separate
     * key from ABT_HOD_RMCS above.
     */
    public static final HotelABT ABT_HOD_RMCSB = new HotelABT("hod_rmcsb");
    public static final HotelABT ABT_HOI_HWCSB = new HotelABT("hoi_hwcsb");
    public static final HotelABT ABT_HOI_MDDTJ = new HotelABT("hoi_mddtj");
    public static final HotelABT ABT_HOD_JCDD = new HotelABT("hod_jcdd");
    public static final HotelABT ABT_HOD_SSKTJ = new HotelABT("hod_ssktj");
    public static final HotelABT ABT_HOD_JDJLB = new HotelABT("hod_jdjlb");
    public static final HotelABT ABT_HOI_JDJLB = new HotelABT("hoi_jdjlb");
    public static final HotelABT ABT_HOD_SEARB = new HotelABT("hod_searb");
    // 视频弹幕随机位置（国内 / 海外）
    public static final HotelABT ABT_HOD_BDYS = new HotelABT("hod_bdys");
    /**
     * The two members of this pair have different stems, BDYS and DMBD, so their keys are
     * "hod_bdys" and "hoi_dmbd".
     */
    public static final HotelABT ABT_HOI_DMBD = new HotelABT("hoi_dmbd");
    // 列表页标题栏（国内 / 海外）
    public static final HotelABT ABT_HOD_YCTB = new HotelABT("hod_yctb");
    public static final HotelABT ABT_HOI_YCTB = new HotelABT("hoi_yctb");
    // 海外列表页
    public static final HotelABT ABT_HOI_KSTX2 = new HotelABT("hoi_kstx2");
    // 列表页酒店图片（国内 / 海外）
    public static final HotelABT ABT_HOD_TPDG = new HotelABT("hod_tpdg");
    /**
     * Lower-casing leaves digits alone, as ABT_HOI_KSTX2 just above shows with its key
     * "hoi_kstx2"; the TPDG pair follows the same pattern.
     */
    public static final HotelABT ABT_HOI_TPDG = new HotelABT("hoi_tpdg");
}
