/*
 * A response bean holding a status code, a message, a page count and a list of comment notify
 * detail models, at serializer indexes 0 to 3. clone replaces the copy's list with the output of
 * BusinessListUtil.cloneList. The constructor sets service code 15006601, the same value
 * HotelCommentNotifySearchRequest sends, which links the two beans.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelCommentNotifyDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelCommentNotifySearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * Only 200 means success. Ranges mark the failure kinds. For example, 150 falls in 100 to 199,
	 * which means no rating data, and 503 falls in 500 to 599, which means a service timeout or
	 * error.
	 */
	@SerializeField(index=0,type=SerializeType.Int4,require=true,format="200 = 数据返回成功;100~199 = 无评分数据;" +
                                                                "300~399 = SOA超时或异常;400`499 = 客户端参数不合法;" +
                                                                "500~599 = 服务超时或异常")
    public int result = 0; //返回状态
	/**
	 * This field is optional (no require flag) and defaults to an empty string.
	 */
	@SerializeField(index=1,type=SerializeType.Dynamic)
    public String resultMessage = ""; //返回结果信息
	/**
	 * This is a required Int4. It stays 0 until the serializer sets it.
	 */
	@SerializeField(index=2,type=SerializeType.Int4,require=true)
    public int commentNotifyPageCount = 0; //点评通知详情页页码
	@SerializeField(index=3,serverType="HotelCommentNotifyDetail",type=SerializeType.List)
    public ArrayList<HotelCommentNotifyDetailModel> commentNotifyList = new ArrayList<HotelCommentNotifyDetailModel>(); //点评通知列表
	
	/**
	 * If super.clone throws, the error is logged and null is returned. If only cloneList fails,
	 * the copy still holds the list reference that super.clone produced.
	 */
	@Override
    public HotelCommentNotifySearchResponse clone(){
    	HotelCommentNotifySearchResponse _cloneResponse = null;
    	try{
           _cloneResponse = (HotelCommentNotifySearchResponse)super.clone();
           _cloneResponse.commentNotifyList = (ArrayList<HotelCommentNotifyDetailModel>)BusinessListUtil.cloneList(commentNotifyList);
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneResponse;
    }
	
	public HotelCommentNotifySearchResponse() {
		super();
		realServiceCode="15006601";
	}
}
