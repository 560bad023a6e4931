/*
 * Holds the ids of two array resources, months and today_months, copied from R.
 */
package app.dimen;

import com.melnelia.housecolor.R;

public abstract class MonthRes {
    public static int months = R.array.months;
    public static int today_months = R.array.today_months;
}
