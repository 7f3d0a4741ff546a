/*
 * Describes one picture category by an int ID and a name, together with a repeated list of
 * PictureSingleDetail messages under protobuf tag 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RecommendPictureDetail extends CtripBusinessBean implements Cloneable{

	public RecommendPictureDetail(){
		super.realServiceCode = "";
	}

	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int pictureTypeID = 0;
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String pictureTypeName = "";
	/**
	 * The list starts empty and non-null, so callers can iterate or append without a null check.
	 * The repeated tag 3 may hold any number of entries, including none.
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 3 ,type = Datatype.MESSAGE)
	public ArrayList<PictureSingleDetail> picDetailList = new ArrayList<PictureSingleDetail>();
}
