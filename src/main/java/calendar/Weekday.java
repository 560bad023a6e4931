/*
 * Names the seven days of the week, Monday first, Sunday last.
 */
package calendar;

public enum Weekday {
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY
}
