/*
 * Builds the single-choice "下级城市" filter group for overseas sub-cities. Opening it adds an
 * unlimited node and then calls readDataFromService, which makes one sub-city query through the
 * shared data source. When that query succeeds it converts the returned location model into child
 * nodes, passing 32 as the conversion's third argument. Unlike the city group, there is no
 * province branch.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;

public class HotelOverseaSubCityFilterGroup extends HotelAdvancedFilterGroup {

    public HotelOverseaSubCityFilterGroup(HotelAdvancedFilterRoot parent) {
        super(parent);
        setDisplayName("下级城市");
        setSingleChoice();
        mType = "oversea_sub_city";
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener tLoadingListener) {
        boolean result;

        // 创建不限过滤节点
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");

        // 开始从服务读网数据填充过滤器
        result = readDataFromService();
        return result;
    }

    @Override
    protected boolean readDataFromService() {
        boolean result = false;
        HotelAdvancedFilterDataSource.LocationFilterInfoHolder infoHolder = new HotelAdvancedFilterDataSource.LocationFilterInfoHolder();
        // 查询下级城市信息
        result = HotelAdvancedFilterDataSource.getInstance().fetchOverseaSubCityFilterInfo(mCityModel, infoHolder);

        // With a false flag or a null infoModel, only the unlimited node added in performOpen
        // remains, and the flag is still returned to the caller of open.
        if (result && infoHolder.infoModel != null) {
            // 将结果数据转换为过滤数据
            setupFilterGroup(
                    HotelSeniorFilterUtil.transLocationModelToSimple(mCityModel.cityID, infoHolder.infoModel, 32));
        }
        return result;
    }
}
