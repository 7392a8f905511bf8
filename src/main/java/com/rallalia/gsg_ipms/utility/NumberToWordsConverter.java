/*
 * Spells out an int in English words. Below 100 it looks the words up in two tables; larger
 * numbers are split by recursion at the Indian group sizes.
 */
package com.rallalia.gsg_ipms.utility;

/**
 * Whole numbers in English words, grouped the Indian way (crore, lakh, thousand), as printed in
 * "Amount in words".
 */
public class NumberToWordsConverter {

    private static final String[] UNITS = {"Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
            "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty",
            "Ninety"};

    public static String convert(int number) {
        // A negative number is spelled as its absolute value with "Minus" in front.
        if (number < 0)
            return "Minus " + convert(-number);
        if (number < 20)
            return UNITS[number];
        if (number < 100)
            return TENS[number / 10] + (number % 10 != 0 ? " " + UNITS[number % 10] : "");
        if (number < 1000)
            return part(number, 100, "Hundred");
        if (number < 100000)
            return part(number, 1000, "Thousand");
        if (number < 10000000)
            return part(number, 100000, "Lakh");
        return part(number, 10000000, "Crore");
    }

    /**
     * Spells the count of whole groups, the group name and any remainder. 1234567 gives "Twelve
     * Lakh Thirty Four Thousand Five Hundred Sixty Seven". Above one crore the count can itself
     * pass 100, as in "Two Hundred Crore".
     */
    private static String part(int number, int size, String name) {
        return convert(number / size) + " " + name + (number % size != 0 ? " " + convert(number % size) : "");
    }
}
