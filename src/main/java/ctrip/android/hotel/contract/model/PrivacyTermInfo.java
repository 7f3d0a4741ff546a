/*
 * Describes one privacy term shown to the user: the link opened on tap and the display name. It
 * also holds whether the user has checked the term, whether it is highlighted, an id, content text
 * and a type code.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The JSON keys here keep the lowerCamel field names, unlike the capitalised keys of sibling
 * beans. Payloads for this type must use exactly these spellings.
 */
public class PrivacyTermInfo extends CtripBusinessBean implements Cloneable {
	/**
	 * 点击跳转web的链接
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	@JSONField(name = "privacyTermUrl")
	public String privacyTermUrl = "";
	/**
	 * 显示文字
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	@JSONField(name = "privacyTermName")
	public String privacyTermName = "";
	/**
	 * 用户选择权限
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
	@JSONField(name = "isCheckPrivacyTerm")
	public boolean isCheckPrivacyTerm = false;

	/**
	 * 是否提亮，如果为true就是提亮，false 非提亮
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
	@JSONField(name = "isHighlight")
	public boolean isHighlight = false;

	/**
	 * id
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	@JSONField(name = "id")
	public int id = 0;

	/**
	 * 内容
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	@JSONField(name = "content")
	public String content = "";

	/**
	 * 标签类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
	@JSONField(name = "type")
	public int type = 0;

	/**
	 * Tag numbers run 1 to 6 and then 8, so a new field must pick a number not already used here.
	 * Both booleans start false, and id and type start at 0.
	 */
	public PrivacyTermInfo() {
		super.realServiceCode = "";
	}
}
