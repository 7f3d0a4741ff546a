/*
 * A fragment that shows a fixed competition-coupon switch layout and adds no behavior of its own.
 */
package ctrip.android.hotel.view.UI.inquire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ctrip.android.hotel.contract.R

class HotelSwitchCompetitionCouponFragmentKt : HotelInquireBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent, so the root's XML layout parameters are
        // dropped.
        return LayoutInflater.from(activity as Context?).inflate(R.layout.dialog_layout_rn_html_switch_competitionn_coupon, null)
    }
}
