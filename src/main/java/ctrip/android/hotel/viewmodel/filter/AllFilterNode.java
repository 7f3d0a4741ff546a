package ctrip.android.hotel.viewmodel.filter;

import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * 全部节点,既一级大类的“全部”节点，不显示在界面上，用于关联可选的节点属性
 */
public class AllFilterNode extends FilterNode{
 /*不要添加逻辑，只用于给listview的关联gridview提供接口*/
}
