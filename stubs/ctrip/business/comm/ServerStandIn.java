// Stand-in for the app's servers (not available here): the one place where the answers to the
// module's requests come from. Every SOTP request (SOTPClient, the Sender tasks, CtripBusiness) and
// every HTTP request (CTHTTPClient, CtripHTTPClientV2, SOAHTTPHelperV2) ends here; it is set with
// SOTPClient.setServerStandIn. With none set, each request fails the way a lost network does.
package ctrip.business.comm;

import ctrip.business.CtripBusinessBean;

public interface ServerStandIn {

    /**
     * Answers one SOTP request. request is the request bean (its getRealServiceCode() names the
     * service); responseClass is the response bean class the caller expects, or null where the
     * caller did not say. Returns the response bean; null or a thrown exception fails the request
     * like a network failure.
     */
    CtripBusinessBean answer(CtripBusinessBean request, Class<?> responseClass) throws Exception;

    /**
     * Answers one HTTP request: method ("GET", "POST"), the full url and the body (JSON text, or
     * null for a GET). Returns the response body (JSON text as UTF-8 bytes, or a file's bytes);
     * null or a thrown exception fails the request like a network failure.
     */
    byte[] answerHttp(String method, String url, String body) throws Exception;
}
