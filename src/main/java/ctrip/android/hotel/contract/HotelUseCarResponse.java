/*
 * Car-use response holding a result code and message plus two lists of HotelAction entries under
 * tags 1 to 4; it has no response head field. The constructor sets realServiceCode and nothing
 * else, because every field already has its default.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelAction;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 用车响应
 *
 */
public class HotelUseCarResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 响应结果
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;

	/**
	 * 响应结果错误信息
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage = "";

	/**
	 * Both lists hold HotelAction objects; they differ only by tag, 3 here and 4 for
	 * navigateToHotelModelList.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelAction> actions = new java.util.ArrayList<HotelAction>();

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelAction> navigateToHotelModelList = new java.util.ArrayList<HotelAction>();

	public HotelUseCarResponse(){
		realServiceCode = "15902501";
	}

}
