/*
 * Shows a full-screen popup whose bottom-anchored list offers currency strings, and reports the
 * tapped row's index to an ICurrencyPopWindow callback. After a tap, the list slides out, and the
 * window is dismissed only when that exit animation ends. Tapping the backdrop or pressing back
 * runs the same exit path. mIsShowRmbPrice decides which rows are drawn red with a visible tag:
 * either row 0 alone, or every row after it. Callers construct the window, optionally set the
 * callback, then call showHotelSortPopWindow.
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

public class HotelCurrencyListSelectPopWindow {
    private PopupWindow mPopupWindow;
    private View mPopView;
    /**
     * The constructor replaces this list with the caller's list. The adapter reads that list
     * directly on every getCount and getView, so it must not be null.
     */
    private List<String> mCurrencyList = new ArrayList<String>();
    private Context mContext;
    private CurrencyListAdapter adapter;
    private ListView mCurrencyListView;
    /**
     * When this callback is null, tapping an item only dismisses the window, with no animation and
     * no report.
     */
    private ICurrencyPopWindow mhotelCurrencyPopWindow;
    /**
     * When true, only row 0 is highlighted; when false, every row except row 0 is highlighted.
     */
    private boolean mIsShowRmbPrice = true;

    public HotelCurrencyListSelectPopWindow(Context c, List<String> currencyList, boolean isShowRmbPrice) {
        mContext = c;
        mCurrencyList = currencyList;
        mIsShowRmbPrice = isShowRmbPrice;
        // The window fills the screen so its background covers everything, while the list itself
        // sits at the bottom through the container's gravity.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = initView();
        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        // The window is focusable so it receives key events, which lets the back key reach the key
        // listener on mPopView.
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#b0000000"));
        mPopupWindow.setBackgroundDrawable(dw);
    }

    public ICurrencyPopWindow getHotelSortPopWindow() {
        return mhotelCurrencyPopWindow;
    }

    public void setHotelSortPopWindow(ICurrencyPopWindow mhotelCurrencyPopWindow) {
        this.mhotelCurrencyPopWindow = mhotelCurrencyPopWindow;
    }

    public void setPopBg(ColorDrawable dw) {
        if (mPopupWindow != null) {
            mPopupWindow.setBackgroundDrawable(dw);
        }
    }

    /**
     * Wraps the inflated list in a full-size FrameLayout, pins it to the bottom, and turns clicks
     * on the surrounding container into the exit animation.
     */
    private View initView() {
        FrameLayout flContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flParams.gravity = Gravity.BOTTOM;
        LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
        // The view is inflated with a null parent so that flParams alone decide its size and
        // position when it is added below.
        mPopView = inflater.inflate(R.layout.hotel_sort_pop_list, null);
        mCurrencyListView = (ListView) mPopView.findViewById(R.id.poplist);
        mPopView.setFocusable(true);
        mPopView.setFocusableInTouchMode(true);
        adapter = new CurrencyListAdapter();
        mCurrencyListView.setAdapter(adapter);
        mCurrencyListView.setOnItemClickListener(new ItemClickListener());
        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true attaches DismissAnimationListener, so the window closes only after
                // the slide-out has finished.
                loadAnimation(mPopView, R.anim.hotel_pop_down_out, true);
            }
        });
        mPopView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    loadAnimation(mPopView, R.anim.hotel_pop_down_out, true);
                }
                return ret;
            }
        });
        flContainer.addView(mPopView, flParams);
        return flContainer;
    }

    /**
     * Re-applies full-screen sizing, shows the window at the bottom of rootView's window, then
     * plays the slide-in without a dismiss listener.
     */
    public void showHotelSortPopWindow(View rootView) {
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        loadAnimation(mPopView, R.anim.hotel_pop_up_in, false);
    }

    /**
     * Item ids are simply positions; rows are recycled through a ViewHolder kept in each view's
     * tag.
     */
    private class CurrencyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCurrencyList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCurrencyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated only when no recycled view is offered; storing the holder in the
            // tag lets later calls skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                convertView = inflater.inflate(R.layout.hotel_sort_pop_list_item, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.sort_name);
                viewHolder.tagView = convertView.findViewById(R.id.sorted_tag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String sortModel = mCurrencyList.get(position);
            bindData(sortModel, viewHolder, position);
            return convertView;
        }
    }

    /**
     * Every branch sets both the text colour and the tag visibility, because recycled rows
     * otherwise keep the previous row's state. For example, with three entries and mIsShowRmbPrice
     * false, row 0 is black with no tag, and rows 1 and 2 are red with the tag shown.
     */
    private void bindData(String model, ViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(model);
        if (position == 0) {
            if (mIsShowRmbPrice) {
                viewHolder.titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.hotel_main_red));
                viewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
                viewHolder.titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.hotel_black));
            }
        } else {
            if (!mIsShowRmbPrice) {
                viewHolder.titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.hotel_main_red));
                viewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
                viewHolder.titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.hotel_black));
            }
        }
    }

    private class ViewHolder {
        TextView titleView;
        View tagView;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks that arrive after the window is already hidden are ignored.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                if (mhotelCurrencyPopWindow != null) {
                    // The callback runs before the exit animation starts, so the caller sees the
                    // choice while the list is still visible.
                    mhotelCurrencyPopWindow.OnCurencyListItemClick(position);
                    loadAnimation(mPopView, R.anim.hotel_pop_down_out, true);
                } else {
                    mPopupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Plain holder that pairs a display name with a hotel sort type; it carries no behaviour of
     * its own.
     */
    public static class HotelSortModel {
        private String sortName;
        private HotelInquireMainCacheBean.SortTypeOfHotel sortTypeOfHotel;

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
    }

    public interface ICurrencyPopWindow {
        void OnCurencyListItemClick(int position);
    }

    /**
     * setFillAfter keeps the view on its last animated frame, so the slide-out does not snap back
     * before the posted dismiss runs.
     */
    private void loadAnimation(View view, int anim, boolean isSetListener) {
        LogUtil.e("EndAnimationListener", "loadAnimation:isSetListener" + isSetListener);
        Animation animtion = AnimationUtils.loadAnimation(mContext, anim);
        animtion.setFillAfter(true);
        view.startAnimation(animtion);

        if (isSetListener) {
            animtion.setAnimationListener(new DismissAnimationListener());
        }
    }

    private class DismissAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            // The dismiss is posted to a Handler on the current thread's looper, so it runs after
            // this animation callback returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

}
