/*
 * Shows a hotel stay's check-in date, check-out date, night count and room and guest counts, and
 * lets the user change them before confirming. The caller first passes the list's cache bean
 * through setHotelListCacheBean and the current stay through setData; onViewCreated then finds the
 * views and draws dates, room controls and tips from those fields. Changes come back through
 * onCalendarSelected, the room stepper, the onSelectFinish callbacks and
 * onAdultChildRoomQuantitySelectFinish, and each one updates fields and redraws. On confirm, the
 * child-age choices edited in a private filter tree are copied back into the list bean's tree, and
 * a RoomDateChangePopModel goes to the registered ConfirmCalendarChangeClick. Every method first
 * asks ASMUtils.getInterface for its own index; if that gives a handler, the call is forwarded to
 * it and the body below is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.HotelDoubleCalenarOptions;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallbackWithRoomAdult;
import ctrip.android.hotel.view.UI.inquire.HotelOverseasCheckinNumFragment;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditPage;
import ctrip.android.hotel.view.common.widget.CTHotelPlusSubView;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Implements the two filter callback interfaces and passes itself to
 * HotelOverseasCheckinNumFragment.getNewInstance when the guest picker is opened.
 */
public class HotelDatePersonChangeFragment extends CtripServiceFragment implements View.OnClickListener, AdvancedFilterTargetFragmentCallback, AdvancedFilterTargetFragmentCallbackWithRoomAdult {
    public static final String TAG = HotelDatePersonChangeFragment.class.getSimpleName();

    /**
     * Receives the confirmed selection. If it is null, the confirm button only logs a trace and
     * does nothing else.
     */
    private ConfirmCalendarChangeClick finishListener;

