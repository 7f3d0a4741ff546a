/*
 * Holds the result of a hotel comment search: a status code and message, counters, a page of
 * comment details, average scores and grouped statistics. Fields carry the same two annotation
 * sets as the search request. The constructor sets the same realServiceCode value as the request,
 * and every list and nested object starts non-null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommentSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Ranges from the format: 200 means data returned, 100–199 no rating data, 300–399 and 500–599
     * timeouts or errors, and 400–499 invalid client parameters. A value of 404, for example, is
     * read as a client parameter error. The initial 0 falls in none of these ranges.
     */
    @SerializeField(format = "200 = 数据返回成功;100~199 = 无评分数据;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int commentTotal = 0;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int commentCount = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "CommentDetail", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<CommentDetail> commentDetailList = new ArrayList<CommentDetail>();
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int recommendTotal = 0;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int notRecommendTotal = 0;
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int imageRecommendTotal = 0;
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "CommentAvgPointInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
    public CommentAvgPointInformation commentAvgPointModel = new CommentAvgPointInformation();
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
    public int autoExpiredCount = 0;
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int newOpenCount = 0;
    /**
     * This field uses the same 0/1/2 codes as the request's expiredType (normal, auto-expired,
     * newly opened). Both are int fields, so a value read here can be placed straight into that
     * field of the next search request.
     */
    @SerializeField(format = "0 =正常点评;1 = 自动过期;2 = 新开业", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
    public int nextPageExpiredType = 0;
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String historySplitBarText = "";
    /**
     * Both history fields are optional in the SerializeField mapping. If nothing assigns them,
     * their initial empty string and 0 remain.
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int historyStartIndex = 0;
    /**
     * Here the index is 17 and the tag is 16, the two schemes differing as they do for several
     * fields above. When editing, keep each number as it is.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "HotelCommentStatGroupItem", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
    public ArrayList<HotelCommentStatGroupItem> hotelCommentStatGroupList = new ArrayList<HotelCommentStatGroupItem>();
    
    /**
     * Each instance carries the same service code as HotelCommentSearchRequest.
     */
    public HotelCommentSearchResponse(){
        realServiceCode = "15101601";
    }
}
