package ctrip.android.hotel.view.UI.inquire.bottom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.PromotionPresenter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;

/**
 * The promotion block of the inquire card's new bottom layout: the same block as the page's
 * promotion module, built by a PromotionPresenter, but shown in the given container rather than in
 * the page's list. It asks for the promotions itself and draws the block again when they arrive.
 */
public class PromotionBar implements ModuleViewFactory<PromotionPresenter> {

    private final ModuleContext context;
    private final ViewGroup container;

    public PromotionBar(ModuleContext context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public View createView(Context context) {
        return container;
    }

    public void addPromotionView() {
        PromotionPresenter presenter = new PromotionPresenter(context, this);
        final RecyclerView.Adapter adapter = presenter.getSubDelegateAdapter();
        final RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(container, 0);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.onBindViewHolder(holder, 0);
            }
        });
        adapter.onBindViewHolder(holder, 0);
        container.addView(holder.itemView);
        presenter.requestService();
    }
}
