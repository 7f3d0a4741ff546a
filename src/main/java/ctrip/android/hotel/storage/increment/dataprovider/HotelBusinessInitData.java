/*
 * Keeps a fixed, built-in table of hotel business values under decimal-string keys. The values are
 * short labels and longer notices, text templates with placeholders, JSON descriptions of tag
 * styles, JSON configuration blocks, flags, numbers and image addresses. The static initializer
 * fills one shared HashMap when the class is initialized, so the table is complete before
 * getHotelBusinessData can be called. That getter returns this map, or, when ASMUtils.getInterface
 * yields an object for a fixed key, the map produced by that object's accessFunc. Every value
 * stored here is a String typed as Object, and nothing here fills placeholders or parses JSON.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 存放一些静态业务数据，数据是客户端业务内置
 */
public class HotelBusinessInitData {
    /**
     * One instance for the whole process, created and filled during class initialization. Keys are
     * compared as Strings, so get("1001") finds a value, while get(1001) with an Integer key, or
     * get("01001"), returns null. getHotelBusinessData returns this same instance rather than a
     * copy. A caller's put or remove therefore changes what every later caller of the getter sees
     * whenever no replacement map is supplied.
     */
    private static Map<String, Object> businessData = new HashMap<>();

    static {
        // Keys 1001 through 1124 run in ascending order without gaps, and the run continues to
        // 1142 below. HashMap.put replaces any earlier value under the same key, so an entry with
        // a reused key silently overwrites the old text instead of failing. Some texts repeat
        // under different keys, such as 1045 and 1052, or 1053 and 1055. Each copy is independent,
        // so editing one leaves the other unchanged.
        businessData.put("1001", "礼");
        businessData.put("1002", "促");
        businessData.put("1003", "人气");
        businessData.put("1004", "优选");
        businessData.put("1005", "特推");
        businessData.put("1006", "优质");
        businessData.put("1007", "精选");
        businessData.put("1008", "暂无");
        businessData.put("1009", "面积");
        businessData.put("1010", "床型");
        businessData.put("1011", "多床");
        businessData.put("1012", "大床");
        businessData.put("1013", "双床");
        businessData.put("1014", "床宽");
        // Breakfast labels form a run. 1016 is the none case, and 1017 to 1025 step up one
        // breakfast at a time, so a count n from 1 to 9 sits at key 1016 + n: three at 1019, nine
        // at 1025. 1015 covers the many case and is outside that arithmetic.
        businessData.put("1015", "多早");
        businessData.put("1016", "无早");
        businessData.put("1017", "单早");
        businessData.put("1018", "双早");
        businessData.put("1019", "三早");
        businessData.put("1020", "四早");
        businessData.put("1021", "五早");
        businessData.put("1022", "六早");
        businessData.put("1023", "七早");
        businessData.put("1024", "八早");
        businessData.put("1025", "九早");
        businessData.put("1026", "宽带");
        businessData.put("1027", "楼层");
        businessData.put("1028", "可住");
        businessData.put("1029", "无烟");
        businessData.put("1030", "其它");
        businessData.put("1031", "无窗");
        // The one- and two-character words from 1032 to 1038 recur inside longer templates and tag
        // titles further down. Those longer entries hold their own copies of the text rather than
        // referring to these keys.
        businessData.put("1032", "特价");
        businessData.put("1033", "代理");
        businessData.put("1034", "可返");
        businessData.put("1035", "部分");
        businessData.put("1036", "全部");
        businessData.put("1037", "免费");
        businessData.put("1038", "收费");
        businessData.put("1039", "房间");
        // 1040 spells Wi-Fi with a hyphen, while 1041, 1042, 1090 and 1091 write wifi in lower
        // case. 1106 and 1540 to 1550 follow the hyphenated form, so any comparison against these
        // texts must match the exact spelling of the key used.
        businessData.put("1040", "Wi-Fi");
        businessData.put("1041", "wifi收费");
        businessData.put("1042", "wifi免费");
        businessData.put("1043", "大/双床");
        businessData.put("1044", "单/双床");
        businessData.put("1045", "加床价");
        businessData.put("1046", "多张床");
        businessData.put("1047", "单人床");
        businessData.put("1048", "有礼盒");
        businessData.put("1049", "优惠券");
        businessData.put("1050", "送红包");
        businessData.put("1051", "确认快");
        businessData.put("1052", "加床价");
        businessData.put("1053", "商旅推荐");
        businessData.put("1054", "高性价比");
        businessData.put("1055", "商旅推荐");
        businessData.put("1056", "亲子推荐");
        businessData.put("1057", "自营精选");
        businessData.put("1058", "为您推荐");
        // 1059 to 1062 and 1087 to 1092 state broadband and Wi-Fi charging in fixed wording. 1127
        // to 1130 build the same kind of sentence from a template, with the facility name as {0}.
        businessData.put("1059", "宽带标签");
        businessData.put("1060", "宽带收费");
        businessData.put("1061", "宽带免费");
        businessData.put("1062", "有线宽带");
        businessData.put("1063", "免费取消");
        businessData.put("1064", "限时取消");
        businessData.put("1065", "不可取消");
        businessData.put("1066", "取消类型");
        businessData.put("1067", "入住需持");
        businessData.put("1068", "房型描述");
        businessData.put("1069", "房型缺陷");
        businessData.put("1070", "部分无窗");
        businessData.put("1071", "每日明细");
        businessData.put("1072", "立即确认");
        businessData.put("1073", "五折大促");
        businessData.put("1074", "今夜特惠");
        businessData.put("1075", "手机专享");
        businessData.put("1076", "全网低价");
        businessData.put("1077", "首住特惠");
        businessData.put("1078", "智能门锁");
        businessData.put("1079", "床型说明");
        businessData.put("1080", "补充信息");
        // From here the run also carries status messages mixed in with display labels: a
        // service-unavailable notice at 1081, a parameter-error message at 1086, and query success
        // and failure texts at 1093 and 1101. The key number alone does not tell a label from a
        // message.
        businessData.put("1081", "服务不可用");
        businessData.put("1082", "预订可靠性");
        businessData.put("1083", "折扣优惠券");
        businessData.put("1084", "是否可加床");
        businessData.put("1085", "可用优惠券");
        businessData.put("1086", "请求参数异常");
        businessData.put("1087", "有线宽带免费");
        businessData.put("1088", "部分宽带收费");
        businessData.put("1089", "部分宽带免费");
        businessData.put("1090", "部分wifi收费");
        businessData.put("1091", "部分wifi免费");
        businessData.put("1092", "有线宽带收费");
        businessData.put("1093", "数据查询成功");
        businessData.put("1094", "房型缺陷信息");
        businessData.put("1095", "三人房/家庭房");
        businessData.put("1096", "最晚到店时间");
        businessData.put("1097", "持外国护照人士");
        businessData.put("1098", "该房型不可加床");
        businessData.put("1099", "该房型有无烟房");
        businessData.put("1100", "该房可无烟处理");
        businessData.put("1101", "抱歉，查询失败");
        businessData.put("1102", "无更多房型数据");
        businessData.put("1103", "该房型可免费加床");
        // 1104 and 1105 repeat 1099 and 1100 with a trailing full-width semicolon, and 1114 does
        // the same for 1112. Both the bare form and the punctuated form are therefore available by
        // key.
        businessData.put("1104", "该房型有无烟房；");
        businessData.put("1105", "该房可无烟处理；");
        businessData.put("1106", "Wi-Fi、有线宽带");
        // 1107 to 1118 describe which identity documents a rate applies to, one holder group per
        // entry. 1116 and 1118 differ only in whether the parenthesised region note says including
        // or excluding.
        businessData.put("1107", "适用于持中国护照的侨胞");
        businessData.put("1108", "适用于持护照的台湾人士");
        businessData.put("1109", "适用于持中国身份证的居民");
        businessData.put("1110", "适用于持回乡证的港澳人士");
        businessData.put("1111", "适用于持台胞证的台湾人士");
        businessData.put("1112", "该房型可安排无烟楼层");
        businessData.put("1113", "适用于持中国护照的港澳人士");
        businessData.put("1114", "该房型可安排无烟楼层；");
        businessData.put("1115", "持非中国护照的外籍人士");
        businessData.put("1116", "持中国护照（含港澳台）人士");
        businessData.put("1117", "预订此房型后可立即确认订单");
        businessData.put("1118", "持中国护照（不含港澳台）人士");
        businessData.put("1119", "预订可靠性指标由最近2周数据计算");
        businessData.put("1120", "持大陆工作证/居留许可的外籍人士");
        businessData.put("1121", "酒店价格调整在即,锁定低价趁现在");
        businessData.put("1122", "其他活动，以具体优惠券使用说明为准");
        businessData.put("1123", "此房型提供智能门锁服务，到店后可使用密码和途悦旅行APP开门。");
        businessData.put("1124",
                "使用折扣优惠券并成功预订，于入住期间在酒店内打开途悦旅行APP并进入该订单详情页进行签到。签到成功后即可享受优惠券返现(具体以优惠券说明为准)");
        // 1125 to 1132 are single-slot templates whose {0} is replaced outside this class. For
        // example, 1125 with {0} = 3 says three rooms remain, and 1126 with {0} = 2 says
        // confirmation comes within two hours. 1127 to 1130 form a two-by-two set of all or some
        // rooms against charged or free, with the facility as {0}. 1130 with {0} = Wi-Fi gives
        // exactly the fixed text stored at 1540.
        businessData.put("1125", "仅剩{0}间");
        businessData.put("1126", "{0}小时内确认");
        businessData.put("1127", "全部房间{0}收费");
        businessData.put("1128", "部分房间{0}收费");
        businessData.put("1129", "部分房间{0}免费");
        businessData.put("1130", "全部房间{0}免费");
        // The value has three parts separated by vertical bars, with the slot as the middle part.
        // 1538 below has the same three-part layout, with a fixed word in place of the slot.
        businessData.put("1131", "确认率|{0}|预订可靠性描述");
        // The 90% share is fixed text, so only the minute count varies; with {0} = 15, the
        // sentence says 90% of users get confirmation within 15 minutes.
        businessData.put("1132", "90%的用户预订该房型后可在{0}分钟内确认");
        // 1133 to 1140 come in pairs. The odd key takes one stay period as {0}, and the next even
        // key takes a start and an end as {0} and {1}, which moves the amount from {1} to {2}. For
        // example, 1133 takes a period and 200 as {1}, while 1134 needs a start, an end and 200 as
        // {2}, so one argument list does not fit both keys of a pair. The three months, 70 days
        // and three working days are written into the text and are not separate values.
        businessData.put("1133", "{0}期间入住，自入住日起3个月内至订单详情页申请返现，离店后70天内可获得总额RMB {1}的返现至返现账户。");
        businessData.put("1134", "{0}至{1}期间入住，自入住日起3个月内至订单详情页申请返现，离店后70天内可获得总额RMB {2}的返现至返现账户。");
        businessData.put("1135", "{0}期间入住，自入住日起3个月内至订单详情页申请返现，订单成交3个工作日内可获得每间夜{1}元返现至返现账户。");
        businessData.put("1136", "{0}至{1}期间入住，自入住日起3个月内至订单详情页申请返现，订单成交3个工作日内可获得每间夜{2}元返现至返现账户。");
        businessData.put("1137", "{0}期间入住，在预订时使用消费券，自入住日起3个月内至订单详情页申请返现，离店后70天内可获得总额RMB {1}的返现至返现账户。");
        businessData.put("1138", "{0}至{1}期间入住，在预订时使用消费券，自入住日起3个月内至订单详情页申请返现，离店后70天内可获得总额RMB {2}的返现至返现账户。");
        businessData.put("1139", "{0}期间入住，每间夜最多可以使用{1}元消费券。自入住日起3个月内至订单详情页申请返现，订单成交3个工作日内可获得等额返现至返现账户。");
        businessData.put("1140", "{0}至{1}期间入住，每间夜最多可以使用{2}元消费券。自入住日起3个月内至订单详情页申请返现，订单成交3个工作日内可获得等额返现至返现账户。");
        // 1141 and 1142 spell out combined eligibility lists, with the leading phrase written
        // once. 1141 joins the wording of 1109, 1110, 1111, 1107 and 1120, and 1142 joins 1110,
        // 1111, 1107, 1120 and 1115. Both are written out in full, so editing a single entry does
        // not update these combined texts.
        businessData.put("1141", "适用于持中国身份证的居民、持回乡证的港澳人士、持台胞证的台湾人士、持中国护照的侨胞、持大陆工作证/居留许可的外籍人士");
        businessData.put("1142", "适用于持回乡证的港澳人士、持台胞证的台湾人士、持中国护照的侨胞、持大陆工作证/居留许可的外籍人士、持非中国护照的外籍人士");
        // The 1501-to-1550 block opens with notices that use a named {Money} slot instead of the
        // numbered {0} style used elsewhere, so whatever fills them must replace that token by
        // name. 1502 and 1514 differ only in whether the no-show charge is the first day's rate or
        // the full rate.
        businessData.put("1501", "途悦会根据您的担保方式，预授权或暂扣{Money}用于担保，该订单确认后不可被取消修改，若未入住担保费用将不予退还。");
        businessData.put("1502", "途悦会根据您的付款方式进行预授权或扣除房费，如订单不确认将解除预授权或全额退款至您的付款账户。该订单确认后不可被取消修改，若未入住将收取您首日房费{Money}。");
        // 1503 and 1536 are the same notice with the reply time set to 1.5 hours and to 1 hour.
        // 1504 is that notice without its first sentence. 1513 and 1535 carry the matching short
        // confirmation labels. Because the hour counts live in the text, changing the time means
        // editing each copy.
        businessData.put("1503", "预计在1.5小时内回复预订结果。此为向酒店或代理商申请的特殊价格，价格可能变动且不保证预订成功；提交订单后会先操作扣款。特殊需求皆不能保证满足。");
        businessData.put("1504", "此为向酒店或代理商申请的特殊价格，价格可能变动且不保证预订成功；提交订单后会先操作扣款。特殊需求皆不能保证满足。");
        // 1505 and 1518 describe minimum-stay offers with the night counts, one night and two
        // nights, written into the sentence rather than taken from a parameter.
        businessData.put("1505", "此房型需连住1晚方可享受继续入住免费1晚的优惠，如您因提前离店，使得入住天数不能满足最低入住天数要求，则不能享受优惠，并需按原价支付，如实际入住天数不能包括免费入住的天数，则视为自动放弃该优惠。");
        // Eight amenities are listed here, separated by full-width commas. 1520 to 1527 hold the
        // same eight as separate entries in a different order, and the joined line and the single
        // items are stored independently.
        businessData.put("1506", "24小时热水，电热水壶，中央空调，书桌，房内保险箱，国际长途电话，吹风机，国内长途电话");
        businessData.put("1507", "可订");
        businessData.put("1508", "含早");
        businessData.put("1509", "钟点房");
        businessData.put("1510", "可加床");
        businessData.put("1511", "到店付款");
        // Check-in and check-out times are part of this sentence rather than separate values.
        businessData.put("1512", "该酒店的入住时间为14:00，退房标准结算时间为12:00。如提前入住或推迟离店，均须酌情加收一定的费用。");
        businessData.put("1513", "1.5小时内确认");
        businessData.put("1514", "途悦会根据您的付款方式进行预授权或扣除房费，如订单不确认将解除预授权或全额退款至您的付款账户。该订单确认后不可被取消修改，若未入住将收取您全额房费{Money}。");
        // 1515 to 1519 name the membership tiers a special price is open to. 1515 and 1516
        // separate their two tiers with an ASCII comma, unlike the full-width punctuation used in
        // most other texts.
        businessData.put("1515", "白金会员,钻石会员可享受此特惠");
        businessData.put("1516", "钻石会员,黄金会员可享受此特惠");
        businessData.put("1517", "普通会员可享受此特惠");
        businessData.put("1518", "此房型需至少入住2晚方可享受优惠，如您因提前离店，使得入住天数不能满足最低入住天数要求，则需按原价支付。");
        businessData.put("1519", "金牌会员可享受此特惠");
        businessData.put("1520", "24小时热水");
        businessData.put("1521", "吹风机");
        businessData.put("1522", "电热水壶");
        businessData.put("1523", "中央空调");
        businessData.put("1524", "书桌");
        businessData.put("1525", "房内保险箱");
        businessData.put("1526", "国际长途电话");
        businessData.put("1527", "国内长途电话");
        // Same text as 1070, stored separately.
        businessData.put("1528", "部分无窗");
        businessData.put("1529", "国内与海外+单次券+后返");
        businessData.put("1530", "拆分用优惠券后返");
        // 1531 to 1534 and 1539 are short category words, such as bathroom, food and drink, and
        // breakfast.
        businessData.put("1531", "浴室");
        businessData.put("1532", "食品和饮品");
        businessData.put("1533", "便利设施");
        businessData.put("1534", "媒体/科技");
        businessData.put("1535", "1小时内确认");
        businessData.put("1536", "预计在1小时内回复预订结果。此为向酒店或代理商申请的特殊价格，价格可能变动且不保证预订成功；提交订单后会先操作扣款。特殊需求皆不能保证满足。");
        // 1537 and 1540 to 1550 spell out every combination of all or some rooms, free or charged,
        // and Wi-Fi, wired broadband or both: 2 × 2 × 3 = 12 entries, with 1537 covering all
        // rooms, wired, free. They are the fixed forms of what 1127 to 1130 build with a slot.
        businessData.put("1537", "全部房间有线宽带免费");
        businessData.put("1538", "确认率|投诉率|预订可靠性描述");
        businessData.put("1539", "早餐");
        businessData.put("1540", "全部房间Wi-Fi免费");
        businessData.put("1541", "全部房间Wi-Fi、有线宽带免费");
        businessData.put("1542", "全部房间Wi-Fi收费");
        businessData.put("1543", "全部房间有线宽带收费");
        businessData.put("1544", "全部房间Wi-Fi、有线宽带收费");
        businessData.put("1545", "部分房间Wi-Fi免费");
        businessData.put("1546", "部分房间有线宽带免费");
        businessData.put("1547", "部分房间Wi-Fi、有线宽带免费");
        businessData.put("1548", "部分房间Wi-Fi收费");
        businessData.put("1549", "部分房间有线宽带收费");
        businessData.put("1550", "部分房间Wi-Fi、有线宽带收费");

        // Keys from 10000 describe tag styles as JSON text. Most use eleven string fields: main
        // title, size, font colour and background colour, a matching set for a secondary segment,
        // then frame width, corner and frame colour. Colours are eight hex digits in Android's
        // #AARRGGBB order, so #ffff7d13 is fully opaque. Sizes such as 9.0 are strings, so a JSON
        // reader returns them as text that needs parsing. An empty string marks a field with no
        // value.
        businessData.put("10000", "{\"mtitle\":\"可返\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff7d13\",\"mbkgcolor\":\"#ffffecd2\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ffff9a14\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbb60\"}");
        // 10010 to 10012 are three forms of one blue-grey style. 10010 has a fixed main title
        // only. 10011 adds a secondary segment whose title is the slot {1}. 10012 uses the slot
        // {0} as its main title, at the smaller size 8.5. The slots stay inside the JSON text
        // here.
        businessData.put("10010", "{\"mtitle\":\"代理\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff7d90aa\",\"mbkgcolor\":\"#ffe6f1ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc0d2eb\"}");
        businessData.put("10011", "{\"mtitle\":\"代理\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff7d90aa\",\"mbkgcolor\":\"#ffe6f1ff\",\"stitle\":\"{1}\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff7d90aa\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc0d2eb\"}");
        businessData.put("10012", "{\"mtitle\":\"{0}\",\"msize\":\"8.5\",\"mfntcolor\":\"#ff7d90aa\",\"mbkgcolor\":\"#ffe6f1ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc0d2eb\"}");
        // 10020 and 10021 are identical except for the corner field, which is 1.0 in one and 0 in
        // the other.
        businessData.put("10020", "{\"mtitle\":\"立即确认\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}"); //圆角
        businessData.put("10021", "{\"mtitle\":\"立即确认\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"0\",\"frmcolor\":\"#ffffbdc3\"}"); //方角
        // 10030 to 10090 leave mbkgcolor empty. In 10030 and in 10070 to 10090, the frame colour
        // equals the font colour. 10040 to 10060 share one font colour with a lighter frame
        // colour.
        businessData.put("10030", "{\"mtitle\":\"团\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff4444\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffff4444\"}");
        businessData.put("10040", "{\"mtitle\":\"优惠券\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff6bc5eb\"}");
        businessData.put("10050", "{\"mtitle\":\"礼\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff6bc5eb\"}");
        businessData.put("10060", "{\"mtitle\":\"促\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff6bc5eb\"}");
        businessData.put("10070", "{\"mtitle\":\"手机专享\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff9914\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffff9914\"}");
        businessData.put("10080", "{\"mtitle\":\"今夜甩卖\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff9914\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffff9914\"}");
        businessData.put("10090", "{\"mtitle\":\"特价\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff9914\",\"mbkgcolor\":\"\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffff9914\"}");
        // 10130 to 10160, 10190, 10230 and 10320 share one colour set with 10020 and 10021: red
        // text on a pale pink fill with a pink frame. Only the titles differ.
        businessData.put("10130", "{\"mtitle\":\"人气\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");//填充
        businessData.put("10140", "{\"mtitle\":\"优选\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("10150", "{\"mtitle\":\"优质\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("10160", "{\"mtitle\":\"精选\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("10170", "{\"mtitle\":\"有礼盒\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff6bc5eb\"}");
        businessData.put("10180", "{\"mtitle\":\"商旅推荐\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff9913\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffc272\"}");
        businessData.put("10190", "{\"mtitle\":\"高性价比\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        // From 10200/10201 through 10380/10381, keys ending in 0 and 1 pair up. The 0 form draws
        // white 11.0 text on a solid fill, with frame width and corner 0 and no frame colour. The
        // 1 form uses coloured text on a pale fill, with width 1, corner 1 and a frame colour.
        // Each pair repeats its title, so renaming such a tag means editing both keys.
        businessData.put("10200", "{\"mtitle\":\"今夜特惠\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10201", "{\"mtitle\":\"今夜特惠\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10210", "{\"mtitle\":\"送红包\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10211", "{\"mtitle\":\"送红包\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10220", "{\"mtitle\":\"全网低价\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10221", "{\"mtitle\":\"全网低价\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10230", "{\"mtitle\":\"五折大促\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        // 10240, 10280 and 10400 share one colour set, blue text on white with the same frame
        // colour, and differ only in title. 10170 uses the same text colour with a different frame
        // colour.
        businessData.put("10240", "{\"mtitle\":\"亲子推荐\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        // 10250 and 10260 fill both segments: a white main title on a solid fill, followed by a
        // blue secondary title on white, each at size 9.0. Only stitle differs between the two.
        businessData.put("10250", "{\"mtitle\":\"礼\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff5ecaec\",\"stitle\":\"门票\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff099fde\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");//填充+文字
        businessData.put("10260", "{\"mtitle\":\"礼\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff5ecaec\",\"stitle\":\"延迟退房\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff099fde\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        businessData.put("10270", "{\"mtitle\":\"五折优惠券\",\"msize\":\"9.0\",\"mfntcolor\":\"#fffc4860\",\"mbkgcolor\":\"#fff6fffe\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("10280", "{\"mtitle\":\"自营精选\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        // 10290 has a different shape: just ttype and ticon, with none of the eleven style fields.
        // 20002 and 20050 share this two-field shape, and among the three only 20002 carries a
        // non-empty icon address.
        businessData.put("10290", "{\"ttype\":\"1\",\"ticon\":\"\"}");
        businessData.put("10320", "{\"mtitle\":\"首住特惠\",\"msize\":\"9.0\",\"mfntcolor\":\"#fff8717e\",\"mbkgcolor\":\"#fffff0f1\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("10330", "{\"mtitle\":\"会员专享\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10331", "{\"mtitle\":\"会员专享\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10350", "{\"mtitle\":\"预付低价\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10351", "{\"mtitle\":\"预付低价\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10360", "{\"mtitle\":\"超值返现\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10361", "{\"mtitle\":\"超值返现\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10380", "{\"mtitle\":\"近期特惠\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"0\",\"corner\":\"0\",\"frmcolor\":\"\"}");
        businessData.put("10381", "{\"mtitle\":\"近期特惠\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffa4bffd\"}");
        businessData.put("10390", "{\"mtitle\":\"为您推荐\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#fffc512a\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#fffc512a\"}");
        businessData.put("10400", "{\"mtitle\":\"智能门锁\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");

        // Keys from 20000 carry styling with an empty title: wherever an entry has mtitle, it is
        // empty, except in 20110 and 20120. Several entries come in 0 and 1 pairs, such as 20010
        // and 20011, where the second member drops the secondary-segment values.
        businessData.put("20000", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff099fde\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        businessData.put("20001", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff5ecaec\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff099fde\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        businessData.put("20002", "{\"ttype\":\"1\",\"ticon\":\"http://pic.tuyue.example/h5/hotel/server/logo_booking.png\"}");
        businessData.put("20010", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff6000\",\"mbkgcolor\":\"#fffff6f0\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ffff6000\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffb786\"}");
        businessData.put("20011", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffff6000\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffb786\"}");
        businessData.put("20012", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ffffb78b\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ffff6000\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1\",\"frmcolor\":\"#ffffb78b\"}");
        businessData.put("20020", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#fffc4860\",\"mbkgcolor\":\"#fffff9fa\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("20021", "{\"mtitle\":\"\",\"msize\":\"10.0\",\"mfntcolor\":\"#fffc4860\",\"mbkgcolor\":\"#fffff9fa\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffffbdc3\"}");
        businessData.put("20030", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff5d79a0\",\"mbkgcolor\":\"#ffecf5ff\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff5d79a0\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc1d2ea\"}");
        businessData.put("20031", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff5d79a0\",\"mbkgcolor\":\"#ffecf5ff\",\"stitle\":\"\",\"ssize\":\"8.0\",\"sfntcolor\":\"#ff5d79a0\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc1d2ea\"}");
        businessData.put("20040", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff6896fc\",\"mbkgcolor\":\"#fff6f9ff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffa4bffd\"}");
        // 20041, 20071, 20081 and 20150 leave frame width, corner and frame colour empty. 20071,
        // 20081 and 20150, like 20160 below, set the background to #00000000, whose alpha byte 00
        // makes it fully transparent.
        businessData.put("20041", "{\"mtitle\":\"\",\"msize\":\"11.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff4a81fb\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"\",\"frmcolor\":\"\"}");
        businessData.put("20050", "{\"ttype\":\"1\",\"ticon\":\"\"}");
        businessData.put("20060", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#fffb5265\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#fffb5265\"}");
        businessData.put("20061", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ffff3950\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"1\",\"frmcolor\":\"\"}");
        businessData.put("20070", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff4abb10\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffa6db6b\"}");
        businessData.put("20071", "{\"mtitle\":\"\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff4abb10\",\"mbkgcolor\":\"#00000000\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"\",\"frmcolor\":\"\"}");
        businessData.put("20080", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ff5d79a0\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ffc1d2ea\"}");
        businessData.put("20081", "{\"mtitle\":\"\",\"msize\":\"11.0\",\"mfntcolor\":\"#ff808080\",\"mbkgcolor\":\"#00000000\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"\",\"frmcolor\":\"\"}");
        businessData.put("20090", "{\"mtitle\":\"\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ffff7700\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"1\",\"frmcolor\":\"\"}");
        businessData.put("20100", "{\"mtitle\":\"\",\"msize\":\"9\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#fff53a00\",\"stitle\":\"\",\"ssize\":\"9\",\"sfntcolor\":\"#ffffffff \",\"sbkgcolor\":\"#ffff3950 \",\"frmwdth\":\"0\",\"corner\":\"1\",\"frmcolor\":\"\"}\t");
        // 151420 refers to this entry through its tagItemID, and both hold the same title text.
        // The link rests only on the string 20110 matching this key, so renumbering one side
        // breaks it.
        businessData.put("20110", "{\"mtitle\":\"今夜甩卖\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ffff7700\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"1\",\"frmcolor\":\"\"}");
        // The colour #e626aaf2 has alpha e6, which is 230 of 255. Fill and frame are therefore
        // about 90% opaque rather than fully opaque.
        businessData.put("20120", "{\"mtitle\":\"为您推荐\",\"msize\":\"9.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#e626aaf2\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#e626aaf2\"}");
        businessData.put("20130", "{\"mtitle\":\"\",\"msize\":\"12.0\",\"mfntcolor\":\"#ffffffff\",\"mbkgcolor\":\"#ff5ecaec\",\"stitle\":\"\",\"ssize\":\"9.0\",\"sfntcolor\":\"#ff099fde\",\"sbkgcolor\":\"#ffffffff\",\"frmwdth\":\"1.0\",\"corner\":\"1.0\",\"frmcolor\":\"#ff5ecaec\"}");
        // Sizes are written with varying precision: 10.00 and 12.00 here, 9.0 elsewhere, and 9 in
        // 20100. The values are equal once parsed as numbers but not as strings.
        businessData.put("20140", "{\"mtitle\":\"\",\"msize\":\"10.00\",\"mfntcolor\":\"#ffc80201\",\"mbkgcolor\":\"#ffffffff\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"1\",\"corner\":\"1\",\"frmcolor\":\"#ffc80201\"}");
        businessData.put("20150", "{\"mtitle\":\"\",\"msize\":\"12.00\",\"mfntcolor\":\"#ff808080\",\"mbkgcolor\":\"#00000000\",\"stitle\":\"\",\"ssize\":\"\",\"sfntcolor\":\"\",\"sbkgcolor\":\"\",\"frmwdth\":\"\",\"corner\":\"\",\"frmcolor\":\"\"}");
        // 20160 is assembled by string concatenation into one JSON object that combines the
        // ttype/ticon shape with the full set of style fields. It uses ttype 2, where the other
        // icon entries use 1. JSON parsers ignore the spaces after the colons.
        businessData.put("20160", "{\"ttype\": \"2\"," +
                "\"ticon\": \"https://webresource.tuyue-static.example/ResH5HotelOnline/R1/server_icon_charts_34_28.png\"," +
                "\"mtitle\": \"\",\"msize\": \"11\",\"mfntcolor\": \"#ff2577e3\",\"mbkgcolor\": \"#00000000\"," +
                "\"stitle\": \"\",\"ssize\": \"\",\"sfntcolor\": \"\",\"sbkgcolor\": \"\",\"frmwdth\": \"\",\"corner\": \"\",\"frmcolor\": \"\"}");

        // Same text as 1117, stored separately.
        businessData.put("150007", "预订此房型后可立即确认订单");
        businessData.put("150010", "http://ditu.google.cn");
        // 150019, 150021 and 150022 store integers as text, as do 151330, 151350 and several later
        // keys, so a reader gets a String and has to parse it.
        businessData.put("150019", "11");
        businessData.put("150021", "7");
        businessData.put("150022", "3");
        // 150023 and 150024 both open with the {0} slot, so the supplied value begins the
        // sentence.
        businessData.put("150023", "{0}委托途悦提供该预订服务。途悦保障，全程无忧！");
        businessData.put("150024", "返现由{0}委托途悦办理！");
        // Flags are encoded two ways in this table. The letter T is used here, at 151380 and in
        // 151420's isSwitch field. JSON true and false are used in 151590, 151610 and 151670. Each
        // key must be read with its own convention.
        businessData.put("150025", "T");
        // The key stays present with an empty value, so get returns an empty string rather than
        // null, and containsKey reports true.
        businessData.put("150027", "");
        // The value holds a label and a web address, each introduced by the {x} marker, and the
        // address carries two query slots, {0} and {1}. 151060 uses the same marker layout with no
        // slots.
        businessData.put("151010", "{x}我的酒店{x}http://m.tuyue.example/Webapp/hotel/myhotel/?biz={0}&tab={1}");
        businessData.put("151060", "{x}我的点评{x}http://m.tuyue.example/webapp/hotel/faketab?tab=1");
        businessData.put("151110", "http://m.tuyue.example/webapp/hotel/html/credittxt.html");
        // 151200 is one JSON object under innInfo, built by concatenation. It holds an empty
        // cityIds array, a relative url with five slots {0} to {4}, and title texts with their own
        // {0}. Slots are numbered within each string, so {0} in the url and {0} in a title are
        // separate.
        businessData.put("151200", "{" +
                "\"innInfo\": {" +
                "\"cityIds\": []," +
                "\"url\": \"/inn/index.html#/webapp/inn/list/{0}/?cityname={1}&days={2}&daylater={3}&type=1&biz={4}&isHideNavBar=YES\"," +
                "\"title\": \"订{0}民宿，就去民宿频道!\"," +
                "\"desc\": \"更多特色住宿任你挑\"," +
                "\"mainTitle\": \"{0}精选特色民宿\"," +
                "\"mainDesc\":\"在他乡也有温暖的家\"," +
                "\"mainImgUrl\": \"http://pic.tuyue.example/h5/hotel/server/hotel_inquire_inn_png2.png\"" +
                "}" +
                "}");
        // Three addresses grouped under InnPromotion: a banner image, the page it links to and a
        // collapsed image.
        businessData.put("151320", "{" +
                "\"InnPromotion\": {" +
                "\"bannerImg\": \"http://pic.tuyue.example/h5/hotel/server/server-icon-innad.png\"," +
                "\"bannerUrl\": \"http://m.tuyue.example/events/kezhangongyupindaozhuanxianghongbaox1h5\"," +
                "\"collapseImg\": \"http://pic.tuyue.example/h5/hotel/server/server-icon-innad-collapse.png\"" +
                "}" +
                "}");
        businessData.put("151330", "20");
        businessData.put("151350", "4");
        // 151360 holds an encourages array. Each object has load, page, countryType, cityIds,
        // startTime, endTime, the text and a priority. Every field is a string except priority,
        // which is a JSON number. page uses bar-separated values such as 1|2, and -1 appears in
        // load, countryType and cityIds. The entries are not sorted by priority: the list ends
        // with 22, 23 and 10, so any ordering has to happen after parsing.
        businessData.put("151360", "{\"encourages\":[{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"每家酒店住一晚，住遍途悦酒店要2191年\",\"priority\":20},{\"load\":\"-1\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦提供极具竞争力的酒店价格\",\"priority\":27},{\"load\":\"-1\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦提供海量真实客户点评\",\"priority\":26},{\"load\":\"-1\",\"page\":\"1|2\",\"countryType\":\"2\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦提供7X24小时网络电话客服\",\"priority\":25},{\"load\":\"-1\",\"page\":\"1|2\",\"countryType\":\"2\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦提供在线翻译工具，再也不怕看不懂外国语啦\",\"priority\":24},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"2\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"海外发生意外，除使领馆你还能联系途悦。\",\"priority\":21},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦预订涵盖主流支付方式\",\"priority\":19},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"酒店是你在异乡的家\",\"priority\":18},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"一张好床一夜好梦\",\"priority\":17},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"途悦帮你实现睡遍全世界的梦想\",\"priority\":16},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"奢华五星？青年旅社？主要看体验\",\"priority\":15},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"出游不住好酒店，再美风景也枉然\",\"priority\":14},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"全球海拔最高的酒店在尼泊尔\",\"priority\":13},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"-1\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"上海松江深坑酒店全球海拔最低\",\"priority\":12},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"马来西亚云顶大酒店以6118间客房载入吉尼斯\",\"priority\":11},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"17\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"出门十步西湖岸，避世而忘忧！尽在杭州香格里拉\",\"priority\":9},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"17\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"七百年感叹，筑西子湖畔经典传承-杭州马可波罗\",\"priority\":8},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"12\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"低头玄武湖，抬头紫金山\",\"priority\":7},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"12\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"入住长江路，穿越去民国\",\"priority\":6},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"375\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"前台到店礼，入住就领取-宁波文化广场朗豪酒店\",\"priority\":5},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"375\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"宁波东港喜来登亲子礼物拿到High！\",\"priority\":4},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"477\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"国民老公最爱入住武汉万达瑞华\",\"priority\":3},{\"load\":\"2\",\"page\":\"1\",\"countryType\":\"1\",\"cityIds\":\"477\",\"startTime\":\"20160504\",\"endTime\":\"29991231\",\"encourage\":\"玩江城最嗨街，嗨完睡马哥孛罗\",\"priority\":2},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"手机自助管理订单，随时随地的方便\",\"priority\":22},{\"load\":\"-1\",\"page\":\"1|2\",\"countryType\":\"-1\",\"cityIds\":\"-1\",\"startTime\":\"20160226\",\"endTime\":\"29991231\",\"encourage\":\"行程有变数？订可免费取消的房间！\",\"priority\":23},{\"load\":\"2\",\"page\":\"1|2\",\"countryType\":\"1\",\"cityIds\":\"2\",\"startTime\":\"20160407\",\"endTime\":\"29991231\",\"encourage\":\"在上海世茂皇家艾美酒店，高概率搭讪白富美\",\"priority\":10}]}");
        // One orderShare object with seven string fields: five addresses, one title, and
        // shareMessageKey left empty.
        businessData.put("151370", "{\"orderShare\":{\"shareBgImgKey\":\"http://pic.tuyue.example/h5/hotel/server/hotel-banner-mianfang.png\",\"shareSmallKey\":\"http://pic.tuyue.example/h5/hotel/server/server-icon-mianfang.png\",\"shareUrlKey\":\"http://m.tuyue.example/webapp/inn/weixin\",\"shareTitleKey\":\"途悦民宿.客栈频道红包大放送！预订成功还可赢免费住机会！\",\"shareMessageKey\":\"\",\"shareIconKey\":\"http://pic.tuyue-static.example/h5/hotel/hotelmarketing/inn/mfz.jpg\",\"shareJumpBackUrlgKey\":\"https://m.tuyue.example/events/dingdanxiangqingyefenxiangchoumianfangx1h5?disable_webview_cache_key=1\"}}");//分享
        businessData.put("151380", "T");
        // The text ends with the characters { } around a space, which is not a numbered slot. The
        // first part of 151520's bindcard text repeats this sentence without those characters.
        businessData.put("151400", "绑卡1分钟，免去前台排队10分钟{ }");//绑卡提示语
        // Limits and point values are stored as strings, from TypeMin 5 to PointOther 80, plus
        // LimitedDays 3. The three-day limit also appears inside the CommentEncourageTip text, and
        // the two copies are not tied together.
        businessData.put("151410", "{\"CommentEncourageTip\": \"3天内点评积分+50，点评传图还可抽奖！\", \"PointRuleUrl\": \"http://m.tuyue.example/webapp/hotel/integralrule\", \"TypeMin\": \"5\", \"TypeMax\": \"50\", \"PointMin\": \"10\", \"PointMax\": \"30\", \"PointOther\": \"80\", \"eventId\": \"6263\", \"CommentEncourageOtherTip\": \"写点评赚积分换礼品卡！点评传图还可抽奖！\", \"LimitedDays\": \"3\"}");
        // 151420 configures one promotion. It holds the flag isSwitch as T, tip texts that keep
        // the tokens #tag and #coupon in place, a deadline written as 23:59, and userCouponList,
        // which maps discount levels 6 to 9 to their labels. tagItemID names 20110, a key of this
        // same map, as a string.
        businessData.put("151420", "{" +
                "\"isSwitch\": \"T\"," +
                "\"title\": \"今夜甩卖\"," +
                "\"userMultiCouponTip\": \"领券后，使用页面顶部“今夜甩卖”筛选含标签#tag的酒店房型预订即可享受折扣。优惠券可在“查询首页-我的酒店”中查看。\"," +
                "\"userSingleCouponTip\": \"同时赠送您#coupon折券, 用于预订其他相应折扣的含#tag标签的房型。领劵后，可在“查询首页-我的酒店”中查看\"," +
                "\"url\": \"http://m.tuyue.example/webapp/hotel/tonightpromotioninfo\"," +
                "\"userCouponTip\": \"领劵后，即可享折扣价\"," +
                "\"userCouponTitle\": \"今夜甩卖折扣券大礼包\"," +
                "\"userCouponDeadLine\": \"23:59\"," +
                "\"userCouponList\": {" +
                "\"6\": \"6折券\"," +
                "\"7\": \"7折券\"," +
                "\"8\": \"8折券\"," +
                "\"9\": \"9折券\"" +
                "}," +
                "\"tagItemID\": \"20110\"," +
                "\"tagItemTitle\": \"今夜甩卖\"" +
                "}");
        // Two texts separated by a vertical bar: the first for a submitted order and the second
        // for a completed payment.
        businessData.put("151440", "订单提交成功，请支付保费|保费支付成功");//支付保费完成文案
        businessData.put("151460", "http://pic.tuyue.example/h5/hotel/server/Hotel_Detail_Default_Background.jpg");//详情页默认背景
        // bindcard holds two bar-separated texts. The second contains {1-500元}, a range wrapped in
        // braces rather than a numbered slot. subtitle repeats that range without braces.
        businessData.put("151520", "{\"bindcard\": \"绑卡1分钟，免去前台排队10分钟|首次绑卡立返{1-500元}现金余额（可前往途悦钱包提现）\", \"subtitle\": \"首次绑卡立返1-500元现金余额\"}");//绑卡提示
        // 151560 has two groups. GroupType 1 lists items keyed 1 to 7 with names. GroupType 2
        // lists items keyed 0 to 2, whose ItemValue is a bar-separated list drawn from those
        // 1-to-7 keys; for example, 1|4|5|6|7 leaves out 2 and 3. Unused fields are JSON null,
        // which a parser returns as null rather than as an empty string.
        businessData.put("151560", "{\"GroupInfoList\":[{\"GroupItems\":[{\"ItemCode\":null,\"ItemKey\":\"1\",\"ItemName\":\"外观\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"2\",\"ItemName\":\"院子\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"3\",\"ItemName\":\"眺望远景\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"4\",\"ItemName\":\"内景\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"5\",\"ItemName\":\"健身娱乐\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"6\",\"ItemName\":\"餐饮会议\",\"ItemValue\":null},{\"ItemCode\":null,\"ItemKey\":\"7\",\"ItemName\":\"其他\",\"ItemValue\":null}],\"GroupType\":\"1\"},{\"GroupItems\":[{\"ItemCode\":null,\"ItemKey\":\"0\",\"ItemName\":null,\"ItemValue\":\"1|4|5|6|7\"},{\"ItemCode\":null,\"ItemKey\":\"1\",\"ItemName\":null,\"ItemValue\":\"1|4|5|6|7\"},{\"ItemCode\":null,\"ItemKey\":\"2\",\"ItemName\":null,\"ItemValue\":\"1|2|3|4|5|6|7\"}],\"GroupType\":\"2\"}],\"Settings\":null}");
        // Unlike the tag styles, these colours are six-digit #RRGGBB values with no alpha byte,
        // and special is a JSON boolean.
        businessData.put("151590", "{\"title\":\"住客印象:\",\"titleColor\":\"#808080\",\"valueColor\":\"#ff6000\",\"special\":true}");//用户印象展示
        // {price} is a named slot like {Money}, while switch is a JSON boolean. The ten-night
        // threshold is part of the title text.
        businessData.put("151610", "{\"switch\":true,\"title\":\"每晚积{price}房费奖励，满10晚可用\"}");//每晚积XX房费奖励

        businessData.put("151470", "{\"ItemCode\":null,\"ItemKey\":209,\"ItemName\":攻略地图开关,\"ItemShortName\":1,\"ItemValue\":0}");

        // 151650 and 151660 store the digit 1 as text, and 151640 and 151710 below store 0. Like
        // the other numeric entries, they need parsing before use.
        businessData.put("151650", "1");

        businessData.put("151660", "1");

        businessData.put("151670", "{\"read\":false,\"update\":false}");
        businessData.put("150011", "{\"ItemCode\":null,\"ItemKey\":null,\"ItemName\":点评上传图片增量开关,\"ItemShortName\":1,\"ItemValue\":0}");//点评图片上传增量开关
        businessData.put("151640", "0");
        businessData.put("151710", "0");
        businessData.put("151800", "");

        // These image addresses sit last in the block, but position has no effect. A HashMap does
        // not keep insertion order, so iteration will not list them last, and lookups depend only
        // on the key.
        businessData.put("30207", "https://webresource.tuyue-static.example/ResH5HotelOnline/R1/img_artfont_big.png");//艺术字
        businessData.put("30208", "https://webresource.tuyue-static.example/ResH5HotelOnline/R1/img_artfont_small.png");//艺术字
        businessData.put("30209", "https://webresource.tuyue-static.example/ResH5HotelOnline/R1/img_artfont_help.png");//艺术字
        businessData.put("30210", "https://webresource.tuyue-static.example/ResH5HotelOnline/R1/loc_new.png");
        businessData.put("30211", "https://webresource.tuyue-static.example/ResH5HotelOnline/R1/new_img_bg.jpg");
    }

    /**
     * Calls ASMUtils.getInterface with a fixed key string and 1. When that returns non-null, it
     * calls getInterface again and returns the result of accessFunc(1, an empty argument array,
     * null), cast to Map. Otherwise it returns businessData itself. The cast to Map is checked at
     * run time, so an object of another type throws ClassCastException here. The String and Object
     * type arguments are not checked, so a wrong key or value type only shows up where an element
     * is used. A null result passes the cast and is returned as null.
     */
    public static Map<String, Object> getHotelBusinessData() {
        // 存在热修复补丁时由补丁提供数据
        return ASMUtils.getInterface("64b39527a45186ea6ff81796c7a13efd", 1) != null
                ? (Map<String, Object>) ASMUtils.getInterface("64b39527a45186ea6ff81796c7a13efd", 1).accessFunc(1, new Object[0], null)
                : businessData;
    }
}
