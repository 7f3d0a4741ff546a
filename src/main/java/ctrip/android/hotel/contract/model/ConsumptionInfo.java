/*
 * Roots a tree of protobuf messages: a repeated list of ConsumptionSection, each with its own
 * header, items and footer, plus a top-level ConsumptionSectionFooter, a boolean flag and a
 * summary string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh}酒店到店消费信息{/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConsumptionInfo extends CtripBusinessBean implements Cloneable {

    // Starts empty rather than null, so code can iterate it even when the message carries no
    // sections.
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ConsumptionSection> section = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ConsumptionSectionFooter footer = new ConsumptionSectionFooter();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDisable = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String summary = "";

    public ConsumptionInfo() {
        super.realServiceCode = "";
    }
}
