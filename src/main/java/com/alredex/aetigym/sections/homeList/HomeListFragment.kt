/*
 * The home screen fragment shows three horizontal card rows (theory, tules, exams), filled from
 * lists the presenter builds out of JSON asset streams opened in onCreate. onViewCreated fills the
 * backing lists once and wires each row's RecyclerView; item clicks then navigate through the
 * generated directions. Each row's horizontal scroll offset is handed to the presenter in onPause
 * and before the about link navigates, and is read back when the view is rebuilt. On the very
 * first build, each row is instead moved to a starting position. The firstTime flag, read by the
 * draw methods and scrollRecycler, picks between these two paths.
 */
package com.alredex.aetigym.sections.homeList

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alredex.aetigym.R
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.sections.homeList.adapter.HomeListAdapter
import com.alredex.aetigym.sections.homeList.viewHolder.HomeListActions
import com.alredex.aetigym.utils.RowCardDecorator
import com.alredex.aetigym.utils.SectionsEnum

/**
 * The fragment passes itself to each adapter as the HomeListActions receiver, so card taps arrive
 * in onItemClick.
 */
class HomeListFragment : Fragment(R.layout.fragment_homelist), HomeListContract.View,
    HomeListActions {

    companion object {
        /**
         * scrollRecycler uses these: it jumps to adapter position 1 and then scrolls -100 px,
         * which is 100 px back toward the start of the row.
         */
        const val FIRST_ITEM: Int = 1
        const val SCROLL_OFFSET: Int = -100
    }

    /**
     * These lists are fragment fields, so they outlive the view and keep their items when the view
     * is destroyed and rebuilt on back navigation.
     */
    private val theoryList: MutableList<HomeListItem> = mutableListOf()
    private val tulesList: MutableList<HomeListItem> = mutableListOf()
    private val examsList: MutableList<HomeListItem> = mutableListOf()

    /**
     * Each adapter holds the same list instance as its field, so items added in setUpLists are
     * what the adapter shows once it is attached in the draw methods.
     */
    private val theoryAdapter = HomeListAdapter(theoryList, this)
    private val tulesAdapter = HomeListAdapter(tulesList, this)
    private val examsAdapter = HomeListAdapter(examsList, this)

    private lateinit var presenter: HomeListContract.Presenter
    private lateinit var navigationController: NavController
    /**
     * Stays true through the first onViewCreated's three draws, so only that pass takes the
     * first-time scroll path.
     */
    private var firstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If context is null, each safe call yields null and the presenter receives null streams.
        val theoryFileStream = context?.assets?.open("theory.json")
        val preTulesFileStream = context?.assets?.open("preTules.json")
        val tulesFileStream = context?.assets?.open("tuls.json")
        val examsFileStream = context?.assets?.open("exams.json")
        val generalConditionsFileStream = context?.assets?.open("general_conditions.json")
        // The presenter's first constructor parameter keeps its default value
        presenter = HomeListPresenter(
            theoryFileStream = theoryFileStream,
            preTulesFileStream = preTulesFileStream,
            tulesFileStream = tulesFileStream,
            examsFileStream = examsFileStream,
            generalConditionsFileStream = generalConditionsFileStream
        )
    }

    override fun onPause() {
        // Saved before super while the view still exists; requireView in saveScrollStates would
        // throw once the view is gone.
        saveScrollStates()
        super.onPause()
    }

    /**
     * computeHorizontalScrollOffset gives each row's pixel distance from its start; the presenter
     * keeps these values because the RecyclerViews are recreated with the view.
     */
    private fun saveScrollStates() {
        val theorySection = requireView().findViewById<View>(R.id.home_theorySection)
        presenter.saveTheoryOffset(
            theorySection.findViewById<RecyclerView>(R.id.sectionList)
                .computeHorizontalScrollOffset()
        )

        val tuleSection = requireView().findViewById<View>(R.id.home_tuleSection)
        presenter.saveTulesOffset(
            tuleSection.findViewById<RecyclerView>(R.id.sectionList)
                .computeHorizontalScrollOffset()
        )

        val examSection = requireView().findViewById<View>(R.id.home_examSection)
        presenter.saveExamsOffset(
            examSection.findViewById<RecyclerView>(R.id.sectionList)
                .computeHorizontalScrollOffset()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lists are filled before the draws so the adapters have data, and firstTime is cleared
        // only after all three rows are drawn.
        setUpLists()
        navigationController = NavHostFragment.findNavController(this)
        drawHomeTheorySection()
        drawHomeTuleSection()
        drawHomeExamSection()
        firstTime = false
        setAboutClick()
        initPresenter()
        loadHeaderImages()
    }

    private fun setUpLists() {
        // The empty checks stop items from being added twice when the view is rebuilt. A list that
        // the presenter returned empty is requested again on the next build.
        if (theoryList.isEmpty()) {
            theoryList.addAll(presenter.getTheoryList())
        }
        if (tulesList.isEmpty()) {
            tulesList.addAll(presenter.getTulesList())
        }
        if (examsList.isEmpty()) {
            examsList.addAll(presenter.getExamsList())
        }
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    private fun loadHeaderImages() {
        // Both logos load only while the fragment has a context.
        context?.let { context ->
            Glide
                .with(context)
                .load(R.drawable.aeti_logo_white)
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.aetiLogo))

            Glide
                .with(context)
                .load(R.drawable.itf_spain_wide)
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.taekwondoFederationLogo))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching in onDestroy, not onDestroyView, keeps the presenter attached while the view
        // is torn down and rebuilt.
        presenter.detachView()
    }

    override fun onItemClick(itemId: Int, itemType: SectionsEnum) {
        // The see-all theory and tule entries pass only a type, so itemId keeps the directions'
        // default of -1000. Single items pass both values, and any other enum value is ignored.
        when (itemType) {
            SectionsEnum.SEE_ALL_THEORY,
            SectionsEnum.SEE_ALL_TULE -> {
                val action = HomeListFragmentDirections
                    .actionHomeListFragmentToContentFragment(itemType = itemType)
                navigationController.navigate(action)
            }
            SectionsEnum.SEE_ALL_EXAMS -> {
                val action = HomeListFragmentDirections.actionHomeListFragmentToAllExamsFragment()
                navigationController.navigate(action)
            }
            SectionsEnum.THEORY,
            SectionsEnum.COMMON_TULES,
            SectionsEnum.PRETULES,
            SectionsEnum.EXAMS -> {
                val action = HomeListFragmentDirections
                    .actionHomeListFragmentToContentFragment(itemId, itemType)
                navigationController.navigate(action)
            }
            else -> {
            }
        }
    }

    private fun setAboutClick() {
        requireView().findViewById<TextView>(R.id.aboutLink).setOnClickListener {
            // The offsets are stored before navigating, so the rows come back at the same place
            // when this screen returns.
            saveScrollStates()
            val action = HomeListFragmentDirections
                .actionHomeListFragmentToContentFragment(itemType = SectionsEnum.ABOUT)
            navigationController.navigate(action)
        }
    }

    private fun drawHomeTheorySection() {
        val theoryView = requireView().findViewById<View>(R.id.home_theorySection)
        theoryView.findViewById<TextView>(R.id.sectionTitle).setText(R.string.sections_title_theory)
        val theoryListView =
            requireView().findViewById<View>(R.id.home_theorySection)
                .findViewById<RecyclerView>(R.id.sectionList)

        theoryListView.adapter = theoryAdapter
        // The rows are horizontal and not reversed, so a positive scrollBy moves toward later
        // items.
        theoryListView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        theoryListView.setHasFixedSize(true)
        theoryListView.addItemDecoration(RowCardDecorator())
        scrollRecycler(theoryListView)

        if (!firstTime) {
            // Posting defers the scroll until after layout. RecyclerView stops scrolling at its
            // edges, so from a fresh row at 0 with a saved value of 350, the first call stays at 0
            // and the second ends at 350.
            theoryListView.post {
                theoryListView.scrollBy(-presenter.getTheoryOffset(), 0)
                theoryListView.scrollBy(presenter.getTheoryOffset(), 0)
            }
        }
    }

    private fun drawHomeTuleSection() {
        val tulesView = requireView().findViewById<View>(R.id.home_tuleSection)
        tulesView.findViewById<TextView>(R.id.sectionTitle).setText(R.string.sections_title_tuls)

        val tulesListView = requireView()
            .findViewById<View>(R.id.home_tuleSection)
            .findViewById<RecyclerView>(R.id.sectionList)
        tulesListView.adapter = tulesAdapter
        tulesListView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tulesListView.setHasFixedSize(true)
        tulesListView.addItemDecoration(RowCardDecorator())
        scrollRecycler(tulesListView)

        if (!firstTime) {
            tulesListView.post {
                tulesListView.scrollBy(-presenter.getTulesOffset(), 0)
                tulesListView.scrollBy(presenter.getTulesOffset(), 0)
            }
        }
    }

    private fun drawHomeExamSection() {
        val examsView = requireView().findViewById<View>(R.id.home_examSection)
        examsView.findViewById<TextView>(R.id.sectionTitle).setText(R.string.sections_title_exams)

        val examsListView = requireView()
            .findViewById<View>(R.id.home_examSection)
            .findViewById<RecyclerView>(R.id.sectionList)
        examsListView.adapter = examsAdapter
        examsListView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        examsListView.setHasFixedSize(true)
        examsListView.addItemDecoration(RowCardDecorator())
        scrollRecycler(examsListView)

        if (!firstTime) {
            examsListView.post {
                // Multiplying by -1 is the same negation the other two rows use.
                examsListView.scrollBy(presenter.getExamsOffset() * -1, 0)
                examsListView.scrollBy(presenter.getExamsOffset(), 0)
            }
        }
    }

    private fun scrollRecycler(recyclerView: RecyclerView) {
        // On the first build only, the row scrolls to item 1. After layout, the posted call pulls
        // it 100 px back toward the start.
        if (firstTime) {
            recyclerView.scrollToPosition(FIRST_ITEM)
            recyclerView.post {
                recyclerView.scrollBy(SCROLL_OFFSET, 0)
            }
        }
    }
}
