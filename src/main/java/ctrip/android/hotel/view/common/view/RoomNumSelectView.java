/*
 * Shows a room-count bar that opens into a grid of tappable counts, five per row, and reports the
 * tapped index to a callback. initView inflates the layout and binds the child views; setData then
 * decides whether the bar is usable and builds the grid, and the bar's click toggles open and
 * close. The tip setters share views with setData. The not-enough and remaining-stock tips
 * suppress the single-room tip only if they were shown before setData, and setRoomNumTip must
 * follow setData to keep the bar disabled. Most methods, and both click listeners, first ask
 * ASMUtils.getInterface for a handler and, when one exists, pass it their arguments and skip their
 * own body.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;

/**
 * 选房间数控件
 * 
 */
public class RoomNumSelectView extends LinearLayout{
    
    private Context context;
    private LinearLayout gridLayout;
    private CtripCommonInfoBar roomNumBar;
    private View containerLayout;
    private TextView onlyOneRoomTip;
    private TextView notEnoughTip;
    private TextView personPerRoomTip;
    private TextView leftRoomTip;
    private TextView ppDiscountTip;
    private ArrayList<String> roomNumList;
    /**
     * Index into roomNumList of the highlighted cell, not a room count.
     */
    private int selectedNum;
    private RoomNumChangeCallBack callBack;
    /**
     * Becomes false when the bar is disabled, by the single-room case or by setRoomNumTip; open
     * and close then leave the arrow type alone.
     */
    private boolean hasArrow = true;
    /**
     * Kept so that close can show the discount tip again after open hid it; empty text keeps it
     * hidden.
     */
    private String ppDiscountText = "";
    
    public RoomNumSelectView(Context context) {
        super(context);
        initView(context);
    }

