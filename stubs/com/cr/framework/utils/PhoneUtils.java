// Stand-in for com.cr.framework (not served): a small replacement of the members this app calls.
package com.cr.framework.utils;

import java.util.regex.Pattern;

public class PhoneUtils {
    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
