/*
 * Gathers the price fields of one product as a protobuf-annotated bean: prices, currency and
 * discounts as strings, two boolean flags, and two repeated lists. The lists hold
 * MallProductPriceItemInfo and MallProductTaxFeeInfo entries for line-level detail. Each scalar
 * starts as an empty string or false, and each list starts empty, so a freshly built object can be
 * iterated without a null check.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class MallProductPriceInfo extends CtripBusinessBean implements Cloneable {

    /**
     * All amounts here are strings, so comparing or adding them needs parsing first. The
     * Dec-suffixed fields are separate strings alongside the plain ones.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String originalPrice = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actualPrice = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String originalPriceDec = "";

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actualPriceDec = "";

    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean hasChangePrice = false;

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discount = "";

    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean includeTax = false;

    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String perNightPrice = "";

    /**
     * Repeated message fields are kept as ArrayList, and a new instance holds zero entries.
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<MallProductPriceItemInfo> priceItemInfos = new ArrayList<MallProductPriceItemInfo>();

    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<MallProductTaxFeeInfo> taxFeeInfos = new ArrayList<MallProductTaxFeeInfo>();

    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceAfterCoupon = "";

    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceAfterCouponDec = "";

    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceDiscountDesc = "";

    public MallProductPriceInfo() {
        super.realServiceCode = "";
    }

}
