/*
 * Holds the settings for a protocol payment component as a CtripBusinessBean whose seven fields
 * map to ProtoBufferField tags 1 to 7: an INT32 type code, display strings and three boolean
 * switches.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ProtocolPayment extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String descriptionText = "";

    /**
     * switchOn, showComponent and canPay all default to false, so a new instance keeps the
     * component hidden and unpayable until decoded data or code turns them on.
     */
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean switchOn = false;

    //是否显示组件
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean showComponent = false;

    //是否可以支付
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean canPay = false;

    // 支付文案
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payTitle = "";


    public ProtocolPayment() {
        super();
        this.realServiceCode = "";
    }


}
