/*
 * Supplies a FragmentStatePagerAdapter with one FilterViewpagerFragment per node in the given
 * list, titled by each node's displayName. Only FilterGroup nodes get data through setmData, and
 * the page index passed to it is offset by two.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ctrip.android.hotel.framework.filter.FilterGroup
import ctrip.android.hotel.framework.filter.FilterNode

class HotelKeyWordPagerAdapter(fm: FragmentManager, mFilterNode: List<FilterNode>) : FragmentStatePagerAdapter(fm) {
    private val filterNodes = mFilterNode
    /**
     * This holds only the fragment most recently built by getItem, which may be a neighbouring
     * page rather than the visible one.
     */
    private var currentFragment: FilterViewpagerFragment? = null

    override fun getItem(position: Int): Fragment {

        currentFragment = FilterViewpagerFragment()
        // A node that is not a FilterGroup yields a fragment with no data set.
        if (filterNodes[position] is FilterGroup) {
            val filterGroup = filterNodes[position] as FilterGroup
            currentFragment?.setmData(filterGroup,
                    position + 2)
        }
        return currentFragment ?: FilterViewpagerFragment()
    }

    override fun getCount(): Int {
        return filterNodes.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return filterNodes[position].displayName
    }

}
