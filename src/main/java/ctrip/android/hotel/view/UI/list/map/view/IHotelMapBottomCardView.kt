/*
 * Callbacks for bottom card selection by index and pull-to-refresh.
 */
package ctrip.android.hotel.view.UI.list.map.view

interface IHotelMapBottomCardView {
    fun onBottomCardSelected(index: Int, isUserDragged: Boolean)
    fun onBottomCardPullToRefresh()
}
