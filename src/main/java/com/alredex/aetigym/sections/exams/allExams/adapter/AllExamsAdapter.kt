/*
 * Supplies a RecyclerView with one exam card per AllExamModel in a fixed list. Each row inflates
 * all_exam_card_item and is filled by AllExamViewHolder.bindView with the model at that row's
 * position.
 */
package com.alredex.aetigym.sections.exams.allExams.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alredex.aetigym.R
import com.alredex.aetigym.commons.inflate
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.sections.exams.allExams.viewholder.AllExamViewHolder

class AllExamsAdapter(private val dataSet: List<AllExamModel>) :
    RecyclerView.Adapter<AllExamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllExamViewHolder {
        val view = parent.inflate(R.layout.all_exam_card_item, false)
        return AllExamViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: AllExamViewHolder, position: Int) {
        // The holder gets the model instance itself, so an isOpen value it sets is still there
        // when the row is bound again after scrolling.
        holder.bindView(dataSet[position])
    }
}
