/*
 * Captures the same List<ColorCell> type for Gson as the load token does.
 */
package com.melnelia.color.model

import app.color3.ColorCell
import com.google.gson.reflect.TypeToken

class ColoredListSaveToken : TypeToken<List<ColorCell>>()
