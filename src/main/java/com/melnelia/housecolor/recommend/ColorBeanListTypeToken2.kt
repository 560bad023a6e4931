/*
 * A second, identical Gson token for deserialising List<ColorBean> JSON.
 */
package com.melnelia.housecolor.recommend

import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.reflect.TypeToken

class ColorBeanListTypeToken2 : TypeToken<List<ColorBean>>()
