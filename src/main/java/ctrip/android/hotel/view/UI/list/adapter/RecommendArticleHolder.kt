/*
 * Fills one recommendation row (image, title over up to two lines, sub title, views or
 * recommendation line) from a ScenarioViewModel in a RecyclerView. bind first makes the row
 * visible, then starts the image load and fills the title and visits line. The image arrives
 * asynchronously: loadIcon records the requested url in currentIconUrl, and the shared listener
 * applies a result only while its uri still matches. That way a recycled holder ignores loads
 * started for an earlier model. A failed load of the current url hides the whole row until the
 * next bind.
 */
package ctrip.android.hotel.view.UI.list.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.ScenarioViewModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.view.HotelVerticalImageSpan
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
------------------------------------------------------------------
 *    对应的是推荐 图文位  专辑位
 *
------------------------------------------------------------------
 */
class RecommendArticleHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    private val rootView: View? = itemView
    private val image:ImageView
    private val title:TextView
    private val subTitle:TextView
    private val visits:TextView  //浏览量或者推荐语
    private val context: Context?
    private val imageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true).cacheOnDisk(true)
        .build()
    /**
     * Characters per title line before splitting. It starts at 9, and bindTitle raises it to 11 on
     * screens wider than 1080 pixels; nothing lowers it again.
     */
    private var maxTitleLength = 9
    /**
     * Url of the latest requested icon, or null once the image is cleared. The listener drops
     * callbacks whose uri differs from it.
     */
    private var currentIconUrl: String? = null

    init {
        context = rootView?.context
        image = itemView.findViewById(R.id.hotel_list_recommend_good_article_version_b_iv)
        title = itemView.findViewById(R.id.hotel_list_recommend_good_article_version_b_title)
        subTitle = itemView.findViewById(R.id.hotel_list_recommend_good_article_version_b_title_ex)
        visits = itemView.findViewById(R.id.hotel_list_recommend_good_article_version_b_visits_num)

    }


    //bind方法
    fun bind(model: ScenarioViewModel?){
        // Visibility is restored first because a failed icon load hides the root view, and a
        // recycled holder would otherwise stay hidden for the new model.
        HotelUtils.setViewVisiblity(getRootView(), true)
        loadIcon(model)
        bindTitle(model)
        bindVisits(model)
    }

    /**
     * 加载专辑图片
     */
    private fun loadIcon(model: ScenarioViewModel?){
        // With no model or no icon, the image view is cleared; no load is started.
        if(model == null || StringUtil.emptyOrNull(model.icon)){
            currentIconUrl = null
            image.setImageDrawable(null)
            return
        }
        val iconImage = model.icon
        // Recorded before loadBitmap is called, so the listener compares results against this
        // request rather than an earlier one.
        currentIconUrl = iconImage
        CtripImageLoader.getInstance().loadBitmap(iconImage,imageOptions,imageListener)

    }

    /**
     * The bitmap is applied to this holder's image when the load of the current icon finishes. A
     * failed load of the current icon hides the whole item view.
     */
    private val imageListener = object : ImageLoadListener{

        override fun onLoadingFailed(uri: String, absImageView: ImageView?, throwable: Throwable?) {
            if (uri != currentIconUrl) return
            HotelUtils.setViewVisiblity(getRootView(), false)
        }

        override fun onLoadingStarted(uri: String, absImageView: ImageView?) {
        }

        override fun onLoadingComplete(uri: String, absImageView: ImageView?, bitmap: Bitmap?) {
            if (uri != currentIconUrl) return
            // A null bitmap is passed through, which leaves the image empty.
            getImage().setImageBitmap(bitmap)
            getImage().setVisibility(View.VISIBLE)
        }

    }

    /**
     * 构建 top title, sub title
     */
    private fun bindTitle(model: ScenarioViewModel?){
        // Three cases. With no title, both lines are hidden. A Board item with title and sub title
        // shows both as given, with an arrow after the sub title. Otherwise the title with an
        // appended icon goes on one line or is split across title and sub title.
        if(StringUtil.emptyOrNull(model?.title)){
            title.visibility = View.GONE
            subTitle.visibility = View.GONE

        }else if(StringUtil.isNotEmpty(model?.title) && StringUtil.isNotEmpty(model?.subTitle) && model?.provider.equals("Board")){
            title.text = model?.title
            title.visibility = View.VISIBLE
            subTitle.text = model?.subTitle
            // Sized to 12dp square; setCompoundDrawables uses these bounds rather than the
            // drawable's intrinsic size.
            val drawab = subTitle.context.resources.getDrawable(R.drawable.ctrip_evaluation_arrow)
            drawab.setBounds(0,0,DeviceUtil.getPixelFromDip(12F),DeviceUtil.getPixelFromDip(12F))
            subTitle.setCompoundDrawables(null,null,drawab,null)
            subTitle.compoundDrawablePadding = DeviceUtil.getPixelFromDip(2f)
            subTitle.visibility = View.VISIBLE
        }else{
            val titleStrSpan = SpannableStringBuilder()
            // The ◈ marker is the character the image span draws as the arrow, so the length
            // counted below includes the space and the marker: an 8-character title gives 10.
            titleStrSpan.append(model?.title).append(" ").append("◈")
            // When resources are null, the method returns and leaves both text views as the
            // previous bind set them.
            val res = title.context.resources ?: return

            val drawable = res.getDrawable(R.drawable.ctrip_evaluation_arrow)

            drawable.setBounds(0,0, DeviceUtil.getPixelFromDip(12F),DeviceUtil.getPixelFromDip(12F))

            val span = HotelVerticalImageSpan(drawable)

            val pattern = Pattern.compile("◈")  //定义正则表达式，替换掉◈标志
            val matcher: Matcher = pattern.matcher(titleStrSpan)
            // The same span instance is reused, and setting an attached span again moves it, so
            // the icon ends on the last ◈ found, the appended one.
            while (matcher.find()){
                //添加Icon到文字中区
                titleStrSpan.setSpan(span,matcher.start(),matcher.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            //逻辑，如果屏幕宽度大于1080，则maxTitleLength为11
            if(DeviceUtil.getScreenWidth() > 1080){
                maxTitleLength = 11
            }
            // With a limit of 9, a 20-character title builds 22 characters. sub1 takes the first 9
            // and sub2 the other 13; since 13 ≥ 9, the second line becomes sub2's first 7
            // characters plus "..." and the icon. A 12-character title leaves a sub2 of 5, so the
            // whole text stays on the title view.
            if(titleStrSpan.length > maxTitleLength){
                //标题超过maxTitleLength个字，分成两行显示
                val sub1 = titleStrSpan.toString().substring(0,maxTitleLength)
                val sub2 = titleStrSpan.toString().substring(maxTitleLength)
                if(sub2.length >= maxTitleLength){
                    title.text = sub1
                    val sb2 = SpannableStringBuilder()
                    // Cutting to maxTitleLength - 2 leaves room for the ellipsis. Any "..." or ◈
                    // inside the cut is removed, so only the appended marker gets the icon.
                    sb2.append(sub2.substring(0,maxTitleLength -2).replace("...","").replace("◈","")).append("...").append("◈")
                    val matcher2 = pattern.matcher(sb2)
                    while (matcher2.find()){
                        sb2.setSpan(span,matcher2.start(),matcher2.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    subTitle.text = sb2
                    HotelUtils.setViewVisiblity(title,true)
                    HotelUtils.setViewVisiblity(subTitle,true)
                }else{
                    //标题显示一行
                    title.text = titleStrSpan
                    HotelUtils.setViewVisiblity(title,true)
                    HotelUtils.setViewVisiblity(subTitle,false)
                }

            }else{
                // Only the title is made visible here; the sub title is hidden.
                title.text = titleStrSpan
                HotelUtils.setViewVisiblity(title,true)
                HotelUtils.setViewVisiblity(subTitle,false)
            }

        }

    }

    /**
     *　展示浏览量或者推荐语
     */
    private fun bindVisits(model: ScenarioViewModel?){
        //点评标签
        if(model?.provider.equals("Board")){
            // INVISIBLE keeps this line's space in the layout for Board items, while a missing
            // action below uses GONE and frees it.
            visits.visibility = View.INVISIBLE
            return
        }
        if(StringUtil.emptyOrNull(model?.action)) {
            visits.visibility = View.GONE
        }
        else{
            val res = visits.context.resources ?: return
            val drawable = res.getDrawable(R.drawable.ctrip_evaluation_browse_num)
            drawable.setBounds(0,0,DeviceUtil.getPixelFromDip(12f),DeviceUtil.getPixelFromDip(12f))
            visits.compoundDrawablePadding = DeviceUtil.getPixelFromDip(4f)
            // The icon sits left of the action text, 12dp square with a 4dp gap.
            visits.setCompoundDrawables(drawable,null,null,null)
            visits.text = model?.action
             HotelUtils.setViewVisiblity(visits,true)
        }

    }

    /**
     * Used by bind and by the image listener to show or hide the whole row.
     */
    fun getRootView():View?{
        return rootView;
    }

    fun getImage():ImageView{
        return image
    }


}
