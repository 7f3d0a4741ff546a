// Stand-in for React Native's Callback (not available here): the answer a native method sends back
// to the JavaScript caller.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
