/*
 * Renders recommended car-rental products for a completed hotel booking. It has the same flow as
 * the food and group-buy card: onCreateView inflates the layout and posts a message from a
 * short-lived thread, and the fragment's Handler then calls populateCarViews. That method reads
 * the RecommendProductViewModel stored in the arguments under TAG and fills carContainer with one
 * row per product. A MoreProduct entry goes to the show-more text instead. Clicks pass the tagged
 * model to the listener from setSelectOneRecommendItemListener.
 */
package ctrip.android.hotel.order.view.result;

import android.content.Context;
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

/**
 * 订房成功用车
 */
public class HotelOrderResultForUseCarFragment extends CtripBaseFragmentV2 {
    public static String TAG = "HotelOrderResultForUseCarFragment";
    private View rootView;
    private LinearLayout carContainer;
    private TextView showMoreView;
    private View showMoreDivider;
    private RecommendProductViewModel productViewModel;
    /**
     * Reuses the food fragment's listener type, so one handler can serve both cards.
     */
    private HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener selectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_result_usecar_fragment, null);

        carContainer = (LinearLayout) rootView.findViewById(R.id.car_container);
        showMoreView = (TextView) rootView.findViewById(R.id.showmore_data);
        showMoreDivider = rootView.findViewById(R.id.showmore_data_divider);
        // Must follow the findViewById calls, because rendering writes into carContainer and
        // showMoreView.
        postRefreshMessage();
        return rootView;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so rendering runs on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            populateCarViews();
        }
    };

    private void postRefreshMessage() {
        // The thread only delivers an empty message. carContainer is never cleared, so every
        // delivered message appends the rows again.
        new Thread() {
            public void run() {
                handler.sendMessage(handler.obtainMessage());
            }
        }.start();
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Models that aren't product models produce a failure toast. Otherwise selectListener
            // must be set, or the call throws NullPointerException.
            if (view.getTag() == null || !(view.getTag() instanceof RecommendProductDetailViewModel)) {
                Toast.makeText(getActivity(), R.string.hotel_jump_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            selectListener.onSelectOneRecommendItem((RecommendProductDetailViewModel) view.getTag());
        }
    };

    private void populateCarViews() {
        // A late message after detach finds no activity and renders nothing.
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = getArguments();
        // Missing or wrongly typed data under TAG leaves the card empty. A null arguments Bundle
        // makes bundle.get throw.
        if (bundle.get(TAG) == null || !(bundle.get(TAG) instanceof RecommendProductViewModel)) {
            return;
        }

        productViewModel = (RecommendProductViewModel) bundle.get(TAG);
        if (productViewModel == null) {
            return;
        }

        // productList must be non-null. Each entry becomes either the show-more link or a row, and
        // the last MoreProduct entry wins.
        int size = productViewModel.productList.size();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < size; i++) {
            final RecommendProductDetailViewModel model = productViewModel.productList.get(i);
            if (model.productType == RecommendProductDetailViewModel.ProductTypeEnum.MoreProduct) {
                showMoreView.setTag(model);
                showMoreView.setOnClickListener(itemClickListener);
                showMoreView.setText(model.productName);
                showMoreView.setVisibility(View.VISIBLE);
            } else {
                View productView = inflater.inflate(R.layout.hotel_order_result_car_item, carContainer, false);
                productView.setTag(model);
                productView.setOnClickListener(this.itemClickListener);
                CtripSelfImageView productImageView = (CtripSelfImageView) productView.findViewById(R.id.car_image);

                CtripTextView productNameView = (CtripTextView) productView.findViewById(R.id.order_result_car_name);
                CtripTextView carTypeView = (CtripTextView) productView.findViewById(R.id.car_type);
                CtripTextView carPriceView = (CtripTextView) productView.findViewById(R.id.car_price);

                CtripTextView distanceInfoView = (CtripTextView) productView.findViewById(R.id.order_result_group_distance_info);
                CtripTextView peopleCountView = (CtripTextView) productView.findViewById(R.id.people_count);
                CtripTextView packingView = (CtripTextView) productView.findViewById(R.id.packing_txt);

                ImageLoader.getInstance().displayImage(model.imageUrl, productImageView);
                // 售价
                HotelTinyPriceViewModel salePrice = model.salePrice;
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                // Unlike the food card, this check has no category test. A null sale price or a
                // non-positive value leaves the price view with its layout content. The three
                // spans cover currency, number and suffix, split at the end of each part.
                if (salePrice != null && salePrice.price.priceValue > 0) {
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
                    carPriceView.setText(priceBuilder);
                }
                productNameView.setText(model.productName);
                // Gear and category name are joined by two spaces. Luggage and people counts show
                // only when positive, so a count of 0 keeps those views in their layout state.
                if (model.carRentalInfo != null) {
                   carTypeView.setText(model.carRentalInfo.gear+ "  " + model.carRentalInfo.cGName);
                   if (model.carRentalInfo.luggageCount>0) {
                       packingView.setText(String.valueOf(model.carRentalInfo.luggageCount));
                       packingView.setVisibility(View.VISIBLE);
                   }
                    if (model.carRentalInfo.peopleCount>0) {
                        peopleCountView.setText(String.valueOf(model.carRentalInfo.peopleCount));
                        peopleCountView.setVisibility(View.VISIBLE);
                    }
                }
                // The distance text is only ever made visible, never hidden, when a remark exists.
                if (!StringUtil.emptyOrNull(model.distanceRemark)) {
                    distanceInfoView.setText(model.distanceRemark);
                    distanceInfoView.setVisibility(View.VISIBLE);
                }

                // Rows are appended in list order.
                carContainer.addView(productView);
            }
        }
    }

    public void setSelectOneRecommendItemListener(HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener listener) {
        selectListener = listener;
    }

    /**
     * The Bundle must hold the product model under TAG for anything to be drawn.
     */
    public static HotelOrderResultForUseCarFragment newInstance(Bundle bundle) {
        HotelOrderResultForUseCarFragment fragment = new HotelOrderResultForUseCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
