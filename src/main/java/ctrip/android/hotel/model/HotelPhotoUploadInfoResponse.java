/*
 * Holds the photo upload information reply: a response head, a list of tip title items and a list
 * of items describing needed photos. The head field is named responseHead, not head as in the
 * other responses, though it still uses tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.NeedPhotoItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.TitleItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPhotoUploadInfoResponse extends CtripBusinessBean implements Cloneable {
	public HotelPhotoUploadInfoResponse() {
		// Matches the code set by HotelPhotoUploadInfoRequest.
		super.realServiceCode = "15102201";
	}

	
	/** 
	 <p>头信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead responseHead = new ResponseHead();
	
	/** 
	 <p>tip列表<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<TitleItem> tipList = new ArrayList<TitleItem>();
	
	/** 
	 <p>图片实体列表<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<NeedPhotoItem> needPhotoItemList = new ArrayList<NeedPhotoItem>();
}
