/*
 * Picks an encouragement text to show while hotel pages load, from the models cached by
 * HotelCacheableDB. getLoadingText filters the models by country, page and loading rules through
 * matchRule and by date through isWithinDateRange. It then splits them into city-specific and
 * catch-all lists and orders each by descending priority with HotelUserEncourageSorter. On page 2
 * it rotates through the merged list using the static index and lastCityId; other pages get a
 * random pick. modifyLoadingText writes the result into a TextView, and getABTestingResult wraps
 * the AB testing lookup.
 */
package ctrip.android.hotel.view.UI.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.HotelUserEncourageModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

/**
 * 用户激励动态化文案，工具类
 */

public class HotelUserEncourageUtil {
    /*
     * 主图地址
     */
    public static String ENCOURAGE_IMAGE_URL = "";

    /**
     * Position in the merged list for the next page 2 call. It advances after each such call and
     * returns to 0 when it runs past the list or the city changes.
     */
    public static int index;
    /**
     * City of the previous call. It starts at 0, so a first call for city 0 does not reset index.
     */
    public static int lastCityId;

    /**
     * 获取AB实验数据
     * 若未获得返回个空对象
     */
    public static CtripABTestingManager.CtripABTestResultModel getABTestingResult(String expCode) {
        if (ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 1) != null) {
            return (CtripABTestingManager.CtripABTestResultModel) ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 1)
                    .accessFunc(1, new Object[]{expCode}, null);
        }
        // An empty map is passed as the extra parameter to the AB testing lookup.
        CtripABTestingManager.CtripABTestResultModel result = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, new HashMap<>());
        if (result == null) {
            result = new CtripABTestingManager.CtripABTestResultModel();
        }
        return result;
    }

    /**
     * 判断是需匹配规则
     *
     * @param rule 规则
     * @param m    判别时参数
     */
    private static HotelUserEncourageComparable matchRule(String rule, int m) {
        if (ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 2) != null) {
            return (HotelUserEncourageComparable) ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 2)
                    .accessFunc(2, new Object[]{rule, new Integer(m)}, null);
        }
        // An empty rule matches any value.
        if (TextUtils.isEmpty(rule)) {
            return HotelUserEncourageComparable.All;
        }
        // A rule is a set of '|'-separated values compared as strings. For m 2, "1|2" gives
        // Single, "-1" gives All, and "1" gives None. An exact value wins when -1 is also present.
        String[] strings = rule.split("\\|");
        // 二分查找要求数组有序
        Arrays.sort(strings);
        if (Arrays.binarySearch(strings, String.valueOf(m)) >= 0) {
            return HotelUserEncourageComparable.Single;
        }
        if (Arrays.binarySearch(strings, "-1") >= 0) {
            return HotelUserEncourageComparable.All;
        }
        return HotelUserEncourageComparable.None;
    }

    /**
     * 判断是否在时间范围内
     */
    private static boolean isWithinDateRange(HotelUserEncourageModel model) {
        if (ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 3) != null) {
            return (boolean) ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 3)
                    .accessFunc(3, new Object[]{model}, null);
        }
        // A missing start or end date means the model has no date limit.
        if (TextUtils.isEmpty(model.startDate) || TextUtils.isEmpty(model.endDate)) {
            return true;
        }
        Calendar cal = Calendar.getInstance();
        try {
            int startTime = Integer.parseInt(model.startDate);
            int endTime = Integer.parseInt(model.endDate);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            // Today becomes a yyyyMMdd integer with zero-padded month and day; month 3 and day 5
            // give a value ending in 0305. It is compared inclusively with startDate and endDate,
            // which must use the same form.
            int sumTime = Integer.parseInt(new StringBuffer().append(year).append(month < 10 ? "0" : "").append(month).append(day < 10 ? "0" : "").append(day).toString());
            return startTime <= sumTime && endTime >= sumTime;
        } catch (Exception e) {

        }
        // Reached only when a date fails to parse, which excludes the model.
        return false;
    }

    /**
     * 获取Loading过程中文案
     */
    public static String getLoadingText(int country, int page, int isLoading, int cityId) {
        if (ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 4) != null) {
            return (String) ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 4)
                    .accessFunc(4, new Object[]{new Integer(country), new Integer(page), new Integer(isLoading), new Integer(cityId)}, null);
        }
        // The cached models are copied into a new list so the filtering works on a list of its
        // own.
        ArrayList<HotelUserEncourageModel> hotelUserEncourages = new ArrayList<HotelUserEncourageModel>(HotelCacheableDB.instance().getUserEncourages());
        ArrayList<HotelUserEncourageModel> cityModels = new ArrayList<HotelUserEncourageModel>();
        ArrayList<HotelUserEncourageModel> allModels = new ArrayList<HotelUserEncourageModel>();
        ArrayList<HotelUserEncourageModel> finalModels = new ArrayList<HotelUserEncourageModel>();
        // An empty string is what modifyLoadingText treats as leaving the view unchanged.
        if (hotelUserEncourages.isEmpty()) return "";
        // 规则校验
        for (HotelUserEncourageModel model : hotelUserEncourages) {
            // A model is dropped when any of its country, page or loading rules yields None, or
            // when today is outside its dates. Single and All both pass these checks.
            if (matchRule(model.countryRule, country) == HotelUserEncourageComparable.None
                    || matchRule(model.pageRule, page) == HotelUserEncourageComparable.None
                    || matchRule(model.loadingRule, isLoading) == HotelUserEncourageComparable.None
                    || !isWithinDateRange(model)) continue;
            // Only the city rule chooses the bucket. An exact city match goes to cityModels, and
            // an empty or -1 city rule goes to allModels.
            HotelUserEncourageComparable condition = matchRule(model.cityRule, cityId);
            if (condition == HotelUserEncourageComparable.None) continue;
            if (condition == HotelUserEncourageComparable.Single) {
                cityModels.add(model);
            } else {
                allModels.add(model);
            }
        }
        if (cityModels.isEmpty() && allModels.isEmpty()) return "";
        // 排序
        Collections.sort(cityModels, new HotelUserEncourageSorter());
        Collections.sort(allModels, new HotelUserEncourageSorter());
        // 轮询
        if (lastCityId != cityId) {
            lastCityId = cityId;
            index = 0;
        }
        // City-specific models come first. For example, cityModels [A, B] and allModels [C] rotate
        // A, B, C, A on page 2.
        finalModels.addAll(cityModels);
        finalModels.addAll(allModels);
        // The list may be shorter than on the last call, so an out-of-range index restarts at 0.
        if (index >= finalModels.size()) {
            index = 0;
        }
        if (page == 2) {
            // Reads the entry at index and then advances it, so successive page 2 calls rotate
            // through the list.
            return finalModels.get(index++).text;
        } else {
            // 其他页面每次重新随机
            return finalModels.get(new Random().nextInt(finalModels.size())).text;
        }
    }

    /**
     * 修改Loading过程中文案
     */
    public static void modifyLoadingText(View view, int country, int page, int isLoading, int cityId) {
        if (ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 5) != null) {
            ASMUtils.getInterface("7cc08925ca9eeeae688bdf62e6399a12", 5)
                    .accessFunc(5, new Object[]{view, new Integer(country), new Integer(page), new Integer(isLoading), new Integer(cityId)}, null);
            return;
        }
        // A null or non-TextView view, or an empty chosen text, leaves the view unchanged.
        if (view == null) return;
        if (!(view instanceof TextView)) return;
        String text = getLoadingText(country, page, isLoading, cityId);
        if (TextUtils.isEmpty(text)) return;
        ((TextView) view).setText(text);
    }

    /**
     * Raw Comparator that casts both arguments to HotelUserEncourageModel and orders them by
     * priority, highest first.
     */
    private static class HotelUserEncourageSorter implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByPriority((HotelUserEncourageModel) o1, (HotelUserEncourageModel) o2);
        }

        /**
         * 根据优先级排序
         *
         * @param first  第一个
         * @param second 第二个
         * @return 比较后的结果
         */
        public int compareByPriority(HotelUserEncourageModel first, HotelUserEncourageModel second) {
            if (ASMUtils.getInterface("a66b05930313e20e700eb0c08d42be30", 1) != null) {
                return (int) ASMUtils.getInterface("a66b05930313e20e700eb0c08d42be30", 1)
                        .accessFunc(1, new Object[]{first, second}, this);
            }
            // Returning -1 when the first model has the larger priority gives descending order.
            // Collections.sort is stable, so models with equal priority keep their cache order.
            if (first.priority > second.priority) {
                return -1;
            } else if (first.priority < second.priority) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 页面
     */
    public enum HotelUserEncouragePage {
        /**
         * Detail's value 2 equals the page number that getLoadingText rotates through instead of
         * picking at random.
         */
        List(1), Detail(2);
        private int value;

        HotelUserEncouragePage(int value) {
            this.value = value;
        }

        /**
         * Enum constants are single shared instances, so setValue changes the value for every user
         * of that constant.
         */
        public void setValue(int value) {
            if (ASMUtils.getInterface("1873a01bd83b118b932635cb7fbc0f49", 3) != null) {
                ASMUtils.getInterface("1873a01bd83b118b932635cb7fbc0f49", 3)
                        .accessFunc(3, new Object[]{new Integer(value)}, this);
                return;
            }
            this.value = value;
        }

        public int getValue() {
            if (ASMUtils.getInterface("1873a01bd83b118b932635cb7fbc0f49", 4) != null) {
                return (int) ASMUtils.getInterface("1873a01bd83b118b932635cb7fbc0f49", 4)
                        .accessFunc(4, new Object[0], this);
            }
            return value;
        }
    }

    /**
     * 国家
     */
    public enum HotelUserEncourageCountry {
        /**
         * Values are ints of the kind countryRule entries are matched against as strings.
         */
        Domestic(1), Oversea(2);
        private int value;

        HotelUserEncourageCountry(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            if (ASMUtils.getInterface("27696f6d776b9631152e82e7cfdebebc", 3) != null) {
                ASMUtils.getInterface("27696f6d776b9631152e82e7cfdebebc", 3)
                        .accessFunc(3, new Object[]{new Integer(value)}, this);
                return;
            }
            this.value = value;
        }

        public int getValue() {
            if (ASMUtils.getInterface("27696f6d776b9631152e82e7cfdebebc", 4) != null) {
                return (int) ASMUtils.getInterface("27696f6d776b9631152e82e7cfdebebc", 4)
                        .accessFunc(4, new Object[0], this);
            }
            return value;
        }
    }

    /**
     * Loading过程
     */
    public enum HotelUserEncourageLoad {
        /**
         * Values are ints of the kind loadingRule entries are matched against as strings.
         */
        Loading(1), Loaded(2);
        private int value;

        HotelUserEncourageLoad(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            if (ASMUtils.getInterface("5aa6190cbaf7fee2888b744bca87c3ef", 3) != null) {
                ASMUtils.getInterface("5aa6190cbaf7fee2888b744bca87c3ef", 3)
                        .accessFunc(3, new Object[]{new Integer(value)}, this);
                return;
            }
            this.value = value;
        }

        public int getValue() {
            if (ASMUtils.getInterface("5aa6190cbaf7fee2888b744bca87c3ef", 4) != null) {
                return (int) ASMUtils.getInterface("5aa6190cbaf7fee2888b744bca87c3ef", 4)
                        .accessFunc(4, new Object[0], this);
            }
            return value;
        }
    }

    /**
     * 比较方式
     */
    public enum HotelUserEncourageComparable {
        /**
         * These are the results of matchRule. None means no match, Single means an exact value
         * match, and All means an empty rule or a rule containing -1.
         */
        None(1), Single(2), All(3);
        private int value;

        HotelUserEncourageComparable(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            if (ASMUtils.getInterface("5b9561cc5c4b595419e7e275a0c8e25c", 3) != null) {
                ASMUtils.getInterface("5b9561cc5c4b595419e7e275a0c8e25c", 3)
                        .accessFunc(3, new Object[]{new Integer(value)}, this);
                return;
            }
            this.value = value;
        }

        public int getValue() {
            if (ASMUtils.getInterface("5b9561cc5c4b595419e7e275a0c8e25c", 4) != null) {
                return (int) ASMUtils.getInterface("5b9561cc5c4b595419e7e275a0c8e25c", 4)
                        .accessFunc(4, new Object[0], this);
            }
            return value;
        }
    }
}
