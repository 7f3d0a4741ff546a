/*
 * Receives each operation's result on the main thread, typed as Object.
 */
package ctrip.android.hotel.sender.database.dbserial;

public interface OperationListener {

    void OperationResult(Object result);
}
