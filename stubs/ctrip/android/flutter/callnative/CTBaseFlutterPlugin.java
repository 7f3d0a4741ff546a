// Stand-in for the app's Flutter bridge base plugin (not available here): a plugin names itself,
// and Flutter pages call its @CTFlutterPluginMethod methods under that name.
package ctrip.android.flutter.callnative;

public abstract class CTBaseFlutterPlugin {
    public abstract String getPluginName();
}
