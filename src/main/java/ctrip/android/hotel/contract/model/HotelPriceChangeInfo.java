/*
 * Groups what is shown when a price changes: title, subtitle and icon strings, a style number, a
 * list of HotelPriceChangeDesc lines and a list of button texts. The constructor makes every
 * string empty and both lists empty ArrayLists, so a fresh instance reports no lines and no
 * buttons instead of null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPriceChangeInfo extends CtripBusinessBean implements Cloneable {

    /**
     * btnDesc holds plain strings under tag 4, while priceChangeDesc under tag 3 holds structured
     * entries that each have a type and a text.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> btnDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String icon;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPriceChangeDesc> priceChangeDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int style = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title;

    public HotelPriceChangeInfo() {
        this.title = "";
        this.subTitle = "";
        this.priceChangeDesc = new ArrayList<>();
        this.btnDesc = new ArrayList<>();
        this.icon = "";
        this.realServiceCode = "";
    }
}
