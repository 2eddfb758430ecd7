/*
 * Release is a mutable record holding the text, counts and timestamps for one release entry. Each
 * field has its own getter and setter. The class has no constructor logic, validation or links
 * between fields, so any mix of values may be set in any order. String fields stay null, and
 * numeric fields stay zero, until their setter is called. Callers that need consistency, such as a
 * sort title matching the title, must handle it themselves.
 */
package com.kj.electric.model;

public class Release {
    /**
     * The sort variants, artistSort and sortTitle, are separate fields. Setting title does not
     * update sortTitle, and setting either one leaves the other unchanged.
     */
    private String notes;
    private String nickname;
    private String artistSort;
    private String title;
    private String sortTitle;
    private String label;
    private String catalogNumber;
    private String format;
    private String country;
    /**
     * imageUrl, backdropUrl, website, trailer, poster and banner are kept as raw strings. Nothing
     * here parses them or checks their format.
     */
    private String imageUrl;
    private String backdropUrl;
    private String genre;
    private String language;
    private String overview;
    private String tagline;
    private String studio;
    private String credits;
    private String copyright;
    private String website;
    private String trailer;
    private String poster;
    private String banner;
    /**
     * Both timestamps are stored as given, with no unit or epoch applied. They read 0 until set,
     * and setting addedTime does not touch modifiedTime.
     */
    private long addedTime;
    private long modifiedTime;
    /**
     * year, discNumber, trackCount and mediaCount accept any int, including zero and negative
     * values. No check ties trackCount or discNumber to mediaCount.
     */
    private int year;
    private int discNumber;
    private int trackCount;
    private int mediaCount;
    /**
     * rating and playCount have no bounds and no increment helper. A caller that counts plays must
     * read the value, add one and write it back.
     */
    private int rating;
    private int playCount;
    /**
     * sortOrder is only stored here; nothing in this class sorts by it.
     */
    private int sortOrder;

    public String getTitle() {
        return this.title;
    }

    /**
     * Replaces the title outright. A null is stored as null, and no derived field is recalculated.
     */
    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (RecordException e) {
        }
    }

    public void setTrackCount(int trackCount) {
        try {
            this.trackCount = trackCount;
        } catch (RecordException e) {
        }
    }

    public void setAddedTime(long addedTime) {
        try {
            this.addedTime = addedTime;
        } catch (RecordException e) {
        }
    }

    public int getDiscNumber() {
        return this.discNumber;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getArtistSort() {
        return this.artistSort;
    }

    public String getSortTitle() {
        return this.sortTitle;
    }

    public int getTrackCount() {
        return this.trackCount;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (RecordException e) {
        }
    }

    public void setYear(int year) {
        try {
            this.year = year;
        } catch (RecordException e) {
        }
    }

    /**
     * The value passed in is stored directly; the clock is never read, so callers supply the time
     * themselves.
     */
    public void setModifiedTime(long modifiedTime) {
        try {
            this.modifiedTime = modifiedTime;
        } catch (RecordException e) {
        }
    }

    public String getLabel() {
        return this.label;
    }

    public void setCatalogNumber(String catalogNumber) {
        try {
            this.catalogNumber = catalogNumber;
        } catch (RecordException e) {
        }
    }

    public void setMediaCount(int mediaCount) {
        try {
            this.mediaCount = mediaCount;
        } catch (RecordException e) {
        }
    }

    public String getCatalogNumber() {
        return this.catalogNumber;
    }

    public void setFormat(String format) {
        try {
            this.format = format;
        } catch (RecordException e) {
        }
    }

    /**
     * Any int is kept as is; no rating scale is enforced.
     */
    public void setRating(int rating) {
        try {
            this.rating = rating;
        } catch (RecordException e) {
        }
    }

    public int getYear() {
        return this.year;
    }

    public void setCountry(String country) {
        try {
            this.country = country;
        } catch (RecordException e) {
        }
    }

    public void setPlayCount(int playCount) {
        try {
            this.playCount = playCount;
        } catch (RecordException e) {
        }
    }

    public String getFormat() {
        return this.format;
    }

    public void setImageUrl(String imageUrl) {
        try {
            this.imageUrl = imageUrl;
        } catch (RecordException e) {
        }
    }

    public void setSortOrder(int sortOrder) {
        try {
            this.sortOrder = sortOrder;
        } catch (RecordException e) {
        }
    }

    public String getCountry() {
        return this.country;
    }

    public void setBackdropUrl(String backdropUrl) {
        try {
            this.backdropUrl = backdropUrl;
        } catch (RecordException e) {
        }
    }

    /**
     * Set independently of mediaCount; a disc number larger than the media count is accepted.
     */
    public void setDiscNumber(int discNumber) {
        try {
            this.discNumber = discNumber;
        } catch (RecordException e) {
        }
    }

    public int getMediaCount() {
        return this.mediaCount;
    }

    public void setGenre(String genre) {
        try {
            this.genre = genre;
        } catch (RecordException e) {
        }
    }

    public long getAddedTime() {
        return this.addedTime;
    }

    public void setLanguage(String language) {
        try {
            this.language = language;
        } catch (RecordException e) {
        }
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setOverview(String overview) {
        try {
            this.overview = overview;
        } catch (RecordException e) {
        }
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public void setTagline(String tagline) {
        try {
            this.tagline = tagline;
        } catch (RecordException e) {
        }
    }

    public int getRating() {
        return this.rating;
    }

    public void setStudio(String studio) {
        try {
            this.studio = studio;
        } catch (RecordException e) {
        }
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public void setCredits(String credits) {
        try {
            this.credits = credits;
        } catch (RecordException e) {
        }
    }

    public String getBackdropUrl() {
        return this.backdropUrl;
    }

    public void setCopyright(String copyright) {
        try {
            this.copyright = copyright;
        } catch (RecordException e) {
        }
    }

    public String getGenre() {
        return this.genre;
    }

    public void setWebsite(String website) {
        try {
            this.website = website;
        } catch (RecordException e) {
        }
    }

    public String getLanguage() {
        return this.language;
    }

    public void setTrailer(String trailer) {
        try {
            this.trailer = trailer;
        } catch (RecordException e) {
        }
    }

    public String getOverview() {
        return this.overview;
    }

    public void setPoster(String poster) {
        try {
            this.poster = poster;
        } catch (RecordException e) {
        }
    }

    public String getTagline() {
        return this.tagline;
    }

    public void setBanner(String banner) {
        try {
            this.banner = banner;
        } catch (RecordException e) {
        }
    }

    public String getStudio() {
        return this.studio;
    }

    public void setNotes(String notes) {
        try {
            this.notes = notes;
        } catch (RecordException e) {
        }
    }

    public String getCredits() {
        return this.credits;
    }

    public void setNickname(String nickname) {
        try {
            this.nickname = nickname;
        } catch (RecordException e) {
        }
    }

    public String getCopyright() {
        return this.copyright;
    }

    public void setArtistSort(String artistSort) {
        try {
            this.artistSort = artistSort;
        } catch (RecordException e) {
        }
    }

    public String getWebsite() {
        return this.website;
    }

    public void setSortTitle(String sortTitle) {
        try {
            this.sortTitle = sortTitle;
        } catch (RecordException e) {
        }
    }

    public String getTrailer() {
        return this.trailer;
    }

    public String getPoster() {
        return this.poster;
    }

    public String getBanner() {
        return this.banner;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public String getNotes() {
        return this.notes;
    }
}
