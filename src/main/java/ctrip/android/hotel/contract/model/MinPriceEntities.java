/*
 * Pairs a date string with a status and an integer minimum price as three optional protobuf
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MinPriceEntities extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int status = 0;
    /**
     * The date is kept as text, and this class sets no format for it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String date = "";
    /**
     * minPrice is an INT32, so a fractional price part cannot be represented.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)

    public int minPrice = 0;

    public MinPriceEntities() {
        this.realServiceCode = "";
    }
}
