/*
 * Holds a set of counts and money amounts plus a list of scene entries as plain mutable
 * properties, with one getter and one setter per field and no computation or checks.
 */
package com.jallero.weidianhui.response;

import java.util.List;

/**
 * 滚动信息
 */
public class RollInfoResponse {

    /**
     * The counts are ints that read 0 when never set, so an unset count cannot be told apart from
     * a real zero.
     */
    private int getNum;
    private int useNum;
    /**
     * Money amounts are kept as strings rather than numbers, so any sum or comparison needs a
     * parse first, and that parse must cope with null.
     */
    private String getMoney;
    private String useMoney;
    private String all_sale;

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(String getMoney) {
        this.getMoney = getMoney;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getAll_sale() {
        return all_sale;
    }

    public void setAll_sale(String all_sale) {
        this.all_sale = all_sale;
    }

    /**
     * This field is declared after the accessors but behaves like the others: it stays null until
     * setSceneType runs. The setter keeps the list reference it is given, so later changes to that
     * list show through here.
     */
    private List<SceneTypeBean> sceneType;

    public List<SceneTypeBean> getSceneType() {
        return sceneType;
    }

    public void setSceneType(List<SceneTypeBean> sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Because this class is static, its instances need no enclosing RollInfoResponse; each one
     * pairs a portion string with a scene string.
     */
    public static class SceneTypeBean {

        private String portion;
        private String scene;

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getPortion() {
            return portion;
        }

        public void setPortion(String portion) {
            this.portion = portion;
        }
    }
}
