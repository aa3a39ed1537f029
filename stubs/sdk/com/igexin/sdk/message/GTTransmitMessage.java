// Stand-in for the Getui push SDK (com.igexin.sdk.message): a transmit (pass-through) message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private String payloadId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String payloadId, byte[] payload) {
        setTaskId(taskId);
        setMessageId(messageId);
        this.payloadId = payloadId;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{taskId=" + getTaskId() + ", messageId=" + getMessageId() + ", payloadId=" + payloadId + "}";
    }
}
