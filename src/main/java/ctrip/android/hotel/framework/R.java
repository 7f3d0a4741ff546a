package ctrip.android.hotel.framework;

public final class R {
}
