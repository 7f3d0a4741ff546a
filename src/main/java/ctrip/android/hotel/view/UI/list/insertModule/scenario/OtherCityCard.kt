/*
 * Shows a list insert card that offers to switch the search to another city and, when tapped,
 * rebuilds the search state for that city. isAvailable and bindData both read the scenario model's
 * recommend list, and only its first entry is displayed. A tap passes that entry to
 * applyCityRecommend. That method updates the shared cacheBean, sets the city's time zone gap,
 * builds a FilterViewModelData for the city and an optional keyword, and hands it to the list
 * fragment of a HotelListActivity. An exposure trace is logged on each bind, and a click trace on
 * each applied tap.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.OtherCityRecommend
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.foundation.util.DateUtil

import java.util.ArrayList

class OtherCityCard : InsertViewHolder() {
  override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
    // The card is available only when the recommend list exists and has at least one entry; a null
    // model or scenario model counts as empty.
    val cityRecommendList: ArrayList<OtherCityRecommend>? = if (model?.scenarioModel != null) model?.scenarioModel?.recommend else null
    return !CollectionUtils.isListEmpty(cityRecommendList)
  }

  override fun createViewHolder(): InsertItemHolder? {
    var holder: InsertItemHolder? = null
    layoutInflater?.let { inflater ->
      activity?.takeIf { !it.isFinishing }?.apply {
        val itemView = inflater.inflate(R.layout.hotel_list_other_city_recommend_layout, null, false)
        holder = OtherCityViewHolder()
        (holder as OtherCityViewHolder).bindViews(itemView)
      }
    }
    return holder
  }

  override fun getTypeKey(): String {
    return OtherCityViewHolder::class.java.name
  }

  inner class OtherCityViewHolder : InsertItemHolder {
    private var rootView: View? = null
    private var recommendText: TextView? = null

    override fun getKey(): String {
      return javaClass.name
    }

    override fun getItemView(): View? {
      return rootView
    }

    fun bindViews(view: View?) {
      rootView = view
      // The as? cast leaves recommendText null if the view or id is missing, and every later call
      // on it is then skipped.
      recommendText = view?.findViewById<View>(R.id.other_city_recommend_tv) as? TextView
    }

    override fun bindData(model: HotelScenarioViewModel?) {
      val cityRecommends: ArrayList<OtherCityRecommend>? = if (model?.scenarioModel != null) model?.scenarioModel?.recommend else null
      if (CollectionUtils.isListEmpty(cityRecommends)) {
        return
      }
      // Only the first recommendation is used and any further entries are ignored; this local
      // model shadows the bindData parameter.
      val model: OtherCityRecommend? = cityRecommends?.get(0)
      // A fixed prompt in dark grey is followed by the recommended title in blue, both at size 12.
      val textBefore = HotelSpannedCompat.getSpannable("是否切换到： ", 12, "#333333", false)
      val textAfter = HotelSpannedCompat.getSpannable(model?.title, 12, "#0086F6", false)
      val builder = SpannableStringBuilder().apply {
        append(textBefore).append(textAfter)
      }
      recommendText?.text = builder
      // Each bind replaces the click listener, so a tap applies whichever recommendation was bound
      // last.
      recommendText?.setOnClickListener {
        applyCityRecommend(model)
      }
      // The exposure trace is logged on every bind, and a missing cityId is reported as 0.
      HotelLogUtil.logListOtherCityRecommendExposedTrace(cacheBean, model?.cityId ?: 0)
    }
  }

  private fun applyCityRecommend(cityRecommend: OtherCityRecommend?) {
    val hotelCacheBean = cacheBean
    // Nothing is applied unless there is both a recommendation and a cacheBean.
    if (cityRecommend == null || hotelCacheBean == null) {
      return
    }
    // The new search is marked as not coming from the device location before the click trace is
    // logged.
    hotelCacheBean.isFromLocation = false
    HotelLogUtil.logListOtherCityRecommendClickTrace(hotelCacheBean, cityRecommend.cityId, cityRecommend.keyword)

    val cityModel: HotelCity = HotelCity().apply {
      cityID = cityRecommend.cityId
      cityName = cityRecommend.cityName
      countryID = cityRecommend.countryId
    }
    val timezone = cityRecommend.timeZone
    // The time zone gap comes from the recommendation's own timeZone with an empty second
    // argument; the same timeZone later goes into matchCityInformation.
    HotelTimeZoneManager.setTimeZoneGap(cityModel, "", timezone)

    // Validity is checked against the target city, using the cached check-in date and the cache
    // bean's isTodayBeforeDawn flag.
    val isValidDate = HotelDoubleCalenarUtils.isValidDate(cityRecommend.cityId, hotelCacheBean.checkInDate,
            hotelCacheBean.isTodayBeforeDawn)
    if (!isValidDate) {
      // The check-in date is replaced with the current date only when it is not valid for the new
      // city; otherwise the chosen date is kept.
      val cachedCheckIn = HotelCacheableDB.instance().getCurrentDateForHotel(cityRecommend.cityId, cityRecommend.countryId <= 1, "", "")
      // The date from getCurrentDateForHotel is turned into a string by DateUtil with format
      // argument 6; the second argument passed above is true when countryId is 1 or less.
      hotelCacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(cachedCheckIn, 6)
    }

    val filterModelData = FilterViewModelData()
    // With a keyword, the filter gets type "30", and its title and value both hold the keyword.
    // Its filterID is the type, a bar and the keyword, so "Old Town" gives "30|Old Town". Without
    // a keyword, no keyword filter is set.
    if (!cityRecommend.keyword.isNullOrEmpty()) {
      filterModelData.realData.data.title = cityRecommend.keyword
      filterModelData.realData.data.type = "30"
      filterModelData.realData.data.filterID = "30|" + filterModelData.realData.data.title
      filterModelData.realData.data.value = filterModelData.realData.data.title
    }
    // The target city is recorded here whether or not a keyword was given.
    filterModelData.matchCityInformation.run {
      cityID = cityRecommend.cityId
      countryID = cityRecommend.countryId
      cityName = cityRecommend.cityName
      this.timeZone = timezone
    }
    filterModelData.needClearAllFilterExceptAdult = true
    // Delivery happens only when the activity is a HotelListActivity; otherwise the cacheBean and
    // time zone changes above still stand, but onKeywordSelected is not called.
    activity?.takeIf { it is HotelListActivity }?.apply {
      (this as HotelListActivity).listFragment.onKeywordSelected(filterModelData)
    }
  }
}
