/*
 * Holds a status code with its message, a goType code with a url, and a description. All five
 * fields are required in the SerializeField layout, and index n pairs with protobuf tag n + 1.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelSignInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * status and goType are plain ints with no listed codes in their format, and both default to
     * 0.
     */
    @SerializeField(format="", type=SerializeType.Int4, index=0, length=0, require=true, serverType="")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;
    @SerializeField(format="", type=SerializeType.Dynamic, index=1, length=0, require=true, serverType="")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String message = "";
    @SerializeField(format="", type=SerializeType.Int4, index=2, length=0, require=true, serverType="")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int goType = 0;
    /**
     * url and description start as empty strings, so a reader sees an empty string, not null, when
     * the server sends nothing.
     */
    @SerializeField(format="", type=SerializeType.Dynamic, index=3, length=0, require=true, serverType="")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String url = "";
    @SerializeField(format="", type=SerializeType.Dynamic, index=4, length=0, require=true, serverType="")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String description = "";
    
    /**
     * Fixes the inherited realServiceCode for this model.
     */
    public HotelSignInfoModel() {
        realServiceCode = "17300102";
    }
}
