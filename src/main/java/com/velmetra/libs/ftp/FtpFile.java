package com.velmetra.libs.ftp;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Representation of a file on an FTP server.
 */
public class FtpFile implements Serializable
{
    /**
     * Kept fixed so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 9010790363003271996L;

    public String name;

    /**
     * 3 means neither file nor directory; isFile checks for 0 and isDirectory checks for 1.
     */
    public int type = 3;

    /**
     * Indexed as [access][mode], 3 by 3; it is null when built through the name constructor.
     */
    public final boolean[][] permissions;

    public int linkCount = 0;

    /**
     * -1 marks the size as unknown until setSize is called.
     */
    public long size = -1;

    public String group = "";

    public String user = "";

    public Calendar timestamp = null;

    public String link = null;

    public String rawListing;

    /**
     * Default constructor.
     */
    public FtpFile()
    {
        permissions = new boolean[3][3];
    }

    /**
     * Constructor. Leaves the permissions unset (null).
     *
     * @param name
     *            the file name.
     */
    public FtpFile(final String name)
    {
        // Any later setPermission call on this instance throws NullPointerException.
        permissions = null;
        this.name = name;
    }

    /**
     * @return true, if is directory
     */
    public boolean isDirectory()
    {
        return type == 1;
    }

    /**
     * Set raw listing.
     *
     * @param raw
     *            raw listing string.
     */
    public void setRawListing(final String raw)
    {
        rawListing = raw;
    }

    /**
     * Get Size.
     *
     * @return Size of file / Dir
     */
    public long getSize()
    {
        return size;
    }

    /**
     * Set Link count
     *
     * @param links
     *            number of hard links.
     */
    public void setLinkCount(final int links)
    {
        linkCount = links;
    }

    /**
     * Sets the Size.
     *
     * @param size
     *            the new size.
     */
    public void setSize(final long size)
    {
        this.size = size;
    }

    /**
     * Gets the Link.
     *
     * @return the Link.
     */
    public String getLink()
    {
        return link;
    }

    /**
     * Sets the user.
     *
     * @param user
     *            the new user.
     */
    public void setUser(final String user)
    {
        this.user = user;
    }

    /**
     * Sets the Link.
     *
     * @param link
     *            the new link.
     */
    public void setLink(final String link)
    {
        this.link = link;
    }

    /**
     * @return true, if is file.
     */
    public boolean isFile()
    {
        return type == 0;
    }

    /**
     * Sets the Type.
     *
     * @param type
     *            the new type.
     */
    public void setType(final int type)
    {
        this.type = type;
    }

    /**
     * Gets the name.
     *
     * @return the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set file permission on access level for specific mode
     *
     * @param access
     *            the access level (row of the permission table).
     * @param mode
     *            the mode (column of the permission table).
     * @param hasPermission
     *            set true if the access level has permission, false otherwise.
     */
    public void setPermission(final int access, final int mode, final boolean hasPermission)
    {
        // Both indexes must be 0 to 2, otherwise ArrayIndexOutOfBoundsException is thrown.
        permissions[access][mode] = hasPermission;
    }

    /**
     * Set Timestamp.
     *
     * @param date
     *            the Date.
     */
    public void setTimestamp(final Calendar date)
    {
        timestamp = date;
    }

    /**
     * Sets the group.
     *
     * @param group
     *            the new group.
     */
    public void setGroup(final String group)
    {
        this.group = group;
    }

    /**
     * Set the name of the file
     *
     * @param name
     *            the name.
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Returns null if the no-arg constructor was used and no name was set afterwards.
        return getName();
    }
}
