/*
 * Base for vlayout sub-adapters. Each one renders a list of items with one layout resource and one
 * fixed item view type chosen from a type string. The DelegateAdapter gets each section's
 * LayoutHelper through createLayoutHelper. Holders are created here with item and child click
 * wiring, and each bound position goes to bindData. Callers replace content through setList. Click
 * listeners are read at click time, so they may be set at any point, but childClickIds must be
 * filled before holders are created.
 */
package com.syririx.dynamicpage.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.syririx.dynamicpage.adapter.SellingCourseAdapter
import com.syririx.dynamicpage.inter.OnItemChildClickListener
import com.syririx.dynamicpage.inter.OnItemClickListener

abstract class BaseDelegateAdapter<T : Any>(
    val layoutId: Int,
    spanCount: Int = -1,
    type: String,
    list: MutableList<T>? = null
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the type string to the one view type returned for every position of this adapter. For
     * example, "banner" gives 1 and any unlisted string gives -1.
     */
    private val viewType: Int = when (type) {
        "backAdapter" -> 0
        "banner" -> 1
        "netError" -> 2
        "gridHon3StrokeBt" -> 3
        "GridHon4" -> 4
        "hon2HeaderTitle" -> 5
        "hon2line3WithTitle" -> 6
        "hon2SmallImgTitle" -> 7
        "honBtnWithStr" -> 8
        "hon3withTitle" -> 9
        "hon3NoTitle" -> 10
        "HonImageMore" -> 11
        "Image" -> 12
        "priceCourse" -> 13
        "SellingCourse" -> 14
        "Title" -> 15
        else -> -1
    }

    var onItemClickListener: OnItemClickListener? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    var items: MutableList<T> = mutableListOf()
    var spanCount: Int = spanCount
    /**
     * Set on attach and again on each holder creation. Reading it before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * True only when the instance is a SellingCourseAdapter, evaluated once at construction.
     */
    var sellingCourse: Boolean = this is SellingCourseAdapter
    /**
     * Read only in onCreateViewHolder, so ids added after a holder exists are never wired into
     * that holder.
     */
    val childClickIds: LinkedHashSet<Int> = LinkedHashSet()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.context = recyclerView.context
    }

    abstract fun createLayoutHelper(): LayoutHelper

    override fun onCreateLayoutHelper(): LayoutHelper = createLayoutHelper()

    abstract fun bindData(holder: BaseDataBindingHolder<*>, item: T)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseDataBindingHolder instances.
        bindData(holder as BaseDataBindingHolder<*>, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = BaseDataBindingHolder<ViewDataBinding>(view)
        holder.itemView.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.onItemClick(this@BaseDelegateAdapter, v, position)
        }

        childClickIds.forEach { id ->
            val childView = holder.itemView.findViewById<View>(id)
            // Ids not found in this layout are skipped. Found views are made clickable so the
            // listener fires.
            if (childView != null) {
                if (!childView.isClickable) {
                    childView.isClickable = true
                }
                childView.setOnClickListener { v ->
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    onItemChildClickListener?.onItemChildClick(
                        this@BaseDelegateAdapter, v, position
                    )
                }
            }
        }
        // Runs after all listeners are set, so subclasses can replace or add to them.
        onViewHolderCreated(holder, viewType)
        return holder
    }

    protected open fun onViewHolderCreated(holder: BaseDataBindingHolder<*>, viewType: Int) {

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder as BaseDataBindingHolder<*>)
        // Runs once for each holder leaving the window, not once for the adapter.
        onDetach()
    }

    protected open fun onDetach() {
    }

    open fun setList(collection: Collection<T>?) {
        // != compares by equals, so the else branch also takes an equal list that is a different
        // object. Copying first gives the same result there.
        if (collection != items) {
            items.clear()
            // Null or empty input leaves the list empty.
            if (collection != null && !collection.isEmpty()) {
                items.addAll(collection)
            }
        } else {
            // The backing list itself was passed in, so copy it before clearing
            if (collection != null && !collection.isEmpty()) {
                // Without this copy, items.clear() would also empty collection, and addAll would
                // then add nothing.
                val newList = ArrayList(collection)
                items.clear()
                items.addAll(newList)
            } else {
                items.clear()
            }
        }
        // Always refreshes the whole adapter, even when the contents did not change.
        notifyDataSetChanged()
    }
}
