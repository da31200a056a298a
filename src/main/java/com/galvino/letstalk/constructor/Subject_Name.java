/*
 * Holds subject data in two separate groups of fields: name, author, picture string, picture bytes
 * and uri in one, and table name, path, information and mother table in the other. No constructor
 * sets fields from both groups, so the other group stays null until its setters run. Getters and
 * setters pass values through without checks.
 */
package com.galvino.letstalk.constructor;

public class Subject_Name
{
    /**
     * subjectPicture holds the picture as a string and subjectPic below holds raw bytes; each
     * constructor sets at most one of the two, never both.
     */
    private String subjectName, authorName, subjectPicture,tableName,path,information,motherTable;

    /**
     * Fills only the table group; subjectName, authorName and both picture fields stay null.
     */
    public Subject_Name(String tableName, String path, String information, String motherTable) {
        this.tableName = tableName;
        this.path = path;
        this.information = information;
        this.motherTable = motherTable;
    }

    private String uri;
    /**
     * The array reference is stored and returned as given, so later changes to the caller's array
     * show through getSubjectPic.
     */
    private byte [] subjectPic;

    public Subject_Name(String subjectName)
    {
        this.subjectName = subjectName;
    }
    /**
     * Leaves every field null.
     */
    public Subject_Name()
    {
    }

    public Subject_Name(String subjectName, String authorName)
    {
        this.subjectName = subjectName;
        this.authorName = authorName;
    }

    /**
     * Only constructor that sets uri.
     */
    public Subject_Name(String subjectName, String authorName, byte[] subjectPic, String uri){
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.subjectPic = subjectPic;
        this.uri = uri;
    }

    public Subject_Name(String subjectName, String authorName, byte[] subjectPic){
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.subjectPic = subjectPic;
    }

    public Subject_Name(String subjectName, String authorName, String subjectPicture){
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.subjectPicture = subjectPicture;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSubjectPicture() {
        return subjectPicture;
    }

    public void setSubjectPicture(String subjectPicture) {
        this.subjectPicture = subjectPicture;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getMotherTable() {
        return motherTable;
    }

    public void setMotherTable(String motherTable) {
        this.motherTable = motherTable;
    }

    public byte[] getSubjectPic() {
        return subjectPic;
    }

    public void setSubjectPic(byte[] subjectPic) {
        this.subjectPic = subjectPic;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
