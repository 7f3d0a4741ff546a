/*
 * Fixed table of experiment code strings for the AB lookup. The string value is the key, not the
 * constant name: HotelABTBaseAPI trims the value for the testing manager and checks its stored
 * forced-"A" list with List.contains, which compares exact, case-sensitive text. Changing a
 * value's case or digits therefore selects a different experiment.
 */
package ctrip.android.hotel.framework.ab;

/**
 * Interface fields are implicitly public static final compile-time constants, so their values are
 * inlined into the classes that use them, and those classes must be recompiled after a value
 * changes.
 */
public interface HotelABTCollection {
    String ABT_HTL_IRN = "191024_HTL_IRN";
    String ABT_HTL_ORN = "191024_HTL_ORN";
    /**
     * Go by the value: this constant's suffix is "mdsf" and ABT_HTL_IMRHS below uses "mdsfo", so
     * they are distinct codes even though their names look unrelated to those suffixes.
     */
    String ABT_HTL_MRHSJ = "200629_HTL_mdsf";
    String ABT_HTL_QCYHB = "200330_HTL_qcyhb";
    String ABT_HTL_IQCYH = "200330_HTL_iqcyh";
    String ABT_HTL_IZXSS = "191118_HTL_izxss";
    String ABT_HTL_ZXSSC = "191118_HTL_zxssc";
    String ABT_HTL_DTDBQ = "191114_HTL_dtdbq";
    String ABT_HTL_DTBQ = "191114_HTL_dtbq";
    String ABT_HTL_DTCX = "191203_HTL_dtcx";
    String ABT_HTL_DTCXO = "191203_HTL_dtcxo";
    String ABT_HTL_OJBZB = "200423_HTL_ojbzb";
    String ABT_HTL_JBZBJ = "200423_HTL_jbzbj";
    String ABT_HTL_PZFW = "200420_HTL_pzfw";
    String ABT_HTL_SSGJZ = "200628_HTL_ssgjz";
    String ABT_HTL_OSGJZ = "200628_HTL_osgjz";
    String ABT_HTL_IMRHS = "200629_HTL_mdsfo";
    String ABT_HTL_SPSZI = "200708_HTL_spszi";
    String ABT_HTL_SPSZD = "200708_HTL_spszd";
    String ABT_HTL_HWLBY = "200715_HTL_hwlby";
    String ABT_HTL_LBYJD = "200714_HTL_lbyjd";
    String ABT_HTL_JGWGB = "200714_HTL_jgwgb";
    String ABT_HTL_FXBC = "200116_HTL_fxbc";
    String ABT_HTL_WLSXG = "200703_HTL_wlsxg";
    String ABT_HTL_WLSXH = "200703_HTL_wlsxh";
    /**
     * ABT_HTL_FXBC and this constant share the suffix "fxbc" but differ in their numeric prefix,
     * so each resolves its own assignment.
     */
    String ABT_HTL_OFXBC = "200119_HTL_fxbc";
    String ABT_HTL_CQCJ1 = "200401_HTL_cqcj1";
    String ABT_HTL_XXBI = "200706_HTL_xxbi";
    String ABT_HTL_XXBD = "200706_HTL_xxbd";
    String ABT_HTL_XXLZJ = "200710_HTL_xxlzj";
    /**
     * The trailing digit in the value, "2" here and "1" on the next line, is what separates this
     * pair; the _O and _I name endings are not part of the key.
     */
    String ABT_HTL_LLG_O = "200702_HTL_llg2";
    String ABT_HTL_LLG_I = "200702_HTL_llg1";
    String ABT_HTL_DXSP = "200508_HTL_dxsp";
    String ABT_HTL_IXSP = "200508_HTL_ixsp";
    /**
     * "191107_HTL_imei" and ABT_HTL_IME's "191107_HTL_ime" are separate keys; the stored list's
     * contains check treats them as different codes.
     */
    String ABT_HTL_IMEI = "191107_HTL_imei";
    String ABT_HTL_OSXHX = "200224_HTL_osxhx";
    String ABT_HTL_SXHX = "200224_HTL_sxhx";
    String ABT_HTL_QHLL = "191021_HTL_qhll";
    String ABT_HTL_QHLL1 = "191021_HTL_qhll1";
    String ABT_HTL_XDD = "200417_HTL_xdd";
    String ABT_HTL_ZLQY = "191104_HTL_zlqy";

