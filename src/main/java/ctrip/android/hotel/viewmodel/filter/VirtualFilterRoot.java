package ctrip.android.hotel.viewmodel.filter;

/**
 * 虚拟根节点：把真实筛选树中的若干分组组合成一棵树来展示
 */
public class VirtualFilterRoot extends FilterRoot {
}
