// Stand-in for the app's ctrip.business.controller.CacheKeyEnum (not available here): the names of
// the values BusinessController gives out.
package ctrip.business.controller;

public enum CacheKeyEnum {
    /** the signed-in member's id */
    user_id,
    /** the install's id */
    client_id
}
