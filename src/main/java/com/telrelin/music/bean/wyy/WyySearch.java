/*
 * Gson binding for a search response body: a WyySearch wraps a Result, whose song list holds Song
 * records, and each Song points to one Album through al and to a list of Artist through ar. Each
 * @SerializedName ties a field to a JSON key, so keys may differ from field names. Every class is
 * a plain mutable holder whose getters return the stored reference. Fields whose keys are absent
 * keep Java defaults (null, 0 or false), so a reader walking from result to songs to al must check
 * for null at each level.
 */
package com.telrelin.music.bean.wyy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object handed to Gson; only the result key is read, and Gson skips any other top-level keys
 * in the response.
 */
public class WyySearch {

    /**
     * Null when the parsed JSON has no result key or has it as null; getResult then returns null,
     * and getSongs cannot be reached without a check.
     */
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested, as are Song, Album and Artist, so Gson can build it without an enclosing
     * WyySearch instance.
     */
    public static class Result {

        /**
         * Order follows the JSON array; an empty array gives an empty list, a missing key gives
         * null, and the getter returns this same list rather than a copy.
         */
        @SerializedName("songs")
        private List<Song> songs;

        public List<Song> getSongs() {
            return songs;
        }

        public void setSongs(List<Song> songs) {
            this.songs = songs;
        }
    }


    /**
     * Fields mirror JSON keys one to one and only the annotated key is read, so renaming a Java
     * field is harmless while changing an annotation string changes what is parsed.
     */
    public static class Song{

        /**
         * Stored as long, so values past the int range parse; int fields such as djId or sId would
         * instead make Gson throw on such a value.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        /**
         * The only floating-point field in Song: a fractional JSON number is kept here, whereas a
         * fractional value for any int field makes Gson fail with a syntax exception.
         */
        @SerializedName("pop")
        private double pop;
        @SerializedName("pst")
        private int pst;
        @SerializedName("st")
        private int st;
        @SerializedName("rt")
        private String rt;
        @SerializedName("fee")
        private int fee;
        @SerializedName("v")
        private int v;
        @SerializedName("cf")
        private String cf;
        /**
         * Nested Album object parsed from the al key; null when that key is absent.
         */
        @SerializedName("al")
        private Album al;
        @SerializedName("dt")
        private long dt;
        @SerializedName("mst")
        private int mst;
        @SerializedName("cp")
        private int cp;
        @SerializedName("mv")
        private int mv;
        @SerializedName("publishTime")
        private long publishTime;
        @SerializedName("rtype")
        private int rtype;
        @SerializedName("ftype")
        private int ftype;
        @SerializedName("copyright")
        private int copyright;
        /**
         * The JSON key s_id differs from the field name, so this annotation is what lets Gson fill
         * it; its accessors are named getsId and setsId.
         */
        @SerializedName("s_id")
        private int sId;

        @SerializedName("cd")
        private String cd;
        @SerializedName("mark")
        private long mark;
        @SerializedName("originCoverType")
        private int originCoverType;
        /**
         * Gson expects a JSON boolean here; an absent key means false, and the getter uses the is
         * prefix.
         */
        @SerializedName("resourceState")
        private boolean resourceState;
        @SerializedName("version")
        private int version;
        @SerializedName("single")
        private int single;
        @SerializedName("no")
        private int no;

        /**
         * List fields such as alia, tns and rtUrls stay null when their key is missing, not empty.
         */
        @SerializedName("alia")
        private List<String> alia;

        /**
         * Artist entries in JSON array order, each parsed by the Artist class below.
         */
        @SerializedName("ar")
        private List<Artist> ar;
        @SerializedName("t")
        private int t;

        @SerializedName("rtUrls")
        private List<String> rtUrls;
        @SerializedName("tns")
        private List<String> tns;

        @SerializedName("djId")
        private int djId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPop() {
            return pop;
        }

        public int getPst() {
            return pst;
        }

        public int getSt() {
            return st;
        }

        public String getRt() {
            return rt;
        }

        public int getFee() {
            return fee;
        }

