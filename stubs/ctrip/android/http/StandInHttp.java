// Part of the stand-ins for the app's HTTP clients (not available here): the single way their
// requests reach the server stand-in (SOTPClient.setServerStandIn). It holds an OkHttpClient whose
// calls never touch the network: an interceptor answers each from the stand-in, and with no
// stand-in (or no answer) the call fails with an IOException, as on a lost network.
package ctrip.android.http;

import java.io.IOException;

import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class StandInHttp {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String body = null;
                    if (request.body() != null) {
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
