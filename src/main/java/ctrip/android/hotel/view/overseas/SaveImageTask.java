package ctrip.android.hotel.view.overseas;

/**
 * Posted when the voucher is to be saved to the phone: asks the fragment's handler to capture the
 * voucher and save it.
 */
class SaveImageTask implements Runnable {
    final OverseaOrderConfrimFragment fragment;

    SaveImageTask(OverseaOrderConfrimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
