// Stand-in for the app's ctrip.business.util.CommEncodingType (not available here): how a request
// bean is put on the wire.
package ctrip.business.util;

public enum CommEncodingType {
    PB
}
