/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package ctrip.android.hotel.view.UI.list.map.view

interface BottomCardMarker {

}
