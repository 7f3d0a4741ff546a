/*
 * Traveler record holding name, sex, mobile number, birthday, card number and card type, plus
 * email and English and Chinese name variants. The first six fields are annotated for both
 * protobuf and SerializeField, with each index one less than its tag. Tags 7 to 10 exist only for
 * protobuf, so extending the indexed layout means continuing from index 5.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicTravelOwnerTypeModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String sex = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String mobile = "";
    /**
     * The birthday is a string serialized as a Date. Every string field here defaults to empty,
     * not null, at construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "Date", type = SerializeType.Date)
    public String birthday = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String cardNo = "";
    /**
     * The card number is text, while its type is an integer code whose values are not listed in
     * its annotations; the default is 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Int10", type = SerializeType.Int10)
    public int cardType = 0;
    /**
     * No SerializeField annotation from here on: email and the three name variants are carried
     * only by the protobuf tags.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String email = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String firstNameEn = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String lastNameEn = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String nameCN = "";

    public BasicTravelOwnerTypeModel() {
        super.realServiceCode = "17020201";
    }
}
