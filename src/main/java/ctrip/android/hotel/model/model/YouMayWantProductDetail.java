/*
 * Bundles product suggestions: two repeated string lists, a double price, title and lowest-point
 * strings, an integer type and a repeated list of HotelStoreProduct messages. On construction
 * every list is empty, every string is empty and the numbers are zero.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelStoreProduct;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class YouMayWantProductDetail extends CtripBusinessBean implements Cloneable {
    /**
     * productID and attrName are independent repeated fields; nothing in this class ties their
     * lengths or indexes together.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
    public ArrayList<String> productID = new ArrayList<>();
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    public ArrayList<String> attrName = new ArrayList<>();
    /**
     * realPrice is a double, so it can carry fractional amounts, subject to binary rounding;
     * lowestPoint below is a string instead.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.DOUBLE)
    public double realPrice = 0.0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String lowestPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String lowestPointTitle = "";
    /**
     * No values for wantType are defined in this class; 0 is its default.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int wantType = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<HotelStoreProduct> productList = new ArrayList<>();

    public YouMayWantProductDetail() {
        this.realServiceCode = "";
    }
}
