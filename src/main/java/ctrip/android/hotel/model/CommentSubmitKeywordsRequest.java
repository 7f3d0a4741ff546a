/*
 * Request bean for the comment-submission keyword list, carrying a request head and one hotel ID
 * as protobuf fields tagged 255 and 1. The constructor fills defaults and a code string, and clone
 * copies the bean with its own head.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
 * 获取提交点评时关键词列表
*/

public class CommentSubmitKeywordsRequest extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField( tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;

    /*
     * 酒店Id
    */
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID;

    public CommentSubmitKeywordsRequest()
    {
        head = new RequestHead();
        hotelID = 0;
        realServiceCode = "15005520";
    }

    @Override
    public CommentSubmitKeywordsRequest clone()
    {
        CommentSubmitKeywordsRequest o = null;
        try
        {
            // super.clone copies every field by reference, so head is then replaced by its own
            // clone. On any exception the trace is printed and the method returns null if
            // super.clone failed, or the shallow copy if head.clone failed.
            o = (CommentSubmitKeywordsRequest) super.clone();
            if (this.head != null)
                o.head = (RequestHead) this.head.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return o;
    }
}
