/*
 * Callback contract that receives a selected item's view and its position.
 */
package ctrip.android.hotel.view.UI.list;

import android.view.View;

public interface ItemSelectionListener {

    void onItemSelected(View v, int position);
}
