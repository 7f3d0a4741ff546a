/*
 * Shows a debug panel of cached location data for the hotel inquiry screen and lets a tester save
 * it to external storage. onCreate takes one snapshot of the shared coordinate, the shared
 * reverse-geocoded address and the hotel coordinate; showHotelLocationInfo renders those as JSON
 * text into debugInfo and wires three buttons. One button clicks the host activity's nearby-hotel
 * button, one loads a stored nearby-hotels report from preferences into nearbyHotelsReport, and
 * one writes debugInfo plus that report to a timestamped text file.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelPerferenceUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.hotel.viewmodel.utils.JsonUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class HotelInquireLocationDebugInfo extends CtripServiceFragment {
    /**
     * Snapshots taken once in onCreate; later changes to the location caches are not seen until
     * the fragment is created again.
     */
    private CTCoordinate2D cachedHotelCoordinate;
    private CTCoordinate2D cachedPublicCoordinate;
    private CTGeoAddress cachedPublicGeoAddress;
    StringBuilder debugInfo = new StringBuilder();
    /**
     * Starts empty and changes only when the load button reads the preference; the save button
     * writes whatever it then holds.
     */
    String nearbyHotelsReport = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.cachedPublicCoordinate = CTLocationUtil.getCachedCoordinate();
        this.cachedPublicGeoAddress = CTLocationUtil.getCachedGeoAddress();
        this.cachedHotelCoordinate = HotelUtil.getCacheCoordidate();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the layout's root params are not resolved against a
        // container; the inflater and container passed in are not used.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_inquire_location_debug_dialog_layout, (ViewGroup) null);
        showHotelLocationInfo(inflate);
        return inflate;
    }

    public void showHotelLocationInfo(View view) {
        // A detached fragment has no activity; returning here leaves the view without text or
        // button listeners.
        if (getActivity() == null) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.my_nearby_hotels_layout);
        TextView textView = (TextView) linearLayout.findViewById(R.id.check_in_out);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.my_nearby_hotels_debug_tv);
        textView2.setText("");
        // debugInfo is cleared first, so each call to this method lists the cached entries once.
        this.debugInfo.setLength(0);
        if (this.cachedPublicCoordinate != null) {
            this.debugInfo.append(String.format("公共经纬度缓存：\n%s", JsonUtil.simpleObjectToJson(this.cachedPublicCoordinate).toString()) + "\n");
        }
        if (this.cachedPublicGeoAddress != null) {
            this.debugInfo.append(String.format("公共逆地址缓存：\n%s", JsonUtil.simpleObjectToJson(this.cachedPublicGeoAddress).toString()) + "\n");
        }
        if (this.cachedHotelCoordinate != null) {
            this.debugInfo.append(String.format("酒店经纬度缓存：\n%s", JsonUtil.simpleObjectToJson(this.cachedHotelCoordinate).toString()) + "\n");
        }
        textView.setText(this.debugInfo.toString());
        ((Button) linearLayout.findViewById(R.id.my_nearby_hotels_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Looks the button up in the host activity's view tree on each click; if the
                // activity has no such view, the click does nothing.
                View findViewById = HotelInquireLocationDebugInfo.this.getActivity().findViewById(R.id.btn_nearby_hotel);
                if (findViewById != null) {
                    findViewById.performClick();
                }
            }
        });
        ((Button) linearLayout.findViewById(R.id.check_my_nearby_hotels_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                if (HotelPerferenceUtils.getInstance() != null) {
                    HotelInquireLocationDebugInfo.this.nearbyHotelsReport = HotelPerferenceUtils.getInstance().getStringValue("nearyHotelsDebugInfo");
                    // The field has already been overwritten even when the stored value is empty
                    // or null, but the text view keeps its old text in that case; the null case is
                    // handled by the save button.
                    if (!StringUtil.emptyOrNull(HotelInquireLocationDebugInfo.this.nearbyHotelsReport)) {
                        HotelInquireLocationDebugInfo.this.nearbyHotelsReport = String.format("报文如下：\n%s", new Object[]{HotelInquireLocationDebugInfo.this.nearbyHotelsReport});
                        textView2.setText(HotelInquireLocationDebugInfo.this.nearbyHotelsReport);
                    }
                }
            }
        });
        ((Button) linearLayout.findViewById(R.id.save_log_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The preference read can leave the field null, and String.format would print a
                // null as the word "null", so it is replaced with an empty string first.
                if (HotelInquireLocationDebugInfo.this.nearbyHotelsReport == null) {
                    HotelInquireLocationDebugInfo.this.nearbyHotelsReport = "";
                }
                // debugInfo and the report are joined by one newline; false is the append flag, so
                // an existing file of the same name is overwritten rather than extended.
                HotelInquireLocationDebugInfo.this.saveLogToFile(String.format("%s\n%s", new Object[]{HotelInquireLocationDebugInfo.this.debugInfo.toString(), HotelInquireLocationDebugInfo.this.nearbyHotelsReport}), false);
            }
        });
    }

    private void saveLogToFile(String str, boolean z) {
        // Nothing is written and no toast is shown unless external storage is mounted; "mounted"
        // is the value of Environment.MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals("mounted")) {
            String currentTime = DateUtil.getCurrentTime();
            // Each save is named from DateUtil.getCurrentTime() and placed in a nearbyHotelsInfo
            // folder at the external storage root.
            String str2 = Environment.getExternalStorageDirectory().getPath() + "/nearbyHotelsInfo/" + currentTime + "_log.txt";
            File file = new File(str2);
            // 2097152 bytes is 2 MiB (2 × 1024 × 1024); a larger file is deleted so a fresh one is
            // created below, and a missing file reports length 0 so a first save skips this.
            if (file.length() > 2097152) {
                file.delete();
            }
            if (!file.exists()) {
                try {
                    // The parent folder is made first because createNewFile fails when its
                    // directory does not exist; an IOException is only printed and the write below
                    // is still attempted.
                    File file2 = new File(file.getParentFile().getPath());
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, z)));
                bufferedWriter.write(str + "\n\n");
                bufferedWriter.flush();
                // The toast appears only after write and flush succeed; any failure is printed to
                // the log and the user sees no message.
                CommonUtil.showToast("保存文件成功！！！");
            } catch (Exception e3) {
                e3.printStackTrace();
            } finally {
                // The buffered text is flushed before the toast; closing releases the stream.
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
