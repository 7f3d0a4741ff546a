/*
 * Contract shared by the incremental data providers: parseJson loads a JSON string and reports
 * success, and get looks up a value by key.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

public interface IHotelIncrementDataApi {

    boolean parseJson(String json);
    Object get(String key);


}
