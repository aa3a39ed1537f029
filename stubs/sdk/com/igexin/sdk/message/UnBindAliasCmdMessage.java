// Stand-in for the Getui push SDK (com.igexin.sdk.message): result of unbinding an alias (action 10011).
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public UnBindAliasCmdMessage(String sn, String code, int action) {
        super(action);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    /** "0" when done, else Getui's error code */
    public String getCode() {
        return code;
    }
}
