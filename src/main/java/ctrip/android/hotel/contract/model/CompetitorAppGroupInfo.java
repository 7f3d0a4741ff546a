/*
 * Carries an int32 type code and a string name as tags 1 and 2 of a protobuf message; both start
 * at their zero values, so an unset type reads as 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh} 竞对app名称列表信息 {/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CompetitorAppGroupInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    public CompetitorAppGroupInfo() {
        super.realServiceCode = "";
    }
}
