/*
 * Describes one invitee as a mobile number, a display form of that number, an invite state as code
 * and text, and an available action as code and text. It is a Serializable bean with private
 * fields and plain accessors and no validation, and none of its fields has an initial value.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class structure, so adding or
 * renaming fields changes it.
 */
public class InviteQuery implements Serializable {

    /**
     * 手机号码
     */
    private String sMobile;
    /**
     * 显示用手机号码
     */
    private String sMobileDisplay;
    /**
     * 邀请状态
     */
    private String iInviteeState;
    /**
     * 邀请状态描述
     */
    private String sInviteeState;
    /**
     * 可执行操作
     */
    private int iAction;
    /**
     * 描述
     */
    private String sAction;

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getsMobileDisplay() {
        return sMobileDisplay;
    }

    public void setsMobileDisplay(String sMobileDisplay) {
        this.sMobileDisplay = sMobileDisplay;
    }

    /**
     * The invitee state code is held as a String, while the action code iAction is a primitive int
     * that reads 0 until set.
     */
    public String getiInviteeState() {
        return iInviteeState;
    }

    public void setiInviteeState(String iInviteeState) {
        this.iInviteeState = iInviteeState;
    }

    public String getsInviteeState() {
        return sInviteeState;
    }

    public void setsInviteeState(String sInviteeState) {
        this.sInviteeState = sInviteeState;
    }

    public int getiAction() {
        return iAction;
    }

    public void setiAction(int iAction) {
        this.iAction = iAction;
    }

    public String getsAction() {
        return sAction;
    }

    public void setsAction(String sAction) {
        this.sAction = sAction;
    }

    @Override
    public String toString() {
        // Fields never set print as null, except iAction, which prints 0.
        return "InviteQuery [sMobile=" + sMobile + ", sMobileDisplay="
                + sMobileDisplay + ", iInviteeState=" + iInviteeState
                + ", sInviteeState=" + sInviteeState + ", iAction=" + iAction
                + ", sAction=" + sAction + "]";
    }

}
