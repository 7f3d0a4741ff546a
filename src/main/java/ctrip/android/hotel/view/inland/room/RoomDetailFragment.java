/*
 * Shows a full-screen room detail overlay built from room data that the caller places in the
 * shared Session. In onViewCreated the fragment compares itself with the fragments registered
 * under three tags to decide which Session entries to read. It then builds a RoomDetailData from
 * them and records a display mode, a room count and a night count. renderRoomDetails walks the
 * data's sections in order, skips some by mode or missing price, and hands each to a builder
 * chosen by its key; the builders inflate views into contentLayout or actionLayout. Most taps
 * close the overlay by popping the back stack, and the book button first writes a flag back to the
 * Session.
 */
package ctrip.android.hotel.view.inland.room;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.inland.detail2.HotelDetailFragment2;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripImageScrollViewForHotel;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.base.logical.component.widget.CtripVercialScrollView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen room detail overlay. It shows one of three rooms cached in the Session: a
 * basic room, a compare basic room or a sub room. The fragment's own tag decides which one.
 */
public class RoomDetailFragment extends Fragment
{
    /**
     * Display modes set in onViewCreated. Basic and compare rooms both use DISPLAY_MODE_BASIC,
     * while sub rooms use DISPLAY_MODE_SUB or DISPLAY_MODE_OVESEA_SUB depending on the Session's
     * is_oversea flag. The mode decides which action bar bindActionItem builds and which sections
     * renderRoomDetails drops.
     */
    static final int DISPLAY_MODE_BASIC = 0;
    static final int DISPLAY_MODE_SUB = 2;
    static final int DISPLAY_MODE_OVESEA_SUB = 1;
    /**
     * The outer scroll view. It is handed to the image carousel in addRoomImages, and a tap on it
     * closes the overlay through clickListener.
     */
    private CtripVercialScrollView scrollView ;
    private ViewGroup contentLayout;
    private ViewGroup containerLayout;
    private TextView titleView;
    private View dividerView;
    private boolean imageShown;
    /**
     * Sections to render, built by one of the RoomDetailData factories. It stays null when the
     * fragment matches none of the three tags, and renderRoomDetails then pops the back stack
     * instead of drawing.
     */
    private RoomDetailData roomContent;
    private int displayMode;
    /**
     * Set only on the sub room path, from the Session's summary_price. When it is empty, the
     * action section is skipped for sub modes and addSubRoomAction returns early. When it is
     * present, it replaces the text of the summary_price_info field.
     */
    private CharSequence summaryPrice;
    /**
     * For a basic room this is the size of subRoomList, and for a compare room the size of
     * roomInfoList; for sub rooms it stays 0. The basic action text changes only when it is
     * positive.
     */
    private int roomCount = 0;
    private HotelBasicRoomViewModel basicRoom;
    private HotelCompareBaseRoomViewModel compareBasicRoom;
    private HotelRoomInfoViewModel subRoom;
    private ViewGroup actionLayout;
    /**
     * Price parts for the sub room action bar, read from the Session's price entry.
     * addSubRoomAction uses its fields whenever summaryPrice is non-empty, so both entries are
     * expected to be set together.
     */
    private PriceInfo priceInfo;
    private CharSequence averageLabel;
    /**
     * Defaults to one night and is replaced on the sub room path by the Session's night entry.
     * addBreakfastView shows its detail arrow only when this is greater than 1.
     */
    private int nightCount = 1;
    private VestInfo vestInfo;
    private HotelRequestCallback breakfastInfo;
    private HotelOrderDetailCacheBean.HotelDataType dataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
    /**
     * Basic info of whichever room was loaded. addCommentView reads baseRoomName from it when
     * opening the comment list.
     */
    RoomBasicInfoViewModel roomBasicInfo;
    private int roomId;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restore.
     */
    public RoomDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied
        // here; the fragment manager attaches the returned view to the container itself.
        return View.inflate(getActivity(), R.layout.hotel_fragment_room_detail_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Consumes every touch that no child view handles, so taps and drags on the overlay never
        // reach the screen underneath it.
        view.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View view,MotionEvent motionEvent)
            {
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
        contentLayout = (ViewGroup) view.findViewById(R.id.mContent);
        containerLayout = (ViewGroup) view.findViewById(R.id.mContainer);
        actionLayout = (ViewGroup) view.findViewById(R.id.mActionContainer);
        titleView = (TextView) view.findViewById(R.id.mTitle);
        dividerView = view.findViewById(R.id.divider);
        scrollView = (CtripVercialScrollView) view.findViewById(R.id.mCtripVercialScrollView);
        // Tapping the scroll area outside any clickable child dismisses the overlay.
        scrollView.setOnClickListener(clickListener);
        // The fragment finds out which room it shows by checking which tag it was added under,
        // comparing by identity. If no tag matches, every field below keeps its default and
        // renderRoomDetails closes the fragment.
        if (this == getFragmentManager().findFragmentByTag("basic_room")) {
            basicRoom = (HotelBasicRoomViewModel) Session.getSessionInstance().getAttribute("basic_room");
            roomBasicInfo = basicRoom.roomBasicInfo;
            roomId = roomBasicInfo.roomID;
            roomContent = RoomDetailData.ofBasicRoom(basicRoom);
            // Sub room count of this basic room, later used in the remaining-count and
            // from_comment texts.
            roomCount = basicRoom.subRoomList.size();
            displayMode = DISPLAY_MODE_BASIC;
        } else if(this == getFragmentManager().findFragmentByTag("compare_basic_room")) {
            compareBasicRoom = (HotelCompareBaseRoomViewModel) Session.getSessionInstance().getAttribute("compare_basic_room");
            roomBasicInfo = compareBasicRoom.roomBasicInfo;
            roomId = roomBasicInfo.roomID;
            roomContent = RoomDetailData.ofCompareRoom(compareBasicRoom);
            roomCount = compareBasicRoom.roomInfoList.size();
            displayMode = DISPLAY_MODE_BASIC;
        } else if (this == getFragmentManager().findFragmentByTag("sub_room")) {
            subRoom = (HotelRoomInfoViewModel)  Session.getSessionInstance().getAttribute("sub_room");
            roomBasicInfo = subRoom.roomBasicInfo;
            roomId = roomBasicInfo.roomID;
            summaryPrice = (CharSequence) Session.getSessionInstance().getAttribute("summary_price");
            priceInfo = (PriceInfo) Session.getSessionInstance().getAttribute("price");
            // Optional flags that fall back to false when the Session lacks them.
            boolean isOverseas = Session.getSessionInstance().hasAttribute("is_oversea") ?
                    (boolean) Session.getSessionInstance().getAttribute("is_oversea") : false;
            boolean hasModify = Session.getSessionInstance().hasAttribute("is_modify") ?
                    (boolean) Session.getSessionInstance().getAttribute("is_modify") : false;
            if (Session.getSessionInstance().hasAttribute("average_label")) {
                averageLabel = (CharSequence) Session.getSessionInstance().getAttribute("average_label");
            }
            // The oversea flag alone decides between the two sub modes. The oversea mode shows the
            // sub5 section and hides the original price.
            displayMode = isOverseas ? DISPLAY_MODE_OVESEA_SUB : DISPLAY_MODE_SUB;
            roomContent = RoomDetailData.ofSubRoom(subRoom, hasModify);
            // The night entry must be present on this path, because unboxing a missing value to
            // int throws a NullPointerException.
            nightCount = (int) Session.getSessionInstance().getAttribute("night");
        }
        //渲染
        renderRoomDetails(roomBasicInfo);
    }

