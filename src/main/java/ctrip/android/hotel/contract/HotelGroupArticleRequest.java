/*
 * Carries the query for hotel group-purchase articles: hotel, paging, comment-count, category and
 * source values. It declares no JSON key annotations, so only the binary field tags identify its
 * fields. HotelGroupArticleResponse sets the same service code in its constructor, which pairs the
 * two beans. All numeric fields default to 0 and the string to empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 获取酒店团购的请求报文体
 * @see protocalID 17503401
 */
public class HotelGroupArticleRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head uses tag 255, kept away from the body's 1 to 7 range.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * Sent as an opaque string; this class does not shape its format.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String clientEnvironmentInfo = "";

    /**
     * 酒店id
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    /**
     * 页码数
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int pageNum = 0;

    /**
     * 每页条数
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int pageSize = 0;

    /**
     * 评论条数
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int commentCount = 0;

    /**
     * Tags 6 and 7 follow 5 in order. A new field should take 8 so that existing tags keep their
     * meaning.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int categoryID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int source = 0;

    /**
     * Sets the inherited realServiceCode to the same value as HotelGroupArticleResponse, which
     * pairs request and reply.
     */
    public HotelGroupArticleRequest() {
        this.realServiceCode = "17503401";
    }
}
