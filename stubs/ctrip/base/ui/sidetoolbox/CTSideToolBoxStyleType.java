// Stand-in for the app's ctrip.base.ui.sidetoolbox.CTSideToolBoxStyleType (not available here): the
// looks of a CTSideToolBox: white or black icons, with a gray round background, or with the
// "more" entry.
package ctrip.base.ui.sidetoolbox;

public enum CTSideToolBoxStyleType {
    CTSideToolBoxWhite,
    CTSideToolBoxWhiteWithMore,
    CTSideToolBoxWhiteWithGrayBackground,
    CTSideToolBoxBlackWithMore
}
