/*
 * Holds one sentence row: a fixed id and texts, plus a mutable collect flag that the player flips
 * before saving. It is Serializable so that lists of it can travel as intent extras.
 */
package com.melrivel.spanish.entity;

import java.io.Serializable;

public class SentenceModel implements Serializable {
    public final int _id;
    public final String spanish;
    public final String chinese;
    public boolean collect;

    public SentenceModel(int _id, String spanish, String chinese, boolean collect) {
        this._id = _id;
        this.spanish = spanish;
        this.chinese = chinese;
        this.collect = collect;
    }
}
