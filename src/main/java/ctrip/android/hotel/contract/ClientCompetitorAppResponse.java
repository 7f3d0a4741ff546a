/*
 * Response for the competitor-app call. It holds a repeated list of CompetitorAppGroupInfo
 * messages plus an inspireText string and an inspireImageUrl string, behind the head at tag 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CompetitorAppGroupInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ClientCompetitorAppResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
	public ArrayList<CompetitorAppGroupInfo> competitorAppGroup;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String inspireText;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String inspireImageUrl;

	public ClientCompetitorAppResponse() {
		this.head = new ResponseHead();
		// Empty list by default, so iterating a fresh instance works without a null check. Both
		// text fields likewise start as empty strings.
		this.competitorAppGroup = new ArrayList<>();
		this.inspireText = "";
		this.inspireImageUrl = "";
		this.realServiceCode = "17200301";
	}
}
