/*
 * Provides a dismissible banner reporting inaccurate location together with the current address
 * from HotelLocationUtils. The single banner view is inflated once, in the constructor, and
 * cached; onHeaderCreate hands back that same view whenever no convertView is given. Visibility is
 * governed by the visible flag set through setVisible, not by the bean. The close button notifies
 * closeListener, when one is set, and then hides the view.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class LowPermissionHeaderCreator extends BaseHeaderCreator {
    /**
     * Defaults to true, so rebuild shows this header until setVisible(false) is called.
     */
    private boolean visible = true;
    /**
     * Declared again here with the same activity as the inherited field; inflateView reads this
     * one.
     */
    private Activity activity;

    public LowPermissionHeaderCreator(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
        this.activity = activity;
        // Inflating here means the view exists before the first onHeaderCreate. The address is
        // read only at this first inflation, because later calls return the cached view and never
        // refresh the title.
        inflateView();
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        // The bean is ignored; only the visible flag decides.
        return ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 1) != null ? (Boolean) ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 1).accessFunc(1, new Object[]{bean}, this) : visible;
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 2) != null) {
            // No bean-driven content. Without an ASMUtils handler this method does nothing.
            ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 2).accessFunc(2, new Object[]{bean}, this);
        }
    }

    public void setVisible(boolean value) {
        if (ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 3) != null) {
            ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 3).accessFunc(3, new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        visible = value;
    }


    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 4) != null) {
            return (View) ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 4).accessFunc(4, new Object[]{convertView, parent}, this);
        }
        // A null convertView receives the cached view from inflateView rather than a new
        // inflation.
        if (null == convertView) {
            convertView = inflateView();
        }
        return convertView;
    }

    private View view;

    private View inflateView() {
        if (ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 5) != null) {
            return (View) ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 5).accessFunc(5, new Object[0], this);
        }
        // Every call after the first returns the cached view, so the click listener and title are
        // set exactly once.
        if (null != view) {
            return view;
        }
        // Inflated with a null parent, so the root gets no layout params from a parent at this
        // point.
        view = LayoutInflater.from(activity).inflate(R.layout.hotel_low_permission_layout, null);
        TextView title = view.findViewById(R.id.title);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("d2ed57cf83bfd935473e3029a13263f8", 1) != null) {
                    ASMUtils.getInterface("d2ed57cf83bfd935473e3029a13263f8", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // The listener is read at click time, so setCloseListener may be called after the
                // view is built.
                if (null != closeListener) {
                    closeListener.onClose();
                }
                // Only the view is hidden. The visible flag is unchanged, so shouldShow keeps
                // returning true unless setVisible(false) is called.
                view.setVisibility(View.GONE);
            }
        });
        view.setVisibility(View.VISIBLE);
        title.setText(String.format("定位不准确，当前定位:%s", HotelLocationUtils.getMyLocationAddress()));
        return view;
    }

    /**
     * Public, and also settable through setCloseListener. When null, a close click just hides the
     * view.
     */
    public LowPermissionCloseListener closeListener;

    public void setCloseListener(LowPermissionCloseListener closeListener) {
        if (ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 6) != null) {
            ASMUtils.getInterface("5a46cda6ac59592b16ddf3c2bd292361", 6).accessFunc(6, new Object[]{closeListener}, this);
            return;
        }
        this.closeListener = closeListener;
    }

    public interface LowPermissionCloseListener {
        void onClose();
    }
}
