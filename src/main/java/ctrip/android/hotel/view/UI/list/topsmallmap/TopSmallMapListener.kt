/*
 * Callbacks a host implements to react to the top small map's two buttons.
 */
package ctrip.android.hotel.view.UI.list.topsmallmap

interface TopSmallMapListener {
  fun onJumpToListMap()

  fun onCloseMap()
}
