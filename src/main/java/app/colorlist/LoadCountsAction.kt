/*
 * A suspend function object that counts unfinished and then finished progress entries through the
 * progress DAO. It then sets the summary model's state to a ColorCountState holding both counts.
 */
package app.colorlist

import app.cache.room.ColorRepository
import app.contract.ColorCountState

class LoadCountsAction(private val colorSummaryViewModel : ColorSummaryViewModel) : suspend () -> Unit {
  override suspend operator fun invoke() {

    val unfinishedColorCount = ColorRepository.getProgressDao().countColorProgressByFinished(false)
    val finishedColorCount = ColorRepository.getProgressDao().countColorProgressByFinished(true)
    colorSummaryViewModel.updateWith {
      ColorCountState(
        unfinishedColorCount ,
        finishedColorCount
      )
    }
  }
}
