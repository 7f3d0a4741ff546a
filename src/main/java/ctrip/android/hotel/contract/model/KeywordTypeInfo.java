/*
 * Describes the entity a keyword resolves to: type, id and name strings plus a repeated list of
 * BasicCoordinate messages for its position, each tagged for protobuf.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 关键字对应的类型信息
 */
public class KeywordTypeInfo extends CtripBusinessBean
		implements Cloneable {

	/**
	 * The coordinate field is a list, not one point, and starts empty, so code that reads the
	 * first position must handle size 0.
	 */
	public KeywordTypeInfo() {
		super.realServiceCode = "";
	}

	/**
	 * 1：类型
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String type = "";

	/**
	 * 2：ID
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String id = "";

	/**
	 * 3：实体对象名称
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String name = "";

	/**
	 * 4：实体位置
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<BasicCoordinate> coordinate = new ArrayList<BasicCoordinate>();
}
