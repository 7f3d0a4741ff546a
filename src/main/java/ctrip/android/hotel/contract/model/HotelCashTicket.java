/*
 * Describes a recharge cash-back coupon privilege as two optional strings, a title and a gift
 * coupon text, plus a showIcon flag. The flag defaults to false, so an unset flag means no coupon
 * icon, per its comment.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 充值返现券特权
 */
public class HotelCashTicket extends CtripBusinessBean implements
		Cloneable {

    /**
     * 充值返现券title
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cashTicketTitle= "";

    /**
     * 是否展示券icon
     */
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean showIcon= false;

    /**
     * 赠券
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String giftTicket= "";

	public HotelCashTicket() {
		super.realServiceCode = "";
	}
}
