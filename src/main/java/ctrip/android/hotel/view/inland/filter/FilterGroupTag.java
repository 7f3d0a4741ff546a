package ctrip.android.hotel.view.inland.filter;

/**
 * How a FilterTreeView shows the column of a group's children: the column's share of the width
 * (weight when set, otherwise widthRatio), the rows' height, padding and background, whether it
 * is the top-level column, and whether a child group opens on a page of its own.
 */
public class FilterGroupTag {
    public int backgroundColor;
    public int padding;
    public int itemHeight;
    public boolean topLevel;
    public float widthRatio;
    public float weight;
    public boolean openInNewPage;
}
