/*
 * Holds the fields for one room entry under eight tags: two booleans, a 32-bit shadowID (a name it
 * shares with ShadowInfoType), supplier and agent text, and three display strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 影子子单信息
 */

public class ShadowRoomInformation extends CtripBusinessBean implements Cloneable {

	/**
	 * Both booleans, here and under tag 8, start false, so an unset flag reads the same as an
	 * explicit false.
	 */
	@ProtoBufferField(tag=1,type=Datatype.BOOL,label=Label.OPTIONAL)
	public boolean isShadowRoom = false;

	@ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
	public int shadowID = 0;
	
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String supplierCtx = "";
	
	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public String agentName = "";
	
	@ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
	public String vendorIconUrl = "";//代销Logo
	
	@ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
	public String dataSourceTitle = "";//数据源名称
	
	@ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
	public String dataSourceSubTitle = "";//数据源角标
	
	@ProtoBufferField(tag=8,type=Datatype.BOOL,label=Label.OPTIONAL)
	public boolean jumpLayer = false;
	
	public ShadowRoomInformation() {
		super.realServiceCode = "";
	}
}
