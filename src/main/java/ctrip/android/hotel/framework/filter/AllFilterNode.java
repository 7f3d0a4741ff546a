/*
 * Declares a FilterNode subtype that adds no members of its own.
 */
package ctrip.android.hotel.framework.filter;

public class AllFilterNode extends FilterNode {
}
