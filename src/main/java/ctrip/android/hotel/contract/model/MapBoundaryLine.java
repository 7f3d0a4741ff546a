/*
 * Ties an integer zone id to a list of BasicCoordinate points as a protobuf-annotated bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class MapBoundaryLine extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int zoneId = 0;

    /**
     * Starts empty; the ArrayList keeps points in the order they are added.
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicCoordinate> zoneCoordinate = new ArrayList<BasicCoordinate>();

    public MapBoundaryLine() {
        super.realServiceCode = "";
    }

}
