package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;

/**
 * A category of HotelOrderAttachServiceFragment: its header section and, when it has more than two
 * options, the "show all" section of the rest. expanded records that "show all" was tapped.
 */
class OptionRowHolder {
    final HotelOrderAttachServiceFragment fragment;
    DetailSectionHolder headerSection;
    DetailSectionHolder moreSection;
    boolean expanded;

    OptionRowHolder(HotelOrderAttachServiceFragment fragment) {
        this.fragment = fragment;
    }
}
