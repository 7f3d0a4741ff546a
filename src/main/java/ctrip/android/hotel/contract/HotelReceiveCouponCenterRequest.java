/*
 * Request for the coupon-collection center, service 17606001, which
 * HotelReceiveCouponCenterResponse also sets. It describes the visitor and search context: login
 * state, region type, master hotel, page source, stay dates, city, adult and child counts, a
 * first-visit flag, a coupon code, menu control bits and A/B experiment results. controlBitMap is
 * a single 32-bit int, so it has room for at most 32 bit flags, and 0 means none set. Ids and
 * counts default to 0, strings to empty and abtResults to an empty list, so only the values a page
 * knows need to be set.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  领券中心接口 17606001
 */
public class HotelReceiveCouponCenterRequest extends CtripBusinessBean implements Cloneable {

	public HotelReceiveCouponCenterRequest()
	{
		this.realServiceCode = "17606001";
	}

	/**
	 * The header sits at tag 255 while business fields use 1 to 13. abtResults at tag 13 is
	 * REPEATED, so it may carry any number of experiments, including none.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	// [optional] 是否正式登录
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isLogin = false;

	// [optional] 地理位置
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int countryType = 0;

	// [optional] 母酒店ID
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int masterHotelId = 0;

	// [optional] 页面来源
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int flag = 0;

	// [optional] 入住日期
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	// [optional] 离开日期 
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";

	// [optional] 点击搜索时候所在的城市ID 
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int cityId = 0;

	// [optional] 成人数量 
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int adultNum = 0;

	// [optional] 儿童数量 
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int childNum = 0;

	// [optional] 是否第一次进入 
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean firstEnter = false;

	// [optional] 券码
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String couponCode = "";

	// [optional] 菜单控制位
	@ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int controlBitMap = 0;

	// [optional]AB实验结果
	@ProtoBufferField(tag = 13, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abtResults = new java.util.ArrayList<ctrip.android.hotel.contract.model.ABExperiment>();
}
