/*
 * Holds a title string at tag 1 and a repeated descList of strings at tag 2, as the other guide
 * text beans do. Both are initialised empty rather than null, so readers need no null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CityRaiderTrafficInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    public ArrayList<String> descList = new ArrayList();

    public CityRaiderTrafficInfo() {
        super.realServiceCode = "";
    }
}
