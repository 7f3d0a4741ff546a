/*
 * Builds the share text and links for a booked hotel order and hands them to the CTShare library,
 * either as a trip (plan) share or as a hotel share. The page code arrives in the arguments
 * bundle. Once the view exists, the order bean is read from the session, copied into string
 * fields, and rendered into two preview texts. Each share button calls doShare, which records the
 * mode and link in fields and starts a custom share with this fragment as the data source.
 * getShareModel then builds one model per share type from those fields, so fillFields must have
 * run before any text builder is used.
 */
package ctrip.android.hotel.order.view.detail;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareResultListener;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.CTShareModel;
import ctrip.business.share.util.CTShareUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Implements the CTShare data-source callback, through which a CTShareModel is supplied for each
 * requested share type.
 */
public class HotelOrderDetailShareFragment extends Fragment implements CTShare.CTShareDataSourceListener
{
	/**
	 * Kept public and without arguments so the framework can re-create the fragment; the page code
	 * travels in the bundle set by getInstance instead.
	 */
	public HotelOrderDetailShareFragment()
	{
	}
	
	/**
	 * Bundle key that getInstance writes and onCreate reads back.
	 */
	public final static String ARG_PARAM1 = "param1_page_code";
	
	/**
	 * The order fields from here to shareUrl are copied from the session bean by fillFields and
	 * stay null when no bean is found. Every text builder reads them.
	 */
	private String roomName;
	
	private String checkInDateStr;
	
	private String checkOutDateStr;
	
	private String hotelName;
	
	private String cityName;
	
	private String averagePriceText;
	
	private String orderDetailUrl;
	
	private String hotelDetailUrl;
	
	/**
	 * Set only when the bean's refund value is non-zero. While it stays null, buildShareContent
	 * leaves out the refund segment.
	 */
	private String cashRefundText; // 现金返现
	
	private String starRemark; // 星级
	
	/**
	 * Compared as text in buildShareContent: empty, "0" and "0.0" count as no score.
	 */
	private String customerScore; // 用户评分
	
	private String hotelImageUrl;
	
	/**
	 * Chosen by doShare: the order's web URL for a plan share, hotelDetailUrl for a hotel share.
	 * Only the Weixin and QQ models read it.
	 */
	private String shareUrl; // 分享的URL
	
	/**
	 * Resolved once when the class is initialized, not per fragment; only the ordinary-hotel SMS
	 * texts use it.
	 */
	private static final String hotelOrderTitle = HotelUtils.getStringFromId(R.string.hotel_order_title_string);
	
	/**
	 * Stores the page code under ARG_PARAM1 so it survives re-creation and is read in onCreate; it
	 * becomes part of the share tags.
	 */
	public static HotelOrderDetailShareFragment getInstance(String pageCode)
	{
		HotelOrderDetailShareFragment fragment = new HotelOrderDetailShareFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_PARAM1, pageCode);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	private String pageCode; // 页面code
	
	private HotelOrderDetailCacheBean cacheBean;
	
	private TextView sharePlanButton;
	
	private TextView shareHotelButton;
	
	private TextView planContentTextView;
	
	private TextView hotelInfoTextView;
	
	private ImageView backArrow;
	
	private View rootView;
	
	/**
	 * Derived from the bean's data type in fillFields. isWiseHotel switches the plan texts to
	 * their wise variants, and isOverseas changes the hotel detail URL path.
	 */
	private boolean isWiseHotel;
	
	private boolean isOverseas;
	
