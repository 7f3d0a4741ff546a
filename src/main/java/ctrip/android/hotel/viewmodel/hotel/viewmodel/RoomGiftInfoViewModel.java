/*
 * Holds six named gift slots plus a list of further gifts. The constructor fills every slot with a
 * default RoomGiftViewModel and the list with an empty one, so none starts null. clone leaves
 * copying to ViewModel.clone and, unlike RoomGiftViewModel.clone, does no copying of its own for
 * the nested gifts.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class RoomGiftInfoViewModel extends ViewModel
{
    public RoomGiftViewModel cardTicket;
    public RoomGiftViewModel couponTicket;
    public RoomGiftViewModel straightBackTicket;
    public RoomGiftViewModel reduceTicket;
    public RoomGiftViewModel giftTicket;
    public RoomGiftViewModel promotionTicket;
    public ArrayList<RoomGiftViewModel> favourTicketList;
    
    public RoomGiftInfoViewModel() {
        this.cardTicket = new RoomGiftViewModel();
        this.couponTicket = new RoomGiftViewModel();
        this.straightBackTicket = new RoomGiftViewModel();
        this.reduceTicket = new RoomGiftViewModel();
        this.giftTicket = new RoomGiftViewModel();
        this.promotionTicket = new RoomGiftViewModel();
        this.favourTicketList = new ArrayList<RoomGiftViewModel>();
    }
    
    @Override
    public Object clone() {
        return super.clone();
    }
}
