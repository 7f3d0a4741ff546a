/*
 * A popup that covers the screen with a bottom-aligned list of use dates, where the user picks a
 * valid date and the choice is reported through ListItemClickListener. The constructor builds the
 * content once: a full-size FrameLayout that closes the popup on click, holding the inflated list
 * bound to DateAdapter, which reads dateList and selectedPosition to style each row. Callers set
 * the listener and the anchor before calling showPopWindow. dismiss does not close the window at
 * once; it notifies the listener and plays an exit animation, and the animation's end listener
 * performs the real close. Each method first forwards to an ASMUtils replacement when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelOrderOpsReqInfoUseDate;
import ctrip.android.hotel.view.common.tools.HotelViewHolder;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;

public class HotelTicketDatePopWindow extends PopupWindow {
    /**
     * 弹出的目标视图
     */
    private View popView;
    /**
     * When set, this receives closeWindow on each dismiss call and finishSelect when a valid row
     * is clicked.
     */
    private ListItemClickListener listener;
    /**
     * Has to be set before showPopWindow, which passes it to showAtLocation.
     */
    private View anchorView;
    private Context context;
    /**
     * Row that DateAdapter draws as chosen. It is fixed at construction and clicks do not change
     * it.
     */
    private int selectedPosition;
    /**
     * The same list the adapter holds; the item click handler reads each row's valid flag from it.
     */
    private ArrayList<HotelOrderOpsReqInfoUseDate> dateList;

    /**
     * closeWindow runs at the start of every dismiss call, including outside taps and the back
     * key. After a valid row click, finishSelect runs before that.
     */
    public interface ListItemClickListener {
        /**
         * 关闭 PopWindow
         */
        void closeWindow();

        /**
         * @param position 当前选择
         */
        void finishSelect(int position);
    }

    public void setOnClickFinishListener(ListItemClickListener listener) {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 1) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    /**
     * 设置 PopupWindow的基本属性
     */
    private void configureWindow() {
        // Outside touch and focus let the window take touches beyond the list and the back key.
        // The constructor calls this before the content is set.
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 2) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 2).accessFunc(2, new Object[0], this);
            return;
        }
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * 创建 PopupWindow的内容区域
     */
    private View createContentView(ArrayList<HotelOrderOpsReqInfoUseDate> dateList, int selectedPosition) {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 3) != null) {
            return (View) ASMUtils.getInterface("29f741426c06626013866a4768222c55", 3).accessFunc(3, new Object[]{dateList, new Integer(selectedPosition)}, this);
        }
        // Stored before the adapter is built, so the click handler and the adapter read the same
        // list.
        this.dateList = dateList;
        // 使用FrameLayout为外层View，类似于一个透明的背景
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 内容视图贴底显示
        lp.gravity = Gravity.BOTTOM;
        // 加载绑定的目标视图
        popView = LayoutInflater.from(context).inflate(R.layout.hotel_type_pop, null);
        // Focus lets the key listener below receive the back key.
        popView.setFocusable(true);
        // 使用动画显示目标视图
        playAnimation(popView, R.anim.common_hotel_popwindow_in, false);
        // 给popView设置选择监听
        ListView dateListView = (ListView) popView.findViewById(R.id.list_view_public);
        dateListView.setOnItemClickListener(itemClickListener);
        DateAdapter adapter = new DateAdapter(dateList);
        // With more than 5 rows, the list is capped at 280 dp converted to pixels so it scrolls.
        // With 5 or fewer, it keeps the height from the layout.
        if (dateList.size() > 5) {
            ViewGroup.LayoutParams params = dateListView.getLayoutParams();
            params.height = DeviceInfoUtil.getPixelFromDip(280.0F);
            dateListView.setLayoutParams(params);
        }
        dateListView.setAdapter(adapter);
        // Kept in a field rather than passed to DateAdapter; the adapter reads this field whenever
        // rows are drawn.
        this.selectedPosition = selectedPosition;
        // 点击外部区域关闭
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("1e4089ffdc79b0ff1aac6b53c2533e96", 1) != null) {
                    ASMUtils.getInterface("1e4089ffdc79b0ff1aac6b53c2533e96", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dismiss();
            }
        });

        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (ASMUtils.getInterface("45a85b01af5591a9d65acc5e3944502c", 1) != null) {
                    return (boolean) ASMUtils.getInterface("45a85b01af5591a9d65acc5e3944502c", 1).accessFunc(1, new Object[]{view, new Integer(keyCode), keyEvent}, this);
                }
                // Returning true consumes the back key so it does not also reach the screen
                // behind. Every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        frameLayout.addView(popView, lp);
        return frameLayout;
    }

    public HotelTicketDatePopWindow(Context context, ArrayList<HotelOrderOpsReqInfoUseDate> dateList, int positon) {
        super(context);
        // Stored first, because createContentView and playAnimation both use the context.
        this.context = context;
        configureWindow();
        setContentView(createContentView(dateList, positon));
    }

    @Override
    public void dismiss() {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 4) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The listener is told first, then the exit animation starts, and the window stays open
        // until that animation ends. Calling dismiss again during the animation notifies the
        // listener again and starts the exit animation again.
        if (null != listener) {
            listener.closeWindow();
        }

        // Passing true attaches DismissAnimationListener, which closes the window when this
        // animation ends.
        playAnimation(popView, R.anim.common_hotel_popwindow_out, true);
    }

    /**
     * 展示PopupWindow所需的锚视图
     *
     * @param parent 锚视图
     */
    public void setAnchorView(View parent) {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 5) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 5).accessFunc(5, new Object[]{parent}, this);
            return;
        }
        this.anchorView = parent;
    }

    /**
     * 展示PopupWindow
     */
    public void showPopWindow() {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 6) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Width, height and layout mode all match the parent, so the transparent FrameLayout
        // covers the screen and catches outside taps while the list stays at its bottom.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(anchorView, Gravity.TOP, 0, 0);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        // The enter animation also ran at construction; playing it here makes it run on each show.
        playAnimation(popView, R.anim.common_hotel_popwindow_in, false);
    }

    /**
     * 播放动画
     *
     * @param isDismiss 动画结束后是否关闭PopupWindow
     */
    private void playAnimation(View view, int animId, boolean isDismiss) {
        if (ASMUtils.getInterface("29f741426c06626013866a4768222c55", 7) != null) {
            ASMUtils.getInterface("29f741426c06626013866a4768222c55", 7).accessFunc(7, new Object[]{view, new Integer(animId), new Byte(isDismiss ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Fill-after keeps the last frame, so after the exit animation the panel stays in its end
        // state until the window actually closes instead of snapping back.
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // Only exit animations get a listener; the enter animation ends without any further
        // action.
        if (isDismiss) {
            animation.setAnimationListener(new DismissAnimationListener());
        }
    }

    /**
     * item 点击事件listener
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (ASMUtils.getInterface("fe9e79840eb07bf209702111655084c8", 1) != null) {
                ASMUtils.getInterface("fe9e79840eb07bf209702111655084c8", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                return;
            }
            // Every click is logged, including clicks on rows whose valid flag is false. Only
            // valid rows report the position and close the popup; invalid rows do nothing more.
            UBTLogUtil.logDevTrace("o_hotel_item", null);
            if (dateList.get(position).valid) {
                // finishSelect runs before dismiss, so the caller gets the position before
                // closeWindow.
                listener.finishSelect(position);
                dismiss();
            }
        }
    };

    /**
     * 动画执行后消失popwindow的监听
     */
    private class DismissAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            if (ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 3) != null) {
                ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 3).accessFunc(3, new Object[]{animation}, this);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 2) != null) {
                ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 2).accessFunc(2, new Object[]{animation}, this);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Only this callback acts; the start and repeat callbacks do nothing beyond the
            // forwarding check.
            if (ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 1) != null) {
                ASMUtils.getInterface("401903b26f2fa47a7cdb3b4dcdc810e7", 1).accessFunc(1, new Object[]{animation}, this);
                return;
            }
            // The close runs in a later message on this thread's looper rather than inside the
            // animation callback. If the window has already closed by then, isShowing skips the
            // close.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    if (ASMUtils.getInterface("56190c261c7b6b06208666a349f35dfd", 1) != null) {
                        ASMUtils.getInterface("56190c261c7b6b06208666a349f35dfd", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // The outer class's super.dismiss is the plain PopupWindow close; calling this
                    // class's dismiss would notify the listener and animate again.
                    if (isShowing())
                        HotelTicketDatePopWindow.super.dismiss();
                }
            });

        }
    }

    /**
     * Shows each date, with its price or its reason for being unavailable, and highlights the row
     * at selectedPosition when that row is valid.
     */
    private class DateAdapter extends BaseAdapter {

        private ArrayList<HotelOrderOpsReqInfoUseDate> dates;

        public DateAdapter(ArrayList<HotelOrderOpsReqInfoUseDate> dates) {

            this.dates = dates;
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 1) != null) {
                return (int) ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 1).accessFunc(1, new Object[0], this);
            }
            return dates.size();
        }

        @Override
        public Object getItem(int i) {
            if (ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 2) != null) {
                return (Object) ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 2).accessFunc(2, new Object[]{new Integer(i)}, this);
            }
            return dates.get(i);
        }

        @Override
        public long getItemId(int i) {
            if (ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 3) != null) {
                return (long) ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 3).accessFunc(3, new Object[]{new Integer(i)}, this);
            }
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 4) != null) {
                return (View) ASMUtils.getInterface("a3fae50ae270f02ba4bf7f783807048f", 4).accessFunc(4, new Object[]{new Integer(i), view, viewGroup}, this);
            }
            // A new row is inflated only when no recycled view is passed in; otherwise the old row
            // is reused and fully restyled below.
            if (view == null) {
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_order_option_ticket_date_item, viewGroup, false);
            }
            TextView ticketDate = (TextView) HotelViewHolder.requestView(view, R.id.ticket_date);
            TextView ticketInfo = (TextView) HotelViewHolder.requestView(view, R.id.ticket_info);
            RelativeLayout dateLayout = (RelativeLayout) HotelViewHolder.requestView(view, R.id.date_layout);
            View ticketState = HotelViewHolder.requestView(view, R.id.ticket_tag);
            HotelOrderOpsReqInfoUseDate date = (HotelOrderOpsReqInfoUseDate) getItem(i);
            ticketDate.setText(date.dateDisplay);
            // For a valid row, a price is shown only when the currency is RMB, prefixed with the
            // currency symbol string; any other currency leaves the info text empty. An invalid
            // row shows validDisplayStr with the share_button_text_color and a different
            // background.
            if (date.valid) {
                dateLayout.setBackgroundResource(R.drawable.common_bg_flight_board);
                if ("RMB".equals(date.price.currency)) {
                    ticketInfo.setText(context.getString(R.string.hotel_rmb_currency_symbol) + date.price.price.getPriceValueForDisplay());
                } else {
                    ticketInfo.setText("");
                }
            } else {
                ticketInfo.setText(date.validDisplayStr);
                ticketDate.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.share_button_text_color));
                ticketInfo.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.share_button_text_color));
                dateLayout.setBackgroundResource(R.drawable.common_bg_common_pressed);
            }
            // The highlight needs both a matching index and a valid row, so an invalid row at
            // selectedPosition looks like any other row. Both branches set the text colors and the
            // tag visibility, so a recycled row never keeps another row's highlight.
            if (selectedPosition == i && date.valid) {
                ticketDate.setTextColor(0xff26aaf2);
                ticketInfo.setTextColor(0xff26aaf2);
                ticketState.setVisibility(View.VISIBLE);
            } else {
                ticketState.setVisibility(View.GONE);
                ticketDate.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.share_button_text_color));
                ticketInfo.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.share_button_text_color));
            }

            return view;
        }
    }
}
