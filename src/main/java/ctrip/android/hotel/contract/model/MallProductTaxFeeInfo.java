/*
 * Holds one tax or fee line as three strings, a title and two price texts. It is the element type
 * of the taxFeeInfos list in MallProductPriceInfo, tag 11.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductTaxFeeInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * Both price fields here are text, not numbers.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceDesc = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String originalPriceDec = "";

    public MallProductTaxFeeInfo() {
        super.realServiceCode = "";
    }

}
