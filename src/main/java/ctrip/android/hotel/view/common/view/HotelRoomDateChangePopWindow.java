/*
 * Bottom-anchored popup for changing a hotel stay: the check-in day, the number of nights (kept
 * between 1 and 28 by its steppers), and, for normal hotels, a before/after 6pm tonight switch.
 * setData loads a RoomDateChangePopModel and refreshes every view, and setAnchorView must be
 * called before showPopWindow. Each stepper tap changes one field and then re-derives the
 * check-out date from check-in plus nights, one day less when the before-6pm flag is set. Tapping
 * the date bar opens a calendar screen, whose chosen day comes back through
 * refreshDateAfterCalendarBack. Confirm dismisses the window and hands a new model with cloned
 * dates to the ConfirmCalendarChangeClick listener, while an outside tap or Back plays an exit
 * animation whose end dismisses it.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.view.common.calendar.HotelCalendarSelectExchangeModelBuilder;
import ctrip.android.hotel.view.common.calendar.HotelCalenerFrament;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.constant.HotelConstant.HotelDataType;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.CtripSwitchTableButtonNoFillScreen;
import ctrip.android.hotel.view.common.widget.CtripSwitchTableButtonNoFillScreen.OnSwithchItemSelectedListener;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One onClick serves the date bar, the day, night and room steppers and the panel itself; the
 * confirm button has its own listener, mConfirmClick.
 */
public class HotelRoomDateChangePopWindow implements OnClickListener
{
    private RelativeLayout mCheckInDateBar;

    private TextView mCheckInDateTxtView;

    private TextView mCheckInWeekTxtView;

    private TextView mCheckOutWeekTxtView;

    private TextView mNightTxtView;

    private TextView mRoomTxtView;

    private View mSubDay;

    private View mPlusDay;

    private View mSubRoom;

    private View mPlusRoom;

    /**
     * Current check-in day. beforeOrNextDayOperation swaps in a clone before changing it, and
     * refreshDateAfterCalendarBack stores a clone of the day it receives.
     */
    private Calendar mCheckInDate;

    /**
     * Recomputed from mCheckInDate and mNightNum in refreshCheckoutDateInfo each time views
     * refresh, so the value given to setData is overwritten at once.
     */
    private Calendar mCheckOutDate;

    private HotelDataType mHotelType;

    private int mRoomNum;

    /**
     * The night steppers keep this within 1..28, and refreshCheckoutDateInfo raises any value
     * below 1 to 1.
     */
    private int mNightNum;

    private View mDropDownAnchorView;

    private ConfirmCalendarChangeClick mListener;

    public PopupWindow mPopWindow = null;

    private Button mConfirmBtn;

    private Context mContext;

    private View view;

    private View mBeforeDayBtn;

    private View mTomorrowBtn;

    /**
     * When true, isSupportBeforeDawn returns false, so the before-6pm switch bar stays hidden.
     */
    private boolean mIsFromModifyOrder = false;

    private RelativeLayout mBeforeDayContianer;

    private View mLineUnderBeforeDayContianer;

    private View mLineUnderNightView;

    /**
     * Recomputed by isSupportBeforeDawn each time the check-in day changes; it decides whether the
     * switch bar is shown.
     */
    private boolean mIsSupportBeforeDawnView;

    private int cityID;

    /**
     * True selects tab 0 and makes the check-out one day earlier than check-in plus nights; it is
     * forced to false whenever the switch is not supported.
     */
    private boolean mIsTodayBeforeDawn;

    private CtripSwitchTableButtonNoFillScreen mTabSwitch;

    /**
     * Upper limit for the next-day button, set in setData to the hotel-local current day plus 365
     * days.
     */
    private Calendar mLastCalendar;

    /**
     * The confirm handler passes its result to this listener, so it must be set before the user
     * can tap confirm.
     */
    public void setOnClickFinishListener(ConfirmCalendarChangeClick listener) {
        mListener = listener;
    }

