/*
 * Builds and drives a floating bottom bar for hotel pages: it inflates a layout into itself, fills
 * a price area, a room-type button, a chat entrance, a contact button, a question flipper and a
 * booking tip from the presenter's `hotelBottomBarData`, and slides itself in or out as a list
 * scrolls. Data flows one way: the presenter holds the data, and the `refresh*` methods copy it
 * into child views. Visibility of the chat entrance and the contact button feeds
 * `updateLookRoomWidth`, so those visibilities must be settled before the width is computed. The
 * show and hide animators share in-flight flags and the view's own visibility, so a repeated
 * scroll callback cannot stack animations. The bar starts GONE, and only
 * `showBottomViewWithAnimation` makes it visible.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelBasicItemSetting
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.util.CheckDoubleClick
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Acts as the click listener for its own three clickable children. The presenter may be null, and
 * every use of it is null-safe, so with no presenter most refreshes leave views in their inflated
 * state.
 */
class HotelBottomBarView(context: Context, hotelBottomBarPresenter: HotelBottomBarPresenter?) : FrameLayout(context), View.OnClickListener {

    var mShopNetHotEntrance: View? = null
    var vfQuestion: ViewFlipper2? = null
    var questionAdapter: QuestionAdapter? = null
    var mShopLookRoomTv: TextView? = null
    var mShopNetHotText: TextView? = null
    var mShopNetHotEntranceImage: ImageView? = null
    var mListView: ListView? = null
    var mConnectLandlord: View? = null
    var mShopMessageBoxCount: TextView? = null
    /**
     * The slide distance for both animators, converted from 53dp to pixels once at construction.
     */
    var mContainerHeight = DeviceInfoUtil.getPixelFromDip(53.0f)
    /**
     * Read only when the show animation starts; when true, the bar stays GONE even though the
     * slide animator runs.
     */
    var mIsHide = false
    var mShopRoomFloatlayout: View? = null
    var mPriceInflLayout: View? = null
    var mBookTipRecent: TextView? = null

    /**
     * Set after the chat-entrance exposure is logged at the end of a show animation, so that
     * exposure is logged at most once while it stays true.
     */
    var mIsTraced = false

    /**
     * Each flag is set when its animator is launched and cleared in its end callback, so repeated
     * scroll events during the 250 ms slide do not start a second animator.
     */
    private var isShowAnimationStarted = false
    private var isHideAnimationStarted = false
    /**
     * Limits `logTrace` to a single trace per view instance.
     */
    private var mIsTraceLogged = false

    private val mHotelBottomBarPresenter = hotelBottomBarPresenter
    val hotelBottomBarPresenter: HotelBottomBarPresenter?
        get() = mHotelBottomBarPresenter

    /**
     * Inflation must precede `findViews`. Starting GONE lets the first
     * `showBottomViewWithAnimation` call pass its visibility check.
     */
    init {
        inflateView()
        findViews()
        setVisibility(GONE)
    }

    private fun inflateView() {
        // Attaching to this FrameLayout makes the inflated views its children, which is why
        // `findViews` can look them up directly on `this`.
        LayoutInflater.from(context).inflate(R.layout.hotel_detail_room_float, this, true)
    }

    private fun findViews() {
        mShopRoomFloatlayout = findViewById<View>(R.id.shop_room_float_layout)
        mShopNetHotEntrance = findViewById<View>(R.id.shop_net_hot_entrance)
        // The entrance starts hidden. Only `refreshLiveRoomEntrance` makes it visible.
        mShopNetHotEntrance?.visibility = View.GONE
        mShopMessageBoxCount = findViewById<View>(R.id.shop_message_box_count) as? TextView
        mShopLookRoomTv = findViewById<View>(R.id.shop_look_room_tv) as? TextView
        mShopNetHotText = findViewById<View>(R.id.shop_net_hot_text) as? TextView
        mShopNetHotEntranceImage = findViewById<View>(R.id.shop_net_hot_entrance_image) as? ImageView
        mBookTipRecent = findViewById<View>(R.id.hotel_book_tip) as? TextView
        mConnectLandlord = findViewById<View>(R.id.connect_landlord)
        // A click listener makes the background clickable, so taps on empty parts of the bar are
        // consumed here instead of reaching views behind it.
        mShopRoomFloatlayout?.setOnClickListener(EmptyClickListener)
        mShopLookRoomTv?.setOnClickListener(this)
        mShopNetHotEntrance?.setOnClickListener(this)
        mConnectLandlord?.setOnClickListener(this)
        vfQuestion = findViewById<ViewFlipper2>(R.id.vf_question)
        // The adapter starts empty; `refreshQuestion` later supplies the list, the item-click
        // handler and the animation-end callback.
        questionAdapter = QuestionAdapter(getContext())
        vfQuestion?.setAdapter(questionAdapter)
        mPriceInflLayout = findViewById<View>(R.id.hotel_detail_room_float_price_area)
    }

