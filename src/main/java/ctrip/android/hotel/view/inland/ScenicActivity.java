/*
 * Shows an overlay holding a city's district map image with clickable markers, and returns the
 * clicked district's city as the activity result. onCreate builds the views in code and then calls
 * loadDistrictInfo, which asks DistrictExpoInfoSender about the city from the intent. If the
 * result is not unsync, showMarkers runs at once. Otherwise a DataReadThread fetches the data, and
 * the success callback calls showMarkers. showMarkers starts an AsyncTask that downloads and
 * decodes the map image, then adds one marker per district. District data is shared through the
 * DistrictExpoInfoCacheBean singleton, which the sender fills.
 */
package ctrip.android.hotel.view.inland;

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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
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
import java.util.Objects;

/**
 * 图层页面
 */
public class ScenicActivity extends Activity {
    ScenicMapView mapView;
    ProgressBar progressBar;
    TextView loadingText;
    RelativeLayout mapContainer;
    private DistrictExpoInfoCacheBean cacheBean;
    private CityModel cityModel;
    private TextView titleText;
    /**
     * Pixel size used as the title bar's padding and as the side margins of the title bar and the
     * map.
     */
    private int markerMargin;
    private RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadDistrictInfo, because the sender writes into this bean and showMarkers
        // reads from it.
        cacheBean = DistrictExpoInfoCacheBean.getInstance();
        // Must be set before initViews, which uses it for padding and margins.
        markerMargin = getResources().getDimensionPixelSize(R.dimen.hotel_scenic_map_marker_margin);
        initViews();

        // Also sets cityModel, so the title below can only be filled in after this call.
        loadDistrictInfo();

        if (cityModel != null) {
            titleText.setText(cityModel.cityName + getString(R.string.hotel_scenic_map_label));
        }

        // Hides any soft keyboard that is still open over the overlay.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void loadDistrictInfo() {
        // Null when the extra is missing. It is passed to the sender unchanged, and the title is
        // then skipped in onCreate.
        cityModel = (CityModel) getIntent().getSerializableExtra("city_model");
        SenderResultModel senderResultModel = DistrictExpoInfoSender.getInstance().sendGetSelectDistExpoInfo(cacheBean, cityModel);

