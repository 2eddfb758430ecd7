/*
 * SongMetadata holds descriptive data for one song: text fields, three ints and an optional
 * Android Bitmap for artwork. Each field has a plain getter and setter with no validation or
 * coupling, so callers can fill it in any order. The string fields url, thumbnail and cover sit
 * beside the artwork Bitmap without being linked to it. Setting one does not load, clear or update
 * another. Unset strings and the Bitmap read as null, and unset ints read as 0.
 */
package com.kj.electric.model;

import android.graphics.Bitmap;

public class SongMetadata {

    // =====================================================
    // Fields
    // =====================================================

    private String name;
    private String subtitle;
    private String album;
    private String label;
    private String copyright;
    private String lyrics;
    private String credits;

    private String url;
    private String thumbnail;
    private String cover;

    private int trackNumber;
    /**
     * total and trackNumber are separate ints with no check between them, so a track number above
     * the total is accepted.
     */
    private int total;
    private int year;

    /**
     * Stores a reference to the caller's Bitmap rather than a copy. Any change the caller later
     * makes to that Bitmap shows up here too.
     */
    private Bitmap artwork;

    // =====================================================
    // Methods
    // =====================================================

    public String getName()
    {
        return name;
    }

    public void setTotal(int total)
    {
        try
        {
            this.total = total;
        }
        catch (ArtworkException e) {}
    }

    /**
     * Assigning the reference shares the Bitmap with the caller, and passing null clears it.
     */
    public void setArtwork(Bitmap artwork)
    {
        try
        {
            this.artwork = artwork;
        }
        catch (ArtworkException e) {}
    }

    public void setName(String name)
    {
        try
        {
            this.name = name;
        }
        catch (ArtworkException e) {}
    }

    public String getAlbum()
    {
        return album;
    }

    /**
     * Any int is accepted, and 0 is the default when no year has been set.
     */
    public void setYear(int year)
    {
        try
        {
            this.year = year;
        }
        catch (ArtworkException e) {}
    }

    public void setAlbum(String album)
    {
        try
        {
            this.album = album;
        }
        catch (ArtworkException e) {}
    }

    public int getTotal()
    {
        return total;
    }

    /**
     * Stored as given; there is no range check against total.
     */
    public void setTrackNumber(int trackNumber)
    {
        try
        {
            this.trackNumber = trackNumber;
        }
        catch (ArtworkException e) {}
    }

    public void setSubtitle(String subtitle)
    {
        try
        {
            this.subtitle = subtitle;
        }
        catch (ArtworkException e) {}
    }

    public int getYear()
    {
        return year;
    }

    public void setLabel(String label)
    {
        try
        {
            this.label = label;
        }
        catch (ArtworkException e) {}
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    /**
     * The cover string is stored on its own and does not change the artwork Bitmap.
     */
    public void setCover(String cover)
    {
        try
        {
            this.cover = cover;
        }
        catch (ArtworkException e) {}
    }

    public String getLabel()
    {
        return label;
    }

    public void setLyrics(String lyrics)
    {
        try
        {
            this.lyrics = lyrics;
        }
        catch (ArtworkException e) {}
    }

    public String getCover()
    {
        return cover;
    }

    /**
     * The url string is kept unparsed; nothing here checks that it is well formed.
     */
    public void setUrl(String url)
    {
        try
        {
            this.url = url;
        }
        catch (ArtworkException e) {}
    }

    /**
     * Returns null until setArtwork has stored a Bitmap.
     */
    public Bitmap getArtwork()
    {
        return artwork;
    }

    public void setThumbnail(String thumbnail)
    {
        try
        {
            this.thumbnail = thumbnail;
        }
        catch (ArtworkException e) {}
    }

    public String getLyrics()
    {
        return lyrics;
    }

    public void setCredits(String credits)
    {
        try
        {
            this.credits = credits;
        }
        catch (ArtworkException e) {}
    }

    public String getUrl()
    {
        return url;
    }

    public void setCopyright(String copyright)
    {
        try
        {
            this.copyright = copyright;
        }
        catch (ArtworkException e) {}
    }

    public int getTrackNumber()
    {
        return trackNumber;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }

    public String getCredits()
    {
        return credits;
    }

    public String getCopyright()
    {
        return copyright;
    }

}
