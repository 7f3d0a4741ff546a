/*
 * Describes a downloadable resource: an int type, an md5 string, a url and an int commitId. The
 * constructor sets realServiceCode to "17400101".
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDownloadableData extends CtripBusinessBean implements Cloneable {

    /**
     * Declared first but carries tag 4, because the annotation rather than the declaration order
     * assigns the tag. It has no initializer, so Java starts it at 0, like the explicitly zeroed
     * fields.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int commitId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String md5 = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String url = "";

    public HotelDownloadableData() {
        super.realServiceCode = "17400101";
    }

}
