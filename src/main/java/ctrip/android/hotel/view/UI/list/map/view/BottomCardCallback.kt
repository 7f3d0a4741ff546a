/*
 * Receives page selection and pull-refresh events from the map's bottom card pager.
 */
package ctrip.android.hotel.view.UI.list.map.view

interface BottomCardCallback {

    fun onBottomCardPageSelected(position: Int, userDragging: Boolean)
    fun onBottomCardRefresh()
}
