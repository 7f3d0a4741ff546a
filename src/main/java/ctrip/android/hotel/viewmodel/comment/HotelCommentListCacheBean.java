/*
 * Holds the state of a hotel comment list page and turns the chosen filter and sort into a search
 * request. bindFilterToRequest writes the sort order, stat queries and the chosen filter type into
 * a HotelCommentGroupSearchRequest. filterChange compares a request against the current filter
 * view model. saveViewData passes the hotel's id, name and related data on to the comment-submit
 * or comment-search page bean, depending on the page key.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.model.HotelCommentGroupSearchRequest;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel.CommentOrderType;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelCommentListCacheBean extends PageCacheBean
{
  public int hotelID = 0;
  
  public HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
  
  public String hotelName = "";
  /**
   * Defaults to ALL, which makes bindFilterToRequest set neither operationType nor the image bit.
   */
  public HotelCommentListCacheBean.CommentFilterTypeEnum commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
  
  public ArrayList<HotelCommentGroupViewModel> commentGroupList = new ArrayList<>();
  public int commentTotal = 0;
  public int recommendTotal = 0;
  public int notRecommendTotal = 0;
  public int hasImageTotal =0;
  public String recommendPercent = "";
  public String favoriteRemark = "";
  public CommentAvgPointInformation commentAvgPoint = new CommentAvgPointInformation();
  public int topSetCommentId = 0;
  public HotelCommentFilterViewModel commentFilterViewModel = new HotelCommentFilterViewModel();
  public boolean showCommentButton = false;
  public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();
  
  public int hotelCommentTotal = 0;
  public int detailCommentTotal = 0;
  
  /**
   * Fills the sorting and search parts of the request in place, so the request's sortingInfo and
   * searchInfo must already exist.
   */
  public void bindFilterToRequest(HotelCommentGroupSearchRequest request)
  {
    // Hot ordering sends 2 and every other order type sends 1, and the direction is always
    // descending.
    request.sortingInfo.orderBy = (this.commentFilterViewModel.commentOrderType == HotelCommentFilterViewModel.CommentOrderType.Hot ? 2 : 1);
    request.sortingInfo.direction = BasicDirectionTypeEnum.DESC;
    request.searchInfo.hotelCommentStatQueryList = this.commentFilterViewModel.createRequestQueryList();
    // At most one branch runs. Recommend sets operationType 1 and NotRecommended sets 2. HasImage
    // ORs bit 1 into controlBitMap and keeps the other bits and operationType as they were. ALL
    // writes nothing, so the request's earlier values stay.
    if (this.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.Recommend)
    {
      request.searchInfo.operationType = 1;
    }
    else if (this.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.NotRecommended)
    {
      request.searchInfo.operationType = 2;
    }  else if (this.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.HasImage){
      request.searchInfo.controlBitMap |= 1;
    }
  }
  
  /**
   * Returns true when there is no request to compare against, and otherwise the inverse of
   * isSameFilter. For example, a request built from the same filter gives false.
   */
  public boolean filterChange(HotelCommentGroupSearchRequest request)
  {
    boolean changed = true;
    if (request != null)
    {
      boolean sameFilter = this.commentFilterViewModel.isSameFilter(request);
      if (!sameFilter)
      {
        changed = true;
      }
      else
      {
       changed = false;
      }
    }
    return changed;
  }
  
  @Override
  public void saveViewData(String pageKey, PageCacheBean targetBean) {
		super.saveViewData(pageKey, targetBean);
		// The submit bean gets the hotel id and name and this same rule model object, shared
		// rather than copied. Its orderId is taken from that rule model.
		if("hotel_inland_commentlist#hotel_inland_comment#hotel_inland_commentlist".equals(pageKey) && targetBean instanceof HotelCommentsSubmitCacheBean){
			final HotelCommentsSubmitCacheBean bean=(HotelCommentsSubmitCacheBean) targetBean;
			bean.hotelIdComment = hotelID;
			bean.hotelNameComment = hotelName;
			bean.commentRuleModel = commentRuleModel;
			bean.orderId = commentRuleModel.orderId;
			
		}else if("hotel_inland_commentlist#hotel_inland_comment_search#hotel_inland_commentlist".equals(pageKey) && targetBean instanceof HotelCommentSearchCacheBean){
			// The search bean gets the hotel id, name and data type, so it can search within the
			// same hotel.
			final HotelCommentSearchCacheBean bean=(HotelCommentSearchCacheBean) targetBean;
			bean.hotelID = hotelID;
			bean.hotelName = hotelName;
			bean.hotelDataType = hotelDataType;
		}
		
	}

    public enum CommentFilterTypeEnum
    {
      ALL,
      Recommend,
      NotRecommended,
      HasImage;
    }
}
