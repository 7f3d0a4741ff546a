/*
 * Renders recommended food and group-buy products as rows of a card. onCreateView inflates the
 * layout and posts a message from a short-lived thread to the fragment's Handler, so
 * populateProductViews runs later on that Handler's looper thread. The model comes from the
 * arguments Bundle under key TAG. Most entries become an inflated row in dataContainer, and a
 * MoreProduct entry fills the show-more text instead. Every row and the show-more view carry their
 * model as view tag, and a click hands it to the listener set through
 * setSelectOneRecommendItemListener.
 */
package ctrip.android.hotel.order.view.result;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 美食与团购推荐卡片
 */
public class HotelOrderResultFoodAndGroupFragment extends CtripBaseFragmentV2 {
    public static String TAG = "HotelOrderResultFoodAndGroupFragment";
    public static String SELECEINDEX = "SELECTINDEX";

    private View rootView;
    private LinearLayout dataContainer;
    private TextView showMoreView;
    private View showMoreDivider;
    private RecommendProductViewModel productViewModel;
    /**
     * Formats with one decimal and a dot separator whatever the device locale, and is used only
     * for comment scores. For example, 4.56 becomes "4.6" and 4 becomes "4.0". The instance is
     * static and shared by all fragments of this class.
     */
    private static DecimalFormat priceFormat = new DecimalFormat("########.0", new DecimalFormatSymbols(Locale.US));

    private SelectOneRecommendItemListener selectListener;

    public void setSelectOneRecommendItemListener(SelectOneRecommendItemListener listener) {
        selectListener = listener;
    }

