// Stand-in for Flutter's FlutterEngine (not available here): the engine a Flutter page runs in. No
// Dart code runs in this build; the engine only names the page's context to the native plugins.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    private final Context context;

    public FlutterEngine(Context context) {
        this.context = context;
    }
}
