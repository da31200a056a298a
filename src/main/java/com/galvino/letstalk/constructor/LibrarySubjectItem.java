/*
 * Holds one library subject entry: subject name, author name, author id, a picture string, a book
 * code and an optional Bitmap. Each constructor fills a larger subset of these fields. Every
 * getter and setter passes values straight through without checks.
 */
package com.galvino.letstalk.constructor;

import android.graphics.Bitmap;

public class LibrarySubjectItem
{
    /**
     * Every field starts null, and each constructor below sets only the fields it takes, so a
     * getter for an omitted field returns null.
     */
    private String subjectName, authorName, authorID, subjectPicture, BookCode;
    /**
     * Package-private, so code in this package can read or replace the bitmap without going
     * through setImage.
     */
    Bitmap image;

    /**
     * Leaves all six fields null; values then come only from the setters.
     */
    public LibrarySubjectItem()
    {

    }

    public LibrarySubjectItem(String subjectName, String authorName, String authorID)
    {
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.authorID = authorID;
    }

    public LibrarySubjectItem(String subjectName, String authorName, String authorID, String subjectPicture)
    {
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.authorID = authorID;
        this.subjectPicture = subjectPicture;
    }

    /**
     * Only constructor that sets the bitmap; the others leave image null until setImage runs.
     */
    public LibrarySubjectItem(String subjectName, String authorName, String authorID, String subjectPicture, String bookCode, Bitmap image)
    {
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.authorID = authorID;
        this.image = image;
        this.subjectPicture = subjectPicture;
        this.BookCode = bookCode;
    }

    public LibrarySubjectItem(String subjectName, String authorName, String authorID, String subjectPicture, String bookCode)
    {
        this.subjectName = subjectName;
        this.authorName = authorName;
        this.authorID = authorID;
        this.subjectPicture = subjectPicture;
        this.BookCode = bookCode;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getBookCode() {
        return BookCode;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public String getSubjectPicture() {
        return subjectPicture;
    }

    public void setSubjectPicture(String subjectPicture) {
        this.subjectPicture = subjectPicture;
    }
}
