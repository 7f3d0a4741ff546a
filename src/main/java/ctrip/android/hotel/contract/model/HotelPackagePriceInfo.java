/*
 * Holds the price summary of one package product: the total and discounted total as strings, the
 * currency, two flags and a list of line items. It is nested in the priceInfo field of
 * HotelPackageProductBaseInfo, and each line item decodes into a HotelPackagePriceItemInfo.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackagePriceInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Prices are STRING fields. The class does not compute the discounted total from the line
     * items; both totals arrive from the payload as text.
     */
    @JSONField(name="TotalPrice",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String totalPrice = "";

    @JSONField(name="TotalPriceAfterDiscount",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String totalPriceAfterDiscount = "";

    @JSONField(name="Currency",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";

    @JSONField(name="HasChangePrice",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean hasChangePrice = false;

    @JSONField(name="includeTax",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean includeTax = false;

    /**
     * Repeated message list of line items. It is empty by default and keeps the order in which the
     * payload lists them.
     */
    @JSONField(name="priceItems",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelPackagePriceItemInfo> priceItems = new ArrayList<HotelPackagePriceItemInfo>();

    public HotelPackagePriceInfo() {
        super.realServiceCode = "";
    }
}
