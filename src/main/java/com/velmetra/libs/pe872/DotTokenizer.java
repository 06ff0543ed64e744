/*
 * Splits a dotted string such as an OID into successive tokens, keeping the read offset in a
 * public field that becomes -1 once the last token is returned.
 */
package com.velmetra.libs.pe872;

public class DotTokenizer
{
    public int      position = 0;
    public String   value;

    public DotTokenizer(
        String  value)
    {
        this.value = value;
    }

    public boolean hasMoreTokens()
    {
        return position != -1;
    }

    public String nextToken()
    {
        if (position == -1)
        {
            return null;
        }

        String token;
        // E.g. "2.5.4" yields "2", "5", "4"; "2." yields "2" then an empty token, and an empty
        // input yields one empty token.
        int i = value.indexOf('.', position);
        if (i == -1)
        {
            token = value.substring(position);
            position = -1;
            return token;
        }

        token = value.substring(position, i);
        position = i + 1;

        return token;
    }
}
