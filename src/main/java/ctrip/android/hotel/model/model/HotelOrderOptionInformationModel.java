/*
 * Groups the add-on services offered with a hotel order. It holds a visibility flag, a resident
 * count, a title, the fold state with its display text, a selling-point tag, a category title, and
 * the entries themselves as a list of HotelOptionInformationModel messages. Only protobuf
 * annotations are present, so the SerializeField path does not describe this type.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 *描述：增值服务模型
* @appinternalservicecode 17020104
 */
public class HotelOrderOptionInformationModel extends CtripBusinessBean implements Cloneable
 {


	 /**
      * 是否显示条目
      **/
	 @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	 public boolean isExpose = false;
	 /**
      * 住客总量
      **/
	 @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	 public int residentCount = 0;
	 /**
      * 条目信息列表
      **/
	 @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<HotelOptionInformationModel> addOptionList = new ArrayList<>();
	 /**
      * 标题
      **/
	 @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	 public String title = "";
	 /**
      * 条目是否折叠展示
      **/
	 @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	 public boolean isOptionFold = false;
	 /**
      * 增值产品话术
      **/
	 @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	 public String optionFoldDisplayText = "";
	 /**
      * 卖点
      **/
	 @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	 public String sellingPointFlag = "";
	 /**
      * 商品品类
      **/
	 @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	 public String categoryTitle = "";





	/**
	 * Sets service code 17020104. addOptionList is created empty for each instance, so a fresh
	 * bean has a non-null list with zero entries. Tag 3 is REPEATED, with one list element per
	 * message.
	 */
	public HotelOrderOptionInformationModel() {
		super.realServiceCode = "17020104";
	}
}
