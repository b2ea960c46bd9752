/*
 * Immutable pair of an album's database id and display name, as read from the album table by
 * LanguageDataManager.
 */
package com.melrivel.spanish.entity;

public class AlbumModel {
    private final int _id;
    public final String name;

    public AlbumModel(int _id, String name) {
        this._id = _id;
        this.name = name;
    }

    public int get_id() {
        return _id;
    }
}
