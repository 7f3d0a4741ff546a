/*
 * Runs a local video through transcoding and upload, then hands the result back to the page that
 * asked for it. After the content view's first layout, startProcess transcodes the video into a
 * timestamped mp4 in a fixed directory. The listener callbacks pass that compressed file, or on
 * cancel, failure or IOException the original file, to uploadVideo, which uploads on a thread pool
 * and ends in returnResult or showTranscodeFailure. One shared int, progress, is written by the
 * transcode callbacks and counted up by progressUpdater through the handler, while state decides
 * whether the back key is swallowed.
 */
package ctrip.android.hotel.view.UI.video.postprocess;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.ActivityStack;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommentUploadVideoInformation;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.video.helper.Config;
import ctrip.android.hotel.view.UI.video.helper.VideoActionLogger;
import ctrip.android.hotel.view.UI.video.helper.VideoPreviewController;
import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.MediaTranscoder;
import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.format.e;
import ctrip.business.pic.picupload.CtripFileUploader;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

import okhttp3.MediaType;

import org.json.JSONException;

public class HotelVideoPostProcessActivity extends BaseActivity {

    private ViewGroup contentView;
    private VideoPreviewController videoHelper;
    private String localVideoPath;

    /**
     * One uploader per screen; process() calls cancelAll on it when any item fails, which stops
     * whatever else it is still sending.
     */
    private CtripFileUploader fileUploader = new CtripFileUploader();

