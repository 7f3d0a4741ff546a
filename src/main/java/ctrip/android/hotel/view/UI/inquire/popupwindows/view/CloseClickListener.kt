/*
 * Forwards every click on its view to the presenter's onRootClick, and does nothing when the
 * presenter is null.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

import android.view.View

import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.PopupPresenter

internal class CloseClickListener(private val presenter: PopupPresenter?) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter?.onRootClick()
    }
}
