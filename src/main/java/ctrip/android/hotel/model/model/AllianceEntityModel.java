/*
 * Identifies an alliance by an integer allianceID, a string oUID and an integer sID, each
 * serialized index matching its protobuf tag minus one. It also offers a clone typed to this
 * class.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AllianceEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * Both integer ids use Int10 serialization and default to 0.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int allianceID = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String oUID = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sID = 0;

    public AllianceEntityModel() {
        realServiceCode = "15100102";
    }

    @Override
    public AllianceEntityModel clone() {
        AllianceEntityModel model = null;
        try {
            // Any exception from the superclass clone is swallowed without logging, so the method
            // returns null and callers must check for it.
            model = (AllianceEntityModel) super.clone();

        } catch (Exception e) {
        }
        return model;
    }
}
