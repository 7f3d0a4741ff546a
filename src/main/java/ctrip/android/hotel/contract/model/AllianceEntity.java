/*
 * Carries alliance attribution as an integer alliance id, a string OUID and an integer sID at
 * protobuf tags 1 to 3. Ids default to 0 and the OUID to an empty string, so an instance that is
 * never filled reads as id 0 with an empty OUID.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * AllianceEntity
 * 联盟属性信息
 */
public class AllianceEntity extends CtripBusinessBean implements Cloneable {
    public AllianceEntity()
    {
        super();
        super.realServiceCode = "";
    }

    //联盟ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int allianceID = 0;
    //OUID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String oUID = "";
    //sID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int sID = 0;
}
