/*
 * Maps a remark text to an image URL and keeps the decoded bitmaps in memory for display. Two JSON
 * maps read through HotelDBUtils fill remarkTextMap: base entries keyed by remark text, and
 * full-room entries keyed by remark text plus the suffix "fullRoom". getBitmap resolves the URL
 * and returns a cached bitmap when it is valid. Otherwise it starts an asynchronous load and
 * returns null, so the image appears on a later call. preLoadBitmap fills both maps and starts
 * loads for every URL not yet cached. The static maps and flags are shared by all callers.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class HotelTagBehindHotelNameData {
  /**
   * Set once a base map load attempt has reached parsing. It stops repeated database reads.
   */
  private static boolean baseLoaded = false;
  /**
   * Set only after the full-room map parses successfully.
   */
  private static boolean fullRoomLoaded = false;
  private static final Map<String, String> remarkTextMap = new HashMap();
  /**
   * Keyed by image URL and filled only from the loader's completion callback. This class only adds
   * entries.
   */
  private static final Map<String, Bitmap> bitmapCache = new HashMap();
  /**
   * The image loader's own memory cache is off and its disk cache is on, so bitmapCache holds the
   * only in-memory copy this class reuses.
   */
  private static DisplayImageOptions displayOptions = (new DisplayImageOptions.Builder()).cacheInMemory(false).cacheOnDisk(true).build();

  /**
   * Returns null when no URL maps to remarkTxt or the bitmap is not ready yet. For example, the
   * first call for a mapped remark starts loadBitmap and returns null, and a call after the load
   * completes returns the cached bitmap.
   */
  public static Bitmap getBitmap(String remarkTxt, boolean fullRoomFlag) {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 1) != null) {
      return (Bitmap)ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 1).accessFunc(1, new Object[]{remarkTxt, new Byte(fullRoomFlag ? (byte) 1 : (byte) 0)}, (Object)null);
    } else {
      String imageUrl = getImageUrl(remarkTxt, fullRoomFlag);
      if (StringUtil.emptyOrNull(imageUrl)) {
        return null;
      } else {
        Bitmap bitmap = bitmapCache.get(imageUrl);
        // A recycled or zero-sized cached bitmap counts as missing, so it triggers a reload
        // instead of being returned.
        if (isInvalidBitmap(bitmap)) {
          loadBitmap(imageUrl);
          return null;
        } else {
          return bitmap;
        }
      }
    }
  }

  public static void preLoadBitmap() {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 2) != null) {
      ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 2).accessFunc(2, new Object[0], (Object)null);
    } else {
      try {
        // Both loaders run first, so the URL set covers both base and full-room entries.
        loadBaseRemarks();
        loadFullRoomRemarks();
        if (!baseLoaded && !fullRoomLoaded || remarkTextMap.isEmpty()) {
          return;
        }

        Iterator urlIterator = remarkTextMap.values().iterator();

        while(urlIterator.hasNext()) {
          String url = (String)urlIterator.next();
          if (!StringUtil.emptyOrNull(url)) {
            Bitmap soldCountBitmap = bitmapCache.get(url);
            if (isInvalidBitmap(soldCountBitmap)) {
              // Loads start only for URLs without a usable bitmap, so calling preload again skips
              // images that are already cached.
              loadBitmap(url);
            }
          }
        }
      } catch (Exception e) {
      }

    }
  }

  private static void loadBitmap(String imageUrl) {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 3) != null) {
      ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 3).accessFunc(3, new Object[]{imageUrl}, (Object)null);
    } else {
      // Repeated calls for the same URL each start a load, because nothing records loads that are
      // still in flight.
      if (!StringUtil.emptyOrNull(imageUrl)) {
        CtripImageLoader.getInstance().loadBitmap(imageUrl, displayOptions, new ImageLoadListener() {
          public void onLoadingStarted(String s, ImageView imageView) {
            if (ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 1) != null) {
              ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 1).accessFunc(1, new Object[]{s, imageView}, this);
            }

          }

          // A failed load leaves the cache untouched, so the next getBitmap or preload call
          // retries.
          public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
            if (ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 2) != null) {
              ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
            }

          }

          public void onLoadingComplete(String uri, ImageView imageView, Bitmap bitmap) {
            if (ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 3) != null) {
              ASMUtils.getInterface("6b2538faf0285a9e75d05cca2efe3d25", 3).accessFunc(3, new Object[]{uri, imageView, bitmap}, this);
            } else {
              // The uri reported by the loader becomes the cache key, so a later lookup hits only
              // if it equals the requested URL.
              if (!HotelTagBehindHotelNameData.isInvalidBitmap(bitmap) && !StringUtil.emptyOrNull(uri)) {
                HotelTagBehindHotelNameData.bitmapCache.put(uri, bitmap);
              }

            }
          }
        });
      }

    }
  }

  private static void loadBaseRemarks() {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 4) != null) {
      ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 4).accessFunc(4, new Object[0], (Object)null);
    } else {
      // An empty or missing stored value returns before the flag is set, so a later call reads the
      // database again.
      if (!baseLoaded) {
        String jsonMap = HotelDBUtils.getRemarkSpecialOfferByID(156010);
        if (StringUtil.emptyOrNull(jsonMap)) {
          return;
        }

        try {
          // The stored value is a JSON object from remark text to image URL, copied into
          // remarkTextMap under the same keys.
          Map<String, String> map = JSON.parseObject(jsonMap, Map.class);
          remarkTextMap.putAll(map);
          Iterator entryIterator = remarkTextMap.entrySet().iterator();

          while(entryIterator.hasNext()) {
            Entry<String, String> entry = (Entry)entryIterator.next();
          }
        } catch (Exception e) {
        } finally {
          // Set in finally, so once a read reaches parsing, the base map is not read again, even
          // if parsing failed.
          baseLoaded = true;
        }
      }

    }
  }

  private static void loadFullRoomRemarks() {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 5) != null) {
      ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 5).accessFunc(5, new Object[0], (Object)null);
    } else {
      // Unlike the base loader, this flag is set only after a successful parse, so a parse failure
      // leads to another read on the next call.
      if (!fullRoomLoaded) {
        String jsonMas = HotelDBUtils.getRemarkSpecialOfferByID(156011);
        if (StringUtil.emptyOrNull(jsonMas)) {
          return;
        }

        try {
          Map fullRoomRemark = JSON.parseObject(jsonMas, Map.class);
          Iterator entryIterator = fullRoomRemark.entrySet().iterator();

          while(entryIterator.hasNext()) {
            // Each key gets the suffix "fullRoom". For example, key "A" is stored as "AfullRoom",
            // which keeps full-room URLs apart from base entries in the shared map.
            Entry entry = (Entry)entryIterator.next();
            String key = (String)entry.getKey();
            ((Map)remarkTextMap).put(key + "fullRoom", entry.getValue());
          }

          fullRoomLoaded = true;
        } catch (Exception e) {
        }
      }

    }
  }

  /**
   * Returns "" for an empty remark or when the needed map has not loaded. Otherwise it returns the
   * map value, which is null for a remark with no entry.
   */
  private static String getImageUrl(String remarkTxt, boolean fullRoomFlag) {
    if (ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 6) != null) {
      return (String)ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 6).accessFunc(6, new Object[]{remarkTxt, new Byte(fullRoomFlag ? (byte) 1 : (byte) 0)}, (Object)null);
    } else {
      if (StringUtil.emptyOrNull(remarkTxt)) {
        return "";
      } else {
        String key;
        if (fullRoomFlag) {
          // The map is loaded on demand, so getBitmap works without a prior preLoadBitmap call.
          if (!fullRoomLoaded) {
            loadFullRoomRemarks();
          }

          if (!fullRoomLoaded) {
            return "";
          }

          key = remarkTxt + "fullRoom";
        } else {
          if (!baseLoaded) {
            loadBaseRemarks();
          }

          if (!baseLoaded) {
            return "";
          }

          key = remarkTxt;
        }

        return remarkTextMap.get(key);
      }
    }
  }

  /**
   * A bitmap is usable only when it is non-null, not recycled, and at least one pixel wide and
   * high.
   */
  private static boolean isInvalidBitmap(Bitmap bitmap) {
    return ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 7) != null ? (Boolean)ASMUtils.getInterface("ad45250153ef0a67f0ba869c7022eb80", 7).accessFunc(7, new Object[]{bitmap}, (Object)null) : bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0;
  }
}
