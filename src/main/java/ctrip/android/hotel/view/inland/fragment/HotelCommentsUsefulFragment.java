/*
 * Shows the hotel comment notification list, backed by a MyHotelCacheBean taken from the Session.
 * Three requests built through MyHotelSender all finish in updateCommentList: the initial load
 * when the view is created, load-more from the list footer, and refresh from the loading layout's
 * retry click. updateCommentList copies the cached list into the adapter's list and sets the
 * footer from the cached more-flag. The fragment must have an activity for any request to be sent.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.HotelCommentNotifyDetailModel;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentsUsefulFragment extends CtripServiceFragment {

    private CtripBottomRefreshListView commentListView;
    private TextView emptyTextView;
    private CommentNotifyAdapter adapter;
    /**
     * Copied from cacheBean.mHasMoreNotify on every update and used to choose the footer state.
     */
    private boolean hasMore;
    CtripLoadingLayout loadingLayout;

    private MyHotelCacheBean cacheBean;
    /**
     * The adapter keeps this exact list instance, so it is refilled in place and never reassigned.
     */
    private List<HotelCommentNotifyDetailModel> notifyList = new ArrayList<HotelCommentNotifyDetailModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PageCode is inherited from the base service fragment and set before any request is sent.
        PageCode = "hotel_comment_inform";

        // The bean is looked up under the "myHotel" session key and is passed to every sender
        // call, which is where updateCommentList later reads its data from.
        cacheBean = (MyHotelCacheBean) Session.getSessionInstance().getAttribute("myHotel");
        // The fallback bean is not put back into the Session, so only this fragment holds
        // it.
        if (cacheBean == null) {
            cacheBean = new MyHotelCacheBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_comment_useful_fragment, null);
        commentListView = (CtripBottomRefreshListView) view.findViewById(R.id.comment_useful_list_view);
        emptyTextView = (TextView) view.findViewById(R.id.empty_text_view);

        adapter = new CommentNotifyAdapter(this, getActivity(), notifyList);
        commentListView.setAdapter(adapter);
        commentListView.setOnLoadMoreListener(loadMoreListener);
        // The prompt stays empty until updateCommentList decides whether to show the no-more-data
        // text.
        commentListView.setPromptText("");

        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.comment_useful_loading_layout);
        loadingLayout.setRefreashClickListener(retryClickListener);
        loadingLayout.removeProcess();

        // The first page is requested again on every view creation, for example after the view is
        // recreated.
        requestNotifyList();
        return view;
    }

    final void updateCommentList() {
        // Replacing the contents keeps the adapter's reference valid, and the whole cached list is
        // copied, not just the newest page.
        notifyList.clear();
        notifyList.addAll(cacheBean.mHotelCommentCommentNotifyList);
        adapter.notifyDataChanged();
        hasMore = cacheBean.mHasMoreNotify;
        emptyTextView.setVisibility(View.GONE);
        // For example, a more-flag of true resets the footer so load-more can fire again. False
        // with 3 items shows "no more data", and false with 0 items leaves the prompt empty.
        if (hasMore) {
            commentListView.resetAll();
            commentListView.onLoadMoreComplete();
        } else {
            commentListView.onAllLoaded();
            commentListView.hideDefaultFooterView();
            commentListView.hideFooterDivider();
            commentListView.setPromptText(notifyList.size() > 0 ? getActivity().getResources().getString(R.string.no_more_data)
                    : "");
        }
    }

    private void requestNotifyList() {
        // Without an activity the request is dropped silently, because the server call needs the
        // activity as CtripBaseActivityV2.
        if (getActivity() != null) {
            SenderResultModel sender = MyHotelSender.getInstance().sendGetCommentNotifyList(cacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            builder.setbIsCancleable(true);
            // The inherited callbacks run first through the super calls, and the list is refreshed
            // only after a success.
            builder.addServerInterface(new CommentListServerInterface(this) {
                @Override
                public void bussinessStar(SenderResultModel senderResultModel) {
                    super.bussinessStar(senderResultModel);
                }

                @Override
                public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                    super.bussinessSuccess(tag, responseModel, isCache);
                    updateCommentList();
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    final void loadMoreNotifyList() {
        if (getActivity() != null) {
            // The progress on the loading layout is removed before the next page is fetched.
            loadingLayout.removeProcess();

            SenderResultModel sender = MyHotelSender.getInstance().sendGetMoreCommentNotifyList(cacheBean);
            // This is called with the new request's token before that request is sent, so earlier
            // requests under this fragment's tag can be cancelled.
            cancelOtherSession(getTagName(), sender.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            builder.setbIsCancleable(true);
            // This uses the plain interface rather than CommentListServerInterface. A failure puts
            // the loading layout into its error state, with the network-unconnected message as the
            // default text.
            builder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isProxy) {
                    updateCommentList();
                }

                @Override
                public void bussinessFail(String tag, ResponseModel responseModel, boolean isProxy) {
                    loadingLayout.removeProcess();
                    HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), loadingLayout);
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * It is reached only from the retry click and mirrors requestNotifyList, but it uses the
     * refresh sender call.
     */
    final void refreshNotifyList() {
        if (getActivity() != null) {
            SenderResultModel sender = MyHotelSender.getInstance().sendRefreshCommentNotifyList(cacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            builder.setbIsCancleable(true);
            builder.addServerInterface(new CommentListServerInterface(this) {
                @Override
                public void bussinessStar(SenderResultModel senderResultModel) {
                    super.bussinessStar(senderResultModel);
                }

                @Override
                public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                    super.bussinessSuccess(tag, responseModel, isCache);
                    updateCommentList();
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMoreNotifyList();
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Fast repeated taps are ignored, so a burst of taps sends one refresh request.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                refreshNotifyList();
            }
        }
    };

}
