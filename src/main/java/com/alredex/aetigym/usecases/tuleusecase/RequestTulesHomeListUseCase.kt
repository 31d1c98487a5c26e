/*
 * Supplies the tule entries as HomeListItem values, taken unchanged from
 * TulesRepository.getTulesHomeList, and is invoked like a function.
 */
package com.alredex.aetigym.usecases.tuleusecase

import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.base.HomeListItem

class RequestTulesHomeListUseCase(
    private val tulesRepository: TulesRepository
) {

    operator fun invoke(): List<HomeListItem> {
        return tulesRepository.getTulesHomeList()
    }
}
