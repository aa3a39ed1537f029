/*
 * Holds one meter-reading record for a house in a community: start and end readings, consumed
 * quantity, a multiplier, a loss value, a payment day, a remark, the person involved and text
 * timestamps. The readings are floats that the class only stores. Quantity is never worked out
 * from the two readings, and the multiplier and loss are never applied. Identifier fields mix
 * types: the house and community numbers are ints, while personNumber is a String.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class InputRecordBean implements Serializable {

    /**
     * dataNumber : 10389
     * communityNumber : 11
     * houseNumber : 10326
     * numberType : 1
     * startPoint : 95.0
     * endPoint : 95.0
     * quantity : 0.0
     * multiplyingPower : 1.0
     * loss : 0.0
     * remark : 水表备注
     * personNumber : 1
     * personName :
     * phoneNumber :
     */

    private int dataNumber;
    private int communityNumber;
    private int houseNumber;
    /**
     * An int whose values carry no fixed meaning in this class; any value is accepted.
     */
    private int numberType;
    /**
     * Readings are float, which keeps about seven significant digits. A reading of 16777217 would
     * be stored as 16777216, so large meter values lose their last digit.
     */
    private float startPoint;
    private float endPoint;
    /**
     * Stored as given. In the sample above, start and end are both 95.0 and quantity is 0.0, but
     * any agreement between the three depends on the caller.
     */
    private float quantity;
    /**
     * Defaults to 0.0f when never set, not 1.0, so a caller that multiplies by it without setting
     * it first gets 0.
     */
    private float multiplyingPower;
    private float loss;
    /**
     * paymentDay is text here, unlike the float paymentDay in MeterBean.
     */
    private String paymentDay;
    private String remark;
    /**
     * personNumber is a String even though the other numbers in this class are ints, so "1" and
     * "01" count as different values.
     */
    private String personNumber;
    private String personName;
    private String phoneNumber;
    /**
     * Timestamps are kept as text and never parsed.
     */
    private String createTime;
    private String updateTime;
    /**
     * communityName is stored separately from communityNumber, and nothing keeps the two in step.
     */
    private String communityName;

    public String getCommunityName() {
        return communityName;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public float getEndPoint() {
        return endPoint;
    }

    public int getHouseNumber() {
        return houseNumber;
    }

    public float getLoss() {
        return loss;
    }

    public float getMultiplyingPower() {
        return multiplyingPower;
    }

    public int getNumberType() {
        return numberType;
    }

    public String getPaymentDay() {
        return paymentDay;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public float getStartPoint() {
        return startPoint;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setEndPoint(float endPoint) {
        this.endPoint = endPoint;
    }

    public void setHouseNumber(int houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLoss(float loss) {
        this.loss = loss;
    }

    public void setMultiplyingPower(float multiplyingPower) {
        this.multiplyingPower = multiplyingPower;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public void setPaymentDay(String paymentDay) {
        this.paymentDay = paymentDay;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartPoint(float startPoint) {
        this.startPoint = startPoint;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Includes every field, with strings quoted. Floats print through Float.toString, so a reading
     * of 95 appears as 95.0.
     */
    @Override
    public String toString() {
        return "InputRecordBean{" +
                "dataNumber=" + dataNumber +
                ", communityNumber=" + communityNumber +
                ", houseNumber=" + houseNumber +
                ", numberType=" + numberType +
                ", startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", quantity=" + quantity +
                ", multiplyingPower=" + multiplyingPower +
                ", loss=" + loss +
                ", paymentDay='" + paymentDay + '\'' +
                ", remark='" + remark + '\'' +
                ", personNumber='" + personNumber + '\'' +
                ", personName='" + personName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", communityName='" + communityName + '\'' +
                '}';
    }

}
