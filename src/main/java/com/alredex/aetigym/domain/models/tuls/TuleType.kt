/*
 * Tells pretules from common tules; PreTulesLite defaults to PRETULE, while Tule and TulesLite
 * need one given.
 */
package com.alredex.aetigym.domain.models.tuls

enum class TuleType {
    PRETULE,
    COMMON_TULE
}
