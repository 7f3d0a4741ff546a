package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.list.video.ui.HotelListVideoView;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.view.common.view.HotelListItemLocationInfoView;
import ctrip.android.hotel.view.common.view.ParagraphLayoutContainerView;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.view.common.widget.HotelPrimeTagLayout;
import ctrip.android.hotel.view.common.widget.label.HotelLabelView;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.hotel.view.common.widget.text.HotelMiddleLineTextView;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.DeviceUtil;

/**
 * Adapter that supplies list rows for WiseHotelInfoViewModel items. It also implements
 * BaseActvityLifeCycleListener so it can receive activity lifecycle callbacks.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel>
		implements BaseActvityLifeCycleListener {

	/**
	 * Caches the child views of one list row so a recycled row can be bound again without
	 * repeating every findViewById lookup.
	 */
	public static class ViewHolder {
		private ViewGroup itemContainer;
		/*start 右侧模块容器*/
		private LinearLayout rightModuleLayout;
		private View marginView;
		/*start 酒店图片模块*/
		public FrameLayout hotelImageLayout;
		public ImageView hotelImage;
		public HotelListVideoView hotelVideo;
		private ImageView primeViewIcon;
		private ImageView fullRoomIcon;
		//收藏
		private View favoriteIcon;
		//底部icon容器
		private LinearLayout underIconLayout;
		private TextView commentCountText;
		private LinearLayout bookFullFlagLayout;
		private View fullBookImageBg;
		private ImageView underImageIcon;
		private ImageView underImageRankIcon;
		/**
		 * Final, so it is assigned exactly once, in the constructor, and never replaced while the
		 * row is reused.
		 */
		private final ImageView brandLogo;
		private RelativeLayout hotelImageBottomRootLayout;
		private LinearLayout commentLineAdjustLayout;
		private LinearLayout underImageLayout;
		private HotelAlignTextView commentInfoText;
		private HotelAlignTextView commentRankType;
		private LinearLayout commentInfoBackground;
		/*end 酒店图片模块*/

		/*start 酒店预订模块*/
		public View bookingPriceModuleContainer;
		private HotelListItemLocationInfoView locationInfoView;
		private View priceInfoLayout;
		public TextView taxExtraInfoTip;
		public TextView startRoomNameText;
		private TextView hotelPrice;
		private TextView hotelPriceCurrency;
		private TextView hotelPriceEndDesc;
		private HotelMiddleLineTextView originPriceText;
		private View promotionsTipContainer;
		private TextView promotionsTipText;
		private TextView encourageTipText;
		//钟点房相关属性
		public TextView hourRoomInfoText;
		public HotelLabelView hourRoomLabelView;
		public TextView hourRoomCheckTimeText;
		public TextView hourRoomNameText;
		public View hourRoomInfoRootView;
		public View hourRoomItemRootView;
		private LinearLayout promotionInsertZone;
		private ParagraphLayoutViewGroup discountInfoContainer;
		private View cityKidsGuide;
		private TextView priceLeftTip;
		private TextView priceLeftRightTip;
		private View multiNightRecommendLayout;
		private View roomRecommendScroll;
		private TextView hotelTimerHour;
		private TextView hotelTimerMin;
		private TextView hotelTimerSec;
		private View hotelTimerView;
		private TextView hotelSaleTipText;
		private ImageView hotelSaleIcon;
		private TextView hotelEndTimeTipText;
		private View hotelSaleLayout;
		private LinearLayout hotelContentList;
		/*end 酒店预订模块*/

		/*start 基本信息*/
		private View joinCtripEntrance;
		private TextView hotelBrandGroup;
		private View hotelHotSaleIcon;
		public LinearLayout hotelNameRootView;
		public TextView hotelNameText;
		public CtripTextView hotelSubNameText;
		public TextView hotelNameExtText;
		/*end 基本信息*/

		private LinearLayout hotelFeatureLayout;
		private TextView hotelFeatureText;
		private TextView homeStayInfoText;
		private View featureTopDividerLine;

		/*start 酒店标签tag部分*/
		private View commentLineRootView;
		private HotelFilterLayout commentLabelLayout;
		private TextView reputationLabel;
		private HotelLabelView labelView;
		private LinearLayout middleCommentLabelLayout;
		//商圈信息item的容器布局
		private LinearLayout businessZoneItemRoot;

		/*start 酒店的副标题部分*/
		private ParagraphLayoutContainerView listItemInfoTag;
		private HotelPrimeTagLayout subLabelView;
		private View hotelHotZoneRoot;
		/*end 酒店的副标题部分*/

		/*start 特殊布局*/
		private View fullRoomFoldRoot;
		private TextView fullRoomFoldText;
		private ImageView fullRoomArrowIcon;
		private View fullRoomFoldShadowRoot;
		private ImageView playVideoIcon;
		//VR播放按钮
		private ImageView vrPlayerIcon;
		private TextView adLabelView;
		private LinearLayout insertModuleStubView;
		private View fullRoomFoldLayout;
		private View topMapFilterHighlightRect;
		private View highlightRightRect;
		private View highlightRightImage;
		private View parentSayRoot;
		private TextView parentSayText;
		public FrameLayout hotelItemInfoLayout;
		/*end 特殊布局*/
		/*start 长租*/
		private TextView longrentTotalPriceText;
		private View taxDiscountNew;

		private CountDownTimer countDownTimer;
		private WiseHotelInfoViewModel hotelModel;
		private int pendingIndex;
		private ViewRecycleBin recycleBin = new ViewRecycleBin();
		private View contentView;

		private int position;

		public int getPosition2() {
			// When this lookup returns non-null, the call is handed to the returned object and the
			// local field is not read. The same guard pattern opens every method below.
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 1) != null) {
				return (int) ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 1).accessFunc(1, new Object[]{}, this);
			}
			return position;
		}

		/**
		 * Stores the adapter position this holder is bound to. It is read back through
		 * getPosition2.
		 */
		public void setPosition(int position) {
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 2) != null) {
				ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 2).accessFunc(2, new Object[]{position}, this);
				return;
			}
			this.position = position;
		}

		/**
		 * Private, so only code inside HotelListAdapter can create holders. Any id missing from
		 * the inflated layout leaves its field null. The code below guards only some of those
		 * fields before using them.
		 */
		private ViewHolder(View r, Activity activity) {

			itemContainer = (ViewGroup) r;

			rightModuleLayout = (LinearLayout) r.findViewById(R.id.hotel_list_item_right_module);

			marginView = r.findViewById(R.id.marginView);

			/*begin 酒店图片模块*/
			hotelImage = (ImageView) r.findViewById(R.id.hotel_image);
			// Hides the image view when the global mShowImage flag is off. Every holder built
			// while the flag is off starts with its image hidden.
			if (!ViewFactoryManager.mShowImage) {
				HotelUtils.setViewVisiblity(hotelImage , false);
			}

			hotelVideo = (HotelListVideoView) r.findViewById(R.id.hotel_video);

			primeViewIcon = (ImageView) r.findViewById(R.id.hotel_prime_view);
			favoriteIcon = r.findViewById(R.id.favorite_icon);
			fullRoomIcon = (ImageView) r.findViewById(R.id.full_room_icon);
			//酒店图片相关
			hotelImageLayout = (FrameLayout) r.findViewById(R.id.hotel_image_layout);
			underImageIcon = (ImageView) r.findViewById(R.id.under_image_icon_iv);
			underImageLayout = (LinearLayout) r.findViewById(R.id.under_image_layout);
			underImageRankIcon = (ImageView) r.findViewById(R.id.under_image_icon_rank_iv);
			hotelNameExtText = (TextView) r.findViewById(R.id.hotel_name_ext_text);
			/*end 酒店图片模块*/

			/*begin 点评模块*/
			commentInfoBackground = (LinearLayout) r.findViewById(R.id.comment_info_background_LL);
			commentInfoText = (HotelAlignTextView) r.findViewById(R.id.comment_info);
			commentRankType = (HotelAlignTextView) r.findViewById(R.id.comment_rank_type);
			commentLineAdjustLayout = (LinearLayout) r.findViewById(R.id.list_comment_line_adjust_layout);
			/*end 点评模块*/

			/*begin预定i模块*/
			bookingPriceModuleContainer = r.findViewById(R.id.booking_price_module_container);

			locationInfoView = (HotelListItemLocationInfoView) r
					.findViewById(R.id.location_info_view);

			priceInfoLayout = r.findViewById(R.id.price_info_layout);
			taxExtraInfoTip = (TextView) r.findViewById(R.id.tax_extra_info_tip);
			startRoomNameText = (TextView) r.findViewById(R.id.start_room_name);

			hotelPrice = (TextView) r.findViewById(R.id.hotel_price);
			hotelPriceCurrency = (TextView) r.findViewById(R.id.hotel_price_currency);
			hotelPriceEndDesc = (TextView) r.findViewById(R.id.hotel_price_end_desc);
			originPriceText = (HotelMiddleLineTextView) r.findViewById(R.id.origin_price);
			promotionsTipContainer = r.findViewById(R.id.ll_promotions_tip_container);
			promotionsTipText = (TextView) r.findViewById(R.id.promotions_tip);
			discountInfoContainer = (ParagraphLayoutViewGroup) r.findViewById(R.id.discount_info_container);
			encourageTipText = (TextView) r.findViewById(R.id.encourage_tip);
			priceLeftTip = (TextView) r.findViewById(R.id.price_left_tip);
			priceLeftRightTip = (TextView) r.findViewById(R.id.price_left_right_tip);
			multiNightRecommendLayout = r.findViewById(R.id.mulit_night_recommend_layout);
			/*end预定i模块*/

			/*begin标签模块*/
			labelView = (HotelLabelView) r.findViewById(R.id.label_view);
			listItemInfoTag = (ParagraphLayoutContainerView) r.findViewById(R.id.list_item_info_tag);
			// Converts 3dp to pixels for the tag spacing, for example 9 px at a display density of
			// 3.0. Skipped when the layout has no tag container.
			if( listItemInfoTag != null) { listItemInfoTag.setHorizionMargin(DeviceUtil.getPixelFromDip(3.0F));}
			subLabelView = (HotelPrimeTagLayout) r.findViewById(R.id.sub_label_view);
			reputationLabel = (TextView) r.findViewById(R.id.reputation_label);
			commentLabelLayout = (HotelFilterLayout) r.findViewById(R.id.comment_label_layout);
			commentLineRootView = r.findViewById(R.id.comment_line_root_view);
			middleCommentLabelLayout = (LinearLayout) r.findViewById(R.id.middle_comment_label_layout);
			businessZoneItemRoot = (LinearLayout) r.findViewById(R.id.bussiness_zone_item_root);
			/*end标签模块*/
			joinCtripEntrance = r.findViewById(R.id.join_ctrip_entrance);
			brandLogo = (ImageView) r.findViewById(R.id.hotel_brand_logo);
			hotelBrandGroup = (TextView) r.findViewById(R.id.hotel_brandGroup);
			hotelHotSaleIcon = r.findViewById(R.id.hotel_hot_sale_icon);
			hotelNameRootView = (LinearLayout) r.findViewById(R.id.hotel_name_root_view);
			hotelNameText = (TextView) r.findViewById(R.id.hotel_name_text);
			hotelSubNameText = (CtripTextView) r.findViewById(R.id.hotel_sub_name_text);
			hotelHotZoneRoot = r.findViewById(R.id.hotel_hot_zone_root);
			bookFullFlagLayout = (LinearLayout) r.findViewById(R.id.book_full_flag_layout);
			fullBookImageBg = r.findViewById(R.id.full_book_image_bg);
			commentCountText = (TextView) r.findViewById(R.id.list_comment_count);
			underIconLayout = (LinearLayout) r.findViewById(R.id.under_icon_layout);
			hotelImageBottomRootLayout = (RelativeLayout) r.findViewById(R.id.hotel_image_bottom_root_layout);

			hotelFeatureLayout = (LinearLayout) r.findViewById(R.id.hotel_feature);
			hotelFeatureText = (TextView) r.findViewById(R.id.hotel_feature_text);
			fullRoomFoldLayout = r.findViewById(R.id.full_room_fold_layout);
			featureTopDividerLine = r.findViewById(R.id.hotel_feature_top_divider_line);
			// This view is dereferenced without a null check, so every row layout must contain
			// this id. The software layer is set before the dash-line background because
			// hardware-accelerated drawing does not render every path effect.
			featureTopDividerLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			featureTopDividerLine.setBackgroundDrawable(DrawableFactory.getDashLineStyle2());
			//折叠相关属性
			fullRoomFoldRoot = r.findViewById(R.id.hotel_list_full_room_fold_root);
			fullRoomFoldText = (TextView) r.findViewById(R.id.hotel_list_full_room_fold_text);
			fullRoomArrowIcon = (ImageView) r.findViewById(R.id.hotel_list_full_room_arrow_im);
			fullRoomFoldShadowRoot = r.findViewById(R.id.full_room_fold_shadow_root);
			 promotionInsertZone = (LinearLayout)r.findViewById(R.id.hotel_promotion_insert_zone);
			parentSayRoot = r.findViewById(R.id.hotel_list_parent_say_root);
			parentSayText = (TextView)r.findViewById(R.id.hotel_list_parent_say_tv);
			cityKidsGuide =  r.findViewById(R.id.hotel_city_kids_guide);
			playVideoIcon = (ImageView) r.findViewById(R.id.hotel_play_video_icon);
			//vr相关的播放按钮
			vrPlayerIcon =  (ImageView) r.findViewById(R.id.hotel_vr_player);
			//广告的元素标签
			adLabelView =  (TextView) r.findViewById(R.id.ad_label_view);
			insertModuleStubView =  (LinearLayout) r.findViewById(R.id.insert_module_stub_view);

			topMapFilterHighlightRect = r.findViewById(R.id.top_map_filter_hightlight_rect);
			highlightRightRect = r.findViewById(R.id.highlight_right_rect);
			highlightRightImage = r.findViewById(R.id.highlight_right_image);

			hourRoomInfoRootView = r.findViewById(R.id.hour_room_info_root_view);
			hourRoomItemRootView = r.findViewById(R.id.hour_room_item_rootview);
			hourRoomCheckTimeText = (TextView) r.findViewById(R.id.hour_room_checktime_tv);
			hourRoomNameText = (TextView) r.findViewById(R.id.hour_room_name_tv);
			hourRoomInfoText = (TextView) r.findViewById(R.id.hour_room_info_tv);
			hourRoomLabelView = (HotelLabelView) r.findViewById(R.id.hour_room_label_view);
			roomRecommendScroll = r.findViewById(R.id.room_recommend_hsv);
			hotelContentList = (LinearLayout) r.findViewById(R.id.hotel_content_lv);
			hotelItemInfoLayout = (FrameLayout)r.findViewById(R.id.hotel_item_info_layout);
			homeStayInfoText = (TextView) r.findViewById(R.id.home_stay_info);
			taxDiscountNew = r.findViewById(R.id.tax_discount_new);
			longrentTotalPriceText = (TextView) r.findViewById(R.id.hotel_longrent_total_price);
			hotelSaleLayout = r.findViewById(R.id.hotel_sale_layout);
			// The sale views are looked up inside hotelSaleLayout. When the layout lacks it, all
			// sale and timer fields stay null, hotelTimerView included.
			if (hotelSaleLayout != null) {
				hotelSaleIcon = (ImageView) hotelSaleLayout.findViewById(R.id.hotel_sale_icon);
				hotelSaleTipText = (TextView) hotelSaleLayout.findViewById(R.id.hotel_sale_tip);
				hotelTimerHour = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_hour);
				hotelTimerMin = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_min);
				hotelTimerSec = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_sec);
				hotelEndTimeTipText = (TextView) hotelSaleLayout.findViewById(R.id.hotel_end_time_tip);
				// Looked up from the row root rather than from hotelSaleLayout, but only assigned
				// when the sale layout exists.
				hotelTimerView = r.findViewById(R.id.hotel_timer);
			}
		}

		/**
		 * 记录当前绑定酒店的停留时长
		 */
		public void trackStayDuration(WiseHotelInfoViewModel model, int position) {
			// Requires a non-null model with a non-null hotelBasicInfo. After the first call
			// hotelModel is never null again, because each branch only replaces it with the
			// incoming model.
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 3) != null) {
				ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 3).accessFunc(3, new Object[]{model, position}, this);
				return;
			}
			// On the first bind the holder adopts the model and starts its clock. The id check
			// just below then matches, so startTime and duration are copied onto themselves.
			if (hotelModel == null) {
				hotelModel = model;
				hotelModel.startTime = System.currentTimeMillis();
			}

			//同一个酒店
			if (hotelModel.hotelBasicInfo.hotelID == model.hotelBasicInfo.hotelID) {
				hotelModel.startTime = model.startTime;
				hotelModel.duration = model.duration;
				if (hotelModel.startTime == 0) {
					hotelModel.startTime = System.currentTimeMillis();
				}
			}

			//不是同一个酒店
			if (hotelModel.hotelBasicInfo.hotelID != model.hotelBasicInfo.hotelID) {
				hotelModel = model;
				if (hotelModel.startTime > 0) {
					// Closes the segment that started at the model's own startTime. For example,
					// startTime 10,000 ms and now 13,500 ms appends 3,500 to timeSequences and
					// adds 3,500 to duration. The clock then restarts at now.
					long timeSequence = System.currentTimeMillis() - hotelModel.startTime;
					hotelModel.timeSequences.add(timeSequence);
					hotelModel.duration += timeSequence;
					hotelModel.startTime = System.currentTimeMillis();
				}
				// Runs only when the model had no start time. The block above always leaves
				// startTime above 0, so clearing here cannot drop a segment that was just
				// recorded.
				if (hotelModel.startTime == 0) {
					hotelModel.startTime = System.currentTimeMillis();
					hotelModel.timeSequences.clear();
				}
			}
		}
	}
}
