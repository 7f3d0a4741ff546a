/*
 * Lists the four comment filter choices a comment list can apply.
 */
package ctrip.android.hotel.viewmodel.comment;

public enum HotelCommentListCacheBean$CommentFilterTypeEnum
{
  ALL,
  Recommend,
  NotRecommended,
  HasImage;
}
