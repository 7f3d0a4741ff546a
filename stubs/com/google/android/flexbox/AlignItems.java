// Stand-in for Google's flexbox-layout AlignItems (not available here): where an item sits across
// its line.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int BASELINE = 3;
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
