/*
 * Each check trims the field, clears its old error, and then tests the text against one full-match
 * pattern.
 */
package com.rallalia.gsg_ipms.util;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks of form fields: each returns whether the field is valid and, when not, sets the field's
 * error.
 */
public class Validation {

    /**
     * \p{L} accepts letters of any script. Digits are refused, so "Ravi2" fails and "O'Neil-Smith"
     * passes.
     */
    private static final Pattern NAME = Pattern.compile("[\\p{L} .'-]+");
    /**
     * matches() needs the whole text to be exactly ten digits. "+919876543210" and "98765 43210"
     * both fail.
     */
    private static final Pattern PHONE = Pattern.compile("\\d{10}");
    private static final Pattern PINCODE = Pattern.compile("\\d{6}");
    private static final String REQUIRED = "This field is required";

    /** Letters, spaces and . ' - only; an empty field is refused only when required. */
    public static boolean checkwithoutSpecialchar(EditText editText, boolean required, String error) {
        return check(editText, NAME, required, error);
    }

    /** Ten digits. */
    public static boolean isValidPhoneNumber(EditText editText, String error) {
        return check(editText, PHONE, true, error);
    }

    public static boolean isEmailAddress(EditText editText, boolean required) {
        return check(editText, android.util.Patterns.EMAIL_ADDRESS, required, "Invalid e-mail address");
    }

    /** Six digits. */
    public static boolean isValidPincode(EditText editText) {
        return check(editText, PINCODE, true, "Invalid pincode");
    }

    /**
     * Clearing the error first means a field the user has corrected loses its old message. An
     * empty field passes only when not required: an empty optional e-mail returns true with no
     * error shown.
     */
    private static boolean check(EditText editText, Pattern pattern, boolean required, String error) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (text.isEmpty()) {
            if (required)
                editText.setError(REQUIRED);
            return !required;
        }
        if (!pattern.matcher(text).matches()) {
            editText.setError(error);
            return false;
        }
        return true;
    }
}
