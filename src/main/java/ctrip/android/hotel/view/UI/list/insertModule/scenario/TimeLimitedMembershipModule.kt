/*
 * Renders a time-limited membership card in the hotel list and may also start a new-user rights
 * popup as a side effect of the availability check. isAvailable runs showNewUserPop first and then
 * accepts the model only if it has a title. createViewHolder inflates the layout and bindViews
 * stores the child views and adds an attach listener. bindData then fills in the icon, a
 * two-colour title, comma-split tags and a countdown. The holder keeps the running CountDownTimer
 * and cancels it on rebind, on close and on detach.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.PopUpInfo
import ctrip.android.hotel.contract.model.ScenarioViewModel
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.HotelInquireNewUserPopPresenter
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.hotel.view.common.widget.label.HotelLabelView
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder
import ctrip.android.view.h5.CtripH5Manager
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil

/**
 * 限时会员权益
 */
class TimeLimitedMembershipModule : InsertViewHolder() {

    /**
     * The layout is inflated with a null parent. bindViews must run before the holder is used,
     * because every view field starts as null.
     */
    override fun createViewHolder(): InsertItemHolder {
        val view = layoutInflater.inflate(R.layout.hotel_list_time_limited_membership_rights, null, false)
        return ViewHolder().apply { bindViews(view) }
    }

    override fun onDataChanged(model: HotelScenarioViewModel?) {
        super.onDataChanged(model)
    }

    override fun getTypeKey(): String {
        return ViewHolder::class.java.name
    }

    /**
     * The popup check runs before the title check, so the popup can start even when this returns
     * false and the card is not shown.
     */
    override fun isAvailable(model: HotelScenarioViewModel?): Boolean {
        // 新人权益弹窗
        model?.let {
            showNewUserPop(it)
        }
        return model?.scenarioModel?.viewModel?.title?.isNotEmpty() == true
    }

    /**
     * This flag lives on the module, not on each holder. It is set only after the popup has
     * started, so a model without a positive id lets a later call try again.
     */
    private var hasShownNewUserPop = false

    /**
     * Returns StringUtil.toInt of the first extendParameters entry keyed "rewardTypeId". It
     * returns 0 when info, the list or that key is missing.
     */
    private fun getRewardTypeId(info: PopUpInfo?): Int {
        info?.extendParameters?.forEach {
            if (it.key == "rewardTypeId") {
                return StringUtil.toInt(it.value)
            }
        }
        return 0
    }

    /**
     * Works the same way as getRewardTypeId, but for the key "userRights".
     */
    private fun getUserRights(info: PopUpInfo?): Int {
        info?.extendParameters?.forEach {
            if (it.key == "userRights") {
                return StringUtil.toInt(it.value)
            }
        }
        return 0
    }