    /**
     * 判断当前是不是全部无房
     */
    private boolean isAllSoldOut(HotelBasicRoomViewModel room) {
        // A room counts as available only when it is bookable and not full. An empty subRoomList
        // therefore yields true.
        for (HotelRoomInfoWrapper roomInfo : room.subRoomList) {
            if (roomInfo.isBookable() && !roomInfo.isFull()) {
                return false;
            }
        }
        return true;
    }


    private void renderRoomDetails(RoomBasicInfoViewModel roomBasicInfo) {
        // A null roomContent means no tag matched in onViewCreated, so the overlay closes itself
        // instead of rendering an empty page.
        if (roomContent == null) {
            getFragmentManager().popBackStack();
            return;
        }

        titleView.setText(roomContent.getTitle());
        // Sections are laid out in the order getSections returns them. Empty sections are skipped
        // before any divider is added, which also lets the builders below read get(0) without a
        // size check.
        for (RoomSection section : roomContent.getSections()) {
            if (section.getItems().size() == 0) {
                continue;
            }

            // The sub5 section appears only in the oversea sub mode.
            if ("ctrip.android.view.room.text.sub5/dir".equals(section.key) && displayMode != DISPLAY_MODE_OVESEA_SUB) {
                continue;
            }

            // The action bar is dropped for both sub modes when there is no summary price. Basic
            // mode always keeps it, because its bar does not need a price.
            if ("ctrip.android.view.room.text.action/dir".equals(section.key)
                    && TextUtils.isEmpty(summaryPrice)
                    && displayMode != DISPLAY_MODE_BASIC) {
                continue;
            }

            // The divider is added after the skip checks, so a skipped section leaves no stray
            // divider behind.
            if (section.dividerBefore) {
                addDivider();
            }

            // Each section key picks one builder, and any key not listed falls through to the
            // generic field list in addFieldItem.
            if ("ctrip.android.view.room.image/dir".equals(section.key)) {
                addRoomImages(section);
            } else if("ctrip.android.view.room.text.sub7/dir".equals(section.key)) {
                addTagView(section);
            }else if("ctrip.android.view.room.text.sub8/dir".equals(section.key)) {
                addHorizontalTagView(section);
            }else if("ctrip.android.view.room.text.sub9/dir".equals(section.key)) {
                addDescriptionView(section);
            } else if ("ctrip.android.view.room.text.action/vest/info".equals(section.key)) {
                addVestInfo(section);
            } else if ("ctrip.android.view.room.text.action/dir".equals(section.key)) {
                bindActionItem(section);
            } else if("ctrip.android.view.room.text.comment/dir".equals(section.key)){
                addCommentView(section);
            } else {
                addFieldItem(section);
            }
        }
    }

