/*
 * Shows a row of hour-room coupons on the inquire page and lets the user claim them.
 * requestService passes the module's handler to CouponReceiver, and onMessageReceived takes the
 * coupon list from message.obj, stores it in coupons and refreshes CouponAdapter.
 * CouponRecyclerAdapter supplies the module's single row, whose CouponListView gets the shared
 * CouponAdapter only while isShow holds. CouponAdapter draws each coupon card from coupons, and a
 * tap on the claim text calls receiveGeneralCoupon and updates that entity in place on success.
 * Every member first asks ASMUtils.getInterface for a replacement keyed by a string and an index,
 * and when one is returned its accessFunc result is used instead of the body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCouponEntity
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.CouponReceiver
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.view.UI.list.coupon.CouponBackground
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.widget.CouponListView
import ctrip.foundation.util.StringUtil

class HotelHourRoomCouponPresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) : BaseModule(context, moduleView) {
    /**
     * Starts as an empty list, so isShow is false and getCount is 0 until the first message
     * arrives. The setter is private, so only onMessageReceived replaces the list.
     */
    var coupons: List<*> = arrayListOf<Any>()
        get() {
            // When ASMUtils returns an object for this key and index, the getter returns its
            // accessFunc result instead of the backing field. Every other member here follows the
            // same pattern.
            if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 1) != null) {
                return ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 1).accessFunc(1, arrayOf<Any>(), this) as List<*>
            }
            return field
        }
        private set

    /**
     * One adapter instance is shared by every CouponViewHolder it is bound to, so a single
     * notifyDataSetChanged on it refreshes the coupon list wherever it is shown.
     */
    val couponAdapter = CouponAdapter()
        get() {
            if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 5) != null) {
                return ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 5).accessFunc(5, arrayOf<Any>(), this) as CouponAdapter
            }
            return field
        }

    /**
     * The same CouponReceiver both fetches the coupon list and claims single coupons from getView.
     */
    val couponService = CouponReceiver()
        get() {
            if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 3) != null) {
                return ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 3).accessFunc(3, arrayOf<Any>(), this) as CouponReceiver
            }
            return field
        }

    init {
        // Property initializers above run before this block, so couponAdapter and couponService
        // already exist when the row adapter is created and assigned to the inherited adapter.
        adapter = CouponRecyclerAdapter()
    }

    override fun isShow(): Boolean {
        if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 7) != null) return ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 7).accessFunc(7, arrayOf<Any>(), this) as Boolean
        // All three checks must pass. For example, with the hour-room cookie set and native
        // hour-room jumping enabled but coupons still empty, this returns false and the row stays
        // without an adapter.
        return HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom() && coupons.size > 0
    }

    override fun requestService() {
        if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 8) != null) {
            ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 8).accessFunc(8, arrayOf<Any>(), this)
            return@requestService
        }
        // Requires the module's context to be a BaseActivity, because the cast is unchecked and
        // throws for any other context type.
        couponService.receiveCouponCenter(handler, context.context as BaseActivity)
    }

    override fun onMessageReceived(message: Message?) {
        if (ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 9) != null) {
            ASMUtils.getInterface("0ad54255e9e8b6661d0a1d4eed359f44", 9).accessFunc(9, arrayOf<Any?>(message), this)
            return@onMessageReceived
        }
        // Expects message.obj to hold the fetched coupon list. The element type is not checked at
        // runtime, so each item is cast to HotelCouponEntity only later, in getView.
        coupons = message?.obj as ArrayList<HotelCouponEntity>
        couponAdapter.notifyDataSetChanged()
    }

    inner class CouponRecyclerAdapter : ModuleAdapter<CouponViewHolder>() {
        /**
         * The position argument is not used, because the module renders one row whose contents
         * come entirely from coupons.
         */
        fun bindCouponViewHolder(holder: CouponViewHolder, position: Int) {
            if (ASMUtils.getInterface("eb4f850ef4f64753e3435f92b1169efc", 2) != null) {
                ASMUtils.getInterface("eb4f850ef4f64753e3435f92b1169efc", 2).accessFunc(2, arrayOf<Any?>(holder, position), this)
                return@bindCouponViewHolder
            }
            // updateVisibility runs before the isShow check so it applies on both paths. The
            // coupon list adapter is attached only when isShow is true.
            updateVisibility(holder)
            if (!isShow()) {
                return@bindCouponViewHolder
            }
            holder.couponContainer.adapter = couponAdapter
        }

        fun createCouponViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            if (ASMUtils.getInterface("eb4f850ef4f64753e3435f92b1169efc", 1) != null) return ASMUtils.getInterface("eb4f850ef4f64753e3435f92b1169efc", 1).accessFunc(1, arrayOf<Any?>(parent, viewType), this) as CouponViewHolder
            // Inflates with attachToRoot set to false, so the parent's layout params apply while
            // RecyclerView itself adds the view.
            return CouponViewHolder(LayoutInflater.from(context.context).inflate(R.layout.hotel_inquery_hour_room_coupon_layout, parent, false))
        }

        /**
         * Both RecyclerView callbacks only delegate to the named methods above, which hold the
         * real binding and creation logic.
         */
        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            bindCouponViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            return createCouponViewHolder(parent, viewType)
        }
    }

    inner class CouponViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Looked up once when the holder is built, so binding never repeats findViewById.
         */
        val couponContainer: CouponListView
            get() {
                if (ASMUtils.getInterface("df694a34c8957095ef104f998ebb21fd", 1) != null) {
                    return ASMUtils.getInterface("df694a34c8957095ef104f998ebb21fd", 1).accessFunc(1, arrayOf<Any>(), this) as CouponListView
                }
                return field
            }

        init {
            couponContainer = item.findViewById<CouponListView>(R.id.coupon_container)
        }
    }

    inner class CouponAdapter : BaseAdapter() {

        /**
         * Styles the text from start to the current end of the builder. The length check skips
         * empty ranges. For example, after "¥" is appended at start 0 the span covers [0,1), and
         * after "50" is appended at start 1 it covers [1,3).
         */
        private fun applyColorSpan(builder: SpannableStringBuilder?, colorStyleResId: Int, start: Int) {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 3) != null) {
                ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 3).accessFunc(3, arrayOf<Any?>(builder, colorStyleResId, start), this)
                return@applyColorSpan
            }
            if (builder != null && start < builder.length) {
                builder.setSpan(TextAppearanceSpan(context.context, colorStyleResId), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Turns one deduction rule into a line of text. deductionType 1 uses the discount wording.
         * Other types use "减" when couponType is 1 and "返" otherwise. For example, startAmount
         * "200", deductionAmount 30 and couponType 1 give "满200减30".
         */
        private fun buildDeductionText(couponEntity: HotelCouponEntity, index: Int): String {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 4) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 4).accessFunc(4, arrayOf<Any?>(couponEntity, index), this) as String
            val deductionEntity = couponEntity.deductionList[index]
            if (deductionEntity.deductionType == 1) {
                // 打折券显示方式
                return "满" + deductionEntity.startAmount + "打" + deductionEntity.deductionAmountText + "折"
            } else {
                return "满" + deductionEntity.startAmount + (if (couponEntity.couponType == 1) "减" else "返") + deductionEntity.deductionAmount
            }
        }

        /**
         * Returns false when the list is empty, and also when the only rule has startAmount "0". A
         * list of two rules whose first rule has "0" still returns true, because the exception
         * applies only to a single rule.
         */
        private fun hasValidDeductions(couponEntity: HotelCouponEntity): Boolean {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 5) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 5).accessFunc(5, arrayOf<Any?>(couponEntity), this) as Boolean
            if (CollectionUtils.isListEmpty(couponEntity.deductionList)) {
                return false
            } else {
                return !(couponEntity.deductionList.size == 1 && "0" == couponEntity.deductionList[0].startAmount)
            }
        }

        override fun getItem(position: Int): Any {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 6) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 6).accessFunc(6, arrayOf<Any?>(position), this) as Any
            // Returns the raw list element. getView casts the same element to HotelCouponEntity
            // itself.
            return coupons[position] as Any
        }

        override fun getItemId(position: Int): Long {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 7) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 7).accessFunc(7, arrayOf<Any?>(position), this) as Long
            return position.toLong()
        }

        override fun getCount(): Int {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 8) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 8).accessFunc(8, arrayOf<Any?>(), this) as Int
            return coupons.size
        }

        /**
         * Reads deductionList[0] below, so every entity bound here needs at least one deduction
         * rule or indexing throws. state 0 shows the claim text, and any other state shows the
         * success image instead.
         */
        fun bindView(holder: CouponAdapterViewHolder, entity: HotelCouponEntity) {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 2) != null) {
                ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 2).accessFunc(2, arrayOf<Any?>(holder, entity), this)
                return@bindView
            }
            CouponBackground.loadBackground(context.fragment?.activity, holder.couponRoot, CouponBackground.leftImageUrl)
            CouponBackground.loadBackground(context.fragment?.activity, holder.rightContainer, CouponBackground.rightImageUrl)
            holder.nameText.text = entity.couponName
            holder.descriptionText.text = entity.couponDesc
            holder.claimText.visibility = if (entity.state == 0) View.VISIBLE else View.GONE
            holder.successImage.visibility = if (entity.state != 0) View.VISIBLE else View.GONE
            val couponRule = entity.deductionList[0]
            // Builds the amount with mixed text sizes. For deductionType 0 and amount text "50"
            // the result is a small "¥" followed by a large "50". For type 1 and "8.5" it is a
            // large "8.5" followed by a small "折".
            val span = SpannableStringBuilder("")
            var start = span.length
            if (couponRule.deductionType != 1) {
                span.append("¥")
                applyColorSpan(span, R.style.hotel_text_12_ffffff, start)
            }
            // start is re-read after each optional append, so each span begins exactly where its
            // own piece of text starts.
            start = span.length
            span.append(couponRule.deductionAmountText)
            applyColorSpan(span, R.style.hotel_text_32_ffffff, start)
            start = span.length
            if (couponRule.deductionType == 1) {
                span.append("折")
                applyColorSpan(span, R.style.hotel_text_12_ffffff, start)
            }
            holder.amountText.text = span
            // Uses the first rule's start-amount text even when several rules exist. The
            // conditions block below lists them all.
            holder.startAmountText.text = entity.deductionList[0].startAmountText
            if (hasValidDeductions(entity)) {
                // The condition text is built in a Runnable posted to conditionText, so it is set
                // on a later pass of the view's message queue rather than during getView.
                holder.conditionText.post(object : Runnable {
                    override fun run() {
                        if (ASMUtils.getInterface("7a6558aeb19332518fb20ebf97be1ff2", 1) != null) {
                            ASMUtils.getInterface("7a6558aeb19332518fb20ebf97be1ff2", 1).accessFunc(1, arrayOf<Any>(), this)
                            return@run
                        }
                        // count tracks the rules processed so far. An odd count appends the
                        // separator character and an even count appends a line break, so rules
                        // pair up two per line.
                        val builder = StringBuilder()
                        var count = 0
                        // 每行两条，奇数条时去掉末尾的分隔符
                        for (i in 0 until entity.deductionList.size) {
                            val item = buildDeductionText(entity, i)
                            count++
                            if (count % 2 == 0) {
                                builder.append(item).append("\n")
                            } else {
                                builder.append(item).append("\u1175")
                            }
                        }
                        if (builder.isNotEmpty()) {
                            // Tracing three rules A, B and C: the builder holds A, separator, B,
                            // newline, C, separator. The size is odd, so the last character is
                            // dropped, giving "A sep B\nC". With two rules the size is even and
                            // the trailing newline is kept.
                            holder.conditionText.text = if (entity.deductionList.size % 2 != 0) builder.substring(0, builder.length - 1) else builder.toString()
                        }
                    }

                })
            } else {
                // Clears the text so a recycled item view does not keep conditions from the coupon
                // it showed before.
                holder.conditionText.text = ""
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            if (ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 1) != null) return ASMUtils.getInterface("15a051bef9bbd456be7b00eddb2a932a", 1).accessFunc(1, arrayOf<Any?>(position, convertView, parent), this) as View
            val itemView: View
            val holder: CouponAdapterViewHolder
            // Standard convertView reuse: a new item keeps its holder in the tag, and a reused
            // view gets that holder back from the tag.
            if (convertView == null) {
                itemView = LayoutInflater.from(context.context).inflate(R.layout.hotel_inquery_hour_room_coupon_item_layout, parent, false)
                holder = CouponAdapterViewHolder(itemView)
                itemView.tag = holder
            } else {
                itemView = convertView
                holder = convertView.tag as CouponAdapterViewHolder
            }
            // This is where each list element must actually be a HotelCouponEntity, since the
            // list's element type was not checked when it was stored.
            val coupon = coupons[position] as HotelCouponEntity
            bindView(holder, coupon)
            // The listener is replaced on every getView call. It captures this position's coupon,
            // so a recycled view always claims the coupon it currently shows.
            holder.claimText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (ASMUtils.getInterface("54e29f27a56634faea46903b624ba6c8", 1) != null) {
                        ASMUtils.getInterface("54e29f27a56634faea46903b624ba6c8", 1).accessFunc(1, arrayOf<Any?>(view), this)
                        return@onClick
                    }
                    // Requires the fragment and its activity to be present and to be a
                    // BaseActivity. The cast is applied to a nullable value and fails otherwise.
                    couponService.receiveGeneralCoupon(coupon, object : CouponReceiveCallback {
                        override fun onReceiveSuccess(wrapper: HotelGeneralCouponReceiveRequestWrapper) {
                            if (ASMUtils.getInterface("3357da2e49ed3eb0840fe032f68daf82", 1) != null) {
                                ASMUtils.getInterface("3357da2e49ed3eb0840fe032f68daf82", 1).accessFunc(1, arrayOf<Any?>(wrapper), this)
                                return@onReceiveSuccess
                            }
                            // Writes the claim result into the same entity object held in coupons.
                            // Setting state to 1 makes the next bindView hide the claim text and
                            // show the success image, and notifyDataSetChanged triggers that
                            // rebind.
                            coupon.couponCode = wrapper.couponCode
                            coupon.startTime = wrapper.startTime
                            coupon.endTime = wrapper.endTime
                            coupon.couponDesc = wrapper.couponDesc
                            coupon.state = 1
                            notifyDataSetChanged()
                        }

                        override fun onReceiveFailure(wrapper: HotelGeneralCouponReceiveRequestWrapper) {
                            if (ASMUtils.getInterface("3357da2e49ed3eb0840fe032f68daf82", 2) != null) {
                                ASMUtils.getInterface("3357da2e49ed3eb0840fe032f68daf82", 2).accessFunc(2, arrayOf<Any?>(wrapper), this)
                                return@onReceiveFailure
                            }
                            // A failure with no result message leaves the UI unchanged. The coupon
                            // keeps state 0, so the claim text stays visible and can be tapped
                            // again.
                            if (!StringUtil.emptyOrNull(wrapper.fetchResultMessage())) {
                                // 展示后台返回领取失败信息
                                HotelUtils.showToast(wrapper.fetchResultMessage(), 0, 17)
                            }
                        }

                    }, context.fragment?.activity as BaseActivity)
                }
            })
            return itemView
        }

        /**
         * Holds the card's views for one inflated item and lives in that item's tag. couponRoot
         * and rightContainer are nullable and are passed as-is to CouponBackground.loadBackground.
         */
        inner class CouponAdapterViewHolder(item: View) {
            val amountText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 3) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 3).accessFunc(3, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val claimText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 12) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 12).accessFunc(12, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val conditionText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 8) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 8).accessFunc(8, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val nameText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 4) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 4).accessFunc(4, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val descriptionText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 10) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 10).accessFunc(10, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val startAmountText: TextView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 6) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 6).accessFunc(6, arrayOf<Any>(), this) as TextView
                    }
                    return field
                }

            val couponRoot: View?
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 2) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 2).accessFunc(2, arrayOf<Any>(), this) as View?
                    }
                    return field
                }

            val successImage: ImageView
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 14) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 14).accessFunc(14, arrayOf<Any>(), this) as ImageView
                    }
                    return field
                }

            val rightContainer: View?
                get() {
                    if (ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 1) != null) {
                        return ASMUtils.getInterface("1b71dbafc94fdeb171fa86d942ee5727", 1).accessFunc(1, arrayOf<Any>(), this) as View?
                    }
                    return field
                }

            init {
                // Each lookup runs once per inflated item. Reused items get this holder from the
                // tag in getView and skip these lookups.
                rightContainer = item.findViewById<View>(R.id.coupon_right_contianter)
                couponRoot = item.findViewById<View>(R.id.coupon)
                amountText = item.findViewById<TextView>(R.id.coupon_amount)
                nameText = item.findViewById<TextView>(R.id.coupon_name)
                startAmountText = item.findViewById<TextView>(R.id.coupon_start_amount_text)
                conditionText = item.findViewById<TextView>(R.id.coupon_condition)
                descriptionText = item.findViewById<TextView>(R.id.coupon_description)
                claimText = item.findViewById<TextView>(R.id.get_coupon)
                successImage = item.findViewById<ImageView>(R.id.get_coupon_success)
            }
        }
    }

    /**
     * Result callback for claiming a single coupon. Success and failure both receive the request
     * wrapper: success reads the new coupon fields from it, and failure reads its result message.
     */
    interface CouponReceiveCallback {
        fun onReceiveSuccess(wrapper: HotelGeneralCouponReceiveRequestWrapper)
        fun onReceiveFailure(wrapper: HotelGeneralCouponReceiveRequestWrapper)
    }
}
