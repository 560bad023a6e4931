/*
 * Keeps paint-page counters in a key-value store created per device id, with an in-memory copy of
 * each value in which -1 means "not read from storage yet". There are three lifetime totals:
 * finished, pressed and opened. The pressed total only counts distinct picture ids among the first
 * four pictures. Each of the three record functions bumps its lifetime total and a daily count. A
 * daily count starts again at 1 whenever its stored first-of-day timestamp is not today. Finishing
 * a picture also logs milestone events that depend on the install-age flags from SdkUtils.
 */
package app.colordetail

import android.util.Size
import android.text.format.DateUtils
import app.analytics2.AnalyticsSource as EventCategory
import app.analytics2.EventTracker
import app.platform.SdkUtils
import app.storage.MmkvStore
import billing.AppConfig
import com.melnelia.housecolor.model.ColorDetail

/**
 * 给色游戏/涂色页数据统计器 毋动
 */
object ColorGameStats {

    /**
     * These event names also serve as the storage keys for the three lifetime totals.
     */
    private const val EVENT_TYPE_COLOR_GAME_FINISHED = "color_game_finished" // 完成数量
    private const val EVENT_TYPE_COLOR_GAME_PRESS = "color_game_press"       // 点进数量
    private const val EVENT_TYPE_COLOR_GAME_OPENED = "color_game_opened"     // 打开数量

    /**
     * Press slots are stored under this prefix with the suffix _1 to _4, one paint id per slot.
     */
    private const val KEY_COLOR_GAME_PRESS_PAINTID = "color_game_press_paint_id" // 点进过的图片id 前缀

    /**
     * Each daily pair is the timestamp of the first action of the current day plus that day's
     * count. Both are rewritten together when the day changes.
     */
    private const val KEY_COLOR_GAME_FINISHED_TIME = "today_first_pic_finished_time" // 第一副图的完成时间
    private const val KEY_COLOR_GAME_FINISHED_COUNT = "today_pic_finished_count"   // 今天完成了几副图

    private const val KEY_COLOR_GAME_PRESSED_TIME = "today_first_pic_press_time" // 第一副图的点击时间
    private const val KEY_COLOR_GAME_PRESSED_COUNT = "today_pic_press_count"   // 今天点击了几副图

    private const val KEY_COLOR_GAME_OPENED_TIME = "today_first_pic_opened_time" // 第一副图的打开时间
    private const val KEY_COLOR_GAME_OPENED_COUNT = "today_pic_play_count"   // 今天打开了几副图

    /**
     * These mirror the four press slots. Null means the slot is not loaded yet, and a slot that
     * was never written stays null, so it is read from storage again on later calls.
     */
    private var cachedPaintId1: String? = null
    private var cachedPaintId2: String? = null
    private var cachedPaintId3: String? = null
    private var cachedPaintId4: String? = null

    /**
     * -1 is the not-loaded sentinel shared by every counter cache here. Stored values default to
     * 0, so after the first read the cache holds 0 or more.
     */
    private var cachedColorGamePress: Int = -1

    private var cachedRegionTotalCount: Int = -1

    private var cachedTodayPressCount: Int = -1
    private var firstPicPressTime: Long = -1

    /**
     * The store is created lazily on the first counter read or write.
     */
    val prefs: MmkvStore by lazy { MmkvStore(SdkUtils.getDeviceId(), "color_game_record") }

    private var cachedColorGameFinished: Int = -1 //玩一直绘画游戏后完成的数量
    private var firstPicFinishedTime: Long = -1 //首个完成的图片时间
    var todayFinishedCount: Int = -1 //今天完成的图片数量

    private var cachedColorGameOpened: Int = -1   //玩一直绘画游戏后打开图片的数量
    private var firstPicOpenedTime: Long = -1 //首个打开的图片时间
    var todayPlayCount: Int = -1 //今天打开的图片数量

    /**
     * A size of exactly "normal" gives a square 1080 by 1080. Any other value gives 1080 by 1920.
     */
    fun imageSize(colorDetail: ColorDetail): Size {
        return when (colorDetail.colorBean.size == "normal") {
            true -> Size(1080, 1080)
            false -> Size(1080, 1920)
        }
    }

    /**
     * The getter reads storage only while the cache is -1. For example, a stored 2 is loaded once
     * and then served from memory.
     */
    val colorGameFinished
        get() = cachedColorGameFinished.let {
            if (it == -1) {
                cachedColorGameFinished = prefs.getInt(EVENT_TYPE_COLOR_GAME_FINISHED, 0)
            }
            cachedColorGameFinished
        }

    val colorGamePress
        get() = cachedColorGamePress.let {
            if (it == -1) {
                cachedColorGamePress = prefs.getInt(EVENT_TYPE_COLOR_GAME_PRESS, 0)
            }
            cachedColorGamePress
        }

    val colorGameOpened
        get() = cachedColorGameOpened.let {
            if (it == -1) {
                cachedColorGameOpened = prefs.getInt(EVENT_TYPE_COLOR_GAME_OPENED, 0)
            }
            cachedColorGameOpened
        }

