/*
 * Builds a tag view model from a JSON style object and a HotelTagInformation, then corrects the
 * parsed style against a static table of templates keyed by tag id. getTagModel is the entry
 * point: it reads the tag type, copies id and position, and either keeps only an icon string or
 * calls fillFromJson, which fills titles, sizes, colors and frame, then runs applyStyleTemplate.
 * That step uses floatInRangeOrDefault and colorOrDefault to replace out-of-range sizes and
 * unparseable colors with template values, falling back to fixed numbers. The template table is
 * filled once in the static block and only read afterwards; getHotelTagContentLength is a separate
 * helper summing title lengths.
 */
package ctrip.android.hotel.framework.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;

import ctrip.android.hotel.contract.model.AgentRoomQuestionAnswer;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签主副标题、样式{@link HotelTagStyleViewModel}的数据模型类
 */

public class HotelTagViewModel extends ViewModel {
    public int tagType = 0;                                         //标签类型
    public int tagId = 0;                                           //标签ID
    public int actualTagID = 0;//真实的tagId
    public int itemStyleID = 0;                                         //标签样式ID
    public boolean hasSubTitle = false;                             //主标题后是否有副标题
    //标签样式，包含主副标题、图标及样式等等
    public HotelTagStyleViewModel styleViewModel = new HotelTagStyleViewModel();
    public int ruleId = 0;
    public String imageHuaIcon = "";
    public int imageIcon = 0;
    public String tagDesc = "";
    public int tagPosition = 0;
    public ArrayList<AgentRoomQuestionAnswer> agentQuestionAnswer = new ArrayList<>();
    public String promptLabelDescription = "";
    public int featureType = 0;
    public String imageUrlId;
    public boolean isShowUnderline = false;                   //是否显示下划线
    public int roomFloatScene = 0;
    public int ignoreScene = 0;
    public static final int sPromotionsTagId = 11600;

    /**
     * Raw SparseArray mapping a tag id to a HashMap of nine style strings, keys prefixed m for the
     * main tag, s for the sub tag, plus frmwdth, corner and frmcolor for the frame; the raw type
     * is why applyStyleTemplate casts each read. Tag ids with no entry get no correction at all.
     */
    private static SparseArray styleTemplates = new SparseArray();

