// Stand-in for the app's IEnum (not available here): an enum that carries the number the server
// uses for it.
package ctrip.business.enumclass;

public interface IEnum {
    int getValue();
}
