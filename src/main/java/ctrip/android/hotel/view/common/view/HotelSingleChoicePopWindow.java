/*
 * Shows a single-choice list in a popup whose panel slides in from the bottom and reports the
 * tapped row to a listener. The constructor wraps an inflated list panel in a full-width
 * FrameLayout and starts the enter animation, and the adapter highlights the row at selectedIndex.
 * Tapping the frame, pressing back or choosing a row all call dismiss, which only starts the exit
 * animation. The window itself closes when that animation ends, through a posted call to
 * PopupWindow's own dismiss. Each method first checks ASMUtils for a handler under its index and,
 * if one is found, delegates to it instead.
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
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.UBTLogUtil;

public class HotelSingleChoicePopWindow extends PopupWindow {

	/**
	 * Used to inflate the panel and load the animations.
	 */
	private Context context;
	/**
	 * The animated list panel; both the enter and the exit animation run on it, not on the outer
	 * frame.
	 */
	private View popView;

	/**
	 * Row index drawn highlighted; a value outside the option range highlights no row.
	 */
	private int selectedIndex;
	private ListItemClickListener listener;

	public HotelSingleChoicePopWindow(Context context, Object[] options,int index) {
		super(context);
		this.context = context;
		setupWindow();
		setContentView(createContentView(options, index));
	}
	
	private void setupWindow() {
		if (ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 1) != null) {
			ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 1).accessFunc(1, new Object[0], this);
			return;
		}
		setOutsideTouchable(true);
		setFocusable(true);
	}

	private View createContentView(Object[] options,int index) {
		if (ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 2) != null) {
			return (View) ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 2).accessFunc(2, new Object[]{options, new Integer(index)}, this);
		}
		// The frame fills the popup width and holds the panel at its bottom; a click that reaches
		// the frame itself dismisses the window.
		FrameLayout fl = new FrameLayout(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		popView = LayoutInflater.from(context).inflate(R.layout.hotel_type_pop, null);
		// The panel must be focusable for its key listener to receive the back key.
		popView.setFocusable(true);
		animateView(popView, R.anim.common_hotel_popwindow_in, false);
		ListView listView = (ListView) popView.findViewById(R.id.list_view_public);
		// itemClickListener is set by a field initializer, so it already exists when the
		// constructor body calls this method.
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(new OptionAdapter(options));
		// Set after the adapter is attached; rows read it when they are drawn, so the highlight
		// still matches.
		selectedIndex = index;
		fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("dbd07a478ff5dd804c206277d6785879", 1) != null) {
					ASMUtils.getInterface("dbd07a478ff5dd804c206277d6785879", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}
				dismiss();
			}
		});

		popView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (ASMUtils.getInterface("75deb4c188ff83bb8e6700e556b171e0", 1) != null) {
					return (Boolean) ASMUtils.getInterface("75deb4c188ff83bb8e6700e556b171e0", 1).accessFunc(1, new Object[]{v, new Integer(keyCode), event}, this);
				}
				// Back closes the window with the exit animation and consumes the event; other
				// keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					return true;
				}
				return false;
			}
		});

		fl.addView(popView, params);
		return fl;
	}
	
	/**
	 * Options must be Strings, since getView casts each item to String to set the row text.
	 */
	private class OptionAdapter extends BaseAdapter {
		Object[] items;
		public OptionAdapter(Object[] options) {
			items = options;
		}
		
		@Override
		public int getCount() {
			if (ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 1) != null) {
				return (Integer) ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 1).accessFunc(1, new Object[0], this);
			}
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			if (ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 2) != null) {
				return (Object) ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
			}
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			if (ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 3) != null) {
				return (Long) ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
			}
			return position;
		}		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 4) != null) {
				return (View) ASMUtils.getInterface("4c609163e0325afd17775ecda46dfdde", 4).accessFunc(4, new Object[]{new Integer(position), convertView, parent}, this);
			}
			ViewHolder holder;
			View view ;
			// Rows are reused: a new row is inflated and its views cached in a ViewHolder tag only
			// when no recycled view is supplied.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_sort_pop_list_item, null);
				holder.nameView = (TextView) view.findViewById(R.id.sort_name);
				holder.tagView = view.findViewById(R.id.sorted_tag);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			holder.nameView.setText((String) getItem(position));
			// Both branches set the text color and the tag visibility, so a recycled row never
			// keeps a previous row's highlight.
			if (selectedIndex == position) {
				holder.nameView.setTextColor(0xFF26AAF2);
				holder.tagView.setVisibility(View.VISIBLE);
			} else {
				holder.tagView.setVisibility(View.GONE);
				holder.nameView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.share_button_text_color));
			}
			
			return view;
		}
		
		
	}
	
	private class ViewHolder {
		TextView nameView;
		View tagView;
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (ASMUtils.getInterface("8fa690b8a7b415d7cd40cf858c020ad6", 1) != null) {
				ASMUtils.getInterface("8fa690b8a7b415d7cd40cf858c020ad6", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
				return;
			}
			// The order is log, then notify the listener with the row position, then dismiss; with
			// no listener set, the window still closes.
			UBTLogUtil.logDevTrace("o_hotel_item", null);
			if (listener != null) {
				listener.finishSelect(position);
			}
			dismiss();
		}
	};
	
	public interface ListItemClickListener {
		/**
		 * Receives the zero-based position of the tapped row.
		 */
		public void finishSelect(int selectedIndex);
		public void closeWindow();
	}

	public void setOnClickFinishListener(ListItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Closing takes two steps: this only starts the exit animation, and the listener attached by
	 * animateView performs the real close when the animation ends.
	 */
	@Override
	public void dismiss() {
		if (ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 3) != null) {
			ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 3).accessFunc(3, new Object[0], this);
			return;
		}
		animateView(popView, R.anim.common_hotel_popwindow_out, true);
	}
	
	private void animateView(View view, int resId, boolean remove) {
		if (ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 4) != null) {
			ASMUtils.getInterface("e7b07f58b16b29f3efa762722d63b295", 4).accessFunc(4, new Object[]{view, new Integer(resId), new Byte(remove ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		Animation anim = AnimationUtils.loadAnimation(context, resId);
		// The duration is fixed at 200 ms whatever the resource declares. Fill-after keeps the
		// panel in its final position so it does not jump back before the window closes.
		anim.setDuration(200);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		// Only the exit path attaches the listener; the enter animation needs no end action.
		if (remove) {
			anim.setAnimationListener(new DismissAnimationListener());
		}
	}
	
	private class DismissAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {
			if (ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 3) != null) {
				ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 3).accessFunc(3, new Object[]{animation}, this);
			}
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 1) != null) {
				ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 1).accessFunc(1, new Object[]{animation}, this);
				return;
			}
			// The handler is created on the thread running the callback. Posting defers the close
			// to a later message instead of running it inside the animation callback.
			Handler handler = new Handler();
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (ASMUtils.getInterface("f76fd39d0d077b6b305946dd4f2b36aa", 1) != null) {
						ASMUtils.getInterface("f76fd39d0d077b6b305946dd4f2b36aa", 1).accessFunc(1, new Object[0], this);
						return;
					}
					// The isShowing check makes this a no-op if the window is already closed, for
					// example when dismiss ran twice and two exit animations ended.
					if (isShowing()) {
						// Calling the superclass directly skips the overridden dismiss, which
						// would otherwise only start the exit animation again and never close the
						// window.
						HotelSingleChoicePopWindow.super.dismiss();
					}
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			if (ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 2) != null) {
				ASMUtils.getInterface("ded1f86fd98fc37fb7364cef783997f2", 2).accessFunc(2, new Object[]{animation}, this);
			}
		}
	}

}
