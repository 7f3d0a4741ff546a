// Stand-in for the Bugly crash-report SDK (not available here): nothing is sent anywhere; it keeps
// whether reporting was switched off.
package com.tencent.bugly.crashreport;

public class CrashReport {
    private static volatile boolean closed;

    private CrashReport() {
    }

    public static void closeCrashReport() {
        closed = true;
    }
}
