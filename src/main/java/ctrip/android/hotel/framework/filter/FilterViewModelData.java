/*
 * Serializable holder of per-node filter state: the backing filter item, flags for visibility,
 * expansion, fake nodes and user-created nodes, and city-match data. Both object fields start as
 * fresh instances rather than null, so readers can use them without a null check.
 */
package ctrip.android.hotel.framework.filter;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.MatchCityInformation;

import java.io.Serializable;

public class FilterViewModelData implements Serializable {

    public HotelCommonFilterItem realData = new HotelCommonFilterItem();
    public boolean isVisibile = true;               // 这个值表示是否显示，而不是是否折叠。若为false了，直接不显示。
    public boolean isExpanded;                      // 是否展开
    public boolean fakeNode;                        // 是否是假节点。
    /**
     * 是用来记录当前的过滤器节点是不是由用户行为产生的。
     */
    public boolean isUserAction;
    public String baiduUID;
    public MatchCityInformation matchCityInformation = new MatchCityInformation();
    public boolean needClearAllFilterExceptAdult = false;// 该过滤器选中时是否需要清空除成人外的所有筛选项

    public int roomFilterFastFilterStyleType;
}
