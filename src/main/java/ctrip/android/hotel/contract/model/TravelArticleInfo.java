/*
 * Holds one travel article entry, with a type code, a remark and a URL, as protobuf-mapped fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TravelArticleInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Per its comment, 1 is a guide and 2 is a Q&A entry. The default 0 is neither.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;//1 为攻略 2 为问答
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String remark = "";
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String url = "";

    public TravelArticleInfo() {
        super.realServiceCode = "";
    }
}
