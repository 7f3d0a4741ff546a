/*
 * A response bean that carries a list of comment keyword models, which the framework serializer
 * fills from field index 0. The constructor tags the bean with service code 15005501. clone copies
 * the bean through the superclass and then sets the copy's list from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelCommentKeywordSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * The list is read as a List of server type HotelCommentKeywordInformation and starts out as
     * an empty list, not null.
     */
    @SerializeField(index=0,serverType="HotelCommentKeywordInformation",type=SerializeType.List)
    public ArrayList<HotelCommentKeywordInformationModel> keywordList = new ArrayList<HotelCommentKeywordInformationModel>(); //评论关键字列表
    /**
     * If super.clone throws, the exception is logged under the tag "Exception" and null is
     * returned. If only cloneList throws, the copy is returned without its list replaced.
     */
    @Override
    public HotelCommentKeywordSearchResponse clone(){
    	HotelCommentKeywordSearchResponse _cloneResponse = null;
    	try{
    	   _cloneResponse = (HotelCommentKeywordSearchResponse)super.clone();

           _cloneResponse.keywordList = (ArrayList<HotelCommentKeywordInformationModel>)BusinessListUtil.cloneList(keywordList);
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneResponse;
    }
	public HotelCommentKeywordSearchResponse() {
		super();
		// This is assigned after super() so that it overrides whatever value the base constructor
		// left in the inherited realServiceCode.
		realServiceCode="15005501";
	}
}
