/*
 * Carries three user value scores as protobuf int32 fields tagged 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/*  新平台人群价值报文 */
public class OpRedUserValue extends CtripBusinessBean implements Cloneable{
	/*
     UI优化价值度;
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int uIValue = 1;
	/*
     自助服务价值度;
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int selfServiceValue = 1;
	/*
     自助服务等级;
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int selfServiceLevel = 0;
/**
 * uIValue and selfServiceValue default to 1, while selfServiceLevel defaults to 0. An instance
 * that is never filled therefore reads 1, 1 and 0.
 */
public OpRedUserValue(){
					 this.realServiceCode = "";

		}

}
