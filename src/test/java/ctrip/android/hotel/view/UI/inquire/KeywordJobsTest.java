package ctrip.android.hotel.view.UI.inquire;

import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.view.UI.inquire.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The keyword search opened from the home's keyword bar: the city's hot keywords, the picked one shown on the home, then cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeywordJobsTest {

    @After
    public void tearDown() throws Exception {
        HomeScreen.resetKeptState();
    }

    @Test
    public void hotKeywordPickedOnTheKeywordPageComesHomeAndIsCleared() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        Intent request = screen.touch("关键字/位置/品牌/酒店名");
        assertEquals(HotelKeywordActivity.class.getName(), request.getComponent().getClassName());
        Activity keywords = screen.start(request);
        String page = texts(keywords);
        assertTrue(page, page.contains("热门商圈\n人民广场\n外滩"));
        touch(keywords, "外滩");
        screen.returnResult(request, keywords);
        String home = texts(screen.home);
        assertTrue(home, home.contains("外滩"));
        // opened again on the keyword, 清除 empties its box and 取消 takes the empty box home
        request = screen.touch("外滩");
        keywords = screen.start(request);
        touch(keywords, "清除");
        touch(keywords, "取消");
        screen.returnResult(request, keywords);
        home = texts(screen.home);
        assertTrue(home, !home.contains("外滩"));
    }
}
