/*
 * Shows a full-screen popup with a translucent backdrop and a sort-option list anchored at the
 * bottom, sliding the list up on show and down before closing. The rows come from the given
 * HotelSortModel list, and the row whose sort type is the sortType passed to the constructor is
 * drawn highlighted. Tapping the backdrop, pressing back or picking a row starts the slide-down
 * animation, and that animation's end listener dismisses the window, which in turn notifies the
 * WindowDismissListener. A picked row is reported through IHotelSortPopWindow before the
 * slide-down; without that callback the window closes at once, with no animation.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class HotelSortPopWindow {

    /**
     * The constructor replaces this default with the caller's list, which the adapter then reads
     * directly.
     */
    private List<HotelSortModel> sortModels = new ArrayList<>();
    private ListView listView;
    private View contentView;
    private SortAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Assigned only in the constructor, so every rebind of the rows highlights the same entry.
     */
    private HotelInquireMainCacheBean.SortTypeOfHotel sortType;
    private IHotelSortPopWindow sortCallback;
    private Context context;
    private WindowDismissListener dismissListener;

    public HotelSortPopWindow(Context context, List<HotelSortModel> sortModels, boolean isHourAndAll, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        this.context = context;
        this.sortModels = sortModels;
        this.sortType = sortType;
        // The popup view is built before the window exists, so createPopupView relies only on
        // context and sortModels, which are set just above.
        popupWindow = new PopupWindow(createPopupView(), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable so the popup receives key events such as back, which the content view's key
        // listener handles.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#b0000000")));
        // Runs for every way the window closes, animated or direct, so the listener hears about
        // each close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != dismissListener) {
                    dismissListener.onWindowDismissed();
                }
            }
        });
    }

    public IHotelSortPopWindow getHotelSortPopWindow() {
        return sortCallback;
    }

    public void setHotelSortPopWindow(IHotelSortPopWindow sortCallback) {
        this.sortCallback = sortCallback;
    }

    public void setWindowDismissListener(WindowDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置背景
     * @param background
     */
    public void setPopBg(ColorDrawable background) {
        if (null != popupWindow) {
            popupWindow.setBackgroundDrawable(background);
        }
    }

    private View createPopupView() {
        // The outer full-size frame is the tappable backdrop; the inflated list sits inside it at
        // the bottom through the BOTTOM gravity in these layout params.
        ViewGroup layout = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        LayoutInflater mInflater = LayoutInflater.from(CtripBaseApplication.getInstance());
        contentView = mInflater.inflate(R.layout.hotel_sort_pop_list, null);
        listView = (ListView) contentView.findViewById(R.id.poplist);
        // Focusable in touch mode so the list view can hold focus and receive the back key.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        adapter = new SortAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
        // A click on the frame outside the list starts the slide-down, and the window closes when
        // that animation ends.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                animateView(contentView, R.anim.slide_down_out, true);

            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves the event unconsumed, so it keeps propagating.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    animateView(contentView, R.anim.slide_down_out, true);
                }
                return false;
            }
        });
        layout.addView(contentView, layoutParams);
        return layout;
    }

    public void showHotelSortPopWindow(View parent) {
        // Size and layout mode are reset to fill the parent before every show, so the window
        // covers the whole screen each time.
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        animateView(contentView, R.anim.slide_up_in, false);
    }

    private class SortAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sortModels.size();
        }

        @Override
        public Object getItem(int position) {
            return sortModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no convertView is offered; otherwise the ViewHolder
            // stored in its tag is reused.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater mInflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                convertView = mInflater
                        .inflate(R.layout.hotel_sort_pop_list_item, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.sort_name);
                viewHolder.tagView = convertView.findViewById(R.id.sorted_tag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HotelSortModel hotelSortModel = sortModels.get(position);
            bindSortItem(hotelSortModel, viewHolder);
            return convertView;
        }
    }

    /**
     * Both branches set the text color and the tag visibility, because a recycled row may arrive
     * still showing another row's highlight.
     */
    private void bindSortItem(HotelSortModel hotelSortModel, ViewHolder viewHolder) {
        viewHolder.nameView.setText(hotelSortModel.sortName);
        // This is a reference comparison: a row is highlighted only when its model holds the very
        // same SortTypeOfHotel object as sortType.
        if (sortType == hotelSortModel.sortTypeOfHotel) {
            viewHolder.nameView.setTextColor(0xff26aaf2);
            viewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.black));
        }
    }

    private class ViewHolder {
        TextView nameView;
        View tagView;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks are acted on only while the window is showing.
            if (popupWindow != null && popupWindow.isShowing()) {
                if (sortCallback != null) {
                    // The chosen model is handed over before the slide-down starts, so the caller
                    // acts while the list is still animating out.
                    sortCallback.OnSortListItemClick(sortModels.get(position));
                    animateView(contentView, R.anim.slide_down_out, true);
                } else {
                    popupWindow.dismiss();
                }
            }
        }
    }

    private void animateView(View view, int id, boolean isSetListener) {

        LogUtil.e("EndAnimationListener", "loadAnimation:isSetListener" + isSetListener);
        Animation animation = AnimationUtils.loadAnimation(context, id);
        // setFillAfter keeps the last frame, so the slid-out list stays hidden until the dismiss
        // runs instead of snapping back.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // Only slide-out animations get this listener, so the slide-in on show never dismisses the
        // window.
        if (isSetListener) {
            animation.setAnimationListener(new AnimationEndListener());
        }
    }

    /**
     * dismiss
     */
    private class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The dismiss is posted to run after this callback returns, not from inside it; the
            // Handler binds to the looper of the thread delivering the callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The window may already be closed when the posted action runs, so dismiss is
                    // called only while it is still showing.
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public interface IHotelSortPopWindow {
        void OnSortListItemClick(HotelSortModel message);

    }

    public interface WindowDismissListener {
        void onWindowDismissed();
    }

    /**
     * A display name paired with the sort type it selects; bindSortItem reads both private fields
     * directly, which the enclosing class is allowed to do.
     */
    public static class HotelSortModel {
        private String sortName;

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public HotelInquireMainCacheBean.SortTypeOfHotel getSortTypeOfHotel() {
            return sortTypeOfHotel;
        }

        public void setSortTypeOfHotel(HotelInquireMainCacheBean.SortTypeOfHotel sortTypeOfHotel) {
            this.sortTypeOfHotel = sortTypeOfHotel;
        }

        private HotelInquireMainCacheBean.SortTypeOfHotel sortTypeOfHotel;
    }
}
