/*
 * Gives every IHotelABTOperation method an empty default, so a subclass overrides only the
 * versions it handles.
 */
package ctrip.android.hotel.view.UI.abt;

import android.content.Context;
import android.view.View;

public class HotelBaseABTOperation implements IHotelABTOperation {
    @Override
    public void doAbTestA(Context context, View v, Object... objects) {

    }

    @Override
    public void doAbTestB(Context context, View v, Object... objects) {

    }

    @Override
    public void doAbTestC(Context context, View v, Object... objects) {

    }

    @Override
    public void doAbTestD(Context context, View v, Object... objects) {

    }

    @Override
    public void doAbTestE(Context context, View v, Object... objects) {

    }

    @Override
    public void doAbTestF(Context context, View v, Object... objects) {

    }

    @Override
    public String[] getABVerstion(String abtName) {
        // Without an override, HotelABTBusiness sees no versions for the operation, runs no
        // handler and reports false.
        return null;
    }
}
