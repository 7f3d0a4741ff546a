/*
 * Shows a grid of picture editors followed by an add button, laid out in columnCount columns, and
 * keeps editResults as the results of the pictures in the same order as the picture children.
 * Pictures enter through setBitmaps, setEditItems or addNewEditItemsByTail, or through a click on
 * the add button, which creates a pending currentEditor that setEditingBitmap later fills and
 * inserts. Each of these insertion paths leaves the add button as the last child, and
 * refreshAddButton removes it once the picture count reaches maxCount. While no picture is shown,
 * dispatchDraw paints the main and sub hints beside the add button.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.android.hotel.view.common.widget.ImageEditor.EditResult;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑框
 */
public class ImageListEditor extends ViewGroup {

    /**
     * Receives the clicked view and its child index; for the add button that index equals the
     * number of pictures shown before it.
     */
    public interface OnImageClickListener {
        void onClick(View v, int position);
    }

    /**
     * Static, so every constructor call overwrites it from its own attributes, and the last
     * constructed instance sets the limit for all instances and for getMaxTotalCount.
     */
    private static int maxCount = 9;

    /**
     * Falls back to 9 if a negative limit was read from the attributes.
     */
    public static int getMaxTotalCount() {
        return maxCount < 0 ? 9 : maxCount;
    }

    private int columnCount = 5;
    /**
     * Pixel gap between cells, used both across and down, set once by setItemSpacing.
     */
    private int spacing;
    /**
     * Results of the pictures shown, in child order; its size, not the child count, decides
     * whether the add button is attached and how many cells onLayout places.
     */
    private List<ImageEditor.EditResult> editResults = new ArrayList<ImageEditor.EditResult>();

    private ImageEditor addButton;
    /**
     * Side length of each square cell, computed in onMeasure and possibly recomputed in drawHints.
     */
    private int itemSize;
    /**
     * Editor that the next setEditingBitmap fills: either a fresh unattached editor after an add
     * button click, or the clicked picture editor when a picture is being replaced.
     */
    private ImageEditor currentEditor;
    private boolean useCustomAddDrawable = false;
    private boolean showEditControls = true;		// addon: 显示图片编辑操作的开关 默认开始
    private Drawable addDrawable;
    private Drawable customAddDrawable;
    private Paint hintPaint;
    private Paint subHintPaint;
    private String mainHint;
    private String subHint;
    /**
     * 图片点击事件的接口
     */
    private OnImageClickListener clickListener;

    /**
     * 初始化图片编辑框
     */
    public ImageListEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index; columnCount defaults to 5, maxCount to 9, and the item
        // space to 0, which setItemSpacing maps to the default dimension.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ImageListEditor);
        columnCount = a.getInt(5, 5);
        maxCount = a.getInt(6, 9);
        useCustomAddDrawable = a.getBoolean(2, false);
        // addon: 是否显示编辑项
        showEditControls = a.getBoolean(3, true);
        addDrawable = a.getDrawable(0);
        customAddDrawable = a.getDrawable(1);

        int itemSpace = a.getInt(7, 0);
        // The array is recycled only after the last read; the drawables read above stay usable.
        a.recycle();
        setItemSpacing(itemSpace);

