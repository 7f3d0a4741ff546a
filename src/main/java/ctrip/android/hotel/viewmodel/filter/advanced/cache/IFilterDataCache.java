package ctrip.android.hotel.viewmodel.filter.advanced.cache;

/**
 * Cache whose entries can lapse. Absent and lapsed keys look the same to callers. KEY_HOUR_ROOM is
 * a shared key.
 */
public interface IFilterDataCache<K, V> {
    String KEY_HOUR_ROOM = "hour_room";

    /**
     * 缓存数据
     *
     * @param k k
     * @param v v
     */
    void put(K k, V v);

    /**
     * 获取缓存
     *
     * @param k key
     * @return 缓存的值, 不存在或者无效则返回null
     */
    V get(K k);

    /**
     * 是否存在该key的数据，且有效范围内
     *
     * @param k key
     * @return 存在且有效则返回true
     */
    boolean containsKey(K k);

    /**
     * 清空所有数据
     */
    void clear();

    /**
     * 移除缓存
     *
     * @param k key
     */
    void remove(K k);
}
