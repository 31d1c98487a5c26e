/*
 * Exposes the complete exam list as a callable object, returning exactly what
 * ExamsRepository.getAllExams gives back, unfiltered.
 */
package com.alredex.aetigym.usecases.examusecase

import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.domain.models.exam.AllExamModel

class RequestAllExamsUseCase(
    private val examsRepository: ExamsRepository
) {

    operator fun invoke(): List<AllExamModel> {
        return examsRepository.getAllExams()
    }
}
