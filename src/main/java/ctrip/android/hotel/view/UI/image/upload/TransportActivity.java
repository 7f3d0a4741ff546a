/*
 * Uploads a list of local image files passed in through the launching Intent and returns one JSON
 * response string per file as the activity result. onCreate reads the "files" and "status" extras
 * and builds upload options for the entries that still need sending. It then starts a background
 * thread whose callback overwrites each list slot in place with a serialized
 * UploadImageResponseModel. Because fileList is shared by setup, the upload callback and
 * finishWithResult, the returned "responses" list keeps the input order. The back key is
 * swallowed, so the cancel view and the uploader's completion callback are the shown paths that
 * end the activity.
 */
package ctrip.android.hotel.view.UI.image.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.UploadImageResponseModel;
import ctrip.business.pic.picupload.CtripFileUploader;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransportActivity extends BaseActivity {

    private TextView progressText;

    private CtripFileUploader uploader;
    private ArrayList<CtripFileUploader.ImageUploadOption> uploadOptions;
    /**
     * Written on the UI thread by the cancel click and read on the uploader's completion callback,
     * so a cancel made while uploads run still yields RESULT_CANCELED.
     */
    private volatile boolean cancelled = false;
    private ArrayList<String> fileList;
    /**
     * Per-file flags parallel to fileList; a value of 1 marks a file that needs no upload. Its
     * length is also the denominator shown in the progress text.
     */
    private int[] statuses;
    private String channel = "customhotel";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initData must run before startUploadThread because the thread reads uploadOptions and
        // fileList, and initViews must set progressText before the first progress update touches
        // it.
        setContentView(906166624);
        initData();
        initViews();
        startUploadThread();
    }

    @Override
    public void onResume() {
        setPageCode("hotel_transport_page");
        super.onResume();
    }

    private void initViews() {
        progressText = (TextView) findViewById(906560711);
        View cancel = findViewById(906560709);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before finishing so that a later complete callback also reports
                // a cancel. The activity ends at once with fileList as it stands, so entries whose
                // upload has not reported back still hold their raw file paths.
                cancelled = true;
                if (uploader != null) {
                    uploader.cancelAll();
                }
                progressText.setText("正在取消...");
                finishWithResult(Activity.RESULT_CANCELED);
            }
        });
    }

    private void initData() {
        boolean isFromComment = false;
        Intent intent = getIntent();
        if (null != intent) {
            statuses = intent.getIntArrayExtra("status");
            fileList = intent.getStringArrayListExtra("files");
            isFromComment = intent.getBooleanExtra("isFromComment", false);
        }
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        // A missing or mismatched status array is replaced by zeros, so every non-empty path gets
        // uploaded; e.g. 3 files with a 2-element array yields int[3] of 0.
        if (statuses == null || statuses.length != fileList.size()) {
            statuses = new int[fileList.size()];
        }
        if (isFromComment) {
            channel = "hotelcomment";
        }
        uploader = new CtripFileUploader();
        uploadOptions = new ArrayList<>();
        buildUploadOptions();

    }

    /**
     * Queues every file not yet uploaded (status != 1); already uploaded or empty
     * entries are replaced by a successful response and counted as done.
     */
    private void buildUploadOptions() {
        uploadOptions.clear();
        int len = fileList.size();
        // Reset here so the skipped entries counted below seed the progress; e.g. statuses {1,0,0}
        // gives uploadedCount 1 and the text shows 1/3 before any upload finishes.
        uploadedCount = 0;
        for (int i = 0; i < len; i++) {
            if (statuses[i] != 1 && !StringUtil.emptyOrNull(fileList.get(i))) {
                CtripFileUploader.ImageUploadOption option = new CtripFileUploader.ImageUploadOption();
                option.channel = channel;
                option.isPublic = true;
                option.filePath = fileList.get(i);
                uploadOptions.add(option);
            } else {
                UploadImageResponseModel model = new UploadImageResponseModel();
                model.isSuccess = true;
                // The slot now holds JSON instead of a path, so the callback's indexOf lookup can
                // never match it.
                fileList.set(i, JSON.toJSONString(model));
                uploadedCount++;
            }
        }
    }

    private void startUploadThread() {
        // Uploading runs off the main thread; progress reaches the view through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                uploadImages();
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave mid-upload except through the cancel view.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void uploadImages() {
        // Shows the starting count, which already includes entries skipped in buildUploadOptions.
        runOnUiThread(updateProgressTask);
        CtripFileUploader.ExtraConfig config = new CtripFileUploader.ExtraConfig();
        Map<String, String> ubtMap = new HashMap<>();
        ubtMap.put("pageCode", "hotel_transport_page");
        config.ubtMap = ubtMap;
        uploader.uploadImageFileList(uploadOptions, config, new CtripFileUploader.UploadFileListCallBack() {
            @Override
            public void process(CtripFileUploader.UploadResultInfo resultInfo) {
                UploadImageResponseModel item = new UploadImageResponseModel();
                // Results are matched to their slot by path. With duplicate paths, indexOf finds
                // the first slot still holding that path, and because that slot is then
                // overwritten with JSON, a second result for the same path lands in the next
                // duplicate.
                int index = fileList.indexOf(resultInfo.localFilePath);
                if (resultInfo.uploadResult) {
                    SharedUtils.traceHotelUploadImageStatusLog(true, "");
                    item.isSuccess = true;
                    item.url = resultInfo.remoteFileName;
                    uploadedCount++;
                    runOnUiThread(updateProgressTask);
                } else {
                    SharedUtils.traceHotelUploadImageStatusLog(false, "");
                    item.isSuccess = false;
                }
                // indexOf returns -1 when the path is no longer in the list, and such a result is
                // dropped.
                if (index >= 0 && index < fileList.size()) {
                    fileList.set(index, JSON.toJSONString(item));
                }

            }

            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> results) {
                // Failed files come back with isSuccess false and no url; successful ones carry
                // the remote file name as url.
                finishWithResult(cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
            }
        });
    }

    private void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("responses", fileList);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Runs on the UI thread and reads uploadedCount, which the upload callback increments.
     */
    Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            progressText.setText("已上传  " + uploadedCount + "/" + statuses.length);
        }
    };
    int uploadedCount = 0;
}
