/*
 * Runs a callback either straight away or after a fresh location fix. It runs at once when
 * location is not needed or a cached coordinate exists. Otherwise locating starts inside the job
 * handed to PermissionHelper for the fine-location permission, and the callback runs when
 * CTLocationManager reports a coordinate. The token from startLocating is kept in locatingToken so
 * cancel can stop that request later.
 */
package ctrip.android.hotel.common;

import android.Manifest;
import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.PermissionHelper;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;

public class LocationHelper {

    /**
     * Token of the most recent locating request started here. It is null until the first one, and
     * cancel reads it.
     */
    private Object locatingToken;

    /**
     * callback may be null. The listener overrides only onCoordinateSuccess, so no other locating
     * outcome reaches callback.
     */
    public void doJobWithLocation(final Context context, final boolean needLocation, final Runnable callback){
        if (ASMUtils.getInterface("717917d97be6d45a8221950a9e6dc9cc",1)!=null){
            ASMUtils.getInterface("717917d97be6d45a8221950a9e6dc9cc",1).accessFunc(1,new Object[]{context,(byte) (needLocation ? 1 : 0),callback},this);
            return;
        }
        if (!needLocation){
            if (callback!=null){
                callback.run();
            }
            return;
        }
        // Any cached coordinate counts as enough, and no fresh fix is requested.
        if (CTLocationUtil.getCachedCoordinate()!=null){
            if (callback!=null){
                callback.run();
            }
            return;
        }
        PermissionHelper.startJobWithPermission(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("788da2527033a73195e0a9633ad89ccd",1)!=null){
                    ASMUtils.getInterface("788da2527033a73195e0a9633ad89ccd",1).accessFunc(1,new Object[]{},this);
                    return;
                }
                locatingToken = CTLocationManager.getInstance(context).startLocating(new CTLocationListener() {
                    @Override
                    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                        if (ASMUtils.getInterface("0643416a20a82d2aab7bb5a1b89e78d1", 1)!=null){
                            ASMUtils.getInterface("0643416a20a82d2aab7bb5a1b89e78d1", 1).accessFunc(1,new Object[]{coordinate},this);
                            return;
                        }
                        // The base listener's handling runs before the callback.
                        super.onCoordinateSuccess(coordinate);
                        if (callback!=null){
                            callback.run();
                        }
                    }
                });
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Does nothing until a locating request has started. The token is not cleared afterwards, so a
     * second call passes the same token again.
     */
    public void cancel(Context context) {
        if (ASMUtils.getInterface("717917d97be6d45a8221950a9e6dc9cc", 2)!=null){
            ASMUtils.getInterface("717917d97be6d45a8221950a9e6dc9cc", 2).accessFunc(2,new Object[]{context},this);
            return;
        }
        if (locatingToken == null){
            return;
        }
        CTLocationManager.getInstance(context).cancelLocating(locatingToken);
    }
}
