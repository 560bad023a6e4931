/*
 * Draws three items filling the available size. Each is built from a fixed size, the same
 * four-value list, a random position given as fractions of the area and a random millisecond
 * amount.
 */
package app.colordetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.ranges.IntRange

internal object ColorPaletteContent {
    @Composable
    fun Content() {
        val maxR = 60
        val minR = 40

        // nextInt(IntRange) includes both ends, so this amount is 40 to 60, x is 0.20 to 0.35 and
        // y is 0.60 to 0.70. None of the values are remembered, so each recomposition draws new
        // ones.
        val firstAmount = Random.nextInt(IntRange(minR, maxR))
        val firstX = Random.nextInt(IntRange(20, 35)) / 100f
        val firstY = Random.nextInt(IntRange(60, 70)) / 100f
        val first = rp.b_2(
            35f,
            listOf(
                0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF
            ),
            rp.f_2(firstX, firstY),
            sp.b_2(TimeUnit.MILLISECONDS).a(firstAmount)
        )

        // Both bounds are shifted by 30, giving 70 to 90, with the position near the top middle (x
        // 0.45 to 0.55, y 0.25 to 0.35).
        val secondAmount = Random.nextInt(IntRange(minR + 30, maxR + 30))
        val secondX = Random.nextInt(IntRange(45, 55)) / 100f
        val secondY = Random.nextInt(IntRange(25, 35)) / 100f
        val second = rp.b_2(
            55f,
            listOf(
                0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF
            ),
            rp.f_2(secondX, secondY),
            sp.b_2(TimeUnit.MILLISECONDS).a(secondAmount)
        )

        // Same amount range as the first item, placed right of centre (x 0.65 to 0.80, y 0.45 to
        // 0.55).
        val thirdAmount = Random.nextInt(IntRange(minR, maxR))
        val thirdX = Random.nextInt(IntRange(65, 80)) / 100f
        val thirdY = Random.nextInt(IntRange(45, 55)) / 100f
        val third = rp.b_2(
            40f,
            listOf(
                0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF
            ),
            rp.f_2(thirdX, thirdY),
            sp.b_2(TimeUnit.MILLISECONDS).a(thirdAmount)
        )

        qp.b_2.a(Modifier.fillMaxSize(), listOf(first, second, third))
    }
}
