/*
 * Declares four callbacks named for the create, resume, pause and destroy stages of a base
 * activity.
 */
package ctrip.android.hotel.view.UI.list.map;

public interface BaseActvityLifeCycleListener {
  void onBaseActvityCreated();

  void onBaseActvityResumed();

  void onBaseActvityPaused();

  void onBaseActvityDestroyed();
}
