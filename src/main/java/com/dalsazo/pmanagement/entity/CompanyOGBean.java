/*
 * Models a department as a tree node: its numbers and names, its employees as CommonPersonBean
 * objects, and its child departments as further CompanyOGBean objects, so one root can hold a
 * whole organization. parentDep and parentName refer upward only by value. Nothing links a child
 * object back to its parent object. Both lists are stored and returned by reference.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyOGBean implements Serializable {
    //小区编号
    private String communityNumber;
    //部门编号
    private String departmentNumber;
    //部门名称
    private String name;
    //父部门
    private String parentDep;
    //创建时间
    private String createTime;
    //员工
    private List<CommonPersonBean> workerList;
    //子部门
    private List<CompanyOGBean> childs;

    /**
     * communityNumber is a String here, while DocLibBean and DocLibTypeBean keep it as an int.
     */
    public String getCommunityNumber() {
        return communityNumber;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getName() {
        return name;
    }

    public String getParentDep() {
        return parentDep;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<CommonPersonBean> getWorkerList() {
        return workerList;
    }

    /**
     * Exposes the childs field under the name childList. Code that reads accessor names sees
     * childList, while code that reads fields directly sees childs.
     */
    public List<CompanyOGBean> getChildList() {
        return childs;
    }

    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentDep(String parentDep) {
        this.parentDep = parentDep;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWorkerList(List<CommonPersonBean> workerList) {
        this.workerList = workerList;
    }

    /**
     * Keeps the caller's list, so children added to it later appear in the tree.
     */
    public void setChildList(List<CompanyOGBean> childs) {
        this.childs = childs;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    //上级部门名称
    private String parentName;


    /**
     * Leaves out childs and parentName, so printing a root does not walk the subtree. workerList
     * prints each CommonPersonBean through its own toString.
     */
    @Override
    public String toString() {
        return "CompanyOGBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", name='" + name + '\'' +
                ", parentDep='" + parentDep + '\'' +
                ", createTime='" + createTime + '\'' +
                ", workerList=" + workerList +
                '}';
    }
}
