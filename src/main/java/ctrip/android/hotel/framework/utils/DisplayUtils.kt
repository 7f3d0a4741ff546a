/*
 * Resets a context's resources to the default display's initial density when the live density is
 * higher. setDefaultDisplay gets the initial value from getInitialDisplayDensity, reads the live
 * metrics from the window manager, compares the two and updates the resources' configuration in
 * place. Any exception on the way is caught and leaves the resources as they were.
 */
package ctrip.android.hotel.framework.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

object DisplayUtils {
    /**
     * Reads the default display's initial density by reflection on the hidden window manager
     * classes; any failure, including a null service hitting the non-null assertion, yields -1.
     */
    private fun getInitialDisplayDensity(): Int {
        var result = -1
        try {
            val cls = Class.forName("android.view.WindowManagerGlobal")
            val getInstanceMethod = cls.getMethod("getWindowManagerService")
            getInstanceMethod.setAccessible(true)
            val mWindowManagerService = getInstanceMethod.invoke(cls)
            val getInitialDisplayDensityMethod = mWindowManagerService!!.javaClass
                .getMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
            getInitialDisplayDensityMethod.setAccessible(true)
            result = getInitialDisplayDensityMethod.invoke(mWindowManagerService, Display.DEFAULT_DISPLAY) as Int
        } catch (e: Exception) {
        }
        return result
    }

    fun setDefaultDisplay(context: Context?) {
        if ((context == null) || (context.getResources() == null)) {
            return
        }

        try {
            // Only API levels above 23 are handled; on older versions the method returns without
            // change.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val configurationCopy = context.getResources().getConfiguration()?.let { Configuration(it) }
                if (configurationCopy != null) {
                    val initialDisplayDensity = getInitialDisplayDensity()
                    configurationCopy.densityDpi = initialDisplayDensity
                    val displayMetrics = DisplayMetrics()
                    (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.getDefaultDisplay()
                        ?.getMetrics(displayMetrics)
                    // A failed lookup gives -1 and fails the first test; otherwise the update
                    // happens only when the live density is larger, so initial 420 with live 480
                    // applies 420, while 480 against 480 changes nothing.
                    if ((1 <= configurationCopy.densityDpi) && (displayMetrics.densityDpi > configurationCopy.densityDpi)) {
                        context.getResources()
                            .updateConfiguration(configurationCopy, context.getResources().getDisplayMetrics())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
