/*
 * Supplies the exam entries as HomeListItem values, taken unchanged from
 * ExamsRepository.getExamHomeList, and is invoked like a function.
 */
package com.alredex.aetigym.usecases.examusecase

import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.domain.models.base.HomeListItem

class RequestExamsHomeListUseCase(
    private val examsRepository: ExamsRepository
) {

    operator fun invoke(): List<HomeListItem> {
        return examsRepository.getExamHomeList()
    }
}
