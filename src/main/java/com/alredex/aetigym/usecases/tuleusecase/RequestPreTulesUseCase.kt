/*
 * Returns the pre-tule list from TulesRepository.getPreTules unchanged, as a callable object with
 * no arguments or extra logic.
 */
package com.alredex.aetigym.usecases.tuleusecase

import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule

class RequestPreTulesUseCase(
    private val tulsRepository: TulesRepository
) {

    operator fun invoke(): List<Tule> {
        return tulsRepository.getPreTules()
    }
}
