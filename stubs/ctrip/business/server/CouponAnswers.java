// Part of the stand-in for the travel company's servers (not available here).
package ctrip.business.server;

class CouponAnswers {
    static void register(HotelServer server) {
    }
}
