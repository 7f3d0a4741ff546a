/*
 * Renders bitmaps into new drawables: roundImageShader stretches a bitmap through a shader onto a
 * width by height canvas and paints only the shapes its type selects, and createBlurDrawable
 * copies a bitmap and redraws it onto itself through a blur mask paint.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapShaderHelper {
	/**
	 * type 0 -> top  椭圆
	 * 		1 -> top  
	 * 		2 -> bottom  椭圆
	 * 		3 -> bottom
	 * 		4 -> top bottom  椭圆
	 * 		5 -> top bottom
	 * 		6 -> top 椭圆, bottom
	 * 		7 -> top, bottom 椭圆
	 */
	public static Drawable roundImageShader(Bitmap bitmaps,int width,int height,int radius,int type){
		// A null bitmap returns null; a type outside HotelShaderType draws nothing and yields a
		// fully transparent bitmap of the requested size.
		BitmapDrawable bitmapDrawable = null;
		
		if(bitmaps == null){
			return bitmapDrawable;
		}
		// Scaling the shader maps the whole source onto the target, e.g. a 200 by 100 bitmap drawn
		// into 100 by 100 gives factors 0.5 and 1.0, so the aspect ratio is not kept.
		float widthScaleFactor = (1.0f * width) / bitmaps.getWidth();
    	float heightScaleFactor = (1.0f * height) / bitmaps.getHeight();
    	
    	Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(widthScaleFactor, heightScaleFactor);
    	
    	BitmapShader bitmapShader = new BitmapShader(bitmaps, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(scaleMatrix);
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        int realType = type;
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        // Top variants cover y from 2*radius to height and bottom variants only the last 2*radius
        // rows; with height 100 and radius 10 those are 20..100 and 80..100, and pixels outside
        // the drawn shapes stay transparent.
        if(realType == HotelShaderType.BOTTOM_RECTF){
        	canvas.drawRoundRect(new RectF(0, height - radius * 2, width, height), radius, radius, paint);
        }else if(realType == HotelShaderType.TOP_RECTF){
        	canvas.drawRoundRect(new RectF(0, radius * 2, width, height), radius, radius, paint);
        }else if(realType == HotelShaderType.TOP_RECT){
        	canvas.drawRect(new Rect(0, radius * 2, width,height), paint);
        }else if(realType == HotelShaderType.BOTTOM_RECT){
        	canvas.drawRect(new Rect(0, height - radius * 2, width, height), paint);
        }else if(realType == HotelShaderType.BOTH_RECTF){
        	canvas.drawRoundRect(new RectF(0, radius * 2, width, height), radius, radius, paint);
        	canvas.drawRoundRect(new RectF(0, height - radius * 2, width, height), radius, radius, paint);
        }else if(realType == HotelShaderType.BOTH_RECT){
        	canvas.drawRect(new Rect(0, radius * 2, width, height), paint);
        	canvas.drawRect(new Rect(0, height - radius * 2, width, height), paint);
        }else if(realType == HotelShaderType.TOP_RECT_BOTTOM_RECTF){
        	canvas.drawRect(new Rect(0, radius * 2, width, height), paint);
        	canvas.drawRoundRect(new RectF(0, height - radius * 2, width, height), radius, radius, paint);
        }else if(realType == HotelShaderType.TOP_RECTF_BOTTOM_RECT){
        	canvas.drawRoundRect(new RectF(0, radius * 2, width, height), radius, radius, paint);
        	canvas.drawRect(new Rect(0, height - radius * 2, width, height), paint);
        }
        bitmapDrawable = new BitmapDrawable(target);
        return bitmapDrawable;
	}
	
	public static Drawable createBlurDrawable(Context context,Bitmap bitmap,String maskColor,int blurRadius,int blurType){
		Paint maskPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		// blurType 1 selects an outer blur; any other value gives an inner blur.
		maskPaint.setMaskFilter(new BlurMaskFilter(blurRadius, blurType == 1 ? BlurMaskFilter.Blur.OUTER : BlurMaskFilter.Blur.INNER));
		Matrix mat=new Matrix();
		// A mutable ARGB_8888 copy is needed so a Canvas can draw into it; the input bitmap is
		// left unchanged.
		Bitmap shadow=bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas shadowCanvas=new Canvas(shadow);
		// Color.parseColor throws IllegalArgumentException for an unrecognised color string, and
		// this method does not catch it.
		maskPaint.setColor(Color.parseColor(maskColor));
		shadowCanvas.drawBitmap(shadow, mat, maskPaint);
		return new BitmapDrawable(shadow);
	}
	
}
