package ctrip.android.hotel.view.inland.fragment;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.OrderCheckinPersonView;
import ctrip.android.hotel.view.common.view.RoomNumSelectView;
import ctrip.android.hotel.view.common.view.SubmitCallback;
import ctrip.android.hotel.view.common.view.OnSelectedIndexListener;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.common.widget.PersonEditViewForHotel;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.inland.order.fill.OrderFillHelper;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripSimpleSwitch;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Order-fill screen. Each HotelItemModel row is bound to its view by the layout registered for its
 * item id. Check-in guests, contact phone and the insurance and cash switches are written back
 * into orderCacheBean.
 */
public class HotelOrderFragmentV2 extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack
{
	int currentIndex;

	private int phoneType;

	CtripContactPhoneInforBar contactPhoneBar;

	private CtripEditableInfoBar emailInfoBar;
	private CtripEditableInfoBar marriottCodeBar;
	private CtripEditableInfoBar remarkBar;// 特殊要求

	private CtripLoadingLayout loadingLayout;

	private LinearLayout contentLayout;
	private View headerView;
	private View bottomView;

	private TextView hotelNameView;

	private RoomNumSelectView roomNumSelectView;// 房间数目view
	private OrderArriveTimeView arriveTimeView;

	private boolean isSubmitting;

	boolean insuranceRequested;

	OrderCheckinPersonView checkinPersonView;

	private OrderFillHelper creditCheckInBar;

	BaseHotelOrderCacheBean orderCacheBean;

	private HotelContactRecordUtil contactRecordUtil;

	private HotelRoomInfoViewModel roomInfoViewModel;
	private ArrayList<HotelOptionInfViewModel> optionInfList;

	HotelType hotelType = HotelType.INLAND;

	/**
	 * Maps an item id to the layout resource used to inflate and bind it. Every item id passed to
	 * bindItemView must have an entry here.
	 */
	private SparseArray<Integer> layoutIdMap = new SparseArray<Integer>();

	ArrayList<Integer> roomIndexes = new ArrayList<Integer>();// 房间引索

	private ArrayList<String> roomNumList = new ArrayList<String>();

	private ArrayList<String> arrivalTimes = new ArrayList<String>();

	private ArrayList<HotelItemModel> itemModels = new ArrayList<HotelItemModel>();

	private ArrayList<String> phoneList = new ArrayList<String>();

	private String contactMobileKey = "$ContactMobile$";

	private String recordEmailKey = "$RecordEmail$";

	private int arriveRoomNum = 0;

	public boolean checkinEnabled;

	private boolean isPriceChanged;

	/**
	 * Number of guest slots per room. This is 1 for one-guest-per-room rooms, otherwise
	 * orderCacheBean.maxGuestCounts.
	 */
	private int currentLayoutMode;

	private final int bookingMode;
	private SubmitCallback arriveTimeCallback;
	private OnSelectedIndexListener payCallback;
	private View.OnClickListener clickListener2;


