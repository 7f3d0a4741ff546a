/*
 * Shows a scenic-area map for the city passed in the intent as tappable markers, and returns the
 * city of the marker the user taps. onCreate builds the views in code, then loadCityModel asks
 * DistrictExpoInfoSender for the district data. The data either comes from the cache at once, or
 * from a DataReadThread whose success callback leads to the same populateMarkers. populateMarkers
 * reads the shared DistrictExpoInfoCacheBean, downloads the map image in an AsyncTask and adds one
 * marker per district. The map is shown once the image loads, and a marker tap hands its city back
 * through setResult.
 */
package ctrip.android.hotel.view.common.view.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.sender.widget.DistrictExpoInfoSender;
import ctrip.android.hotel.view.common.widget.ScenicMapView;
import ctrip.android.hotel.view.common.widget.ScenicMapView.Marker;
import ctrip.android.hotel.view.common.widget.ScenicMapView.OnMarkerClickCallback;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.DistrictExpoInfoViewModel;
import ctrip.android.hotel.viewmodel.widget.DistrictExpoInfoCacheBean;
import ctrip.base.logical.component.controler.CtripViewDataHandler;
import ctrip.business.util.DataReadThread;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ScenicActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before loadCityModel, which passes it to the sender and whose cached path
		// makes populateMarkers read from it.
		cacheBean = DistrictExpoInfoCacheBean.getInstance();
		// Read before initViews, which uses it for the title padding and the side margins of the
		// map.
		markerMargin = getResources().getDimensionPixelSize(R.dimen.hotel_scenic_map_marker_margin);
		// The views must exist before loadCityModel, because its cached path calls populateMarkers
		// at once, and that adds markers to mapView.
		initViews();
		loadCityModel();
		// cityModel is null when the intent has no "city_model" extra; the title is then left
		// empty.
		if(cityModel != null){
			cityNameView.setText(cityModel.cityName + getString(R.string.hotel_scenic_map_label));
		}
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * There are three outcomes. Cached data fills the markers at once; a request that cannot be
	 * sent shows an error and closes the screen; otherwise a background read is started and
	 * reports through createServerInterfaces.
	 */
	private void loadCityModel() {
		cityModel = (CityModel) getIntent().getSerializableExtra("city_model");
		DistrictExpoInfoSender sender = DistrictExpoInfoSender.getInstance();
		SenderResultModel resultModel = sender.sendGetSelectDistExpoInfo(cacheBean, cityModel);

		// isUnSync false means the result was served from the cache, so the markers are filled on
		// this thread with no network round trip.
		if (!resultModel.isUnSync()) {//是缓存数据
			populateMarkers();
		} else if (!resultModel.isCanSender()) {//调起接口没有成功，提示错误
			Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT)
					.show();
			finish();
		} else {
			// The handler is keyed by the sender's token, so the thread's response is sent to the
			// interfaces registered here.
			CtripViewDataHandler handler = new CtripViewDataHandler(resultModel.getToken());
			handler.setServerInterfaceList(createServerInterfaces());
			new DataReadThread(resultModel.getToken(), handler, handler.obtainMessage(), null).start();
		}
	}

	/**
	 * Builds a list with a single callback. Success goes to populateMarkers, as on the cached
	 * path. Failure shows the same toast and finish as the branch where the request cannot be
	 * sent.
	 */
	private ArrayList<BaseServerInterface> createServerInterfaces() {
		ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
		//搜索地图接口
		serverInterfaces.add(new BaseServerInterface() {
			@Override
			public void bussinessStar(SenderResultModel resultModel) {
			}
			@Override
			public void bussinessSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
				populateMarkers();
			}
			@Override
			public void bussinessFail(String token, ResponseModel responseModel, boolean isFromCache) {
				Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			@Override
			public void bussinessCancel(String token, ResponseModel responseModel) {
			}
		});
		return serverInterfaces;
	}

	/**
	 * Nothing happens when the URL is empty. The spinner then stays up and mapContainer stays
	 * invisible, because only loadMapImage reveals it.
	 */
	private void populateMarkers() {
		String selectedExpoInfoURL = cacheBean.selectedExpoInfoURL;
		ArrayList<DistrictExpoInfoViewModel> expoInfoList = cacheBean.selectedExpoInfoList;

		if (!TextUtils.isEmpty(selectedExpoInfoURL)) {
			//获取景区地图的bitmap
			loadMapImage(selectedExpoInfoURL);
			// 设置地图标签
			for (DistrictExpoInfoViewModel model : expoInfoList) {
				// Marker is an inner class, so each marker is created through mapView. x and y are
				// pixel positions on the map picture.
				Marker markerItem = mapView.new Marker();
				markerItem.x = model.picturePixX;
				markerItem.y = model.picturePixY;
				markerItem.mTitle = model.districtName;
				// The city is wrapped in HotelModelForCityList so that onMarkerSelected can cast
				// the tag to CityModelForCityList.
				CityModelForCityList cityModel=new HotelModelForCityList();
				cityModel.cityModel=model.currentCityModel;
				markerItem.tag = cityModel;
				mapView.addMarker(markerItem);
			}
		}
	}

	/**
	 * Downloads and decodes the image on a background thread; onPostExecute then updates the views
	 * on the main thread.
	 */
	private void loadMapImage(String url) {
		new AsyncTask<String, Void, Bitmap>() {
			boolean loadFailed=false;
			protected Bitmap loadBitmap(String... params) {
				Bitmap bitmap = null;
				InputStream input = null;
				HttpURLConnection conn = null;
				ByteArrayOutputStream bos = null;
				// Reset at the start of each run; it is read later in onBitmapLoaded to choose
				// between the error path and revealing the map.
				loadFailed=false;
				try {
					URL imageUrl = new URL(params[0]);
					conn = (HttpURLConnection) imageUrl
							.openConnection();
					// A read can wait up to 30 seconds and a connect up to 10 seconds before an
					// IOException ends the load.
					conn.setReadTimeout(30 * 1000);
					conn.setConnectTimeout(10 * 1000);
					conn.connect();
					input = conn.getInputStream();
					bos = new ByteArrayOutputStream();
					// The whole response is buffered in memory in 512-byte reads before decoding,
					// because decodeStream is given a ByteArrayInputStream.
					byte[] buff = new byte[512];
					int length = 0;
					while ((length = input.read(buff, 0, buff.length)) != -1) {
						bos.write(buff, 0, length);
					}
					input.close();
					conn.disconnect();
					ByteArrayInputStream bussudai = new ByteArrayInputStream(bos.toByteArray());
					// If the bytes don't decode, this is null and the load counts as failed.
					bitmap = BitmapFactory.decodeStream(bussudai);//将返回的bytes转换成图片
					bussudai.close();
					bos.close();
					// A returned bitmap still passes through the finally block, which closes the
					// input again and disconnects.
					if (bitmap != null) {
						return bitmap;
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Reached after a MalformedURLException, an IOException or an undecodable image.
				loadFailed=true;
				// getFallbackBitmap returns null, so on this path setMap receives null and
				// onBitmapLoaded shows the error and finishes.
				bitmap = getFallbackBitmap();
				return bitmap;
			}

			@Override
			protected Bitmap doInBackground(String... params) {
				return loadBitmap(params);
			}

			// Chooses the outcome by loadFailed, not by whether the bitmap is null. On success it
			// hides the spinner and loading text and reveals the map container.
			protected void onBitmapLoaded(Bitmap result) {
				super.onPostExecute(result);
				mapView.setMap(result);
				if(loadFailed){
					Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT)
							.show();
					finish();
				}else{
					progressBar.setVisibility(View.GONE);
					loadingText.setVisibility(View.GONE);
					mapContainer.setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				onBitmapLoaded(result);
			}
		}.execute(url);
	}

	/**
	 * The whole layout is built in code. A translucent RelativeLayout root holds the centred
	 * mapContainer (a title row above the map), plus a centred spinner with loading text below it.
	 */
	private void initViews() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mapView = new ScenicMapView(this);
		loadingText = new TextView(this);
		loadingText.setText("");
		rootLayout = new RelativeLayout(this);
		progressBar = new ProgressBar(this);
		// The loading text is placed below the view with id 100.
		progressBar.setId(100);
		mapContainer = new RelativeLayout(this);
		// INVISIBLE keeps it hidden until onBitmapLoaded sets it VISIBLE after a successful image
		// load.
		mapContainer.setVisibility(View.INVISIBLE);
		RelativeLayout titleLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		cityNameView = new TextView(this);
		cityNameView.setTextColor(Color.BLACK);
		titleLayout.addView(cityNameView, relativeLayoutParams);
		ImageView delete = new ImageView(this);
		delete.setImageResource(R.drawable.hotel_comment_delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		titleLayout.addView(delete, layoutParam1);

		// The map view is placed below the view with id 101.
		titleLayout.setId(101);
		titleLayout.setPadding(markerMargin, markerMargin, markerMargin, markerMargin);
		RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mapParams.bottomMargin = 4;
		titleLayout.setBackgroundColor(Color.WHITE);
		mapParams.leftMargin = markerMargin;
		mapParams.rightMargin = markerMargin;
		mapContainer.addView(titleLayout, mapParams);

		RelativeLayout.LayoutParams mapParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mapParams2.addRule(RelativeLayout.BELOW, 101);
		mapContainer.addView(mapView, mapParams2);
		mapParams2.leftMargin = markerMargin;
		mapParams2.rightMargin = markerMargin;

		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rootLayout.addView(mapContainer, containerParams);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rootLayout.addView(progressBar, progressParams);


		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.BELOW, 100);
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		rootLayout.addView(loadingText, textParams);
		// The alpha byte C0 gives about 75% opaque black behind the map.
		rootLayout.setBackgroundColor(Color.parseColor("#C0000000"));
		setContentView(rootLayout, layoutParams);

		mapView.setOnMarkClickCallback(new OnMarkerClickCallback() {
			@Override
			public void onClick(Marker markerItem) {
				// The tag is the HotelModelForCityList that populateMarkers set for this marker.
				final Object data = markerItem.tag;
				onMarkerSelected(data);
			}
		});
	}

	/**
	 * 默认的地图，当加载出错时，展示此地图
	 */
	private Bitmap getFallbackBitmap() {
		// Returns null, so the failure path in loadBitmap has no image to show.
		return null;
	}

	@Override
	public void finish() {
		super.finish();
		// No enter animation and a fade-out. It applies to every way out: error, close button and
		// marker selection.
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	/**
	 * Stores the chosen city in the search history, then returns it under "key_city_data" with
	 * RESULT_OK. The cast holds because populateMarkers tags each marker with a
	 * HotelModelForCityList.
	 */
	private void onMarkerSelected(Object data) {
		Intent intent=new Intent();
		CityModelForCityList cityDataModel=(CityModelForCityList) data;
		HotelDBUtils.saveDestSearchHistory(cityDataModel.cityModel);//插入最近访问的城市
		intent.putExtra("key_city_data", cityDataModel);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private ScenicMapView mapView;
	private ProgressBar progressBar;
	private CityModel cityModel;
	private int markerMargin;
	private TextView cityNameView;
	/**
	 * A singleton shared with DistrictExpoInfoSender. After a successful send it holds the map URL
	 * and the district list that populateMarkers reads.
	 */
	private DistrictExpoInfoCacheBean cacheBean;
	private RelativeLayout rootLayout;
	private TextView loadingText;
	private RelativeLayout mapContainer;
}
