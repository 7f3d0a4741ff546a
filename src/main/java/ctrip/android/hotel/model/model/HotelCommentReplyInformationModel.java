/*
 * Holds one follow-up entry with a category, an id, a timestamp, text, a status and a list of
 * images, described by SerializeField indexes 0 to 5 and protobuf tags 1 to 6. Each index is one
 * below its tag. Only imageInfosList is optional; the other five fields are required.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * createDate is declared as DateTime for the SerializeField encoding but as a plain STRING for
 * protobuf, so it stays an unparsed string in this class. category allows 1 or 2 and status allows
 * 1 to 3, so their default of 0 matches no listed code. imageInfosList starts as an empty list
 * rather than null.
 */
public class HotelCommentReplyInformationModel extends CtripBusinessBean implements Cloneable {
    //点评类型	1=追加点评;2=酒店回复
    @SerializeField(format = "1=追加点评;2=酒店回复",index = 0,length = 0,require = true,serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 1)
    public int category = 0;
    //点评ID
    @SerializeField(format = "",index = 1,length = 0,require = true,serverType="",type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 2)
    public int commentId = 0;
    //点评时间
    @SerializeField(format = "",index = 2,length = 0,require = true,serverType="",type = SerializeType.DateTime)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 3)
    public String createDate = "";
    //点评内容
    @SerializeField(format = "",index = 3,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 4)
    public String content = "";
    //状态	1 = 已认证;2 = 认证中;3 = 审核未通过
    @SerializeField(format = "1 = 已认证;2 = 认证中;3 = 审核未通过",index = 4,length = 0,require = true,serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 5)
    public int status = 0;
    //点评图片信息
    @SerializeField(format = "",index = 5,length = 0,require = false,serverType="HotelImageInformationExt",type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED,type = Datatype.MESSAGE,tag = 6)
    public ArrayList<HotelImageInformationExtModel> imageInfosList = new ArrayList<HotelImageInformationExtModel>();

    public HotelCommentReplyInformationModel() {
        // Uses the same code string that HotelBasicItemSettingModel sets.
        super.realServiceCode = "15100501";
    }
}
