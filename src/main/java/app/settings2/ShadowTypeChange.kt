/*
 * Settings intent that carries the newly chosen shadow icon style.
 */
package app.settings2

import app.color3.IconStyle

data class ShadowTypeChange(val type: IconStyle) : SettingsIntent
