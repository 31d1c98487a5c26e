/*
 * Returns one combined Tule list by calling TulesRepository.getAllTulesAndPreTules, passing the
 * repository's list on without filtering or reordering.
 */
package com.alredex.aetigym.usecases.tuleusecase

import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule

class RequestAllTulesListUseCase(
    private val tulesRepository: TulesRepository
) {

    operator fun invoke(): List<Tule> {
        return tulesRepository.getAllTulesAndPreTules()
    }
}
