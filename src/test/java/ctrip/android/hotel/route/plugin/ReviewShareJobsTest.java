/*
 * Drives the hotel bundle's React Native plugin through CRNPluginManager, calling its "Hotel"
 * functions with a WritableNativeMap that wraps the arguments under "param". Each test first makes
 * the "hotel/inquire_action" bus call so the plugin is registered before callFunction runs. The
 * share test completes the pending CTShare as a copy and reads the text back from the clipboard.
 * The rating test collects the callback's arguments and checks the single answer's isSuccess flag.
 */
package ctrip.android.hotel.route.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.share.CTShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sharing a review from the React Native review pages through the hotel plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewShareJobsTest {

    @Test
    public void sharedReviewCarriesTheHotelsScoreNameAndTheReview() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // the hotel bundle's first job loads it, which registers its React Native plugin
        Bus.callData(page, "hotel/inquire_action");
        WritableNativeMap param = new WritableNativeMap();
        param.putString("hotelName", "上海外滩酒店");
        param.putString("hotelScore", "4.8");
        param.putString("hotelType", "高档型");
        param.putString("shareDes", "早餐很好");
        param.putString("shareUrl", "https://m.example.com/comment/1");
        WritableNativeMap call = new WritableNativeMap();
        // The plugin reads its arguments from the "param" entry, so the fields are nested one
        // level down.
        call.putMap("param", param);

        // callFunction returning true shows the plugin handled "shareComment"; the share itself
        // stays pending until a type is picked.
        assertTrue(CRNPluginManager.get().callFunction(page, "Hotel", "shareComment", call, null));
        // Choosing the copy type puts the composed text in the clipboard, where the test can read
        // it back.
        CTShare.getPendingShare().share(CTShare.CTShareType.CTShareTypeCopy);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The score runs straight into the hotel name, then a space and the hotel type.
        assertTrue(shared, shared.contains("4.8上海外滩酒店 高档型"));
        assertTrue(shared, shared.contains("早餐很好"));
    }

    @Test
    public void submittedRatingReachesTheServerAndAnswersThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(page, "hotel/inquire_action");
        WritableNativeArray levels = new WritableNativeArray();
        // Four ratings, 5, 4, 5 and 4, are pushed in this order as the hotelLevel array.
        for (int level : new int[]{5, 4, 5, 4}) {
            levels.pushInt(level);
        }
        WritableNativeMap param = new WritableNativeMap();
        param.putInt("hotelId", 1001);
        param.putString("orderId", "30001001");
        param.putArray("hotelLevel", levels);
        param.putString("labelSelect", "1");
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);
        final List<Object> answers = new ArrayList<>();

        // The callback adds every argument it receives, so the count below shows how many answers
        // came back.
        assertTrue(CRNPluginManager.get().callFunction(page, "Hotel", "submitComment", call, new Callback() {
            @Override
            public void invoke(Object... args) {
                answers.addAll(Arrays.asList(args));
            }
        }));
        // screenOf lets the pending request and its answer run, so the callback has fired before
        // the count is checked.
        JobTestSupport.screenOf(page);
        assertEquals(1, answers.size());
        // The single answer must be a ReadableMap whose isSuccess is true. On failure its string
        // form becomes the assertion message.
        assertTrue(String.valueOf(answers.get(0)), ((ReadableMap) answers.get(0)).getBoolean("isSuccess"));
    }
}
