/*
 * Shows the order's FAQ items as rows built in code, a question above its answer, with each item's
 * own isExpanded flag deciding if the answer shows. A tap flips the flag, sends a trace with the
 * order id when the answer opens, redraws the list and then calls the listener. Because the state
 * lives on the item models, reused rows always show the right state.
 */
package ctrip.android.hotel.order.view.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;

/**
 * The questions of the order's help page (HotelOrderDetailQuestionActivity): each row shows its
 * question, and a tap opens or closes its answer (the tap is traced for the order and told to the
 * listener so the page can scroll to it).
 */
public class QuestionAdapter extends BaseAdapter {

    /**
     * Called after the tap has flipped the item and refreshed the list, with this adapter and the
     * tapped position.
     */
    public interface QuestionAdapterListener {
        void onItemClick(BaseAdapter adapter, int position);
    }

    private final Context context;
    private final List<HotelFaqItemViewModel> items = new ArrayList<>();
    private QuestionAdapterListener listener;
    /**
     * Used only in the trace on opening an answer; it stays 0 until setOrderId is called.
     */
    private long orderId;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void setQuestionAdapterListener(QuestionAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The item objects themselves are kept, so passing the same objects again keeps their open or
     * closed state.
     */
    public void setFaqItemList(List<HotelFaqItemViewModel> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HotelFaqItemViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView questionView;
        TextView answerView;
        // Only rows built below are reused: a LinearLayout with exactly two children, the question
        // at index 0 and the answer at index 1.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            row = (LinearLayout) convertView;
            questionView = (TextView) row.getChildAt(0);
            answerView = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            questionView = new TextView(context);
            answerView = new TextView(context);
            row.addView(questionView);
            row.addView(answerView);
        }
        final HotelFaqItemViewModel item = getItem(position);
        questionView.setText(item.question);
        answerView.setText(item.answer);
        // The answer's visibility is set on every bind, so a reused row never keeps another item's
        // state.
        answerView.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this position's item and index.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isExpanded = !item.isExpanded;
                if (item.isExpanded) {
                    // Only opening an answer is traced; closing it sends nothing.
                    SharedUtils.traceHotelOrderDetailQuestion("o_hotel_orderdetail_question_click", orderId, item.question);
                }
                // The redraw runs getView again, which applies the flipped flag to the answer's
                // visibility.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener is optional; without one the tap only toggles the answer.
                    listener.onItemClick(QuestionAdapter.this, position);
                }
            }
        });
        return row;
    }
}
