/*
 * Looks up one theory entry by integer id through TheoryRepository and passes its nullable result
 * straight on, so callers must handle null.
 */
package com.alredex.aetigym.usecases.theoryusecase

import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.domain.models.theory.Theory

class RequestTheoryByIdUseCase(
    private val theoryRepository: TheoryRepository
) {

    operator fun invoke(itemId: Int): Theory? {
        return theoryRepository.getTheoryById(itemId)
    }
}