    inner class ViewHolder : InsertItemHolder {

        /**
         * Kept so hideAndMarkSeen can read scenarioId when the close button is tapped.
         */
        private var hotelScenario: HotelScenarioViewModel? = null
        var rootView: View? = null
        private var iconView: ImageView? = null
        private var countdownContainer: LinearLayout? = null
        private var hourText: TextView? = null
        private var minuteText: TextView? = null
        private var secondText: TextView? = null
        private var descText: TextView? = null
        private var tagContainer: HotelLabelView? = null
        private var closeButton: ImageView? = null
        /**
         * Kept so the attach listener can restart the countdown from scenario.value after the card
         * has been detached.
         */
        var scenario: ScenarioViewModel? = null
        /**
         * This list is replaced only when subTitle is non-empty. Otherwise the list and the drawn
         * tags from the previous bind stay as they were.
         */
        private var subTitleTags: List<String> = ArrayList()
        private var countDownTimer: CountDownTimer? = null

        override fun getItemView(): View? {
            return rootView
        }

        fun bindViews(c1: View?) {
            rootView = c1
            // The icon and the container use safe casts, which give null if the type does not
            // match. The casts below use "as T?", which throws ClassCastException if a view has a
            // different type.
            iconView = c1?.findViewById(R.id.hotel_membership_icon) as? ImageView
            countdownContainer = c1?.findViewById(R.id.hotel_membership_countdown_timer_container) as? LinearLayout
            hourText = c1?.findViewById(R.id.hotel_membership_countdown_timer_hour) as TextView?
            minuteText = c1?.findViewById(R.id.hotel_membership_countdown_timer_minute) as TextView?
            secondText = c1?.findViewById(R.id.hotel_membership_countdown_timer_second) as TextView?
            descText = c1?.findViewById(R.id.hotel_membership_desc) as TextView?
            tagContainer = c1?.findViewById(R.id.hotel_membership_tag_container) as HotelLabelView?
            closeButton = c1?.findViewById(R.id.hotel_membership_close_btn) as ImageView?
            // The countdown stops when the card leaves the window (the list removes or recycles
            // it) and starts again if the card comes back while still shown.
            c1?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The countdown restarts only if no timer exists and the root view is VISIBLE.
                    // A card hidden by the close button therefore does not restart its timer when
                    // it is attached again.
                    if (countDownTimer == null && v.visibility == View.VISIBLE) startCountdown(scenario?.value)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
        }

        override fun bindData(model: HotelScenarioViewModel?) {
            hotelScenario = model
            scenario = model?.scenarioModel?.viewModel
            if (StringUtil.isNotEmpty(scenario?.url)) {
                rootView?.setOnClickListener {
                    // The URL is read from scenario when the card is clicked, not when the
                    // listener is set, so the most recently bound scenario decides where it goes.
                    CtripH5Manager.openUrl(rootView?.context, scenario?.url, "")
                }
            }
            // 图片
            CtripImageLoader.getInstance()
                .displayImage(scenario?.icon, iconView, DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build())

            // 标题（按 | 和 {0} 拆分，数字部分用 '#FF444E'，其余用 '#6d4e1b'）
            setDescText(descText, scenario?.title)
            // 标签回调数据需求
            if (StringUtil.isNotEmpty(scenario?.subTitle)) {
                subTitleTags = scenario?.subTitle?.split(",") ?: ArrayList()
                refreshTags()
            }

            // The previous timer is cancelled first. Otherwise a timer from an earlier bind would
            // keep writing into these TextViews.
            countDownTimer?.cancel()
            countDownTimer = null
            if (StringUtil.isEmpty(scenario?.value)) {
                // With no target time the countdown area is hidden. In the other branch,
                // startCountdown decides whether it is shown.
                HotelUtils.setViewVisiblity(countdownContainer, false)
            } else {
                // 计时器功能（需要时间差值大于1s且时间差值小于两天）
                startCountdown(scenario?.value)
            }

            closeButton?.setOnClickListener {
                // 记录当前被隐藏的ID
                hideAndMarkSeen()
            }
        }

        /**
         * Does nothing when scenarioId is null or empty. In that case the card stays visible and
         * no id is recorded.
         */
        private fun hideAndMarkSeen() {
            val id = hotelScenario?.scenarioId
            if (id?.isNotEmpty() == true) {
                addDismissedId(hotelScenario?.scenarioId)
                countDownTimer?.cancel()
                countDownTimer = null
                HotelUtils.setViewVisiblity(rootView, false)
            }
        }

        /**
         * Only the first "|" segment after the template and the first "{0}" are used; anything
         * beyond them is dropped. Example: "Save {0} now|30" splits into ["Save {0} now","30"] and
         * then ["Save "," now"]. It shows a gold "Save ", a red "30" and a gold " now". Text
         * without "|" or "{0}" is shown as it is.
         */
        private fun setDescText(view: TextView?, text: String?) {
            if (view == null || text == null) return
            val label = "{0}"
            val numberRedHeyEl = "#FF444E"
            val labelGoldEl = "#6d4e1b"
            val fontSize = 14
            val textArray = text.split("|")
            if (1 >= textArray.size) {
                view.text = text
                return
            }
            val array = textArray[0].split(label)
            if (1 >= array.size) {
                view.text = text
                return
            }
            val pre = HotelUtil.getSpannable(array[0], fontSize, labelGoldEl, true)
            val center = HotelUtil.getSpannable(textArray[1], fontSize, numberRedHeyEl, true)
            val third = HotelUtil.getSpannable(array[1], fontSize, labelGoldEl, true)

            val addSpannable = SpannableStringBuilder()
            addSpannable.append(pre).append(center).append(third)
            view.text = addSpannable
        }

        private fun refreshTags() {
            // The shared list in HotelSaleTagHolder is cleared before adding. Without this, tags
            // from cards bound earlier would pile up in this card.
            HotelSaleTagHolder.clearLabelDrawable()
            val drawables = HotelSaleTagHolder.LABEL_DRAWABLE_LIST
            val labelGold = "#B18039"
            subTitleTags.forEach {
                drawables?.add(HotelSaleTagHolder.createLabelDrawable(null, HotelTagViewModel().apply {
                    styleViewModel.mainTagViewModel.tagTitle = it
                    styleViewModel.mainTagViewModel.tagFontColor = labelGold
                    styleViewModel.mainTagViewModel.tagFontSize = 10F
                    styleViewModel.tagFrameColor = labelGold
                    styleViewModel.tagFrameWidth = 0.2F
                    styleViewModel.tagCornerRadius = 2F
                }))
            }
            tagContainer?.refreshLeftLabelDrawables(drawables)
        }

        private fun startCountdown(text: String?) {
            if (text != null) {
                // A string that cannot be parsed falls back to the current time. That gives a
                // difference of about 0, so the container is hidden.
                val targetTime = DateUtil.getCalendarByDateTimeStr(text)?.timeInMillis ?: System.currentTimeMillis()
                val timeDifference = targetTime - System.currentTimeMillis()
                // The countdown is shown only for 1 s up to just over 48 h (172800000 ms is 48 h).
                // Example: a target 3 h ahead gives 10800000 and the countdown is shown. A target
                // 49 h ahead is hidden.
                if (timeDifference in 1000..172800999) {
                    HotelUtils.setViewVisiblity(countdownContainer, true)
                    // Ticks once per second. onFinish does nothing, so the fields keep their last
                    // tick values.
                    countDownTimer = object : CountDownTimer(timeDifference, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            updateCountdownText(millisUntilFinished)
                        }

                        override fun onFinish() {
                        }
                    }.start()
                } else {
                    HotelUtils.setViewVisiblity(countdownContainer, false)
                }
            }
        }

