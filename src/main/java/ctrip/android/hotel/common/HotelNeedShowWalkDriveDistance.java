/*
 * Holds process-wide settings for showing walk and drive distances: a show flag and a map of
 * HotelConfiguration entries keyed by configKey. The singleton, created on first use, seeds keys
 * 15 to 18 with configValue 1. updateHotelConfiguration caches server entries for those keys,
 * replacing a map entry only when the new value is positive, and remembers the most recently
 * cached entry. getABExperiment turns that last entry into an ABExperiment, and
 * getHotelConfigurations copies the map values into a new list.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotelNeedShowWalkDriveDistance {

    private boolean needShowWalkDriveDistance;

    private ABExperiment abExperiment;

    private HotelConfiguration hotelConfiguration;

    private Map<Integer, HotelConfiguration> configurationMap = new HashMap<Integer, HotelConfiguration>();

    /**
     * Seeds defaults so getHotelConfigurations returns entries for keys 15, 16, 17 and 18, each
     * with configValue 1, even before any update; later puts only use these keys, so the map keeps
     * exactly four entries.
     */
    private HotelNeedShowWalkDriveDistance(){
        for(int i=15;i<19;i++){
            HotelConfiguration config = new HotelConfiguration();
            config.configKey = i;
            config.configValue = 1;
            configurationMap.put(config.configKey,config);
        }
    }

    /**
     * Holder idiom: the JVM initializes SingletonHolder on the first getInstance call, so the
     * instance is created once and only when first needed.
     */
    private static class SingletonHolder {

        private static final HotelNeedShowWalkDriveDistance instance = new HotelNeedShowWalkDriveDistance();

    }

    public static HotelNeedShowWalkDriveDistance getInstance() {
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 1) != null) {
            return (HotelNeedShowWalkDriveDistance) ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 1).accessFunc(1, new Object[0], null);
        }

        return SingletonHolder.instance;
    }

    /**
     * isNeedShow is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public void setNeedShowWalkDriveDistance(Boolean isNeedShow) {
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 2) != null) {
             ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 2).accessFunc(2, new Object[]{isNeedShow}, this);
            return;
        }

        needShowWalkDriveDistance = isNeedShow;
    }

    public boolean getNeedShowWalkDriveDistance() {
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 3) != null) {
            return (Boolean) ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 3).accessFunc(3, new Object[0], this);
        }

        return needShowWalkDriveDistance;
    }

    public void updateHotelConfiguration(ArrayList<HotelConfiguration> configurationList){
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 4) != null) {
             ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 4).accessFunc(4, new Object[]{configurationList}, this);
            return;
        }

        // A null or empty list leaves all state unchanged; null elements and keys other than 15–18
        // are skipped.
        if(configurationList == null || configurationList.size() <= 0) return;
        for(HotelConfiguration configuration : configurationList){
            if(configuration == null) continue;
            switch (configuration.configKey){
                case 15:
                    cacheConfiguration(configuration);
                    break;
                case 16:
                    cacheConfiguration(configuration);
                    break;
                case 17:
                    cacheConfiguration(configuration);
                    break;
                case 18:
                    cacheConfiguration(configuration);
                    break;
                default:
                    break;
            }
        }
    }

    private void cacheConfiguration(HotelConfiguration configuration){
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 5) != null) {
             ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 5).accessFunc(5, new Object[]{configuration}, this);
            return;
        }

        // Records this entry as the latest whatever its value, so getHotelConfiguration and
        // getABExperiment follow it even when the map keeps an older entry.
        hotelConfiguration = new HotelConfiguration();
        hotelConfiguration = configuration;
        // A zero or negative value is not stored, so the map keeps the previous or default entry
        // for that key; e.g. key 16 with value 0 leaves the default 16→1 in place.
        if(configuration.configValue>0){
            configurationMap.put(configuration.configKey,configuration);
        }
    }

    public HotelConfiguration getHotelConfiguration(){
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 6) != null) {
            return (HotelConfiguration) ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 6).accessFunc(6, new Object[0], this);
        }

        return hotelConfiguration == null ? null : hotelConfiguration;
    }

    public ABExperiment getABExperiment(){
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 7) != null) {
            return (ABExperiment) ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 7).accessFunc(7, new Object[0], this);
        }

        // Null until an update has cached an entry for keys 15–18; the seeded defaults do not
        // count. A new ABExperiment is built on each call; e.g. key 17 with value 2 gives abNO
        // "17" and abResult "2".
        if(hotelConfiguration == null) return null;
        abExperiment = new ABExperiment();
        abExperiment.abNO = String.valueOf(hotelConfiguration.configKey);
        abExperiment.abResult = String.valueOf(hotelConfiguration.configValue);
        return abExperiment;
    }

    public ArrayList<HotelConfiguration> getHotelConfigurations(){
        if (ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 8) != null) {
            return (ArrayList<HotelConfiguration>) ASMUtils.getInterface("52a752e83a3b141fb4f1ff76432a57dd", 8).accessFunc(8, new Object[0], this);
        }

        // A new list on each call, so callers may change it without touching the map, though it
        // holds the same entry objects; HashMap gives no order for the values.
        ArrayList<HotelConfiguration> list = new ArrayList<HotelConfiguration>();
        if(!configurationMap.isEmpty()){
            for(HotelConfiguration config : configurationMap.values()){
                list.add(config);
            }
        }
        return list;
    }
}
