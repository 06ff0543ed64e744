package com.velmetra.libs.ftp;

import java.io.BufferedReader;
import java.util.List;

/**
 * readEntry pulls the raw text of one entry, parseEntry turns that text into an FtpFile, and
 * parseAll does the same for a whole list of raw entries.
 */
public interface ListingParser
{
    /**
     * Reads next entry from the BufferedReader.
     *
     * @param reader
     *            the BufferedReader to read from.
     * @return the raw string for parseEntry.
     */
    String readEntry(BufferedReader reader);

    /**
     * Parse the entry file.
     *
     * @param entry
     *            the entry to parse.
     * @return the FtpFile for the raw string.
     */
    FtpFile parseEntry(String entry);

    /**
     * Parse the whole listing.
     *
     * @param listing
     *            the raw listing entries.
     * @return an list of the file parsed for the listing.
     */
    List parseAll(List listing);
}
