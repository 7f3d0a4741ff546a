/*
 * Assigns a ShareRewardPresenter, marks the module visible, then passes that same presenter
 * through setPresenter, so visibility is already set when setPresenter runs.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.ShareRewardPresenter

class SubmitModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = ShareRewardPresenter(context, this)
        setVisible(true)
        setPresenter(presenter)
    }
}
