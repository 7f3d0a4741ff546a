/*
 * Binds each option of TipActivity's list into a recycled row. It reads TipActivity's static
 * pickItemSize, currentIndex, needMaskWhenSelected and pickItemGravity on every bind, so these
 * must be set before the list draws.
 */
package ctrip.android.hotel.view.inland;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;

/**
 * Row of TipActivity's option list, styled by the settings of its last ACTION_PICK launch: the
 * current row shows the indicator and, when masking is on, its text in the highlight colour.
 */
class CharSequenceItemBinder implements ItemListAdapter.ItemBinder<CharSequence> {

	@Override
	public View getView(CharSequence item, int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.hotel_view_single_chioce_item_1, null);
			viewHolder = new ViewHolder();
			viewHolder.indicatorView = (ImageView) convertView.findViewById(R.id.mIndicator);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.mText0);
			// The size is applied only when a row is first inflated, so a reused row keeps its
			// first size; zero or less keeps the layout's own size.
			if (TipActivity.pickItemSize > 0) {
				viewHolder.textView.setTextSize(TipActivity.pickItemSize);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches below set visibility and text, so a reused row that was highlighted loses
		// its colour when rebound.
		boolean selected = position == TipActivity.currentIndex;
		viewHolder.indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
		if (selected && TipActivity.needMaskWhenSelected) {
			SpannableStringBuilder style = new SpannableStringBuilder(item);
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), 0, item.length(),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.textView.setText(style);
		} else {
			viewHolder.textView.setText(item);
		}
		// Gravity, unlike size, is reapplied on every bind.
		viewHolder.textView.setGravity(TipActivity.pickItemGravity);
		return convertView;
	}

	static class ViewHolder {
		ImageView indicatorView;
		TextView textView;
	}
}
