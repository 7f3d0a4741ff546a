package ctrip.android.hotel.view.UI.inquire.memberright

/**
 * Told by HotelInquireMemberRightsAnimatorHandler when the member-rights header has finished
 * collapsing.
 */
interface HotelInquireMemberRightsListener {
    fun onCollapsed()
}
