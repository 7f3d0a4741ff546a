/*
 * Selects whether a total price shows the main currency only or both currencies.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

public enum HotelExpensesListViewModel$eTotlaPriceCurrencyEnmu {
        MainPriceOnly,
        MainPriceAndSubPrice,
    }
