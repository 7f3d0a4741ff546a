/*
 * Holds one payment option's display and switch state: an int type, text fields, three booleans,
 * color strings, a flag string and a nested HotelPaymentAuthorization. Tags run 1 to 13 in
 * declaration order, and the constructor leaves no reference field null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSpecialPayment extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String description;
    /**
     * switchOn, showComponent and isHiddenQuickPassSwitch are separate booleans, all false on a
     * new instance, so each reads false until set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean switchOn;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean showComponent;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String payTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHiddenQuickPassSwitch;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl;
    /**
     * fontColor and backgroundColor are plain strings; no color format is checked here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String fontColor;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String backgroundColor;
    /**
     * paymentAuthorization is the only MESSAGE field; the constructor builds an empty
     * HotelPaymentAuthorization so callers can read it without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPaymentAuthorization paymentAuthorization;
    /**
     * flag is free text at tag 13, the highest tag in use.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String flag;

    /**
     * The inherited realServiceCode stays empty for this bean.
     */
    public HotelSpecialPayment() {
        this.type = 0;
        this.title = "";
        this.description = "";
        this.switchOn = false;
        this.showComponent = false;
        this.payTitle = "";
        this.subTitle = "";
        this.isHiddenQuickPassSwitch = false;
        this.iconUrl = "";
        this.fontColor = "";
        this.backgroundColor = "";
        this.paymentAuthorization = new HotelPaymentAuthorization();
        this.flag = "";
        this.realServiceCode = "";
    }
}
