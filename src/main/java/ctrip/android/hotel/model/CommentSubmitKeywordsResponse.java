/*
 * Response bean for the comment-submission keyword list: a response head, an integer result, a
 * message and a repeated list of keyword models, mapped to protobuf tags 255 and 1 to 3. The
 * constructor leaves no field null, and clone gives the copy its own head and swaps in a list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.SubmitKeywordsModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/*
 * 获取提交点评时关键词列表
*/

public class CommentSubmitKeywordsResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField( tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    @ProtoBufferField( tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /*
     * 提交点评关键词列表
    */
    @ProtoBufferField( tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<SubmitKeywordsModel> submitKeywordsList;

    public CommentSubmitKeywordsResponse()
    {
        head = new ResponseHead();
        result = 0;
        resultMessage = "";
        submitKeywordsList = new ArrayList<SubmitKeywordsModel>();
        // Same code string as CommentSubmitKeywordsRequest, so the request and response beans
        // carry matching values.
        realServiceCode = "15005520";
    }

    @Override
    public CommentSubmitKeywordsResponse clone()
    {
        CommentSubmitKeywordsResponse o = null;
        try
        {
            o = (CommentSubmitKeywordsResponse) super.clone();
            if (this.head != null)
                o.head = (ResponseHead) this.head.clone();
            // Runs whether or not head was null. The list reference left shared by super.clone is
            // replaced by whatever BusinessListUtil.cloneList returns; resultMessage needs no step
            // because Strings are immutable.
            o.submitKeywordsList = (ArrayList<SubmitKeywordsModel>) BusinessListUtil.cloneList(this.submitKeywordsList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null only when super.clone itself throws; a failure in a later step returns the partly
        // copied object.
        return o;
    }
}
