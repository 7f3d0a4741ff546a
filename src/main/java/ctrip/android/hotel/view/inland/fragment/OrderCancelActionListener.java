/*
 * Callback whose success goes on to submit the order through the fragment, unless the fragment has
 * lost its activity or order cache. Fail, cancel, timeout and error only hide the loading view.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.tools.OrderActionCallback;

class OrderCancelActionListener implements OrderActionCallback {

    final HotelOrderFragmentV2 fragment;

    OrderCancelActionListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onSuccess()
    {
        if(fragment.getActivity() == null || fragment.orderCacheBean == null)
        {
            return;
        } else
        {
        	fragment.submitOrder();
            return;
        }
    }

    @Override
    public void onFail()
    {
    	fragment.hideLoading();
    }

    @Override
    public void onCancel()
    {
    	fragment.hideLoading();
    }

    @Override
    public void onTimeout()
    {
    	fragment.hideLoading();
    }

    @Override
    public void onError()
    {
    	fragment.hideLoading();
    }
}
