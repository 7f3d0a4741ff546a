package ctrip.android.hotel.view.common.debug;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug tools of the module's data. */
@RunWith(RobolectricTestRunner.class)
public class DebugJobsTest {

    @Test
    public void dataToolsOpenFromTheBusAndTheirButtonsOpenTheirTables() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(host, "hotel/SettingDbTowBtnActivity");
        Intent opened = nextStarted(host);
        assertEquals(SettingDbTowBtnActivity.class.getName(), opened.getComponent().getClassName());
        Activity tools = Robolectric.buildActivity(SettingDbTowBtnActivity.class, opened).setup().get();
        assertTrue(screenOf(tools).contains("数据库增量服务"));
        tools.findViewById(R.id.btn_db_citylistversion_view).performClick();
        assertEquals(SettingDbForCityListVersionMainActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        tools.findViewById(R.id.btn_db_other_remark_special_offerr_view).performClick();
        assertEquals(SettingDbForOtherReamrkSpecialOfferMainActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
