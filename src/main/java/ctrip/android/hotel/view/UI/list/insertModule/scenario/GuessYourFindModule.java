/*
 * Inserts a card into the hotel list that shows either a "view all results" prompt or a row of
 * recommended filter tags. isAvailable admits the card when the cache bean holds a view-all tip or
 * the scenario carries filter sub-items. createViewHolder inflates one layout holding both
 * sections, and bindData shows exactly one of them. Tapping a tag logs a trace, resets the shared
 * filter root through FilterUtils, selects the tag's filter node and reports the change through
 * fragmentCallback. Tapping the view-all button clears the tip and asks the list fragment to
 * reload its first page.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuessYourFindModule extends InsertViewHolder {

    /**
     * Holds the views of both sections, so switching between them only toggles visibility.
     */
    private class GuessViewHolder implements InsertViewHolder.InsertItemHolder {

        private View rootView;
        private LinearLayout filterContainer;
        private TextView viewAllTipText;
        private TextView viewAllButton;
        private View guessYourFindLayout;
        private View viewAllLayout;

        @Override
        public View getItemView() {
            return rootView;
        }

        @Override
        public String getKey() {
            return GuessViewHolder.class.getName();
        }

        /**
         * A null view leaves every field null; the bind helpers then return early on the null
         * views.
         */
        public void bind(View view) {
            if (view == null) {
                return;
            }
            rootView = view;
            filterContainer = (LinearLayout) view.findViewById(R.id.hotelList_top_filter_guessYourFind_layout);
            viewAllTipText = (TextView) view.findViewById(R.id.hotel_list_view_all_result_tip);
            viewAllButton = (TextView) view.findViewById(R.id.hotel_list_view_all_result_btn);
            guessYourFindLayout = view.findViewById(R.id.hotel_list_guessYourFind_layout);
            viewAllLayout = view.findViewById(R.id.hotel_list_view_all_result_layout);

            // The tag lets code that only has the root view get this holder back.
            rootView.setTag(this);
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            // The choice reads the view model's viewAllTip, while isAvailable reads the cache
            // bean's viewAllTip. A non-empty tip shows the view-all section and hides the tags;
            // otherwise the tags show and the view-all section hides.
            if (model == null) {
                return;
            }

            HotelUtils.setViewVisiblity(rootView, true);

            if (!StringUtil.emptyOrNull(model.viewAllTip)) {
                // 查看全部结果排版
                HotelUtils.setViewVisiblity(guessYourFindLayout, false);
                HotelUtils.setViewVisiblity(viewAllLayout, true);

                bindViewAllTip(this, model);
            } else {
                // 推荐筛选
                HotelUtils.setViewVisiblity(guessYourFindLayout, true);
                HotelUtils.setViewVisiblity(viewAllLayout, false);

                bindFilterTags(this, model);
            }

        }
    }

    /**
     * One listener is shared by every tag view; it finds the clicked filter through the FilterTag
     * stored as the view's tag.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (!(v.getTag() instanceof FilterTag) || cacheBean == null || activity == null) return;
            FilterTag tag = (FilterTag) v.getTag();
            HotelCommonFilterItem item = tag.item;
            if (item == null) return;

            // 日志: 点击“猜你想找”中关键词
            if (!StringUtil.isEmpty(tag.titles)) {
                Map<String, Object> traceMap = new HashMap<>();
                // titles holds every tag title followed by a comma, so "Metro,Parking," is logged
                // as "Metro,Parking" after the last character is dropped.
                traceMap.put("title", tag.titles.substring(0, tag.titles.length() - 1));
                traceMap.put("action", item.data.title);
                traceMap.put("type", 2);
                traceMap.put("filtertype", item.data.type);
                if (cacheBean.isOverseasHotel()) {
                    HotelActionLogUtil.logTrace("o_hotel_oversea_lookfor", traceMap);
                } else {
                    HotelActionLogUtil.logTrace("o_hotel_inland_lookfor", traceMap);
                }
            }

            // The order matters: the root is reset first, then the new node is added under the
            // "filter_key_word_group" virtual group, so the tapped filter is applied on top of the
            // reset root.
            FilterUtils.clearRootRemainPriceStarAdult(cacheBean.hotelCommonFilterRoot);
            FilterNode node = FilterUtils.makeSingleFilterNode(item);
            cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group").addSelectNode(node);
            // Keeps the preposition helper's selection in step with the node just added to the
            // root.
            if (cacheBean.hotelFilterPrepositionHelper != null) {
                cacheBean.hotelFilterPrepositionHelper.updateSelection(node);
            }
            fragmentCallback.onFilterApplied(null, null, "");
        }
    };

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {

        // A non-empty tip on the cache bean is enough on its own, even when the scenario has no
        // filters.
        if (viewModel == null) return false;

        if (cacheBean != null && !StringUtil.emptyOrNull(cacheBean.viewAllTip)) {
            return true;
        }

        return viewModel.scenarioModel != null
                && viewModel.scenarioModel.filters != null
                && !CollectionUtils.isListEmpty(viewModel.scenarioModel.filters.subItems);
    }

    @Override
    protected InsertViewHolder.InsertItemHolder createViewHolder() {
        // With no inflater no holder is made, and null is returned to the caller.
        if (layoutInflater == null) return null;

        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        View view = layoutInflater.inflate(R.layout.hotel_guesses_you_wanna_search, null, false);
        GuessViewHolder holder = new GuessViewHolder();
        holder.bind(view);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        // Matches GuessViewHolder.getKey, so the type key and the holder key agree.
        return GuessViewHolder.class.getName();
    }

    private void bindViewAllTip(GuessViewHolder holder, HotelScenarioViewModel viewModel) {
        if (holder == null || holder.viewAllTipText == null || holder.viewAllButton == null || viewModel == null) return;

        // 配置信息
        holder.viewAllTipText.setText(viewModel.viewAllTip);

        // 配置样式
        holder.viewAllButton.setBackground(HotelDrawableUtils.build_stroke_radius(0.5f, "#c6dbff", DeviceUtil.getPixelFromDip(10f)));

        // 配置响应
        holder.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Clearing viewAllTip removes the cache-bean condition in isAvailable.
                // isUserClickedLookAll records the tap before the reload starts.
                HotelLogUtil.logListViewAllResultTrace(cacheBean.isOverseasHotel(), cacheBean.traceIDTraceLog);

                // 重新刷新列表
                cacheBean.viewAllTip = "";
                cacheBean.isUserClickedLookAll = true;

                // The reload runs only inside HotelListActivity with a list fragment. It updates
                // the cookie, then creates a session, then sends the first-page request, in that
                // order.
                if (activity instanceof HotelListActivity) {
                    HotelListFragment listFragment = ((HotelListActivity) activity).getListFragment();
                    if (listFragment != null) {
                        listFragment.updateCookie();
                        listFragment.createSession();
                        listFragment.sendFirstPageRequest();
                    }
                }

            }
        });

    }

    private void bindFilterTags(GuessViewHolder holder, HotelScenarioViewModel viewModel) {
        if (holder == null || holder.filterContainer == null) return;

        if (viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.filters == null
                || CollectionUtils.isListEmpty(viewModel.scenarioModel.filters.subItems)) return;

        // Builds one shared string of all titles, each followed by a comma, e.g. "Metro,Parking,".
        // Every tag gets this same string for the click trace.
        StringBuilder builder = new StringBuilder();
        List<HotelCommonFilterItem> list = viewModel.scenarioModel.filters.subItems;
        for (HotelCommonFilterItem item : list) {
            builder.append(item.data.title);
            builder.append(",");
        }

        // Clears tags from an earlier bind so that binding again does not add duplicates.
        holder.filterContainer.removeAllViews();
        for (HotelCommonFilterItem item : list) {
            // Passing the container only supplies layout parameters; attach is false because
            // addView adds the view below.
            TextView textView = (TextView) layoutInflater.inflate(R.layout.hotel_list_guessyourfind_filter_item, holder.filterContainer, false);
            textView.setText(item.data.title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            FilterTag tag = new FilterTag();
            tag.titles = builder.toString();
            tag.item = item;
            textView.setTag(tag);
            // Each tag is 30dip high with a 7dip right margin, and its width fits its text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DeviceInfoUtil.getPixelFromDip(30F));
            params.setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(7F), 0);
            textView.setLayoutParams(params);
            textView.setOnClickListener(filterClickListener);
            holder.filterContainer.addView(textView);
        }
    }

    /**
     * View tag pairing a filter item with the comma-joined titles of all the tags in its row.
     */
    private class FilterTag {
        String titles = "";
        HotelCommonFilterItem item;
    }
}
