/*
 * Shows a scrolling barrage of text lines. A Handler ticks once a second, and while the view is
 * started each tick adds the next text as a TextView on a randomly chosen free row. The TextView
 * is animated leftwards across the screen and removed when the animation ends. setData loads texts
 * and ranking indexes only in the init state, and start, pause, reset and onDestroy move
 * barrageState between init, start and pause. rowViews keeps the newest view per row so a row is
 * reused only after its last barrage has fully entered view.
 */
package ctrip.android.hotel.view.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class HotelSimpleBarrageView extends FrameLayout {
    private Context context;
    /**
     * Keyed by the row number as a string and holding the newest barrage placed on that row;
     * entries are replaced, not removed, when an animation ends, and are emptied only by
     * clearBarrageOnScreen.
     */
    private HashMap<String, View> rowViews;
    private int rowNumber;
    private int screenWidth;
    /**
     * Index into barrageTexts of the next text to show; it is advanced once per added barrage and
     * is also the value looked up in rankingIndexes.
     */
    private int currentDisplayIndex;
    private int barrageState;
    private ArrayList<String> barrageTexts;
    private ArrayList<Integer> rankingIndexes;
    private boolean showRanking;
    private final int unitScale = 1;
    /**
     * When this is "2", normal barrages scroll for 12000 ms instead of 8000 ms.
     */
    private String screenPortFlag = "";

    public static final int BARRAGE_STATE_INIT = 0;
    public static final int BARRAGE_STATE_START = 1;
    public static final int BARRAGE_STATE_PAUSE = 2;

    public HotelSimpleBarrageView(Context context) {
        super(context);
        initView(context);
    }

    public HotelSimpleBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotelSimpleBarrageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        // Defaults to the device width; setScreenWidth can override it, and it sets both where
        // children start and how far they travel.
        screenWidth = DeviceUtil.getScreenWidth();
        this.context = context;
        rowNumber = 3;
        currentDisplayIndex = 0;
        rowViews = new HashMap<String, View>();
        setBackgroundColor(Color.TRANSPARENT);
        barrageState = BARRAGE_STATE_INIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child
                        .getLayoutParams();
                // children start just beyond the right edge and scroll in via animation
                child.layout(screenWidth, lp.topMargin,
                        screenWidth + child.getMeasuredWidth(), lp.topMargin
                                + child.getMeasuredHeight());
            }

        }

    }

    /**
     * A row is free if it was never used, its stored view is null, or that view's right edge (x
     * plus measured width) is left of screenWidth. Example: screenWidth 1080 and a view at x 900
     * with width 300 gives 1200, so the row stays busy.
     */
    private boolean isRowAvailable(int row) {
        if (rowViews == null) {
            return false;
        }
        String rowKey = String.valueOf(row);
        if (!rowViews.containsKey(rowKey)) {
            return true;
        }
        View barrage = rowViews.get(rowKey);
        if (barrage == null || barrage.getX() + barrage.getMeasuredWidth() < screenWidth) {
            return true;
        }
        return false;
    }

    /**
     * Message 1 is a tick that always reposts itself 1000 ms later, whatever the state, so the
     * loop runs until pause, reset or onDestroy removes the pending message.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    if (barrageState == BARRAGE_STATE_START) {
                        addNextBarrage();
                    }
                    sendMessageDelayed(Message.obtain(messageHandler, 1), 1000);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Returns without advancing when the texts are used up or no row is free, so a text that finds
     * no row waits for a later tick instead of being skipped.
     */
    private void addNextBarrage() {
        if (this.barrageTexts == null || currentDisplayIndex >= this.barrageTexts.size()) {
            return;
        }
        int row = getDisplayRow();
        if (row < 0) {
            return;
        }

        String rowKey = String.valueOf(row);
        final View barrage = createBarrageView();
        // Replacing the entry makes isRowAvailable check only the most recent barrage on this row.
        rowViews.put(rowKey, barrage);
        currentDisplayIndex++;

        int specMode = View.MeasureSpec.UNSPECIFIED;
        int specSize = 0;
        // An UNSPECIFIED measure gives the natural size before layout, so the height can be used
        // for the row offset below.
        barrage.measure(View.MeasureSpec.makeMeasureSpec(specSize, specMode), View.MeasureSpec.makeMeasureSpec(specSize, specMode));
        barrage.getMeasuredWidth();
        int barrageHeight = barrage.getMeasuredHeight();

        FrameLayout.LayoutParams barrageParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Rows are stacked by height plus a 6dp gap; for example, height 60px with a gap of 18px
        // puts row 2 at 2 * (60 + 18) = 156px.
        barrageParams.topMargin = row * (barrageHeight + DeviceUtil.getPixelFromDip(6));

        barrage.setLayoutParams(barrageParams);
        this.addView(barrage);

        // Children are laid out at x = screenWidth, so moving by -2 * screenWidth brings the left
        // edge to -screenWidth, fully off the left for any view no wider than the screen.
        ViewPropertyAnimator scroller = barrage.animate().translationXBy(-(2 * screenWidth));
        // The duration in milliseconds comes from the tag set in createBarrageView.
        scroller.setDuration(((Long) barrage.getTag()).longValue());
        scroller.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(barrage);
            }
        });
        scroller.start();
    }

    /**
     * Shuffles the rows 0..rowNumber-1 and returns the first free one, picking at random among
     * free rows; returns -1 when every row is busy or rowNumber is not positive.
     */
    private int getDisplayRow() {
        ArrayList<Integer> rowNums = new ArrayList<Integer>();
        for (int i = 0; i < rowNumber; i++) {
            rowNums.add(i);
        }
        Collections.shuffle(rowNums);
        for (int i = 0; i < rowNumber; i++) {
            int row = rowNums.get(i);
            if (isRowAvailable(row)) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Ignored when barrageTexts is null or the state is start or pause. Both lists are copied into
     * this view's own lists, and the gradient background is only ever set here, never cleared.
     */
    public void setData(ArrayList<String> barrageTexts, ArrayList<Integer> rankingIndexes, boolean showRanking) {
        if (barrageTexts != null) {
            if (barrageState == BARRAGE_STATE_PAUSE || barrageState == BARRAGE_STATE_START) {
                return;
            }
            if (this.barrageTexts == null || this.rankingIndexes == null) {
                this.barrageTexts = new ArrayList<String>();
                this.rankingIndexes = new ArrayList<Integer>();
            }
            this.barrageTexts.clear();
            this.barrageTexts.addAll(barrageTexts);
            this.rankingIndexes.clear();
            this.rankingIndexes.addAll(rankingIndexes);
            this.showRanking = showRanking;
            if (this.showRanking) {
                setBackground(HotelDrawableUtils.build_solid_7A000000_to_00000000_270());
            }
        }
    }

    /**
     * Starts from index 0 in the init state or resumes from the stored index when paused; in the
     * start state nothing happens.
     */
    public void start() {
        if (barrageState == BARRAGE_STATE_INIT) {
            startFromIndex(0);
        } else if (barrageState == BARRAGE_STATE_PAUSE) {
            // Resuming begins at the stored currentDisplayIndex.
            startFromIndex(currentDisplayIndex);
        }
    }

    private void startFromIndex(int startIndex) {
        currentDisplayIndex = startIndex;
        barrageState = BARRAGE_STATE_START;
        show();
        if (messageHandler != null) {
            // Removing pending ticks first keeps a single tick chain running, and the empty
            // message makes the first tick run at once.
            messageHandler.removeMessages(1);
            messageHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Reads the text at currentDisplayIndex, so it must run before the index is advanced, as
     * addNextBarrage does. The tag holds the scroll duration in milliseconds: 18000 for ranking
     * entries, otherwise 12000 or 8000.
     */
    private synchronized View createBarrageView() {
        final TextView barrage = new TextView(context);
        barrage.setText(barrageTexts.get(currentDisplayIndex));

        if (isRankingBarrage()) {
            barrage.setTag(Long.valueOf(18000));
            applyRankingStyle(barrage);
        } else {
            barrage.setTag(Long.valueOf("2".equals(screenPortFlag) ? 12000 : 8000));
            applyNormalStyle(barrage);
        }
        return barrage;
    }

    private boolean isRankingBarrage() {
        // An entry gets ranking style only when showRanking is set and its index is listed in
        // rankingIndexes.
        return showRanking && (!CollectionUtils.isListEmpty(rankingIndexes)) && rankingIndexes.contains(currentDisplayIndex);
    }

    private void applyNormalStyle(TextView barrage) {
        TextViewCompat.setTextAppearance(barrage, R.style.hotel_text_14_ffffff_b);
    }

    private void applyRankingStyle(TextView barrage) {
        Drawable icon = barrage.getResources().getDrawable(R.drawable.ic_video_barrage_ranking);
        // setCompoundDrawables draws with the bounds as given, so they are set to the intrinsic
        // size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        barrage.setCompoundDrawables(icon, null, null, null);
        barrage.setCompoundDrawablePadding(DeviceUtil.getPixelFromDip(4));
        int horizontalPadding = DeviceUtil.getPixelFromDip(8);
        int verticalPadding = DeviceUtil.getPixelFromDip(6);
        barrage.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        barrage.setBackground(HotelDrawableUtils.build_solid_56BFFF_to_297AFF_r50());
        TextViewCompat.setTextAppearance(barrage, R.style.hotel_text_13_ffffff);
        // Applied after setTextAppearance so the bold style is not replaced by the appearance.
        barrage.setTypeface(null, Typeface.BOLD);
    }
    /**
     * Only acts in the start state; it stops ticking and drops on-screen barrages but keeps
     * currentDisplayIndex, so start resumes from there.
     */
    public void pause() {
        if (barrageState == BARRAGE_STATE_START) {
            barrageState = BARRAGE_STATE_PAUSE;
            if (messageHandler != null) {
                messageHandler.removeMessages(1);
            }
            removeAllViews();
        }
    }

    /**
     * Stops all pending messages and returns to init, leaving views and data in place.
     */
    public void onDestroy() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        barrageState = BARRAGE_STATE_INIT;
    }

    /**
     * Ignored while started, because getDisplayRow reads rowNumber on every tick.
     */
    public void setRowNumber(int rowNumber) {
        if (barrageState == BARRAGE_STATE_START) {
            return;
        }
        this.rowNumber = rowNumber;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Clears the data and stops ticking, returning to init so setData accepts new lists;
     * currentDisplayIndex and on-screen views are kept, and the next start begins at 0.
     */
    public void reset() {
        if (this.barrageTexts != null) {
            this.barrageTexts.clear();
        }
        if (this.rankingIndexes != null) {
            this.rankingIndexes.clear();
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(1);
        }
        barrageState = BARRAGE_STATE_INIT;
    }

    public void clearBarrageOnScreen() {
        removeAllViews();
        // Emptying rowViews makes every row count as free again.
        rowViews.clear();
    }

    public int getCurrentDisplayIndex() {
        return currentDisplayIndex;
    }

    public void setCurrentDisplayIndex(int currentDisplayIndex) {
        this.currentDisplayIndex = currentDisplayIndex;
    }

    /**
     * Sets the state directly without starting or stopping the tick loop.
     */
    public void setCurrentBarrageState(int barrageState){
        this.barrageState = barrageState;
    }
    public int getBarrageState() {
        return barrageState;
    }

    public void setScreenPortFlag(String screenPortFlag) {
        this.screenPortFlag = screenPortFlag;
    }
}
