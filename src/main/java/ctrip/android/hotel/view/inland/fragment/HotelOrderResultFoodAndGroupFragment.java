/*
 * Shows recommended products, such as food, group deals or shopping, taken from the fragment
 * arguments under VIEW_MODEL_ARG_KEY. onCreateView inflates the layout and starts a
 * ProductLoadThread, which only posts a message to ProductListHandler. The handler then calls
 * populateProducts on its own looper thread. populateProducts builds one row per product, while a
 * MoreProduct entry configures the show-more link instead. Every row and the link share
 * clickListener, which forwards the tagged view model to the listener given through setListener.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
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
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel.ProductTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel.CategoryType;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HotelOrderResultFoodAndGroupFragment extends CtripBaseFragmentV2
{

    /**
     * Argument key under which populateProducts expects a RecommendProductViewModel.
     */
    public static String VIEW_MODEL_ARG_KEY = "HotelOrderResultFoodAndGroupFragment";
    public static String SELECT_INDEX_KEY = "SELECTINDEX";
    // UI面
    private View rootView;
    private LinearLayout dataContainer;
    private TextView showMoreView;

    private RecommendProductViewModel recommendProduct;

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that constructs the fragment; populateProducts touches views and must run there.
     */
    Handler handler = new ProductListHandler(this);

    private View showMoreDivider;
    /**
     * The pattern keeps one fractional digit, and US symbols force '.' as the decimal separator so
     * the text can be parsed back. Rounding is half-even: 4.66 becomes "4.7" and 4.65f becomes
     * "4.6".
     */
    private static DecimalFormat scoreFormat = new DecimalFormat("########.0", new DecimalFormatSymbols(Locale.US));

    /**
     * Receives the tapped product; clickListener calls it without a null check, so it must be set
     * before rows can be clicked.
     */
    OnRecommendProductSelectListener listener;

    public void setListener(OnRecommendProductSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, layout attributes on the layout's root element are not applied.
        rootView = inflater.inflate(R.layout.hotel_order_result_food_fragment, null);
        dataContainer = (LinearLayout) rootView.findViewById(R.id.data_container);
        showMoreView = (TextView) rootView.findViewById(R.id.showmore_data);
        showMoreDivider = rootView.findViewById(R.id.showmore_data_divider);
        // loadData returns at once, so rows appear only later when the handler message is
        // processed, after rootView has been returned.
        loadData();
        return rootView;
    }

    private void loadData()
    {
        // The thread loads nothing itself; it just posts a message so that population is deferred
        // to a later pass of the handler's queue.
        new ProductLoadThread(this).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * args should hold a RecommendProductViewModel under VIEW_MODEL_ARG_KEY; otherwise
     * populateProducts shows nothing.
     */
    public static HotelOrderResultFoodAndGroupFragment newInstance(Bundle args)
    {
        HotelOrderResultFoodAndGroupFragment fragment = new HotelOrderResultFoodAndGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bails out when the fragment is detached, because the activity supplies the inflater and text
     * styles. Rows are appended to dataContainer without clearing it first, so each call adds
     * another full set.
     */
    final void populateProducts()
    {
        // 填充属性
        if (getActivity() == null)
        {
            return;
        }
        // Used without a null check, so the fragment must have been created with an arguments
        // bundle, as newInstance does.
        Bundle args = getArguments();
        if (args.get(VIEW_MODEL_ARG_KEY) == null
                || !(args.get(VIEW_MODEL_ARG_KEY) instanceof RecommendProductViewModel))
        {
            return;
        }
        recommendProduct = (RecommendProductViewModel) args.get(VIEW_MODEL_ARG_KEY);
        if (recommendProduct == null)
        {
            return;
        }
        // productList is read without a null check; an empty list adds no rows and leaves the
        // show-more link untouched.
        int count = recommendProduct.productList.size();

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < count; i++)
        {
            RecommendProductDetailViewModel curProduct = recommendProduct.productList.get(i);
            // A MoreProduct entry produces no row; if several appear, the last one decides the
            // link's text and tag.
            if (curProduct.productType == ProductTypeEnum.MoreProduct)
            {
                // 查看更多
                showMoreView.setTag(curProduct);
                showMoreView.setOnClickListener(clickListener);
                showMoreView.setText(curProduct.productName);
                showMoreView.setVisibility(View.VISIBLE);
                showMoreDivider.setVisibility(View.VISIBLE);
                continue;
            }
            // Inflating against dataContainer with attachToRoot false applies the container's
            // layout params; the row is added explicitly at the end of the iteration.
            View itemView = layoutInflater.inflate(R.layout.hotel_order_result_group_item, dataContainer, false);
            // The tag is how clickListener later recovers which product was tapped.
            itemView.setTag(curProduct);
            itemView.setOnClickListener(clickListener);
            CtripSelfImageView picture = (CtripSelfImageView) itemView.findViewById(R.id.order_result_group_image);
            CtripTextView productName = (CtripTextView) itemView.findViewById(R.id.order_result_group_name);
            CtripTextView score = (CtripTextView) itemView.findViewById(R.id.order_result_group_score);
            CtripTextView from = (CtripTextView) itemView.findViewById(R.id.order_result_group_from);
            CtripTextView mianMoney = (CtripTextView) itemView.findViewById(R.id.order_result_group_money);
            TextView garbageMoney = (TextView) itemView.findViewById(R.id.empty_money);
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside
            // strike-through for the crossed-out original price.
            garbageMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView gift = (TextView) itemView.findViewById(R.id.order_result_group_gift);
            TextView backIcon = (TextView) itemView.findViewById(R.id.back_icon);
            CtripTextView zoneName = (CtripTextView) itemView.findViewById(R.id.hotel_zone_name);
            CtripTextView distance = (CtripTextView) itemView.findViewById(R.id.group_hotel_distance);

            String hotelScore = curProduct.commentScore;
            if (!StringUtil.emptyOrNull(hotelScore))
            {
                // The score is parsed to a float, formatted to one decimal and parsed back. For
                // example, "4.66" becomes 4.66f, then "4.7", then 4.7, which is shown as "4.7"
                // followed by the unit string. A non-positive result leaves the text empty.
                double score_float = StringUtil.toDouble(scoreFormat.format(StringUtil.toFloat(hotelScore)));
                if (score_float > 0)
                {
                    String hotelFormatScore = Double.toString(score_float);
                    // The number part, 0 to 3 for "4.7", gets the score-number style, and the rest
                    // of the string gets the unit style.
                    SpannableStringBuilder style = new SpannableStringBuilder(hotelFormatScore
                            + getResources().getString(R.string.hotel_order_score));
                    style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_score_num), 0,
                            hotelFormatScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_score_unit),
                            hotelFormatScore.length(), (hotelFormatScore + getResources().getString(
                                    R.string.hotel_order_score)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    score.setText(style);
                }
                else
                {
                    score.setText("");
                }
            }
            else
            {
                score.setText("");
            }

            ImageLoader.getInstance().displayImage(curProduct.imageUrl, picture);
            // oriPrice itself is dereferenced directly; the crossed-out price is hidden when its
            // price is missing or not positive.
            if (curProduct.oriPrice.price != null && curProduct.oriPrice.price.priceValue > 0)
            {
                garbageMoney.setVisibility(View.VISIBLE);
                garbageMoney.setText(StringUtil.getFormatCurrency(curProduct.oriPrice.currency)
                        + curProduct.oriPrice.price.getPriceValueForDisplay());
            }
            else
            {
                garbageMoney.setVisibility(View.GONE);
            }
            HotelTinyPriceViewModel salePrice = curProduct.salePrice;
            SpannableStringBuilder style = new SpannableStringBuilder();
            // The sale price is shown only outside the OverseasShopping category and only when it
            // is positive; salePrice.price is read without a null check. A one-character currency
            // with price "399" gets the spans [0,1), [1,4) and [4,end) for currency, amount and
            // per-night suffix.
            if (salePrice != null
                    && recommendProduct.categoryType != CategoryType.OverseasShopping
                    && salePrice.price.priceValue > 0)
            {
                String currency = StringUtil.getFormatCurrency(salePrice.currency);
                String price = salePrice.price.getPriceValueForDisplay();
                String nightPrice = getResources().getString(R.string.hotel_order_money_night);
                style.append(currency + price + nightPrice);
                style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_text_18sp), 0,
                        currency.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_sale_price),
                        currency.length(), (currency + price).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_text_12sp),
                        (currency + price).length(), (currency + price + nightPrice).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                from.setText(style);
            }
            else if (!StringUtil.emptyOrNull(curProduct.cashRefundRate))
            {
                if (StringUtil.toDouble(curProduct.cashRefundRate) > 0)
                {
                    String money = getString(R.string.hotel_order_backmoney_title);
                    String rate = curProduct.cashRefundRate + "%";
                    style.append(money).append(rate);
                    style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_text_14sp), 0,
                            money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new TextAppearanceSpan(getActivity(), R.style.ctrip_hotel_order_sale_price),
                            money.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    from.setText(style);
                }
                else
                {
                    from.setVisibility(View.GONE);
                }
            }
            // Distance, zone, gift and cash-return views are only ever made visible here, never
            // hidden, so their default visibility comes from the item layout.
            if (!StringUtil.emptyOrNull(curProduct.distanceRemark))
            {
                distance.setText(curProduct.distanceRemark);
                distance.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.emptyOrNull(curProduct.zoneName))
            {
                zoneName.setText(curProduct.zoneName);
                zoneName.setVisibility(View.VISIBLE);
            }
            productName.setText(curProduct.productName);
            if (!StringUtil.emptyOrNull(curProduct.shoppingTypeRemark))
            {
                mianMoney.setText(curProduct.shoppingTypeRemark);
            }
            if (curProduct.hasGift)
            {
                gift.setVisibility(View.VISIBLE);
            }
            if (curProduct.hasCashReturn)
            {
                backIcon.setVisibility(View.VISIBLE);
            }
            dataContainer.addView(itemView);
        }

    }


    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // A view without a product tag shows a failure toast instead of reaching the listener.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendProductDetailViewModel))
            {
                Toast.makeText(getActivity(), R.string.hotel_jump_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onRecommendProductSelected((RecommendProductDetailViewModel) v.getTag());
        }
    };

}
