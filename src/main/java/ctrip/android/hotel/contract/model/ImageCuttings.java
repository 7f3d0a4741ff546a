/*
 * Describes one image as an ID, an integer status and three URLs for small, medium and big sizes,
 * under tags 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 图片排版.
 */
public class ImageCuttings extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageID=0;
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageStatus=0;
	/**
	 * The three size URLs are independent strings, each defaulting to an empty string.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String smallImageUrl="";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String mediumImageUrl="";
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bigImageUrl="";

	
	public ImageCuttings(){
	   super.realServiceCode = "";   	
	}
}
