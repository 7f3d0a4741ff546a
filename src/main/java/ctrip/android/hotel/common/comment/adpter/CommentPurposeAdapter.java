/*
 * Adapter for a list of selectable comment tags; each row is one text view whose color and
 * selected state follow the item's isSelected flag. The list is held by reference, so changes to
 * its items show after notifyDataSetChanged, which setCommentList calls. Rows are reused, and each
 * row's child lookups are cached in a SparseArray stored as that row's tag.
 */
package ctrip.android.hotel.common.comment.adpter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.CommentSubmitViewModel;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class CommentPurposeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<CommentSubmitViewModel> commentList = new ArrayList<CommentSubmitViewModel>(
			10);
	private boolean multiSelect;

	public CommentPurposeAdapter(Context context, ArrayList<CommentSubmitViewModel> commentList) {
		this.multiSelect = false;
		this.commentList = commentList;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	
	public CommentPurposeAdapter(Context context, ArrayList<CommentSubmitViewModel> commentList, boolean multiSelect) {
		this(context, commentList);
		this.multiSelect = multiSelect;
	}
	
	public void setCommentList(ArrayList<CommentSubmitViewModel> list) {
		commentList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so setCommentList(null) shows no rows.
		return commentList == null ? 0 : commentList.size();
	}

	public Object getItem(int position) {
		return commentList == null ? null : commentList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(
				R.layout.comment_tips_item_layout, parent, false);
		}
		// The row's tag is taken over by the view cache, so nothing else may put a tag on these
		// rows or the cast in findViewCached fails.
		TextView tipsView = (TextView)findViewCached(convertView, R.id.hotel_bedd_tips);
		CommentSubmitViewModel item = (CommentSubmitViewModel)getItem(position);
		if(null != item) {
			// Selected items get white text and the others dark grey. setSelected also marks the
			// row view itself selected.
			tipsView.setTextColor(item.isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
			tipsView.setText(item.dataName);
			convertView.setSelected(item.isSelected);
		}
		return convertView;
	}

	/**
	 * Clears the flags on the given items only and does not redraw. Callers need
	 * notifyDataSetChanged afterwards for the rows to update.
	 */
	public void reset(ArrayList<CommentSubmitViewModel> items) {
		for(CommentSubmitViewModel item : items) {
			item.isSelected = false;
		}
	}
	
	/**
	 * Finds a child by id once per row view and caches it. A lookup that returned null is searched
	 * again on the next call.
	 */
	private <T extends View> T findViewCached(View v, int id) {
		SparseArray<View> cachedViews = (SparseArray)v.getTag();
		if(cachedViews == null) {
			cachedViews = new SparseArray();
			v.setTag(cachedViews);
		}
		View view = cachedViews.get(id);
		if(view == null) {
			view = v.findViewById(id);
			cachedViews.put(id, view);
		}
		return (T) view;
	}
}
