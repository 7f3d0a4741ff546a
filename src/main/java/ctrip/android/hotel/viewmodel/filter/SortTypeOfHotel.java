/*
 * Integer sort codes for the hotel list, plus an enum of older sort choices that translates to
 * them. An old choice is recovered from its ordinal with getEnumByInt and then turned into a
 * current code through SortTypeOldVersionMapping, where several old choices collapse to CTRIP.
 */
package ctrip.android.hotel.viewmodel.filter;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 排序接口，其实就是一个常量类
 */
public interface SortTypeOfHotel {
	
	enum OldVersionSortType {
		CTRIP_OldVersionSort,
		SCORE_DOWN_OldVersionSort,		//点评降序(人气)
		SCORE_UP_OldVersionSort,		//“点评升序(人气)"实际上是"携程推荐"
		PRICE_UP_OldVersionSort,		//价格升序
		PRICE_DOWN_OldVersionSort,		//价格降序
		Distance_UP_OldVersionSort,		//距离升序
		Distance_DOWN_OldVersionSort,	//“距离降序”实际上是"携程推荐"
		DISCOUNT_UP_OldVersionSort,		//“优惠降序”实际上是"携程推荐"
		SCORE_DOWN_TEST_OldVersionSort;

		/**
		 * Scans values() for a matching ordinal, so anything outside 0 to 8, such as 9 or -1,
		 * falls back to CTRIP_OldVersionSort instead of throwing; getEnumByInt(1) gives
		 * SCORE_DOWN_OldVersionSort. When ASMUtils returns an object for index 3, its accessFunc
		 * result is returned instead.
		 */
		public static OldVersionSortType getEnumByInt(int ordinal) {
			if(ASMUtils.getInterface("6a3cb8dfe7c460ec67baf596e3fab6cd",3)!=null)
				return (OldVersionSortType) ASMUtils.getInterface("6a3cb8dfe7c460ec67baf596e3fab6cd",3).
						accessFunc(3,new Object[]{new Integer(ordinal)}, null);
			else {
				for (OldVersionSortType t : values()) {
					if (t.ordinal() == ordinal) {
						return t;
					}
				}
				return CTRIP_OldVersionSort;
			}
		}

		/**
		 * Ordinals and codes differ: SCORE_DOWN_OldVersionSort is ordinal 1 but maps to 2, and
		 * SCORE_UP, Distance_DOWN and DISCOUNT_UP all map to CTRIP, which is 1.
		 */
		public static final Map<OldVersionSortType, Integer> SortTypeOldVersionMapping =
				new HashMap<OldVersionSortType,Integer>();
		static {
			SortTypeOldVersionMapping.put(CTRIP_OldVersionSort, CTRIP);
			SortTypeOldVersionMapping.put(SCORE_DOWN_OldVersionSort, SCORE_DOWN);
			SortTypeOldVersionMapping.put(SCORE_UP_OldVersionSort, CTRIP);
			SortTypeOldVersionMapping.put(PRICE_UP_OldVersionSort, PRICE_UP);
			SortTypeOldVersionMapping.put(PRICE_DOWN_OldVersionSort, PRICE_DOWN);
			SortTypeOldVersionMapping.put(Distance_UP_OldVersionSort, Distance_UP);
			SortTypeOldVersionMapping.put(Distance_DOWN_OldVersionSort, CTRIP);
			SortTypeOldVersionMapping.put(DISCOUNT_UP_OldVersionSort, CTRIP);
			SortTypeOldVersionMapping.put(SCORE_DOWN_TEST_OldVersionSort, SCORE_DOWN_TEST);
		}
	};

	/**
	 * 携程推荐
	 */
	public final static int CTRIP = 1;
	public final static int SMART_C = 9;
	
	public final static int SCORE_DOWN = 2;
	public final static int PRICE_UP = 3;
	public final static int PRICE_DOWN = 4;
	public final static int Distance_UP = 5;
	
	public final static int SCORE_DOWN_TEST = 6;
	
	public final static int COMMENT_COUNT_DOWN_TEST = 7;

	public final static int SAME_KIND = 10;
	public final static int SMART_B = 11;
	public final static int NAVIGATION_INFO = 12;
}
