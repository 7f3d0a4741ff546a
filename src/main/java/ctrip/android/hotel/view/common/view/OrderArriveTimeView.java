/*
 * Shows a horizontally scrolling row of arrival-time choices with a tip line beneath it. A caller
 * passes the times, the selected index, a callback and a pay type to setData. That call loads the
 * tip texts from a stored JSON remark, builds one clickable item per time, scrolls the selected
 * item into view and sets the tip. Tapping an item only reports its index through the callback;
 * the highlight and the tip change when the caller then calls refreshView and refreshTipView.
 * Every method first asks ASMUtils for a dispatcher entry and, when one is returned, forwards its
 * arguments to it and skips its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderArriveTimeView extends LinearLayout {
    private Context context;
    private View rootView;
    private LinearLayout roomNumBarContainer;
    private HorizontalScrollView roomNumScrollView;
    /**
     * Index of the item that is highlighted on build and scrolled into view; setData sets it, and
     * refreshView changes it only for an index below the item count.
     */
    private int selectedIndex;
    private ArriveTimeChangeCallBack changeCallBack;
    /**
     * Labels for the items, in display order; their count also decides which tip refreshTipView
     * shows.
     */
    private ArrayList<String> arriveTimes;
    private HotelPayTypeEnum payType;
    private TextView arriveTimeTipView;
    /**
     * 提示数据：第一个为15分钟可达，第二个为次日12点可达
     */
    private ArrayList<String> tipTexts = new ArrayList<>();

    /**
     * Receives the index of a tapped item; the view itself does not change its selection on a tap.
     */
    public interface ArriveTimeChangeCallBack {
        void arriveTimeChangeEvent(int index);
    }

    public OrderArriveTimeView(Context context) {
        super(context);
        initView(context);
    }

    public OrderArriveTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderArriveTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the item bar and tip layout with this view as parent, so those children attach
     * directly to it; the child lookups happen later in onFinishInflate.
     */
    private void initView(Context context) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 1) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.hotel_order_arrive_time, this);
    }

    @Override
    protected void onFinishInflate() {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 2) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onFinishInflate();
        roomNumBarContainer = (LinearLayout) findViewById(R.id.room_num_bar_container);
        roomNumScrollView = (HorizontalScrollView) findViewById(R.id.room_num_bar_scroll_view);
        arriveTimeTipView = (TextView) findViewById(R.id.arrive_time_tip);
    }

    public void setData(ArrayList<String> arriveTimes, int selectedIndex, ArriveTimeChangeCallBack changeCallBack, HotelPayTypeEnum payType) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 3) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 3).accessFunc(3, new Object[]{arriveTimes, selectedIndex, changeCallBack, payType}, this);
            return;
        }
        // Order matters: tips must be loaded before refreshTipView reads them, and items must
        // exist before any scrolling or highlighting.
        this.selectedIndex = selectedIndex;
        this.changeCallBack = changeCallBack;
        this.arriveTimes = arriveTimes;
        this.payType = payType;
        loadTipTexts();
        addItemViews();
        refreshTipView(this.selectedIndex);
    }

    /**
     * Builds one item labelled arriveTimes[index] and stores the index as the view tag so the
     * click handler can read it back; the item starts unselected and is marked selected only when
     * index equals selectedIndex.
     */
    private View createItemView(final int index) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 4) != null) {
            return (View) ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 4).accessFunc(4, new Object[]{index}, this);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View containerView = inflater.inflate(R.layout.hotel_arrive_time_select_item, null);
        TextView textView = containerView.findViewById(R.id.text);
        containerView.setSelected(false);
        textView.setSelected(false);
        // A color state list lets the text color follow the selected state that is set on the text
        // view below.
        textView.setTextColor(context.getResources().getColorStateList(R.color.hotel_filter_item_peacock_text_color));
        textView.setText(arriveTimes.get(index));

        containerView.setTag(index);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("ae905d5045e22d60d98aef184238d7be", 1) != null) {
                    ASMUtils.getInterface("ae905d5045e22d60d98aef184238d7be", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                int index = (int) v.getTag();
                if (changeCallBack != null) {
                    changeCallBack.arriveTimeChangeEvent(index);
                }
            }
        });
        if (index == selectedIndex) {
            containerView.setSelected(true);
            textView.setSelected(true);
        }
        return containerView;
    }

    private void addItemViews() {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 5) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Clears old items so repeated setData calls replace the row instead of appending to it.
        roomNumBarContainer.removeAllViews();
        for (int i = 0; i < arriveTimes.size(); i++) {
            View containerView = createItemView(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the gaps between items get the 10dp left margin, so the first item sits flush
            // with the container's start.
            if (i != 0) {
                layoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(10);
            }
            roomNumBarContainer.addView(containerView, layoutParams);
        }
        // Measures right away so child positions are known for scrolling before the system's own
        // layout pass.
        measureContainer();
    }

    /**
     * Measures the root with the screen width as an upper bound and an unbounded height, lays it
     * out, then offers every index to scrollToSelectedItem, which acts only on the selected one.
     */
    private void measureContainer() {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 6) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 6).accessFunc(6, new Object[0], this);
            return;
        }
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(widthMeasureSpec, heightMeasureSpec);
        rootView.layout(0, 0, rootView.getWidth(), rootView.getHeight());
        for (int i = 0; i < roomNumBarContainer.getChildCount(); i++) {
            scrollToSelectedItem(i);
        }
    }

    /**
     * Scrolls the bar right when the item at index is the selected one and its right edge lies
     * past the visible right edge, which is the scroll view's right plus its scroll offset. It
     * scrolls by the overshoot plus a margin: half the item's width for a middle item, or for the
     * last item the container's right padding, raised to at least 5dp. Example: visible edge 300,
     * item right 340, item width 80, not last, gives an overshoot of 40 plus 40, so scrollBy(80).
     * Items to the left of the view are never scrolled back into sight.
     */
    private void scrollToSelectedItem(int index) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 7) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 7).accessFunc(7, new Object[]{index}, this);
            return;
        }
        View childView = roomNumBarContainer.getChildAt(index);
        if (selectedIndex == index && childView.getRight() > roomNumScrollView.getRight() + roomNumScrollView.getScrollX()) {
            int disIn = childView.getRight() - (roomNumScrollView.getRight() + roomNumScrollView.getScrollX());
            int rightMargin;
            if (index == roomNumBarContainer.getChildCount() - 1) {
                rightMargin = roomNumBarContainer.getPaddingRight();
                int minRightMargin = DeviceInfoUtil.getPixelFromDip(5);
                if (rightMargin <= minRightMargin) {
                    rightMargin = minRightMargin;
                }
            } else {
                rightMargin = roomNumBarContainer.getChildAt(index).getWidth() / 2;
            }
            int scrollDis = disIn + rightMargin;
            roomNumScrollView.scrollBy(scrollDis, 0);
        }
    }

    /**
     * Moves the highlight to index and scrolls it into view. An index at or above the item count
     * is ignored and leaves selectedIndex unchanged, while a negative index is stored yet leaves
     * no item highlighted.
     */
    public void refreshView(int index) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 8) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 8).accessFunc(8, new Object[]{index}, this);
            return;
        }
        int count = roomNumBarContainer.getChildCount();
        if (index >= count) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < count; i++) {
            View view = roomNumBarContainer.getChildAt(i);
            TextView textView = view.findViewById(R.id.text);
            if (i == index) {
                view.setSelected(true);
                textView.setSelected(true);
                scrollToSelectedItem(i);
            } else {
                view.setSelected(false);
                textView.setSelected(false);
            }
        }
    }

    /**
     * Applies the tip text style, then writes the tip text in only two layouts. A single time
     * equal to the literal "次日12点" shows the second tip, and exactly two times show the tip at
     * clickIndex. With any other count the tip is made visible but its text stays as it was.
     */
    public void refreshTipView(int clickIndex) {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 9) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 9).accessFunc(9, new Object[]{clickIndex}, this);
            return;
        }
        arriveTimeTipView.setTextAppearance(context, R.style.hotel_text_12_999999);
        // With no tips loaded, or clickIndex outside the tips, the view keeps its current visibility
        // and text.
        if (arriveTimeTipView == null || tipTexts == null ||
                tipTexts.size() == 0 || clickIndex < 0 || clickIndex >= tipTexts.size() ||
                arriveTimes == null) {
            return;
        }
        arriveTimeTipView.setVisibility(View.VISIBLE);
        int arriveTimeSize = arriveTimes.size();
        if (arriveTimeSize == 1 && "次日12点".equals(arriveTimes.get(0)) && tipTexts.size() == 2) {
            arriveTimeTipView.setText(tipTexts.get(1));
        }
        if (arriveTimeSize == 2) {
            arriveTimeTipView.setText(tipTexts.get(clickIndex));
        }
    }

    /**
     * Reads the JSON remark stored under a fixed ID and takes its two tip strings by key. Because
     * optString yields an empty string for a missing key, both slots are filled whenever parsing
     * succeeds. An empty remark or unparseable JSON leaves tipTexts as it was, possibly empty, and
     * then refreshTipView returns early.
     */
    private void loadTipTexts() {
        if (ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 10) != null) {
            ASMUtils.getInterface("4c0339de3a894e88f602b13898897802", 10).accessFunc(10, new Object[0], this);
            return;
        }
        String json = HotelDBUtils.getRemarkSpecialOfferByID(151810, true);
        if (StringUtil.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String in15minTip = jsonObject.optString("PP_in15min");
            String thomorrow12Tip = jsonObject.optString("PP_tomorrow12");
            // Repeated calls replace the previous pair, so the list holds only the latest two tips.
            tipTexts.clear();
            tipTexts.add(0, in15minTip);
            tipTexts.add(1, thomorrow12Tip);
        } catch (JSONException e) {
        }
    }
}
