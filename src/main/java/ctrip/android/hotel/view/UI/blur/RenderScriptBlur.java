/*
 * Blurs a bitmap in place with the RenderScript intrinsic Gaussian blur, and reuses one output
 * allocation while successive bitmaps keep the same width and height. The constructor builds the
 * RenderScript context and the blur script once, for 4-channel 8-bit pixels, which is why
 * getBitmapConfig reports ARGB_8888. Each blur call creates a fresh input allocation and replaces
 * the cached output only when the size changes. release must be the last call, because it destroys
 * the script, the context and the cached output.
 */
package ctrip.android.hotel.view.UI.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * desc：基于RenderScript的高斯模糊实现
 */

public final class RenderScriptBlur implements BlurEngine {
    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    /**
     * Output buffer reused across blur calls; it matches cachedWidth by cachedHeight and stays
     * null until the first blur.
     */
    private Allocation outputAllocation;
    /**
     * -1 can never equal a real bitmap size, so the first bitmap always fails the size check and
     * allocates the output.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    @RequiresApi(api = 17)
    public RenderScriptBlur(Context context) {
        this.renderScript = RenderScript.create(context);
        this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    }

    @RequiresApi(api = 17)
    @Override
    public final Bitmap blur(Bitmap bitmap, float radius) {
        // When ASMUtils supplies a handler for this method index, the call is forwarded to it with
        // the arguments boxed and the local body is skipped; every method here begins with the
        // same check.
        if (ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 2) != null) {
            return (Bitmap) ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 2).accessFunc(2, new Object[]{bitmap, new Float(radius)}, this);
        }
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation takes its type from the input, so it must be rebuilt when the size
        // differs: a 200x100 bitmap after a 100x100 one destroys and recreates it, while a second
        // 200x100 reuses it.
        if (!isSameSizeAsCached(bitmap)) {
            if (outputAllocation != null)
                outputAllocation.destroy();
            outputAllocation = Allocation.createTyped(renderScript, input.getType());
            cachedWidth = bitmap.getWidth();
            cachedHeight = bitmap.getHeight();
        }
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(this.outputAllocation);
        // Copying back writes the blurred pixels into the caller's bitmap, so the same object is
        // returned and its original pixels are overwritten.
        outputAllocation.copyTo(bitmap);
        // The input allocation lives for one call only; just the output survives between calls.
        input.destroy();
        return bitmap;
    }

    @Override
    public final void release() {
        if (ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 3) != null) {
            ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 3).accessFunc(3, new Object[0], this);
            return;
        }
        blurScript.destroy();
        renderScript.destroy();
        if (outputAllocation != null)
            outputAllocation.destroy();
    }

    @NonNull
    @Override
    public Bitmap.Config getBitmapConfig() {
        if (ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 5) != null) {
            return (Bitmap.Config) ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 5).accessFunc(5, new Object[0], this);
        }
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public boolean isSupported() {
        if (ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 4) != null) {
            return ((Boolean) ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 4).accessFunc(4, new Object[0], this)).booleanValue();
        }
        return true;
    }

    private boolean isSameSizeAsCached(Bitmap bitmap) {
        if (ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("3b2f86fa0824549c2c4597de28040cca", 1).accessFunc(1, new Object[]{bitmap}, this)).booleanValue();
        }
        if (bitmap.getHeight() != cachedHeight) return false;
        if (bitmap.getWidth() != cachedWidth) return false;
        return true;
    }
}
