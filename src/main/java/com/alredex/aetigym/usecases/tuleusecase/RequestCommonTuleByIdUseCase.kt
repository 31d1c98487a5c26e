/*
 * Looks up one common tule by integer id through TulesRepository.getCommonTuleById, passing on its
 * nullable result, so callers must handle null.
 */
package com.alredex.aetigym.usecases.tuleusecase

import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule

class RequestCommonTuleByIdUseCase(
    private val tulsRepository: TulesRepository
) {

    operator fun invoke(itemId: Int): Tule? {
        return tulsRepository.getCommonTuleById(itemId)
    }
}
