/*
 * Exposes the complete theory list as a callable object, returning exactly what
 * TheoryRepository.getAllTheory gives back, unfiltered.
 */
package com.alredex.aetigym.usecases.theoryusecase

import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.domain.models.theory.Theory

class RequestAllTheoryListUseCase(
    private val theoryRepository: TheoryRepository
) {

    operator fun invoke(): List<Theory> {
        return theoryRepository.getAllTheory()
    }
}
