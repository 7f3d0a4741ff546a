/*
 * Runs the A/B test handlers for a named experiment. HotelABTManager supplies the operation
 * registered under the name, that operation reports which versions apply, and each reported letter
 * from A to F triggers the matching doAbTest method with the caller's context, view and extra
 * arguments.
 */
package ctrip.android.hotel.view.UI.abt;

import android.content.Context;
import android.view.View;

public class HotelABTBusiness {

    private static HotelABTBusiness	instance;

    private HotelABTBusiness() {}

    public static HotelABTBusiness getInstance() {
        // The single instance is created on the first call and reused by every later call.
        if (instance == null) {
            instance = new HotelABTBusiness();
        }
        return instance;
    }

    /**
     * Returns true once the operation reports at least one version, even if no letter matched; an
     * unknown name or a null or empty version array gives false.
     */
    public boolean doABTBusiness(Context context, String abtName, View	view, Object... objects) {
        boolean success = false;
        IHotelABTOperation abtOperation = HotelABTManager.getInstance().getABTOperation(abtName);
        if (abtOperation != null) {
            String[] versions = abtOperation.getABVerstion(abtName);
            if (versions != null && versions.length != 0) {
                for (String version : versions) {
                    // Letters are compared ignoring case, so "b" runs doAbTestB; a list such as
                    // {"A", "C"} runs both handlers in that order, and any other letter is
                    // skipped.
                    if (version.toUpperCase().equals("A")) {
                        abtOperation.doAbTestA(context, view, objects);
                    }
                    if (version.toUpperCase().equals("B")) {
                        abtOperation.doAbTestB(context, view, objects);
                    }
                    if (version.toUpperCase().equals("C")) {
                        abtOperation.doAbTestC(context, view, objects);
                    }
                    if (version.toUpperCase().equals("D")) {
                        abtOperation.doAbTestD(context, view, objects);
                    }
                    if (version.toUpperCase().equals("E")) {
                        abtOperation.doAbTestE(context, view, objects);
                    }
                    if (version.toUpperCase().equals("F")) {
                        abtOperation.doAbTestF(context, view, objects);
                    }
                }
                success = true;
            }
        }
        return success;
    }
}
