package ctrip.android.hotel.view.inland.sale;

/**
 * The recommendation line above the hotels; shown only while a recommendation is set.
 */
class SaleTopHeaderItem extends SaleTextHeader {

    private String recommend;

    SaleTopHeaderItem(HotelSaleListActivity activity) {
        super(activity);
    }

    /** null or empty hides the line */
    void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    @Override
    String getText() {
        return recommend;
    }
}
