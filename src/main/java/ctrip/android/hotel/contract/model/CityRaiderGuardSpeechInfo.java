/*
 * Two optional strings, icon at tag 1 and desc at tag 2, both empty on construction.
 * CityRaiderPoiInfo holds a list of these entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CityRaiderGuardSpeechInfo extends CtripBusinessBean implements Cloneable {

    public CityRaiderGuardSpeechInfo() {
        super.realServiceCode = "";

        icon = "";
        desc = "";
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String icon;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String desc;
}
