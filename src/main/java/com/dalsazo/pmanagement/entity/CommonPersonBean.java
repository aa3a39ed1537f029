/*
 * Holds an employee's identity, card, contact and status details together with the name of the
 * department above them. Each value has a plain getter and setter with no checks. CompanyOGBean
 * keeps lists of these objects as a department's workers.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class CommonPersonBean implements Serializable {
    //员工编号
    private String workerNumber;
    //名字
    private String name;
    //IC卡
    private String icCard;
    //身份证
    private String idCard;
    //性别
    private int sex;
    //电话号码
    private String phoneNumber;
    //职位
    private String position;
    //邮箱
    private String email;
    //创建时间
    private String createTime;
    //状态
    private int state;
    //父部门名称
    private String parentName;

    /**
     * The worker number is a String, so leading zeros or letters are kept as given.
     */
    public String getWorkerNumber() {
        return workerNumber;
    }

    public String getName() {
        return name;
    }

    public String getIcCard() {
        return icCard;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * sex is an int code whose values this class does not define. It defaults to 0.
     */
    public int getSex() {
        return sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getEmail() {
        return email;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Like sex, state is an unchecked int that defaults to 0 until set.
     */
    public int getState() {
        return state;
    }

    /**
     * Holds a name, not a department number, so matching a person to a department by this field
     * compares names.
     */
    public String getParentName() {
        return parentName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcCard(String icCard) {
        this.icCard = icCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the name with no check against any CompanyOGBean.
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Leaves out parentName and prints sex inside quotes like the string fields. The output starts
     * with the same CommonBean prefix that CommonBean.toString uses, so log lines from the two
     * types look alike at the start.
     */
    @Override
    public String toString() {
        return "CommonBean{" +
                "workerNumber='" + workerNumber + '\'' +
                ", name='" + name + '\'' +
                ", icCard='" + icCard + '\'' +
                ", idCard='" + idCard + '\'' +
                ", sex='" + sex + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", position='" + position + '\'' +
                ", email='" + email + '\'' +
                ", createTime='" + createTime + '\'' +
                ", state=" + state +
                '}';
    }
}
