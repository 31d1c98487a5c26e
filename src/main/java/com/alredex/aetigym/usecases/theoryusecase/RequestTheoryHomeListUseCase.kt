/*
 * Supplies the theory entries as HomeListItem values, taken unchanged from
 * TheoryRepository.getTheoryHomeList, and is invoked like a function by callers.
 */
package com.alredex.aetigym.usecases.theoryusecase

import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.domain.models.base.HomeListItem

class RequestTheoryHomeListUseCase(
    private val theoryRepository: TheoryRepository
) {

    operator fun invoke(): List<HomeListItem> {
        return theoryRepository.getTheoryHomeList()
    }
}
