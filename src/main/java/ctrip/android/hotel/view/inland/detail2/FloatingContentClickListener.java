/*
 * Closes the floating panel when its content area is tapped, by popping the owning fragment
 * manager's back stack.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class FloatingContentClickListener
  implements View.OnClickListener
{
  final FloatingFragment fragment;

  FloatingContentClickListener(FloatingFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.getFragmentManager().popBackStack();
  }
}
