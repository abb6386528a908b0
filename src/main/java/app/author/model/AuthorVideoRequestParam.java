/*
 * Mutable holder for the parameters of an author-video request: author id, a direction value, page
 * and page size, a publish time, a news id, and the tracking SourceBean. Every field starts at the
 * Java default (null or 0) until its setter runs. Nothing here checks or combines the values.
 * toString prints all seven fields for logging, labelling reqNewsId as reqNewsID.
 */
package app.author.model;

import app.trace.source.SourceBean;

public class AuthorVideoRequestParam {
    private String authorId;
    private int direct;
    private SourceBean sourceBean;
    private int page;
    private int pageSize;
    private long publishTime;
    private String reqNewsId;

    public String getAuthorId() {
        return authorId;
    }

    public int getDirect() {
        return direct;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getReqNewsId() {
        return reqNewsId;
    }

    public SourceBean getSourceBean() {
        return sourceBean;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setReqNewsId(String reqNewsId) {
        this.reqNewsId = reqNewsId;
    }

    public void setSourceBean(SourceBean sourceBean) {
        this.sourceBean = sourceBean;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, and sourceBean prints through its own toString, so
        // an unset field appears as null.
        return "AuthorVideoRequestParam{" +
                "authorId='" + authorId + '\'' +
                ", reqNewsID='" + reqNewsId + '\'' +
                ", sourceBean=" + sourceBean +
                ", direct=" + direct +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", publishTime=" + publishTime +
                '}';
    }
}