    private void addCommentView(RoomSection section) {
        TextView commentView = (TextView) View.inflate(getActivity(), R.layout.hotel_view_comment_action_layout, null);
        // The comment link needs the detail fragment set as target. Without a target the view is
        // hidden and never added to the layout; a target of another type would fail this cast.
        HotelDetailFragment2 parentFragment = (HotelDetailFragment2) getTargetFragment();
        if(parentFragment == null){
            commentView.setVisibility(View.GONE);
        }else{
            commentView.setVisibility(View.VISIBLE);
            // Only the first item is used. Its text becomes the link label, and tapping it opens
            // the comment list for this room's base name and then closes the overlay.
            RoomItem item = section.getItems().get(0);
            if(item != null){
                commentView.setText(item.text);
                // Opens the detail page's comment list for this room type, then closes this
                // overlay.
                commentView.setOnClickListener((view)->{
                    parentFragment.openCommentList(roomBasicInfo.baseRoomName);
                    getFragmentManager().popBackStack();
                });
            }
            contentLayout.addView(commentView);
        }

    }

    private void bindActionItem(RoomSection section) {
        RoomItem item = section.getItems().get(0);
        // Clears the bar before building so the new bar replaces any earlier one. The display mode
        // chooses which bar is inflated.
        actionLayout.removeAllViews();
        if (displayMode == DISPLAY_MODE_BASIC) {
            addBasicRoomAction();
        } else if(displayMode == DISPLAY_MODE_SUB) {
            addSubRoomAction();
        } else if (displayMode == DISPLAY_MODE_OVESEA_SUB) {
            // Oversea sub mode builds the same bar as plain sub mode through refreshSubRoomAction.
            // Inside it, the mode check hides the original price.
            refreshSubRoomAction();
        }
    }

