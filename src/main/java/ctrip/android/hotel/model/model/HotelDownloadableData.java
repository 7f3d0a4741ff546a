/*
 * Describes a downloadable item by integer type, md5 string, url and commit id under protobuf tags
 * 1 to 4. The constructor sets a fixed non-empty realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDownloadableData extends CtripBusinessBean implements Cloneable
{
    /**
     * commitId holds tag 4 although it is declared first. The constructor does not set it, so it
     * keeps Java's default of 0.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commitId;
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String md5;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String url;
    
    public HotelDownloadableData()
    {
        this.type = 0;
        this.md5 = "";
        this.url = "";
        super.realServiceCode = "17400101";
    }
}
