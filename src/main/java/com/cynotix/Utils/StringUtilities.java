package com.cynotix.Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/** Utility class for String manipulations. 
 *  The methods are similar to some of Perl or Python's
 */
public final class StringUtilities
{
    private StringUtilities()
    {
        /* Utility class (not instanciable) */
    }
    
    /** Split an string based on the separator character
     *  or return null when the string is null.
     */
    public static String[] split(String iString, char iSeparator)
    {
        if (iString == null)
        {
            return null;
        }
        // precount the number of words
        int lCount = 0;
        // There is one field more than there are separators. "a,,b" gives 3 fields with an empty
        // middle one, "" gives one empty field, and a trailing separator gives a trailing empty
        // field.
        int i = 0;
        for (i = 0; i < iString.length(); i++)
        {
            if (iString.charAt(i) == iSeparator)
            {
                lCount++;
            }
        }
        lCount++;

        // allocate the resulting array
        String[] lResult = new String[lCount];

        int lStart = 0;
        int lWord = 0;
        for (i = 0; i < iString.length(); i++)
        {
            if (iString.charAt(i) == iSeparator)
            {
                lResult[lWord] = iString.substring(lStart, i);
                lWord++;
                lStart = i + 1;
            }
        }

        // The text after the last separator is always stored, which fills the final slot counted
        // above.
        lResult[lWord] = iString.substring(lStart);
        return lResult;
    }

    /**
     * iFields must not be null. Null fields become empty text but still get a separator: {"a",
     * null, "b"} joined with "," gives "a,,b".
     */
    public static String join(String[] iFields, String iSeparator)
    {
        StringBuffer lResult = new StringBuffer();
        for (int i = 0; i < iFields.length; i++)
        {
            if (i > 0)
            {
                lResult.append(iSeparator);
            }

            if (iFields[i] != null)
            {
                lResult.append(iFields[i]);
            }
        }
        return lResult.toString();
    }

    public static String join(String[] iFields, char iSeparator)
    {
        StringBuffer lResult = new StringBuffer();
        for (int i = 0; i < iFields.length; i++)
        {
            if (i > 0)
            {
                lResult.append(iSeparator);
            }

            if (iFields[i] != null)
            {
                lResult.append(iFields[i]);
            }
        }
        return lResult.toString();
    }

    /**
     * Get the value of the argument that follows an option given
     * the iKey parameter. For instance, with the following invocation:
     * <code>getArgument(argv, "-option2" )</code> with the following command
     * line are parameter: -option1 1 -option2 2 the value "2" will be 
     * returned.
     * @param iArray Usually the array passed to the <code>static void main(String args[])</code> method
     * @param iKey the option to get the value of
     */
    public static String getArgument(String[] iArray, String iKey)
    {
        // The scan stops before the last element, so a key with no following value is not found
        // and null is returned. Matching ignores case and the first match wins.
        for (int i = 0; i < iArray.length - 1; i++)
        {
            if (iArray[i].equalsIgnoreCase(iKey))
            {
                return iArray[i + 1];
            }
        }

        return null;
    }

    /**
     * Reads the contents of the supplied file, and returns the entire contents as a String.
     * @param iFilename The name of the file to read
     * @return A String containing the file contents
     * @throws IOException If any problems are encountered reading from the file.
     */
    public static String readFileAsString(String iFilename) throws IOException
    {
        // We'll read the file via StringBuffer buffer, efficiency rules
        StringBuffer lBuffer = new StringBuffer();
        // open a stream to the file
        FileInputStream lFileStream = new FileInputStream(iFilename);
        // wrap it in a BufferedReader
        BufferedReader lReader = new BufferedReader( new InputStreamReader( lFileStream ) );
        // to store a line read from the file
        String lLine = null;
        
        try
        {
            // loop and read lines, until we reach the end of file
            while ( (lLine = lReader.readLine()) != null)
            {
                // The line terminator is replaced by "\n", and the last line gets one too.
                lBuffer.append(lLine).append("\n");
            }
        }
        finally
        {
            // Closing the reader also closes the underlying file stream.
            lReader.close();
        }

        return lBuffer.toString();
    }
    
}
