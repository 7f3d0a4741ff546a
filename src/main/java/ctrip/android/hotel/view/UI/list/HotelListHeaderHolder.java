/*
 * Holds the widgets of the hotel list page's top bar and fills them from a HotelListCacheBean: the
 * keyword box, city label, check-in and check-out dates, adult and child counts, side message box
 * and title covers. A caller binds the widgets by id with bindViews (and bindTitleViews for the
 * title host), routes taps to one listener with setClickListener, then calls bindData whenever the
 * cached search state changes. Date picking goes out through openCheckDateCalendar and comes back
 * through onCalendarSelected, which writes the chosen dates into the cache bean and hands it to
 * HotelGlobalDateCache. Every method but resumeCoverAnimation first asks ASMUtils.getInterface for
 * a handler keyed by the class string and its own index; when one is returned the call goes to its
 * accessFunc and the local body does not run.
 */
package ctrip.android.hotel.view.UI.list;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.HotelDoubleCalenarOptions;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.android.hotel.view.common.widget.ImageTextView;
import ctrip.android.hotel.view.promotion.chimelong.HotelChimelongDataViewPresenter;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxStyleType;
import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;
import ctrip.business.feedback.model.CommonFeedbackModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class HotelListHeaderHolder {
    /**
     * The view passed to bindViews; bindViews also tags it with this holder.
     */
    public View rootView;
    /**
     * Read by the pause, resume and cancel methods; cancelCoverAnimation sets it to null, after
     * which pause and resume do nothing.
     */
    private ValueAnimator coverAnimator;
    public View titleView;          // 标题栏整体布局
    public ViewGroup inputContainer;         // 输入框容器
    /**
     * Set only by setCacheBean and read only in bindViews to decide on the room-quantity toast, so
     * setCacheBean must run before bindViews for the toast to be considered; bindData and the
     * calendar methods take their own bean argument instead.
     */
    private HotelListCacheBean cacheBean;
    public ImageView festivalCoverImage;       //ImageView, 背景图
    public RelativeLayout titleLayout;       //RelativeLayout, 顶部条最外层的布局

    /**
     * Set by bindTitleViews and kept apart from rootView; the title layout and both cover images
     * are looked up under it.
     */
    public View hostView;
    public ImageView backButton;          // 返回按钮
    public ImageTextView mapButton;           // 地图按钮
    public TextView keywordText;          // 关键词文本
    public View cleanKeywordButton;       // 清空关键词按钮
    public TextView checkCityText;        // 当前显示城市文本
    public View dividerLine1;             // 分隔线1
    public View dividerLine2;             // 分隔线2
    public LinearLayout checkLayout;      // 日历&入住人信息布局（即检索面板）
    public ViewGroup chimelongDateLayout;    // 长隆检索面板（可选）
    public View checkDateLayout;          // 日历布局
    public View adultChildLayout;         // 入住人信息布局
    public TextView checkInText;          // 入住日期文本
    public TextView checkOutText;         // 离店日期文本
    public TextView checkOutLabel;        // "离店"标签文本
    public TextView checkAdultText;       // "成人"标签文本
    public TextView checkChildText;       // "儿童"标签文本
    public TextView adultNumText;         // 成人数文本
    public TextView childNumText;         // 儿童数文本
    public CTSideToolBox messageBox;        // 消息盒子
    public ImageView statusBarImageCover;
    protected ImageView arrowDownIcon;  // "下箭头"图标

    /**
     * 调整 inputContainer 的 end margin
     */
    public void adjustInputContainerMargin() {
        // When a handler exists for index 1 it does the work and returns here; every other guarded
        // method follows the same pattern with its own index.
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 1) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 1).accessFunc(1,
                    new Object[0], this);
            return;
        }
        // The container may be absent from the layout; when present, its parent must be a
        // LinearLayout or the cast throws ClassCastException.
        if(inputContainer != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
            // 12 dp is converted to device pixels before it is set as the end margin.
            params.setMarginEnd(DeviceUtil.getPixelFromDip(12.0F));
            inputContainer.setLayoutParams(params);
        }

    }

    /** 提供缓存数据给Holder
     */
    public void setCacheBean(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 2) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 2).accessFunc(2,
                    new Object[]{cacheBean}, this);
            return;
        }
        this.cacheBean=cacheBean;
    }
    /**
     * 绑定 View 控件
     * @param view View 控件
     */
    public void bindViews(View view) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 3) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 3).accessFunc(3,
                    new Object[]{view}, this);
            return;
        }
        // Each lookup returns null when the layout lacks that id; setClickListener and parts of
        // bindData call several of these fields without checks, so the layout must provide those
        // ids.
        rootView = view;
        // 最外层布局
        titleView = view.findViewById(R.id.mTitleView);
        // Without an mTitleView child the whole bound view serves as the title view, so titleView
        // is non-null after binding any non-null view.
        if (titleView == null) {
            titleView = view;
        }
        inputContainer = (ViewGroup) view.findViewById(R.id.mInputContainer);
        backButton = (ImageView) view.findViewById(R.id.btn_back);
        mapButton = (ImageTextView) view.findViewById(R.id.itv_map);
        keywordText = (TextView) view.findViewById(R.id.keyword_text);
        cleanKeywordButton = view.findViewById(R.id.btn_clean_keyword);
        messageBox = view.findViewById(R.id.hotel_message_box);
        checkCityText = (TextView) view.findViewById(R.id.hotel_check_city);
        dividerLine1 = view.findViewById(R.id.h_line_divider1);
        dividerLine2 = view.findViewById(R.id.h_line_divider2);
        checkLayout = (LinearLayout) view.findViewById(R.id.hotel_check_layout);
        checkDateLayout = view.findViewById(R.id.hotel_check_in_out_date_layout);
        adultChildLayout = view.findViewById(R.id.hotel_adult_child_layout);
        checkInText = (TextView) view.findViewById(R.id.hotel_detail_check_in_text);
        checkOutText = (TextView) view.findViewById(R.id.hotel_detail_check_out_text);
        checkOutLabel = (TextView) view.findViewById(R.id.hotel_detail_check_out_label);
        adultNumText = (TextView) view.findViewById(R.id.hotel_detail_adult_num_text);
        childNumText = (TextView) view.findViewById(R.id.hotel_detail_child_num_text);
        checkAdultText = (TextView) view.findViewById(R.id.hotel_check_adult);
        checkChildText = (TextView) view.findViewById(R.id.hotel_check_child);
        arrowDownIcon = (ImageView) view.findViewById(R.id.hotel_arrow_down_icon);
        chimelongDateLayout = (ViewGroup) view.findViewById(R.id.hotel_check_in_out_date_chimelong_layout);
        // 侧边工具栏配置
        setupSideToolBox(view.getContext());
        // 消息盒子刷新
        if (messageBox != null) {
            messageBox.refresh();
        }
        // Lets code that holds only the view get this holder back through getTag.
        view.setTag(this);

        // 关键词文本内边距设置
        if (keywordText != null) {
            // 5 dp of start padding and 20 dp of end padding, with no vertical padding.
            keywordText.setPadding(DeviceInfoUtil.getPixelFromDip(5.0F), 0, DeviceInfoUtil.getPixelFromDip(20.0F), 0);
        }

        // 展示房间数提示
        if (cacheBean != null && HotelListUtils.isShowRoomQuantityToast(cacheBean.comeFromUrl, cacheBean.getRoomQuantity(), cacheBean.getAdultQuatity())) {
            HotelListUtils.saveRoomQuantityToastTime();
            // Posted so the runnable runs after layout, when inputContainer has a screen position
            // and a measured height; inputContainer is used here without a null check.
            inputContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("63c30340fa664d9f1b6b2d4b53b3544a", 1) != null) {
                        ASMUtils.getInterface("63c30340fa664d9f1b6b2d4b53b3544a", 1).accessFunc(1,
                                new Object[0], this);
                        return;
                    }
                    int[] location = new int[2];
                    inputContainer.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    // The toast sits just below the input box: with the box top at 200 px, a
                    // measured height of 96 px and 2 dp equal to 6 px, y becomes 302 while x stays
                    // at the box's left edge.
                    y += inputContainer.getMeasuredHeight() + DeviceUtil.getPixelFromDip(2.0F);
                    showRoomQuantityToast(inputContainer.getContext(), x, y);
                }
            });
        }

    }

    /**
     * 在输入框下方显示房数文案提示
     */
    private void showRoomQuantityToast(Context context, int payLayoutLUX, int payLayoutLUY) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 4) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 4).accessFunc(4,
                    new Object[]{context, payLayoutLUX, payLayoutLUY}, this);
            return;
        }

        // Inflated with no parent, so the root layout parameters declared in XML are not applied.
        View content = LayoutInflater.from(context).inflate(R.layout.toast_room_quantity, null);
        TextView textView = content.findViewById(R.id.tv_toast_room_quantity);
        Drawable drawable = HotelDrawableUtils.build_solid_radius("#B3000000", 4.0F);
        textView.setBackground(drawable);
        ImageView ivTop = content.findViewById(R.id.iv_toast_room_quantity_top);
        ImageView ivBottom = content.findViewById(R.id.iv_toast_room_quantity_bottom);
        // Only the top pointer image is shown, which fits a toast placed under the box it refers
        // to.
        ivTop.setVisibility(View.VISIBLE);
        ivBottom.setVisibility(View.GONE);
        HotelCustomToast changeAssistantToast = new HotelCustomToast(context, content);
        // TOP | START gravity makes the offsets the toast's top-left corner, i.e. the point worked
        // out in bindViews.
        changeAssistantToast.setGravity(Gravity.TOP | Gravity.START, payLayoutLUX, payLayoutLUY);
        // Passes 0, a fully transparent ARGB value, so only the rounded background set on the text
        // view is visible.
        changeAssistantToast.setBackGroudColor(0);
        changeAssistantToast.setDuration(3000);
        changeAssistantToast.show();

    }

    /**
     * 隐藏消息盒子
     */
    protected void hideMessageBox() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 5) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 5).accessFunc(5,
                    new Object[0], this);
            return;
        }
        if (messageBox != null) {
            messageBox.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏地图按钮
     */
    protected void hideMapButton() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 6) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 6).accessFunc(6,
                    new Object[0], this);
            return;
        }
        if (mapButton != null) {
            mapButton.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定Header数据
     * @param activity activity
     * @param cacheBean cacheBean 缓存数据
     */
    public void bindData(Activity activity, @NonNull HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 7) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 7).accessFunc(7,
                    new Object[]{activity, cacheBean}, this);
            return;
        }

        // True unless a dispatch handler for index 9 answers otherwise.
        boolean showDateLayout = isDateLayoutVisible();
        // Only the first selected leaf of the keyword group is shown; an empty list leaves
        // filterNodeKeyword null and falls through to the placeholder branch. The group root is
        // used without a null check.
        List<FilterNode> filterNodeList = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group").getSelectedLeafNodes();
        FilterNode filterNodeKeyword = null;
        if (filterNodeList.size() > 0) {
            filterNodeKeyword = filterNodeList.get(0);
        }

        // 检索词
        if (filterNodeKeyword != null) {
            // A chosen keyword gets the dark text color, no search icon and a visible clear
            // button.
            keywordText.setText(FilterUtils.getSelectedNodeDisplayName(filterNodeKeyword));
            resetKeywordColor();
            keywordText.setCompoundDrawables(null, null, null, null);
            cleanKeywordButton.setVisibility(View.VISIBLE);
        } else {
            // With no chosen keyword, a recommended word is shown, wrapped as a "try" suggestion
            // in quotes when recommendKeyWordShowTry is set; with no recommendation, a placeholder
            // that differs between overseas and domestic hotels is shown.
            if (!StringUtil.isEmpty(cacheBean.recommendKeyWord)) {
                String keyWordText = cacheBean.recommendKeyWordShowTry ? "试试“" + cacheBean.recommendKeyWord + "”" : cacheBean.recommendKeyWord;
                keywordText.setText(keyWordText);
            } else {
                if (cacheBean.isOverseasHotel()) {
                    keywordText.setText("酒店/位置/品牌");
                } else {
                    keywordText.setText("关键字/位置/品牌/酒店名");
                }
            }
            // Light gray marks the text as a hint; updateKeywordStyle then adds the search icon
            // only when there is no recommended word.
            keywordText.setTextColor(0xFFCCCBCB);
            updateKeywordStyle(showDateLayout, cacheBean);
            cleanKeywordButton.setVisibility(View.GONE);
        }


        // 入住、离店日期
        if (!showDateLayout) {
            // Only the visibility changes here, so the date texts keep whatever values they had.
            checkDateLayout.setVisibility(View.GONE);
        } else {

            Calendar checkinCalendar ;
            Calendar checkoutCalendar ;
            // Long and short rent mode reads its own pair of rent dates instead of the ordinary
            // check-in and check-out dates.
            if (cacheBean.isLongShortRent) {
                checkinCalendar = DateUtil.getCalendarByDateStr(cacheBean.rentCheckInDate);
                checkoutCalendar = DateUtil.getCalendarByDateStr(cacheBean.rentCheckOutDate);
            } else {
                checkinCalendar = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
                checkoutCalendar = DateUtil.getCalendarByDateStr(cacheBean.checkOutDate);
            }
            // Both dates are shown in display format 17, while onCalendarSelected stores them in
            // format 6.
            String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkinCalendar, 17);
            String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkoutCalendar, 17);
            checkInText.setText(checkInDate);
            checkOutText.setText(checkOutDate);
            //若做钟点房，离店的日期和标签不展示
            boolean isHourRoom = HotelCookieBusiness.isHourRoomCookie();
            // For hour rooms the check-out date and label are hidden; otherwise they copy
            // checkInText's visibility, so both halves of the date range show or hide together.
            checkOutText.setVisibility(isHourRoom ? View.GONE : checkInText.getVisibility());
            checkOutLabel.setVisibility(isHourRoom ? View.GONE :checkInText.getVisibility());
        }

        //成人/儿童人数设置
        if (cacheBean.isOverseasHotel() || HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())) {
            adultChildLayout.setVisibility(View.VISIBLE);
            // When the filter root is missing, the counts keep their previous text.
            HotelAdultChildFilterRoot adultChildFilter = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
            if (adultChildFilter != null) {
                adultNumText.setText(String.valueOf(adultChildFilter.adultSelectCount()));
                childNumText.setText(String.valueOf(adultChildFilter.childSelectCount()));
            }
        }

        // The three header styles are exclusive: Chimelong layout is left to the presenter, rent
        // or universal coupon mode shows the city, and any other mode hides the city.
        if (cacheBean.isChimelongProduct) {
            HotelChimelongDataViewPresenter.INSTANCE.updateCheckDateView(this, cacheBean);//长隆 Header 样式
        } else if (cacheBean.isLongShortRent || cacheBean.isUniversalCouponMode) {
            String cityName = cacheBean.cityModel.cityName;
            if (!StringUtil.emptyOrNull(cityName) && checkCityText != null) {
                // City names longer than three characters are cut to three plus "...": a
                // five-character name "ABCDE" shows as "ABC...", while a three-character name is
                // shown whole.
                if (cityName.length() > 3) {
                    checkCityText.setText(cityName.substring(0, 3).concat("..."));
                } else {
                    checkCityText.setText(cityName);
                }
                // With an empty city name the label's visibility is left unchanged.
                checkCityText.setVisibility(View.VISIBLE);
            }
            //长租公寓时，不显示成人儿童选择区域，日期选择区域不可点击
            if(adultChildLayout != null) {
                adultChildLayout.setVisibility(View.GONE);
            }
            if(checkDateLayout != null) {
                // Clearing the listener makes the date area inert in these modes; a later
                // setClickListener call attaches the shared listener again.
                checkDateLayout.setOnClickListener(null);
            }
            if (dividerLine1 != null) {
                dividerLine1.setVisibility(View.VISIBLE);
                // Both dividers are forced to 1 dp width and white; their parents must be
                // RelativeLayouts for these casts to succeed.
                RelativeLayout.LayoutParams divider1Params = (RelativeLayout.LayoutParams) dividerLine1.getLayoutParams();
                divider1Params.width = DeviceUtil.getPixelFromDip(1.0F);
                dividerLine1.setLayoutParams(divider1Params);
                dividerLine1.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor("#FFFFFF"));

            }
            if(dividerLine2 != null) {
                dividerLine2.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams divider1Params = (RelativeLayout.LayoutParams) dividerLine2.getLayoutParams();
                divider1Params.width = DeviceUtil.getPixelFromDip(1.0F);
                dividerLine2.setLayoutParams(divider1Params);
                dividerLine2.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor("#FFFFFF"));

            }
        } else {
            // In the default style only the city and the first divider are hidden; the second
            // divider keeps its current visibility.
            if (checkCityText != null) {
                checkCityText.setVisibility(View.GONE);
            }
            if (dividerLine1 != null) {
                dividerLine1.setVisibility(View.GONE);
            }

        }
    }

    public void updateKeywordStyle(boolean showDateLayout, HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 8) != null) {
            // The boolean is passed to the handler as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 8).accessFunc(8,
                    new Object[]{new Byte(showDateLayout ? (byte) 1 : (byte) 0), cacheBean}, this);
            return;
        }

        //确定放大镜图标的样式和关键词文本的样式
        Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_list_search_icon);
        if (drawable != null) {
            // The search icon is given 12 dp square bounds before it is attached.
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(12.0F));
        }
        if (showDateLayout) {
            // 窄屏时使用较小的文字样式
            if (HotelUtils.isSmallWidth(keywordText.getContext())) {
                keywordText.setTextAppearance(keywordText.getContext(), R.style.text_13_bbbbbb);
            }
            // setCompoundDrawablePadding takes raw pixels, so this gap is 8 px whatever the screen
            // density.
            keywordText.setCompoundDrawablePadding(8);
        }

        // The icon is attached only when there is no recommended word, so a recommendation is
        // shown as plain text.
        if (StringUtil.isEmpty(cacheBean.recommendKeyWord)) {
            // 无推荐词时，添加放大镜图标至关键词View
            keywordText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 设置点击事件
     * @param onClickListener onClickListener
     */
    public void setClickListener (View.OnClickListener onClickListener) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 10) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 10).accessFunc(10,
                    new Object[]{onClickListener}, this);
            return;
        }
        //点击事件绑定各视图
        backButton.setOnClickListener(onClickListener);
        mapButton.setOnClickListener(onClickListener);
        keywordText.setOnClickListener(onClickListener);
        cleanKeywordButton.setOnClickListener(onClickListener);
        checkDateLayout.setOnClickListener(onClickListener);
        checkCityText.setOnClickListener(onClickListener);
        checkLayout.setOnClickListener(onClickListener);
        if (chimelongDateLayout != null) {
            chimelongDateLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 关键词颜色重置
     */
    protected void resetKeywordColor() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 11) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 11).accessFunc(11,
                    new Object[0], this);
            return;
        }

        // Does nothing before bindViews or when the layout has no keyword text.
        if (keywordText == null) {
            return;
        }

        // Dark text for a real keyword, in contrast to the gray used for hints.
        keywordText.setTextColor(0xff333333);
    }

    /**
     * 绑定标题栏相关视图
     * @param view view
     */
    public void bindTitleViews(View view) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 12) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 12).accessFunc(12,
                    new Object[]{view}, this);
            return;
        }
        // Independent of bindViews: the title widgets live under hostView, which may differ from
        // rootView, and the title layout must be a RelativeLayout for the cast.
        hostView = view;
        titleLayout = (RelativeLayout) hostView.findViewById(R.id.title_layout);
        festivalCoverImage = (ImageView) hostView.findViewById(R.id.festival_list_title_cover);
        statusBarImageCover = (ImageView) hostView.findViewById(R.id.status_bar_image_cover);

    }

    /**
     * 暂停动画
     */
    public void pauseCoverAnimation() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 14) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 14).accessFunc(14,
                    new Object[0], this);
            return;
        }
        // Does nothing when no animator is held or after cancelCoverAnimation.
        if (coverAnimator != null) {
            coverAnimator.pause();
        }
    }

    /**
     * 恢复动画
     */
    public void resumeCoverAnimation() {
        if (coverAnimator != null) {
            coverAnimator.resume();
        }
    }

    /**
     * 取消并释放动画
     */
    public void cancelCoverAnimation() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 15) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 15).accessFunc(15,
                    new Object[0], this);
            return;
        }
        if (coverAnimator != null) {
            // Listeners are removed before cancel(), so the cancel does not call back into them;
            // the field is then cleared so pause and resume become no-ops.
            coverAnimator.removeAllListeners();
            coverAnimator.cancel();
            coverAnimator = null;
        }
    }

    /**
     * 打开日历页选择入住离店时间
     *
     * @param cacheBean 缓存数据
     */
    public void openCheckDateCalendar(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 16) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 16).accessFunc(16,
                    new Object[]{cacheBean}, this);
            return;
        }
        // A null bean opens nothing; cityModel is read below without a check, so it must be set.
        if (cacheBean == null) return;

        // Today and yesterday can be chosen when the bean is in before-dawn mode or the city's
        // current time is midnight; "today" is shown only for domestic hotels, and the hour-room
        // cookie switches the picker to a single date.
        HotelDoubleCalenarOptions options = new HotelDoubleCalenarOptions.Builder()
                .configCheckinDate(cacheBean.checkInDate)
                .configCheckOutDate(cacheBean.checkOutDate)
                .configHotelCityId(cacheBean.cityModel.cityID)
                .configIsOverseaHotel(cacheBean.isOverseasHotel())
                .configIsTodayBeforeDawn(cacheBean.isTodayBeforeDawn)
                .configIsCanChooseTodayYesterday((cacheBean.isTodayBeforeDawn ||
                     HotelDateUtil.isCurrentDateMidnight(cacheBean.cityModel.cityID)) )
                .configIsShowToday(!cacheBean.isOverseasHotel())
                .configShowSingle(HotelCookieBusiness.isHourRoomCookie())
                .build();
        // Starts from the application's current activity rather than one held by this holder.
        HotelDoubleCalenarUtils.goToCheckDateDoubleCalendar(CtripBaseApplication.getInstance().getCurrentActivity(), options);
    }

    /**
     * 日历选择日期后回调逻辑
     * @param cacheBean cacheBean
     * @param selectedDateModel selectedDateModel
     */
    public void onCalendarSelected(HotelListCacheBean cacheBean, CtripCalendarSelectModel selectedDateModel) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 17) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 17).accessFunc(17,
                    new Object[]{cacheBean, selectedDateModel}, this);
            return;
        }
        // A null bean or selection leaves the cached dates untouched.
        if (cacheBean == null) return;

        if (selectedDateModel == null) return;

        Calendar inCalendar = HotelUtil.cloneCalender(selectedDateModel.leftSelectDate);

        Calendar outCalendar = HotelUtil.cloneCalender(selectedDateModel.rightSelectDate);

        // A missing city model falls back to city id 0.
        int cityId = cacheBean.cityModel != null ? cacheBean.cityModel.cityID : 0;

        //判断是否为天前模式
        boolean isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(DateUtil.getCalendarStrBySimpleDateFormat(inCalendar, 6), cityId, cacheBean.isUniversalCouponHotel());

        int dateCount;
        // The count is taken from the dates as chosen, before the check-out correction below.
        int count = HotelUtil.getDayCount(DateUtil.getCalendarStrBySimpleDateFormat(inCalendar, 6), DateUtil.getCalendarStrBySimpleDateFormat(outCalendar, 6),isTodayBeforeDawn);
        dateCount = count;

        cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(inCalendar, 6);
        cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(outCalendar, 6);
        // When check-out is not after check-in, such as a single-date selection, check-out becomes
        // check-in plus one day: day N becomes N to N+1.
        if (!inCalendar.before(outCalendar)) {
            Calendar fallOutCal = DateUtil.calculateCalendar(inCalendar, Calendar.DATE, 1);
            cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(fallOutCal, 6);
        }

        // Saved so the next openCheckDateCalendar call configures the picker with the same mode.
        cacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
        //we use roomQuantity to save days now
        cacheBean.setRoomQuantity(dateCount);
        //入离时间回调
        HotelGlobalDateCache.getInstance().update(cacheBean, "列表页日期切切换，直接调日历");
    }

    /** 侧边工具栏配置
     * @param context 关联Context
     */
    private void setupSideToolBox(Context context) {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 18) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 18).accessFunc(18,
                    new Object[]{context}, this);
            return;
        }
        CTSideToolBoxFeedbackModel feedbackModel = new CTSideToolBoxFeedbackModel();
        // Only a HotelListActivity context configures the message box, using that activity's
        // PageCode for feedback; any other context leaves messageBox without a config.
        if(context instanceof HotelListActivity){
            HotelListActivity activity=(HotelListActivity) context;
            feedbackModel.setFeedbackModel(new CommonFeedbackModel( activity.PageCode, 20, 1));
            CTSideToolBoxConfig config = new CTSideToolBoxConfig.Builder()
                    .setBizType("hotel")
                    .setStyleType((CTSideToolBoxStyleType.CTSideToolBoxBlackWithMore))
                    .setOwnerActivity(activity)
                    .setFeedbackConfig(feedbackModel)
                    .build();
            // messageBox is used without a null check, so the layout must contain the message box
            // whenever the host is a HotelListActivity.
            messageBox.setConfig(config);
        }
    }
    /**
     * 更新长隆 Header 区 信息
     */
    public void refreshChimelongTitle() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 19) != null) {
            ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 19).accessFunc(19,
                    new Object[0], this);
            return;
        }

        // The Chimelong title update is done entirely by the presenter, which receives this holder
        // and its public views.
        HotelChimelongDataViewPresenter.INSTANCE.handleChimelongPromotiomTitleView(this);
    }

    private boolean isDateLayoutVisible() {
        if (ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 9) != null) {
            // The handler's Boolean result is unboxed, so a null answer would throw
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("e6c76d56b9e1b8c10e1d81ff1a2139bd", 9).accessFunc(9,
                    new Object[0], this);
        }

        // Without a handler the date area is always treated as visible.
        return true;
    }
}
