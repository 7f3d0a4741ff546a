/*
 * Serializable holder for one review word: icon, name and an integer value.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel

import java.io.Serializable

data class ReviewWordBean (
        var icon: String?,
        var name: String?,
        var value: Int = 0
) : Serializable
