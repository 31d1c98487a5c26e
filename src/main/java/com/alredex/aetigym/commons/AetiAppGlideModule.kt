package com.alredex.aetigym.commons

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide global configuration defined to create a "generated API" to load resources.
 */
@GlideModule
class AetiAppGlideModule : AppGlideModule()
