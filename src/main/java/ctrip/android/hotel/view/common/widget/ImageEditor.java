/*
 * Shows one picked image as a tile: the inflated layout holds the image, a category label, a
 * delete button, a progress bar and an uploading label, and the bitmap is looked up by local path
 * in ImagePreviewFragment's image cache. EditResult is the serializable record behind the tile; it
 * holds paths, texts and upload data plus a staged copy that startEdit creates, editTag and
 * editTitle change, and submitEdit copies back. updateProgress stores a percentage, and while it
 * lies strictly between 0 and 100, dispatchDraw paints a progress ring and a percent label over
 * the children. The delete button only reports this view to the registered callback.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageEditor extends RelativeLayout {
    public static final int MEDIA_TPYE_IMAGE = 1;
    public static final int MEDIA_TPYE_VEDIO = 2;
    private ImageView       imageView;
    private TextView        tagText;
    private ProgressBar     progressBar;
    private View            deleteButton;
    private View            uploadingView;
    private EditResult      editResult       = new EditResult();
    /**
     * Upload percentage read by drawUploadProgress; reset to 0 whenever setImageBitmap sees a new
     * path.
     */
    public int              mProgress;
    private Paint           progressPaint    = new Paint();
    private int             progressTextSize;
    /**
     * True only while the last updateProgress value was between 1 and 99; all progress drawing
     * depends on it.
     */
    private boolean         uploading;
    private OnDeleteCallback deleteCallback;

    public EditResult getEditResult() {
        return editResult;
    }

    public void setEditResult(EditResult editResult) {
        this.editResult = editResult;
    }

    public static class EditResult implements Serializable {
        private static final long serialVersionUID = 1L;
        private int               type             = MEDIA_TPYE_IMAGE;
        private String            remoteUrl        = "";
        private String            description      = "";
        private String            path;
        private String            title            = "";
        private String            tag;
        private String            imageComment; //图片简单的备注
        private String            uploadUserId;
        private String            uploadTime;
        private boolean           hasEdited;
        /**
         * Staged copy used by the edit methods; it is itself an EditResult, and its own editState
         * stays null.
         */
        private EditResult        editState;
        /**
         * Set to -1 by ImageEditor.setImageBitmap when the path changes.
         */
        public int                mImageId;

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String mPath) {
            this.path = mPath;
            // The path is mirrored into the staged copy, which is created first if needed; a later
            // startEdit builds a fresh copy without that path.
            ensureEditState();
            editState.path = mPath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * @return 图片备注
         */
        public String getImageComment() {
            return imageComment;
        }

        public void setImageSimpleComment(String imageSimpleComment) {
            this.imageComment = imageSimpleComment;
        }

        /**
         * @return 用户id
         */
        public String getUploadUserId() {
            return uploadUserId;
        }

        public void setmUploadUserId(String uploadUserId) {
            this.uploadUserId = uploadUserId;
        }

        /**
         * @return 上传时间
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Creates the staged copy only when none exists, so edits already staged survive, unlike
         * startEdit; path, remoteUrl, description, type and mImageId are not copied.
         */
        private void ensureEditState() {
            if (editState == null) {
                editState = new EditResult();
                editState.tag = this.tag;
                editState.title = this.title;
                editState.imageComment = this.imageComment;
                editState.uploadUserId = this.uploadUserId;
                editState.uploadTime = this.uploadTime;
                editState.hasEdited = this.hasEdited;
            }
        }

        /**
         * Always replaces the staged copy with a fresh one built from the committed values, which
         * discards any earlier staged edits.
         */
        public void startEdit() {
            editState = new EditResult();
            editState.tag = this.tag;
            editState.title = this.title;
            editState.imageComment = this.imageComment;
            editState.uploadUserId = this.uploadUserId;
            editState.uploadTime = this.uploadTime;
            editState.hasEdited = this.hasEdited;
        }

        public EditResult getEditState() {
            return editState;
        }
        /**
         * editState is used directly, so startEdit or setPath must run first.
         */
        public void editTag(String newTag) {
            editState.setTag(newTag);
        }
        public void editTitle(String newTitle) {
            editState.setTitle(newTitle);
        }

        /**
         * Only tag and title are copied back; the staged copy is kept, so later edits continue
         * from it.
         */
        public void submitEdit() {
            if (editState != null) {
                setTag(editState.getTag());
                setTitle(editState.getTitle());
            }
        }

        /**
         * Returns one path per entry in list order, nulls included; a null list throws on size().
         */
        public static ArrayList<String> getPathes(List<EditResult> er) {
            ArrayList<String> pathes = new ArrayList<String>(er.size());
            for (EditResult one : er) {
                pathes.add(one.path);
            }
            return pathes;
        }
    }

    public ImageEditor(Context context) {
        super(context);
        initViews();
    }

    public ImageEditor(Context context, EditResult data) {
        super(context);
        // A null data keeps the default empty EditResult.
        if (data != null)
            this.editResult = data;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.ih_image_editor, this);
        imageView = (ImageView) findViewById(R.id.image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        uploadingView = findViewById(R.id.uploading_text);
        tagText = (TextView) findViewById(R.id.img_tag_tv);
        progressTextSize = this.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.ih_progress_text_size);
        // Must run after tagText is looked up, because initDeleteButton also sets the tag label
        // from editResult.
        initDeleteButton();
    }

    private void initDeleteButton() {
        deleteButton = findViewById(R.id.delete_image_btn);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteCallback != null) {
                    deleteCallback.onDelete(ImageEditor.this);
                }
            }
        });
        // An empty or null tag shows a fixed placeholder label instead.
        tagText.setText(StringUtil.emptyOrNull(editResult.getTag()) ? "选分类" : editResult.getTag());
    }

    public void setDisplayProgressBar(boolean isDisplay) {
        if (isDisplay) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, unlike finishUpload, which uses GONE.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setEditTvVisible(boolean isVisible) {
        if (tagText != null) {
            tagText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setDeleteBtnVisiblity(boolean isVisible) {
        if (deleteButton != null)
            deleteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void startUploading() {
        uploadingView.setVisibility(View.VISIBLE);
    }

    public void setImageBitmap(String localPath) {
        // A change is either a switch between null and non-null or a different string: with path
        // "a.jpg", null counts as a change, and so does "" when the path was null.
        boolean isHasChanged = false;
        if (localPath == null && editResult.path != null)
            isHasChanged = true;
        else if (localPath != null && !localPath.equals(editResult.path))
            isHasChanged = true;
        // An empty or null path skips the lookup and leaves the current image on screen; a cache
        // miss or a recycled bitmap clears it.
        if (!TextUtils.isEmpty(localPath)) {
            ImagePreviewFragment.ImageItem imageItem = ImagePreviewFragment.ImageManager
                    .getImageManager().getBitmap(localPath);
            if (imageItem != null) {
                if (imageItem.bm != null && !imageItem.bm.isRecycled())
                    imageView.setImageBitmap(imageItem.bm);
                else
                    imageView.setImageBitmap(null);
            } else {
                imageView.setImageBitmap(null);
            }
        }
        // Only a changed path resets progress and the image id and updates visibility; the delete
        // button shows for any non-null path, even an empty one.
        if (isHasChanged) {
            mProgress = 0;
            editResult.mImageId = -1;
            editResult.path = localPath;
            tagText.setVisibility(View.VISIBLE);
            setDeleteBtnVisiblity(localPath == null ? false : true);
        }
    }

    public void setImageResource(int resId) {
        // Clearing the path means a later setImageBitmap(null) counts as no change, while any
        // non-null path counts as a change.
        editResult.path = null;
        imageView.setImageResource(resId);
    }

    public void setImageDrawable(Drawable draw) {
        editResult.path = null;
        imageView.setImageDrawable(draw);
    }

    public void updateProgress(int p) {
        mProgress = p;
        invalidate();
        // Both 0 and 100 turn the ring off, so it is drawn only for partial progress.
        if (p > 0 && p < 100) {
            uploading = true;
        } else {
            uploading = false;
        }
    }

    public void finishUpload() {
        progressBar.setVisibility(View.GONE);
        uploadingView.setVisibility(View.GONE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawUploadProgress(canvas);
    }

    private void drawUploadProgress(Canvas canvas) {
        // The same paint is set up again on every pass: stroke style and width 10 for the ring,
        // then width 1 and fill style for the text.
        if (uploading) {
            progressPaint.setColor(Color.RED);
            progressPaint.setStyle(Style.STROKE);
            // 进度圆弧的线宽
            progressPaint.setStrokeWidth(10);
            int width = this.getWidth();
            int height = this.getHeight();
            int center = width / 2;
            // 半径
            int radius = width / 2;
            // 圆弧范围,左上点坐标和右下点坐标
            RectF oval = new RectF(center - radius * 0.5f, height / 2 - radius * 0.5f, center + radius
                    * 0.5f, height / 2 + radius * 0.5f);
            float per = mProgress / 100f;
            canvas.save();
            // Rotating by -90 degrees about the center points angle 0 upward, so 25 percent sweeps
            // 90 degrees clockwise from the top.
            canvas.rotate(-90, center, height / 2);
            canvas.drawArc(oval, 0, per * 360, false, progressPaint); // 根据进度画圆弧

            canvas.restore();
            progressPaint.setStrokeWidth(1);
            progressPaint.setColor(0xff0000ff);
            float w = per * 100;
            String text = (int) w + "%";
            progressPaint.setTextSize(progressTextSize);
            float textWidth = progressPaint.measureText(text);
            // Centers the text box vertically; ascent is negative, so with height 200, descent 5
            // and ascent -20 the baseline is (200 - 25) / 2 + 20 = 107.5.
            float textH = height
                    - (progressPaint.getFontMetricsInt().descent - progressPaint.getFontMetrics().ascent);
            textH = textH / 2 - progressPaint.getFontMetrics().ascent;
            progressPaint.setStyle(Style.FILL);
            canvas.drawText(text, (width - textWidth) / 2, textH, progressPaint);
            // At 100 or more, drawing stops and another pass is requested so the ring is cleared.
            if (mProgress >= 100) {
                uploading = false;
                invalidate();
            }
        }
    }

    public interface OnDeleteCallback {
        void onDelete(ImageEditor view);
    }

    public void setOnDeleteCallback(OnDeleteCallback callback) {
        this.deleteCallback = callback;
    }
}
