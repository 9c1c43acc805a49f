/*
 * Wraps one array of comment tag strings; the getter returns that array itself, which is null
 * until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class StoreCommentTag implements Serializable {

    private String[] CommentTags;

    public String[] getCommentTags() {
        return CommentTags;
    }

    public void setCommentTags(String[] commentTags) {
        CommentTags = commentTags;
    }
}
