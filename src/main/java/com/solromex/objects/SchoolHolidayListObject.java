/*
 * Pairs a holidayName with its holidayDates text; both are set by the constructor and only getters
 * follow, so outside this package the pair can't change once built.
 */
package com.solromex.objects;

public class SchoolHolidayListObject {
    String holidayName;
    String holidayDates;

    public SchoolHolidayListObject(String holidayName, String holidayDates) {
        this.holidayName = holidayName;
        this.holidayDates = holidayDates;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public String getHolidayDates() {
        return holidayDates;
    }
}
