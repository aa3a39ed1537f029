/*
 * Models the logged-in user on top of CommonPersonBean, adding company, current community,
 * department, session token, face data, Wi-Fi settings and building, house and person counts. The
 * overridden person accessors only forward to the superclass. Two getters decode JSON stored as
 * text: getCommunityTelList yields TelBean entries, whose first phone getFirstTel returns, and
 * getListWifiConfig yields WifiConfigBean entries. getFaceImage prefers the first face in faceList
 * over the faceImage field, and setFaceList copies entries into a list this bean owns.
 */
package com.dalsazo.pmanagement.entity;

import com.google.gson.reflect.TypeToken;
import com.dalsazo.pmanagement.utils.CollectionUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆用户的实体类
 */

public class UserPersonBean extends CommonPersonBean {

    private String companyId;//公司id
    private String companyName;//公司名称
    private String communityNumber; //当前小区id
    private String communityName; //当前小区名称
    private String communityTel; //社区电话列表 JsonArray //json数组
    private String token;//token
    private String expireTime;//过期时间
    private String departmentNumber;//所属部门编号
    private String departmentName;//所属部门名称
    private FunctionExtendInfoBean functionExtendInfo;//功能扩展类
    /**
     * Used by getFaceImage only as the fallback when faceList offers no first face.
     */
    private String faceImage;//人脸数据

    private boolean isSuperManage;//是否超级管理员
    private String wifiConfig;//wifi信息 //json数组
    private String neteaseToken;

    /**
     * Null until setFaceList first runs; after that it is the bean's own list, and getFaceList
     * hands out that same list.
     */
    private List<UserFaceBean> faceList;//人脸列表

    /**
     * These counts are longs and read 0 until set.
     */
    private long buildingCount;
    private long houseCount;
    private long personCount;

