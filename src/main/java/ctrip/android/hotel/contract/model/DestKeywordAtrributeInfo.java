/*
 * Describes a keyword by its text, an English form, an INT32 keywordID and a REPEATED list of
 * BasicCoordinate messages at tag 3. The list starts empty. DestKeywordInfo creates one of these
 * for its keywordAttribute field, so each new DestKeywordInfo carries an empty coordinate list and
 * keywordID 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class DestKeywordAtrributeInfo extends CtripBusinessBean implements Cloneable{

	public DestKeywordAtrributeInfo() {
		super.realServiceCode = "";
	}

	//Keyword
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keyword = "";
	//KeywordEn
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keywordEn = "";
	//CoordinateItemList
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ctrip.android.hotel.contract.model.BasicCoordinate> coordinateItemList = new ArrayList<ctrip.android.hotel.contract.model.BasicCoordinate>();
	//KeywordID
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordID = 0;
}
