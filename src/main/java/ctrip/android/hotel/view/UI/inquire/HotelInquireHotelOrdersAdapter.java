/*
 * Binds a list of hotel order summaries into list rows, one card per OrderStatus, and sends taps
 * on those rows to order detail, comment, prepay, H5 and question/answer flows. getView fills each
 * recycled row through findCachedView, which caches child lookups in the row's tag. It then adds
 * operation sub-rows, a question/answer area chosen by checkout date and an experiment variant,
 * and two recommendation strips. The single onClick reads back what binding stored in view tags
 * (OrderStatus, OperationTag, and the answer, order, text and EditText tags on the submit button),
 * so a view must be bound before its click can do anything. The real-name flags and the listener
 * fields belong to the adapter and are shared by all rows.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.util.PxDipUtil;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.CrossRecommendProductInformation;
import ctrip.android.hotel.contract.model.HotelOrderAnswer;
import ctrip.android.hotel.contract.model.OperationInfo;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.model.model.XRecommendInformation;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelPerferenceUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.HotelViewHolder;
import ctrip.android.hotel.view.common.widget.DividerLinearLayout;
import ctrip.android.hotel.view.common.widget.HotelCustomCommentRatingBar;
import ctrip.android.hotel.view.common.widget.button.HotelButton;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.MD5;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for several views in every row; onClick tells them apart only by view
 * id, so any new clickable view needs its own id branch there.
 */
public class HotelInquireHotelOrdersAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Stays empty unless a previous-page value is given; it is passed as the source to every
     * order-detail jump made from this adapter.
     */
    private String sourceTag;
    private List<OrderStatus> orderList;
    private Activity activity;
    /**
     * Shared by all rows: once one real-name check succeeds, every answer field in the list lets
     * the user type without another check.
     */
    private boolean realNameVerified;
    /**
     * True while a real-name check is in flight, so repeated touches on an answer field don't
     * start a second check.
     */
    private boolean realNameChecking;
    private CtripServiceFragment serviceFragment;
    private boolean pending;
    private boolean showTags;
    private RatingListener ratingListener;
    /**
     * Keyed by list position; getView uses it to restore a rating already given on a row's rating
     * bar when the row is rebound.
     */
    private HashMap<Integer, Integer> ratingMap;
    private ItemDismissListener itemDismissListener;
    public QaSubmitListener qaListener;
    public AnswerChangeListener answerChangeListener;

    public HotelInquireHotelOrdersAdapter(CtripServiceFragment fragment, String sourceP, boolean showTags) {
        sourceTag = "";
        realNameVerified = false;
        // A null or empty source leaves sourceTag as the empty string.
        if (!StringUtil.emptyOrNull(sourceP)) {
            sourceTag = "sourcetype:hotelInquery;prevpage:" + sourceP;
        }
        serviceFragment = fragment;
        // Taken once here, so the fragment should already be attached when the adapter is built;
        // every inflate, system-service call and page jump below uses this activity.
        activity = fragment.getActivity();
        this.showTags = showTags;
    }

    /**
     * The list is kept by reference, not copied; submitQa later removes answered questions from
     * the OrderStatus objects in it.
     */
    public void setOrderList(List<OrderStatus> orderList) {
        this.orderList = orderList;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setItemDismissListener(ItemDismissListener dismissListener) {
        this.itemDismissListener = dismissListener;
    }

    @Override
    public int getCount() {
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrderStatus(position);
    }

    public OrderStatus getOrderStatus(int position) {
        // Returns null when no list is set or the position is at or past the end; getView then
        // returns the row unbound and onClick returns early.
        return orderList != null && orderList.size() > position ? orderList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Rows are inflated only when the ListView offers no recycled view, so every branch
            // below has to reset each visibility it might have changed for an earlier order.
            view = LayoutInflater.from(activity).inflate(R.layout.a_hotel_inquire_orders_item, parent, false);
        }
        OrderStatus orderStatus = getOrderStatus(position);
        if (orderStatus == null) {
            return view;
        }
        final View finalView = view;
        // The card carries its OrderStatus in its tag so onClick can open that order without using
        // the position.
        final View cardView = findCachedView(view, R.id.inquire_layout_order_card);
        cardView.setTag(orderStatus);
        cardView.setOnClickListener(this);
        ((TextView) findCachedView(view, R.id.inquire_order_status)).setText(orderStatus.orderStatusMsg);
        ((TextView) findCachedView(view, R.id.inquire_order_hotel_name)).setText(orderStatus.hotelName);
        // HotelViewHolder.showText fills the date range and night count worked out by HotelUtils
        // from the same check-in and check-out values.
        HotelViewHolder.showText((TextView) findCachedView(view, R.id.inquire_order_date), HotelUtils.getOrderCheckInAndCheckOut(orderStatus.checkInDate,
                orderStatus.checkOutDate));
        HotelViewHolder.showText((TextView) findCachedView(view, R.id.inquire_order_count), HotelUtils.getOrderNightCount(orderStatus.checkInDate,
                orderStatus.checkOutDate));

        DividerLinearLayout operationInfoLayout = (DividerLinearLayout) findCachedView(view, R.id.inquire_layout_operate);
        ArrayList<OperationInfo> operationInfoList = orderStatus.operationList;
        int operationsCount = operationInfoList == null ? 0 : operationInfoList.size();
        if(operationInfoLayout != null) {
            // Old operation sub-rows are cleared first because a recycled row still holds the
            // sub-rows of the order it showed before.
            operationInfoLayout.removeAllViews();
        }
        for (int i = 0; i < operationsCount; i++) {
            OperationInfo operationInfo = operationInfoList.get(i);
            if (operationInfo == null) {
                continue;
            }
            // Each operation gets a new sub-row inflated with no parent; it is attached below only
            // if it has a status message.
            View operationView = LayoutInflater.from(activity).inflate(R.layout.a_hotel_inquire_orders_item_operation, null);
            final TextView operationStatusMsg = (TextView) findCachedView(operationView, R.id.inquire_order_operate_status);
            if (!StringUtil.emptyOrNull(operationInfo.operationStatusMsg)) {
                operationStatusMsg.setText(operationInfo.operationStatusMsg);
                operationStatusMsg.setVisibility(View.VISIBLE);
            } else {
                operationStatusMsg.setVisibility(View.GONE);
            }
            TextView operationStatusDo = (TextView) findCachedView(operationView, R.id.inquire_order_do);
            // Flag 0 means no action button; any other flag shows the button and stores position,
            // flag and jump URL in an OperationTag that onClick switches on.
            if (operationInfo.operationStatusflag == 0) {
                operationStatusDo.setVisibility(View.GONE);
            } else {
                operationStatusDo.setVisibility(View.VISIBLE);
                operationStatusDo.setText(operationInfo.operationStatusName);
                operationStatusDo.setOnClickListener(this);
                OperationTag operationTag = new OperationTag();
                operationTag.position = position;
                operationTag.flag = operationInfo.operationStatusflag;
                operationTag.jumpUrl = operationInfo.jumpUrl;
                operationStatusDo.setTag(operationTag);
                // Flag 1 also shows a rating bar and the comment tip; other flags only get the
                // button.
                if (operationInfo.operationStatusflag == 1) {
                    HotelCustomCommentRatingBar ratingBar = (HotelCustomCommentRatingBar) findCachedView(operationView, R.id.inquire_order_rate);
                    ratingBar.setTag(orderStatus);
                    final TextView commentTextView = (TextView) findCachedView(operationView, R.id.comment_text_view);
                    // Only onFinishRating acts: it reports the position and value to
                    // ratingListener, then opens the comment page with that value filled in.
                    final HotelCustomCommentRatingBar.OnRatingSliderChangeListener listener = new HotelCustomCommentRatingBar.OnRatingSliderChangeListener() {
                        @Override public void onBeginRating(HotelCustomCommentRatingBar bar, int value) {

                        }

                        @Override public void onFinishRating(HotelCustomCommentRatingBar bar, int value) {
                            Object tag = bar.getTag();
                            OrderStatus orderStatus = (OrderStatus)tag;
                            if (ratingListener != null) {
                                ratingListener.onRating(position, value);
                            }
                            jumpToCommentWithRating(orderStatus, value);
                        }

                        @Override public void onCancelRating() {

                        }
                    };
                    // Restores a rating saved for this position, so a recycled bar does not show a
                    // value from another order or lose the one the user gave.
                    if (ratingMap != null && ratingMap.get(position) != null) {
                        ratingBar.setRating(ratingMap.get(position));
                    }
                    ratingBar.setOnRatingSliderChangeListener(listener);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setEnabled(true);

                    // Reads waitComment.comentTip for every flag-1 operation; the text before the
                    // first "|" is drawn in blue and the bar becomes a space, so "abc|def" shows
                    // as "abc def" with "abc" colored.
                    String tip = orderStatus.waitComment.comentTip;
                    int splitPosition = tip.indexOf("|");
                    if (splitPosition >= 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
                        builder.setSpan(new ForegroundColorSpan(Color.rgb(66, 137, 255)), 0, splitPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.replace(splitPosition, splitPosition + 1, " ");
                        commentTextView.setText(builder);
                    } else {
                        commentTextView.setText(orderStatus.waitComment.comentTip);
                    }
                    commentTextView.setVisibility(View.VISIBLE);

                    // The whole sub-row also carries the OperationTag, so a tap outside the button
                    // can reach the same comment jump through onClick.
                    operationView.setOnClickListener(this);
                    operationView.setTag(operationTag);
                }
            }
            // Only operations with a status message are added; one with a button but no message is
            // built and then dropped.
            if (operationStatusMsg.getVisibility() == View.VISIBLE) {
                if (operationInfoLayout.getVisibility() == View.GONE) {
                    operationInfoLayout.setVisibility(View.VISIBLE);
                }
                operationInfoLayout.addView(operationView);
            }
        }
        final LinearLayout answerLayout = (LinearLayout) findCachedView(view, R.id.layout_order_answer);
        final LinearLayout consultLayout = (LinearLayout) findCachedView(view, R.id.consult_question_layout);
        final View questionBottomLine = findCachedView(view, R.id.consult_view_line);
        final View lineBottomQA = findCachedView(view, R.id.consult_question_bottom_line);
        // Picks between the inline question form, used when HotelDateUtil.isAfterSetDate holds for
        // the checkout date and 12, and the plain answer link in the else branch.
        if (HotelDateUtil.isAfterSetDate(orderStatus.checkOutDate, 12)){
            // One key per order and logged-in user; a stored true means the user closed or
            // answered this order's question, and the form stays hidden on later binds.
            final String key = MD5.hex(orderStatus.orderId + "#" + CtripLoginManager.getUserID());
            boolean valueEdit = HotelPerferenceUtils.getInstance().getBooleanValue(key);
            answerLayout.setVisibility(View.GONE);
            questionBottomLine.setVisibility(View.GONE);

            /**复用控件 活动日期后 start**/
            consultLayout.setVisibility(valueEdit ? View.GONE : View.VISIBLE);
            // The form and its bottom line are shown only while the key is not set.
            lineBottomQA.setVisibility(valueEdit ? View.GONE : View.VISIBLE);

            final TextView consultQuestion = (TextView) findCachedView(view, R.id.consult_question_tv);
            final Button consultSubmit = (Button) findCachedView(view, R.id.consult_submit_msg);
            final TextView questionHead = (TextView) findCachedView(view, R.id.consult_question_head_tv);
            final View topLineQA = findCachedView(view, R.id.consult_question_top_line);
            final TextView answerChangeTV = (TextView) findCachedView(view, R.id.answer_change);
            final TextView inputAnswerHint = (TextView) findCachedView(view, R.id.input_answer_hint);
            final EditText consultInputAnswer = (EditText) findCachedView(view, R.id.consult_input_et);
            final RelativeLayout consultInputAnswerlayout = (RelativeLayout) findCachedView(view, R.id.layout_result_answer);
            questionHead.setText(orderStatus.orderAnswerListshow);
            // Variant B shows the first question from orderAnswerList with a "change" link; the
            // other variant shows orderAnswer with an input hint that opens a fixed page.
            if (HotelABTMaping.ABT_HOD_KPWD1.isHitB()) {
                if (!HotelUtils.isListEmpty(orderStatus.orderAnswerList)) {
                    int answerSize = orderStatus.orderAnswerList.size();
                    // The change link and top line show only with two or more questions, since
                    // there is nothing to change to with one.
                    answerChangeTV.setVisibility(answerSize > 1 ? View.VISIBLE : View.GONE);
                    topLineQA.setVisibility(answerSize > 1 ? View.VISIBLE : View.GONE);
                    inputAnswerHint.setVisibility(View.GONE);
                    // Clears the listener the other variant may have set on this recycled view.
                    consultInputAnswerlayout.setOnClickListener(null);
                    final HotelOrderAnswer answer = orderStatus.orderAnswerList.get(0);
                    if (answer != null) {
                        consultQuestion.setText(answer.askTitle);
                    }
                    // The listener gets the row position and the question shown, so the host can
                    // swap in a different question.
                    answerChangeTV.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (answerChangeListener != null) {
                                HotelActionLogUtil.logCode("c_answer_change");
                                answerChangeListener.onAnswerChanged(position, answer);
                            }
                        }
                    });
                    // Tagging the order here is what lets a submit in this variant save the
                    // dismiss key; the other variant tags null, so its submits do not hide the
                    // form.
                    consultSubmit.setTag(R.id.order_tag_answer, answer);//type : HotelOrderAnswer
                    consultSubmit.setTag(R.id.order_tag_order, orderStatus);//type : OrderStatus
                } else {
                    //所有询问列表为空，直接隐藏询问tips
                    lineBottomQA.setVisibility(View.GONE);
                    // With no questions at all, the form and its bottom line are hidden even
                    // though the key is not set.
                    consultLayout.setVisibility(View.GONE);
                }

            } else {
                inputAnswerHint.setVisibility(View.VISIBLE);
                answerChangeTV.setVisibility(View.GONE);
                // Tapping the answer area in this variant opens a fixed page through onClick
                // instead of offering a change link.
                consultInputAnswerlayout.setOnClickListener(this);
                consultSubmit.setTag(R.id.order_tag_answer, orderStatus.orderAnswer);//type : HotelOrderAnswer
                consultSubmit.setTag(R.id.order_tag_order, null);//type : OrderStatus
                if (!StringUtil.emptyOrNull(orderStatus.orderAnswer.askTitle)) {
                    consultQuestion.setText(orderStatus.orderAnswer.askTitle);
                }
            }
            // The submit button starts disabled on every bind; only the text watcher below enables
            // it, once the input has non-blank text.
            consultSubmit.setEnabled(false);
            consultSubmit.setClickable(false);
            consultSubmit.setOnClickListener(this);
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Touches are used to gate typing on real-name status; returning true consumes the
            // touch, so the field gets no focus or keyboard from it.
            consultInputAnswer.setOnTouchListener(new View.OnTouchListener() {

                @Override public boolean onTouch(View v, MotionEvent event) {
                    //首次触摸，判断是否实名认证
                    if (!realNameVerified) {
                        // Until verified, the field is made non-focusable and the keyboard is
                        // hidden, so no text can go in while the check runs.
                        consultInputAnswer.setFocusable(false);
                        imm.hideSoftInputFromWindow(finalView.getWindowToken(), 0);
                        //未在查询中时，才去查询实名认证
                        if (!realNameChecking) {
                            checkRealNameThenFocus(cardView, consultInputAnswer);
                        }
                    }else{

                        // Once verified and already focusable, returning false lets the EditText
                        // handle touches normally.
                        if (consultInputAnswer.isFocusable()) {
                            return false;
                        }else{
                            // The first touch after verification turns focus back on and forces
                            // the keyboard open.
                            consultInputAnswer.setFocusable(true);
                            consultInputAnswer.setFocusableInTouchMode(true);
                            consultInputAnswer.requestFocus();
                            consultInputAnswer.findFocus();
                            imm.showSoftInput(consultInputAnswer, InputMethodManager.SHOW_FORCED);
                        }
                    }
                    return true;
                }
            });
            // A recycled row still has the watcher from its last bind; it is stored under the
            // input's own id so it can be removed here and watchers don't pile up on one field.
            Object previousWatcher = consultInputAnswer.getTag(R.id.consult_input_et);
            if (previousWatcher instanceof TextWatcher) {
                consultInputAnswer.removeTextChangedListener((TextWatcher) previousWatcher);
            }
            TextWatcher answerWatcher = new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override public void afterTextChanged(Editable s) {
                    // Text is trimmed, so an input of only spaces keeps submit disabled and clears
                    // the content tag.
                    String inputAnswerText = s.toString().trim();
                    if (!StringUtil.emptyOrNull(inputAnswerText)) {
                        consultSubmit.setEnabled(true);
                        consultSubmit.setClickable(true);
                        // Content and the EditText go into the submit button's tags; onClick reads
                        // them back to send the text and clear the field after success.
                        consultSubmit.setTag(R.id.order_tag_content, inputAnswerText);//type : String
                        consultSubmit.setTag(R.id.order_tag_edittext, consultInputAnswer);//type : EditText
                        consultSubmit.setBackground(activity.getResources().getDrawable(R.drawable.hotel_orange_small_btn_clicked));
                    } else {
                        consultSubmit.setEnabled(false);
                        consultSubmit.setClickable(false);
                        consultSubmit.setTag(R.id.order_tag_content, null);//type : String
                    }
                }
            };
            consultInputAnswer.addTextChangedListener(answerWatcher);
            // Kept so the next bind of this view can remove this watcher.
            consultInputAnswer.setTag(R.id.consult_input_et, answerWatcher);


            // Tapping the top line saves the dismiss key and tells the host; the form stays hidden
            // for this order from the next bind on.
            topLineQA.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    HotelPerferenceUtils.getInstance().saveBooleanValue(key, true);
                    if (itemDismissListener != null) {
                        itemDismissListener.onDismissed();
                    }
                }
            });
            /** 复用控件 活动日期后 end**/
        } else {

            /** 活动日期前 start **/
            lineBottomQA.setVisibility(View.GONE);
            // Before that point the inline form is always hidden; only the answer link row may
            // show.
            consultLayout.setVisibility(View.GONE);
            // The answer row carries its OrderStatus so onClick can open that order's answer page.
            answerLayout.setTag(orderStatus);
            answerLayout.setOnClickListener(this);
            // The answer row and its line show only when the order has a question title.
            if (!StringUtil.emptyOrNull(orderStatus.orderAnswer.askTitle)) {
                final TextView ask = (TextView) findCachedView(view, R.id.answer_ask);
                final TextView hotelAnswer = (TextView) findCachedView(view, R.id.hotel_answer);
                hotelAnswer.setText(orderStatus.orderAnswer.hotelAnswerButton);
                ask.setText(orderStatus.orderAnswer.askTitle);
                answerLayout.setVisibility(View.VISIBLE);
                questionBottomLine.setVisibility(View.VISIBLE);
            } else {
                answerLayout.setVisibility(View.GONE);
                questionBottomLine.setVisibility(View.GONE);
            }
            /** 活动日期前 end **/
        }
        // Both strips are filled before the shared spacing views below, because those views copy
        // or combine the two strip visibilities.
        fillXRecommend(view, orderStatus.xRecommendInformations);
        fillCrossRecommend(view, orderStatus.crossRecommendProductInformations);
        // The padding and "more" views show if either strip is visible and hide only when both are
        // gone.
        boolean needGone = view.findViewById(R.id.layout_xrecommend).getVisibility() == View.GONE && view.findViewById(R.id.layout_cross_recommend).getVisibility() == View.GONE;
        view.findViewById(R.id.recommend_padding).setVisibility(needGone ? View.GONE : View.VISIBLE);
        // The scroll container takes the x-recommend strip's visibility so an empty strip doesn't
        // leave an empty scroll area.
        view.findViewById(R.id.layout_xrecommend_scrollview).setVisibility(view.findViewById(R.id.layout_xrecommend).getVisibility());
        view.findViewById(R.id.layout_more_view_recommend).setVisibility(needGone ? View.GONE : View.VISIBLE);
        return view;
    }

    private void fillXRecommend(View itemView, List<XRecommendInformation> xRecommendInformations) {
        LinearLayout xRecommendLayout = (LinearLayout) itemView.findViewById(R.id.layout_xrecommend);
        // An empty list hides the strip; otherwise old entries are removed and one inflated entry
        // is added per item, in list order.
        if (xRecommendInformations.size() == 0) {
            xRecommendLayout.setVisibility(View.GONE);
        } else {
            xRecommendLayout.setVisibility(View.VISIBLE);
            xRecommendLayout.removeAllViews();
            for (int i = 0; i < xRecommendInformations.size(); i++) {
                final XRecommendInformation info = xRecommendInformations.get(i);
                View recommendView = View.inflate(activity, R.layout.a_hotel_inquire_orders_item_xrecommend, null);
                ImageView logo = (ImageView) recommendView.findViewById(R.id.iv_x_recommend_logo);
                TextView price = (TextView) recommendView.findViewById(R.id.tv_x_recommend_price);
                HotelButton button = (HotelButton) recommendView.findViewById(R.id.btn_x_recommend);
                TextView productDescription = (TextView) recommendView.findViewById(R.id.tv_x_recommend_product_description);
                LinearLayout tagNames = (LinearLayout) recommendView.findViewById(R.id.tv_x_recommend_tag_name);
                TextView description = (TextView) recommendView.findViewById(R.id.tv_x_recommend_description);
                CtripImageLoader.getInstance().displayImage(info.iconUrl, logo);
                // The price shows only when it is non-empty and not the string "0".
                if (!StringUtil.emptyOrNull(info.price) && !info.price.equals("0")) {
                    // Three spans style currency, number and the one-character suffix: with
                    // currency "¥" and price "200" the text is "¥200起" (length 5), spans cover
                    // 0–1, 1–4 and 4–5.
                    SpannableStringBuilder builder = new SpannableStringBuilder(info.currency + info.price + "起");
                    builder.setSpan(new TextAppearanceSpan(activity, R.style.inquire_x_recommend_price_unit), 0, info.currency.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new TextAppearanceSpan(activity, R.style.inquire_x_recommend_price), info.currency.length(), builder.length() - 1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new TextAppearanceSpan(activity, R.style.inquire_x_recommend_price_priceup), builder.length() - 1, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    price.setText(builder);
                    price.setVisibility(View.VISIBLE);
                } else {
                    price.setVisibility(View.GONE);
                }
                button.setText("去预订");
                productDescription.setText(info.name);
                // The tag container is cleared before adding, though each entry here is freshly
                // inflated.
                tagNames.removeAllViews();
                for (String tag : info.tagName) {
                    TextView textView = new TextView(itemView.getContext());
                    textView.setTextAppearance(itemView.getContext(), R.style.inquire_x_recommend_description);
                    textView.setBackground(HotelDrawableUtils.build_stroke_radius(0.5f, "#C6DBFF", 2));
                    textView.setText(tag);
                    // 4 dp of horizontal padding, converted to pixels for this screen, inside each
                    // tag's stroked border.
                    int padding = PxDipUtil.dip2px(itemView.getContext(), 4);
                    textView.setPadding(padding, 0, padding, 0);
                    tagNames.addView(textView);
                }
                HotelViewHolder.showText(description, info.description);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Each button captures its own item, so it opens that item's goToUrl.
                        HotelUtils.goHotelH5Page(activity, info.goToUrl);
                    }
                });
                xRecommendLayout.addView(recommendView);
            }
        }
    }

    private void fillCrossRecommend(View finalView, final List<CrossRecommendProductInformation> crossRecommendProductInformations) {
        LinearLayout crossRecommendLayout = (LinearLayout) finalView.findViewById(R.id.layout_cross_recommend);
        // An empty list hides the strip; otherwise it is rebuilt with one entry per product.
        if (crossRecommendProductInformations.size() == 0) {
            crossRecommendLayout.setVisibility(View.GONE);
        } else {
            crossRecommendLayout.setVisibility(View.VISIBLE);
            crossRecommendLayout.removeAllViews();
            for (int i = 0; i < crossRecommendProductInformations.size(); i++) {
                View view = View.inflate(activity, R.layout.a_hotel_inquire_orders_item_cross_recommend, null);
                ImageView icon = (ImageView) view.findViewById(R.id.cross_recommend_icon);
                TextView title = (TextView) view.findViewById(R.id.cross_recommend_title);

                final CrossRecommendProductInformation crossRecommendProductInformation = crossRecommendProductInformations.get(i);
                title.setText(crossRecommendProductInformation.title);
                CtripImageLoader.getInstance().displayImage(crossRecommendProductInformation.icon, icon);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        HotelUtils.goHotelH5Page(activity, crossRecommendProductInformation.url);
                    }
                });
                // Zero width with weight 1 makes the entries share the strip's width equally, e.g.
                // three products get a third each.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                crossRecommendLayout.addView(view, params);
            }
        }
    }

    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setRatingMap(HashMap ratingMap) {
        this.ratingMap = ratingMap;
    }

    /**
     * Caches child lookups in a SparseArray stored as the given view's tag, created on first use,
     * so the view's tag must be null or that array; a child that findViewById can't find is stored
     * as null and looked up again next time.
     */
    private <T extends View> T findCachedView(View view, int id) {
        SparseArray<View> viewParent = (SparseArray<View>)view.getTag();
        if (viewParent == null) {
            viewParent = new SparseArray<View>();
            view.setTag(viewParent);
        }
        View childView = viewParent.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewParent.put(id, childView);
        }
        return (T)childView;
    }

    @Override public void onClick(View v) {
        int id = v.getId();

        // The id checks are separate ifs, but a view has one id, so at most one branch runs per
        // click.
        if (id == R.id.inquire_layout_order_card) {
            Object orderStatusTag = v.getTag();
            if (orderStatusTag instanceof OrderStatus) {
                OrderStatus orderStatus = (OrderStatus)orderStatusTag;
                String orderId = String.valueOf(orderStatus.orderId);
                HotelActionLogUtil.logCode("c_order_card_inquire");
                // Orders with a URL open it as an H5 page; the rest go to native order detail with
                // the adapter's sourceTag.
                if (!StringUtil.emptyOrNull(orderStatus.url)) {
                    HotelUtils.goHotelH5Page(v.getContext(), orderStatus.url);
                } else {
                    HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, false, false, Long.valueOf(orderId), sourceTag);
                }
            }
        }

        // The position in the OperationTag is looked up again here, so an order removed since
        // binding makes the click do nothing.
        if (id == R.id.inquire_order_do) {
            OperationTag tag = (OperationTag) v.getTag();
            if (tag != null) {
                int flag = tag.flag;
                OrderStatus orderStatus = getOrderStatus(tag.position);
                if (orderStatus == null) {
                    return;
                }
                switch (flag) {
                    case 1:
                        HotelActionLogUtil.logCode("c_hotel_tocomment");
                        jumpToComment(orderStatus);
                        break;
                    // Each case logs a click code and then opens the flow for that flag; unknown
                    // flags are ignored.
                    case 32768:
                        HotelActionLogUtil.logCode("c_hotel_prepay");
                        HotelOrderBusProxy.goToPrePayPage(orderStatus.orderId, activity, serviceFragment);
                        break;
                    case 4096:
                        HotelActionLogUtil.logCode("c_hotel_cotinuebooking");
                        HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, false, false, orderStatus.orderId, sourceTag);
                        break;
                    case 128:
                        HotelActionLogUtil.logCode("c_hotel_tohoteldetail");
                        // Opens the hotel page built by buildInlandHotelUrl from the order's dates
                        // and hotel id.
                        openH5Page(buildInlandHotelUrl(orderStatus));
                        break;
                    case 64:
                        HotelActionLogUtil.logCode("c_hotel_moreday");
                        HotelOrderBusProxy.jumpToOrderExtendActivity(orderStatus.orderId, activity, serviceFragment, "HotelInquireHotelOrdersAdapter");
                        break;
                    case 1048576:
                        HotelActionLogUtil.logCode("c_hotel_signin");
                        // Flags 1048576 and 256 use the tag's jumpUrl; openH5Page ignores an empty
                        // URL.
                        openH5Page(tag.jumpUrl);
                        break;
                    case 256:
                        HotelActionLogUtil.logCode("c_hoteldetail_roadcard");
                        openH5Page(tag.jumpUrl);
                        break;
                    default:
                        break;
                }
            }
        }

        // Views with this literal id that carry an OperationTag reach the same comment page as
        // flag 1 above; other flags are ignored.
        if (id == 906560320) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof OperationTag) {
                OperationTag operationTag = (OperationTag) tag;
                if (operationTag != null) {
                    OrderStatus orderStatus = getOrderStatus(operationTag.position);
                    if (orderStatus == null) {
                        return;
                    }
                    switch (operationTag.flag) {
                        case 1:
                            jumpToComment(orderStatus);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        if (id == R.id.layout_order_answer) {
            HotelActionLogUtil.logCode("c_answer");
            Object tag = v.getTag();
            if (tag != null && tag instanceof OrderStatus) {
                OrderStatus orderStatus = (OrderStatus) tag;
                // Opens the order's answer info page only when the tagged order has an
                // orderAnswer.
                if(orderStatus != null && orderStatus.orderAnswer != null){
                    CtripH5Manager.openUrl(activity, orderStatus.orderAnswer.hotelAnswerInfoUrl, "");
                }
            }
        }

        if (id == R.id.layout_result_answer) {
            CtripH5Manager.openUrl(activity, "https://m.travel.example/webapp/you/hotelasks/myasks.html?navBarStyle=gray", "");
        }

        if (id == R.id.consult_submit_msg) {
            // Repeated fast taps are ignored, so one answer is not sent twice.
            if (!CheckDoubleClick.isFastDoubleClick()) {//防止快速点击
                OrderStatus orderStatus = null;
                HotelOrderAnswer answer = null;
                String content = "";
                // With no question tagged, askId stays 0 and the request is still built with it.
                int askId = 0;
                Object answerTag = v.getTag(R.id.order_tag_answer);
                Object contentTag = v.getTag(R.id.order_tag_content);
                if (contentTag != null && contentTag instanceof String) {
                    content = (String) contentTag;
                }
                if (answerTag != null && answerTag instanceof HotelOrderAnswer) {
                    answer = (HotelOrderAnswer) answerTag;
                    if (answer != null) {
                        askId = answer.askId;
                    }
                }
                Object orderTag = v.getTag(R.id.order_tag_order);
                // Only variant B tags the order, so only there does submitting save the dismiss
                // key and hide the form on the next bind.
                if (orderTag != null && orderTag instanceof OrderStatus) {
                    orderStatus = (OrderStatus) orderTag;
                    String userId = CtripLoginManager.getUserID();
                    final String key = MD5.hex(orderStatus.orderId + "#" + userId);
                    HotelPerferenceUtils.getInstance().saveBooleanValue(key, true);
                }
                Object editTextTag = v.getTag(R.id.order_tag_edittext);
                EditText editText = null;
                if (editTextTag != null) {
                    editText = (EditText) editTextTag;
                }
                // submitQa sends nothing for empty content, but the dismiss key is already saved
                // and the list is refreshed right away either way.
                submitQa(content, askId, answer, orderStatus, editText);
                notifyDataSetChanged();
            }
        }
    }

    private String buildInlandHotelUrl(OrderStatus orderStatus) {
        // Flag 8 gives hotelDataType 2 and any other flag gives 1; check-in, check-out and hotel
        // id are then appended as query values.
        int hotelDataType = orderStatus.flag == 8 ? 2 : 1;//1:国内，2：海外
        String paramStr = "&hotelDataType=" + hotelDataType + "&checkInDate=" + orderStatus.checkInDate
                + "&checkOutDate=" + orderStatus.checkOutDate + "&hotelId=" + orderStatus.hotelId;
        return "ctrip://wireless/InlandHotel?" + paramStr;
    }

    /**
     * Sends the answer text with the question id and the current user id; failure only calls
     * qaListener.onQaFailed.
     */
    private void submitQa(String content, int askId, final HotelOrderAnswer answer, final OrderStatus status, final EditText editText) {
        if (!StringUtil.emptyOrNull(content)) {
            GetQARequest request = new GetQARequest(askId, content);
            SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
                @Override public void onSuccess(JSONObject srcData) {
                    handleResponse((JSONObject) srcData);
                }

                @Override public void onFailed(BaseHTTPRequest request, Exception exception) {
                    if (qaListener != null) {
                        qaListener.onQaFailed();
                    }
                }

                protected void handleResponse(JSONObject response) {
                    // A response that arrives after the activity starts finishing, or a null
                    // response, is dropped without changing any row.
                    if (activity != null) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        // The answered question is taken out of the order's list, so the next bind
                        // of variant B shows the next question or hides the form.
                        if(status != null && !HotelUtils.isListEmpty(status.orderAnswerList) && status.orderAnswerList.size()>0 && status.orderAnswerList.indexOf(answer)!=-1){
                            status.orderAnswerList.remove(answer);
                        }
                        if(editText != null){
                            editText.setText("");
                        }
                        // qaListener.onQaSubmitted runs only when ResponseStatus.Ack equals
                        // "Success"; the list change and cleared field above happen on any
                        // non-null response.
                        JSONObject responseStatus = response.getJSONObject("ResponseStatus");
                        if (responseStatus != null) {
                            String ack = responseStatus.getString("Ack");
                            if ("Success".equals(ack) && qaListener != null) {
                                qaListener.onQaSubmitted();
                            }
                        }
                    }
                }
            });
        }
    }

    private void jumpToComment(OrderStatus orderStatus) {
        // Flag 8 picks the overseas page name and any other flag the inland one; it is both logged
        // and passed to the comment page.
        String pageName = orderStatus.flag == 8 ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageName", pageName);
        HotelActionLogUtil.logCode("c_grade_entry", params);
        HotelUtils.jumpHotelOrderComment(activity, orderStatus.orderId, orderStatus.hotelId, orderStatus.hotelName, "", pageName, "");
    }

    private void jumpToCommentWithRating(OrderStatus orderStatus, int value) {
        String pageName = orderStatus.flag == 8 ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageName", pageName);
        HotelActionLogUtil.logCode("c_grade_entry", params);
        // The rating fills all four parts of the comment form, e.g. value 4 becomes "4,4,4,4"; a
        // negative value sends an empty string.
        String ratingText = value >= 0 ? String.format("%d,%d,%d,%d", value, value, value, value) : "";
        HotelUtils.jumpHotelOrderComment(activity, orderStatus.orderId, orderStatus.hotelId, orderStatus.hotelName, ratingText, pageName, "");
    }

    /**
     * Built in getView for each operation with a button; position is the row index at bind time,
     * read again through getOrderStatus on click.
     */
    class OperationTag {
        int position;
        int flag;
        String jumpUrl;
    }

    private void openH5Page(String url) {
        if (!StringUtil.emptyOrNull(url)) {
            HotelUtils.goHotelH5Page(activity, url);
        }
    }

    public void setQaListener(QaSubmitListener listener) {
        this.qaListener = listener;
    }

    public void setAnswerChangeListener(AnswerChangeListener answerChangeListener) {
        this.answerChangeListener = answerChangeListener;
    }

    public static class GetQARequest extends BaseHTTPRequest {

        /**
         * The field names follow the request's own case; the user id is read from the login
         * manager when the request is built, not when it is sent.
         */
        public int AskId;
        public String Platform = "3";
        public String Content = "";
        private String CtripUserId = "";

        public GetQARequest(int mAskId, String mContent) {
            AskId = mAskId;
            Content = mContent;
            Platform = "3";
            CtripUserId = CtripLoginManager.getUserID();
        }

        @Override
        public String getPath() {
            return "";
        }

        @Override
        public String getUrl() {
            // Env.isFAT() picks the test gateway endpoint; otherwise the production endpoint is
            // used.
            return Env.isFAT() ? "https://gateway.uat.travel.example/restapi/soa2/10130/json/AddHotelReply" : "https://m.travel.example/restapi/soa2/10130/json/AddHotelReply";
        }
    }

    public interface QaSubmitListener {
        void onQaSubmitted();

        void onQaFailed();
    }

    public interface AnswerChangeListener{
        void onAnswerChanged(int position, HotelOrderAnswer answer);
    }

    public interface ItemDismissListener {
        void onDismissed();
    }


    /**
     * Marks a check in progress and asks the login module over Bus; status 0 sets
     * realNameVerified, 1 leaves it false and -1 shows a network toast. Focus is not requested
     * here: the user's next touch on the field, now seeing realNameVerified, opens the keyboard.
     */
    private void checkRealNameThenFocus(View cardView, final EditText consultInputAnswer) {
        realNameChecking = true;
        Bus.callData(cardView.getContext(), "login/checkRealName", new Object[] {new CtripLoginManager.CheckRealNameCallBack() {
            @Override public void onCheckResult(int statusCode, String message) {
                realNameChecking = false;
                if (statusCode == 0) {/**true**/
                    realNameVerified = true;
                } else if (statusCode == 1) {/**false**/
                } else if (statusCode == -1) {
                    HotelUtils.showToast("网络异常");
                }
            }
        }, false, true, false});
    }

}
