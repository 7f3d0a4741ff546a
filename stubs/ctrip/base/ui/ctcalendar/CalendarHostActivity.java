// Part of the stand-in for the app's calendar picker (ctrip.base.ui.ctcalendar, not available
// here): the screen a calendar opens on. start() opens it for a CtripCalendarModel; it shows the
// model's calendar fragment (the interval calendar when the model brings a right date, else the
// single-date one) and hands the picked date back to the opening screen under the model's request
// code.
package ctrip.base.ui.ctcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class CalendarHostActivity extends FragmentActivity {

    /** opens the calendar of the model over the activity */
    public static void start(Activity activity, CtripCalendarModel model) {
        if (activity == null || model == null) {
            return;
        }
        Intent intent = new Intent(activity, CalendarHostActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(CtripCalendarViewBase.KEY_CALENDAR_MODEL, model);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, model.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Object model = extras.getSerializable(CtripCalendarViewBase.KEY_CALENDAR_MODEL);
        Class<?> fragmentClass = null;
        if (model instanceof CtripCalendarModel) {
            fragmentClass = ((CtripCalendarModel) model).getCalendarFragment();
            if (fragmentClass == null) {
                fragmentClass = ((CtripCalendarModel) model).getmReturnSelectedDate() != null
                        ? CtripCalendarViewForInterval.class : CtripCalendarViewForSingle.class;
            }
        }
        if (fragmentClass == null) {
            fragmentClass = CtripCalendarViewForSingle.class;
        }
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), extras);
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }
}
