/*
 * Holds the result returned after a comment image upload succeeds: id, title, category and URL,
 * each annotated for both the SerializeField encoding and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 上传图片成功返回的结果
 */
public class HotelCommentUploadImageInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * imageId, imageCategory and imageUrl are marked require = true in the SerializeField
	 * encoding. imageTitle is the only optional field.
	 */
	@SerializeField (format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageId = 0;
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageTitle = "";
	@SerializeField (format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageCategory = 0;
	@SerializeField (format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageUrl = "";
	
	/**
	 * The constructor only sets the inherited realServiceCode. The fields keep their initial
	 * values of 0 and empty string until they are filled.
	 */
	public HotelCommentUploadImageInformationModel(){
		realServiceCode = "15101701";
	}
	
}
