/*
 * Shows a dismissible card that cycles through tips, parsed from JSON by the nested HotelTipEntry,
 * with an optional coupon notice row. A factory stores the list and the coupon flag. onViewCreated
 * binds views and listeners, then initFromActivity shows or hides the coupon row, loads a fixed
 * tip image and displays the first tip. Next moves currentIndex through setCurrentIndex, which
 * wraps it and redraws through refreshContent, and look-all opens the current tip's link and
 * closes the card. Every method first asks ASMUtils for a handler under its key and index and, if
 * one is returned, forwards the call and skips its own body.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 酒店新用户
 */

public class NewCustomerHotelTipFragment extends HotelInquireBaseFragment {
    private LinearLayout container;
    private TextView nextButton;
    private TextView allButton;
    private TextView contentText;
    private ImageView contentImage;
    private TextView titleText;
    private ImageView tipImage;
    private View closeView;
    private View additionContainer;
    private TextView additionText;
    private ImageView additionImage;


    private List<HotelTipEntry> tipList;
    private int currentIndex = 0;
    /**
     * Decides whether the addition row is shown; set by newInstance from its boolean argument and
     * read once in initFromActivity.
     */
    private boolean couponReceived = false;

    /**
     * Opens the current tip's jumpUrl as an H5 page and dismisses the card; a tap does nothing
     * when the list is null or the index lies outside it.
     */
    private final View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("4c76ef34ec78e99dd5567d674cce04d8", 1) != null) {
                ASMUtils.getInterface("4c76ef34ec78e99dd5567d674cce04d8", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (tipList == null || currentIndex < 0 || currentIndex >= tipList.size()) {
                return;
            }
            HotelUtils.goHotelH5Page(getActivity(), tipList.get(currentIndex).jumpUrl);
            dismissSelf();
        }
    };


    /**
     * Tapping next on the last tip shows the first again, because setCurrentIndex wraps the index.
     */
    private final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("be39c9e8873b2e167718d5169ea3c482", 1) != null) {
                ASMUtils.getInterface("be39c9e8873b2e167718d5169ea3c482", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            setCurrentIndex(currentIndex + 1);
        }
    };


    /**
     * Bound to both the root view and the close view, so a tap outside the card or on close
     * dismisses it.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("ff26c588db7469e3510871a9ecf5c6a0", 1) != null) {
                ASMUtils.getInterface("ff26c588db7469e3510871a9ecf5c6a0", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            dismissSelf();
        }
    };

    /**
     * Equivalent to the two-argument factory with false, which keeps the coupon row hidden.
     */
    public static NewCustomerHotelTipFragment newInstance(List<HotelTipEntry> tipList) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 1) != null) {
            return (NewCustomerHotelTipFragment) ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 1).accessFunc(1, new Object[]{tipList}, null);
        }
        return newInstance(tipList, false);
    }

    /**
     * The second argument, named isSoldOut, is stored as couponReceived and controls the addition
     * row. Both values must be set here, before onViewCreated reads them.
     */
    public static NewCustomerHotelTipFragment newInstance(List<HotelTipEntry> tipList, boolean isSoldOut) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 2) != null) {
            return (NewCustomerHotelTipFragment) ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 2).accessFunc(2, new Object[]{tipList, new Byte(isSoldOut ? (byte) 1 : (byte) 0)}, null);
        }
        NewCustomerHotelTipFragment fragment = new NewCustomerHotelTipFragment();
        fragment.setTipList(tipList);
        fragment.setCouponReceived(isSoldOut);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 3) != null) {
            return (View) ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        return inflater.inflate(R.layout.hotel_new_user_hotel_tip_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 4) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 4).accessFunc(4, new Object[]{view, savedInstanceState}, this);
            return;
        }
        if(view == null) return;
        container = (LinearLayout)view.findViewById(R.id.item_container);
        nextButton = (TextView) view.findViewById(R.id.item_look_next);
        allButton = (TextView) view.findViewById(R.id.item_look_all);
        contentImage = (ImageView) view.findViewById(R.id.item_content_img);
        contentText = (TextView) view.findViewById(R.id.item_content_text);
        titleText = (TextView) view.findViewById(R.id.item_title_text);
        tipImage = (ImageView) view.findViewById(R.id.tip_img);
        closeView = view.findViewById(R.id.close);

        // These views are optional: initFromActivity uses them only when all three are found.
        additionContainer = view.findViewById(R.id.addition_container);
        additionText = (TextView) view.findViewById(R.id.addition_text);
        additionImage = (ImageView) view.findViewById(R.id.addition_img);

        // Taps on the root, outside the card, dismiss it.
        view.setOnClickListener(closeClickListener);
        closeView.setBackground(HotelDrawableUtils.build_stroke_radius(
                2f,"#ffffff", 17f));
        if (closeView != null) {
            closeView.setOnClickListener(closeClickListener);
        }
        // The card's listener, like the addition row's below, does nothing by itself but makes the
        // view clickable, so taps on it are consumed there and never reach the root's close
        // listener.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("2328ce05d6e40cecd08a7b6ab0899ad8", 1) != null) {
                        ASMUtils.getInterface("2328ce05d6e40cecd08a7b6ab0899ad8", 1).accessFunc(1, new Object[]{v}, this);
                    }
                }
            });
        }
        if (additionContainer != null) {
            additionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("775432b93274b0a3e992bb43075c5a44", 1) != null) {
                        ASMUtils.getInterface("775432b93274b0a3e992bb43075c5a44", 1).accessFunc(1, new Object[]{v}, this);
                    }
                }
            });
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(nextClickListener);
        }
        if (allButton != null) {
            allButton.setOnClickListener(allClickListener);
        }
        // Runs last because refreshContent writes straight into the bound title, text and image
        // views.
        initFromActivity();
    }

    /**
     * Applies the coupon flag to the addition row, loads the tip image from HotelStaticUrlManager
     * under a fixed key, then shows the first tip.
     */
    private void initFromActivity() {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 5) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // If any one of the three addition views is missing, the row keeps its inflated visibility
        // whatever the flag says.
        if (additionContainer != null && additionText != null && additionImage != null) {
            if (couponReceived) {
                additionContainer.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString("可在悦行APP【我的】-【优惠券】查看");
                // Characters 7 up to 17, from the first 【 through the last 】, get the
                // text_12_000000_b style; the offsets must be changed along with the string.
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_000000_b), 7, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                additionText.setText(spannableString);
                CtripImageLoader.getInstance().displayImage(HotelStaticUrlManager.getInstance().getUrl("hotel_coupon_received"), additionImage);
            } else {
                additionContainer.setVisibility(View.GONE);
            }
        }
        // The tip image loads whether or not the coupon row is shown.
        CtripImageLoader.getInstance().displayImage(HotelStaticUrlManager.getInstance().getUrl("hotel_tip_image"), tipImage);
        setCurrentIndex(0);
    }

    private void setTipList(List<HotelTipEntry> tipList) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 6) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 6).accessFunc(6, new Object[]{tipList}, this);
            return;
        }
        this.tipList = tipList;
    }

    private void setCouponReceived(boolean isReceived) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 7) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 7).accessFunc(7, new Object[]{new Byte(isReceived ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.couponReceived = isReceived;
    }

    /**
     * Clamps negative values to 0 and wraps values at or past the size by modulo, so 5 with 2 tips
     * gives 1; a null or empty list gives 0. The redraw happens even when the index is unchanged.
     */
    private void setCurrentIndex(int currentIndex) {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 8) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 8).accessFunc(8, new Object[]{currentIndex}, this);
            return;
        }
        int count = tipList != null? tipList.size() : 0;
        if (currentIndex < 0) {
            this.currentIndex = 0;
        } else if (currentIndex >= count) {
            this.currentIndex = count != 0? currentIndex % count : 0;
        } else {
            this.currentIndex = currentIndex;
        }
        refreshContent();
    }

    /**
     * Changes only the title, the text and the image source for each tip; unlike the other tip
     * card, the image height is left as laid out.
     */
    private void refreshContent() {
        if (ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 9) != null) {
            ASMUtils.getInterface("89588d1cc6d7cb29710a206bac8db000", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // A null or empty list, or an index outside it, leaves the views untouched.
        if (tipList == null || currentIndex < 0 || currentIndex >= tipList.size()) {
            return;
        }

        HotelTipEntry tipEntry = tipList.get(currentIndex);

        titleText.setText(tipEntry.title);
        contentText.setText(tipEntry.content);
        CtripImageLoader.getInstance().displayImage(tipEntry.imageUrl, contentImage);
    }


    /**
     * One tip read from JSON. Fields default to empty text and are read directly by the fragment.
     */
    public static class HotelTipEntry {
        String title = "";
        String content = "";
        String imageUrl = "";
        String jumpUrl = "";

        /**
         * Expects a JSON object with a content array; each element's tip, contenttext, img and url
         * fill title, content, imageUrl and jumpUrl. Null or empty input returns null, an empty
         * array returns an empty list, and missing keys give empty text.
         */
        public static List<HotelTipEntry> parseList(String jsonText) {
            if (ASMUtils.getInterface("7fcad496cecefd00d5b7a8a46daf8614", 1) != null) {
                return (List<HotelTipEntry>) ASMUtils.getInterface("7fcad496cecefd00d5b7a8a46daf8614", 1).accessFunc(1, new Object[]{jsonText}, null);
            }
            if (StringUtil.emptyOrNull(jsonText)) {
                return null;
            }

            List<HotelTipEntry> resultList = new ArrayList<>();

            // Invalid JSON, a missing content array or a non-object element throws here, so the
            // caller gets null rather than the entries parsed before the error.
            try {
                JSONObject jsonObject = new JSONObject(jsonText);
                JSONArray contents = jsonObject.getJSONArray("content");
                for (int i = 0; i < contents.length(); i++) {
                    JSONObject contentJson = contents.getJSONObject(i);
                    HotelTipEntry entry = new HotelTipEntry();
                    entry.title = contentJson.optString("tip");
                    entry.content = contentJson.optString("contenttext");
                    entry.imageUrl = contentJson.optString("img");
                    entry.jumpUrl = contentJson.optString("url");
                    resultList.add(entry);
                }
                return resultList;
            } catch (Exception e) {
                // malformed JSON yields no list
            }
            return null;
        }
    }
}
