/*
 * Click handler that passes its portal info to the entrance adapter's handleEntryAction on every
 * click, whichever view was clicked.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.view.View
import android.widget.LinearLayout
import ctrip.android.hotel.contract.model.HotelPortalInfo

internal class PortalItemClickListener(
    private val info: HotelPortalInfo,
    private val entranceAdapter: HummingbirdPresenter.EntranceAdapter,
    private val layout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        entranceAdapter.handleEntryAction(info)
    }
}
