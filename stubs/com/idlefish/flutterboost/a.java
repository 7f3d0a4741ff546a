// Stand-in for the Flutter host library FlutterBoost (not available here), under the short name the
// code calls it by: b() is the one instance, a() its platform settings.
package com.idlefish.flutterboost;

public class a {
    private static final a INSTANCE = new a();
    private final Platform platform = new Platform();

    public static a b() {
        return INSTANCE;
    }

    public Platform a() {
        return platform;
    }

    public static class Platform {
        /** no Flutter page runs here, so a restored page keeps its activity */
        public boolean finishFlutterActivityWhenRestore() {
            return false;
        }
    }
}
