/*
 * Supplies the LayoutInflater for an adapter as a function object: when ASMUtils.getInterface
 * returns an object for this key, the result of its accessFunc is cast to LayoutInflater, a
 * ClassCastException if it is another type; otherwise the inflater comes from LayoutInflater.from
 * on the stored context.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.view.LayoutInflater

import com.miderel.patchdispatcher.ASMUtils

internal class InnerAdapterInflater constructor(private val context:Context):()->LayoutInflater{
    override fun invoke(): LayoutInflater {
        return ASMUtils.getInterface("b69270b154826473cb627874bdb00eec",1)?.let{
            ASMUtils.getInterface("b69270b154826473cb627874bdb00eec",1).run { it.accessFunc(1,arrayOf<Any?>(),this@InnerAdapterInflater) as LayoutInflater } }?:let{ LayoutInflater.from(context) }
    }
}