    public RoomNumSelectView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }
    
    public RoomNumSelectView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }
    
    /**
     * 初始化View
     * @param context   上下文
     */
    private void initView(Context context){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 1) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }

        this.context = context;
        // Child fields are bound right after the inflate, so every constructor has them; every
        // method below depends on that.
        LayoutInflater.from(context).inflate(R.layout.hotel_room_num_select_view, this);
        bindViews();
    }
    
    @Override
    protected void onFinishInflate(){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 2) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 2).accessFunc(2, new Object[0], this);
            return;
        }

        super.onFinishInflate();
    }

    private void bindViews(){
        gridLayout = (LinearLayout)findViewById(R.id.grid_layout);
        roomNumBar = (CtripCommonInfoBar)findViewById(R.id.room_num_bar);
        containerLayout = findViewById(R.id.container_layout);
        onlyOneRoomTip = (TextView) findViewById(R.id.surplus_only_one_room);
        notEnoughTip = (TextView) findViewById(R.id.room_not_enough_tip);
        personPerRoomTip = (TextView) findViewById(R.id.room_person_per_room_tip);
        leftRoomTip = (TextView) findViewById(R.id.surplus_left_room);
        ppDiscountTip = (TextView) findViewById(R.id.ppDiscountReCountTip);
    }
    
    /**
     * 设置房间数控件数据，同时刷新UI
     * 
     * @param roomNumList       房间数列表（每个元素为：1,2,3,...）
     * @param selectedNum       当前选中房间数下标（从0开始）
     * @param callBack          房间选择回调，可为空
     */
    public void setData(ArrayList<String> roomNumList, int selectedNum, RoomNumChangeCallBack callBack, boolean disableWhenSingle){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 3) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 3).accessFunc(3, new Object[]{roomNumList, selectedNum, callBack, (byte) (disableWhenSingle ? 1 : 0)}, this);
            return;
        }

        // roomNumList must be non-null; an empty list passes the single-room checks and builds an
        // empty grid.
        this.selectedNum = selectedNum;
        this.callBack = callBack;
        this.roomNumList = roomNumList;
        // 库存为1
        if (this.roomNumList.size() == 1 && this.roomNumList.get(0).equals("1")) {
            onlyOneRoomTip.setVisibility(View.VISIBLE);
        } else {
            onlyOneRoomTip.setVisibility(View.GONE);
        }
        // 不足和剩余库存一起出现时，优先显示库存提示
        if (notEnoughTip.getVisibility() == View.VISIBLE || leftRoomTip.getVisibility() == View.VISIBLE) {
            onlyOneRoomTip.setVisibility(View.GONE);
        }
        // 如果只有一间，不可选择
        if (this.roomNumList.size() == 1 && this.roomNumList.get(0).equals("1") && disableWhenSingle) {
            roomNumBar.setEnabled(false);
            roomNumBar.setHasArrow(false);
            hasArrow = false;
            return;
        }
        roomNumBar.setEnabled(true);
        roomNumBar.setHasArrow(true);
        hasArrow = true;
        buildGrid();
        // Set again on each call; open or closed is judged by containerLayout's visibility, so a
        // tap on a closed bar opens it.
        roomNumBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("1c5a820de912af7a47a512d6b77f839a", 1) != null) {
                    ASMUtils.getInterface("1c5a820de912af7a47a512d6b77f839a", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                UBTLogUtil.logDevTrace("c_room_number",null);
                if(containerLayout.getVisibility() != View.GONE){   // 打开状态，关闭
                    close();
                }
                else {  // 关闭状态，打开
                    open();
                }
            }
        });
    }

    /**
     * 显示客房不足数量
     *
     * @param minimumEnoughNum
     */
    public void setRoomNotEnoughText(int minimumEnoughNum) {
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 4) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 4).accessFunc(4, new Object[]{minimumEnoughNum}, this);
            return;
        }

        // Nothing in this class hides this tip again, and while it is visible each later setData
        // hides the single-room tip.
        notEnoughTip.setVisibility(View.VISIBLE);
        notEnoughTip.setText("本次无法预订" + minimumEnoughNum + "间");
    }

    public void setAdditonalData(String aditionalText) {
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 5) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 5).accessFunc(5, new Object[]{aditionalText}, this);
            return;
        }

        personPerRoomTip.setText(aditionalText);
        personPerRoomTip.setTextAppearance(context, R.style.text_14_999999);
        personPerRoomTip.setVisibility(View.VISIBLE);
    }

    public void setTip(ArrayList<String> values, int type) {
        // 库存仅剩
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 6) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 6).accessFunc(6, new Object[]{values, type}, this);
            return;
        }

        // Shows the remaining-stock tip only when there are fewer values than type, e.g. 3 values
        // with type 5 gives 3 rooms left; otherwise the tip keeps its earlier state.
        if (values.size() < type) {
            int left = values.size();
            leftRoomTip.setText("仅剩" + left + "间");
            leftRoomTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开列表区域
     */
    public void open(){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 7) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Arrow type 2 marks open and 1 marks closed, set only while hasArrow holds; the discount
        // tip stays hidden while the grid is open.
        containerLayout.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.VISIBLE);
        if (hasArrow) {
            roomNumBar.setArrowType(2);
        }

        if (ppDiscountTip != null) {
            ppDiscountTip.setVisibility(View.GONE);
        }
    }
    
    /**
     * 关闭列表区域
     */
    public void close(){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 8) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 8).accessFunc(8, new Object[0], this);
            return;
        }

        gridLayout.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        if (hasArrow) {
            roomNumBar.setArrowType(1);
        }

        // The discount tip returns only if setRoomPPDiscountTip stored non-empty text.
        if (ppDiscountTip != null && !StringUtil.isEmpty(ppDiscountText)) {
            ppDiscountTip.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 构建表格
     */
    private void buildGrid(){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 9) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 9).accessFunc(9, new Object[0], this);
            return;
        }

        gridLayout.removeAllViews();
        
        // Ceiling of size / 5: 12 entries give 2 + 1 = 3 rows, the last holding 12 − 10 = 2 cells.
        int row = roomNumList.size() / 5 + (roomNumList.size() % 5 == 0 ? 0 : 1);
        
        int baseWidth = DeviceInfoUtil.getPixelFromDip(10);
        // Five cells share the screen width minus 15dp on each side and four 10dp gaps; on a
        // 1080-pixel screen at density 3 that is (1080 − 90 − 120) / 5 = 174 pixels.
        int cellWidth = (getScreenWidth() - 2 * DeviceInfoUtil.getPixelFromDip(15) - 4 * baseWidth) / 5;
        int cellHeight = DeviceInfoUtil.getPixelFromDip(28);
        
        // Running index across all rows; it is stored as each cell's tag and compared with
        // selectedNum.
        int num = 0;
        for(int i = 0; i < row; i++){
            int cols = i == row - 1 ? roomNumList.size() - i * 5 : 5;
            LinearLayout tmpLayout = new LinearLayout(context);
            tmpLayout.setOrientation(LinearLayout.HORIZONTAL);
            for(int j = 0; j < cols; j++){
                View cell = LayoutInflater.from(context).inflate(R.layout.hotel_room_num_select_item_b, null);
                cell.setSelected(false);
                TextView text = (TextView) cell.findViewById(R.id.text);
                text.setText(roomNumList.get(num));
                cell.setTag(num);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("01332916ae6ccdc0a93f61250b8969e9", 1) != null) {
                            ASMUtils.getInterface("01332916ae6ccdc0a93f61250b8969e9", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        UBTLogUtil.logDevTrace("c_select_number",null);
                        // The tag is the cell's list index. The callback field is read at tap
                        // time, so the callback from the latest setData is the one called before
                        // the grid closes.
                        int index = (int) v.getTag();
                        if(callBack != null){
                            callBack.roomNumChangeEvent(index);
                        }
                        close();
                    }
                });
                // LayoutParams here is LinearLayout.LayoutParams, since this class extends
                // LinearLayout; only cells after the first in a row get the 10dp left gap.
                LinearLayout.LayoutParams params = new LayoutParams(cellWidth, cellHeight);
                if(j != 0){
                    params.leftMargin = baseWidth;
                }
                tmpLayout.addView(cell, params);

                // Only the cell whose index equals selectedNum is marked, so an out-of-range
                // selectedNum marks none.
                if(num == selectedNum){
                    cell.setSelected(true);
                    text.setSelected(true);
                }
                else{
                    text.setSelected(false);
                }
                num++;
            }
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if(i != 0){
                // Rows after the first get a 10dp top gap.
                params.topMargin = DeviceInfoUtil.getPixelFromDip(10);
            }
            gridLayout.addView(tmpLayout, params);
        }
    }
    
    /**
     * 获取当前设备屏幕宽度
     * @return 当前设备屏幕宽度
     */
    private int getScreenWidth(){
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 10) != null) {
            return (int) ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 10).accessFunc(10, new Object[0], this);
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Cells are sized from the full display width, whatever width this view actually has.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 设置房间数显示
     *
     * @param roomNumText
     */
    public void setRoomNumText(CharSequence roomNumText) {
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 11) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 11).accessFunc(11, new Object[]{roomNumText}, this);
            return;
        }

        roomNumBar.setValueText(roomNumText);
    }

    public void setRoomNumTip(CharSequence roomNumTip) {
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 12) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 12).accessFunc(12, new Object[]{roomNumTip}, this);
            return;
        }

        // A non-empty tip reuses the single-room tip view with grey 12dp text, disables the bar
        // and removes its arrow. A null or empty tip changes nothing and so never re-enables the
        // bar. Call it after setData, because setData re-enables the bar.
        if (onlyOneRoomTip != null && roomNumTip != null && roomNumTip.length() != 0) {
            onlyOneRoomTip.setVisibility(View.VISIBLE);
            onlyOneRoomTip.setTextColor(Color.parseColor("#999999"));
            onlyOneRoomTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            onlyOneRoomTip.setText(roomNumTip);
            roomNumBar.setEnabled(false);
            roomNumBar.setHasArrow(false);
            hasArrow = false;
        }
    }

    public void setRoomPPDiscountTip(String ppDiscountTip) {
        if (ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 13) != null) {
            ASMUtils.getInterface("2500be0b9a32bbece594dea180c3c666", 13).accessFunc(13, new Object[]{ppDiscountTip}, this);
            return;
        }

        // Shown only when the text is non-empty; open later hides it, and close shows it again
        // under the same rule.
        this.ppDiscountText = ppDiscountTip;
        if (this.ppDiscountTip != null) {
            this.ppDiscountTip.setVisibility(StringUtil.isEmpty(this.ppDiscountText) ? GONE : VISIBLE);
            this.ppDiscountTip.setText(this.ppDiscountText);
        }
    }

    /**
     * 选择房间数量Callback接口
     */
    public interface RoomNumChangeCallBack{
        /**
         * 点击后变化的房间数
         *
         * @param position      选择房间下标（从0开始）
         */
        public void roomNumChangeEvent(int position);
    }
}
