package ctrip.android.hotel.view.inland.detail2;

/**
 * The sub room rows of one basic room (setBasicRoom) in the basic room list.
 */
class RoomSectionData extends SectionData {
}
