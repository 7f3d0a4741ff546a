/*
 * Describes one step in a coupon status progress display. status marks whether the node is
 * highlighted (0 disable, 1 enable), title names the step, and description adds optional text.
 * description is the only field with require=false, and each index is its tag minus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CouponStatusNodeInfoModel extends CtripBusinessBean implements Cloneable{

	public CouponStatusNodeInfoModel(){
		super();
		// Same service code as CouponStatusProgressInfomationModel, which holds a list of these
		// nodes.
		super.realServiceCode = "15101401";
	}
	//状态（0：不高亮；1：高亮）
	@SerializeField(format="0=disable;1=enable",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status = 0;
	//节点标题
	@SerializeField(format="",index=1,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	//节点描述
	@SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String description = "";

}
