package ctrip.android.hotel.view.common.tools;

/**
 * 酒店圆角类型
 */
public interface HotelShaderType {
	/**
	 * These values are the type argument of BitmapShaderHelper.roundImageShader. Any other value
	 * draws nothing.
	 */
	int TOP_RECTF=0;//上圆角
	int TOP_RECT=1;//上直角
	int BOTTOM_RECTF=2;//下圆角
	int BOTTOM_RECT=3;//下直角
	int BOTH_RECTF=4;//上下圆角
	int BOTH_RECT=5;//上下直角
	int TOP_RECTF_BOTTOM_RECT=6;//上圆角下直角
	int TOP_RECT_BOTTOM_RECTF=7;//上直角下圆角
}
