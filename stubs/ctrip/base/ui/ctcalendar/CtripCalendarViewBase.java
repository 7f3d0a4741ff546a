// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarViewBase (not available here): the
// calendar picker screen. It is opened with a CtripCalendarModel under "key_CtripCalendarModel" in
// its arguments, shows the model's months week by week with the dates already picked, lets the
// user tap days (the kinds of calendar decide what a tap picks), and closes handing the pick back.
package ctrip.base.ui.ctcalendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.ctcalendar.model.CalendarConfirmUpdateInfo;
import ctrip.foundation.util.DateUtil;

public class CtripCalendarViewBase extends CtripBaseFragment {

    /** told of the day picked on a single-date calendar */
    public interface OnCalendarSingleSelectDateModelListener {
        void onCalendarSingleSelectedDateModel(CtripCalendarSingleSelectModel ctripCalendarSingleSelectModel);
    }

    static final String KEY_CALENDAR_MODEL = "key_CtripCalendarModel";
    static final String KEY_SINGLE_CALLBACK = "callback_calendar";

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF7700");
    private static final int TIP_COLOR = Color.parseColor("#666666");

    /** the fragment's arguments: the model under "key_CtripCalendarModel" */
    protected Bundle mExtraData;
    /** the days shown: one list of day models a month */
    protected ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allDates = new ArrayList<>();
    /** the adapter of the month and week rows; null until the view is made */
    protected RecyclerView.Adapter weeksAdapter;
    /** the left (or single) day picked; null when none */
    protected Calendar mSelectedDate;
    /** the right day picked; null when none */
    protected Calendar mReturnSelectedDate;

    private OnCalendarSingleSelectDateModelListener singleSelectListener;

