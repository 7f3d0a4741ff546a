/*
 * Shows a hotel order's FAQ list under a header with the hotel name, check-in date and room name,
 * all taken from intent extras. When the adapter reports an item click, the screen stores a scroll
 * task. The task is posted only when the list next reports that its children were laid out, so the
 * positions it reads reflect the new layout. The task scrolls the clicked item until it is fully
 * visible if its bottom is cut off by the list.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;
import ctrip.android.hotel.order.view.detail.adapter.QuestionAdapter;
import ctrip.android.hotel.view.common.widget.ChildrenLayoutObservableListView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店常见问题页面 Activity。
 */

public class HotelOrderDetailQuestionActivity extends CtripBaseActivityV2 implements View.OnClickListener, ChildrenLayoutObservableListView.OnChildrenLayoutListener {

    private TextView hotelNameText, checkInDateText, roomNameText;
    private String roomName, checkInDate, hotelName;
    private CtripTextView backArrow;
    private long orderId;
    private List<HotelFaqItemViewModel> faqItemList;
    private ChildrenLayoutObservableListView listView;
    private QuestionAdapter adapter;
    private Handler handler = new Handler();
    private ScrollToPositionRunnable pendingScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_detail_question_activity_layout);
        // The extras must be read first, because initViews passes the FAQ list and order id to the
        // adapter and showHeader displays the names and date.
        readIntentExtras();
        PageCode = "hotel_common_problem";
        initViews();
        showHeader();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        hotelName = intent.getStringExtra("hotel_name");
        roomName = intent.getStringExtra("room_name");
        checkInDate = intent.getStringExtra("check_in_date");
        orderId = intent.getLongExtra("order_id", 0);
        // The extra is cast straight to ArrayList, so the sender must put an ArrayList under
        // "faq_item_list".
        faqItemList = (ArrayList<HotelFaqItemViewModel>) intent.getSerializableExtra("faq_item_list");
    }

    private void showHeader() {
        // Parses the check-in date string into a calendar, then formats it with DateUtil's style
        // code 7.
        String checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(checkInDate), 7);
        hotelNameText.setText(hotelName);
        checkInDateText.setText(checkInDateStr);
        showRoomName(roomName);
    }

    private void showRoomName(String roomName) {
        // Prefixes the room name with "入住"; for example, "大床房" becomes "入住大床房".
        roomNameText.setText("入住" + roomName);
    }

    private void initViews() {
        hotelNameText = (TextView) findViewById(R.id.hotel_name_txt);
        checkInDateText = (TextView) findViewById(R.id.check_in_date_txt);
        roomNameText = (TextView) findViewById(R.id.room_name_txt);
        backArrow = ((CtripTextView) findViewById(R.id.question_back_arrow));
        backArrow.setOnClickListener(this);
        listView = ((ChildrenLayoutObservableListView) findViewById(R.id.order_detail_question_list));
        listView.hideDefaultFooterView();
        listView.setOnChildrenLayoutListener(this);
        adapter = new QuestionAdapter(this);
        adapter.setQuestionAdapterListener(adapterListener);
        adapter.setFaqItemList(faqItemList);
        adapter.setOrderId(orderId);
        listView.setAdapter(adapter);
    }

    private QuestionAdapter.QuestionAdapterListener adapterListener = new QuestionAdapter.QuestionAdapterListener() {
        @Override
        public void onItemClick(BaseAdapter adapter, int position) {
            // Only stores the task; a second click before the next layout replaces it, so only the
            // latest position is scrolled.
            pendingScroll = new ScrollToPositionRunnable(position);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.question_back_arrow) goBack();
    }

    private void goBack() {
        // Sends a synthetic back-key press so the back arrow goes through the same onKeyDown
        // handling as the hardware key.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onChildrenLayout(ListView listView) {
        // The task is cleared once it is posted, so one click leads to at most one scroll. Posting
        // runs it after the current layout pass finishes.
        if (pendingScroll != null) {
            handler.post(pendingScroll);
            pendingScroll = null;
        }
    }

    /**
     * Scrolls so that a visible item cut off at the bottom of the list is fully shown.
     */
    private class ScrollToPositionRunnable implements Runnable {
        private int position;

        public ScrollToPositionRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();
            // Items outside the visible range are ignored, since they have no child view to
            // measure.
            if (position >= first && position <= last) {
                int childIndex = position - first;
                View childView = listView.getChildAt(childIndex);
                // getBottom is the child's bottom edge in the list's coordinates. For example,
                // with a list height of 1000, a child bottom of 1100 and a child height of 300,
                // the list scrolls so the child's top sits at 700 and its bottom at 1000.
                int viewScreenYLocation = childView.getBottom();
                int height = listView.getHeight();
                if (viewScreenYLocation > height) {
                    int topmargin = height - childView.getHeight();
                    listView.smoothScrollToPositionFromTop(position, topmargin);
                }
            }
        }
    }
}
