// Stand-in for the app's ctrip.business.comm.RequestAndResult (not available here): one request of a
// screen's exchange together with its result.
package ctrip.business.comm;

public class RequestAndResult {
}
