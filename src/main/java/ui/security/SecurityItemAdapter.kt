/*
 * Feeds a list of SecurityItem rows to a RecyclerView. It inflates one layout per row and binds
 * each item's icon and text into the cached views of a SecurityItemViewHolder.
 */
package ui.security

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvato.fiftytwoweeks.R

class SecurityItemAdapter(private val context: Context, private val items: ArrayList<SecurityItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder creates only this holder type, so this check always passes here.
        if (holder is SecurityItemViewHolder) {
            holder.icon.setImageResource(item.icon)
            holder.text.setText(item.text)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SecurityItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_security_item, viewGroup, false))

}
