/*
 * Sends a tracking event about a hotel list interaction. It carries the search conditions, the
 * query items, the hotel and its position, the room status, trace strings and advertising ids, all
 * as protobuf fields with the header at tag 255. The field notes set rules on what the client
 * fills: adHotelTrace is left for the server to fill, and homePageHotelId is non-zero only when
 * the user came from a home-page hotel. The constructor gives the class the same service code as
 * HotelPyramidEventTrackingResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Every int field defaults to 0, and several notes give 0 a meaning. For example, hotelStatus 0
 * means no hotel selected, and showPositionId 0 means the ad was not shown. Leaving a field unset
 * therefore sends that meaning.
 */
public class HotelPyramidEventTrackingRequest extends ctrip.business.CtripBusinessBean implements Cloneable {

	/**
	 * The common request header, at tag 255 and kept apart from the event payload tags 1 to 11.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * The search conditions start as a new non-null HotelCommonSearch, so callers fill it in place
	 * rather than assign it.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelCommonSearch search = new HotelCommonSearch();

	/**
	 * Filter items for the event. The list starts empty but non-null.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelCommonFilterData> queryItems = new ArrayList<HotelCommonFilterData>();

	/**
	 * The hotel id sent with the event. It is 0 until set, which sits alongside detailHotelId and
	 * homePageHotelId as a separate id at tag 3.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;

	/**
	 * 酒店排序
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int hotelIndex = 0;

	//hotelStatus : 0
	/**
	 * 0 未选中任何酒店 1 无房 需求1：点击预订按钮不返回任何字段（不会出现无房的情况） 需求2：点击预订按钮才返回这些信息 0：
	 * 局部满房 满房 售罄 1：有房
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int hotelStatus = 0;

	/**
	 * 普通酒店的返回这个字段
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String hotelTrace = "";

	/**
	 * 手机端不要传，由服务端拼接上特定字段
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String adHotelTrace = "";

	/**
	 * 主动点击列表上跳转详情时hotelId和detailHotelId是否一致 一致1 不一致0（列表上的自动上推的入口要回传这个字段）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
	public int detailHotelId = 0;

	/**
	 * 是否点击首页hotelId跳转列表（有值-点击 ，没有值-没点击）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
	public int homePageHotelId = 0;

	/**
	 * 代表品牌推荐 广告位id 客户端
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
	public int brandAdId = 0;

	/**
	 * 广告是否展示在列表上 展示1 没展示0
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
	public int showPositionId = 0;

	/**
	 * Sets only the service code; every other field keeps its declared default.
	 */
	public HotelPyramidEventTrackingRequest(){
		// The same code as HotelPyramidEventTrackingResponse.
		super.realServiceCode = "17503201";
	}


}
