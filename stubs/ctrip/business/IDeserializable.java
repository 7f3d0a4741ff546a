// Stand-in for the app's ctrip.business.IDeserializable (not available here): an answer the network
// layer read from the wire.
package ctrip.business;

public interface IDeserializable {
}
