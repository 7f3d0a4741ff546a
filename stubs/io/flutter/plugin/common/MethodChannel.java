// Stand-in for Flutter's MethodChannel (not available here): only its Result, the answer a native
// plugin method sends back to the Flutter caller.
package io.flutter.plugin.common;

public class MethodChannel {
    private MethodChannel() {
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
