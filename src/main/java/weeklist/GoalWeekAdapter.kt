/*
 * Binds a list of WeekGoal items to RecyclerView rows. setItems and submit replace the whole list
 * with a copy and redraw every row. Each bound row fills its week label, date, amount and paid
 * check from one item and passes taps to the listener.
 */
package weeklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ActivityHost
import app.goal3.WeekGoal
import com.lanvato.fiftytwoweeks.R
import app.goals.CurrencyFormatter
import java.text.DateFormat

/**
 * The weeks of a goal, one row each with its number, date, amount and whether it was deposited.
 * Tapping a row goes to the listener.
 */
internal class GoalWeekAdapter(
    private val listener: WeekGoalClickListener,
    private val activityHost: ActivityHost
) : RecyclerView.Adapter<GoalWeekAdapter.WeekViewHolder>() {

    var currentList: List<WeekGoal> = emptyList()
        private set

    fun setItems(items: List<WeekGoal>) {
        // The copy means later changes to the caller's list do not show until the next setItems.
        currentList = ArrayList(items)
        notifyDataSetChanged()
    }

    fun submit(items: List<WeekGoal>) = setItems(items)

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder =
        WeekViewHolder(ItemWeekGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        val weekGoal = currentList[position]
        val context = holder.binding.root.context
        // A null week number falls back to the position plus one, so the row at position 0 reads
        // as week 1.
        holder.binding.weekNumber.text = context.getString(R.string.week_number, weekGoal.week ?: position + 1)
        // A null date shows empty text, which also clears any date left from a recycled row.
        holder.binding.weekDate.text = weekGoal.date?.toDate()?.let { DateFormat.getDateInstance().format(it) } ?: ""
        holder.binding.weekValue.text = CurrencyFormatter.format(weekGoal.value)
        // Only an explicit true checks the box; null or false leaves it unchecked.
        holder.binding.weekPaid.isChecked = weekGoal.paid == true
        holder.binding.root.setOnClickListener { listener.onWeekGoalClicked(weekGoal) }
    }

    class WeekViewHolder(val binding: ItemWeekGoalBinding) : RecyclerView.ViewHolder(binding.root)
}
