/*
 * Holds a list of InputRecordBean objects with a plain getter and setter and no checks on the
 * list.
 */
package com.dalsazo.pmanagement.entity;

import java.util.List;

public class AllInputRecordBean {


    private List<InputRecordBean> inputRecordBeanList;

    public List<InputRecordBean> getInputRecordBeanList() {
        return inputRecordBeanList;
    }

    public void setInputRecordBeanList(List<InputRecordBean> inputRecordBeanList) {
        this.inputRecordBeanList = inputRecordBeanList;
    }
}
