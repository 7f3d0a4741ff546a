/*
 * Runnable that PayResultListener posts after a payment cancel with code 0; it re-renders the
 * order page through the fragment.
 */
package ctrip.android.hotel.view.inland.fragment;

class PayResultRefreshTask
    implements Runnable
{

    final PayResultListener owner;

    PayResultRefreshTask(PayResultListener resultListener)
    {
        owner = resultListener;
    }

    @Override
    public void run()
    {
        owner.fragment.refreshAfterOptionChange();
    }
}
