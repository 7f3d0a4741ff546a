package ctrip.android.hotel.view.common.widget.carousel
