/*
 * Holds the content text, the image address and an int hot flag for one item; all three are set
 * together through the constructor and can be changed later through setters. Nothing in the class
 * limits isHot's values.
 */
package com.dalrabex.finance.smartcar.model;

public class StagingCenterItem {
    private String content;             // 内容
    private String ivUrl;               // 图片地址
    private int isHot;                  // 是否火热

    public StagingCenterItem(String content, String ivUrl, int isHot) {
        this.content = content;
        this.ivUrl = ivUrl;
        this.isHot = isHot;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIvUrl() {
        return ivUrl;
    }

    public void setIvUrl(String ivUrl) {
        this.ivUrl = ivUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
