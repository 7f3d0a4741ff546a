/*
 * Holds a meal description as a protobuf bean: a title and an introduction string, plus two
 * repeated STRING fields decoded into ArrayLists of description lines and photo entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class JapanMealModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The lists start empty rather than null, so callers can iterate them right after
	 * construction. Because tags 2 and 4 are REPEATED, each element arrives as one list entry.
	 */
	public JapanMealModel() {
		super.realServiceCode = "";
	}

	/**
	 * 1：title
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";

	/**
	 * 2：mealDesc
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<String> mealDescList = new ArrayList<String>();

	/**
	 * 3：mealIntroduce
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String mealIntroduce = "";

	/**
	 * 4：mealPhotos
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<String> mealPhotoList = new ArrayList<String>();
}
