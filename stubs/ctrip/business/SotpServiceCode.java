// Stand-in for the app's ctrip.business.SotpServiceCode (not available here): names the SOTP service
// an answer belongs to when a loading view reports it.
package ctrip.business;

public class SotpServiceCode {
}
