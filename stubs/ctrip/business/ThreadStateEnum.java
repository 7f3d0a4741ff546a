// Stand-in for the app's ctrip.business.ThreadStateEnum (not available here): the state a request's
// token is in.
package ctrip.business;

public enum ThreadStateEnum {
    /** the request runs and its answer is wanted */
    activite,
    /** the request was given up; its answer is dropped */
    cancel
}
