/*
 * Request for a paged search of third-level comment tags. The target is named by commentId or
 * orderId together with hotelId, and searchInfo and the already chosen commentTags are sent as
 * message fields. Both message fields start as new empty objects, so a new request never holds
 * null there. The constructor fixes realServiceCode to the value the matching response uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.model.model.HotelCommentGroupSearchInformation;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 第三级评价标签分页搜索接口 请求
 */
public class CommentBizTagsSearchRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * Only one of commentId and orderId is meant to be filled. Both default to empty strings, so
     * the one left unset is sent as empty.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commentId = "";//待点评id  待点评id和orderId 二选一

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String orderId = "";//订单id

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelId = "";//ebk hotelid

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommentGroupSearchInformation searchInfo = new HotelCommentGroupSearchInformation();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelBasicItemSetting> commentTags = new ArrayList<>();

    public CommentBizTagsSearchRequest() {
        super();
        realServiceCode = "15005521";
    }

}
