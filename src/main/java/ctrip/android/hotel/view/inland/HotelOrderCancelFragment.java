/*
 * Builds the screen for cancelling a hotel order and sends the cancel request. onCreateView reads
 * the order cache bean from the session and takes its cancel view model. From that model it fills
 * in the total-amount line, the refund explanation and one selectable row for each refund type.
 * The listener classes in this package share the fragment's package-private fields.
 * ItemClickListener updates selectedRefundModel and checkedViews. ConfirmClickListener copies the
 * selection into viewModel and calls submitCancelOrder. OrderCancelServerListener either closes
 * the fragment and notifies listener, or shows an error dialog whose button comes back through
 * onSingleBtnClick.
 */
package ctrip.android.hotel.view.inland;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.HotelOrderPaymentDetail;
import ctrip.android.hotel.contract.model.HotelOrderRefundType;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderCancelViewModel;
import ctrip.base.logical.component.widget.CtripCheckedTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 酒店订单申请退单界面
 */
public class HotelOrderCancelFragment extends CtripServiceFragment implements
		CtripSingleDialogFragmentCallBack {
	public static final String TAG = HotelOrderCancelFragment.class
			.getSimpleName();
	private View rootView;
	private LayoutInflater layoutInflater;
	/**
	 * One instance serves every refund row and every instruction link; it tells them apart by view
	 * id.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * Taken from cacheBean in onCreateView; every text builder below reads it, so nothing that
	 * uses it may run before onCreateView.
	 */
	HotelOrderCancelViewModel viewModel;
	private HotelOrderDetailCacheBean cacheBean;

	private TextView totalAmountView;
	private TextView remarkView;
	private LinearLayout selectContainer;
	private Button confirmButton;

	/**
	 * Holds one check control per refund row, in the same order as cancelRefundList.
	 * ItemClickListener walks it to keep exactly one row checked.
	 */
	ArrayList<CtripCheckedTextView> checkedViews;
	/**
	 * Starts null, so populateRefundItems preselects the first row. ItemClickListener replaces it
	 * on each row tap.
	 */
	HotelOrderRefundType selectedRefundModel;

	/**
	 * Starts false. When true it changes the title, adds a prefix to the total line, uses the
	 * single-account refund text and relabels the button "next step".
	 */
	private boolean isModify = false;

	/**
	 * Optional; OrderCancelServerListener checks it for null before calling it.
	 */
	HotelOrderCancelCallback listener;

	/** 显示退款说明对话框 */
	void showRefundDialog(HotelOrderRefundType refundTypeModel) {
		Dialog dialog = new Dialog(getActivity(), 2131165238);
		// Reuses the shared cancel dialog layout and hides its confirm section, so only the image
		// section and its title bar show.
		View dialogView = layoutInflater.inflate(
				R.layout.hotel_order_cancel_dialog_layout, null);
		((LinearLayout) dialogView
				.findViewById(R.id.hotel_order_cancel_confirm_dialog))
				.setVisibility(View.GONE);
		TextView titleBar = (TextView) ((LinearLayout) dialogView
				.findViewById(R.id.hotel_order_cancel_image_dialog))
				.findViewById(R.id.hotel_order_cancel_dialog_title_bar);
		// The title shows the refund type's remarkPageTitle; tapping it cancels the dialog, and
		// that is the only close action wired here.
		titleBar.setText(refundTypeModel.remarkPageTitle);
		titleBar.setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * Takes no arguments; all data is read from the session in onCreateView.
	 */
	public static HotelOrderCancelFragment newInstance() {
		HotelOrderCancelFragment fragment = new HotelOrderCancelFragment();
		return fragment;
	}

	public void setListener(HotelOrderCancelCallback listener) {
		this.listener = listener;
	}

	/**
	 * Told once the order was cancelled; the fragment has already closed itself then.
	 */
	public interface HotelOrderCancelCallback {
		void onCancelSuccess();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Precondition: the session must already hold a HotelOrderDetailCacheBean under this key,
		// or the cast or the field access below fails.
		cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute(
				"key_order_detail_cache_bean");

		viewModel = cacheBean.orderInfoViewModel.hotelOrderCancelViewModel;

		// Kept so that populateRefundItems and showRefundDialog can inflate rows and dialogs
		// later.
		layoutInflater = inflater;

		rootView = inflater.inflate(R.layout.hotel_order_cancel_fragment,
				container, false);
		// A clickable root takes the touches on empty areas, so they do not reach views
		// underneath.
		rootView.setClickable(true);

		// Order matters: initViews finds the views that setupViews fills in.
		initViews();
		setupViews();

		return rootView;

	}

	/** 初始化视图 */
	private void initViews() {
		totalAmountView = (TextView) rootView
				.findViewById(R.id.hotel_order_cancel_total_amount_message);
		remarkView = (TextView) rootView
				.findViewById(R.id.hotel_order_cancel_remark);
		selectContainer = (LinearLayout) rootView
				.findViewById(R.id.hotel_order_cancel_select_container);
		confirmButton = (Button) rootView
				.findViewById(R.id.hotel_order_cancel_button);

		CtripTitleView title = (CtripTitleView) rootView
				.findViewById(R.id.title);
		title.setOnTitleClickListener(new TitleBarClickListener(this));
	}

	/** 设置视图 */
	private void setupViews() {
		// In modify mode the title is replaced before any text is built.
		if (isModify) {
			CtripTitleView title = (CtripTitleView) rootView
					.findViewById(R.id.title);
			title.setTitleText(R.string.hotel_orderdetail_modify_text);
		}

		updatePriceText();

		if (isModify) {
			updateModifyRefundText();
		} else {
			updateRefundText();
		}

		// The rows are added after the remark text. Rows are appended to selectContainer and never
		// removed, so this must run once per inflated view.
		populateRefundItems();

		if (isModify) {
			confirmButton.setText(R.string.button_next_step);
		}
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Builds a dialog model and shows it through CtripDialogManager. This fragment is passed as
	 * the callback, so SINGLE dialogs report back through onSingleBtnClick with requestCode as the
	 * tag.
	 */
	final void showDialog(CtripDialogType dialogType, String requestCode,
			String negativeText, String postiveMsg, String content,
			String title, boolean backable, boolean spaceable) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				dialogType, requestCode);
		// Only EXCUTE dialogs get the two button texts; for SINGLE, negativeText and postiveMsg
		// are not applied here.
		if (dialogType == CtripDialogType.EXCUTE) {
			dialogBuilder.setPostiveText(postiveMsg).setNegativeText(
					negativeText);
		}
		dialogBuilder.setDialogContext(content);
		dialogBuilder.setDialogTitle(title).setBackable(backable)
				.setSpaceable(spaceable);
		CtripDialogExchangeModel dialogEx = dialogBuilder.creat();
		CtripBaseActivityV2 host = (CtripBaseActivityV2) getActivity();
		CtripDialogManager.showDialogFragment(getFragmentManager(), dialogEx,
				this, host);
	}

	/** 更新订单总额文本 */
	private void updatePriceText() {
		// Without modify mode the template is formatted with an empty prefix.
		String prefix = "";
		if (isModify) {
			prefix = getString(R.string.hotel_cancel_order_modify_prefix_text);
		}
		String template = getString(
				R.string.hotel_cancel_order_total_amount_text, prefix);
		String currency = StringUtil
				.getFormatCurrency(viewModel.orderTotalAmount.currency);
		String price = viewModel.orderTotalAmount.price.getPriceValueForDisplay();

		// The line is built as consecutive runs, each with its own text style: template, currency,
		// price, then the payment breakdown. Each run records start before it appends and styles
		// start..length after.
		SpannableStringBuilder totalAmountSS = new SpannableStringBuilder(
				template);
		totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_total_amount_standard), 0,
				totalAmountSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int start = totalAmountSS.length();
		String formatCurrency = currency;
		totalAmountSS.append(formatCurrency);
		totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_total_amount_standard_price_credit),
				start, totalAmountSS.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		start = totalAmountSS.length();
		totalAmountSS.append(price);
		totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_total_amount_standard_price), start,
				totalAmountSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The first non-null payment opens a bracket and each later one is joined with "+". For
		// example, entries A, null, B give "(A<amount>+B<amount>)".
		boolean opened = false;
		for (int i = 0; i < viewModel.paymentList.size(); i++) {
			HotelOrderPaymentDetail paymentModel = viewModel.paymentList
					.get(i);

			// Null entries are skipped without consuming the opening bracket.
			if (paymentModel == null)
				continue;
			String paymentType = paymentModel.paymentTypeName;

			String paymentTypeText = (opened ? "+" : "(") + paymentType;
			opened = true;

			start = totalAmountSS.length();
			totalAmountSS.append(paymentTypeText);
			totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.hotel_cancel_total_amount_standard), start,
					totalAmountSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			start = totalAmountSS.length();
			totalAmountSS.append(paymentModel.paymentAmount
					.getPriceValueForDisplay());
			totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.hotel_cancel_total_amount_standard_price), start,
					totalAmountSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		// The closing bracket is added once, after the last non-null entry of paymentList.
		if (opened) {
			start = totalAmountSS.length();
			totalAmountSS.append(")");
			totalAmountSS.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.hotel_cancel_total_amount_standard), start,
					totalAmountSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		totalAmountView.setText(totalAmountSS);

	}

	/** 更新退款文本 */
	private void updateRefundText() {
		// Payments split two ways. Entries with refundItemID 200 are listed by name only. All
		// others become an account line with currency and amount, and the two account lists stay
		// index-aligned.
		ArrayList<String> newRefundTypeList = new ArrayList<String>();
		ArrayList<String> newAccountTypeList = new ArrayList<String>();
		ArrayList<HotelTinyPriceViewModel> newAccountPriceList = new ArrayList<HotelTinyPriceViewModel>();

		for (HotelOrderPaymentDetail paymentDetailModel : viewModel.paymentList) {
			if (paymentDetailModel == null) {
				continue;
			}
			if (paymentDetailModel.refundItemID == 200) {
				newRefundTypeList.add(paymentDetailModel.paymentTypeName);
			} else {
				newAccountTypeList.add(paymentDetailModel.paymentTypeName);
				HotelTinyPriceViewModel paymentPriceModel = new HotelTinyPriceViewModel();
				paymentPriceModel.currency = paymentDetailModel.paymentCurrency;
				paymentPriceModel.price = paymentDetailModel.paymentAmount;
				newAccountPriceList.add(paymentPriceModel);
			}
		}

		// Joins names with "、", for example ["A", "B"] gives "A、B". It is wrapped in the
		// refund-type template only when at least one name exists.
		String refundTypeString = "";
		for (String refundType : newRefundTypeList) {
			if (refundTypeString.length() > 0) {
				refundTypeString += "、" + refundType;
			} else {
				refundTypeString += refundType;
			}
		}
		if (!StringUtil.emptyOrNull(refundTypeString)) {
			refundTypeString = getString(
					R.string.hotel_cancel_order_refund_type_text,
					refundTypeString);
		}

		SpannableStringBuilder hintStringSS = new SpannableStringBuilder();

		// With start at 0, the first styled run covers both the joined refund sentence and the
		// first account's select text.
		int start = 0;
		for (int i = 0; i < newAccountTypeList.size(); i++) {
			String paymentType = newAccountTypeList.get(i);
			HotelTinyPriceViewModel paymentPriceModel = newAccountPriceList
					.get(i);

			String paymentCurrency = paymentPriceModel.currency;

			String formatCurrency = StringUtil
					.getFormatCurrency(paymentCurrency);
			String paymentPrice = paymentPriceModel.price
					.getPriceValueForDisplay();
			// The first account uses the "select first" wording and later accounts use the plain
			// "select" wording.
			if (i == 0) {
				refundTypeString += getString(
						R.string.hotel_cancel_order_refund_type_select_first_text,
						paymentType);
			} else {
				refundTypeString += getString(
						R.string.hotel_cancel_order_refund_type_select_text,
						paymentType);
			}
			// The refund sentence is consumed by the first account line and then cleared, so it
			// appears only once.
			hintStringSS.append(refundTypeString);
			refundTypeString = "";
			hintStringSS.setSpan(
					new TextAppearanceSpan(getActivity(),
							R.style.hotel_cancel_refund_item), start,
					hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			start = hintStringSS.length();
			hintStringSS.append(formatCurrency);
			hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.hotel_cancel_total_amount_standard_price_credit),
					start, hintStringSS.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			start = hintStringSS.length();
			hintStringSS.append(paymentPrice);
			hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.hotel_cancel_total_amount_standard_price), start,
					hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			start = hintStringSS.length();
			hintStringSS.append(getString(R.string.hotel_cancel_order_refund_text));
			hintStringSS.setSpan(
					new TextAppearanceSpan(getActivity(),
							R.style.hotel_cancel_refund_item), start,
					hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The closing text follows only the last account line.
			if (i == newAccountTypeList.size() - 1) {
				start = hintStringSS.length();
				hintStringSS
						.append(getString(R.string.hotel_cancel_order_refund_end_text));
				hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
						R.style.hotel_cancel_refund_item), start,
						hintStringSS.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}

		// Reached with text left only when there were no account entries, so the refund sentence
		// is then shown on its own.
		if (!StringUtil.emptyOrNull(refundTypeString)) {
			start = hintStringSS.length();
			hintStringSS.append(refundTypeString);
			hintStringSS.setSpan(
					new TextAppearanceSpan(getActivity(),
							R.style.hotel_cancel_refund_item), start,
					hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		remarkView.setText(hintStringSS);
	}

	/** 更新修改后退款文本 */
	private void updateModifyRefundText() {
		// These defaults hold if no payment matches: empty type and price, with currency "RMB".
		String attachedAccountType = "";
		String attachedAccountCurrency = "RMB";
		String attachedAccountPrice = "";

		for (HotelOrderPaymentDetail paymentDetailModel : viewModel.paymentList) {
			if (paymentDetailModel == null) {
				continue;
			}

			// Only paymentType 2 counts. If several match, the last one in the list wins.
			if (paymentDetailModel.paymentType == 2) {
				attachedAccountType = paymentDetailModel.paymentTypeName;

				// An empty or null currency keeps the previous value, so it falls back to "RMB".
				attachedAccountCurrency = !StringUtil
						.emptyOrNull(paymentDetailModel.paymentCurrency) ? paymentDetailModel.paymentCurrency
						: attachedAccountCurrency;

				attachedAccountPrice = paymentDetailModel.paymentAmount
						.getPriceValueForDisplay();
			}
		}

		String hintString = getString(
				R.string.hotel_cancel_order_modify_refund_type_text,
				attachedAccountType);
		SpannableStringBuilder hintStringSS = new SpannableStringBuilder(
				hintString);
		hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_refund_item), 0, hintStringSS.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int start = hintStringSS.length();
		String formatCurrency = StringUtil
				.getFormatCurrency(attachedAccountCurrency);
		hintStringSS.append(formatCurrency);
		hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_total_amount_standard_price_credit),
				start, hintStringSS.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		start = hintStringSS.length();
		hintStringSS.append(attachedAccountPrice);
		hintStringSS.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.hotel_cancel_total_amount_standard_price), start,
				hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		start = hintStringSS.length();
		hintStringSS
				.append(getString(R.string.hotel_cancel_order_refund_text));
		hintStringSS.setSpan(
				new TextAppearanceSpan(getActivity(),
						R.style.hotel_cancel_refund_item), start,
				hintStringSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		remarkView.setText(hintStringSS);
	}

	/** 填充退款项目 */
	private void populateRefundItems() {
		// Rebuilt on each call so that it matches the rows added below.
		checkedViews = new ArrayList<CtripCheckedTextView>();

		// A null or empty refund list hides the whole selection area and adds no rows.
		if (viewModel.cancelRefundList != null
				&& viewModel.cancelRefundList.size() > 0)
			for (int i = 0; i < viewModel.cancelRefundList.size(); i++) {
				HotelOrderRefundType refundTypeModel = viewModel.cancelRefundList
						.get(i);

				View itemView = layoutInflater.inflate(
						R.layout.hotel_order_cancel_select_item, null);
				// Both the row and its instruction link carry the refund model as a tag;
				// ItemClickListener reads it back from whichever was tapped.
				itemView.setTag(refundTypeModel);

				TextView titleView = (TextView) itemView
						.findViewById(R.id.hotel_order_cancel_item_title);
				String itemTitle = refundTypeModel.itemTitle;
				// A subtitle is appended in brackets, for example "Title" with subtitle "Sub"
				// becomes "Title(Sub)".
				if (!StringUtil.emptyOrNull(refundTypeModel.itemSubTitle)) {
					itemTitle += "(" + refundTypeModel.itemSubTitle + ")";
				}
				titleView.setText(itemTitle);

				TextView descriptionView = (TextView) itemView
						.findViewById(R.id.hotel_order_cancel_item_description);
				descriptionView.setText(refundTypeModel.itemDescription);

				TextView instructionButton = (TextView) itemView
						.findViewById(R.id.hotel_order_cancel_item_instruction);
				instructionButton.setText(refundTypeModel.remarkPageTitle);
				instructionButton.setTag(refundTypeModel);

				CtripCheckedTextView checkedButton = (CtripCheckedTextView) itemView
						.findViewById(R.id.hotel_order_cancel_choose_button);

				// Only the first row reaches this while selectedRefundModel is still null, so it
				// is checked by default.
				if (selectedRefundModel == null) {
					selectedRefundModel = refundTypeModel;
					checkedButton.setChecked(true);
					checkedButton.setSelected(true);
				}

				checkedViews.add(checkedButton);

				View divider = itemView
						.findViewById(R.id.hotel_order_cancel_line);
				// The last row hides its divider so no line follows the list.
				if (i == viewModel.cancelRefundList.size() - 1) {
					divider.setVisibility(View.GONE);
				} else {
					divider.setVisibility(View.VISIBLE);
				}

				// ItemClickListener handles a row tap only when the row's id is
				// hotel_order_cancel_container.
				instructionButton.setOnClickListener(itemClickListener);

				itemView.setOnClickListener(itemClickListener);

				selectContainer.addView(itemView);
			}
		else {
			selectContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/** 提交取消订单请求 */
	final void submitCancelOrder() {
		// Sends the cancel request for the whole cache bean. The result comes back through
		// OrderCancelServerListener, which either closes this fragment or shows the failure
		// dialog.
		HotelOrderDetailSender sender = HotelOrderDetailSender.getInstance();

		SenderResultModel resultModel = sender
				.sendGetHotelOrderCancel(cacheBean);

		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				resultModel);
		// The request shows a covering progress view with a loading message, and the server layer
		// shows error info itself.
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowProcess(true)
				.setProcessText(getString(R.string.hotel_cancel_order_dialog_loading_message))
				.setbShowCover(true).setbIsCancleable(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel
				.addServerInterface(new OrderCancelServerListener(this));

		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivityV2) getActivity());
	}

	@Override
	public void onSingleBtnClick(String tag) {
		// Only the failure dialog opened by OrderCancelServerListener closes the fragment; other
		// single-button tags are ignored.
		if ("cancel_fail_error".equals(tag))
			dismissSelf();
	}

}
