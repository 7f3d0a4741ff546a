// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarModel (not available here): what a
// calendar picker is opened with: its range of days, the dates already picked, its texts and the
// fragment that shows it. Made by CalendarSelectExchangeModelBuilder.creat().
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

import ctrip.base.ui.ctcalendar.model.ConfirmTopInfoModel;

public class CtripCalendarModel implements Serializable {

    /** which dates the confirm button hands back */
    public enum ConfirmSelectedTypeEnum {
        DOUBLE
    }

    private final CalendarSelectExchangeModelBuilder builder;

    CtripCalendarModel(CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CalendarSelectExchangeModelBuilder getBuilder() {
        return builder;
    }

    public Calendar getmMinDate() {
        return builder.mMinDate;
    }

    public Calendar getmMaxDate() {
        return builder.mMaxDate;
    }

    public Calendar getCurrentDate() {
        return builder.mCurrentDate;
    }

    /** the left (or single) date already picked */
    public Calendar getmSelectedDate() {
        return builder.mSelectedDate != null ? builder.mSelectedDate : builder.mDepartSelectedDate;
    }

    public Calendar getmReturnSelectedDate() {
        return builder.mReturnSelectedDate;
    }

    public String getTag() {
        return builder.tag;
    }

    /** true when the calendar opens as a layer over the page rather than as a page */
    public boolean isOpenCalendarView() {
        return builder.isOpenCalendarView;
    }

    /** the listener a single-date calendar tells of the picked day; null when none */
    public CtripCalendarViewBase.OnCalendarSingleSelectDateModelListener getSingleCallBackListener() {
        return builder.singleCallBackListener;
    }

    /** the fragment class that shows the calendar; null for the default one */
    public Class<?> getCalendarFragment() {
        return builder.calendarFragment;
    }

    /** the request code the opening screen gets the picked date back under */
    public int getRequestCode() {
        return builder.requestCode;
    }

    /** collects what a calendar is opened with; each setter hands back the builder */
    public static class CalendarSelectExchangeModelBuilder implements Serializable {
        public Calendar mMinDate;
        public Calendar mMaxDate;
        public Calendar mCurrentDate;
        /** the months shown from the month of mMinDate on; 0 shows up to mMaxDate */
        public int nTotalMonth;
        public int nCityID;
        public Calendar mSelectedDate;
        public boolean bCanChooseSameDay;
        /** the caption of the picked left (single) day */
        public String mDepartText = "";
        /** the caption of the picked right day */
        public String mArriveText = "";
        public String mCodeTitle = "";
        public boolean mIsInland = true;

        final int requestCode;
        Calendar mReturnSelectedDate;
        Calendar mDepartSelectedDate;
        String tag = "";
        String bizType = "";
        String titleText = "";
        String subTitleText = "";
        String tipsMessage = "";
        boolean tipsHighLight;
        int titleBarColor = -1;
        int calendarTheme;
        /** the most nights the right date may lie after the left; 0 leaves it to the range */
        int delayOffset;
        boolean canChooseSameDayForInterval;
        boolean isOpenCalendarView;
        boolean showToday;
        boolean isFourLines;
        boolean showVacationIcon;
        boolean showHolidayBar;
        boolean isLeft = true;
        boolean unScrollToDayAfterReload;
        String bottomConfirmText;
        ConfirmSelectedTypeEnum confirmSelectedType;
        ConfirmTopInfoModel confirmTopInfo;
        boolean unSelectedClose;
        boolean slidingSelection;
        boolean confirmButtonKeepEnabled;
        boolean todayMidnight;
        boolean hasBeforeDawnBusiness;
        int number;
        int maxNumber;
        Class<?> calendarFragment;
        CtripCalendarViewBase.OnCalendarSingleSelectDateModelListener singleCallBackListener;

        public CalendarSelectExchangeModelBuilder() {
            this(-1);
        }

        /** requestCode: the code the opening screen gets the picked date back under */
        public CalendarSelectExchangeModelBuilder(int requestCode) {
            this.requestCode = requestCode;
        }

        public CalendarSelectExchangeModelBuilder setTitleBarColor(int titleBarColor) {
            this.titleBarColor = titleBarColor;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setCalendarTheme(int calendarTheme) {
            this.calendarTheme = calendarTheme;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setSubTitleText(String subTitleText) {
            this.subTitleText = subTitleText;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmMinDate(Calendar minDate) {
            this.mMinDate = minDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmMaxDate(Calendar maxDate) {
            this.mMaxDate = maxDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setCurrentDate(Calendar currentDate) {
            this.mCurrentDate = currentDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setnDelayOffset(int delayOffset) {
            this.delayOffset = delayOffset;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setnTotalMonth(int totalMonth) {
            this.nTotalMonth = totalMonth;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmSelectedDate(Calendar selectedDate) {
            this.mSelectedDate = selectedDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmDepartSelectedDate(Calendar departSelectedDate) {
            this.mDepartSelectedDate = departSelectedDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmReturnSelectedDate(Calendar returnSelectedDate) {
            this.mReturnSelectedDate = returnSelectedDate;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setIsOpenViewCalendar(boolean openCalendarView) {
            this.isOpenCalendarView = openCalendarView;
            return this;
        }

        /** whether the right date may be the left date's day */
        public CalendarSelectExchangeModelBuilder setCanChooseSameDayForInterval(boolean canChooseSameDay) {
            this.canChooseSameDayForInterval = canChooseSameDay;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setbCanChooseSameDay(boolean canChooseSameDay) {
            this.bCanChooseSameDay = canChooseSameDay;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setIsInland(boolean inland) {
            this.mIsInland = inland;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmCodeTitle(String codeTitle) {
            this.mCodeTitle = codeTitle;
            return this;
        }

        /** whether the current date's day is captioned "今天" */
        public CalendarSelectExchangeModelBuilder setShowToday(boolean showToday) {
            this.showToday = showToday;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setIsFourLines(boolean fourLines) {
            this.isFourLines = fourLines;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setCalendarFragment(Class<?> calendarFragment) {
            this.calendarFragment = calendarFragment;
            return this;
        }

        /** the message shown above the days */
        public CalendarSelectExchangeModelBuilder setTipsMessage(String tipsMessage) {
            this.tipsMessage = tipsMessage;
            return this;
        }

        /** shows the message in the highlight colour */
        public CalendarSelectExchangeModelBuilder highLightTipsMessage() {
            this.tipsHighLight = true;
            return this;
        }

        /** the confirm button's text; with it the picked dates are handed back only on confirm */
        public CalendarSelectExchangeModelBuilder setBottomConfirmText(String bottomConfirmText) {
            this.bottomConfirmText = bottomConfirmText;
            return this;
        }

        /** with a type, the picked dates are handed back only on confirm */
        public CalendarSelectExchangeModelBuilder setConfirmSelectedTypeEnum(ConfirmSelectedTypeEnum type) {
            this.confirmSelectedType = type;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setConfirmTopInfo(ConfirmTopInfoModel confirmTopInfo) {
            this.confirmTopInfo = confirmTopInfo;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setConfirmButtonKeepEnabled(boolean keepEnabled) {
            this.confirmButtonKeepEnabled = keepEnabled;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setIsUnSelectedClose(boolean unSelectedClose) {
            this.unSelectedClose = unSelectedClose;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setIsSlidingSelection(boolean slidingSelection) {
            this.slidingSelection = slidingSelection;
            return this;
        }

        /** true keeps the list where it is when the days are loaded again, rather than at the picked day */
        public CalendarSelectExchangeModelBuilder setIsUnScrollToDayAfterReload(boolean unScroll) {
            this.unScrollToDayAfterReload = unScroll;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setShowVacationIcon(boolean showVacationIcon) {
            this.showVacationIcon = showVacationIcon;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setShowHolidayBar(boolean showHolidayBar) {
            this.showHolidayBar = showHolidayBar;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setbIsLeft(boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmDepartText(String departText) {
            this.mDepartText = departText;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setTodayMidnight(boolean todayMidnight) {
            this.todayMidnight = todayMidnight;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setmHasBeforedawnBusiness(boolean hasBeforeDawnBusiness) {
            this.hasBeforeDawnBusiness = hasBeforeDawnBusiness;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setNumber(int number) {
            this.number = number;
            return this;
        }

        public CalendarSelectExchangeModelBuilder setMaxNumber(int maxNumber) {
            this.maxNumber = maxNumber;
            return this;
        }

        public CtripCalendarModel creat() {
            return new CtripCalendarModel(this);
        }
    }
}
