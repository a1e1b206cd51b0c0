/*
 * Looks up a security row's icon and title views once, when the holder is created, so binding
 * needs no repeated findViewById calls.
 */
package ui.security

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvato.fiftytwoweeks.R

class SecurityItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: AppCompatImageView = itemView.findViewById(R.id.ivImg)
    val text: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
}
