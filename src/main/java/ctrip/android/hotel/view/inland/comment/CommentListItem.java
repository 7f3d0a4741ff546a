package ctrip.android.hotel.view.inland.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentImageViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list of comments, one per HotelCommentViewModel: the user, score, room, text, its
 * photos (a touch on one opens the photo browser at it), the appended comment, the hotel's reply and
 * the date. A keyword set is highlighted in the text.
 */
public class CommentListItem extends BaseAdapter {

    private final Context context;
    private List<HotelCommentViewModel> commentList = new ArrayList<>();
    private String keyword;
    private String hotelName;
    private ArrayList<HotelBasicRoomViewModel> roomList;
    private int hotelId;
    private boolean myCommentMode;

    public CommentListItem(Context context) {
        this.context = context;
    }

    public CommentListItem setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public CommentListItem setHotelName(String hotelName) {
        this.hotelName = hotelName;
        return this;
    }

    public CommentListItem setRoomList(ArrayList<HotelBasicRoomViewModel> roomList) {
        this.roomList = roomList;
        return this;
    }

    public CommentListItem setHotelId(int hotelId) {
        this.hotelId = hotelId;
        return this;
    }

    /**
     * In the user's own comment list each row is headed by the hotel commented on instead of the
     * user's name.
     */
    public CommentListItem setMyCommentMode(boolean myCommentMode) {
        this.myCommentMode = myCommentMode;
        return this;
    }

    /**
     * Replaces the comments shown and refreshes the list.
     */
    public CommentListItem setCommentList(List<HotelCommentViewModel> commentList) {
        this.commentList = commentList == null ? new ArrayList<HotelCommentViewModel>() : commentList;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public HotelCommentViewModel getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_comment_list_item, parent, false);
        }
        HotelCommentViewModel comment = getItem(position);
        ((TextView) convertView.findViewById(R.id.comment_user_name)).setText(myCommentMode ? comment.hotelName : comment.nickName);
        ((TextView) convertView.findViewById(R.id.comment_point)).setText(comment.custPoint);
        setTextOrHide((TextView) convertView.findViewById(R.id.comment_room), comment.roomName);
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(highlight(comment.content));
        LinearLayout photos = (LinearLayout) convertView.findViewById(R.id.comment_images);
        // the list measures its rows again with each layout; a row keeps the photos it already shows
        if (photos.getTag() != comment.imageInfosList) {
            photos.setTag(comment.imageInfosList);
            photos.removeAllViews();
            for (int i = 0; i < comment.imageInfosList.size(); i++) {
                photos.addView(photo(comment.imageInfosList, i));
            }
        }
        setTextOrHide((TextView) convertView.findViewById(R.id.comment_additional),
                comment.additionalCommentViewModel == null ? null : comment.additionalCommentViewModel.content);
        setTextOrHide((TextView) convertView.findViewById(R.id.comment_reply),
                comment.replyInfoViewModel == null ? null : comment.replyInfoViewModel.content);
        ((TextView) convertView.findViewById(R.id.comment_date)).setText(comment.createDate);
        return convertView;
    }

    /**
     * A square of the photo at position, at its small size; a touch opens the comment's photos in
     * HotelCommentImageBrowseActivity at that photo.
     */
    private ImageView photo(final ArrayList<HotelCommentImageViewModel> images, final int position) {
        ImageView photo = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(60f), DeviceInfoUtil.getPixelFromDip(60f));
        params.rightMargin = DeviceInfoUtil.getPixelFromDip(4f);
        photo.setLayoutParams(params);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(images.get(position).smallImage.imageUrl, photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, HotelCommentImageBrowseActivity.class)
                        .putExtra("image_list", images).putExtra("position", position));
            }
        });
        return photo;
    }

    private static void setTextOrHide(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /**
     * Every occurrence of the keyword in the text is coloured; without a keyword the text is as
     * given.
     */
    private CharSequence highlight(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String key = keyword.trim();
        if (key.length() == 0) {
            return text;
        }
        int start = text.indexOf(key);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(key, start + key.length());
        }
        return span;
    }
}