        public int getV() {
            return v;
        }

        public String getCf() {
            return cf;
        }

        public Album getAl() {
            return al;
        }

        public long getDt() {
            return dt;
        }

        public int getMst() {
            return mst;
        }

        public int getCp() {
            return cp;
        }

        public int getMv() {
            return mv;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getRtype() {
            return rtype;
        }

        public int getFtype() {
            return ftype;
        }

        public int getCopyright() {
            return copyright;
        }

        public String getCd() {
            return cd;
        }

        public long getMark() {
            return mark;
        }

        public int getOriginCoverType() {
            return originCoverType;
        }

        public boolean isResourceState() {
            return resourceState;
        }

        public int getVersion() {
            return version;
        }

        public int getSingle() {
            return single;
        }

        public int getNo() {
            return no;
        }

        public List<String> getAlia() {
            return alia;
        }

        /**
         * Returns the held list itself, so edits made by the caller change this Song.
         */
        public List<Artist> getAr() {
            return ar;
        }

        public int getT() {
            return t;
        }

        public List<String> getTns() {
            return tns;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPop(double pop) {
            this.pop = pop;
        }

        public void setPst(int pst) {
            this.pst = pst;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setV(int v) {
            this.v = v;
        }

        public void setCf(String cf) {
            this.cf = cf;
        }

        public void setAl(Album al) {
            this.al = al;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setMst(int mst) {
            this.mst = mst;
        }

        public void setCp(int cp) {
            this.cp = cp;
        }

        public void setMv(int mv) {
            this.mv = mv;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public void setCopyright(int copyright) {
            this.copyright = copyright;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

        public void setMark(long mark) {
            this.mark = mark;
        }

        public void setOriginCoverType(int originCoverType) {
            this.originCoverType = originCoverType;
        }

        public void setResourceState(boolean resourceState) {
            this.resourceState = resourceState;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setAlia(List<String> alia) {
            this.alia = alia;
        }

        public void setAr(List<Artist> ar) {
            this.ar = ar;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setTns(List<String> tns) {
            this.tns = tns;
        }

        /**
         * Accessor names keep the field's lower-case s, giving getsId rather than getSId.
         */
        public int getsId() {
            return sId;
        }

        public void setsId(int sId) {
            this.sId = sId;
        }

        public List<String> getRtUrls() {
            return rtUrls;
        }

        public void setRtUrls(List<String> rtUrls) {
            this.rtUrls = rtUrls;
        }

        public int getDjId() {
            return djId;
        }

        public void setDjId(int djId) {
            this.djId = djId;
        }
    }

    /**
     * Binding for the al key of a Song; fields missing from the JSON stay at their defaults.
     */
    public static class Album {

        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;
        /**
         * Key pic_str is mapped to picStr; pic is a separate numeric field and is not derived from
         * this string.
         */
        @SerializedName("pic_str")
        private String picStr;
        @SerializedName("pic")
        private long pic;
        @SerializedName("tns")
        private List<String> tns;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPicStr() {
            return picStr;
        }

        public long getPic() {
            return pic;
        }

        public List<String> getTns() {
            return tns;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPicStr(String picStr) {
            this.picStr = picStr;
        }

        public void setPic(long pic) {
            this.pic = pic;
        }

        public void setTns(List<String> tns) {
            this.tns = tns;
        }
    }

    /**
     * Binding for each entry of the ar list.
     */
    public static class Artist {

        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        @SerializedName("tns")
        private List<String> tns;
        /**
         * alia and alias are two separate JSON keys filled independently; a response carrying only
         * one of them leaves the other null.
         */
        @SerializedName("alia")
        private List<String> alia;
        @SerializedName("alias")
        private List<String> alias;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getTns() {
            return tns;
        }

        public List<String> getAlias() {
            return alias;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTns(List<String> tns) {
            this.tns = tns;
        }

        public List<String> getAlia() {
            return alia;
        }

        public void setAlia(List<String> alia) {
            this.alia = alia;
        }

        public void setAlias(List<String> alias) {
            this.alias = alias;
        }
    }

}
