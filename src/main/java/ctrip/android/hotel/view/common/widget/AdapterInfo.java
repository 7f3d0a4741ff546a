/*
 * Describes one section of a list built from several adapters: the section's adapter, its index
 * range in the combined list, whether it has a header and whether its rows are shown. Instances
 * come from Builder, whose values the private constructor copies once, and the constructor also
 * links the HeaderCreator back to the new instance. The HeaderCreator inflates header and pinned
 * header views, and a click on one flips mShow and calls notifyDataSetChanged on mParent.
 * handleDisplayHeader and handleDisplayPinndHeader then restyle the views stored in mHeaderView
 * and mPinnedHeaderView.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;

public class AdapterInfo {
    /**
     * Position range of this section in the combined list, with isHeader treating startIndex as
     * the header row. The builder never sets these; they are public and assigned from outside.
     */
    public int startIndex, endIndex;
    public BaseAdapter mAdapter;
    public String type;
    public boolean mHasHeader;
    /**
     * The builder does not set this, so it must be assigned before any header is clicked, because
     * every click handler here calls notifyDataSetChanged on it.
     */
    public BaseAdapter mParent;
    public HeaderCreator mHeaderCreator;
    /**
     * Views that handleHeader and handlePinnedHeader restyle. Nothing in this class assigns them,
     * and the binding code skips a null view.
     */
    public View mHeaderView, mPinnedHeaderView;

    /**
     * The initial true is always overwritten in the constructor by the builder's showByDefault,
     * which is false unless set.
     */
    public boolean mShow = true;
    public boolean mShowHeaderWhenEmpty = false;
    public boolean mIsFixedHeader;

    /**
     * Linking the creator back here lets its click listeners reach mShow and mParent even before
     * handleHeader has been called.
     */
    private AdapterInfo(Builder builder) {
        this.mHasHeader = builder.hasHeader;
        this.mShow = builder.showByDefault;
        this.mHeaderCreator = builder.headerCreator;
        this.mAdapter = builder.adapter;
        if (mHeaderCreator != null) {
            mHeaderCreator.mAdapterInfo = this;
        }
        this.mIsFixedHeader = builder.isFixedHeader;
        this.mShowHeaderWhenEmpty = builder.showHeaderWhenEmpty;
    }

    /**
     * With no HeaderCreator, this logs an error and returns an empty View on the application
     * context instead of null, so callers always get a view. With a creator, each call inflates a
     * new header.
     */
    public View getHeaderView() {
        // If ASMUtils returns a handler for this key and index, the whole call is delegated to it
        // with this instance and its result is returned. Most methods below open with the same
        // check.
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 1) != null) {
            return (View) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 1).accessFunc(1, new Object[0], this);
        }
        if (mHeaderCreator == null) {
            Log.e("getHeaderView", getClass().getSimpleName() + "is null");
            return new View(CtripBaseApplication.getInstance());
        } else {
            return mHeaderCreator.onCreateHeaderView();
        }
    }

    public View getPinnedHeaderView() {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 2) != null) {
            return (View) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 2).accessFunc(2, new Object[0], this);
        }
        // Unlike getHeaderView, this returns null when there is no creator, so callers must check
        // the result.
        return mHeaderCreator == null ? null : mHeaderCreator.onCreatePinnedHeaderView();
    }

    public void handleDisplayHeader() {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 3) != null) {
            ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (mHeaderCreator == null) return;
        mHeaderCreator.handleHeader(this);
    }

    public void handleDisplayPinndHeader() {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 4) != null) {
            ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 4).accessFunc(4, new Object[0], this);
            return;
        }
        if (mHeaderCreator == null) return;
        mHeaderCreator.handlePinnedHeader(this);
    }

    /**
     * Leaves isFixedHeader and showHeaderWhenEmpty at false, the builder defaults.
     */
    @Deprecated
    public static AdapterInfo newAdapterInfo(BaseAdapter adapter,
                                             boolean hasHeader, boolean show,
                                             HeaderCreator header) {
        return new Builder().buildAdapter(adapter)
                .buildHasHeader(hasHeader)
                .buildHeaderCreator(header)
                .buildShowByDefault(show).build();
    }

    /**
     * Inflates the shared header layout on the application context with no parent view.
     */
    public static View getDefaultHeader() {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 5) != null) {
            return (View) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 5).accessFunc(5, new Object[0], null);
        }
        return View.inflate(CtripBaseApplication.getInstance(),
                R.layout.hotel_list_header, null);
    }

    /**
     * True only for the first row of a section that has a header. For example, with startIndex 5
     * and mHasHeader true, position 5 is the header and position 6 is not. Without a header, no
     * position counts as one.
     */
    public boolean isHeader(int position) {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 6) != null) {
            return (Boolean) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 6).accessFunc(6, new Object[]{new Integer(position)}, this);
        }
        if (!mHasHeader) {
            return false;
        }
        if (position != startIndex) return false;
        return true;
    }

    /**
     * Makes header views for a section and wires their clicks to toggle it. mAdapterInfo must
     * point at the section; the AdapterInfo constructor sets it, and so do handleHeader and
     * handlePinnedHeader. Subclasses can override the create methods and acceptHeader.
     */
    public static class HeaderCreator {

        public HeaderCreator(CharSequence label) {
            mLabel = label;
        }

        /**
         * Always false in this base class.
         */
        public boolean acceptHeader(View headerView) {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 2) != null) {
                return (Boolean) ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 2).accessFunc(2, new Object[]{headerView}, this);
            }
            return false;
        }

        /**
         * Builds a new labelled header on each call. Its click flips mShow on mAdapterInfo and
         * refreshes mParent, so both must be set before the user clicks. bindHeaderState replaces
         * this listener if this view is bound later.
         */
        public View onCreateHeaderView() {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 1) != null) {
                return (View) ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 1).accessFunc(1, new Object[0], this);
            }
            View view = createSimpleHeader();
            view.setTag("header");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("5f8693a50cc2d380dfdce88339b15a38", 1) != null) {
                        ASMUtils.getInterface("5f8693a50cc2d380dfdce88339b15a38", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    mAdapterInfo.mShow = !mAdapterInfo.mShow;
                    mAdapterInfo.mParent.notifyDataSetChanged();

                }
            });
            return view;
        }

        /**
         * The label is set only when mLabel is non-null and the layout has an mHeaderText view;
         * otherwise the layout's own text stays.
         */
        protected View createSimpleHeader() {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 7) != null) {
                return (View) ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 7).accessFunc(7, new Object[0], this);
            }
            View view = AdapterInfo.getDefaultHeader();
            if (mLabel != null) {
                TextView textView = (TextView) view.findViewById(ctrip.android.hotel.contract.R.id.mHeaderText);
                if (null != textView)
                    textView.setText(mLabel);
            }
            return view;
        }

        /**
         * While mShow is true, the handle shows the close string and the common_icon_arrows image;
         * while it is false, it shows the open string and common_icon_arrowx. The new click
         * listener replaces any earlier one. The click does not change the text or image itself;
         * they follow the new state only when this method runs again.
         */
        private void bindHeaderState(View headerView, final AdapterInfo adapterInfo) {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 3) != null) {
                ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 3).accessFunc(3, new Object[]{headerView, adapterInfo}, this);
                return;
            }
            if (headerView == null) return;
            TextView title = (TextView) headerView.findViewById(ctrip.android.hotel.contract.R.id.mHandle);
            if (title != null) {
                title.setText(adapterInfo.mShow ?
                        ctrip.android.hotel.contract.R.string.hotel_ghi_header_close : ctrip.android.hotel.contract.R.string.hotel_ghi_header_open);
            }
            ImageView imageView = (ImageView) headerView.findViewById(ctrip.android.hotel.contract.R.id.mIndicator);
            if (imageView != null) {
                imageView.setImageResource(adapterInfo.mShow ? ctrip.android.hotel.contract.R.drawable.common_icon_arrows : ctrip.android.hotel.contract.R.drawable.common_icon_arrowx);
            }
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("9cd5f77d3f3903aff14c2f5ce71ba2d4", 1) != null) {
                        ASMUtils.getInterface("9cd5f77d3f3903aff14c2f5ce71ba2d4", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // Flipping first makes the trace record the state the user moved to, so
                    // clicking a section with mShow false logs c_open_GUI.
                    adapterInfo.mShow = !adapterInfo.mShow;
                    if (adapterInfo.mShow) {
                        UBTLogUtil.logDevTrace("c_open_GUI", null);
                    } else {
                        UBTLogUtil.logDevTrace("c_close_GUI", null);
                    }
                    adapterInfo.mParent.notifyDataSetChanged();
                }
            });
        }

        /**
         * Has no null check, so mAdapterInfo must already be set, as handleHeader does just before
         * calling it. The pinned header is bound the same way as the main header.
         */
        @Deprecated
        public void handleDisplayHeader() {
            AdapterInfo adapterInfo = this.mAdapterInfo;
            bindHeaderState(adapterInfo.mHeaderView, adapterInfo);
            bindHeaderState(adapterInfo.mPinnedHeaderView, adapterInfo);
        }

        /**
         * Points the creator at info before restyling, so the views are bound to whichever section
         * is passed in.
         */
        public void handleHeader(AdapterInfo info) {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 4) != null) {
                ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 4).accessFunc(4, new Object[]{info}, this);
                return;
            }
            this.mAdapterInfo = info;
            handleDisplayHeader();
        }


        /**
         * Sets only the click listener on the pinned header, not its text or image.
         * handleDisplayHeader also binds the pinned header, so calling handlePinnedHeader after
         * handleHeader swaps in this listener, which toggles and refreshes without trace logging.
         */
        @Deprecated
        public void handleDisplayPinnedHeader() {
            final AdapterInfo adapterInfo = mAdapterInfo;
            if (adapterInfo.mPinnedHeaderView == null) return;
            adapterInfo.mPinnedHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("8174083126fe2e83a4c23326227fa581", 1) != null) {
                        ASMUtils.getInterface("8174083126fe2e83a4c23326227fa581", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    adapterInfo.mShow = !adapterInfo.mShow;
                    adapterInfo.mParent.notifyDataSetChanged();
                }
            });
        }

        public void handlePinnedHeader(AdapterInfo info) {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 5) != null) {
                ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 5).accessFunc(5, new Object[]{info}, this);
                return;
            }
            this.mAdapterInfo = info;

            handleDisplayPinnedHeader();
        }


        /**
         * Same as onCreateHeaderView but for the pinned header, returning a separate new view on
         * each call.
         */
        public View onCreatePinnedHeaderView() {
            if (ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 6) != null) {
                return (View) ASMUtils.getInterface("84062b74f9f8abffec1c723c561c9611", 6).accessFunc(6, new Object[0], this);
            }
            View view = createSimpleHeader();
            view.setTag("header");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("46fe9f7cb65e7db8a22620f00e5e3e03", 1) != null) {
                        ASMUtils.getInterface("46fe9f7cb65e7db8a22620f00e5e3e03", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    mAdapterInfo.mShow = !mAdapterInfo.mShow;
                    mAdapterInfo.mParent.notifyDataSetChanged();
                }
            });
            return view;
        }



        /**
         * Text put into the default header's mHeaderText view; it may be null.
         */
        public CharSequence mLabel;
        public AdapterInfo mAdapterInfo;
    }

    /**
     * Every flag defaults to false, so a section built without buildShowByDefault(true) starts
     * with mShow false.
     */
    public static class Builder {
        private boolean hasHeader;

        private boolean showByDefault;
        private HeaderCreator headerCreator;
        private BaseAdapter adapter;
        private boolean isFixedHeader;
        private boolean showHeaderWhenEmpty = false;


        public Builder buildHasHeader(boolean hasHeader) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 1) != null) {
                // Booleans reach the delegate boxed as a Byte, 1 for true and 0 for false.
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 1).accessFunc(1, new Object[]{new Byte(hasHeader ? (byte) 1 : (byte) 0)}, this);
            }
            this.hasHeader = hasHeader;
            return this;
        }

        public Builder buildShowByDefault(boolean showByDefault) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 2) != null) {
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 2).accessFunc(2, new Object[]{new Byte(showByDefault ? (byte) 1 : (byte) 0)}, this);
            }
            this.showByDefault = showByDefault;
            return this;
        }

        public Builder buildHeaderCreator(HeaderCreator headerCreator) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 3) != null) {
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 3).accessFunc(3, new Object[]{headerCreator}, this);
            }
            this.headerCreator = headerCreator;
            return this;
        }

        public Builder buildShowHeaderWhenEmpty(boolean showHeaderWhenEmpty) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 4) != null) {
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 4).accessFunc(4, new Object[]{new Byte(showHeaderWhenEmpty ? (byte) 1 : (byte) 0)}, this);
            }
            this.showHeaderWhenEmpty = showHeaderWhenEmpty;
            return this;
        }

        public Builder buildAdapter(BaseAdapter adapter) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 5) != null) {
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 5).accessFunc(5, new Object[]{adapter}, this);
            }
            this.adapter = adapter;
            return this;
        }

        public Builder buildIsFixedHeader(boolean isFixedHeader) {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 6) != null) {
                return (Builder) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 6).accessFunc(6, new Object[]{new Byte(isFixedHeader ? (byte) 1 : (byte) 0)}, this);
            }
            this.isFixedHeader = isFixedHeader;
            return this;
        }

        /**
         * Each call creates a new AdapterInfo from the current values. If one header creator is
         * given to several builds, it stays linked only to the last AdapterInfo built.
         */
        public AdapterInfo build() {
            if (ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 7) != null) {
                return (AdapterInfo) ASMUtils.getInterface("dedc3d583fda0275854e60f2831fa14e", 7).accessFunc(7, new Object[0], this);
            }
            return new AdapterInfo(this);
        }
    }


    /**
     * Builds a section whose adapter has no rows but which has a header, starts with mShow true
     * and has showHeaderWhenEmpty set. Only the fixed header flag and the creator come from the
     * caller.
     */
    public static AdapterInfo buildEmptyAdapterInfo (Context context,
                                                     HeaderCreator header, boolean isFixedHeader) {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 7) != null) {
            return (AdapterInfo) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 7).accessFunc(7, new Object[]{context, header, new Byte(isFixedHeader ? (byte) 1 : (byte) 0)}, null);
        }
        return new Builder().buildAdapter(newEmptyAdapter(context))
                .buildHasHeader(true)
                .buildShowHeaderWhenEmpty(true)
                .buildShowByDefault(true)
                .buildIsFixedHeader(isFixedHeader)
                .buildHeaderCreator(header)
                .build();
    }

    /**
     * An ArrayAdapter over a new empty list with the platform single-text row layout, so its count
     * is 0 until items are added.
     */
    public static BaseAdapter newEmptyAdapter(Context context) {
        if (ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 8) != null) {
            return (BaseAdapter) ASMUtils.getInterface("caba386481db27c26a4654cad96b3693", 8).accessFunc(8, new Object[]{context}, null);
        }
        return new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                new ArrayList<String>());
    }
}
