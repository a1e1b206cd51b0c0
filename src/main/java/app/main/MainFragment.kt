/*
 * Lists the user's goals in a RecyclerView and shows a notification-permission overlay driven by
 * MainViewModel's UI state. On resume it checks the signed-in user and a migration flag in the
 * default shared preferences, then either shows the empty or list view or queries every goal
 * through GoalFirestoreService with a GoalUpdateCallback. updateGoalList turns goals into typed
 * GoalDto rows, orders them with this package's comparators, inserts divider and title rows and
 * installs a new GoalsAdapter. A tap on a goal opens GoalDetailActivity, and the reminder bottom
 * sheet can lead into a tutorial anchored on the first row.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.FragmentMainBinding
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.presentation.views.main.MainEvent
import com.lanvato.fiftytwoweeks.presentation.views.main.MainViewModel
import base.BaseFragment
import app.goal.ui.GoalsAdapter
import app.goal3.GoalDto
import app.goal3.GoalFirebase
import app.goals.GoalAlarms
import app.goals.firestore.GoalFirestoreService
import app.bottomsheet.NotificationBottomSheet
import app.prefs2.SharedPrefsHolder
import app.prefs3.AppPreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate),
    GoalsAdapter.OnGoalClickListener {

    private val mainViewModel: MainViewModel by viewModel()
    private val interactor: GoalFirestoreService by inject()
    private val analyticsInstance: FirebaseAnalytics by inject()
    private var goals: List<GoalFirebase> = arrayListOf()
    private val pref: AppPreferences by inject()
    private val tutorialState: SharedPrefsHolder by inject()

    companion object {
        // Adapter position of the first row, which anchors the step-one tutorial dialog.
        const val DEFAULT_INDEX = 0
    }

    // View types: 1 active goal, 3 divider, 4 goal with no weeks remaining, 5 title card
    fun updateGoalList(goalList: List<GoalFirebase>) {
        // A goal with weeksRemaining 0 becomes type 4; any other value, negatives included, stays
        // type 1.
        val dtoModels = goalList.map {
            if (it.weeksRemaining != 0) {
                GoalDto(1, it)
            } else {
                GoalDto(4, it)
            }
        }
        val modelsByViewType = dtoModels.toMutableList()
        // Sorting by viewType puts every type-1 row before every type-4 row, which the grouping
        // below relies on.
        if (modelsByViewType.size > 1) {
            modelsByViewType.sortWith(ViewTypeComparator())
        }
        // groupBy keeps first-appearance order, so group 0 holds the active goals if there are any
        // and otherwise the finished ones; group 1 exists only when both kinds are present, and
        // then it always holds type 4.
        val groupedLists = modelsByViewType.groupBy { it.viewType }
        val groupedLists2 = groupedLists.values.toMutableList()

        // An empty goal list makes groupedLists2[0] throw IndexOutOfBoundsException, which is
        // caught here and gives an empty list. Active goals sort by end date ascending, with null
        // dates first; finished goals sort by completion date descending, with nulls last.
        val activeGoalList = try {
            if (groupedLists2[0][0].viewType == 1) {
                val sorted = groupedLists2[0].toMutableList().sortedWith(EndDateComparator())
                sorted
            } else {
                val sorted = groupedLists2[0]
                    .toMutableList()
                    .sortedWith(CompletedDateComparator())
                sorted
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<GoalDto>()
        }
        // When only one kind of goal exists, index 1 throws and this list is empty, so no row
        // appears twice; because group 1 always holds type 4, the completed-date branch is the one
        // taken.
        val inactiveGoalList = try {
            if (groupedLists2[1][0].viewType == 1) {
                val sorted = groupedLists2[1].toMutableList().sortedWith(EndDateOrderComparator())
                sorted

            } else {
                val sorted = groupedLists2[1]
                    .toMutableList()
                    .sortedWith(CompletedDateOrderComparator())
                sorted
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<GoalDto>()
        }

        val modelsList = (activeGoalList + inactiveGoalList).toMutableList()

        // When there is an active goal, a divider goes in at position 1
        val activeItemIndex = modelsList.indexOfFirst { it.viewType == 1 }
        if (activeItemIndex != -1) {
            modelsList.add(1, GoalDto(3))
        }
        val index = modelsList.indexOfFirst { it.viewType == 4 }
        // The divider is added before the title so that index still points at the first finished
        // goal: [A1, d, B1, C4] with index 3 becomes [A1, d, B1, C4, d], then [A1, d, B1, title,
        // C4, d].
        if (index != -1) {
            modelsList.add(index + 1, GoalDto(3))
            modelsList.add(index, GoalDto(5))
        }
        // requireActivity throws once the fragment is detached, so an update arriving after that
        // is dropped.
        if (!isAdded) return
        val adapter = GoalsAdapter(requireActivity() as AppCompatActivity, modelsList)
        adapter.setClickListener(this)
        binding.rvGoals.adapter = adapter

        if (isAdded) {
            requireActivity().findViewById<AppBarLayout>(R.id.mainAppBar)?.run {
                // An empty list flattens the app bar onto the fragment background; any rows give
                // it elevation 16 and color_background.
                if (modelsList.isEmpty()) {
                    ViewCompat.setElevation(this, 0F)
                    setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.color_background_fragment)
                    )
                } else {
                    ViewCompat.setElevation(this, 16F)
                    setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.color_background)
                    )
                }
            }
        }
    }

    override fun onGoalClick(goalFirebase: GoalFirebase) {
        val intent = Intent(activity, GoalDetailActivity::class.java)
        // putExtra accepts the goal only if GoalFirebase is Parcelable or Serializable.
        intent.putExtra("goal_firebase", goalFirebase)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // With no signed-in user, the empty view replaces the list and the spinner is hidden.
        if (firebaseAuth.currentUser == null) {
            binding.contentViewEmpty.isVisible = true
            binding.contentViewList.isVisible = false
            binding.progressBar.isVisible = false
        } else {
            // sharedPref is null when the fragment has no activity, and then both reads below give
            // null.
            val sharedPref = activity?.let { PreferenceManager.getDefaultSharedPreferences(it) }

            val currentFetchDirectory = try {
                sharedPref?.getInt("fetchDataFrom", 1)
            } catch (e: NullPointerException) {
                1
            }

            // Only an explicit true starts the query; a missing key, false or null preferences all
            // show the list container without querying.
            val isMigrationComplete = try {
                sharedPref?.getBoolean("parsedToFirestore", false)
            } catch (e: NullPointerException) {
                false
            }

            if (isMigrationComplete == true) {
                interactor.queryAll(interactor.collectionRef(), GoalUpdateCallback(this))
            } else {
                binding.contentViewEmpty.isVisible = false
                binding.contentViewList.isVisible = true
                binding.progressBar.isVisible = false
            }
        }
    }


    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay container is visible only while the state is EnableNotificationState.
        mainViewModel.uiState.collectUiState(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.notificationDialogContainer.isVisible = it is MainState.EnableNotificationState
        }
        (mainViewModel.uiState.value as? MainState.EnableNotificationState)?.notificationService?.requestPermission(
            MainFragment::class.java.simpleName
        ) {
            mainViewModel.onEvent(MainEvent.Refresh)
        }

        binding.dialogContent.setContent {
            val state by mainViewModel.uiState.collectAsState()
            Surface(modifier = Modifier.fillMaxWidth()) {
                when (val currentState = state) {
                    is MainState.EnableNotificationState -> {
                        EnableNotificationsContent(state = currentState) { event ->
                            if (event is EnableNotificationEvent.OnPositiveButtonClick) {
                                currentState.notificationService?.requestPermission(
                                    MainFragment::class.java.simpleName
                                ) {
                                    mainViewModel.onEvent(MainEvent.Refresh)
                                }
                                return@EnableNotificationsContent
                            }
                            mainViewModel.onEvent(MainEvent.FromEnableNotificationsEvent(event))
                        }
                    }
                    MainState.Loading -> {}
                }
            }
        }
        // An empty listener makes the container clickable, so taps on the overlay are consumed
        // instead of reaching views beneath it.
        binding.notificationDialogContainer.setOnClickListener { }
        // onResume hides this again in its no-user and not-migrated branches.
        binding.progressBar.isVisible = true
        binding.rvGoals.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that changes to the adapter's contents do not alter its own size.
        binding.rvGoals.setHasFixedSize(true)
        analyticsInstance.setUserId(firebaseAuth.currentUser?.uid)
        // The reminder sheet appears only when has_goals is true and reminder is false or absent.
        if (pref.prefs.getBoolean("has_goals", false) &&
            !pref.prefs.getBoolean("reminder", false)
        ) {
            NotificationBottomSheet(dismissListener = object :
                NotificationBottomSheet.DismissListener {
                override fun onConfirm() {
                    // This returns null when row 0 is not laid out, and then no tutorial is shown.
                    binding.rvGoals.findViewHolderForAdapterPosition(DEFAULT_INDEX)?.itemView?.let {
                        fun startGuideTutorial() {
                            val activity = requireActivity()
                            // The cast throws ClassCastException if the host is not an
                            // AppCompatActivity.
                            val supportFragmentManager = (activity as AppCompatActivity).supportFragmentManager
                            GoalAlarms.showHelpDialog(
                                view = it,
                                activity = activity,
                                R.string.title_step_one,
                                R.string.desc_step_one,
                                GuideTutorialDialogListener(
                                    tutorialState,
                                    supportFragmentManager
                                )
                            )
                        }
                        startGuideTutorial()
                    }
                }
            }).show(childFragmentManager, "dialog")
        }
    }
}
