package com.velmetra.libs.ftp;

/**
 * Interface for filters when list the files.
 */
public interface FtpFileFilter
{
    /**
     * Accepts the file to list. If the accept return false, it won't be add to the returned file list.
     * @param s the file to check.
     * @return true, if accepted.
     */
    boolean accept(FtpFile s);
}
