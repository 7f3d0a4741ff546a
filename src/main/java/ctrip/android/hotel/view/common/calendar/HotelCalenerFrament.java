/*
 * Single-selection calendar view that runs the base data load first and then reads the serialized
 * calendar model from its extras. When that model's builder is the hotel builder, it shows a
 * subtitle tip for non-inland builders. It then labels the day matching the builder's check-in
 * date "入住".
 */
package ctrip.android.hotel.view.common.calendar;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class HotelCalenerFrament extends CtripCalendarViewForSingle
{
  protected void initView()
  {
    super.initView();
  }

  protected void loadData()
  {
    super.loadData();
    Calendar checkInCalendar = null;
    Serializable calendarModel = this.mExtraData.getSerializable("key_CtripCalendarModel");
    // Only this builder type carries a check-in date. With any other builder, checkInCalendar stays
    // null and no day is labelled.
    if ((calendarModel != null) && (((CtripCalendarModel)calendarModel).getBuilder() != null) && ((((CtripCalendarModel)calendarModel).getBuilder() instanceof HotelCalendarSelectExchangeModelBuilder)))
    {
      HotelCalendarSelectExchangeModelBuilder hotelBuilder = (HotelCalendarSelectExchangeModelBuilder)((CtripCalendarModel)calendarModel).getBuilder();
      checkInCalendar = hotelBuilder.checkIndate;
      //不是国内
      if(hotelBuilder.mIsInland != true)
      {
    	  setTipText(HotelCommonUtil.getString(R.string.hotel_calendar_sub_title));
      }
    }
    if (checkInCalendar != null)
    {
      ArrayList monthLists = CalendarSelectViewHelper.getInstance().getArrayList();
      // Every month list is scanned, and the break below stops only the scan of the current month.
      for (int i = 0; i < monthLists.size(); i++)
      {
        ArrayList dayModels = (ArrayList)monthLists.get(i);
        Iterator iterator = dayModels.iterator();
        while (iterator.hasNext())
        {
          CalendarSelectViewHelper.CalendarModel dayModel = (CalendarSelectViewHelper.CalendarModel)iterator.next();
          // Matching needs exact millisecond equality, so a check-in Calendar with a different
          // time of day labels nothing.
          if (dayModel.getCalendar().getTimeInMillis() == checkInCalendar.getTimeInMillis())
          {
            dayModel.setLabel("入住");
            break;
          }
        }
      }
    }
  }
}
