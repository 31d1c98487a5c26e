/*
 * Looks up one exam by integer id through ExamsRepository and passes its nullable result straight
 * on, so callers must handle null.
 */
package com.alredex.aetigym.usecases.examusecase

import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.domain.models.exam.Exam

class RequestExamByIdUseCase(
    private val examsRepository: ExamsRepository
) {

    operator fun invoke(itemId: Int): Exam? {
        return examsRepository.getExamById(itemId)
    }
}
