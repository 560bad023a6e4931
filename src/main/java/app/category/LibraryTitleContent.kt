/*
 * Composes the library title image and top image inside a ConstraintLayout scope owned by the
 * caller. It rebuilds that scope's references and constraints on every composition. It signals the
 * caller in two ways: by writing a shared state each time, and by running the caller's callback
 * after commit when the scope's helper hash has changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes

/**
 * 标题区域内容：标题图片 + 顶部图片（约束定位）。
 *
 * @param stateHolder 每次组合时写入 Unit，供外部布局感知内容变化
 * @param layoutScope 外部布局的约束作用域，用于创建引用和约束
 * @param onLayoutChanged 辅助元素变化时，在组合提交后调用
 * @param alpha 淡出用的当前 alpha
 */
@Composable
fun LibraryTitleContent(
    stateHolder: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    alpha: Float,
) {
    // Under the caller's never-equal policy, this write counts as a change every time this content
    // composes.
    stateHolder.value = Unit

    // The hash is read before reset so it can be compared with the value after this composition
    // recreates the refs and constraints.
    val chainEls = layoutScope.helpersHashCode
    // reset starts the scope over, so the refs and constraints made below replace those of the
    // previous composition.
    layoutScope.reset()

    val (imgTitleRef, imgTopRef) = layoutScope.createRefs()

    val titleStart = dimensionResource(DimenRes.library_title_start)
    val titleTop = dimensionResource(DimenRes.library_title_top)
    val imgTopMarginTop = dimensionResource(DimenRes.library_img_top)
    val imgTopEnd = dimensionResource(DimenRes.library_img_end)

    Image(
        painter = ImagePainters.loadPainter(DrawableRes.img_library_title),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = with(layoutScope) {
            // Keyed on the margins, so a new constraint block is created only when one of these
            // dimension values changes.
            Modifier.constrainAs(imgTitleRef, remember(titleTop, titleStart) {
                TitleConstraints(titleTop, titleStart)
            })
        }
            .size(
                dimensionResource(DimenRes.library_title_width),
                dimensionResource(DimenRes.library_title_height)
            )
            .alpha(alpha),
    )

    Image(
        painter = ImagePainters.loadPainter(DrawableRes.img_library_top),
        contentDescription = null,
        modifier = with(layoutScope) {
            Modifier.constrainAs(imgTopRef, remember(imgTopMarginTop, imgTopEnd) {
                TopImageConstraints(imgTopMarginTop, imgTopEnd)
            })
        }
            .size(dimensionResource(DimenRes.library_img_size))
            .alpha(alpha),
    )

    // 辅助元素变化时，在组合提交后通知外部布局
    if (layoutScope.helpersHashCode != chainEls) SideEffect(onLayoutChanged)
}
