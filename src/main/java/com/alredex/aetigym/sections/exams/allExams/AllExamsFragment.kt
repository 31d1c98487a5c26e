/*
 * Shows all exams in a vertical list. onCreate creates the presenter and fills examsList through
 * it. onViewCreated then attaches the presenter, configures the section buttons and binds the
 * adapter built on that list to the recycler. The presenter is detached in onDestroy.
 */
package com.alredex.aetigym.sections.exams.allExams

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alredex.aetigym.R
import com.alredex.aetigym.customviews.SectionButtons
import com.alredex.aetigym.customviews.SectionButtonsActions
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.sections.exams.allExams.adapter.AllExamsAdapter
import com.alredex.aetigym.utils.AllExamsRowCardDecorator

class AllExamsFragment: Fragment(R.layout.fragment_all_exams), AllExamsContract.View,
    SectionButtonsActions {

    private val examsList: MutableList<AllExamModel> = mutableListOf()
    /**
     * Set in onCreate; onViewCreated and onDestroy rely on that having run first.
     */
    private lateinit var presenter: AllExamsPresenter

    private var allExamsAdapter: AllExamsAdapter = AllExamsAdapter(examsList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AllExamsPresenter()
        // The list instance given to the adapter is filled in place, and only while empty, so a
        // repeated onCreate on this instance does not duplicate exams.
        if (examsList.isEmpty()) examsList.addAll(presenter.getAllExams())
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setUpSectionButtons()
        setUpRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setUpSectionButtons() {
        requireView()
            .findViewById<SectionButtons>(R.id.all_exams_section_buttons)
            .setListener(this)

        // Exams have no highlighting, matching the empty highlightText below.
        requireView()
            .findViewById<SectionButtons>(R.id.all_exams_section_buttons)
            .hideHighlightButton()
    }

    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.all_exams_recycler).apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(AllExamsRowCardDecorator())
            // Row size is allowed to vary with content.
            setHasFixedSize(false)
            adapter = allExamsAdapter
        }
    }

    override fun highlightText(highlightedText: Boolean) {}
}
