package ctrip.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.LruCache;

import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.business.search.CtripSearchIntentionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app starts the way a launcher starts it: the manifest's application, then the activity its
 * launcher entry names, which is the hotel home screen with its city, dates and guests filled.
 * The screen's texts are printed (to target/surefire-reports/ctrip.android.hotel.HotelStartTest-output.txt).
 * The screen is tall, so that the home's module list lays out all of its modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HotelStartTest {

    /** a first start: nothing of the earlier tests in this JVM is kept in the process's static caches */
    @Before
    public void freshProcess() throws Exception {
        for (Field field : HotelInqireDBMemoryCache.class.getDeclaredFields()) {
            if (LruCache.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                ((LruCache<?, ?>) field.get(null)).evictAll();
            }
        }
        Field intentions = CtripSearchIntentionManager.class.getDeclaredField("intentions");
        intentions.setAccessible(true);
        ((List<?>) intentions.get(null)).clear();
    }

    @Test
    public void launcherOpensHotelHomeWithCityDatesAndGuests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HotelApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HotelInquireActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        JobTestSupport.collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Hotel home screen: " + texts);
        String screen = String.join("\n", texts);
        // the located city, a one-night stay from today and one room for one adult
        assertTrue(screen, screen.contains("我的位置"));
        assertTrue(screen, screen.matches("(?s).*\\d+月\\d+日\n\\d+月\\d+日.*"));
        assertTrue(screen, screen.contains("共 1 晚"));
        assertTrue(screen, screen.contains("1间，1成人，0儿童"));
    }
}
