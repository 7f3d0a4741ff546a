/*
 * Builds the display options used when loading images, starting from fixed caching and fade
 * settings. Callers fill a HotelImageConfigBuilder with chained setters and pass it to
 * getDisplayImageOptions, which copies only the fields that were set. getDefaultImageOptions is a
 * shortcut that fills the builder with the shared placeholder ids. Every method first asks
 * ASMUtils for an interface under its class key and method index. When one is registered, its
 * accessFunc result is returned and the local body is skipped.
 */
package ctrip.android.hotel.common.config;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.RoundParams;

import java.util.Map;

public final class HotelImageCondig {

	/**
	 * The builder must be non-null, because its fields are read directly. Memory and disk caching
	 * are always on and the fade is always 0, whatever the builder holds.
	 */
	public static DisplayImageOptions getDisplayImageOptions(HotelImageConfigBuilder builder){
		// If an interface is registered for index 1, its result replaces everything below.
		if(ASMUtils.getInterface("8fd78d424bd3b2525574b4740d390a33", 1) != null)
			return (DisplayImageOptions) ASMUtils.getInterface("8fd78d424bd3b2525574b4740d390a33", 1).accessFunc(1, new Object[]{builder}, null);
		DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
		.setFadeDuration(0);
		// Resource ids of 0 or less count as unset, so the library's own default is kept. An unset
		// field in the builder is 0.
		if(builder.loadingResId > 0){
			optionBuilder.showImageOnLoading(builder.loadingResId);
		
		}
		if(builder.emptyUriResId > 0){
			optionBuilder.showImageForEmptyUri(builder.emptyUriResId);
		}
		if(builder.failResId > 0){
			optionBuilder.showImageOnFail(builder.failResId);
		}
		// Null map or round params are skipped in the same way as unset ids.
		if(builder.ubtData != null){
			optionBuilder.setUbtMapData(builder.ubtData);
		}

		if( builder.roundParams!=null) {
			optionBuilder.setRoundParams(builder.roundParams);
		}

		DisplayImageOptions options = optionBuilder.build();
		return options;
	}
	
	public static DisplayImageOptions getDefaultImageOptions(){
		if(ASMUtils.getInterface("8fd78d424bd3b2525574b4740d390a33", 2) != null)
			return (DisplayImageOptions) ASMUtils.getInterface("8fd78d424bd3b2525574b4740d390a33", 2).accessFunc(2, new Object[0], null);
		// The no-image placeholder is used for empty URIs, and the loading and failure
		// placeholders for the other two states.
		return getDisplayImageOptions(new HotelImageConfigBuilder().setEmptyUriResId(HotelDefaultImage.COMM_ROOM_NO_IMAGE_HOLDER)
				.setLoadingResId(HotelDefaultImage.COMM_LOADING_IMAGE_HOLDER).setFailResId(HotelDefaultImage.COMM_LOADING_FAILURE_IMAGE_HOLDER));
	}
	

	/**
	 * Fields start as 0 or null, which getDisplayImageOptions treats as not set. Each setter
	 * returns this, so calls can be chained in any order.
	 */
	public static class HotelImageConfigBuilder {
		private int emptyUriResId;
		private int loadingResId;
		private int failResId;
		private Map<String,String> ubtData;
		private RoundParams roundParams;
		private ImageResizeOptions resizeOptions;

		public HotelImageConfigBuilder setLoadingResId(int loadingResId) {
			if(ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 1) != null)
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 1).accessFunc(1, new Object[]{loadingResId}, this);
			this.loadingResId = loadingResId;
			return this;
		}

		public HotelImageConfigBuilder setEmptyUriResId(int emptyUriResId) {
			if(ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 2) != null)
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 2).accessFunc(2, new Object[]{emptyUriResId}, this);
			this.emptyUriResId = emptyUriResId;
			return this;
		}

		public HotelImageConfigBuilder setFailResId(int failResId) {
			if(ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 3) != null)
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 3).accessFunc(3, new Object[]{failResId}, this);
			this.failResId = failResId;
			return this;
		}
		
		/**
		 * The map reference is stored as given, not copied.
		 */
		public HotelImageConfigBuilder setUbtData( Map<String, String> ubtData ) {
			if(ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 4) != null)
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 4).accessFunc(4, new Object[]{ubtData}, this);
			this.ubtData = ubtData;
			return this;
		}

		public HotelImageConfigBuilder setRoundParams(RoundParams params ) {

			if(ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 5) != null)
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 5).accessFunc(5, new Object[]{params}, this);
			this.roundParams = params;
			return this;
		}

		/**
		 * This overload is picked by argument type; it writes resizeOptions, not roundParams.
		 */
		public HotelImageConfigBuilder setRoundParams(ImageResizeOptions options ) {

			if (ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 6) != null) {
				return (HotelImageConfigBuilder) ASMUtils.getInterface("48cf68d73e448e9fef6fc2636c11ba7f", 6)
						.accessFunc(6, new Object[] { options }, this);
			}
			this.resizeOptions = options;
			return this;
		}
	}

}
