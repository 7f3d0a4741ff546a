/*
 * Builds the room list header row, choosing its layout by experiment version and page mode, and
 * attaches a feature card to both the header and its pinned copy. Each bind creates a fresh card,
 * stores it as the view's tag and registers it with the fragment.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

/**
 * 房间标头
 */
class RoomHeaderSectionItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    RoomHeaderSectionItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    protected View createContentView() {
        int layoutId;
        // Layout B is used only for experiment version "B" outside page mode 1; page mode 1 always
        // gets layout A.
        if (fragment.abTestResult.expVersion.equals("B") && fragment.pageMode != 1) {
            layoutId = R.layout.hotel_view_detail_room_header_b;
        } else {
            layoutId = R.layout.hotel_view_detail_room_header_a;
        }
        // Inflating against the list view with attachToRoot false gives the row the list's layout
        // params without adding the row to the list.
        return fragment.getActivity().getLayoutInflater().inflate(layoutId,
                fragment.listView, false);
    }

    @Override
    public void bindHolder(DetailSectionHolder holder) {
        View headView = holder.contentView;
        if (headView != null) {
            FeatureCardView detailOrderProfitCard = new FeatureCardView();
            detailOrderProfitCard.setExpVersion(fragment.abTestResult.expVersion);
            detailOrderProfitCard.setFragment(fragment);
            // The second argument tells the card whether the page is in mode 1, the same mode that
            // forces layout A.
            detailOrderProfitCard.bindView(headView, fragment.pageMode == 1);
            headView.setTag(detailOrderProfitCard);
            HotelDetailFragment2.bindFeatureCard(fragment, detailOrderProfitCard);
        }
    }

    /**
     * Same binding for the pinned copy of the header; a null pinned copy is skipped.
     */
    @Override
    public void bindPinnedView(DetailSectionHolder holder) {
        View subHeadView = holder.pinnedView;
        if (subHeadView != null) {
            FeatureCardView detailOrderProfitCard = new FeatureCardView();
            detailOrderProfitCard.setExpVersion(fragment.abTestResult.expVersion);
            detailOrderProfitCard.setFragment(fragment);
            detailOrderProfitCard.bindView(subHeadView, fragment.pageMode == 1);
            subHeadView.setTag(detailOrderProfitCard);
            HotelDetailFragment2.bindFeatureCard(fragment, detailOrderProfitCard);
        }
    }

}
