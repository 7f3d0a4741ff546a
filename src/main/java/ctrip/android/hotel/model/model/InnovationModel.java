/*
 * Describes an innovation entry as a flag plus URL, title and subtitle strings, mapped both by
 * SerializeField index and by protobuf tag, each tag one above its index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

@SuppressWarnings("serial") 
public class InnovationModel extends CtripBusinessBean implements Cloneable {
	public InnovationModel(){
		super.realServiceCode = "15100102";
	}

	/**
	 * Defaults to false, and nothing here links the flag to the strings, so the URL and titles may
	 * hold values while it is false.
	 */
	@SerializeField(index = 0,require = true,type = SerializeType.Boolean)   
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean hasInnovation = false;    
	
	@SerializeField(index = 1,require = true,type = SerializeType.Dynamic)	   
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String innovationURL = "";    
	
	@SerializeField(index = 2,require = true,type = SerializeType.Dynamic)	  
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String innovationTitle = "";
	
	/**
	 * Only the subtitle is optional in the indexed mapping.
	 */
	@SerializeField(index = 3,require = false,type = SerializeType.Dynamic)	  
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String innovationSubTitle = "";
}
