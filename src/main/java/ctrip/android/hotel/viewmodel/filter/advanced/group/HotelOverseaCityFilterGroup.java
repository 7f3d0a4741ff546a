/*
 * Builds the single-choice "城市" filter group for overseas cities. Opening it adds an unlimited
 * node first and then calls readDataFromService, which fills a holder through the shared data
 * source and turns the returned location model into child filter nodes. For cities that count as
 * overseas provinces, a second province-level query runs after the city query. It writes into the
 * same holder, and the conversion gets 64 instead of 16 as its third argument. The boolean
 * returned by open comes only from the data read.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;

/**
 * 海外城市过滤器组件
 */
public class HotelOverseaCityFilterGroup extends HotelAdvancedFilterGroup {

    public HotelOverseaCityFilterGroup(HotelAdvancedFilterRoot parent) {
        super(parent);
        setDisplayName("城市");
        setSingleChoice();
        mType = "oversea_city";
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
        // 查询城市信息
        result = HotelAdvancedFilterDataSource.getInstance().fetchOverseaCityFilterInfo(mCityModel, infoHolder);
        // The province query runs after the city query and reassigns result, so for a province
        // city only the province query decides the flag; a failed city query followed by a
        // successful province query still returns true.
        if (HotelCityUtil.isOverseaProvinceCity(mCityModel)) {
            // 查询省级城市信息
            result = HotelAdvancedFilterDataSource.getInstance().fetchOverseaProvinceCityFilterInfo(mCityModel,
                    infoHolder);
        }

        // Conversion needs both a true flag and a non-null infoModel; otherwise the group keeps
        // only the unlimited node from performOpen and the flag is returned unchanged.
        if (result && infoHolder.infoModel != null) {
            // 将结果数据转换为过滤数据
            if (HotelCityUtil.isOverseaProvinceCity(mCityModel)) {
                // The province branch passes 64 here and the other branch passes 16; both also
                // pass the same cityID and holder model.
                setupFilterGroup(
                        HotelSeniorFilterUtil.transLocationModelToSimple(mCityModel.cityID, infoHolder.infoModel, 64));
            } else {
                setupFilterGroup(
                        HotelSeniorFilterUtil.transLocationModelToSimple(mCityModel.cityID, infoHolder.infoModel, 16));
            }
        }
        return result;
    }
}