    /**
     * Created with no looper argument, so the Handler binds to the looper of the thread that
     * constructs the fragment, and rendering happens there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            populateProductViews();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.hotel_order_result_food_fragment, null);

        dataContainer = (LinearLayout) rootView.findViewById(R.id.data_container);
        showMoreView = (TextView) rootView.findViewById(R.id.showmore_data);

        showMoreDivider = rootView.findViewById(R.id.showmore_data_divider);

        // Must run after the container and show-more views are found, because the rendering step
        // writes into them.
        postRefreshMessage();
        return rootView;
    }

    /**
     * post a message to refresh view data
     */
    private void postRefreshMessage() {
        // The thread only sends an empty message and does no work itself. dataContainer is never
        // cleared, so each delivered message appends another full set of rows.
        new Thread() {
            public void run() {
                handler.sendMessage(handler.obtainMessage());
            }
        }.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static HotelOrderResultFoodAndGroupFragment newInstance(Bundle bundle) {
        HotelOrderResultFoodAndGroupFragment fragment = new HotelOrderResultFoodAndGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData() {

    }

    /**
     * populate data to view
     */
    private void populateProductViews() {
        // The message can arrive after the fragment is detached, when getActivity() is null, so
        // nothing is drawn.
        if (getActivity() == null) {
            return;
        }

        Bundle bundle = getArguments();
        // Without a RecommendProductViewModel stored under TAG, nothing is rendered. A null
        // arguments Bundle makes bundle.get throw.
        if (bundle.get(TAG) == null || !(bundle.get(TAG) instanceof RecommendProductViewModel)) {
            return;
        }

        productViewModel = (RecommendProductViewModel) bundle.get(TAG);
        if (productViewModel == null) {
            return;
        }

        int size = productViewModel.productList.size();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < size; i++) {
            final RecommendProductDetailViewModel model = productViewModel.productList.get(i);


            // If several entries are MoreProduct, each overwrites the show-more text and tag, so
            // the last one wins.
            if (model.productType == RecommendProductDetailViewModel.ProductTypeEnum.MoreProduct) {
                showMoreView.setTag(model);
                showMoreView.setOnClickListener(itemClickListener);
                showMoreView.setText(model.productName);
                showMoreView.setVisibility(View.VISIBLE);
            } else {
                View productView = inflater.inflate(R.layout.hotel_order_result_group_item, dataContainer, false);

                productView.setTag(model);
                productView.setOnClickListener(this.itemClickListener);

                CtripSelfImageView productImageView = (CtripSelfImageView) productView.findViewById(R.id.order_result_group_image);

                CtripTextView productNameView = (CtripTextView) productView.findViewById(R.id.order_result_group_name);
                CtripTextView commentScoreView = (CtripTextView) productView.findViewById(R.id.order_result_comment_score);
                CtripTextView shoppingTypeView = (CtripTextView) productView.findViewById(R.id.order_result_group_shopping_type);
                CtripTextView salePriceView = (CtripTextView) productView.findViewById(R.id.order_result_group_price);

                TextView oriPriceView = (TextView) productView.findViewById(R.id.empty_money);
                // Sets strike-through on the original price while keeping antialiasing.
                oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                TextView giftView = (TextView) productView.findViewById(R.id.order_result_group_gift);
                TextView cashbackView = (TextView) productView.findViewById(R.id.back_icon);
                CtripTextView zoneNameView = (CtripTextView) productView.findViewById(R.id.order_result_group_zone_name);
                CtripTextView distanceInfoView = (CtripTextView) productView.findViewById(R.id.order_result_group_distance_info);

                final String productCommentScore = model.commentScore;
                // The score is taken from string to float, rounded to one decimal by priceFormat,
                // read back as a double and shown only when positive. For example, "4.56" gives
                // "4.6" then 4.6, and then "4.6" followed by the unit string. The number part gets
                // the t5_red style and the unit part a fixed style resource. A missing or
                // non-positive score clears the text.
                if (!StringUtil.emptyOrNull(productCommentScore)) {
                    String formatCommentScore = priceFormat.format(StringUtil.toFloat(productCommentScore));
                    double commentScore = StringUtil.toDouble(formatCommentScore);
                    if (commentScore > 0) {
                        String num = Double.toString(commentScore);
                        SpannableStringBuilder score = new SpannableStringBuilder(num + getResources().getString(R.string.hotel_detail_comment_score_unit));
                        score.setSpan(new TextAppearanceSpan(getActivity(), R.style.t5_red), 0, num.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        score.setSpan(new TextAppearanceSpan(getActivity(), 2131165593), num.length(),
                                (num + getResources().getString(R.string.hotel_detail_comment_score_unit)).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        commentScoreView.setText(score);
                    } else {
                        commentScoreView.setText("");
                    }
                } else {
                    commentScoreView.setText("");
                }

                // 加载网络图片
                ImageLoader.getInstance().displayImage(model.imageUrl, productImageView);

                // 原价
                if (model.oriPrice.price != null && model.oriPrice.price.priceValue > 0) {
                    oriPriceView.setVisibility(View.VISIBLE);
                    oriPriceView.setText(StringUtil.getFormatCurrency(model.oriPrice.currency) + model.oriPrice.price.getPriceValueForDisplay());
                } else {
                    oriPriceView.setVisibility(View.GONE);
                }
                // 售价
                HotelTinyPriceViewModel salePrice = model.salePrice;
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                // The sale price is shown only when it exists, the category is not
                // OverseasShopping and the value is positive. The three spans split the text at
                // the end of the currency and at the end of the number. With a one-character
                // currency and price "99", the ranges are [0,1), [1,3) and [3, 3 plus the suffix
                // length).
                if (salePrice != null && productViewModel.categoryType != RecommendProductViewModel.CategoryType.OverseasShopping
                        && salePrice.price.priceValue > 0) {
                    String currency = StringUtil.getFormatCurrency(salePrice.currency);
                    String price = salePrice.price.getPriceValueForDisplay();
                    String priceSuffix = getResources().getString(R.string.rmb_buy);

                    priceBuilder.append(currency + price + priceSuffix);

                    priceBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.t4_red), 0, currency.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // 设置格式化货币数字
                    priceBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.t6_red), currency.length(),
                            (currency + price).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    priceBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.t3_red), (currency + price).length(),
                            (currency + price + priceSuffix).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    salePriceView.setText(priceBuilder);

                } else {
                    // If the price isn't shown, a cash refund rate is tried. An empty rate leaves
                    // the price view as inflated. A positive rate shows the label followed by the
                    // rate and "%", so "5" gives label then "5%", with the label styled t7 and the
                    // rate t6_red. A zero or negative rate hides the price view.
                    if (StringUtil.emptyOrNull(model.cashRefundRate)) {

                    } else if (StringUtil.toDouble(model.cashRefundRate) > 0) {
                        // 返现
                        String cashRefundRateSuffix = getString(R.string.hotel_order_backmoney_title);
                        String cashRefundRate = model.cashRefundRate + "%";
                        priceBuilder.append(cashRefundRateSuffix).append(cashRefundRate);
                        priceBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.t7), 0, cashRefundRateSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.t6_red), cashRefundRateSuffix.length(), priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        salePriceView.setText(priceBuilder);
                    } else {
                        salePriceView.setVisibility(View.GONE);
                    }
                }

                // The distance, zone, gift and cash-back views are only ever made visible here,
                // never hidden, so their state when data is missing comes from the row layout.
                if (!StringUtil.emptyOrNull(model.distanceRemark)) {
                    distanceInfoView.setText(model.distanceRemark);
                    distanceInfoView.setVisibility(View.VISIBLE);
                }

                if (!StringUtil.emptyOrNull(model.zoneName)) {
                    zoneNameView.setText(model.zoneName);
                    zoneNameView.setVisibility(View.VISIBLE);
                }
                productNameView.setText(model.productName);

                if (!StringUtil.emptyOrNull(model.shoppingTypeRemark)) {
                    shoppingTypeView.setText(model.shoppingTypeRemark);
                }

                if (model.hasGift) {
                    giftView.setVisibility(View.VISIBLE);
                }

                if (model.hasCashReturn) {
                    cashbackView.setVisibility(View.VISIBLE);
                }


                // Rows are added in list order, and the show-more entry takes no place among them.
                dataContainer.addView(productView);
            }
        }
    }

    /**
     * Shared by rows and the show-more view. A tag that isn't a product model shows a failure
     * toast. Otherwise selectListener must already be set, or the call throws
     * NullPointerException.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null || !(view.getTag() instanceof RecommendProductDetailViewModel)) {
                Toast.makeText(getActivity(), R.string.hotel_jump_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            selectListener.onSelectOneRecommendItem((RecommendProductDetailViewModel) view.getTag());
        }
    };


    /**
     * Receives the product a user tapped. The car fragment uses the same interface.
     */
    public interface SelectOneRecommendItemListener {
        void onSelectOneRecommendItem(RecommendProductDetailViewModel model);
    }
}
