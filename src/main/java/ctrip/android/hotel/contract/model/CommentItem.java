/*
 * Groups a list of CommentDetail records with a title, two type codes, a page URL, a flag field
 * and three paging counters, on tags 1 to 9. commentDetailList is the only repeated field and
 * starts as an empty ArrayList, so entries can be added at once; the counters start at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class CommentItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String groupTitle;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int groupType;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dataType;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pageUrl;

    /**
     * flagBitMap shares its name and INT32 type with CommentDetail.flagBitMap but is a separate
     * field on tag 5.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flagBitMap;

    /**
     * pageIndex, pageTotal and recordCount are independent INT32 fields; this class does not check
     * them against each other or against the size of commentDetailList.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pageIndex;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pageTotal;

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int recordCount;
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<CommentDetail> commentDetailList;

    public CommentItem() {
        super.realServiceCode = "";
        this.groupTitle = "";
        this.groupType = 0;
        this.dataType = 0;
        this.pageUrl = "";
        this.flagBitMap = 0;
        this.pageIndex = 0;
        this.pageTotal = 0;
        this.recordCount = 0;
        this.commentDetailList = new ArrayList();
    }
}
