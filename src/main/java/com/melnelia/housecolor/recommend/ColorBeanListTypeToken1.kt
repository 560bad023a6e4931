/*
 * A Gson type token that keeps List<ColorBean> intact despite type erasure.
 */
package com.melnelia.housecolor.recommend

import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.reflect.TypeToken

class ColorBeanListTypeToken1 : TypeToken<List<ColorBean>>()
