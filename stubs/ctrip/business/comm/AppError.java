// Stand-in for the app's ctrip.business.comm.AppError (not available here): an error of the app's
// own side while handling a request.
package ctrip.business.comm;

public class AppError {
}
