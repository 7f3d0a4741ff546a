/*
 * Builds a display model for a hotel tag from a JSON style element and a HotelTagInformation
 * record, then repairs missing or invalid style values from a built-in table keyed by tag id.
 * getTagModel reads the tag type: icon-only tags get just an icon string, and all others go
 * through fillFromJson. fillFromJson copies titles, font sizes, colors, frame and corner values
 * into styleViewModel and then calls applyDefaultStyles. applyDefaultStyles fixes out-of-range
 * numbers and unparsable colors through resolveFloatInRange and resolveColor, using the
 * tagStyleMap row for tagId. getHotelTagContentLength measures the finished titles, and every
 * method first hands its arguments to any override that ASMUtils returns for its index.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AgentRoomQuestionAnswer;
import ctrip.android.hotel.model.model.HotelTagInformation;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public fields are written directly by getTagModel and fillFromJson; tagId both identifies the
 * tag and selects its fallback style row in tagStyleMap.
 */
public class HotelTagViewModel extends ViewModel {
    public static final int sPromotionsTagId = 11600;
    /**
     * Read from the element's "ttype" key; the value 1 sends getTagModel down the icon-only path.
     */
    public int tagType = 0;
    public int tagId = 0;
    public int itemStyleID = 0;
    public boolean hasSubTitle = false;
    /**
     * Created eagerly because fillFromJson writes through this object and its main and sub tag
     * models without null checks.
     */
    public HotelTagStyleViewModel styleViewModel = new HotelTagStyleViewModel();
    public int ruleId = 0;
    /**
     * Holds the element's "ticon" string; both branches of getTagModel set it, from getJsonStr on
     * the icon path and from optString otherwise.
     */
    public String imageHuaIcon = "";
    public int imageIcon = 0;
    public String tagDesc = "";
    public int featureType;
    public String imageUrlId;
    public int ignoreScene;
    public int actualTagID;
    public int tagPosition;
    public ArrayList<AgentRoomQuestionAnswer> agentQuestionAnswer = new ArrayList<>();
    /**
     * Copied from itemInfo.subTagPlaceHolderValue on both paths of getTagModel, even when that
     * text also became the subtitle.
     */
    public String promptLabelDescription = "";
    public int roomFloatScene;

    /**
     * Fallback styles keyed by tag id, each value a HashMap of strings under the same keys the
     * JSON element uses; the raw SparseArray type means applyDefaultStyles must cast on read, and
     * ids with no row keep whatever the JSON supplied.
     */
    private static SparseArray tagStyleMap = new SparseArray();

