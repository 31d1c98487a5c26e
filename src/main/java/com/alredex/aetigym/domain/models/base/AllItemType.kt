/*
 * Marks whether an AllItemCommon entry comes from theory or tules.
 */
package com.alredex.aetigym.domain.models.base

enum class AllItemType {
    THEORY, TULE
}
