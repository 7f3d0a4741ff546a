/*
 * Renders an article card inserted into the hotel list: ArticleModule creates ArticleHolder views
 * from a layout, and each bindData call fills the title, visit count, cover, corner badge and
 * optional top image from the scenario view model. A tap on the card opens the model's url in an
 * H5 page after passing it through handleJumpUrl with cacheBean. It then logs either an
 * article-card trace, for position 13 with an article or leaderboard id, or the model's own trace
 * key and value. The close button hides the card and records its scenario id, which isAvailable
 * then rejects. The articleShown flag belongs to the module and is shared by all its holders, so
 * the exposure trace is sent at most once while the flag stays true.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelVerticalImageSpan;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 好文章
 * </p>
 *
 */
public class ArticleModule extends InsertViewHolder {

    /**
     * Shared by the cover and top image loads: cached in memory and on disk, with the default
     * no-picture drawable shown when the url is empty or loading fails.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.hotel_no_pic_default_image)
            .showImageOnFail(R.drawable.hotel_no_pic_default_image)
            .build();
    /**
     * Set by the first bindData of any holder of this module; after that no holder sends the
     * exposure trace again.
     */
    protected boolean articleShown = false;
    /**
     * One listener instance serves every card; it reaches the card's data through the
     * ArticleHolder that bindView stored as the root view's tag.
     */
    private final View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When ASMUtils returns an interface for this key and index, the call is handed to it
            // and nothing below runs; the same guard opens every method in this file.
            if (ASMUtils.getInterface("186ac455c81ee2d913721d4d1b2afa6c", 1) != null) {
                ASMUtils.getInterface("186ac455c81ee2d913721d4d1b2afa6c", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v == null) {
                return;
            }
            if (v.getTag() instanceof ArticleHolder) {
                ArticleHolder holder = (ArticleHolder) v.getTag();
                // Nothing happens, not even logging, unless the activity exists and the model
                // chain down to a non-empty url is present.
                if (activity != null && holder.model != null && holder.model.scenarioModel != null
                        && holder.model.scenarioModel.viewModel != null && !StringUtil.emptyOrNull(holder.model.scenarioModel.viewModel.url)) {
                    UBTLogUtil.logDevTrace("c_hotellist_art", null);
                    // The url returned by handleJumpUrl is opened, not the raw model url.
                    String pageUrl = HotelUtils.handleJumpUrl(holder.model.scenarioModel.viewModel.url, cacheBean);
                    HotelUtils.goHotelH5Page(activity, pageUrl);
                    // Only cards at scenario position 13 with a positive articleId or
                    // leaderBoardId get the article-card trace; every other card falls to the
                    // generic traceKey/traceValue trace below.
                    if (holder.model.scenarioModel.position == 13 && (holder.model.scenarioModel.viewModel.articleId > 0 || holder.model.scenarioModel.viewModel.leaderBoardId > 0)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
                        params.put("traceid", holder.model.scenarioModel.viewModel.adTraceId);
                        // articleId wins when both ids are positive. type is 2 whenever a left
                        // corner icon is set, else 1 for articles and 0 for leaderboards; e.g.
                        // articleId 5 with no icon logs type 1 and id 5.
                        if (holder.model.scenarioModel.viewModel.articleId > 0) {
                            if (StringUtil.isNotEmpty(holder.model.scenarioModel.viewModel.leftCornerIcon)) {
                                params.put("type", "2");
                            } else {
                                params.put("type", "1");
                            }
                            params.put("id", holder.model.scenarioModel.viewModel.articleId);
                        } else if (holder.model.scenarioModel.viewModel.leaderBoardId > 0) {
                            if (StringUtil.isNotEmpty(holder.model.scenarioModel.viewModel.leftCornerIcon)) {
                                params.put("type", "2");
                            } else {
                                params.put("type", "0");
                            }
                            params.put("id", holder.model.scenarioModel.viewModel.leaderBoardId);
                        } else {
                            params.put("type", "");
                            params.put("id", 0);
                        }
                        params.put("cardposition", holder.model.showPosition);
                        HotelActionLogUtil.logTrace("htl_c_list_article_card_click", params);
                    } else {
                        if (!TextUtils.isEmpty(holder.model.scenarioModel.viewModel.traceKey)
                                && !TextUtils.isEmpty(holder.model.scenarioModel.viewModel.traceValue)) {
                            // traceValue is turned into a map by transfer2Map; when it returns
                            // null the log is skipped.
                            Map map = HotelUtils.transfer2Map(holder.model.scenarioModel.viewModel.traceValue);
                            if (map != null) {
                                HotelActionLogUtil.logTrace(holder.model.scenarioModel.viewModel.traceKey, map);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * bindData sets the close button's tag to its ArticleHolder, which is how this listener finds
     * the card.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("1765c41e5f6ed56988876b34ca21aa83", 1) != null) {
                ASMUtils.getInterface("1765c41e5f6ed56988876b34ca21aa83", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v == null) {
                return;
            }
            if (v.getTag() instanceof ArticleHolder) {
                ArticleHolder holder = (ArticleHolder) v.getTag();
                // The card is hidden even when its model is missing, but the id is recorded only
                // for a model with a non-empty scenario id, so only then does isAvailable reject
                // it afterwards.
                HotelUtils.setViewVisiblity(holder.root, false);
                if (holder.model == null) {
                    return;
                }
                if (!StringUtil.emptyOrNull(holder.model.getScenarioId())) {
                    addDismissedId(holder.model.getScenarioId());
                }
            }
        }
    };

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 1) != null) {
            return (boolean) ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 1).accessFunc(1, new Object[]{model}, this);
        }
        return model != null && !isDismissed(model.getScenarioId());
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 2).accessFunc(2, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        View root = layoutInflater.inflate(R.layout.hotel_recommend_good_article, null, false);
        ArticleHolder holder = new ArticleHolder();
        holder.bindView(root);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 3) != null) {
            return (String) ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 3).accessFunc(3, new Object[0], this);
        }
        return ArticleHolder.class.getName();
    }

    /**
     * Shows the badge only when leftCornerIcon is non-empty, loaded without imageOptions;
     * otherwise hides it so a badge from an earlier bind is not left visible.
     */
    private void loadLeftCornerIcon(ImageView view, HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 4) != null) {
            ASMUtils.getInterface("d1b4c07861deec6535cd11a5a867fdd0", 4).accessFunc(4, new Object[]{view, model}, this);
            return;
        }
        if (view == null) {
            return;
        }
        if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && StringUtil.isNotEmpty(model.scenarioModel.viewModel.leftCornerIcon)) {
            CtripImageLoader.getInstance().displayImage(model.scenarioModel.viewModel.leftCornerIcon, view);
            HotelUtils.setViewVisiblity(view, true);
        } else {
            HotelUtils.setViewVisiblity(view, false);
        }
    }

    /**
     * Holds one inflated card and the model last bound to it; the click listeners read that model
     * back through view tags.
     */
    private class ArticleHolder implements InsertItemHolder {
        private View root;
        private ImageView image;
        private ImageView advertisementFlag;
        private TextView title;
        private TextView titleEx;
        private TextView visitsNum;
        public HotelScenarioViewModel model;
        private View closeBtn;
        private ImageView topImage;
        private View topImageLayout;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 1) != null) {
                return (String) ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 1).accessFunc(1, new Object[0], this);
            }
            return ArticleHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 2) != null) {
                return (View) ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 2).accessFunc(2, new Object[0], this);
            }
            return root;
        }


        /**
         * The root's tag is set to this holder so cardClickListener can reach it; a null root
         * leaves every view field null.
         */
        public void bindView(View root) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 3) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 3).accessFunc(3, new Object[]{root}, this);
                return;
            }
            if (root == null) {
                return;
            }
            this.root = root;
            this.root.setTag(this);
            image = (ImageView) this.root.findViewById(R.id.image);
            advertisementFlag = (ImageView) this.root.findViewById(R.id.advertisement_flag);
            title = (TextView) this.root.findViewById(R.id.title);
            titleEx = (TextView) this.root.findViewById(R.id.title_ex);
            visitsNum = (TextView) this.root.findViewById(R.id.visits_num);
            closeBtn = this.root.findViewById(R.id.close_btn);
            topImageLayout = this.root.findViewById(R.id.top_image_layout);
            topImage = (ImageView) this.root.findViewById(R.id.top_image);
        }

        @Override
        public void bindData(final HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 4) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            HotelUtils.setViewVisiblity(root, true);
            HotelUtils.setViewVisiblity(topImageLayout, false);
            bindTitle(model);
            bindVisits(model);
            bindImage(image, model);
            loadLeftCornerIcon(advertisementFlag, model);
            bindTopImage(model);
            this.model = model;
            root.setOnClickListener(cardClickListener);
            if (closeBtn != null) {
                closeBtn.setTag(this);
                closeBtn.setOnClickListener(closeClickListener);
            }
            // The exposure trace carries subchannel, city id and a one-element showlist JSON array
            // whose articleid is the view model's desc, or an empty string when viewModel is null;
            // a JSONException leaves the array empty.
            if (!articleShown) {
                HashMap<String, Object> params = new HashMap<>();
                Map map = new HashMap();
                JSONArray jsonArray = new JSONArray();
                map.put("subchannel", cacheBean.isOverseasHotel() ? "oversea" : "inland");
                map.put("cityid", cacheBean.cityModel.cityID);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("articletheme", "");
                    jsonObject.put("articlelabel", "");
                    jsonObject.put("articleid", model.scenarioModel.viewModel != null ? String.valueOf(model.scenarioModel.viewModel.desc) : "");
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                }
                map.put("showlist", jsonArray.toString());
                articleShown = true;
                HotelActionLogUtil.logTrace("htl_pub_articletheme_show", map);
            }
        }

        /**
         * Turns topImageLayout on only when subIcon is present; hiding it is left to bindData,
         * which clears it before each call.
         */
        private void bindTopImage(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 5) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 5).accessFunc(5, new Object[]{model}, this);
                return;
            }
            if (topImageLayout == null || topImage == null) return;
            if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.subIcon)) {
                CtripImageLoader.getInstance().displayImage(model.scenarioModel.viewModel.subIcon, topImage, imageOptions);
                HotelUtils.setViewVisiblity(topImageLayout, true);
            }
        }

        /**
         * Both title views start hidden and stay hidden when the context, resources or title text
         * is missing.
         */
        private void bindTitle(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 6) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 6).accessFunc(6, new Object[]{model}, this);
                return;
            }
            HotelUtils.setViewVisiblity(title, false);
            HotelUtils.setViewVisiblity(titleEx, false);
            if (title == null || title.getContext() == null) {
                return;
            }
            Resources resources = title.getContext().getResources();
            if (resources == null) {
                return;
            }
            if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.title)) {
                // The title gets a space and a ◈ placeholder, and the placeholder is covered by a
                // 12dp arrow image span so the arrow follows the text.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(model.scenarioModel.viewModel.title);
                builder.append(" ");
                builder.append("◈");
                Drawable drawable = resources.getDrawable(R.drawable.ctrip_evaluation_arrow);
                drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(12), DeviceUtil.getPixelFromDip(12));
                HotelVerticalImageSpan imageSpan = new HotelVerticalImageSpan(drawable);
                Pattern pattern = Pattern.compile("◈");
                Matcher matcher = pattern.matcher(builder);
                while (matcher.find()) {
                    builder.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // An overlong title is split across two lines; the second ends with "..." and the arrow icon
                int maxSubLength = DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(144);
                // maxSubLength is a pixel width compared against a character count: e.g. a 1080 px
                // window at density 3 gives 1080 − 432 = 648, so only titles longer than 648
                // characters, arrow included, go through the split.
                if (builder.length() > maxSubLength) {
                    String line1 = builder.toString().substring(0, maxSubLength);
                    String line2 = builder.toString().substring(maxSubLength);
                    // The split applies only when the remainder is at least maxSubLength long; a
                    // shorter remainder shows the whole builder in one view. The second line takes
                    // the remainder's first 6 characters, drops any ... or ◈ in them, and appends
                    // ... plus the arrow span.
                    if (line2.length() >= maxSubLength) {
                        title.setText(line1);
                        SpannableStringBuilder b = new SpannableStringBuilder();
                        b.append(line2.substring(0, 6).replace("...", "").replace("◈", ""));
                        b.append("...");
                        b.append("◈");
                        Matcher matcher1 = pattern.matcher(b);
                        while (matcher1.find()) {
                            b.setSpan(imageSpan, matcher1.start(), matcher1.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        titleEx.setText(b);
                        HotelUtils.setViewVisiblity(title, true);
                        HotelUtils.setViewVisiblity(titleEx, true);
                    } else {
                        title.setText(builder);
                        HotelUtils.setViewVisiblity(title, true);
                        HotelUtils.setViewVisiblity(titleEx, false);
                    }
                } else {
                    // titleEx is still hidden from the start of this method.
                    title.setText(builder);
                    HotelUtils.setViewVisiblity(title, true);
                }
            }
        }

        /**
         * Shows action followed by " 浏览" when action is non-empty; otherwise the visits view stays
         * hidden.
         */
        private void bindVisits(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 7) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 7).accessFunc(7, new Object[]{model}, this);
                return;
            }
            HotelUtils.setViewVisiblity(visitsNum, false);
            if (visitsNum == null || visitsNum.getContext() == null) {
                return;
            }
            Resources resources = visitsNum.getContext().getResources();
            if (resources == null) {
                return;
            }
            if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.action)) {
                visitsNum.setText(model.scenarioModel.viewModel.action + " 浏览");
                HotelUtils.setViewVisiblity(visitsNum, true);
            }
        }

        /**
         * The width from getImageWidth is applied only if the view already has layout params. A
         * missing icon loads an empty url, so imageOptions shows the default picture.
         */
        private void bindImage(ImageView image, HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 8) != null) {
                ASMUtils.getInterface("a915659e3d1c1c24f542588785247d3f", 8).accessFunc(8, new Object[]{image, model}, this);
                return;
            }
            if (image == null) {
                return;
            }
            int width = getImageWidth();
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) image.getLayoutParams();
            if (param != null) {
                param.width = width;
                image.setLayoutParams(param);
            }
            String url = "";
            if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.icon)) {
                url = model.scenarioModel.viewModel.icon;
            }
            CtripImageLoader.getInstance().displayImage(url, image, imageOptions);
        }
    }
}
