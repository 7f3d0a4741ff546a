/*
 * Plain enum of three query kinds, cityQueryType, nearQueryType and addressQueryType, with no
 * fields.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

public enum SingleQueryViewModel$QueryValueEnum
{
    cityQueryType, 
    nearQueryType, 
    addressQueryType;
}
