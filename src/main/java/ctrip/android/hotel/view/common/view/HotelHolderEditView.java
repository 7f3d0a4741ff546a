/*
 * A LinearLayout that inflates its own layout into itself and exposes a grid of entries and a pick
 * button found in that layout. Every constructor runs initView, so the grid and button are ready
 * before any setter is called. setAdapter feeds the grid, and the other setters wire up or show
 * the pick button. Each method defers to an ASMUtils dispatcher when one is registered for its
 * index.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.view.svg.SVGImageView;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.widget.recyclable.SlidingRemoveGridLayout;

public class HotelHolderEditView extends LinearLayout {
    private SlidingRemoveGridLayout ticketPersonGrid;
    private SVGImageView pickButton;
    private Context context;

    public HotelHolderEditView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    public HotelHolderEditView(Context context,AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public HotelHolderEditView(Context context){
        super(context);
        initView(context);
    }

    public void initView(Context context){
        if (ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 1) != null) {
            ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        this.context = context;
        // Inflating with this as root attaches the layout's views as children, so findViewById
        // below searches them.
        LayoutInflater.from(this.context).inflate(R.layout.hotel_edit_holder_layout,this);
        ticketPersonGrid = (SlidingRemoveGridLayout)findViewById(R.id.get_ticket_person_layout);
        pickButton = (SVGImageView)findViewById(R.id.btn_ticket_person_pick);
    }


    /**
     * Adds only the dispatch check; the views were already found by initView during construction.
     */
    @Override
    protected void onFinishInflate() {
        if (ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 2) != null) {
            ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onFinishInflate();
    }

    /**
     * Passes the adapter straight to the grid, which takes its items from it.
     */
    public void setAdapter(ListAdapter adpater){
        if (ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 3) != null) {
            ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 3).accessFunc(3, new Object[]{adpater}, this);
            return;
        }
        ticketPersonGrid.setAdapter(adpater);
    }

    public void setOnPersonPickListener(OnClickListener listener){
        if (ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 4) != null) {
            ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 4).accessFunc(4, new Object[]{listener}, this);
            return;
        }
        // Replaces any earlier listener on the pick button.
        pickButton.setOnClickListener(listener);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
     */
    public void setPickButtonVisible(boolean visible){
        if (ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 5) != null) {
            ASMUtils.getInterface("39dbfcff0a78362b0171f23b306bae43", 5)
                    .accessFunc(5, new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if(visible){
            pickButton.setVisibility(VISIBLE);
        }else{
            pickButton.setVisibility(GONE);
        }
    }

}
