/*
 * Shows the finance options as a list inside a panel with rounded top corners and a toolbar. The
 * host must implement OptionsListener, and it can be either a parent fragment or the activity.
 * Once the view is built, the host receives the binding and then the adapter. The adapter gets the
 * same listener.
 */
package app.option.click

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.lanvato.fiftytwoweeks.R
import app.listeners2.MultiActionClickListener
import bindings.FinancesOptionsBinding
import utils.DimenUtils
import finances.FinancesOptionItem

class OptionsFragment : Fragment() {

    private var listener: OptionsListener? = null
    private var binding: FinancesOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null at those
     * times.
     */
    val b get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the activity; if neither implements
        // OptionsListener, attaching fails with an exception.
        listener = parentFragment as? OptionsListener ?: context as? OptionsListener
                ?: throw RuntimeException("$context must implement OnOptionsItemSelectedListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_finances_options, container, false)
        binding = FinancesOptionsBinding.bind(view)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no references to views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top corners of the list background are rounded.
        val shapeAppearance = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, DimenUtils.dpToPx(24))
            .setTopRightCorner(CornerFamily.ROUNDED, DimenUtils.dpToPx(24))
            .build()

        val background = MaterialShapeDrawable(shapeAppearance)
        background.fillColor =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSurface))
        b.optionsRecyclerView.background = background


        // ViewCompat.setElevation takes pixels, so this is 16 px, not 16 dp.
        ViewCompat.setElevation(b.optionsRecyclerView, 16f)
        // One row per FinancesOptionItem constant, in declaration order, put in a new ArrayList
        // that replaceItems is free to change.
        val optionItems = FinancesOptionItem.values().toCollection(ArrayList())
        val optionsAdapter = OptionsAdapter(optionItems)
        optionsAdapter.listener = listener
        with(b.optionsRecyclerView) {
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so item changes need no relayout of the list view itself.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = optionsAdapter
        }


        val toolbarListener = MultiActionClickListener(this, 1)
        b.optionsToolbar.setNavigationOnClickListener(toolbarListener)

        // Called last, after the adapter and decorations are set, so the host sees a fully built
        // list; nothing is called if listener is null.
        listener?.onBindingReady(b)
        listener?.onAdapterReady(optionsAdapter)

    }

    interface OptionsListener {
        fun onOptionClicked(option: FinancesOptionItem)
        fun onAdapterReady(adapter: OptionsAdapter)
        fun onBindingReady(binding: FinancesOptionsBinding)
    }
}
