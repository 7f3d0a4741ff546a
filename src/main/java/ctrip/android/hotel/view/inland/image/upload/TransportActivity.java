/*
 * Runs a blocking upload screen. It reads a file list and upload settings from the launching
 * intent, then uploads the files one at a time on a background thread through a single shared
 * FileUploader. Progress text is posted back to the UI thread for each file. When the loop ends,
 * the activity finishes and returns the file list; each successfully uploaded entry has been
 * replaced by the server response. The close button is the only way out, because the back key is
 * swallowed. readIntentExtras must run before startUploadThread, because uploadFiles reads the
 * arrays that it normalises.
 */
package ctrip.android.hotel.view.inland.image.upload;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.upload.FileUploader;
import ctrip.android.hotel.view.common.upload.UploadListener;
import ctrip.android.hotel.view.inland.list2.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

public class TransportActivity extends BaseActivity {

    /**
     * One uploader is reused for every file, so uploadFiles clears it before each use, and the
     * close button can cancel whichever upload is in flight.
     */
    FileUploader uploader = new FileUploader();
    private String authToken;
    private String authKey;
    private String targetUrl;
    private String mimeType;
    private int[] statuses;
    private Bundle params;
    ArrayList<String> files;
    private Handler handler = new Handler();
    /**
     * Written on the UI thread by the close button and read by the upload thread between files;
     * volatile makes the new value visible across the two threads.
     */
    volatile boolean cancelled = false;
    TextView progressText;
    private View closeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_comment_commit_dialog);
        readIntentExtras();
        initViews();
        startUploadThread();
    }

    private void initViews() {
        progressText = (TextView) findViewById(R.id.progress_text);
        closeDialog = findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag stops the loop before the next file, and uploader.cancel()
                // interrupts the file currently being sent.
                cancelled = true;
                uploader.cancel();
                progressText.setText("正在取消...");
            }
        });
    }

    private void readIntentExtras() {
        authToken = getIntent().getStringExtra("token");
        authKey = getIntent().getStringExtra("auth");
        targetUrl = getIntent().getStringExtra("target");
        mimeType = getIntent().getStringExtra("mimetype");
        statuses = getIntent().getIntArrayExtra("status");
        params = getIntent().getBundleExtra("params");
        files = getIntent().getStringArrayListExtra("files");
        if (files == null) {
            files = new ArrayList<String>();
        }
        // A missing or mismatched status array is replaced by zeros, so every file is uploaded:
        // for example, three files with two statuses become new int[3].
        if (statuses == null || statuses.length != files.size()) {
            statuses = new int[files.size()];
        }
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/*";
        }
    }

    private void startUploadThread() {
        new Thread() {
            @Override
            public void run() {
                uploadFiles();
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until the loop finishes or the
        // close button cancels it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void updateProgressText(int i) {
        // The total counts skipped files too, so the third of five files shows 3/5 even if the
        // first two were skipped.
        progressText.setText("已上传  " + i + "/" + statuses.length);
    }

    /**
     * Runs on the worker thread, and it is the only caller of finishWithResult, so the screen
     * closes once the loop exits, whether it completed or was cancelled.
     */
    final void uploadFiles() {
        for (int i = 0; i < this.statuses.length; i++) {
            // 已取消
            if (cancelled) {
                break;
            }
            // 状态为1的文件跳过
            else if (this.statuses[i] == 1) {
                continue;
            }
            // 否则开始上传
            else {
                final int current = i;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressText(current + 1);
                    }
                });

                String file = files.get(i);
                // Clearing first drops the previous iteration's file and headers, which would
                // otherwise be sent again with this file.
                uploader.clear();
                uploader.addFile("file", mimeType, file);
                uploader.addHeader("Token", authToken);
                uploader.addHeader("Auth", authKey);
                uploader.setUploadListener(new UploadListener() {
                    @Override
                    public void onUploadProgress(String id, float progress) {
                    }

                    @Override
                    public void onUploadSuccess(String response) {
                        // Only a successful upload replaces the entry, so the returned list can
                        // mix server responses with the original paths of failed or skipped files.
                        files.set(current, response);
                    }
                });

                try {
                    uploader.upload(targetUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
        }

        finishWithResult(cancelled ? RESULT_CANCELED : RESULT_OK);

    }

    private void finishWithResult(int result) {
        Intent data = new Intent();

        data.putExtra("responses", files);
        setResult(result, data);

        finish();
    }
}
