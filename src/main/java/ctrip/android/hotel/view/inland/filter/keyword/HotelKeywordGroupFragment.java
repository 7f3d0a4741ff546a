/*
 * Shows hot keyword groups for a city in a list inside HotelKeywordActivity, optionally headed by
 * an inn or apartment entrance row. setSearchParams stores the category, city and dates, builds
 * the sender task and adds the entrance header. onActivityCreated then sends that task, and the
 * result reaches KeywordLoadingCallBackListener through the loading layout, which fills the
 * adapter. The three listener objects hold this fragment and read its package-private fields
 * (senderTask, adapter, categoryType, cityModel, loadingLayout). Requests are grouped under TAG so
 * that onDestroyView can cancel them.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.keyword.HotelHotKeywordGroupSenderTask;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInnApartmentEntranceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.citylist.CityModel;
import ctrip.sender.SenderResultModel;

public class HotelKeywordGroupFragment extends CtripServiceFragment {
    // session key used to cancel requests
    private static final String TAG = HotelKeywordGroupFragment.class.getSimpleName();
    /**
     * Set in onAttach; the cast means the host activity must be a HotelKeywordActivity.
     */
    private HotelKeywordActivity activity;

    // 控件
    private ListView keywordList;
    private HotelDateViewModel dateViewModel;

    // 参数
    int categoryType = HotelDefine.HotelCategoryType.Normal;
    /**
     * Default city until setSearchParams replaces it.
     */
    CityModel cityModel = new CityModel();

    // 数据
    HotelKeywordGroupAdapter adapter;
    /**
     * Built by setSearchParams; loadHotKeywords sends it and the success callback reads the
     * keyword groups back out of it, so it must exist before the first load.
     */
    HotelHotKeywordGroupSenderTask senderTask;

    CtripLoadingLayout loadingLayout;
    // listener
    private View.OnClickListener refreshClickListener = new KeywordRefreshClickListener(this);
    private CtripLoadingCallBackListener loadingCallBackListener = new KeywordLoadingCallBackListener(this);
    private View.OnClickListener entranceClickListener = new KeywordEntranceClickListener(this);

    // === 生命周期函数 ===
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HotelKeywordActivity)activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_keyword_group_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loadingLayout);
        // The callback listener turns the response into adapter data or an error state; the
        // refresh listener runs loadHotKeywords again.
        loadingLayout.setCallBackListener(loadingCallBackListener);
        loadingLayout.setRefreashClickListener(refreshClickListener);

        keywordList = (ListView) view.findViewById(R.id.keyword_list);
        // The host activity doubles as the scroll listener, so it must implement
        // AbsListView.OnScrollListener.
        keywordList.setOnScrollListener(activity);

        adapter = new HotelKeywordGroupAdapter(getActivity());
        keywordList.setAdapter(adapter);
    }

    /**
     * Must run after onViewCreated, because addEntranceHeader inflates into keywordList, and
     * before onActivityCreated, because loadHotKeywords sends senderTask. Each call that finds an
     * entrance model adds another header row.
     */
    public void setSearchParams(int categoryType, CityModel cityModel, HotelDateViewModel dateModel) {
        this.categoryType = categoryType;
        this.cityModel = cityModel;
        this.dateViewModel = dateModel;
        this.senderTask = new HotelHotKeywordGroupSenderTask(this.categoryType, this.cityModel);
        addEntranceHeader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 加载热门关键字.
        this.loadHotKeywords();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消请求
        this.cancelOtherSession(TAG, null);
    }

    // ===== 功能性函数 ===

    /**
     * 加载热门关键字
     */
    final void loadHotKeywords() {
        // Sends the task and gets back its token, which is then passed with TAG to
        // cancelOtherSession; onDestroyView passes null instead.
        SenderResultModel taskModel = HotelSegmentLoadSender.getInstance().sendSingleTask(this.senderTask);
        this.cancelOtherSession(TAG, taskModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(taskModel);
        // Registers the loading layout with the request so it can show progress and hand the
        // outcome to the callback listener set in onViewCreated.
        builder.addServerInterface(this.loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) this.getActivity());
    }

    /**
     * 添加民宿/公寓入口
     */
    private void addEntranceHeader() {
        HotelInnApartmentEntranceViewModel.InnOrApartmentEntranceModel model =
                CityCalendarRepository.getInstance().getEntranceProvider().getEntranceModelByCity(cityModel, dateViewModel);
        // With no entrance for this city and date, the list gets no header.
        if (model != null) {
            View headerView = getActivity().getLayoutInflater().inflate(
                    R.layout.hotel_keyword_inn_apartment_entrance_layout, keywordList, false);
            ((TextView) headerView.findViewById(R.id.inn_apartment_title)).setText(model.getTitle(cityModel));
            TextView descriptionView = (TextView) headerView.findViewById(R.id.inn_apartment_descriptioni);
            // An empty description hides the text view instead of leaving a blank line.
            if (!TextUtils.isEmpty(model.description)) {
                descriptionView.setText(model.description);
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            // The plain tag holds the jump URL and the keyed tag holds the log code;
            // KeywordEntranceClickListener reads both. Type 1 logs "c_keyword_inn", and any other
            // type logs "c_keyword_apartment".
            headerView.setTag(model.getUrl(cityModel));
            headerView.setTag(R.id.tag_action_log, model.type == 1 ? "c_keyword_inn" : "c_keyword_apartment");
            headerView.setOnClickListener(entranceClickListener);
            keywordList.addHeaderView(headerView);
        }
    }



}
