/*
 * Holds the settings returned for a comment page: an average score message, a comment level, a
 * repeated list of stat groups, a repeated list of number settings and an average recommendation
 * percentage. commentLevel and recommendationPercentage arrive as protobuf strings. A level from 0
 * (highest) to 5 (lowest), or a percentage, must therefore be parsed before it is compared, and an
 * unset value stays empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

// 点评页请求返回信息
public class HotelCommentGroupSearchResponseConfigSettingInformation extends CtripBusinessBean implements
		Cloneable {
    /**
     * 他人点评平均分信息
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CommentAvgPointInformation commentAvgPoint= new CommentAvgPointInformation();

    /**
     * 内网标记的级别最高是0 最低是5
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String commentLevel= "";

    /**
     * 他人点评统计列表
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommentStatGroupItem> hotelCommentStatGroupList= new ArrayList<>();

    /**
     * 统计点评列表
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CommentItemSetting> numberList= new ArrayList<>();

    /**
     * 平均推荐百分比
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recommendationPercentage= "";

	public HotelCommentGroupSearchResponseConfigSettingInformation() {
		super.realServiceCode = "";
	}
}
