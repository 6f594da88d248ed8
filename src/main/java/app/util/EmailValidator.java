/*
 * Checks a string against Android's email address pattern after trimming it.
 */
package app.util;

import android.util.Patterns;

import java.util.regex.Matcher;

public class EmailValidator
{
    public static boolean isValidEmail ( String emailStr )
    {
        if ( emailStr == null )
        {
            return false;
        }
        // Leading and trailing spaces are ignored, but the whole remaining string must match the
        // pattern.
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher( emailStr.trim( ) );
        return matcher.matches( );
    }
}
