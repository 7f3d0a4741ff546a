/*
 * Shows a block of text that collapses to fewer lines, with a one-line preview and an expand
 * label, when it needs more than a configured number of lines, and expands again on tap. The
 * constructor reads the attributes, and onFinishInflate looks up the three child text views.
 * updateContent does its measuring in posted runnables, so it reads line counts and line widths
 * only after the text has been laid out. A tap anywhere on the layout either flips the shared
 * expanded flag and rebuilds the state, or opens the more page when the toggle is hidden.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 酒店简介view限高可折叠view
 */
public class HotelFacilityInformationVIew extends RelativeLayout {

    /*折叠时最大显示的行数*/
    private int collapsedLines;

    /*内容view*/
    private TextView contentView;

    /*预览view*/
    private TextView previewView;

    /*展开、收起view*/
    private TextView toggleView;

    /*收起drawable*/
    private Drawable collapseDrawable;

    /*展开drawable*/
    private Drawable expandDrawable;

    /*更多URL*/
    private String moreUrl;

    /*是否展开*/
    private boolean expanded;

    /*完整摘要*/
    private String content;

    public HotelFacilityInformationVIew(Context context) {
        this(context, null);
    }

    public HotelFacilityInformationVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelFacilityInformationVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * 读取自定义属性
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HotelFacilityInformationVIew);
        // Index 0 holds the collapsed line limit, which is 4 when the attribute is not set.
        collapsedLines = typedArray.getInt(0, 4);
        collapseDrawable = typedArray.getDrawable(2);
        expandDrawable = typedArray.getDrawable(1);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // from the intrinsic size. Both drawables are dereferenced, so the style has to supply
        // them.
        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
        expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (TextView) findViewById(R.id.view_content);
        previewView = (TextView) findViewById(R.id.view_preview);
        toggleView = (TextView) findViewById(R.id.view_toggle);
        // The listener is on the whole layout rather than the toggle label, so a tap anywhere
        // toggles or opens the page.
        setOnClickListener(toggleClickListener);
    }


    /*切换内容*/
    private void updateContent() {
        // Posting waits until the text set earlier has been laid out, so getLineCount is measured
        // against the real width.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // Empty content or a view that is not visible leaves the children as they are.
                if (StringUtil.emptyOrNull(content) || getVisibility() != View.VISIBLE) {
                    return;
                }
                // The toggle appears only when the text needs more lines than collapsedLines. With
                // a limit of 4, text laid out in 6 lines shows it, and text in 4 lines does not.
                if (contentView.getLineCount() > collapsedLines) {
                    toggleView.setVisibility(View.VISIBLE);
                    if (!expanded) {//折叠状态
                        //折叠最多显示的行数-1,最后显示为收起&展开按钮
                        contentView.setMaxLines(collapsedLines - 1);
                        // A second post lets the layout rebuild under the reduced maxLines before
                        // line widths are read from it.
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                final Layout layout = contentView.getLayout();
                                if (layout != null) {
                                    final TextPaint paint = layout.getPaint();
                                    final int length = content.length();
                                    int start = 0;
                                    // Each of the collapsedLines - 1 visible lines is rebuilt one
                                    // character at a time until its measured width passes
                                    // getLineRight for that line, and start then points at the
                                    // first character not shown. A breaking space or newline is
                                    // consumed, while any other overflowing character is left to
                                    // begin the next line. With a limit of 4, three lines are
                                    // walked.
                                    for (int i = 0, count = collapsedLines - 1; i < count; i++) {
                                        StringBuilder stringBuilder = new StringBuilder(content.substring(start, start + 1));
                                        start++;
                                        int right = (int) layout.getLineRight(i);
                                        while (start < length) {
                                            stringBuilder.append(content.substring(start, start + 1));
                                            if (paint.measureText(stringBuilder.toString()) > right) {
                                                if (!stringBuilder.toString().endsWith("\n") && !stringBuilder.toString().endsWith(" ")) {
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    break;
                                                } else {
                                                    start++;
                                                    break;
                                                }
                                            } else {
                                                start++;
                                            }
                                        }
                                    }
                                    toggleView.setText("展开");
                                    toggleView.setCompoundDrawables(null, null, expandDrawable, null);
                                    previewView.setVisibility(View.VISIBLE);
                                    // The preview is the remaining text, trimmed and cut at its
                                    // first newline. For example, a remainder of "abc\ndef" gives
                                    // the preview "abc".
                                    String content = HotelFacilityInformationVIew.this.content.substring(start, HotelFacilityInformationVIew.this.content.length()).trim();
                                    if (content.startsWith("\n")) {
                                        content = content.substring("\n".length());
                                    }
                                    int index = content.indexOf("\n");
                                    String contentText = index > 0 && index < content.length() ? content.substring(0, index) : content;
                                    previewView.setText(contentText);
                                    contentView.getFreezesText();
                                }
                            }

                        });
                    } else {//展开状态显示内容
                        // When expanded, the full text is shown with no line limit, the label
                        // switches to collapse, and the preview is hidden.
                        contentView.setText(content);
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        toggleView.setText("收起");
                        toggleView.setCompoundDrawables(null, null, collapseDrawable, null);
                        previewView.setVisibility(View.GONE);
                    }
                } else {
                    // The text fits within collapsedLines, so it is shown in full without a toggle
                    // or a preview.
                    contentView.setText(content);
                    toggleView.setVisibility(View.GONE);
                    previewView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openMoreUrl() {
        // The page opens only when a URL is set, and the click code is logged before the H5 page
        // is opened.
        if (!StringUtil.emptyOrNull(moreUrl)) {
            CtripActionLogUtil.logCode("c_more_facility");
            CtripH5Manager.openUrl(getContext(), moreUrl, "");
        }
    }

    private OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A hidden toggle means the text fits, so the tap opens the more page instead of
            // toggling.
            if (toggleView.getVisibility() != View.VISIBLE) {
                openMoreUrl();
            } else {
                CtripActionLogUtil.logCode("c_hotelinfo_updown");
                expanded = !expanded;
                // The full text is set again before updateContent, so the recomputed state starts
                // from the complete content rather than from the collapsed layout.
                contentView.setText(content);
                updateContent();
            }
        }
    };
}
