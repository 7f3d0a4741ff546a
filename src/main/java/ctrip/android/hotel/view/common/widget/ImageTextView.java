/*
 * Builds an icon-plus-caption control on a FrameLayout. loadAttributes reads the XML attributes
 * into fields, then initView inflates the child layout, copies those fields into the icon and
 * caption views, sets the background and calls transformMode to show or hide the caption and size
 * the icon. Later setters change the icon (from a URL, resource, drawable or bitmap), its tint,
 * the caption and the background alpha, and most of them also update the matching field so that
 * getters and later URL loads see the latest value. dispatchSetPressed gives pressed feedback by
 * swapping the icon tint or fading the whole view. Each method first asks ASMUtils for a handler
 * under its own index; if one is returned, the arguments go to accessFunc and the rest of the body
 * is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.messagecenter.messageview.CtripMessagePressImageView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ImageTextView extends FrameLayout {
    public static final String TAG = "ImageTextView";

    public static final int MODE_IMAGE_ONLY = 0;
    public static final int MODE_IMAGE_TEXT = 1;

    /**
     * Values for setBackgroundAlphaPercent, where 1.0 gives background alpha 0 and 0.0 gives 255.
     * dispatchSetPressed also passes them to View.setAlpha, where 1.0 is fully opaque and 0.5 is
     * half.
     */
    public static final float ALPHA_PERCENT_TRANSPARENT = 1.0f;
    public static final float ALPHA_PERCENT_TRANSLUCENCE = 0.5f;
    public static final float ALPHA_PERCENT_OPACITY = 0.0f;

    /**
     * Default icon size in pixels, computed once from 21dp when the class loads. The field is not
     * final, so assigning it changes the default only for views inflated afterwards.
     */
    public static int DEFAULT_WIDTH = DeviceUtil.getPixelFromDip(21.0f);
    public static int DEFAULT_HEIGHT = DeviceUtil.getPixelFromDip(21.0f);
    /**
     * Zero also means "no tint": applyIconTint skips a colour equal to it. Color.TRANSPARENT is
     * also zero, so passing a transparent tint leaves the icon untinted.
     */
    public static final int NONE = 0;

    public static final int DEFAULT_ICON_COLOR_NORMAL = Color.parseColor("#ff000000");
    public static final int DEFAULT_ICON_COLOR_PRESSED = Color.parseColor("#FF7C7C7C");
    public static final int DEFAULT_INTRO_COLOR = Color.parseColor("#333333");

    /**
     * Source-only lint check that limits the mode field and the transformMode argument to the two
     * constants. It does not stop other ints at run time; those are logged and handled by the
     * fallback branch in transformMode.
     */
    @IntDef({  MODE_IMAGE_ONLY, MODE_IMAGE_TEXT })
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface Mode { }

    private @Mode int mode;
    private Drawable iconDrawable;
    private @ColorInt int iconTint;
    /**
     * Normal and pressed icon tints read from the image_tint_states list. Without that list both
     * stay zero, and dispatchSetPressed fades the whole view instead of using them.
     */
    public @ColorInt int mIconColorNormal;
    public @ColorInt int mIconColorPressed;
    private ColorStateList iconColorStates;
    private int imageWidth;
    private int imageHeight;
    /**
     * Factor applied to imageWidth and imageHeight, but only in image-text mode.
     */
    private float iconScale;
    private String introText;
    private @ColorInt int introColor;
    private float introSize;
    /**
     * Stored as a float but always filled from a whole-pixel size, then rounded when applied as
     * the caption's top margin.
     */
    private float introTopMargin;
    private ViewGroup container;
    private CtripMessagePressImageView iconView;
    private TextView introView;
    private Drawable backgroundDrawable;

    public ImageTextView(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 1) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        // With no AttributeSet this returns before initView, so a view built only from code has no
        // inflated children, and iconView and introView stay null.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ctrip.android.hotel.R.styleable.ImageTextView);

        mode                = a.getInt(ctrip.android.hotel.R.styleable.ImageTextView_image_mode, MODE_IMAGE_ONLY);
        iconDrawable        = a.getDrawable(ctrip.android.hotel.R.styleable.ImageTextView_image_src);
        iconTint            = a.getColor(ctrip.android.hotel.R.styleable.ImageTextView_image_tint, NONE);
        imageWidth          = a.getDimensionPixelSize(ctrip.android.hotel.R.styleable.ImageTextView_image_width, DEFAULT_WIDTH);
        imageHeight         = a.getDimensionPixelSize(ctrip.android.hotel.R.styleable.ImageTextView_image_height, DEFAULT_HEIGHT);
        iconScale           = a.getFloat(ctrip.android.hotel.R.styleable.ImageTextView_image_scale, 20f / 21f);

        iconColorStates     = a.getColorStateList(ctrip.android.hotel.R.styleable.ImageTextView_image_tint_states);
        if (iconColorStates != null) {
            // getColorForState returns the list's pressed colour, or DEFAULT_ICON_COLOR_PRESSED if
            // no entry matches; getDefaultColor supplies the normal colour.
            mIconColorPressed = iconColorStates.getColorForState(new int[]{android.R.attr.state_pressed}, DEFAULT_ICON_COLOR_PRESSED);
            mIconColorNormal  = iconColorStates.getDefaultColor();
        }

        introText           = a.getString(ctrip.android.hotel.R.styleable.ImageTextView_intro_text);
        introColor          = a.getColor(ctrip.android.hotel.R.styleable.ImageTextView_intro_tint, DEFAULT_INTRO_COLOR);
        // The 10dp text size and the 1.5dp gap defaults are converted to whole pixels by
        // DeviceUtil and then kept as floats.
        introSize           = a.getDimensionPixelSize(ctrip.android.hotel.R.styleable.ImageTextView_intro_size, DeviceUtil.getPixelFromDip(10f));
        introTopMargin      = a.getDimensionPixelSize(ctrip.android.hotel.R.styleable.ImageTextView_intro_margin, DeviceUtil.getPixelFromDip(1.5f));

        a.recycle();

        // android:background is read in a second pass because it is not part of the ImageTextView
        // styleable. When it is absent, a rounded shape drawable from resources is used instead.
        TypedArray aBackground = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        backgroundDrawable = aBackground.getDrawable(0);
        aBackground.recycle();
        if (backgroundDrawable == null) {
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.hotel_round_shape_66000000);
        }

        // Runs only after every field is filled, because initView copies those fields into the
        // child views.
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 2) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // Inflating with this view as root attaches the layout to it and returns the root, so
        // container is this view and both children are found beneath it.
        container = (ViewGroup) View.inflate(getContext(), R.layout.view_image_text, this);
        iconView = container.findViewById(R.id.iv_icon);
        introView = container.findViewById(R.id.tv_intro);

        iconView.setImageDrawable(iconDrawable);
        // Tints the same drawable object the icon view now holds. A tint of zero leaves it
        // unchanged.
        applyIconTint(iconDrawable, iconTint);
        iconView.setTinkColor(mIconColorNormal);

        introView.setText(introText);
        introView.setTextColor(introColor);
        introView.setTextSize(TypedValue.COMPLEX_UNIT_PX, introSize);

        // Relies on the caption's parent layout supplying MarginLayoutParams. The edited params
        // are set back so that the margin takes effect.
        ViewGroup.MarginLayoutParams introLayoutParam = (ViewGroup.MarginLayoutParams) introView.getLayoutParams();
        introLayoutParam.topMargin = Math.round(introTopMargin);
        introView.setLayoutParams(introLayoutParam);

        // The background must be set before the alpha call below, because
        // setBackgroundAlphaChannel changes whatever getBackground returns.
        this.setBackground(backgroundDrawable);

        // Image-only mode makes the background fully opaque (alpha 255); image-text mode makes it
        // fully transparent (alpha 0).
        if (mode == MODE_IMAGE_ONLY) {
            this.setBackgroundAlphaPercent(ImageTextView.ALPHA_PERCENT_OPACITY);
        } else if (mode == MODE_IMAGE_TEXT) {
            this.setBackgroundAlphaPercent(ImageTextView.ALPHA_PERCENT_TRANSPARENT);
        } else {
            LogUtil.d(TAG, "mode is not found");
        }

        transformMode(this.mode);
    }

    /**
     * Runs when the pressed state of this view changes. super is not called, so this method does
     * not pass the pressed state on to the children. With a tint list the icon colour is swapped;
     * without one the whole view drops to alpha 0.5 while pressed and returns to 1.0.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 3) != null) {
            // The boolean reaches the handler as a Byte: 1 for pressed, 0 otherwise.
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 3).accessFunc(3, new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if(iconColorStates != null) {
            if (pressed) {
                iconView.setTinkColor(mIconColorPressed);
            } else {
                iconView.setTinkColor(mIconColorNormal);
            }
        } else {
            if (pressed) {
                this.setAlpha(ImageTextView.ALPHA_PERCENT_TRANSLUCENCE); // 透明度：50%
            } else {
                this.setAlpha(ImageTextView.ALPHA_PERCENT_TRANSPARENT); // 透明度：100%
            }
        }
    }

    private void applyIconTint(@Nullable Drawable drawable, @ColorInt int tintColor) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 4) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 4).accessFunc(4, new Object[]{drawable, tintColor}, this);
            return;
        }
        // Null drawables and a zero tint are skipped. mutate() is called before tinting so that
        // the tint does not spread to other drawables loaded from the same resource.
        if (tintColor != NONE && drawable != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapDrawable.mutate(), tintColor);
        }
    }

    // set iconView size
    private void setIconLayoutSize(int width, int height) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 5) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 5).accessFunc(5, new Object[]{width, height}, this);
            return;
        }
        // Sizes are raw pixels, and -1 is the value of MATCH_PARENT. The params object is edited
        // in place and set back to request a new layout. Before initView nothing happens.
        if (iconView != null) {
            iconView.getLayoutParams().width = width;
            iconView.getLayoutParams().height = height;
            iconView.setLayoutParams(iconView.getLayoutParams());
        }
    }

    public void setIconImageUrl(@Nullable String url) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 6) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 6).accessFunc(6, new Object[]{url}, this);
            return;
        }
        // Loads the image untinted, because NONE makes applyIconTint skip.
        setIconImageUrl(url, NONE);
    }

    /**
     * @param colorInt 如果是透明（Color.TRANSPARENT），表示不染色
     */
    public void setIconImageUrl(@Nullable String url, @ColorInt int colorInt) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 7) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 7).accessFunc(7, new Object[]{url, colorInt}, this);
            return;
        }
        // The current iconDrawable is shown for an empty URL or a failed load, and results are
        // cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(iconDrawable)
                .showImageOnFail(iconDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // colorInt is captured by the listener and applied only when the image arrives.
        CtripImageLoader.getInstance().displayImage(url, iconView, options, new DrawableLoadListener() {
            @Override
            public void onLoadingStarted(String uri, ImageView view) {
                if (ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 1) != null) {
                    ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 1).accessFunc(1, new Object[]{uri, view}, this);
                    return;
                }
            }

            @Override
            public void onLoadingFailed(String uri, ImageView view, Throwable failReason) {
                if (ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 2) != null) {
                    ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 2).accessFunc(2, new Object[]{uri, view, failReason}, this);
                    return;
                }
                // A failed load hides the whole control with GONE, so it no longer takes layout
                // space.
                ImageTextView.this.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String uri, ImageView view, Drawable drawable) {
                if (ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 3) != null) {
                    ASMUtils.getInterface("f0c5afbccdbb081e33477bac1095603c", 3).accessFunc(3, new Object[]{uri, view, drawable}, this);
                    return;
                }
                // On success the loaded drawable is tinted and the control is shown again, undoing
                // an earlier failure. The drawable then becomes iconDrawable, which later URL
                // loads use as their empty and failure fallback.
                applyIconTint(drawable, colorInt);
                ImageTextView.this.setVisibility(View.VISIBLE);
                iconDrawable = drawable;
            }
        });
    }

    public void setIconImageResource(@DrawableRes int resId) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 8) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 8).accessFunc(8, new Object[]{resId}, this);
            return;
        }
        setIconImageResource(resId, NONE);
    }

    /**
     * @param colorInt 如果是透明（Color.TRANSPARENT），表示不染色
     */
    public void setIconImageResource(@DrawableRes int resId, @ColorInt int colorInt) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 9) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 9).accessFunc(9, new Object[]{resId, colorInt}, this);
            return;
        }
        Drawable fetchDrawable = ContextCompat.getDrawable(getContext(), resId);
        iconView.setImageDrawable(fetchDrawable);
        // The tint goes to the same drawable object the view now holds. The drawable also becomes
        // iconDrawable, the fallback for later URL loads.
        applyIconTint(fetchDrawable, colorInt);
        iconDrawable = fetchDrawable;
    }

    public void setIconImageDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 10) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 10).accessFunc(10, new Object[]{drawable}, this);
            return;
        }
        // No tint is applied here, even if iconTint holds a colour; call setIconTint afterwards to
        // tint the new drawable.
        iconView.setImageDrawable(drawable);
        iconDrawable = drawable;
    }

    public void setIconImageBitmap(Bitmap bitmap) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 11) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 11).accessFunc(11, new Object[]{bitmap}, this);
            return;
        }
        iconView.setImageBitmap(bitmap);
        // The view shows the bitmap itself, while iconDrawable gets a separate drawable that
        // BitmapUtil builds from it, used as the fallback for URL loads.
        iconDrawable = BitmapUtil.convertBitmapToDrawable(bitmap);
    }

    /**
     * @param width  dp
     * @param height dp
     */
    public void setIconSize(float width, float height) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 12) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 12).accessFunc(12, new Object[]{width, height}, this);
            return;
        }
        // The size is applied directly and is not saved in imageWidth or imageHeight, so a later
        // transformMode call resets it to the stored size.
        setIconLayoutSize(DeviceInfoUtil.getPixelFromDip(width), DeviceInfoUtil.getPixelFromDip(height));
    }

    public void setIconTint(@ColorInt int color) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 13) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 13).accessFunc(13, new Object[]{color}, this);
            return;
        }
        // Tints whatever drawable the icon view currently shows, which can differ from
        // iconDrawable after setIconImageBitmap. A colour of zero is stored but changes nothing on
        // screen and does not remove an earlier tint.
        applyIconTint(iconView.getDrawable(), color);
        iconTint = color;
    }

    public int getIconTint() {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 14) != null) {
            return (int) ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 14).accessFunc(14, new Object[]{}, this);
        }
        // Returns the last value from setIconTint or image_tint, including zero, even if no tint
        // was actually applied.
        return iconTint;
    }

    public void transformMode(@Mode int mode) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 15) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 15).accessFunc(15, new Object[]{mode}, this);
            return;
        }
        // Stores the mode and sets child visibility at once. The icon size is applied later, in a
        // one-shot listener on the next global layout pass, and only if the icon is visible then.
        // Unlike initView, this does not change the background alpha.
        this.mode = mode;

        final int finalWidth;
        final int finalHeight;

        if (mode == MODE_IMAGE_ONLY) {
            iconView.setVisibility(VISIBLE);
            introView.setVisibility(GONE);
            finalWidth = imageWidth;
            finalHeight = imageHeight;
        } else if (mode == MODE_IMAGE_TEXT) {
            iconView.setVisibility(VISIBLE);
            introView.setVisibility(VISIBLE);
            // The cast truncates: for example, imageWidth 50px with the default scale 20/21 gives
            // (int)(47.6…) = 47px.
            finalWidth = (int) (imageWidth * iconScale);
            finalHeight = (int) (imageHeight * iconScale);
        } else {
            // An unknown mode is still stored, visibility is left untouched, and the icon is later
            // sized -1 by -1, the value of MATCH_PARENT.
            finalWidth = -1;
            finalHeight = -1;
            LogUtil.d(TAG, "mode is not found");
        }

        iconView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ASMUtils.getInterface("2dbf80593644d1ef4db225e1b5b91acc", 1) != null) {
                    ASMUtils.getInterface("2dbf80593644d1ef4db225e1b5b91acc", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                // The listener is removed first so that the resize runs once for this call rather
                // than on every later layout. Each transformMode call adds its own listener.
                iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (iconView.getVisibility() == VISIBLE) {
                    setIconLayoutSize(finalWidth, finalHeight);
                }
            }
        });
    }

    public void setIntroText(String introText) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 16) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 16).accessFunc(16, new Object[]{introText}, this);
            return;
        }
        // Does nothing, and keeps the old field, when the children were never inflated.
        if (introView == null) {
            return;
        }
        // Null and empty text are both stored as an empty string, so after this call the field is
        // not null.
        if (StringUtil.emptyOrNull(introText)) {
            this.introText = "";
        }else{
            this.introText = introText;
        }
        introView.setText(this.introText);
    }

    public void setIntroColorInt(@ColorInt int introColor) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 17) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 17).accessFunc(17, new Object[]{introColor}, this);
            return;
        }
        introView.setTextColor(introColor);
        this.introColor = introColor;
    }

    public void setIntroColorRes(@ColorRes int introColorRes) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 18) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 18).accessFunc(18, new Object[]{introColorRes}, this);
            return;
        }
        // The colour resource is resolved to one int, and that value is both shown and stored.
        int finalColor = getContext().getResources().getColor(introColorRes);
        introView.setTextColor(finalColor);
        this.introColor = finalColor;
    }

    public void setIntroSize(int unit, float size) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 19) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 19).accessFunc(19, new Object[]{unit, size}, this);
            return;
        }
        // Only SP and PX update the stored introSize; for any other unit the view changes but the
        // field keeps its old value. The view always receives the caller's unit and size
        // unchanged.
        if (unit == TypedValue.COMPLEX_UNIT_SP) {
            this.introSize = DeviceUtil.getPixelFromDip(size);
        } else if (unit == TypedValue.COMPLEX_UNIT_PX) {
            this.introSize = size;
        }

        introView.setTextSize(unit, size);
    }

    /**
     * @param alpha 0~255 透明 --> 不透明
     */
    public void setBackgroundAlphaChannel(@IntRange(from = 0, to = 0xFF) int alpha) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 20) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 20).accessFunc(20, new Object[]{alpha}, this);
            return;
        }
        // Acts on the current background drawable, whichever call set it: 0 is fully transparent
        // and 255 opaque. With no background there is no effect.
        Drawable background = getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    /**
     * @param percent 1.0: 透明, 0: 不透明
     */
    public void setBackgroundAlphaPercent(@FloatRange(from = 0.0, to = 1.0) float percent) {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 21) != null) {
            ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 21).accessFunc(21, new Object[]{percent}, this);
            return;
        }
        // Clamps to 0..1, then inverts to an alpha channel. For example, 0.5 gives (int)(0.5 ×
        // 255) = 127, 0.0 gives 255, and 1.3 clamps to 1.0 and gives 0.
        percent = Math.max(Math.min(percent, 1.0f), 0.0f);
        setBackgroundAlphaChannel((int) ((1.0f - percent) * 0xFF));
    }

    public Drawable getIconDrawable() {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 22) != null) {
            return (Drawable) ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 22).accessFunc(22, new Object[]{}, this);
        }
        // Returns the last icon set through a setter or a successful URL load, otherwise the XML
        // image_src. A failed URL load does not clear it.
        return iconDrawable;
    }

    public boolean isImageOnlyMode() {
        if (ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 23) != null) {
            return (boolean) ASMUtils.getInterface("16e3daacde8b7bb1fc333306c9cd8668", 23).accessFunc(23, new Object[]{}, this);
        }
        // True only for MODE_IMAGE_ONLY; image-text and unknown modes both give false.
        boolean isImageOnly = false;
        if (mode == MODE_IMAGE_ONLY) {
            isImageOnly = true;
        }
        return isImageOnly;
    }
}
