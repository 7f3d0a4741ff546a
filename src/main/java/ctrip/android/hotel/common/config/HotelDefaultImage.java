/*
 * Integer resource ids used as image placeholders; the default image options use three of them.
 */
package ctrip.android.hotel.common.config;

public interface HotelDefaultImage {
	public static final int COMM_LOADING_IMAGE_HOLDER = 906101363;
	public static final int COMM_LOADING_FAILURE_IMAGE_HOLDER = 906101362;
	public static final int COMM_ROOM_NO_IMAGE_HOLDER = 906101283;
	public static final int COMM_ON_IMAGE_HOLDER = 2130838799;
}
