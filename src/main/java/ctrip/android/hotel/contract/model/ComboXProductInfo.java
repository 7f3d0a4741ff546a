/*
 * Identifies a combined product by an int id and a string version, and attaches its sub-product
 * XProductInfo list and its ComboXProductClientInfo guest list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * pkgID defaults to 0 and pkgVersion to an empty string, and both lists start empty, so a new
 * instance carries no package and no guests until filled.
 */
public class ComboXProductInfo extends CtripBusinessBean implements Cloneable {
    /*
     * 组合产品ID
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int pkgID=0; 
    /*
     * 组合产品版本
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String pkgVersion=""; 
    /*
     * 新增子产品对象
     */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<XProductInfo> xProductInfo =new ArrayList<XProductInfo>(); 
	/*
     * 客人信息
     */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ComboXProductClientInfo> clients =new ArrayList<ComboXProductClientInfo>(); 
	public ComboXProductInfo(){
		realServiceCode="";
	}

}
