// Part of the stand-ins for the app's HTTP clients (not available here): the single way their
// requests reach the server stand-in (SOTPClient.setServerStandIn). It holds an OkHttpClient whose
// calls never touch the network: an interceptor answers each from the stand-in, and with no
// stand-in (or no answer) the call fails with an IOException, as on a lost network. A multipart
// form reaches the server as JSON: each field by its name, and "files", each file part's name,
// fileName, mimeType and its bytes as contentBase64.
package ctrip.android.http;

import java.io.IOException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInHttp {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String body = null;
                    if (request.body() instanceof MultipartBody) {
                        body = formJson((MultipartBody) request.body());
                    } else if (request.body() != null) {
                        Buffer buffer = new Buffer();
                        request.body().writeTo(buffer);
                        body = buffer.readUtf8();
                    }
                    byte[] answer = answer(request.method(), request.url().toString(), body);
                    return new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(answer, MediaType.parse("application/octet-stream")))
                            .build();
                }
            })
            .build();

    private StandInHttp() {
    }

    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    /** the form as JSON: its fields, and its files with their bytes */
    private static String formJson(MultipartBody form) throws IOException {
        try {
            JSONObject json = new JSONObject();
            JSONArray files = new JSONArray();
            for (MultipartBody.Part part : form.parts()) {
                JSONObject named = new JSONObject();
                Matcher matcher = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                while (matcher.find()) {
                    named.put(matcher.group(1), matcher.group(2));
                }
                Buffer content = new Buffer();
                part.body().writeTo(content);
                if (!named.has("filename")) {
                    json.put(named.optString("name"), content.readUtf8());
                    continue;
                }
                JSONObject file = new JSONObject();
                file.put("name", named.optString("name"));
                file.put("fileName", named.optString("filename"));
                file.put("mimeType", String.valueOf(part.body().contentType()));
                file.put("contentBase64", Base64.getEncoder().encodeToString(content.readByteArray()));
                files.put(file);
            }
            return json.put("files", files).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** the client every HTTP stand-in sends through */
    public static OkHttpClient client() {
        return client;
    }

    /** the server stand-in's answer; an IOException when there is none */
    public static byte[] answer(String method, String url, String body) throws IOException {
        ServerStandIn server = SOTPClient.getServerStandIn();
        if (server == null) {
            throw new IOException("no server for " + url);
        }
        byte[] answer;
        try {
            answer = server.answerHttp(method, url, body);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("the server failed on " + url, e);
        }
        if (answer == null) {
            throw new IOException("no answer for " + url);
        }
        return answer;
    }
}
