/*
 * Inserts a popular-ranking card into the hotel list, and hands scenario "12-5" to a
 * PopularRankInsertModule delegate. isAvailable sets useDelegate, and createViewHolder and
 * getTypeKey read that flag, so isAvailable must run before them for the same model. The card
 * shows the ranking texts and picture. Tapping it builds a HotListPageRequestModel from the
 * ranking and the cache bean, then opens either a React Native page or a Bus route, depending on
 * needJump. The close button hides the card and records the scenario id as dismissed, and
 * isAvailable checks that id through isDismissed.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

public class PopularRankModule extends InsertViewHolder {

    private class PopularRankViewHolder implements InsertViewHolder.InsertItemHolder {

        /**
         * Kept so the click listeners can reach the ranking data of the card that was tapped.
         */
        private HotelScenarioViewModel model;
        private View rootView;
        private TextView titleText;
        private TextView subTitleText;
        private TextView placeText;
        private ImageView imageView;
        private View closeButton;

        @Override
        public View getItemView() {
            return rootView;
        }

        @Override
        public String getKey() {
            return PopularRankViewHolder.class.getName();
        }

        public void bind(View view) {
            if (view == null) {
                return;
            }

            rootView = view;
            // The listener reads the holder back from the tag, so the tag must stay this holder.
            rootView.setOnClickListener(popularRankClickListener);
            rootView.setTag(this);

            closeButton = view.findViewById(R.id.close_btn);
            placeText = (TextView) view.findViewById(R.id.place);
            titleText = (TextView) view.findViewById(R.id.main_title);
            subTitleText = (TextView) view.findViewById(R.id.sub_title);
            imageView = (ImageView) view.findViewById(R.id.image);
        }


        @Override
        public void bindData(HotelScenarioViewModel model) {
            // The model is stored even when null; bindTexts returns early for it, and bindImage
            // falls back to an empty URL.
            this.model = model;

            HotelUtils.setViewVisiblity(rootView, true);

            bindTexts(model);

            bindImage(model);

            // The close button is tagged again on each bind, so the close listener acts on this
            // holder.
            if (closeButton != null) {
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

        private void bindTexts(HotelScenarioViewModel model) {
            if (model == null || model.scenarioModel == null || model.scenarioModel.popularRank == null) {
                return;
            }

            PopularRankInfo rankInfo = model.scenarioModel.popularRank;

            // The mapping is: title goes to the place label, desc to the main title, and subDesc
            // to the subtitle. Each text is set only when non-empty, so an empty field leaves the
            // view's current text as it is.
            if (placeText != null && !StringUtil.emptyOrNull(rankInfo.title)) {
                placeText.setText(rankInfo.title);
            }

            if (titleText != null && !StringUtil.emptyOrNull(rankInfo.desc)) {
                titleText.setText(rankInfo.desc);
            }

            if (subTitleText != null && !StringUtil.emptyOrNull(rankInfo.subDesc)) {
                subTitleText.setText(rankInfo.subDesc);
            }
        }

        private void bindImage(HotelScenarioViewModel model) {
            if (imageView == null) {
                return;
            }

            int imageWidth = getImageWidth();
            // The cast requires the image to sit inside a RelativeLayout; only the width is
            // replaced, by getImageWidth.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (params != null) {
                params.width = imageWidth;
                imageView.setLayoutParams(params);
            }

            // With no picture, an empty URL is passed, and imageOptions then shows the default
            // no-picture drawable.
            String pictureUrl = "";
            if (model != null && model.scenarioModel != null && model.scenarioModel.popularRank != null
                    && !StringUtil.emptyOrNull(model.scenarioModel.popularRank.picture)) {
                pictureUrl = model.scenarioModel.popularRank.picture;
            }
            CtripImageLoader.getInstance().displayImage(pictureUrl, imageView, imageOptions);
        }
    }

    private PopularRankInsertModule delegateModule = new PopularRankInsertModule();

    /**
     * Records which path the last isAvailable call chose. createViewHolder and getTypeKey follow
     * it.
     */
    private boolean useDelegate = false;

    @Override
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback fragmentCallback) {
        super.attach(activity, cacheBean, fragmentCallback);

        delegateModule.attach(activity, cacheBean, fragmentCallback);
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {

        if (viewModel == null || viewModel.scenarioModel == null) {
            return false;
        }

        // 12-5 场景交给代理模块处理
        if ("12-5".equals(viewModel.getScenarioId())) {
            useDelegate = true;
            return delegateModule.isAvailable(viewModel);
        }

        useDelegate = false;
        if (!hasDescription(viewModel.scenarioModel.popularRank)) {
            return false;
        }

        return !isDismissed(viewModel.getScenarioId());
    }

    @Override
    protected InsertViewHolder.InsertItemHolder createViewHolder() {

        if (useDelegate) {
            return delegateModule.createViewHolder();
        }

        if (layoutInflater == null) {
            return null;
        }

        View view = layoutInflater.inflate(R.layout.hotel_list_insert_hot_hotel_list, null, false);
        PopularRankViewHolder holder = new PopularRankViewHolder();
        holder.bind(view);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (useDelegate) {
            return delegateModule.getTypeKey();
        }
        return PopularRankViewHolder.class.getName();
    }

    private View.OnClickListener popularRankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null || !(v.getTag() instanceof PopularRankViewHolder) || activity == null) {
                return;
            }

            PopularRankViewHolder viewHolder = (PopularRankViewHolder) v.getTag();
            if (viewHolder == null || viewHolder.model == null || viewHolder.model.scenarioModel == null
                    || viewHolder.model.scenarioModel.popularRank == null) {
                return;
            }

            PopularRankInfo info = viewHolder.model.scenarioModel.popularRank;

            // needJump selects the React Native page; otherwise the hot-list page is opened
            // through Bus.
            if (info.needJump) {
                openRnHotelList(info);
            } else {
                openHotListPage(info);
            }
        }
    };

    private void openHotListPage(PopularRankInfo info) {
        if (activity == null || cacheBean == null || info == null) {
            return;
        }

        // 用Bus组件呼起热门酒店榜单页面
        HotListPageRequestModel requestModel = buildRequestModel(info);
        // This path drops requests that fail isInvalid; the React Native path does not run that
        // check.
        if (requestModel == null || requestModel.isInvalid()) {
            return;
        }
        Bus.callData(activity, "hotel_detail/goto_hot_hotel_list_page", requestModel);
    }

    private void openRnHotelList(PopularRankInfo info) {
        // 需要跳转时通过RN页面打开榜单
        if (cacheBean == null || activity == null || cacheBean.cityModel == null) {
            return;
        }

        HotListPageRequestModel requestModel = buildRequestModel(info);
        if (requestModel == null) {
            return;
        }
        // The request model goes into the session under "HotListPageSessionKey" before the page
        // opens. For city "Shanghai" with ID 2, the URL ends with cityName=Shanghai&cityID=2.
        Session.getSessionInstance().putAttribute("HotListPageSessionKey", requestModel);

        String url = String.format("/rn_hotelweb/main.js?platform=ios&dev=false&CRNModuleName=hotelweb&CRNType=1&isHideNavBar=YES&initial_page=boardlist&cityName=%s&cityID=%d",
                cacheBean.cityModel.cityName, cacheBean.cityModel.cityID);
        HotelUtils.goHotelH5Page(activity, url);
    }

    /**
     * Copies the ranking's image URL, titles and hotel IDs, plus the cache bean's dates, overseas
     * flag and selected filter leaves. hotelCityId keeps its default when there is no city model.
     * isFromFavouriteList is true only for scenario "12-6".
     */
    private HotListPageRequestModel buildRequestModel(PopularRankInfo info) {
        if (info == null || cacheBean == null) {
            return null;
        }

        HotListPageRequestModel model = new HotListPageRequestModel();
        model.imageUrl = info.listUrl;
        model.mainTitle = info.desc;
        model.subTitle = info.subDesc;
        model.hotelIds = info.hotelIDs;
        model.checkInDate = cacheBean.checkInDate;
        model.checkOutDate = cacheBean.checkOutDate;
        if (cacheBean.cityModel != null) {
            model.hotelCityId = cacheBean.cityModel.cityID;
        }
        model.isOverseas = cacheBean.isOverseasHotel();
        model.isFromFavouriteList = "12-6".equals(info.scenarioId);
        model.selectNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();

        return model;
    }

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == null || !(v.getTag() instanceof PopularRankViewHolder)) {
                return;
            }

            PopularRankViewHolder viewHolder = (PopularRankViewHolder) v.getTag();
            // Hides only this card's root. Recording the id makes isAvailable reject this scenario
            // later.
            HotelUtils.setViewVisiblity(viewHolder.rootView, false);

            // 记录已关闭的场景
            if (viewHolder != null && viewHolder.model != null
                    && !StringUtil.emptyOrNull(viewHolder.model.getScenarioId())) {
                addDismissedId(viewHolder.model.getScenarioId());
            }
        }
    };

    private boolean hasDescription(PopularRankInfo popularRank) {
        return popularRank != null && !StringUtil.emptyOrNull(popularRank.desc);
    }

    /**
     * The same options are used for every image: cached in memory and on disk, with one default
     * drawable for both an empty URI and a failed load.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions
            .Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.hotel_no_pic_default_image)
            .showImageOnFail(R.drawable.hotel_no_pic_default_image).build();

}