    /**
     * The setter changes only the cache, not storage. Setting -1 makes the next read load the
     * stored key again.
     */
    var regionTotalCount
        get() = cachedRegionTotalCount.let {
            if (it == -1) {
                cachedRegionTotalCount = prefs.getInt("region_total_" + "total_count", 0)
            }
            cachedRegionTotalCount
        }
        set(value) { cachedRegionTotalCount = value }

    /**
     * 是否展示水印
     */
    fun shouldShowWatermark(colorDetail: ColorDetail): Boolean {

        // Premium users never see the watermark. Everyone else follows the picture's own waterMark
        // flag.
        return if (AppConfig.isPremium)
            false
        else
            colorDetail.colorAttribute.waterMark
    }


    /**
     * 完成一张图片
     */
    fun recordPicFinished() {
        // Reading through the getter loads the stored total first, so a stored 2 becomes 3 and is
        // written back.
        cachedColorGameFinished = colorGameFinished + 1
        prefs.putInt(EVENT_TYPE_COLOR_GAME_FINISHED, cachedColorGameFinished)

        app.events.EventTracker.logActiveEvents()

        // Milestones are checked after the increment. The 8-picture check sits in an else branch,
        // so it only runs when the 3-picture case did not fire.
        if (colorGameFinished == 3 && SdkUtils.isFirstDay) {
            EventTracker.logEvent("activity_24h_completion_3pic", EventCategory.AppLifecycle)
        } else if (colorGameFinished == 8 && SdkUtils.isWithinThreeDays) {
            EventTracker.logEvent("activity_72h_completion_8pic", EventCategory.AppLifecycle)
        }


        //day1 完成图片数量
        if (SdkUtils.isFirstDay) {
            // Only these exact totals log an event. Totals of 6, 8 and 9, and anything above 10,
            // log nothing.
            when (colorGameFinished) {
                1 -> {
                    EventTracker.logEvent("day1_completion_1pic", EventCategory.AppLifecycle)

                }

                2 -> {
                    EventTracker.logEvent("day1_completion_2pic", EventCategory.AppLifecycle)

                }

                3 -> {
                    EventTracker.logEvent("day1_completion_3pic", EventCategory.AppLifecycle)

                }

                4 -> {
                    EventTracker.logEvent("day1_completion_4pic", EventCategory.AppLifecycle)

                }

                5 -> {
                    EventTracker.logEvent("day1_completion_5pic", EventCategory.AppLifecycle)

                }

                7 -> {
                    EventTracker.logEvent("day1_completion_7pic", EventCategory.AppLifecycle)

                }

                10 -> {
                    EventTracker.logEvent("day1_completion_10pic", EventCategory.AppLifecycle)

                }
            }
        }

        //day2完成图片数量
        if (SdkUtils.isWithinTwoDays) {
            // When the first-day and two-day flags are both true, totals of 5 and 7 log both a
            // day1 and a day2 event.
            when (colorGameFinished) {
                5 -> {
                    EventTracker.logEvent("day2_cumulative_completion_5pic", EventCategory.AppLifecycle)

                }

                7 -> {
                    EventTracker.logEvent("day2_cumulative_completion_7pic", EventCategory.AppLifecycle)

                }
            }
        }


        // A stored 0 is the default for a key that was never written, so 0 or less means no finish
        // was ever recorded.
        if (firstPicFinishedTime == -1L) {
            firstPicFinishedTime = prefs.getLong(KEY_COLOR_GAME_FINISHED_TIME, 0)
        }
        if (firstPicFinishedTime <= 0) {
            //说明从未记录过
            firstPicFinishedTime = System.currentTimeMillis()
            prefs.putLong(KEY_COLOR_GAME_FINISHED_TIME, firstPicFinishedTime)
            todayFinishedCount = 1
            prefs.putInt(KEY_COLOR_GAME_FINISHED_COUNT, todayFinishedCount)
        } else {
            // DateUtils.isToday uses the device's local date. On a new day the timestamp moves to
            // now and the count restarts at 1.
            if (!DateUtils.isToday(firstPicFinishedTime)) {
                //不是今天，初始化
                firstPicFinishedTime = System.currentTimeMillis()
                prefs.putLong(KEY_COLOR_GAME_FINISHED_TIME, firstPicFinishedTime)
                todayFinishedCount = 1
                prefs.putInt(KEY_COLOR_GAME_FINISHED_COUNT, todayFinishedCount)

            } else {
                //今天累加
                if (todayFinishedCount == -1) {
                    todayFinishedCount = prefs.getInt(KEY_COLOR_GAME_FINISHED_COUNT, 0)
                }
                todayFinishedCount += 1
                prefs.putInt(KEY_COLOR_GAME_FINISHED_COUNT, todayFinishedCount)
            }
        }


    }

