/*
 * Adds operations to, or removes them from, the serial queue before they run.
 */
package ctrip.android.hotel.sender.database.dbserial;

public interface IHotelDBSerial<T extends IHotelDBOperation>{

    void enQueueOperation(IHotelDBOperation operation);
    boolean removeOperation(IHotelDBOperation operation);

}