    /**
     * The order matters. The entrance and contact visibility are settled first.
     * `refreshLookRoomButton` then writes default text, and `refreshBottomBarPriceInfo` runs after
     * it, so in version B "立即预订" replaces that text and in version C the spanned price line does.
     */
    fun refreshView() {
        refreshNetHotEntrance()
        refreshUnreadCount()
        refreshLookRoomButton()
        refreshBottomBarPriceInfo()
        refreshBookTip()
    }

    /**
     * Three cases. If the price area is suppressed, it is hidden and nothing else changes.
     * Otherwise the bar height becomes 60dp for every version. Version "B" then shows the separate
     * price area, and version "C" hides it and folds the price into the button text.
     */
    fun refreshBottomBarPriceInfo() {
        if (context == null) return
        if (mHotelBottomBarPresenter?.isNotShowPriceArea == true) {
            mPriceInflLayout?.visibility = GONE
            return
        }
        val hotelBottomBarPriceInfoData = mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData
        val layoutParams = mShopRoomFloatlayout?.layoutParams
        layoutParams?.height = DeviceInfoUtil.getPixelFromDip(60.0f)
        mShopRoomFloatlayout?.layoutParams = layoutParams

        val showAverage = mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData?.isShowAverage

        if ("B" == mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData?.version) {
            mPriceInflLayout?.visibility = View.VISIBLE
            mShopLookRoomTv?.text = "立即预订"

            val priceTipTv: TextView? = mPriceInflLayout?.findViewById(R.id.room_bottom_bar_price_tip)
            val priceTv: TextView? = mPriceInflLayout?.findViewById(R.id.room_bottom_bar_price)
            val bedBreakfastTv: TextView? = mPriceInflLayout?.findViewById(R.id.room_bottom_bar_bedbreakfast)

            priceTipTv?.text = hotelBottomBarPriceInfoData?.priceTip
            priceTipTv?.visibility = if (StringUtil.isEmpty(hotelBottomBarPriceInfoData?.priceTip)) View.GONE else View.VISIBLE

            //价格TextView的ss
            val priceSsb = SpannableStringBuilder()
            // Each segment records its start before appending; because `append` returns the
            // builder, `setSpan` styles only that segment. For example, with averaging on and
            // price "200", "均 " spans 0..2, "¥" spans 2..3, and "200" spans 3..6.
            if (showAverage == true) {
                priceSsb.append("均 ").setSpan(TextAppearanceSpan(context, R.style.hotel_text_12_333333), 0, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //“均 ”
            }
            var start = priceSsb.length
            priceSsb.append("¥").setSpan(TextAppearanceSpan(context, R.style.hotel_text_12_ff6600), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//“¥”
            start = priceSsb.length
            priceSsb.append(hotelBottomBarPriceInfoData?.price).setSpan(TextAppearanceSpan(context, R.style.hotel_text_20_ff6600), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//“200”

            priceTv?.text = priceSsb

            bedBreakfastTv?.text = hotelBottomBarPriceInfoData?.bedBreakfastInfo
            // The bed-and-breakfast line collapses when empty, so the price area shows only the
            // lines that have data.
            bedBreakfastTv?.visibility = if (StringUtil.isEmpty(hotelBottomBarPriceInfoData?.bedBreakfastInfo)) View.GONE else {
                View.VISIBLE
            }

        } else if ("C" == mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData?.version) {
            // With averaging on and price "206", the button text becomes "均 ¥ 206 起 选择房型". The
            // spans are 0..1, 1..4, 4..7, 7..10 and 10..14, with the number in a larger style.
            mPriceInflLayout?.visibility = View.GONE

            //均 ¥ 206 起 选择房型
            val priceSsb = SpannableStringBuilder()
            if (showAverage == true) {
                priceSsb.append("均").setSpan(TextAppearanceSpan(context, R.style.hotel_text_11_ffffff), 0, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //“均”
            }
            var start = priceSsb.length
            priceSsb.append(" ¥ ").setSpan(TextAppearanceSpan(context, R.style.hotel_text_11_ffffff), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// “ ¥ ”
            start = priceSsb.length
            priceSsb.append(hotelBottomBarPriceInfoData?.price).setSpan(TextAppearanceSpan(context, R.style.hotel_text_17_ffffff), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//“200”
            start = priceSsb.length
            priceSsb.append(" 起 ").setSpan(TextAppearanceSpan(context, R.style.hotel_text_11_ffffff), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//“起”
            start = priceSsb.length
            priceSsb.append("选择房型").setSpan(TextAppearanceSpan(context, R.style.hotel_text_15_ffffff), start, priceSsb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //“选择房型”

            mShopLookRoomTv?.text = priceSsb
        }
    }

    /**
     * The contact button appears only on the detail page code, only while the chat entrance is
     * GONE, and only when the data allows a phone button, so this method never shows both at once.
     * Its first appearance logs one trace, and the button width is recomputed afterwards.
     */
    fun refreshConnectLoadShip() {
        if (mHotelBottomBarPresenter?.getPAGECODE_DETAIL() == mHotelBottomBarPresenter?.pageCode
                && null != mShopNetHotEntrance && mShopNetHotEntrance?.visibility == View.GONE
                && mHotelBottomBarPresenter?.hotelBottomBarData?.showPhoneButton() == true) {
            mConnectLandlord?.visibility = View.VISIBLE
            logTrace(mHotelBottomBarPresenter?.hotelBottomBarData?.hotelMasterId)
        } else {
            mConnectLandlord?.visibility = View.GONE
        }

        updateLookRoomWidth()
    }

    fun refreshUnreadCount() {
        // Elvis binds tighter than `==`, so a null count is treated as 0 and hides the badge just
        // like an actual zero.
        if (mHotelBottomBarPresenter == null || mHotelBottomBarPresenter?.hotelBottomBarData == null ||
                mHotelBottomBarPresenter?.hotelBottomBarData?.opChatUnReadMessageCount ?: 0 == 0) {
            mShopMessageBoxCount?.visibility = View.GONE
        } else {
            mShopMessageBoxCount?.text = mHotelBottomBarPresenter?.hotelBottomBarData?.opChatUnReadMessageCount.toString()
            mShopMessageBoxCount?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs only on the detail page. It binds the question list to the flipper and decides whether
     * the flipper is shown. Visibility requires more than two questions, an AB hit and a visible
     * chat entrance; for example, three questions with a hidden entrance keep the flipper GONE.
     */
    fun refreshQuestion() {
        if (mHotelBottomBarPresenter?.getPAGECODE_DETAIL() != mHotelBottomBarPresenter?.pageCode) return

        val questionList = mHotelBottomBarPresenter?.hotelBottomBarData?.questionList
        val ebkQuestions = mHotelBottomBarPresenter?.hotelBottomBarData?.isEBKQuestions ?: false
        questionAdapter?.setDateList(questionList)?.setOnItemClick { theView, position, any ->
            if (any is HotelBasicItemSetting && questionList?.size ?: 0 > 0) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return@setOnItemClick
                }
                // The last item leads to the IM service rather than an answer page. Other items
                // open the answer page and are logged as either EBK or AI questions, depending on
                // the data flag.
                if (position == questionList!!.size - 1) { //找人问问
                    mHotelBottomBarPresenter?.sendOrderInfoListForImService()
                    HotelUtils.logQuestionOrImClick(mHotelBottomBarPresenter?.isOversea() ?: false, mHotelBottomBarPresenter?.mMasterHotelId
                            ?: 0, mHotelBottomBarPresenter?.pageCode, "default")
                } else {
                    mHotelBottomBarPresenter?.let { presenter ->
                        presenter.jumpQuestionAnswerPage(any, mHotelBottomBarPresenter?.hotelBottomBarData?.chatEntranceModel, presenter.getBaseFragment()?.activity)
                    }
                    HotelUtils.logQuestionOrImClick(mHotelBottomBarPresenter?.isOversea() ?: false, mHotelBottomBarPresenter?.mMasterHotelId
                            ?: 0, mHotelBottomBarPresenter?.pageCode, if (ebkQuestions) "EBK_question" else "AI_question")
                }
            }
        }?.setInAnimEnd {
            // Logs only when the first child is displayed. The start delay is integer-divided by
            // 1000, so a delay of 3000 is logged as 3.
            if (vfQuestion?.displayedChild == 0) {
                HotelUtils.logQuestionTrace(mHotelBottomBarPresenter?.isOversea() ?: false, mHotelBottomBarPresenter?.mMasterHotelId ?: 0, mHotelBottomBarPresenter?.pageCode, (vfQuestion?.showStartDelay
                        ?: 0L) / 1000, ebkQuestions)
            }
        }


        //AB实验 开启且 具体问题大于2个  问问按钮展示
        val isAbTestQuestionShow = if (questionList?.size ?: 0 > 2 && HotelUtils.isQuestionABTestHitShow(mHotelBottomBarPresenter?.isOversea()
                        ?: false) && mShopNetHotEntrance != null && mShopNetHotEntrance?.visibility == View.VISIBLE) {
            true
        } else {
            false
        }
        if (isAbTestQuestionShow) {
            vfQuestion?.visibility = VISIBLE
            // Once made visible, the question animation is started from the show animator's end
            // callback, and only while the contact button is GONE.
            vfQuestion?.hideQuestionAnimation()
        } else {
            vfQuestion?.visibility = GONE
        }
    }

    /**
     * Hiding the entrance can let the contact button appear, so the contact rule is re-evaluated,
     * which also recomputes the width.
     */
    fun hideNetHotEntrance() {
        mShopNetHotEntrance?.visibility = View.GONE
        refreshConnectLoadShip()
        updateLookRoomWidth()
    }

    /**
     * Flagship-store hotels never keep the chat entrance. The contact-button rule runs in every
     * case.
     */
    fun refreshNetHotEntrance() {
        if (mHotelBottomBarPresenter?.isFlagShipStoreHotel() == true) {
            hideNetHotEntrance()
        }

        refreshConnectLoadShip()
    }

    /**
     * Asks the presenter for unread conversations, then sets the entrance title and icon from
     * `bu`, with the icon also depending on whether the hotel is a home stay.
     */
    fun refreshEBKNewEntranceView(bu: String?, isShowRemindTips: Boolean) {
        if (mHotelBottomBarPresenter == null) return
        mHotelBottomBarPresenter?.sendGetUnreadConversation()
        mShopNetHotText?.text = HotelUtils.getChatEntranceTitle(bu)
        mShopNetHotEntranceImage?.setImageResource(HotelUtils.getChatEntranceIcon(bu, mHotelBottomBarPresenter?.isHomeStay()
                ?: false))
    }

    /**
     * Skipped for flagship stores. An empty `bu` means there is no chat entrance, so the booking
     * tip may take its place. Otherwise the entrance is shown (unless the hotel is a live room)
     * and the presenter registers for EBK events.
     */
    fun refreshNetStarEntranceView() {
        if (mHotelBottomBarPresenter?.isFlagShipStoreHotel() == true) return
        val bu = mHotelBottomBarPresenter?.hotelBottomBarData?.chatEntranceModel?.bu;
        if (TextUtils.isEmpty(bu)) {
            hideNetHotEntrance()
            showRecentBookingTip()
        } else {
            refreshLiveRoomEntrance()
            mHotelBottomBarPresenter?.registerEBKEventCenter()
        }
    }

    /**
     * Sets only the text. The tip's visibility is changed solely by `showRecentBookingTip`.
     */
    fun refreshBookTip() {
        if (mHotelBottomBarPresenter == null || mHotelBottomBarPresenter?.hotelBottomBarData == null) return
        mBookTipRecent?.text = mHotelBottomBarPresenter?.hotelBottomBarData?.recentBookingInfo
    }

    /**
     * Shows the tip only for price version "C" with non-null info. Nothing here hides it again.
     */
    private fun showRecentBookingTip() {
        if ("C" == mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData?.version) {
            if (mHotelBottomBarPresenter?.hotelBottomBarData?.recentBookingInfo != null) {
                mBookTipRecent?.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshLiveRoomEntrance() {
        // The entrance is shown first and then hidden for live rooms, so the final state depends
        // only on that flag; the width is refreshed afterwards.
        mShopNetHotEntrance?.visibility = VISIBLE
        val isLiveRoom = mHotelBottomBarPresenter?.hotelBottomBarData?.isLiveRoom!!
        if (isLiveRoom) {
            mShopNetHotEntrance?.visibility = GONE
        }
        updateLookRoomWidth()
    }

    /**
     * The sold-out state takes priority over the flagship and default backgrounds. The button
     * stays visible in every branch.
     */
    private fun refreshLookRoomButton() {
        if (mHotelBottomBarPresenter != null && mHotelBottomBarPresenter?.isRoomAllFull() == true) {
            mShopLookRoomTv?.setBackgroundResource(R.drawable.hotel_look_room_full_gradient_line)
            mShopLookRoomTv?.text = "房型已订完"
            mShopLookRoomTv?.visibility = View.VISIBLE
        } else {
            mShopLookRoomTv?.visibility = View.VISIBLE
            mShopLookRoomTv?.text = "查看房型"
            if (mHotelBottomBarPresenter?.isFlagShipStoreHotel() == true) {
                mShopLookRoomTv?.setBackgroundResource(R.drawable.hotel_look_room_shipstroe_bg)
            } else {
                mShopLookRoomTv?.setBackgroundResource(R.drawable.hotel_look_room_gradient_line)
            }
        }

        updateLookRoomWidth()
    }

    /**
     * With the price area in use, version "B" fixes the button at 100dp so the price column keeps
     * the rest of the row, and other versions wrap their content. Without the price area, the
     * button fills the row when neither the entrance nor the contact button is visible; otherwise
     * it wraps to leave them room.
     */
    private fun updateLookRoomWidth() {
        if (mHotelBottomBarPresenter != null && !mHotelBottomBarPresenter!!.isNotShowPriceArea) {
            val layoutParams = mShopLookRoomTv?.getLayoutParams()
            if (layoutParams != null) {
                layoutParams.width =
                        if ("B" == mHotelBottomBarPresenter?.hotelBottomBarData?.hotelBottomBarPriceInfoData?.version) {
                            DeviceInfoUtil.getPixelFromDip(100f)
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
            }
            // Reassigning the layout params is what makes the new width take effect.
            mShopLookRoomTv?.layoutParams = layoutParams
        } else {
            if ((mShopNetHotEntrance == null || mShopNetHotEntrance?.visibility != View.VISIBLE) &&
                    (mConnectLandlord == null || mConnectLandlord?.visibility != View.VISIBLE)) {

                val layoutParams = mShopLookRoomTv?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                mShopLookRoomTv?.layoutParams = layoutParams
            } else {//左边有聊天按钮或联系房东
                val layoutParams = mShopLookRoomTv?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mShopLookRoomTv?.layoutParams = layoutParams
            }
        }
    }

    /**
     * The `!= false` test also lets a null presenter or a null flag through. The return value
     * reports whether the bar should be visible, not whether an animation actually started.
     */
    fun onLuxHotelScroll(view: AbsListView?): Boolean {
        if (mHotelBottomBarPresenter?.isHighStarLuxHotel != false) {
            val visible = shouldShowBottomBarOnScroll(view)
            if (visible) {
                showBottomViewWithAnimation()
            } else {
                hideBottomViewWithAnimation()
            }
            return visible
        }
        return false
    }

    /**
     * Only ever shows the bar: once the presenter reports at least 1 pixel of scroll it returns
     * true, and it never hides. An empty room list keeps the bar untouched.
     */
    fun onOtherHotelScroll(view: AbsListView?): Boolean {
        if (mHotelBottomBarPresenter?.isRoomEmpty() == true) return false
        val scrollDistance = mHotelBottomBarPresenter?.getScrollY(view) ?: 0
        if (scrollDistance >= 1) {
            showBottomViewWithAnimation()
            return true
        }
        return false
    }

    private fun showBottomViewWithAnimation() {
        // The view becomes VISIBLE in `onAnimationStart`, so later calls fail this check. The
        // in-flight flag covers the gap while the floating button is still hiding.
        if (visibility != View.VISIBLE && !isShowAnimationStarted) {
            val animShowBottomBar = ObjectAnimator.ofFloat(this, "translationY", mContainerHeight.toFloat(), 0f)
            animShowBottomBar.setDuration(250)
            animShowBottomBar.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (mIsHide) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    isShowAnimationStarted = false
                    // The question flipper animates only on the detail page and only while the
                    // contact button is GONE.
                    if (mHotelBottomBarPresenter?.getPAGECODE_DETAIL() == mHotelBottomBarPresenter?.pageCode &&
                            mConnectLandlord?.visibility ?: View.GONE == View.GONE) {
                        vfQuestion?.showQuestionAnimation()
                    }
                    if (!mIsTraced && mShopNetHotEntrance != null && mShopNetHotEntrance?.visibility == View.VISIBLE) {
                        HotelLogUtil.traceShowIMEntrace(mHotelBottomBarPresenter?.hotelId
                                ?: 0, "hotel_inland_detail")
                        mIsTraced = true
                    }

                    // Unlike the entrance trace, the bar exposure is reported at the end of every
                    // show animation.
                    mHotelBottomBarPresenter?.logBottomBarExposeTrace()
                }
            })
            // When the floating button is still shown, the slide starts only after that button's
            // hide animation ends, so the two never overlap.
            if (mHotelBottomBarPresenter?.isHideNetHot() == true) {
                animShowBottomBar.start()
            } else {
                // start the bottom bar once the floating button has been hidden
                mHotelBottomBarPresenter?.netHotFloatingButton?.hideNetHotAnimation(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animShowBottomBar.start()
                    }
                })
            }
            // Set immediately, even when the start is deferred, so a second call during the
            // floating-button animation does nothing.
            isShowAnimationStarted = true
        }
    }

    /**
     * The reverse of the show slide. The view becomes GONE only at the end of the slide, and the
     * presenter is then given that GONE value so it can decide about the floating button.
     */
    fun hideBottomViewWithAnimation() {
        if (visibility == View.VISIBLE && !isHideAnimationStarted) {
            val animHideBottomBar = ObjectAnimator.ofFloat(this, "translationY", 0f, mContainerHeight.toFloat())
            animHideBottomBar.setDuration(250)
            animHideBottomBar.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    isHideAnimationStarted = false
                    mHotelBottomBarPresenter?.shouldHideNetHotIfNecessary(visibility)
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            animHideBottomBar.start()
            isHideAnimationStarted = true
        }
    }


    /**
     * Returns false when the list has no children. If the first visible child is tagged
     * "high_star_layout", the bar shows once that child has scrolled up by at least 70% of the
     * window height; for example, with a 2000 px window, top -1500 gives 0.75 and shows, while top
     * -1000 gives 0.5 and hides. Any other first child always shows the bar.
     */
    private fun shouldShowBottomBarOnScroll(view: AbsListView?): Boolean {
        if ((view?.childCount ?: 0) <= 0) return false
        val firstView = view?.getChildAt(0)
        // 首个 view 是 high_star_layout，还要判断它超出坐标的百分比来确定是否显示底部 bar
        if ("high_star_layout" == firstView?.tag) {
            val top = firstView?.top ?: 0
            val showHeight = Math.abs(top).toFloat()
            val hideHeight = DeviceUtil.getWindowHeight()
            return (showHeight / hideHeight) >= 0.7f
        }
        return true
    }

    /**
     * The chat entrance is guarded against double taps, forwards order info to the IM service, and
     * logs an "icon" click only while the question flipper is visible. The contact button requests
     * a phone number and logs every click.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.getId()) {

                R.id.shop_look_room_tv -> {
                    mHotelBottomBarPresenter?.onShopLookRoomClick()
                }
                R.id.shop_net_hot_entrance -> {
                    if (CheckDoubleClick.isFastDoubleClick()) return
                    mHotelBottomBarPresenter?.sendOrderInfoListForImService()
                    if (vfQuestion?.visibility == VISIBLE) {
                        HotelUtils.logQuestionOrImClick(mHotelBottomBarPresenter?.isOversea()
                                ?: false, mHotelBottomBarPresenter?.mMasterHotelId
                                ?: 0, mHotelBottomBarPresenter?.pageCode, "icon")
                    }
                }
                R.id.connect_landlord -> {
                    mHotelBottomBarPresenter?.sendDidPhoneNum()
                    logClick(mHotelBottomBarPresenter?.hotelBottomBarData?.hotelMasterId)
                }
            }
        }
    }

    /**
     * A shared listener that does nothing, used only to make the bar background consume taps.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }

    }

    /**
     * Logs nothing when the id is null. Unlike `logTrace`, it logs on every call.
     */
    fun logClick(masterhotelid: Int?) {
        if (masterhotelid == null) return
        val hashMap = mutableMapOf<String, Any>()
        hashMap["masterhotelid"] = masterhotelid
        HotelActionLogUtil.logCode("HTL_c_dtl_ms_did_click", hashMap)
    }

    fun logTrace(masterhotelid: Int?) {
        if (!mIsTraceLogged && masterhotelid != null) {
            mIsTraceLogged = true
            val hashMap = mutableMapOf<String, Any>()
            hashMap["masterhotelid"] = masterhotelid
            HotelActionLogUtil.logTrace("HTL_c_dtl_ms_did_trace", hashMap)
        }
    }
}
