// Stand-in for the app's CtripPassengerModel (not available here): a traveller the user keeps in
// the account (inforID above 0) or enters for one booking. The module imports it under
// ctrip.android.personinfo.passenger.model and ctrip.base.logical.component.manager.passenger; this
// is the one copy.
package ctrip.android.personinfo.passenger.model;

import java.io.Serializable;

public class CtripPassengerModel implements Serializable {

    /** details kept beside a traveller */
    public static class PassengerExtendModel implements Serializable {
        /** the name as it goes on the booking */
        public String nameFinal = "";
    }

    /** the traveller's id in the account; 0 or below for one not saved */
    public int inforID;
    public String nameCN = "";
    /** the English name, surname/given names */
    public String nameEN = "";
    public String lastName = "";
    public String firstName = "";
    public PassengerExtendModel passengerExtendModel = new PassengerExtendModel();
}
