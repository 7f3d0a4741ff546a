/*
 * Shows a ranking card inside a hotel list, with a place title, a description and a picture, and
 * opens a follow-up page when the card is tapped. isAvailable lets a scenario in only when its
 * ranking has a non-empty description and its scenario id is not reported as dismissed.
 * createViewHolder inflates the layout, and bindView stores the holder as the root view's tag, so
 * the shared click listeners can find the holder and its view model from the clicked view. A tap
 * calls openH5RankPage or openHotelListPage. Both build the same request model from the rank info
 * and cacheBean.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

public class PopularRankInsertModule extends InsertViewHolder {

    /**
     * Card tap handler shared by every holder. The tag set in bindView leads back to the holder.
     * Nothing happens without an activity or a popularRank, and needJump picks the web board page
     * (true) or the native hot hotel list (false).
     */
    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("fbf68eefec9834c018ee64c5803bbfbb", 1) != null) { ASMUtils.getInterface("fbf68eefec9834c018ee64c5803bbfbb", 1).accessFunc(1, new Object[]{v}, this); return;}
            if (v != null && v.getTag() instanceof PopularRankViewHolder && activity != null) {
                PopularRankViewHolder holder = (PopularRankViewHolder) v.getTag();
                if (holder.viewModel == null || holder.viewModel.scenarioModel == null || holder.viewModel.scenarioModel.popularRank == null) {
                    return;
                }
                PopularRankInfo rank = holder.viewModel.scenarioModel.popularRank;

                boolean needJump = rank.needJump;
                if (needJump) {
                    openH5RankPage(rank);
                } else {
                    openHotelListPage(rank);
                }
            }
        }
    };

    /**
     * Hides the card's root view and passes the scenario id to addDismissedId. isAvailable checks
     * that id through isDismissed, so it can keep this scenario out later. An empty or null id
     * only hides the view.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("267b302e6fb4a4729b93e780e0ebbd2d", 1) != null) { ASMUtils.getInterface("267b302e6fb4a4729b93e780e0ebbd2d", 1).accessFunc(1, new Object[]{v}, this); return;}
            if (v != null && v.getTag() instanceof PopularRankViewHolder) {
                PopularRankViewHolder holder = (PopularRankViewHolder) v.getTag();

                HotelUtils.setViewVisiblity(holder.rootView, false);
                if (holder.viewModel != null && !StringUtil.emptyOrNull(holder.viewModel.getScenarioId())) {
                    addDismissedId(holder.viewModel.getScenarioId());
                }
            }
        }
    };
    /**
     * Shared by all holders, caching in memory and on disk. The same default drawable is shown for
     * an empty URI and for a failed load.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.hotel_no_pic_default_image)
            .showImageOnFail(R.drawable.hotel_no_pic_default_image)
            .build();

    /**
     * Returns true only when model, scenarioModel and popularRank are present, the rank's desc is
     * non-empty and isDismissed is false for the scenario id. For example, a rank with desc "" is
     * rejected before the dismissed check runs.
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 1) != null) { return (Boolean) ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 1).accessFunc(1, new Object[]{model}, this);}
        if (model != null && model.scenarioModel != null && hasDescription(model.scenarioModel.popularRank)) {
            return !isDismissed(model.getScenarioId());
        }
        return false;
    }

    /**
     * Returns null when no layoutInflater is set. Otherwise the view is inflated without a parent
     * and wired by bindView before it is returned.
     */
    @Override
    protected InsertViewHolder.InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 2) != null) { return (InsertViewHolder.InsertItemHolder) ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 2).accessFunc(2, new Object[0], this);}
        if (layoutInflater == null) {
            return null;
        }
        View itemView = layoutInflater.inflate(R.layout.hotel_list_insert_parenting_ranking, null, false);
        PopularRankViewHolder viewHolder = new PopularRankViewHolder();
        viewHolder.bindView(itemView);
        return viewHolder;
    }

    /**
     * Uses the holder class name, the same string the holder's getKey returns.
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 3) != null) { return (String) ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 3).accessFunc(3, new Object[0], this);}
        return PopularRankViewHolder.class.getName();
    }

    /**
     * Needs activity and cacheBean. The request goes out on the Bus under the hot hotel list key
     * only when a model was built and isInvalid reports false.
     */
    private void openHotelListPage(PopularRankInfo rankInfo) {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 4) != null) { ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 4).accessFunc(4, new Object[]{rankInfo}, this); return;}
        if (activity == null || cacheBean == null || rankInfo == null) {
            return;
        }
        HotListPageRequestModel pageRequestModel = buildRequestModel(rankInfo);
        if (pageRequestModel != null && !pageRequestModel.isInvalid()) {
            Bus.callData(activity, "hotel_detail/goto_hot_hotel_list_page", pageRequestModel);
        }
    }

    /**
     * cityModel is required here because the URL carries its name and id. The full request model
     * is put into the session under "HotListPageSessionKey" before navigation, and the URL holds
     * only the fixed parameters plus the city.
     */
    private void openH5RankPage(PopularRankInfo rankInfo) {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 5) != null) { ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 5).accessFunc(5, new Object[]{rankInfo}, this); return;}
        if (cacheBean == null || activity == null || cacheBean.cityModel == null) {
            return;
        }
        HotListPageRequestModel pageRequestModel = buildRequestModel(rankInfo);
        if (pageRequestModel == null) {
            return;
        }
        Session.getSessionInstance().putAttribute("HotListPageSessionKey", pageRequestModel);

        String url = String.format("/rn_hotelweb/main.js?platform=ios&dev=false&CRNModuleName=hotelweb&CRNType=1&isHideNavBar=YES&initial_page=boardlist&cityName=%s&cityID=%d",
                cacheBean.cityModel.cityName, cacheBean.cityModel.cityID);

        HotelUtils.goHotelH5Page(activity, url);
    }

    /**
     * Copies the rank's list image, desc, subDesc and hotel ids, and takes the dates, overseas
     * flag and selected filter leaf nodes from cacheBean. hotelCityId is set only when cityModel
     * exists and otherwise keeps the model's default.
     */
    private HotListPageRequestModel buildRequestModel(PopularRankInfo rankInfo) {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 6) != null) { return (HotListPageRequestModel) ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 6).accessFunc(6, new Object[]{rankInfo}, this);}
        if (rankInfo == null || cacheBean == null) {
            return null;
        }
        HotListPageRequestModel dstModel = new HotListPageRequestModel();

        dstModel.imageUrl = rankInfo.listUrl;
        dstModel.mainTitle = rankInfo.desc;
        dstModel.subTitle = rankInfo.subDesc;
        dstModel.hotelIds = rankInfo.hotelIDs;
        dstModel.checkInDate = cacheBean.checkInDate;
        dstModel.checkOutDate = cacheBean.checkOutDate;
        if (cacheBean.cityModel != null) {
            dstModel.hotelCityId = cacheBean.cityModel.cityID;
        }
        dstModel.isOverseas = cacheBean.isOverseasHotel();
        dstModel.selectNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();

        return dstModel;
    }

    /**
     * True only for a non-null rank whose desc is non-empty. isAvailable uses it as the gate for
     * showing the card.
     */
    private boolean hasDescription(PopularRankInfo rankInfo) {
        if (ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 7) != null) { return (Boolean) ASMUtils.getInterface("0006ecab54bfc63ee4e0a4c783faa877", 7).accessFunc(7, new Object[]{rankInfo}, this);}
        if (rankInfo == null || StringUtil.emptyOrNull(rankInfo.desc)) {
            return false;
        }

        return true;
    }

    /**
     * Holds one card's views. viewModel is set in bindData and read by both click listeners
     * through the view tags.
     */
    private class PopularRankViewHolder implements InsertViewHolder.InsertItemHolder {
        private View rootView;
        private TextView placeView;
        private TextView titleView;
        private ImageView imageView;
        private View closeButton;
        private HotelScenarioViewModel viewModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 1) != null) { return (String) ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 1).accessFunc(1, new Object[0], this);}
            return PopularRankViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 2) != null) { return (View) ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 2).accessFunc(2, new Object[0], this);}
            return rootView;
        }

        /**
         * Sets the root's tag to this holder, which cardClickListener relies on. A null root
         * returns early and leaves every view field null.
         */
        public void bindView(View rootView) {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 3) != null) { ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 3).accessFunc(3, new Object[]{rootView}, this); return;}
            if (rootView == null) {
                return;
            }

            this.rootView = rootView;
            this.rootView.setOnClickListener(cardClickListener);

            this.rootView.setTag(this);
            this.closeButton = rootView.findViewById(R.id.close_btn);
            this.placeView = rootView.findViewById(R.id.place);
            this.titleView = rootView.findViewById(R.id.main_title);
            this.imageView = rootView.findViewById(R.id.image);
        }

        /**
         * Makes the root visible again, because the close handler hides it. The close button's tag
         * and listener are set again on every bind so they point at this holder.
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 4) != null) { ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 4).accessFunc(4, new Object[]{viewModel}, this); return;}
            this.viewModel = viewModel;

            HotelUtils.setViewVisiblity(rootView, true);

            bindTitle(viewModel);

            bindImage(viewModel);

            if (closeButton != null) {
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

        /**
         * An empty title or desc leaves the text view unchanged rather than clearing it.
         */
        private void bindTitle(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 5) != null) { ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 5).accessFunc(5, new Object[]{viewModel}, this); return;}
            if (viewModel != null && viewModel.scenarioModel != null && viewModel.scenarioModel.popularRank != null) {
                PopularRankInfo rankInfo = viewModel.scenarioModel.popularRank;

                if (placeView != null && !StringUtil.emptyOrNull(rankInfo.title)) {
                    placeView.setText(rankInfo.title);
                }

                if (titleView != null && !StringUtil.emptyOrNull(rankInfo.desc)) {
                    titleView.setText(rankInfo.desc);
                }
            }
        }

        /**
         * Gives the image a width of getDefaultHeight(), casting its layout params to the
         * RelativeLayout type.
         */
        private void bindImage(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 6) != null) { ASMUtils.getInterface("0edbf308c7fb61fe4b48e01d54f480ec", 6).accessFunc(6, new Object[]{viewModel}, this); return;}
            if (imageView == null) {
                return;
            }
            int width = getDefaultHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
            }

            // Starts empty and is replaced only by a non-empty picture. The loader is called
            // either way, so the image view is updated on every bind.
            String url = "";
            if (viewModel != null && viewModel.scenarioModel != null && viewModel.scenarioModel.popularRank != null && !StringUtil.emptyOrNull(viewModel.scenarioModel.popularRank.picture)) {
                url = viewModel.scenarioModel.popularRank.picture;
            }

            CtripImageLoader.getInstance().displayImage(url, imageView, imageOptions);
        }
    }
}
