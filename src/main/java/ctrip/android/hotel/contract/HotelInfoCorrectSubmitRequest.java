/*
 * Holds the request that submits a correction to a hotel's information. It carries the submitter's
 * contact details, the hotel's ID and name, the correction text and a machine string. As in the
 * correction response bean, each field is annotated with both a SerializeField index and a
 * ProtoBufferField tag, the index equals the tag minus one, and there is no head field. The
 * constructor defaults the strings to empty and hotelID to 0. It sets a service code that differs
 * from the response bean's.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInfoCorrectSubmitRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The three contact fields are marked require = false. hotelID, hotelName, correctContent and
     * machine are marked require = true, and the constructor's empty and 0 defaults do not fill
     * them, so callers are expected to set them before sending.
     */
    @SerializeField(type = SerializeType.Dynamic, index = 0, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String userName;

    @SerializeField(type = SerializeType.Dynamic, index = 1, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String userEmail;

    @SerializeField(type = SerializeType.Dynamic, index = 2, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String userPhone;

    /**
     * The only non-string field. It uses SerializeType.Int10, while the response's result code
     * uses Int4.
     */
    @SerializeField(type = SerializeType.Int10, index = 3, format = "", length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID;

    @SerializeField(type = SerializeType.Dynamic, index = 4, format = "", length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelName;

    @SerializeField(type = SerializeType.Dynamic, index = 5, format = "", length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String correctContent;

    @SerializeField(type = SerializeType.Dynamic, index = 6, format = "", length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String machine;

    public HotelInfoCorrectSubmitRequest(){
        this.userName = "";
        this.userEmail = "";
        this.userPhone = "";
        this.hotelID = 0;
        this.hotelName = "";
        this.correctContent = "";
        this.machine = "";
        super.realServiceCode="17690101";
    }
}
