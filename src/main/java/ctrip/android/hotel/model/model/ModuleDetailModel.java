/*
 * Describes one titled module: an id, a title, a repeated list of ItemDetailModel entries and a
 * layout string, mapped by protobuf tags 1 to 4. The constructor only sets the inherited
 * realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ModuleDetailModel extends CtripBusinessBean implements
		Cloneable {
	
	/**
	 * Every field starts non-null (0, empty strings, an empty ArrayList), so an unfilled instance
	 * can be read, and items appended to moduleItemsList, without null checks.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int moduleId = 0;
	/**
	 * 模块title
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String moduleTitle = "";
	/**
	 * 模块的具体内容
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ItemDetailModel> moduleItemsList = new ArrayList<ItemDetailModel>();
	/**
	 * 不同布局方式
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String layoutConfigure = "";

	public ModuleDetailModel() {
		super();
		super.realServiceCode = "15004401";
	}

}
