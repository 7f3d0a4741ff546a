package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Describes one extra item with a title, an entry URL, a redirect type code, an item type code and
 * an action string.
 */
public class ExtraItemInfoModel extends CtripBusinessBean implements Cloneable {
	public ExtraItemInfoModel() {
		super.realServiceCode = "";
	}

	/**
	 * Protobuf tag 1. None of these fields has a doc comment, so the tag numbers are the only
	 * stated link to the data on the other side.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";

	/**
	 * Entry URL under tag 2; it defaults to empty.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String entryUrl = "";

	/**
	 * An integer code whose values are not defined in this class. 0 is both the default and what
	 * an unset field reads as.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int redirectType = 0;

	/**
	 * A second integer code under tag 4, which also reads as 0 when unset.
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int itemType = 0;

	/**
	 * Action string under tag 5, empty by default.
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String action = "";
}
