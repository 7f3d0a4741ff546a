/*
 * Bitmap helpers that draw with Canvas and Paint into a new ARGB_8888 bitmap, or cut a region from
 * the source. Without a handler, each returns null for a null input. Every method except
 * getRoundWhiteBitmap first asks ASMUtils for a handler under one shared key and its own index, 1
 * to 6. If a handler exists, the method passes it the arguments and returns its result in place of
 * running its own body. getRoundWhiteBitmap builds on getRoundBitmap's output, so it goes through
 * that method's handler check. The methods keep no shared state.
 */
package ctrip.android.hotel.viewmodel.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import com.miderel.patchdispatcher.ASMUtils

import ctrip.foundation.util.DeviceUtil

/**
 * 图片处理通用类
 */
object HotelBitmapUtil {

    /**
     * 截取圆形或只包含左边角的圆角
     * @param bitmap 图片
     * @param outWidth 输出图片宽度
     * @param outHeight 输出图片高度
     * @param radius 圆角半径
     * @param needRightCorner 是否需要右侧圆角
     * @return Bitmap
     */
    fun getCornerBitmap(bitmap: Bitmap?, outWidth: Int, outHeight: Int, radius: Int, needRightCorner: Boolean): Bitmap? {
        // When a handler is present, the Boolean flag is passed to it as a Byte, 1 or 0, and the
        // drawing below is skipped.
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 1) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 1).accessFunc(1, arrayOf<Any?>(bitmap, outWidth, outHeight, radius, if (needRightCorner) 1.toByte() else 0.toByte()), this) as Bitmap?
        }
        if (bitmap == null) {
            return null
        }
        // The factors stretch the source to exactly outWidth by outHeight, ignoring aspect ratio.
        // For example, a 200x100 source drawn into 100x100 gives wScale 0.5 and hScale 1.0.
        val wScale = outWidth.toFloat() * 1.0f / bitmap.width
        val hScale = outHeight.toFloat() * 1.0f / bitmap.height
        val matrix = Matrix()
        matrix.setScale(wScale, hScale)
        // The image is carried by the paint's shader rather than by drawBitmap, so the shape drawn
        // with this paint decides which pixels show.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapShader.setLocalMatrix(matrix)
        val outBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = bitmapShader
        // Draws the scaled image with all four corners rounded by radius; a square output with
        // radius equal to half its side comes out as a circle.
        canvas.drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        if (!needRightCorner) {
            // A plain rectangle over the right-most radius pixels squares off both right corners
            // again, so only the left ones stay rounded. For example, outWidth 100 and radius 10
            // fill x from 90 to 100 over the full height.
            canvas.drawRect(RectF((outWidth - radius).toFloat(), 0f, outWidth.toFloat(), outHeight.toFloat()), paint)
        }
        return outBitmap
    }

    /**
     * 截取图片中间部分
     * @param bitmap 原图
     * @param outWidth 输出图片宽度
     * @param outHeight 输出图片高度
     * @return Bitmap
     */
    fun getCenterCropBitmap(bitmap: Bitmap?, outWidth: Int, outHeight: Int): Bitmap? {
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 2) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 2).accessFunc(2, arrayOf<Any?>(bitmap, outWidth, outHeight), this) as Bitmap?
        }
        if (bitmap == null) {
            return null
        }
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        var ow = outWidth
        var oh = outHeight
        // Both targets are halved until at least one fits inside the source. For example, a target
        // of 800x600 on a 300x200 source becomes 400x300 and then 200x150, where the loop stops
        // because 200 is not above 300.
        while (ow > originalWidth && oh > originalHeight) {
            ow /= 2
            oh /= 2
        }
        var startX = 0
        var startY = 0
        var cropWidth = originalWidth
        var cropHeight = originalHeight
        // Aspect ratios decide the cut. A source relatively wider than the target is trimmed in
        // width around its centre, and otherwise in height. For example, a 300x200 source (1.5)
        // with a 200x150 target (1.33) takes the first branch: cropWidth = 200*200/150 = 266 and
        // startX = 150 - 133 = 17, a centred 266x200 region.
        if (originalWidth * 1.0 / originalHeight > ow * 1.0 / oh) {
            startX = originalWidth / 2 - ow * originalHeight / oh / 2
            cropWidth = ow * originalHeight / oh
        } else {
            startY = originalHeight / 2 - oh * originalWidth / ow / 2
            cropHeight = oh * originalWidth / ow
        }
        // The region keeps the source's own resolution; it is not scaled to outWidth by outHeight.
        return Bitmap.createBitmap(bitmap, startX, startY, cropWidth, cropHeight)
    }

    /**
     * 将图片居中绘制到正方形画布上
     * @param bitmap 原Bitmap
     * @return 正方形Bitmap
     */
    fun squareBitMap(bitmap: Bitmap?): Bitmap? {
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 3) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 3).accessFunc(3, arrayOf<Any?>(bitmap), this) as Bitmap?
        }
        if (bitmap == null) {
            return null
        }
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        // The side is the source diagonal plus twice 2dp, so the image fits inside the circle
        // drawn below. For example, with 2dp equal to 4px, a 300x400 image has diagonal 500, so
        // the side is 508 and the circle radius is 254 minus 1dp.
        val sq = Math.sqrt((bmpWidth * bmpWidth + bmpHeight * bmpHeight).toDouble()).toInt() + DeviceUtil.getPixelFromDip(2.0f) * 2
        val newX = sq / 2
        val newY = sq / 2
        //准备画布
        val output = Bitmap.createBitmap(sq, sq, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The pixel at (3, 3) fills both the square and the circle, so the margins take the colour
        // of the image's top-left area; getPixel needs the source to be at least 4 pixels wide and
        // high.
        val randomColor = bitmap.getPixel(3, 3)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = randomColor
        canvas.drawRect(Rect(0, 0, sq, sq), paint)
        //绘制背景色圆形
        paint.color = randomColor
        canvas.drawCircle(newX.toFloat(), newY.toFloat(), (newX - DeviceUtil.getPixelFromDip(1.0f)).toFloat(), paint)
        val halfBitRectWidth = bmpWidth / 2
        val halfBitRectHeight = bmpHeight / 2
        //绘制图片
        canvas.drawBitmap(bitmap, Rect(0, 0, bmpWidth, bmpHeight),
                Rect(newX - halfBitRectWidth, newY - halfBitRectHeight, halfBitRectWidth + newX, bmpHeight / 2 + newY), null)
        return output
    }

    /**
     * 将图片切成圆形
     * @param bitmap 原Bitmap
     * @return 复制后的圆形Bitmap
     */
    fun getRoundBitmap(bitmap: Bitmap?): Bitmap? {
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 4) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 4).accessFunc(4, arrayOf<Any?>(bitmap), this) as Bitmap?
        }
        if (bitmap == null) {
            return null
        }
        // Only the width is read, so the output is width by width and the source region is the
        // top-left square of that size.
        val size = bitmap.width
        val newX = size / 2
        val newY = size / 2
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val src = Rect(0, 0, size, size)
        val rect = Rect(0, 0, size, size)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = 0xff424242.toInt()
        // A rounded rectangle whose radii are half the side is a full circle; its opaque grey only
        // marks the pixels to keep.
        canvas.drawRoundRect(rectF, newX.toFloat(), newY.toFloat(), paint)
        // SRC_IN keeps source pixels only where the destination already has alpha, so the image
        // shows inside the circle and the corners stay transparent from drawARGB(0, 0, 0, 0).
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, src, rect, paint)
        return output
    }

    /**
     * 将图片切成圆形并加白色描边
     * @param bitmap 原Bitmap
     * @return 带白边的圆形Bitmap
     */
    fun getRoundWhiteBitmap(bitmap: Bitmap?): Bitmap? {
        val output = getRoundBitmap(bitmap) ?: return null
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DeviceUtil.getPixelFromDip(1f).toFloat()
        // The ring lies just inside the circle's edge, so overlapping icons are parted by white.
        val radius = output.width / 2f
        // Centring the stroke half its width inside the edge keeps the whole ring within the
        // bitmap; for example, a 100px image with a 3px stroke draws radius 48.5.
        canvas.drawCircle(radius, radius, radius - paint.strokeWidth / 2, paint)
        return output
    }

    /**
     * 给图片加上阴影
     * @param bitmap 原Bitmap
     * @return 加上阴影的图片
     */
    fun addBitmapShadow(bitmap: Bitmap?): Bitmap? {
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 5) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 5).accessFunc(5, arrayOf<Any?>(bitmap), this) as Bitmap?
        }
        if (bitmap == null) {
            return null
        }
        val size = bitmap.width
        //画布大小
        val width = size + 10
        val height = size + 10
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paintBorder = Paint()
        paintBorder.isAntiAlias = true
        val paintImage = Paint()
        paintImage.color = Color.parseColor("#ffffff")
        paintImage.isAntiAlias = true
        paintImage.setShadowLayer(6f, 2f, 3f, Color.parseColor("#44666666"))
        // The source is stretched to the full canvas size so the shader lines up with canvas
        // coordinates; a non-square source is distorted to the square.
        val mBitmapShader = BitmapShader(Bitmap.createScaledBitmap(bitmap, canvas.width, canvas.height, false),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paintBorder.shader = mBitmapShader
        // First a white disc casts the shadow, then the image disc, 4px smaller, is drawn over it,
        // leaving a white ring. For example, size 100 gives centre (54, 54) and radii 50 and 46.
        canvas.drawCircle((size / 2 + 4).toFloat(), (size / 2 + 4).toFloat(), (size / 2).toFloat(), paintImage)
        canvas.drawCircle((size / 2 + 4).toFloat(), (size / 2 + 4).toFloat(), (size / 2 - 4).toFloat(), paintBorder)
        return output
    }

    /**
     * 在原有图片上绘制一个圆形线条
     * @param orgBitmap 原图片
     * @param borderColor 边线色值
     * @param borderSize 边线大小
     * @return 画上边线后的图片
     */
    fun addBitmapBorder(orgBitmap: Bitmap?, borderColor: Int, borderSize: Int): Bitmap? {
        if (ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 6) != null) {
            return ASMUtils.getInterface("46bd19cae77689911b1cce3e74e970db", 6).accessFunc(6, arrayOf<Any?>(orgBitmap, borderColor, borderSize), this) as Bitmap?
        }
        if (orgBitmap == null) {
            return null
        }
        // Centre and radius both come from half the width, so the circle is placed as if the
        // source were square.
        val size = orgBitmap.width / 2
        // The mutable copy can be drawn on by Canvas while orgBitmap itself is left unchanged.
        val output = orgBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)
        val paintImage = Paint()
        paintImage.color = borderColor
        paintImage.style = Paint.Style.STROKE
        paintImage.isAntiAlias = true
        paintImage.strokeWidth = borderSize.toFloat()
        // The stroke is centred on radius size minus borderSize, so half of it falls on each side.
        // For example, width 100 and borderSize 4 draw radius 46, covering 44 to 48 and leaving
        // 2px of image outside the ring.
        canvas.drawCircle(size.toFloat(), size.toFloat(), (size - borderSize).toFloat(), paintImage)
        return output
    }
}
