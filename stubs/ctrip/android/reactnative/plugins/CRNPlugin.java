// Stand-in for the app's React Native plugin interface (not available here): a plugin names itself,
// and React Native pages call its @CRNPluginMethod methods under that name.
package ctrip.android.reactnative.plugins;

public interface CRNPlugin {
    String getPluginName();
}
