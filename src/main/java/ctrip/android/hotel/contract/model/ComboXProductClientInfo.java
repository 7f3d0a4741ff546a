/*
 * Describes one guest for a combined product: Chinese and English names, a CertificateModel for
 * the ID document, a contact phone and a list of free-form ComboClientExtention entries. Instances
 * fill ComboXProductInfo.clients.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Extra guest attributes go into extention as id/name/value triples rather than new fields, so
 * adding one needs no new protobuf tag.
 */
public class ComboXProductClientInfo extends CtripBusinessBean implements Cloneable {
    /*
     * 中文名
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String cName=""; 
    /*
     * 英文名
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String eName=""; 
    /*
     * 证件信息
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public CertificateModel cardInfo =new CertificateModel();  
    /*
     * 联系电话
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String contactPhone=""; 
    /*
     * 扩展字段
     */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ComboClientExtention> extention =new ArrayList<ComboClientExtention>(); 
	public ComboXProductClientInfo(){
		realServiceCode="";
	}

}
