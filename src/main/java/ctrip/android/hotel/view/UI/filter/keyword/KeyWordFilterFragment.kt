/*
 * A Fragment that only stores the FilterGroup passed to setValue in a nullable field, which stays
 * null until that call.
 */
package ctrip.android.hotel.view.UI.filter.keyword

import androidx.fragment.app.Fragment
import ctrip.android.hotel.framework.filter.FilterGroup

class KeyWordFilterFragment : Fragment() {
    private var filterGroup: FilterGroup? = null


    companion object

    fun setValue(filterGroup: FilterGroup) {
        this.filterGroup = filterGroup
    }
}
