/*
 * Describes a zone as a protobuf-style bean. It holds an INT32 id, a name, an INT32 hotel count
 * and a repeated list of related zone ids, all starting at zero or empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CombineZoneModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int zoneId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String zoneName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int hotelNum = 0;
    /**
     * Repeated INT32 values are kept as boxed Integer objects in the list, so reading them as int
     * unboxes each element.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.INT32)
    public ArrayList<Integer> relatedZoneId = new ArrayList();

    public CombineZoneModel() {
        super.realServiceCode = "";
    }
}
