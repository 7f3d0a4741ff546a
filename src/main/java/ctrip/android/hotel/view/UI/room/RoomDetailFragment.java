/*
 * Shows a detail sheet for one hotel room, either a basic room or a sub room, and dismisses itself
 * once the user decides. The caller chooses the mode by the tag it adds the fragment under
 * ("basic_room" or "sub_room") and hands over its data through Session attributes, which
 * onViewCreated reads in a fixed order. RoomDetailData turns the room into ordered sections, and
 * renderRoomItems sends each one to a builder that appends views to the content container; the
 * action bar at the bottom is drawn separately. The user's choice goes back through Session flags
 * ("open_sub_room", "submit_sub_room") and a back-stack pop, or through an activity result when
 * opened from comments.
 */
package ctrip.android.hotel.view.UI.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import ctrip.android.hotel.view.UI.detail.HotelDetailFragment;
import ctrip.android.hotel.view.UI.detail.TagBackgroundFactory;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.SwitchableTextView;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripImageScrollViewForHotel;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.base.logical.component.widget.CtripVercialScrollView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailFragment extends Fragment {
    /**
     * Logs the close and pops this fragment. The same listener is attached to the scroll view and
     * to every non-switchable field row, so tapping plain content also dismisses the sheet.
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_close");
            getFragmentManager().popBackStack();
        }
    };
    /**
     * Section model built in onViewCreated. If it is still null when renderRoomItems runs, the
     * fragment pops itself instead of drawing.
     */
    private RoomDetailData roomData;
    private HotelBasicRoomViewModel basicRoom;
    private HotelRoomInfoViewModel subRoom;
    /**
     * Number of offers under the basic room, taken from roomInfoList.size(). The basic-room action
     * texts appear only when it is above 0.
     */
    private int remainingHotelCount;
    /**
     * Read from the session only in sub-room mode, so basic rooms keep 1. The overseas totals
     * multiply by it, and the breakfast detail arrow needs it above 1.
     */
    private int night = 1;
    private int roomCount = 1;
    /**
     * 0 means no tax type, which makes hasPriceTaxType false. Values 2 and 4 make the overseas
     * breakdown subtract the tax from the nightly price.
     */
    private int priceTaxType = 0;
    /**
     * Toggle state for the breakfast detail row. It starts false to match the row's initial GONE.
     */
    private boolean breakfastExpanded = false;
    private CharSequence averageLabel;
    private RoomDetailData.PriceData priceData;
    // 0: basic room, 1: overseas sub room, 2: sub room
    private int roomMode;
    /**
     * Preformatted price from the session. When it is empty, sub rooms get neither the action
     * section nor the sub-room action bar.
     */
    private CharSequence summaryPrice;
    private RoomBasicInfoViewModel roomBasicInfo;
    private CtripVercialScrollView scrollView;
    private TextView titleView;
    private View divider;
    private ViewGroup actionContainer;
    private ViewGroup contentContainer;
    /**
     * Only "from_comment" changes behaviour: the basic-room action then shows price text and
     * returns an activity result.
     */
    private String fromSource;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; onViewCreated fills in the content and action containers.
        return View.inflate(getActivity(), R.layout.hotel_fragment_room_detail_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them fromSource stays null and the default flows apply.
        Bundle arg = getArguments();
        if (null != arg) {
            fromSource = arg.getString("from_source");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Returning true for every event except ACTION_UP keeps the gesture flowing to this view,
        // so the ACTION_UP that closes the sheet is actually delivered. Touches inside child views
        // that consume them never reach here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    FragmentManager location = getFragmentManager();
                    // Popping is skipped when the fragment is detached or the activity is
                    // finishing. Any exception from the immediate pop is swallowed so a late touch
                    // cannot crash the screen.
                    if (location != null && null != getActivity() && !getActivity().isFinishing()) {
                        try {
                            location.popBackStackImmediate();
                        } catch (Exception e) {
                            // ignore
                        }
                        CtripActionLogUtil.logCode("c_pricecompare_popviewclose");
                    }
                    return false;
                }
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
        // These lookups must come before the mode branch, because the render methods write into
        // these containers.
        contentContainer = (ViewGroup) view.findViewById(R.id.mContent);
        actionContainer = (ViewGroup) view.findViewById(R.id.mActionContainer);
        titleView = (TextView) view.findViewById(R.id.mTitle);
        divider = view.findViewById(R.id.divider);
        scrollView = (CtripVercialScrollView) view.findViewById(R.id.mCtripVercialScrollView);
        scrollView.setOnClickListener(closeListener);

        boolean oversea;

        // The fragment's own tag chooses the mode. If it was added under neither tag, roomData
        // stays null and renderRoomItems pops it.
        if (this == getFragmentManager().findFragmentByTag("basic_room")) {
            if (Session.getSessionInstance().hasAttribute("basic_room")) {
                basicRoom = (HotelBasicRoomViewModel) Session.getSessionInstance().getAttribute
                        ("basic_room");
            }

            // Without a basic room the method returns before renderRoomItems, so the sheet stays
            // empty instead of being popped.
            if (basicRoom == null) return;


            roomBasicInfo = basicRoom.roomBasicInfo;
            // The flag is removed as it is read, so a later opening that sets no flag sees false.
            oversea = Session.getSessionInstance().hasAttribute("is_oversea") ? (boolean) Session.getSessionInstance()
                    .removeAttribute("is_oversea") : false;
            // Basic rooms are always roomMode 0; the overseas flag only shapes the section data.
            roomData = RoomDetailData.fromBasicRoom(basicRoom, oversea);
            // Every entry in the list counts, bookable or not; the action text shows this number.
            remainingHotelCount = basicRoom.roomInfoList.size();
            roomMode = 0;
        } else if (this == getFragmentManager().findFragmentByTag("sub_room")) {
            if (Session.getSessionInstance().hasAttribute("sub_room")) {
                subRoom = (HotelRoomInfoViewModel) Session.getSessionInstance().getAttribute("sub_room");
            }
            if (subRoom == null) return;
            roomBasicInfo = subRoom.roomBasicInfo;

            // summary_price and price are removed from the session, so each value serves a single
            // opening. average_label and the room model itself are only read and stay stored.
            summaryPrice = (CharSequence) Session.getSessionInstance().removeAttribute("summary_price");
            priceData = (RoomDetailData.PriceData) Session.getSessionInstance().removeAttribute("price");
            oversea = Session.getSessionInstance().hasAttribute("is_oversea") ? (boolean) Session.getSessionInstance()
                    .removeAttribute("is_oversea") : false;
            // Defaults to false when the caller sets no modify flag.
            boolean isModify = false;
            if (Session.getSessionInstance().hasAttribute("is_modify")) {
                isModify = (boolean) Session.getSessionInstance().removeAttribute("is_modify");
            }

            if (Session.getSessionInstance().hasAttribute("average_label")) {
                averageLabel = (CharSequence) Session.getSessionInstance().getAttribute("average_label");
            }
            if (Session.getSessionInstance().hasAttribute("price_tax_type")) {
                priceTaxType = (int) Session.getSessionInstance().removeAttribute("price_tax_type");
            }
            // roomMode and priceTaxType are assigned before fromSubRoom because hasPriceTaxType()
            // reads them.
            roomMode = oversea ? 1 : 2;
            // isModify and the tax flag both shape the sub room's sections, including its action
            // text and enabled state.
            roomData = RoomDetailData.fromSubRoom(subRoom, isModify, hasPriceTaxType());
            // Cast to int with no hasAttribute check, so whoever opens a sub room must have stored
            // "night" first. The value stays in the session.
            night = (int) Session.getSessionInstance().getAttribute("night");
            if (Session.getSessionInstance().hasAttribute("room_count")) {
                roomCount = (int) Session.getSessionInstance().removeAttribute("room_count");
            }
        }
        // Runs for both modes once their fields are set. The action renderers depend on roomMode,
        // summaryPrice, priceData and priceTaxType being in place before this call.
        renderRoomItems();
    }

    @Override
    public void onDestroyView() {
        // Lets the detail fragment that opened this sheet log its entrance trace each time this
        // view is torn down.
        logEntranceTrace();
        super.onDestroyView();
    }

    private void logEntranceTrace() {
        Fragment fragment = getTargetFragment();
        // Does nothing when there is no target or the target is another fragment type.
        if (fragment instanceof HotelDetailFragment) {
            ((HotelDetailFragment) fragment).printEntranceTraceLog();
        }
    }

    /**
     * Returns false as soon as one offer is bookable and not full. An empty list therefore counts
     * as sold out.
     */
    private boolean isAllRoomsSoldOut(HotelBasicRoomViewModel basicRoom) {
        for (HotelRoomInfoViewModel model : basicRoom.roomInfoList) {
            if (model.roomStatusInfo.isBookable && !model.roomStatusInfo.isFullHouse)
                return false;
        }
        return true;
    }

    /**
     * Sections are drawn in the order RoomDetailData gives them, and each builder appends to
     * contentContainer. That order is the on-screen order.
     */
    private void renderRoomItems() {
        if (roomData == null) {
            getFragmentManager().popBackStack();
            return;
        }

        // The title is set even if every section below turns out to be empty.
        titleView.setText(roomData.getTitle());
        for (RoomDetailData.RoomSectionData sec : roomData.getSections()) {
            // Empty sections are skipped here, so builders that call getItems().get(0) can rely on
            // at least one item.
            if (sec.getItems().size() == 0) continue;
            // Section sub5 shows only for overseas sub rooms (roomMode 1).
            if ("ctrip.android.view.room.text.sub5/dir".equals(sec.key) && roomMode != 1)
                continue;
            // A sub room with no summary price gets no action bar. A basic room always gets one.
            if ("ctrip.android.view.room.text.action/dir".equals(sec.key) && TextUtils.isEmpty(summaryPrice) && roomMode != 0)
                continue;
            if ("ctrip.android.view.room.image/dir".equals(sec.key)) { // 房间图片
                addImageSection(sec);
            } else if ("ctrip.android.view.room.text.sub7/dir".equals(sec.key)) {
                addTagSection(sec);
            } else if ("ctrip.android.view.room.text.sub8/dir".equals(sec.key)) {
                addHorizontalTagSection(sec);
            } else if ("ctrip.android.view.room.text.action/vest/info".equals(sec.key)) { // 供应商
                addVendorSection(sec);
            } else if ("ctrip.android.view.room.text.action/dir".equals(sec.key)) { // 去预订
                // The action section fills actionContainer instead of adding a row to the content.
                renderAction();
            } else if ("ctrip.android.view.room.text.comment/dir".equals(sec.key)) { // 点评
                addCommentSection(sec);
            } else if ("ctrip.android.view.room.text.room.book/dir".equals(sec.key)) {
                addBookingSection(sec);
            } else {
                addInfoSection(sec);
            }

        }
    }

    /**
     * Adds a row that fills the width and wraps its height. When DrawDivider is true, a divider
     * strip is added first.
     */
    private void addItemView(View view, boolean DrawDivider) {
        addItemViewWithParams(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT), DrawDivider);
    }

    private void addItemViewWithParams(View view, ViewGroup.LayoutParams params, boolean DrawDivider) {
        // The divider goes in before the view, so it separates this row from the one above.
        if (DrawDivider) {
            addDivider();
        }
        contentContainer.addView(view, params);
    }

    /**
     * Builds one line from up to three keyed items: the rate (label plus value), a description set
     * straight onto its own view, and a comparison. The comparison's label is the text and its
     * value is a hex colour without "#".
     */
    private void addBookingSection(RoomDetailData.RoomSectionData sec) {
        LinearLayout bookLayout = ((LinearLayout) View.inflate(getActivity(), R.layout.hotel_view_room_book_layout, null));
        TextView contentText = (TextView) bookLayout.findViewById(R.id.hotel_room_book_text);
        TextView contentDesc = (TextView) bookLayout.findViewById(R.id.hotel_room_book_desc);
        List<RoomDetailData.RoomItemData> list = sec.getItems();
        String successRate = "";
        String successRateCompare = "";
        String compareFontColor = "";
        for (RoomDetailData.RoomItemData item : list) {
            // If a key appears more than once, the last matching item wins.
            if (item.key.equals("ctrip.android.view.room.text/room_book/succ_rate")) {
                // The leading "" turns label and value into a String, whatever their CharSequence
                // types.
                successRate = "" + item.label + item.value;
            } else if (item.key.equals("ctrip.android.view.room.text/room_book/succ_rate_desc")) {
                contentDesc.setText(item.value);
            } else if (item.key.equals("ctrip.android.view.room.text/room_book/succ_rate_compare")) {
                successRateCompare = String.valueOf(item.label);
                compareFontColor = "#" + item.value;
            }
        }
        // Example: label "Rate " and value "95%" give "Rate 95%" (length 8), styled white at size
        // 11. Comparison label "higher" with value "ff0000" then appends " higher", and the colour
        // span covers 8 to 15, including the space.
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (!StringUtil.emptyOrNull(successRate)) {
            result.append(successRate);
            result.setSpan(new TextAppearanceSpan(getContext(), R.style.hotel_text_11_ffffff), 0, successRate
                    .length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Color.parseColor throws on text that is not a valid colour, so the comparison value must
        // be a hex code.
        if (!StringUtil.emptyOrNull(successRateCompare) && !StringUtil.emptyOrNull(compareFontColor)) {
            result.append(" ");
            result.append(successRateCompare);
            // The colour span starts at successRate.length(). If there is no rate it starts at 0,
            // and the text is just " " plus the comparison.
            result.setSpan(new ForegroundColorSpan(Color.parseColor(compareFontColor)), successRate.length(),
                    result.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // If both parts are empty, the layout's own text is kept.
        if (result.length() > 0)
            contentText.setText(result);
        addItemView(bookLayout, sec.showDivider);
    }

    /**
     * A single-item section that becomes a link to the comments page of the detail fragment.
     */
    private void addCommentSection(RoomDetailData.RoomSectionData sec) {
        final TextView commentAction = (TextView) View.inflate(getActivity(), R.layout.hotel_view_comment_action_layout, null);
        // The target must be a HotelDetailFragment when present; any other type fails this cast.
        final HotelDetailFragment detailFragment = (HotelDetailFragment) getTargetFragment();
        if (detailFragment == null) {
            // With no target the row is never added, so hiding it has no visible effect.
            commentAction.setVisibility(View.GONE);
        } else {
            commentAction.setVisibility(View.VISIBLE);
            // renderRoomItems has already skipped empty sections, so index 0 exists. Only the
            // first item's value is used as the link text.
            RoomDetailData.RoomItemData data = sec.getItems().get(0);
            if (null != data) {
                commentAction.setText(data.value);
                commentAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The log code depends on which tag the fragment sits under, matching the
                        // mode chosen in onViewCreated.
                        if (RoomDetailFragment.this == getFragmentManager().findFragmentByTag("basic_room")) {
                            CtripActionLogUtil.logCode("c_hotel_basicsroom_review_comments");
                        } else if (RoomDetailFragment.this == getFragmentManager().findFragmentByTag("sub_room")) {
                            CtripActionLogUtil.logCode("c_hotel_subroom_review_comments");
                        }
                        if (null != roomBasicInfo)
                            detailFragment.gotoComment(roomBasicInfo.baseRoomName, -1);
                        detailFragment.setIsGoComment(true);
                        Session.getSessionInstance().putAttribute("open_sub_room", false);
                        getFragmentManager().popBackStack();
                    }
                });
            }
            addItemView(commentAction, sec.showDivider);
        }
    }

    /**
     * The container is cleared first, so a repeated action section replaces the bar instead of
     * stacking a second one.
     */
    private void renderAction() {
        actionContainer.removeAllViews();
        if (roomMode == 0) {
            renderBasicRoomAction();
        } else if (roomMode == 2) {
            renderSubRoomAction();
        } else if (roomMode == 1) {
            // Overseas sub rooms with a tax type get the per-night breakdown; without one they use
            // the ordinary sub-room bar.
            if (hasPriceTaxType()) {
                renderOverseasSubRoomAction();
            } else {
                renderDefaultAction();
            }
        }
    }

    /**
     * Needs both roomMode and priceTaxType to be set, which is why onViewCreated assigns them
     * before it builds the sub-room data.
     */
    private boolean hasPriceTaxType() {
        return roomMode == 1 && priceTaxType != 0;
    }

    /**
     * Starts from the back-amount price when its value is positive, otherwise from the main room
     * price. If the back-amount currency is not "RMB", both currency and amount are replaced with
     * the sub-room price.
     */
    private SpannableStringBuilder buildPriceText(HotelBasicRoomViewModel basicRoom) {
        HotelTinyPriceViewModel price;
        if (basicRoom.backAmountPrice.price.priceValue > 0) {
            price = basicRoom.backAmountPrice;
        } else {
            price = basicRoom.roomPrice.mainRoomPrice;
        }
        String currency = StringUtil.getFormatCurrency(price.currency);
        String priceValue = price.price.getPriceValueForDisplay();
        if (!"RMB".equals(basicRoom.backAmountPrice.currency)) {
            currency = StringUtil.getFormatCurrency(basicRoom.roomPrice.subRoomPrice.currency);
            priceValue = basicRoom.roomPrice.subRoomPrice.price.getPriceValueForDisplay();
        }
        // Example: currency "¥" and amount "300" give "¥300起" (length 5). The currency span covers
        // 0 to 1, the amount 1 to 4, and the final suffix character 4 to 5.
        String text = currency + priceValue + "起";
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        // Sold-out rooms get the orange styles for currency and amount; the suffix style is the
        // same either way.
        result.setSpan(new TextAppearanceSpan(getActivity(), isAllRoomsSoldOut(basicRoom) ? R.style.hotel_text_11_ffa200 : R.style.hotel_text_11_9c9c9b), 0, currency.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new TextAppearanceSpan(getActivity(), isAllRoomsSoldOut(basicRoom) ? R.style.hotel_text_20_ffa200 : R.style.hotel_text_20_ff9a14), currency.length(), text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_text_14_9a9a9a), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Inflates straight into actionContainer, so the lookups below search the bar just added.
     * Nothing is drawn while the fragment has no activity.
     */
    private void renderBasicRoomAction() {
        if (null != getActivity()) {
            View.inflate(getActivity(), R.layout.hotel_view_basic_room_action_layout, actionContainer);
            View action = actionContainer.findViewById(R.id.mBasicRoomAction);
            final TextView actionText = (TextView) actionContainer.findViewById(R.id.mActionText);
            if (remainingHotelCount > 0) {
                // Default wording, shown only when there is at least one offer.
                actionText.setText(getString(R.string.hotel_basic_room_remaining_hotel_count, remainingHotelCount));
            }
            if (!StringUtil.emptyOrNull(fromSource) && "from_comment".equals(fromSource)) {
                // Only the plain text of the spanned price is used, because it passes through
                // toString into a format argument and loses its styling.
                SpannableStringBuilder result = buildPriceText(basicRoom);
                if (remainingHotelCount > 0) {
                    actionText.setText(getActivity().getString(R.string.hotel_basic_room_comment_hotel_count, remainingHotelCount, result.toString()));
                }
                // When every offer is sold out, this wording replaces the one set just above.
                if (isAllRoomsSoldOut(basicRoom) && remainingHotelCount > 0) {
                    actionText.setText(getString(R.string.hotel_basic_room_remaining_hotel_empty, remainingHotelCount, result.toString()));
                }
            }
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opened from comments: the room id and a "room_exist" flag go back as
                    // RESULT_OK and the activity finishes. Otherwise the session asks the caller
                    // to open the sub room.
                    if (!StringUtil.emptyOrNull(fromSource) && "from_comment".equals(fromSource)) {
                        CtripActionLogUtil.logCode("c_hotel_comments_basicsroom_price");
                        Intent data = new Intent();
                        // roomBasicInfo is read here without a null check; it comes from the basic
                        // room set in onViewCreated.
                        data.putExtra("commit_back_hotel_roomid", roomBasicInfo.roomID);
                        data.putExtra("commit_back_hotel_flag", "room_exist");
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                        getFragmentManager().popBackStack();
                    } else {
                        Session.getSessionInstance().putAttribute("open_sub_room", true);
                        getFragmentManager().popBackStack();
                    }
                }
            });
        }
    }

    /**
     * Draws nothing when summaryPrice is empty. Otherwise priceData must have been stored in the
     * session, since its fields are read without a null check.
     */
    private void renderSubRoomAction() {
        if (!TextUtils.isEmpty(summaryPrice)) {
            View.inflate(getActivity(), R.layout.hotel_view_sub_room_action_layout, actionContainer);
            View action = actionContainer.findViewById(R.id.mSubRoomAction);
            TextView originalPrice = (TextView) actionContainer.findViewById(R.id.mOriginalPrice);
            // roomMode 1 reaches here through renderDefaultAction, and overseas rooms never show
            // the crossed original price.
            originalPrice.setVisibility((roomMode == 1
                    || TextUtils.isEmpty(priceData.originalPrice)) ? View.GONE : View.VISIBLE);
            originalPrice.setText(priceData.originalPrice);
            TextView price = (TextView) action.findViewById(R.id.mPriceView);
            TextView average = (TextView) action.findViewById(R.id.mAverageLabel);
            TextView plus = (TextView) action.findViewById(R.id.mPlus);
            TextView tax = (TextView) action.findViewById(R.id.mTaxView);
            // The average label text comes from the session, but priceData decides whether it is
            // shown.
            average.setVisibility(priceData.showAverage ? View.VISIBLE : View.GONE);
            average.setText(averageLabel);
            price.setText(priceData.price);
            tax.setText(priceData.tax);
            // The tax text and its plus sign are shown or hidden together.
            tax.setVisibility(priceData.hasTax() ? View.VISIBLE : View.GONE);
            plus.setVisibility(priceData.hasTax() ? View.VISIBLE : View.GONE);
            Button action2 = (Button) action.findViewById(R.id.mAction);
            // Pressing the button stores "submit_sub_room" = true and closes the sheet; the caller
            // reacts to that flag.
            action2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_book_hotel_under_layer");
                    Session.getSessionInstance().putAttribute("submit_sub_room", true);
                    getFragmentManager().popBackStack();
                }
            });
            // For an already selected room the click handler set above is removed and the
            // background changes. The enabled state is not touched in that case.
            if (roomData.alreadySelected) {
                Drawable background = actionContainer.getResources().getDrawable(R.drawable.room_already_selected_selector);
                action2.setOnClickListener(null);
                action2.setBackgroundDrawable(background);
            } else {
                action2.setEnabled(roomData.actionEnabled);
            }
            // The label comes from the section data in both cases.
            action2.setText(roomData.actionText);
        }
    }

    /**
     * Splits the stay into room price and tax. Example: nightly price 500, tax 50 and type 2 leave
     * 450 per night. With 2 nights and 3 rooms, priceAll is 450·2·3 = 2700, taxAll is 50·6 = 300,
     * and the total is 3000.
     */
    private void renderOverseasSubRoomAction() {
        if (null == subRoom) return;
        View.inflate(getActivity(), R.layout.hotel_view_overseas_sub_room_action_layout, actionContainer);
        View action = actionContainer.findViewById(R.id.mSubRoomAction);
        TextView price = (TextView) action.findViewById(R.id.hotel_room_price);
        TextView tax = (TextView) action.findViewById(R.id.hotel_room_tax_price);
        TextView totalPrice = (TextView) action.findViewById(R.id.hotel_room_tatol_price);
        int per = subRoom.avgPriceViewModel.mainRoomPrice.price.priceValue;
        int feePer = subRoom.avgPriceViewModel.mainTaxPrice.price.priceValue;
        // For types 2 and 4 the main price already includes the tax, so the tax is taken out to
        // avoid counting it twice. Other types use the price as given.
        if (priceTaxType == 2 || priceTaxType == 4) {
            per -= feePer;
        }
        int priceAll = per * night * roomCount;
        int taxAll = feePer * night * roomCount;
        int total = priceAll + taxAll;
        // The first amount is one room for all nights (per × night), then the count of nights and
        // rooms, then the total room price.
        String priceStr = String.format("房价：￥%s (%d晚) x %d间 = ￥%s", StringUtil.toDecimalString(per * night), night,
                roomCount, StringUtil.toDecimalString(priceAll));
        String taxStr = "";
        // With no tax the tax line stays empty and its view is hidden below.
        if (taxAll > 0) {
            taxStr = String.format("税和服务费： ￥%s (%d晚) x %d间 = ￥%s", StringUtil.toDecimalString(feePer * night), night,
                    roomCount, StringUtil.toDecimalString(taxAll));
        }
        String total_str = String.format("总价：￥%s", StringUtil.toDecimalString(total));
        price.setText(priceStr);
        if (!StringUtil.emptyOrNull(taxStr)) {
            tax.setVisibility(View.VISIBLE);
            tax.setText(taxStr);
        } else
            tax.setVisibility(View.GONE);
        SpannableStringBuilder builder = new SpannableStringBuilder(total_str);
        // The first 3 characters are the label before the amount and get the dark style; the rest,
        // the amount, gets the orange style.
        builder.setSpan(new TextAppearanceSpan(price.getContext(), R.style
                .hotel_text_14_2b2b2b), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(price.getContext(), R.style
                .hotel_text_14_ff9a14), 3, total_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPrice.setText(builder);
        Button action2 = (Button) action.findViewById(R.id.mAction);
        // Same submit flow as the domestic sub-room bar: set "submit_sub_room" and pop.
        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_book_hotel_under_layer");
                Session.getSessionInstance().putAttribute("submit_sub_room", true);
                getFragmentManager().popBackStack();
            }
        });
        // Already-selected rooms lose the click handler and get the selected background, as in
        // renderSubRoomAction.
        if (roomData.alreadySelected) {
            Drawable background = actionContainer.getResources().getDrawable(R.drawable.room_already_selected_selector);
            action2.setOnClickListener(null);
            action2.setBackgroundDrawable(background);
        } else {
            action2.setEnabled(roomData.actionEnabled);
        }
        action2.setText(roomData.actionText);
    }

    /**
     * Overseas rooms without a tax type share the domestic bar. renderSubRoomAction hides the
     * original price because roomMode is 1.
     */
    private void renderDefaultAction() {
        renderSubRoomAction();
    }

    /**
     * Each item's value is one image URL, shown in a horizontal pager with 4:3 proportions.
     */
    private void addImageSection(RoomDetailData.RoomSectionData sec) {
        // Example: a 1080 px window at density 3 loses 60 px, giving width 1020 and height 765.
        final int width = CtripAppController.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 20);
        View imageLayout = View.inflate(getActivity(), R.layout.hotel_view_room_image_layout, null);
        final CtripImageScrollViewForHotel imageView = (CtripImageScrollViewForHotel)
                imageLayout.findViewById(R.id.mImageScrollViewForHotel);
        // The pager is given the outer scroll view, presumably to coordinate its scrolling with
        // the sheet.
        imageView.setOnViewFlowVercialScroll(scrollView);
        imageView.setImageClickLayoutVisible(View.GONE);
        imageView.setWidthAndHeight(width, (int) (width * 0.75));
        imageView.setImageClickListener(new CtripImageScrollViewForHotel.ImageItemOnClickListener() {
            @Override
            public void onImageClick(int position) {
                // Tapping an image closes the sheet instead of opening a viewer.
                getFragmentManager().popBackStack();
            }
        });
        final CtripPageIndicator pageIndicator = (CtripPageIndicator) imageLayout.findViewById(R.id.mIndicator);
        ArrayList<String> urls = new ArrayList<String>();
        for (RoomDetailData.RoomItemData room : sec.getItems()) {
            urls.add(room.value.toString());
        }
        // A single image shows no page dots.
        pageIndicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        pageIndicator.setPageCount(urls.size());
        pageIndicator.setCurrentPage(0);
        imageView.setImageArrayList(urls);
        // The dots follow the pager's index as the user swipes.
        imageView.setImageScrollListener(new CtripImageScrollViewForHotel.ImageScrollListener() {
            @Override
            public void onImageScrolled(int index) {
                pageIndicator.setCurrentPage(index);
            }
        });
        // The fragment's fixed divider is hidden whenever an image section is present.
        divider.setVisibility(View.GONE);
        addItemView(imageLayout, sec.showDivider);
    }

    /**
     * Builds a vertical block of rows. An optional "more" header above it toggles every row except
     * breakfast.
     */
    private void addInfoSection(final RoomDetailData.RoomSectionData sec) {
        final List<RoomDetailData.RoomItemData> list = sec.getItems();
        final List<View> hiddenViews = new ArrayList<View>();
        LinearLayout container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = DeviceInfoUtil.getPixelFromDip(5);
        // Section padding applies only when paddingTop is positive; otherwise both sides get 5 dp.
        // paddingBottom alone is ignored.
        if (sec.paddingTop > 0) {
            container.setPadding(0, DeviceInfoUtil.getPixelFromDip(sec.paddingTop), 0, DeviceInfoUtil
                    .getPixelFromDip(sec.paddingBottom));
        } else {
            container.setPadding(0, padding, 0, padding);
        }
        if (!TextUtils.isEmpty(sec.moreText)) {
            final CheckedTextView moreView = (CheckedTextView) View.inflate(getActivity(), R.layout
                    .hotel_view_room_more_field_layout, null);
            moreView.setText(sec.moreText);
            // The header goes straight into contentContainer, ahead of the item block added at the
            // end, so it appears above the rows it controls.
            addItemViewWithParams(moreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), sec.showDivider);
            if (sec.collapsible) {
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("ctrip.android.view.room.text.sub0/dir".equals(sec.key)) {
                            CtripActionLogUtil.logCode("c_facility");
                        }
                        // The first row's visibility decides the direction for all of them, so a
                        // mixed state becomes uniform. The check mark is set when the rows become
                        // visible.
                        if (hiddenViews.size() > 0) {
                            View firstChild = hiddenViews.get(0);
                            int visibility = firstChild.getVisibility();
                            for (View view : hiddenViews) {
                                view.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                            }
                            moreView.setChecked(visibility != View.VISIBLE);
                        }
                    }
                });
            }
        }
        // Breakfast rows are never added to hiddenViews, so collapsing leaves them visible.
        for (RoomDetailData.RoomItemData item : list) {
            if (item.tag == null) {
                if (item.key.equals("ctrip.android.view.room.text/text_breakfast")) {
                    //早餐
                    addBreakfastField(item, container);
                } else {
                    //普通
                    addOptionalInfoField(sec, item, container, hiddenViews);
                }
            } else {
                //标签类
                addInfoField(sec, item, container, hiddenViews);
            }
        }
        // The block is added even if every row was dropped, which leaves only its padding.
        addItemView(container, sec.showDivider);
    }

    /**
     * Reads the sub7 section again from roomData and ignores the passed section's items. Only its
     * first item is shown.
     */
    private void addTagSection(RoomDetailData.RoomSectionData sec) {
        View tagLabel;
        RoomDetailData.RoomSectionData part = roomData.getSection("ctrip.android.view.room.text.sub7/dir");
        if (!part.getItems().isEmpty()) {
            RoomDetailData.RoomItemData item = part.getItems().get(0);
            if (null != item) {
                tagLabel = LayoutInflater.from(contentContainer.getContext()).inflate(R.layout
                        .room_tag_layout, null);
                TextView title = (TextView) tagLabel.findViewById(R.id.mTag);
                TextView tagdesc = (TextView) tagLabel.findViewById(R.id.mTagDesc);
                tagLabel.setVisibility(View.VISIBLE);
                // Missing style values fall back to #333333 text, 10 dp size and a #ffffff
                // background.
                if (null != item.tag && null != item.tag.styleViewModel) {
                    String fontColor = item.tag.styleViewModel.mainTagViewModel.tagFontColor;
                    float fontSize = item.tag.styleViewModel.mainTagViewModel.tagFontSize;
                    String bgColor = item.tag.styleViewModel.mainTagViewModel.tagBackgroundColor;
                    title.setText(item.tag.styleViewModel.mainTagViewModel.tagTitle);
                    title.setTextColor(Color.parseColor(StringUtil.emptyOrNull(fontColor) ? "#333333" : fontColor));
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize > 0 ? fontSize : 10);
                    title.setBackgroundDrawable(TagBackgroundFactory.createBackground(item.tag.styleViewModel,
                            StringUtil.emptyOrNull(bgColor) ? "#ffffff" : bgColor));
                    // styleViewModel has already been checked just above, so in practice only the
                    // description's emptiness decides what is shown.
                    tagdesc.setText(null != item.tag.styleViewModel && !StringUtil
                            .emptyOrNull(item.tag.styleViewModel.tagDescription) ? item.tag.
                            styleViewModel.
                            tagDescription : "");
                }
                // A tagless item still inflates a view, but the view is never added.
                if (null != item.tag)
                    addItemView(tagLabel, sec.showDivider);
            }

        }
    }

    /**
     * Same as addTagSection but reads section sub8 and uses the horizontal tag layout.
     */
    private void addHorizontalTagSection(RoomDetailData.RoomSectionData sec) {
        View tagLabel;
        RoomDetailData.RoomSectionData part = roomData.getSection("ctrip.android.view.room.text.sub8/dir");
        if (!part.getItems().isEmpty()) {
            RoomDetailData.RoomItemData item = part.getItems().get(0);
            if (null != item) {
                tagLabel = LayoutInflater.from(contentContainer.getContext()).inflate(R.layout
                        .room_horizontal_tag_layout, null);
                TextView title = (TextView) tagLabel.findViewById(R.id.mTag);
                TextView tagdesc = (TextView) tagLabel.findViewById(R.id.mTagDesc);
                tagLabel.setVisibility(View.VISIBLE);
                // Uses the same fallbacks: #333333 text, 10 dp size, #ffffff background.
                if (null != item.tag && null != item.tag.styleViewModel) {
                    String fontColor = item.tag.styleViewModel.mainTagViewModel.tagFontColor;
                    float fontSize = item.tag.styleViewModel.mainTagViewModel.tagFontSize;
                    String bgColor = item.tag.styleViewModel.mainTagViewModel.tagBackgroundColor;
                    title.setText(item.tag.styleViewModel.mainTagViewModel.tagTitle);
                    title.setTextColor(Color.parseColor(StringUtil.emptyOrNull(fontColor) ? "#333333" : fontColor));
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize > 0 ? fontSize : 10);
                    title.setBackgroundDrawable(TagBackgroundFactory.createBackground(item.tag.styleViewModel,
                            StringUtil.emptyOrNull(bgColor) ? "#ffffff" : bgColor));
                    tagdesc.setText(null != item.tag.styleViewModel && !StringUtil
                            .emptyOrNull(item.tag.styleViewModel.tagDescription) ? item.tag.
                            styleViewModel.
                            tagDescription : "");
                }
                // As with the vertical tag, only an item with a tag is added.
                if (null != item.tag)
                    addItemView(tagLabel, sec.showDivider);
            }

        }
    }

    /**
     * Tag rows start hidden unless the section is expanded, and always join hiddenViews so the
     * header can toggle them.
     */
    private void addInfoField(RoomDetailData.RoomSectionData sec, RoomDetailData.RoomItemData item,
                              ViewGroup container, List<View> hiddenViews) {
        View view = View.inflate(getActivity(), R.layout.hotel_view_room_info_field_layout, null);
        view.setVisibility(sec.expanded ? View.VISIBLE : View.GONE);
        TagFieldViewHolder viewHolder = new TagFieldViewHolder();
        viewHolder.bindViews(view);
        viewHolder.bind(item);
        hiddenViews.add(view);
        container.addView(view);
    }

    /**
     * A summary_price_info item takes the session summary price, except for overseas rooms with a
     * tax type, which show their own breakdown. This write changes the shared item. An area is
     * dropped when it is "0" or "0米"; any empty value is dropped.
     */
    private void addOptionalInfoField(RoomDetailData.RoomSectionData sec, RoomDetailData.RoomItemData item, ViewGroup
            container, List<View> hiddenViews) {
        if ("ctrip.android.view.room.text/summary_price_info".equals(item.key) && !TextUtils.isEmpty(summaryPrice) && !hasPriceTaxType()) {
            item.value = summaryPrice;
        }
        // Example: an area value "0" or "0米" is dropped; "25米" is kept.
        if (!TextUtils.isEmpty(item.value) && !("ctrip.android.view.room.text/area".equals(item.key) && "0".equals(item.value)) &&
                (!"ctrip.android.view.room.text/area".equals(item.key) || !"0米".equals(item.value.toString()))) {
            View view = View.inflate(getActivity(), R.layout.hotel_view_room_info_field_layout, null);
            FieldViewHolder viewHolder = new FieldViewHolder();
            // Only rows that pass the filter are tracked for toggling and added to the block.
            hiddenViews.add(view);
            viewHolder.bindViews(view);
            viewHolder.bind(item);
            view.setVisibility(sec.expanded ? View.VISIBLE : View.GONE);
            container.addView(view);
        }
    }

    /**
     * A 5 dp grey strip across the full width of the content (-1 is MATCH_PARENT).
     */
    private void addDivider() {
        View editText = new View(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, DeviceInfoUtil.getPixelFromDip
                (5));
        editText.setBackgroundColor(Color.parseColor("#e7e7e7"));
        contentContainer.addView(editText, lp);
    }

    /**
     * The item must be a BreakfastItemData, and its label, value, button text and detail text must
     * be non-null, since each has toString called on it.
     */
    private void addBreakfastField(RoomDetailData.RoomItemData item, ViewGroup container) {
        View breakFastLayout = View.inflate(getActivity(), R.layout.hotel_room_detail_layer_breakfast_view, null);
        TextView lable = (TextView) breakFastLayout.findViewById(R.id.label);
        TextView content = (TextView) breakFastLayout.findViewById(R.id.value);
        final TextView btnRight = (TextView) breakFastLayout.findViewById(R.id.detail_arrow);
        final TextView breakFastDetailInfo = (TextView) breakFastLayout.findViewById(R.id.breakFastDetailInfo);

        RoomDetailData.BreakfastItemData breakfastItemData = (RoomDetailData.BreakfastItemData) item;
        String labelText = breakfastItemData.label.toString();
        String contentText = breakfastItemData.value.toString();
        String btnText = breakfastItemData.buttonText.toString();
        String detailInfo = breakfastItemData.detailInfo.toString();
        lable.setVisibility(StringUtil.emptyOrNull(labelText) ? View.GONE : View.VISIBLE);
        lable.setText(StringUtil.emptyOrNull(labelText) ? "" : labelText);
        content.setVisibility(StringUtil.emptyOrNull(contentText) ? View.GONE : View.VISIBLE);
        content.setText(StringUtil.emptyOrNull(contentText) ? "" : contentText);
        // The arrow appears only for stays of more than one night that have detail text, so basic
        // rooms (night stays 1) never show it.
        btnRight.setVisibility(night > 1 && !StringUtil.emptyOrNull(detailInfo) ? View.VISIBLE : View.GONE);
        btnRight.setText(StringUtil.emptyOrNull(btnText) ? "" : btnText);
        breakFastDetailInfo.setVisibility(View.GONE);
        breakFastDetailInfo.setText(StringUtil.emptyOrNull(detailInfo) ? "" : detailInfo);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_breakfast_detail_layer");
                // The expanded state lives in a fragment field, so every breakfast row built here
                // shares one toggle.
                breakfastExpanded = !breakfastExpanded;
                breakFastDetailInfo.setVisibility(breakfastExpanded ? View.VISIBLE : View.GONE);
                // The arrow points up while the detail is open. Bounds must be set because
                // setCompoundDrawables uses the drawable's current bounds.
                final Drawable rightDrawable = getResources().getDrawable(breakfastExpanded ? R.drawable.hotel_arrow_up : R.drawable.hotel_arrow_down);
                if (rightDrawable != null) {
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    btnRight.setCompoundDrawables(null, null, rightDrawable, null);
                }
            }
        });
        // A breakfast row with no value text is not added at all.
        if (!StringUtil.emptyOrNull(contentText)) {
            container.addView(breakFastLayout);
        }
    }

    /**
     * Reads the vendor section again from roomData; only the first item is used, and it must be a
     * VendorData.
     */
    private void addVendorSection(RoomDetailData.RoomSectionData sec) {
        View vest = View.inflate(getActivity(), R.layout.hotel_view_sub_room_vest_layout, null);
        RoomDetailData.RoomSectionData part = roomData.getSection("ctrip.android.view.room.text.action/vest/info");
        if (!part.getItems().isEmpty()) {
            RoomDetailData.VendorData vd = (RoomDetailData.VendorData) part.getItems().get(0);
            ImageView vendorLogo = (ImageView) vest.findViewById(R.id.mVendorLogo);
            TextView vendorName = (TextView) vest.findViewById(R.id.mVendorName);
            TextView handleTime = (TextView) vest.findViewById(R.id.mHandleTime);
            TextView orderSuccessRate = (TextView) vest.findViewById(R.id.mOrderSuccessRate);
            vendorLogo.setVisibility(!StringUtil.emptyOrNull(vd.logoUrl) ? View.VISIBLE : View.GONE);
            if (!StringUtil.emptyOrNull(vd.logoUrl)) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                // A failed logo load shows a white fill.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(new ColorDrawable(Color.parseColor("#ffffff"))).build();
                imageLoader.displayImage(vd.logoUrl, vendorLogo, options, null);
            }
            // Each text line is hidden when empty and set only when non-empty. The name, time and
            // rate must be non-null because toString is called on them.
            vendorName.setVisibility(!StringUtil.emptyOrNull(vd.vendorName.toString()) ? View.VISIBLE : View.GONE);
            if (!StringUtil.emptyOrNull(vd.vendorName.toString())) vendorName.setText(vd.vendorName);
            handleTime.setVisibility(!StringUtil.emptyOrNull(vd.handleTime.toString()) ? View.VISIBLE : View.GONE);
            if (!StringUtil.emptyOrNull(vd.handleTime.toString())) handleTime.setText(vd.handleTime);
            orderSuccessRate.setVisibility(StringUtil.emptyOrNull(vd.orderSuccessRate.toString()) ? View.GONE : View.VISIBLE);
            if (!StringUtil.emptyOrNull(vd.orderSuccessRate.toString())) orderSuccessRate.setText(vd.orderSuccessRate);
            addItemView(vest, sec.showDivider);
        }
    }

    /**
     * Holds the views of one info field row, so bind can fill them from a RoomItemData.
     */
    private class FieldViewHolder {
        ImageView iconView;
        ViewGroup labelContainer;
        SwitchableTextView valueView;
        TextView labelView;
        View rootView;

        public void bindViews(View view) {
            rootView = view;
            iconView = (ImageView) view.findViewById(R.id.icon);
            valueView = (SwitchableTextView) view.findViewById(R.id.value);
            labelView = (TextView) view.findViewById(R.id.label);
            labelContainer = (ViewGroup) view.findViewById(R.id.mLabelContainer);
        }

        /**
         * Each view is shown only when its data is present. Optional fields (verticalPadding,
         * labelWidth, labelBackgroundRes) change the layout only when set.
         */
        void bind(RoomDetailData.RoomItemData item) {
            iconView.setVisibility(item.iconRes > 0 ? View.VISIBLE : View.GONE);
            iconView.setImageResource(item.iconRes);
            labelView.setVisibility(TextUtils.isEmpty(item.label) ? View.GONE : View.VISIBLE);
            labelView.setText(item.label);
            valueView.setVisibility(!TextUtils.isEmpty(item.value) ? View.VISIBLE : View.GONE);
            valueView.setText(item.value);
            valueView.setSwitchable(item.switchable);
            // Non-switchable rows close the sheet when tapped; switchable rows keep their own
            // click behaviour.
            if (!item.switchable) {
                rootView.setOnClickListener(closeListener);
                valueView.setOnClickListener(closeListener);
            }
            // -1 means keep the layout's padding. 0 or more sets equal top and bottom padding in
            // dp.
            if (item.verticalPadding > -1) {
                rootView.setPadding(rootView.getPaddingLeft(), DeviceInfoUtil.getPixelFromDip(item
                        .verticalPadding), rootView.getPaddingRight(), DeviceInfoUtil.getPixelFromDip(item.verticalPadding));
            }
            // Fixes the label column width so the rows line up.
            if (item.labelWidth > 0) {
                int width = DeviceInfoUtil.getPixelFromDip(item.labelWidth);
                ViewGroup.LayoutParams params = labelContainer.getLayoutParams();
                params.width = width;
                labelContainer.setLayoutParams(params);
            }
            // A label background turns the label into a badge with 2 dp side padding and a 4 dp
            // top margin. The label's layout params must be LinearLayout.LayoutParams for this
            // cast.
            if (item.labelBackgroundRes > 0) {
                labelView.setBackgroundResource(item.labelBackgroundRes);
                labelView.setPadding(DeviceInfoUtil.getPixelFromDip(2), 0, DeviceInfoUtil
                        .getPixelFromDip(2), 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView.getLayoutParams();
                params.topMargin = DeviceInfoUtil.getPixelFromDip(4);
                labelView.setLayoutParams(params);
            }
        }
    }

    /**
     * Binds tag-backed rows: the label shows the tag title in the tag's colours, and the value
     * shows the tag description.
     */
    private class TagFieldViewHolder extends FieldViewHolder {

        @Override
        protected void bind(RoomDetailData.RoomItemData item) {
            HotelTagViewModel model = item.tag;
            // Here -1 means no icon, so iconRes 0 leaves the icon visible, unlike the base class,
            // which needs a positive id.
            iconView.setVisibility(item.iconRes != -1 ? View.VISIBLE : View.GONE);
            if (item.iconRes != -1)
                iconView.setImageResource(item.iconRes);
            labelView.setText(model.styleViewModel.mainTagViewModel.tagTitle);
            // For agent_info and confirm_info only the description is shown; the label is still
            // styled but hidden.
            if ("ctrip.android.view.room.text/agent_info".equals(item.key)
                    || "ctrip.android.view.room.text/confirm_info".equals(item.key)) {
                labelView.setVisibility(View.GONE);
            }
            valueView.setText(model.styleViewModel.tagDescription);
            // No fallbacks apply here, so tagFontColor must be a valid colour string or parseColor
            // throws.
            labelView.setBackgroundDrawable(TagBackgroundFactory.createBackground(model.styleViewModel, model.styleViewModel.mainTagViewModel.tagBackgroundColor));
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.styleViewModel.mainTagViewModel.tagFontSize);
            labelView.setTextColor(Color.parseColor(model.styleViewModel.mainTagViewModel.tagFontColor));
            labelView.setPadding(DeviceInfoUtil.getPixelFromDip(2), 0, DeviceInfoUtil
                    .getPixelFromDip(2), 0);
            if (item.labelWidth > 0) {
                int width = DeviceInfoUtil.getPixelFromDip(item.labelWidth);
                ViewGroup.LayoutParams params = labelContainer.getLayoutParams();
                params.width = width;
                labelContainer.setLayoutParams(params);
            }
            valueView.setSwitchable(item.switchable);
            // Non-switchable rows close the sheet when tapped, as in the base class.
            if (!item.switchable) {
                rootView.setOnClickListener(closeListener);
                valueView.setOnClickListener(closeListener);
            }
        }
    }
}
