/*
 * Gson reads this list item into the data list of a list reply. Each kind of item fills only its
 * own group of fields, so fields from another group stay null, or 0 for planId.
 */
package com.lanrilia.constructor.bean;

/**
 * One list item: a material, a member plan or a member benefit, each filling its own fields.
 */
public class OfficeDataBean {

    // 素材
    private String materialName;
    private String materialCover;
    private String materialContent;
    private String materialPreview;
    private String materialClickVolume;
    private String title;
    private String imageFilePath;
    // 会员套餐
    private int planId;
    private String planName;
    private String planDescription;
    /**
     * Prices stay strings, so any arithmetic must parse them first.
     */
    private String actualPrice;
    private String proposedPrice;
    // 会员权益
    private String content;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialPreview() {
        return materialPreview;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public String getTitle() {
        return title;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public String getContent() {
        return content;
    }
}
