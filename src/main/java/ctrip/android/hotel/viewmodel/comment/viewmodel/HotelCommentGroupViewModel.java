/*
 * Turns server comment groups into view models and merges a further page of groups into an
 * existing list. changeModel maps each CommentItem either to a LIST group holding converted
 * comments or to an H5 group holding a page URL. mergeGroupList then joins groups that share a
 * dataType.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.contract.model.CommentItem;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;
import ctrip.business.util.ListUtil;

import java.util.ArrayList;

public class HotelCommentGroupViewModel extends ViewModel {
    public static enum GroupType {
        LIST,
        H5
    }

    public String groupTitle = "";
    public GroupType groupType = GroupType.LIST;
    public int dataType = 0;
    public String pageURL = "";
    public ArrayList<HotelCommentViewModel> commentList = new ArrayList<>();

    /**
     * groupType 1 becomes LIST, with comments converted by HotelCommentViewModel.changeModel; 2
     * becomes H5 with pageUrl; any other value is skipped, so the result can be shorter than the
     * input.
     */
    public static ArrayList<HotelCommentGroupViewModel> changeModel(ArrayList<CommentItem> list, HotelCommentUtil.HotelModuleConfigGetter configGetter) {
        ArrayList<HotelCommentGroupViewModel> newList = new ArrayList<>();
        for (CommentItem item : list) {
            HotelCommentGroupViewModel viewModel = new HotelCommentGroupViewModel();
            viewModel.groupTitle = item.groupTitle;
            viewModel.dataType = item.dataType;
            if (item.groupType == 1) {
                viewModel.groupType = GroupType.LIST;
                viewModel.commentList = HotelCommentViewModel.changeModel(item.commentDetailList, configGetter);
            } else if (item.groupType == 2) {
                viewModel.groupType = GroupType.H5;
                viewModel.pageURL = item.pageUrl;
            } else {
                continue;
            }

            newList.add(viewModel);
        }
        return newList;
    }

    /**
     * Starts from ListUtil's cloned copy of old. Each new group is merged into the first result
     * group with the same dataType: a LIST group appends its comments, while a matched H5 group is
     * dropped and the existing one kept. Unmatched groups go to the end. Example: old [type 1
     * LIST, 10 comments] plus new [type 1 LIST, 5; type 3 H5] gives [type 1 with 15, type 3].
     */
    public static ArrayList<HotelCommentGroupViewModel> mergeGroupList(ArrayList<HotelCommentGroupViewModel> old, ArrayList<HotelCommentGroupViewModel> new1) {

        ArrayList<HotelCommentGroupViewModel> result = (ArrayList<HotelCommentGroupViewModel>) ListUtil.cloneViewModelList(old);
        for (HotelCommentGroupViewModel vm : new1) {
            boolean insert = false;
            for (HotelCommentGroupViewModel old_vm : result) {
                if (vm.dataType == old_vm.dataType) {
                    if (old_vm.groupType == GroupType.LIST) {
                        old_vm.commentList.addAll(vm.commentList);
                    }
                    insert = true;
                    break;
                }
            }
            if (!insert) {
                result.add(vm);
            }
        }
        return result;
    }
}
