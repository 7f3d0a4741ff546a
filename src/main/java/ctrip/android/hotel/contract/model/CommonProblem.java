/*
 * Holds one common-question entry: a string id, the question text and a list of Extention records
 * for extra data, mapped by protobuf tags only.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * id is a string, so numeric ids must be compared as text.
 */
public class CommonProblem extends CtripBusinessBean implements Cloneable {
    /*
     * ID
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String id=""; 
    /*
     * 问题
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String question=""; 
    /*
     * 扩展信息
     */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<Extention> extraInfo =new ArrayList<Extention>(); 
	public CommonProblem(){
		realServiceCode="";
	}

}
