/*
 * Groups an INT32 type and a title with an ordered list of CouponStatusNodeInfo steps. The list is
 * a REPEATED MESSAGE at tag 2 and starts as an empty ArrayList, so a new instance has zero nodes
 * rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CouponStatusProgressInfomation extends CtripBusinessBean implements Cloneable{

	public CouponStatusProgressInfomation() {
		super.realServiceCode = "";
	}

	//Type
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	//CouponStatusNodeInfoList
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<CouponStatusNodeInfo> couponStatusNodeInfoList = new ArrayList<CouponStatusNodeInfo>();
	//Title
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
}
