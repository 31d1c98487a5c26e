/*
 * Enumerates section identifiers, including see-all variants for exams, theory and tules.
 */
package com.alredex.aetigym.utils

enum class SectionsEnum {
    ABOUT,
    EXAMS,
    SEE_ALL_EXAMS,
    SEE_ALL_THEORY,
    SEE_ALL_TULE,
    THEORY,
    COMMON_TULES,
    PRETULES
}
