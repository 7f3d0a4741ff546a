/*
 * Checks the data debug tools: a bus call from a bare host activity starts
 * SettingDbTowBtnActivity, whose screen shows its title, whose table buttons each start that
 * table's activity, and whose back button finishes it.
 */
package ctrip.android.hotel.view.common.debug;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.bus.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The debug tools of the module's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugJobsTest {

    @Test
    public void dataToolsOpenFromTheBusAndTheirButtonsOpenTheirTables() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(host, "hotel/SettingDbTowBtnActivity");
        Intent opened = nextStarted(host);
        assertEquals(SettingDbTowBtnActivity.class.getName(), opened.getComponent().getClassName());
        // The tools activity is built from the intent the bus call produced, so any extras that
        // call set reach its creation.
        Activity tools = Robolectric.buildActivity(SettingDbTowBtnActivity.class, opened).setup().get();
        assertTrue(screenOf(tools).contains("数据库增量服务"));
        // each button carries the name of the table it opens
        touch(tools, "citylistversion");
        // getNextStartedActivity removes the start it returns, so the second check sees only the
        // intent from the second tap.
        assertEquals(SettingDbForCityListVersionMainActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        touch(tools, "other_remark_sepcial_offer");
        assertEquals(SettingDbForOtherReamrkSpecialOfferMainActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        // Tapping the back button must finish the screen rather than start another.
        touch(tools, "返回");
        assertTrue(tools.isFinishing());
    }
}