    /**
     * The content view is built once here; the window fills the screen, so the empty part of the
     * root frame catches taps outside the bottom panel.
     */
    public HotelRoomDateChangePopWindow(Context context) {
        mContext = context;
        View v = initContentView();
        // A focusable window receives key events, which lets the Back handler in initContentView
        // run the exit animation.
        mPopWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // 触摸背景区域弹框消失
    }

    // 返回日历界面后使用
    public void refreshDateAfterCalendarBack(Calendar begin) {
        // The clone keeps later day stepping from changing the caller's Calendar. Before-6pm
        // support is checked before the check-out is recomputed, because isSupportBeforeDawn may
        // clear the flag that refreshCheckoutDateInfo reads.
        mCheckInDate = (Calendar) begin.clone();
        refreshBeforeDawnVisible();
        refreshCheckInDateInfor(begin);
        refreshCheckoutDateInfo();
    }

    public void setHotelDatePopupWindowDismissLisener(OnDismissListener lisener) {
        mPopWindow.setOnDismissListener(lisener);
    }

    /**
     * Inflates the panel into a full-size FrameLayout with bottom gravity, so the panel sits at
     * the screen bottom and the rest of the frame acts as a tappable backdrop.
     */
    private View initContentView()
    {
        FrameLayout rootFm = new FrameLayout(mContext);
        FrameLayout.LayoutParams fmParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        fmParams.gravity = Gravity.BOTTOM;
        view = LayoutInflater.from(mContext).inflate(R.layout.hotel_detail_change_date_popwindow_layout, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // 进入动画
        loadAnimation(view, 2130968647, false);
        view.setFocusable(true);

        mCheckInDateBar = (RelativeLayout) view.findViewById(R.id.modify_date_infobar);
        mCheckInDateBar.setOnClickListener(this);

        mCheckInDateTxtView = (TextView) view.findViewById(R.id.check_in_date_value);
        mCheckInWeekTxtView = (TextView) view.findViewById(R.id.check_in_date_text);
        mCheckOutWeekTxtView = (TextView) view.findViewById(R.id.check_out_date_text);

        mNightTxtView = (TextView) view.findViewById(R.id.night_value_text);
        mRoomTxtView = (TextView) view.findViewById(R.id.room_num);

        mBeforeDayBtn = view.findViewById(R.id.day_sub_btn);
        mTomorrowBtn = view.findViewById(R.id.day_plus_btn);
        mBeforeDayBtn.setOnClickListener(this);
        mTomorrowBtn.setOnClickListener(this);

        mSubDay = view.findViewById(R.id.night_sub_btn);
        mSubDay.setOnClickListener(this);

        mPlusDay = view.findViewById(R.id.night_plus_btn);
        mPlusDay.setOnClickListener(this);

        mSubRoom = view.findViewById(R.id.room_num_sub);
        mSubRoom.setOnClickListener(this);

        mPlusRoom = view.findViewById(R.id.room_num_plus);
        mPlusRoom.setOnClickListener(this);

        mConfirmBtn = (Button) view.findViewById(R.id.detail_filter_select_ok_button);
        mConfirmBtn.setOnClickListener(mConfirmClick);

        mRoomView = (RelativeLayout) view.findViewById(R.id.detail_filter_room_num_ll);
        mLineUnderNightView = view.findViewById(R.id.night_count_split);

        // Making the panel clickable lets taps on its empty areas be consumed here (the default
        // branch of onClick) instead of reaching rootFm's dismiss listener.
        view.setOnClickListener(this);

        // Taps outside the panel only start the exit animation; the window is dismissed when it
        // ends, through AnimationEndDismissListener.
        rootFm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAnimation(view, 2130968648, true);
            }
        });

        view.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for Back consumes the key so the animated close replaces the
                // default dismissal; other keys return false and keep their normal handling.
                boolean flag = true;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    loadAnimation(view, 2130968648, true);
                } else {
                    flag = false;
                }

                return flag;
            }
        });

        mBeforeDayContianer = (RelativeLayout) view.findViewById(R.id.today_midnight_switchbar);
        mLineUnderBeforeDayContianer = view.findViewById(R.id.today_midnight_split);
        mTabSwitch = (CtripSwitchTableButtonNoFillScreen) view.findViewById(R.id.hotel_inquire_before6);

        // Tab index 0 is the before-6pm title, which onTabSelectListener maps to
        // mIsTodayBeforeDawn being true.
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("今晚6点前");
        titles.add("今晚6点后");

        mTabSwitch.setExtraWidthWhenNoFillScreen(90);
        mTabSwitch.setTabTitle(titles);
        mTabSwitch.setSwitchBackGround(mContext.getResources().getColor(2131558812));
        mTabSwitch.setOnTabItemSelectedListener(onTabSelectListener);
        rootFm.addView(view, fmParams);
        return rootFm;
    }

    /**
     * Model fields are stored without copying. The order matters: isSupportBeforeDawn reads the
     * check-in day, hotel type and modify-order flag and may reset mIsTodayBeforeDawn, and
     * getLastCalendar reads cityID. mLastCalendar must be set before refreshViewEnable, because
     * the day-button checks read it.
     */
    public void setData(RoomDateChangePopModel model) {
        mCheckInDate = model.checkInDate;
        mCheckOutDate = model.checkOutDate;
        mRoomNum = model.roomNum;
        mNightNum = model.nightNum;
        mHotelType = model.hotelType;

        mIsTodayBeforeDawn = model.isTodayMidnight;
        mIsFromModifyOrder = model.isFromModifyOrder;
        cityID = model.cityID;

        mIsSupportBeforeDawnView = isSupportBeforeDawn();
        mLastCalendar = getLastCalendar(13);

        refreshViewEnable();
    }

    /**
     * Returns true only when the popup is not opened from order modification, the type is
     * NormalHotel and HotelDateUtil.isCurrentDateMidnight accepts the check-in day. A false result
     * also clears mIsTodayBeforeDawn; for example, an overseas model with isTodayMidnight true
     * then gets check-out equal to check-in plus nights.
     */
    private boolean isSupportBeforeDawn() {
        boolean result;
        boolean supportByHotelType = false;
        if (mIsFromModifyOrder || mHotelType == HotelDataType.OverseasHotel) {
            supportByHotelType = false;
        } else {
            if (mHotelType == HotelDataType.NormalHotel) {
                if (HotelDateUtil.isCurrentDateMidnight(mCheckInDate)) {
                    supportByHotelType = true;
                }
            }
        }
        result = supportByHotelType;
        if (!result) {
            mIsTodayBeforeDawn = false;
        }
        return result;
    }

    /**
     * Order: check-in text and day buttons, then the switch bar, then the night buttons (which
     * recompute the check-out), then the hidden room row.
     */
    private void refreshViewEnable()
    {
        refreshCheckInDateInfor(mCheckInDate);
        refreshBeforeDawnVisible();
        refreshNightBtnEnable();
        refreshRoomBtnEnable();
    }

    /**
     * Showing the bar also syncs the selected tab with mIsTodayBeforeDawn; hiding it leaves the
     * tab as it was.
     */
    private void refreshBeforeDayContianerEnable() {
        if (mIsSupportBeforeDawnView) {
            mBeforeDayContianer.setVisibility(View.VISIBLE);
            mLineUnderBeforeDayContianer.setVisibility(View.VISIBLE);

            if (mIsTodayBeforeDawn) {
                mTabSwitch.setSelectTab(0);
            } else {
                mTabSwitch.setSelectTab(1);
            }
        } else {
            mBeforeDayContianer.setVisibility(View.GONE);
            mLineUnderBeforeDayContianer.setVisibility(View.GONE);
        }
    }

    /**
     * When HotelUtils returns a short label for the day, the main text shows that label and the
     * bracket text shows the formatted date with the weekday, or only the holiday name if there is
     * one. Otherwise the main text is the formatted date and the bracket holds the weekday or
     * holiday. A null date leaves all views unchanged.
     */
    private void refreshCheckInDateInfor(Calendar chekinDate) {
        if (chekinDate != null) {
            String str = DateUtil.getCalendarStrBySimpleDateFormat(chekinDate, 11);
            String showDate = HotelUtils.getShowShortDayForToday(chekinDate, cityID);
            String week = DateUtil.getShowWeekByCalendar2(chekinDate);
            String holidayStr = getHolidayStr(chekinDate);
            String bracketStr;
            if (!TextUtils.isEmpty(showDate)) {
                if (StringUtil.emptyOrNull(holidayStr)) {
                    bracketStr = str + "(" + week + ")";
                } else {
                    bracketStr = "(" + holidayStr + ")";
                }
            } else {
                if (StringUtil.emptyOrNull(holidayStr)) {
                    showDate = str;
                    bracketStr = "(" + week + ")";
                } else {
                    showDate = str;
                    bracketStr = "(" + holidayStr + ")";
                }
            }
            mCheckInDateTxtView.setText(showDate);
            mCheckInWeekTxtView.setText(bracketStr);

            // Prev/next day buttons are re-enabled against the allowed range after every change of
            // check-in.
            refreshCheckInAndOutValiableDay(chekinDate);

        }
    }

    /**
     * Hides the room-count row and the divider under the night row each time, so the room steppers
     * are never shown whatever mRoomNum holds.
     */
    private void refreshRoomBtnEnable()
    {
        mRoomView.setVisibility(View.GONE);

        mLineUnderNightView.setVisibility(View.GONE);
    }

    /**
     * Plus is enabled below 28 nights and minus above 1; at 28, for example, only minus stays
     * enabled. The check-out is then recomputed for the new count.
     */
    private void refreshNightBtnEnable()
    {
        int siu8 = 1;
        mPlusDay.setEnabled(mNightNum < 28);
        mSubDay.setEnabled(mNightNum > siu8);

        refreshCheckoutDateInfo();
    }

    public void setAnchorView(View view)
    {
        mDropDownAnchorView = view;
    }

    /**
     * Closes at once without the exit animation and detaches the content view; the confirm handler
     * uses this.
     */
    public void dismiss() {
        mPopWindow.dismiss();
        mPopWindow.setContentView(null);
    }

    public void setBackgroundDrawable(Drawable d) {
        mPopWindow.setBackgroundDrawable(d);
    }

    /**
     * The anchor view only supplies the window token: the window is placed at the screen bottom
     * with zero offsets and sized to fill the screen.
     */
    public void showPopWindow() {
        mPopWindow.setWidth(LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(LayoutParams.MATCH_PARENT);
        mPopWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPopWindow.showAtLocation(mDropDownAnchorView, Gravity.BOTTOM, 0, 0);
        mPopWindow.setFocusable(false);
    }

    /**
     * Transfer object for setData and for the confirmed result; clone deep-copies both Calendars,
     * so both must be non-null when it is called.
     */
    public static class RoomDateChangePopModel implements Cloneable
    {
        public Calendar checkInDate;
        public Calendar checkOutDate;
        public int roomNum;
        public int nightNum;
        public HotelDataType hotelType;

        public boolean isTodayMidnight;
        public boolean isFromModifyOrder = false;
        public int cityID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            RoomDateChangePopModel model = (RoomDateChangePopModel) super.clone();
            model.checkInDate = (Calendar) this.checkInDate.clone();
            model.checkOutDate = (Calendar) this.checkOutDate.clone();
            model.roomNum = this.roomNum;
            model.nightNum = this.nightNum;
            model.isTodayMidnight = this.isTodayMidnight;
            model.isFromModifyOrder = this.isFromModifyOrder;
            model.cityID = this.cityID;
            return model;
        }
    }

    /**
     * Called once per confirm with a new model. Its dates are cloned, and hotelType, cityID and
     * isFromModifyOrder keep their defaults in it.
     */
    public interface ConfirmCalendarChangeClick {
        public abstract void finishSelect(RoomDateChangePopModel dateChooseModel);
    }

    /**
     * Loads the animation with the application context. fillAfter keeps the final frame on screen
     * until the window closes, and exit animations get a listener that dismisses at their end.
     */
    private void loadAnimation(final View v, int anim, boolean exit) {
        Animation anim1 = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), anim);
        anim1.setFillAfter(true);
        v.startAnimation(anim1);
        if (exit) {
            anim1.setAnimationListener(new AnimationEndDismissListener());
        }
    }

    /**
     * Room-count row; refreshRoomBtnEnable always hides it.
     */
    private RelativeLayout mRoomView;

    /**
     * Builds the calendar request: selectable days run from the hotel-local current day to 365
     * days later across 13 months, same-day check-out is disabled, and there are per-type options.
     * mContext is cast to the activity type that CtripCalendarManager.goCalendar takes.
     */
    private void gotoChenckInOutCalendarV2()
    {
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res != null)
        {
            Calendar initInDate = mCheckInDate;
            Calendar initOutDate = mCheckOutDate;

            Calendar current = HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", "");
            Calendar maxDate = HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", "");
            int limitDate = 365;
            // maxDate keeps only the current day's year, month and day, then moves 365 days
            // forward.
            maxDate.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
            maxDate.add(Calendar.DATE, limitDate);

            HotelCalendarSelectExchangeModelBuilder builder = new HotelCalendarSelectExchangeModelBuilder();
            if (mHotelType == HotelConstant.HotelDataType.OverseasHotel) {
                builder.setIsInland(false);
                builder.setTag("overseas");
            } else {
                builder.setIsInland(true);
            }
            builder.setSubTitleText(DateUtil.getCalendarStrBySimpleDateFormat(mCheckInDate, 9));
            builder.setmTitleText(res.getString(R.string.hotel_modify_date));
            builder.nCityID = this.cityID;
            builder.setmDepartSelectedDate(initInDate);
            builder.setmReturnSelectedDate(initOutDate);
            builder.mSelectedDate = initInDate;
            builder.setmMinDate(current);
            builder.setmMaxDate(maxDate);
            builder.setCurrentDate(current);
            builder.setbIsLeft(true);
            builder.setnDelayOffset(28);
            builder.setbCanChooseSameDay(false);
            builder.setnTotalMonth(13);
            builder.setmDepartText(res.getString(R.string.hotel_common_checkin));
            builder.setmTitleText(res.getString(R.string.hotel_modify_date));
            builder.setShowHolidayBar(true);

            // Wise hotels get no before-dawn business, normal hotels pass the current before-6pm
            // flag, and overseas hotels pass the room count with a maximum of 8.
            if (mHotelType == HotelConstant.HotelDataType.WiseHotel) {
                builder.setTodayMidnight(false);
                builder.setmHasBeforedawnBusiness(false);
                builder.setmCodeTitle("HO539");
            } else if (mHotelType == HotelConstant.HotelDataType.NormalHotel) {

                builder.setTodayMidnight(mIsTodayBeforeDawn);
                builder.setmCodeTitle("HO139");
                builder.setmHasBeforedawnBusiness(true);
            } else if (mHotelType == HotelConstant.HotelDataType.OverseasHotel) {
                builder.setNumber(mRoomNum);
                builder.setMaxNumber(8);
                builder.setTodayMidnight(false);
                builder.setmHasBeforedawnBusiness(false);
            }

            builder.setCalendarFragment(HotelCalenerFrament.class);
            CtripCalendarModel model = builder.creat();
            CtripCalendarManager.goCalendar((CtripBaseActivityV2) mContext, model);

        }
    }

    /**
     * Taps that CheckDoubleClick reports as fast repeats are dropped. Each branch logs an action
     * code, then changes state and refreshes the matching views.
     */
    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.modify_date_infobar:
                    CtripActionLogUtil.logCode("c_date");
                    this.gotoChenckInOutCalendarV2();
                    break;
                case R.id.day_plus_btn:
                    CtripActionLogUtil.logCode("c_date_after");
                    beforeOrNextDayOperation(true);
                    break;
                case R.id.day_sub_btn:
                    CtripActionLogUtil.logCode("c_date_before");
                    beforeOrNextDayOperation(false);
                    break;
                case R.id.night_plus_btn:
                    CtripActionLogUtil.logCode("c_night_plus");
                    // The bound is checked here as well as by the button's enabled state; tapping
                    // plus at 28 leaves 28.
                    if (mNightNum < 28) {
                        mNightNum++;
                    }
                    refreshNightBtnEnable();
                    break;
                case R.id.night_sub_btn:
                    CtripActionLogUtil.logCode("c_night_minus");
                    if (mNightNum > 1) {
                        mNightNum--;
                    }
                    refreshNightBtnEnable();
                    break;
                case R.id.room_num_plus:
                    CtripActionLogUtil.logCode("c_room_plus");
                    if (mRoomNum < 8) {
                        mRoomNum++;
                    }
                    refreshRoomBtnEnable();
                    break;
                case R.id.room_num_sub:
                    CtripActionLogUtil.logCode("c_room_minus");
                    if (mRoomNum > 1) {
                        mRoomNum--;
                    }
                    refreshRoomBtnEnable();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The confirm handler closes the window without animation, then reports clones of check-in and
     * check-out, so later changes to this popup don't reach the caller's model.
     */
    private OnClickListener mConfirmClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_confirm");
            dismiss();
            RoomDateChangePopModel model = new RoomDateChangePopModel();
            model.checkInDate = (Calendar) mCheckInDate.clone();
            model.checkOutDate = (Calendar) mCheckOutDate.clone();
            model.isTodayMidnight = mIsTodayBeforeDawn;
            model.roomNum = mRoomNum;
            model.nightNum = mNightNum;
            mListener.finishSelect(model);
        }
    };

    /**
     * The night count is kept, so the check-out moves with the check-in: from day D with 2 nights,
     * next gives check-in D+1 and check-out D+3. Before-6pm support is rechecked first, as in
     * refreshDateAfterCalendarBack.
     */
    private void beforeOrNextDayOperation(boolean isAddNumber) {
        // The stored Calendar is copied before it changes, so the Calendar passed to setData is
        // left as it was; confirm hands back clones.
        mCheckInDate = (Calendar) mCheckInDate.clone();
        mCheckInDate.add(Calendar.DATE, isAddNumber ? 1 : -1);
        refreshBeforeDawnVisible();
        refreshCheckInDateInfor(mCheckInDate);
        refreshCheckoutDateInfo();
    }

    private void refreshBeforeDawnVisible() {
        mIsSupportBeforeDawnView = isSupportBeforeDawn();
        refreshBeforeDayContianerEnable();
    }

    /**
     * Check-out is check-in plus nights, with one day taken off when before-6pm is on: check-in D
     * with 2 nights gives D+1. The night text reads "住N晚", and the check-out date uses the same
     * format code as the check-in text.
     */
    private void refreshCheckoutDateInfo() {
        int siu8 = 1;
        // A night count below 1 is raised to 1 so the check-out never falls on or before check-in
        // by this step.
        mNightNum = mNightNum >= siu8 ? mNightNum : siu8;
        mCheckOutDate = DateUtil.calculateCalendar(mCheckInDate, Calendar.DATE, mNightNum);

        if (mIsTodayBeforeDawn) {
            mCheckOutDate.add(Calendar.DATE, -1);
        }

        String nightNum = "住" + mNightNum + "晚";
        String date = DateUtil.getShowWeekByCalendar2(mCheckOutDate);
        String mmdd = DateUtil.getCalendarStrBySimpleDateFormat(mCheckOutDate, 5 + 6);
        mNightTxtView.setText(nightNum);
        mCheckOutWeekTxtView.setText(mmdd + "(" + date + ")");
    }

    /**
     * Previous is enabled while check-in is after the hotel-local current day; next is enabled
     * while the upper limit, mLastCalendar or else the current day plus 365, is after check-in.
     * DateUtil compares them at the level passed.
     */
    private void refreshCheckInAndOutValiableDay(Calendar checkIn) {
        Calendar current = HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", "");
        Calendar max = HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", "");

        if (mLastCalendar != null) {
            max.set(mLastCalendar.get(Calendar.YEAR), mLastCalendar.get(Calendar.MONTH),
                    mLastCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            int duration = 365;
            max.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
            max.add(Calendar.DATE, duration);
        }

        boolean moreThanCurrentDate = DateUtil.firstCalendarAfterSecondCalendar(checkIn, current, Calendar.MONTH);
        boolean lessThanMaxData = DateUtil.firstCalendarAfterSecondCalendar(max, checkIn, Calendar.MONTH);

        mTomorrowBtn.setEnabled(lessThanMaxData);
        mBeforeDayBtn.setEnabled(moreThanCurrentDate);
    }

    /**
     * Divides the difference from DateUtil by 86,400,000 ms per day, and the int cast drops any
     * fraction.
     */
    private int getBetweenDays(Calendar c1, Calendar c2) {
        int result = (int) (DateUtil.compareCalendarByLevel(c1, c2, Calendar.MONTH) / (24 * 60 * 60 * 1000));
        return result;
    }

    /**
     * Formats the date with DateUtil code 6 and looks up a holiday name; a null or empty result
     * becomes "" so callers can test it with emptyOrNull.
     */
    private String getHolidayStr(Calendar c) {
        String holiday = DateUtil.getHolidayString(DateUtil.getCalendarStrBySimpleDateFormat(c, 3 + 3));
        if (StringUtil.emptyOrNull(holiday)) {
            holiday = "";
        }
        return holiday;
    }

    /**
     * 最晚可选日期：当前日期（有城市时取酒店当地日期）往后365天
     */
    private Calendar getLastCalendar(int lastMonth) {
        // With cityID 0 the device's current calendar is used; the result is a new Calendar with
        // only year, month and day copied, so its time of day is the current time.
        Calendar currentData = DateUtil.getCurrentCalendar();

        if (cityID != 0) {
            currentData = HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", "");
        }

        Calendar currentDate = Calendar.getInstance();
        int duration = 365;
        currentDate.set(currentData.get(Calendar.YEAR), currentData.get(Calendar.MONTH),
                currentData.get(Calendar.DAY_OF_MONTH));
        currentDate.add(Calendar.DATE, duration);
        return currentDate;
    }

    /**
     * 今晚6点前/后切换
     */
    private OnSwithchItemSelectedListener onTabSelectListener = new OnSwithchItemSelectedListener() {

        @Override
        public void onTabItemClicked(int position, View view) {
            if (mBeforeDayContianer != null && mBeforeDayContianer.getVisibility() == View.VISIBLE) {

                mIsTodayBeforeDawn = position == 0;
                refreshCheckoutDateInfo();
            }

            if (mIsTodayBeforeDawn) {
                CtripActionLogUtil.logCode("c_6clock_before");
            } else {
                CtripActionLogUtil.logCode("c_6clock_after");
            }
        }
    };

    /**
     * 动画执行结束dismiss popwindow
     *
     */
    private class AnimationEndDismissListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The Handler binds to the looper of the thread running the callback, and the
            // dismissal runs after the callback returns. The isShowing check means a second exit
            // animation, such as Back after an outside tap, does not dismiss twice.
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mPopWindow && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    };
}
