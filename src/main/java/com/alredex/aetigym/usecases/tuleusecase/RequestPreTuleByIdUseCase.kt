/*
 * Looks up one pre-tule by integer id through TulesRepository.getPreTule, passing its nullable
 * result on, so callers must handle null.
 */
package com.alredex.aetigym.usecases.tuleusecase

import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule

class RequestPreTuleByIdUseCase(
    private val tulsRepository: TulesRepository
) {

    operator fun invoke(id: Int): Tule? {
        return tulsRepository.getPreTule(id)
    }
}
