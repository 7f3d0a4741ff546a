/*
 * Carries room-type extra attributes and display rules, mirroring many HotelAdditional fields but
 * with some renamed and with preset color defaults. The first four fields carry two annotations
 * each: a SerializeField with a zero-based index and a fixed SerializeType, and a ProtoBufferField
 * with a one-based tag. This describes each of those four fields for two encodings. The remaining
 * fields are described for protobuf only. The constructor sets realServiceCode to a fixed
 * non-empty code, whereas the other beans in this package leave it empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

/**
 * 房型附加属性及规则
 */
public class HotelAdditionalModel extends CtripBusinessBean implements Cloneable {
    /**
     * The SerializeField index counts from 0 to 3, while the protobuf tag counts from 1 to 4. Each
     * number locates the same field in its own format, so renumbering either one changes that
     * layout. The SerializeType differs per field: Int10 here, Int4 for isRandom, and Dynamic for
     * the two strings.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = INT32)
    public int hotelID = 0;  // hotelID
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String additionalText = "";  // 房型描述
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = INT32)
    public int isRandom = 0;  // 是否是随机房
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
    public String commentLabel = "";
    /**
     * Fields from here on have no SerializeField, so only the protobuf annotation describes them.
     */
    @ProtoBufferField(label = REPEATED, tag = 5, type = STRING)
    public ArrayList<String> commentLabelList = new ArrayList<String>();  // 	 点评标签
    @ProtoBufferField(label = OPTIONAL, tag = 6, type = STRING)
    public String greenAdditionalText = "";  // 	 绿色增值
    /**
     * Tags skip 7 here and skip 11 after grayTextColor. No field in this class uses either number.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 8, type = INT32)
    public int greenPriority = 0;  // 	 绿色频次
    /**
     * Color fields start as fixed hex strings instead of empty ones, so a new object already holds
     * a usable color value.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 9, type = STRING)
    public String commentTextColor = "#ff6913";  // 	 点评标签颜色
    @ProtoBufferField(label = OPTIONAL, tag = 10, type = STRING)
    public String grayTextColor = "#999999";  // 	 绿色增值皮肤
    @ProtoBufferField(label = OPTIONAL, tag = 12, type = STRING)
    public String awardTitle = "";  // 	 奖项信息
    @ProtoBufferField(label = REPEATED, tag = 13, type = STRING)
    public ArrayList<String> poiCommentLabelIndex = new ArrayList<String>();  // 	 poi评论排名标签
    @ProtoBufferField(label = OPTIONAL, tag = 14, type = INT32)
    public int commentLabelListPriority = 0;  // 	 标签频次
    @ProtoBufferField(label = OPTIONAL, tag = 15, type = STRING)
    public String greenTwoAdditionalText = "";  // 	 二绿增值
    @ProtoBufferField(label = OPTIONAL, tag = 16, type = INT32)
    public int poiGreenTwoPriority = 0;  // 	 二绿频次
    @ProtoBufferField(label = OPTIONAL, tag = 17, type = STRING)
    public String greenTwoAdditionalTextColor = "#ff6913";  // 	 二绿位置颜色
    /**
     * Unlike the booleans in the sibling beans, this flag defaults to true.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 18, type = BOOL)
    public boolean commentLabelListIsShow = true;  // 	 标签显示优先级命中标签；true：用户分，false：绿色增值精品推荐 poi
    @ProtoBufferField(label = OPTIONAL, tag = 19, type = STRING)
    public String positionShowText = "";  // 	 poi位置下方展示文案
    @ProtoBufferField(label = OPTIONAL, tag = 20, type = STRING)
    public String rankDetailQuiryIcon = "";  // 	 榜单标签icon

    public HotelAdditionalModel() {
        this.realServiceCode = "15108101";
    }

}
