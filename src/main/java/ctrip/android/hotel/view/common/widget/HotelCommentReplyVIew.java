/*
 * Shows a comment reply that, when it runs past a configured number of lines, is cut short. The
 * overflow then appears as a single line in a second text view beside a toggle icon.
 * setContentText keeps the raw string and a styled copy, sets the copy on the content view and
 * calls updateCollapsedState. After layout, that method compares the line count with
 * collapsedLines and either hides the extras or calls showCollapsedSummary. A click anywhere on
 * the view flips expanded, reruns that path and forwards the click. onFinishInflate must run
 * before setContentText, because it looks up the child views. Each method first asks
 * ASMUtils.getInterface for a handler and, if one is returned, passes the call to it and skips its
 * own body.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

public class HotelCommentReplyVIew extends RelativeLayout {

    private TextView contentView;//评论内容
    private TextView moreTextView;
    private ImageView toggleView;

    /**
     * Line limit read from attribute index 0, defaulting to 4; only text laid out in more lines
     * than this gets the toggle and summary.
     */
    private int collapsedLines;

    /**
     * Flipped on each accepted click; picks the max-lines count in showCollapsedSummary and which
     * icon the toggle shows.
     */
    private boolean expanded;

    /**
     * Raw text used for the equality check and for the width measuring in showCollapsedSummary;
     * spannedText is the styled copy that is actually displayed.
     */
    private String contentText;
    private CharSequence spannedText;

    private Drawable collapseIcon;
    private Drawable expandIcon;

    public HotelCommentReplyVIew(Context context) {
        this(context, null);
    }

    public HotelCommentReplyVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelCommentReplyVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attributeSet) {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 1) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 1).accessFunc(1, new Object[]{attributeSet}, this);
            return;
        }
        // Attribute index 0 is the line limit, 1 the expand icon and 2 the collapse icon.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.HotelCommentReplyVIew);
        collapsedLines = typedArray.getInt(0, 4);
        collapseIcon = typedArray.getDrawable(2);

        expandIcon = typedArray.getDrawable(1);

        // Bounds are set to the intrinsic size so each icon draws at its natural size.
        collapseIcon.setBounds(0, 0, collapseIcon.getIntrinsicWidth(), collapseIcon.getIntrinsicHeight());
        expandIcon.setBounds(0, 0, expandIcon.getIntrinsicWidth(), expandIcon.getIntrinsicHeight());

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 2) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onFinishInflate();

        contentView = findViewById(R.id.content);
        moreTextView = findViewById(R.id.expand_content);
        toggleView = findViewById(R.id.toggle);

        // Set on the whole layout rather than the toggle, so a tap anywhere toggles; the listener
        // itself drops taps while the toggle is hidden.
        setOnClickListener(toggleClickListener);
    }

    private void updateCollapsedState() {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 3) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 3).accessFunc(3, new Object[0], this);
            return;
        }
        
        // Posted so it runs after the pending layout pass, when getLineCount reflects the newly
        // set text.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("c31f9ba054a4d1af7581a79ffd6c908e", 1) != null) {
                    ASMUtils.getInterface("c31f9ba054a4d1af7581a79ffd6c908e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Empty text or a hidden view leaves the previous collapsed state untouched.
                if (StringUtil.emptyOrNull(contentText) || getVisibility() != View.VISIBLE) {
                    return;
                }

                int lines = contentView.getLineCount();

                if (lines > collapsedLines) {
                    toggleView.setVisibility(View.VISIBLE);
                    if (!expanded) {
                        showCollapsedSummary(lines);
                    } else {
                        showCollapsedSummary(lines);
                    }
                } else {
                    // Text that fits, e.g. 3 lines with a limit of 4, is shown whole with the
                    // toggle and summary hidden.
                    contentView.setMaxLines(collapsedLines);
                    contentView.setText(spannedText);
                    toggleView.setVisibility(View.GONE);
                    moreTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showCollapsedSummary(int lines) {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 4) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 4).accessFunc(4, new Object[]{lines}, this);
            return;
        }
        
        // With a limit of 4 and not expanded, max lines becomes 3. If expanded with 7 laid-out
        // lines, it becomes 6.
        final int collapsed = expanded ? lines - 1 : collapsedLines - 1;

        contentView.setMaxLines(collapsed);
        // Posted again so the layout read below already uses the new max lines.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("0fb864d8d8889e2570b90ccecb7a3ac0", 1) != null) {
                    ASMUtils.getInterface("0fb864d8d8889e2570b90ccecb7a3ac0", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                Layout layout = contentView.getLayout();
                if (layout == null) {
                    return;
                }

                TextPaint paint = layout.getPaint();
                int charLen = contentText.length();
                int summaryStartDataIndex = 0;

                // Walks the raw text with the layout's paint, adding characters until the line's
                // right edge is passed. summaryStartDataIndex ends at the first character not
                // drawn in the visible lines.
                for (int line = 0; line < collapsed; line++) {
                    // The text ran out before the visible lines filled, so there is nothing to
                    // summarize and moreTextView keeps its old state.
                    if (summaryStartDataIndex + 1 > charLen) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder(contentText.substring(summaryStartDataIndex, summaryStartDataIndex + 1));
                    summaryStartDataIndex++;

                    int verticalWidth = (int) layout.getLineRight(line);
                    while (summaryStartDataIndex < charLen) {
                        builder.append(contentText.substring(summaryStartDataIndex, summaryStartDataIndex + 1));
                        if (paint.measureText(builder.toString()) > verticalWidth) {
                            // An overflowing newline or space is consumed so the next line starts
                            // after it; any other character stays unconsumed and begins the next
                            // line.
                            if (builder.toString().endsWith("\n") || builder.toString().endsWith(" ")) {
                                summaryStartDataIndex++;
                            } else {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            break;
                        } else {
                            summaryStartDataIndex++;
                        }
                    }
                }
                // Everything after the visible lines is the candidate summary text.
                String collapsedText = contentText.substring(summaryStartDataIndex, contentText.length());
                if (collapsedText.startsWith("\n")) {
                    collapsedText = collapsedText.substring("\n".length());
                }
                // Keeps only the first paragraph, e.g. "abc\ndef" becomes "abc". A newline at
                // index 0, left after the single strip above, fails the > 0 test and keeps the
                // text whole.
                int backStrEndIndex = collapsedText.indexOf("\n");
                if (backStrEndIndex > 0 && backStrEndIndex < collapsedText.length()) {
                    collapsedText = collapsedText.substring(0, backStrEndIndex);
                }
                moreTextView.setText(collapsedText);
                // A collapsed view offers the expand icon; an expanded one offers the collapse
                // icon.
                toggleView.setImageDrawable(!expanded ? expandIcon : collapseIcon);
                moreTextView.setVisibility(VISIBLE);
            }
        });
    }

    private OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("46708fffa4a3f74d86c28a69b066754a", 1) != null) {
                ASMUtils.getInterface("46708fffa4a3f74d86c28a69b066754a", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            // Taps are ignored while the text fits, since the toggle is then hidden.
            if (toggleView.getVisibility() != View.VISIBLE) {
                return;
            }
            expanded = !expanded;
            // Restores the full styled text, undoing the earlier max-lines cut, before the line
            // count is taken again.
            contentView.setText(spannedText);
            updateCollapsedState();
            if (itemClickListener != null) {
                itemClickListener.onClick(v);
            }
        }
    };

    private View.OnClickListener itemClickListener;

    /**
     * set content text
     *
     * @param contentText
     * @param expanded    whether text is show all or show summary
     */
    public void setContentText(String contentText, boolean expanded) {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 5) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 5).accessFunc(5, new Object[]{contentText, new Byte(expanded ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Passing the same string again returns early; the expanded argument is then ignored and
        // the current state is kept.
        if (this.contentText != null && this.contentText.equals(contentText)) {
            return;
        }
        this.expanded = expanded;
        this.contentText = contentText;


        SpannableStringBuilder commentText = new SpannableStringBuilder(contentText);
        // Only text with the fixed reply prefix is styled: the prefix gets the bold text style and
        // the rest a regular one.
        if (this.contentText.startsWith("酒店回复: ")) {
            commentText.setSpan(new TextAppearanceSpan(getContext(), R.style.txt_font_33_9_bold), 0, "酒店回复: ".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            commentText.setSpan(new TextAppearanceSpan(getContext(), R.style.txt_font_28_9), "酒店回复: ".length(), contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannedText = commentText;

        contentView.setText(spannedText);
        updateCollapsedState();
    }

    /**
     * The listener is called after each accepted toggle, with the view that received the click.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        if (ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 6) != null) {
            ASMUtils.getInterface("c750cf8b773c3e4aa4b2224134216b01", 6).accessFunc(6, new Object[]{itemClickListener}, this);
            return;
        }
        this.itemClickListener = itemClickListener;
    }
}