    /**
     * Wall-clock start times in milliseconds. The loggers report (now - start) / 1000 with integer
     * division, so 2500 ms is logged as "2".
     */
    private long transcodeStartTime;
    private long uploadStartTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every method and callback here first asks ASMUtils for an interface under its key and
        // index; when one exists, the call and its arguments go to accessFunc and the body below
        // is skipped.
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 1) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 1).accessFunc(1, new Object[] { savedInstanceState }, this);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_video_post_process_layout);

        // readIntent must run before initViews, because the preview controller is built from
        // localVideoPath.
        readIntent();
        initViews();
    }

    private void initViews() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 2) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 2).accessFunc(2, new Object[0], this);
            return;
        }
        contentView = (ViewGroup) findViewById(R.id.video_content_view);
        videoHelper = new VideoPreviewController(contentView, localVideoPath);
        videoHelper.setActivity(this);
        videoHelper.setup();

        progressTip = findViewById(R.id.video_process_progress_tip);
        progressTitle = (TextView) findViewById(R.id.video_process_progress_title);
        progressSubTitle = (TextView) findViewById(R.id.video_process_progress_sub_title);


        // Processing waits for the first global layout so the preview and progress views have
        // sizes before any progress is drawn.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ASMUtils.getInterface("47ed90e54ad218ab07d169e51ad6ef4b", 1) != null) {
                    ASMUtils.getInterface("47ed90e54ad218ab07d169e51ad6ef4b", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The listener removes itself on its first call, so startProcess runs once even
                // though layout passes repeat.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startProcess();
            }
        });
    }
    
    private void readIntent() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 3) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 3).accessFunc(3, new Object[0], this);
            return;
        }
        localVideoPath = getIntent().getStringExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH);
        // The mute flag defaults to false when the extra is absent; it goes into the transcode
        // settings and comes back as isMute in the upload result.
        muted = getIntent().getBooleanExtra(Config.MEDIA_VIDEO_IS_MUTE, false);
    }

    private void startTranscode() throws IOException {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 4) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Without a network the method stops after the dialog: no transcode, no upload and no
        // progress loop start, and the screen stays open.
        if (!NetworkStateUtil.checkNetworkState()) {
            HotelInquireUtils.showNetworkDisableDialog(this);
            return;
        }
        //创建视频压缩后文件存放路径
        File resultPathDir = new File("mnt/sdcard/Ctrip/videos/Compressed_Video/");
        if (!resultPathDir.exists()) {
            resultPathDir.mkdirs();
        }
        // Each run gets a new name from the current time, e.g. Compress_<time>.mp4, in the
        // directory created above.
        final String compressedPath = "mnt/sdcard/Ctrip/videos/Compressed_Video/"+"Compress_"+ DateUtil.getCurrentTime()+".mp4";
        MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            @Override
            public void a() {
                if (ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 1) != null) {
                    ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Setting state to stateTranscoding makes onKeyDown swallow the back key, and it
                // stays that way through the upload until a stateSuccess message changes it.
                // progressRunning is still false here, so the posted updater draws the current
                // value once without rescheduling.
                state = stateTranscoding;
                progressTip.setVisibility(View.VISIBLE);
                videoHelper.showLoading();
                //启动进度更新
                handler.post(progressUpdater);
                transcodeStartTime = System.currentTimeMillis();
            }

            @Override
            public void onTranscodeProgress(double progress) {
                if (ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 2) != null) {
                    ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 2).accessFunc(2, new Object[] { progress }, this);
                    return;
                }
                LogUtil.d("onTranscodeProgress::" + progress);
                //转码进度占总进度的30%
                HotelVideoPostProcessActivity.this.progress = (int) (100.0 * progress * 0.3f);
                handler.postDelayed(progressUpdater, 0);
            }

            @Override
            public void b() {
                if (ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 3) != null) {
                    ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 3).accessFunc(3, new Object[0], this);
                    return;
                }
                // This body uploads the compressed file and logs success with the transcode time
                // in whole seconds.
                uploadVideo(compressedPath);
                VideoActionLogger.logCompressState("success", "", String.valueOf((System.currentTimeMillis() - transcodeStartTime) / 1000));
            }

            @Override
            public void c() {
                if (ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 4) != null) {
                    ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 4).accessFunc(4, new Object[0], this);
                    return;
                }
                // This body falls back to the untouched source file and logs the compress as
                // failed with reason "canceled" and time -1.
                uploadVideo(localVideoPath);
                VideoActionLogger.logCompressState("failed", "canceled", "-1");
            }

            @Override
            public void onTranscodeFailed(Exception e) {
                if (ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 5) != null) {
                    ASMUtils.getInterface("b76fb903d59fb00eb8479db5d73b7f33", 5).accessFunc(5, new Object[] { e }, this);
                    return;
                }
                //转码失败，使用当前视频上传
                uploadVideo(localVideoPath);
                //统计转码失败
                VideoActionLogger.logCompressState("failed", null == e ? "unkown":e.getMessage(), "-1");
            }
        };
        // The returned Future is kept in transcodeFuture; what gets uploaded is decided by the
        // listener callbacks above.
        transcodeFuture = MediaTranscoder.getInstance().transcodeVideo(localVideoPath,
                compressedPath,
                e.a(800000, 32000, 1, muted),
                listener);
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 5) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The page code set here is the same one placed in the upload's ubtMap.
        setPageCode("hotel_comment_video_compress_process");
        super.onResume();
    }

    @Override
    public void onPause() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 6) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 6).accessFunc(6, new Object[0], this);
            return;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 7) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 7).accessFunc(7, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Clearing the flag stops progressUpdater from rescheduling itself, and removeCallbacks
        // drops a tick that is already queued.
        progressRunning = false;
        handler.removeCallbacks(progressUpdater);
    }

    private void showTranscodeFailure() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 8) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The text is shown first, then returnResult runs 2000 ms later with an empty path and
        // null info. In that case no url, video or imagepath keys are added, so a waiting listener
        // receives an empty JSON object.
        progressTitle.setText("合成失败");
        progressSubTitle.setText("视频合成失败，请检查网络稍后再试");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("7bb31ff96a27017c8d8da9efa6a54c67", 1) != null) {
                    ASMUtils.getInterface("7bb31ff96a27017c8d8da9efa6a54c67", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                try {
                    returnResult("", null);
                } catch (JSONException e) {
                }
            }
        }, 2000);
    }

    /**
     * Builds the JSON for the caller: url plus a nested video object when info is present, and
     * imagepath when imagePath is non-empty. It then either returns to the requesting page and
     * calls its listener, or just finishes.
     */
    private void returnResult(String imagePath, HotelCommentUploadVideoInformation info) throws org.json.JSONException {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 9) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 9).accessFunc(9, new Object[] { imagePath, info }, this);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("url", info.url);
            JSONObject videoInfoObj = new JSONObject();
            videoInfoObj.put("bitrate", info.bitrate);
            videoInfoObj.put("codec", info.codec);
            videoInfoObj.put("duration", info.duration);
            videoInfoObj.put("fps", info.fps);
            videoInfoObj.put("height", info.height);
            videoInfoObj.put("width", info.width);
            jsonObject.put("video", videoInfoObj);
        }
        if (!StringUtil.emptyOrNull(imagePath)) {
            jsonObject.put("imagepath", imagePath);
        }
        // removeAttribute both reads and clears the entries, so only the first call can reach the
        // listener; any later call finds null and simply finishes.
        String pageSrc = (String) Session.getSessionInstance().removeAttribute("pagesrc");
        BusObject.AsyncCallResultListener listener = (BusObject.AsyncCallResultListener) Session.getSessionInstance().removeAttribute("uploadVideoListener");

        // Both the listener and a non-empty pageSrc are needed. goBack runs before the callback,
        // so the result is delivered after navigation back to pageSrc has been requested.
        if (listener != null && !StringUtil.emptyOrNull(pageSrc)) {
            ActivityStack.goBack(this, pageSrc);
            listener.asyncCallResult("", new Object[]{jsonObject});
        } else {
            finish();
        }
    }


    private Future<Void> transcodeFuture;


    private void uploadVideo(final String filePath) {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 10) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 10).accessFunc(10, new Object[] { filePath }, this);
            return;
        }
        // Everything below runs on a ThreadPool worker, not on the UI thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("e76b136b70ce704e8767e349b661c0e7", 1) != null) {
                    ASMUtils.getInterface("e76b136b70ce704e8767e349b661c0e7", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The progress loop starts only when the activity is not closing or destroyed.
                // onDestroy clears the flag and removes the callback to end it.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressRunning = true;
                // The first tick comes after 150 ms, then one every 400 ms while progressRunning
                // stays true.
                handler.postDelayed(progressUpdater, 150);
                uploadStartTime = System.currentTimeMillis();
                if (isFinishing()) {
                    return;
                }
                // The list holds exactly one option, so complete() only needs to look at the first
                // result.
                ArrayList<CtripFileUploader.VideoUploadOption> fileList = new ArrayList<CtripFileUploader.VideoUploadOption>();
                CtripFileUploader.VideoUploadOption videoOptions = new CtripFileUploader.VideoUploadOption();
                videoOptions.channel = "hotelcomment";
                // 是否公开获取文件地址
                videoOptions.isPublic = true;
                videoOptions.filePath = filePath;
                // The option is public in the hotelcomment channel, and the file is sent as
                // video/mpeg4 whether it is the compressed mp4 or the original.
                videoOptions.mediaType = MediaType.parse("video/mpeg4");

                fileList.add(videoOptions);

                CtripFileUploader.ExtraConfig config = new CtripFileUploader.ExtraConfig();
                config.ubtMap = new HashMap<String, String>();
                config.ubtMap.put("pageCode", "hotel_comment_video_compress_process");
                // The ubtMap carries the same page code that onResume sets.
                fileUploader.uploadVideoFileList(fileList, config, new CtripFileUploader.UploadFileListCallBack() {
                    @Override
                    public void process(CtripFileUploader.UploadResultInfo uploadResultInfo) {
                        if (ASMUtils.getInterface("f594ea769cc1ded12e947d99c497e4fb", 1) != null) {
                            ASMUtils.getInterface("f594ea769cc1ded12e947d99c497e4fb", 1).accessFunc(1, new Object[] { uploadResultInfo }, this);
                            return;
                        }
                        // process() reports each item. A failure also cancels everything else the
                        // shared uploader is handling.
                        if (uploadResultInfo.uploadResult) {
                            //success
                            SharedUtils.traceHotelUploadImageStatusLog(true, "");
                        } else {
                            //fail, cancel other task
                            fileUploader.cancelAll();
                            SharedUtils.traceHotelUploadImageStatusLog(false, "");
                        }
                    }

                    @Override
                    public void complete(ArrayList<CtripFileUploader.UploadResultInfo> uploadResultInfoList) {
                        if (ASMUtils.getInterface("f594ea769cc1ded12e947d99c497e4fb", 2) != null) {
                            ASMUtils.getInterface("f594ea769cc1ded12e947d99c497e4fb", 2).accessFunc(2, new Object[] { uploadResultInfoList }, this);
                            return;
                        }
                        // A null or empty result list is handled like a failed upload: failure
                        // text, then an empty result after 2000 ms.
                        if (CollectionUtils.isListEmpty(uploadResultInfoList)) {
                            showTranscodeFailure();
                            return;
                        }
                        final CtripFileUploader.UploadResultInfo info = uploadResultInfoList.get(0);
                        // Only the first item's uploadResult decides between success and failure.
                        if (info.uploadResult) {
                            //success
                            final HotelCommentUploadVideoInformation resultInfo = new HotelCommentUploadVideoInformation();
                            // Numeric upload details are stored as strings, and isMute is 1 or 0
                            // from the flag read in readIntent.
                            resultInfo.isMute = muted ? 1 : 0;
                            resultInfo.bitrate = String.valueOf(info.bitrate);
                            resultInfo.codec = info.codec;
                            resultInfo.duration = String.valueOf(info.duration);
                            resultInfo.fps = String.valueOf(info.fps);
                            resultInfo.height = String.valueOf(info.height);
                            resultInfo.width = String.valueOf(info.width);
                            resultInfo.url = String.valueOf(info.remoteFilePath);

                            // The message is queued on the same handler before the runnable. The
                            // toast, the full bar and state = stateSuccess are therefore applied
                            // before returnResult leaves the page.
                            handler.sendEmptyMessage(stateSuccess);
                            //上传成功，返回分享页
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("62841afd6f6296cb1cd20b9232d87ec4", 1) != null) {
                                        ASMUtils.getInterface("62841afd6f6296cb1cd20b9232d87ec4", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    try {
                                        // The uploaded file's local path is passed as imagePath,
                                        // so the JSON carries it under "imagepath" next to the
                                        // remote url.
                                        returnResult(filePath, resultInfo);
                                    } catch (JSONException e) {

                                    }
                                }
                            });

                            //统计上传成功事件
                            VideoActionLogger.logUploadState("success", "", String.valueOf((System.currentTimeMillis() - uploadStartTime) / 1000), info.remoteFilePath);
                        } else {
                            //fail
                            showTranscodeFailure();
                            //统计上传失败事件
                            VideoActionLogger.logUploadState("failed", "", "-1", "");
                        }

                    }
                });
            }
        });
    }

    /**
     * progress is the single bar value shared by the transcode callbacks, which overwrite it, and
     * progressUpdater, which increments it.
     */
    private TextView progressTitle;
    private TextView progressSubTitle;
    private View progressTip;
    private int progress;

    /**
     * progressRunning is set on the upload worker and cleared in onDestroy; progressUpdater keeps
     * rescheduling only while it is true.
     */
    private boolean progressRunning = false;
    private boolean muted = false;

    /**
     * These values serve both as state and as message what codes for the handler. state starts at
     * 0, which matches none of them, so the back key is not blocked before transcoding begins.
     */
    private int stateTranscoding = 3;
    private int stateSuccess = 1;
    private int stateFailed = 2;
    private int state;

    /**
     * The handler's messages only change state; stateSuccess also shows a toast and fills the bar
     * to 100.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("83549a5892179c9d6606d26c29583d9d", 1) != null) {
                ASMUtils.getInterface("83549a5892179c9d6606d26c29583d9d", 1).accessFunc(1, new Object[] { msg }, this);
                return;
            }
            int m = msg.what;
            if (m == stateSuccess) {
                CommonUtil.showToast("视频合成成功");
                videoHelper.setProgress(100);
                state = stateSuccess;
            } else if (m == stateFailed) {
                state = stateFailed;
            }
        }
    };

    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("b34a63d8337ed0e572f61f2765a62b5c", 1) != null) {
                ASMUtils.getInterface("b34a63d8337ed0e572f61f2765a62b5c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            // Drawing is capped at 100 while the counter itself keeps growing. From 30 it takes 70
            // ticks, about 28 seconds, to reach the cap.
            int percent = progress > 100 ? 100 : progress;
            videoHelper.setProgress(percent);
            //上传进行中时，每400毫秒累加一次进度
            if (progressRunning) {
                progress++;
                handler.postDelayed(this, 400);
            }
        }
    };

    private void startProcess() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 11) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // A dev trace is logged before transcoding starts. An IOException from startTranscode
        // skips compression and uploads the original file instead.
        UBTLogUtil.logDevTrace("c_video_compress_porcess", null);
        try {
            startTranscode();
        } catch (IOException e) {
            uploadVideo(localVideoPath);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 13) != null) {
            return ((Boolean) ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 13).accessFunc(13, new Object[] { keyCode, event }, this)).booleanValue();
        }
        //屏蔽转码时的返回
        if (keyCode == KeyEvent.KEYCODE_BACK && state == stateTranscoding) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 12) != null) {
            ASMUtils.getInterface("263d987db381100ec51d2110c3d305b9", 12).accessFunc(12, new Object[0], this);
            return;
        }
    }
}
