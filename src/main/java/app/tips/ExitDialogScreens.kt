package app.tips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import app.theme.AppColors
import app.view2.ExitDialogContent

object ExitDialogScreens {

	/**
	 * Show the exit dialog while showDialog is true
	 */
	@Composable
	fun ExitDialog(
		showDialog: MutableState<Boolean>,
		onExitClick: () -> Unit
	) {
		if (showDialog.value) {
			// Remembered inside the if, so it is dropped when showDialog turns false and starts
			// false again on the next showing.
			val localShowDialog = remember { mutableStateOf(false) }

			// Outside taps clear the caller's showDialog, while the content's dismiss sets only
			// the local dismiss flag (the dialog animates out, then clears showDialog).
			CustomDialog(
				dismissState = localShowDialog.value,
				properties =
					DialogProperties2(
						direction = DialogAlignment.CenterFade,
						dismissOnClickOutside = true,
						scrimColor = AppColors.overlayBackground
					),
				onDismiss = { showDialog.value = false },
				content = {
					ExitDialogContent(
						onConfirm = onExitClick,
						onDismiss = { localShowDialog.value = true },
					)
				}
			)
		}
	}

	/**
	 * Full-size ConstraintLayout split into two halves at a 50% guideline
	 */
	@Composable
	fun constrainedLayout(
		header1Composable: () -> Unit,
		header2Composable: () -> Unit,
	) {
		val contentFlag = remember { mutableStateOf(false) }
		val effectFlag = remember { mutableStateOf(false) }

		// Runs once when first composed
		LaunchedEffect(Unit) {
			// Set only after the first composition, and since the Unit key never changes, this
			// never runs again.
			effectFlag.value = true
		}

		ConstraintLayout(
			modifier = Modifier.fillMaxSize()
		) {
			// 0.5f is a fraction of the layout's height, so the split stays in the middle on any
			// screen size.
			val halfGuideline = createGuidelineFromTop(0.5f)

			// Top half: parent.start to parent.end, parent.top to halfGuideline
			val debugHeaderRef = createRef()
			Box(
				modifier = Modifier
					.constrainAs(debugHeaderRef) {
						start.linkTo(parent.start)
						end.linkTo(parent.end)
						top.linkTo(parent.top)
						bottom.linkTo(halfGuideline)
					}
					.fillMaxSize()
			) {
				header1Composable()
			}

			// Bottom half: parent.start to parent.end, halfGuideline to parent.bottom
			val interactiveHeaderRef = createRef()
			Box(
				modifier = Modifier
					.constrainAs(interactiveHeaderRef) {
						start.linkTo(parent.start)
						end.linkTo(parent.end)
						top.linkTo(halfGuideline)
						bottom.linkTo(parent.bottom)
					}
					.fillMaxSize()
			) {
				header2Composable()
			}
		}
	}
}