	private void bindItemView(View view, HotelItemModel itemModel)
	{

		int itemId = itemModel.getItemId();
		Object titleObject = itemModel.getTitle();
		// Title and value count as text only when they are CharSequences. Any other type becomes
		// null, so the emptiness checks below skip it. The raw titleObject is kept for the
		// text-info layout.
		CharSequence title = titleObject instanceof CharSequence ? (CharSequence) titleObject : null;
		CharSequence name = itemModel.getName();
		CharSequence hint = itemModel.getHint();
		Object valueObject = itemModel.getValue();
		CharSequence value = valueObject instanceof CharSequence ? (CharSequence) valueObject : null;
		// The item id is stored as the tag so that onClick can tell which row was tapped.
		view.setTag(itemId);
		view.setOnClickListener(this);
		// A missing entry gives null here, and the equals calls below would then throw.
		Integer layoutId = layoutIdMap.get(itemId);
		if (layoutId.equals(R.layout.hotel_order_top_layout))
		{
			bindHotelHeader(view);
		}
		else if (layoutId.equals(R.layout.hotel_check_in_person_layout))
		{
			bindCheckinPersonView(view);
		}
		else if (layoutId.equals(R.layout.hotel_order_phone_num))
		{
			bindPhoneView(view);
		}
		else if (layoutId.equals(R.layout.hotel_order_editor_layout)
				|| layoutId.equals(R.layout.hotel_order_common_number_edit_text))
		{
			bindEditableBar((CtripEditableInfoBar) view, itemId, title, name, hint);
		}
		else if (layoutId.equals(R.layout.hotel_order_common_click_bar))
		{
			CtripCommonInfoBar clickBar = (CtripCommonInfoBar) view;
			if (itemId == 4110 || 4118 == itemId || 4119 == itemId)
			{
				clickBar.setHasArrow(false);
			}
			bindCommonInfoBar(clickBar, title, name);
		}
		else if (layoutId.equals(R.layout.hotel_room_num_select_layout))
		{
			roomNumSelectView = (RoomNumSelectView) view;
			roomNumSelectView.setRoomNumText(title + "间");
			// Removes the listener set above, so taps on this container do not reach onClick. The
			// selector handles its own input through payCallback.
			roomNumSelectView.setOnClickListener(null);

			// 华住房间 隐藏房间入住人数，规则为一间房对应一个人
			if (!orderCacheBean.selectRoomModel.isHuazhuSaleRoom)
			{
				roomNumSelectView.setData(roomNumList, currentIndex, payCallback);
			}
		}
		else if (layoutId.equals(R.layout.hotel_order_common_click_bar_two_line_with_arrow))
		{
			TextView nameTextView = (TextView) view.findViewById(R.id.bar_title);
			TextView titleTextView = (TextView) view.findViewById(R.id.bar_first_line);
			TextView statusTextView = (TextView) view.findViewById(R.id.bar_second_line);
			if (!TextUtils.isEmpty(name))
			{
				nameTextView.setText(name);
			}
			if (!TextUtils.isEmpty(title))
			{
				titleTextView.setText(title);
			}
			if (!TextUtils.isEmpty(value))
			{
				statusTextView.setText(value);
			} else {
				statusTextView.setVisibility(View.GONE);
			}
			// Item 4117, and item 4113 when a straight-back activity exists, are shown without an
			// arrow and cannot be clicked.
			if((itemId == 4113 && orderCacheBean.hasStraightBackActivity) || itemId == 4117) {
			view.findViewById(R.id.right_arrow).setVisibility(View.GONE);
				view.setEnabled(false);
			}
		}
		else if(layoutId.equals(R.layout.hotel_order_option_content))
		{
			LinearLayout containerView = (LinearLayout)view;
			// Appends one view per option in list order. Children already in the container are
			// kept.
			for (HotelOptionInfViewModel optionInfo: optionInfList){
				containerView.addView(createOptionItemView(optionInfo));
			}
	}
		else if(layoutId.equals(R.layout.hotel_order_cooperation_logo)){
			ImageView logoImageView = (ImageView) view.findViewById(R.id.logo_cooperation_img);
			// This layout requires orderCacheBean to be a HotelOrderCacheBean, otherwise the cast
			// throws. If neither mark type matches, the image is left unchanged.
			if(((HotelOrderCacheBean) orderCacheBean).markHotelType == HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda){
				logoImageView.setImageResource(R.drawable.hotel_logo_agoda);
			}
			else if (((HotelOrderCacheBean) orderCacheBean).markHotelType == HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking){
				logoImageView.setImageResource(R.drawable.hotel_logo_booking);
			}
		}
		else if(layoutId.equals(R.layout.hotel_order_text_info))
		{
			TextView tv = (TextView)view.findViewById(R.id.order_dispay_info_tx);
			if(titleObject!= null) {
				// SpannableStringBuilder is checked first so that spans are kept. Any other type
				// leaves the text untouched.
				if (titleObject instanceof SpannableStringBuilder) {
					tv.setText((SpannableStringBuilder)titleObject);
				} else if (titleObject instanceof String) {
					tv.setText((String)titleObject);
				}
			}
		} else if(layoutId.equals(R.layout.hotel_order_common_two_line_with_switch_bar)){
			// The item name becomes the bar label. The item title becomes the insurance value text
			// or the cash tip.
			if(itemId == 4107)
				bindInsuranceSwitchBar(view,name,title);
			else if(itemId == 4128)
				bindCashSwitchBar(view,name,title);
		}   else if(layoutId.equals(R.layout.hotel_order_arrive_time_layout))
		{
			arriveTimeView = (OrderArriveTimeView) view;
				arriveTimeView.setData(arrivalTimes, arriveRoomNum, arriveTimeCallback);
			arriveTimeView.setOnClickListener(null);
		} else if (layoutId.equals(R.layout.hotel_order_credit_check_in_bar)) {
			// bindView must run before refresh so that refresh writes into the newly bound view.
			creditCheckInBar.bindView(view);
			creditCheckInBar.refresh();
		} else if(layoutId.equals(R.layout.hotel_order_common_low_price)){
			TextView tvEncourageTip = (TextView)view.findViewById(R.id.tv_encourage_tip);
			if(titleObject instanceof String){
				tvEncourageTip.setText(String.valueOf(titleObject));
			}
		}
	}

