/*
 * Describes one coupon package: eight display strings, a soldOut flag, an int productID and a
 * repeated Extention list, each on a protobuf tag from 1 to 11 and a PascalCase JSON key. The
 * constructor gives every string an empty value, soldOut false, productID 0 and a new empty list.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCouponPackageEntity extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "Name")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name;
    @JSONField(name = "Description")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String description;
    @JSONField(name = "SubDescription")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subDescription;
    @JSONField(name = "AttachMessage")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String attachMessage;
    /**
     * price is kept as a string, not a number, so arithmetic on it needs parsing first.
     * Integer.parseInt on the empty default throws NumberFormatException.
     */
    @JSONField(name = "Price")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String price;
    @JSONField(name = "Button")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String button;
    @JSONField(name = "Title")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    @JSONField(name = "Rules")
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String rules;
    /**
     * soldOut starts false, so a package that is built but never filled reads as not sold out.
     */
    @JSONField(name = "SoldOut")
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean soldOut;
    /**
     * The annotation order here is reversed from the other fields, and that order does not change
     * how either annotation applies. productID 0 is the constructor default, so it can't by itself
     * show that a real id was set.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @JSONField(name = "ProductID")
    public int productID;
    @JSONField(name = "Extensions")
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Extention> extensions;

    public HotelCouponPackageEntity() {
        this.name = "";
        this.description = "";
        this.subDescription = "";
        this.attachMessage = "";
        this.price = "";
        this.button = "";
        this.title = "";
        this.rules = "";
        this.soldOut = false;
        this.productID = 0;
        this.extensions = new ArrayList<>();
        this.realServiceCode = "";
    }
}
