package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 图片信息
 */
public class HotelCommentImageInformation extends CtripBusinessBean implements
		Cloneable {
    /**
     * 原图片url 链接
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl= "";

    /**
     * 小图链接
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String smallImageUrl= "";

    /**
     * 大图片url
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String largeImageUrl= "";

	/**
	 * The three fields are original, small and large image URLs. Each defaults to empty, so a
	 * missing size reads as "".
	 */
	public HotelCommentImageInformation() {
		super.realServiceCode = "";
	}
}
