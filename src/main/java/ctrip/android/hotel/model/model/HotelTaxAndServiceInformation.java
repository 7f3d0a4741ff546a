/*
 * Carries a title, a tax description and one boolean for whether the total amount includes tax,
 * each as an optional protobuf field.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTaxAndServiceInformation extends CtripBusinessBean implements Cloneable {

    public HotelTaxAndServiceInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String itemTitle = "";
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String taxDescription = "";
    /**
     * The flag starts false, so a bean never filled by decoding reports the total as not
     * containing tax.
     */
    @ProtoBufferField(tag=3,type=Datatype.BOOL,label=Label.OPTIONAL)
    public boolean totalAmountContainsTax = false;

}
