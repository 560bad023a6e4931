/*
 * Records the install time, holds mutable tracking fields, and counts how many UTC calendar days
 * have passed since install. Equality and hashing use only installTime, so two instances that
 * differ in lastSeen, lastCheck or flagged still compare equal.
 */
package app.analytics;

import java.util.Calendar;
import java.util.TimeZone;

public final class RunningInfo {
    public final long installTime;
    public long lastSeen;
    public long lastCheck;
    public boolean flagged;

    public RunningInfo(long installTime) {
        this.installTime = installTime;
        // Both start at -1 instead of 0; flagged starts false by default.
        this.lastSeen = -1;
        this.lastCheck = -1;
    }


    /**
     * Counts UTC calendar-day boundaries, not elapsed 24-hour periods, so an install at 23:59 UTC
     * already reads as 1 day a minute later. Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR.
     */
    public final int getDaysSinceInstall() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar installCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        installCalendar.setTimeInMillis(installTime);
        Calendar nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        nowCalendar.setTimeInMillis(currentTimeMillis);
        int installDay = installCalendar.get(6);
        int currentDay = nowCalendar.get(6);
        int installYear = installCalendar.get(1);
        int currentYear = nowCalendar.get(1);
        // If the current year is earlier than installYear, the loop adds nothing and the result is
        // just currentDay minus installDay.
        if (installYear != currentYear) {
            // add the length of every year from the install year up to the current one
            int yearDays = 0;
            int year = installYear;
            while (year < currentYear) {
                int remainder = year % 4;
                // Gregorian leap rule: 2024 and 2000 add 366, while 2100 and 2023 add 365.
                yearDays += ((remainder == 0 && year % 100 != 0) || year % 400 == 0) ? 366 : 365;
                year++;
            }
            // Example: install on day 360 of 2023 and now on day 5 of 2024 gives (5 - 360) + 365 =
            // 10.
            currentDay = (currentDay - installDay) + yearDays;
        } else {
            currentDay -= installDay;
        }
        return currentDay;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RunningInfo) && this.installTime == ((RunningInfo) obj).installTime;
    }


    @Override
    public final int hashCode() {
        return Long.hashCode(this.installTime);
    }


    @Override
    public final String toString() {
        return new StringBuilder("RunningInfo(installTime=").append(this.installTime).append(")").toString();
    }

}
