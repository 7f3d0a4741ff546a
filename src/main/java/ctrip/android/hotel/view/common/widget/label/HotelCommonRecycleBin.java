package ctrip.android.hotel.view.common.widget.label;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps recycled objects by their class so that a later getScrapObject of the same class can
 * reuse one instead of creating a new one.
 */
public class HotelCommonRecycleBin {

    private final Map<Class<?>, List<Object>> scrapObjects = new HashMap<>();

    /**
     * Stores the object for reuse under its own class. Null is ignored.
     */
    public void recycle(Object object) {
        if (object == null) {
            return;
        }
        List<Object> scraps = scrapObjects.get(object.getClass());
        if (scraps == null) {
            scraps = new ArrayList<>();
            scrapObjects.put(object.getClass(), scraps);
        }
        scraps.add(object);
    }

    /**
     * Takes out one stored object of exactly this class, or returns null when none is stored.
     */
    public <T> T getScrapObject(Class<T> cls) {
        List<Object> scraps = scrapObjects.get(cls);
        if (scraps == null || scraps.isEmpty()) {
            return null;
        }
        return cls.cast(scraps.remove(scraps.size() - 1));
    }

    /**
     * Drops every stored object.
     */
    public void clearCahce() {
        scrapObjects.clear();
    }
}
