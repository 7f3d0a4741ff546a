/*
 * Contract for one queued database operation, where getActionType picks which of the three methods
 * the serial manager calls.
 */
package ctrip.android.hotel.sender.database.dbserial;

import java.util.ArrayList;

public interface IHotelDBOperation{

    int HOTEL_DB_DOINONETX_ACTION = 0;
    int HOTEL_DB_QUERY_ACTION = 1;
    int HOTEL_DB_EXCUTE_ACTION = 2;

    String doOperation();
    <T> ArrayList<T> doQuery();
    boolean doExcuteTx();
    int getActionType();

}
