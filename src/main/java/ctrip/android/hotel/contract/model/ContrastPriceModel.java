/*
 * Sets up a price comparison between a package-room product and a calendar-room product, each
 * described by a ContrastProductInfo, plus a flag saying whether the comparison is possible.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ContrastPriceModel extends CtripBusinessBean implements Cloneable {
    /*
     * 能否进行比价
     */
    @JSONField(name = "CanContrastPrice")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean canContrastPrice=false; 
    /*
     * 打包房产品信息
     */
    @JSONField(name = "PackageRoomInfo")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ContrastProductInfo packageRoomInfo =new ContrastProductInfo();  
    /*
     * 日历房产品信息
     */
    @JSONField(name = "CalendarRoomInfo")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ContrastProductInfo calendarRoomInfo =new ContrastProductInfo();  
	/**
	 * canContrastPrice starts false while both product infos are created eagerly, so the two
	 * objects exist even when comparison is off.
	 */
	public ContrastPriceModel(){
		realServiceCode="";
	}

}
