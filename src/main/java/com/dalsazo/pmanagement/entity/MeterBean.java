/*
 * Declares meter-data fields but no getters or setters, so the private fields keep their defaults
 * unless something fills them by reflection, as Java deserialization does. toString is the only
 * way this class exposes the values itself.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class MeterBean implements Serializable {
    private String communityNumber;// 小区编号
    private String dataNumber; // 数据编号
    private String hoseNumber; //房屋编号
    private String startTime;//	开始时间
    private String endTime;//	结束时间
    private int Type;
    /**
     * Readings are long here, while InputRecordBean holds them as float, so a fractional reading
     * such as 95.5 cannot be stored in this class.
     */
    private long startPoint;
    private long endpoint;
    private long quantity;
    private float multiplyingPower;
    private float loss;
    /**
     * paymentDay is a float here, but a String in InputRecordBean.
     */
    private float paymentDay;
    private String remark;


    @Override
    public String toString() {
        return "MeterBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", dataNumber='" + dataNumber + '\'' +
                ", hoseNumber='" + hoseNumber + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", Type=" + Type +
                ", startPoint=" + startPoint +
                ", endpoint=" + endpoint +
                ", quantity=" + quantity +
                ", multiplyingPower=" + multiplyingPower +
                ", loss=" + loss +
                ", paymentDay=" + paymentDay +
                ", remark='" + remark + '\'' +
                '}';
    }
}