    /*---------------------------------- Group Begin ------------*/
    String ABT_HOD_XQYDT = "191030_HTL_xqydt";
    String ABT_HOD_WFJDT = "191030_HTL_fjdt";
    String ABT_HOD_MAPAN = "191030_HTL_mapa";
    String ABT_HOD_DDTYL = "200521_HTL_ddtyl";
    String ABT_HOD_SCKG = "191030_HTL_scllg";
    String ABT_HOD_WDLY_I = "200701_HTL_wdlyd";
    /**
     * Uppercase suffixes such as "GDTZF" must keep their case, because the stored-list comparison
     * is case-sensitive.
     */
    String ABT_HOD_CXYDT = "200521_HTL_GDTZF";
    String ABT_HOD_KSCLQ = "191030_HTL_kscq";
    String ABT_HOD_SXBZS = "191017_HTL_Izbsz";
    String ABT_HOD_SYCS = "191017_HTL_IGATS";
    String ABT_HOD_AZXDT = "191023_HTL_azxdt";
    String ABT_HOD_DDWTJ = "200427_HTL_dwtj";
    String ABT_HOD_TDPZT = "180829_hod_tdpzt";
    String ABT_HOD_XSZZS = "171026_hod_xszzs";
    String ABT_HOD_SCBD = "180829_hod_scbd";
    String ABT_HOD_BCZDJ = "190118_hod_bczdj";
    String ABT_HOD_NXHQ = "190411_hod_nxhq";
    String ABT_HOD_LSSJ = "190218_hod_lssj";
    String ABT_HOD_WYJH = "180522_hod_wyjh";
    String ABT_HOD_BXJC = "180517_hod_bxjc";
    String ABT_HOD_FWPP = "181009_hod_fwpp";
    String ABT_HOD_YBJN = "180507_hod_ybjn";
    String ABT_HOD_TXRN = "190620_hod_txrn";
    String ABT_HOD_DPZX = "190717_hod_dpzx";
    String ABT_HOD_LLBZ = "190822_hod_llbz";
    String ABT_HOD_SWCJ = "190705_hod_swgz";
    String ABT_HOD_SXXTJ = "180724_hod_sxxtj";
    String ABT_HOD_GGMB4 = "181224_hod_dpsh";




    /**
     * Many names here mirror the ABT_HOD_ group with different values: ABT_HOI_XQYDT is
     * "191030_HTL_xqdt" whereas ABT_HOD_XQYDT is "191030_HTL_xqydt". Copying a name across groups
     * therefore does not copy the code.
     */
    String ABT_HOI_XJGRL = "191223_HTL_jgrli";
    String ABT_HOI_XQYDT = "191030_HTL_xqdt";
    String ABT_HOI_WFJDT = "191030_HTL_wfjdt";
    String ABT_HOI_MAPAN = "191030_HTL_mapan";
    String ABT_HOI_HDDTY = "200521_HTL_HDDTY";
    String ABT_HOI_SCKG = "191030_HTL_sckg";
    String ABT_HOI_SXBZS = "191017_HTL_Ozbsz";
    String ABT_HOI_HWTX = "191017_HTL_OGATS";
    String ABT_HOI_CXYDT = "200521_HTL_HDTZF";
    String ABT_HOI_FCXYO = "200427_HTL_dwtjh";
    String ABT_HOI_KSCLQ = "191030_HTL_ksclq";
    String ABT_HOI_HAXDT = "191023_HTL_haxdt";
    String ABT_HOI_TDPZT = "180829_hoi_tdpzt";
    String ABT_HOI_SMF = "190110_hoi_smf";
    String ABT_HOI_HWXZZ = "171026_hoi_hwxzz";
    String ABT_HOI_SCBD = "180829_hoi_scbd";
    String ABT_HOI_NXHQ = "190411_hoi_nxhq";
    String ABT_HOI_LSSJ = "190218_hoi_lssj";
    String ABT_HOI_WYJH = "180522_hoi_wyjh";
    String ABT_HOI_BXJC = "180517_hoi_bxjc";
    String ABT_HOI_FWPP = "181009_hoi_fwpp";
    String ABT_HOI_YBJN = "180507_hoi_ybjn";
    String ABT_HOI_TXRN = "190620_hoi_txrn";
    String ABT_HOI_LLBZ = "190822_hoi_llbz";
    /**
     * This is paired with ABT_HOD_WDLY_I ("200701_HTL_wdlyd"), and the two differ only in the last
     * character of the suffix.
     */
    String ABT_HOI_WDLY_O = "200701_HTL_wdly2";


    /*---------------------------------- Group End ------------*/
    String ABT_HTL_JHSD = "200618_HTL_JHSD";
    String ABT_HTL_HJHSD = "200618_HTL_HJHSD";
    String ABT_HTL_HDTHL = "200618_HTL_HDTHL";
    String ABT_HTL_HLPJL = "200618_HTL_HLPJL";
    String ABT_HTL_KPJL = "200618_HTL_KPJL";
    String ABT_HTL_DTHLB = "200618_HTL_DTHLB";
    String ABT_HTL_MSTAB = "200611_HTL_mstab";
    String ABT_HTL_FXGBO = "200604_HTL_fxgbo";
    String ABT_HTL_FXGB = "200604_HTL_fxgb";
    String ABT_HTL_WLQWO = "200604_HTL_wlqwo";
    String ABT_HTL_WLQWH = "200604_HTL_wlqwh";
    String ABT_HTL_IME = "191107_HTL_ime";
    String ABT_HTL_FXSWO = "200701_HTL_fxswo";
    String ABT_HTL_FXSW = "200701_HTL_fxsw";

    String ABT_HTL_DMSJ = "200721_HTL_dmsj";
    String ABT_HTL_LCDDO = "200717_HTL_lcddo";
    String ABT_HTL_LCDD = "200717_HTL_lcdd";
    String ABT_HTL_DPSOO = "200717_HTL_dpsoo";
    String ABT_HTL_DPSOI = "200717_HTL_dpsoi";
    /**
     * A separate code from ABT_HTL_MRHSJ, not a replacement value; both constants stay available
     * and resolve independently.
     */
    String ABT_HTL_MRHSJ_NEW = "200701_HTL_gnsf";

    String ABT_HTL_CXYCX = "191114_HTL_cxycx";
}
