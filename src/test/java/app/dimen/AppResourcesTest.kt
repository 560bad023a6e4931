/*
 * Checks that the app's resource holders give working resource ids. Every field in `DimenRes` and
 * `Dimens` must resolve to a resource entry with the same name, and sample dimens, strings,
 * arrays, colours, raw files, drawables and fonts must load.
 */
package app.dimen

import android.graphics.BitmapFactory
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Dimens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's resources resolve, and the numeric ids kept in DimenRes and Dimens name the matching dimens. */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val res = context.resources

    /**
     * Returns the dimen's number in its own unit, so a 16dp dimen gives 16.
     */
    private fun dp(id: Int): Float {
        // Passing true follows references, so a dimen that points at another dimen gives the final
        // value.
        val v = TypedValue(); res.getValue(id, v, true)
        return TypedValue.complexToFloat(v.data)
    }

    @Test
    fun literalDimenIdsNameTheirDimens() {
        // Every declared field is read as a static int id. A field whose name differs from its
        // entry name, or that is not an int, fails the test.
        for (holder in listOf(DimenRes::class.java, Dimens::class.java)) {
            for (f in holder.declaredFields) {
                val id = f.getInt(null)
                assertEquals(f.name, res.getResourceEntryName(id))
            }
        }
        assertEquals(16f, dp(Dimens.dp_16))
        assertEquals(0.5f, dp(Dimens.dp_0_5))
        assertEquals(56f, dp(DimenRes.top_bar_height))
    }

    @Test
    fun stringsArraysColoursAndFiles() {
        // The strings are format strings; the arguments fill their placeholders.
        assertEquals("Picture #3 completed", context.getString(StringRes.completed_picture, 3))
        assertEquals("\$4.99 per week", context.getString(StringRes.premium_price_weekly, "\$4.99"))
        val months = res.getStringArray(MonthRes.months)
        assertEquals(12, months.size)
        assertEquals("December", months[11])
        assertEquals(12, res.getStringArray(MonthRes.today_months).size)
        assertEquals(0xFFFFFFFF.toInt(), context.getColor(ColorRes.white))
        assertTrue(res.openRawResource(RawRes.region_sound).use { it.readBytes().size } > 44)
        assertNotNull(BitmapFactory.decodeResource(res, DrawableRes.img_watermark))
        assertNotNull(BitmapFactory.decodeResource(res, MipmapRes.ic_launcher))
        assertNotNull(ResourcesCompat.getFont(context, FontRes.rubik_regular))
    }
}
