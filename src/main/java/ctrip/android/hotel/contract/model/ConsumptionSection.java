/*
 * Forms one section of the consumption tree, with an optional header, a repeated list of items, an
 * optional footer and an int32 id, tagged 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh} 酒店到店消费信息 Section信息 {/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConsumptionSection extends CtripBusinessBean implements Cloneable {

    // Header and footer are pre-built instances and the item list starts empty, so callers reach
    // their fields on a new object without null checks.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ConsumptionSectionHeader header = new ConsumptionSectionHeader();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ConsumptionSectionItem> item = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ConsumptionSectionFooter footer = new ConsumptionSectionFooter();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int sectionID = 0;

    public ConsumptionSection() {
        super.realServiceCode = "";
    }

}
