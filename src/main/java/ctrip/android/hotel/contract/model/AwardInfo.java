/*
 * Award display data: a title picture URL, a list of AwardModel records and a URL for more
 * details.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class AwardInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * This class has no JSONField annotations, only protobuf bindings on tags 1 to 3.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String titlePictureUrl = "";

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<AwardModel> awardModel = new ArrayList<AwardModel>();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String moreInfoJumpUrl = "";


    public AwardInfo() {
		super.realServiceCode = "";
	}
    
}
