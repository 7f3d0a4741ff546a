/*
 * Groups the ordered nodes of one coupon progress display under a type code and a title. The
 * format names only type 1, progress for a coupon that returns cash later.
 * couponStatusNodeInfoList starts empty rather than null, so callers can iterate over it or append
 * to it at once. It is sent as a List of CouponStatusNodeInfo entries and as a repeated protobuf
 * message.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CouponStatusProgressInfomationModel extends CtripBusinessBean implements Cloneable{

	public CouponStatusProgressInfomationModel(){
		super();
		// Matches the service code of the node model this list contains.
		super.realServiceCode = "15101401";
	}
	//优惠券（后返现金类型)进度
	@SerializeField(format="1=优惠券（后返现金类型)进度",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	//CouponStatusNodeInfo列表
	@SerializeField(format="",index=1,length=0,require=true,serverType="CouponStatusNodeInfo",type=SerializeType.List)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<CouponStatusNodeInfoModel> couponStatusNodeInfoList = new ArrayList<CouponStatusNodeInfoModel>();
	//标题
	@SerializeField(format="",index=2,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";

}
