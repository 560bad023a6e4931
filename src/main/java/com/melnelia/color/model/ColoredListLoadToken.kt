/*
 * Gives Gson the full generic type List<ColorCell>, which erasure would otherwise hide.
 */
package com.melnelia.color.model

import app.color3.ColorCell
import com.google.gson.reflect.TypeToken

class ColoredListLoadToken : TypeToken<List<ColorCell>>()