        /**
         * Example: 3723500 ms gives 3723 s, which is 1 h, 2 min and 3 s, shown as "01", "02",
         * "03". There is no day field, so hours can go up to 48.
         */
        private fun updateCountdownText(millisUntilFinished: Long) {
            val totalSeconds = millisUntilFinished / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds - (hours * 3600)) / 60
            val seconds = totalSeconds - (hours * 3600) - (minutes * 60)
            hourText?.let {
                it.text = String.format("%02d", hours)
            }
            minuteText?.let {
                it.text = String.format("%02d", minutes)
            }
            secondText?.let {
                it.text = String.format("%02d", seconds)
            }
        }

        /**
         * Returns the same value as getTypeKey, so the module and the holder match on the class
         * name.
         */
        override fun getKey(): String = ViewHolder::class.java.name
    }

    /**
     * Acts only when the popup has a displayPicUrl and has not started yet. rewardTypeId is used
     * when it is positive; otherwise userRights is used.
     */
    fun showNewUserPop(model: HotelScenarioViewModel?) {
        val notEmptyPic = StringUtil.isNotEmpty(model?.scenarioModel?.viewModel?.memberPointRewardPopUp?.displayPicUrl)
        //1. 关键判断：有图片 && 此时此刻还没弹过
        if (notEmptyPic && !hasShownNewUserPop) {
            // 获取两种可能存在的更新id
            val rewardTypeId = getRewardTypeId(model?.scenarioModel?.viewModel?.memberPointRewardPopUp)
            val userRights = getUserRights(model?.scenarioModel?.viewModel?.memberPointRewardPopUp)

            // 根据实际业务逻辑选择一个有效的ID
            val newUserRightsId = if (rewardTypeId > 0) rewardTypeId else userRights

            // 2. 创建并启动 Presenter
            val presenter = HotelInquireNewUserPopPresenter(
                activity,
                model?.scenarioModel?.viewModel?.memberPointRewardPopUp
            )

            // The presenter is built in every case but started only for a positive id. Example:
            // rewardTypeId 0 and userRights 5 give 5, so the popup starts. If both are 0, nothing
            // is shown and the flag stays false.
            val query = newUserRightsId > 0
            if (query) {
                presenter.startShowNewUserPopView()

                // 3. 关键：立即标记，防止重复触发
                hasShownNewUserPop = true
            }
        }
    }
}