    /**
     * 打开一张图片
     */
    fun recordPicOpened() {
        // Opening follows the same total and daily logic as finishing, but logs no milestone
        // events.
        cachedColorGameOpened = colorGameOpened + 1
        prefs.putInt(EVENT_TYPE_COLOR_GAME_OPENED, cachedColorGameOpened)

        app.events.EventTracker.logActiveEvents()
        if (firstPicOpenedTime == -1L) {
            firstPicOpenedTime = prefs.getLong(KEY_COLOR_GAME_OPENED_TIME, 0)
        }
        if (firstPicOpenedTime <= 0) {
            //说明从未记录过
            firstPicOpenedTime = System.currentTimeMillis()
            prefs.putLong(KEY_COLOR_GAME_OPENED_TIME, firstPicOpenedTime)
            todayPlayCount = 1
            prefs.putInt(KEY_COLOR_GAME_OPENED_COUNT, todayPlayCount)
        } else {
            if (!DateUtils.isToday(firstPicOpenedTime)) {
                //不是今天，初始化
                firstPicOpenedTime = System.currentTimeMillis()
                prefs.putLong(KEY_COLOR_GAME_OPENED_TIME, firstPicOpenedTime)
                todayPlayCount = 1
                prefs.putInt(KEY_COLOR_GAME_OPENED_COUNT, todayPlayCount)

            } else {
                //今天累加
                if (todayPlayCount == -1) {
                    todayPlayCount = prefs.getInt(KEY_COLOR_GAME_OPENED_COUNT, 0)
                }
                todayPlayCount += 1
                prefs.putInt(KEY_COLOR_GAME_OPENED_COUNT, todayPlayCount)
            }
        }


    }

    /**
     * 点击一张图片
     */
    fun recordPicPressed(detail: ColorDetail?) {
        // A null detail skips the lifetime total, but the daily press count below still increases.
        detail?.let {
            // Counting stops once the total passes 4. For example, at total 4 a new id raises it
            // to 5 and is not saved to a slot, and every later call skips this block.
            if (colorGamePress <= 4) {
                //只统计前四个 幅就行了
                if (cachedPaintId1 == null) {
                    cachedPaintId1 = prefs.getString(KEY_COLOR_GAME_PRESS_PAINTID + "_1", null)
                }

                // Each slot is loaded only when the earlier slots did not match. An id equal to
                // any of the four slots counts as already pressed and adds nothing.
                if (cachedPaintId1 != detail.paintId) {
                    if (cachedPaintId2 == null) {
                        cachedPaintId2 = prefs.getString(KEY_COLOR_GAME_PRESS_PAINTID + "_2", null)
                    }
                    if (cachedPaintId2 != detail.paintId) {
                        if (cachedPaintId3 == null) {
                            cachedPaintId3 = prefs.getString(KEY_COLOR_GAME_PRESS_PAINTID + "_3", null)
                        }

                        if (cachedPaintId3 != detail.paintId) {
                            if (cachedPaintId4 == null) {
                                cachedPaintId4 = prefs.getString(KEY_COLOR_GAME_PRESS_PAINTID + "_4", null)
                            }
                            if (cachedPaintId4 != detail.paintId) {
                                //说明没点击过
                                cachedColorGamePress = colorGamePress + 1
                                prefs.putInt(EVENT_TYPE_COLOR_GAME_PRESS, cachedColorGamePress)
                                // The guard keeps the slot number within 1 to 4.
                                if (cachedColorGamePress <= 4) {
                                    prefs.putString(KEY_COLOR_GAME_PRESS_PAINTID + "_" + cachedColorGamePress, detail.paintId)
                                }
                            }


                        }
                    }
                }
            }


        }


        // Unlike the lifetime total, the daily count increases on every press, including repeat
        // presses of the same picture.
        if (firstPicPressTime == -1L) {
            firstPicPressTime = prefs.getLong(KEY_COLOR_GAME_PRESSED_TIME, 0)
        }
        if (firstPicPressTime <= 0) {
            //说明从未点击过
            firstPicPressTime = System.currentTimeMillis()
            prefs.putLong(KEY_COLOR_GAME_PRESSED_TIME, firstPicPressTime)
            cachedTodayPressCount = 1
            prefs.putInt(KEY_COLOR_GAME_PRESSED_COUNT, cachedTodayPressCount)
        } else {
            if (!DateUtils.isToday(firstPicPressTime)) {
                //不是今天，初始化
                firstPicPressTime = System.currentTimeMillis()
                prefs.putLong(KEY_COLOR_GAME_PRESSED_TIME, firstPicPressTime)
                cachedTodayPressCount = 1
                prefs.putInt(KEY_COLOR_GAME_PRESSED_COUNT, cachedTodayPressCount)

            } else {
                //今天累加
                cachedTodayPressCount = todayPressCount + 1
                prefs.putInt(KEY_COLOR_GAME_PRESSED_COUNT, cachedTodayPressCount)
            }
        }

    }


    /**
     * logColorDetailAnalytics reads this value for img_number.
     */
    val todayPressCount
        get() = cachedTodayPressCount.let {
            if (it == -1) {
                cachedTodayPressCount = prefs.getInt(KEY_COLOR_GAME_PRESSED_COUNT, 0)
            }
            cachedTodayPressCount
        }

}
