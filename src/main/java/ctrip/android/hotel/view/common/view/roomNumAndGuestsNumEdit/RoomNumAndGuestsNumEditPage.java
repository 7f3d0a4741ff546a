/*
 * Runs a screen where the user edits a room count, an adult count, a child count and each child's
 * age, then hands the edited model back to the caller. The caller's serialized model is copied
 * into two instances: currentModel, which every row and the child-age list read and write, and
 * originalModel, a baseline used only to flag whether anything changed. Three NumberController
 * objects connect the model to plus/minus rows built from an ordered map, and any value change
 * calls refreshAll, which pushes fresh limits and values into every row and redraws the child-age
 * list. Tapping a child opens an age-picker fragment whose callback writes the chosen age back
 * into currentModel. Confirm, the title back button and the back key each return a copy of
 * currentModel, marked against the baseline, through setResult. Most methods first ask
 * ASMUtils.getInterface for a handler and, when one exists, pass their arguments to its accessFunc
 * and return without running their own body.
 */
package ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.widget.CTHotelPlusSubView;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Acts as the click listener for the confirm and title-back buttons, and as a
 * CTUIWatchInfoProvider that reports fixed edge-ignore values and no extra user info.
 */
public class RoomNumAndGuestsNumEditPage extends FragmentActivity implements View.OnClickListener, CTUIWatchInfoProvider {

    /**
     * Intent extra keys: the input must be a Serializable RoomNumAndGuestsNumEditModel, the result
     * goes out under sOutputParameterKey, and the page source is read as an int.
     */
    public static final String sInputParameterKey = "Input_Parameter_Key";
    public static final String sOutputParameterKey = "Output_Parameter_Key";
    public static final String sPageSourceKey = "Page_Source_Key";
    private static final String TAG = RoomNumAndGuestsNumEditPage.class.getSimpleName();
    private LinearLayout containerLayout;
    private ListView childListView;
    private View confirmBtn;

    private View titleBackBtn;
    /**
     * The adapter reads its count and ages straight from currentModel, so it must be notified
     * after any change to the child count or a child's age.
     */
    private final ChildAgeAdapter childAgeAdapter = new ChildAgeAdapter();
    /**
     * currentModel holds the live edits; within this class originalModel is written only in
     * initIntent, so checkIsChange always compares against the values the caller passed in.
     */
    private final RoomNumAndGuestsNumEditModel currentModel = new RoomNumAndGuestsNumEditModel();
    private final RoomNumAndGuestsNumEditModel originalModel = new RoomNumAndGuestsNumEditModel();
    /**
     * Set from the intent in initIntent, falling back to pageSourceFromNormal when the extra is
     * absent.
     */
    private int pageSource = 0;

    /**
     * Keyed by row name; the LinkedHashMap keeps insertion order, so buildRows lays out the room,
     * adult and children rows in the order initRowItems adds them.
     */
    private final LinkedHashMap<String, RowItem> rowItems = new LinkedHashMap<>();

    /**
     * Room row: its limits come straight from the model, and changing it can also raise the adult
     * count.
     */
    private final NumberController roomQuantityRow = new NumberController() {
        @Override
        public int getMaxLimit() {
            // When getInterface returns a handler for this key and index, that handler's
            // accessFunc result is cast and returned instead of running the body below; most
            // methods in this file open with the same check.
            if(ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",1)!=null){
                return (int)ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",1).accessFunc(1,new Object[]{},this);
            }
            return currentModel.getRoomQuantityMaxLimit();
        }

        @Override
        public int getMinLimit() {
            if(ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",2)!=null){
                return (int)ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",2).accessFunc(2,new Object[]{},this);
            }
            return currentModel.getRoomQuantityMinLimit();
        }

        @Override
        public int getValue() {
            if(ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",3)!=null){
                return (int)ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",3).accessFunc(3,new Object[]{},this);
            }
            return currentModel.getRoomQuatity();
        }

        @Override
        public void setValue(int oldValue, int newValue) {
            if(ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",4)!=null){
                 ASMUtils.getInterface("1276c271cee4d8f4d7cee37d085fb202",4).accessFunc(4,new Object[]{new Integer(oldValue),new Integer(newValue)},this);
                 return;
            }
            HotelLogUtil.debugLog(TAG, "RoomQuantity: " + newValue);
            currentModel.setRoomQuatity(newValue);
            // Adults are raised to at least one per room. For example, going from 2 to 3 rooms
            // with 2 adults sets adults to 3, while lowering rooms never lowers adults.
            currentModel.setAdultQuatity(Math.max(currentModel.getRoomQuatity(), currentModel.getAdultQuatity()));
            // A full refresh is needed because the adult row's floor and value depend on the room
            // count that just changed.
            refreshAll();
        }
    };

