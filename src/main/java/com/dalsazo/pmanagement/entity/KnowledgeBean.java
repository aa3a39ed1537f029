/*
 * Groups a list of KnowledgeTypeBean entries under an int type. toString prints the list through
 * the list's own toString. KnowledgeTypeBean declares no toString, so each entry appears as
 * default class-name-and-hash text.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeBean implements Serializable {

    /**
     * type : 6
     */

    private int type;
    private List<KnowledgeTypeBean> list;

    public List<KnowledgeTypeBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<KnowledgeTypeBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "KnowledgeBean{" +
                "type=" + type +
                ", list=" + list +
                '}';
    }

}
