/*
 * Pairs an experiment number with its result string, both optional protobuf strings at tags 1 and
 * 2 that start empty, so an unset field reads as an empty string and not null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ABExperiment
 * ABExperiment
 */
public class ABExperiment extends CtripBusinessBean implements Cloneable {
    public ABExperiment()
    {
        super();
        super.realServiceCode = "";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String abNO = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String abResult = "";
}