    static {
        // Each full row gives main and sub font size, font color and background, plus frame width,
        // corner radius and frame color; color strings must be in a form Color.parseColor accepts,
        // #RRGGBB or #AARRGGBB.
        tagStyleMap.put(10000, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff7d13");
                put("mbkgcolor", "#ffecd2");
                put("ssize", "10");
                put("sfntcolor", "#ff7d13");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#ffc272");
            }
        });
        tagStyleMap.put(10010, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#7d90aa");
                put("mbkgcolor", "#e6f1ff");
                put("ssize", "10");
                put("sfntcolor", "#7d90aa");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#c0d2eb");
            }
        });
        tagStyleMap.put(10011, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#7d90aa");
                put("mbkgcolor", "#e6f1ff");
                put("ssize", "10");
                put("sfntcolor", "#7d90aa");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#c0d2eb");
            }
        });
        tagStyleMap.put(10012, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#7d90aa");
                put("mbkgcolor", "#e6f1ff");
                put("ssize", "10");
                put("sfntcolor", "#7d90aa");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#c0d2eb");
            }
        });
        tagStyleMap.put(10020, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#f8717e");
                put("mbkgcolor", "#ffbdc3");
                put("ssize", "10");
                put("sfntcolor", "#f8717e");
                put("sbkgcolor", "#ffbdc3");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#00000000");
            }
        });
        tagStyleMap.put(10021, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#f8717e");
                put("mbkgcolor", "#ffbdc3");
                put("ssize", "10");
                put("sfntcolor", "#f8717e");
                put("sbkgcolor", "#ffbdc3");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#fff0f1");
            }
        });
        tagStyleMap.put(10030, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff4444");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#ff4444");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b2ff4444");
            }
        });
        tagStyleMap.put(10040, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#1491c5");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#1491c5");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b21491c5");
            }
        });
        tagStyleMap.put(10050, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#1491c5");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#1491c5");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b21491c5");
            }
        });
        tagStyleMap.put(10060, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#1491c5");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#1491c5");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b21491c5");
            }
        });
        tagStyleMap.put(10070, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff9913");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#ff9913");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b2ff9913");
            }
        });
        tagStyleMap.put(10080, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff9913");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#ff9913");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b2ff9913");
            }
        });
        tagStyleMap.put(10090, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff9913");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#ff9913");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b2ff9913");
            }
        });
        tagStyleMap.put(10100, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ff9913");
                put("mbkgcolor", "#ffffff");
                put("ssize", "10");
                put("sfntcolor", "#ff9913");
                put("sbkgcolor", "#ffffff");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#b2ff9913");
            }
        });
        tagStyleMap.put(10130, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#f8717e");
                put("mbkgcolor", "#fff0f1");
                put("ssize", "10");
                put("sfntcolor", "#f8717e");
                put("sbkgcolor", "#fff0f1");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#ffbdc3");
            }
        });
        tagStyleMap.put(10140, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#f8717e");
                put("mbkgcolor", "#fff0f1");
                put("ssize", "10");
                put("sfntcolor", "#f8717e");
                put("sbkgcolor", "#fff0f1");
                put("frmwdth", "1");
                put("corner", "1");
                put("frmcolor", "#ffbdc3");
            }
        });
        // Rows 10200 to 10220 use "0" for frame width and corner, which resolveFloatInRange
        // accepts because both ranges start at 0.
        tagStyleMap.put(10200, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ffffff");
                put("mbkgcolor", "#6693ff");
                put("ssize", "10");
                put("sfntcolor", "#ffffff");
                put("sbkgcolor", "#6693ff");
                put("frmwdth", "0");
                put("corner", "0");
                put("frmcolor", "#6693ff");
            }
        });
        tagStyleMap.put(10210, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ffffff");
                put("mbkgcolor", "#ff6074");
                put("ssize", "10");
                put("sfntcolor", "#ffffff");
                put("sbkgcolor", "#ff6074");
                put("frmwdth", "0");
                put("corner", "0");
                put("frmcolor", "#ff6074");
            }
        });
        tagStyleMap.put(10220, new HashMap<String, String>() {
            {
                put("msize", "10");
                put("mfntcolor", "#ffffff");
                put("mbkgcolor", "#14cabc");
                put("ssize", "10");
                put("sfntcolor", "#ffffff");
                put("sbkgcolor", "#14cabc");
                put("frmwdth", "0");
                put("corner", "0");
                put("frmcolor", "#14cabc");
            }
        });
        // This row holds only "ticon", so for tagId 10290 every style lookup in applyDefaultStyles
        // returns null and the fallbacks receive null strings.
        tagStyleMap.put(10290, new HashMap<String, String>() {
            {
                put("ticon", String.valueOf(906101094));
            }
        });

    }

    /**
     * 获取tag的数据模型
     *
     * @param element
     * @param itemInfo
     * @param productName
     * @param supplierPrice
     * @return
     */
    public static HotelTagViewModel getTagModel(JSONObject element, HotelTagInformation itemInfo, String productName,
            PriceType supplierPrice) {
        // When ASMUtils returns an implementation for index 1, the arguments go to it and its
        // result replaces everything below.
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 1) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 1)
                    .accessFunc(1, new Object[]{element, itemInfo, productName, supplierPrice}, null);
        }
        HotelTagViewModel model;
        try {
            model = new HotelTagViewModel();
            // Stays 0 if reading "ttype" throws, so an element without a type is treated as a
            // styled tag and filled by fillFromJson.
            int tagType = 0;
            try {
                tagType = StringUtil.toInt(HotelDBUtils.getJsonStr(element, "ttype"));
            } catch (JSONException e) {
            }
            model.tagType = tagType;
            model.tagId = itemInfo.itemID;
            model.tagPosition = itemInfo.itemPosition;
            // Tags of type 1 or id 20002 skip all style filling, so hasSubTitle stays false and
            // styleViewModel keeps its initial values.
            if (1 == tagType || model.tagId == 20002) {
                model.imageHuaIcon = HotelDBUtils.getJsonStr(element, "ticon");
            } else {
                fillFromJson(element, model, itemInfo, productName, supplierPrice);
            }
            // These three copies run after either branch, so icon-only tags also carry the prompt
            // text, image id and item style id.
            model.promptLabelDescription = itemInfo.subTagPlaceHolderValue;
            model.imageUrlId = String.valueOf(itemInfo.urlID);
            model.itemStyleID = itemInfo.itemStyleID;
        } catch (JSONException e1) {
            e1.printStackTrace();
            model = null;
        }
        return model;
    }

    private static void fillFromJson(JSONObject element, HotelTagViewModel model, HotelTagInformation itemInfo,
            String productName, PriceType supplierPrice) throws JSONException {
        // With an override for index 2 the model is filled by it alone, and applyDefaultStyles is
        // not reached from this method.
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 2) != null) {
            ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 2)
                    .accessFunc(2, new Object[]{element, model, itemInfo, productName, supplierPrice}, null);
            return;
        }

        // optString yields an empty string for a missing key instead of throwing, unlike the
        // getJsonStr reads below.
        model.imageHuaIcon = element.optString("ticon");
        String mainTitleValue = itemInfo.mainTagPlaceHolderValue;
        // A non-empty placeholder from itemInfo wins over "mtitle", and "mtitle" is only read when
        // the placeholder is empty, so a missing "mtitle" fails only in that case.
        String mainTitle = TextUtils.isEmpty(mainTitleValue)?  HotelDBUtils.getJsonStr(element, "mtitle"): mainTitleValue;
        model.styleViewModel.mainTagViewModel.tagTitle = mainTitle;
        model.styleViewModel.mainTagViewModel.tagIcon = itemInfo.tagIcon;
        model.styleViewModel.mainTagViewModel.tagBackGroundIconUrl = itemInfo.backgroundPictuURL;
        // Raw JSON values are stored as read; values outside the allowed ranges, or colors that
        // cannot be parsed, are replaced later by applyDefaultStyles.
        model.styleViewModel.mainTagViewModel.tagFontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(element, "msize"));
        model.styleViewModel.mainTagViewModel.tagFontColor = HotelDBUtils.getJsonStr(element, "mfntcolor");
        model.styleViewModel.mainTagViewModel.tagBackgroundColor = HotelDBUtils.getJsonStr(element, "mbkgcolor");
        model.featureType = itemInfo.featureID;
        //设置tagDesc
        model.tagDesc = itemInfo.tagDesc;

        String subTitleValue = null;
        // Tag 10000 with a positive supplier price always gets a subtitle of the yen sign followed
        // by the display price, ignoring both the placeholder and "stitle".
        if (model.tagId == 10000 && supplierPrice != null && supplierPrice.priceValue > 0) {
            model.hasSubTitle = true;
            model.styleViewModel.subTagViewModel.tagTitle = "\u00a5" + supplierPrice.getPriceValueForDisplay();
        } else {
            // Otherwise the subtitle comes from the placeholder, then from "stitle", and
            // hasSubTitle becomes true only if the chosen text is non-empty.
            subTitleValue = itemInfo.subTagPlaceHolderValue;
            if (TextUtils.isEmpty(subTitleValue)) {
                subTitleValue = HotelDBUtils.getJsonStr(element, "stitle");
            }
            if (!StringUtil.emptyOrNull(subTitleValue)) {
                model.hasSubTitle = true;
                model.styleViewModel.subTagViewModel.tagTitle = subTitleValue;
            }
        }
        // Sub style keys are read only when a subtitle exists, so an element without "ssize",
        // "sfntcolor" or "sbkgcolor" throws only for tags that show a subtitle.
        if (model.hasSubTitle) {
            model.styleViewModel.subTagViewModel.tagFontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(element, "ssize"));
            model.styleViewModel.subTagViewModel.tagFontColor = HotelDBUtils.getJsonStr(element, "sfntcolor");
            model.styleViewModel.subTagViewModel.tagBackgroundColor = HotelDBUtils.getJsonStr(element, "sbkgcolor");
        }
        model.styleViewModel.tagDescription = productName;
        model.styleViewModel.tagFrameWidth = StringUtil.toFloat(HotelDBUtils.getJsonStr(element, "frmwdth"));
        model.styleViewModel.tagCornerRadius = StringUtil.toFloat(HotelDBUtils.getJsonStr(element, "corner"));
        model.styleViewModel.tagFrameColor = HotelDBUtils.getJsonStr(element, "frmcolor");
        // Must run after every JSON value and hasSubTitle are set, because it repairs those values
        // and uses hasSubTitle to decide whether to touch the sub style.
        model.applyDefaultStyles();
        // Applied after the defaults so it wins over both the JSON and the table; it is not passed
        // through resolveColor.
        if (StringUtil.isNotEmpty(itemInfo.tagTextColor)) {
            model.styleViewModel.mainTagViewModel.tagFontColor = itemInfo.tagTextColor;
        }
    }

    private void applyDefaultStyles() {
        // With an override for index 3 this instance is passed to it and none of the repairs below
        // happen.
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 3) != null) {
            ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 3).accessFunc(3, new Object[0], this);
            return;
        }

        if (styleViewModel != null) {
            HotelTagBasicViewModel mainTagViewModel = styleViewModel.mainTagViewModel;
            HotelTagBasicViewModel subTagViewModel = styleViewModel.subTagViewModel;
            // Returns null for ids without a row, in which case all three blocks below are skipped
            // and the JSON values stay unchanged.
            HashMap<String, String> tagStyleInfo = (HashMap<String, String>) tagStyleMap.get(tagId);
            if (mainTagViewModel != null && tagStyleInfo != null) {
                // Font sizes must lie in 6 to 20; for example a JSON "msize" of "30" with a table
                // "10" becomes 10.
                mainTagViewModel.tagFontSize = resolveFloatInRange(mainTagViewModel.tagFontSize, tagStyleInfo.get("msize"), 6, 20, 10);
                mainTagViewModel.tagFontColor = resolveColor(mainTagViewModel.tagFontColor, tagStyleInfo.get("mfntcolor"));
                mainTagViewModel.tagBackgroundColor = resolveColor(mainTagViewModel.tagBackgroundColor, tagStyleInfo.get("mbkgcolor"));
            }
            // The sub style is repaired only when a subtitle was set, matching the reads in
            // fillFromJson.
            if (hasSubTitle && subTagViewModel != null && tagStyleInfo != null) {
                subTagViewModel.tagFontSize = resolveFloatInRange(subTagViewModel.tagFontSize, tagStyleInfo.get("ssize"), 6, 20, 10);
                subTagViewModel.tagFontColor = resolveColor(subTagViewModel.tagFontColor, tagStyleInfo.get("sfntcolor"));
                subTagViewModel.tagBackgroundColor = resolveColor(subTagViewModel.tagBackgroundColor, tagStyleInfo.get("sbkgcolor"));
            }
            if (tagStyleInfo != null) {
                // Frame width must lie in 0 to 5 and corner radius in 0 to 13, each falling back
                // to 1 when both the JSON and table values are out of range.
                styleViewModel.tagFrameWidth = resolveFloatInRange(styleViewModel.tagFrameWidth, tagStyleInfo.get("frmwdth"), 0, 5, 1);
                styleViewModel.tagCornerRadius = resolveFloatInRange(styleViewModel.tagCornerRadius, tagStyleInfo.get("corner"), 0, 13, 1);
                styleViewModel.tagFrameColor = resolveColor(styleViewModel.tagFrameColor, tagStyleInfo.get("frmcolor"));
            }
        }
    }

    /**
     * Keeps val if it lies in [min, max], else tries inputVal parsed as a float, else uses
     * defaultVal; for example val 0, inputVal "12", range 6 to 20 gives 12, while val 25 with
     * inputVal "30" gives the default 10.
     */
    private float resolveFloatInRange(float val, String inputVal, int min, int max, int defaultVal) {
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 4) != null) {
            return (float)ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 4).accessFunc(4, new Object[]{val, inputVal, min, max, defaultVal}, this);
        }

        float resultVal = val;
        if (resultVal < min || resultVal > max) {
            resultVal = StringUtil.toFloat(inputVal);
            if (resultVal < min || resultVal > max) {
                resultVal = defaultVal;
            }
        }
        return resultVal;
    }

    private String resolveColor(String val, String defaultColor) {
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 5) != null) {
            return (String)ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 5).accessFunc(5, new Object[]{val, defaultColor}, this);
        }
        String color;
        // An empty value takes the default directly; a non-empty one is kept only if
        // Color.parseColor accepts it, which throws on unknown formats and sends the result to the
        // default, so the result can be null when the default is null.
        if (StringUtil.emptyOrNull(val)) {
            color = defaultColor;
        } else {
            color = val;
            if (!StringUtil.emptyOrNull(color)) {
                try {
                    Color.parseColor(color);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    color = defaultColor;
                }
            }
        }
        return color;
    }

    /**
     * 计算标签字数长度
     *
     * @return
     */
    public static int getHotelTagContentLength(HotelTagViewModel model) {
        if (ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 6) != null) {
            return (int)ASMUtils.getInterface("38fa2c315d54c0943fd48e8311c3388a", 6).accessFunc(6, new Object[]{model}, null);
        }
        // Sums the main and sub title lengths, each counted only when non-empty; for example a
        // main title "Free" and a subtitle "Pay99" give 4 + 5 = 9, and a null model or null
        // styleViewModel gives 0.
        int contentLength = 0;
        if (model != null && model.styleViewModel != null) {
            if (model.styleViewModel.mainTagViewModel != null && !StringUtil.emptyOrNull(model.styleViewModel.mainTagViewModel.tagTitle))
                contentLength += model.styleViewModel.mainTagViewModel.tagTitle.length();
            if (model.styleViewModel.subTagViewModel != null && !StringUtil.emptyOrNull(model.styleViewModel.subTagViewModel.tagTitle))
                contentLength += model.styleViewModel.subTagViewModel.tagTitle.length();
        }

        return contentLength;
    }

}
