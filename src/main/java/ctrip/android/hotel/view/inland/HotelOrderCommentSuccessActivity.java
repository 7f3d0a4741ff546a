/*
 * Hosts the screen shown after a hotel order comment is submitted. onCreate installs one success
 * fragment under its class's simple name. onStart records two performance events under one shared
 * statistics key. If the activity is launched with a data URI in its intent, the application-wide
 * isHomeAlive flag is set before the layout is built. The back key sends the user home through
 * goHome(0) and still passes the event on to the superclass.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.inland.fragment.HotelOrderCommentSuccessFragment;
import ctrip.base.component.CtripBaseApplication;

public class HotelOrderCommentSuccessActivity extends CtripBaseActivityV2 {

    private HotelOrderCommentSuccessFragment successFragment;
    /**
     * The tag comes from the fragment class's simple name, so it is the same on every creation of
     * this activity.
     */
    private final String fragmentTag = HotelOrderCommentSuccessFragment.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            CtripBaseApplication.getInstance().isHomeAlive = true;
        }
        setContentView(R.layout.hotel_order_comment_base_success_layout);
        // The field is always null at this point on a new activity instance, so a fresh fragment
        // is built from the saved state each time.
        if (successFragment == null) {
            successFragment = HotelOrderCommentSuccessFragment.newInstance(savedInstanceState);
        }
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), successFragment, fragmentTag);

    }

    @Override
        protected void onStart() {
            super.onStart();
        // ui_appear is logged at once.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("ui_appear");
        Handler handler = new Handler();
        // ui_render is posted to this thread's message queue, so it runs only after onStart and
        // the work already queued have finished, and it is logged after ui_appear.
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("ui_render");
            }
        });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes home first, but the key is not consumed here, so the superclass's back
        // handling also runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goHome(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
