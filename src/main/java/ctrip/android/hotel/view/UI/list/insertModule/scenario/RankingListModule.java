/*
 * Renders a list-page insert as a horizontal strip of cards, one per ScenarioViewModel, each
 * showing a cover image and a title and opening its url as an H5 page when tapped. The module
 * reports itself available when the view model holds any scenario items. createViewHolder then
 * inflates the layout, and bindView puts a horizontal LinearLayoutManager and a RankingAdapter on
 * the RecyclerView. bindData later copies the items into that adapter and refreshes it, so
 * bindView must run first. Every method first asks ASMUtils for an interface by a string key and
 * an index; if one exists, its result is used and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;

import java.util.ArrayList;

/**
 * getTypeKey returns the RankingListHolder class name, which is the same string that holder's
 * getKey produces from its runtime class.
 */
public class RankingListModule extends InsertViewHolder {
    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        // The boxed Boolean from the ASMUtils interface is unboxed and returned as is; every later
        // method follows the same pattern with its own index.
        if(ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",1)!=null) return ((Boolean) ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",1).accessFunc(1,new Object[]{viewModel},this)).booleanValue();
        if (viewModel == null) {
            return false;
        }
        // A null or empty list, as judged by CollectionUtils.isListEmpty, gives false, so the
        // strip is offered only with at least one item.
        return !CollectionUtils.isListEmpty(viewModel.getScenarioViewModels());
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if(ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",2)!=null) return (InsertItemHolder) ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",2).accessFunc(2,new Object[0],this);
        // Without an inflater from the base class there are no views to build, so null is returned
        // instead of a holder.
        if (layoutInflater == null) {
            return null;
        }
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // any layout_ attributes on the XML root are not applied until a parent adds it.
        View rootView = layoutInflater.inflate(R.layout.hotel_list_ranking_list, null, false);
        RankingListHolder holder = new RankingListHolder();
        // bindView has to run before the holder is returned, because bindData does nothing until
        // the adapter and RecyclerView created there exist.
        holder.bindView(rootView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if(ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",3)!=null) return (String) ASMUtils.getInterface("e883a9d264de44e7651003b1707f1154",3).accessFunc(3,new Object[0],this);
        return RankingListHolder.class.getName();
    }

    /**
     * Owns one inflated root, its RecyclerView and its RankingAdapter, all assigned once in
     * bindView.
     */
    private class RankingListHolder implements InsertItemHolder {

        private View rootView;

        private RecyclerView recyclerView;

        private RankingAdapter adapter;

        @Override
        public String getKey() {
            if(ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",1)!=null) return (String) ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",1).accessFunc(1,new Object[0],this);
            return this.getClass().getName();
        }

        @Override
        public View getItemView() {
            if(ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",2)!=null) return (View) ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",2).accessFunc(2,new Object[0],this);
            return rootView;
        }

        public void bindView(View rootView) {
            if(ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",3)!=null) {
                ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",3).accessFunc(3,new Object[]{rootView},this);
                return;
            }
            // An early return here leaves every field null, so getItemView returns null and
            // bindData becomes a no-op.
            if (rootView == null || rootView.getContext() == null) {
                return;
            }
            this.rootView = rootView;
            recyclerView = rootView.findViewById(R.id.rv_insert_ranking_list);
            LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext());
            // Horizontal orientation lays the cards out in a single row that scrolls sideways.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            // The adapter keeps the RecyclerView's context and uses it both to inflate item
            // layouts and to open item urls.
            adapter = new RankingAdapter(recyclerView.getContext());
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if(ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",4)!=null) {
                ASMUtils.getInterface("79e92e5724504b3db52cb636cfc49b90",4).accessFunc(4,new Object[]{viewModel},this);
                return;
            }
            // All three must be present; if bindView returned early, the call is ignored.
            if (adapter != null && recyclerView != null && viewModel != null) {
                adapter.setData(viewModel.getScenarioViewModels());
                // A full refresh is used because setData replaces the whole list rather than
                // changing single rows.
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Holds its own ArrayList of item references, so adding to or removing from the view model's
     * list later has no effect here until setData runs again.
     */
    private static class RankingAdapter extends RecyclerView.Adapter<RankingItemHolder> {
        private final ArrayList<ScenarioViewModel> items;
        private final DisplayImageOptions imageOptions;
        private final Context context;

        public RankingAdapter(Context context) {
            this.items = new ArrayList<>();
            // One options object is shared by all rows and caches cover images both in memory and
            // on disk.
            this.imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            this.context = context;
        }

        public void setData(ArrayList<ScenarioViewModel> items) {
            if(ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",1)!=null) {
                ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",1).accessFunc(1,new Object[]{items},this);
                return;
            }
            // The list is cleared before the null check, so passing null empties the strip instead
            // of keeping the old items.
            this.items.clear();
            if (items == null) {
                return;
            }
            this.items.addAll(items);
        }

        @NonNull
        @Override
        public RankingItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",2)!=null) return (RankingItemHolder) ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",2).accessFunc(2,new Object[]{parent, new Integer(viewType)},this);
            View rootView = LayoutInflater.from(context).inflate(R.layout.hotel_insert_ranking_list_item, parent, false);
            final RankingItemHolder holder = new RankingItemHolder(rootView);
            // One listener per created holder. It reads the holder's adapter position when the
            // click happens, so it stays correct after the view is recycled for another row.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ASMUtils.getInterface("734b2ad9e8027fc7ca3654b1d2aa5378",1)!=null) {
                        ASMUtils.getInterface("734b2ad9e8027fc7ca3654b1d2aa5378",1).accessFunc(1,new Object[]{view},this);
                        return;
                    }
                    int position = holder.getAdapterPosition();
                    // NO_POSITION is returned for a holder that is not currently bound to a
                    // position, and such clicks are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    openItem(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RankingItemHolder holder, int position) {
            if(ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",3)!=null) {
                ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",3).accessFunc(3,new Object[]{holder, new Integer(position)},this);
                return;
            }
            // Rejects a position past the copied list, for example position 3 when there are 3
            // items, as well as a missing holder, view or context.
            if (position >= items.size() || holder == null || holder.itemView == null || holder.itemView.getContext() == null) {
                return;
            }
            holder.itemView.getContext();
            ScenarioViewModel model = items.get(position);
            if (model == null) {
                return;
            }
            if (holder.coverView != null) {
                // The rounded background with radius 4 sits behind the ImageView content, so it
                // shows while the cover loads or if none is set.
                holder.coverView.setBackground(HotelDrawableUtils.build_solid_radius("#33000000", 4f));
                CtripImageLoader.getInstance().displayImage(model.icon, holder.coverView, imageOptions);
            }
            if (holder.nameView != null) {
                holder.nameView.setText(model.title);
            }
        }

        @Override
        public int getItemCount() {
            if(ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",4)!=null) return ((Integer) ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",4).accessFunc(4,new Object[0],this)).intValue();
            // Reports 0 for an empty list and otherwise the size of the copied list.
            return CollectionUtils.isListEmpty(items) ? 0 : items.size();
        }

        private void openItem(int position) {
            if(ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",5)!=null) {
                ASMUtils.getInterface("e1645961b236b4aa2deca887e988aa90",5).accessFunc(5,new Object[]{new Integer(position)},this);
                return;
            }
            // Checks the position again against the current list and requires a context, because
            // the page is opened with that context.
            if (position >= items.size() || context == null) {
                return;
            }
            ScenarioViewModel model = items.get(position);
            if (model == null) {
                return;
            }
            String url = model.url;
            // Items with a null or empty url do nothing when tapped.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            HotelUtils.goHotelH5Page(context, url);
        }
    }

    /**
     * The cover and name views are looked up once, at construction. Either one may be null if the
     * layout lacks that id, and onBindViewHolder checks both.
     */
    private static class RankingItemHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView;

        public RankingItemHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_insert_ranking_list_cover);
            nameView = itemView.findViewById(R.id.tv_insert_ranking_list_name);
        }
    }
}
