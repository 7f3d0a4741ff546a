// Stand-in for the app's ctrip.sender.widget.AddressDownLoader (not available here): loads the
// signed-in member's saved postal addresses from the server into SessionCache, in the background.
// The request it sends is an AddressListSearchRequest; the server answers an
// AddressListSearchResponse.
package ctrip.sender.widget;

import java.util.ArrayList;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBusiness;
import ctrip.business.system.model.CustomerAddressItemModel;

public class AddressDownLoader {

    /** asks for a member's saved addresses */
    public static class AddressListSearchRequest extends CtripBusinessBean {
        public String userID = "";
    }

    /** a member's saved addresses */
    public static class AddressListSearchResponse extends CtripBusinessBean {
        public ArrayList<CustomerAddressItemModel> addressList = new ArrayList<>();
    }

    private static final AddressDownLoader instance = new AddressDownLoader();

    private volatile PersonDownloader.DownloaderStateEnum readState = PersonDownloader.DownloaderStateEnum.unLoad;

    public static AddressDownLoader getInstance() {
        return instance;
    }

    /** where loading the addresses stands (the second argument is not used) */
    public PersonDownloader.DownloaderStateEnum getLoadingState(PersonDownloader.OperateStateEnum operate, Object unused) {
        return readState;
    }

    /**
     * Loads the addresses on a worker thread; on an answer SessionCache's address list is
     * replaced. Nobody signed in loads nothing and fails. The argument is not used.
     */
    public void download(boolean unused) {
        if (readState == PersonDownloader.DownloaderStateEnum.isLoading) {
            return;
        }
        readState = PersonDownloader.DownloaderStateEnum.isLoading;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!CtripLoginManager.isMemberLogin()) {
                    readState = PersonDownloader.DownloaderStateEnum.isLoadingFail;
                    return;
                }
                AddressListSearchRequest request = new AddressListSearchRequest();
                request.userID = CtripLoginManager.getUserModel().userID;
                BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
                entity.setRequestBean(request);
                BusinessResponseEntity response = CtripBusiness.sendServer(entity, AddressListSearchResponse.class);
                if ("0".equals(response.getResponseState()) && response.getResponseBean() instanceof AddressListSearchResponse) {
                    ArrayList<CustomerAddressItemModel> addresses = ((AddressListSearchResponse) response.getResponseBean()).addressList;
                    ArrayList<CustomerAddressItemModel> kept = SessionCache.getInstance().getAddressList();
                    synchronized (kept) {
                        kept.clear();
                        if (addresses != null) {
                            kept.addAll(addresses);
                        }
                    }
                    readState = PersonDownloader.DownloaderStateEnum.isLoadingSuccess;
                } else {
                    readState = PersonDownloader.DownloaderStateEnum.isLoadingFail;
                }
            }
        });
    }
}
