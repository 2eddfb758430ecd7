/*
 * Track is a mutable record for one media item. It holds text for the title, artist, genre, path
 * and hash, and a file size stored as a long. It also has int fields for duration, frame width and
 * height, bitrate, priority, plays and rating. Every field has a getter and a setter that stores
 * the value unchecked, so the fields can be set in any order and no field derives from another.
 * Strings start as null and numbers start at zero.
 */
package com.kj.electric.model;

public class Track {

    // =====================================================
    // Fields
    // =====================================================

    private String title;
    private String artist;
    private String genre;
    private String path;
    private String hash;

    /**
     * fileSize is a long, so sizes above Integer.MAX_VALUE (about 2 GB) fit without overflow.
     */
    private long fileSize;

    /**
     * duration, width, height and bitrate are plain ints with no units applied in this class. Zero
     * is their default value.
     */
    private int duration;
    private int width;
    private int height;
    private int bitrate;
    /**
     * priority has no ordering logic here; it is only stored and returned.
     */
    private int priority;

    /**
     * plays and rating have no bounds and no increment helper. Callers read, change and write them
     * back themselves.
     */
    private int plays;
    private int rating;

    // =====================================================
    // Methods
    // =====================================================

    public int getRating()
    {
        return rating;
    }

    public void setRating(int rating)
    {
        try
        {
            this.rating = rating;
        }
        catch (TrackException e) {}
    }

    public void setFileSize(long fileSize)
    {
        try
        {
            this.fileSize = fileSize;
        }
        catch (TrackException e) {}
    }

    public void setTitle(String title)
    {
        try
        {
            this.title = title;
        }
        catch (TrackException e) {}
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        try
        {
            this.priority = priority;
        }
        catch (TrackException e) {}
    }

    public void setArtist(String artist)
    {
        try
        {
            this.artist = artist;
        }
        catch (TrackException e) {}
    }

    public int getPlays()
    {
        return plays;
    }

    /**
     * Overwrites the play count; negative values are accepted unchanged.
     */
    public void setPlays(int plays)
    {
        try
        {
            this.plays = plays;
        }
        catch (TrackException e) {}
    }

    public void setGenre(String genre)
    {
        try
        {
            this.genre = genre;
        }
        catch (TrackException e) {}
    }

    public String getTitle()
    {
        return title;
    }

    public void setDuration(int duration)
    {
        try
        {
            this.duration = duration;
        }
        catch (TrackException e) {}
    }

    public void setPath(String path)
    {
        try
        {
            this.path = path;
        }
        catch (TrackException e) {}
    }

    public String getArtist()
    {
        return artist;
    }

    public void setWidth(int width)
    {
        try
        {
            this.width = width;
        }
        catch (TrackException e) {}
    }

    /**
     * The hash string is stored as given; this class does not compute or verify it.
     */
    public void setHash(String hash)
    {
        try
        {
            this.hash = hash;
        }
        catch (TrackException e) {}
    }

    public int getDuration()
    {
        return duration;
    }

    public void setHeight(int height)
    {
        try
        {
            this.height = height;
        }
        catch (TrackException e) {}
    }

    public String getGenre()
    {
        return genre;
    }

    public void setBitrate(int bitrate)
    {
        try
        {
            this.bitrate = bitrate;
        }
        catch (TrackException e) {}
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public String getPath()
    {
        return path;
    }

    public int getWidth()
    {
        return width;
    }

    public String getHash()
    {
        return hash;
    }

    public int getHeight()
    {
        return height;
    }

    public int getBitrate()
    {
        return bitrate;
    }

}
