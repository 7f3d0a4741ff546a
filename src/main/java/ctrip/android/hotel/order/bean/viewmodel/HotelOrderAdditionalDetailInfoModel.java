/*
 * A name/value/remark entry of order detail info whose detailInfoList holds child entries of the
 * same type, forming a tree.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单补完详情信息Model
 * 
 */
public class HotelOrderAdditionalDetailInfoModel extends ViewModel{

	public String name = "";

	public String value = "";

	public String remark = "";

	//分类
	public List<HotelOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<HotelOrderAdditionalDetailInfoModel>();
}