    private LinearLayout root;
    private TextView titleView;
    private TextView subTitleView;
    private TextView tipView;
    private TextView selectTipsView;
    private TextView confirmTopView;
    private Button confirmButton;
    private RecyclerView weeksList;
    private final List<Object> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExtraData = getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mExtraData == null) {
            mExtraData = getArguments() != null ? getArguments() : new Bundle();
        }
        root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        initView();
        loadData();
        showRows();
        return root;
    }

    /** the model the calendar was opened with; an empty one when none was given */
    protected CtripCalendarModel getCalendarModel() {
        Serializable model = mExtraData == null ? null : mExtraData.getSerializable(KEY_CALENDAR_MODEL);
        if (model instanceof CtripCalendarModel) {
            return (CtripCalendarModel) model;
        }
        return new CtripCalendarModel.CalendarSelectExchangeModelBuilder().creat();
    }

    /** makes the title bar, the tips, the week header, the list of weeks and the confirm area */
    protected void initView() {
        CtripCalendarModel.CalendarSelectExchangeModelBuilder config = getCalendarModel().getBuilder();
        android.content.Context context = root.getContext();

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        if (config.titleBarColor != -1) {
            titleBar.setBackgroundColor(config.titleBarColor);
        }
        TextView close = text(context, 16, Color.parseColor("#333333"));
        close.setText("关闭");
        close.setPadding(dp(12), dp(12), dp(12), dp(12));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCalendar();
            }
        });
        titleView = text(context, 17, Color.parseColor("#333333"));
        titleView.setText(config.titleText);
        titleBar.addView(close);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleBar);

        subTitleView = text(context, 13, TIP_COLOR);
        subTitleView.setText(config.subTitleText);
        subTitleView.setVisibility(isEmpty(config.subTitleText) ? View.GONE : View.VISIBLE);
        root.addView(subTitleView);

        tipView = text(context, 12, config.tipsHighLight ? HIGHLIGHT_COLOR : TIP_COLOR);
        setTipText(config.tipsMessage);
        root.addView(tipView);

        LinearLayout weekHeader = new LinearLayout(context);
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        for (String weekDay : weekDays) {
            TextView day = text(context, 12, TIP_COLOR);
            day.setText(weekDay);
            weekHeader.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(weekHeader);

        selectTipsView = text(context, 13, HIGHLIGHT_COLOR);
        selectTipsView.setVisibility(View.GONE);
        root.addView(selectTipsView);

        weeksList = new RecyclerView(context);
        weeksList.setLayoutManager(new LinearLayoutManager(context));
        root.addView(weeksList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        confirmTopView = text(context, 13, Color.parseColor("#333333"));
        confirmTopView.setVisibility(View.GONE);
        root.addView(confirmTopView);
        confirmButton = new Button(context);
        confirmButton.setText(isEmpty(config.bottomConfirmText) ? "确定" : config.bottomConfirmText);
        confirmButton.setVisibility(isConfirmMode() ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        root.addView(confirmButton);
    }

    /**
     * Builds the days from the model: nTotalMonth months from the month of its first day (up to
     * its last day when no count is given); days outside the range are disabled, the current
     * date's day is marked as today. The dates the model brings are taken as picked.
     */
    protected void loadData() {
        CtripCalendarModel model = getCalendarModel();
        CtripCalendarModel.CalendarSelectExchangeModelBuilder config = model.getBuilder();
        Calendar min = model.getmMinDate() != null ? model.getmMinDate()
                : model.getCurrentDate() != null ? model.getCurrentDate() : DateUtil.getCurrentCalendar();
        Calendar max = model.getmMaxDate();
        int months = config.nTotalMonth;
        if (months <= 0) {
            months = max == null ? 1 : DateUtil.getCalenderMonthDuration(min, max) + 1;
        }
        allDates = CalendarSelectViewHelper.getInstance().buildMonths(min, max, Math.max(1, months));
        Calendar current = model.getCurrentDate();
        if (current != null) {
            CalendarSelectViewHelper.CalendarModel today = findDay(current);
            if (today != null) {
                today.setToday(true);
            }
        }
        mSelectedDate = shownDay(model.getmSelectedDate());
        mReturnSelectedDate = shownDay(model.getmReturnSelectedDate());
    }

    /** the message above the days; hidden when empty */
    public void setTipText(String text) {
        if (tipView == null) {
            return;
        }
        tipView.setText(text == null ? "" : text);
        tipView.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** the tip for the date just picked: its caption and a message, e.g. "入住" and "请选择离店日期" */
    protected void setSelectTips(String label, String toast, boolean isLeft) {
        if (selectTipsView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!isEmpty(label)) {
            text.append(label.trim());
        }
        if (!isEmpty(toast)) {
            if (text.length() > 0) {
                text.append("：");
            }
            text.append(toast.trim());
        }
        selectTipsView.setText(text.toString());
        selectTipsView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setSelectLineFourTips(CtripCalendarSelectedTipsDataModel tips) {
        if (tips != null) {
            setSelectTips(tips.lable, tips.toast, tips.isLeft);
        }
    }

    /** adds the description (e.g. "3晚") to the confirm button's text */
    protected void updateConfirmBtnData(CalendarConfirmUpdateInfo info) {
        if (confirmButton == null) {
            return;
        }
        String text = isEmpty(getCalendarModel().getBuilder().bottomConfirmText) ? "确定" : getCalendarModel().getBuilder().bottomConfirmText;
        if (info != null && !isEmpty(info.describe)) {
            text = text + "(" + info.describe + ")";
        }
        confirmButton.setText(text);
    }

    /** shows the days again after their captions, colours or states changed */
    protected void requestAdapterDataChange() {
        refreshSelection();
    }

    public void setCalendarSingleSelectDateModelListener(OnCalendarSingleSelectDateModelListener listener) {
        this.singleSelectListener = listener;
    }

    /** told of a tap on a day that can be picked; the kinds of calendar decide what it picks */
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel calendarModel) {
    }

    /** told when the confirm button hands the picked dates back; closes the calendar */
    protected void onConfirmButtonClickCallBack(CtripCalendarConfirmSelectModel ctripCalendarConfirmSelectModel) {
        finishCalendar(resultIntent());
    }

    /** whether the picked dates are handed back only by the confirm button */
    protected boolean isConfirmMode() {
        CtripCalendarModel.CalendarSelectExchangeModelBuilder config = getCalendarModel().getBuilder();
        return config.bottomConfirmText != null || config.confirmSelectedType != null;
    }

    /** whether all the dates this kind of calendar asks for are picked */
    protected boolean isSelectionComplete() {
        return mSelectedDate != null;
    }

    /** what the calendar hands back to the screen that opened it */
    protected Intent resultIntent() {
        return new Intent();
    }

    /** tells the single-date listeners of the picked day */
    void tellSingleSelection(CtripCalendarSingleSelectModel model) {
        if (singleSelectListener != null) {
            singleSelectListener.onCalendarSingleSelectedDateModel(model);
        }
        OnCalendarSingleSelectDateModelListener fromModel = getCalendarModel().getSingleCallBackListener();
        if (fromModel != null && fromModel != singleSelectListener) {
            fromModel.onCalendarSingleSelectedDateModel(model);
        }
        Serializable fromArguments = mExtraData == null ? null : mExtraData.getSerializable(KEY_SINGLE_CALLBACK);
        if (fromArguments instanceof OnCalendarSingleSelectDateModelListener && fromArguments != fromModel
                && fromArguments != singleSelectListener) {
            ((OnCalendarSingleSelectDateModelListener) fromArguments).onCalendarSingleSelectedDateModel(model);
        }
    }

    /**
     * closes the calendar handing the result back (its own screen: the calendar page, or a screen
     * opened with the calendar's model), or takes it off the screen it is on
     */
    protected void finishCalendar(Intent result) {
        Activity activity = getActivity();
        if (isOwnScreen(activity)) {
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** closes the calendar with nothing picked */
    protected void cancelCalendar() {
        Activity activity = getActivity();
        if (isOwnScreen(activity)) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        } else if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static boolean isOwnScreen(Activity activity) {
        return activity instanceof CalendarHostActivity
                || (activity != null && activity.getIntent().getSerializableExtra(KEY_CALENDAR_MODEL) != null);
    }

    /** re-enables the days of the model's range and disables the others */
    void resetToRange() {
        CtripCalendarModel model = getCalendarModel();
        Calendar min = model.getmMinDate();
        Calendar max = model.getmMaxDate();
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> month : allDates) {
            for (CalendarSelectViewHelper.CalendarModel day : month) {
                boolean outside = (min != null && DateUtil.compareCalendarByLevel(day.getCalendar(), min, 2) < 0)
                        || (max != null && DateUtil.compareCalendarByLevel(day.getCalendar(), max, 2) > 0);
                if (outside) {
                    day.disable();
                } else {
                    day.setDisableFalse();
                }
            }
        }
    }

    /** the shown day model of the date; null when the date is not shown */
    CalendarSelectViewHelper.CalendarModel findDay(Calendar date) {
        if (date == null) {
            return null;
        }
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> month : allDates) {
            for (CalendarSelectViewHelper.CalendarModel day : month) {
                if (DateUtil.compareCalendarByLevel(day.getCalendar(), date, 2) == 0) {
                    return day;
                }
            }
        }
        return null;
    }

    static String holidayOf(Calendar date) {
        return date == null ? "" : DateUtil.getHolidayString(DateUtil.getCalendarStrBySimpleDateFormat(date, 6));
    }

    /** shows the picked days and the state of the confirm area */
    void refreshSelection() {
        if (weeksAdapter != null) {
            weeksAdapter.notifyDataSetChanged();
        }
        if (confirmButton != null) {
            confirmButton.setEnabled(isSelectionComplete() || getCalendarModel().getBuilder().confirmButtonKeepEnabled);
        }
        if (confirmTopView != null) {
            CtripCalendarModel.CalendarSelectExchangeModelBuilder config = getCalendarModel().getBuilder();
            if (config.confirmTopInfo != null && isConfirmMode()) {
                StringBuilder text = new StringBuilder();
                text.append(config.confirmTopInfo.key1).append(dayText(mSelectedDate));
                if (!isEmpty(config.confirmTopInfo.key2)) {
                    text.append("  ").append(config.confirmTopInfo.key2).append(dayText(mReturnSelectedDate));
                }
                confirmTopView.setText(text.toString());
                confirmTopView.setVisibility(View.VISIBLE);
            } else {
                confirmTopView.setVisibility(View.GONE);
            }
        }
    }

    private void confirmSelection() {
        if (!isSelectionComplete() && !getCalendarModel().getBuilder().confirmButtonKeepEnabled) {
            return;
        }
        CtripCalendarConfirmSelectModel model = new CtripCalendarConfirmSelectModel();
        model.leftSelectDate = mSelectedDate;
        model.rightSelectDate = mReturnSelectedDate;
        model.rightHolidayName = holidayOf(mReturnSelectedDate);
        onConfirmButtonClickCallBack(model);
    }

    private void showRows() {
        rows.clear();
        int scrollTo = 0;
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> month : allDates) {
            if (month.isEmpty()) {
                continue;
            }
            Calendar first = month.get(0).getCalendar();
            boolean holdsSelection = mSelectedDate != null
                    && DateUtil.compareCalendarByLevel(first, mSelectedDate, 1) == 0;
            if (holdsSelection) {
                scrollTo = rows.size();
            }
            rows.add(DateUtil.getCalendarStrBySimpleDateFormat(first, 9));
            CalendarSelectViewHelper.CalendarModel[] week = new CalendarSelectViewHelper.CalendarModel[7];
            for (CalendarSelectViewHelper.CalendarModel day : month) {
                int column = day.getCalendar().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
                week[column] = day;
                if (column == 6) {
                    rows.add(week);
                    week = new CalendarSelectViewHelper.CalendarModel[7];
                }
            }
            for (CalendarSelectViewHelper.CalendarModel day : week) {
                if (day != null) {
                    rows.add(week);
                    break;
                }
            }
        }
        weeksAdapter = new WeeksAdapter();
        weeksList.setAdapter(weeksAdapter);
        if (!getCalendarModel().getBuilder().unScrollToDayAfterReload) {
            ((LinearLayoutManager) weeksList.getLayoutManager()).scrollToPositionWithOffset(scrollTo, 0);
        }
        refreshSelection();
    }

    private Calendar shownDay(Calendar date) {
        if (date == null) {
            return null;
        }
        CalendarSelectViewHelper.CalendarModel day = findDay(date);
        return day != null ? day.getCalendar() : CalendarSelectViewHelper.dayOf(date);
    }

    private String dayText(Calendar date) {
        return date == null ? "" : DateUtil.getCalendarStrBySimpleDateFormat(date, 11);
    }

    private TextView text(android.content.Context context, int sizeSp, int color) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(color);
        return text;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private class WeeksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_MONTH = 0;
        private static final int TYPE_WEEK = 1;

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_MONTH : TYPE_WEEK;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_MONTH) {
                TextView title = text(parent.getContext(), 15, Color.parseColor("#333333"));
                title.setPadding(0, dp(8), 0, dp(8));
                view = title;
            } else {
                view = new CtripWeekViewBase(parent.getContext());
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
                return;
            }
            CtripCalendarModel.CalendarSelectExchangeModelBuilder config = getCalendarModel().getBuilder();
            ((CtripWeekViewBase) holder.itemView).bind((CalendarSelectViewHelper.CalendarModel[]) row, mSelectedDate,
                    mReturnSelectedDate, config.showToday, config.mDepartText, config.mArriveText,
                    new CtripWeekViewBase.OnDayClickListener() {
                        @Override
                        public void onDayClick(CalendarSelectViewHelper.CalendarModel day) {
                            onDateSelected(day);
                        }
                    });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
