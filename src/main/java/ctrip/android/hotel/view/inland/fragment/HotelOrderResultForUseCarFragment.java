/*
 * Shows recommended car rental products on the order result screen, built from a view model passed
 * in the fragment arguments. onCreateView inflates the layout and calls loadCarList, which posts a
 * message from a worker thread to the handler, and the handler then calls fillCarList to inflate
 * one row per product. A product of the more type fills the show-more link instead of adding a
 * row. A click on a row or on the link hands its product to the select listener.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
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

public class HotelOrderResultForUseCarFragment extends CtripBaseFragmentV2 {
    /**
     * Bundle key under which callers store the product view model; fillCarList reads only a value
     * of that type.
     */
    public static String argumentKey = "HotelOrderResultForUseCarFragment";
    private View rootView;
    private LinearLayout carContainer;
    private TextView showMoreView;
    private View showMoreDivider;
    private RecommendProductViewModel productViewModel;
    /**
     * Receives the tapped product; set through setSelectListener, and it has to be set before any
     * row is tapped.
     */
    OnRecommendProductSelectListener selectListener;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; every message it gets triggers fillCarList, whatever the message holds.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            fillCarList();
        };
    };

    /**
     * Shared by every row and by the show-more link; each of them carries its product as the view
     * tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            // Any tag that is not a product view model, including a missing one, shows a
            // jump-failed toast instead of calling the listener.
            if (tag != null && tag instanceof RecommendProductDetailViewModel) {
                selectListener.onRecommendProductSelected((RecommendProductDetailViewModel) tag);
            } else {
                Toast.makeText(getActivity(), R.string.hotel_jump_failed, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Factory that stores the bundle as the fragment arguments; for the list to fill, the bundle
     * should hold the product view model under argumentKey.
     */
    public static HotelOrderResultForUseCarFragment newInstance(Bundle argumentBundle) {
        HotelOrderResultForUseCarFragment fragment = new HotelOrderResultForUseCarFragment();
        fragment.setArguments(argumentBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned view is attached by the fragment framework.
        rootView = inflater.inflate(R.layout.hotel_order_result_usecar_fragment, null);
        carContainer = (LinearLayout) rootView.findViewById(R.id.car_container);
        showMoreView = (TextView) rootView.findViewById(R.id.showmore_data);
        showMoreDivider = rootView.findViewById(R.id.showmore_data_divider);
        // The list fills only after the handler round trip, so rootView is first returned with no
        // rows.
        loadCarList();
        return rootView;
    }

    // Goes through a worker thread and back to the handler before filling the list
    private void loadCarList() {
        new Thread() {
            @Override
            public void run() {
                // The message is blank and tied to this handler; only its arrival matters.
                handler.sendMessage(handler.obtainMessage());
            }
        }.start();
    }

    final void fillCarList() {
        // The handler may run after the fragment has left its activity, and in that case nothing
        // is filled.
        if (getActivity() != null) {
            Bundle args = getArguments();
            // A missing or wrongly typed argument leaves the list empty.
            if (args.get(argumentKey) != null && args.get(argumentKey) instanceof RecommendProductViewModel) {
                productViewModel = (RecommendProductViewModel) args.get(argumentKey);
                if (productViewModel != null) {
                    // Rows are appended in list order without clearing carContainer, so each call
                    // adds a full new set.
                    int carSize = productViewModel.productList.size();
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = 0; i < carSize; i++) {
                        RecommendProductDetailViewModel product = productViewModel.productList.get(i);

                        // A MoreProduct entry gets no row; it sets up the show-more link and its
                        // divider, and if several appear the last one's tag and name win.
                        if (product.productType == RecommendProductDetailViewModel.ProductTypeEnum.MoreProduct) {
                            showMoreView.setTag(product);
                            showMoreView.setOnClickListener(itemClickListener);
                            showMoreView.setText(product.productName);
                            showMoreView.setVisibility(View.VISIBLE);
                            showMoreDivider.setVisibility(View.VISIBLE);
                        } else {
                            // Inflated against carContainer for its layout params but not
                            // attached; addView attaches it once all fields are set.
                            View itemView = layoutInflater.inflate(R.layout.hotel_order_result_car_item, carContainer, false);
                            itemView.setTag(product);
                            itemView.setOnClickListener(itemClickListener);

                            CtripSelfImageView carImage = (CtripSelfImageView) itemView.findViewById(R.id.car_image);
                            CtripTextView carName = (CtripTextView) itemView.findViewById(R.id.car_name);
                            CtripTextView carType = (CtripTextView) itemView.findViewById(R.id.car_type);
                            CtripTextView carPrice = (CtripTextView) itemView.findViewById(R.id.car_price);
                            CtripTextView carDistance = (CtripTextView) itemView.findViewById(R.id.car_distance);
                            CtripTextView peopleCount = (CtripTextView) itemView.findViewById(R.id.people_count);
                            CtripTextView packingText = (CtripTextView) itemView.findViewById(R.id.packing_txt);

                            ImageLoader.getInstance().displayImage(product.imageUrl, carImage);

                            HotelTinyPriceViewModel price = product.salePrice;
                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                            // Price text is built only when a price exists and is above zero;
                            // otherwise carPrice keeps its layout text.
                            if (price != null && price.price.priceValue > 0) {
                                String symbol = StringUtil.getFormatCurrency(price.currency);
                                String priceDisplay = price.price.getPriceValueForDisplay();
                                String unit = getResources().getString(2131299460);
                                ssb.append(symbol + priceDisplay + unit);
                                // The boundaries come from cumulative lengths: with a
                                // one-character symbol, a display of "288" and a two-character
                                // unit, the three spans cover [0,1), [1,4) and [4,6).
                                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131166072), 0,
                                            symbol.length(), 34);
                                ssb.setSpan(
                                            new TextAppearanceSpan(getActivity(), 2131166343),
                                            symbol.length(),
                                            (symbol + priceDisplay).length(), 34);
                                ssb.setSpan(
                                            new TextAppearanceSpan(getActivity(), 2131165613),
                                            (symbol + priceDisplay).length(),
                                            (symbol + priceDisplay + unit).length(), 34);
                                carPrice.setText(ssb);
                            }

                            carName.setText(product.productName);
                            if (product.carRentalInfo != null) {
                                // Gear and cGName are joined with two spaces.
                                carType.setText(product.carRentalInfo.gear + "  " + product.carRentalInfo.cGName);
                                // The luggage and people counts show only when positive; zero
                                // leaves those views as the layout set them.
                                if (product.carRentalInfo.luggageCount > 0) {
                                    packingText.setText("" + product.carRentalInfo.luggageCount);
                                    packingText.setVisibility(View.VISIBLE);
                                }
                                if (product.carRentalInfo.peopleCount > 0) {
                                    peopleCount.setText("" + product.carRentalInfo.peopleCount);
                                    peopleCount.setVisibility(View.VISIBLE);
                                }
                            }

                            // Both null and empty remarks leave the distance view as the layout
                            // set it.
                            if (!StringUtil.emptyOrNull(product.distanceRemark)) {
                                carDistance.setText(product.distanceRemark);
                                carDistance.setVisibility(View.VISIBLE);
                            }

                            carContainer.addView(itemView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; later clicks go to the new one.
     */
    public void setSelectListener(OnRecommendProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
