/*
 * Detects whether code runs under JUnit by scanning the calling thread's stack for a frame
 * containing junit.runners.
 */
package ctrip.android.hotel.framework.utils

object JunitUtils {
        private var cachedRunningTest: Boolean? = null
    //判断Junit
    fun isRunningTest(): Boolean? {
        // Only the first call scans, on whichever thread makes it; later calls return the cached
        // answer, which is never null.
        if (cachedRunningTest == null) {
            for (e in Thread.currentThread().stackTrace) {
                if (e.toString().lastIndexOf("junit.runners") > -1) {
                    cachedRunningTest = true
                    return cachedRunningTest
                }
            }
            cachedRunningTest = false
        }
        return cachedRunningTest
    }

}
