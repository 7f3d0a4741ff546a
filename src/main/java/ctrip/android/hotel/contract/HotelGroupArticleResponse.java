/*
 * Carries the reply to the group-purchase article query and is matched to HotelGroupArticleRequest
 * by the shared service code. It returns a status code and message, a list of categories, a list
 * of articles, a comment count and a paging flag. Lists start empty and scalars at 0 or false, so
 * an unfilled reply reads as success with no entries. Only protobuf tags are declared, so the
 * binary layout rests on tags 1 to 6 plus 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CategoryInfo;
import ctrip.android.hotel.contract.model.GroupArticleInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 获取酒店团购的返回报文体
 * @see protocalID 17503401
 */
public class HotelGroupArticleResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside body tags 1 to 6. Renumbering any tag breaks decoding of
     * replies already in that format.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 返回值。0表示正常，其它表示出错。
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 返回错误信息。
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 分类内容
     */

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CategoryInfo> categoryInfoList = new ArrayList<>();

    /**
     * 团购内容信息
     */

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<GroupArticleInfo> groupArticleInfoList = new ArrayList<>();

    /**
     * 评论条数
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int commentCount = 0;

    /**
     * 是否支持持续加载
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean hasMoreData = false;

    /**
     * Uses the same service code as HotelGroupArticleRequest, so the two beans form one call.
     */
    public HotelGroupArticleResponse() {
        this.realServiceCode = "17503401";
    }
}
