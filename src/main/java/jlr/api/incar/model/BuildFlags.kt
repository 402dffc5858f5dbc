package jlr.api.incar.model

/**
 * True only in a build that controls media alone; this app controls every feature.
 */
const val MEDIA_ONLY_APP_VERSION = false
