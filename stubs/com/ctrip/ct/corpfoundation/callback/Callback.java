// Stand-in for the corporate-travel foundation's Callback (not available here): hands back one
// result.
package com.ctrip.ct.corpfoundation.callback;

public interface Callback<T> {
    void onCallback(T result);
}