    /**
     * Adult row: its ceiling comes from the model, but its floor also depends on the room count.
     */
    private final NumberController adultQuantityRow = new NumberController() {
        @Override
        public int getMaxLimit() {
            if(ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",1)!=null){
                return (int)ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",1).accessFunc(1,new Object[]{},this);
            }
            return currentModel.getAdultQuantityMaxLimit();
        }

        @Override
        public int getMinLimit() {
            if(ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",2)!=null){
                return (int)ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",2).accessFunc(2,new Object[]{},this);
            }
            // The floor is the larger of the model minimum and min(rooms, adults). With 3 rooms, 5
            // adults and a model minimum of 1, the floor is max(1, 3) = 3, so adults cannot drop
            // below one per room. Taking the smaller of rooms and adults keeps the floor no higher
            // than the current adult count: 3 rooms and 2 adults gives a floor of 2.
            return Math.max(currentModel.getAdultQuantityMinLimit(), Math.min(currentModel.getRoomQuatity(), currentModel.getAdultQuatity()));
        }

        @Override
        public int getValue() {
            if(ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",3)!=null){
                return (int)ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",3).accessFunc(3,new Object[]{},this);
            }
            return currentModel.getAdultQuatity();
        }

        @Override
        public void setValue(int oldValue, int newValue) {
            if(ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",4)!=null){
                 ASMUtils.getInterface("0c05c901ca0dc91237005919edf14805",4).accessFunc(4,new Object[]{new Integer(oldValue),new Integer(newValue)},this);
                 return;
            }
            HotelLogUtil.debugLog(TAG, "AdultQuantity: " + newValue);
            currentModel.setAdultQuatity(newValue);
            // Rebinding all rows recomputes the adult floor, which reads the adult count that was
            // just stored.
            refreshAll();
        }
    };

