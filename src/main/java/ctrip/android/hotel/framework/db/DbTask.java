/*
 * Contract for a query whose result type picks which getter runs.
 */
package ctrip.android.hotel.framework.db;

import java.util.ArrayList;

public interface DbTask {
    String getString();

    <T> ArrayList<T> getList();

    boolean getBoolean();

    int getResultType();
}
