/*
 * Holds two nullable text fields that start empty instead of null.
 */
package ctrip.android.hotel.contract.flutter

class FavoriteHotelInfo {
    var favoriteTime: String? = ""
    var startPrice: String? = ""
}
