/*
 * Provides one shared click listener that does nothing, letting a view stay clickable without
 * acting on taps.
 */
package ctrip.android.hotel.view.UI.list

import android.view.View

internal class NoOpClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }

    companion object {
        val instance = NoOpClickListener()
    }
}
