// Stand-in for the app's ctrip.business.map.MapModel (not available here): a map app on the device
// that can navigate: its shown name, its tag and its package.
package ctrip.business.map;

public class MapModel {
    private final String name;
    private final String tag;
    final String packageName;

    public MapModel(String name, String tag, String packageName) {
        this.name = name;
        this.tag = tag;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
