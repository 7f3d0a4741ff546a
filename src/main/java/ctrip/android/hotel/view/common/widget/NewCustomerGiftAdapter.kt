/*
 * Feeds a RecyclerView with up to three new-customer gift cards built from BonusEntity items, and
 * gives each card the same fixed width. getItemViewType passes each item's raw type to
 * onCreateViewHolder, which maps it to one of three layouts and holders, and onBindViewHolder then
 * fills the holder according to its class. The items live in giftList and are swapped wholesale
 * through mData. Each overridden method and each custom accessor first asks ASMUtils.getInterface
 * for a handler under its own key and index. When one is returned, the call goes to its accessFunc
 * and the local code is skipped.
 */
package ctrip.android.hotel.view.common.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BonusEntity
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil

class NewCustomerGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Types 0 and 1 pick the reduction layout, and 2 and 3 pick the discount layout.
         * onCreateViewHolder matches against these private arrays directly, not through the public
         * getters below.
         */
        private val giftReductionTypes = intArrayOf(0, 1)
        private val giftDiscountTypes = intArrayOf(2, 3)
        const val GIFT_RIGHTS_TYPE = 4
        /**
         * Caps getItemCount, so five gifts still show as three. The item width below likewise
         * splits the screen into three columns.
         */
        const val MAX_COUNT = 3

        /**
         * Without an ASMUtils handler, this returns the private array object itself, not a copy.
         */
        val GIFT_REDUCTION_TYPE: IntArray
            get() {
                if (ASMUtils.getInterface("4db2422844f524abf6f3cfc3beae8ab6", 1) != null) {
                    return ASMUtils.getInterface("4db2422844f524abf6f3cfc3beae8ab6", 1).accessFunc(1,
                            arrayOf<Any>(), this) as IntArray
                }
                return giftReductionTypes
            }

        /**
         * Same as above, for the discount codes 2 and 3.
         */
        val GIFT_DISCOUNT_TYPES: IntArray
            get() {
                if (ASMUtils.getInterface("4db2422844f524abf6f3cfc3beae8ab6", 2) != null) {
                    return ASMUtils.getInterface("4db2422844f524abf6f3cfc3beae8ab6", 2).accessFunc(2,
                            arrayOf<Any>(), this) as IntArray
                }
                return giftDiscountTypes
            }
    }

    /**
     * Starts empty, so the adapter shows nothing until a list is assigned through mData.
     */
    private var giftList: ArrayList<BonusEntity> = arrayListOf()

    /**
     * Assigning a new list does not call any notify method, so the caller must trigger a refresh
     * afterwards. The getter hands out the live list that the adapter binds from.
     */
    var mData: ArrayList<BonusEntity>
        get() {
            if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 1) != null) {
                return ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 1).accessFunc(1,
                        arrayOf<Any>(), this) as ArrayList<BonusEntity>
            }
            return giftList
        }
        set(value) {
            // When a handler is present, the assignment is left to it and giftList keeps its
            // previous list.
            if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 2) != null) {
                ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 2).accessFunc(2,
                        arrayOf<Any>(value), this)
                return
            }
            giftList = value
        }

    /**
     * Computed once when the adapter is created: screen width minus 39.5 dp of spacing, divided by
     * three with integer division. On a 1080 px screen at density 3, 39.5 dp is about 118 px, so
     * each item is about (1080 - 118) / 3 = 320 px wide.
     */
    private var itemWidth = (DeviceUtil.getScreenWidth()
            - DeviceInfoUtil.getPixelFromDip(39.5F)) / 3

    /**
     * One LayoutParams instance is assigned to every bound item root, so all cards share the fixed
     * width and the wrapped height.
     */
    private var layoutParams = ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 3) != null) {
            return ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 3).accessFunc(3,
                    arrayOf<Any>(parent, viewType),
                    this) as RecyclerView.ViewHolder
        }
        // Discount types are tested before reduction types, and any other value, including 4 or an
        // unknown code, falls to the rights layout. For example, type 3 gives a discount holder
        // and type 9 gives a rights holder.
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            in giftDiscountTypes -> {
                // Inflated with no parent, so the size the XML gives the item root is not applied.
                // onBindViewHolder sets the size through the shared layoutParams instead.
                view = View.inflate(parent.context, R.layout.hotel_inquire_new_customer_gift_discount_item, null)
                viewHolder = NewCustomerDiscountGiftHolder(view)
            }
            in giftReductionTypes -> {
                view = View.inflate(parent.context, R.layout.hotel_inquire_new_customer_gift_reduction_item, null)
                viewHolder = NewCustomerReductionGiftHolder(view)
            }
            else -> {
                view = View.inflate(parent.context, R.layout.hotel_inquire_new_customer_gift_rights_item, null)
                viewHolder = NewCustomerRightsGiftHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 4) != null) {
            ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 4).accessFunc(4, arrayOf<Any>(holder,
                    position), this)
            return
        }
        // RecyclerView only binds positions below getItemCount, and that count never exceeds
        // giftList.size, so this index stays inside the list.
        val data = giftList[position]
        // The branch follows the holder's class, not data.type, so it depends on
        // onCreateViewHolder having built the holder from this position's type. The two mappings
        // must change together.
        when (holder) {
            is NewCustomerDiscountGiftHolder -> {
                holder.root.layoutParams = layoutParams
                holder.itemDesc.text = data.description
                holder.itemPrice.text = data.amount
                // The discount card labels the amount with the 折 unit, while the reduction card
                // below labels it with a currency sign.
                holder.itemUnit.text = "折"
            }
            is NewCustomerReductionGiftHolder -> {
                holder.root.layoutParams = layoutParams
                holder.itemDesc.text = data.description
                holder.itemPrice.text = data.amount
                holder.itemUnit.text = "¥"
            }
            else -> {
                // A holder that is neither discount nor reduction must be a rights holder, since
                // onCreateViewHolder creates no fourth kind. The cast would throw otherwise.
                holder as NewCustomerRightsGiftHolder
                holder.root.layoutParams = layoutParams
                holder.itemDesc.text = data.description
                // Rights cards have no price or unit views. The icon is requested from
                // CtripImageLoader only when the entity carries a non-empty icon string.
                if (data.icon.isNotEmpty()) {
                    CtripImageLoader.getInstance().displayImage(data.icon, holder.itemIcon)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 5) != null) {
            // The handler's result is cast to Int, so it must return an integer or the cast
            // throws.
            return ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 5).accessFunc(5,
                    arrayOf<Any>(position), this) as Int
        }
        // The entity's type is passed on unchanged as the view type, so items with the same type
        // share recycled holders.
        return giftList[position].type
    }

    override fun getItemCount(): Int {
        if (ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 6) != null) {
            return ASMUtils.getInterface("f418fa7f7599bcdcf330167935be515c", 6).accessFunc(6,
                    arrayOf<Any>(), this) as Int
        }
        // Returns the smaller of the list size and MAX_COUNT. Two gifts give 2, five give 3, and
        // items past the third are never bound.
        return giftList.size.coerceAtMost(MAX_COUNT)
    }

    /**
     * Holds the four views of the reduction card, found once when the holder is built. Getters and
     * setters use ASMUtils indexes 1 to 8 in pairs, with odd indexes for getters and even indexes
     * for setters.
     */
    inner class NewCustomerReductionGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: ConstraintLayout = itemView.findViewById(R.id.gift_reduction_item_layout)
            get() {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 1) != null) {
                    return ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 1).accessFunc(1,
                            arrayOf<Any>(), this) as ConstraintLayout
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 2) != null) {
                    ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 2).accessFunc(2,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemUnit: TextView = itemView.findViewById(R.id.reduction_unit)
            get() {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 3) != null) {
                    return ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 3).accessFunc(3,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 4) != null) {
                    ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 4).accessFunc(4,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemPrice: TextView = itemView.findViewById(R.id.reduction_price)
            get() {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 5) != null) {
                    return ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 5).accessFunc(5,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 6) != null) {
                    ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 6).accessFunc(6,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemDesc: TextView = itemView.findViewById(R.id.reduction_desc)
            get() {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 7) != null) {
                    return ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 7).accessFunc(7,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 8) != null) {
                    ASMUtils.getInterface("c910a4aff0b1344c8ff36a6f9bab2ced", 8).accessFunc(8,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
    }

    /**
     * Same shape as the reduction holder, but bound to the discount card's ids and to its own
     * ASMUtils key.
     */
    inner class NewCustomerDiscountGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: ConstraintLayout = itemView.findViewById(R.id.gift_discount_item_layout)
            get() {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 1) != null) {
                    return ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 1).accessFunc(1,
                            arrayOf<Any>(), this) as ConstraintLayout
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 2) != null) {
                    ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 2).accessFunc(2,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemUnit: TextView = itemView.findViewById(R.id.discount_unit)
            get() {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 3) != null) {
                    return ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 3).accessFunc(3,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 4) != null) {
                    ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 4).accessFunc(4,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemPrice: TextView = itemView.findViewById(R.id.discount_price)
            get() {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 5) != null) {
                    return ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 5).accessFunc(5,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 6) != null) {
                    ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 6).accessFunc(6,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        var itemDesc: TextView = itemView.findViewById(R.id.discount_desc)
            get() {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 7) != null) {
                    return ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 7).accessFunc(7,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 8) != null) {
                    ASMUtils.getInterface("1de889f800e56fc1e2eebb33a95ccb74", 8).accessFunc(8,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
    }

    /**
     * Rights cards have an icon instead of price and unit views, so this holder has three
     * properties and uses ASMUtils indexes 1 to 6.
     */
    inner class NewCustomerRightsGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: ConstraintLayout = itemView.findViewById(R.id.gift_rights_item_layout)
            get() {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 1) != null) {
                    return ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 1).accessFunc(1,
                            arrayOf<Any>(), this) as ConstraintLayout
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 2) != null) {
                    ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 2).accessFunc(2,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        /**
         * Filled in onBindViewHolder by CtripImageLoader, and only for entities whose icon string
         * is not empty.
         */
        var itemIcon: ImageView = itemView.findViewById(R.id.gift_rights_icon)
            get() {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 3) != null) {
                    return ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 3).accessFunc(3,
                            arrayOf<Any>(), this) as ImageView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 4) != null) {
                    ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 4).accessFunc(4,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
        /**
         * The description is the only text this card shows.
         */
        var itemDesc: TextView = itemView.findViewById(R.id.gift_rights_desc)
            get() {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 5) != null) {
                    return ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 5).accessFunc(5,
                            arrayOf<Any>(), this) as TextView
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 6) != null) {
                    ASMUtils.getInterface("405e77e15a4c449ed52d318dab9dd768", 6).accessFunc(6,
                            arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
    }
}