	/**
	 * Written by doShare before a share starts and read by buildShareModel, so the models always
	 * follow the last button pressed.
	 */
	private boolean isPlanShare; // true 分享行程 false 分享酒店
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view =
				inflater.inflate(R.layout.hotel_order_detail_share_fragment,
						container, false);
		// A clickable root consumes taps on empty areas instead of letting them reach views behind
		// the fragment.
		view.setClickable(true);
		// Kept so that initViews can look up its children after onCreateView returns.
		rootView = view;
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The order matters: initViews must run first because fillViews writes into the text views
		// it finds. Listeners are bound last, after the fields exist.
		initViews();
		loadCacheBean();
		bindListeners();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without arguments pageCode stays null, and the share tags then read, for example,
		// "HOTEL_nullc_share".
		if (getArguments() != null)
		{
			pageCode = getArguments().getString(ARG_PARAM1);
		}
	}
	
	private void initViews()
	{
		sharePlanButton = (TextView) rootView.findViewById(R.id.sharePlanButton);
		shareHotelButton = (TextView) rootView.findViewById(R.id.shareHotelButton);
		planContentTextView = (TextView) rootView.findViewById(R.id.planContentTextView);
		hotelInfoTextView = (TextView) rootView.findViewById(R.id.hotelInfoTextView);
		backArrow = (ImageView) rootView.findViewById(R.id.backArrow);
		
	}
	
	private void bindListeners()
	{
		// The two share buttons differ only in the mode flag they pass to doShare.
		sharePlanButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				doShare(true);
			}
		});
		shareHotelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				doShare(false);
			}
		});
		backArrow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getActivity().onBackPressed();
			}
		});
		
	}
	
	private void loadCacheBean()
	{
		// The bean is looked up in the shared session under a fixed key. The cast assumes whatever
		// is stored there is an order cache bean.
		cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute(
				"key_hotel_order_cache_bean");
		// With no bean, the fields and previews stay empty, and buildShareModel returns null for
		// every type.
		if(null != cacheBean){
			fillFields();
			fillViews();
		}
	}
	
	private void fillViews()
	{
		// The previews show the plan text and the hotel text built with flags (false, true,
		// false), which is also the text the SMS hotel share uses.
		planContentTextView.setText(buildWeixinShareText(true));
		hotelInfoTextView.setText(buildShareContent(false, true, false));
	}
	
	/**
	 * 填充字段
	 */
	private void fillFields(){
		// Both dates use the same DateUtil format argument, so every share text shows the range in
		// one style. The bean's orderInfoViewModel, hotelBaseInfoModel with its price models, and
		// roomModel are dereferenced without checks and must be populated.
		checkInDateStr =
				DateUtil.CalendarStrBySimpleDateFormat(
						cacheBean.orderInfoViewModel.checkInDate,
						15);
		checkOutDateStr =
				DateUtil.CalendarStrBySimpleDateFormat(
						cacheBean.orderInfoViewModel.checkOutDate,
						15);
		hotelName = cacheBean.orderInfoViewModel.hotelName;
		cityName = cacheBean.orderInfoViewModel.cityName;
		
		orderDetailUrl = cacheBean.h5UrlOrderDetail;
		
		// A zero refund leaves cashRefundText untouched, so no "返现" segment is written.
		if (cacheBean.hotelBaseInfoModel.averageCashRefund.priceValue != 0)
		{
			cashRefundText =
					cacheBean.hotelBaseInfoModel.averageCashRefund.getPriceValueForDisplay();;
		}
		
		roomName = cacheBean.roomModel.roomBasicInfo.roomName;
		averagePriceText = cacheBean.hotelBaseInfoModel.averagePrice.getPriceValueForDisplay();
		starRemark = cacheBean.hotelBaseInfoModel.starRemark;
		customerScore = cacheBean.hotelBaseInfoModel.customerPoint;
		hotelImageUrl = cacheBean.hotelBaseInfoModel.hotelImage;
		
		// A data type other than these two leaves both flags false, which selects the ordinary
		// texts and the domestic URL path.
		isWiseHotel = cacheBean.hotelDataType == HotelDataType.WiseHotel;
		isOverseas = cacheBean.hotelDataType == HotelDataType.OverseasHotel;
		
		// The URL is the fixed base, then a path chosen by region, then the hotel ID and ".html".
		// For example, a domestic hotel with ID 123 ends in "hoteldetail/123.html", and an
		// overseas one ends in "oversea/hoteldetail/123.html".
		StringBuilder hotelDetailUrlBuilder =
				new StringBuilder("http://m.travel.example/webapp/hotel/");
		if (isOverseas)
		{
			hotelDetailUrlBuilder.append("oversea/hoteldetail/")
			.append(cacheBean.orderInfoViewModel.hotelID);
		}
		else
		{
			hotelDetailUrlBuilder.append("hoteldetail/")
			.append(cacheBean.orderInfoViewModel.hotelID);
		}
		hotelDetailUrlBuilder.append(".html");
		hotelDetailUrl = hotelDetailUrlBuilder.toString();
	}
	
	// 分享行程或酒店
	private void doShare(boolean isPlanShare)
	{
		// The mode and link are stored before the share starts, because getShareModel reads these
		// fields rather than the argument.
		this.isPlanShare = isPlanShare;
		if (isPlanShare)
		{
			shareUrl = orderDetailUrl;
			CtripActionLogUtil.logCode("c_share_message");
			// For example, pageCode "P1" gives the tag "HOTEL_P1c_share". The hotel branch appends
			// "c_share_hotelinfo" instead.
			String shareTag = "HOTEL_" + pageCode + "c_share";
			CTShare share = new CTShare(getActivity(), shareTag);
			// The result callback is empty, so the share outcome is not acted on here. The plan
			// call passes no type mask.
			share.doCustomShare(this, new CTShareResultListener()
			{
				@Override
				public void onShareResultBlock(CTShareResult shareResut,
						CTShareType type, String tag)
				{
					
				}
			});
		}
		else
		{
			// The hotel share links to the detail page URL built in fillFields rather than to the
			// order.
			shareUrl = hotelDetailUrl;
			CtripActionLogUtil.logCode("c_share_hotel");
			String shareTag = "HOTEL_" + pageCode + "c_share_hotelinfo";
			CTShare share = new CTShare(getActivity(), shareTag);
			// The hotel share passes an int built by OR-ing the values of five share types (Weixin
			// friend, QQ, SMS, Email, Copy) as the third argument.
			share.doCustomShare(
					this,
					new CTShareResultListener()
					{
						
						@Override
						public void onShareResultBlock(CTShareResult shareResut,
								CTShareType type, String tag)
						{
							
						}
					},
					CTShareType.CTShareTypeWeixinFriend.getValue()
					| CTShareType.CTShareTypeQQ.getValue()
					| CTShareType.CTShareTypeSMS.getValue()
					| CTShareType.CTShareTypeEmail.getValue()
					| CTShareType.CTShareTypeCopy.getValue());
		}
	}
	
	@Override
	public CTShareModel getShareModel(CTShareType shareType)
	{
		// Delegates to buildShareModel, which may return null, as described there.
		return buildShareModel(shareType);
	}
	
	/**
	 * This returns null when no order bean is loaded, for types not listed here, and for SMS when
	 * the device cannot handle an SMS intent.
	 */
	private CTShareModel buildShareModel(CTShareType shareType)
	{
		CTShareModel shareModel = null;
		if (cacheBean == null)
		{
			return shareModel;
		}
		
			// Every model that uses a title shares this prefix plus the hotel name; the Weibo,
			// SMS, Copy and Email models pass an empty title.
			String title = "悦游青春版-" + cacheBean.orderInfoViewModel.hotelName;
			
			// Decoded on every call, although only the Weixin fallbacks and the Weibo plan model
			// use it.
			Bitmap bitmap =
					BitmapFactory.decodeResource(getResources(),
							R.drawable.hotel_share_dest_icon);
			
			// Cases whose locals sit inside braces get their own scope; the unbraced Weibo,
			// OSMore, Copy and Email cases share the switch block scope, so their locals need
			// distinct names.
			switch (shareType)
			{
				case CTShareTypeWeixinFriend:
				{
					String shareContent = "";
					String shareTitle = "";
					// This local shadows the field and is then copied from this.shareUrl; the QQ
					// cases repeat the same pattern.
					String shareUrl = "";
					if(isPlanShare){
						// 分享行程的微信好友
						shareContent = buildWeixinShareText(true); 
					}else{
						// 分享酒店的微信好友
						shareContent = buildShareContent(false, false, false); 
					}

					shareTitle = title;
					shareUrl = this.shareUrl;
					// A remote image URL is preferred. Without one, the bundled bitmap is
					// attached, so the Weixin cards always carry an image.
					if (!StringUtil.emptyOrNull(hotelImageUrl))
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, hotelImageUrl);
					}
					else
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, bitmap);
					}
					break;
				}
				case CTShareTypeWeixinCircle:
				{
					String shareContent = "";
					String shareTitle = "";
					String shareUrl = "";
					if(isPlanShare){
						// 分享行程的微信朋友圈
						shareContent = buildWeixinShareText(true); 
					}else{
						// 分享酒店的微信朋友圈
						shareContent = buildShareContent(false, false, false); 
					}
					shareTitle = title;
					shareUrl = this.shareUrl;
					if (!StringUtil.emptyOrNull(hotelImageUrl))
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, hotelImageUrl);
					}
					else
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, bitmap);
					}
					break;
				}
				case CTShareTypeQQ:
				{
					String shareContent = "";
					String shareTitle = "";
					String shareUrl = "";
					
					if(isPlanShare){
						// 分享行程的QQ好友
						shareContent = buildWeixinShareText(true); 
					}else{
						// 分享酒店的QQ好友
						shareContent = buildShareContent(false, false, false); 
					}

					shareTitle = title;
					shareUrl = this.shareUrl;
					// Unlike the Weixin cases, the QQ fallback passes an empty image string rather
					// than the bitmap.
					if (!StringUtil.emptyOrNull(hotelImageUrl))
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, hotelImageUrl);
					}
					else
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, "");
					}
					break;
				}
				case CTShareTypeQQZone:
				{
					String shareContent = "";
					String shareTitle = "";
					String shareUrl = "";
					
					if(isPlanShare){
						// 分享行程的QQ空间
						shareContent = buildWeixinShareText(true); 
					}else{
						// 分享酒店的QQ空间
						shareContent = buildShareContent(false, false, false); 
					}

					shareTitle = title;
					shareUrl = this.shareUrl;
					if (!StringUtil.emptyOrNull(hotelImageUrl))
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, hotelImageUrl);
					}
					else
					{
						shareModel =
								new CTShareModel(shareTitle,
										shareContent, shareUrl, "");
					}
					break;
				}
				case CTShareTypeSinaWeibo:
					// Declared at switch scope because this case has no braces; it is the reason
					// the OSMore case names its own local shareContent_OSMore.
					String shareContent = "";
					String shareUrl = "";
					
					if(this.isPlanShare){
						// 分享行程的新浪微博
						shareContent = buildHotelShareText(true);
						// The plan Weibo model carries only text plus the bundled bitmap, with no
						// title or link. The link is already inside the text from
						// buildHotelShareText.
						shareModel = new CTShareModel("", shareContent, "", "");
						if (getResources() != null)
						{
							shareModel.setBitMap(bitmap);
						}
					}else{
						// 分享酒店的新浪微博
						shareContent = buildShareContent(true, false, false);
						// Despite its name, this local holds the hotel image URL, with null mapped
						// to "". It is passed as the image argument, and the detail link reaches
						// Weibo through the text itself.
						shareUrl =
								hotelImageUrl == null ? ""
										: hotelImageUrl;
						shareModel = new CTShareModel("", shareContent, "", shareUrl);
					}
					break;
				case CTShareTypeSMS:
				{
					String smsText = "";
					
					if(isPlanShare){
						// 分享行程的短信
						smsText = buildSmsShareText(true); 
					}else{
						// 分享酒店的短信
						smsText = buildShareContent(false, true, false); 
					}
					
					// If the device cannot handle an SMS intent, shareModel stays null for this
					// type.
					boolean phonesupport =
							CTShareUtil.getInstance(getActivity())
							.isSMSIntentAvailable();
					if (phonesupport)
					{
						shareModel = new CTShareModel("", smsText, "", "");
					}
					break;
				}
				case CTShareTypeOSMore:
					// This case ignores isPlanShare and always sends the hotel text with its link,
					// under the shared title.
					String shareContent_OSMore = buildShareContent(false, true, false);
					shareModel = new CTShareModel(title, shareContent_OSMore, "", "");
					break;
				case CTShareTypeCopy:
					// Copy and Email send the same plan text as Weibo. In hotel mode they use the
					// appendUrl variant, which adds the tag prefix and the link but no @ mention.
					if(this.isPlanShare){
						shareModel = new CTShareModel("", buildHotelShareText(true), "", "");
					}else{
						// 分享酒店的复制文案
						shareModel = new CTShareModel("", buildShareContent(false, false, true), "", "");
					}
					break;
				case CTShareTypeEmail:
					if(this.isPlanShare){
						shareModel = new CTShareModel("", buildHotelShareText(true), "", "");
					}else{
						// 分享酒店的邮件，带酒店图片
						String shareContent2 = buildShareContent(false, false, true);
						// Email is the only text-only type that attaches the hotel image when one
						// exists.
						if (!StringUtil.emptyOrNull(hotelImageUrl))
						{
							shareModel = new CTShareModel("", shareContent2, "", hotelImageUrl);
						}else{
							shareModel = new CTShareModel("", shareContent2, "", "");
						}
					}
					break;
				default:
					break;
			}
			return shareModel;
	}
	
	/**
	 * 拼接酒店信息分享文案
	 */
	private String buildShareContent(boolean appendCityName,
			boolean appendAveragePrice, boolean appendUrl)
	{
		// The flags only add decoration around the core "<city>hotel, star, score, room ￥price,
		// refund" text. The tag prefix comes with the city or URL flag, a trailing separator and
		// the link come with any flag, and the @ mention with the city or price flag. Traced:
		// (false, false, false) gives the bare core, (true, false, false) gives tag, core, @
		// mention and link, (false, false, true) gives tag, core and link, and (false, true,
		// false) gives core, @ mention and link.
		StringBuilder shareContentBuilder = new StringBuilder();
		if (appendCityName || appendUrl) // 新浪微博带#标签
		{
			shareContentBuilder.append("#悦游旅行#分享酒店：");
		}
		shareContentBuilder.append("<").append(cityName).append(">")
		.append(hotelName)
		.append(getString(R.string.share_room_title));
		if (!StringUtil.emptyOrNull(starRemark))
		{
			shareContentBuilder.append(starRemark)
			.append(getString(R.string.share_room_title));
		}
		// The score is compared as text, so "4.7" is written, while "", "0" and "0.0" are skipped;
		// "0.00" would still be written.
		if (!(StringUtil.emptyOrNull(customerScore)
				|| customerScore.equalsIgnoreCase("0") || customerScore.equalsIgnoreCase("0.0")))
		{
			shareContentBuilder.append("悦游评分").append(customerScore).append("分，");
		}
		shareContentBuilder.append(roomName)
		.append(getString(R.string.share_room_title))
		.append("￥").append(averagePriceText);
		if (!StringUtil.emptyOrNull(cashRefundText))
		{
			shareContentBuilder.append(getString(R.string.share_room_title))
			.append("返现￥").append(cashRefundText);
		}
		// The separator after the price and refund is written only when some flag is set.
		if (appendCityName || appendAveragePrice || appendUrl)
		{
			shareContentBuilder.append(getString(R.string.share_room_title));
		}
		// The @ mention is followed by its own separator, so the link that follows stays apart
		// from it.
		if (appendCityName || appendAveragePrice) // 新浪微博带@标签
		{
			String atSite = "@悦游旅行网";
			shareContentBuilder.append(atSite).append(getString(R.string.share_room_title));
		}
		
		if (appendCityName || appendAveragePrice || appendUrl)
		{
			shareContentBuilder.append(hotelDetailUrl);
		}
		return shareContentBuilder.toString();
	}
	
	/**
	 * 新浪微博、邮件、复制的行程分享文案
	 */
	private String buildHotelShareText(boolean isPlanShare)
	{
		// Every caller passes true, so the argument selects only between the ordinary and wise
		// variants through isWiseHotel. The text is the title, hotel, total price, room count and
		// room name, breakfast, an optional address, the date range and a fixed link.
		String shareContent = "";
		if(isPlanShare){
			if(!this.isWiseHotel){
				shareContent += getString(R.string.hotel_share_title);
				shareContent += hotelName;
				shareContent += getString(R.string.share_room_title); // 分隔符
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent += getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += getString(R.string.share_room_title);
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += "。";
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += " "; // 空格
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += getString(R.string.hotel_share_url_prefix_str);
				shareContent += "http://m.travel.example/m/c925";
			}else{
				// The wise variant puts the price before the tip and hotel name, follows the room
				// name with a literal "房，" instead of the separator, and ends the address with "。
				// ".
				shareContent += getString(R.string.wisehotel_share_title);
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.wisehotel_tip_one);
				shareContent += hotelName;
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent +=  getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += "房，";
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += "。";
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += "。 "; // 空格
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += getString(R.string.hotel_share_url_prefix_str);
				shareContent += "http://m.travel.example/m/c925";
			}
		}else{
			// This non-plan branch builds the same text as the ordinary plan branch above.
			shareContent += getString(R.string.hotel_share_title);
			shareContent += hotelName;
			shareContent += getString(R.string.share_room_title); // 分隔符
			shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
			shareContent += getString(R.string.share_commnet_de);
			shareContent += cacheBean.orderInfoViewModel.roomQuantity;
			shareContent += getString(R.string.room_unit);
			shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
			shareContent += getString(R.string.share_room_title);
			shareContent += cacheBean.orderInfoViewModel.breakfast;
			shareContent += "。";
			if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
				shareContent += getString(R.string.address_label2);
				shareContent += cacheBean.orderInfoViewModel.hotelAddress;
				shareContent += " "; // 空格
			}
			shareContent += getString(R.string.flight_focus_date);
			shareContent += checkInDateStr;
			shareContent += getString(R.string.to);
			shareContent += checkOutDateStr;
			shareContent += getString(R.string.hotel_share_url_prefix_str);
			shareContent += "http://m.travel.example/m/c925";
		}

		return shareContent;
	}
	
	/**
	 * Concatenates the formatted currency and the display price with no separator in between.
	 * priceModel and its price must be non-null.
	 */
	private String formatTotalPrice(HotelTinyPriceViewModel priceModel){
		String totalPriceText = "";
		totalPriceText += StringUtil.getFormatCurrency(priceModel.currency);
		totalPriceText += priceModel.price.getPriceValueForDisplay();
		return totalPriceText;
	}
	
	/**
	 * 微信、QQ的行程分享文案
	 */
	private String buildWeixinShareText(boolean isPlanShare)
	{
		// Every caller passes true. Compared with buildHotelShareText, this text starts with the
		// Weixin title, puts a space rather than the separator after the hotel name, and uses the
		// separator after breakfast instead of "。".
		String shareContent = "";
		if(isPlanShare){
			if(!this.isWiseHotel){
				// 普通酒店预订成功文案
				shareContent += getString(R.string.hotel_share_weixin_title);
				shareContent += hotelName;
				shareContent += " "; //空格
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent += getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += getString(R.string.share_room_title);
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += getString(R.string.share_room_title);
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += " "; //空格
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += getString(R.string.hotel_share_url_prefix_str);
				shareContent += "http://m.travel.example/m/c925";
			}else{
				// 智慧酒店预订成功文案
				shareContent += getString(R.string.wisehotel_share_weixin_title);
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.wisehotel_tip_one);
				shareContent += hotelName;
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent +=  getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += getString(R.string.share_room_title);
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += getString(R.string.share_room_title);
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += "。"; // 中文句号
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += getString(R.string.hotel_share_url_prefix_str);
				shareContent += "http://m.travel.example/m/c925";
			}
		}else{
			shareContent += getString(R.string.hotel_share_weixin_title);
			shareContent += hotelName;
			shareContent += " "; //空格
			shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
			shareContent += getString(R.string.share_commnet_de);
			shareContent += cacheBean.orderInfoViewModel.roomQuantity;
			shareContent += getString(R.string.room_unit);
			shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
			shareContent += getString(R.string.share_room_title);
			shareContent += cacheBean.orderInfoViewModel.breakfast;
			shareContent += getString(R.string.share_room_title);
			if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
				shareContent += getString(R.string.address_label2);
				shareContent += cacheBean.orderInfoViewModel.hotelAddress;
				shareContent += " "; //空格
			}
			shareContent += getString(R.string.flight_focus_date);
			shareContent += checkInDateStr;
			shareContent += getString(R.string.to);
			shareContent += checkOutDateStr;
			shareContent += getString(R.string.hotel_share_url_prefix_str);
			shareContent += "http://m.travel.example/m/c925";
		}

		return shareContent;
	}
	
	
	/**
	 * 短信的行程分享文案
	 */
	private String buildSmsShareText(boolean isPlanShare)
	{
		// Only the SMS share calls this, with true. Unlike the other plan texts, it ends with "。"
		// after the date range and appends no link, and breakfast is followed by "，".
		String shareContent = "";
		if(isPlanShare){
			if(!this.isWiseHotel){
				// 短信预订普通酒店成功文案
				shareContent += hotelOrderTitle;
				shareContent += hotelName;
				shareContent += " "; //空格
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent += getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += getString(R.string.share_room_title);
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += "，";
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += " "; //空格
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += "。";
			}else{
				// 短信预订智慧酒店成功文案
				shareContent += getString(R.string.wisehotel_share_weixin_title);
				shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
				shareContent += getString(R.string.wisehotel_tip_one);
				shareContent += hotelName;
				shareContent += getString(R.string.share_commnet_de);
				shareContent += cacheBean.orderInfoViewModel.roomQuantity;
				shareContent +=  getString(R.string.room_unit);
				shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
				shareContent += getString(R.string.share_room_title);
				shareContent += cacheBean.orderInfoViewModel.breakfast;
				shareContent += "，";
				if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
					shareContent += getString(R.string.address_label2);
					shareContent += cacheBean.orderInfoViewModel.hotelAddress;
					shareContent += " "; //空格
				}
				shareContent += getString(R.string.flight_focus_date);
				shareContent += checkInDateStr;
				shareContent += getString(R.string.to);
				shareContent += checkOutDateStr;
				shareContent += "。";
			}
		}else{
			// 短信预订酒店成功文案
			shareContent += hotelOrderTitle;
			shareContent += hotelName;
			shareContent += " "; //空格
			shareContent += formatTotalPrice(cacheBean.priceDetailViewModel.totalMainAmount);
			shareContent += getString(R.string.share_commnet_de);
			shareContent += cacheBean.orderInfoViewModel.roomQuantity;
			shareContent += getString(R.string.room_unit);
			shareContent += cacheBean.roomModel.roomBasicInfo.roomName;
			shareContent += getString(R.string.share_room_title);
			shareContent += cacheBean.orderInfoViewModel.breakfast;
			shareContent += "，";
			if(!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.hotelAddress)){
				shareContent += getString(R.string.address_label2);
				shareContent += cacheBean.orderInfoViewModel.hotelAddress;
				shareContent += " "; //空格
			}
			shareContent += getString(R.string.flight_focus_date);
			shareContent += checkInDateStr;
			shareContent += getString(R.string.to);
			shareContent += checkOutDateStr;
			shareContent += "。";
		}

		return shareContent;
	}
	
	
}