        hintPaint = new Paint();
        subHintPaint = new Paint();
        addButton = new ImageEditor(context);
        if (useCustomAddDrawable) {
            addButton.setImageDrawable(customAddDrawable);
        } else {
            addButton.setImageResource(906101108);
        }
        // The add button gets only this click handler and not bindEditorListeners, so it has no
        // delete callback; currentEditor is prepared only when a listener is set.
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, findChildPosition(v));
                    currentEditor = createEmptyEditor();
                }
            }
        });
        // With no pictures yet, this attaches the add button as the first and only child.
        refreshAddButton();
    }

    /**
     * Compares by identity and returns the child index of v, or -1 when v is not a child.
     */
    private int findChildPosition(View v) {
        int position = -1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (v == getChildAt(i)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Zero selects the default dimension in pixels; any other value is treated as dip, so 8
     * becomes 16 px on a screen of density 2.
     */
    private void setItemSpacing(int itemSpace) {
        int defaultSpace = getContext().getResources().getDimensionPixelOffset(
                906493959);
        if (itemSpace == 0) {
            spacing = defaultSpace;
        } else {
            spacing = (int) DeviceInfoUtil.getPixelFromDip(itemSpace);
        }
    }

    /**
     * 初始化评论补充描述选择器，如果不调用该方法，选择器按默认方式显示。
     *
     * @param reviseOrSupplFlag 为true时选择器显示为添加图片图标
     */
    public void initPerfectCommentAdder(boolean reviseOrSupplFlag) {
        if (addButton != null && reviseOrSupplFlag) {
            addButton.setImageResource(906101108);
        }
    }

    /**
     * 开始上传图片
     */
    public void startUploading() {
        for (ImageEditor editor : getImageEditors()) {
            if (editor.mProgress == 100) {// 进度为100时不再重新上传
                continue;
            }
            editor.startUploading();
        }
    }

    /**
     * 注册图片编辑框监听器
     */
    private void bindEditorListeners(ImageEditor editor) {
        // Delete goes through removeEditor so the result, the view and the cached image are
        // dropped together; click marks the editor as currentEditor so the next setEditingBitmap
        // replaces its picture instead of adding a new one.
        editor.setOnDeleteCallback(new ImageEditor.OnDeleteCallback() {

            @Override
            public void onDelete(ImageEditor editor) {
                HotelActionLogUtil.logCode("c_delete_picture");
                removeEditor(editor);
            }
        });
        editor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, findChildPosition(v));
                    // Set only when a listener is present, matching the add button handler.
                    currentEditor = (ImageEditor) v;
                }
            }
        });
    }

    private ImageEditor createEmptyEditor() {
        ImageEditor edit = new ImageEditor(getContext());
        bindEditorListeners(edit);
        return edit;
    }

    private ImageEditor createEditorFrom(EditResult editResult) {
        ImageEditor imageEditor = new ImageEditor(getContext(), editResult);
        bindEditorListeners(imageEditor);
        return imageEditor;
    }

    /**
     * Order matters: dropping the result first lowers the count, the view is detached, the cached
     * image keyed by the result's hash code is freed, and then refreshAddButton can bring the
     * button back below maxCount.
     */
    public void removeEditor(ImageEditor editor) {
        EditResult editResult = editor.getEditResult();
        editResults.remove(editResult);
        removeView(editor);
        ImagePreviewFragment.ImageManager.getImageManager().recycle( editResult.hashCode());
        refreshAddButton();
    }

    public void removeEditor(String path) {
        ImageEditor editor = null;
        // Finds the first picture editor whose result path equals path; an empty path never
        // matches, and no match leaves the grid unchanged.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v != null && v instanceof ImageEditor) {
                editor = (ImageEditor) v;
                if (editor.getEditResult() != null && !TextUtils.isEmpty(editor.getEditResult().getPath()) && editor.getEditResult().getPath().equals(path)) {
                    break;
                }
            }
            // Reached only when the child did not match, so editor is non-null after the loop only
            // when the loop ended on a break.
            editor = null;
        }
        if (editor != null) {
            removeEditor(editor);
        }
    }

    /**
     * 图片设置以后，刷新编辑控件
     *
     * @param path
     */
    public void setEditingBitmap(String path) {
        // Requires an earlier click that set currentEditor; before any such click it is null here.
        EditResult result = currentEditor.getEditResult();
        if (result.getPath() != null) {
            // 说明当前的currentEditor已经被设置过，相当于二次更换图片
            editResults.remove(result);
            ImagePreviewFragment.ImageManager.getImageManager().recycle( result.hashCode());
        }
        currentEditor.setImageBitmap(path);

        // The result is appended to the end of editResults, also in the replacement case where its
        // old entry was removed above.
        editResults.add(result);
        // An editor created by the add button has no parent yet; detaching and re-adding the add
        // button keeps the button after the new picture.
        if (currentEditor.getParent() == null) {
            removeView(addButton);
            addView(currentEditor);
            addView(addButton);
            refreshAddButton();
        }
    }

    private void refreshAddButton() {
        // Counts the pictures, not the children, which may include the add button. For example, 9
        // pictures reach a maxCount of 9, so the button is removed.
        if (editResults.size() >= maxCount) {
            // 超过总数，不可加
            removeView(addButton);
        } else {
            // Picks one resource while the grid is empty and another once at least one picture
            // exists.
            int drawbleId = editResults.size() == 0 ? 906101108 : 906100876;
            if (useCustomAddDrawable) {
                addButton.setImageDrawable(addDrawable);
            } else {
                addButton.setImageResource(drawbleId);
            }
            // The button is attached only when detached, because ViewGroup throws when a view that
            // already has a parent is added.
            if (addButton.getParent() == null) {
                addView(addButton);
            }
        }
    }

    /**
     * 设置多张图片的显示
     * 如果已经存在该图片，不重复添加
     *
     * @param images
     */
    public void setBitmaps(List<String> images) {
        // Detaching the add button first lets new editors be appended after the existing pictures,
        // and refreshAddButton puts it back last.
        removeView(addButton);
        List<String> editorsToAdd = new ArrayList<String>();
        // A path already held by an existing result is skipped; repeats within images itself are
        // all added, since only editResults is checked.
        for (String image : images) {
            boolean contains = false;
            for (EditResult result : editResults) {
                if (result.getPath().equals(image)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                editorsToAdd.add(image);
            }
        }
        for (String img : editorsToAdd) {
            ImageEditor editor = createEmptyEditor();
            editor.setImageBitmap(img);
            addView(editor);
            // Results are appended in the same order as the views, keeping both lists aligned.
            editResults.add(editor.getEditResult());
        }
        refreshAddButton();

    }

    /**
     * 用给出的图片源替换ImageListEditor中的所有图片
     *
     * @param images 更新的图片信息
     */
    public void setEditItems(ArrayList<EditResult> images) {
        // Replaces all state: the given results are copied, every child including the add button
        // is dropped, one editor is built per result, and refreshAddButton reattaches the button
        // if the count is below maxCount.
        editResults.clear();
        editResults.addAll(images);
        removeAllViews();
        for (EditResult editResult : editResults) {
            ImageEditor imageEditor = createEditorFrom(editResult);
            imageEditor.setImageBitmap(editResult.getPath());
            addView(imageEditor);
        }
        refreshAddButton();
    }

    private ArrayList<String> getAllEditItemsPathList() {
        ArrayList<String> list = new ArrayList<String>();
        for (EditResult tmp : editResults) {
            list.add(tmp.getPath());
        }
        return list;
    }

    /**
     * Returns the items of images whose path is not among the current results, compared with
     * equals; for example, current paths a and b with input a and c give only c.
     */
    public ArrayList<EditResult> getNewEditItems(ArrayList<EditResult> images) {
        ArrayList<EditResult> ret = new ArrayList<EditResult>();
        ArrayList<String> currentPathList = getAllEditItemsPathList();
        for (EditResult tmp : images) {
            int index = currentPathList.indexOf(tmp.getPath());
            if (index == -1) {
                ret.add(tmp);
            }
        }
        return ret;
    }

    /**
     * 在现有的ListEditor图片表的尾部增加新的图片
     *
     * @param images 新增的图片数组
     */
    public void addNewEditItemsByTail(ArrayList<EditResult> images) {
        // Keeps the add button last in the same way as setBitmaps, and adds only the items that
        // getNewEditItems reports as new.
        removeView(addButton);
        ArrayList<EditResult> ret = getNewEditItems(images);
        for (EditResult tmp : ret) {
            ImageEditor imageEditor = createEditorFrom(tmp);
            imageEditor.setImageBitmap(tmp.getPath());
            addView(imageEditor);
            editResults.add(imageEditor.getEditResult());
        }
        refreshAddButton();
    }

    /**
     * Reloads the bitmap of each child whose path has a String hashCode equal to hashcode; every
     * child, the add button included, is cast to ImageEditor.
     */
    public void updateImage(int hashcode) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageEditor childImg = (ImageEditor) getChildAt(i);
            if (childImg.getEditResult().getPath() != null
                    && childImg.getEditResult().getPath().hashCode() == hashcode) {
                childImg.setImageBitmap(childImg.getEditResult().getPath());
            }
        }
    }

    /**
     * 获取所有图片的编辑结果
     *
     * @return 图片编辑结果数组
     */
    public ArrayList<EditResult> getResults() {
        // Returns the internal list itself, so changes the caller makes to it change the widget's
        // state.
        return (ArrayList<EditResult>) editResults;
    }

    public void setOnImageClickListener(final OnImageClickListener listener) {
        clickListener = listener;
    }

    /**
     * Also applies showEditControls to the edit text and delete button of each picture editor, so
     * every call reapplies that visibility, including the one made on each draw.
     */
    public List<ImageEditor> getImageEditors() {
        List<ImageEditor> imageEditors = new ArrayList<ImageEditor>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            ImageEditor editor = (ImageEditor) v;
            if (editor != addButton) {
                imageEditors.add(editor);
                // addon: 是否显示编辑项 设置状态
                editor.setEditTvVisible(showEditControls);
                editor.setDeleteBtnVisiblity(showEditControls);
            }
        }
        return imageEditors;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 先计算出视图需要的宽度和高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the first super.onMeasure and height is then derived from the rows
        // needed. For example, 1000 px wide with no padding, spacing 10 and 5 columns gives
        // itemSize (1000 - 40) / 5 = 192; 7 children need (7 + 4) / 5 = 2 rows, so height is 2 *
        // 192 + 10 = 394.
        int measuredWidth = getMeasuredWidth();

        final int viewWidth = measuredWidth
                - (columnCount - 1) * spacing - paddingLeft - paddingRight;
        itemSize = viewWidth / columnCount;


        int count = getChildCount();

        int line = (count + columnCount - 1) / columnCount;
        int height = paddingTop + paddingBottom + itemSize * line + (line - 1)
                * spacing;
        // The second super call records the derived height as exact before the children are
        // measured.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Every child, the add button included, is measured as an exact itemSize square.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidthSpec = MeasureSpec.makeMeasureSpec(itemSize,
                    MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(itemSize,
                    MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth,
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int editSize = editResults.size();
        // Cells are counted from editResults plus the add button when it is attached, and at most
        // maxCount cells are placed.
        int childCount = editSize + (addButton.getParent() == null ? 0 : 1);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        for (int i = 0; i < childCount && i < maxCount; i++) {

            View child = getChildAt(i);

            // Cell i sits in column i % columnCount and row i / columnCount; with 5 columns, i = 6
            // is column 1, row 1, so left is paddingLeft + itemSize + spacing and top is
            // paddingTop + itemSize + spacing.
            int left = paddingLeft + (i % columnCount) * itemSize
                    + (i % columnCount) * spacing;
            int right = paddingLeft + (i % columnCount + 1) * itemSize
                    + (i % columnCount) * spacing;
            int top = paddingTop + (i / columnCount) * (itemSize + spacing);
            int bottom = paddingTop + (i / columnCount + 1) * itemSize
                    + (i / columnCount) * spacing;

            child.layout(left, top, right, bottom);

        }
    }

    /**
     * The hints are drawn only while no picture is shown; these setters do not invalidate, so a
     * change appears on the next draw.
     */
    public void setSubHint(String subHint) {
        this.subHint = subHint;
    }

    public void setMainHint(String mainHint) {
        this.mainHint = mainHint;
    }

    public void setHintSize(int textSize) {
        if (hintPaint == null) {
            hintPaint = new Paint();
        }
        hintPaint.setTextSize(textSize);
    }

    public void setHintColor(int color) {
        if (hintPaint == null) {
            hintPaint = new Paint();
        }
        hintPaint.setColor(color);
    }

    public void setSubHintSize(int textSize) {
        if (subHintPaint == null) {
            subHintPaint = new Paint();
        }
        subHintPaint.setTextSize(textSize);
    }

    public void setSubHintColor(int color) {
        if (subHintPaint == null) {
            subHintPaint = new Paint();
        }
        subHintPaint.setColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Hints appear only when there is no picture, so the add button alone occupies the first
        // cell.
        if (getImageEditors().size() == 0) {
            drawHints(canvas);
        }
    }

    private void drawHints(Canvas canvas) {
        // 计算提示文字的高度
        Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        int height = getHeight();
        int width = getMeasuredWidth();

        // 宽度异常时按屏幕宽度重新计算itemSize
        if (width < 200) {
            width = (int) DeviceInfoUtil.getScreenSize(getContext().getResources().getDisplayMetrics())[0];
            itemSize = (width - (columnCount - 1) * spacing - getPaddingLeft() - getPaddingRight()) / columnCount;
        }

        int totalHeight = height <= 55 ? itemSize : height;
        // Text starts 10dp to the right of the first cell, which holds the add button.
        int textWidth = (int) (DeviceInfoUtil.getPixelFromDip(10) + itemSize
                + getPaddingLeft());
        int deltaY = (int) (fontTotalHeight * 0.2f);
        float startY = (int) DeviceInfoUtil.getPixelFromDip(27.5f);
        // 保存移动坐标系之前的状态
        canvas.save();
        if (!TextUtils.isEmpty(mainHint)) {
            // Drawing at y = -ascent puts the top of the text at the translated origin.
            canvas.translate(textWidth, startY);
            canvas.drawText(mainHint, 0, -hintPaint.ascent(), hintPaint);
        }
        if (!TextUtils.isEmpty(subHint)) {
            // The sub hint goes one main-hint line plus 20% of it further down; when mainHint is
            // empty the first translate was skipped, so the sub hint starts at the canvas origin
            // rather than beside the add button.
            canvas.translate(0, fontTotalHeight + deltaY);
            Paint.FontMetrics fm = subHintPaint.getFontMetrics();
            float subHintTotalHeight = fm.descent - fm.ascent;
            Rect rect = new Rect();
            // 获取占两行的文字的宽度

            float subHintWidth = width
                    - textWidth
                    - DeviceInfoUtil.getPixelFromDip(30);
            subHintPaint.getTextBounds(subHint, 0, subHint.length(), rect);
            // Estimates how many characters fit by assuming an even character width: with 300 px
            // free, a 600 px wide text of 40 characters gives max 20, so each line gets 20
            // characters. The second line takes the rest without further wrapping.
            int max = (int) (subHintWidth / rect.width() * subHint.length());
            String subHintFirstLine = "";
            String subHintSecondLine = "";
            if (max < subHint.length()) {
                subHintFirstLine = subHint.substring(0, max);
                subHintSecondLine = subHint.substring(max, subHint.length());
            } else {
                subHintFirstLine = subHint;
            }
            canvas.drawText(subHintFirstLine, 0, -subHintPaint.ascent(),
                    subHintPaint);
            canvas.translate(0, subHintTotalHeight * 1.2f);
            // When the whole text fits, the second line is empty and draws nothing.
            canvas.drawText(subHintSecondLine, 0, -subHintPaint.ascent(),
                    subHintPaint);
        }

        canvas.restore();
    }
}
