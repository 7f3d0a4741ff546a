// Stand-in for the app's React Native plugin registry (not available here): keeps the registered
// plugins by name and runs the plugin method that a page calls as "Plugin.function".
package ctrip.android.reactnative.manager;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class CRNPluginManager {
    private static final CRNPluginManager INSTANCE = new CRNPluginManager();

    private final Map<String, CRNPlugin> plugins = new HashMap<String, CRNPlugin>();

    public static CRNPluginManager get() {
        return INSTANCE;
    }

    /** a plugin registered again under the same name replaces the earlier one */
    public synchronized void registFunctions(List<CRNPlugin> pluginList) {
        if (pluginList == null) {
            return;
        }
        for (CRNPlugin plugin : pluginList) {
            if (plugin != null) {
                plugins.put(plugin.getPluginName(), plugin);
            }
        }
    }

    /**
     * What a page's call of pluginName.functionName does: runs the plugin's method for that function
     * on the calling thread. False when no registered plugin has it.
     */
    public boolean callFunction(Activity activity, String pluginName, String functionName,
                                ReadableMap params, Callback callback) {
        CRNPlugin plugin;
        synchronized (this) {
            plugin = plugins.get(pluginName);
        }
        if (plugin == null || functionName == null) {
            return false;
        }
        // a method named for the function itself comes before one that lists it among functions,
        // and a method named "*" takes the functions that no other method has
        Method method = null;
        Method anyOther = null;
        for (Method candidate : plugin.getClass().getMethods()) {
            CRNPluginMethod annotation = candidate.getAnnotation(CRNPluginMethod.class);
            if (annotation == null) {
                continue;
            }
            if (functionName.equals(annotation.value())) {
                method = candidate;
                break;
            }
            if (method == null && Arrays.asList(annotation.functions()).contains(functionName)) {
                method = candidate;
            }
            if ("*".equals(annotation.value())) {
                anyOther = candidate;
            }
        }
        if (method == null) {
            method = anyOther;
        }
        if (method == null) {
            return false;
        }
        try {
            method.invoke(plugin, activity, functionName, params, callback);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
        return true;
    }
}
