/*
 * Shows a city-guide card inside the hotel list. isAvailable accepts a scenario only when its view
 * model has a non-empty title and isDismissed does not report its scenario id. createViewHolder
 * inflates the card and wires a CityGuideViewHolder, and that holder's bindData passes the title,
 * which it parses as JSON, to bindCityGuide. The JSON's version field chooses one of three layouts
 * (C, B or any other value) and is also handed to HotelPeacockPlugin. Tapping the card opens the
 * guide URL in an H5 page and logs traces, while tapping close hides the card and passes its
 * scenario id to addDismissedId.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityGuideScenario extends InsertViewHolder {

    /**
     * Shared click handler for each card's root view, installed in bindView. It finds the holder
     * through the view's tag, so that tag must be the CityGuideViewHolder. It does nothing unless
     * cacheBean and an activity that is not finishing exist and the bound view model carries a
     * non-empty url.
     */
    private final View.OnClickListener cityGuideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When ASMUtils.getInterface returns a handler for this key and index, the call goes
            // to it and the code below is skipped; every method in this file opens with the same
            // check under its own key and index.
            if (ASMUtils.getInterface("02641021966e4c5fb6bc6d96b9863b48", 1) != null) {
                ASMUtils.getInterface("02641021966e4c5fb6bc6d96b9863b48", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (cacheBean != null && activity != null
                    && !activity.isFinishing() && v != null
                    && v.getTag() instanceof CityGuideViewHolder) {
                HotelScenarioViewModel viewModel = ((CityGuideViewHolder)v.getTag()).viewModel;
                if (viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null
                        || StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.url)) {
                    return;
                }
                // The stored url is combined with cacheBean by HotelInquireUtils; an empty result
                // returns before any trace or navigation, so an unusable link logs nothing.
                String jumpUrl = HotelInquireUtils.getHotelJumpCityGuideUrl(viewModel.scenarioModel.viewModel.url, cacheBean);
                if (StringUtil.emptyOrNull(jumpUrl)) {
                    return;
                }
                // The fixed click trace is logged before the page opens; the scenario-specific
                // trace below is sent only when traceKey and traceValue are both non-empty.
                HotelActionLogUtil.logTrace("c_hotelCityGuide_click", new HashMap());
                HotelUtils.goHotelH5Page(activity, jumpUrl);
                // bi
                if (!TextUtils.isEmpty(viewModel.scenarioModel.viewModel.traceKey) && !TextUtils.isEmpty(viewModel.scenarioModel.viewModel.traceValue)) {
                    // traceValue is turned into a Map by HotelUtils.transfer2Map; a null result
                    // skips the second trace.
                    Map traceData = HotelUtils.transfer2Map(viewModel.scenarioModel.viewModel.traceValue);
                    if (traceData != null) {
                        HotelActionLogUtil.logTrace(viewModel.scenarioModel.viewModel.traceKey, traceData);
                    }
                }
            }

        }
    };

    /**
     * Attached to the close button in bindData, which also sets the button's tag to its holder, so
     * the tag check finds the holder.
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("d5e590ab31541a42880fa4773e33ac11", 1) != null) {
                ASMUtils.getInterface("d5e590ab31541a42880fa4773e33ac11", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (!(v.getTag() instanceof CityGuideViewHolder)) {
                return;
            }
            CityGuideViewHolder vh = (CityGuideViewHolder) v.getTag();
            // Hiding rootView affects only this view; addDismissedId receives the scenario id, and
            // isAvailable rejects any id that isDismissed reports.
            HotelUtils.setViewVisiblity(vh.rootView, false);
            // 同一个区域上关闭的不再显示
            if (vh.viewModel != null && !StringUtil.emptyOrNull(vh.viewModel.getScenarioId())) {
                addDismissedId(vh.viewModel.getScenarioId());
            }
        }
    };

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 1) != null) {
            return (boolean) ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 1).accessFunc(1, new Object[]{model}, this);
        }
        // Requires the full model chain, a non-empty title (the JSON later read by bindCityGuide)
        // and a scenario id that isDismissed does not report. Example: a card closed earlier under
        // id X returns false for any later model with id X, even with a valid title.
        return model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null
                && !(StringUtil.emptyOrNull(model.scenarioModel.viewModel.title) || isDismissed(model.getScenarioId()));
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 2) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 2).accessFunc(2, new Object[]{viewModel}, this);
            return;
        }
        // Stores the jump url in cacheBean.cityGuideJumpUrl when new data arrives; a null
        // cacheBean, an incomplete model or an empty url leaves the value stored earlier
        // unchanged.
        if (cacheBean == null || viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null
                || StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.url)) {
            return;
        }
        cacheBean.cityGuideJumpUrl = HotelInquireUtils.getHotelJumpCityGuideUrl(viewModel.scenarioModel.viewModel.url, cacheBean);
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 3) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 3).accessFunc(3, new Object[0], this);
        }
        // Without a layoutInflater no holder is built and the caller receives null.
        if (layoutInflater == null) {
            return null;
        }
        // Inflated without a parent and not attached; bindView then tags the root with the holder
        // and installs the card click listener.
        View contentView = layoutInflater.inflate(R.layout.hotel_list_city_guide_item, null, false);
        CityGuideViewHolder holder = new CityGuideViewHolder();
        holder.bindView(contentView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 4) != null) {
            return (String) ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 4).accessFunc(4, new Object[0], this);
        }
        // Matches CityGuideViewHolder.getKey, so the type key and the holder key are the same
        // class-name string.
        return CityGuideViewHolder.class.getName();
    }

    /**
     * Parses guideStr as a JSON object and lays out the card. A malformed string throws
     * JSONException, which bindData catches by hiding the whole card. A null or empty string, or a
     * null rootView, does nothing and leaves visibility as bindData set it.
     */
    private void bindCityGuide(String guideStr, View rootView) throws Exception {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 5) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 5).accessFunc(5, new Object[]{guideStr, rootView}, this);
            return;
        }
        if (!StringUtil.emptyOrNull(guideStr) && rootView != null) {
            rootView.setVisibility(View.VISIBLE);
            // optString returns an empty string for a missing key, so absent fields reach the
            // branches below as empty urls or empty strings.
            JSONObject object = new JSONObject(guideStr);
            String bgUrl = object.optString("bg");
            String iconUrl = object.optString("iconUrl");
            String titles = object.optString("titles");
            String itemBgUrl = object.optString("itemBgUrl");
            object.optString("itemJumpUrl");
            String summerys = object.optString("summerys");
            String summeryTags = object.optString("summeryTags");
            String version = object.optString("version");

            // The looked-up views are final so the anonymous image callbacks below can use them
            // after loading finishes.
            final ImageView hotHotZoneBgImage = (ImageView) rootView.findViewById(R.id.hotel_hot_zone_bg_im);
            final View hotZoneRoot = rootView.findViewById(R.id.hotel_hot_zone_root);
            final ImageView cityIcon = (ImageView) rootView.findViewById(R.id.city_icon);
            final ImageView cityTitleArrow = (ImageView) rootView.findViewById(R.id.city_title_arrow);
            final TextView cityTitle = (TextView) rootView.findViewById(R.id.city_title);
            final TextView citySummery = (TextView) rootView.findViewById(R.id.city_summery);
            final TextView citySummeryTag = (TextView) rootView.findViewById(R.id.city_summery_tag);

            final View citySummeryTag1View = rootView.findViewById(R.id.city_summery_tag1_view);
            final TextView citySummeryTag1 = (TextView) citySummeryTag1View.findViewById(R.id.city_summery_tag1);
            final ImageView citySummeryTagArrow1 = (ImageView) citySummeryTag1View.findViewById(R.id.city_summery_tag_arrow1);

            final View line = rootView.findViewById(R.id.line);
            HotelPeacockPlugin.getInstance().setCityGuideFilterAbVersion(version);
            // 设置不同的实验版本
            hotHotZoneBgImage.setVisibility(View.GONE);
            hotZoneRoot.setVisibility(View.GONE);
            citySummeryTag1View.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // The comparison ignores case, so "c" also selects this branch. Version C shows the
            // background and the tag row only after itemBgUrl has loaded. Version B shows the
            // hot-zone block at once, and any other value, empty included, loads only bg.
            if ("C".equalsIgnoreCase(version)) {
                loadImage(itemBgUrl, new ImageLoadListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, ImageView imageView) {
                        if (ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 1) != null) {
                            ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView imageView, Throwable e) {
                        if (ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 2) != null) {
                            ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 2).accessFunc(2, new Object[]{imageUri, imageView, e}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap bitmap) {
                        if (ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 3) != null) {
                            ASMUtils.getInterface("53aac14d7ff2914c361f1e8112ae1553", 3).accessFunc(3, new Object[]{imageUri, imageView, bitmap}, this);
                            return;
                        }
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        // Fits the image to the window width and keeps the bitmap's aspect ratio.
                        // Example: a 750x300 bitmap on a 1080 px window gives 1080 * 0.4 = 432 px
                        // of height.
                        int height = (int) (DeviceUtil.getWindowWidth() * ((float) bitmap.getHeight() / bitmap.getWidth()));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeviceUtil.getWindowWidth(), height);
                        hotHotZoneBgImage.setLayoutParams(params);
                        hotHotZoneBgImage.setImageBitmap(bitmap);
                        hotHotZoneBgImage.setVisibility(View.VISIBLE);

                        citySummeryTag1View.setVisibility(View.VISIBLE);
                        // This runs in the loader callback, outside bindData's try. A
                        // JSONException from summeryTags is caught here, so the tag row stays
                        // visible and the arrow image is not requested.
                        try {
                            setTagSpans(citySummeryTag1, summeryTags);
                            CtripImageLoader.getInstance().displayImage(iconUrl, citySummeryTagArrow1);
                        } catch (JSONException e) {
                        }

                    }
                });
            } else if ("B".equalsIgnoreCase(version)) {
                line.setVisibility(View.GONE);
                hotZoneRoot.setVisibility(View.VISIBLE);
                // With no icon url the arrow is INVISIBLE rather than GONE, so it still takes up
                // its space in the layout.
                cityTitleArrow.setVisibility(StringUtil.emptyOrNull(iconUrl) ? View.INVISIBLE : View.VISIBLE);
                showImage(cityIcon, iconUrl);
                // titles, summerys and summeryTags are JSON arrays of objects with content, size
                // and color. A parse error here escapes bindCityGuide, and bindData hides the
                // card.
                setTagSpans(cityTitle, titles);
                setSummaryWithIcon(citySummery, summerys);
                setTagSpans(citySummeryTag, summeryTags);
            } else {
                // Default branch: only the bg image is shown, sized to the window width in the
                // same way as version C.
                loadImage(bgUrl, new ImageLoadListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, ImageView imageView) {
                        if (ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 1) != null) {
                            ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView imageView, Throwable e) {
                        if (ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 2) != null) {
                            ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 2).accessFunc(2, new Object[]{imageUri, imageView, e}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap bitmap) {
                        if (ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 3) != null) {
                            ASMUtils.getInterface("277482c15e73902ea5993f720c4ee11a", 3).accessFunc(3, new Object[]{imageUri, imageView, bitmap}, this);
                            return;
                        }
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        int height = (int) (DeviceUtil.getWindowWidth() * ((float) bitmap.getHeight() / bitmap.getWidth()));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeviceUtil.getWindowWidth(), height);
                        hotHotZoneBgImage.setLayoutParams(params);
                        hotHotZoneBgImage.setImageBitmap(bitmap);
                        hotHotZoneBgImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Loads a bitmap with memory and disk caching and passes it to the listener instead of binding
     * it to a view, so the callers size the ImageView themselves.
     */
    private void loadImage(String url, ImageLoadListener imageLoadListener) {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 6) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 6).accessFunc(6, new Object[]{url, imageLoadListener}, this);
            return;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true);
        DisplayImageOptions options = builder.build();
        CtripImageLoader.getInstance().loadBitmap(url, options, imageLoadListener);
    }

    private void showImage(ImageView iconView, String iconUrl) {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 7) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 7).accessFunc(7, new Object[]{iconView, iconUrl}, this);
            return;
        }
        if (StringUtil.emptyOrNull(iconUrl)) {
            return;
        }
        // The icon's width is set to getDefaultHeight(). The cast requires the icon's layout
        // params to be LinearLayout.LayoutParams, and a null params object skips the resize.
        int defHeight = getDefaultHeight();
        if (iconView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            if (params != null) {
                params.width = defHeight;
                iconView.setLayoutParams(params);
            }
        }

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true);
        // Placeholder drawables are shown while the icon loads and if loading fails.
        builder.showImageOnLoading(R.drawable.hotel_pic_loading_default_image);
        builder.showImageOnFail(R.drawable.hotel_pic_loadfailure_default_img);
        DisplayImageOptions options = builder.build();
        CtripImageLoader.getInstance().displayImage(iconUrl, iconView, options);
    }


    /**
     * Builds one styled span per element of the JSON array and replaces the text with their
     * concatenation. An empty string keeps the TextView's current text. Each element must be a
     * JSON object because it is cast to JSONObject.
     */
    private void setTagSpans(TextView textView, String summerys) throws JSONException {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 8) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 8).accessFunc(8, new Object[]{textView, summerys}, this);
            return;
        }
        if (StringUtil.emptyOrNull(summerys)) {
            return;
        }
        final JSONArray summeryArray = new JSONArray(summerys);
        final int summeryArrayLen = summeryArray.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for(int i = 0; i<summeryArrayLen; i++) {
            JSONObject styleTextObject = (JSONObject) summeryArray.get(i);
            builder.append(buildStyledText(styleTextObject));
        }
        textView.setText(builder);
    }

    /**
     * Builds the same spans as setTagSpans and also puts a 12 dp drawable at the left of the text,
     * with 4 dp padding.
     */
    private void setSummaryWithIcon(TextView textView, String summerys) throws JSONException {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 9) != null) {
            ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 9).accessFunc(9, new Object[]{textView, summerys}, this);
            return;
        }
        if (StringUtil.emptyOrNull(summerys)) {
            return;
        }
        final JSONArray summeryArray = new JSONArray(summerys);
        final int summeryArrayLen = summeryArray.length();
        final Resources res = textView.getContext().getResources();
        final Drawable drawable = res.getDrawable(R.drawable.ctrip_evaluation_browse_num);
        // setCompoundDrawables draws with the bounds already set on the drawable, unlike the
        // WithIntrinsicBounds variant, so the bounds must be set first.
        drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(12), DeviceUtil.getPixelFromDip(12));
        textView.setCompoundDrawablePadding(DeviceUtil.getPixelFromDip(4));
        textView.setCompoundDrawables(drawable, null, null, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for(int i = 0; i<summeryArrayLen; i++) {
            JSONObject styleTextObject = (JSONObject) summeryArray.get(i);
            builder.append(buildStyledText(styleTextObject));
        }
        textView.setText(builder);
    }

    /**
     * Makes one span from content, size and color. Size goes through StringUtil.toInt and is in
     * dip because AbsoluteSizeSpan receives true. Example: content "Hot" with size "12" gives
     * "Hot" at 12 dip in the parsed color.
     */
    private Spannable buildStyledText(JSONObject object) {
        if (ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 10) != null) {
            return (Spannable) ASMUtils.getInterface("e4d9f84e26a8ea214de2e88a900414bc", 10).accessFunc(10, new Object[]{object}, this);
        }
        String content = object.optString("content");
        String size = object.optString("size");
        String color = object.optString("color");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(StringUtil.toInt(size), true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(HotelColorCompat.INSTANCE.parseColor(color));
        Spannable spannable = new SpannableString(content);
        // Both spans cover the whole content, and EXCLUSIVE_EXCLUSIVE keeps them from growing over
        // text that is appended next to them in the builder.
        spannable.setSpan(sizeSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Holds one card. rootView and closeView come from bindView and viewModel from bindData. The
     * holder is set as the tag of both views so each listener can recover it.
     */
    private class CityGuideViewHolder implements InsertItemHolder {
        private View rootView;
        private View closeView;
        private HotelScenarioViewModel viewModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 1) != null) {
                return (String) ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 1).accessFunc(1, new Object[0], this);
            }
            return CityGuideViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 2) != null) {
                return (View) ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 2).accessFunc(2, new Object[0], this);
            }
            return rootView;
        }

        public void bindView(View itemView) {
            if (ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 3) != null) {
                ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 3).accessFunc(3, new Object[]{itemView}, this);
                return;
            }
            if (itemView == null) {
                return;
            }
            this.rootView = itemView;
            // The tag lets cityGuideClickListener reach this holder and the viewModel it currently
            // holds.
            this.rootView.setTag(this);
            this.rootView.setOnClickListener(cityGuideClickListener);
            // The close button is only looked up here; bindData attaches its tag and listener.
            closeView = this.rootView.findViewById(R.id.close_btn);
        }

        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 4) != null) {
                ASMUtils.getInterface("a9ddaf5bd17f4eafeac487c713796522", 4).accessFunc(4, new Object[]{viewModel}, this);
                return;
            }

            if (viewModel == null || viewModel.scenarioModel == null
                    || viewModel.scenarioModel.viewModel == null) {
                return;
            }
            // viewModel is stored before binding so clicks see the latest data. An incomplete
            // model returns earlier and leaves the previous viewModel and visibility unchanged.
            this.viewModel = viewModel;
            HotelUtils.setViewVisiblity(rootView, true);
            try {
                // The title carries the card's JSON, and any exception while parsing or binding it
                // hides the whole card.
                bindCityGuide(viewModel.scenarioModel.viewModel.title, rootView);
            } catch (Exception e) {
                rootView.setVisibility(View.GONE);
            }

            if (closeView != null) {
                closeView.setTag(this);
                closeView.setOnClickListener(closeListener);
            }
        }
    }
}
