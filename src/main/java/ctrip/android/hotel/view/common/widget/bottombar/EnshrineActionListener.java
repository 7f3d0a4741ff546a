/*
 * Callback for success or failure, each with an enshirned flag, plus status-change notices.
 */
package ctrip.android.hotel.view.common.widget.bottombar;

public interface EnshrineActionListener {

    void onSuccess(boolean enshirned);

    void onFail(boolean enshirned);

    void onStatusChange();
}
