/*
 * Keeps a static table from experiment names to operations, filled once when the class loads, and
 * looks operations up by name for HotelABTBusiness. Both registered names map to separate
 * instances of the same travel survey operation.
 */
package ctrip.android.hotel.view.UI.abt;

import ctrip.android.hotel.view.UI.abt.businessabt.HotelTravelSurveyABTOperation;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelABTManager {

    /**
     * 存放 map 形式的集合
     */
    private static Map<String, IHotelABTOperation> abtOperations = new HashMap<String, IHotelABTOperation>(200);

    /**
     * 实例对象
     */
    private static HotelABTManager instance;

    /**
     * 初始化
     */
    private HotelABTManager() {}

    /**
     * 存放在 map 集合里面
     */
    static {
        abtOperations.put("170303_hod_zjxx", new HotelTravelSurveyABTOperation());
        abtOperations.put("170731_hoi_zjxx", new HotelTravelSurveyABTOperation());
    }

    /**
     * 获取单例
     */
    public static HotelABTManager getInstance() {
        if (instance == null) {
            instance = new HotelABTManager();
        }
        return instance;
    }

    /**
     * 根据 ABT 名称获取对应的操作，名称为空时返回 null
     */
    public IHotelABTOperation getABTOperation(String abtVersion) {
        // A null or empty name returns null without touching the map; an unregistered name also
        // yields null.
        return (StringUtil.emptyOrNull(abtVersion)) ? null : abtOperations.get(abtVersion);
    }
}
