/*
 * Shows a grid of FAQ question titles for an order. Once order data arrives, the fragment hides
 * itself when caseValue is empty, and otherwise sends a FaqLoadTask quietly. A non-empty result
 * becomes questionList, the fragment is shown, and the first maxShowCount titles fill the grid,
 * with a "more" link when more exist. Tapping a title collapses every item, logs it, and opens
 * FeeDetailHelper.showFeeDetail with a copy that has the tapped item first and expanded. The more
 * link opens the full collapsed list in its original order.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;
import ctrip.android.hotel.order.sender.task.detail.FaqLoadTask;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderDetailQuestionFragment extends HotelOrderDetailBaseFragment implements View.OnClickListener {

    private RecycleGridLayout questionGrid;
    private TextView moreQuestionText;

    private QuestionAdapter questionAdapter;
    /**
     * Created once and handed to the grid on each showQuestions call, so item views can be reused.
     */
    private RecycleBaseLayout.RecycleBin recycleBin = new RecycleBaseLayout.RecycleBin();
    /**
     * Empty until the FAQ request succeeds, then replaced by the converted list; the grid, the
     * item listener and the more link all read it.
     */
    private ArrayList<HotelFaqItemViewModel> questionList = new ArrayList<>();
    /**
     * Kept so the success callback and updateMoreLink can read faqList and maxShowCount.
     */
    private FaqLoadTask faqTask;

    private RecycleBaseLayout.OnItemClickListener itemClickListener = new RecycleBaseLayout.OnItemClickListener() {
        @Override
        public void onItemClick(ListAdapter adapter, View view, int position) {
            if (adapter instanceof QuestionAdapter) {
                // Everything is collapsed first, so after moveQuestionToTop only the tapped item
                // is expanded.
                collapseQuestions(questionList);
                traceQuestionClick(mOrderDetailCacheBean, questionList, position);
                // This local list shadows the field, so the field keeps its original order; the
                // grid shows a prefix of the field, so position indexes both lists the same way.
                ArrayList<HotelFaqItemViewModel> questionList = moveQuestionToTop(HotelOrderDetailQuestionFragment.this.questionList, position);
                FeeDetailHelper.showFeeDetail(getActivity(), mOrderDetailCacheBean, questionList);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_order_detail_question_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreQuestionText = (TextView) view.findViewById(R.id.meet_more_question_txt);
        questionGrid = (RecycleGridLayout) view.findViewById(R.id.meet_question_gridlayout);
    }

    @Override
    public void onOrderDetailSenderSuccess() {
        // With no caseValue, no FAQ request is sent and the fragment stays hidden.
        if (StringUtil.emptyOrNull(mOrderDetailCacheBean.caseValue)) {
            setFragmentHidden(true);
        } else {
            loadOrderDetailCache();
        }
    }

    private void loadOrderDetailCache() {
        // 请求Faq接口
        faqTask = new FaqLoadTask(mOrderDetailCacheBean);
        SenderResultModel senderModel = HotelSegmentLoadSender.getInstance().sendSingleTask(faqTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // No progress indicator or cover, so the FAQ request loads in the background without
        // blocking the screen.
        senderBuilder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(false).setbShowCover(false).setbIsCancleable(false);
        senderBuilder.addServerInterface(new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String taskCode, ResponseModel model, boolean isServerData) {
                super.bussinessSuccess(taskCode, model, isServerData);
                if (getActivity() != null) {
                    // A null or empty FAQ list hides the fragment instead of showing an empty
                    // grid.
                    if (faqTask.faqList != null && !faqTask.faqList.isEmpty()) {
                        questionList = HotelFaqItemViewModel.changeModel(faqTask.faqList);
                        if (isHidden()) {
                            setFragmentHidden(false);
                        }
                        updateMoreLink(questionList);
                    } else {
                        setFragmentHidden(true);
                    }
                }
            }

            @Override
            public void bussinessFail(String taskCode, ResponseModel model, boolean isServerData) {
                super.bussinessFail(taskCode, model, isServerData);
            }
        });
        CtripBussinessExchangeModel mBussinessModel = senderBuilder.create();
        CtripServerManager.getTargetNow(mBussinessModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 判断是否展示“更多问题”
     */
    private void updateMoreLink(List<HotelFaqItemViewModel> faqs) {
        // With a maximum of 3, five questions show the link and three do not; the grid is filled
        // either way.
        int max = faqTask.maxShowCount;
        if (faqs.size() > max) {
            moreQuestionText.setVisibility(View.VISIBLE);
            moreQuestionText.setOnClickListener(this);
        }
        showQuestions(max);
    }

    private void showQuestions(int maxShowCount) {
        List<HotelFaqItemViewModel> questions = new ArrayList<>();
        questionGrid.setRecycleBin(recycleBin);
        // Each row is 36dp tall.
        questionGrid.setChildSize(100000, DeviceInfoUtil.getPixelFromDip(36.0F));
        questionAdapter = new QuestionAdapter(getActivity());
        if (questionList.size() > 0) {
            // Only a prefix is shown: with a maximum of 3 and five questions, the first three;
            // with two questions, both. An empty list leaves the grid without an adapter.
            questions.addAll(questionList.subList(0, Math.min(maxShowCount, questionList.size())));
            questionAdapter.replaceQuestions(questions);
            questionGrid.setAdapter(questionAdapter);
            questionGrid.setOnItemClickListener(itemClickListener);
        }
    }

    private void traceQuestionClick(HotelOrderDetailCacheBean mOrderDetailCacheBean, ArrayList<HotelFaqItemViewModel> questionList, int position) {
        HotelFaqItemViewModel item = questionList.get(position);
        String questionTitle = item.question;
        traceQuestion(mOrderDetailCacheBean.orderInfoViewModel.orderID, questionTitle);
    }

    private void traceQuestion(Long orderID, String questionTitle) {
        // Only normal and overseas hotel types are logged; any other type logs nothing.
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.NormalHotel) {
            SharedUtils.traceHotelOrderDetailQuestion("o_hotel_inland_orderdetail_questions", orderID, questionTitle);
        } else if (mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            SharedUtils.traceHotelOrderDetailQuestion("o_hotel_oversea_orderdetail_questions", orderID, questionTitle);
        }
    }

    private void collapseQuestions(List<HotelFaqItemViewModel> list) {
        for (HotelFaqItemViewModel item : list) {
            item.isExpanded = false;
        }
    }

    private void setFragmentHidden(boolean state) {
        // Needs an attached activity; commitAllowingStateLoss lets this run even after the
        // activity has saved its state.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (state) {
            transaction.hide(HotelOrderDetailQuestionFragment.this);
        } else {
            transaction.show(HotelOrderDetailQuestionFragment.this);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns a new list with the chosen item first and expanded, then the items before it, then
     * the items after: [A,B,C,D] at position 2 becomes [C,A,B,D].
     */
    private ArrayList<HotelFaqItemViewModel> moveQuestionToTop(List<HotelFaqItemViewModel> questionList, int position) {
        ArrayList<HotelFaqItemViewModel> topQuestions = new ArrayList<>();
        ArrayList<HotelFaqItemViewModel> bottomQuestions = new ArrayList<>();

        HotelFaqItemViewModel item = questionList.get(position);
        item.isExpanded = true;

        // 构造列表
        topQuestions.add(0, item);
        topQuestions.addAll(questionList.subList(0, position));
        bottomQuestions.addAll(questionList.subList(position + 1, questionList.size()));
        topQuestions.addAll(bottomQuestions);

        return topQuestions;
    }

    @Override
    public void onClick(View target) {
        // The more link is logged under a fixed title and opens the whole list with every item
        // collapsed.
        if (target.getId() == R.id.meet_more_question_txt) {
            traceQuestion(mOrderDetailCacheBean.orderInfoViewModel.orderID, "更多问题");
            collapseQuestions(questionList);
            FeeDetailHelper.showFeeDetail(getActivity(), mOrderDetailCacheBean, questionList);
        }
    }

    private class QuestionAdapter extends ArrayAdapter<HotelFaqItemViewModel> {

        public QuestionAdapter(Context context) {
            // No layout resource is given because getView inflates its own row layout.
            super(context, -1);
        }

        public void replaceQuestions(List<HotelFaqItemViewModel> questions) {
            // Clearing first makes this a full replacement; null leaves the adapter empty.
            clear();
            if (questions != null) {
                addAll(questions);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, with the title view cached in a ViewHolder stored as the row's
            // tag.
            ViewHolder holder = null;
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = getActivity().getLayoutInflater().inflate(R.layout.hotel_order_detail_question_title_layout, parent, false);
                holder.questionTitle = (TextView) view.findViewById(R.id.hotel_order_detail_question_txt);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            HotelFaqItemViewModel item = getItem(position);
            holder.questionTitle.setText(item.question);
            return view;
        }
    }

    static class ViewHolder {
        TextView questionTitle;
    }
}
