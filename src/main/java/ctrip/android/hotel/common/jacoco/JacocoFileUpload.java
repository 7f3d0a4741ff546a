/*
 * Reads a coverage file fully into memory, Base64-encodes it, and wraps it with the file name in a
 * JSON body. It then posts that body asynchronously to an upload URL built in the constructor from
 * the app ID, the package build ID and the test name. upload and encodeBase64 each first ask
 * ASMUtils for a handler under a fixed key; if one is returned, they hand the call to it and skip
 * their own body. The HTTP callback does the same under another key. Responses and errors are only
 * logged under JacocoUtils.TAG.
 */
package ctrip.android.hotel.common.jacoco;

import android.util.Base64;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.foundation.config.AppInfoConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

public class JacocoFileUpload {

  private File file;

  /**
   * Format template with three positional slots filled in the constructor: %1$s is the app ID,
   * %2$s the package build ID and %3$s the test name. After construction the field holds the
   * finished URL rather than the template.
   */
  private String uploadUrl =
      "http://mcd.release.example/spring/openApi/bundle/autotest/uploadTestFile/%1$s/%2$s/%3$s";

  public JacocoFileUpload(File file, String testName) {
    this.file = file;
    uploadUrl = String.format(uploadUrl, AppInfoConfig.getAppId(),
        ctrip.android.basebusiness.env.Package.getPackageBuildID(), testName);
  }

  /**
   * Returns without doing anything when file is null. Otherwise it reads the whole file and sends
   * the request, returning before the server answers.
   */
  public void upload() {
    if (ASMUtils.getInterface("e7e0e3aa9fed6124b7e5ff6d0e5e6a2b", 1) != null) {
      ASMUtils.getInterface("e7e0e3aa9fed6124b7e5ff6d0e5e6a2b", 1).accessFunc(1,
          new Object[] {},
          this);
      return;
    }
    if (file == null) {
      return;
    }
    Log.d(JacocoUtils.TAG, "request url is  " + uploadUrl);
    ByteArrayOutputStream byteArrayOutputStream = null;
    BufferedInputStream inputStream = null;
    try {

      inputStream = new BufferedInputStream(new FileInputStream(file));
      // Presizes the buffer to the file length so the 1024-byte copy loop below seldom has to grow
      // it.
      byteArrayOutputStream = new ByteArrayOutputStream((int) file.length());
      byte[] arrays = new byte[1024];
      int len = -1;
      while ((len = inputStream.read(arrays, 0, arrays.length)) != -1) {
        byteArrayOutputStream.write(arrays, 0, len);
      }
      // On success both streams are closed here; the catch block closes them only when an
      // exception escapes the try.
      inputStream.close();
      byteArrayOutputStream.close();
      // toByteArray still works after close, because closing a ByteArrayOutputStream has no effect
      // on its buffer.
      String contentBase64 = encodeBase64(byteArrayOutputStream.toByteArray());
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("contentBase64", contentBase64);
      jsonObject.put("fileName", file.getName());

      // POST with a timeout of 2 * 60 * 1000 = 120000 ms, that is two minutes. The body is the
      // JSON text with keys contentBase64 and fileName, and the response is read as a String.
      CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(uploadUrl, jsonObject.toString(),
          String.class)
          .method(CTHTTPRequest.HTTPMethod.POST)
          .timeout(2 * 60 * 1000);
      // The callback runs after the request finishes or fails; when no ASMUtils handler is
      // returned it only logs.
      CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<String>() {
        @Override
        public void onResponse(CTHTTPResponse<String> response) {
          if (ASMUtils.getInterface("7e3447f08f0fd84f81971869059aba07", 1) != null) {
            ASMUtils.getInterface("7e3447f08f0fd84f81971869059aba07", 1).accessFunc(
                1, new Object[] { response }, this);
            return;
          }
          if (response != null) {
            String bean = response.responseBean;
            Log.d(JacocoUtils.TAG, "response is " + bean);

          }
        }

        @Override
        public void onError(CTHTTPError error) {

          if (ASMUtils.getInterface("7e3447f08f0fd84f81971869059aba07", 2) != null) {
            ASMUtils.getInterface("7e3447f08f0fd84f81971869059aba07", 2).accessFunc(
                2, new Object[] { error }, this);
            return;
          }
          // An error that carries no exception is not logged at all.
          if (error != null && error.exception != null) {
            Log.d(JacocoUtils.TAG, "callback on Exception " + error.exception.getMessage());
            Log.d(JacocoUtils.TAG, "code " + error.statusCode);
          }
        }
      });
    } catch (Exception e) {
      // Failures while reading the file, building the JSON or setting up the request land here;
      // failures of the network call itself arrive in onError instead.
      e.printStackTrace();
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
      if (byteArrayOutputStream != null) {
        try {
          byteArrayOutputStream.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    }
  }

  private String encodeBase64(byte[] bytes) {
    if (ASMUtils.getInterface("e7e0e3aa9fed6124b7e5ff6d0e5e6a2b", 2) != null) {
      return (String) ASMUtils.getInterface("e7e0e3aa9fed6124b7e5ff6d0e5e6a2b", 2).accessFunc(2,
          new Object[] { bytes }, this);
    }
    if (bytes != null) {
      // Base64.DEFAULT breaks lines every 76 characters, so the contentBase64 value is multi-line
      // text.
      return Base64.encodeToString(bytes, Base64.DEFAULT);
    } else {
      // A null array yields an empty string rather than null.
      return "";
    }
  }

}
