package ru.mibetec.base.utils;

import android.content.res.Resources;

import core.AppContextHolder;

/**
 * Utility for working with plurals
 */
public abstract class PluralsKt {
    /**
     * Returns a formatted string with the int number and a plural form that has no more than 3 variants:
     * 1) Many: number % 100 >= 10 && number % 100 <= 20
     * 2) One: number % 10 == 1
     * 3) Few: number % 10 >= 2 && number % 10 <= 4
     * 4) Many: None of the above
     *
     * @param number the number to be formatted
     * @param pluralResOne the resource for the 'One' state
     * @param pluralResFew the resource for the 'Few' state
     * @param pluralResMany the resource for the 'Many' state
     *
     * @return Formatted string with the number and the appropriate plural form
     */
    public static String formatWithCount(
            int number,
            int pluralResOne,
            int pluralResFew,
            int pluralResMany
    ) {
        // Number, a space, then the form, e.g. 22 gives "22 " plus the Few string.
        return String.valueOf(number) + " " + getPluralForm(number, pluralResOne, pluralResFew, pluralResMany);
    }

    /**
     * Returns the string with a plural form that has no more than 3 variants:
     * 1) Many: number % 100 >= 10 && number % 100 <= 20
     * 2) One: number % 10 == 1
     * 3) Few: number % 10 >= 2 && number % 10 <= 4
     * 4) Many: None of the above
     *
     * @param number the number to be formatted
     * @param pluralResOne the resource for the 'One' state
     * @param pluralResFew the resource for the 'Few' state
     * @param pluralResMany the resource for the 'Many' state
     *
     * @return The appropriate string form of the number
     */
    public static String getPluralForm(
            int number,
            int pluralResOne,
            int pluralResFew,
            int pluralResMany
    ) {
        // Needs the context from AppContextHolder to resolve the resources.
        Resources res = AppContextHolder.getContext().getResources();
        // The 10 to 20 check comes first. So 11 gives Many and 21 One, 22 Few, 25 Many. Java's %
        // keeps the sign: -1 gives last digit -1 and so Many.
        int lastDigit = number % 10;
        if (number % 100 >= 10 && number % 100 <= 20) {
            return res.getString(pluralResMany);
        } else if (lastDigit == 1) {
            return res.getString(pluralResOne);
        } else if (lastDigit >= 2 && lastDigit <= 4) {
            return res.getString(pluralResFew);
        } else {
            return res.getString(pluralResMany);
        }
    }
}