    /**
     * Builds the "from" price label: the unit, then the value, then the 起 suffix. The back-amount
     * price is used when its value is above 0, otherwise the main room price. The function then
     * switches to the sub room price whenever the back-amount currency is not "RMB". For a
     * one-character unit and value "300", the text has 5 characters, styled as [0,1) unit, [1,4)
     * value and [4,5) suffix.
     */
    private SpannableStringBuilder buildPriceText(HotelBasicRoomViewModel basicRoom) {
        String priceUnit = null;
        String priceValue = null;
        HotelTinyPriceViewModel price = basicRoom.getBackAmountPrice().price.priceValue > 0 ? basicRoom.getBackAmountPrice() : basicRoom.totalRoomPrice.mainRoomPrice;
        priceUnit = StringUtil.getFormatCurrency(price.currency);
        priceValue = price.price.getPriceValueForDisplay();
        // The currency tested here is always the back-amount price's currency, even when the main
        // room price was picked on the line above.
        if(!"RMB".equals(basicRoom.getBackAmountPrice().currency)){
            priceUnit = StringUtil.getFormatCurrency(basicRoom.totalRoomPrice.subRoomPrice.currency);
            priceValue = basicRoom.totalRoomPrice.subRoomPrice.price.getPriceValueForDisplay();
        }
        String text = priceUnit + priceValue + "起";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Unit and value switch to disabled or gray styles when isAllSoldOut finds no bookable sub
        // room that is not full.
        builder.setSpan(new TextAppearanceSpan(getActivity(),
                isAllSoldOut(basicRoom) ? R.style.Txt1BlackDisableStyle : R.style.Txt1BlackStyle),

                0,
                priceUnit.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new TextAppearanceSpan(getActivity(),
                isAllSoldOut(basicRoom) ? R.style.Txt2GrayStyle : R.style.Txt2BlackStyle),

                priceUnit.length(),
                text.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The last character, the 起 suffix, gets its own appearance span, separate from the price
        // digits.
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165763),
                text.length() - 1,
                text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Returns silently if the fragment is no longer attached to an activity, since inflation and
     * string lookups below need it.
     */
    private void addBasicRoomAction() {
        if (getActivity() == null) {
            return;
        }
        View.inflate(getActivity(), R.layout.hotel_view_basic_room_action_layout, actionLayout);
        final View actionView = actionLayout.findViewById(R.id.mBasicRoomAction);
        TextView actionText = (TextView) actionLayout.findViewById(R.id.mActionText);
        // With no sub rooms the action text keeps whatever the layout defines.
        if (roomCount > 0) {
            actionText.setText(getString(R.string.hotel_basic_room_remaining_hotel_count, roomCount));
        }
        // When the page was opened from comments and a basic room is loaded, the text is rewritten
        // to include the count and the price. A fully sold-out room then overwrites that with the
        // empty-state string, so the sold-out wording wins.
        Object fromSource = Session.getSessionInstance().getAttribute("from_source");
        if ("from_comment".equals(fromSource) && basicRoom != null) {
            SpannableStringBuilder builder = buildPriceText(basicRoom);
            if (roomCount > 0) {
                actionText.setText(getActivity().getString(R.string.hotel_basic_room_comment_hotel_count,
                        roomCount,
                        builder.toString()));
            }

            if (isAllSoldOut(basicRoom) && roomCount > 0) {
                actionText.setText(getString(R.string.hotel_basic_room_remaining_hotel_empty,
                        roomCount,
                        builder.toString()));
            }
        }
        // The basic room action only closes the overlay.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Without a summary price no bar is built at all. Otherwise priceInfo, roomContent and
     * averageLabel provide every field of the bar.
     */
    private void addSubRoomAction() {
        if (TextUtils.isEmpty(summaryPrice)) {
            return;
        }
        View.inflate(getActivity(), R.layout.hotel_view_sub_room_action_layout, actionLayout);
        final View actionView = actionLayout.findViewById(R.id.mSubRoomAction);
        final TextView originalPriceView = (TextView) actionLayout.findViewById(R.id.mOriginalPrice);
        // The struck original price is shown only outside oversea mode and only when it is
        // non-empty. Its text is set either way.
        boolean visible = displayMode != DISPLAY_MODE_OVESEA_SUB && !TextUtils.isEmpty(priceInfo.originalPrice);
        originalPriceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        originalPriceView.setText(priceInfo.originalPrice);
        TextView priceView = (TextView) actionView.findViewById(R.id.mPriceView);
        TextView averageView = (TextView) actionView.findViewById(R.id.mAverageLabel);
        TextView plusView = (TextView) actionView.findViewById(R.id.mPlus);
        TextView taxView = (TextView) actionView.findViewById(R.id.mTaxView);
        averageView.setVisibility(priceInfo.showAverage ? View.VISIBLE : View.GONE);
        averageView.setText(averageLabel);
        priceView.setText(priceInfo.priceText);
        taxView.setText(priceInfo.taxText);
        // The tax text and its plus sign appear or disappear together, both driven by hasTax.
        taxView.setVisibility(priceInfo.hasTax() ? View.VISIBLE : View.GONE);
        plusView.setVisibility(priceInfo.hasTax() ? View.VISIBLE : View.GONE);
        Button btnBook = (Button) actionView.findViewById(R.id.mBtnBook);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the booking request in the Session as submit_sub_room, then closes the
                // overlay.
                Session.getSessionInstance().putAttribute("submit_sub_room", true);
                getFragmentManager().popBackStack();
            }
        });
        // The button's existing layout params are resized in place to 45 dp high and 120 dp wide.
        ViewGroup.LayoutParams layoutParams = btnBook.getLayoutParams();
        layoutParams.height = DeviceInfoUtil.getPixelFromDip(45);
        layoutParams.width = DeviceInfoUtil.getPixelFromDip(120);
        // An already selected room loses its click listener and gets the selected background, so
        // tapping it does nothing. Otherwise the button's enabled state follows
        // roomContent.enabled. The button text is set in both cases.
        if (roomContent.selected) {
            Drawable drawableSelected = actionLayout.getResources().getDrawable(R.drawable.room_already_selected_selector);
            btnBook.setOnClickListener(null);
            btnBook.setBackgroundDrawable(drawableSelected);
        } else {
            btnBook.setEnabled(roomContent.enabled);
        }
        btnBook.setText(roomContent.buttonText);
    }

    private void refreshSubRoomAction() {
        addSubRoomAction();
    }

    /**
     * Shared listener that closes the overlay. It is attached to the outer scroll view.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getFragmentManager().popBackStack();
        }
    };

    /**
     * The carousel is 20 dp narrower than the window and its height is three quarters of its
     * width. For example, a 1080 px window at a density where 20 dp is 60 px gives a 1020 x 765 px
     * carousel.
     */
    private void addRoomImages(RoomSection section) {
        final int width = CtripAppController.getWindowWidth()
                - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 20);
        View viewContent = View.inflate(getActivity(), R.layout.hotel_view_room_image_layout, null);
        CtripImageScrollViewForHotel imageScrollView = (CtripImageScrollViewForHotel) viewContent
                .findViewById(R.id.mCtripImageScrollView);
        // Hands the outer scroll view to the carousel, and hides the carousel's click layout since
        // image taps do nothing here.
        imageScrollView.setOnViewFlowVercialScroll(scrollView);
        imageScrollView.setImageClickLayoutVisible(View.GONE);
        imageScrollView.setWidthAndHeight(width, (int) (width * 0.75));
        imageScrollView.setImageClickListener(new CtripImageScrollViewForHotel.ImageClickListener() {
            @Override
            public void onClick(int position) {
                // no action on image click
            }
        });
        final CtripPageIndicator pageIndicator = (CtripPageIndicator) viewContent.findViewById(R.id.mPageIndicator);
        ArrayList<String> images = new ArrayList<>();
        // Each item's text is taken as one image address, in section order.
        for (RoomItem item : section.getItems()) {
            images.add(item.text.toString());
        }
        // The page indicator appears only for two or more images, starts on page 0, and follows
        // the carousel through the scroll listener below.
        pageIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        pageIndicator.setPageCount(images.size());
        pageIndicator.setCurrentPage(0);
        imageScrollView.setImageArrayList(images);

        imageScrollView.setImageScrollListener(new CtripImageScrollViewForHotel.ImageScrollListener() {
            @Override
            public void onScrollStatusChange(int currentPosition, int sum) {
                pageIndicator.setCurrentPage(currentPosition);
            }
        });
        imageShown = true;
        // Once images are shown, the title divider is hidden.
        dividerView.setVisibility(View.GONE);
        contentLayout.addView(viewContent);
    }

    /**
     * Lays out a generic section as a vertical list. An optional title row is added straight to
     * contentLayout, above the list. Unstyled items go to the breakfast or filtered text builders,
     * and styled items go to the room info builder. Views that follow the expand toggle are
     * collected in moreViews.
     */
    private void addFieldItem(RoomSection section) {
        List<RoomItem> items = section.getItems();
        final List<View> moreViews = new ArrayList<>();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final int spacing = DeviceInfoUtil.getPixelFromDip(5);
        // Section padding is used only when paddingTop is positive, and then the bottom comes from
        // paddingBottom even if that is 0. For example, 8 and 0 give 8 dp top and no bottom
        // padding; otherwise both sides get 5 dp.
        if (section.paddingTop > 0) {
            linearLayout.setPadding(0, DeviceInfoUtil.getPixelFromDip(section.paddingTop), 0, DeviceInfoUtil.getPixelFromDip(section.paddingBottom));
        } else {
            linearLayout.setPadding(0, spacing, 0, spacing);
        }
        if (!TextUtils.isEmpty(section.title)) {
            CheckedTextView more = (CheckedTextView) View.inflate(getActivity(), R.layout.hotel_view_room_more_field_layout, null);
            more.setText(section.title);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            contentLayout.addView(more, layoutParams);
            // The toggle flips section.visible and applies the new state to every view in
            // moreViews, with an up arrow when expanded and a down arrow when collapsed. The list
            // is read at click time, so it includes the field views added by the loop below.
            if (section.expandable) {
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean visible = false;
                        section.visible = !section.visible;
                        if (section.visible) {
                            visible = true;
                            ((CheckedTextView) view).setCheckMarkDrawable(R.drawable.filter_icon_arrow_up);
                        } else {
                            visible = false;
                            ((CheckedTextView) view).setCheckMarkDrawable(R.drawable.filter_icon_arrow_down);
                        }

                        int size = moreViews.size();
                        for (int i = 0; i < size; i++) {
                            moreViews.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        }
        // Unstyled items must have a non-null key. Breakfast rows are never put in moreViews, so
        // the expand toggle leaves them alone.
        for (RoomItem item : items) {
            if (item.style == null) {
                if (item.key.equals("ctrip.android.view.room.text/text_breakfast")){
                    addBreakfastView(item,linearLayout);
                } else {
                    addFilteredInfoField(section, item, linearLayout, moreViews);
                }
            } else {
                addRoomInfoField(section, item, linearLayout, moreViews);

            }
        }
        contentLayout.addView(linearLayout);
    }

    /**
     * 添加标签视图
     * @param section
     */
    private void addTagView(RoomSection section) {
        //主标签
        RoomSection roomSection = roomContent.getSection("ctrip.android.view.room.text.sub7/dir");
        // Reads the first item of the sub7 section from roomContent rather than from the
        // parameter. The tag view is added only when that item has a style.
        if(!roomSection.getItems().isEmpty()){
            RoomItem roomItem = roomSection.getItems().get(0);

            //加载一种标签布局
            if(roomItem !=null){
                View tagView = LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.room_tag_layout,null);
                TextView tv_tag = (TextView) tagView.findViewById(R.id.mTag);
                TextView tv_tag_desc = (TextView) tagView.findViewById(R.id.mTagDesc);
                tagView.setVisibility(roomItem ==null ? View.GONE: View.VISIBLE);
                if(roomItem.style !=null && roomItem.style.styleViewModel !=null){
                    String tag = roomItem.style.styleViewModel.mainTagViewModel.tagFontColor;
                    float tagFontSize  = roomItem.style.styleViewModel.mainTagViewModel.tagFontSize;
                    String tagBgColor  = roomItem.style.styleViewModel.mainTagViewModel.tagBackgroundColor;
                    tv_tag.setText(roomItem.style.styleViewModel.mainTagViewModel.tagTitle);
                    // The font colour must be a string Color.parseColor accepts, with empty
                    // falling back to #333333. A size of 0 or less falls back to 10 sp, and an
                    // empty background falls back to #ffffff.
                    tv_tag.setTextColor(Color.parseColor(StringUtil.emptyOrNull(tag)?"#333333":tag));
                    tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP , tagFontSize >0?tagFontSize:10);
                    tv_tag.setBackgroundDrawable(HotelSaleTagHolder.generateDrawable(roomItem.style.styleViewModel,StringUtil.emptyOrNull(tagBgColor)? "#ffffff":tagBgColor));
                    // The description line is cleared to an empty string when the style has no tag
                    // description.
                    tv_tag_desc.setText(roomItem.style.styleViewModel !=null && !StringUtil.emptyOrNull(roomItem.style.styleViewModel.tagDescription)? roomItem.style.styleViewModel.tagDescription:"");

                }
                if(roomItem.style !=null){
                    contentLayout.addView(tagView);
                }
            }
        }
    }

    /**
     * 添加标签视图
     * @param section
     */
    private void addHorizontalTagView(RoomSection section) {
        //主标签
        RoomSection roomSection = roomContent.getSection("ctrip.android.view.room.text.sub8/dir");
        // Same steps as addTagView, but for the sub8 section and with the horizontal tag layout.
        if(!roomSection.getItems().isEmpty()){
            RoomItem roomItem = roomSection.getItems().get(0);

            //加载一种标签布局
            if(roomItem !=null){
                View tagView = LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.room_horizontal_tag_layout,null);
                TextView tv_tag = (TextView) tagView.findViewById(R.id.mTag);
                TextView tv_tag_desc = (TextView) tagView.findViewById(R.id.mTagDesc);
                tagView.setVisibility(roomItem ==null ? View.GONE: View.VISIBLE);
                if(roomItem.style !=null && roomItem.style.styleViewModel !=null){
                    String tag = roomItem.style.styleViewModel.mainTagViewModel.tagFontColor;
                    float tagFontSize  = roomItem.style.styleViewModel.mainTagViewModel.tagFontSize;
                    String tagBgColor  = roomItem.style.styleViewModel.mainTagViewModel.tagBackgroundColor;
                    tv_tag.setText(roomItem.style.styleViewModel.mainTagViewModel.tagTitle);
                    tv_tag.setTextColor(Color.parseColor(StringUtil.emptyOrNull(tag)?"#333333":tag));
                    tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP , tagFontSize >0?tagFontSize:10);
                    tv_tag.setBackgroundDrawable(HotelSaleTagHolder.generateDrawable(roomItem.style.styleViewModel,StringUtil.emptyOrNull(tagBgColor)? "#ffffff":tagBgColor));
                    tv_tag_desc.setText(roomItem.style.styleViewModel !=null && !StringUtil.emptyOrNull(roomItem.style.styleViewModel.tagDescription)? roomItem.style.styleViewModel.tagDescription:"");

                }
                if(roomItem.style !=null){
                    contentLayout.addView(tagView);
                }
            }
        }
    }

    /**
     * 添加描述视图
     * @param section
     */
    private void addDescriptionView(RoomSection section) {
        // Shows the first sub9 item's tag description as yellow 13 dp text with 10 dp padding on
        // each side. The text size is converted to pixels and set in pixel units. The view is
        // added only when the description is non-empty.
        RoomSection roomSection = roomContent.getSection("ctrip.android.view.room.text.sub9/dir");
        if(!roomSection.getItems().isEmpty()){
            RoomItem roomItem = roomSection.getItems().get(0);
            if(roomItem !=null){
                TextView tv = new TextView(contentLayout.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(13));
                tv.setTextColor(getResources().getColor(R.color.hotel_room_yellow));
                tv.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10),
                        DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10));
                CharSequence desc = "";
                if(roomItem.style !=null && roomItem.style.styleViewModel !=null) {
                    desc = roomItem.style.styleViewModel.tagDescription;
                    tv.setText(desc);
                }
                if(!StringUtil.emptyOrNull(desc)){
                    contentLayout.addView(tv);
                }
            }
        }
    }

    /**
     * A styled field bound by RoomInfoFieldBinder. It starts visible or hidden according to
     * section.visible and joins moreViews, so the section toggle can show or hide it.
     */
    private void addRoomInfoField(RoomSection section, RoomItem item, ViewGroup linearLayout, List<View> moreView) {
        View view = View.inflate(getActivity(), R.layout.hotel_view_room_info_field_layout, null);
        view.setVisibility(section.visible ? View.VISIBLE : View.GONE);
        RoomInfoFieldBinder binder = new RoomInfoFieldBinder(this);
        binder.bindView(view);
        binder.bindItem(item);
        moreView.add(view);
        linearLayout.addView(view);
    }

    private void addFilteredInfoField(RoomSection section, RoomItem item, ViewGroup group, List<View> moreViews) {
        // Overwrites the summary price item's text with the Session's summary price, changing the
        // shared item itself, before the emptiness check below.
        if ("ctrip.android.view.room.text/summary_price_info".equals(item.key) && !TextUtils.isEmpty(summaryPrice)) {
            item.text = summaryPrice;
        }
        // skip empty values and areas of zero metres ("0", "0米")
        if (TextUtils.isEmpty(item.text)
                || ("ctrip.android.view.room.text/area".equals(item.key) && "0".equals(item.text))
                || ("ctrip.android.view.room.text/area".equals(item.key)
                    && "0米".equals(item.text.toString()))) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.hotel_view_room_info_field_layout, null);

        // Text fields follow the section's visibility and expand toggle just like styled fields,
        // but they are bound by RoomTextFieldBinder.
        RoomTextFieldBinder binder = new RoomTextFieldBinder(this);
        moreViews.add(view);
        binder.bindView(view);
        binder.bindItem(item);
        view.setVisibility(section.visible ? View.VISIBLE : View.GONE);
        group.addView(view);
    }

    /**
     * A full-width 5 dp light grey bar placed between sections.
     */
    private void addDivider() {
        View divider = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(5));
        divider.setBackgroundColor(Color.parseColor("#e7e7e7"));
        contentLayout.addView(divider, params);
    }

    /**
     * Builds the breakfast row. The item must be a HotelRequestCallback whose title, text,
     * arrowText and detailInfo are all non-null, because each one is turned into a string. Empty
     * label and value views are hidden, the per-night detail starts collapsed, and the whole row
     * is added only when the value is non-empty.
     */
    private void addBreakfastView(RoomItem item, final ViewGroup linearLayout) {
        View view = View.inflate(getActivity(), R.layout.hotel_room_detail_layer_breakfast_view, null);
        TextView labelTv = (TextView) view.findViewById(R.id.label);
        TextView valueTv = (TextView) view.findViewById(R.id.value);

        final TextView arrowTv = (TextView) view.findViewById(R.id.detail_arrow);
        final TextView detailInfoTv = (TextView) view.findViewById(R.id.breakFastDetailInfo);

        // Keeps the breakfast item in a field as well as in the local reads below.
        breakfastInfo = (HotelRequestCallback) item;

        String labelStr = breakfastInfo.title.toString();
        String valueStr = breakfastInfo.text.toString();
        String arrowTvStr = breakfastInfo.arrowText.toString();
        String detailInfoTvStr = breakfastInfo.detailInfo.toString();

        if(StringUtil.emptyOrNull(labelStr)){
            labelTv.setVisibility(View.GONE);
            labelStr="";
        } else {
            labelTv.setVisibility(View.VISIBLE);
        }
        labelTv.setText(labelStr);

        if(StringUtil.emptyOrNull(valueStr)){
            valueTv.setVisibility(View.GONE);
            valueStr="";
        } else {
            valueTv.setVisibility(View.VISIBLE);
        }
        valueTv.setText(valueStr);

        if(StringUtil.emptyOrNull(arrowTvStr)){
            arrowTvStr="";
        }
        // The arrow shows only for stays longer than one night that have detail text. For example,
        // 3 nights with detail show it, while 1 night hides it.
        if(nightCount>1 && !(StringUtil.emptyOrNull(detailInfoTvStr))){
            arrowTv.setVisibility(View.VISIBLE);
        }else{
            arrowTv.setVisibility(View.GONE);
        }
        arrowTv.setText(arrowTvStr);

        if(StringUtil.emptyOrNull(detailInfoTvStr)){
            detailInfoTvStr="";
        }
        detailInfoTv.setVisibility(View.GONE);
        detailInfoTv.setText(detailInfoTvStr);

        arrowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailInfoTv.getVisibility() == View.GONE){
                    detailInfoTv.setVisibility(View.VISIBLE);
                    // After the first tap the arrow's text no longer comes from arrowText; it
                    // switches between fixed collapse and expand labels.
                    arrowTv.setText("收起"+" / "+"多晚均价");
                }else{
                    detailInfoTv.setVisibility(View.GONE);
                    arrowTv.setText("展开"+" / "+"多晚均价");
                }
            }
        });

        if(!StringUtil.emptyOrNull(valueStr)){
            linearLayout.addView(view);
        }
    }

    /**
     * Fills the vendor strip from the first item of the vest section, which must be a VestInfo.
     * The view is inflated even when the section is empty, but it is added only when an item
     * exists.
     */
    private void addVestInfo(RoomSection section) {
        View vestView = View.inflate(getActivity(), R.layout.hotel_view_sub_room_vest_layout, null);

        RoomSection roomSection = roomContent.getSection("ctrip.android.view.room.text.action/vest/info");
        if(!roomSection.getItems().isEmpty()){
            vestInfo = (VestInfo) roomSection.getItems().get(0);

            // init vestView
            ImageView logo = (ImageView) vestView.findViewById(R.id.mVendorLogo);
            TextView name = (TextView) vestView.findViewById(R.id.mVendorName);
            TextView handleTime = (TextView) vestView.findViewById(R.id.mHandleTime);
            TextView successRate = (TextView) vestView.findViewById(R.id.mOrderSuccessRate);

            // The logo loads asynchronously through ImageLoader and shows a white drawable if
            // loading fails. It is hidden when there is no URL.
            logo.setVisibility(StringUtil.emptyOrNull(vestInfo.logoUrl) ? View.GONE : View.VISIBLE);
            if(!StringUtil.emptyOrNull(vestInfo.logoUrl)){
                ImageLoader mImageLoader = ImageLoader.getInstance();
                DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(new ColorDrawable(Color.parseColor("#ffffff")))
                .build();

                mImageLoader.displayImage(vestInfo.logoUrl, logo, mOptions, null);
            }

            // Vendor name, handle time and success rate each hide when empty. These fields must be
            // non-null because they are turned into strings for the check.
            name.setVisibility(StringUtil.emptyOrNull(vestInfo.vendorName.toString()) ? View.GONE : View.VISIBLE);
            if(! StringUtil.emptyOrNull(vestInfo.vendorName.toString())){
                name.setText(vestInfo.vendorName);
            }

            handleTime.setVisibility(StringUtil.emptyOrNull(vestInfo.handleTime.toString()) ? View.GONE : View.VISIBLE);
            if(! StringUtil.emptyOrNull(vestInfo.handleTime.toString())){
                handleTime.setText(vestInfo.handleTime);
            }

            successRate.setVisibility(StringUtil.emptyOrNull(vestInfo.successRate.toString()) ? View.GONE : View.VISIBLE);
            if(! StringUtil.emptyOrNull(vestInfo.successRate.toString())){
                successRate.setText(vestInfo.successRate);
            }

            contentLayout.addView(vestView);
        }
    }

    boolean selectionPending = false;
}
