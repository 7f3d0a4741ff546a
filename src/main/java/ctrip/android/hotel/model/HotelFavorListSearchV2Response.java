/*
 * A response bean holding a status code, a message, a total record count and a list of favorite
 * hotel information models. clone replaces the copy's list with the output of
 * BusinessListUtil.cloneList. The constructor sets service code 15004701, which links it to
 * HotelFavorListSearchV2Request.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.FavorHotelInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelFavorListSearchV2Response extends CtripBusinessBean implements Cloneable{
	/**
	 * Only 200 is success. For example, a result of 120 is in 100 to 199, which means there is no
	 * favorite hotel data, and 404 is in 400 to 499, which means the client request parameters
	 * were invalid.
	 */
	@SerializeField(index=0,type=SerializeType.Int4,require=true,format="200 = 数据返回成功;100~199 = 无收藏酒店数据;" +
                                                                "300~399 = SOA接口超时或异常;" +
                                                                "400~499 = 客户端请求参数不合法;" +
                                                                "500~599 = 服务超时或异常")
    public int result = 0; //返回状况
	@SerializeField(index=1,type=SerializeType.Dynamic)
    public String resultMessage = ""; //返回错误信息
	/**
	 * This is a required Int10 total, held separately from favorInfoList. It is not computed from
	 * the list's size.
	 */
	@SerializeField(index=2,type=SerializeType.Int10,require=true)
    public int recordCount = 0; //记录总数
	/**
	 * Unlike the lists in the other responses, this one is marked require=true. It defaults to an
	 * empty list.
	 */
	@SerializeField(index=3,serverType="FavorHotelInformation",type=SerializeType.List,require=true)
    public ArrayList<FavorHotelInformationModel> favorInfoList = new ArrayList<FavorHotelInformationModel>(); //收藏酒店信息集合

	/**
	 * When super.clone throws, the error is logged and null is returned. When only cloneList
	 * throws, the partly built copy is returned.
	 */
	@Override
    public HotelFavorListSearchV2Response clone(){
		HotelFavorListSearchV2Response _cloneResponse = null;
    	try{
           _cloneResponse = (HotelFavorListSearchV2Response)super.clone();
           _cloneResponse.favorInfoList = (ArrayList<FavorHotelInformationModel>)BusinessListUtil.cloneList(favorInfoList);
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneResponse;
    }
	public HotelFavorListSearchV2Response() {
		super();
		realServiceCode="15004701";
	}
}