        // There are three cases. Not unsync means markers are shown directly. Unsync and not
        // sendable means an error toast and close. Otherwise the data is fetched asynchronously.
        if (!senderResultModel.isUnSync()) {
            showMarkers();
        } else if (!senderResultModel.isCanSender()) {
            Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The handler and the thread share the request token. The thread reads that request's
            // data, and the handler sends the outcome to the callbacks built in
            // createServerInterfaces.
            CtripViewDataHandler viewHandler = new CtripViewDataHandler(senderResultModel.getToken());
            viewHandler.setServerInterfaceList(createServerInterfaces());
            new DataReadThread(senderResultModel.getToken(), viewHandler, viewHandler.obtainMessage(), null).start();
        }
    }

    /**
     * Success shows the markers. Failure shows the error toast and closes. Start and cancel do
     * nothing, so a cancel leaves the loading state on screen.
     */
    private ArrayList<BaseServerInterface> createServerInterfaces() {
        ArrayList<BaseServerInterface> baseServerInterfaces = new ArrayList<BaseServerInterface>();
        baseServerInterfaces.add(new BaseServerInterface() {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            @Override
            public void bussinessSuccess(String methodName, ResponseModel pBussinessModel, boolean oldData) {
                showMarkers();
            }

            @Override
            public void bussinessFail(String methodName, ResponseModel pBussinessModel, boolean oldData) {
                Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void bussinessCancel(String methodName, ResponseModel pBussinessModel) {
            }
        });
        return baseServerInterfaces;
    }


    /**
     * Reads the map URL and district list from the shared cache bean. With an empty URL nothing is
     * started, the progress bar keeps spinning and the map container stays invisible. Otherwise
     * the image download begins, and markers are added right away without waiting for the image.
     * Each marker sits at the district's picture pixel coordinates and carries its city wrapped in
     * a CityModelForCityList as the tag.
     */
    final void showMarkers() {
        String url = cacheBean.selectedExpoInfoURL;
        ArrayList<DistrictExpoInfoViewModel> single = cacheBean.selectedExpoInfoList;
        if (!TextUtils.isEmpty(url)) {
            loadMapImage(url);
            for (DistrictExpoInfoViewModel item : single) {
                // Marker is an inner class of ScenicMapView, so it must be created through the map
                // instance built in initViews.
                Marker model = Objects.requireNonNull(mapView).new Marker();
                model.x = item.picturePixX;
                model.y = item.picturePixY;
                model.mTitle = item.districtName;
                CityModelForCityList cityModelForCityList = new CityModelForCityList();
                cityModelForCityList.cityModel = item.currentCityModel;
                model.tag = cityModelForCityList;
                mapView.addMarker(model);
            }
        }
    }

    /**
     * doInBackground runs downloadMap off the main thread. onPostExecute runs on the main thread
     * and passes the bitmap to onMapDownloaded.
     */
    private void loadMapImage(String url) {
        new AsyncTask<String, Void, Bitmap>() {
            boolean loadFailed = false;

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                onMapDownloaded(bitmap);
            }

            @Override
            protected Bitmap doInBackground(String... params) {
                return downloadMap(params);
            }

            protected Bitmap downloadMap(String... params) {
                Bitmap b;
                // Reset on each call. Any URL or I/O error or undecodable image skips the return
                // below, sets loadFailed and uses the fallback map.
                loadFailed = false;
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(params[0]);
                    conn = (HttpURLConnection) url.openConnection();
                    // The read timeout is 30 seconds and the connect timeout is 10 seconds. A
                    // timeout raises an IOException, which leads to the failure path.
                    conn.setReadTimeout(30000);
                    conn.setConnectTimeout(10000);
                    conn.connect();

                    is = conn.getInputStream();
                    // Buffers the whole response body in memory, 512 bytes at a time, before
                    // decoding it.
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    byte[] b2 = new byte[512];
                    int len;
                    while ((len = is.read(b2, 0, b2.length)) != -1) {
                        baos2.write(b2, 0, len);
                    }
                    is.close();
                    conn.disconnect();

                    ByteArrayInputStream bais2 = new ByteArrayInputStream(baos2.toByteArray());
                    // decodeStream returns null for bytes it cannot decode. That case is handled
                    // as a failure.
                    b = BitmapFactory.decodeStream(bais2);
                    bais2.close();

                    baos2.close();

                    if (b != null) {
                        return b;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs on every path, including the early return of the
                    // bitmap, so the stream and connection are released even when an exception
                    // skips the closes above.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Reached only after an exception or a bitmap that could not be decoded.
                loadFailed = true;
                b = getFallbackMap();

                return b;
            }

            // Sets the map even on failure, just before finishing. On success, hides the spinner
            // and loading text and shows the container, which was invisible until now.
            protected void onMapDownloaded(Bitmap map) {
                super.onPostExecute(map);
                mapView.setMap(map);
                if (loadFailed) {
                    Toast.makeText(getApplication(), R.string.hotel_scenic_map_error, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    progressBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    mapContainer.setVisibility(View.VISIBLE);
                }
            }
        }.execute(url);
    }

    /**
     * Builds the whole layout in code. The root holds, centered, the map container (a title bar
     * above the map), the progress bar, and the loading text beneath it. IDs 100 and 101 are
     * assigned by hand so that RelativeLayout rules can refer to the progress bar and the title
     * bar.
     */
    private void initViews() {
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mapView = new ScenicMapView(this);
        loadingText = new TextView(this);
        loadingText.setText("");
        rootLayout = new RelativeLayout(this);

        progressBar = new ProgressBar(this);
        // This ID is the target of the BELOW rule that places the loading text.
        progressBar.setId(100);

        mapContainer = new RelativeLayout(this);
        // Kept invisible until the map image loads successfully, so only the progress bar shows
        // meanwhile.
        mapContainer.setVisibility(View.INVISIBLE);

        RelativeLayout titleBar = new RelativeLayout(this);
        LayoutParams titleLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        titleText = new TextView(this);
        titleText.setTextColor(Color.BLACK);
        titleBar.addView(titleText, titleLp);

        ImageView cancelBtn = new ImageView(this);
        cancelBtn.setImageResource(R.drawable.hotel_comment_delete);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        titleBar.addView(cancelBtn, lp);

        // This ID is the target of the BELOW rule that places the map under the title bar.
        titleBar.setId(101);
        titleBar.setPadding(markerMargin, markerMargin, markerMargin, markerMargin);

        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = 4;
        titleBar.setBackgroundColor(Color.WHITE);

        titleParams.leftMargin = markerMargin;
        titleParams.rightMargin = markerMargin;
        mapContainer.addView(titleBar, titleParams);

        LayoutParams mapLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mapLp.addRule(RelativeLayout.BELOW, 101);
        mapContainer.addView(mapView, mapLp);
        // These margins are set after addView on the same params object the view keeps, and before
        // any layout pass, so they still apply.
        mapLp.leftMargin = markerMargin;
        mapLp.rightMargin = markerMargin;

        LayoutParams childLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(mapContainer, childLayoutParams);

        childLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(progressBar, childLayoutParams);

        childLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childLayoutParams.addRule(RelativeLayout.BELOW, 100);
        childLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rootLayout.addView(loadingText, childLayoutParams);
        rootLayout.setBackgroundColor(Color.parseColor("#C0000000"));
        setContentView(rootLayout, rootLayoutParams);

        // A marker tap returns that marker's city to the caller.
        mapView.setOnMarkClickCallback(new OnMarkerClickCallback() {

            @Override
            public void onClick(Marker info) {
                Object selectedCity = info.tag;
                returnSelectedCity(selectedCity);
            }
        });
    }

    /**
     * Returns null, so a failed download passes null to mapView.setMap, and the failure branch
     * then closes the activity.
     */
    final Bitmap getFallbackMap() {
        return null;
    }

    /**
     * Every close path uses a fade-out exit animation: the cancel button, an error, and a city
     * selection.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Expects the CityModelForCityList tag built in showMarkers. It saves the city to destination
     * search history, returns it under "key_city_data" with RESULT_OK, and closes.
     */
    private void returnSelectedCity(Object flagment) {
        Intent intent = new Intent();
        CityModelForCityList model = ((CityModelForCityList) flagment);
        HotelDBUtils.saveDestSearchHistory(model.cityModel);
        intent.putExtra("key_city_data", model);
        setResult(RESULT_OK, intent);
        finish();
    }
}
