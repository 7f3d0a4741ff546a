package ctrip.android.hotel.sender.service;

/**
 * Contract for caching int values by string key, with per-key and whole-cache clearing.
 */
public interface ITrace {
    int get(String str);

    void cache(String str, int i);

    void clear(String str);

    void clearAll();

    void traceAll();
}
