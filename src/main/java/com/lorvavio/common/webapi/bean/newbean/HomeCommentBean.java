/*
 * Describes one comment shown on the home screen: comment text, user name, ticket and enterprise
 * ids, a float Star rating, an Images string, a creation time and an enterprise name.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeCommentBean implements Serializable {
    private String Comment;
    private String UserName;
    private int TicketId;
    /**
     * A float with no range check, so a rating such as 4.5 is kept exactly and any bound is left
     * to the caller.
     */
    private float Star;
    private int EntId;
    /**
     * A single String, not a list, so any splitting into several images is done by the reader.
     */
    private String Images;
    private String CreateTime;
    private String EntName;

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getTicketId() {
        return TicketId;
    }

    public void setTicketId(int ticketId) {
        TicketId = ticketId;
    }

    public float getStar() {
        return Star;
    }

    public void setStar(float star) {
        Star = star;
    }

    public int getEntId() {
        return EntId;
    }

    public void setEntId(int entId) {
        EntId = entId;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }
}
