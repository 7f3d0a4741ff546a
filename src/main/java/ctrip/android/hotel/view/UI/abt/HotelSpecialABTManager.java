/*
 * Holds one upper-cased string under the key "oneKey" in a map owned by a lazily created
 * singleton. put stores that string, getOneKey reads it, clear empties the map, and
 * getOneKeyABTestCache exposes the map itself. Each method first hands the call to a handler from
 * ASMUtils under its own index, 1 to 5, when one is returned.
 */
package ctrip.android.hotel.view.UI.abt;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * oneKey ABT值的内存缓存
 * 此类是单实例
 */
public class HotelSpecialABTManager {

    private static HotelSpecialABTManager instance;

    private Map<String, String> valueMap = new HashMap<String, String>();

    public static HotelSpecialABTManager getsInstance() {
        if(ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",1)!=null)
            return (HotelSpecialABTManager) ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",1).accessFunc(1,new Object[0],null);
        if (instance == null) {
            instance = new HotelSpecialABTManager();
        }

        return instance;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds or removes are what getOneKey and
     * clear see afterwards.
     */
    public Map<String, String> getOneKeyABTestCache() {
        if(ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",2)!=null)
            return (Map<String, String>) ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",2).accessFunc(2,new Object[0],this);
        return valueMap;
    }

    public String getOneKey() {
        if(ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",3)!=null)
            return (String) ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",3).accessFunc(3,new Object[0],this);
        // Returns null until put has stored a value, and again after clear. For example, after
        // put("b") this returns "B".
        return null != valueMap ? valueMap.get(Keys.ONE_KEY_ABT) : "";
    }

    public void put(String value) {
        if(ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",4)!=null)
        {
            ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",4).accessFunc(4,new Object[]{value},this);
            return;
        }
        // A null or empty value is ignored, so the previous value stays. toUpperCase() with no
        // argument follows the default locale.
        if (!TextUtils.isEmpty(value)) {
            valueMap.put(Keys.ONE_KEY_ABT, value.toUpperCase());
        }
    }

    public void clear() {
        if(ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",5)!=null)
        {
            ASMUtils.getInterface("571a8b41e09bf55813f876183d846f68",5).accessFunc(5,new Object[0],this);
            return;
        }
        if (null != valueMap) { valueMap.clear(); }
    }

    private HotelSpecialABTManager() {
    }

    public interface Keys {
        String ONE_KEY_ABT = "oneKey";
    }

}
