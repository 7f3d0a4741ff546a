package ctrip.android.hotel.viewmodel;

public class HotelUserEncourage {

	public String page;// 页面 launch启动 城市列表页 cityList --- 查询与筛选 list NO --- hoteldetail
						// detail saveorder reschedule booking orderdetail

	public String load;// 类型 城市列表 precity domestic global 推荐酒店
						// recommendation

	public String countryType;// 国内城市列表 domestic 国际城市列表 global

	public String cityIds;

	public String startTime;

	public String endTime;

	public String encourage;

	public int priority;


    /**
     * Every string starts empty and priority starts at 0, so no field is null after construction.
     */
    public HotelUserEncourage(){

		page = "";

		load = "";

		countryType = "";
		
		cityIds = "";

		startTime = "";

		endTime = "";

		encourage = "";

		priority = 0;

	}
}