    public long getBuildingCount() {
        return buildingCount;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityNumber() {
        return communityNumber;
    }

    public String getCommunityTel() {
        return communityTel;
    }

    /**
     * Decodes communityTel with the shared Gson from JsonUtils; an empty field and any exception
     * during parsing each yield a new empty ArrayList.
     */
    public List<TelBean> getCommunityTelList() {
        String communityTel = getCommunityTel();
        if (StringUtils.isNotEmpty(communityTel)) {
            try {
                // Removes every backslash before parsing, so escaped text such as [{\"a\":1}]
                // becomes [{"a":1}] that Gson can read.
                String replace = communityTel.replace("\\", "");
                // The anonymous TypeToken subclass keeps the List<TelBean> type, so Gson builds
                // TelBean elements rather than generic maps.
                return JsonUtils.getGson().fromJson(replace, new TypeToken<List<TelBean>>() {
                }.getType());
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }else{
            return new ArrayList<>();
        }
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    /**
     * This override and the other overridden person accessors below only delegate to
     * CommonPersonBean.
     */
    @Override
    public String getEmail() {
        return super.getEmail();
    }

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * With faces whose images are x and y, this returns x even when the faceImage field holds z;
     * with no faces it returns z.
     */
    public String getFaceImage() {
        if (CollectionUtils.isNotEmpty(getFaceList())) {
            return getFaceList().get(0).getFaceImage();
        }
        return faceImage;
    }

    public List<UserFaceBean> getFaceList() {
        return faceList;
    }

    /**
     * Parses communityTel again on every call and returns the first entry's phone, or an empty
     * string when the list has no entries.
     */
    public String getFirstTel() {
        List<TelBean> telList = getCommunityTelList();
        if (CollectionUtils.isNotEmpty(telList)) {
            if (telList.size() > 0) {
                return telList.get(0).getPhone();
            } else {
                return "";
            }
        }
        return "";
    }

    public FunctionExtendInfoBean getFunctionExtendInfo() {
        return functionExtendInfo;
    }

    public long getHouseCount() {
        return houseCount;
    }

    @Override
    public String getIcCard() {
        return super.getIcCard();
    }

    @Override
    public String getIdCard() {
        return super.getIdCard();
    }

    /**
     * Uses the same backslash stripping and Gson decoding as getCommunityTelList, but returns null
     * rather than an empty list, so callers must check for null.
     */
    public List<WifiConfigBean> getListWifiConfig() {
        String wifiConfig = getWifiConfig();
        if (StringUtils.isNotEmpty(wifiConfig)) {
            try {
                String replace = wifiConfig.replace("\\", "");
                return JsonUtils.getGson().fromJson(replace, new TypeToken<List<WifiConfigBean>>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        // Reached both when wifiConfig is empty and when parsing threw, because the catch block
        // does nothing.
        return null;
    }

    @Override
    public String getName() {
        return super.getName();
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public long getPersonCount() {
        return personCount;
    }

    @Override
    public String getPhoneNumber() {
        return super.getPhoneNumber();
    }

    @Override
    public String getPosition() {
        return super.getPosition();
    }

    @Override
    public int getSex() {
        return super.getSex();
    }

    public String getToken() {
        return token;
    }

    public String getWifiConfig() {
        return wifiConfig;
    }

    @Override
    public String getWorkerNumber() {
        return super.getWorkerNumber();
    }

    public boolean isSuperManage() {
        return isSuperManage;
    }

    public void setBuildingCount(long buildingCount) {
        this.buildingCount = buildingCount;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCommunityTel(String communityTel) {
        this.communityTel = communityTel;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    @Override
    public void setEmail(String email) {
        super.setEmail(email);
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    /**
     * Copies the given entries into the bean's own list instead of keeping the argument, so after
     * setFaceList(a) with two faces, a.clear() leaves this bean's two faces in place.
     */
    public void setFaceList(List<UserFaceBean> faceList) {
        if(this.faceList == null){
            this.faceList = new ArrayList<>();
        }
        // Clearing before the empty check means a null or empty argument removes any earlier
        // faces.
        this.faceList.clear();
        if(CollectionUtils.isEmpty(faceList)){
            return;
        }
        this.faceList.addAll(faceList);

    }

    public void setFunctionExtendInfo(FunctionExtendInfoBean functionExtendInfo) {
        this.functionExtendInfo = functionExtendInfo;
    }

    public void setHouseCount(long houseCount) {
        this.houseCount = houseCount;
    }

    @Override
    public void setIcCard(String icCard) {
        super.setIcCard(icCard);
    }

    @Override
    public void setIdCard(String idCard) {
        super.setIdCard(idCard);
    }

    @Override
    public void setName(String name) {
        super.setName(name);
    }

    public void setNeteaseToken(String neteaseToken) {
        this.neteaseToken = neteaseToken;
    }

    public void setPersonCount(long personCount) {
        this.personCount = personCount;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        super.setPhoneNumber(phoneNumber);
    }

    @Override
    public void setPosition(String position) {
        super.setPosition(position);
    }

    @Override
    public void setSex(int sex) {
        super.setSex(sex);
    }

    /**
     * With isSuperManage as the getter, bean introspection exposes this as a boolean property
     * named superManage.
     */
    public void setSuperManage(boolean superManage) {
        isSuperManage = superManage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWifiConfig(String wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    @Override
    public void setWorkerNumber(String workerNumber) {
        super.setWorkerNumber(workerNumber);
    }

    @Override
    public String toString() {
        // Prints fields declared in this class but none inherited from CommonPersonBean, and
        // prints faceList through each UserFaceBean's toString.
        return "UserPersonBean{" +
                "companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", communityNumber='" + communityNumber + '\'' +
                ", communityName='" + communityName + '\'' +
                ", communityTel='" + communityTel + '\'' +
                ", token='" + token + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", faceImage='" + faceImage + '\'' +
                ", neteaseToken='" + neteaseToken + '\'' +
                ", faceList=" + faceList +
                ", buildingCount=" + buildingCount +
                ", houseCount=" + houseCount +
                ", personCount=" + personCount +
                '}';
    }
}