    private final NumberController childrenQuantityRow = new NumberController() {
        @Override
        public int getMaxLimit() {
            if(ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",1)!=null){
                return (int)ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",1).accessFunc(1,new Object[]{},this);
            }
            return currentModel.getChildrenQuantityMaxLimit();
        }

        @Override
        public int getMinLimit() {
            if(ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",2)!=null){
                return (int)ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",2).accessFunc(2,new Object[]{},this);
            }
            return currentModel.getChildrenQuantityMinLimit();
        }

        @Override
        public int getValue() {
            if(ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",3)!=null){
                return (int)ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",3).accessFunc(3,new Object[]{},this);
            }
            // The same child count is what ChildAgeAdapter.getCount returns, so this row and the
            // age list always agree.
            return currentModel.getChildrenNum();
        }

        @Override
        public void setValue(int oldValue, int newValue) {
            if(ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",4)!=null){
                 ASMUtils.getInterface("01fee8cd828f82b72e889ca56eaec966",4).accessFunc(4,new Object[]{new Integer(oldValue),new Integer(newValue)},this);
                 return;
            }
            HotelLogUtil.debugLog(TAG, "ChildrenQuantity: " + newValue);
            currentModel.setChildrenNum(newValue);
            // refreshAll notifies the adapter so the age list grows or shrinks to the new count,
            // then scrolls to the last child.
            refreshAll();
        }
    };
    /**
     * Opens the age picker for the tapped child; the list position doubles as the child's index in
     * the model.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if(ASMUtils.getInterface("1fb25fcab1b81100c747015dfd71331e",1)!=null){
                 ASMUtils.getInterface("1fb25fcab1b81100c747015dfd71331e",1).accessFunc(1,new Object[]{parent,view,new Integer(position),new Long(id)},this);
                 return;
            }
            FragmentManager fm = getSupportFragmentManager();
            // Nothing happens if there is no fragment manager.
            if (fm == null) {
                return;
            }
            // If a picker is already showing under its tag, the tap is ignored so repeated taps
            // never stack a second picker.
            Fragment haveFragment = fm.findFragmentByTag(ChildAgeSelectPage.sTag);
            if (haveFragment != null) {
                return;
            }
            // The picker is created with the overseas flag and seeded with the child's current
            // age, looked up with the same flag.
            ChildAgeSelectPage fragment = ChildAgeSelectPage.getNewInstance(currentModel.isOverseas());
            fragment.setInitAge(currentModel.getAge(position, currentModel.isOverseas()));
            fragment.setFinishSelectAgeCB(new ChildAgeSelectPage.FinishSelectAgeCB() {
                @Override
                public void onFinishSelectAge(int age) {
                    if(ASMUtils.getInterface("84c71939e182dd42e77b7798d500cb61",1)!=null){
                         ASMUtils.getInterface("84c71939e182dd42e77b7798d500cb61",1).accessFunc(1,new Object[]{new Integer(age)},this);
                         return;
                    }
                    // The captured final position picks which child gets the age. Only the list is
                    // redrawn, since the counts shown in the rows do not change.
                    currentModel.setTheChildAge(position, age);

                    childAgeAdapter.notifyDataSetChanged();
                    scrollToLast();
                }
            });
            FragmentTransaction ft = fm.beginTransaction();
            // The picker is added over android.R.id.content so it covers the whole page, and the
            // tag is what this listener and handleBackPressed use to find it.
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // has been saved.
            ft.add(android.R.id.content, fragment, ChildAgeSelectPage.sTag);
            ft.commitAllowingStateLoss();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",4)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",4).accessFunc(4,new Object[]{savedInstanceState},this);
             return;
        }
        // The super call must come first, before any window or view work.
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0以上设置状态栏颜色
            // 设置状态栏白底黑字
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
            CtripStatusBarUtil.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Between Lollipop and M the gray-title-bar style is used instead; below Lollipop the
            // status bar is left as is.
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }
        // Order matters here: rowItems must be filled before initViews calls buildRows,
        // setContentView must come before findViewById, and initIntent must fill the models before
        // the rows bind their values.
        initRowItems();
        setContentView(R.layout.room_num_and_guests_num_edit_page);
        initIntent();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",5)!=null){
            return (boolean)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",5).accessFunc(5,new Object[]{new Integer(keyCode),event},this);
        }
        // Back first closes an open age picker; when one was removed the key is consumed and the
        // page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean back = handleBackPressed();
            if (back) {
                return true;
            }
        }

        // Any key that reaches this point, including back with no picker open, stores a fresh
        // model filled from currentModel and checked against originalModel as a RESULT_OK result,
        // before super handles the key. Unlike confirm, reportTrack is not called on this path.
        Intent data = new Intent();
        RoomNumAndGuestsNumEditModel tempSelectInfo = new RoomNumAndGuestsNumEditModel();
        tempSelectInfo.copy(currentModel);
        tempSelectInfo.checkIsChange(originalModel);
        data.putExtra(sOutputParameterKey, tempSelectInfo);
        setResult(RESULT_OK, data);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",6)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",6).accessFunc(6,new Object[]{v},this);
             return;
        }
        // A null view is ignored.
        if (v == null) {
            return;
        }
        // Views are matched by identity against the ones found in initViews; clicks on any other
        // view do nothing.
        if (v == confirmBtn) {
            confirm();
        } else if (v == titleBackBtn) {
            // The title back button returns the current edits as RESULT_OK, like the back key
            // does, and skips reportTrack.
            Intent data = new Intent();
            RoomNumAndGuestsNumEditModel tempSelectInfo = new RoomNumAndGuestsNumEditModel();
            tempSelectInfo.copy(currentModel);
            tempSelectInfo.checkIsChange(originalModel);
            data.putExtra(sOutputParameterKey, tempSelectInfo);
            setResult(RESULT_OK, data);
            this.finish();
        }
    }

    /**
     * Returns true only when an age picker was found and removed; otherwise the caller carries on
     * with its default back handling.
     */
    private boolean handleBackPressed() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",7)!=null){
            return (boolean)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",7).accessFunc(7,new Object[]{},this);
        }
        // Checks for the picker by the same tag used when it is added in itemClickListener.
        if (getSupportFragmentManager() != null) {
            Fragment haveFragment = getSupportFragmentManager().findFragmentByTag(ChildAgeSelectPage.sTag);
            if (haveFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(haveFragment);
                ft.commitAllowingStateLoss();
                return true;
            }
        }
        return false;
    }

    private void initIntent() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",8)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",8).accessFunc(8,new Object[]{},this);
             return;
        }
        Intent intent = getIntent();

        // With no intent, or with an input extra of another type, both models keep their
        // default-constructed state, so the page edits those defaults and the change check
        // compares against them.
        if (intent == null) {
            return;
        }
        // The page-source extra is read before the input model, so it is kept even when the model
        // extra is missing.
        pageSource = intent.getIntExtra(sPageSourceKey, pageSourceEnum.pageSourceFromNormal);

        Serializable serializable = intent.getSerializableExtra(sInputParameterKey);
        if (!(serializable instanceof RoomNumAndGuestsNumEditModel)) {
            return;
        }

        RoomNumAndGuestsNumEditModel input = (RoomNumAndGuestsNumEditModel) serializable;
        // Both models are filled from the same input so that the change baseline equals the
        // starting state.
        currentModel.copy(input);
        originalModel.copy(input);
    }

    private void initViews() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",9)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",9).accessFunc(9,new Object[]{},this);
             return;
        }

        containerLayout = findViewById(R.id.main_container);
        childListView = findViewById(R.id.children_item_list_view);
        // The age list shows one row per child, and tapping a row opens the age picker.
        childListView.setAdapter(childAgeAdapter);
        childListView.setOnItemClickListener(itemClickListener);

        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
        ((TextView) confirmBtn).setText("完成");

        titleBackBtn = findViewById(R.id.title_back_btn);
        titleBackBtn.setOnClickListener(this);

        // Rows are built last because buildRows needs containerLayout, which is assigned above.
        buildRows();
    }

    private void buildRows() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",10)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",10).accessFunc(10,new Object[]{},this);
             return;
        }
        // If main_container was not found, no rows are created.
        if (containerLayout == null) {
            return;
        }
        // One row per map entry, in insertion order, each full width with wrap-content height;
        // null entries are skipped.
        for (RowItem rowItem : rowItems.values()) {
            if (rowItem == null) {
                continue;
            }
            View rowView = createRowView(rowItem);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            addRowView(rowView, layoutParams);
        }
    }

    private void addRowView(View rowView, LinearLayout.LayoutParams layoutParams) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",11)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",11).accessFunc(11,new Object[]{rowView,layoutParams},this);
             return;
        }
        if (containerLayout == null) {
            return;
        }
        // With null layout params the view is added using the container's default params.
        if (layoutParams != null) {
            containerLayout.addView(rowView, layoutParams);
        } else {
            containerLayout.addView(rowView);
        }
    }

    private void initRowItems() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",12)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",12).accessFunc(12,new Object[]{},this);
             return;
        }
        // These titles are also compared in the plus/minus listeners in createRowView to choose
        // the trace event, so a change to a title here must be matched there.
        rowItems.put("RoomQuantity", new RowItem("间数", roomQuantityRow));
        rowItems.put("AdultQuantity", new RowItem("成人数", adultQuantityRow));
        rowItems.put("ChildrenQuantity", new RowItem("儿童数", childrenQuantityRow));
    }

    private View createRowView(RowItem rowItem) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",13)!=null){
            return (View)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",13).accessFunc(13,new Object[]{rowItem},this);
        }
        if (rowItem == null) {
            return null;
        }
        // The row is inflated without a parent, so its layout params come from buildRows when it
        // is added.
        View rowView = getLayoutInflater().inflate(R.layout.room_num_and_guests_num_select_cell, null, false);
        RowViewHolder rowViewHolder = new RowViewHolder();
        rowViewHolder.titleView = rowView.findViewById(R.id.title);
        rowViewHolder.plusSubView = rowView.findViewById(R.id.num_select_btn);
        if (rowViewHolder.plusSubView != null) {
            // These callbacks only log a dev-trace event for the button pressed; the value change
            // itself reaches the model through the OnValueChangeListener set in refreshValues.
            rowViewHolder.plusSubView.setPlusSubCallBackListener(new CTHotelPlusSubView.PlusSubCallBackListener() {
                @Override
                public void onPlusClick() {
                    if(ASMUtils.getInterface("577bc557c2e3b8e2ea180c6cde2ec643",1)!=null){
                         ASMUtils.getInterface("577bc557c2e3b8e2ea180c6cde2ec643",1).accessFunc(1,new Object[]{},this);
                         return;
                    }
                    // A row with a null title, or with a title matching none of the three, logs
                    // nothing.
                    if (rowItem.title == null){
                        return;
                    }
                    if(rowItem.title.equals("间数")) {
                        UBTLogUtil.logDevTrace("c_room_plus", null);
                    }else if(rowItem.title.equals("成人数")){
                        UBTLogUtil.logDevTrace("c_adult_plus", null);
                    }else if(rowItem.title.equals("儿童数")){
                        UBTLogUtil.logDevTrace("c_child_plus", null);
                    }

                }

                @Override
                public void onSubClick() {
                    if(ASMUtils.getInterface("577bc557c2e3b8e2ea180c6cde2ec643",2)!=null){
                         ASMUtils.getInterface("577bc557c2e3b8e2ea180c6cde2ec643",2).accessFunc(2,new Object[]{},this);
                         return;
                    }
                    if (rowItem.title == null){
                        return;
                    }
                    if(rowItem.title.equals("间数")) {
                        UBTLogUtil.logDevTrace("c_room_minus", null);
                    }else if(rowItem.title.equals("成人数")){
                        UBTLogUtil.logDevTrace("c_adult_minus", null);
                    }else if(rowItem.title.equals("儿童数")){
                        UBTLogUtil.logDevTrace("c_child_minus", null);
                    }
                }
            });
        }

        // The holder is stored as the view's tag so that updateRowViews can find every row later.
        rowView.setTag(rowViewHolder);

        // bind sets the title and then calls refreshValues, which pushes the controller's current
        // limits and value into the view.
        rowViewHolder.bind(rowItem);

        return rowView;
    }

    /**
     * Called after any count change: the rows are refreshed first, then the age list, then the
     * list is scrolled to its end.
     */
    private void refreshAll() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",14)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",14).accessFunc(14,new Object[]{},this);
             return;
        }
        updateRowViews();
        childAgeAdapter.notifyDataSetChanged();
        scrollToLast();
    }

    private void updateRowViews() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",15)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",15).accessFunc(15,new Object[]{},this);
             return;
        }
        if (containerLayout == null) {
            return;
        }
        // Walks every child of the container and skips any child whose tag is not a RowViewHolder.
        for (int i = 0; i < containerLayout.getChildCount(); ++i) {
            View rowView = containerLayout.getChildAt(i);
            if (rowView != null && rowView.getTag() instanceof RowViewHolder) {
                ((RowViewHolder) rowView.getTag()).refreshValues();
            }
        }
    }

    private void scrollToLast() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",16)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",16).accessFunc(16,new Object[]{},this);
             return;
        }
        // With no children the list is empty and there is nothing to scroll to.
        if (childAgeAdapter.getCount() <= 0) {
            return;
        }
        // Scrolls to the newest child row; for example, 3 children gives index 2.
        final int index = childAgeAdapter.getCount() - 1;

        childListView.smoothScrollToPosition(index);
    }

    /**
     * Differs from the back paths only in calling reportTrack before setting the result and
     * finishing.
     */
    private void confirm() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",17)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",17).accessFunc(17,new Object[]{},this);
             return;
        }
        Intent intent = new Intent();
        RoomNumAndGuestsNumEditModel finalSelectRoomGuestsInfo = new RoomNumAndGuestsNumEditModel();
        finalSelectRoomGuestsInfo.copy(currentModel);
        // checkIsChange must run before reportTrack, which reads isChanged to decide whether to
        // write anything.
        finalSelectRoomGuestsInfo.checkIsChange(originalModel);
        reportTrack(finalSelectRoomGuestsInfo);
        intent.putExtra(sOutputParameterKey, finalSelectRoomGuestsInfo);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    private void reportTrack(RoomNumAndGuestsNumEditModel finalSelectRoomGuestsInfo) {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",18)!=null){
             ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",18).accessFunc(18,new Object[]{finalSelectRoomGuestsInfo},this);
             return;
        }
        Map<String, String> variables = new HashMap<>();
        // Only a changed selection is stored. The four values are held as strings in a JSONObject,
        // for example 1 room, 2 adults and 0 children gives roomCount "1", adultCount "2" and
        // childrenCount "0", along with the age-list string, and the result is written through
        // setUserRoomPersonCount. Since the map is a HashMap, the key order in the JSON string is
        // not fixed.
        if(finalSelectRoomGuestsInfo.isChanged()) {
            variables.put("roomCount", String.valueOf(finalSelectRoomGuestsInfo.getRoomQuatity()));
            variables.put("adultCount", String.valueOf(finalSelectRoomGuestsInfo.getAdultQuatity()));
            variables.put("childrenCount", String.valueOf(finalSelectRoomGuestsInfo.getChildrenNum()));
            variables.put("childrenAge", finalSelectRoomGuestsInfo.getChildAgeListToStr());
        HotelDBExecuteManager.INSTANCE.setUserRoomPersonCount(new JSONObject(variables).toString());
        }
    }

    /**
     * Links one row to the model: refreshValues reads the limits and value on every refresh and
     * calls setValue when the view reports a change. The three controllers here use only newValue.
     */
    private interface NumberController {
        int getMaxLimit();

        int getMinLimit();

        int getValue();

        void setValue(int oldValue, int newValue);
    }

    /**
     * Pairs a row's displayed title with the controller that backs it.
     */
    private class RowItem {
        public String title;
        public NumberController controller;

        public RowItem(String title, NumberController controller) {
            this.title = title;
            this.controller = controller;
        }
    }

    /**
     * Kept as a row view's tag; it holds that row's widgets and its RowItem so the row can be
     * refreshed in place.
     */
    private class RowViewHolder {
        public TextView titleView;
        public CTHotelPlusSubView plusSubView;
        public RowItem rowItem;

        public void bind(RowItem rowItem) {
            if(ASMUtils.getInterface("97756e61f2225a1f1e4ed5e8495745d9",1)!=null){
                 ASMUtils.getInterface("97756e61f2225a1f1e4ed5e8495745d9",1).accessFunc(1,new Object[]{rowItem},this);
                 return;
            }
            // A null item leaves the holder unbound, and refreshValues then does nothing.
            if (rowItem == null) {
                return;
            }
            this.rowItem = rowItem;
            if (titleView != null) {
                // An empty or null title is shown as an empty string.
                titleView.setText(StringUtil.emptyOrNull(rowItem.title) ? "" : rowItem.title);
            }

            refreshValues();
        }

        public void refreshValues() {
            if(ASMUtils.getInterface("97756e61f2225a1f1e4ed5e8495745d9",2)!=null){
                 ASMUtils.getInterface("97756e61f2225a1f1e4ed5e8495745d9",2).accessFunc(2,new Object[]{},this);
                 return;
            }
            // Skipped until bind has run, or when the layout has no plus/sub view.
            if (rowItem == null || plusSubView == null) {
                return;
            }
            NumberController controller = rowItem.controller;
            // The limits are read from the controller each time, so limits that depend on other
            // rows, such as the adult floor, follow the latest model values.
            plusSubView.setMinNum(controller.getMinLimit());
            plusSubView.setMaxNum(controller.getMaxLimit());
            plusSubView.setNum(controller.getValue());
            // A new listener replaces the previous one on every refresh. It forwards to the
            // controller, which updates the model and calls refreshAll, and that in turn calls
            // this method again for every row.
            plusSubView.setOnValueChangeListener(new CTHotelPlusSubView.OnValueChangeListener() {
                @Override
                public void onValueChange(int oldValue, int newValue) {
                    if(ASMUtils.getInterface("c7899b849a8d851aaf08091e3bf994bc",1)!=null){
                         ASMUtils.getInterface("c7899b849a8d851aaf08091e3bf994bc",1).accessFunc(1,new Object[]{new Integer(oldValue),new Integer(newValue)},this);
                         return;
                    }
                    rowItem.controller.setValue(oldValue, newValue);
                }
            });
        }
    }

    /**
     * Shows one row per child, with the count read live from currentModel; getItem and getItemId
     * both just return the position.
     */
    private class ChildAgeAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            if(ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",1)!=null){
                return (int)ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",1).accessFunc(1,new Object[]{},this);
            }
            return currentModel.getChildrenNum();
        }

        @Override
        public Object getItem(int position) {
            if(ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",2)!=null){
                return (Object)ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",2).accessFunc(2,new Object[]{new Integer(position)},this);
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            if(ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",3)!=null){
                return (long)ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",3).accessFunc(3,new Object[]{new Integer(position)},this);
            }
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if(ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",4)!=null){
                return (View)ASMUtils.getInterface("f55a0bb7fc8356b0ed04f89eea2a02bb",4).accessFunc(4,new Object[]{new Integer(position),convertView,parent},this);
            }

            AgeViewHolder ageViewHolder;
            // A new view is inflated when there is no convertView or when its tag is not an
            // AgeViewHolder; otherwise the holder from the tag is reused.
            if (convertView==null ||!(convertView.getTag() instanceof AgeViewHolder)) {
                convertView = getLayoutInflater().inflate(R.layout.hotel_child_age_select_item, null,
                        false);
                ageViewHolder = new AgeViewHolder();
                ageViewHolder.bindViews(convertView);
            } else {
                ageViewHolder = (AgeViewHolder) convertView.getTag();
            }
            // The age is looked up on each bind with the current overseas flag, so edits show
            // after notifyDataSetChanged.
            ageViewHolder.bind(position, currentModel.getAge(position, currentModel.isOverseas()));
            return convertView;
        }


        /**
         * Holds the title and tip views of one age row and formats the text shown in them.
         */
        private class AgeViewHolder {
            public TextView titleView;
            public TextView tipView;

            public void bindViews(View rootView) {
                if(ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",1)!=null){
                     ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",1).accessFunc(1,new Object[]{rootView},this);
                     return;
                }
                if (rootView == null) {
                    return;
                }
                titleView = rootView.findViewById(R.id.title);
                tipView = rootView.findViewById(R.id.tip);
            }

            public void bind(int position, int age) {
                if(ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",2)!=null){
                     ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",2).accessFunc(2,new Object[]{new Integer(position),new Integer(age)},this);
                     return;
                }
                if (titleView != null) {
                    titleView.setText(formatTitle(position));
                }

                if (tipView != null) {
                    tipView.setText(formatAge(age));
                }
            }

            private String formatTitle(int position) {
                if(ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",3)!=null){
                    return (String)ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",3).accessFunc(3,new Object[]{new Integer(position)},this);
                }
                // The label is one-based: position 0 is shown as the first child.
                return "儿童" + (position + 1);
            }


            private String formatAge(int age) {
                if(ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",4)!=null){
                    return (String)ASMUtils.getInterface("05eb8fd059349ed5b82c200b1660ca84",4).accessFunc(4,new Object[]{new Integer(age)},this);
                }
                // An age equal to the model's default for the current region is shown as below the
                // next year: a default age d is rendered with "<" and d + 1. Any other age is
                // shown as it is, for example 5 becomes "5岁".
                if (age == RoomNumAndGuestsNumEditModel.getDefaultAge(currentModel.isOverseas())) {
                    return "<" + (age + 1) +"岁";
                }
                return age + "岁";
            }
        }
    }

    /**
     * The two values accepted under sPageSourceKey; pageSourceFromNormal is used when the extra is
     * absent.
     */
    public interface pageSourceEnum {
        int pageSourceFromNormal = 0;
        int pageSourceFromRN = 1;
    }


    @Override
    public float getWatchEdgeTopIgnore() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",1)!=null){
            return (float)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",1).accessFunc(1,new Object[]{},this);
        }
        // A fixed 0.01f is reported for the top edge-ignore value, and the same value for the
        // bottom edge.
        return 0.01f;
    }

    @Override
    public float getWatchEdgeBottomIgnore() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",2)!=null){
            return (float)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",2).accessFunc(2,new Object[]{},this);
        }
        return 0.01f;
    }

    @Nullable
    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        if(ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",3)!=null){
            return (Map)ASMUtils.getInterface("d1a074b7bb5759926df77a641fe3ffc6",3).accessFunc(3,new Object[]{},this);
        }
        // Returning null supplies no extra user info for this page.
        return null;
    }
}
