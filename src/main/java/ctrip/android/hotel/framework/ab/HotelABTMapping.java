/*
 * Builds a fixed lookup from string keys to HotelABT objects, filled once in a static initializer
 * when the class is first initialized. Each entry's key is the same literal passed to the HotelABT
 * constructor, so a caller can find an object by the key it would build it from. Keys are
 * case-sensitive and, as written, all distinct, giving eighty entries; a lookup with an unknown
 * key gets null from HashMap.get.
 */
package ctrip.android.hotel.framework.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class keeps no per-instance state. The map is filled before any
 * other code can read it, because class initialization completes the static block first.
 */
public class HotelABTMapping {
    /**
     * Capacity 240 rounds up to a table of 256 buckets with a resize threshold of 192 at the
     * default load factor of 0.75, so the eighty entries below never trigger a rehash. The
     * reference is final, but the HashMap behind it can still be changed through put or remove.
     */
    public static final Map<String, HotelABT> map = new HashMap<String, HotelABT>(240);

    static {
        // Insertion order carries no meaning: HashMap iterates by hash bucket, so the order of
        // these lines affects neither lookups nor iteration order.
        map.put("171026_hod_xszzs", new HotelABT("171026_hod_xszzs"));
        map.put("171026_hoi_hwxzz", new HotelABT("171026_hoi_hwxzz"));
        map.put("180829_hod_tdpzt", new HotelABT("180829_hod_tdpzt"));
        map.put("180829_hoi_tdpzt", new HotelABT("180829_hoi_tdpzt"));
        // Key casing varies between entries, such as HTL here against hod and hoi above, and
        // callers must match it exactly.
        map.put("191223_HTL_jgrli", new HotelABT("191223_HTL_jgrli"));
        map.put("190118_hod_bczdj", new HotelABT("190118_hod_bczdj"));
        map.put("190110_hoi_smf", new HotelABT("190110_hoi_smf"));
        map.put("190218_hod_lssj", new HotelABT("190218_hod_lssj"));
        map.put("190218_hoi_lssj", new HotelABT("190218_hoi_lssj"));
        map.put("180724_hod_sxxtj", new HotelABT("180724_hod_sxxtj"));
        map.put("190411_hod_nxhq", new HotelABT("190411_hod_nxhq"));
        map.put("190411_hoi_nxhq", new HotelABT("190411_hoi_nxhq"));
        map.put("190705_hod_swgz", new HotelABT("190705_hod_swgz"));
        map.put("190717_hod_dpzx", new HotelABT("190717_hod_dpzx"));
        map.put("191030_HTL_xqydt", new HotelABT("191030_HTL_xqydt"));
        map.put("191030_HTL_scllg", new HotelABT("191030_HTL_scllg"));
        map.put("191030_HTL_sckg", new HotelABT("191030_HTL_sckg"));
        map.put("191030_HTL_ksclq", new HotelABT("191030_HTL_ksclq"));
        // Keys that differ by one trailing character, as in this pair, are separate entries. A put
        // with an existing key would replace the earlier value instead of adding a new one.
        map.put("200629_HTL_mdsf", new HotelABT("200629_HTL_mdsf"));
        map.put("200629_HTL_mdsfo", new HotelABT("200629_HTL_mdsfo"));
        map.put("200701_HTL_gnsf", new HotelABT("200701_HTL_gnsf"));
        map.put("200708_HTL_spszd", new HotelABT("200708_HTL_spszd"));
        map.put("200708_HTL_spszi", new HotelABT("200708_HTL_spszi"));
        map.put("200819_HTL_dnss", new HotelABT("200819_HTL_dnss"));
        map.put("200819_HTL_dnss1", new HotelABT("200819_HTL_dnss1"));
        map.put("200825_HTL_child", new HotelABT("200825_HTL_child"));
        map.put("200904_HTL_qinzi", new HotelABT("200904_HTL_qinzi"));
        map.put("200903_HTL_mdsxd", new HotelABT("200903_HTL_mdsxd"));
        map.put("200903_HTL_mdsxi", new HotelABT("200903_HTL_mdsxi"));
        map.put("200911_HTL_ppcoi", new HotelABT("200911_HTL_ppcoi"));
        map.put("200911_HTL_ppcoo", new HotelABT("200911_HTL_ppcoo"));
        map.put("201103_HTL_upsoi", new HotelABT("201103_HTL_upsoi"));
        map.put("201103_HTL_upsoo", new HotelABT("201103_HTL_upsoo"));
        map.put("201201_HTL_ysxx", new HotelABT("201201_HTL_ysxx"));
        map.put("201201_HTL_hysxx", new HotelABT("201201_HTL_hysxx"));
        map.put("201125_HTL_hrfv", new HotelABT("201125_HTL_hrfv"));
        map.put("210111_HTL_ilpxc", new HotelABT("210111_HTL_ilpxc"));
        map.put("210129_HTL_llwyd", new HotelABT("210129_HTL_llwyd"));
        map.put("210204_HTL_ikshx", new HotelABT("210204_HTL_ikshx"));
        map.put("210204_HTL_okshx", new HotelABT("210204_HTL_okshx"));
        map.put("210112_HTL_iwlzs", new HotelABT("210112_HTL_iwlzs"));
        map.put("210301_HTL_xlpd", new HotelABT("210301_HTL_xlpd"));
        map.put("210301_HTL_xlpi", new HotelABT("210301_HTL_xlpi"));
        map.put("210301_HTL_ijlgz", new HotelABT("210301_HTL_ijlgz"));
        map.put("210301_HTL_ojlgz", new HotelABT("210301_HTL_ojlgz"));
        map.put("210315_HTL_fxjsp", new HotelABT("210315_HTL_fxjsp"));
        map.put("210401_HTL_ldhsl", new HotelABT("210401_HTL_ldhsl"));
        map.put("210401_HTL_hdhsl", new HotelABT("210401_HTL_hdhsl"));
        map.put("210409_HTL_reddm", new HotelABT("210409_HTL_reddm"));
        map.put("210412_HTL_fxmf", new HotelABT("210412_HTL_fxmf"));
        map.put("210406_HTL_tpdh", new HotelABT("210406_HTL_tpdh"));
        map.put("210402_HTL_redhy", new HotelABT("210402_HTL_redhy"));
        map.put("210423_HTL_redoc", new HotelABT("210423_HTL_redoc"));
        map.put("210507_HTL_lbyyd", new HotelABT("210507_HTL_lbyyd"));
        map.put("210506_HTL_reddp", new HotelABT("210506_HTL_reddp"));
        map.put("210518_HTL_ttcj", new HotelABT("210518_HTL_ttcj"));
        map.put("210518_HTL_yhbq", new HotelABT("210518_HTL_yhbq"));
        map.put("210518_HTL_yhbqi", new HotelABT("210518_HTL_yhbqi"));
        map.put("210507_HTL_dplpc", new HotelABT("210507_HTL_dplpc"));
        map.put("210506_HTL_tjys", new HotelABT("210506_HTL_tjys"));
        // Entries are not grouped by their numeric prefix; this key sits among later ones. That
        // matters only to readers, since HashMap ignores order.
        map.put("200701_HTL_osgx", new HotelABT("200701_HTL_osgx"));
        map.put("200701_HTL_gngx", new HotelABT("200701_HTL_gngx"));
        map.put("210512_HTL_xlsx", new HotelABT("210512_HTL_xlsx"));
        map.put("210305_HTL_redcs", new HotelABT("210305_HTL_redcs"));
        map.put("210517_HTL_redrd", new HotelABT("210517_HTL_redrd"));
        map.put("210602_HTL_txgwc", new HotelABT("210602_HTL_txgwc"));
        map.put("210601_HTL_HPO", new HotelABT("210601_HTL_HPO"));
        map.put("210611_HTL_rcrg", new HotelABT("210611_HTL_rcrg"));
        map.put("210617_HTL_jxxc", new HotelABT("210617_HTL_jxxc"));
        map.put("210630_HTL_fsr", new HotelABT("210630_HTL_fsr"));
        map.put("210624_HTL_cajg", new HotelABT("210624_HTL_cajg"));
        map.put("210630_HTL_gwcfc", new HotelABT("210630_HTL_gwcfc"));
        map.put("210709_HTL_Again", new HotelABT("210709_HTL_Again"));
        map.put("210706_HTL_12mok", new HotelABT("210706_HTL_12mok"));
        map.put("210712_HTL_lbxdt", new HotelABT("210712_HTL_lbxdt"));
        map.put("210712_HTL_hyxdt", new HotelABT("210712_HTL_hyxdt"));
        map.put("210707_HTL_xqss", new HotelABT("210707_HTL_xqss"));
        map.put("200717_HTL_dtks", new HotelABT("200717_HTL_dtks"));
        map.put("200717_HTL_odtks", new HotelABT("200717_HTL_odtks"));
        // Last of the eighty puts. More than 192 entries would pass the threshold and cause one
        // resize during initialization.
        map.put("210810_HTL_Cal", new HotelABT("210810_HTL_Cal"));
    }
}
