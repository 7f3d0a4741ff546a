package ctrip.android.hotel.order.bean.viewmodel;

import java.util.ArrayList;

import ctrip.android.hotel.model.model.ItemDetailModel;
import ctrip.business.ViewModel;

/**
 * One entrance block of the order detail page (self-service or recommended): a title, its
 * entrances, and how many of them each grid row holds (null keeps the grid's own layout).
 */
public class EntranceModuleModel extends ViewModel {
    public String title = "";
    public ArrayList<ItemDetailModel> items = new ArrayList<>();
    public Integer[] gridConfig;
}
