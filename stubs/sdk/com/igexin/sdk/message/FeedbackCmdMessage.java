// Stand-in for the Getui push SDK (com.igexin.sdk.message): result of a feedback receipt (action 10006).
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
    private String actionId;
    private String result;
    private long timeStamp;

    public FeedbackCmdMessage(String taskId, String actionId, String result, long timeStamp, int action) {
        super(action);
        setTaskId(taskId);
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
