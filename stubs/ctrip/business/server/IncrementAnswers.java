// Part of the stand-in for the travel company's servers (not available here): the increment sync
// of the city data. The detect request (HotelDataRequest) names the data sets the app holds (type
// 2 the inland cities, 3 the overseas ones) with the md5 of the package it has; each set whose
// package differs is answered with the url, md5 and next commit id of the current package, and a
// download of that url gets the package: a zip holding ctrip_hotel_city.data or
// ctrip_hotel_oversea_city.data, the JSON city list the app parses, made from the "cities" of
// hotel-data.json (a city marked "oversea" goes to the overseas set).
package ctrip.business.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ctrip.android.hotel.contract.HotelDataRequest;
import ctrip.android.hotel.contract.HotelDataResponse;
import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.business.CtripBusinessBean;

class IncrementAnswers {
    private static final int INLAND_CITIES = 2;
    private static final int OVERSEA_CITIES = 3;
    private static final String PACKAGE_PATH = "/pub/hotel-city-data/";
    private static final String PACKAGE_HOST = "https://webresource.hotel-data.example";
    /** the time zone of the data's prices and dates: Beijing time, UTC+8 */
    private static final int HOME_UTC_OFFSET = 8;

    private final HotelData data;

    private IncrementAnswers(HotelData data) {
        this.data = data;
    }

    static void register(HotelServer server) {
        final IncrementAnswers answers = new IncrementAnswers(server.data);
        server.on(HotelDataRequest.class, (request, asked) ->
                fit(answers.detect((HotelDataRequest) request), asked, HotelDataResponse.class));
        server.on(ctrip.android.hotel.model.HotelDataRequest.class, (request, asked) ->
                fit(answers.detect(HotelServer.copyBean(request, HotelDataRequest.class)), asked,
                        ctrip.android.hotel.model.HotelDataResponse.class));
        server.onHttpFile(PACKAGE_PATH, answers::download);
    }

    private static CtripBusinessBean fit(CtripBusinessBean response, Class<?> asked, Class<?> fallback) throws Exception {
        Class<?> wanted = asked != null && CtripBusinessBean.class.isAssignableFrom(asked) ? asked : fallback;
        return wanted.isInstance(response) ? response : (CtripBusinessBean) HotelServer.copyBean(response, wanted);
    }

    private CtripBusinessBean detect(HotelDataRequest request) throws Exception {
        HotelDataResponse response = new HotelDataResponse();
        response.result = 200;
        for (HotelDownloadableData held : request.downloadableData) {
            if (held.type != INLAND_CITIES && held.type != OVERSEA_CITIES) {
                continue;
            }
            String md5 = md5(cityPackage(held.type));
            if (md5.equalsIgnoreCase(held.md5)) {
                continue;
            }
            HotelDownloadableData current = new HotelDownloadableData();
            current.type = held.type;
            current.md5 = md5;
            current.url = PACKAGE_HOST + PACKAGE_PATH + held.type + "/" + md5 + ".zip";
            current.commitId = held.commitId + 1;
            response.downloadableData.add(current);
        }
        return response;
    }

    /** the package of the url's data set */
    private byte[] download(String url) throws Exception {
        String type = url.substring(url.indexOf(PACKAGE_PATH) + PACKAGE_PATH.length());
        return cityPackage(Integer.parseInt(type.substring(0, type.indexOf('/'))));
    }

    private byte[] cityPackage(int type) throws Exception {
        JSONArray cities = new JSONArray();
        for (JSONObject city : data.list("cities")) {
            if (city.optBoolean("oversea") != (type == OVERSEA_CITIES)) {
                continue;
            }
            String pinyin = city.optString("pinyin");
            cities.put(new JSONObject()
                    .put("Id", city.optInt("id"))
                    .put("DataId", city.optInt("id"))
                    .put("Name", city.optString("name"))
                    .put("EName", city.optString("nameEn"))
                    .put("NamePY", pinyin)
                    .put("JianPin", city.optString("jianpin"))
                    .put("Fl", pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase())
                    .put("IsHot", city.optBoolean("hot") ? 1 : 0)
                    .put("CountryID", String.valueOf(city.optInt("countryId", 1)))
                    .put("Country", city.optString("countryName"))
                    .put("CountryEn", city.optString("countryNameEn"))
                    .put("Lat", String.valueOf(city.optDouble("lat")))
                    .put("Lon", String.valueOf(city.optDouble("lon")))
                    .put("TimeZone", (city.optInt("utcOffset", HOME_UTC_OFFSET) - HOME_UTC_OFFSET) * 3600));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry(type == OVERSEA_CITIES ? "ctrip_hotel_oversea_city.data" : "ctrip_hotel_city.data");
            // a fixed time, so the same cities make the same package and md5
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(cities.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
