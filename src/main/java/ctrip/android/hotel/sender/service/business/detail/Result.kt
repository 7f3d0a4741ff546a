/*
 * Value type holding one nullable phone number, with generated equals and copy.
 */
package ctrip.android.hotel.sender.service.business.detail

data class Result(val phoneNumber: String?)
