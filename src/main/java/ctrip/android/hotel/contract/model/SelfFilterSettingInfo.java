/*
 * Groups three lists of SelfDefFilterInfo nodes, as repeated messages under tags 1, 2 and 4, plus
 * one string under tag 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class SelfFilterSettingInfo extends CtripBusinessBean implements Cloneable {

	/**
	 * Each list starts as an empty ArrayList, not null, so all three can be iterated right after
	 * construction without checks.
	 */
	@ProtoBufferField(tag=1,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<SelfDefFilterInfo> listPagelist = new ArrayList<SelfDefFilterInfo>();
	@ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<SelfDefFilterInfo> filterPagelist = new ArrayList<SelfDefFilterInfo>();
	/**
	 * Tag 3 is the lone scalar, sitting between the list tags; a new field should take tag 5 or
	 * higher.
	 */
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String specialValue = "";
	@ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<SelfDefFilterInfo> ctripRecommendList = new ArrayList<SelfDefFilterInfo>();

	public SelfFilterSettingInfo() {
		super.realServiceCode = "";
	}
}
