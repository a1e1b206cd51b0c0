/*
 * Shows a short animated encouragement in a dialog chosen by an incentive type number kept in the
 * fragment arguments. onCreateView binds the layout. onViewCreated clears the window background,
 * fills in the animation, title and description for the type, and closes the dialog when the
 * animation finishes.
 */
package app.bottomsheet

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lanvato.fiftytwoweeks.R
import databinding.DialogIncentiveBinding

class IncentiveDialog(): DialogFragment() {

    /** incentiveType is kept in the arguments, so the dialog the fragment manager re-creates has it too. */
    constructor(incentiveType: Int) : this() {
        arguments = bundleOf("incentiveType" to incentiveType)
    }

    /**
     * Throws if the dialog was made with the no-argument constructor and given no arguments. A
     * missing key reads as 0, which matches no branch below.
     */
    private val incentiveType get() = requireArguments().getInt("incentiveType")

    /**
     * Assigned in onCreateView and used in onViewCreated. Reading it sooner throws.
     */
    private lateinit var binding: DialogIncentiveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_incentive, null, false)
        binding = DialogIncentiveBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {

            // Types 1 to 5 each set an animation and two strings, and any other value keeps what
            // the layout declares. Type 5 shows the type-3 title with its own description.
            when(incentiveType) {
                1 -> {
                    lottieAnimationView.setAnimation(R.raw.pig_dancing)
                    dialogIncentiveTitle.text = getString(R.string.dialog_incentive_one_title)
                    dialogIncentiveDesc.text = getString(R.string.dialog_incentive_one_desc)
                }
                2 -> {
                    lottieAnimationView.setAnimation(R.raw.pig_laughing)
                    dialogIncentiveTitle.text = getString(R.string.dialog_incentive_two_title)
                    dialogIncentiveDesc.text = getString(R.string.dialog_incentive_two_desc)
                }
                3 -> {
                    lottieAnimationView.setAnimation(R.raw.pig_dancing)
                    dialogIncentiveTitle.text = getString(R.string.dialog_incentive_three_title)
                    dialogIncentiveDesc.text = getString(R.string.dialog_incentive_three_desc)
                }
                4 -> {
                    lottieAnimationView.setAnimation(R.raw.pig_one)
                    dialogIncentiveTitle.text = getString(R.string.dialog_incentive_four_title)
                    dialogIncentiveDesc.text = getString(R.string.dialog_incentive_four_desc)
                }
                5 -> {
                    lottieAnimationView.setAnimation(R.raw.pig_dancing)
                    dialogIncentiveTitle.text = getString(R.string.dialog_incentive_three_title)
                    dialogIncentiveDesc.text = getString(R.string.dialog_incentive_five_desc)

                }
            }

            // Close the dialog once the animation has played
            val animationListener = object: Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}

            }
            // The listener is added after the animation is chosen. onAnimationEnd dismisses, so
            // the dialog stays open until the animation reports its end.
            lottieAnimationView.addAnimatorListener(animationListener)
        }
    }
}
