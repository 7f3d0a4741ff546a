/*
 * Wires the detail page's favorite, share and submit buttons and keeps the booking footer in step
 * with a HotelDataProvider. setView must run first, since it looks up every view and attaches the
 * click listeners; setFragment must come before any tap, as all three handlers go through the
 * fragment, and bind supplies the provider and refreshes the footer. A submit tap disables itself
 * and shows the loading view until the fragment calls stopLoading and refresh. Favorite changes go
 * to the server through operateFavorite, whose success records the change and reselects the
 * button.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.content.Intent;
import android.view.View;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * The action buttons of the detail page (favorite, share) and its booking footer (the submit
 * button books the selected room). A favorite tap logs in first ("login_before_enshrine", resumed
 * by onFavoriteLogin); a favorite hotel asks before it is removed ("CONFIRM_REMOVE_FAVORITE",
 * answered by the fragment's onPositiveBtnClick).
 */
public class BottomBarBinder {

    View favoriteButton;
    View shareButton;
    View footerView;
    View bookingView;
    View submitButton;
    /** set once the hotel's favorite state changed here; the activity then returns the hotel's ids */
    public boolean returnHotelInfo;
    /** the favorite operation done last (OperateTypeEnum value), returned by the activity */
    public int favOperation;
    private View loadingView;
    private String pageCode;
    private HotelDetailFragment2 fragment;
    private HotelDataProvider provider;

    /**
     * The root must contain all six ids, because listeners are set on the found views right away.
     */
    void setView(View view) {
        favoriteButton = view.findViewById(R.id.hotel_detail_favorite);
        shareButton = view.findViewById(R.id.hotel_detail_share);
        footerView = view.findViewById(R.id.hotel_detail_footer);
        bookingView = view.findViewById(R.id.hotel_detail_booking);
        submitButton = view.findViewById(R.id.hotel_detail_submit);
        loadingView = view.findViewById(R.id.hotel_detail_loading);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_favorite");
                if (HotelUtils.isLogin()) {
                    onFavoriteLogin();
                } else {
                    CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2, "login_before_enshrine").creat();
                    CtripLoginManager.goLogin(loginModel, fragment.getActivity());
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the booking call so a second tap cannot send a second request;
                // refresh enables it again while the hotel is bookable, and stopLoading hides the
                // loading view.
                submitButton.setEnabled(false);
                loadingView.setVisibility(View.VISIBLE);
                // The provider's selected room is read at tap time, so a room chosen after bind is
                // the one booked.
                HotelDetailFragment2.onBookRoomClicked(fragment, provider.getSelectedRoom());
            }
        });
    }

    void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    void setFragment(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    void bind(HotelDataProvider provider) {
        this.provider = provider;
        refresh();
    }

    /** Shows the booking footer's state again: booking enabled while the hotel is bookable. */
    void refresh() {
        // Before bind no provider is set, and the footer keeps whatever enabled state it had.
        if (provider != null) {
            bookingView.setEnabled(provider.isBookable());
            submitButton.setEnabled(provider.isBookable());
        }
    }

    void stopLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Falls back to 0 without a provider or when the cache bean is not a detail one, so the
     * favorite status is then looked up for id 0.
     */
    private int getMasterHotelId() {
        return provider != null && provider.isDetailCacheBean()
                ? ((HotelDetailCacheBean) provider.getCacheBean()).hotelBasicInfoModel.masterHotelID : 0;
    }

    void refreshFavoriteState() {
        // Called again after a successful add or remove, so the button shows the status read back
        // for the master hotel id.
        favoriteButton.setSelected(HotelUtils.getFavoriteStatus(getMasterHotelId()));
    }

    /** After the login a favorite tap asked for: adds the hotel, or asks before removing it. */
    void onFavoriteLogin() {
        if (HotelUtils.getFavoriteStatus(getMasterHotelId())) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "CONFIRM_REMOVE_FAVORITE");
            builder.setDialogContext(fragment.getString(R.string.hotel_detail_remove_favorite));
            // The fragment is passed as the dialog's callback target, which is how the positive
            // button reaches the fragment rather than this binder.
            CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), new CtripDialogExchangeModel(builder),
                    fragment, fragment.getActivity());
        } else {
            operateFavorite(OperateTypeEnum.Add);
        }
    }

    void operateFavorite(final OperateTypeEnum operateType) {
        // Without a detail cache bean there is no hotel to send, so nothing is requested and the
        // two public fields stay unchanged.
        if (provider == null || !provider.isDetailCacheBean()) {
            return;
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                HotelDetailSender.getInstance().sendSaveFavorHotel((HotelDetailCacheBean) provider.getCacheBean(), operateType));
        // The request can be cancelled and runs without a covering loading view.
        builder.setbIsCancleable(true).setbShowCover(false);
        builder.addServerInterface(new HotelRequestCallback(fragment) {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // Set only on success: a failed request leaves returnHotelInfo and favOperation as
                // they were.
                returnHotelInfo = true;
                favOperation = operateType.getValue();
                refreshFavoriteState();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), fragment, fragment.getActivity());
    }

    private void share() {
        if (provider == null) {
            return;
        }
        CtripActionLogUtil.logCode("c_share");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the hotel name, one space, then the address, for example "Sea View
        // Inn 12 Harbor Road"; the null chooser title leaves the system's default title.
        intent.putExtra(Intent.EXTRA_TEXT, provider.getDisplayName() + " " + provider.getAddress());
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
