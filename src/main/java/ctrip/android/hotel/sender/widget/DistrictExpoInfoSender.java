/*
 * Fetches the district expo info list for one city district and stores it on a shared cache bean.
 * Earlier results held by that bean are reused. sendGetSelectDistExpoInfo first validates the bean
 * and the city model. It then builds a key such as "2,45" from cityID and districtID. On a cache
 * hit it copies the cached list into the bean's selected fields; otherwise it sends a search
 * request whose success callback converts each affiliated district into a view model and stores
 * the list under the same key.
 */
package ctrip.android.hotel.sender.widget;

import ctrip.android.hotel.model.DistrictExpoInfoSearchRequest;
import ctrip.android.hotel.model.DistrictExpoInfoSearchResponse;
import ctrip.android.hotel.model.model.AffiliatedDistrictInfoModel;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.DistrictExpoInfoViewModel;
import ctrip.android.hotel.viewmodel.widget.DistrictExpoInfoCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.citylist.CityModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class DistrictExpoInfoSender extends Sender
{

  /**
   * Created on the first getInstance call and returned by every later call.
   */
  private static DistrictExpoInfoSender instance;

  private DistrictExpoInfoSender()
  {

  }

  public static DistrictExpoInfoSender getInstance()
  {
    if (instance == null)
      instance = new DistrictExpoInfoSender();
    return instance;
  }

  /**
   * 获取该区域展位信息
   */
  public SenderResultModel sendGetSelectDistExpoInfo(
      final DistrictExpoInfoCacheBean cacheBean, final CityModel cityModel)
  {

    String errorCode = "sendGetSelectDistExpoInfo";

    // The checks form an else-if chain, so only the first failing rule appends a message; for
    // example, cityID 0 with districtID 0 reports only the cityID message.
    SenderResultModel resultModel = checkValueAndGetSenderResul(
        new CheckValueInterface()
        {

          public boolean checkValue(String errorCode, StringBuilder error)
          {
            boolean b = false;
            if (cacheBean == null)
              error.append("cachebean cann't be null or empty");
            else if (cityModel == null)
              error.append("cityModel cann't be null or empty");
            else if (cityModel.cityID <= 0)
              error.append("cityModel.cityID cann't be null or empty");
            else if (cityModel.districtID <= 0)
              error.append("cityModel.districtID cann't be null or empty");
            else {
              b = true;
            }
            return b;
          }
        }
        , errorCode);
    if (resultModel.isCanSender())
    {
      // Repeats the validation, so the body runs only with a non-null bean and model and positive
      // IDs, whatever isCanSender reports.
      if ((cacheBean != null) && (cityModel != null) &&  (cityModel.cityID > 0) && (cityModel.districtID > 0))
      {
        BusinessRequestEntity servicType = BusinessRequestEntity.getInstance();
        DistrictExpoInfoSearchRequest request = new DistrictExpoInfoSearchRequest();
        servicType.setRequestBean(request);
        request.cityID = cityModel.cityID;
        request.districtID = cityModel.districtID;
        // With cityID 2 and districtID 45 the key is "2,45"; the success callback builds the same
        // format, so stored lists are found again here.
        String key = cityModel.cityID + "," + cityModel.districtID;
        //判断缓存是否存在，不存在则请求
        boolean isExistCache = true;
        ArrayList<DistrictExpoInfoViewModel> expoInfoList;
        // isExistCache starts true and is cleared only on a hit, so true means a request is
        // needed; a missing map, missing key or empty cached list all count as misses.
        if ((cacheBean.cacheExpoInfoMap != null) && (cacheBean.cacheExpoInfoMap.get(key)!=null)
            && (expoInfoList = cacheBean.cacheExpoInfoMap.get(key)) != null && expoInfoList.size() > 0)
        {
          isExistCache = false;
          cacheBean.selectedExpoInfoList = expoInfoList;
          // The callback gives every entry the same pictureAddress, so the first entry's URL
          // stands for the whole list.
          cacheBean.selectedExpoInfoURL = expoInfoList.get(0).explInfoURL;
        }

        if (isExistCache)//发起网络请求
          senderService(resultModel, new SenderCallBack() {
            public boolean senderSuccess(SenderTask senderTask, int position)
            {
              // The response is read at the position the sender task passes to this callback.
              DistrictExpoInfoSearchResponse response = (DistrictExpoInfoSearchResponse)senderTask.getResponseEntityArr()[position].getResponseBean();
              ArrayList<DistrictExpoInfoViewModel> expoInfoList = new ArrayList<DistrictExpoInfoViewModel>();
              // A null affiliatedDistrictList leaves the list empty, so the bean and cache are not
              // touched below.
              if(response.affiliatedDistrictList != null)
              {
                for(AffiliatedDistrictInfoModel model : response.affiliatedDistrictList)
                {
                  DistrictExpoInfoViewModel expoInfoModel = new DistrictExpoInfoViewModel();
                  expoInfoModel.explInfoURL = response.pictureAddress;
                  expoInfoModel.districtName = model.districtName;
                  expoInfoModel.picturePixX = model.picturePixX;
                  expoInfoModel.picturePixY = model.picturePixY;

                  HotelCityModel hotelCityModel = new HotelCityModel();
                  hotelCityModel.cityID = model.cityID;
                  hotelCityModel.districtID = model.districtID;
                  // The district name is also used as the city name and the combined name.
                  hotelCityModel.cityName = model.districtName;
                  hotelCityModel.cityName_Combine = hotelCityModel.cityName;

                  HotelAdditionInfoModel hotelAdditioModel = new HotelAdditionInfoModel();
                  hotelAdditioModel.displayName = model.districtName ;
                  hotelAdditioModel.keywordType = 990;
                  hotelAdditioModel.hasDistrictExpo = true;

                  hotelCityModel.hotelAdditionInfoModel = hotelAdditioModel;

                  expoInfoModel.currentCityModel = hotelCityModel;

                  expoInfoList.add(expoInfoModel);
                }
              }
              // Only non-empty results replace the selection and fill the cache, so an empty
              // response keeps the previous selection.
              if(expoInfoList.size() > 0)
              {
                cacheBean.selectedExpoInfoURL = response.pictureAddress;
                cacheBean.selectedExpoInfoList = expoInfoList;
                String key = cityModel.cityID + "," + cityModel.districtID;
                cacheBean.cacheExpoInfoMap.put(key, expoInfoList);
              }
              // Reports success even when no entries were built.
              return true;
            }
            public boolean senderFail(SenderTask senderTask, int position)
            {
              return false;
            }
          }
          , new BusinessRequestEntity[]{servicType});
        else {
          // Cache hit: no request is sent, and the selected fields were already set from the
          // cached list above.
          resultModel.setUnSync(false);
        }
      }
    }
    // When validation fails, the model from the check is returned without any request or cache
    // change.
    return resultModel;
  }
}
