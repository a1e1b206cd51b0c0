/*
 * Shows each finance option as one text row, with its icon on the left and an optional ad flag on
 * the right. Every row gets a click listener built from this adapter and its item. The adapter
 * works directly on the list passed in, and replaceItems rewrites that list in place.
 */
package app.option.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvato.fiftytwoweeks.R
import finances.FinancesOptionItem
import utils.AppUtils

class OptionsAdapter(private val items: ArrayList<FinancesOptionItem>) :
    RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    var listener: OptionsFragment.OptionsListener? = null

    /**
     * Clears and refills the same list the adapter was built with, so the caller's list changes
     * too; the whole list is then redrawn.
     */
    fun replaceItems(newItems: ArrayList<FinancesOptionItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        with(holder.titleView) {
            val leftImage = AppUtils.getDrawable(context, item.iconRes)
            // Null when the item has no ad flag, which leaves the right side empty.
            var rightImage = item.adFlagRes?.let {
                AppUtils.getDrawable(context, it)
            }
            setText(item.titleRes)
            setCompoundDrawablesWithIntrinsicBounds(
                leftImage,
                null,
                rightImage,
                null
            )

            // A new listener is made at each bind, so a recycled row always refers to its current
            // item.
            val clickListener = OptionClickListener(this@OptionsAdapter, item)
            setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_option, parent, false)
        return OptionViewHolder(view)
    }


    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.optionItem)
    }
}