    static {
        // Template values are only fallbacks: applyStyleTemplate uses one only when the server
        // value is out of range or not a parseable color.
        styleTemplates.put(10000, new HashMap<String, String>() {{
            put("msize", "10");                 //title_font_size
            put("mfntcolor", "#ff7d13");        //title_text_color
            put("mbkgcolor", "#ffecd2");        //title_bg_color

            put("ssize", "10");                 //subtitle_font_size
            put("sfntcolor", "#ff7d13");        //subtitle_text_color
            put("sbkgcolor", "#ffffff");        //subtitle_bg_color

            put("frmwdth", "1");                //border_width
            put("corner", "1");                 //border_radius
            put("frmcolor", "#ffc272");         //border_color
        }});

        // Ids 10010, 10011 and 10012 carry identical values; changing one does not change the
        // others.
        styleTemplates.put(10010, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#7d90aa");
            put("mbkgcolor", "#e6f1ff");

            put("ssize", "10");
            put("sfntcolor", "#7d90aa");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#c0d2eb");
        }});

        styleTemplates.put(10011, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#7d90aa");
            put("mbkgcolor", "#e6f1ff");

            put("ssize", "10");
            put("sfntcolor", "#7d90aa");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#c0d2eb");
        }});

        styleTemplates.put(10012, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#7d90aa");
            put("mbkgcolor", "#e6f1ff");

            put("ssize", "10");
            put("sfntcolor", "#7d90aa");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#c0d2eb");
        }});

        // Eight-digit colors are read by Color.parseColor as alpha first, so "#00000000" gives a
        // fully transparent frame for this id.
        styleTemplates.put(10020, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#f8717e");
            put("mbkgcolor", "#ffbdc3");

            put("ssize", "10");
            put("sfntcolor", "#f8717e");
            put("sbkgcolor", "#ffbdc3");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#00000000");
        }});

        styleTemplates.put(10021, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#f8717e");
            put("mbkgcolor", "#ffbdc3");

            put("ssize", "10");
            put("sfntcolor", "#f8717e");
            put("sbkgcolor", "#ffbdc3");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#fff0f1");
        }});

        // Alpha b2 is 178 of 255, so this frame color draws at about 70% opacity over the same hue
        // as the text.
        styleTemplates.put(10030, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ff4444");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#ff4444");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b2ff4444");
        }});

        styleTemplates.put(10040, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#1491c5");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#1491c5");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b21491c5");
        }});

        styleTemplates.put(10050, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#1491c5");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#1491c5");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b21491c5");
        }});

        styleTemplates.put(10060, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#1491c5");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#1491c5");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b21491c5");
        }});

        styleTemplates.put(10070, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ff9913");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#ff9913");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b2ff9913");
        }});

        styleTemplates.put(10080, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ff9913");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#ff9913");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b2ff9913");
        }});

        styleTemplates.put(10090, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ff9913");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#ff9913");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b2ff9913");
        }});

        styleTemplates.put(10100, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ff9913");
            put("mbkgcolor", "#ffffff");

            put("ssize", "10");
            put("sfntcolor", "#ff9913");
            put("sbkgcolor", "#ffffff");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#b2ff9913");
        }});

        styleTemplates.put(10130, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#f8717e");
            put("mbkgcolor", "#fff0f1");

            put("ssize", "10");
            put("sfntcolor", "#f8717e");
            put("sbkgcolor", "#fff0f1");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#ffbdc3");
        }});

        styleTemplates.put(10140, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#f8717e");
            put("mbkgcolor", "#fff0f1");

            put("ssize", "10");
            put("sfntcolor", "#f8717e");
            put("sbkgcolor", "#fff0f1");

            put("frmwdth", "1");
            put("corner", "1");
            put("frmcolor", "#ffbdc3");
        }});

        // From this id on, frame width and corner are "0"; floatInRangeOrDefault accepts 0 for
        // both because their lower bound is 0, so these tags fall back to no visible border.
        styleTemplates.put(10200, new HashMap<String, String>() {{
            put("msize", "10");
            put("mfntcolor", "#ffffff");
            put("mbkgcolor", "#6693ff");

            put("ssize", "10");
            put("sfntcolor", "#ffffff");
            put("sbkgcolor", "#6693ff");

            put("frmwdth", "0");
            put("corner", "0");
            put("frmcolor", "#6693ff");
        }});

        styleTemplates.put(10210, new HashMap<String, String>() {{
            put("msize", "10");                 //title_font_size
            put("mfntcolor", "#ffffff");        //主标题字体颜色
            put("mbkgcolor", "#ff6074");        //title_bg_color
            put("ssize", "10");                 //subtitle_font_size
            put("sfntcolor", "#ffffff");        //副标题字体颜色
            put("sbkgcolor", "#ff6074");        //subtitle_bg_color
            put("frmwdth", "0");                //border_width
            put("corner", "0");                 //border_radius
            put("frmcolor", "#ff6074");         //border_color
        }});

        styleTemplates.put(10220, new HashMap<String, String>() {{
            put("msize", "10");                 //title_font_size
            put("mfntcolor", "#ffffff");        //主标题字体颜色
            put("mbkgcolor", "#14cabc");        //title_bg_color
            put("ssize", "10");                 //subtitle_font_size
            put("sfntcolor", "#ffffff");        //副标题字体颜色
            put("sbkgcolor", "#14cabc");        //subtitle_bg_color
            put("frmwdth", "0");                //border_width
            put("corner", "0");                 //border_radius
            put("frmcolor", "#14cabc");         //border_color
        }});
    }


    /**
     * 转换一个消息为标签view模型
     *
     * @param temp         消息
     * @param type        价格类型
     */
    public static HotelTagViewModel getTagModel(JSONObject temp, HotelTagInformation  model,
                                                String inclusion, PriceType type) {
        // Declared outside the try so the catch can null it out and the single return serves both
        // paths.
        HotelTagViewModel rt;
        try {
            rt = new HotelTagViewModel();
            // A missing or unreadable ttype is swallowed by the inner catch and left at 0, so it
            // alone never makes the whole conversion fail.
            int ttype = 0;
            try {
                ttype = StringUtil.toInt(JsonUtil.getJsonStr(temp, "ttype"));
            } catch (JSONException e) {
            }
            rt.tagType = ttype;
            // model must be non-null: only JSONException is caught, so a null model throws out of
            // this method.
            rt.tagId = model.itemID;
            rt.tagPosition = model.itemPosition;
            // Icon-only path for type 1 or tag 20002: styleViewModel keeps its defaults and no
            // template correction runs.
            if (1 == ttype
                    || rt.tagId == 20002
                    ) {
                rt.imageHuaIcon = JsonUtil.getJsonStr(temp, "ticon");
            } else {
                // Any JSONException thrown while filling the style lands in the outer catch and
                // makes the result null.
                fillFromJson(temp, rt, model, inclusion, type);
            }

            // Set on both branches, so icon-only tags also carry the sub-tag placeholder, image id
            // and style id.
            rt.promptLabelDescription = model.subTagPlaceHolderValue;
            rt.imageUrlId = String.valueOf(model.urlID);
            rt.itemStyleID = model.itemStyleID;

        } catch (JSONException ex) {
            // Callers must null-check the result: a JSON failure yields null, not a partly filled
            // model.
            rt = null;
        }
        return rt;
    }

    /**
     * 从Json Object获取模型
     *
     * @param temp  temp
     * @param model model
     * @throws JSONException
     */
    private static void fillFromJson(JSONObject temp, HotelTagViewModel model,
                                     HotelTagInformation  tagInformation, String inclusion,
                                     PriceType type) throws JSONException {
        // optString returns an empty string for a missing key instead of throwing, unlike the
        // JsonUtil.getJsonStr reads below.
        model.imageHuaIcon =temp.optString("ticon");
        // The placeholder from tag information wins; JSON "mtitle" is read only when the
        // placeholder is empty.
        String mainTagTitle = tagInformation.mainTagPlaceHolderValue;
        if (TextUtils.isEmpty(mainTagTitle)) {
            mainTagTitle =  JsonUtil.getJsonStr(temp, "mtitle");
        }
        model.styleViewModel.mainTagViewModel.tagTitle = mainTagTitle;                                                                            //获取主标签
        model.styleViewModel.mainTagViewModel.tagIcon = tagInformation.tagIcon;                                                            //获取主标签图标
        model.styleViewModel.mainTagViewModel.tagBackGroundIconUrl = tagInformation.backgroundPictuURL;                                    //获取主标签的背景图
        // Any parsed size is kept here as is; range checking happens later in applyStyleTemplate.
        model.styleViewModel.mainTagViewModel.tagFontSize = StringUtil.toFloat(JsonUtil.getJsonStr (temp, "msize"));                             //获取主标签字体大小
        model.styleViewModel.mainTagViewModel.tagFontColor =  JsonUtil.getJsonStr(temp, "mfntcolor");                                  //获取主标签字体颜色
        model.styleViewModel.mainTagViewModel.tagBackgroundColor =  JsonUtil.getJsonStr(temp, "mbkgcolor");                        //获取主标签背景颜色
        model.featureType = tagInformation.featureID;
        model.tagDesc = tagInformation.tagDesc;
        // tagId为10000且有价格时，副标题显示价格，其他的只取副标题的内容
        if (model.tagId == 10000 && type != null && type.priceValue > 0L) {
            model.hasSubTitle = true;
            model.styleViewModel.subTagViewModel.tagTitle = "¥" + type.getPriceValueForDisplay();                                    //获取副标签
        } else {
            String subTagTitle = tagInformation.subTagPlaceHolderValue;
            if (TextUtils.isEmpty(subTagTitle)) {
                subTagTitle =  JsonUtil.getJsonStr(temp, "stitle");
            }
            // hasSubTitle turns true only for a non-empty subtitle; otherwise the sub-tag style
            // reads below are skipped and applyStyleTemplate leaves the sub tag alone.
            if (!StringUtil.emptyOrNull(subTagTitle)) {
                model.hasSubTitle = true;
                model.styleViewModel.subTagViewModel.tagTitle = subTagTitle;                                                        //获取副标签
            }
        }

        if (model.hasSubTitle) {
            model.styleViewModel.subTagViewModel.tagFontSize = StringUtil.toFloat((JsonUtil.getJsonStr(temp, "ssize")));            //获取副标签字体大小
            model.styleViewModel.subTagViewModel.tagFontColor =  JsonUtil.getJsonStr(temp, "sfntcolor");                    //获取副标签字体颜色
            model.styleViewModel.subTagViewModel.tagBackgroundColor =  JsonUtil.getJsonStr(temp, "sbkgcolor");            //获取副标签背景颜色
        }

        // Each frame value is read unconditionally, so a missing frame key throws and nulls the
        // whole result in getTagModel.
        model.styleViewModel.tagDescription = inclusion;                                                                                    //获取标签描述
        model.styleViewModel.tagFrameWidth = StringUtil.toFloat( JsonUtil.getJsonStr(temp, "frmwdth"));                                     //获取框线宽
        model.styleViewModel.tagCornerRadius = StringUtil.toFloat(  JsonUtil.getJsonStr(temp, "corner"));                               //获取框线圆角
        model.styleViewModel.tagFrameColor =  JsonUtil.getJsonStr(temp, "frmcolor");                                               //获取框线颜色

        // 根据标签ID套用样式模板
        model.applyStyleTemplate();
        // Applied after the template step, so a non-empty tagTextColor replaces the main font
        // color without passing through colorOrDefault.
        if (StringUtil.isNotEmpty(tagInformation.tagTextColor)) {
            model.styleViewModel.mainTagViewModel.tagFontColor = tagInformation.tagTextColor;
        }

    }

    /**
     * 用本地样式模板校正服务端下发的标签样式
     */
    private void applyStyleTemplate() {
        if (this.styleViewModel != null) {
            HotelTagBasicViewModel mainTag = this.styleViewModel.mainTagViewModel;
            HotelTagBasicViewModel subTag = this.styleViewModel.subTagViewModel;
            // Looks up by tagId, not actualTagID or itemStyleID; a null result means no template,
            // and every check below is skipped.
            HashMap mSettings = (HashMap) styleTemplates.get(tagId);
            if (mainTag != null && mSettings != null) {
                // Example: server size 25 is above 20, so the template "10" is parsed and, being
                // inside 6 to 20, becomes the size; a valid server size such as 12 is kept.
                mainTag.tagFontSize = floatInRangeOrDefault(mainTag.tagFontSize, (String) mSettings.get("msize"), 6, 20, 10);    // 标签字号范围，6-20，并作出custom默认限制
                mainTag.tagFontColor = colorOrDefault(mainTag.tagFontColor, (String) mSettings.get("mfntcolor"));       // 检查标签字体颜色是否有效，无效则覆盖
                mainTag.tagBackgroundColor = colorOrDefault(mainTag.tagBackgroundColor, (String) mSettings.get("mbkgcolor"));
            }
            // The sub tag is corrected only when a subtitle exists, matching the sub-tag reads in
            // fillFromJson.
            if (hasSubTitle && subTag != null && mSettings != null) {
                subTag.tagFontSize = floatInRangeOrDefault(subTag.tagFontSize, (String) mSettings.get("ssize"), 6, 20, 10);    // 标签字号范围，6-20，并作出custom默认限制
                subTag.tagFontColor = colorOrDefault(subTag.tagFontColor, (String) mSettings.get("sfntcolor"));       // 检查标签字体颜色是否有效，无效则覆盖
                subTag.tagBackgroundColor = colorOrDefault(subTag.tagBackgroundColor, (String) mSettings.get("sbkgcolor"));
            }

            if (mSettings != null) {
                // Frame width must lie in 0 to 5 and corner radius in 0 to 13, each falling back
                // to 1; for example a corner of 20 with template "1" becomes 1.
                this.styleViewModel.tagFrameWidth = floatInRangeOrDefault(this.styleViewModel.tagFrameWidth, (String) mSettings.get("frmwdth"), 0, 5, 1);
                this.styleViewModel.tagCornerRadius = floatInRangeOrDefault(this.styleViewModel.tagCornerRadius, (String) mSettings.get("corner"), 0, 13, 1);
                this.styleViewModel.tagFrameColor = colorOrDefault(this.styleViewModel.tagFrameColor, (String) mSettings.get("frmcolor"));
            }
        }
    }

    /**
     * 在范围值列表检查小数值，当空或不合法时，返回默认值
     *
     * @param check     检查内容
     * @param _default  默认值
     * @param lowBound  下界
     * @param highBound 上界
     * @param customDefaultValue 默认值也不合法时使用的值
     * @return 浮点
     */
    private float floatInRangeOrDefault(float check, String _default, int lowBound, int highBound, int customDefaultValue) {
        // Bounds are inclusive. Example: check 4 with template "10" and range 6 to 20 gives 10; if
        // the template value is itself outside the range, customDefaultValue is used.
        if (check < lowBound || check > highBound) {  // 标签字号范围限制
            check = StringUtil.toFloat(_default);

            if (check < lowBound || check > highBound) {  // 标签字号范围限制
                check = customDefaultValue;
            }
        }
        return check;
    }

    /**
     * 检查颜色是否有效,无效则返回默认值
     *
     * @param check    颜色
     * @param _default 默认值
     * @return 检查颜色
     */
    private String colorOrDefault(String check, String _default) {
        // An empty or null color returns the template value directly; the template value itself is
        // never parsed or checked.
        if (StringUtil.emptyOrNull(check)) {  // 如果被检查的内容不存在，直接返回默认值
            return _default;
        }

        if (!StringUtil.emptyOrNull(check)) {
            try {
                // 颜色无效时会抛出异常
                Color.parseColor(check);
            } catch (Exception e) {
                check = _default;
            }
        }

        return check;
    }

    /**
     * Returns a character count, not a measured width: the lengths of the main and sub titles
     * added together, for example "Free" plus "¥100" gives 8. A null model or null style gives 0,
     * and an empty title adds nothing.
     */
    public  static int getHotelTagContentLength(HotelTagViewModel hotelLabelData){
        int constantWidth = 0;

        if (hotelLabelData != null && hotelLabelData.styleViewModel != null) {
            if (hotelLabelData.styleViewModel.mainTagViewModel != null) {
                if (!StringUtil.emptyOrNull(hotelLabelData.styleViewModel.mainTagViewModel.tagTitle)) {
                    constantWidth += hotelLabelData.styleViewModel.mainTagViewModel.tagTitle.length( );
                }
            }

            if (hotelLabelData.styleViewModel.subTagViewModel != null) {
                if (!StringUtil.emptyOrNull(hotelLabelData.styleViewModel.subTagViewModel.tagTitle)) {
                    constantWidth += hotelLabelData.styleViewModel.subTagViewModel.tagTitle.length( );
                }
            }
        }

        return constantWidth;
    }
}