    public void setOnClickFinishListener(ConfirmCalendarChangeClick finishListener) {
        // The same guard appears in every method: a non-null handler for this index gets the
        // arguments as an Object array plus this instance, and the method returns at once.
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 1) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 1).accessFunc(1, new Object[]{finishListener}, this);
            return;
        }
        this.finishListener = finishListener;
    }

    // view
    private View rootView;
    private RelativeLayout modifyDateInfobar;
    private TextView checkInDateValue;
    private TextView checkInDateText;
    private RelativeLayout checkOutLayout;
    private TextView checkOutDateValue;
    private TextView checkOutDateText;
    private TextView nightValueText;
    private TextView adultNum;
    private TextView personNum;
    private View hotelDetailPopRoomNum;
    private View hotelDetailPopRoomNumOversea;
    private TextView hotelInquireRoomNum;
    private TextView childNumText;
    private TextView adultNumText;
    private TextView roomNumberText;
    private RelativeLayout adultChildLayout;
    private View hotelDoubleCheckDataLayout;
    private CTHotelPlusSubView roomNumPlusSubView;
    private View arriveTimeSwitchBar;
    private TextView arriveTimeInfoText;
    private View childNumPerRoom;
    private View detailFilterSelectOkButton;

    // data
    private HotelListCacheBean hotelListCacheBean;
    /**
     * Holds a fresh city filter tree that the guest picker edits. The list's own tree is only
     * changed when confirm copies the child-age choices back.
     */
    private HotelListCacheBean adultChildCacheBean;// 缓存入住人城市过滤树
    /**
     * Set by setData or by onCalendarSelected. updateNightAndCheckOut always recomputes
     * checkOutDate from this date plus nightNum.
     */
    private Calendar checkInDate;
    private Calendar checkOutDate;
    /**
     * Never below 1 after updateNightAndCheckOut has run, because that method clamps it before
     * computing the check-out date.
     */
    private int nightNum;
    /**
     * Room count reported on confirm. It comes from setData, the stepper or
     * onSelectFinishWithRoom.
     */
    private int roomNum;
    private int hotelType; // 2：海外
    /**
     * True when the stay starts in the early hours of today. It selects the orange "today early
     * morning" and "today noon" texts and adds the matching flag to the calendar options.
     */
    private boolean isTodayMidnight;
    /**
     * Zero makes calculateMaxDate use the device date rather than the city's current hotel date.
     */
    private int cityId;
    /**
     * Starts at 1 and is clamped by the stepper between MINROOM and MAXROOM.
     */
    private int roomQuantity = 1;
    private Calendar maxDate;

    /**
     * Always the same instance: results are merged in with copy(), and confirm hands out this
     * object itself, not a copy.
     */
    private final RoomNumAndGuestsNumEditModel roomNumAndGuestsNumEditModel = new RoomNumAndGuestsNumEditModel();

    /**
     * Set through setHitListHeaderImage. When true, onViewCreated collapses the top spacer to zero
     * height.
     */
    private boolean hitListHeaderImage = false;

    private View adultChildRoomQuantityCell;
    private TextView adultChildRoomQuantityTip;

    /**
     * Lower and upper bounds applied both to the stepper widget and to the manual clamping in its
     * callbacks.
     */
    public static final int MINROOM = 1;
    public static final int MAXROOM = 10;

    /**
     * Must be called before the view is created. initViews reads adultChildCacheBean for overseas
     * hotels, and only this method creates it.
     */
    public void setHotelListCacheBean(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 2) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 2).accessFunc(2, new Object[]{hotelListCacheBean}, this);
            return;
        }
        // A null bean leaves any earlier bean and guest model untouched.
        if (hotelListCacheBean == null) {
            return;
        }
        this.hotelListCacheBean = hotelListCacheBean;
        this.adultChildCacheBean = new HotelListCacheBean();
        // Builds a new filter tree for the bean's city so that picker edits don't touch the list's
        // tree. If none is built, the new bean keeps its default root.
        HotelCommonAdvancedFilterRoot cityFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, this.hotelListCacheBean.cityModel);
        if (cityFilterRoot != null) {
            adultChildCacheBean.hotelCommonFilterRoot = cityFilterRoot;
        }
        List<FilterNode> listChildAgeNodes = null;
        // Collects the child-age leaves currently selected in the list's tree. If the tree or its
        // child-age root is missing, the list stays null and the sync below does nothing.
        if (this.hotelListCacheBean != null && this.hotelListCacheBean.hotelCommonFilterRoot != null) {
            HotelAdultChildFilterRoot listChildAgeRoot = (HotelAdultChildFilterRoot) this.hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
            listChildAgeNodes = listChildAgeRoot == null ? null : listChildAgeRoot.getSelectedLeafNodes();
        }
        syncFilterNodes(listChildAgeNodes, this.adultChildCacheBean.hotelCommonFilterRoot);
        // Seeds the guest model from the bean: overseas flag, rooms, adults and child ages.
        // refreshRoomQuantityCell and the edit page later read these values.
        roomNumAndGuestsNumEditModel.setIsOverseas(hotelListCacheBean.isOverseasHotel());
        roomNumAndGuestsNumEditModel.setRoomQuatity(hotelListCacheBean.getRoomQuantity());
        roomNumAndGuestsNumEditModel.setAdultQuatity(hotelListCacheBean.getAdultQuatity());
        roomNumAndGuestsNumEditModel.setChildAgeList(hotelListCacheBean.getChildAgeList());

    }

    /**
     * 同步儿童年龄筛选节点的选择状态
     */
    private void syncFilterNodes(List<FilterNode> fromNodes, HotelCommonAdvancedFilterRoot toRoot) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 3) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 3).accessFunc(3, new Object[]{fromNodes, toRoot}, this);
            return;
        }
        if (fromNodes == null || toRoot == null) {
            return;
        }
        // Clearing first makes sure leaves no longer chosen in the source don't stay selected in
        // the target.
        FilterUtils.clear(toRoot.getVirtualFilterRoot("filter_child_age"));
        Cloner cloner = new Cloner();
        for (FilterNode fromNode : fromNodes) {
            if (fromNode == null || !(fromNode.getData() instanceof FilterViewModelData)) {
                continue;
            }
            FilterViewModelData fromData = (FilterViewModelData) fromNode.getData();

            FilterNode validNode = toRoot.findNode(fromNode, false);
            if (validNode == null) {
                toRoot.addSelectNode(fromNode);
            } else {
                validNode.requestSelect(true);
                // If a matched target node lacks FilterViewModelData, the method returns here, so
                // later source nodes are not processed.
                if (!(validNode.getData() instanceof FilterViewModelData) || !(fromNode.getData() instanceof FilterViewModelData)) {
                    return;
                }
                FilterViewModelData toData = (FilterViewModelData) validNode.getData();

                // Value and title are copied through the Cloner, so the target strings come from a
                // clone of the source strings.
                toData.realData.data.value = (String) cloner.clone(fromData.realData.data.value);
                toData.realData.data.title = (String) cloner.clone(fromData.realData.data.title);
                validNode.setDisplayName(fromNode.getDisplayName());
            }
        }
    }


    public interface ConfirmCalendarChangeClick {

        /**
         * 选择完成触发
         */
        void finishSelect(RoomDateChangePopModel data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 17) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 17).accessFunc(17, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 18) != null) {
            return (View) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 18).accessFunc(18, new Object[]{inflater, container, savedInstanceState}, this);
        }

        // Inflates with a null parent, so the container passed in is not used as the layout's
        // parent.
        return View.inflate(getActivity(), R.layout.hotel_detail_change_date_popwindow_peacock_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 19) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 19).accessFunc(19, new Object[]{view, savedInstanceState}, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;

        // Spacer height rule: zero when a list header image is hit; otherwise 50 dp plus the
        // status bar height when the festival config has nav bar images; otherwise the height from
        // the layout.
        if (hitListHeaderImage) {
            this.rootView.findViewById(R.id.top_view_transparent).getLayoutParams().height = 0;
        } else {
            if (hotelListCacheBean != null && hotelListCacheBean.festivalConfigModel != null && CollectionUtils.isNotEmpty(hotelListCacheBean.festivalConfigModel.navBarBackgroundImageList)) {
                this.rootView.findViewById(R.id.top_view_transparent).getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(50) + HotelUtils.getStatusBarHeight(getActivity());
            }
        }

        // Order matters. initViews finds the views the later steps write to.
        // refreshRoomQuantityCell may hide the room views initViews showed. hideHourRoomViews runs
        // last so it hides the night and check-out views after refreshDates has filled them.
        initViews(view);
        refreshDates();
        refreshRoomQuantityCell();
        hideHourRoomViews();
    }

    private void initViews(View v) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 20) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 20).accessFunc(20, new Object[]{v}, this);
            return;
        }
        hotelDoubleCheckDataLayout = v.findViewById(R.id.hotel_double_check_data_layout);
        hotelDoubleCheckDataLayout.setOnClickListener(this);
        checkOutLayout = (RelativeLayout) v.findViewById(R.id.check_out_layout);
        checkOutDateValue = (TextView) v.findViewById(R.id.check_out_date_value);
        hotelDetailPopRoomNum = v.findViewById(R.id.hotel_detail_pop_room_num);
        hotelDetailPopRoomNumOversea = v.findViewById(R.id.hotel_detail_pop_room_num_oversea);

        // Both room containers start hidden. Only the overseas branch below, or
        // refreshOverseasRoomInfo, makes the overseas one visible.
        hotelDetailPopRoomNum.setVisibility(View.GONE);
        hotelDetailPopRoomNumOversea.setVisibility(View.GONE);

        hotelDetailPopRoomNumOversea.setOnClickListener(this);

        adultChildLayout = (RelativeLayout) v.findViewById(R.id.adult_child_layout);
        adultChildLayout.setOnClickListener(this);
        adultChildLayout.setVisibility(View.GONE);

        personNum = (TextView) v.findViewById(R.id.person_num);
        childNumText = (TextView) hotelDetailPopRoomNumOversea.findViewById(R.id.child_num_text);
        adultNumText = (TextView) hotelDetailPopRoomNumOversea.findViewById(R.id.adult_num_text);
        roomNumberText = (TextView) hotelDetailPopRoomNumOversea.findViewById(R.id.room_number_text);
        childNumPerRoom = hotelDetailPopRoomNumOversea.findViewById(R.id.child_num_per_room);
        adultNum = (TextView) hotelDetailPopRoomNumOversea.findViewById(R.id.adult_num);

        roomNumPlusSubView = (CTHotelPlusSubView) hotelDetailPopRoomNum.findViewById(R.id.room_num_plus_sub_view);
        roomNumPlusSubView.setupChildView(getContext(), R.layout.hotel_plus_sub_num_b);
        // The stepper's own number view is hidden, and the count is shown in hotelInquireRoomNum
        // instead. That is why the callbacks below set that text themselves.
        roomNumPlusSubView.findViewById(R.id.num_value).setVisibility(View.GONE);
        View subView = roomNumPlusSubView.findViewById(R.id.sub_btn);
        ((LinearLayout.LayoutParams) subView.getLayoutParams()).setMargins(0, 0, 5, 0);
        roomNumPlusSubView.setMaxNum(MAXROOM);
        roomNumPlusSubView.setMinNum(MINROOM);
        roomNumPlusSubView.setNumViewBackgroud(R.drawable.hotel_blue_space_normal);

        hotelInquireRoomNum = (TextView) hotelDetailPopRoomNum.findViewById(R.id.hotel_inquire_room_num);

		// Falls back to one room when no bean has been set.
		int roomQuantityTemp = 1;
		if (hotelListCacheBean != null) {
			roomQuantityTemp = hotelListCacheBean.getRoomQuantity();
		}

		hotelInquireRoomNum.setText(String.valueOf(roomQuantityTemp));

        // Overseas mode needs a bean. refreshOverseasRoomInfo reads this flag later, so it must be
        // set before any picker callback arrives.
        isOverseas = hotelListCacheBean != null && hotelListCacheBean.isOverseasHotel();

        if (isOverseas) {
            // Counts are read from the private tree copy, which holds the child ages synced in
            // setHotelListCacheBean.
            HotelAdultChildFilterRoot hotelAdultChildFilterRoot = (HotelAdultChildFilterRoot) adultChildCacheBean.hotelCommonFilterRoot
                    .getVirtualFilterRoot("filter_child_age");
            adultChildLayout.setVisibility(View.GONE);
            hotelDetailPopRoomNumOversea.setVisibility(View.VISIBLE);
            roomNumberText.setText(String.valueOf(hotelListCacheBean.getRoomQuantity()));
            childNumText.setText(String.valueOf(hotelAdultChildFilterRoot.childSelectCount()));
            adultNumText.setText(String.valueOf(hotelAdultChildFilterRoot.adultSelectCount()));
        }


        v.setFocusable(true);
        v.setFocusableInTouchMode(true);

        modifyDateInfobar = (RelativeLayout) v.findViewById(R.id.modify_date_infobar);
        checkInDateValue = (TextView) v.findViewById(R.id.check_in_date_value);
        checkInDateText = (TextView) v.findViewById(R.id.check_in_date_text);
        checkInDateValue = (TextView) v.findViewById(R.id.check_in_date_value);
        checkOutDateText = (TextView) v.findViewById(R.id.check_out_date_text);
        nightValueText = (TextView) v.findViewById(R.id.night_value_text);

        detailFilterSelectOkButton = v.findViewById(R.id.detail_filter_select_ok_button);
        // Confirm uses its own listener, not this fragment's onClick, so the fast double-click
        // guard there does not apply to it.
        detailFilterSelectOkButton.setOnClickListener(confirmClickListener);

        v.setOnClickListener(this);
        // Tapping the dimmed backdrop closes the fragment without calling finishListener.
        v.findViewById(R.id.black_background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("c73c6f2310badef40e8a4ef57f002a03", 1) != null) {
                    ASMUtils.getInterface("c73c6f2310badef40e8a4ef57f002a03", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                SharedUtils.popBack(HotelDatePersonChangeFragment.this);
            }
        });

        // 房间数量
        if (hotelListCacheBean != null) {
            roomQuantity = hotelListCacheBean.getRoomQuantity();
        }

        // The stepper starts from the bean's room quantity, or 1 without a bean. Both callbacks
        // keep roomQuantity and roomNum in step, because confirm reports roomNum.
        roomNumPlusSubView.setNum(roomQuantity);
        roomNumPlusSubView.setPlusSubCallBackListener(new CTHotelPlusSubView.PlusSubCallBackListener() {

            @Override
            public void onPlusClick() {
                if (ASMUtils.getInterface("211867d0d8af90a3b73bf5c658943a40", 1) != null) {
                    ASMUtils.getInterface("211867d0d8af90a3b73bf5c658943a40", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_plus", null);
                roomQuantity++;
                // Example: at 10 rooms, plus gives 11, which is clamped back to MAXROOM, so the
                // display stays at 10.
                if (roomQuantity > MAXROOM) {
                    roomQuantity = MAXROOM;
                }
                hotelInquireRoomNum.setText(String.valueOf(roomQuantity));
                roomNum = roomQuantity;
            }

            @Override
            public void onSubClick() {
                if (ASMUtils.getInterface("211867d0d8af90a3b73bf5c658943a40", 2) != null) {
                    ASMUtils.getInterface("211867d0d8af90a3b73bf5c658943a40", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_minus", null);
                roomQuantity--;
                // Example: at 1 room, minus gives 0, which is raised to MINROOM, so roomNum stays
                // 1.
                if (roomQuantity < MINROOM) {
                    roomQuantity = MINROOM;
                }
                hotelInquireRoomNum.setText(String.valueOf(roomQuantity));
                roomNum = roomQuantity;
            }

        });

        arriveTimeSwitchBar = v.findViewById(R.id.arrive_time_switch_bar);
        arriveTimeInfoText = (TextView) v.findViewById(R.id.arrive_time_info_tv);
        Drawable drawside = getResources().getDrawable(R.drawable.hotel_inquire_arrive_time_moon);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first or the icon would not show.
        drawside.setBounds(0, 0, drawside.getMinimumWidth(), drawside.getMinimumHeight());
        arriveTimeInfoText.setCompoundDrawables(drawside, null, null, null);
        arriveTimeInfoText.setCompoundDrawablePadding(10);
        arriveTimeInfoText.setBackground(HotelDrawableUtils.build_solid_radius("#3A1C66", 4));

        initRoomQuantityCell(v);
    }

    /**
     * Copies the caller's stay into fields. It must run before onViewCreated, since refreshDates
     * reads these dates. For a universal-coupon hotel the early-morning flag is forced off
     * whatever the model says.
     */
    public void setData(RoomDateChangePopModel model) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 21) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 21).accessFunc(21, new Object[]{model}, this);
            return;
        }
        checkInDate = model.checkInDate;
        checkOutDate = model.checkOutDate;
        roomNum = model.roomNum;
        nightNum = model.nightNum;
        hotelType = model.hotelType;
        if (hotelListCacheBean != null && hotelListCacheBean.isUniversalCouponHotel()) {
            isTodayMidnight = false;
        } else {
            isTodayMidnight = model.isTodayMidnight;
        }
        // cityId is assigned before calculateMaxDate runs, so the limit is based on the city's
        // current date when the id is non-zero.
        cityId = model.cityID;
        maxDate = calculateMaxDate(13);
    }

    /**
     * Check-in text comes first. Nights and check-out follow, and they replace checkOutDate with
     * check-in plus nights. The arrive-time tip comes last because it compares the final check-in
     * and check-out dates.
     */
    private void refreshDates() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 22) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 22).accessFunc(22, new Object[0], this);
            return;
        }
        updateCheckInDisplay(this.checkInDate);
        updateNightAndCheckOut();
        updateArriveTimeTips();
    }

    /**
     * Takes today's year, month and day (device date, or the city's hotel date when cityId is
     * non-zero), puts them into a new Calendar and adds 365 days. A city day D gives D + 365; the
     * time of day stays that of Calendar.getInstance.
     */
    @SuppressLint("WrongConstant")
    private Calendar calculateMaxDate(int dateRegion) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 23) != null) {
            return (Calendar) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 23).accessFunc(23, new Object[]{dateRegion}, this);
        }
        Calendar today = DateUtil.getCurrentCalendar();
        if (cityId != 0) {
            today = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        maxDate.add(Calendar.DATE, 365);
        return maxDate;
    }

    /**
     * Without a bean nothing opens. Dates are passed as format-6 strings. Today and yesterday can
     * be chosen when the stay flag or the city's current time is early morning. Today is hidden
     * for overseas hotels, and single-date mode follows the hour-room cookie. The coupon fields
     * come straight from the bean.
     */
    private void goToDoubleCalendar() {

        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 24) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 24).accessFunc(24, new Object[0], this);
            return;
        }
        if (hotelListCacheBean == null) {
            return;
        }

        HotelDoubleCalenarOptions calendarConfig = new HotelDoubleCalenarOptions.Builder()
                .configCheckinDate(DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6))
                .configCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOutDate, 6))
                .configHotelCityId(cityId)
                .configIsOverseaHotel(hotelType == 2)
                .configIsTodayBeforeDawn(isTodayMidnight)
                .configIsCanChooseTodayYesterday(isTodayMidnight || HotelDateUtil.isCurrentDateMidnight(cityId))
                .configIsShowToday(hotelListCacheBean == null || !hotelListCacheBean.isOverseasHotel())
                .configShowSingle(HotelCookieBusiness.isHourRoomCookie())
                .configUniversalCouponCount(hotelListCacheBean.universalCouponCount)
                .configCalendarRegionLeft(hotelListCacheBean.calendarRegionLeft)
                .configCalendarRegionRight(hotelListCacheBean.calendarRegionRight)
                .configuniversalCouponListType(hotelListCacheBean.universalCouponListType)
                .configunsuitableSet(hotelListCacheBean.unsuitableSet)
                .configunsuitableDateDescription(hotelListCacheBean.unsuitableDateDescription)
                .configCouponAdditionText(hotelListCacheBean.couponAdditionText)
                .build();

        // Coupon mode opens the coupon-aware calendar; otherwise the regular check-in and
        // check-out calendar opens.
        if (hotelListCacheBean.isUniversalCouponMode) {
            // 跳转优惠券双日历
            HotelDoubleCalenarUtils.goToUniversalCouponDoubleCalendar(getActivity(), calendarConfig);
        } else {
            // 跳转双日历
            HotelDoubleCalenarUtils.goToCheckDateDoubleCalendar(getActivity(), calendarConfig);
        }

    }

    /**
     * Stores clones of the chosen dates so later changes here don't touch the selection model. The
     * night count uses the early-morning flag as it was before this selection, because the flag is
     * only recomputed afterwards and only when a bean exists.
     */
    public void onCalendarSelected(CtripCalendarSelectModel selectModel) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 4) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 4).accessFunc(4, new Object[]{selectModel}, this);
            return;
        }

        this.checkInDate = HotelUtil.cloneCalender(selectModel.leftSelectDate);
        this.checkOutDate = HotelUtil.cloneCalender(selectModel.rightSelectDate);
        this.nightNum = HotelUtil.getDayCount(DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6),
                DateUtil.getCalendarStrBySimpleDateFormat(checkOutDate, 6), isTodayMidnight);
        String checkin = DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6);

        if (hotelListCacheBean != null) {
            isTodayMidnight = HotelDoubleCalenarUtils.isTodayBeforDawn(checkin, cityId, hotelListCacheBean.isUniversalCouponHotel());
        }

        // Redraws with the new dates and flag. updateNightAndCheckOut then rebuilds checkOutDate
        // from check-in plus the night count just computed.
        updateArriveTimeTips();
        updateCheckInDisplay(selectModel.leftSelectDate);
        updateNightAndCheckOut();
    }

    /**
     * Clamps nights to at least 1 and sets check-out to check-in plus nights. Example: check-in
     * day D with nightNum 0 becomes 1 night, check-out D + 1, and the label "1晚". Without a bean
     * it returns before touching anything.
     */
    @SuppressLint("WrongConstant")
    private void updateNightAndCheckOut() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 5) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (hotelListCacheBean == null) {
            return;
        }
        this.nightNum = this.nightNum < 1 ? 1 : this.nightNum;
        checkOutDate = DateUtil.calculateCalendar(checkInDate, Calendar.DATE, nightNum);

        String checkoutDateShow = DateUtil.getShowWeekByCalendar2(checkOutDate);
        String checkoutText = DateUtil.getCalendarStrBySimpleDateFormat(checkOutDate, 11);

        nightValueText.setText(nightNum + "晚");
        checkOutDateText.setText(getCheckOutDescription());
        checkOutDateValue.setText(checkoutText);
    }

    /**
     * For a same-day early-morning stay, returns an orange size-10 "today noon" label. Otherwise
     * it asks HotelDoubleCalenarUtils for a description and styles it grey at size 12. It reads
     * the bean's cityModel, so it needs a bean with a city.
     */
    private Spannable getCheckOutDescription() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 6) != null) {
            return (Spannable) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 6).accessFunc(6, new Object[0], this);
        }
        // 如果是当天的床凌晨的酒店，需要显示中午离店
        if (HotelDoubleCalenarUtils.isShowMoringDepart(checkInDate, checkOutDate, isTodayMidnight)) {
            return HotelSpannedCompat.getSpannable("今天中午", 10, "#FF7700", false);
        }
        String checkInRaw = DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6);
        String checkOutRaw = DateUtil.getCalendarStrBySimpleDateFormat(checkOutDate, 6);

        CharSequence checkOutDesc = HotelDoubleCalenarUtils.getCheckOutDescriptionText(checkInRaw, checkOutRaw, isTodayMidnight, hotelListCacheBean.cityModel.cityID, hotelListCacheBean.isOverseasHotel());

        return HotelSpannedCompat.getSpannable(checkOutDesc.toString(), 12, "#4c566c", false);
    }

    /**
     * Needs a bean and a date, and does nothing otherwise. Shows the date in format 11, sets the
     * check-in description from the current flag and dates, and then runs updateMaxDate.
     */
    private void updateCheckInDisplay(Calendar checkinDate) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 7) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 7).accessFunc(7, new Object[]{checkinDate}, this);
            return;
        }
        if (hotelListCacheBean == null || checkinDate == null) {
            return;
        }
        String yearMonthDay = DateUtil.getCalendarStrBySimpleDateFormat(checkinDate, 11);
        String ruralOrWorkdayWeek = HotelUtils.getShowShortDayForToday(checkinDate, cityId);
        String week = DateUtil.getShowWeekByCalendar2(checkinDate);
        String specialDay = getHolidayText(checkinDate);
        String showText = "";
        if (!TextUtils.isEmpty(ruralOrWorkdayWeek)) {
            if (StringUtil.emptyOrNull(specialDay)) {
                showText = yearMonthDay + "(" + week + ")";
            } else {
                showText = "(" + specialDay + ")";
            }
        } else {
            if (StringUtil.emptyOrNull(specialDay)) {
                showText = "(" + week + ")";
            } else {
                showText = "(" + specialDay + ")";
            }
        }
        checkInDateValue.setText(yearMonthDay);
        Spannable descriptionText = getCheckInDescription();
        checkInDateText.setText(descriptionText);
        updateMaxDate(checkinDate);

    }


    /**
     * While the early-morning flag is set, returns the orange "today early morning" label and
     * ignores the date. Otherwise the text comes from HotelDoubleCalenarUtils with the bean's
     * coupon, city and overseas settings.
     */
    private Spannable getCheckInDescription() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 8) != null) {
            return (Spannable) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 8).accessFunc(8, new Object[0], this);
        }
        if (isTodayMidnight) {
            return HotelSpannedCompat.getSpannable("今天凌晨", 10, "#FF7700", false);
        }
        String checkInRaw = DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6);
        CharSequence checkInDesc = HotelDoubleCalenarUtils.getCheckInDescriptionText(checkInRaw, hotelListCacheBean.isUniversalCouponHotel(), hotelListCacheBean.cityModel.cityID, hotelListCacheBean.isOverseasHotel());
        return HotelSpannedCompat.getSpannable(checkInDesc.toString(), 12, "#4c566c", false);

    }

    @SuppressLint("WrongConstant")
    private void updateMaxDate(Calendar selectedDate) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 9) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 9).accessFunc(9, new Object[]{selectedDate}, this);
            return;
        }
        Calendar lastPurchaseDate = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
        Calendar maxDate = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");

        if (this.maxDate != null) {
            maxDate.set(this.maxDate.get(Calendar.YEAR), this.maxDate.get(Calendar.MONTH), this.maxDate.get(Calendar.DAY_OF_MONTH));
        } else {
            maxDate.set(lastPurchaseDate.get(Calendar.YEAR), lastPurchaseDate.get(Calendar.MONTH), lastPurchaseDate.get(Calendar.DAY_OF_MONTH));
            maxDate.add(Calendar.DATE, 365);
        }
    }

    @Override
    public void onSelectFinish(HotelCommonAdvancedFilterRoot rootfilter, HotelCity city, String checkinDate) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 10) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 10).accessFunc(10, new Object[]{rootfilter, city, checkinDate}, this);
            return;
        }

        refreshOverseasRoomInfo();
    }

    @Override
    public void onSelectFinishWithRoom(int room) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 11) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 11).accessFunc(11, new Object[]{room}, this);
            return;
        }
        this.roomNum = room;
        roomNumPlusSubView.setNum(roomNum);
        roomNumberText.setText(String.valueOf(room));
        hotelInquireRoomNum.setText(String.valueOf(room));
    }

    @Override
    public void onSelectFinishWithRoomAdult(int room, int adult) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 12) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 12).accessFunc(12, new Object[]{room, adult}, this);
            return;
        }
        onSelectFinishWithRoom(room);
    }

    //是否是海外酒店
    private boolean isOverseas = false;

    /**
     * personNum is hidden first and shown only for overseas hotels. The room number shown comes
     * from the bean, not from roomNum, and child and adult counts come from the private tree's
     * child-age node.
     */
    private void refreshOverseasRoomInfo() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 13) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 13).accessFunc(13, new Object[0], this);
            return;
        }
        personNum.setVisibility(View.GONE);
        if (isOverseas) {
            personNum.setVisibility(View.VISIBLE);
            HotelAdultChildFilterRoot hotelAdultChildFilterRoot = (HotelAdultChildFilterRoot) adultChildCacheBean.hotelCommonFilterRoot
                    .getChild("filter_child_age");
            adultChildLayout.setVisibility(View.GONE);
            hotelDetailPopRoomNumOversea.setVisibility(View.VISIBLE);
            roomNumberText.setText(String.valueOf(hotelListCacheBean.getRoomQuantity()));
            childNumText.setText(String.valueOf(hotelAdultChildFilterRoot.childSelectCount()));
            adultNumText.setText(String.valueOf(hotelAdultChildFilterRoot.adultSelectCount()));
        }

    }

    /**
     * Logs the confirm event and needs a finishListener. It copies the private child-age selection
     * back into the list bean's tree, then reports cloned dates, the flag, roomNum, nightNum and
     * the shared guest model. hotelType, cityID and isFromModifyOrder keep their defaults.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("7cebf3a0d971d0e3467545c2b4e8af6a", 1) != null) {
                ASMUtils.getInterface("7cebf3a0d971d0e3467545c2b4e8af6a", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            UBTLogUtil.logDevTrace("o_hotel_confirm", null);
            if (finishListener == null) {
                UBTLogUtil.logDevTrace("HotelDatePersonChangeFragment mListener is null", null);
                return;
            }

            // With no private bean the selection list is null, and the sync below returns without
            // changing the list's tree.
            HotelAdultChildFilterRoot root = adultChildCacheBean == null ? null : (HotelAdultChildFilterRoot) adultChildCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");

            List<FilterNode> selectedNode = root == null ? null : root.getSelectedLeafNodes();

            syncFilterNodes(selectedNode, hotelListCacheBean == null ? null : hotelListCacheBean.hotelCommonFilterRoot);

            RoomDateChangePopModel model = new RoomDateChangePopModel();
            model.checkInDate = (Calendar) new Cloner().clone(checkInDate);
            model.checkOutDate = (Calendar) new Cloner().clone(checkOutDate);
            model.isTodayMidnight = isTodayMidnight;
            model.roomNum = roomNum;
            model.nightNum = nightNum;
            model.roomNumAndGuestsNumEditModel = roomNumAndGuestsNumEditModel;

            finishListener.finishSelect(model);
        }
    };

    /**
     * Fast repeated taps are dropped. The date bar opens the calendar, and either room container
     * opens the guest picker over android.R.id.content. The picker gets the private tree, the
     * bean's room count and this fragment as callback.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 26) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 26).accessFunc(26, new Object[]{v}, this);
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.hotel_double_check_data_layout) {
            //跳转双日历
            goToDoubleCalendar();
        } else if (id == R.id.adult_child_layout || id == R.id.hotel_detail_pop_room_num_oversea) {
            UBTLogUtil.logDevTrace("c_adult_child_layout", null);
            HotelOverseasCheckinNumFragment numFragment = HotelOverseasCheckinNumFragment.getNewInstance(adultChildCacheBean.hotelCommonFilterRoot, hotelListCacheBean.getRoomQuantity(), this);
            CtripFragmentExchangeController.addFragment(getFragmentManager(), numFragment, android.R.id.content, HotelOverseasCheckinNumFragment.TAG);
        }
    }

    /**
     * Carries the stay both ways: setData reads it, and confirm builds a new one for
     * finishListener.
     */
    public static class RoomDateChangePopModel implements Cloneable {

        public Calendar checkInDate;

        public Calendar checkOutDate;

        public boolean isTodayMidnight;

        public int roomNum;

        public int nightNum;

        public int hotelType;// 2：海外

        public int cityID;

        public RoomNumAndGuestsNumEditModel roomNumAndGuestsNumEditModel;

        /**
         * Defaults to false and is not read anywhere in this class.
         */
        public boolean isFromModifyOrder = false;
    }

    /**
     * 初始化新的成人小孩房间数
     */
    private void initRoomQuantityCell(View view) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 27) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 27).accessFunc(27, new Object[]{view}, this);
            return;
        }
        if (view == null) {
            return;
        }

        adultChildRoomQuantityCell = view.findViewById(R.id.adult_child_room_quantity_cell);
        adultChildRoomQuantityTip = (TextView) view.findViewById(R.id.adult_child_room_quantity_tip);
        HotelUtils.setViewVisiblity(adultChildRoomQuantityCell, false);
    }

    /**
     * 刷新成人小孩房间数cell
     */
    private void refreshRoomQuantityCell() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 28) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 28).accessFunc(28, new Object[0], this);
            return;
        }
        if (adultChildRoomQuantityCell == null || adultChildRoomQuantityTip == null) {
            return;
        }

        if (!HotelUtils.isNewAdultChild(roomNumAndGuestsNumEditModel.isOverseas())) {
            return;
        }

        hideRoomViews();

        // 优惠券模式下不显示成人小孩房间数
        if (hotelListCacheBean != null && !hotelListCacheBean.isUniversalCouponMode) {
            adultChildRoomQuantityCell.setVisibility(View.VISIBLE);
        }
        adultChildRoomQuantityTip.setText(getRoomSummaryText());
        adultChildRoomQuantityCell.setOnClickListener(editRoomQuantityClickListener);
    }


    private void hideRoomViews() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 29) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 29).accessFunc(29, new Object[0], this);
            return;
        }
        HotelUtils.setViewVisiblity(hotelDetailPopRoomNumOversea, false);
        HotelUtils.setViewVisiblity(hotelDetailPopRoomNum, false);
        HotelUtils.setViewVisiblity(adultChildLayout, false);
    }

    /**
     * Example: 2 rooms, 3 adults and 1 child give "2间，3成人，1儿童".
     */
    private String getRoomSummaryText() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 30) != null) {
            return (String) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 30).accessFunc(30, new Object[0], this);
        }
        int adultNum = roomNumAndGuestsNumEditModel.getAdultQuatity();
        int childNum = roomNumAndGuestsNumEditModel.getChildrenNum();
        return roomNumAndGuestsNumEditModel.getRoomQuatity() + "间，" + adultNum + "成人，" + childNum + "儿童";
    }

    /**
     * Passes a fresh model with the four fields copied, so the edit page works on its own object.
     * Because the page is started from the host activity with request code 20481, the result goes
     * to that activity's onActivityResult.
     */
    private final View.OnClickListener editRoomQuantityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("70ac05276922e004c14414768cf7c8cd", 1) != null) {
                ASMUtils.getInterface("70ac05276922e004c14414768cf7c8cd", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            Intent intent = new Intent();
            RoomNumAndGuestsNumEditModel roomNumAndGuestsNumEditModel = new RoomNumAndGuestsNumEditModel();
            roomNumAndGuestsNumEditModel.setRoomQuatity(HotelDatePersonChangeFragment.this.roomNumAndGuestsNumEditModel.getRoomQuatity());
            roomNumAndGuestsNumEditModel.setAdultQuatity(HotelDatePersonChangeFragment.this.roomNumAndGuestsNumEditModel.getAdultQuatity());
            roomNumAndGuestsNumEditModel.setChildAgeList(HotelDatePersonChangeFragment.this.roomNumAndGuestsNumEditModel.getChildAgeList());
            roomNumAndGuestsNumEditModel.setIsOverseas(HotelDatePersonChangeFragment.this.roomNumAndGuestsNumEditModel.isOverseas());
            intent.putExtra("Input_Parameter_Key", roomNumAndGuestsNumEditModel);
            intent.setClass(getActivity(), RoomNumAndGuestsNumEditPage.class);
            getActivity().startActivityForResult(intent, 20481);
        }
    };

    /**
     * Under the hour-room cookie, the night count and the check-out block are hidden, since such a
     * stay has a single date.
     */
    private void hideHourRoomViews() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 31) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 31).accessFunc(31, new Object[0], this);
            return;
        }
        if (!HotelCookieBusiness.isHourRoomCookie()) {
            return;
        }
        if (nightValueText != null) {
            nightValueText.setVisibility(View.GONE);
        }
        if (checkOutLayout != null) {
            checkOutLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 更新今天凌晨到店提示文案
     */
    private void updateArriveTimeTips() {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 14) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 14).accessFunc(14, new Object[0], this);
            return;
        }
        this.arriveTimeSwitchBar.setVisibility(View.GONE);
        boolean isTodayBeforDawn = this.isTodayMidnight;
        String tips = HotelDoubleCalenarUtils.getTodayBeforeDawnArriveTimeTips(cityId, isTodayBeforDawn);
        if (HotelDateUtil.isCurrentDateMidnight(cityId)
                && !isTodayBeforDawn
                && !StringUtil.emptyOrNull(tips)
                && HotelDateUtil.isTodayCheckInTomorrowCheckOut(checkInDate, checkOutDate, cityId)
                && (hotelListCacheBean == null || !hotelListCacheBean.isUniversalCouponHotel())) {
            this.arriveTimeSwitchBar.setVisibility(View.VISIBLE);
            this.arriveTimeInfoText.setText(tips);
        }
    }

    /**
     * Looks up a holiday name for the format-6 date string and returns "" rather than null when
     * there is none.
     */
    private String getHolidayText(Calendar checkinDate) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 15) != null) {
            return (String) ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 15).accessFunc(15, new Object[]{checkinDate}, this);
        }
        String checkConfigInRaw = DateUtil.getCalendarStrBySimpleDateFormat(checkinDate, 6);
        String hdateText = DateUtil.getHolidayString(checkConfigInRaw);
        if (!StringUtil.emptyOrNull(hdateText)) {
            return hdateText;
        }
        return "";
    }
    /**
     * Must be set before onViewCreated to take effect. For the forwarded call the flag is passed
     * as a Byte of 1 or 0.
     */
    public void setHitListHeaderImage(boolean hitListHeaderImage) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 16) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 16).accessFunc(16, new Object[]{new Byte(hitListHeaderImage ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.hitListHeaderImage = hitListHeaderImage;
    }

    /**
     * A null result is ignored. Otherwise the values are copied into the existing guest model, so
     * the object confirm will hand out is the same one, and then the summary cell is redrawn.
     */
    public void onAdultChildRoomQuantitySelectFinish(RoomNumAndGuestsNumEditModel data) {
        if (ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 32) != null) {
            ASMUtils.getInterface("4e2086c742661c2c89e4366775f5a6c1", 32).accessFunc(32, new Object[]{data}, this);
            return;
        }
        if (data == null) {
            return;
        }
        roomNumAndGuestsNumEditModel.copy(data);
        refreshRoomQuantityCell();
    }

}
