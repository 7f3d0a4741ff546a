package ctrip.android.hotel.route.plugin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.share.CTShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing a review from the React Native review pages through the hotel plugin. */
@RunWith(RobolectricTestRunner.class)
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
        call.putMap("param", param);

        assertTrue(CRNPluginManager.get().callFunction(page, "Hotel", "shareComment", call, null));
        CTShare.getPendingShare().share(CTShare.CTShareType.CTShareTypeCopy);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(shared, shared.contains("4.8上海外滩酒店 高档型"));
        assertTrue(shared, shared.contains("早餐很好"));
    }
}
