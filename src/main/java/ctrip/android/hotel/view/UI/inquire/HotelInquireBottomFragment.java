/*
 * Hosts the lower part of the hotel inquiry screen and stacks the views of the modules held by the
 * inherited module manager inside one container. When the view is created, it builds the bottom
 * bar module, has the manager initialise its modules, starts the overseas city strategy load and
 * adds the module views; only then does it request competitor data. Both requests report back
 * through callbacks that reload modules or notify the manager. City, calendar and arrival time
 * changes from the base class refresh the padding, the strategy data or the tip modules. Resume,
 * pause, stop and destroy are forwarded to the manager.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.HotelLog;
import ctrip.android.hotel.common.interf.SyncCallBackT;
import ctrip.android.hotel.model.ClientCompetitorAppResponse;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelOverseasCityStrategyTask;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.android.hotel.view.UI.inquire.business.base.InquireBusinessModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.AdvertiseModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.ArriveTimeModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.BannerModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.BottomBarModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.CalendarModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.CityStrategyModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.CompetitorModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.FilterTagModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.NewStyleTipModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.OverseasTipModule;
import ctrip.android.hotel.view.UI.inquire.business.modules.RedPacketBannerModule;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.DeviceInfoUtil;

public class HotelInquireBottomFragment extends HotelInquireBaseFragment {

    /**
     * The inflated root; its bottom padding depends on the experiment.
     */
    private View rootLayout;
    /**
     * The view group that receives each module's view; getRootView also returns it.
     */
    private ViewGroup containerView;
    /**
     * Built and initialised in initBusinessManager, before the manager initialises its own
     * modules.
     */
    private BottomBarModule bottomModule;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework attaches
        // the returned view itself.
        rootLayout = inflater.inflate(R.layout.a_hotel_new_inquiry_bottom,container,false);
        containerView = (ViewGroup) rootLayout.findViewById(R.id.inquire_bottom_container);
        // Padding is applied as soon as the root exists, and it is applied again on a city change
        // because the experiment check depends on the overseas flag.
        applyBottomPadding();
        return rootLayout;
    }

    /**
     * Modules are initialised before refreshBottomViews collects their views, so getView has
     * something to return. The strategy load starts in between, and its results come back through
     * a callback that reloads modules.
     */
    private void initBusinessManager(){
        bottomModule = new BottomBarModule(mInquireContext);
        bottomModule.init();
        mInqureyBusinessManager.initModules();
        loadOverseasCityStrategy();
        refreshBottomViews();
    }

    /**
     * Returns the same manager as getInqureyBusinessManager.
     */
    public ModuleManager getBusinessManager(){
        return mInqureyBusinessManager;
    }

    /**
     * 根据新样式实验（区分国内外）设置底部间距
     */
    private void applyBottomPadding() {
        // A null cache bean is passed as false, the non-overseas case, when the experiment is
        // checked.
        boolean is_classic = HotelInquireUtils.isHitInqueryNewStyleABTest( mInquireCacheBean == null ? false : mInquireCacheBean.isOverseas() );
        if(rootLayout != null){
            int left = rootLayout.getPaddingLeft(),
                    top = rootLayout.getPaddingTop(),
                    right = rootLayout.getPaddingRight();
            // When the experiment is hit, the bottom padding is 0; otherwise it is 150 dp
            // converted to pixels by DeviceInfoUtil. Left, top and right padding are kept as they
            // were.
            int bottom = is_classic ?
                    DeviceInfoUtil.getPixelFromDip((float)(0)):
                    DeviceInfoUtil.getPixelFromDip(((float)(150)));
            rootLayout.setPadding(left,top,right,bottom);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set containerView, which refreshBottomViews needs. The
        // competitor request comes after module setup, so onCompetitorDataLoaded has modules to
        // reach.
        initBusinessManager();
        requestCompetitorData();
    }


    private void requestCompetitorData(){
        // The cache bean's overseas flag is passed along with the callback.
        HotelInquireMainSender.getInstance().sendClientCompetitorService(new SyncCallBackT<ClientCompetitorAppResponse>() {
            @Override
            public void sycnFail(ClientCompetitorAppResponse obj) {

                onCompetitorFail(obj);
            }

            @Override
            public void sycnSuccess(ClientCompetitorAppResponse obj) {
                onCompetitorSuccess(obj);
            }

            public void onCompetitorSuccess(final ClientCompetitorAppResponse response) {
                // A null activity means the fragment is detached, and the result is dropped.
                // Otherwise the notification is posted to the UI thread, so the callback itself
                // may run on any thread.
                if (getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mInqureyBusinessManager!=null)
                                mInqureyBusinessManager.onCompetitorDataLoaded();
                        }
                    });
                }
            }

            // Failures are ignored, so modules keep whatever they showed before.
            public void onCompetitorFail(final ClientCompetitorAppResponse response) {

            }
        },mInquireCacheBean.isOverseas());
    }



    private void loadOverseasCityStrategy(){
        // The class is used only for its simple name, which serves as the session key.
        Class clazz = HotelOverseasCityStrategyTask.class;
        HotelOverseasCityStrategyTask task = new HotelOverseasCityStrategyTask(mInquireCacheBean);
        SenderResultModel model = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        // Hands the new request's token to cancelOtherSession under the task's simple class name,
        // so a city change starts a fresh strategy request under the same key.
        cancelOtherSession(clazz.getSimpleName(), model.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String taskCode, ResponseModel responseModel, boolean isDuplicate) {
                // Reloads run only while the activity exists and is not finishing. The eight
                // modules are reloaded by their simple class names, so renaming a module class
                // changes the key it is found by.
                if(getActivity() != null && !getActivity().isFinishing() && mInqureyBusinessManager!=null){
                    mInqureyBusinessManager.reloadModule(FilterModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(CompetitorModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(BannerModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(CityStrategyModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(CalendarModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(AdvertiseModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(ArriveTimeModule.class.getSimpleName());
                    mInqureyBusinessManager.reloadModule(FilterTagModule.class.getSimpleName());

                }

            }

            @Override
            public void bussinessFail(String taskCode, ResponseModel responseModel, boolean isDuplicate) {

            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after super; the null check covers a manager that has not been set.
        if(mInqureyBusinessManager != null)
            mInqureyBusinessManager.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onCityChanged() {
        super.onCityChanged();
        // The manager hears of the change first, then a new strategy load starts. Padding is
        // reapplied because the overseas flag may have changed, and the views are rebuilt last.
        mInqureyBusinessManager.onCityChanged();
        loadOverseasCityStrategy();
        applyBottomPadding();//城市切换后重新设置底部间距
        refreshBottomViews();
    }

    @Override
    protected void onCalendarSelected() {
        super.onCalendarSelected();
        // A date change refreshes both the new-style tip and the overseas tip.
        refreshNewStyleTip();
        refreshOverseasTip();
    }

    private void refreshBottomViews(){

        // The container is cleared first, so views removed here lose their parent and are added
        // back. Views are added in the manager's list order. A null view is skipped, and so is a
        // view still attached to some other parent.
        containerView.removeAllViews();
        List<InquireBusinessModule> modules = mInqureyBusinessManager.getModules();
        for (int i = 0; i < modules.size(); i++) {
            InquireBusinessModule businessModule = modules.get(i);
            View v = businessModule.getView();
            if(v!=null && v.getParent()==null ){
                containerView.addView(v);
                // Logs each added module's focusability through HotelLog.e.
                HotelLog.e("inquireBottom",businessModule.getClass().getSimpleName()+"focus is "+v.isFocusable());
            }
        }
    }

    private void refreshNewStyleTip(){
        boolean isHitNewStyleAbTest = HotelInquireUtils.isHitInqueryNewStyleABTest(mInquireCacheBean == null ? false : mInquireCacheBean.isOverseas());
        // The new-style tip is refreshed only when the experiment is hit; otherwise it is left as
        // it is.
        if(isHitNewStyleAbTest){
            mInqureyBusinessManager.refreshModule(NewStyleTipModule.class.getSimpleName());
        }
    }
    private void refreshOverseasTip(){
        if(mInqureyBusinessManager != null)
            mInqureyBusinessManager.refreshModule(OverseasTipModule.class.getSimpleName());
    }

    //刷新红包信息
    public void refreshRedPacket(HotelLableInformation tips){
        // Does nothing when the manager is missing or when the module found under that name is not
        // a RedPacketBannerModule.
        if(mInqureyBusinessManager != null){
            InquireBusinessModule module = mInqureyBusinessManager.getModule(RedPacketBannerModule.class.getSimpleName());
            if(module != null && module instanceof RedPacketBannerModule){
                ((RedPacketBannerModule)module).updateRedPacket(tips);
            }
        }
    }

    @Override
    protected void onArriveTimeChange() {
        super.onArriveTimeChange();
        // An arrival time change refreshes only the new-style tip, not the overseas tip.
        refreshNewStyleTip();
    }

    public View getRootView(){
        // Returns the inner container, not the inflated root, so callers get the module views
        // without the root's padding.
        return containerView;
    }

    public ModuleManager getInqureyBusinessManager() {
        return mInqureyBusinessManager;
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the manager before super, the reverse of the order used in
        // onResume.
        if(mInqureyBusinessManager != null)
            mInqureyBusinessManager.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if(mInqureyBusinessManager != null)
            mInqureyBusinessManager.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if(mInqureyBusinessManager != null)
            mInqureyBusinessManager.onDestroy();
        super.onDestroy();
    }
}
