/*
 * Questionnaire reply for service 17601601. On top of the response header, it holds a repeated
 * list of question groups, a result message and a status string named abNumber_191017_status.
 * questionList starts as an empty ArrayList, so a reply with no groups leaves it empty rather than
 * null, and loops over it need no null check.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  酒店详情点评调查问卷接口 17601601
 */
public class HotelQuestionaireResponse extends CtripBusinessBean implements Cloneable {

	public HotelQuestionaireResponse()
	{
		this.realServiceCode = "17601601";
	}

	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.QuestionGroup> questionList = new java.util.ArrayList<ctrip.android.hotel.contract.model.QuestionGroup>();

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	// [optional]
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String abNumber_191017_status = "";
}
