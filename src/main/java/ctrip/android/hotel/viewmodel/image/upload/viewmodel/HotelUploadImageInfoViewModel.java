/*
 * Tracks one image through upload: its local paths, its success flag, and the id and url returned
 * by the server. getImagePath ensures an uploadable JPEG path. It reuses uploadImagePath or
 * originalImagePath when either already ends in .jpg or .jpeg, and otherwise decodes the original
 * and re-encodes it into the shared temp folder through saveBitmapToTempFile. The result is stored
 * back in uploadImagePath, so later calls return it without converting again.
 */
package ctrip.android.hotel.viewmodel.image.upload.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.foundation.util.DateUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片上传图片详情模型类
 */
public class HotelUploadImageInfoViewModel {
    /**
     *表示上传是否成功 如果成功true,否则false
     */
    public boolean isUploadSuccess = false;
    /**
     * 图片上传成功后，返回的url
     */
    public String imageUrl = "";
    /**
     * 图片上传成功后，返回的Id
     */
    public long imageId;
    /**
     * 上传图片路径
     */
    public String uploadImagePath = "";
    /**
     * 原图路径
     */
    public String originalImagePath = "";

    /**
     *返回可上传(jpg)格式的路径
     */
    public String getImagePath(){
        //上传图片路径不是jpg格式的时候，则需要生成上传图片，然后返回路径
        if (uploadImagePath == null || uploadImagePath.toLowerCase().endsWith(".jpg") || uploadImagePath.toLowerCase().endsWith(".jpeg")){
            // A null path is returned as it is. The extension test ignores case, so a.JPG also
            // counts.
            return uploadImagePath;
        }

        // Example: with uploadImagePath b.png and originalImagePath c.jpeg, the result is c.jpeg.
        // With original c.png, the file is re-encoded and either the temp path or, on failure, an
        // empty string is stored. With a null original, b.png comes back unchanged.
        if (originalImagePath != null){
            if (originalImagePath.toLowerCase().endsWith(".jpg") || originalImagePath.toLowerCase().endsWith(".jpeg")){
                uploadImagePath = originalImagePath;
            } else {
                uploadImagePath = saveBitmapToTempFile(originalImagePath);
            }
        }
        return uploadImagePath;
    }

    /**
     * Returns the new file path. It returns an empty string when decoding, file creation or
     * writing fails, or when a file with that name already exists. The name is the current time in
     * milliseconds, so a second conversion within the same millisecond yields an empty string.
     */
    private String saveBitmapToTempFile(String tempImagePath){
        Bitmap bitmap= BitmapFactory.decodeFile(tempImagePath);
        String imagePath = "";
        if (bitmap != null) {
            File parentDir = new File(HotelPicUploadCacheBean.TEMP_IMAGE_PATH);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            String fileName = HotelPicUploadCacheBean.TEMP_IMAGE_PATH + DateUtil.getCurrentCalendar().getTimeInMillis() + ".jpg";
            File file = new File(fileName);
            if (!file.exists()) {
                OutputStream out;
                try {
                    if (!file.createNewFile()) {
                        return "";
                    }
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        // Quality 100 is the highest the JPEG encoder accepts. A false result is
                        // turned into an IOException so that the failure handling below deals with
                        // it.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            //转换JPG失败
                            throw new IOException();
                        }
                    } catch (Throwable e) {
                        // On failure the bitmap and stream are released here before rethrowing, so
                        // the outer handler only logs the error and returns an empty string.
                        bitmap.recycle();
                        out.close();
                        throw e;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return imagePath;
                }
                // Success path: releases the decoded bitmap and closes the stream, which flushes
                // the buffered JPEG bytes to disk. A close error is only logged, and the path is
                // still returned.
                try {
                    bitmap.recycle();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imagePath = fileName;
            }
        }
        return imagePath;
    }

}
