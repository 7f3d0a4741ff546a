/*
 * Maps a keyword password to a link target as a protobuf bean. It holds the password text, a URL,
 * start and end dates, an optional destination id, type and name, and an INT32 category.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 内部关键字与目的口令映射
 */
public class KeywordPasswordInfo extends CtripBusinessBean
		implements Cloneable {

	/**
	 * The dates are plain strings, so nothing here parses them or checks that startDate comes
	 * before endDate. destID is also a string, and every optional destination field stays "" when
	 * absent.
	 */
	public KeywordPasswordInfo() {
		super.realServiceCode = "";
	}

	/**
	 * 1：口令密文
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String passwordStr = "";

	/**
	 * 2：需要链接的地址
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String url = "";

	/**
	 * 3：时间窗口的开始时间
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String startDate = "";

	/**
	 * 4：时间窗口的结束时间
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String endDate = "";

	/**
	 * 5：目的地ID（若有）
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String destID = "";

	/**
	 * 6：目的地类型（若有）
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String destType = "";

	/**
	 * 7：目的地名称（若有）
	 */
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String destName = "";

	/**
	 * 8：口令类型
	 */
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int passwordCategory = 0;
}
