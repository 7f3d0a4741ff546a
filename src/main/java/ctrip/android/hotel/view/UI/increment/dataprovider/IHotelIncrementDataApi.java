/*
 * Contract for providers that parse a JSON payload and look values up by key.
 */
package ctrip.android.hotel.view.UI.increment.dataprovider;

public interface IHotelIncrementDataApi {

    boolean parseJson(String json);

    Object get(String key);

}
