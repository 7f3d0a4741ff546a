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
    Calendar localCalendar = null;
    Serializable localSerializable = this.mExtraData.getSerializable("key_CtripCalendarModel");
    // Only this builder type carries a check-in date. With any other builder, localCalendar stays
    // null and no day is labelled.
    if ((localSerializable != null) && (((CtripCalendarModel)localSerializable).getBuilder() != null) && ((((CtripCalendarModel)localSerializable).getBuilder() instanceof HotelCalendarSelectExchangeModelBuilder)))
    {
      HotelCalendarSelectExchangeModelBuilder localHotelCalendarSelectExchangeModelBuilder = (HotelCalendarSelectExchangeModelBuilder)((CtripCalendarModel)localSerializable).getBuilder();
      localCalendar = localHotelCalendarSelectExchangeModelBuilder.checkIndate;
      //不是国内
      if(localHotelCalendarSelectExchangeModelBuilder.mIsInland != true)
      {
    	  setTipText(HotelCommonUtil.getString(R.string.hotel_calendar_sub_title));
      }
    }
    if (localCalendar != null)
    {
      ArrayList localArrayList1 = CalendarSelectViewHelper.getInstance().getArrayList();
      for (int i = 0; i < localArrayList1.size(); i++)
      {
        ArrayList localArrayList2 = (ArrayList)localArrayList1.get(i);
        Iterator localIterator = localArrayList2.iterator();
        while (localIterator.hasNext())
        {
          CalendarSelectViewHelper.CalendarModel localCalendarModel = (CalendarSelectViewHelper.CalendarModel)localIterator.next();
          // The match needs identical milliseconds, so the check-in calendar must carry the same
          // time-of-day fields as the day models.
          if (localCalendarModel.getCalendar().getTimeInMillis() == localCalendar.getTimeInMillis())
          {
            localCalendarModel.setLabel("入住");
            // The break leaves only the inner list. The outer loop goes on scanning the remaining
            // lists.
            break;
          }
        }
      }
    }
  }
}
