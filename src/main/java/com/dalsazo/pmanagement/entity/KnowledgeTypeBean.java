/*
 * One document category: an id, a name, community and company numbers, and a list of PropertyBean
 * entries. Values are only stored and returned.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeTypeBean implements Serializable{

    /**
     * docTypeId : 1
     * docTypeName : 物业文件
     * communityNumber : 11
     * companyNumber : 1
     */

    int docTypeId;
    String docTypeName;
    int communityNumber;
    int companyNumber;
    /**
     * Null until setList is called, so callers must check the getter's result before iterating.
     */
    List<PropertyBean> list;

    public int getCommunityNumber() {
        return communityNumber;
    }

    public int getCompanyNumber() {
        return companyNumber;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public String getDocTypeName() {
        return docTypeName;
    }

    public List<PropertyBean> getList() {
        return list;
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCompanyNumber(int companyNumber) {
        this.companyNumber = companyNumber;
    }

    public void setDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
    }

    public void setDocTypeName(String docTypeName) {
        this.docTypeName = docTypeName;
    }

    public void setList(List<PropertyBean> list) {
        this.list = list;
    }

}
