/*
 * Converts a millisecond timestamp into year, month, day, hour and minute in a calendar whose
 * months 1 to 6 have 31 days, months 7 to 11 have 30, and month 12 has 29, or 30 when isLeapYear
 * says so. The result is formatted with one of G's format strings. Timestamps at or above zero
 * count forward from month 1 of 1349, and negative ones count backward from month 10 of 1348. Both
 * branches first shift the value by 3 h 30 min (10800000 + 1800000 ms).
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import java.util.Locale;

public class PersianCalendar {

    /**
     * Indexed by month 1 to 12; index 0 is a placeholder so that the month number can be used
     * directly.
     */
    private int[] monthDays = {0, 31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    private String[] weekdayNames = {"", "یک شنبه", "دو شنبه", "سه شنبه", "چهار شنبه", "پنج شنبه", "جمعه", "شنبه"};
    private String[] monthNames = {"", "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private int cachedDay = 0;
    private int cachedMonth = 0;
    private int cachedYear = 0;
    private int cachedWeek = 0;
    private String defaultFormat = "Date";
    private static int lastIndex;

    /**
     * Year 0 is never leap. For any other year two values, a and b, are built from consecutive
     * offsets, and the year is leap when a's fractional part in truncated thousandths is at most
     * 261 while b's is above 261.
     */
    public static boolean isLeapYear(int year) {
        double a;
        double b;
        int counter, o, p;

        if (year > 0) {
            o = 38;
            p = 39;
            a = .025 + .24219 * ((o + year) % 2820);
            b = .025 + .24219 * ((p + year) % 2820);
        } else if (year < 0) {
            o = 39;
            p = 40;
            a = .025 + .24219 * ((o + year) % 2820);
            b = .025 + .24219 * ((p + year) % 2820);
        } else return false;

        // Example for 1399: a = 0.025 + 0.24219 * 1437 = 348.05203, so counter = 52; b = 0.025 +
        // 0.24219 * 1438 = 348.29422, which gives 294 > 261, so 1399 is leap.
        counter = (int) ((a - (int) a) * 1000);
        if (counter <= 261) {
            if ((int) ((b - (int) b) * 1000) > 261) return true;
        }
        return false;
    }

    public String formatDate(long dateLong, String formatType, String dateType) {

        int year, month, weekday, counter, diffYear;
        long minute, hour, day;

        if (dateLong < 0) {

            // Negating the shifted value turns a time before zero into a positive distance; day is
            // 1-based, so the first 86400000 ms before zero give day 1.
            dateLong = -1 * (dateLong + 10800000 + 1800000);
            day = 1 + dateLong / 86400000;
            hour = dateLong % 86400000 / 3600000;
            minute = dateLong % 3600000 / 60000;
            weekday = 7;

            switch ((int) day % 7) {
                case 0:
                    weekday = 5;
                    break;
                case 1:
                    weekday = 4;
                    break;
                case 2:
                    weekday = 3;
                    break;
                case 3:
                    weekday = 2;
                    break;
                case 5:
                    weekday = 7;
                    break;
                case 6:
                    weekday = 6;
                    break;
                default:
                    weekday = 1;
            }

            // Days 1 to 10 fall in month 10 of 1348, counted down from its day 10: day 1 gives 10
            // and day 10 gives 1.
            if (day < 11) {
                day = 11 - day;
                diffYear = 0;
                year = 1348;
                month = 10;
            } else {
                // Later days walk backward from month 9. Day 11 becomes 1, and since month 9 has
                // 30 days the result is 30 - 1 + 1 = 30, that is, 1348/9/30.
                day = day - 10;
                diffYear = 1;
                year = 1348;
                month = 9;
            }

            while (diffYear != 0) {

                // Month 12 gets its extra day here when the year is leap.
                if (isLeapYear(year) && month == 12) {
                    counter = monthDays[month] + 1;
                } else {
                    counter = monthDays[month];
                }

                if (day > counter) {
                    day = day - counter;
                    month--;
                    if (month == 0) {
                        year--;
                        month = 12;
                    }
                } else {
                    day = counter - day + 1;
                    break;
                }
            }

        } else {

            // 6739200000 ms is 78 days; removing it and adding the shift makes day count whole
            // days from there. For example, day 40 passes month 1 (31 days) and gives month 2, day
            // 9.
            dateLong = dateLong - 6739200000L + 10800000 + 1800000;
            day = dateLong / 86400000;
            hour = dateLong % 86400000 / 3600000;
            minute = dateLong % 3600000 / 60000;

            weekday = (int) (day % 7);
            year = 1349;
            month = 1;

            if (weekday == 0) {
                weekday = 6;
            } else if (weekday == 1) {
                weekday = 7;
            } else {
                weekday -= 1;
            }


            // count months forward from the start of 1349
            while (true) {
                counter = monthDays[month];
                if (day <= counter) {
                    break;
                }
                day -= counter;
                month++;
                if (month == 13) {
                    // In a leap year the extra day of month 12 is used up during the rollover; if
                    // that leaves day 0, the date becomes month 12, day 30.
                    if (isLeapYear(year)) {
                        day--;
                        if (day == 0) {
                            day = 30;
                            month = 12;
                            break;
                        }
                    }
                    year++;
                    month = 1;
                }
            }
        }
        // dateType is compared with equals, so it must not be null; only Time applies the
        // adjustment below.
        if (dateType.equals("Time")) {
            // months 1 to 6 (from the second day) are shifted one hour ahead; past 23:00 the date moves
            // to the next day, and from a month's last day to the next month
            if (month == 1 && day != 1 || month >= 2 && month <= 6) {
                if (hour >= 23) {
                    day++;
                    // Keeps weekday within 1 to 7, so 7 wraps to 1.
                    weekday = weekday % 7 + 1;
                    hour = 0;
                    if (day > monthDays[month]) {
                        day = 1;
                        month++;
                    }
                } else {
                    hour = hour + 1;
                }
            }
        }
        // DateFormat gives year, month and day; TimeFormat gives hour and minute; any other
        // formatType gives all five. day, hour and minute are long values, so the format strings
        // must accept longs in those places.
        if (formatType.equals("DateFormat")) {
            return String.format(Locale.getDefault(), G.dateFormat, year, month, day);
        } else if (formatType.equals("TimeFormat")) {
            return String.format(Locale.getDefault(), G.timeFormat, hour, minute);
        } else {
            return String.format(Locale.getDefault(), G.dateTimeFormat, year, month, day, hour, minute);
        }
    }
}
