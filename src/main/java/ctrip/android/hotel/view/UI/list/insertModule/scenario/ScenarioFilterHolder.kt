/*
 * Shows a scenario filter card inside the hotel list. ScenarioFilterHolder checks whether a
 * scenario model carries filter sub-items, inflates one card and returns its single
 * FilterRowsHolder, and on attach looks up the location filter root from the cache bean.
 * FilterRowsHolder splits the sub-items into pages of six and shows one page at a time in two
 * rows: three cells per row for five or six items, two per row for four or fewer. A switch button
 * cycles through the pages. Tapping a cell adds that item as a selected node to the location root,
 * submits it and tells the fragment callback. Every method first asks ASMUtils for a dispatcher
 * under its own key and index, and when one is returned it delegates to it and returns at once.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils
import com.miderel.patchdispatcher.IChangeDispatcher

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.view.UI.list.HotelListFragment
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.LogUtil

/**
 * One card per instance: holder is created together with this object and returned by every
 * createViewHolder call. locationRoot is shared by the inner holder's loading, rendering and click
 * paths.
 */
class ScenarioFilterHolder : InsertViewHolder() {
    /**
     * Location filter root read from the cache bean in attach. It is null before attach runs or
     * when the lookup returns null, and then bindData opens nothing and clicks add no node.
     */
    private var locationRoot : HotelLocationRoot? = null;
    private val holder : FilterRowsHolder = FilterRowsHolder()
   /**
    * Holds the card's views and its paging state. bindViews must run first, because bindData
    * renders only when the title, both rows and the switch button were found.
    */
   inner class FilterRowsHolder:
        InsertViewHolder.InsertItemHolder {
       // Returns the same class name as getTypeKey below, so the item key and the type key match.
       override fun getKey(): String {
           if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 1) != null) return ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 1).accessFunc(1, arrayOf<Any?>(), this) as String
           return FilterRowsHolder::class.java.name
       }
       private var rootView : View? = null
       private var titleView : TextView? = null
       private var row1 : LinearLayout? = null
       private var row2 : LinearLayout? = null
       private var switchButton : RelativeLayout? = null
       private var scenarioViewModel : HotelScenarioViewModel? = null
       // Page currently shown. It survives rebinding and is reset to 0 whenever it falls outside
       // the current page count.
       private var pageIndex = 0
       // Pages of at most six items, keyed 0, 1, 2 and so on, and rebuilt on each bindData. The
       // switch listener reads this field at click time, so it always sees the latest pages.
       private var pagedItems : SparseArray<ArrayList<HotelCommonFilterItem>>? = null
       override fun getItemView(): View? {
           if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 2) != null) return ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 2).accessFunc(2, arrayOf<Any?>(), this) as View?
           return rootView
       }

       // Finds the title, the two rows and the switch button inside the inflated card, and hides
       // the card until bindData has items to show. A null view leaves every field null, which
       // later makes bindData skip rendering. Setting a listener on the root makes it clickable,
       // so taps on the card background stop at the root.
       fun bindViews(view: View?) {
            if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 3) != null) {
                ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 3).accessFunc(3, arrayOf<Any?>(view), this)
                return
            }
            view?.let {
                this.rootView = it;
                titleView = it.findViewById<TextView>(R.id.title)
                row1 = it.findViewById<LinearLayout>(R.id.row1)
                row2 = it.findViewById<LinearLayout>(R.id.row2)
                switchButton = it.findViewById<RelativeLayout>(R.id.switch_btn)
                rootView?.visibility = View.GONE
                it.setOnClickListener(EmptyClickListener)
            }
       }

       // Renders the model's filter sub-items. Nothing happens when the model, its scenarioModel
       // or its filters is null, or when the sub-items are empty. The card stays hidden unless all
       // four views were found, and the model is stored only once items are known to exist.
       override fun bindData(model: HotelScenarioViewModel?) {
            if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 4) != null) {
                ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 4).accessFunc(4, arrayOf<Any?>(model), this)
                return
            }
            model?.let {itModel->
                var modelData = itModel.scenarioModel
                modelData?.let {itModelData->
                    itModelData.filters?.let {
                        if (it.subItems.isNullOrEmpty()) return;
                        scenarioViewModel = model
                        rootView.takeIf { rootV-> row1 != null && row2 != null && titleView != null && switchButton != null }?.run {
                            this.visibility = View.VISIBLE
                            titleView?.text = it.data.title
                            switchButton?.visibility = View.GONE
                            // 初始化筛选
                            locationRoot?.run {
                                if (!this.hasOpened()) {
                                    var runnable = object : Runnable {
                                        override fun run() {
                                            if (ASMUtils.getInterface("4675f8d795ce475d67db356c1721da2b", 1) != null) {
                                                ASMUtils.getInterface("4675f8d795ce475d67db356c1721da2b", 1).accessFunc(1, arrayOf<Any?>(), this)
                                                return
                                            }
                                            locationRoot?.open(null)
                                            locationRoot?.save()
                                        }
                                    }
                                    FilterUtils.getFilterSingleThreadWorker().execute(runnable)
                                }
                            }

                            // Example: 14 sub-items give three pages of 6, 6 and 2 items. A
                            // pageIndex of 3 left over from an earlier bind with more items falls
                            // back to 0.
                            pagedItems = it.subItems.paginate()
                            if (pageIndex >= pagedItems!!.size()) pageIndex = 0
                            // The switch button appears only when the items span more than one
                            // page. With exactly six items there is a single page and the button
                            // stays hidden.
                            if (it.subItems.size > 6) {
                                switchButton?.visibility = View.VISIBLE
                            }

                            // Each click advances one page and wraps around, so with three pages
                            // the index goes 0, 1, 2, 0. A page of five or six items uses the
                            // three-per-row grid; a page of four or fewer uses the two-per-row
                            // layout.
                            switchButton?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    if (ASMUtils.getInterface("728995a89fcd88276b98078880ef4f96", 1) != null) {
                                        ASMUtils.getInterface("728995a89fcd88276b98078880ef4f96", 1).accessFunc(1, arrayOf<Any?>(view), this)
                                        return
                                    }
                                    pageIndex += 1;
                                    if (pageIndex >= pagedItems!!.size()) pageIndex = 0;
                                    pagedItems?.get(pageIndex).takeIf { models-> models != null && models.size > 4 }
                                        ?.let {
                                            this@FilterRowsHolder.renderGrid(pagedItems?.get(pageIndex))
                                            return
                                        }
                                    this@FilterRowsHolder.renderCompact(pagedItems?.get(pageIndex))
                                }
                            })

                            // The first render uses the same rule as the switch button. The return
                            // leaves bindData itself, so the compact call below runs only for
                            // pages of four or fewer items.
                            pagedItems?.get(pageIndex).takeIf { models-> models != null && models.size > 4 }
                                ?.let {
                                    this@FilterRowsHolder.renderGrid(pagedItems?.get(pageIndex))
                                    return
                                }
                            this@FilterRowsHolder.renderCompact(pagedItems?.get(pageIndex))
                        }
                    }
                }
            }
       }

       // Splits the list into consecutive chunks of six. A new chunk starts at each index
       // divisible by six and is stored when its sixth item is added. Example: 8 items store page
       // 0 (items 0 to 5) inside the loop and page 1 (items 6 and 7) after it. An empty list
       // yields an empty SparseArray.
       @Suppress("UNCHECKED_CAST")
       private fun ArrayList<HotelCommonFilterItem>.paginate() : SparseArray<ArrayList<HotelCommonFilterItem>> {
           val dispatcher: IChangeDispatcher? = ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 5)
           if (dispatcher != null) {
               return ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 5).accessFunc(5, arrayOf<Any?>(this), this@FilterRowsHolder) as SparseArray<ArrayList<HotelCommonFilterItem>>
           }
           var modelSparse = SparseArray<ArrayList<HotelCommonFilterItem>>()
           var chunkedList : ArrayList<HotelCommonFilterItem>? = null;
           var index = 0;
           for (i in this.indices) {
               val position = i % 6
               if (position == 0) chunkedList =  arrayListOf()
               chunkedList?.add(this[i]);
               if (position == 5) modelSparse.put(index++, chunkedList)
           }
           // a full last page was already stored inside the loop
           if (this.size % 6 != 0) modelSparse.put(index, chunkedList)
           return modelSparse
       }

       // Fills six cells: indexes 0 to 2 go to row1, and indexes 3 to 5 go to row2 at child i
       // minus 3. Positions past the end of the list get a null item, which hides the cell but
       // keeps its space; with five items, row2's third cell is hidden. The list is expected to be
       // non-null.
       private fun renderGrid(list : ArrayList<HotelCommonFilterItem>?){
           val dispatcher: IChangeDispatcher? = ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 6)
           if (dispatcher != null) {
               ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 6).accessFunc(6, arrayOf<Any?>(list), this)
               return
           }
           for (i in 0..5) {
             when {
                 i > (list!!.size - 1) -> {
                    when {
                        i < 3 -> bindCell(row1,null,i);
                        else -> bindCell(row2,null,i-3);
                    }
                 }
                 else -> {
                    var modelCell = list[i]
                    when {
                         i < 3 -> bindCell(row1,modelCell,i);
                         else -> bindCell(row2,modelCell,i-3);
                    }
                 }
             }
           }
       }

       // Makes the row visible, then either hides child i with INVISIBLE for a null item, or shows
       // it with the item's title and a click handler. Showing a cell also restores a third child
       // that renderCompact set to GONE. Child i is expected to be a TextView.
       private fun bindCell(
           layout : LinearLayout?,
           item: HotelCommonFilterItem?,
           i: Int
       ) {
           if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 7) != null) {
               ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 7).accessFunc(7, arrayOf<Any?>(layout, item, i), this)
               return
           }
           layout?.visibility = View.VISIBLE
           when {
               item == null -> {
                   layout?.getChildAt(i)?.visibility = View.INVISIBLE
               }
               else -> {

                   layout?.getChildAt(i)?.visibility = View.VISIBLE
                   var textView = layout?.getChildAt(i) as TextView
                   textView.text = item.data.title
                   textView.setOnClickListener(object : View.OnClickListener {
                       override fun onClick(view: View?) {
                           if (ASMUtils.getInterface("e673249a3310c8e820842c64a0902d97", 1) != null) {
                               ASMUtils.getInterface("e673249a3310c8e820842c64a0902d97", 1).accessFunc(1, arrayOf<Any?>(view), this)
                               return
                           }
                           // Taps that CheckDoubleClick reports as a fast repeat are dropped
                           // before any filter is applied.
                           if (CheckDoubleClick.isFastDoubleClick()) return
                           handleClickEvent(view, item)
                       }
                   })
               }
           }
       }

        // Uses two cells per row: items 0 and 1 go to row1's first two children, and items 2 and 3
        // go to row2's first two. Missing items leave their cell invisible. Example: a last page
        // of two items shows row1's cells and hides both of row2's.
        private fun renderCompact(list : ArrayList<HotelCommonFilterItem>?){
            if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 8) != null) {
                ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 8).accessFunc(8, arrayOf<Any?>(list), this)
                return
            }
            // The third cell of each row is used only by the grid layout, so it is removed with
            // GONE instead of being left as an empty gap. bindCell makes it visible again when the
            // grid is drawn.
            if (row1 != null && row2 != null) {
               // 先恢复
               row1?.getChildAt(2)?.visibility = View.GONE
               row2?.getChildAt(2)?.visibility = View.GONE
           }
           row1?.visibility = View.VISIBLE
           row2?.visibility = View.VISIBLE
           for (i in 0..3){
               var view : TextView? = when {
                    i < 2 -> row1?.getChildAt(i) as? TextView
                    else -> row2?.getChildAt(i - 2) as? TextView
               }
               when {
                    i < (list!!.size) -> {
                       var item = list[i];
                       view?.visibility = View.VISIBLE
                       view?.text = item.data?.title;
                       // Compact cells get a FilterItemClickListener instead of the inline
                       // listener used by grid cells. Both paths apply the same fast-repeat check
                       // and end in handleClickEvent.
                       view?.setOnClickListener(FilterItemClickListener(item,this,i,list))
                    }
                   else -> {
                       view?.visibility = View.INVISIBLE
                   }
               }
           }
       }

       // Applies a tapped item as a location filter. It stops when the cache bean has no common
       // filter root or when hasAppendToKeyword is set. Otherwise it marks the view selected,
       // wraps the item as a single filter node, adds the node to locationRoot, submits, and
       // notifies the fragment callback with two nulls and an empty string. If locationRoot is
       // null, no node is added but the callback still fires.
       fun handleClickEvent(it: View?, item: HotelCommonFilterItem) {
           if (ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 9) != null) {
               ASMUtils.getInterface("d664bf6c619f8c6ccdd913c0e29fc3d9", 9).accessFunc(9, arrayOf<Any?>(it, item), this)
               return
           }
           LogUtil.f(this::class.java.simpleName, "handleClickEvent")
           if (cacheBean?.hotelCommonFilterRoot == null) {
               return
           }
           if (cacheBean.hasAppendToKeyword) {
               // 说明输入框有了
               return
           }
           it?.isSelected = true

           LogUtil.f(this::class.java.simpleName, "${locationRoot?.hasOpened()}")
           var filterNode = FilterUtils.makeSingleFilterNode(item);
           locationRoot?.addSelectNode(filterNode)
           locationRoot?.submit()
           fragmentCallback.onFilterApplied(null, null, "")
       }
   }

    /**
     * Inflates the card without a parent and binds it into the shared holder. Returns null when
     * there is no layoutInflater; otherwise it returns the same holder instance on every call.
     */
    override fun createViewHolder(): InsertViewHolder.InsertItemHolder? {
        if (ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 1) != null) return ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 1).accessFunc(1, arrayOf<Any?>(), this) as InsertViewHolder.InsertItemHolder?;
        var viewFlipperView = layoutInflater?.inflate(R.layout.hotel_list_service_hourroom_poi_filter_layout,null) ?: return null
        holder.bindViews(viewFlipperView)
        return holder
    }

    /**
     * Calls super.attach first, then reads the virtual filter root named filter_root_location from
     * the cache bean's common filter root. Both bindData and handleClickEvent work on this value.
     */
    override fun attach(
        activity: Activity?,
        bean: HotelListCacheBean?,
        callback: HotelListFragment.FilterResultCallback?
    ) {
        if (ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 2) != null) {
            ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 2).accessFunc(2, arrayOf<Any?>(activity, bean, callback), this)
            return
        }
       super.attach(activity, bean, callback)
        this.locationRoot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot(
            "filter_root_location") as HotelLocationRoot?
    }

    /**
     * True only when filters has a non-null, non-empty sub-item list. A null anywhere in the chain
     * yields null, which does not equal false, so the result is false.
     */
    override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
        if (ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 3) != null) return ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 3).accessFunc(3, arrayOf<Any?>(model), this) as Boolean;
        return model?.scenarioModel?.filters?.subItems?.isNullOrEmpty() == false
    }

    override fun getTypeKey(): String {
        if (ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 4) != null) return ASMUtils.getInterface("b6f817ee18eb03c87f6c231ce559b410", 4).accessFunc(4, arrayOf<Any?>(), this) as String;

        return FilterRowsHolder::class.java.name
    }

    /**
     * Does nothing unless a dispatcher is found. Its only visible effect comes from being set as
     * the root's click listener.
     */
    private object EmptyClickListener: View.OnClickListener {

            override fun onClick(view: View?) {
                if (ASMUtils.getInterface("922865920db0da81ade95ca66581b58b", 1) != null) {
                    ASMUtils.getInterface("922865920db0da81ade95ca66581b58b", 1).accessFunc(1, arrayOf<Any?>(view), this)
                }
            }

    }

    /**
     * Click handler for compact cells: it drops fast repeat taps and forwards the view and item to
     * the holder's handleClickEvent.
     */
    private class FilterItemClickListener constructor(
            private val item : HotelCommonFilterItem,
            private val holder: FilterRowsHolder,
            private val index : Int,
            private val list : ArrayList<HotelCommonFilterItem>?)
            :View.OnClickListener
    {

            override fun onClick(view: View?) {
                if (ASMUtils.getInterface("fc96573f83bb19d1eb1baa0e4e9d62ee", 1) != null) {
                    ASMUtils.getInterface("fc96573f83bb19d1eb1baa0e4e9d62ee", 1).accessFunc(1, arrayOf<Any?>(view), this)
                    return
                }
                if (CheckDoubleClick.isFastDoubleClick()) return
                holder.handleClickEvent(view,item)
            }

    }

}
