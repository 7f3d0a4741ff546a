/*
 * Extends ViewFlipper into a banner that slides in horizontally, cycles through adapter-supplied
 * item views, and can slide back out. An Adapter builds ViewHolders whose item views become the
 * flipper's children. notifyDataSetChanged reaches the inner observer, which calls rebindView to
 * rebuild those children. showQuestionAnimation animates translationX to 0 once, then shows the
 * next child after barrangeInterval and starts flipping; the in-animation listener stops flipping
 * at the last child and tells the adapter. Most members first ask ASMUtils.getInterface for a
 * handler keyed by a string and index, and when one exists they delegate to its accessFunc and
 * skip their own body.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ViewFlipper

import androidx.annotation.Px

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.framework.ab.HotelABTMaping
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.widget.carousel.AdapterDataObservable
import ctrip.android.hotel.view.common.widget.carousel.AdapterDataObserver
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

import org.json.JSONObject

/**
 * Children are only ever the adapter's item views, and the flip interval comes from
 * barrangeInterval, which the constructors may load from config.
 */
class ViewFlipper2: ViewFlipper {

    companion object {
        /**
         * Passed as viewType whenever rebindView creates holders, so every holder is built with
         * the same type.
         */
        const val INVALID_TYPE = -1
    }

    /**
     * Current adapter; setAdapter swaps it and moves the observer registration with it, and
     * showQuestionAnimation reads its item count.
     */
    private var mAdapter: Adapter<*>? = null
    /**
     * 入场动画开始前的延迟（毫秒）
     */
    var showStartDelay: Long = when {
            // Chosen once at construction from HotelABTMaping.ABT_HTL_DMSJ: isHitB gives 1000 ms,
            // isHitC 3000, isHitD 5000, isHitE 7000, anything else 2000. The checks run in order,
            // so the first one that is true wins.
            HotelABTMaping.ABT_HTL_DMSJ.isHitB -> {
                1000
            }
            HotelABTMaping.ABT_HTL_DMSJ.isHitC -> {
                3000
            }
            HotelABTMaping.ABT_HTL_DMSJ.isHitD -> {
                5000
            }
            HotelABTMaping.ABT_HTL_DMSJ.isHitE -> {
                7000
            }
            else -> 2000
        }
        get() {
            // When ASMUtils has a handler for this key and index, its accessFunc result replaces
            // the backing field, and the same check guards the other accessors and methods below.
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 1) != null) {
                return ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 1).accessFunc(1, arrayOf<Any>(), this) as Long
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 2) != null) {
                ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 2).accessFunc(2, arrayOf<Any>(value), this)
                return
            }
            field = value
        }
    /**
     * 每次二连，三连之间的间隔
     */
    var barrangeInterval:Int = 2000
        get() {
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 3) != null) {
                return ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 3).accessFunc(3, arrayOf<Any>(), this) as Int
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 4) != null) {
                ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 4).accessFunc(4, arrayOf<Any>(value), this)
                return
            }
            field = value
        }
    /**
     * Declared lateinit, but both constructors assign it, so setAdapter can register it without a
     * check.
     */
    private lateinit var observer: ViewFlipper2Observer

    /**
     * Property initializers run before this body, so showStartDelay is already chosen. parseJSON
     * may then overwrite barrangeInterval, and oneShoot is armed so the entry slide can play once.
     */
    constructor(context: Context?) : super(context) {
        parseJSON()
        observer = ViewFlipper2Observer()
        oneShoot = true
    }

    /**
     * 读取轮播间隔配置
     */
    fun parseJSON(){
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 5) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 5).accessFunc(5, arrayOf<Any>(), this);
            return Unit
        }
        try {
            // Reads a JSON string from HotelDBUtils by a fixed ID; null or empty leaves
            // barrangeInterval at its default of 2000.
            var undefinedOfferJsons = HotelDBUtils.getRemarkSpecialOfferByID(177048, true)
            if (undefinedOfferJsons != null && undefinedOfferJsons.length > 0) {
                val rootObject = JSONObject(undefinedOfferJsons)
                // getString throws if the key is missing, which lands in the catch below and keeps
                // the previous interval.
                val barrangeIntervalStr = rootObject.getString("barrangeInterval")

                // The configured value is in seconds: "3" becomes 3000 ms.
                barrangeInterval = StringUtil.toInt(barrangeIntervalStr) * 1000
            }
            HotelLogUtil.d("cjf", "parseJSON: ${barrangeInterval}")
        }catch (e: Exception){
            HotelLogUtil.e("parseJson", "parse json error")
        }


    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated with
     * attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        parseJSON()
        observer = ViewFlipper2Observer()
        oneShoot = true
    }

    /**
     * A null adapter changes nothing and just returns this for chaining.
     */
    fun setAdapter(adapter: Adapter<*>?): ViewFlipper2 {
        //adapter 为空，则什么也不做
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 6) != null) {
            return ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 6).accessFunc(6, arrayOf<Any?>(adapter), this) as ViewFlipper2;
        }
        adapter?.let {
            // Unregistering from the old adapter first keeps its later notifyDataSetChanged calls
            // from rebuilding this flipper's children.
            this.mAdapter?.unregisterAdapterDataObserver(observer)
            this.mAdapter = it
            this.mAdapter?.registerAdapterDataObserver(observer)
            // Children are built immediately, before any slide or flipping starts.
            rebindView(it)


            // Only affects animations already set at this point; an Animation passed to
            // setInAnimation later keeps its own interpolator.
            inAnimation?.interpolator = AccelerateDecelerateInterpolator()
            outAnimation?.interpolator = AccelerateDecelerateInterpolator()
            // A value of -1 maps to a flip interval of 0; any other value, such as 2000, is used
            // as the milliseconds between flips.
            setFlipInterval(if (barrangeInterval == -1) 0 else barrangeInterval.toInt())
        }
        return this
    }




    /**
     * 重新绑定 view
     */
    fun rebindView(adapter: Adapter<*>?) {
        //先判空，清除
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 7) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 7).accessFunc(7, arrayOf<Any?>(adapter), this);
            return Unit
        }
        // A null or empty adapter just clears the children, and flipping is not stopped in this
        // branch.
        if (adapter == null || adapter.getItemCount() == 0) {
            removeAllViews()
            return
        }
        // Only a QuestionAdapter gets its children rebuilt; any other adapter with items leaves
        // the current children in place.
        when (adapter) {
            is QuestionAdapter -> {
                // Flipping is stopped before children are removed, and rebindView does not restart
                // it.
                if (this.isFlipping) {
                    this.stopFlipping()
                }
                this.removeAllViews()
                for (index in 0 until adapter.getItemCount()) {
                    // Every item gets a fresh holder, and createViewHolder throws if the item view
                    // already has a parent, which addView would reject anyway.
                    val holder = adapter.createViewHolder(this, INVALID_TYPE)
                    adapter?.bindViewHolder(holder, index)
                    // Children are added in item order, so displayedChild equals the adapter
                    // position.
                    this.addView(holder.itemView, index, holder.itemView.layoutParams)
                }
            }
        }
    }

    /**
     * Keeps the last translation animator so slideTo can cancel it before starting another.
     */
    var animator: ObjectAnimator? = null
        get() {
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 8) != null) {
                return ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 8).accessFunc(8, arrayOf<Any>(), this) as ObjectAnimator?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 9) != null) {
                ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 9).accessFunc(9, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    private fun slideTo(@Px targetX: Float, startDelay: Long, listener: AnimatorListenerAdapter?) {
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 10) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 10).accessFunc(10, arrayOf<Any?>(targetX, startDelay, listener), this);
            return Unit
        }
        // isStarted is also true during the start delay, so a pending slide is replaced too.
        // Listeners are removed before cancel because cancel also dispatches onAnimationEnd, which
        // would otherwise start or stop flipping for the superseded slide.
        if(animator?.run { isStarted } == true){
            animator?.removeAllListeners()
            animator?.cancel()
        }
        // Animates from the current translationX to targetX only, so the start position is
        // wherever the view sits now; the duration is fixed at 500 ms.
        animator = ObjectAnimator.ofFloat(this, "translationX", targetX)
        animator?.duration = 500

        if (listener != null) {
            animator?.addListener(listener)
        }
        animator?.startDelay = startDelay
        animator?.start()
    }

     /**
      * Armed by the constructors and cleared by showQuestionAnimation, so the entry slide runs at
      * most once unless this is set back to true.
      */
     var oneShoot: Boolean = false
         get() {
             if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 11) != null) {
                 return ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 11).accessFunc(11, arrayOf<Any>(), this) as Boolean
             }
             return field
         }
         set(value) {
             if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 12) != null) {
                 ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 12).accessFunc(12, arrayOf<Any>((if (value) 1 else 0).toByte()), this)
                 return
             }
             field = value
         }

    /**
     * 入场动画二连 + 三连
     */
    fun showQuestionAnimation(listener: AnimatorListenerAdapter? = null) {
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 13) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 13).accessFunc(13, arrayOf<Any?>(listener), this);
            return Unit
        }
        // Does nothing when the view is not VISIBLE or the slide already played. oneShoot is
        // cleared before the slide, so a second call during the delay is ignored.
        if (oneShoot && visibility == VISIBLE) {
            oneShoot = false
            HotelLogUtil.d("cjf", "showQuestionAnimation: ${showStartDelay}")
            slideTo(0f, showStartDelay, object :AnimatorListenerAdapter(){

                override fun onAnimationEnd(animation: Animator?) {
                    if (ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 4) != null) {
                        ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 4).accessFunc(4, arrayOf<Any?>(animation), this);
                        return Unit
                    }
                    // The caller's listener runs first, and only then is flipping scheduled.
                    listener?.onAnimationEnd(animation)

                    // With fewer than two items there is nothing to flip to. Example: the default
                    // 2000 ms delay, the 500 ms slide and a barrangeInterval of 2000 put the
                    // second item on screen about 4.5 s after the call.
                    if ((mAdapter?.getItemCount() ?: 0) >= 2) {
                        this@ViewFlipper2.postDelayed({
                            // showNext plays the in-animation at once, and startFlipping then
                            // advances every flip interval until the in-animation listener stops
                            // it at the last child.
                            this@ViewFlipper2.showNext()
                            this@ViewFlipper2.startFlipping()
                        }, barrangeInterval.toLong())
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 2) != null) {
                        ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 2).accessFunc(2, arrayOf<Any?>(animation), this);
                        return Unit
                    }
                    listener?.onAnimationCancel(animation)
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    if (ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 1) != null) {
                        ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 1).accessFunc(1, arrayOf<Any?>(animation), this);
                        return Unit
                    }
                    listener?.onAnimationRepeat(animation)

                }

                override fun onAnimationStart(animation: Animator?) {
                    if (ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 3) != null) {
                        ASMUtils.getInterface("2338236a9fbade364588a25ddb957cc5", 3).accessFunc(3, arrayOf<Any?>(animation), this);
                        return Unit
                    }
                    listener?.onAnimationStart(animation)
                }

            })
        }
    }

    /**
     * 隐藏二连 三连问句
     */
    fun hideQuestionAnimation(listener: AnimatorListenerAdapter? = null) {
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 14) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 14).accessFunc(14, arrayOf<Any?>(listener), this);
            return Unit
        }
        // Slides to -150 dp after a fixed 500 ms delay, cancelling any entry slide that is still
        // pending or running.
        slideTo(DeviceUtil.getPixelFromDip(-150F).toFloat(), 500, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 4) != null) {
                    ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 4).accessFunc(4, arrayOf<Any?>(animation), this);
                    return Unit
                }
                listener?.onAnimationEnd(animation)

                //隐藏动画播放完毕后停止轮播
                this@ViewFlipper2.postDelayed({
                    // stopFlipping runs 500 ms after the slide ends, not at the moment it ends.
                    this@ViewFlipper2.stopFlipping()
                }, 500)
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 1) != null) {
                    ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 1).accessFunc(1, arrayOf<Any?>(animation), this);
                    return Unit
                }
                listener?.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator?) {
                if (ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 2) != null) {
                    ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 2).accessFunc(2, arrayOf<Any?>(animation), this);
                    return Unit
                }
                listener?.onAnimationRepeat(animation)
            }

            override fun onAnimationStart(animation: Animator?) {
                if (ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 3) != null) {
                    ASMUtils.getInterface("cba3b4423f905690c7e68a3596fdeca3", 3).accessFunc(3, arrayOf<Any?>(animation), this);
                    return Unit
                }
                listener?.onAnimationStart(animation)
            }

        })
    }

    /**
     * The listener is attached only to animations set through this method, and it replaces any
     * listener already on that Animation object.
     */
    override fun setInAnimation(inAnimation: Animation?) {
        if (ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 15) != null) {
            ASMUtils.getInterface("2617c48bf86a960457336a8af2c721b3", 15).accessFunc(15, arrayOf<Any?>(inAnimation), this);
            return Unit
        }
        super.setInAnimation(inAnimation)
        inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                if (ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 1) != null) {
                    ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 1).accessFunc(1, arrayOf<Any?>(animation), this);
                    return Unit
                }
            }

            //动画播放完毕，调用
            override fun onAnimationEnd(animation: Animation?) {
                if (ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 2) != null) {
                    ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 2).accessFunc(2, arrayOf<Any?>(animation), this);
                    return Unit
                }
                //如果当前 view 的下标等于总 child 数量减一，说明是最后一条
                //此时需要停止滚动
                if (displayedChild == childCount - 1) {
                    this@ViewFlipper2.stopFlipping()
                }
                //通知 Adapter 入场动画结束
                mAdapter?.let {
                    // Lets the adapter react each time an item finishes entering.
                    it.mInAnimEnd?.invoke(animation)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                if (ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 3) != null) {
                    ASMUtils.getInterface("42b0df473962be6e0a4c96552035ebd8", 3).accessFunc(3, arrayOf<Any?>(animation), this);
                    return Unit
                }
            }
        })
    }

    /**
     * 数据变化时重新绑定 view
     */
    inner class ViewFlipper2Observer : AdapterDataObserver() {
        /**
         * Rebuilds all children from the current adapter on any change, without comparing old and
         * new data.
         */
        override fun onChanged() {
            if (ASMUtils.getInterface("dbea920de86657f6762617912ece8be9", 1) != null) {
                ASMUtils.getInterface("dbea920de86657f6762617912ece8be9", 1).accessFunc(1, arrayOf<Any>(), this);
                return Unit
            }
            rebindView(mAdapter)
        }
    }

    /**
     * Wraps one item view, which is fixed at construction.
     */
    abstract class ViewHolder(itemView: View) {

        val itemView: View = itemView
            get() {
                if (ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 3) != null) {
                    return ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 3).accessFunc(3, arrayOf<Any>(), this) as View
                }
                return field
            }

        /**
         * Stays -1 until bindViewHolder records the position the holder was bound to.
         */
        var mPosition: Int = -1
            get() {
                if (ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 1) != null) {
                    return ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 1).accessFunc(1, arrayOf<Any>(), this) as Int
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 2) != null) {
                    ASMUtils.getInterface("354685e89e19fe3dbb0fd5e49b022208", 2).accessFunc(2, arrayOf<Any>(value), this)
                    return
                }
                field = value
            }
    }

    abstract class Adapter<VH : ViewHolder> {
        /**
         * Invoked by the flipper's in-animation listener each time an item's entry animation ends.
         */
        var mInAnimEnd: ((Animation?) -> Unit)? = null
            get() {
                if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 1) != null) {
                    return ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 1).accessFunc(1, arrayOf<Any>(), this) as ((Animation?) -> Unit)?
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 2) != null) {
                    ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 2).accessFunc(2, arrayOf<Any?>(value), this)
                    return
                }
                field = value
            }

        /**
         * Fans notifyDataSetChanged out to every registered observer, such as the flipper's
         * ViewFlipper2Observer.
         */
        private val observable = AdapterDataObservable()

        /**
         * Returns the adapter so the call can be chained into setAdapter.
         */
        fun setInAnimEnd(inAnimEnd: (Animation?) -> Unit): Adapter<VH> {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 3) != null) {
                return ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 3).accessFunc(3, arrayOf<Any>(inAnimEnd), this) as Adapter<VH>;
            }
            this.mInAnimEnd = inAnimEnd
            return this
        }


        fun notifyDataSetChanged() {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 4) != null) {
                ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 4).accessFunc(4, arrayOf<Any>(), this);
                return Unit
            }
            observable.notifyChanged()
        }

        open fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 5) != null) {
                ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 5).accessFunc(5, arrayOf<Any>(observer), this);
                return Unit
            }
            observable.registerObserver(observer)
        }

        open fun unregisterAdapterDataObserver(observer:AdapterDataObserver) {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 6) != null) {
                ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 6).accessFunc(6, arrayOf<Any>(observer), this);
                return Unit
            }
            observable.unregisterObserver(observer)
        }

        /**
         * 创建 ViewHolder，其 view 在创建时不能已挂载到父 view 上
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): VH {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 7) != null) {
                return ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 7).accessFunc(7, arrayOf<Any>(parent, viewType), this) as VH;
            }

            val holder = onCreateViewHolder(parent, viewType)
            // A view that already has a parent would make addView fail later, so the error is
            // raised here with a hint about attachToRoot.
            if (holder.itemView.parent != null) {
                throw IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)")
            }

            return holder
        }

        fun bindViewHolder(holder: VH, position: Int) {
            if (ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 8) != null) {
                ASMUtils.getInterface("31249dab4b51a1193e9915448994efa4", 8).accessFunc(8, arrayOf<Any>(holder, position), this);
                return Unit
            }
            // The position is stored before onBindViewHolder runs, so subclasses can read it while
            // binding.
            holder.mPosition = position
            onBindViewHolder(holder, position)
        }

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /**
         * Zero makes rebindView clear the flipper, and with fewer than two items
         * showQuestionAnimation never starts flipping.
         */
        abstract fun getItemCount(): Int
    }
}
