/*
 * Screen where the user enters one room number per booked room to speed up a cash-back and/or
 * guarantee-deposit release request for an order. onCreate reads the order id, room quantity and
 * button action from the launching intent, then builds one input row per room and sets the title
 * and hint from those values. Tapping submit joins the entered room numbers with commas, sends
 * them with the order id and action type through HotelOrderDetailSenderTask, and on success shows
 * the returned result. Tapping the dimmed overlay behaves like the back key.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.sender.task.detail.HotelOrderDetailSenderTask;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class HotelOrderCrashBackOrGuaranteeActivity extends CtripBaseActivityV2 implements View.OnClickListener {
    /**
     * Kept as a field so the success callback can read the response stored on this task; each
     * submit replaces it.
     */
    private HotelOrderDetailSenderTask sendTask;
    /**
     * Number of room inputs to build, from the intent; defaults to 0, which builds no inputs.
     */
    private int quantity;
    private long orderId;
    private int actionType; // 1-返现, 2-解冻担保金, 3-返现和解冻担保金
    private String rightBtnName;
    private int rightBtnAction;

    private FrameLayout overlayLayout;
    private Button submitButton;
    private TextView titleView;
    private LinearLayout roomNumberLayout;
    /**
     * Holds only the input from the last row built, so hiding the keyboard targets that row's
     * field.
     */
    private CtripEditText telephoneEditText;
    private TextView roomNumberTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_crashback_guarantee_activity);
        PageCode = "hotel_enter_roomNumbe";
        // Must run before addRoomNumberInputs and refreshTexts, which depend on quantity,
        // rightBtnName and actionType.
        readIntentExtras();
        bindViews();
        // Needs bindViews to have run first, otherwise the overlay and button fields are still
        // null.
        bindClickListeners();
        addRoomNumberInputs();
        refreshTexts();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra("hotel_order_id", 0L);
        quantity = intent.getIntExtra("hotel_quantity", 0);
        rightBtnName = intent.getStringExtra("hotel_right_btn_name");
        rightBtnAction = intent.getIntExtra("hotel_right_btn_action", 0);
        // Derived here so actionType is set before any view text or request uses it.
        resolveActionType();
    }

    // Maps the button action passed in the intent to the request's action type
    private void resolveActionType() {
        // Any action other than 4, 5 or 6 leaves actionType at its default 0, so refreshTexts sets
        // no hint and the request is sent with 0.
        if (rightBtnAction == 4) {
            actionType = 1;
        } else if (rightBtnAction == 5) {
            actionType = 2;
        } else if (rightBtnAction == 6) {
            actionType = 3;
        }
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.hotel_order_crashback_guarantee_title);
        roomNumberLayout = (LinearLayout) findViewById(R.id.input_roomno_layout);
        overlayLayout = (FrameLayout) findViewById(R.id.input_roomno_mask_layout);
        submitButton = (Button) findViewById(R.id.crashback_guarantee_submit_btn);
        roomNumberTitle = (TextView) findViewById(R.id.input_roomno_title);
    }

    private void addRoomNumberInputs() {
        // Clears existing rows so repeated calls do not stack extra inputs.
        roomNumberLayout.removeAllViews();
        for (int index = 0; index < quantity; index++) {
            View inputView = getLayoutInflater().inflate(
                    R.layout.hotel_order_crashback_guarantee_edittext_layout, roomNumberLayout, false);
            // Overwritten on every iteration; after the loop it refers to the last room's input.
            telephoneEditText = (CtripEditText) inputView.findViewById(R.id.crashback_guanrantee_telephone_edt);
            telephoneEditText.setEditorWatchListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Added in order, so child index i matches room i when the numbers are joined.
            roomNumberLayout.addView(inputView);
        }
    }

    private void bindClickListeners() {
        overlayLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void refreshTexts() {
        // Title text comes straight from the intent; it is null if the extra is missing.
        titleView.setText(rightBtnName);
        if (actionType == 1) {
            roomNumberTitle.setText("填写房间号或者房间名加快审核，更快获得返现");
        } else if (actionType == 2) {
            roomNumberTitle.setText("填写房间号或者房间名加快审核，更快解冻担保金");
        } else if (actionType == 3) {
            roomNumberTitle.setText("填写房间号或者房间名加快审核，更快获得返现和解冻担保金");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hides the keyboard, then lets the top back-stack fragment react if it implements
            // HotelFragmentBackable; the fragment is looked up by the back-stack entry's name used
            // as its tag.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (telephoneEditText != null) {
                CtripInputMethodManager.hideSoftInput(telephoneEditText.getmEditText());
            }

            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                FragmentManager.BackStackEntry backStackEntryAt = fragmentManager.getBackStackEntryAt(
                        backStackEntryCount - 1);
                Fragment backTopFragment = fragmentManager.findFragmentByTag(backStackEntryAt.getName());
                if (backTopFragment instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) backTopFragment).onBackPressed();
                }
            }
        }
        // Always called, so the activity's default back handling still runs after the fragment has
        // handled the key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.input_roomno_mask_layout) {
            // The overlay outside the input area acts as a back press.
            pressBack();
        } else if (id == R.id.crashback_guarantee_submit_btn) {
            // The click is logged before the request is sent.
            CtripActionLogUtil.logCode("c_inputRoomNumber_submit");
            submitOrder();
        }
    }

    // Joins the entered room numbers with commas
    private String buildRoomNumbers() {
        // Room numbers are trimmed and a comma is added after every entry except the last, e.g.
        // "101", " 102 ", "103" become "101,102,103"; with no rows the result is "".
        StringBuilder roomNumbers = new StringBuilder();
        for (int i = 0; i < roomNumberLayout.getChildCount(); i++) {
            CtripEditText editText = (CtripEditText) roomNumberLayout.getChildAt(i);
            String roomNo = editText.getEditorText().trim();
            if (roomNumberLayout.getChildCount() > 0 &&
                    i == roomNumberLayout.getChildCount() - 1) {
                roomNumbers.append(roomNo);
            } else {
                roomNumbers.append(roomNo).append(",");
            }
        }
        return roomNumbers.toString();
    }

    private void submitOrder() {
        String roomNumbers = buildRoomNumbers();
        sendTask = new HotelOrderDetailSenderTask(roomNumbers, actionType, orderId);
        // The task is sent first, and its result model is then wrapped in the builder that drives
        // the request's UI behaviour.
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(sendTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Errors are shown to the user, but no progress dialog or cover appears, and the request
        // cannot be cancelled.
        builder.setbIsShowErrorInfo(true)
                .setJumpFirst(false)
                .setbShowProcess(false)
                .setbShowCover(false)
                .setbIsCancleable(false)
                .setProcessText(getString(R.string.cancel_order_process_text));
        CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String type, ResponseModel model, boolean UseDataFromLocal) {
                // Calls the base handling first, then hides the keyboard, then shows the result
                // stored on sendTask.
                super.bussinessSuccess(type, model, UseDataFromLocal);
                if (telephoneEditText != null) {
                    CtripInputMethodManager.hideSoftInput(telephoneEditText.getmEditText());
                }
                FeeDetailHelper.showSubmitResult(HotelOrderCrashBackOrGuaranteeActivity.this, sendTask.result);
            }

            @Override
            public void bussinessFail(String type, ResponseModel model, boolean UseDataFromLocal) {
                super.bussinessFail(type, model, UseDataFromLocal);
            }
        };
        builder.addServerInterface(serverInterface);
        // Starts the request with this activity as the host; the callbacks above run when it
        // finishes.
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    private void pressBack() {
        // Builds a synthetic back key-down event so overlay taps follow the same path as a
        // hardware back press.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
