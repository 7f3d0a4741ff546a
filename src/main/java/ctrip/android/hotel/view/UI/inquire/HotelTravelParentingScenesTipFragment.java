/*
 * Shows a dismissible card that cycles through tips, each with a title, text, image and link,
 * parsed from JSON by the nested HotelTipEntry. A factory stores the list before the card is
 * shown. onViewCreated binds views and listeners, then initFromActivity loads a header image and
 * shows the first tip. The next button moves currentIndex through setCurrentIndex, which wraps it
 * into range and redraws through refreshContent, and the look-all button opens the current tip's
 * link and closes the card. Every method first asks ASMUtils for a handler under its key and index
 * and, if one is returned, forwards the call to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelTravelParentingScenesTipFragment extends HotelInquireBaseFragment {
    private LinearLayout container;
    private TextView nextButton;
    private TextView allButton;
    private TextView contentText;
    private ImageView contentImage;
    private TextView titleText;
    private View closeView;
    private ImageView headerImage;


    /**
     * Held only in a field set by newInstance, not in the arguments Bundle; an instance built any
     * other way has a null list, and refreshContent then leaves the card's text and image as
     * inflated.
     */
    private List<HotelTipEntry> tipList;
    /**
     * Index of the tip on screen; setCurrentIndex keeps it within 0 to size minus 1, or at 0 when
     * the list is null or empty.
     */
    private int currentIndex = 0;

    /**
     * Opens the current tip's jumpUrl as an H5 page, then dismisses the card; the range check
     * turns a tap into a no-op when the list is null, empty or the index lies outside it.
     */
    private final View.OnClickListener jumpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("44649f29f02ba22591e442438f07ded6", 1) != null) {
                ASMUtils.getInterface("44649f29f02ba22591e442438f07ded6", 1).accessFunc(1, new Object[]{v}, this);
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
     * Moves forward one tip; the wrap-around happens in setCurrentIndex, so tapping next on the
     * last tip shows the first one again.
     */
    private final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("648efd813b040e4f946d1aa2deeeb37d", 1) != null) {
                ASMUtils.getInterface("648efd813b040e4f946d1aa2deeeb37d", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            setCurrentIndex(currentIndex + 1);
        }
    };


    /**
     * Shared by the root view and the close view, so a tap outside the card or on the close button
     * dismisses it.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("c484c1a628a84fe78af5faf49c2a7eec", 1) != null) {
                ASMUtils.getInterface("c484c1a628a84fe78af5faf49c2a7eec", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            dismissSelf();
        }
    };

    /**
     * Equivalent to calling the two-argument factory with false.
     */
    public static HotelTravelParentingScenesTipFragment newInstance(List<HotelTipEntry> tipList) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 1) != null) {
            return (HotelTravelParentingScenesTipFragment) ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 1).accessFunc(1, new Object[]{tipList}, null);
        }
        return newInstance(tipList, false);
    }

    /**
     * Stores the list on a new fragment; it must be set before the fragment is shown, because
     * onViewCreated reads tipList to show the first tip.
     */
    public static HotelTravelParentingScenesTipFragment newInstance(List<HotelTipEntry> tipList, boolean isSoldOut) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 2) != null) {
            return (HotelTravelParentingScenesTipFragment) ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 2).accessFunc(2, new Object[]{tipList, new Byte(isSoldOut ? (byte) 1 : (byte) 0)}, null);
        }
        HotelTravelParentingScenesTipFragment fragment = new HotelTravelParentingScenesTipFragment();
        fragment.setTipList(tipList);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 3) != null) {
            return (View) ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.hotel_travel_parentings_scenes_popup_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 4) != null) {
            ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 4).accessFunc(4, new Object[]{view, savedInstanceState}, this);
            return;
        }
        if(view == null) return;
        container = (LinearLayout)view.findViewById(R.id.item_container);
        nextButton = (TextView) view.findViewById(R.id.item_look_next);
        allButton = (TextView) view.findViewById(R.id.item_look_all);
        contentImage = (ImageView) view.findViewById(R.id.item_content_img);
        contentText = (TextView) view.findViewById(R.id.item_content_text);
        titleText = (TextView) view.findViewById(R.id.item_title_text);
        closeView = view.findViewById(R.id.close);
        headerImage = (ImageView) view.findViewById(R.id.hotel_sences_guide_header_img);
        // Clicks that land on the root, outside the card, dismiss the popup.
        view.setOnClickListener(closeClickListener);
        closeView.setBackground(HotelDrawableUtils.build_stroke_radius(
                2f,"#ffffff", 17f));
        if (closeView != null) {
            closeView.setOnClickListener(closeClickListener);
        }
        // This listener does nothing by itself, but a view with a click listener is clickable and
        // consumes taps inside the card, so those taps never reach the root's close listener.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              if (ASMUtils.getInterface("17fd559815637a2e8bd9521a8678835f", 1) != null) {
                                  ASMUtils.getInterface("17fd559815637a2e8bd9521a8678835f", 1).accessFunc(1, new Object[]{v}, this);
                              }
                          }
                      });
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(nextClickListener);
        }
        if (allButton != null) {
            allButton.setOnClickListener(jumpClickListener);
        }
        // Runs last because refreshContent writes straight into titleText, contentText and
        // contentImage, which must already be bound.
        initFromActivity();
    }

    /**
     * Starts loading the header image when the header view exists and then shows the first tip;
     * the header is made visible at once and gets its bitmap when the listener reports completion.
     */
    private void initFromActivity() {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 5) != null) {
            ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (headerImage != null) {
            // The header URL comes from HotelStaticUrlManager under a fixed key; only the
            // completion callback does work outside the dispatcher.
            CtripImageLoader.getInstance().loadBitmap(HotelStaticUrlManager.getInstance().getUrl("hotel_travel_parenting_scenes_guide_img"), new ImageLoadListener() {

                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 1) != null) {
                        ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                    if (ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 2) != null) {
                        ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 3) != null) {
                        ASMUtils.getInterface("7c95df255acd507824ce5db1e9a4e620", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    // A null bitmap leaves the header as inflated.
                    if (loadedImage != null) {
                        headerImage.setImageDrawable(new BitmapDrawable(loadedImage));
                    }
                }

            });
            headerImage.setVisibility(View.VISIBLE);
        }
        // Index 0 is passed even for an empty list; setCurrentIndex then keeps 0 and
        // refreshContent returns without touching the views.
        setCurrentIndex(0);
    }

    private void setTipList(List<HotelTipEntry> tipList) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 6) != null) {
            ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 6).accessFunc(6, new Object[]{tipList}, this);
            return;
        }
        this.tipList = tipList;
    }


    /**
     * Normalises the requested index and redraws. Negative values become 0, values at or past the
     * size wrap by modulo, and values in range are kept. With 3 tips, 3 gives 0 and 4 gives 1;
     * with no tips the result is 0.
     */
    private void setCurrentIndex(int currentIndex) {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 7) != null) {
            ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 7).accessFunc(7, new Object[]{currentIndex}, this);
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
        // The redraw happens even when the index did not change, so calling this with the current
        // index refreshes the current tip.
        refreshContent();
    }

    /**
     * Copies the current tip's title and text into the views, sets the image height from screen
     * density, and loads the tip image. It returns without touching any view when the list is null
     * or the index lies outside it, for example an empty list with index 0.
     */
    private void refreshContent() {
        if (ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 8) != null) {
            ASMUtils.getInterface("d967f4b5182ea27b46ff02bb63e04e26", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (tipList == null || currentIndex < 0 || currentIndex >= tipList.size()) {
            return;
        }

        HotelTipEntry tipEntry = tipList.get(currentIndex);

        titleText.setText(tipEntry.title);
        contentText.setText(tipEntry.content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentImage.getLayoutParams();
        // Screens with density 3 or more get a 145dp image height, others 159dp; the height is set
        // again on every redraw.
        if(DeviceUtil.getDesity(CtripBaseApplication.getInstance()) >= 3f )
        {
            params.height = DeviceInfoUtil.getPixelFromDip(145f);
        }else {
            params.height = DeviceInfoUtil.getPixelFromDip(159f);
        }
        contentImage.setLayoutParams(params);
        CtripImageLoader.getInstance().displayImage(tipEntry.imageUrl, contentImage);
    }


    /**
     * One tip read from JSON. Fields start as empty text, so an entry built directly has no null
     * fields, and the fragment reads them directly.
     */
    public static class HotelTipEntry {
        String title = "";
        String content = "";
        String imageUrl = "";
        String jumpUrl = "";

        /**
         * Reads a JSON object whose content array holds tip objects, mapping tip to title,
         * contenttext to content, img to imageUrl and url to jumpUrl. A null or empty string gives
         * null. Missing keys inside an element do not throw: {"content":[{"tip":"A"}]} yields one
         * entry titled A with the other fields empty.
         */
        public static List<HotelTipEntry> parseList(String jsonText) {
            if (ASMUtils.getInterface("b2d83b98a77e80f62754280e5c440ab9", 1) != null) {
                return (List<HotelTipEntry>) ASMUtils.getInterface("b2d83b98a77e80f62754280e5c440ab9", 1).accessFunc(1, new Object[]{jsonText}, null);
            }
            if (StringUtil.emptyOrNull(jsonText)) {
                return null;
            }

            List<HotelTipEntry> resultList = new ArrayList<>();

            // A missing content array, a non-object element or invalid JSON throws inside this
            // block, so the caller gets null instead of the entries read before the error.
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
                // An empty content array gives an empty list rather than null, so callers see two
                // different results that both mean no tips.
                return resultList;
            } catch (Exception e) {
                // malformed JSON yields no list
            }
            return null;
        }
    }
}
