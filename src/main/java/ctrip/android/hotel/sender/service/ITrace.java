/*
 * Declares an int cache keyed by string, with clearing and a trace-all call.
 */
package ctrip.android.hotel.sender.service;

public interface ITrace {
    int get(String key);

    void cache(String key, int value);

    void clear(String key);

    void clearAll();

    void traceAll();
}
