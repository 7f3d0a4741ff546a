// Stand-in for the app's ctrip.business.map.MapNavigationUtil (not available here): navigation to a
// place in a map app of the device. The dialog lists the map apps installed (the four it knows);
// choosing one opens it with the destination, or a message says none is installed.
package ctrip.business.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ctrip.foundation.util.StringUtil;

public class MapNavigationUtil {
    /** the navigation type of a place abroad: the destination's "_google" coordinates are used */
    public static final int OverseaNav = 1;

    private static final String[][] MAP_APPS = {
            {"百度地图", "baidu", "com.baidu.BaiduMap"},
            {"高德地图", "gaode", "com.autonavi.minimap"},
            {"谷歌地图", "google", "com.google.android.apps.maps"},
            {"腾讯地图", "tencent", "com.tencent.map"},
    };

    private final Activity activity;

    private MapNavigationUtil(Activity activity) {
        this.activity = activity;
    }

    public static MapNavigationUtil getInstance(Activity activity) {
        return new MapNavigationUtil(activity);
    }

    /** the map apps installed on the device */
    public List<MapModel> getSupportedMap() {
        List<MapModel> maps = new ArrayList<>();
        PackageManager manager = activity.getPackageManager();
        for (String[] app : MAP_APPS) {
            try {
                manager.getPackageInfo(app[2], 0);
                maps.add(new MapModel(app[0], app[1], app[2]));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return maps;
    }

    /**
     * Navigation from a place (longitude and latitude as text) to the destination whose coordinates
     * the bundle holds under "mGeoLatStr" and "mGeoLongStr" ("_google" for the pair used abroad).
     */
    public void popMapNavigationDialog(String fromLongitude, String fromLatitude, String fromName, Bundle destination, String toName) {
        popMapNavigationDialog(fromLongitude, fromLatitude, fromName, destination, toName, 0);
    }

    public void popMapNavigationDialog(String fromLongitude, String fromLatitude, String fromName, Bundle destination,
                                       String toName, int navigationType) {
        String suffix = navigationType == OverseaNav ? "_google" : "";
        String latitude = destination == null ? "" : destination.getString("mGeoLatStr" + suffix, destination.getString("mGeoLatStr", ""));
        String longitude = destination == null ? "" : destination.getString("mGeoLongStr" + suffix, destination.getString("mGeoLongStr", ""));
        showDialog(StringUtil.toDouble(latitude), StringUtil.toDouble(longitude), toName);
    }

    /** navigation along the route of the model; listener is not used */
    public void popMapNavigationDialogV2(MapNavigationModel model, Object listener) {
        if (model != null) {
            showDialog(model.toLatitude, model.toLongitude, model.toWhere);
        }
    }

    private void showDialog(final double latitude, final double longitude, final String name) {
        final List<MapModel> maps = getSupportedMap();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (maps.isEmpty()) {
            builder.setMessage("未安装地图应用").setPositiveButton("知道了", null);
        } else {
            String[] names = new String[maps.size()];
            for (int i = 0; i < maps.size(); i++) {
                names[i] = maps.get(i).getName();
            }
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                            + (StringUtil.emptyOrNull(name) ? "" : "(" + Uri.encode(name) + ")"));
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(maps.get(which).packageName));
                }
            });
        }
        builder.show();
    }
}
