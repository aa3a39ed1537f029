/*
 * Carries one CommonPersonBean that Gson reads from a response's "data" key, as a BaseDTO
 * subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CommonPersonBean;

public class PersonDTO extends BaseDTO {
    @SerializedName("data")
    private CommonPersonBean personBean;

    public CommonPersonBean getPersonBean() {
        return personBean;
    }

    public void setPersonBean(CommonPersonBean personBean) {
        this.personBean = personBean;
    }

    /**
     * Prints the bean through its own toString, or "null" when no data was parsed.
     */
    @Override
    public String toString() {
        return "PersonDTO{" +
                "personBean=" + personBean +
                '}';
    }
}
