/*
 * Carries one navigation sort entry: an int level code and its text content, tagged 1 and 2 for
 * protobuf encoding.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NavigationInfoSortModel extends CtripBusinessBean implements Cloneable{
	/*分类类型 0 未知 1 一级分类 2 二级分类*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int sortType = 0;
	/*分类内容*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String content = "";
/**
 * Only resets the inherited realServiceCode. sortType stays 0, which the field's own note lists as
 * unknown.
 */
public NavigationInfoSortModel(){
					 this.realServiceCode = "";

		}

}
