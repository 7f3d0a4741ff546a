/*
 * Describes a module as an id, a title, a repeated list of item detail messages and a layout
 * configuration string, held as protobuf fields 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ModuleDetail extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int moduleId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String moduleTitle = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)

    public ArrayList<ItemDetail> moduleItemsList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)

    public String layoutConfigure = "";

    /**
     * Unlike the other models here, this sets a fixed, non-empty service code, so the bean carries
     * that code from construction onward.
     */
    public ModuleDetail() {
        this.realServiceCode = "15004401";
    }
}
