/*
 * Keeps values in a hash map keyed by K, each stamped with the time it was stored, and treats an
 * entry as absent once more than expireMillis have passed since then. put, remove and clear take
 * the write lock, and get and containsKey take the read lock of one shared read-write lock, so
 * reads may overlap while writes run alone. Every method first asks ASMUtils for a handler at its
 * own index; if one is returned, the arguments and this are passed to it and the method's own body
 * is skipped.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.cache;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 默认的数据缓存，有效期默认1小时
 */
public class DefaultFilterDataCache<K, V> implements IFilterDataCache<K, V> {

    private HashMap<K, CacheEntry<V>> entries = new HashMap<>(64);
    /**
     * Age limit in milliseconds. An older entry is reported as missing but stays in the map until
     * it is overwritten, removed or cleared.
     */
    private long expireMillis;
    private ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private Lock readLock = rwLock.readLock();
    private Lock writeLock = rwLock.writeLock();

    public DefaultFilterDataCache(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    public DefaultFilterDataCache() {
        // Default lifetime is 1000 * 60 * 60 = 3,600,000 ms, one hour.
        this(1000 * 60 * 60);
    }

    @Override
    public void put(K key, V v) {
        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 1) != null) {
            ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 1).accessFunc(1, new Object[]{key, v}, this);
            return;
        }
        // A null key throws IllegalArgumentException before any lock is taken.
        checkKey(key);
        this.writeLock.lock();
        try {
            // Storing null deletes the key instead, so the map never holds a null value.
            if(v != null){
                CacheEntry<V> entry = new CacheEntry<V>();
                entry.value = v;
                // The timestamp is reset on each put, so putting a key again restarts its
                // lifetime.
                entry.timeMillis = System.currentTimeMillis();
                entries.put(key, entry);
            }else{
                entries.remove(key);
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    @Override
    public V get(K key) {

        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 2) != null) {
            return (V) ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 2).accessFunc(2, new Object[]{key}, this);
        }
        checkKey(key);
        this.readLock.lock();
        try {
            CacheEntry<V> entry = entries.get(key);
            if (entry != null) {
                final long now = System.currentTimeMillis();
                // The test is strictly greater than. With the default, an entry stored at t is
                // returned at t+3,600,000 and null from t+3,600,001. Expired entries are left in
                // the map, and only the read lock is held here.
                if(now - entry.timeMillis > expireMillis){
                    return null;
                }
                return entry.value;
            }
            return null;
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public boolean containsKey(K key) {
        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 3) != null) {
            return (boolean) ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 3).accessFunc(3, new Object[]{key}, this);
        }
        checkKey(key);
        this.readLock.lock();
        try {
            CacheEntry<V> entry = entries.get(key);
            if (entry != null) {
                final long now = System.currentTimeMillis();
                // Uses the same age test as get, so this is true exactly when get would return a
                // non-null value.
                if(now - entry.timeMillis > expireMillis){
                    return false;
                }
                return true;
            }
            return false;
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void clear() {
        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 4) != null) {
            ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 4).accessFunc(4, new Object[0], this);
            return;
        }
        this.writeLock.lock();
        try {
            entries.clear();
        } finally {
            this.writeLock.unlock();
        }
    }

    private void checkKey(K key) {
        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 5) != null) {
            ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 5).accessFunc(5, new Object[]{key}, this);
            return;
        }
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
    }

    @Override
    public void remove(K key) {
        if (ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 6) != null) {
            ASMUtils.getInterface("09e70f98497cf030ceb5458f7b64e8c4", 6).accessFunc(6, new Object[]{key}, this);
            return;
        }
        // No checkKey here, so a null key is passed straight to HashMap.remove; since put never
        // stores a null key, that removes nothing.
        this.writeLock.lock();
        try {
            entries.remove(key);
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Holds a value together with the System.currentTimeMillis() time of the put that created it.
     */
    private static class CacheEntry<V> {
        V value;
        long timeMillis;
    }
}
