/*
 * Shows a price comparison of rooms for one hotel, grouped by base room, and starts booking from a
 * chosen row. onCreate reads the shared HotelDetailCacheBean from the Session and creates the
 * SectionAdapter; onCreateView binds the views and sends the compare request through
 * CtripServerManager with a callback object. bindCompareResult turns the hotelCompareViewModel
 * held by the cache bean into the title, the price switch and, through rebuildGroups, one set of
 * list sections per base room. The bindRoom* methods fill each row. A booking goes to bookRoom for
 * CtripRoom rows, which may wait for a login, or to a timed jump dialog for the other room types.
 * The fragment shares state with the room detail page through Session attributes such as sub_room,
 * and reads them back in checkPendingSubRoom.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.HotelCustomToggleButton;
import ctrip.android.hotel.view.common.widget.OnToggleListener;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.view.inland.detail2.RoomTagViewHelper;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.inland.compare.RoomTouchListener;
import ctrip.android.hotel.view.inland.room.RoomDetailFragment;
import ctrip.android.hotel.view.inland.room.RoomPriceFormatter;
import ctrip.android.hotel.view.overseas.OverseaOrderActivity;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomCompareInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelComparePriceFragment extends CtripServiceFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Tag compared by the three dialog callbacks below; only a dialog whose tag equals this simple
     * class name makes them finish the activity.
     */
    private final String className = HotelComparePriceFragment.class.getSimpleName();
    CtripLoadingLayout loadingLayout;

    private CtripBottomRefreshListView listView;
    SectionAdapter adapter;

    private CtripTitleView titleView;

    HotelDetailCacheBean cacheBean;
    private List<HotelCompareBaseRoomViewModel> compareRoomList;
    List<CompareRoomGroup> groupItems;

    private TextView noDataTipView;
    private TextView supportTextView;
    private HotelCustomToggleButton priceSwitch;
    private TextView ctripSupportView;
    private ImageLoader imageLoader;
    String bookingLogCode;

    /**
     * Current display mode: 1 means preferential price and 0 means plain price, matching the two
     * mode constants below. Only displayCompareMode changes it.
     */
    int pageMode = 1;
    /**
     * Created once in initData and reused by every showJumpThirdDialog call, which replaces its
     * content view each time.
     */
    private Dialog jumpDialog;

    /**
     * A Handler built with no Looper binds to the thread that creates the fragment, so the dismiss
     * task posted here runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Holds only the most recently posted dismiss task, and dismissJumpDialog removes only that
     * one.
     */
    DialogDismissTask dismissTask;
    private final int preferentialPriceMode = 1;
    private final int plainPriceMode = 0;
    /**
     * Keeps the chosen room across the login round trip, so onLoginCallback can book it once login
     * returns.
     */
    HotelRoomInfoViewModel selectedRoomInfo;
    /**
     * itemType values that findItemSetting looks for in hotelComparePriceMessageList: 1 gives the
     * page title and 2 gives the support line under it.
     */
    private final int titleItemType = 1;
    final int subtitleItemType = 2;
    private String titleText = "";
    private String subtitleText = "";

    /**
     * Sort flags run opposite to the mode values: preferential mode 1 stores flag 0, and plain
     * mode 0 stores flag 1.
     */
    private final int preferentialSortFlag = 0;
    private final int plainSortFlag = 1;
    private ComparePriceBackStackListener backStackListener;

    /**
     * Arguments are attached before the fragment is added, which is the usual way to pass them so
     * they survive a re-creation.
     */
    public static HotelComparePriceFragment newInstance(Bundle bundle) {
        HotelComparePriceFragment fragment = new HotelComparePriceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run before onCreateView, because that method hands the adapter created
        // there to the list and reads cacheBean.
        initData();
    }

    private void initData() {
        // PageCode is inherited, and later log calls use it; bindCompareResult and goToBooking set
        // it again.
        PageCode = "hotel_inland_pricecompare";
        jumpDialog = new Dialog(getActivity(), 2131165207);

        // The detail page leaves its cache bean in the Session under this key. When the key is
        // missing, an empty bean is used so that cacheBean itself is never null.
        cacheBean = (HotelDetailCacheBean) Session.getSessionInstance().getAttribute("hotel_detail_cachbean");
        if (cacheBean == null) {
            cacheBean = new HotelDetailCacheBean();
        }

        compareRoomList = new ArrayList<>();
        // Registers on the shared DisplaySettings singleton a provider that holds this fragment,
        // and pairs it with CompareRoomItem. The registration is repeated on every onCreate.
        DisplaySettings.getInstance().register(CompareRoomItem.class, new CompareRoomItemViewProvider(this));
        adapter = new SectionAdapter();
        imageLoader = ImageLoader.getInstance();
        // Starts from the stored preferential setting, using the same mapping as
        // displayCompareMode: enabled gives 0, otherwise 1.
        cacheBean.sortFlag = isPreferentialEnabled() ? 0 : 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not taken from the
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_compare_price_layout, null);

        titleView = (CtripTitleView) view.findViewById(R.id.hotel_compare_price_titlebar);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.hotel_common_loading);
        listView = (CtripBottomRefreshListView) view.findViewById(R.id.hotel_compare_price_list);
        noDataTipView = (TextView) view.findViewById(R.id.nodata_tip_tv);
        supportTextView = (TextView) view.findViewById(R.id.compare_price_support_tv);
        ctripSupportView = (TextView) view.findViewById(R.id.ctrip_support);
        priceSwitch = (HotelCustomToggleButton) view.findViewById(R.id.switch_price);

        // Removes the loading layout's progress view and blanks the list's loading text; the
        // request below also passes an empty process text.
        loadingLayout.removeProcess();
        listView.setLoadingText("");
        // Called on each onCreateView; the listener is removed again in onDestroyView.
        registerBackStackListener();
        // Order matters here: the listeners are bound and the adapter is attached before the
        // request is sent, so a fast response finds the views ready.
        bindListeners();
        listView.setAdapter(adapter);
        requestCompareInfo();
        return view;
    }

    /**
     * A new listener object is made on every call; onDestroyView removes the one stored here.
     */
    private void registerBackStackListener() {
        backStackListener = new ComparePriceBackStackListener(this);
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroyView() {
        // getFragmentManager can be null once the fragment is detached, so removal is skipped in
        // that case.
        if (backStackListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = null;
        super.onDestroyView();
    }

    /**
     * Acts on the Session attributes left by the room detail page. When sub_room is set and
     * submit_sub_room is true, it logs a page id for the room type and goes on to booking. For
     * example, a ThirdPartyRoom logs "c_pricecompare_thirdpart_popview_b", while any other type
     * logs an empty id. When no sub_room is set and open_sub_room is true, it expands the group of
     * the base room stored under compare_basic_room.
     */
    final void checkPendingSubRoom() {
        HotelCompareBaseRoomViewModel hotelCompareBaseRoomViewModel = (HotelCompareBaseRoomViewModel) Session.getSessionInstance().getAttribute("compare_basic_room");
        HotelRoomInfoViewModel hotelRoomInfoViewModel = (HotelRoomInfoViewModel) Session.getSessionInstance().getAttribute("sub_room");
        if (hotelRoomInfoViewModel != null) {
            if (Session.getSessionInstance().hasAttribute("submit_sub_room")) {
                // hasAttribute is checked first, because unboxing a missing (null) attribute would
                // throw.
                boolean isSubmit = (Boolean) Session.getSessionInstance().getAttribute("submit_sub_room");
                if (isSubmit) {
                    String pageId = "";
                    if (hotelRoomInfoViewModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripRoom){
                        pageId = "c_pricecompare_subRoom_popview_b";
                    }else if(hotelRoomInfoViewModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripVestRoom){
                        pageId = "c_pricecompare_noctrip_subRoom_popview_b";
                    }else if(hotelRoomInfoViewModel.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.ThirdPartyRoom){
                        pageId = "c_pricecompare_thirdpart_popview_b";
                    }
                    CtripActionLogUtil.logCode(pageId);
                    goToBooking(hotelRoomInfoViewModel);
                }
            }
        } else {
            if (Session.getSessionInstance().hasAttribute("open_sub_room")) {          //返回时如需打开子房型，则展开对应的基本房型
                if ((Boolean) Session.getSessionInstance().getAttribute("open_sub_room")) {
                    if (hotelCompareBaseRoomViewModel != null){
                        expandRoomGroup(hotelCompareBaseRoomViewModel);
                    }
                }
            }
        }
    }

    /**
     * Needs groupItems from rebuildGroups. rebuildGroups adds one group for each entry of
     * compareRoomList, in the same order, so the index found by baseRoomID also picks the matching
     * group. The adapter is then told to redraw so the rows of the expanded group show.
     */
    public void expandRoomGroup(HotelCompareBaseRoomViewModel hotelCompareBaseRoomViewModel) {

        if (!groupItems.isEmpty()) {
            CtripActionLogUtil.logCode("c_pricecompare_baseRoom_popview_extend");
            int index = indexOfBaseRoom(hotelCompareBaseRoomViewModel);
            CompareRoomGroup roomGroup = groupItems.get(index);
            if (roomGroup != null) {
                roomGroup.expand();
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void bindListeners() {
        loadingLayout.setRefreashClickListener(refreshClickListener);
        priceSwitch.setOnToggleListener(toggleListener);
    }

    /**
     * Both conditions are needed: the stored preferential switch and the room's own flag. A room
     * with a preferential price still shows its plain price when the switch is off.
     */
    private boolean hasPreferentialPriceFor(HotelRoomInfoViewModel room) {
        return isPreferentialEnabled() && room.hasPreferentialPrice;
    }
    /**
     * Scans every sub-room of every base room in the cache bean's view model, not the fragment's
     * own copy. The inner break only ends the current base room's scan, and result never goes back
     * to false. An empty list gives false; one flagged room anywhere gives true.
     */
    final boolean hasAnyPreferentialPrice() {
        boolean result = false;
        Iterator baseRoomIterator = cacheBean.hotelCompareViewModel.compareRoomList.iterator();
        do {
            if (!baseRoomIterator.hasNext()) {
                break;
            }
            HotelCompareBaseRoomViewModel baseRoom = (HotelCompareBaseRoomViewModel) baseRoomIterator.next();
            Iterator roomIterator = baseRoom.roomInfoList.iterator();
            do {
                if (!roomIterator.hasNext()) {
                    break;
                }
                HotelRoomInfoViewModel room = (HotelRoomInfoViewModel) roomIterator.next();
                if (room.hasPreferentialPrice) {
                    result = true;
                    break;
                }
            } while (true);
        } while (true);
        return result;
    }

    private boolean isPreferentialEnabled() {
        return HotelUtils.isPreferentialPriceEnabled();
    }

    /**
     * Persists the flag, so a later visit that calls isPreferentialEnabled and initData starts in
     * the same mode.
     */
    private void saveSortFlag(int sortFlag) {
        HotelUtils.saveSortFlag(sortFlag);
    }

    /**
     * Mode 1 shows the rooms by their preferential price, mode 0 by their price. The choice is
     * stored, so the rows bound next and later visits show the same mode.
     */
    final void displayCompareMode(int mode) {
        pageMode = mode;
        // For example, mode 1 gives preferentialSortFlag 0. Any other value, not only 0, gives
        // plainSortFlag 1.
        int sortFlag = mode == preferentialPriceMode ? preferentialSortFlag : plainSortFlag;
        cacheBean.sortFlag = sortFlag;
        saveSortFlag(sortFlag);
    }

    /**
     * Returns the first setting whose itemType matches, or null when the list is empty or has no
     * match. The list itself has to be non-null.
     */
    public BasicItemSettingModel findItemSetting(int type) {
        List<BasicItemSettingModel> settings = cacheBean.hotelComparePriceMessageList;
        BasicItemSettingModel model = null;
        if (!settings.isEmpty()) {
            for (BasicItemSettingModel m : settings) {
                if (m.itemType == type) {
                    model = m;
                    break;
                }
            }
        }
        return model;
    }

    final void bindCompareResult() {
        // The list is cleared before the new result is copied in, so binding again does not
        // duplicate base rooms.
        if (compareRoomList != null && compareRoomList.size() > 0) {      //重新设置数据之前，把都清空
            compareRoomList.clear();
        }
        BasicItemSettingModel model = findItemSetting(titleItemType);
        BasicItemSettingModel subModel = findItemSetting(subtitleItemType);
        // The title falls back to a string resource when setting 1 is missing or its value is
        // empty. A missing setting 2 gives an empty subtitle, and the view holding it is then
        // hidden.
        titleText = model == null || StringUtil.emptyOrNull(model.itemValue)?getResources().getString(R.string.hotel_detail_compare_price):model.itemValue;
        subtitleText = subModel == null ? "" : subModel.itemValue;
        titleView.setTitleText(titleText);
        ctripSupportView.setVisibility(StringUtil.emptyOrNull(subtitleText)?View.GONE:View.VISIBLE);
        ctripSupportView.setText(subtitleText);
        //比价结果返回
        if(cacheBean.hotelCompareViewModel.resultType == HotelCompareViewModel.CompareResultType.Success){
            loadingLayout.setVisibility(View.VISIBLE);
            compareRoomList.addAll(cacheBean.hotelCompareViewModel.compareRoomList);
            noDataTipView.setVisibility(View.GONE);
            // The support text is only shown here and never hidden in this branch, so it keeps
            // whatever state it had when compareInfo is empty.
            if (!StringUtil.emptyOrNull(cacheBean.hotelCompareViewModel.compareInfo)) {
                supportTextView.setVisibility(View.VISIBLE);
                supportTextView.setText((cacheBean.hotelCompareViewModel.compareInfo));
            }
            // rebuildGroups reads compareRoomList, so it has to run after the addAll above.
            rebuildGroups();
            // The switch is checked only when the stored setting is on and at least one room has a
            // preferential price. The second call follows hasAnyPreferentialPrice alone, whatever
            // the stored setting.
            boolean check = isPreferentialEnabled()&&hasAnyPreferentialPrice()? true : false;          //设置显示优惠价按钮状态：
            priceSwitch.setRightViewChecked(check);
            priceSwitch.setOnToggleOnOff(hasAnyPreferentialPrice());
            priceSwitch.refreshState();
            PageCode = "hotel_inland_pricecompare";
            // roomCount is the number of base rooms, not of sub-rooms.
            HotelActionLogUtil.logTrace("o_hotel_compare_rooms", "pageCode=" + PageCode + "&cityId=" + cacheBean.hotelBasicInfoModel.cityID + "&roomCount=" + compareRoomList.size());
        }else if(cacheBean.hotelCompareViewModel.resultType == HotelCompareViewModel.CompareResultType.NoRoomInfo){//暂无可比房型
            noDataTipView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            supportTextView.setVisibility(View.GONE);
            // Later logs from this page use the no-result page code until a Success bind or
            // goToBooking sets it back.
            PageCode = "hotel_inland_pricecompare_noresult";
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Field initializers run before onCreate, so both listeners already exist when bindListeners
     * uses them in onCreateView.
     */
    private final OnToggleListener toggleListener = new CompareModeToggleListener(this);

    private final View.OnClickListener refreshClickListener = new ComparePriceRetryClickListener(this);

    /**
     * Same builder settings as refreshCompareInfo: the request cannot be cancelled, it shows error
     * info and does not jump to another page. Only the sender method and the callback class
     * differ.
     */
    private void requestCompareInfo() {
        SenderResultModel senderResultModel = HotelDetailSender.getInstance().sendGetComparativeInfo(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("");
        CtripBussinessExchangeModel bussinessModel = builder.create();
        bussinessModel.addServerInterface(new CompareInfoLoadCallback(this));
        CtripServerManager.getTargetNow(bussinessModel, this, (CtripBaseActivityV2) getActivity());
    }



    final void refreshCompareInfo() {
        SenderResultModel senderResultModel = HotelDetailSender.getInstance().sendRefreshComparativeInfo(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("");
        CtripBussinessExchangeModel bussinessModel = builder.create();
        bussinessModel.addServerInterface(new CompareInfoRefreshCallback(this));
        CtripServerManager.getTargetNow(bussinessModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Title and subtitle are set only when given, so an empty subtitle leaves the layout's own
     * text. The dialog is shown only if it is not already showing and the activity is not
     * finishing. Each call then posts a dismiss task to run 1000 ms later, and adds a key
     * listener.
     */
    private void showJumpThirdDialog(CharSequence dialogTitle, String subTitle) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_jump_third_dialog, null);
        ImageView img = (ImageView) dialogView.findViewById(R.id.close);
        TextView title = (TextView) dialogView.findViewById(R.id.jump_third_dialog_title);
        TextView subTitleTx = (TextView) dialogView.findViewById(R.id.jump_third_dialog_subtitle);

        if(dialogTitle!=null){
            title.setText(dialogTitle);
        }
        if(!StringUtil.emptyOrNull(subTitle)){
            subTitleTx.setText(subTitle);
        }
        img.setOnClickListener(new JumpDialogCloseClickListener(this));
        jumpDialog.setContentView(dialogView);
        jumpDialog.setCanceledOnTouchOutside(false);        //设置点击Dialog外部任意区域不关闭Dialog
        // The null check comes after jumpDialog has already been used above, so it does not guard
        // those calls.
        if (jumpDialog != null && !jumpDialog.isShowing() && !getActivity().isFinishing()) {
            jumpDialog.show();
        }
        // Replaces the stored task, so a task posted by an earlier call can no longer be removed
        // through dismissJumpDialog.
        dismissTask = new DialogDismissTask(this);
        handler.postDelayed(dismissTask, 1000);
        jumpDialog.setOnKeyListener(new JumpDialogBackKeyListener(this));
    }

    final void dismissJumpDialog() {
        // The pending dismiss task is removed only when this call actually closes the dialog.
        if (jumpDialog != null && jumpDialog.isShowing() && !getActivity().isFinishing()) {
            jumpDialog.dismiss();
            handler.removeCallbacks(dismissTask);
        }
    }





    /**
     * Reacts only to the "login_before_book" tag that bookRoom passes to the login manager. Codes
     * 1, 2 and 3 book selectedRoomInfo. A missing code reads as -1, and it and every other code
     * are ignored.
     */
    public void onLoginCallback(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            int code = bundle.getInt("login callback tag", -1);
            String loginTag = bundle.getString("login fragment tag");
            if ("login_before_book".equals(loginTag)) {
                        switch (code) {
                            case 1:
                            case 2:
                            case 3:
                                bookSelectedRoom();
                                break;
                        }
            }
        }
    }

    /**
     * No custom dialog view is supplied for any tag.
     */
    public View getCustomerView(String tag) {
        return null;
    }

    /**
     * All three dialog buttons act the same way: a dialog tagged with className closes the hosting
     * activity.
     */
    public void onPositiveBtnClick(String tag) {
        if (className.equals(tag)&&getActivity()!=null) {
            getActivity().finish();
        }
    }

    public void onNegtiveBtnClick(String tag) {
        if (className.equals(tag)&&getActivity()!=null) {
            getActivity().finish();
        }
    }

    public void onSingleBtnClick(String tag) {
        if (className.equals(tag)&&getActivity()!=null) {
            getActivity().finish();
        }
    }


    /**
     * Rebuilds every section from compareRoomList. Each base room gets a header section holding
     * its first five sub-rooms. When it has more than five, it also gets an extra section with the
     * rest and a footer section with the collapse row. For example, 8 sub-rooms give a header
     * section of 5 rows and an extra section of 3. Exactly 5 give no extra section, and a null
     * roomInfoList gives a header with no rows.
     */
    private void rebuildGroups() {
        adapter.clearSections();
        groupItems = new ArrayList<>();

        for (int i = 0; i < compareRoomList.size(); i++) {
            DetailSectionHolder header;
            HotelCompareBaseRoomViewModel baseRoom = compareRoomList.get(i);
            List<HotelRoomInfoViewModel> subRooms = baseRoom.roomInfoList;
            List<CompareRoomItem> subItems = new ArrayList<>();
            List<CompareRoomItem> extraItems = new ArrayList<>();
            if (subRooms != null && subRooms.size() <= 5) {         //如果此子房型数据列表不超过5条，则不显示 ‘展开显示更多房型’ 。
                for (int k = 0; k < subRooms.size(); k++) {
                    CompareRoomItem item = new CompareRoomItem(this);
                    item.roomInfo = subRooms.get(k);
                    // Only the first row of each base room is marked isFirst; the rows in the
                    // extra section never are.
                    if (k == 0) {
                        item.isFirst = true;
                    }
                    subItems.add(item);
                }
            } else if (subRooms != null && subRooms.size() > 5) {      //如果此子房型数据列表大于5条，则先只显示5条数据。
                for (int k = 0; k < 5; k++) {
                    CompareRoomItem item = new CompareRoomItem(this);
                    item.roomInfo = subRooms.get(k);
                    if (k == 0) {
                        item.isFirst = true;
                    }
                    subItems.add(item);
                }

                for (int k = 5; k < subRooms.size(); k++) {
                    CompareRoomItem extraItem = new CompareRoomItem(this);
                    extraItem.roomInfo = subRooms.get(k);
                    extraItem.isFirst = false;
                    extraItems.add(extraItem);
                }
            }
            ItemListAdapter subItemsAdapter = (ItemListAdapter) HotelListAdapterFactory.getInstance().createAdapter(CompareRoomItem.class, subItems);
            //第一组的组header使用无上边距的布局
            int resId = R.layout.hotel_compare_price_group_item;
            // Only the first group uses the header layout without a top margin.
            if (i == 0) {
                resId = R.layout.hotel_compare_price_group_no_margin_layout;
            }
            // Header sections always start expanded, so the first five rows of every base room are
            // shown.
            header = new HeaderItemBuilder().setAdapter(subItemsAdapter).setExpanded(true).setFirst(i == 0).setSectionItem(new ComparePriceBaseRoomItem(this, "header", resId, baseRoom)).build();
            adapter.addSection(header);


            // The group keeps the holders so that expand, show-all and collapse can act on the
            // right sections later. For a base room with five or fewer sub-rooms, only
            // headerHolder is set.
            CompareRoomGroup group = new CompareRoomGroup(this);
            group.headerHolder = header;

            if (extraItems.size() > 0) {    //如果存在比价房间多于5条，则就设置footer和关联的更多header
                ItemListAdapter extraAdapter = (ItemListAdapter) HotelListAdapterFactory.getInstance().createAdapter(CompareRoomItem.class, extraItems);
                // The extra section starts expanded only for the first base room, so that room
                // shows all its sub-rooms at once while the others keep theirs behind the footer.
                // Its show-all row shows only while its rows are hidden, the collapse row only
                // while they show.
                DetailSectionHolder extraHeader = new HeaderItemBuilder().setAdapter(extraAdapter).setExpanded(i == 0).setHeaderVisible(i != 0).setFirst(false).setSectionItem(new ComparePriceShowAllItem(this, "header")).build();
                adapter.addSection(extraHeader);
                group.showAllHolder = extraHeader;

                // The footer section has no rows of its own (its item list is null) and exists
                // only to carry the collapse row as its section item.
                ItemListAdapter footerAdapter = (ItemListAdapter) HotelListAdapterFactory.getInstance().createAdapter(CompareRoomItem.class, null);
                // Header visibility here is the reverse of the extra section's: it is visible only
                // for the first base room, whose extra rows start shown. The collapse item holds
                // extraHeader so it can act on that section.
                DetailSectionHolder footer = new HeaderItemBuilder().setAdapter(footerAdapter).setFooterVisible(true).setExpanded(false).setHeaderVisible(i == 0).setFirst(false).setSectionItem(new ComparePriceCollapseItem(this, "header", extraHeader)).build();
                adapter.addSection(footer);
                group.collapseHolder = footer;
            }
            // groupItems keeps the same index as compareRoomList, which expandRoomGroup relies on.
            groupItems.add(group);      //与相关基本房型下的 groupItems关联，就能控制隐藏更多的显示。
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The base room's place in the list, for the logs; -1 when it is not there.
     */
    final int getGroupPosition(HotelCompareBaseRoomViewModel baseRoom) {
        return indexOfBaseRoom(baseRoom);
    }

    /**
     * Matches on baseRoomID using ==, and returns the first hit. It returns -1 when the list is
     * null or empty or has no match.
     */
    private int indexOfBaseRoom(HotelCompareBaseRoomViewModel baseRoom) {
        int result = -1;
        if (compareRoomList != null && compareRoomList.size() > 0) {
            for (int i = 0; i < compareRoomList.size(); i++) {
                if (baseRoom.baseRoomID == compareRoomList.get(i).baseRoomID) {
                    result = i;
                    break;
                }
            }
        }

        return result;

    }

    /**
     * Records the room and restores the page code. A CtripRoom goes to bookRoom. CtripVestRoom and
     * ThirdPartyRoom build the same two-part text: a styled fixed prefix, then a tip with the
     * vendor name, a comma and a line break inserted. That text is shown in the jump dialog with
     * the hotel name as subtitle. Any other room type does nothing beyond the recording.
     */
    final void goToBooking(HotelRoomInfoViewModel roomInfo) {
        PageCode = "hotel_inland_pricecompare";
        selectedRoomInfo = roomInfo;
        if (roomInfo.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripRoom) {
            bookRoom(roomInfo);
        } else if (roomInfo.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripVestRoom) {
            String vendorName = roomInfo.roomBasicInfo.vendorName + ",\n";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString textCtrip = new SpannableString("示例旅行");
            textCtrip.setSpan(new TextAppearanceSpan(getActivity(), 2131165992), 0, textCtrip.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(textCtrip);

            String tip = "正在带您前往" + vendorName + "请稍候...";
            SpannableString tipBuilder = new SpannableString(tip);
            tipBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131166019), 0, tipBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(tipBuilder);
            showJumpThirdDialog(builder, cacheBean.hotelCompareViewModel.hotelName);
        } else if (roomInfo.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.ThirdPartyRoom) {
            String vendorName = roomInfo.roomBasicInfo.vendorName + ",\n";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString textCtrip = new SpannableString("示例旅行");
            textCtrip.setSpan(new TextAppearanceSpan(getActivity(), 2131165992), 0, textCtrip.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(textCtrip);

            String tip = "正在带您前往" + vendorName + "请稍候...";
            SpannableString tipBuilder = new SpannableString(tip);
            tipBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131166019), 0, tipBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(tipBuilder);
            showJumpThirdDialog(builder, cacheBean.hotelCompareViewModel.hotelName);
        }
    }

    private SpannableStringBuilder buildTitleText(Context context, HotelRoomInfoViewModel data) {
        // Falls back to the base room name when the vendor name is empty. The trailing space is
        // part of the styled span.
        String vendorName = StringUtil.emptyOrNull(data.roomBasicInfo.vendorName) ? data.roomBasicInfo.baseRoomName : data.roomBasicInfo.vendorName;
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        titleBuilder.append(vendorName + " ");
        titleBuilder.setSpan(new TextAppearanceSpan(context, 2131165990), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleBuilder;
    }



    /**
     * The chamber name, or "" when empty, gets one style. Then " Arrow" is appended, and an
     * ImageSpan of the arrow icon covers the last five characters. For example, chamber "A" gives
     * "A Arrow", with the icon over indexes 2 to 7.
     */
    private CharSequence buildSubtitleText(Context context, HotelRoomInfoViewModel data) {
        SpannableStringBuilder subtitleBuilder = new SpannableStringBuilder();
        String titleText = StringUtil.emptyOrNull(data.roomBasicInfo.roomChamberName) ? "" : data.roomBasicInfo.roomChamberName;
        subtitleBuilder.append(titleText);
        subtitleBuilder.setSpan(new TextAppearanceSpan(context, 2131165741), 0, subtitleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // "Arrow" placeholder is replaced by the arrow icon span
        String arrowText = " " + "Arrow";
        subtitleBuilder.append(arrowText);
        Drawable arrowIcon = context.getResources().getDrawable(R.drawable.hotel_room_rightbtn);
        // The icon needs bounds before it is drawn: 8 by 12 dp, converted to pixels.
        arrowIcon.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(12));
        subtitleBuilder.setSpan(new ImageSpan(arrowIcon, ImageSpan.ALIGN_BASELINE), subtitleBuilder.length() - "Arrow".length(), subtitleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return subtitleBuilder;
    }


    final void bindRoomHeader(RoomGroup holder, HotelRoomInfoViewModel data) {
        SpannableStringBuilder titleBuilder = buildTitleText(holder.titleView.getContext(), data);
        CharSequence subtitleText = buildSubtitleText(holder.subtitleView.getContext(), data);
        holder.titleView.setText(titleBuilder);
        // The subtitle view is hidden when the chamber name is empty, even though its text would
        // still hold the arrow.
        holder.subtitleView.setVisibility(StringUtil.emptyOrNull(data.roomBasicInfo.roomChamberName) ? View.GONE : View.VISIBLE);
        holder.subtitleView.setText(subtitleText);

        String breakfastTxt = "";
        if (data.roomBasicInfo.breakfastInfo.hasInfo) {
            breakfastTxt = data.roomBasicInfo.breakfastInfo.itemValue;
        }
        String bedTxt = "";
        if (data.roomBasicInfo.bedInfo.hasInfo) {
            bedTxt = data.roomBasicInfo.bedInfo.itemValue;
        }
        String wifiTxt = "";
        if (data.roomBasicInfo.broadbandInfo.hasInfo) {
            wifiTxt = data.roomBasicInfo.broadbandInfo.itemValue;
        }

        String epayText = "";
        if (data.roomStatusInfo.isPrepay) {
            epayText = getResources().getString(R.string.oversea_hotel_room_epay);
        }
        String promiseText = "";
        if (data.roomStatusInfo.isGuarantee) {
            promiseText = getResources().getString(R.string.hotel_detail_guarantee);
        }
        String payDscox = getResources().getString(R.string.hotel_detail_facepay);
        String roomQuantity = "";//间数
        if (!StringUtil.emptyOrNull(data.hotelRoomQuantity)) {
            roomQuantity = data.hotelRoomQuantity;
        }
        // Builds the description line from the bed text, the breakfast text and one payment text.
        // Guarantee takes priority over prepay, and prepay over the face-pay string. For example,
        // bed "B" with no breakfast on a room that is neither prepay nor guaranteed gives "B"
        // followed by a space and the face-pay text.
        SpannableStringBuilder subtitle2Builder = new SpannableStringBuilder();
        int startIndex;
        if (!StringUtil.emptyOrNull(bedTxt)) {
            subtitle2Builder.append(bedTxt);
            subtitle2Builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165755), 0, subtitle2Builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtil.emptyOrNull(breakfastTxt)) {
            // The breakfast span starts before the separating space, so it covers that space too.
            // The payment branches take startIndex after their space.
            startIndex = subtitle2Builder.length();
            if (startIndex > 0) {
                subtitle2Builder.append(' ');
            }
            subtitle2Builder.append(breakfastTxt);
            subtitle2Builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165755), startIndex,
                    subtitle2Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        if (!TextUtils.isEmpty(promiseText)) {
            subtitle2Builder.append(' ');
            startIndex = subtitle2Builder.length();
            subtitle2Builder.append(promiseText);
            subtitle2Builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165733), startIndex,
                    subtitle2Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(epayText)) {
            subtitle2Builder.append(' ');
            startIndex = subtitle2Builder.length();
            subtitle2Builder.append(epayText);
            subtitle2Builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_13_fea126), startIndex,
                    subtitle2Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            subtitle2Builder.append(' ');
            startIndex = subtitle2Builder.length();
            subtitle2Builder.append(payDscox);
            subtitle2Builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165755), startIndex,
                    subtitle2Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.descriptionView.setVisibility(subtitle2Builder.length() > 0 ? View.VISIBLE : View.GONE);
        holder.descriptionView.setText(TextUtils.isEmpty(subtitle2Builder) ? "" : subtitle2Builder);




        // The coupon remark line is shown only when the remark is non-empty, and hidden otherwise,
        // so a reused row does not keep an old remark.
        String couponTagString = data.roomBasicInfo.vestCouponAgentRemark;
        if (!StringUtil.emptyOrNull(couponTagString)) {
            holder.couponRemarkView.setVisibility(View.VISIBLE);
            holder.couponRemarkView.setText(couponTagString);
        } else {
            holder.couponRemarkView.setVisibility(View.GONE);
        }
    }

    final void bindRoomTags(RoomGroup holder, HotelRoomInfoViewModel data) {
        holder.extraTagView.setVisibility(View.GONE);
        RoomTagViewHelper tagViewUtil = new RoomTagViewHelper();
        View mSpecialTagContainer = holder.specialTagContainer;
        CtripTextView mPrice = holder.specialPriceView;
        TextView mSpecialTag = (TextView) holder.specialTagView;
        // get returns null when the key is absent; the two lines below handle that by hiding the
        // container and using an empty subtitle.
        HotelTagViewModel specialRoomTagData = data.specialRoomTagMap.get(10000);
        mSpecialTagContainer.setVisibility(specialRoomTagData != null && specialRoomTagData.hasSubTitle ? View.VISIBLE : View.GONE);
        String subTitle = specialRoomTagData != null && specialRoomTagData.hasSubTitle?specialRoomTagData.styleViewModel.subTagViewModel.tagTitle:"";
        if (hasPreferentialPriceFor(data)) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(data.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay() + "返"+ subTitle.replace("\uffe5",""));
            sb.setSpan(new TextAppearanceSpan(mSpecialTagContainer.getContext(), 2131165467), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpecialTag.setVisibility(View.GONE);
            mPrice.setText(sb);
            mPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mPrice.setBackgroundDrawable(null);
            mSpecialTagContainer.setBackgroundDrawable(null);

        } else {
            mSpecialTagContainer.setBackgroundDrawable(null);
            tagViewUtil.bindTag(mSpecialTag, specialRoomTagData, true, 0);
            tagViewUtil.bindTag(mPrice, specialRoomTagData, false, DeviceInfoUtil.getPixelFromDip(-1.0f));
            mSpecialTag.setVisibility(View.VISIBLE);
        }
    }

    final void bindRoomItem(View view, RoomGroup holder, HotelRoomInfoViewModel roomItem) {
        // days times rooms decides the average tag. For example, 2 nights for 1 room gives 2, so
        // the tag shows; 1 night for 1 room gives 1, so it is hidden.
        int days = HotelUtil.getDayCount(cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn);
        int room = cacheBean.quantity;
        if (holder.averageTagView != null) {
            boolean isPackTagVisible = days * room > 1 ? true : false;
            holder.averageTagView.setVisibility(isPackTagVisible ? View.VISIBLE : View.GONE);
        }

        // refresh room price
        if (holder.priceView != null) {
            String currency = StringUtil.getFormatCurrency(roomItem.avgPriceViewModel.mainRoomPrice.currency);
            String priceTxt = roomItem.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();
            // When a preferential price applies, the concessional price replaces the main price in
            // the displayed number.
            String priceTxtWithPreferential = hasPreferentialPriceFor(roomItem) ? roomItem.concessionalInformationModel.concessionalPrice.getPriceValueForDisplay() : priceTxt;

            // The currency takes indexes 0 to its length and the price follows. For example, a
            // 1-character currency with price "299" styles [0,1) and [1,4). midIndex always equals
            // startIndex.
            int startIndex = currency.length();
            int midIndex = startIndex;
            int endIndex = priceTxtWithPreferential.length() + startIndex;

            SpannableStringBuilder currencyBuilder = new SpannableStringBuilder(currency + priceTxtWithPreferential);

            if (roomItem.roomCompareInfo.roomPriceStatus == RoomCompareInfoViewModel.RoomPriceStatus.LowestPriceRoom) {          //最便宜房间单独设置样式
                // Only the lowest-price row changes its colours with bookability; every other row
                // uses one fixed pair of styles.
                int textColor = roomItem.roomStatusInfo.isBookable ? 2131165689 : 2131165647;
                int priceColor = roomItem.roomStatusInfo.isBookable ? 2131166415 : 2131166396;

                currencyBuilder.setSpan(new TextAppearanceSpan(getActivity(), textColor), 0, midIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currencyBuilder.setSpan(new TextAppearanceSpan(getActivity(), priceColor), midIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                currencyBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131165613), 0, startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currencyBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131166393), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.priceView.setText(currencyBuilder);
        }

        // A field, so after binding it holds the code of the last row bound, not of the row that
        // is clicked. A room type not listed keeps the CtripRoom code.
        bookingLogCode = "c_hotel_pricecompare_booking_ctrip";
        if (roomItem.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripRoom) {
            bookingLogCode = "c_hotel_pricecompare_booking_ctrip";
        } else if (roomItem.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripVestRoom) {
            bookingLogCode = "c_hotel_pricecompare_booking_ctripvest";
        } else if (roomItem.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.ThirdPartyRoom) {
            bookingLogCode = "c_hotel_pricecompare_booking_thirdpart";
        }
        holder.bookButton.setTag(roomItem);
        holder.bookButton.setOnClickListener(new BookButtonClickListener(this, holder, roomItem));
        // Full house and not bookable both disable the button with the same finished text; only a
        // bookable room that is not full gets the enabled label.
        if (roomItem.roomStatusInfo.isFullHouse) {
            holder.bookButton.setEnabled(false);
            holder.bookButton.setText(R.string.hotel_detail_book_finished);
        } else if (!roomItem.roomStatusInfo.isBookable) {
            holder.bookButton.setEnabled(false);
            holder.bookButton.setText(R.string.hotel_detail_book_finished);
        } else {
            holder.bookButton.setEnabled(true);
            holder.bookButton.setText(2131298176);
        }

        // 门市价
        if (roomItem.costPriceViewModel != null) {
            String marketCurrency = StringUtil.getFormatCurrency(roomItem.costPriceViewModel.mainRoomPrice.currency);
            String marketPrice = marketCurrency + " " + roomItem.costPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();
            SpannableString marketPriceBuilder = new SpannableString(marketPrice);
            // The first span runs to the currency length plus one, so the separating space is
            // styled with the currency.
            marketPriceBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131166508), 0, marketCurrency.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketPriceBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131165645), marketCurrency.length() + 1,
                    marketPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            View lastRoomPriceContainer = holder.costPriceContainer;
            // A price value of 0 hides the market price container instead of showing a zero price.
            if (lastRoomPriceContainer != null && roomItem.costPriceViewModel.mainRoomPrice.price.priceValue != 0) {
                lastRoomPriceContainer.setVisibility(View.VISIBLE);
                holder.costPriceView.setText(marketPriceBuilder);
            } else if (lastRoomPriceContainer != null) {
                lastRoomPriceContainer.setVisibility(View.GONE);
            }
        }




        hideExtraViews(holder, roomItem);
        // The row gets both a touch listener, whose callback holds the holder and the room, and a
        // click listener. The room is also stored as the view's tag.
        RoomTouchListener touchListener = new RoomTouchListener(roomItem);
        view.setOnTouchListener(touchListener);
        touchListener.setCallback(new SubRoomActionListener(this, holder, roomItem));
        view.setTag(roomItem);
        view.setOnClickListener(new SubRoomRowClickListener(this, holder, roomItem));
    }

    /**
     * Puts the chosen room and its computed labels and prices into the Session for the room detail
     * page, then adds that page over android.R.id.content. The back stack entry means leaving that
     * page fires the back-stack listener registered in onCreateView. commitAllowingStateLoss lets
     * the commit go through even after the state has been saved, instead of throwing.
     */
    final void openSubRoomDetail(HotelRoomInfoViewModel roomItem) {
        RoomDetailFragment roomDetailFragment = new RoomDetailFragment();
        Session.getSessionInstance().putAttribute("sub_room", roomItem);
        Session.getSessionInstance().putAttribute("from_source", "from_compare_price");
        int days = HotelUtil.getDayCount(cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn);
        int room = cacheBean.quantity;
        boolean isOversea = cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        CharSequence labelText = RoomPriceFormatter.getAverageLabel(days, room, isOversea);                                //平均 需要转换成CharSequence
        Session.getSessionInstance().putAttribute("average_label", labelText);
        Session.getSessionInstance().putAttribute("summary_price", RoomPriceFormatter.getSummaryPrice(days, room, roomItem));              //总价
        Session.getSessionInstance().putAttribute("price", RoomPriceFormatter.getPrice(days, room, roomItem));                //平均价
        Session.getSessionInstance().putAttribute("is_oversea", isOversea);
        Session.getSessionInstance().putAttribute("is_modify", false);                                    //从比价页进入，非修改
        Session.getSessionInstance().putAttribute("night", days);                                         //入住晚数
        getFragmentManager().beginTransaction().add(android.R.id.content, roomDetailFragment, "sub_room")               //打开房型详情页
                .addToBackStack("sub_room").commitAllowingStateLoss();
    }

    private void hideExtraViews(RoomGroup holder, HotelRoomInfoViewModel roomItem) {
        // All four extra views are hidden on every bind, so reused rows never keep them visible.
        holder.firstExtraView.setVisibility(View.GONE);
        holder.thirdExtraView.setVisibility(View.GONE);
        holder.secondExtraView.setVisibility(View.GONE);
        holder.fourthExtraView.setVisibility(View.GONE);
    }

    /**
     * A member login books at once. Otherwise the login page opens with the tag
     * "login_before_book", and onLoginCallback books selectedRoomInfo when a matching result comes
     * back.
     */
    final void bookRoom(HotelRoomInfoViewModel roomItem) {
        selectedRoomInfo = roomItem;
        if (isMemberLogin()) {
            bookSelectedRoom();
        } else {
            CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2, "login_before_book").creat();
            CtripLoginManager.goLogin(loginModel, mCtripBaseActivityV2);
        }
    }

    private boolean isMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    private void bookSelectedRoom() {
        sendBookingCheck(selectedRoomInfo);
    }

    /**
     * Stores the selection in the cache bean and creates both order beans. The inland bean is
     * always saved under the inland key, and the overseas bean is also saved under the oversea key
     * only for overseas hotels. hotelDataType chooses the sender and the order activity to jump
     * to. The request can be cancelled, jumps first, and passes the bean that matches the chosen
     * sender as view data.
     */
    private void sendBookingCheck(HotelRoomInfoViewModel selectRoomModel) {
        cacheBean.selectRoomModel = selectRoomModel;

        HotelOrderCacheBean hotelOrderCacheBean = new HotelOrderCacheBean();
        OverseasHotelOrderCacheBean overseasHotelOrderCacheBean = new OverseasHotelOrderCacheBean();
        cacheBean.saveViewData("hotel_inland_detail#hotel_inland_order#hotel_inland_detail", hotelOrderCacheBean);
        String checkinDate = cacheBean.checkInDate;
        String checkoutDate = cacheBean.checkOutDate;
        SenderResultModel senderResultModel = null;
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            senderResultModel = HotelDetailSender.getInstance().sendRoomBookingCheckForOverseas(overseasHotelOrderCacheBean,
                HotelOrderDetailCacheBean.HotelDataType.OverseasHotel, cacheBean.hotelBasicInfoModel.hotelID,
                selectRoomModel, checkinDate, checkoutDate, cacheBean.isTodayBeforeDawn,
                cacheBean.quantity, false);
        } else {
            senderResultModel = HotelDetailSender.getInstance().sendRoomBookingCheck(hotelOrderCacheBean,
                HotelOrderDetailCacheBean.HotelDataType.NormalHotel, cacheBean.hotelBasicInfoModel.hotelID,
                selectRoomModel, checkinDate, checkoutDate, cacheBean.isTodayBeforeDawn,
                cacheBean.quantity, false);
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            cacheBean.saveViewData("hotel_inland_detail#hotel_oversea_order#hotel_inland_detail", overseasHotelOrderCacheBean);
            modelBuilder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(OverseaOrderActivity.class));
            modelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false).setProcessText("")
                .setViewData(overseasHotelOrderCacheBean);
        } else {
            modelBuilder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderActivity.class));
            modelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false).setProcessText("")
                .setViewData(hotelOrderCacheBean);
        }
        CtripBussinessExchangeModel bussinessSendModel = modelBuilder.create();

        CtripServerManager.getTargetNow(bussinessSendModel, this, mCtripBaseActivityV2);
    }

}
