/*
 * Builds URL query strings from a parameter map and parses a Uri's query back into a map. The
 * building side writes separator-prefixed key=value pairs in which only the values are
 * percent-encoded. The base-URL variants join those pairs onto the base after a '?'. getValueMap
 * walks the '&'-separated pairs and decodes the names but leaves the values encoded. For a plain
 * query it gets each value from getQueryParameter, which returns the first pair whose encoded name
 * matches exactly.
 */
package ctrip.android.hotel.common;

import android.net.Uri;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class HotelUrlUtil {

	/**
	 * 解析Map数据 转换成String数据
	 * 
	 * @param urlMap
	 * @param separator
	 *            分隔符 ｜ ，｜ &｜ |｜
	 * @return
	 */
	public static String urlMap2String(HashMap<String, Object> urlMap,
			String separator) {
		// Every pair, including the first, is preceded by the separator. Pairs follow HashMap
		// iteration order, a null value is written as the text null, and an empty map gives an
		// empty string.
		StringBuilder stringBuilder = new StringBuilder();
		for (String key : urlMap.keySet()) {
			stringBuilder.append(separator);
			stringBuilder.append(key);
			stringBuilder.append("=");
			stringBuilder.append(Uri.encode(String.valueOf(urlMap.get(key))));
		}
		return stringBuilder.toString();
	}

	/**
	 * 解析参数 , 拼接数据,以&分割
	 * 
	 * @param baseUrl
	 * @param urlMap
	 * @return
	 */
	public static String urlMap2String(String baseUrl,
			HashMap<String, Object> urlMap) {
		return urlMap2String(baseUrl, urlMap, "&");

	}

	/**
	 * 解析参数 ，按指定分隔符,组装url
	 * 
	 * @param baseUrl
	 * @param urlMap
	 * @param separator
	 *            分隔符 ｜ ，｜ &｜ |｜
	 * @return
	 */
	public static String urlMap2String(String baseUrl,
			HashMap<String, Object> urlMap, String separator) {
		String attachSb = urlMap2String(urlMap, separator);
		// One leading character is dropped when the pairs start with the separator, so base
		// "h/list" with {id=5} and "&" gives "h/list?id=5". An empty map leaves a trailing '?'.
		return baseUrl + "?"
				+ (attachSb.startsWith(separator) ? attachSb.substring(1)
						: attachSb);
	}

	/**
	 * 获取Uri中?或者&后面的数据，存储到Map中
	 * 
	 * @param uri
	 * @return
	 */
	public static HashMap<String, String> getValueMap(Uri uri) {
		HashMap<String, String> mHashMap = new HashMap<String, String>();
		// 判断非空
		if (uri != null) {
			String encodeQuery = uri.getEncodedQuery();
			String encodeFragment = uri.getEncodedFragment();
			// A missing query or fragment, or one that is the literal text "null", becomes empty.
			// A Uri with neither, like a null Uri, yields an empty map.
			encodeQuery = StringUtil.emptyOrNull(encodeQuery)
					|| encodeQuery.equals("null") ? "" : encodeQuery;
			encodeFragment = StringUtil.emptyOrNull(encodeFragment)
					|| encodeFragment.equals("null") ? "" : encodeFragment;
			// 如果有fragment，则以#拼接到query后面一起解析
			encodeQuery += StringUtil.emptyOrNull(encodeFragment) ? "" : "#"
					+ encodeFragment;
			if (!StringUtil.emptyOrNull(encodeQuery)) {
				Set<String> names = new LinkedHashSet<String>();
				int start = 0;
				do {
					// 从start开始第一个&的位置
					int next = encodeQuery.indexOf('&', start);
					int end = (next == -1) ? encodeQuery.length() : next;

					int separator = encodeQuery.indexOf('=', start);
					// 如果为-1，则substring的第二个end值会报错
					if (separator > end || separator == -1) {
						// 没有=或者=的坐标大于了第一个&的坐标，取得坐标成为end
						separator = end;
					}
					// 取得name字符串
					String name = encodeQuery.substring(start, separator);
					names.add(Uri.decode(name));

					// 如果encodeQuery包含#
					if (encodeQuery.contains("#")) {
						// 从=后面找下一个&
						next = encodeQuery.indexOf('&', separator);
						// In this branch the value is cut straight from the combined text and
						// stays percent-encoded, so the '#' and fragment text join whichever pair
						// they fall in. A later duplicate name overwrites an earlier one.
						end = (next == -1) ? encodeQuery.length() : next;
						// 取得value的值
						String value = ((separator + 1) > end) ? ""
								: encodeQuery.substring(separator + 1, end);

						// 存放name=value进入map
						mHashMap.put(Uri.decode(name), value);
					} else {

						// Without '#', a name seen twice maps to its first value, so "a=1&a=2"
						// gives {a=1}.
						mHashMap.put(Uri.decode(name),
								getQueryParameter(Uri.decode(name), uri));
					}
					// 指针往后移1
					start = end + 1;
					// 当start小于encodeQuery的长度就一直
				} while (start < encodeQuery.length());
			}
		}
		return mHashMap;
	}

	/**
	 * 根据传入的字段名称找到其value值
	 * 
	 * @param key
	 * @param uri
	 * @return
	 */
	public static String getQueryParameter(String key, Uri uri) {
		// 获取QueryParameter后面的所有字符串
		String encodedQuery = uri.getEncodedQuery();
		if (encodedQuery == null) {
			return null;
		}
		// 取得参数的名字并进行编码
		String encodedKey = Uri.encode(key, null);
		int length = encodedQuery.length();
		int start = 0;
		// The key is compared in encoded form, and a name must match it in both length and
		// characters, so key "a" does not match "ab=1". For the query "a&b=2", key "a" gives ""
		// because it has no '=', key "b" gives "2" (undecoded), and key "c" gives null.
		do {
			// 第一个 &的坐标
			int next = encodedQuery.indexOf('&', start);
			// 如果没有&，end取字符串长度，否则赋值&的坐标
			int end = (next == -1) ? length : next;

			int separator = encodedQuery.indexOf('=', start);
			if (separator > end || separator == -1) {
				separator = end;
			}

			// 取得当前的name参数，长度和内容都相等才匹配
			if (separator - start == encodedKey.length()
					&& encodedQuery.regionMatches(start, encodedKey, 0,
							encodedKey.length())) {
				// 如果name后面没有=，则返回""
				if (separator == end) {
					return "";
				}
				// 取出=和&中间的内容
				return encodedQuery.substring(separator + 1, end);
			}
			// 如果next=-1，表明没有匹配的了
			if (next == -1) {
				return null;
			}
			// 重新计算match的坐标，进行循环匹配
			start = next + 1;
		} while (true);
	}

}
