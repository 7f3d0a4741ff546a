/*
 * Builds and fills a list insert card that shows a cover image, a title, a two-part remark and a
 * tappable link, all taken from the scenario model's localExplore data. createViewHolder inflates
 * the layout and has the inner holder look up its child views once. bindData later reads the bean
 * and hands each field to the outer class's private helpers, most of which hide a view when its
 * value is empty. The holder's key and the card's type key are both the holder class name, so the
 * two match. isAvailable returns false for every model.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.util.CheckDoubleClick

class LocalExploreCard : InsertViewHolder() {

  override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
    return false
  }

  override fun createViewHolder(): InsertItemHolder? {
    var holder: InsertItemHolder? = null
    // Returns null when there is no layoutInflater; the view is inflated with no parent, so the
    // layout's root params are not resolved against a parent here.
    layoutInflater?.let {
      val itemView = it.inflate(R.layout.hotel_list_local_explore_layout, null, false)
      holder = LocalExploreViewHolder()
      (holder as LocalExploreViewHolder).bindViews(itemView)
    }
    return holder
  }

  override fun getTypeKey(): String {
    // This is the same string LocalExploreViewHolder.getKey returns, because getKey reports the
    // holder instance's own class name.
    return LocalExploreViewHolder::class.java.name
  }

  override fun onDataChanged(model: HotelScenarioViewModel?) {
  }

  private inner class LocalExploreViewHolder : InsertItemHolder {
    private var rootView: View? = null
    private var coverImage: ImageView? = null
    private var titleText: TextView? = null
    private var videoCountText: TextView? = null
    private var leftImageLayout: RelativeLayout? = null

    override fun getKey(): String {
      return javaClass.name
    }

    override fun getItemView(): View? {
      return rootView
    }

    fun bindViews(view: View?) {
      if (view != null) {
        rootView = view
        // Storing the holder as the tag lets code that only has the view get back to this holder.
        view.tag = this
        // These non-null casts throw if an id is missing from the layout or names a view of
        // another type.
        coverImage = view.findViewById<View>(R.id.list_local_explore_image) as ImageView
        titleText = view.findViewById<View>(R.id.list_local_explore_title_tv) as TextView
        videoCountText = view.findViewById<View>(R.id.list_local_explore_video_count_tv) as TextView
        leftImageLayout = view.findViewById<View>(R.id.left_image_layout) as RelativeLayout
      }
    }

    override fun bindData(model: HotelScenarioViewModel?) {
      // Nothing is bound when the model, its scenario model or localExplore is null, so the views
      // keep whatever they showed before.
      model?.scenarioModel?.localExplore?.let { bean ->
        bindImage(coverImage, bean.coverImgUrl)
        bindText(titleText, bean.firstVideoTitle)
        bindSpannedText(videoCountText, bean.additionalRemark)
        adjustLayoutWidth(leftImageLayout)
        // The listener is set on the whole card root, replacing any earlier one on each bind.
        bindLinkClick(rootView, bean.linkUrl)
      }
    }
  }

  private fun bindImage(view: ImageView?, url: String?) {
    view?.apply {
      if (url.isNullOrEmpty()) {
        visibility = View.GONE
        // Because apply is inline, this return leaves bindImage itself, so no image load is
        // started for a missing url.
        return
      }
      visibility = View.VISIBLE
      val builder = DisplayImageOptions.Builder()
      val options = builder.cacheInMemory(true).cacheOnDisk(true).build()
      CtripImageLoader.getInstance().displayImage(url, view, options)
    }
  }

  /**
   * Uses the same hide-on-empty rule as bindImage, applied to a text view.
   */
  private fun bindText(view: TextView?, text: String?) {
    view?.apply {
      if (text.isNullOrEmpty()) {
        visibility = View.GONE
        return
      }
      visibility = View.VISIBLE
      this.text = text
    }
  }

  private fun adjustLayoutWidth(layout: RelativeLayout?) {
    layout?.apply {
      val lp = layoutParams
      if (lp != null && lp is LinearLayout.LayoutParams) {
        // The width is set to getDefaultHeight() only when the params are
        // LinearLayout.LayoutParams; other param types are left untouched. Reassigning
        // layoutParams makes the view lay out again with the new width.
        lp.width = getDefaultHeight()
        layoutParams = lp
      }
    }
  }

  // Expects "highlight|detail"; the first part is shown in blue, the second in dark grey
  private fun bindSpannedText(view: TextView?, text: String?) {
    view?.apply {
      // There is no return here, so execution continues; splitting a null text yields null, and an
      // empty text splits into one part, so neither is bound.
      if (text.isNullOrEmpty()) {
        visibility = View.GONE
      }
      var descriptionArray = text?.split("|")
      // Only an exact two-part split is bound: "Beach|3 videos" gives ["Beach", "3 videos"], while
      // "a|b|c" or text with no bar leaves the view's visibility and text as they were.
      descriptionArray?.takeIf { it.size == 2 }?.apply {
        visibility = View.VISIBLE
        val txtSstring = StringBuilder()
        // A space is added after the first part so the two spans don't run together; "Beach"
        // becomes "Beach " before "3 videos".
        txtSstring.append(get(0) + " ")
        val txtDestination = HotelUtil.getSpannable(txtSstring.toString(), 12, "#0086F6", true)
        val txtObjectDetail = HotelUtil.getSpannable(get(1), 12, "#2a2a2a", false)
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(txtDestination).append(txtObjectDetail)
        setText(spanBuilder)
      }
    }
  }

  private fun bindLinkClick(view: View?, linkUrl: String?) {
    view?.apply {
      setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          // A tap that comes too soon after the previous one is dropped.
          if (CheckDoubleClick.isFastDoubleClick()) {
            return
          }
          // Nothing happens without an activity or with an empty link; otherwise a log code is
          // recorded before the H5 page for linkUrl is opened.
          activity?.apply {
            if (!linkUrl.isNullOrEmpty()) {
              HotelActionLogUtil.logCode("c_list_impression")
              HotelUtils.goHotelH5Page(activity, linkUrl)
            }
          }
        }
      })
    }
  }

}