	/**
	 * Requires a HotelOrderCacheBean. The switch only records its state in the bean and sends no
	 * request.
	 */
	private void bindCashSwitchBar(View view, CharSequence title, CharSequence tip)
	{
		CtripSimpleSwitch cashSwitch = (CtripSimpleSwitch) view.findViewById(R.id.hotel_switch_bar);
		cashSwitch.setChecked(((HotelOrderCacheBean) orderCacheBean).cashToPrepayButtonOn);
		cashSwitch.setOnCheckedChangeListener(new CtripSimpleSwitch.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CtripSimpleSwitch ctripSimpleSwitch, boolean isChecked)
			{
				((HotelOrderCacheBean) orderCacheBean).cashToPrepayButtonOn = isChecked;
			}
		});

		CtripCommonInfoBar titleBar = (CtripCommonInfoBar) view.findViewById(R.id.title_text);
		titleBar.setLabelText(title);
		TextView tipText = (TextView) view.findViewById(R.id.tip_text);
		if (tip != null)
		{
			tipText.setText(tip);
			tipText.setVisibility(View.VISIBLE);
		}
		else
		{
			tipText.setVisibility(View.GONE);
		}
	}


	/**
	 * The flags are set before the request is built, so the sender sees hasInsurances as true.
	 * Requires a HotelOrderCacheBean. The loading layout is attached to show progress for this
	 * call.
	 */
	final void requestInsurancePrice()
	{
		insuranceRequested = true;
		((HotelOrderCacheBean) orderCacheBean).isInsuranceDefaultOpen = false;
		orderCacheBean.listOfExpensesModel.hasInsurances = true;
		SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendInsurancePriceCheck(orderCacheBean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		builder.addServerInterface(loadingLayout);
		CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
	}

	private void bindInsuranceSwitchBar(View view, CharSequence title, CharSequence valueObject){
		CtripSimpleSwitch orderBook = (CtripSimpleSwitch) view.findViewById(R.id.hotel_switch_bar);
		// The initial state is set before this binding registers its listener, so it does not fire
		// a price request.
		orderBook.setChecked(orderCacheBean.listOfExpensesModel.hasInsurances);
		orderBook.setOnCheckedChangeListener(new CtripSimpleSwitch.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CtripSimpleSwitch ctripSimpleSwitch, boolean b) {
				// Only switching on sends a request. Switching off just clears the flag.
				if(b) {
					//获取保险接口。
					requestInsurancePrice();
				}
				orderCacheBean.listOfExpensesModel.hasInsurances = b;
			}
		});
		CtripCommonInfoBar insuranceTitleBar = (CtripCommonInfoBar) view.findViewById(R.id.title_text);
		insuranceTitleBar.setLabelText(title);
        insuranceTitleBar.setValueText(valueObject);
		TextView insuranceTip = (TextView) view.findViewById(R.id.tip_text);
		if (!StringUtil.emptyOrNull(orderCacheBean.insuranceItemModel.insurancesSummary)) {
			insuranceTip.setText(orderCacheBean.insuranceItemModel.insurancesSummary);
			insuranceTip.setVisibility(View.VISIBLE);
		} else {
			insuranceTip.setVisibility(View.GONE);
		}

		TextView introView = (TextView) view.findViewById(R.id.introduction);
		if (!StringUtil.emptyOrNull(orderCacheBean.insuranceItemModel.url)) {
			introView.setOnClickListener(clickListener2);
			introView.setVisibility(View.VISIBLE);
		} else {
			introView.setVisibility(View.GONE);
		}

	}

	/**
	 * The first text is the value and the second is the label. The label must not be null, because
	 * it is compared before its emptiness check.
	 */
	private void bindCommonInfoBar(CtripCommonInfoBar clickBar, CharSequence roomModel, CharSequence titileName)
	{
		clickBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100f));

		// The special-request and room-preference bars may show multi-line values. All others are
		// limited to one line.
		if (!titileName.equals(HotelOrderUtils.getString(R.string.hotel_special_request))
				&& !titileName.equals(HotelOrderUtils.getString(R.string.hotel_rooms_perfer_string)))
		{
			clickBar.setValueSingleLine(true);
		}

		if (!TextUtils.isEmpty(roomModel))
		{
			clickBar.setValueText(roomModel);
		}
		if (!TextUtils.isEmpty(titileName))
		{
			clickBar.setLabelText(titileName);
		}
	}

	private void bindCheckinPersonView(View view)
	{
		if (!isOneGuestPerRoom())
		{
			currentLayoutMode = orderCacheBean.maxGuestCounts;
		}
		else
		{
			currentLayoutMode = 1;
		}

		//首次进入
		if (shouldAutoFillPerson())
		{
			initCheckinPersons();
		}
		else
		{
			fillCheckinPersons();
		}
		checkinPersonView = (OrderCheckinPersonView) view;
		checkinPersonView.bindPersons(isOverseaOrder(), isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
		checkinPersonView.setContactsClickListener(true, new OrderCheckinPersonView.ContactsClickListener()
		{
			@Override
			public void contactClick()
			{
				openPersonEditor();
			}
		});

		// 仅会员登录时启用标题点击
		boolean is1Memberlogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
		checkinPersonView.setTitleClickListener(is1Memberlogin,  new OrderCheckinPersonView.TitleClickListener(){

			@Override
			public void titleClick() {
			}});
	}


	/**
	 * Rebuilds the map for rooms 1..roomQuantity, each with exactly currentLayoutMode entries.
	 * Existing non-null guests keep their positions and gaps get blank models. Extra rooms and
	 * guests are dropped. For example, with 2 rooms, 2 slots and room 1 holding [A], the result is
	 * room 1 = [A, blank] and room 2 = [blank, blank].
	 */
	private void fillCheckinPersons()
	{
		ArrayMap<Integer, ArrayList<PersonModel>> allPeoples = new ArrayMap<Integer, ArrayList<PersonModel>>();
		for (int i = 1; i <= orderCacheBean.roomQuantity; i++)
		{
			ArrayList<PersonModel> existPeoples = null;

			if(orderCacheBean.mCheckInPassengersMap != null && orderCacheBean.mCheckInPassengersMap.containsKey(i))
			{
				existPeoples = orderCacheBean.mCheckInPassengersMap.get(i);
			}

			ArrayList<PersonModel> peoples = new ArrayList<PersonModel>();
			for (int j = 0; j < currentLayoutMode; j++)
			{
				if(existPeoples != null && existPeoples.size() > j && existPeoples.get(j) != null)
				{
					peoples.add(existPeoples.get(j));
				}
				else
				{
					PersonModel p1 = new PersonModel();
					peoples.add(p1);
				}
			}
			allPeoples.put(i, peoples);
		}

		orderCacheBean.mCheckInPassengersMap = allPeoples;
	}

	private boolean shouldAutoFillPerson()
	{
		return !isPriceChanged
				&& hotelType != HotelType.MODIFY
				&& ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
	}

	/**
	 * 重置各房间的入住人，并按酒店类型预填第一位入住人
	 */
	private void initCheckinPersons()
	{
		// Set first, so that a rebind cannot wipe the guests prefilled below.
		isPriceChanged = true;

		// Requires a non-null map. The prefill below also requires roomQuantity >= 1 and
		// currentLayoutMode >= 1, otherwise room 1 or slot 0 does not exist.
		orderCacheBean.mCheckInPassengersMap.clear();
		for (int i = 1; i <= orderCacheBean.roomQuantity; i++)
		{
			ArrayList<PersonModel> models = new ArrayList<PersonModel>();
			for (int j = 0; j < currentLayoutMode; j++)
			{
				PersonModel p1 = new PersonModel();
				models.add(p1);
			}
			orderCacheBean.mCheckInPassengersMap.put(i, models);
		}

		// 初始化入住人信息
		PersonModel model = null;
		if (hotelType == HotelType.INLAND)
		{
			model = getMemberPerson();
		}
		else if (hotelType == HotelType.OVERSEA)
		{
			model = getOverseasPerson();
		}

		if (model != null)
		{
			orderCacheBean.mCheckInPassengersMap.get(1).set(0, model);
		}
	}


	private PersonModel getMemberPerson()
	{
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
		{
			PersonModel model = getDefaultCheckinPerson();
			// The default person is accepted if it passes verification, or if validatePerson still
			// allows continuing. Otherwise null is returned and slot 0 stays blank.
			DataVeryResult checkResult = HotelOrderUtils.verifyPerson(isSpecialBookingOrRegion(), model);
			if(checkResult != null && checkResult.isVarifyPass()) {
				return model;
			}
			DataVeryResult result = validatePerson(model);
			if (result.isShouldExcute())
			{
				return model;
			}
		}
		return null;
	}

	private PersonModel getOverseasPerson()
	{
		PersonModel model = new PersonModel();
		HashMap<String, Object> allRecordDatas = ((OverseasHotelOrderCacheBean)orderCacheBean).getAllRecordData();
		if (allRecordDatas != null && allRecordDatas.size() > 0)
		{
			ArrayList<PersonModel> models = (ArrayList<PersonModel>) allRecordDatas.get("checkinperson_key_overseas");
			if (models != null && models.size() > 0)
			{
				PersonModel recordPerson = models.get(0);
				// nameFinal is written on the recorded instance itself. The clone is what fills
				// the slot.
				recordPerson.nameFinal = recordPerson.nameEN;
				return recordPerson.clone();
			}
		}

		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& findUserPerson(true) != null)
		{
			return findUserPerson(true);
		}

		// Never returns null, so overseas orders always overwrite slot 0, if only with a blank
		// model.
		return model;
	}

	final void openPersonEditor()
	{
		PersonEditViewForHotel.show(getActivity());
	}

	private void bindPhoneView(View view)
	{
		contactPhoneBar = (CtripContactPhoneInforBar) view.findViewById(R.id.hotel_order_phone);
		contactPhoneBar.setmPhoneTitleOnClickCallBack(new CtripContactPhoneInforBar.PhoneTitleOnClickCallBack()
		{

			@Override
            public void onTitleClick()
			{
			}

            @Override
            public void onPhoneClickListener() {

			}
		});
		// Modify orders take the phone from the cache bean on the first bind only. isSubmitting
		// then sends later binds to the recorded-phone branch. An empty country code means an
		// inland number (phoneType 0), otherwise phoneType is 1.
		if (!isSubmitting && hotelType == HotelType.MODIFY)
		{// 修改单需要根据orderCacheBean中的字段判断
			if (StringUtil.emptyOrNull(((BaseHotelOrderCacheBean) orderCacheBean).countryCode))
			{
				contactPhoneBar.setIsInland(true);
				phoneType = 0;
				contactPhoneBar.setInlandPhone(orderCacheBean.contactPhone);
			}
			else
			{
				phoneType = 1;
				contactPhoneBar.setIsInland(false);
				contactPhoneBar.setCountryCode(((BaseHotelOrderCacheBean) orderCacheBean).countryCode);
				contactPhoneBar.setOverseaPhoneCode(orderCacheBean.contactPhone);
			}
			isSubmitting = true;
		}
		else
		{
			if (contactRecordUtil.isForeginPhone)
			{
				contactPhoneBar.setIsInland(false);
			}
			else
			{
				contactPhoneBar.setIsInland(true);
			}
			ImageButton selectBtn = (ImageButton) view.findViewById(R.id.select_phone_num_btn);
			selectBtn.setOnClickListener(clickListener2);
			// phoneList holds the number at index 0 and, for foreign phones, the country code at
			// index 1. An empty list yields "".
			String localPhone = phoneList.size() > 0 ? phoneList.get(0) : "";
			if (!contactRecordUtil.isForeginPhone)
			{// 国内
				contactPhoneBar.setInlandPhone(localPhone);
			}
			else
			{// 海外手机号
				contactPhoneBar.setOverseaPhoneCode(localPhone);
				if (phoneList.size() > 1)
				{
					String localPhoneCountryCode = phoneList.get(1);
					contactPhoneBar.setCountryCode(localPhoneCountryCode);
				}
			}
		}
	}

	private void bindEditableBar(CtripEditableInfoBar editor, int itemId, CharSequence title, CharSequence name, CharSequence hint)
	{

		editor.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100f));

		// References are kept so that these fields can be read back later.
		if (itemId == 4101)
		{
			emailInfoBar = editor;
		}
		else if (itemId == 4109)
		{
			marriottCodeBar = editor;
		}
		else if (itemId == 4120)
		{
			remarkBar = editor;
			remarkBar.setCtripKeyboard(true);
		}


		// The title is the prefilled text. The hint is used only when there is no title. Both
		// casts require a String, so a Spanned value would throw.
		if (!TextUtils.isEmpty(title))
		{
			editor.setEditorText((String) title);
		}
		else if (!TextUtils.isEmpty(hint))
		{
			editor.setEditorHint((String) hint);
		}

		if (!TextUtils.isEmpty(name))
		{
			editor.setTitleText((String) name);
		}
	}

	/**
	 * 绑定header数据
	 * 
	 * @param view
	 */
	private void bindHotelHeader(View view)
	{
		hotelNameView.setText(orderCacheBean.hotelName);
		bindCompareInfo(view);
		bindHeaderDetails(view);

		TextView remarkTxt = (TextView)view.findViewById(R.id.hotel_order_proxy_txt);
		String remark = getRemarkText();
		if (!StringUtil.emptyOrNull(remark))
		{
			remarkTxt.setText(remark);
			remarkTxt.setVisibility(View.VISIBLE);
		}
		else
		{
			remarkTxt.setVisibility(View.GONE);
		}

		bindCancelTip(view);
	}

	private void bindCancelTip(View view)
	{
		TextView cancelTip = (TextView) view.findViewById(R.id.hotel_order_cancel_tip_txt);
		if (orderCacheBean == null || TextUtils.isEmpty(orderCacheBean.cancelTip) || TextUtils.isEmpty(orderCacheBean.aBDictionary))
		{
			cancelTip.setVisibility(View.GONE);
		}
		else
		{
			cancelTip.setText(orderCacheBean.cancelTip);
			cancelTip.setVisibility(View.VISIBLE);
			// Comma-separated codes are applied in order, so the last matching code sets the
			// color. For example, "1,3" ends with the second color. Entries that cannot be parsed
			// count as 0 and leave the color unchanged.
			String[] abcodes = orderCacheBean.aBDictionary.split(",");
			for(String abcodeStr : abcodes){
				int abcode = 0;
				try {
					abcode = Integer.parseInt(abcodeStr);
				} catch (Exception e) {
				}
				switch (abcode){
					case 1:
					case 2:
						cancelTip.setTextColor(Color.parseColor("#4abb10"));
						break;
					case 3:
						cancelTip.setTextColor(Color.parseColor("#5d79a0"));
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * The half-off coupon remark takes precedence over the proxy remark. For modify orders,
	 * modifyInfo is appended after a blank line. For example, "A" and "B" become "A\n\nB".
	 */
	private String getRemarkText() {
        String remark = "";
        if(!TextUtils.isEmpty(orderCacheBean.halfOffCouponRemark)) {
            remark = orderCacheBean.halfOffCouponRemark;
        } else if(!TextUtils.isEmpty(orderCacheBean.proxyRemark)) {
            remark = orderCacheBean.proxyRemark;
        }
        if(hotelType == HotelType.MODIFY && !StringUtil.emptyOrNull(((HotelOrderModifyCacheBean) orderCacheBean).modifyInfo)) {
            if(!StringUtil.emptyOrNull(remark)) {
                remark += "\n\n";
            }
            remark += ((HotelOrderModifyCacheBean) orderCacheBean).modifyInfo;
        }
        return remark;

    }

    private void bindCompareInfo(View view)
    {
        String mainTitle = "";
        String iconUrl = "";
        String subTitle = "";
        // New orders read compare info from the bean, and modify orders read it from the room
        // info. Otherwise empty strings are passed. On the modify path, roomCompareInfo must be
        // non-null.
        if (orderCacheBean instanceof HotelOrderCacheBean)
        {
            mainTitle = ((HotelOrderCacheBean) orderCacheBean).compareMainTitle;
            iconUrl = ((HotelOrderCacheBean) orderCacheBean).compareIconUrl;
            subTitle = ((HotelOrderCacheBean) orderCacheBean).compareSubTitle;
        }
        else if (orderCacheBean instanceof HotelOrderModifyCacheBean && roomInfoViewModel != null)
        {
            mainTitle = roomInfoViewModel.roomCompareInfo.compareMainTitle;
            iconUrl = roomInfoViewModel.roomCompareInfo.compareIconUrl;
            subTitle = roomInfoViewModel.roomCompareInfo.compareSubTitle;
        }
        bindRoomInfoPlaceholder(view, mainTitle, iconUrl, subTitle);
    }

}
