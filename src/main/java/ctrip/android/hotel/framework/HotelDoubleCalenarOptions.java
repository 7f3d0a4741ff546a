/*
 * Carries the settings for a hotel date-range calendar, built through the nested Builder. Each
 * config method sets one Builder field and returns the Builder for chaining, and build copies
 * every field into a new options object. Fields stay public and can be changed after build, except
 * the confirm-button flag, which is read through isShowConfirmButton.
 */
package ctrip.android.hotel.framework;

import java.util.Set;

public class HotelDoubleCalenarOptions {
	public boolean isOversea;
	public int cityId;
	public boolean isTodayBeforeDawn;
	public String checkin = "";
	public String checkout = "";
	public String cityName = "";
	public String latitude = "";
	public String longitude = "";
	public boolean isCanChooseTodayYesterday;
	public boolean isDetailPriceCalendarCase = false;//是否详情页价格日历进入
	public boolean isShowToday = true;//是否显示"今天"

	public boolean isShowSingleCalenar; // 是否是单个的日历
	public boolean isLongRentCalendar = false; // 是否是连住日历查询
	public int couponCount;
	// 优惠券宣传文案
	public String regionleft;
	public String regionright;
	public String unsuitableDateDescription;
	public String couponAdditionText;
	public Set<String> unsuitableSet;
	private boolean showConfirmButton = false; //是否需要底部的确定按钮
	/**
   * 优惠券列表查询类型
   */
	public int universalCouponListType = 2;

	/**
	 * Copies the Builder's values, so fields left unset keep the Builder's defaults: empty strings
	 * for dates, city and coordinates, but null for the coupon texts and the unsuitable-date set.
	 */
	private HotelDoubleCalenarOptions(Builder builder) {
		this.checkin = builder.checkinDate;
		this.checkout = builder.checkoutDate;
		this.isOversea = builder.isOversea;
		this.cityId = builder.cityId;
		this.isTodayBeforeDawn = builder.todayBeforeDawn;
		this.latitude = builder.latitude;
		this.longitude = builder.longitude;
		this.cityName = builder.cityName;
		this.isCanChooseTodayYesterday = builder.canChooseTodayYesterday;
		this.isDetailPriceCalendarCase = builder.detailPriceCalendarCase;
		this.isShowToday = builder.showToday;
		this.isShowSingleCalenar = builder.showSingle;
		this.isLongRentCalendar = builder.longRentCalendar;
		this.showConfirmButton = builder.showConfirmButton;
		this.couponCount = builder.couponCount;
		this.regionleft = builder.regionleft;
		this.regionright = builder.regionright;
		this.universalCouponListType = builder.universalCouponListType;
		// The set is stored by reference, so later changes to the caller's set show through in the
		// options.
		this.unsuitableSet = builder.unsuitableSet;
		this.unsuitableDateDescription = builder.unsuitableDateDescription;
		this.couponAdditionText = builder.couponAdditionText;
	}

	/**
	 * The flag has no public field, so readers must go through this method.
	 */
	public boolean isShowConfirmButton() {
		return this.showConfirmButton;
	}

	/**
	 * The Builder's defaults decide the built object's values, since the constructor overwrites
	 * every outer field; for example showToday starts true and universalCouponListType starts at
	 * 2.
	 */
	public static class Builder {
		private String checkinDate = "";
		private String checkoutDate = "";
		/**
		 * Package-private unlike its siblings, so code in this package may set it directly as well
		 * as through configIsOverseaHotel.
		 */
		boolean isOversea;
		private int cityId;
		private boolean todayBeforeDawn;
		private String cityName = "";
		private String latitude = "";
		private String longitude = "";
		private boolean canChooseTodayYesterday;
		private boolean detailPriceCalendarCase = false;
		private boolean showToday = true;
		private boolean showSingle;
		private boolean longRentCalendar = false;
		private boolean showConfirmButton = false;
		public String regionleft;
		public String regionright;
		public int universalCouponListType = 2; // 2:默认优惠券类型
		public Set<String> unsuitableSet;
		public String unsuitableDateDescription;
		public int couponCount;
		public String couponAdditionText;

		/**
		 * Passing null stores null and replaces the empty-string default.
		 */
		public Builder configCheckinDate(String day) {
			this.checkinDate = day;
			return this;
		}

		public Builder configCheckOutDate(String day) {
			this.checkoutDate = day;
			return this;
		}

		public Builder configIsOverseaHotel(boolean is) {
			this.isOversea = is;
			return this;
		}

		public Builder configHotelCityId(int id) {
			this.cityId = id;
			return this;
		}

		public Builder configHotelCityName(String name) {
			this.cityName = name;
			return this;
		}

		public Builder configHotelLat(String value) {
			this.latitude = value;
			return this;
		}

		public Builder configHotelLon(String value) {
			this.longitude = value;
			return this;
		}

		public Builder configIsTodayBeforeDawn(boolean is) {
			this.todayBeforeDawn = is;
			return this;
		}

		public Builder configIsCanChooseTodayYesterday(boolean is) {
			this.canChooseTodayYesterday = is;
			return this;
		}

		public Builder configIsDetailPriceCalendarCase(boolean is) {
			this.detailPriceCalendarCase = is;
			return this;
		}

		public Builder configIsShowToday(boolean is) {
			this.showToday = is;
			return this;
		}

		public Builder configShowSingle(boolean is) {
			this.showSingle = is;
			return this;
		}

		public Builder configIsLongRentCalender(boolean is) {
			this.longRentCalendar = is;
			return this;
		}

		public Builder configShowConfirmButton(boolean isShow) {
			this.showConfirmButton = isShow;
			return this;
		}

		// 设置可用优惠券数量
		public Builder configUniversalCouponCount(int count) {
			this.couponCount = count;
			return this;
		}

		// 设置优惠券文案-左
		public Builder configCalendarRegionLeft(String text) {
			this.regionleft = text;
			return this;
		}

		// 设置优惠券文案-右
		public Builder configCalendarRegionRight(String text) {
			this.regionright = text;
			return this;
		}

		// 设置优惠券类型
		public Builder configuniversalCouponListType(int type) {
			this.universalCouponListType = type;
			return this;
		}

		// 设置不合适的日期
		public Builder configunsuitableSet(Set<String> value) {
			this.unsuitableSet = value;
			return this;
		}

		// 设置不合适的日期描述文案
		public Builder configunsuitableDateDescription(String value) {
			this.unsuitableDateDescription = value;
			return this;
		}

		// 设置优惠券追加文案
		public Builder configCouponAdditionText(String value) {
			this.couponAdditionText = value;
			return this;
		}

		/**
		 * Each call makes a new object from the current values, so one Builder can produce several
		 * options, which share the same unsuitable-date set.
		 */
		public HotelDoubleCalenarOptions build() {
			return new HotelDoubleCalenarOptions(this);
		}
	}

}
